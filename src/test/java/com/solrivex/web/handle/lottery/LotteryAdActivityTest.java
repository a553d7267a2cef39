package com.solrivex.web.handle.lottery;

import static com.solrivex.web.handle.ecpm.EcpmTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.shownToastCount;

import android.os.Looper;
import android.view.View;

import com.blizzard.tool.core.bus.AppBus;
import com.blizzard.tool.router.Router;
import com.blizzard.tool.utils.PushConfig;
import com.blizzard.tool.web.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LotteryAdActivityTest {
    @After
    public void stopServer() {
        stop();
    }

    @Test
    public void playsTheWithdrawVideoPausesItsToastInTheBackgroundAndReportsSigned() throws Exception {
        PushConfig.putString(Router.KEY_PROVIDER_KEY, "pk");
        PushConfig.putString(Router.KEY_PROVIDER_IV, "piv");
        serve(true);
        LotteryAdActivity page = open(LotteryAdActivity.class, h -> LotteryAdActivity.start(h, "lottery-1", true), false);
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_lottery_withdraw_decor).getVisibility());
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofMillis(1500)); // a loaded ad is shown 1.5 s after the request
        View ad = shownAd(page);
        int toasts = shownToastCount();
        assertTrue(toasts > 0);
        looper.idleFor(Duration.ofSeconds(5));
        assertEquals(toasts + 1, shownToastCount());
        AppBus.post(12); // to the background
        looper.idleFor(Duration.ofSeconds(10));
        assertEquals(toasts + 1, shownToastCount());
        AppBus.post(11); // back to the foreground
        looper.idle();
        assertEquals(toasts + 2, shownToastCount());

        page.onBackPressed();
        assertFalse(page.isFinishing());
        ad.performClick();
        JSONObject report = records(1).get(0);
        assertTrue(page.isFinishing());
        assertEquals(0, report.getInt("code"));
        // both extras share the hidden key "": the boolean replaces the ad id, so no ad id is signed
        assertEquals(sign(null, false, "pk", "piv"), report.getString("signE"));
        looper.idleFor(Duration.ofSeconds(10));
        assertEquals(toasts + 2, shownToastCount());
    }
}
