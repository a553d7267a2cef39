/*
 * Tests SignAwardDialogActivity, which reads a JSON extra for the reward, the sign day and display
 * flags. It draws seven day items, a close button that appears after a delay, and an optional
 * double-reward button. SignServer runs as a JUnit rule and answers the page's requests from its
 * bodies map; start() waits for those requests before returning. Closing asks the server whether
 * to show an interstitial, and the double button plays a video and then requests the doubled
 * reward.
 */
package com.renrilin.stepaward.module.dialog.signAward;

import static com.renrilin.stepaward.module.sign.SignServer.bg;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import com.renrilin.stepaward.R;
import com.renrilin.stepaward.module.sign.SignServer;
import com.xm.ark.statistics.StatisticsManager;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SignAwardDialogActivityTest {
    @Rule
    public final SignServer server = new SignServer();

    // The page's Autowired class reads the JSON extra under the hidden key "".
    private static SignAwardDialogActivity start(String json) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignAwardDialogActivity.class).putExtra("", json);
        SignAwardDialogActivity a = Robolectric.buildActivity(SignAwardDialogActivity.class, intent).setup().get();
        // The page sends requests as it is created, and await lets their answers land before any
        // assertion runs.
        SignServer.await();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View item(Activity a, int day, int id) {
        // Day items are the children of ll_sign_7day_layout in order, so day n is child n-1.
        return ((ViewGroup) a.findViewById(R.id.ll_sign_7day_layout)).getChildAt(day - 1).findViewById(id);
    }

    private static int vis(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void rendersCountsDownAndClosesWithoutAd() throws Exception {
        server.bodies.put("/sign/showAd", "{\"isShow\":0}");
        SignAwardDialogActivity a = start("{\"reward\":88,\"signDay\":3,\"fromTitle\":\"home\"}");
        assertEquals("88", text(a, R.id.tv_sign_award_dialog_title));
        assertEquals("金币", text(a, R.id.tv_sign_award_dialog_title_right));
        // Day 3 is the signed day and shows the hook; later days show a coin, and day 7 shows a
        // gift.
        assertTrue(bg(item(a, 3, R.id.iv_sign_icon), R.mipmap.icon_sign_award_dialog_item_hook));
        assertTrue(bg(item(a, 4, R.id.iv_sign_icon), R.mipmap.icon_sign_award_dialog_coin));
        assertTrue(bg(item(a, 7, R.id.iv_sign_gift), R.mipmap.icon_sign_award_dialog_gift));
        assertEquals(View.GONE, vis(a, R.id.iv_sign_award_dialog_7day_light));
        assertEquals(View.GONE, vis(a, R.id.rl_sign_award_double_btn));

        View close = a.findViewById(R.id.iv_sign_award_dialog_close);
        // At 3.5 s the close button is still hidden and one second later it is shown, so the delay
        // falls between 3.5 and 4.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(View.GONE, close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, close.getVisibility());

        // Back is ignored; the page closes only through the close button.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        close.performClick();
        assertEquals(1, ShadowLog.getLogsForTag(StatisticsManager.TAG).size());
        assertTrue(a.isFinishing());
        // With isShow 0 the page finishes without an ad, and the dialog layout stays visible.
        assertEquals(View.VISIBLE, vis(a, R.id.rl_sign_award_dialog_layout));
    }

    @Test
    public void closeShowsInterstitialWhenLoadedAndServerSaysSo() throws Exception {
        SignAwardDialogActivity a = start("{\"reward\":5,\"signDay\":1}");
        View close = a.findViewById(R.id.iv_sign_award_dialog_close);
        // /sign/showAd has no body, so the server answers 500 and the page stays open; the two
        // requests are the start request and this one.
        close.performClick();
        SignServer.await();
        assertEquals(2, server.requests.size());
        assertFalse(a.isFinishing());
        server.bodies.put("/sign/showAd", "{\"isShow\":1}");
        close.performClick();
        SignServer.await();
        // With isShow 1 the layout is hidden while the ad shows, and the page finishes.
        assertEquals(View.INVISIBLE, vis(a, R.id.rl_sign_award_dialog_layout));
        assertTrue(a.isFinishing());

        // With no active network, the close finishes the page at once and leaves the layout
        // visible.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        a = start("{\"reward\":5,\"signDay\":1}");
        a.findViewById(R.id.iv_sign_award_dialog_close).performClick();
        assertTrue(a.isFinishing());
        assertEquals(View.VISIBLE, vis(a, R.id.rl_sign_award_dialog_layout));
    }

    @Test
    public void doubleButtonShowsVideoThenDoubledReward() throws Exception {
        server.bodies.put("/sign/doubleAward", "{}");
        SignAwardDialogActivity a = start("{\"reward\":88,\"signDay\":7,\"rmb\":\"1.5\",\"showDouble\":true,\"fromTitle\":\"home\"}");
        // When rmb is present, it replaces the reward as the title.
        assertEquals("1.5", text(a, R.id.tv_sign_award_dialog_title));
        assertTrue(bg(item(a, 7, R.id.iv_sign_gift), R.mipmap.icon_sign_award_dialog_open_redpack));
        assertEquals(View.VISIBLE, vis(a, R.id.iv_sign_award_dialog_7day_light));
        View button = a.findViewById(R.id.rl_sign_award_double_btn);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        // The click's statistics line carries fromTitle "home" followed by two empty fields.
        assertEquals("action home  ", ShadowLog.getLogsForTag(StatisticsManager.TAG).get(1).msg);
        SignServer.await();
        assertEquals(View.GONE, button.getVisibility());
        // The doubled reward is 88 × 2 = 176, and the button hides once the server answers.
        assertEquals("176", text(a, R.id.tv_sign_award_dialog_title));
    }
}
