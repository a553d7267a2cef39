/*
 * Shows a splash ad for the ad id passed in by start, then reports its ECPM with a signature.
 * onCreate reads the tips text and ad id from the intent, binds the views, then builds one
 * AdWorker with the container and loads it. Listener callbacks fill two beans shared for the
 * activity's life. A load or show failure records codes 2 or 3 and finishes after 1500 ms. A close
 * or video finish calls reportCallback, which fetches a server timestamp, signs the encrypt bean,
 * records the callback bean and finishes at once.
 */
package com.solrivex.web.handle.ecpm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.network.response.IResponse;
import com.blizzard.tool.utils.DebugModeUtils;
import com.blizzard.tool.utils.PushConfig;
import com.blizzard.tool.web.R;
import com.book.step.StringDecryptor;
import com.google.gson.GsonBuilder;
import com.solrivex.web.handle.ecpm.model.EcpmCallbackBean;
import com.solrivex.web.handle.ecpm.model.EcpmModel;
import com.solrivex.web.handle.ecpm.model.EncryptBean;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * 开屏广告
 */
public class EcpmSplashAdActivity extends AppCompatActivity {

    private static final String logTag = StringDecryptor.decrypt("");

    /**
     * Passed to the ad worker as its banner container, so it must be bound before loadAd runs.
     */
    private FrameLayout adContainer;

    /**
     * Created once in loadAd. The listener callbacks null-check it before use.
     */
    private AdWorker adWorker;

