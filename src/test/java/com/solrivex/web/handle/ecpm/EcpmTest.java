/*
 * Tests the ecpm route handler and the two ad pages that report a signed ecpm value. A local HTTP
 * server answers the timestamp path with TIME (or HTTP 500) and every other /ecpm/ path with
 * "true", counting timestamp hits. Pages are opened by letting a plain host activity run the
 * page's start method and then building the page from the intent it started. Reports are read back
 * from the ad SDK's "record" log lines as JSON. Signatures are recomputed with EncryptUtils from
 * the same bean fields for comparison. The zone is set to 13:30 local for the whole class and
 * restored after it.
 */
package com.solrivex.web.handle.ecpm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blizzard.tool.router.AppRouter;
import com.blizzard.tool.router.RouteServiceManager;
import com.blizzard.tool.utils.EncryptUtils;
import com.blizzard.tool.utils.PushConfig;
import com.blizzard.tool.web.R;
import com.book.step.StringDecryptor;
import com.google.gson.Gson;
import com.renrilin.stepaward.module.main.MainActivity;
import com.renrilin.stepaward.module.notify.NotifyHelperTest;
import com.solrivex.web.handle.ecpm.model.EcpmModel;
import com.solrivex.web.handle.ecpm.model.EncryptBean;
import com.sun.net.httpserver.HttpServer;
import com.xm.ark.adcore.core.AdCoreStats;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** The ecpm handler and pages; its statics serve the lottery test too. */
@RunWith(RobolectricTestRunner.class)
public class EcpmTest {
    /**
     * The fixed server time, used both in the served timestamp and in the recomputed signature.
     */
    public static final long TIME = 1700000000000L;
    /**
     * Counts timestamp requests so a test can wait for one; the counter is static and shared
     * across tests.
     */
    public static final AtomicInteger timeHits = new AtomicInteger();
    private static final TimeZone ZONE = TimeZone.getDefault();
    private static HttpServer server;

