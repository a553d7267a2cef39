/*
 * Robolectric tests for LotteryAdActivity. They cover its repeating toast, which follows the app
 * between foreground and background, and back-press and ad-click handling. They also check the
 * withdraw notification and the reports the page sends for success, load failure and missing
 * network. Each test opens the page through its static start helper from a plain host Activity and
 * builds the page from the intent that helper started. It then moves the main looper's virtual
 * clock with idleFor, so delayed work runs in a fixed order. serve, records, shownAd, open, sign,
 * await, stop and timeHits come from EcpmTest's static imports.
 */
package com.solrivex.web.handle.lottery;

import static com.solrivex.web.handle.ecpm.EcpmTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.shownToastCount;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.blizzard.tool.router.Router;
import com.blizzard.tool.utils.PushConfig;
import com.blizzard.tool.web.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import unnamed.WithdrawNotifier;

@RunWith(RobolectricTestRunner.class)
public class LotteryAdActivityTest {
    /**
     * Runs after every test, so whatever serve started does not carry over into the next test's
     * reports.
     */
    @After
    public void stopServer() {
        stop();
    }

    @Test
    public void withdrawVideoEndNotifiesTheWithdrawFlowAndItsToastPausesInTheBackground() throws Exception {
        // The provider key and iv go in before the page starts, because the signE asserted at the
        // end is rebuilt from these same two values.
        PushConfig.putString(Router.KEY_PROVIDER_KEY, "pk");
        PushConfig.putString(Router.KEY_PROVIDER_IV, "piv");
        serve(true);
        // The host must be set up and running so that start can call startActivity on it;
        // Robolectric records that intent instead of launching anything.
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        LotteryAdActivity.start(host.get(), "lottery-1", true);
        // getNextStartedActivity takes the intent that start just recorded, so the page is built
        // with exactly the extras start put on it.
        ActivityController<LotteryAdActivity> c = Robolectric.buildActivity(LotteryAdActivity.class, shadowOf(host.get()).getNextStartedActivity());
        LotteryAdActivity page = c.setup().get();
        host.pause().stop(); // the page covers its host
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_lottery_withdraw_decor).getVisibility());
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofMillis(1500)); // a loaded ad is shown 1.5 s after the request
        View ad = shownAd(page);
        // The baseline is taken once the ad is shown, and at least one toast must already be
        // counted at that point.
        int toasts = shownToastCount();
        assertTrue(toasts > 0);
        // Five more seconds in the foreground add exactly one toast, which shows the toast
        // repeating.
        looper.idleFor(Duration.ofSeconds(5));
        assertEquals(toasts + 1, shownToastCount());
        c.pause().stop(); // the app goes to the background: the hot start bus posts 12
        // Ten seconds in the background add none: the repeat pauses there.
        looper.idleFor(Duration.ofSeconds(10));
        assertEquals(toasts + 1, shownToastCount());
        c.restart().resume(); // back to the foreground: 11
        // idle runs only work that is already due, without moving the clock, so the one extra
        // toast comes at once on return.
        looper.idle();
        assertEquals(toasts + 2, shownToastCount());

        // A back press neither finishes the page nor sends the withdraw notification.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertTrue(ShadowLog.getLogsForTag(WithdrawNotifier.TAG).isEmpty());
        // The click alone sends one report, logs one withdraw notification and finishes the page.
        ad.performClick();
        JSONObject report = records(1).get(0);
        assertEquals(1, ShadowLog.getLogsForTag(WithdrawNotifier.TAG).size());
        assertTrue(page.isFinishing());
        // 0 here, against 2 with no network and 1 for a failed load in the third test.
        assertEquals(0, report.getInt("code"));
        // both extras share the hidden key "": the boolean replaces the ad id, so no ad id is signed
        assertEquals(sign(null, false, "pk", "piv"), report.getString("signE"));
        // After the page finishes, ten more seconds add no toast.
        looper.idleFor(Duration.ofSeconds(10));
        assertEquals(toasts + 2, shownToastCount());
    }

    @Test
    public void aPageDestroyedInTheBackgroundNoLongerFollowsTheApp() throws Exception {
        serve(true);
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        LotteryAdActivity.start(host.get(), "lottery-1", false);
        ActivityController<LotteryAdActivity> c = Robolectric.buildActivity(LotteryAdActivity.class, shadowOf(host.get()).getNextStartedActivity()).setup();
        host.pause().stop();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofMillis(1500)); // the ad shows, its toast repeating
        c.pause().stop().destroy(); // the app goes to the background (12), where the system destroys the page
        // The count is taken after the destroy, so any toast at all on return would fail the test.
        int toasts = shownToastCount();
        host.restart().resume(); // back to the foreground: 11
        looper.idleFor(Duration.ofSeconds(10));
        assertEquals(toasts, shownToastCount());
    }

    /**
     * Opens a page with false as start's last argument, waits the 1.5 s a loaded ad needs, and
     * returns the ad view shownAd finds.
     */
    private static View shownLotteryAd() throws InterruptedException {
        LotteryAdActivity page = open(LotteryAdActivity.class, h -> LotteryAdActivity.start(h, "lottery-1", false), false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return shownAd(page);
    }

    @Test
    public void reportsLoadAndTimeFailuresAndNothingWithoutItsKeys() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the page reports code 2 as soon as it opens, and it has finished
        // 1.5 s later.
        shadowOf(cm).setActiveNetworkInfo(null);
        LotteryAdActivity page = open(LotteryAdActivity.class, h -> LotteryAdActivity.start(h, "lottery-1", false), false);
        assertEquals(2, records(1).get(0).getInt("code"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(page.isFinishing());

        // The saved network info goes back so that the later cases can load.
        shadowOf(cm).setActiveNetworkInfo(network);
        serve(false);
        shownLotteryAd().performClick();
        // The failed load's code 1 is the second report of this test, after the no-network one.
        assertEquals(1, records(2).get(1).getInt("code"));

        serve(true);
        // The counter is reset so the await below counts only the time request from this click.
        timeHits.set(0);
        shownLotteryAd().performClick();
        await(() -> timeHits.get() == 1);
        // The wait gives the background request time to finish before idle runs what it posted;
        // the report count must still be the two earlier ones.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, records(0).size());
    }
}