    public String tips;
    public String adId;
    private TextView tipsView;
    /**
     * Signature of the previous report from this activity instance, used to flag a repeated report
     * with code 4.
     */
    private String lastSign;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huyi_activity_ecpm_splash_ad);
        this.tips = getIntent().getStringExtra(StringDecryptor.decrypt(""));
        this.adId = getIntent().getStringExtra(StringDecryptor.decrypt(""));
        // initView must run before loadAd so that adContainer is non-null when AdWorkerParams is
        // built.
        initView();
        loadAd();
    }

    private void initView() {
        adContainer = findViewById(R.id.fl_ad_container);
        tipsView = findViewById(R.id.tv_ad_tips);
        tipsView.setText(tips);
    }

    public static void start(Context context, String tips, String adId) {
        // The extra keys written here must match the ones onCreate reads back.
        Intent intent = new Intent(context, EcpmSplashAdActivity.class);
        intent.putExtra(StringDecryptor.decrypt(""), tips);
        intent.putExtra(StringDecryptor.decrypt(""), adId);
        context.startActivity(intent);
    }


    /**
     * 获取广告并上报
     */
    private void loadAd() {
        // Both beans are captured by the listener and later passed to reportCallback, so every
        // callback updates the same pair of objects.
        EcpmCallbackBean callbackBean = new EcpmCallbackBean();
        EncryptBean encryptBean = new EncryptBean();
        encryptBean.setAdId(adId);
        // The worker and its listener are built only once, but load() is called in every case.
        if (adWorker == null) {
            final AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer(adContainer);
            adWorker = new AdWorker(EcpmSplashAdActivity.this, new SceneAdRequest(adId), adWorkerParams, new SimpleAdListener() {
                @Override
                public void onAdLoaded() {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    // 展示广告
                    if (adWorker != null) {
                        // The ad is shown as soon as it loads, and ECPM and source id are taken
                        // from its ad info.
                        adWorker.show(EcpmSplashAdActivity.this);
                        if (adWorker.getAdInfo() != null) {
                            StringDecryptor.decrypt("");
                            String logSourceIdInfo = StringDecryptor.decrypt("") + adWorker.getAdInfo().getEcpm();
                            // 调试模式下可使用本地配置的ECPM
                            if (DebugModeUtils.isDebugMode() && PushConfig.getFloat(StringDecryptor.decrypt(""), -1) != -1){
                                float ecpm = PushConfig.getFloat(StringDecryptor.decrypt(""), -1);
                                StringDecryptor.decrypt("");
                                String logSourceId = StringDecryptor.decrypt("") + ecpm;
                                callbackBean.setEcpm(ecpm);
                                encryptBean.setSourceId(adWorker.getAdInfo().getSourceId());
                                ToastUtils.showShort(StringDecryptor.decrypt("") + ecpm);
                            }else {
                                callbackBean.setEcpm(adWorker.getAdInfo().getEcpm());
                                encryptBean.setSourceId(adWorker.getAdInfo().getSourceId());
                                encryptBean.setEcpmSuccess(true);
                            }
                        }
                    }
                }

                @Override
                public void onAdShowFailed() {
                    // Finishing is delayed 1500 ms, while code 3 is recorded immediately.
                    com.blizzard.tool.utils.HandlerUtils.postDelayed(() -> finishAfterShowFail(), 1500);
                    callbackBean.setCode(3);
                    callbackBean.setError_message(StringDecryptor.decrypt(""));
                    com.xm.ark.adcore.core.AdCoreStats.record(StringDecryptor.decrypt(""), new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
                }


                @Override
                public void onAdClicked() {
                    // 点击时效果
                }

                @Override
                public void onAdClosed() {
                    // 关闭时回调
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    // Closing the ad triggers the signed report using whatever ECPM the earlier
                    // callbacks stored.
                    reportCallback(callbackBean, encryptBean);
                }

                @Override
                public void onAdFailed(String message) {
                    // 请求广告失败
                    com.blizzard.tool.utils.HandlerUtils.postDelayed(() -> finishAfterFail(), 1500);
                    callbackBean.setCode(2);
                    callbackBean.setError_message(message);
                    com.xm.ark.adcore.core.AdCoreStats.record(StringDecryptor.decrypt(""), new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
                }


                @Override
                public void onVideoFinish() {
                    // 视频广告完成
                    if (adWorker != null && adWorker.getAdInfo() != null) {
                        StringDecryptor.decrypt("");
                        String logSourceIdInfo = StringDecryptor.decrypt("") + adWorker.getAdInfo().getEcpm();
                        // The same debug override as in onAdLoaded, but here it returns before
                        // reporting, so in that case only onAdClosed reports.
                        if (DebugModeUtils.isDebugMode() && PushConfig.getFloat(StringDecryptor.decrypt(""), -1) != -1){
                            float ecpm = PushConfig.getFloat(StringDecryptor.decrypt(""), -1);
                            StringDecryptor.decrypt("");
                            String logSourceId = StringDecryptor.decrypt("") + ecpm;
                            callbackBean.setEcpm(ecpm);
                            encryptBean.setSourceId(adWorker.getAdInfo().getSourceId());
                            ToastUtils.showShort(StringDecryptor.decrypt("") + ecpm);
                            return;
                        }else {
                            callbackBean.setEcpm(adWorker.getAdInfo().getEcpm());
                            encryptBean.setSourceId(adWorker.getAdInfo().getSourceId());
                            encryptBean.setEcpmSuccess(true);
                        }
                    }
                    // Both this and onAdClosed can report for one ad; the lastSign check marks the
                    // second one.
                    reportCallback(callbackBean, encryptBean);
                }
            });
        }
        adWorker.load();
    }

    // 上报ECPM
    private void reportCallback(EcpmCallbackBean callbackBean, EncryptBean encryptBean) {
        // 取广告位返回的较大ECPM
        if (adWorker != null && adWorker.getAdInfo() != null && callbackBean.getEcpm() <= adWorker.getAdInfo().getEcpm()) {
            callbackBean.setEcpm(adWorker.getAdInfo().getEcpm());
            encryptBean.setSourceId(adWorker.getAdInfo().getSourceId());
            encryptBean.setEcpmSuccess(true);
        }

        // The request is asynchronous. finish() below runs before it answers, and the callbacks
        // still use the captured beans and the lastSign field.
        new EcpmModel(Utils.getApp()).requestTimestamp(new IResponse() {
            // 此处的anyObj就是后台传回的时间戳，用来组成新的sign
            public void handleTimestamp(Long anyObj){
                try {
                    encryptBean.setTimestamp(anyObj);
                    encryptBean.setEcpm(callbackBean.getEcpm());
                    String keyEcpmFirst = com.blizzard.tool.router.RouteServiceManager.getInstance().getMainService().getEcpmFirstKey();
                    String keyEcpmSecond = com.blizzard.tool.router.RouteServiceManager.getInstance().getMainService().getEcpmSecondKey();
                    // If either key is empty, nothing is recorded and lastSign keeps its old
                    // value.
                    if (TextUtils.isEmpty(keyEcpmFirst) || TextUtils.isEmpty(keyEcpmSecond)) {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        return;
                    }
                    // 时间戳签名
                    String sign = com.blizzard.tool.utils.EncryptUtils.getInstance().encrypt(new GsonBuilder().disableHtmlEscaping().create().toJson(encryptBean), StringDecryptor.decrypt(""), keyEcpmFirst, keyEcpmSecond);
                    callbackBean.setSignE(sign);
                    callbackBean.setCode(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 判断签名是否与上次相同，再上报
                if (callbackBean.getSignE() != null && callbackBean.getSignE().equals(lastSign)) {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    callbackBean.setCode(4);
                }
                com.xm.ark.adcore.core.AdCoreStats.record(StringDecryptor.decrypt(""), new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
                // Updated after recording, so it may become null if signing did not happen.
                lastSign = callbackBean.getSignE();
            }


            @Override
            public void onSuccess(Object anyObj) {
                // 此处获取返回的时间戳
                handleTimestamp((Long) anyObj);
            }
            @Override
            public void onFailure(String resultCode, String resultMessage) {
                // A failed timestamp request records code 1 with no signature.
                callbackBean.setCode(1);
                callbackBean.setError_message(StringDecryptor.decrypt(""));
                com.xm.ark.adcore.core.AdCoreStats.record(StringDecryptor.decrypt(""), new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
            }
        });
        // The page closes right after the request starts, without waiting for the timestamp.
        finish();
    }

    // 关闭页面
    private void finishAfterFail() {
        // Run from the 1500 ms delayed post set in onAdFailed.
        finish();
    }

    // 关闭页面
    private void finishAfterShowFail() {
        // Run from the 1500 ms delayed post set in onAdShowFailed.
        finish();
    }
}