    /** Serves the time TIME (or HTTP 500) and the ad config true (no second ad); sets the ecpm address. */
    public static void serve(boolean timeOk) throws Exception {
        // Stops any earlier server, so each call starts with a fresh port and mode.
        stop();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ecpm/", ex -> {
            boolean time = ex.getRequestURI().getPath().endsWith("timestamp");
            if (time) timeHits.incrementAndGet();
            byte[] body = (time ? "" + TIME : "true").getBytes();
            // Only the timestamp path can fail, and the content length is the exact body length.
            ex.sendResponseHeaders(time && !timeOk ? 500 : 200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        PushConfig.putString(EcpmModel.KEY_SERVER_URL, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    public static void stop() {
        // The field is cleared, so a second call does nothing.
        if (server != null) server.stop(0);
        server = null;
    }

    /** The app starts at 13:30 local time: its push check stores a boolean under the hidden key "". */
    @BeforeClass
    public static void afternoon() {
        // Sets the zone before the app starts within this class.
        NotifyHelperTest.localTime(13);
    }

    @AfterClass
    public static void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    @After
    public void stopServer() {
        stop();
    }

    /** Runs the main looper until cond holds, at most about 5 s. */
    public static void await(BooleanSupplier cond) throws InterruptedException {
        // 500 rounds with a 10 ms sleep give the limit of about 5 s; if cond never holds, the
        // method returns quietly and the caller's assertion fails.
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    public static <T extends Activity> T open(Class<T> page, Consumer<Activity> start, boolean closing) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        // The page is built from the intent the host started, so it receives the same extras as in
        // real use.
        ActivityController<T> c = Robolectric.buildActivity(page, shadowOf(host).getNextStartedActivity());
        // Calling finish() before setup makes the page close before its ad arrives.
        if (closing) c.get().finish();
        return c.setup().get();
    }

    public static View shownAd(Activity page) throws InterruptedException {
        ViewGroup container = page.findViewById(R.id.fl_ad_container);
        // The ad view is added asynchronously, so this waits until the container has its first
        // child.
        await(() -> container.getChildCount() > 0);
        return container.getChildAt(0);
    }

    /** The ad SDK's event reports, once there are at least n. */
    public static List<JSONObject> records(int n) throws Exception {
        await(() -> ShadowLog.getLogsForTag(AdCoreStats.TAG).stream().filter(l -> l.msg.startsWith("record")).count() >= n);
        List<JSONObject> out = new ArrayList<>();
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag(AdCoreStats.TAG)) {
            // The JSON begins at the first '{', and everything before it is the "record" prefix.
            if (l.msg.startsWith("record")) out.add(new JSONObject(l.msg.substring(l.msg.indexOf('{'))));
        }
        return out;
    }

    /** The placeholder ad's signature (source "placeholder", ecpm 0) at TIME. */
    public static String sign(String adId, boolean ecpmSuccess, String key, String iv) throws Exception {
        EncryptBean bean = new EncryptBean();
        bean.setAdId(adId);
        bean.setSourceId("placeholder");
        bean.setEcpmSuccess(ecpmSuccess);
        bean.setTimestamp(TIME);
        // The match holds only if the page signs the same fields in the same Gson order with the
        // same key and iv.
        return EncryptUtils.getInstance().encrypt(new Gson().toJson(bean), "", key, iv);
    }

    private static EcpmAdActivity ecpmPage(boolean closing) {
        PushConfig.putString(AppRouter.KEY_USER_ID, "u1");
        // The ecpm page signs with the user id u1 as key and the token as iv, as sign(..., "u1",
        // "t1") shows.
        return open(EcpmAdActivity.class, h -> EcpmAdActivity.start(h, "ecpm-1"), closing);
    }

    private static EcpmSplashAdActivity splashPage() throws Exception {
        // The splash page signs with these two stored keys instead.
        PushConfig.putString(RouteServiceManager.KEY_ECPM_FIRST_KEY, "k1");
        PushConfig.putString(RouteServiceManager.KEY_ECPM_SECOND_KEY, "k2");
        serve(true);
        return open(EcpmSplashAdActivity.class, h -> EcpmSplashAdActivity.start(h, "tip", "splash-1"), false);
    }

    @Test
    public void handlerAnswersFalseAndStartsNoPage() {
        PushConfig.putBoolean(RouteServiceManager.KEY_ECPM_ENABLED, true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EcpmHandle handle = new EcpmHandle();
        // Invalid JSON, a missing action and an action under the empty key all return false.
        assertFalse(handle.doLaunchSelf(host, "not json"));
        assertFalse(handle.doLaunchSelf(host, "{\"data\":{}}"));
        // the action is read under the hidden key "" and compared with "": no action ever matches
        assertFalse(handle.doLaunchSelf(host, "{\"\":\"ecpm\",\"action\":\"ecpm\"}"));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void ecpmPageShowsTheAdAndReportsItsSignedEcpmOnClose() throws Exception {
        PushConfig.putString(AppRouter.KEY_TOKEN, "t1");
        serve(true);
        // By this point, the afternoon start-up has stored true under "".
        assertEquals(true, RuntimeEnvironment.getApplication().getSharedPreferences(PushConfig.PREFS_NAME, 0).getAll().get(""));
        EcpmAdActivity page = ecpmPage(false);
        View ad = shownAd(page);
        page.onBackPressed();
        assertFalse(page.isFinishing());
        // Clicking the shown ad ends it, which sends the report and closes the page.
        ad.performClick();
        JSONObject report = records(1).get(0);
        assertTrue(page.isFinishing());
        assertEquals(0, report.getInt("code"));
        // The signature uses ecpmSuccess true, key u1 and iv t1.
        assertEquals(sign("ecpm-1", true, "u1", "t1"), report.getString("signE"));
        // the video's end counts it under "" too: the count is reported, and the launcher's flag there reads false
        assertTrue(ShadowLog.getLogsForTag(AdCoreStats.TAG).stream().anyMatch(l -> l.msg.equals("report 5 1")));
        assertFalse(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
    }

    @Test
    public void ecpmPageReportsLoadShowAndTimeFailures() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the load fails at once with code 2, and the page closes after
        // about 1.5 s.
        shadowOf(cm).setActiveNetworkInfo(null);
        EcpmAdActivity page = ecpmPage(false);
        JSONObject report = records(1).get(0);
        assertEquals(2, report.getInt("code"));
        assertEquals("no network connection", report.getString("error_message"));
        assertFalse(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(page.isFinishing());

        shadowOf(cm).setActiveNetworkInfo(network);
        ecpmPage(true); // the page closes before its ad arrives
        // A page closed before its ad arrives reports code 3.
        assertEquals(3, records(2).get(1).getInt("code"));

        // The timestamp request now fails with 500, so the close reports code 1.
        serve(false);
        shownAd(ecpmPage(false)).performClick();
        assertEquals(1, records(3).get(2).getInt("code"));
    }

    @Test
    public void ecpmSigningNeedsTheUserKeysAndFlagsARepeat() throws Exception {
        serve(true);
        // Reset because the counter is static and keeps hits from earlier tests.
        timeHits.set(0);
        View ad = shownAd(ecpmPage(false));
        ad.performClick(); // no token
        await(() -> timeHits.get() == 1);
        // The sleep and idle give a late report time to arrive before the test checks that none
        // came.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(records(0).isEmpty());

        PushConfig.putString(AppRouter.KEY_TOKEN, "t1");
        ad.performClick(); // the ad reports closed again: same ad, same server time
        ad.performClick();
        List<JSONObject> reports = records(2);
        assertEquals(0, reports.get(0).getInt("code"));
        // The repeat reports code 4 with the same signature, since the ad and TIME are unchanged.
        assertEquals(4, reports.get(1).getInt("code"));
        assertEquals(reports.get(0).getString("signE"), reports.get(1).getString("signE"));
    }

    @Test
    public void splashPageShowsItsAdAndReportsItSignedWithTheServiceKeys() throws Exception {
        EcpmSplashAdActivity page = splashPage();
        // both extras share the hidden key "": the tip shown is the ad id
        assertEquals("splash-1", ((TextView) page.findViewById(R.id.tv_ad_tips)).getText().toString());
        shownAd(page).performClick();
        // the video's end reports the ad's ecpm, signed; the close then reports the same again, flagged a repeat
        List<JSONObject> reports = records(2);
        assertTrue(page.isFinishing());
        assertEquals(0, reports.get(0).getInt("code"));
        assertEquals(sign("splash-1", true, "k1", "k2"), reports.get(0).getString("signE"));
        assertEquals(4, reports.get(1).getInt("code"));
    }

    @Test
    public void splashDebugStoredEcpmOverridesTheAdsOwn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The debuggable flag, together with the stored float, makes the page use 3.5 as its ecpm.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        app.getSharedPreferences(PushConfig.PREFS_NAME, 0).edit().putFloat(StringDecryptor.decrypt(""), 3.5f).commit();
        shownAd(splashPage()).performClick();
        // shown, then at the video's end, the stored ecpm replaces the ad's; only the close reports it
        assertEquals(3.5, records(1).get(0).getDouble("ecpm"), 0);
        // Two toasts were shown, and the latest shows the stored value.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("3.5", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Even after waiting, there is still only one report.
        assertEquals(1, records(0).size());
    }
}
