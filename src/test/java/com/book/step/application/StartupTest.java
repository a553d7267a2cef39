/*
 * Checks what the manifest's StepApplication sets up at start: the ad SDK params, an AccountEvent
 * subscriber, the notification channel and the router's init log. It also checks how
 * AppLaunchConfig reacts to a restricted status and to login and logout events. The ad SDK's token
 * handling is observed through log lines under o000o00O.TAG.
 */
package com.book.step.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;

import com.blizzard.tool.router.RouterManager;
import com.blizzard.tool.utils.PushConfig;
import com.book.step.StringDecryptor;
import com.renrilin.stepaward.business.event.AccountEvent;
import com.renrilin.stepaward.business.net.bean.account.LoginResultBean;
import com.xm.ark.adcore.core.SdkRuntime;
import com.xm.ark.adcore.core.o000o00O;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import unnamed.AppStatus;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private static final String CHANNEL = com.renrilin.stepaward.module.notify.NotificationManager.CHANNEL_ID;

    @Test
    public void manifestApplicationRunsTheLaunchConfig() {
        // Getting the Application runs its onCreate before the test body, so everything asserted
        // here was set up by app start alone.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof StepApplication);
        assertNotNull(SdkRuntime.getParams());
        assertTrue(EventBus.getDefault().hasSubscriberForEvent(AccountEvent.class));
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(CHANNEL));
        assertTrue(ShadowLog.getLogsForTag(RouterManager.TAG).get(0).msg.startsWith("init"));
    }

    @Test
    public void restrictedAppSetsUpNoNotifications() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        notifications.deleteNotificationChannel(CHANNEL);
        PushConfig.putInt(AppStatus.KEY_STATUS, 1);
        // With the status stored as 1 the app counts as restricted, and running the launch config
        // again leaves the deleted channel absent.
        new AppLaunchConfig().onCreate(app);
        assertNull(notifications.getNotificationChannel(CHANNEL));
    }

    @Test
    public void accountEventsHandTheTokenToTheAdSdk() {
        // Type 3 with a LoginResultBean logs the token; type 4 with no payload logs that the token
        // was cleared.
        EventBus.getDefault().post(new AccountEvent(3, new LoginResultBean("token-1")));
        assertEquals("user token: token-1", lastTokenLog());
        EventBus.getDefault().post(new AccountEvent(4, null));
        assertEquals("user token cleared", lastTokenLog());

        // The log count before the ignored cases; it must not grow.
        int logged = ShadowLog.getLogsForTag(o000o00O.TAG).size();
        // A type-3 event whose payload is not a LoginResultBean, a type-5 event and a direct
        // handler call with null must all add no token log.
        EventBus.getDefault().post(new AccountEvent(3, "not a login"));
        EventBus.getDefault().post(new AccountEvent(5, new LoginResultBean("token-2")));
        new AppLaunchConfig.LogInOutSubscriber().handleLogInOut(null);
        assertEquals(logged, ShadowLog.getLogsForTag(o000o00O.TAG).size());
    }

    @Test
    public void hiddenStringsComeBackAsGiven() {
        // StringDecryptor.decrypt is expected to return its input unchanged.
        assertEquals("", StringDecryptor.decrypt(""));
        assertEquals("abc", StringDecryptor.decrypt("abc"));
    }

    private static String lastTokenLog() {
        // Returns the newest token log; it throws if nothing has been logged under the tag.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(o000o00O.TAG);
        return logs.get(logs.size() - 1).msg;
    }
}
