/*
 * Exposes native app features to a web page through a dsbridge JavaScript bridge: each annotated
 * method receives the page's JSONObject argument and, in most cases, a CompletionHandler that gets
 * a JSON string or an empty completion as its reply. The methods open screens through ARouter,
 * intents or SDK entry points, check installed apps and permissions, run WeChat login and Alipay
 * ordering, and report altitude, location or an identifier. The only shared state is the context
 * field, and several methods use the current top activity from ActivityUtils instead. Permission,
 * login, payment, ad, sensor and network callbacks reply asynchronously, so the handler can
 * complete after the method has returned.
 */
package com.renrilin.stepaward.business.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.renrilin.stepaward.base.utils.ValueTable;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blizzard.tool.network.RequestBuilder;
import com.blizzard.tool.network.RequestManager;
import com.blizzard.tool.network.response.IResponse;
import com.blizzard.tool.utils.IdGenerator;
import com.blizzard.tool.utils.PushConfig;
import com.book.step.StringDecryptor;
import com.extra.ScanLauncher;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.support.functions.FunctionEntrance;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityHelper;
import unnamed.AdManager;

import wendu.dsbridge.CompletionHandler;

public class DouYinWebInterface {
    /**
     * Used for package and permission checks and for starting activities; checkHasInstallWechat
     * and nyWechatLogin cast it to Activity, so those two need an Activity context or the cast
     * throws ClassCastException.
     */
    protected Context context;

    // Linear approximation between altitude (m) and barometric pressure (hPa).
    private float altitudeToPressure(int altitude) {
        // Sea-level pressure minus 12.7 hPa per 100 m. For example, 500 m gives 1013.25 − 63.5 =
        // 949.75 hPa, and getAltitude truncates that to 949.
        return 1013.25F - altitude * 12.7F / 100.0F;
    }

    private float pressureToAltitude(float pressure) {
        // Inverse of altitudeToPressure: (1013.25 − 949.75) × 100 / 12.7 = 500 m. Any pressure
        // above 1013.25 hPa gives a negative altitude.
        return (1013.25F - pressure) * 100.0F / 12.7F;
    }

