/*
 * Checks the About page's version text, its two link buttons and its back button. It also checks a
 * hidden device info panel opened by repeated taps on the app name. Once shown, a tap on the panel
 * copies its text to the clipboard.
 */
package com.midaza.shortvideo.greathit.activity;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.blizzard.tool.utils.PushConfig;
import com.midaza.shortvideo.greathit.R;
import com.xm.ark.support.functions.FunctionEntrance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void showsVersionOpensPagesAndGoesBack() {
        // Setup runs create, start and resume, so the views and their click listeners are in
        // place.
        AboutActivity act = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 1.0.0", ((TextView) act.findViewById(R.id.about_app_version)).getText().toString());
        act.findViewById(R.id.about_proto).performClick();
        act.findViewById(R.id.about_privacy).performClick();
        // The logs are read by index, so the agreement click must come before the privacy click.
        assertEquals("launchAgreementPage", ShadowLog.getLogsForTag(FunctionEntrance.TAG).get(0).msg);
        assertEquals("launchPolicyPage", ShadowLog.getLogsForTag(FunctionEntrance.TAG).get(1).msg);
        act.findViewById(R.id.about_back).performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void eightNameTapsRevealTheInfoWhichCopies() {
        Context app = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The channel, the activity channel and the device ID are stored before the page starts,
        // and all three appear in the info text.
        PushConfig.putString("channel", "store");
        PushConfig.putString("activity_channel", "act1");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev42");
        AboutActivity act = Robolectric.buildActivity(AboutActivity.class).setup().get();
        View name = act.findViewById(R.id.about_app_name);
        TextView info = act.findViewById(R.id.app_info);
        // Before the reveal the panel is empty, and a tap on it leaves the clipboard empty.
        info.performClick(); // empty info copies nothing
        assertFalse(clipboard.hasPrimaryClip());
        // The first four taps give no feedback at all.
        for (int tap = 1; tap <= 4; tap++) {
            name.performClick();
        }
        assertEquals(0, ShadowToast.shownToastCount());
        // Taps five to eight each show a countdown toast, with 3, 2, 1 and then 0 taps left, while
        // the panel stays hidden.
        for (int left = 3; left >= 0; left--) {
            name.performClick();
            assertEquals("还有" + left + "展示设备信息", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(View.GONE, info.getVisibility());
        // The ninth tap shows the panel without another toast, so exactly four toasts were shown.
        name.performClick();
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("渠道：store===official 活动渠道：act1 设备:dev42 sdk版本:1.0.0-stand-in ", info.getText().toString());
        // Another tap on the name rebuilds the text, so a changed activity channel shows up
        // without reopening the page.
        PushConfig.putString("activity_channel", "act2");
        name.performClick();
        assertEquals("渠道：store===official 活动渠道：act2 设备:dev42 sdk版本:1.0.0-stand-in ", info.getText().toString());
        // The copied clip equals the panel text exactly, and a confirmation toast follows.
        info.performClick();
        assertEquals(info.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
