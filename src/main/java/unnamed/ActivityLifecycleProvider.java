/*
 * Declares four Activity callbacks: created, started, stopped and destroyed. Because it extends
 * ARouter's IProvider, implementations are found through the router rather than constructed by
 * callers.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Routed provider that the Application hands each Activity lifecycle step. */
public interface ActivityLifecycleProvider extends IProvider {
    void onActivityStarted(Activity activity);

    void onActivityCreated(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onActivityStopped(Activity activity);
}
