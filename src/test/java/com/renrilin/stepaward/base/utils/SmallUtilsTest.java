/*
 * Tests small utility singletons under Robolectric, mostly by reading what they write to the log:
 * the analytics tracker's event lines, the ad preloader's load lines, and direct checks on the
 * chance checker, date formatter, device info holder and value table. The log-based tests clear
 * ShadowLog first, so each one sees only its own lines.
 */
package com.renrilin.stepaward.base.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.xm.ark.adcore.core.AdWorker;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SmallUtilsTest {
    /**
     * Collects only the message text of each log line under the tag, in the order the lines were
     * written.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void analyticsSendsEventsWithPairedParams() throws Exception {
        ShadowLog.clear();
        AnalyticsTracker.track("open", null);
        AnalyticsTracker.track("tap", new JSONObject().put("k", "v"));
        AnalyticsTracker.trackWithParams("even", "a", "1");
        // With an odd number of key/value arguments, the last key is paired with an empty string,
        // as the expected "b":"" shows.
        AnalyticsTracker.trackWithParams("odd", "a", "1", "b");
        assertEquals(List.of("open", "tap {\"k\":\"v\"}", "even {\"a\":\"1\"}", "odd {\"a\":\"1\",\"b\":\"\"}"),
                logs(SensorsDataAPI.TAG));
    }

    @Test
    public void preloadLoadsTheScenesAd() {
        ShadowLog.clear();
        AdPreloader.INSTANCE.preload("scene7");
        // The load result is posted to the main looper, so the second line appears only after the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("load scene7", "loaded scene7 ecpm 0.0"), logs(AdWorker.TAG));
    }

    @Test
    public void chanceIsDrawnOverOneToHundred() {
        boolean[] seen = new boolean[2];
        // At 0 and 100 the result must be fixed on every draw; 2000 draws at 50 make it
        // vanishingly unlikely that either outcome is missed.
        for (int i = 0; i < 2000; i++) {
            assertFalse(ChanceChecker.INSTANCE.checkChance(0));
            assertTrue(ChanceChecker.INSTANCE.checkChance(100));
            seen[ChanceChecker.INSTANCE.checkChance(50) ? 1 : 0] = true;
        }
        assertTrue(seen[0] && seen[1]);
    }

    @Test
    public void formatsWithAPatternOrGivesEmpty() {
        // 1234 ms is 1 s and 234 ms, so "ss.SSS" gives "01.234"; a pattern the formatter rejects
        // yields "" rather than an exception.
        assertEquals("01.234", DateFormatter.INSTANCE.format(1234L, "ss.SSS"));
        assertEquals("", DateFormatter.INSTANCE.format(1234L, "qq"));
    }

    @Test
    public void deviceInfoStoresAndReadsBack() {
        DeviceInfo.INSTANCE.logEvent("dev-1");
        assertEquals("dev-1", DeviceInfo.INSTANCE.getDeviceId());
        DeviceInfo.INSTANCE.reportAmount(9.5); // stores the report tag in its place
        assertNotEquals("dev-1", DeviceInfo.INSTANCE.getDeviceId());
        assertTrue(DeviceInfo.INSTANCE.isValid());
    }

    @Test
    public void valueTableIsFilledOnce() {
        HashMap<String, Integer> values = ValueTable.INSTANCE.getValues();
        assertFalse(values.isEmpty());
        // assertSame shows that the second call returns the same map rather than building a new
        // one.
        assertSame(values, ValueTable.INSTANCE.getValues());
    }
}
