/*
 * Starts MainActivity with a view intent and checks the ServiceInitializer log. The log shows the
 * push service's pre-init, registration with the stored app key, and the handling of the first and
 * the new intent. A disabled flag keeps registration out.
 */
package com.renrilin.stepaward.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.application.functions.utils.FixUtils;
import com.blizzard.tool.utils.PushConfig;
import com.renrilin.stepaward.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

import unnamed.ServiceConfig;
import unnamed.ServiceInitializer;

@RunWith(RobolectricTestRunner.class)
public class LaunchHelperTest {
    @Test
    public void launcherRegistersThePushServiceWhenKeyed() {
        // The key is stored only after the Application has started, so its pre-init ran without
        // it.
        PushConfig.putString(ServiceConfig.KEY_APP_KEY, "key-1");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1:1/push"));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Delivering a second intent to the running launcher should add a handleIntent entry to
        // the log.
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1:1/again")));
        String log = pushLog();
        assertTrue(log, log.startsWith("preInit")); // the Application's start, before the key was set
        assertTrue(log, log.contains("register") && log.contains("init ") && log.contains("key=key-1"));
        assertTrue(log.contains("processIntent"));
        assertTrue(log.contains("handleIntent")); // the launcher hands on a new intent
        assertTrue(PushConfig.getBoolean("", false));
        // The first FixUtils log holds the launch intent's data URI.
        assertEquals("sk https://127.0.0.1:1/push", ShadowLog.getLogsForTag(FixUtils.TAG).get(0).msg);
    }

    @Test
    public void disabledPushServiceIsNotRegistered() {
        PushConfig.putString(ServiceConfig.KEY_APP_KEY, "key-1");
        // With both the key and the disabled flag set, the service must not register.
        PushConfig.putBoolean(ServiceConfig.KEY_DISABLED, true);
        PushConfig.putBoolean("", false);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(pushLog().contains("register"));
        assertFalse(PushConfig.getBoolean("", false));
    }

    private static String pushLog() {
        // Joins all log lines under the tag with newlines, so contains checks match any entry and
        // a failing assertion prints the whole log.
        return ShadowLog.getLogsForTag(ServiceInitializer.TAG).stream().map(l -> l.msg).collect(Collectors.joining("\n"));
    }
}
