/*
 * A single init call receives the running Application and whether the build is a debug one.
 */
package unnamed;

import android.app.Application;

/** The service the router hands the launcher, initialised once the app has started. */
public interface RoutedService {
    void init(Application application, boolean isDebug);
}
