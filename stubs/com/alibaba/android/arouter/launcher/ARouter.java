// Stand-in for ARouter's api (an AAR): builds postcards and runs the generated $$ARouter$$Autowired injectors.
package com.alibaba.android.arouter.launcher;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.ISyringe;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();

    private ARouter() {}

    /**
     * Works without any init call, unlike ARouter, whose getInstance throws until init has run.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    // No provider is registered without ARouter's Gradle plugin.
    public <T> T navigation(Class<? extends T> service) {
        return null;
    }

    public void inject(Object target) {
        Class<?> syringeClass;
        try {
            syringeClass = Class.forName(target.getClass().getName() + "$$ARouter$$Autowired");
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            ((ISyringe) syringeClass.getDeclaredConstructor().newInstance()).inject(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + syringeClass.getName(), e);
        }
    }
}