    public DouYinWebInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void jumpDouYinPage(JSONObject msg, CompletionHandler handler) {
        LogUtils.e(new Object[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt("")});
        JSONObject jsonObject = new JSONObject();
        if (msg == null) {
            try {
                jsonObject.put(StringDecryptor.decrypt(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            handler.complete(jsonObject.toString());
        } else {
            String url = msg.optString(StringDecryptor.decrypt(""));
            // Passes the page's URL as a string extra and a boolean flag set to true to the
            // ARouter route.
            ARouter.getInstance().build(StringDecryptor.decrypt("")).withString(StringDecryptor.decrypt(""), url).withBoolean(StringDecryptor.decrypt(""), true).navigation();
            handler.complete();
        }
    }

    @JavascriptInterface
    public void jumpDouYin(JSONObject msg, CompletionHandler handler) {
        LogUtils.e(new Object[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt("")});
        JSONObject jsonObject = new JSONObject();
        if (msg == null) {
            try {
                jsonObject.put(StringDecryptor.decrypt(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            handler.complete(jsonObject.toString());

        } else {
            String url = msg.optString(StringDecryptor.decrypt(""));
            if (TextUtils.isEmpty(url)) {
                try {
                    jsonObject.put(StringDecryptor.decrypt(""), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                handler.complete(jsonObject.toString());
            } else {
                Intent it = new Intent();
                it.setData(Uri.parse(url));
                it.setAction(StringDecryptor.decrypt(""));
                it.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and the selector means the intent resolves only by its
                // data, action and category.
                it.setComponent(null);
                it.setSelector(null);
                // Checking resolveActivity first avoids ActivityNotFoundException on this path;
                // the fallback path catches that exception instead.
                if (it.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(it);
                } else {
                    Uri uri = Uri.parse(StringDecryptor.decrypt(""));
                    Intent intent = new Intent(StringDecryptor.decrypt(""), uri);

                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.showShort(StringDecryptor.decrypt(""));
                    }
                }
                // Completes empty whichever intent was started, and also when only the toast was
                // shown.
                handler.complete();
            }


        }
    }

    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject msg) {
        LogUtils.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

        try {
            JSONObject extra = msg.optJSONObject(StringDecryptor.decrypt(""));
            String type = msg.optString(StringDecryptor.decrypt(""));
            if (extra != null && type.equals(StringDecryptor.decrypt(""))) {
                if (extra.optBoolean(StringDecryptor.decrypt(""))) {
                    String url = extra.optString(StringDecryptor.decrypt(""));
                    OnlineCustomerServiceWebViewActivity.Launcher.open(ActivityUtils.getTopActivity(), url);
                } else {
                    AdCore.openSceneSdk(ActivityUtils.getTopActivity(), msg.toString());
                }
            } else {
                AdCore.openSceneSdk(ActivityUtils.getTopActivity(), msg.toString());
            }
        } catch (Exception e) {
            // Any exception while choosing the branch falls back to opening the scene SDK with the
            // raw message.
            e.printStackTrace();
            AdCore.openSceneSdk(ActivityUtils.getTopActivity(), msg.toString());
        }


    }

    @JavascriptInterface
    public void checkHasInstallAlipay(JSONObject msg, CompletionHandler handler) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecryptor.decrypt(""), AppUtils.isInstallAlipay(this.context));
        handler.complete(jsonObject.toString());

    }

    @JavascriptInterface
    public void checkHasInstallWechat(JSONObject msg, CompletionHandler handler) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Throws ClassCastException unless the context is an Activity, because the share API needs
        // an activity.
        Activity activity = (Activity) this.context;
        jsonObject.put(StringDecryptor.decrypt(""), UMShareAPI.get(this.context).isInstall(activity, SHARE_MEDIA.WEIXIN));
        handler.complete(jsonObject.toString());

    }

    @JavascriptInterface
    public void requestLocationPermission(JSONObject msg, CompletionHandler handler) {
        // Requests one permission. The reply comes later from the callback: true when it is
        // granted, false when it is denied.
        PermissionUtils.permission(new String[]{StringDecryptor.decrypt("")}).callback(new PermissionUtils.SimpleCallback() {
            public void onGranted() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecryptor.decrypt(""), true);
                    handler.complete(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            public void onDenied() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecryptor.decrypt(""), false);
                    handler.complete(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }).request();


    }

    @JavascriptInterface
    public void getLocationPermission(JSONObject msg, CompletionHandler handler) {
        // Both permissions must be granted for true; unlike requestLocationPermission, this only
        // checks and replies at once.
        boolean granted = PermissionX.isGranted(ActivityUtils.getTopActivity(), StringDecryptor.decrypt(""))
                && PermissionX.isGranted(ActivityUtils.getTopActivity(), StringDecryptor.decrypt(""));

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecryptor.decrypt(""), granted);
            handler.complete(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @JavascriptInterface
    public void openPrivacyPage(JSONObject msg, CompletionHandler handler) throws JSONException {
        FunctionEntrance.launchPolicyPage(this.context);

    }

    @JavascriptInterface
    public void openUserAgreement(JSONObject msg, CompletionHandler handler) throws JSONException {
        FunctionEntrance.launchAgreementPage(this.context);

    }

    @JavascriptInterface
    public void openPrivacySecurityPage(JSONObject msg, CompletionHandler handler) throws JSONException {
        // Opens the same settings screen as goSettingPage, but from this.context rather than the
        // top activity.
        FunctionEntrance.launchSettingActivity(this.context, null);

    }

    @JavascriptInterface
    public void openAboutUs(JSONObject msg, CompletionHandler handler) throws JSONException {
        ARouter.getInstance().build(StringDecryptor.decrypt("")).navigation();

    }

    @JavascriptInterface
    public void userFeedback(JSONObject msg, CompletionHandler handler) throws JSONException {
        FunctionEntrance.launchUserFeedBackActivity(this.context);

    }

    @JavascriptInterface
    public void goSettingPage(JSONObject msg) {
        FunctionEntrance.launchSettingActivity(ActivityUtils.getTopActivity(), null);

    }

    @JavascriptInterface
    public void deactivatingAccount(JSONObject msg, CompletionHandler handler) throws JSONException {
        // Does nothing when there is no top activity; the handler is not called either way.
        if (ActivityUtils.getTopActivity() != null) {
            AdCore.cancelAccount(ActivityUtils.getTopActivity());
        }


    }

    @JavascriptInterface
    public void wechatLogin(JSONObject msg, CompletionHandler handler) throws JSONException {
        // The helper reports success with a result and failure with no value. Success replies with
        // the result and true, failure with false. Each lambda returns null to satisfy the
        // callback's return type.
        AdManager.getInstance().getLoginHelper().wechatLogin(this.context, result -> {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecryptor.decrypt(""), result);
                jsonObject.put(StringDecryptor.decrypt(""), true);
                handler.complete(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }, () -> {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecryptor.decrypt(""), false);
                handler.complete(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        });

    }

    @JavascriptInterface
    public void setRewardVideoToastText(JSONObject msg, CompletionHandler handler) {

    }

    @JavascriptInterface
    public void jumpContentPage(JSONObject msg, CompletionHandler handler) {
        LogUtils.e(new Object[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt("")});
        JSONObject jsonObject = new JSONObject();
        if (msg == null) {
            try {
                jsonObject.put(StringDecryptor.decrypt(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            handler.complete(jsonObject.toString());

        } else {
            AdManager.getInstance().getPageHelper().openPage(this.context, "", 0, StringDecryptor.decrypt(""));
            handler.complete();

        }
    }

    @JavascriptInterface
    public void getWechatMsg(JSONObject msg, CompletionHandler handler) {

    }

    @JavascriptInterface
    public void adVideo(JSONObject msg, CompletionHandler handler) {
        try {
            String adPosCode = msg.getString(StringDecryptor.decrypt(""));
            // Navigates to a route carrying a fixed decrypted string and the ad position code,
            // then waits for AdVideoHelper to finish showing the ad.
            ARouter.getInstance().build(StringDecryptor.decrypt("")).withString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).withString(StringDecryptor.decrypt(""), adPosCode).navigation();
            AdVideoHelper.instance.showAd(() -> {
                // Completes before release so the reply goes out even if cleanup has side effects;
                // the helper instance is released after each ad.
                handler.complete();
                AdVideoHelper.instance.release();
                return null;
            });
        } catch (Exception e) {
            e.printStackTrace();
            handler.complete();
        }


    }

    @JavascriptInterface
    public void aliPay(JSONObject msg, CompletionHandler handler) throws JSONException {
        if (AppUtils.isInstallAlipay(this.context)) {
            JSONObject jsonObject = new JSONObject();

            try {
                FunctionInnerBuy.OrderConfig orderConfig = new FunctionInnerBuy.OrderConfig();
                // getInt and getString throw JSONException when the count or goods id is missing,
                // which sends the code-1 reply from the catch block.
                int book_num = msg.getInt(StringDecryptor.decrypt(""));
                String goodsId = msg.getString(StringDecryptor.decrypt(""));
                orderConfig.setCommodityNum(book_num);
                orderConfig.setCommodityID(goodsId);
                // Places the order from the top activity with payment type 2 and the page's goods
                // id and count.
                AdCore.getInstance().orderWithCommodity(ActivityUtils.getTopActivity(), 2, orderConfig, (commonResp) -> {
                    try {
                        jsonObject.put(StringDecryptor.decrypt(""), 200);
                        jsonObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                        // On success the data field holds the Gson serialization of the SDK
                        // response, nested as a string inside the reply.
                        jsonObject.put(StringDecryptor.decrypt(""), (new Gson()).toJson(commonResp));
                        handler.complete(jsonObject.toString());
                        LogUtils.d(new Object[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt("")});


                    } catch (JSONException e) {
                        // Rethrown unchecked because the lambda cannot throw checked exceptions.
                        throw new RuntimeException(e);
                    }
                }, (commonResp) -> {
                    try {
                        jsonObject.put(StringDecryptor.decrypt(""), 0);
                        jsonObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                        // org.json's put removes a key whose value is null, so failure replies
                        // have no data field at all.
                        jsonObject.put(StringDecryptor.decrypt(""), null);
                        handler.complete(jsonObject.toString());
                        LogUtils.d(new Object[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt("")});
                        // Shows the SDK's own failure message after replying with code 0.
                        ToastUtils.showShort(commonResp.getMessage());
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }


                });
            } catch (Exception e) {
                e.printStackTrace();
                jsonObject.put(StringDecryptor.decrypt(""), 1);
                jsonObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                jsonObject.put(StringDecryptor.decrypt(""), null);
                handler.complete(jsonObject.toString());
                LogUtils.d(new Object[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt("")});
            }
        }


    }

    @JavascriptInterface
    public void nyWechatLogin(JSONObject msg, CompletionHandler handler) {
        if (this.context == null) {
            handler.complete();
        } else {
            Activity activity = (Activity) this.context;
            if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                UMShareAPI.get(this.context).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        JSONObject jsonObject = new JSONObject();
                        // Copies every entry of the profile map into the reply as a
                        // string-to-string pair.
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            try {
                                jsonObject.put(entry.getKey(), entry.getValue());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        handler.complete(jsonObject.toString());

                    }

                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        handler.complete();

                    }

                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        handler.complete();

                    }
                });
            } else {
                // Toasts when WeChat is missing, then completes empty.
                ToastUtils.showShort(StringDecryptor.decrypt(""));
                handler.complete();
            }
        }


    }

    @JavascriptInterface
    @SuppressLint("MissingPermission")
    public void getLocationAltitude(JSONObject msg, CompletionHandler handler) {
        String locationProvider = StringDecryptor.decrypt("");
        LocationManager locationManager = (LocationManager) ActivityUtils.getTopActivity().getSystemService(StringDecryptor.decrypt(""));
        Location location = locationManager.getLastKnownLocation(locationProvider);
        if (location == null) {
            // No cached fix completes empty rather than sending an error value.
            handler.complete();
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // Altitude is sent as the string form of the double, for example "123.0".
            jsonObject.put(StringDecryptor.decrypt(""), String.valueOf(location.getAltitude()));
            handler.complete(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @JavascriptInterface
    public void getAltitude(JSONObject msg, CompletionHandler handler) {
        SensorManager sensorManager = (SensorManager) ActivityUtils.getTopActivity().getSystemService(StringDecryptor.decrypt(""));
        Sensor pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        if (pressureSensor == null) {
            // No pressure sensor: use the stored value table, or a random altitude.
            try {
                // Looks for a table key where either the key or the stored string contains the
                // other. HashMap iteration order is unspecified, so when several keys match, any
                // one of them may win.
                HashMap<String, Integer> map = ValueTable.INSTANCE.getValues();
                int altitude = 0;
                String md5 = PushConfig.getString(StringDecryptor.decrypt(""), "");
                // An empty stored string skips the table and goes to the random fallback.
                if (!md5.isEmpty()) {
                    for (String s : map.keySet()) {
                        if (s.contains(md5) || md5.contains(s)) {
                            altitude = map.get(s).intValue();
                            break;
                        }
                    }
                }

                // Both no match and a matched value of 0 take the random fallback.
                if (altitude == 0) {
                    // nextInt(500) returns 0 to 499, so the altitude is between 200 and 699 m.
                    altitude = (new Random()).nextInt(500) + 200;
                }

                JSONObject jsonObject = new JSONObject();
                // Pressure is derived from the chosen altitude. For example, 300 m gives 1013.25 −
                // 38.1 = 975.15, which is sent as 975.
                jsonObject.put(StringDecryptor.decrypt(""), (int) this.altitudeToPressure(altitude));
                jsonObject.put(StringDecryptor.decrypt(""), altitude);
                jsonObject.put(StringDecryptor.decrypt(""), true);
                handler.complete(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            sensorManager.registerListener(new SensorEventListener() {
                public void onSensorChanged(SensorEvent sensorEvent) {
                    try {
                        LogUtils.e(new Object[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt("")});
                        JSONObject json = new JSONObject();
                        // values[0] is the pressure in hPa; for example, 975.15 hPa converts to
                        // (38.1 × 100 / 12.7) = 300 m.
                        json.put(StringDecryptor.decrypt(""), (int) DouYinWebInterface.this.pressureToAltitude(sensorEvent.values[0]));
                        json.put(StringDecryptor.decrypt(""), (int) sensorEvent.values[0]);
                        json.put(StringDecryptor.decrypt(""), true);
                        handler.complete(json.toString());
                        // Unregistering after the first reading stops later events from replying
                        // again and stops the sensor running.
                        sensorManager.unregisterListener(this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

                public void onAccuracyChanged(Sensor sensor, int i) {

                }
            }, pressureSensor, SensorManager.SENSOR_DELAY_GAME);
        }


    }

    @JavascriptInterface
    public void getMarkId(JSONObject msg, CompletionHandler handler) {
        if (ActivityUtils.getTopActivity() == null) {

        } else {
            try {
                // The id is generated from a key taken from the top activity and a decrypted
                // argument; the reply is a decrypted prefix joined to that id.
                String generateId = IdGenerator.getInstance().generateId(ActivityHelper.getKey(ActivityUtils.getTopActivity()), StringDecryptor.decrypt(""));
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + generateId);
                handler.complete(jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    @JavascriptInterface
    public void goToScanCamera(JSONObject msg) {
        (new ScanLauncher()).launchScan(msg);

    }

    @JavascriptInterface
    public void getLatAndLon(JSONObject msg, CompletionHandler handler) {
        // Requests coordinates from a decrypted endpoint, with the response parsed into
        // LatLonBean, and replies from the callback.
        RequestManager.newRequest(RequestBuilder.build(StringDecryptor.decrypt(""))).enqueue(new IResponse<LatLonBean>() {
            public void onSuccess(LatLonBean latLonBean) {
                this.handleLatLon(latLonBean);

            }

            private void handleLatLon(LatLonBean latLonBean) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecryptor.decrypt(""), latLonBean.getLatitude());
                    jsonObject.put(StringDecryptor.decrypt(""), latLonBean.getLongitude());
                    handler.complete(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            // Failure replies 0 for both coordinates instead of an error, and the error code and
            // message are dropped.
            public void onFailure(String errorCode, String errorMessage) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecryptor.decrypt(""), 0);
                    jsonObject.put(StringDecryptor.decrypt(""), 0);
                    handler.complete(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });

    }

}
