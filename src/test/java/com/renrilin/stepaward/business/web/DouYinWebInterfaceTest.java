/*
 * Drives each DouYinWebInterface bridge method with a JSON message and a CompletionHandler that
 * records every answer. It then checks the side effects through Robolectric: router, SDK and
 * function log lines, started intents, toasts and installed packages. @Before opens a fresh
 * OnlineCustomerServiceWebViewActivity on about:blank and wraps it in a new bridge, so answers and
 * started intents start empty in every test. The bridge reads its values under the key "", so
 * messages put values there and expected answers look like {"":0}. Some methods answer later on
 * the main looper or a worker thread, so those tests idle the looper before reading answers.
 */
package com.renrilin.stepaward.business.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;

import com.alibaba.android.arouter.facade.Postcard;
import com.blizzard.tool.utils.IdGenerator;
import com.extra.ScanLauncher;
import com.umeng.socialize.UMShareAPI;
import com.xm.ark.adcore.core.o000o00O;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.support.functions.FunctionEntrance;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wendu.dsbridge.CompletionHandler;

// Hidden strings: every JSON key, route path, permission and toast text of the bridge is "".
@RunWith(RobolectricTestRunner.class)
public class DouYinWebInterfaceTest {
    /**
     * Answers are kept in arrival order, so comparing whole lists checks both how many callbacks
     * came and in what order.
     */
    private final List<String> answers = new ArrayList<>(); // null = complete() without a value
    private final CompletionHandler<String> handler = new CompletionHandler<String>() {
        public void complete(String value) { answers.add(value); }
        public void complete() { answers.add(null); }
    };
    private Application app;
    private ActivityController<OnlineCustomerServiceWebViewActivity> page;
    private DouYinWebInterface bridge;

    @Before
    public void openWebPage() {
        app = RuntimeEnvironment.getApplication();
        // setup() takes the page through create, start and resume, so the bridge is built on a
        // live activity.
        page = Robolectric.buildActivity(OnlineCustomerServiceWebViewActivity.class,
                new Intent(app, OnlineCustomerServiceWebViewActivity.class).putExtra("url", "about:blank")).setup();
        bridge = new DouYinWebInterface(page.get());
    }

    private static JSONObject msg(String json) throws Exception { return new JSONObject(json); }

    private static int logs(String tag) { return ShadowLog.getLogsForTag(tag).size(); }

    /**
     * Each call consumes one started intent; null means nothing more was started.
     */
    private Intent started() { return shadowOf(app).getNextStartedActivity(); }

    private void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    @Test
    public void pageMethodsOpenTheirPages() throws Exception {
        bridge.jumpDouYinPage(msg("{}"), handler);
        bridge.openAboutUs(msg("{}"), handler);
        // Both route-based jumps log a Postcard line, although the route path "" matches no route.
        assertEquals(2, logs(Postcard.TAG)); // route path "": no route
        bridge.openPrivacyPage(msg("{}"), handler);
        bridge.openUserAgreement(msg("{}"), handler);
        bridge.openPrivacySecurityPage(msg("{}"), handler);
        bridge.goSettingPage(msg("{}"));
        bridge.userFeedback(msg("{}"), handler);
        assertEquals(5, logs(FunctionEntrance.TAG));
        // The scene launch reads an object under the key "", hence the nested {} value.
        bridge.launchSceneSdkPage(msg("{\"\":{}}"));
        assertEquals(1, logs(AdCore.TAG));
        bridge.jumpContentPage(msg("{}"), handler);
        // The content jump starts the same web page class again.
        assertEquals(OnlineCustomerServiceWebViewActivity.class.getName(), started().getComponent().getClassName());
        bridge.goToScanCamera(msg("{}"));
        assertEquals(1, logs(ScanLauncher.TAG));
        // The scan launch logs once and starts its own image-capture intent.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started().getAction());
        // null message: nothing opens, the jumps answer their error
        bridge.jumpDouYinPage(null, handler);
        bridge.jumpContentPage(null, handler);
        assertEquals(2, logs(Postcard.TAG));
        assertNull(started());
        // Only two of the earlier calls answer, each without a value; the two null-message jumps
        // each add the error object {"":0}.
        assertEquals(Arrays.asList(null, null, "{\"\":0}", "{\"\":0}"), answers);
        // launchSceneSdkPage has no null guard, so a null message throws.
        assertThrows(NullPointerException.class, () -> bridge.launchSceneSdkPage(null));
    }

