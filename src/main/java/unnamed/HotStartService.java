/*
 * LifecycleTest shows that starts and stops reach the AppBus as codes 11 and 12. It also shows
 * that setPushEnabled stores a flag under HotStartManager.KEY_PUSH_ENABLED followed by the status.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Routed provider told of every Activity start and stop, to detect the app's hot starts. */
public interface HotStartService extends IProvider {
    void onActivityStart(Activity activity);

    void setPushEnabled(String status, boolean enabled);

    void onActivityStop(Activity activity);
}
