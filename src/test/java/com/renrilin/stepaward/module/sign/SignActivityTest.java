/*
 * Tests SignActivity against SignServer. On resume the page requests its sign info, fills its ad
 * containers, shows the reminder switch and may toast a reward. The page is only created, started
 * and resumed, never made visible. RewardDialogUtils.pendingReward is static and the page can set
 * it, so each test sets it before starting.
 */
package com.renrilin.stepaward.module.sign;

import static com.renrilin.stepaward.module.sign.SignServer.bg;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.*;

import com.renrilin.stepaward.R;
import com.renrilin.stepaward.business.utils.RewardDialogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

// Never made visible: the day items' posted runnable throws at Color.parseColor("") (hidden) once attached.
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {
    /**
     * The four ad containers, each of which holds one ad view while the page is open and is
     * emptied on destroy.
     */
    private static final int[] ADS = {R.id.fl_hot_acivity_layout, R.id.fl_flow_acivity_layout1,
            R.id.fl_flow_acivity_layout2, R.id.fl_flow_acivity_layout3};
    @Rule
    public final SignServer server = new SignServer();

    // The page's Autowired class reads extraValue under the hidden key "".
    private ActivityController<SignActivity> start() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignActivity.class).putExtra("", "home");
        // Stops at resume without visible(), as the note above the class requires.
        ActivityController<SignActivity> c = Robolectric.buildActivity(SignActivity.class, intent).create().start().resume();
        SignServer.await();
        return c;
    }

    @Test
    public void opensWithAdsAndLoadsSignDataOnResume() throws Exception {
        server.bodies.put("/sign/info", "{\"signCount\":3,\"signReminderStatus\":true,"
                + "\"reward\":{\"reward\":88,\"rewardUnit\":\"金币\"},\"taskDone\":true}");
        RewardDialogUtils.pendingReward = false;
        SignActivity a = start().get();
        for (int id : ADS) {
            assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
            assertEquals(1, ((ViewGroup) a.findViewById(id)).getChildCount());
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_bottom_layout).getVisibility());
        // The extra "home" is sent as the query parameter extra.
        assertEquals("/sign/info?extra=home", server.requests.get(0));
        assertTrue(bg(a.findViewById(R.id.iv_notice), R.mipmap.sign_notice_open_btn));
        // The toast joins a fixed label with the reward and its unit, and taskDone then sets
        // pendingReward.
        assertEquals("计步奖励 88金币", ShadowToast.getTextOfLatestToast());
        assertTrue(RewardDialogUtils.pendingReward);
    }

    @Test
    public void reminderTogglesAndFailuresLeaveThePage() throws Exception {
        server.bodies.put("/sign/info", "{\"signCount\":2}");
        RewardDialogUtils.pendingReward = true;
        ActivityController<SignActivity> c = start();
        SignActivity a = c.get();
        View notice = a.findViewById(R.id.iv_notice);
        assertTrue(bg(notice, R.mipmap.sign_notice_close_btn));
        assertNull(ShadowToast.getLatestToast());
        // With only signCount there is no toast, and pendingReward keeps its value.
        assertTrue(RewardDialogUtils.pendingReward);

        int reports = ShadowLog.getLogsForTag(SensorsDataAPI.TAG).size();
        // Without a reminder body the server answers 500, so the icon stays closed, but the event
        // is still reported with an empty value.
        notice.performClick();
        SignServer.await();
        assertEquals("/sign/reminder?open=true", server.requests.get(1));
        assertTrue(bg(notice, R.mipmap.sign_notice_close_btn));
        assertEquals(" {\"value\":\"\"}", ShadowLog.getLogsForTag(SensorsDataAPI.TAG).get(reports).msg);

        // The body "true" lets the toggle succeed, which switches to the open icon.
        server.bodies.put("/sign/reminder", "true");
        notice.performClick();
        SignServer.await();
        assertTrue(bg(notice, R.mipmap.sign_notice_open_btn));

        // Removing the info body makes the fetch on resume fail, so the icon keeps its last state.
        server.bodies.remove("/sign/info");
        c.pause().resume();
        SignServer.await();
        // Four requests in all: two info fetches and two reminder toggles.
        assertEquals(4, server.requests.size());
        assertTrue(bg(notice, R.mipmap.sign_notice_open_btn));

        a.findViewById(R.id.img_back).performClick();
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
        // Destroying the page empties all four ad containers.
        for (int id : ADS) {
            assertEquals(0, ((ViewGroup) a.findViewById(id)).getChildCount());
        }
    }
}
