/*
 * Starts the app's shared helpers in a fixed order, then routes activity lifecycle events to two
 * trackers. Utils and CommonApp get the Application first, then the launch config and LaunchHelper
 * run. One ActivityLifecycleManager and one HotStartServiceImpl are then built and captured by a
 * single callback object. Created, started, stopped and destroyed events reach the manager, but
 * only started and stopped reach the hot start service, always after the manager. Resumed, paused
 * and save-state events are ignored.
 */
package com.book.step.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.renrilin.stepaward.base.utils.CommonApp;
import com.renrilin.stepaward.base.utils.LaunchHelper;
import com.renrilin.stepaward.module.lauch.HotStartServiceImpl;

/** The app: hands itself to the launcher config and tells the lifecycle providers of every activity. */
public class StepApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // This must come before anything calls CommonApp's getApplication, whose lateinit field
        // throws until init has run.
        CommonApp.getInstance().init(this);
        new AppLaunchConfig().onCreate(this);
        LaunchHelper.INSTANCE.start(this);

        ActivityLifecycleManager lifecycleManager = new ActivityLifecycleManager();
        lifecycleManager.init(this);
        HotStartServiceImpl hotStartService = new HotStartServiceImpl();
        hotStartService.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                lifecycleManager.onActivityCreated(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                lifecycleManager.onActivityStarted(activity);
                hotStartService.onActivityStart(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                lifecycleManager.onActivityStopped(activity);
                hotStartService.onActivityStop(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                lifecycleManager.onActivityDestroyed(activity);
            }
        });
    }
}
