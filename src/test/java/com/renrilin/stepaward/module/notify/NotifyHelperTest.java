/*
 * Tests the daily push notifications. App start-up creates the channel and schedules pushes, and
 * NotifyHelper.init picks how to start from the notification permission and the local hour. Tests
 * set the hour by swapping the default time zone, which restoreZone undoes after each test, and
 * move time forward with the main looper. Pushes are tracked by two PushConfig flags named after
 * the stored key and secret, by countdown lines "0" to "3" under the tag "", and by analytics
 * events.
 */
package com.renrilin.stepaward.module.notify;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.os.Looper;

import com.blizzard.tool.utils.PushConfig;
import com.book.step.application.AppLaunchConfig;
import com.midaza.shortvideo.greathit.activity.AboutActivity;
import com.renrilin.stepaward.base.utils.AppConstants;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import unnamed.AppSession;
import unnamed.AppStatus;
import unnamed.ServiceConfig;

@RunWith(RobolectricTestRunner.class)
public class NotifyHelperTest {
    /**
     * Milliseconds in one day.
     */
    private static final long DAY = 86_400_000L;
    private final TimeZone zone = TimeZone.getDefault();
    private final Application app = RuntimeEnvironment.getApplication();
    private final android.app.NotificationManager manager = app.getSystemService(android.app.NotificationManager.class);

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Makes the wall clock read hour:30 by choosing the time zone. */
    public static void localTime(int hour) {
        // Finds the zone offset, modulo one day, that moves the current instant to hour:30 local;
        // for hour 12 this is 45,000,000 ms minus now, folded into [0, DAY).
        long offset = Math.floorMod(hour * 3_600_000L + 1_800_000L - System.currentTimeMillis(), DAY);
        // Offsets of half a day or more are moved down by one day, keeping the zone within ±12 h
        // while giving the same wall time.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset >= DAY / 2 ? offset - DAY : offset), "test"));
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Push flags are named by the push key ("K") and secret ("S"). */
    private static void resetFlags() {
        // Clearing the preferences and then storing K and S unsets both flags and makes their
        // names K and S.
        RuntimeEnvironment.getApplication().getSharedPreferences(PushConfig.PREFS_NAME, Context.MODE_PRIVATE).edit().clear().commit();
        PushConfig.putString(ServiceConfig.KEY_APP_KEY, "K");
        PushConfig.putString(AppConstants.KEY_APP_SECRET, "S");
        ShadowLog.clear();
    }

    private static long ticks() {
        // Countdown lines are single digits from 0 to 3, so each full countdown contributes four.
        return ShadowLog.getLogsForTag("").stream().filter(l -> l.msg.matches("[0-3]")).count();
    }

    private static int events() {
        return ShadowLog.getLogsForTag(SensorsDataAPI.TAG).size();
    }

    @Test
    public void startUpSchedulesTheNoonAndEveningPushes() {
        assertNotNull(manager.getNotificationChannel(NotificationManager.CHANNEL_ID));
        resetFlags();
        // One day and one minute covers both pushes scheduled at start-up.
        idle(Duration.ofDays(1).plusMinutes(1));
        assertTrue(PushConfig.getBoolean("K", false));
        assertTrue(PushConfig.getBoolean("S", false));
        // Eight countdown lines mean two complete countdowns of four lines each.
        assertEquals(8, ticks());
        Notification shown = shadowOf(manager).getNotification(NotificationManager.NOTIFICATION_ID);
        // The start-up push is ongoing, unlike the later 18:00 push, which has no
        // FLAG_ONGOING_EVENT.
        assertNotEquals(0, shown.flags & Notification.FLAG_ONGOING_EVENT);
    }

    @Test
    public void startTypeFollowsPermissionAndHour() {
        resetFlags();
        localTime(12);
        // Status 1 is the restricted state, in which AppLaunchConfig skips notification set-up.
        PushConfig.putInt(AppStatus.KEY_STATUS, 1);
        manager.deleteNotificationChannel(NotificationManager.CHANNEL_ID);
        new AppLaunchConfig().onCreate(app); // restricted: no notification set-up
        assertNull(manager.getNotificationChannel(NotificationManager.CHANNEL_ID));
        assertFalse(PushConfig.getBoolean("K", false));

        // enabled, hour, flag set (or "" for none), check-2 log expected
        Object[][] cases = {{false, 12, "", false}, {true, 11, "", true}, {true, 12, "K", false}, {true, 17, "K", false}, {true, 18, "S", false}};
        for (Object[] c : cases) {
            resetFlags();
            shadowOf(manager).setNotificationsEnabled((Boolean) c[0]);
            localTime((Integer) c[1]);
            NotifyHelper.INSTANCE.init(app);
            // The label names the failing case in the assertion messages.
            String at = c[0] + "@" + c[1];
            assertEquals(at, c[2].equals("K"), PushConfig.getBoolean("K", false));
            assertEquals(at, c[2].equals("S"), PushConfig.getBoolean("S", false));
            assertEquals(at, c[2].equals("") ? 0 : 1, events());
            assertEquals(at, c[3], ShadowLog.getLogsForTag("").stream().anyMatch(l -> l.msg.isEmpty()));
        }
    }

    @Test
    public void foregroundPushOnlyReportsThenTheNextCountsDown() {
        idle(Duration.ofDays(1).plusMinutes(1)); // the start-up's own pushes are done
        manager.cancelAll();
        // An open activity keeps the app in the foreground for the noon push.
        Robolectric.buildActivity(AboutActivity.class).setup();
        resetFlags();
        localTime(11);
        NotifyHelper.INSTANCE.init(app);

        // From 11:30, 30 minutes and 5 seconds lands just past 12:00.
        idle(Duration.ofMinutes(30).plusSeconds(5)); // 12:00, in the foreground
        assertFalse(AppSession.instance().settings().isAlive());
        // In the foreground, the noon push only reports an event: no countdown, no notification,
        // and K stays unset.
        assertEquals(1, events());
        assertEquals(0, ticks());
        assertEquals(0, shadowOf(manager).size());
        assertFalse(PushConfig.getBoolean("K", false));

        // Six hours less 5 s from 12:00:05 lands exactly on 18:00, when the countdown logs its
        // first line.
        idle(Duration.ofHours(6).minusSeconds(5)); // 18:00, no longer alive: counts down 3 s
        assertEquals(1, ticks());
        idle(Duration.ofMillis(2500));
        // Countdown lines come once a second, so 2.5 s later three have been logged and the
        // notification is not yet shown.
        assertEquals(3, ticks());
        assertEquals(0, shadowOf(manager).size());
        assertFalse(PushConfig.getBoolean("S", false));
        // The fourth line at 3 s comes with the notification and sets S.
        idle(Duration.ofMillis(500));
        assertEquals(4, ticks());
        Notification shown = shadowOf(manager).getNotification(NotificationManager.NOTIFICATION_ID);
        assertEquals("18:00", shadowOf(shown).getContentText().toString());
        assertEquals(0, shown.flags & Notification.FLAG_ONGOING_EVENT);
        assertTrue(PushConfig.getBoolean("S", false));
        // Three events in all: the noon report and two more from the evening push.
        assertEquals(3, events());
    }
}