    @Test
    public void jumpDouYinOpensTheAppElseTheFallbackElseToasts() throws Exception {
        // Registers an activity for a browsable intent with this URI and the empty action, so the
        // first jump resolves to it.
        Intent app1 = new Intent("", Uri.parse("snssdk://feed")).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo douYin = new ResolveInfo();
        douYin.activityInfo = new ActivityInfo();
        douYin.activityInfo.packageName = douYin.activityInfo.name = "douyin";
        douYin.activityInfo.applicationInfo = new ApplicationInfo();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(app1, douYin);
        bridge.jumpDouYin(msg("{\"\":\"snssdk://feed\"}"), handler);
        assertEquals(Uri.parse("snssdk://feed"), started().getData());
        bridge.jumpDouYin(msg("{\"\":\"other://x\"}"), handler);
        // A URI that no activity resolves falls back to an intent whose data is the empty Uri.
        assertEquals(Uri.parse(""), started().getData()); // fallback intent
        // With checkActivities(true), starting an intent that nothing resolves fails, so the
        // fallback fails too and a toast is shown instead.
        shadowOf(app).checkActivities(true);
        bridge.jumpDouYin(msg("{\"\":\"other://x\"}"), handler);
        assertNull(started());
        assertEquals(1, ShadowToast.shownToastCount());
        // The opened, fallback and toasted jumps each complete without a value.
        assertEquals(Arrays.asList(null, null, null), answers);
        bridge.jumpDouYin(null, handler);
        // The URL is read only under "", so a "url" key leaves it empty and the jump answers with
        // its error.
        bridge.jumpDouYin(msg("{\"url\":\"snssdk://feed\"}"), handler); // key "": url empty
        assertEquals(Arrays.asList(null, null, null, "{\"\":0}", "{\"\":0}"), answers);
    }

    @Test
    public void checksAnswerInstalledAppsAndPermission() throws Exception {
        bridge.checkHasInstallAlipay(msg("{}"), handler);
        bridge.checkHasInstallWechat(msg("{}"), handler);
        // The bridge checks the permission named "", so denying "" turns both location answers
        // false.
        shadowOf(app).denyPermissions("");
        bridge.getLocationPermission(msg("{}"), handler);
        bridge.requestLocationPermission(msg("{}"), handler);
        install("com.eg.android.AlipayGphone");
        install("com.tencent.mm");
        bridge.checkHasInstallAlipay(msg("{}"), handler);
        bridge.checkHasInstallWechat(msg("{}"), handler);
        shadowOf(app).grantPermissions("");
        bridge.getLocationPermission(msg("{}"), handler);
        bridge.requestLocationPermission(msg("{}"), handler);
        // Each of the four calls answers {"":false} before the packages and the permission are
        // added, and {"":true} after.
        String no = "{\"\":false}", yes = "{\"\":true}";
        assertEquals(List.of(no, no, no, no, yes, yes, yes, yes), answers);
    }

    @Test
    public void accountMethods() throws Exception {
        bridge.deactivatingAccount(msg("{}"), handler);
        assertEquals(1, logs(AdCore.TAG));
        bridge.wechatLogin(msg("{}"), handler); // WeChat not installed: the sign-in answers an error
        idle();
        // The sign-in answers on the main looper, so the single false answer shows only after
        // idle().
        assertEquals(List.of("{\"\":false}"), answers);
        bridge.nyWechatLogin(msg("{}"), handler); // WeChat not installed
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(2, answers.size());
        // Without the package, nyWechatLogin shows a toast and completes with no value.
        assertNull(answers.get(1));
    }

    @Test
    public void wechatSignInAnswersTheUserAndHandsItsTokenToTheAdSdk() throws Exception {
        install("com.tencent.mm");
        bridge.wechatLogin(msg("{}"), handler);
        idle();
        assertEquals(List.of("{\"\":true}"), answers); // the result and the success share the hidden key ""
        String signIn = ShadowLog.getLogsForTag(UMShareAPI.TAG).get(0).msg;
        // The token is whatever follows "token " in the first sign-in log line; 6 is the length of
        // that prefix.
        String token = signIn.substring(signIn.indexOf("token ") + 6);
        List<ShadowLog.LogItem> sdk = ShadowLog.getLogsForTag(o000o00O.TAG);
        // The last line under that SDK tag must carry the same token, which shows the sign-in
        // passed it on.
        assertEquals("user token: " + token, sdk.get(sdk.size() - 1).msg);

        bridge.nyWechatLogin(msg("{}"), handler);
        idle();
        String nextToken = new JSONObject(answers.get(1)).getString("access_token"); // the user's data, signed in afresh
        // A second sign-in yields a non-empty token that differs from the first.
        assertFalse(nextToken.isEmpty() || nextToken.equals(token));
    }

    @Test
    public void adVideoAnswersWhenTheVideoEnds() throws Exception {
        bridge.adVideo(msg("{\"\":\"pos\"}"), handler);
        // With a position given, the answer waits for the video's end, which is posted to the main
        // looper, so nothing is recorded before idle().
        assertTrue(answers.isEmpty());
        idle();
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
        bridge.adVideo(msg("{}"), handler); // no ad position: an empty answer at once
        bridge.adVideo(null, handler);
        // A missing position and a null message each complete at once with no value.
        assertEquals(Arrays.asList(null, null, null), answers);
    }

    @Test
    public void aliPayAnswersTheBilling() throws Exception {
        // Without the package no answer arrives, even after idling.
        bridge.aliPay(msg("{\"\":2}"), handler); // no Alipay: no answer
        idle();
        assertTrue(answers.isEmpty());
        install("com.eg.android.AlipayGphone");
        bridge.aliPay(msg("{\"\":2}"), handler);
        idle();
        // With the package installed, an unpaid result answers {} and shows the toast "unpaid".
        assertEquals(List.of("{}"), answers); // unpaid
        assertEquals("unpaid", ShadowToast.getTextOfLatestToast());
        // The finally block resets the flag, so a failing call cannot leave later tests in the
        // paid state.
        AdCore.setPaidForTest(true);
        try {
            bridge.aliPay(msg("{\"\":2}"), handler);
            idle();
        } finally {
            AdCore.setPaidForTest(false);
        }
        // The paid answer nests the message, as a JSON string, under the key "".
        assertEquals("{\"message\":\"paid\"}", new JSONObject(answers.get(1)).getString(""));
        bridge.aliPay(msg("{}"), handler); // no count: failure answer at once
        assertEquals("{}", answers.get(2));
        // The toast count is still 1: the failure for a missing count answers {} without a toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void idsAndLocation() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
        bridge.getMarkId(msg("{}"), handler);
        // The mark id is IdGenerator's result for ANDROID_ID "dev1" with an empty second argument,
        // which the bridge must reproduce.
        assertEquals("{\"\":\"" + IdGenerator.getInstance().generateId("dev1", "") + "\"}", answers.get(0));
        bridge.setRewardVideoToastText(msg("{}"), handler);
        bridge.getWechatMsg(msg("{}"), handler);
        bridge.getLatAndLon(msg("{}"), handler); // request address "": failure, latitude and longitude 0
        // The location answer comes from another thread, so the loop polls up to 200 times at 10
        // ms (about 2 s), idling the looper each time.
        for (int i = 0; i < 200 && answers.size() < 2; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals("{\"\":0}", answers.get(1)); // both keys are ""
        // LocationPage becomes the top activity, so the bridge's service lookup under "" reaches
        // the location service.
        ActivityController<LocationPage> located = Robolectric.buildActivity(LocationPage.class).setup();
        bridge.getLocationAltitude(msg("{}"), handler); // no last known location: an empty answer
        assertEquals(3, answers.size());
        assertNull(answers.get(2));
        located.destroy();
        page.destroy();
        // After both pages are destroyed there is no top activity, so getMarkId adds no answer.
        bridge.getMarkId(msg("{}"), handler); // no top activity: no answer
        assertEquals(3, answers.size());
    }

    /** A page whose location service answers to the bridge's hidden service name "". */
    public static class LocationPage extends Activity {
        @Override
        public Object getSystemService(String name) {
            // Maps only the empty name to LOCATION_SERVICE and passes every other name through
            // unchanged.
            return super.getSystemService(name.isEmpty() ? LOCATION_SERVICE : name);
        }
    }

    private void install(String packageName) {
        // Only packageName is set, which is all the bridge's presence checks look at here.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
