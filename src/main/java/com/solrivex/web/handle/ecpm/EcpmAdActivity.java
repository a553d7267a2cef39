/*
 * Runs a full-screen ad sequence and reports the resulting eCPM. onCreate loads a first ad through
 * one AdWorker. Once a one-time config request allows it, a banner is preloaded through a second
 * AdWorker into the same container. When the first ad closes, the activity either shows the banner
 * with a countdown and a loading fallback, or reports straight away. The banner stage ends in
 * reportEcpm, which fetches a server timestamp, signs the price data with the user's credentials,
 * records it and finishes.
 */
package com.solrivex.web.handle.ecpm;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.network.response.IResponse;
import com.blizzard.tool.router.AppRouter;
import com.blizzard.tool.utils.ConfigUtils;
import com.blizzard.tool.utils.EncryptUtils;
import com.blizzard.tool.utils.HandlerUtils;
import com.blizzard.tool.utils.PushConfig;
import com.blizzard.tool.web.R;
import com.book.step.StringDecryptor;
import com.google.gson.GsonBuilder;
import com.solrivex.web.handle.ecpm.model.EcpmCallbackBean;
import com.solrivex.web.handle.ecpm.model.EcpmModel;
import com.solrivex.web.handle.ecpm.model.EncryptBean;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdCoreStats;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;

import unnamed.AdTracker;
import unnamed.RedPacketTip;

/**
 * ecpmBanner广告展示
 */
public class EcpmAdActivity extends AppCompatActivity {


    private static final String logTag = StringDecryptor.decrypt("");
    /**
     * Scene id for the banner request in loadBannerAd; the first ad uses the id passed in through
     * start.
     */
    String bannerSceneId = StringDecryptor.decrypt("");
    private ViewGroup bannerContainer;

    private String adSceneId;
    private AdWorker splashAdWorker;
    private AdWorker bannerAdWorker;
    /**
     * Outgoing report payload holding the chosen ecpm, a result code and the signed blob,
     * serialized as JSON into each AdCoreStats record.
     */
    private EcpmCallbackBean callbackBean = new EcpmCallbackBean();
    /**
     * Data that reportEcpm serializes and signs; its ad id, source id, success flag, ecpm and
     * timestamp are filled in as the flow progresses.
     */
    private EncryptBean encryptBean = new EncryptBean();

    private AdTracker adCallbackRouter;

    /**
     * Passed as the event id when reporting the persisted video-finish count in onVideoFinish.
     */
    private int maxCount = 5;
    /**
     * PushConfig key under which the running count of finished videos is kept across launches.
     */
    private String countKey = StringDecryptor.decrypt("");

    /**
     * Static, so both flags outlive one instance: the config request repeats only until one
     * succeeds, and later launches reuse its answer about showing a banner.
     */
    private static boolean splashReady;
    private static boolean configLoaded;
    /**
     * Signature of the previous report from this instance, used to mark a repeated report with
     * code 4.
     */
    private String lastSignE;
    /**
     * These flags let the banner and first-ad callbacks meet in whichever order they fire:
     * bannerLoaded and adFailed come from the banner, adClosed from the first ad.
     */
    private boolean bannerLoaded;
    private boolean adFailed;
    private boolean adClosed;
    private TextView countdownView;
    private TextView titleView;
    private ImageView splashImage;
    private LottieAnimationView loadingAnimation;

    private int remainingSeconds = 3;
    /**
     * Runs 5 s with a 1.5 s interval and ticks once at start, so successive ticks show 3, 2, 1; a
     * tick that finds remainingSeconds at 0 swaps the image, hides the countdown and changes the
     * title. onFinish then reports and closes.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(5 * 1000, 1500) {
        @Override
        public void onTick(long l) {

            if (countdownView != null && !isDestroyed() && !isFinishing()) {
                if (remainingSeconds > 0) {
                    countdownView.setText(String.format(StringDecryptor.decrypt(""), remainingSeconds));
                } else {
                    splashImage.setImageResource(R.drawable.huyi_ecpm_splash_loading_2);
                    countdownView.setVisibility(View.GONE);
                    titleView.setText(StringDecryptor.decrypt(""));
                }
                remainingSeconds--;
            }
        }

        @Override
        public void onFinish() {
            if (!isDestroyed() && !isFinishing()) {
                if (countdownView != null) {
                    reportEcpm();
                }
            }
        }
    };

    private void initView() {
        bannerContainer = findViewById(R.id.fl_ad_container);
        titleView = findViewById(R.id.tv_title);
        countdownView = findViewById(R.id.tv_countdown);
        //广告加载图
        loadingAnimation = findViewById(R.id.lottie_view);
        splashImage = findViewById(R.id.imageview);
    }

    /**
     * Destroys any earlier banner worker so a retry from showSplash starts fresh; the listener
     * acts differently depending on whether the first ad has already closed.
     */
    private void loadBannerAd() {

        if (bannerAdWorker != null) {
            bannerAdWorker.destroy();
        }

        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(bannerContainer);

        bannerAdWorker = new AdWorker(this, new SceneAdRequest(bannerSceneId),
                adWorkerParams);
        bannerAdWorker.setAdListener(new SimpleAdListener() {

            @Override
            public void onAdFailed(String msg) {
                // Before the first ad closes, a failure is only remembered so showSplash can
                // retry; after it, there is nothing left to show, so the 15 s fallback is
                // cancelled and the report goes out now.
                adFailed = true;
                if (adClosed) {
                    HandlerUtils.removeCallbacks(finishRunnable);
                    reportEcpm();
                }
            }

            @Override
            public void onAdClosed() {
                reportEcpm();
            }

            @Override
            public void onAdLoaded() {
                // Loading always cancels the fallback. If the first ad is still open, the banner
                // waits for showSplash; if it already closed, the loading view is up, so it is
                // swapped for the banner and the countdown starts.
                bannerLoaded = true;
                HandlerUtils.removeCallbacks(finishRunnable);
                if (adClosed && bannerAdWorker != null) {
                    loadingAnimation.cancelAnimation();
                    findViewById(R.id.group_loading).setVisibility(View.GONE);
                    findViewById(R.id.background).setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("")));
                    findViewById(R.id.group).setVisibility(View.VISIBLE);
                    bannerAdWorker.show(EcpmAdActivity.this);
                    countDownTimer.start();
                }
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                super.onAdShowFailed(errorInfo);
                reportEcpm();
            }
        });
        bannerAdWorker.load();

    }

    /**
     * Picks the final ecpm, then signs and records it asynchronously, finishing the activity at
     * once without waiting for the timestamp response. Can run more than once per instance, for
     * example from the banner close and the countdown.
     */
    private void reportEcpm() {

        // The first ad's real price wins when it is at least the current value: with a stored
        // override of 50 and a real price of 80, 80 is taken and ecpmSuccess set; with an override
        // of 100, the override stays.
        if (splashAdWorker != null && splashAdWorker.getAdInfo() != null && callbackBean.getEcpm() <= splashAdWorker.getAdInfo().getEcpm()) {
            callbackBean.setEcpm(splashAdWorker.getAdInfo().getEcpm());
            encryptBean.setSourceId(splashAdWorker.getAdInfo().getSourceId());
            encryptBean.setEcpmSuccess(true);
        }
        //对数据进行处理回调
        EcpmModel ecpmModel = new EcpmModel(Utils.getApp());
        ecpmModel.requestTimestamp(new IResponse() {
            @Override
            public void onSuccess(Object obj) {
                // The cast sits before the try, so a response of another type is not caught by the
                // handler below.
                Long timestamp = (Long) obj;
                try {

                    encryptBean.setTimestamp(timestamp);
                    encryptBean.setEcpm(callbackBean.getEcpm());

                    String userId = AppRouter.getInstance().getUserInfo().getUserId();
                    String token = AppRouter.getInstance().getUserInfo().getToken();

                    // Without a user id or token nothing is signed and no record is written.
                    if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token)) {
                        //拼接加密
                        String content = new GsonBuilder().disableHtmlEscaping().create().toJson(encryptBean);
                        callbackBean.setSignE(EncryptUtils.getInstance().encrypt(content, StringDecryptor.decrypt(""), userId, token));
                        callbackBean.setCode(0);
                    } else {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // same signature as the previous report
                if (callbackBean.getSignE() != null && callbackBean.getSignE().equals(lastSignE)) {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    callbackBean.setCode(4);

                }

                AdCoreStats.record(StringDecryptor.decrypt(""), new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
                lastSignE = callbackBean.getSignE();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // Code 1 marks a failed timestamp request; nothing is signed in that case.
                callbackBean.setCode(1);
                callbackBean.setError_message(StringDecryptor.decrypt(""));
                AdCoreStats.record(StringDecryptor.decrypt(""), new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
            }
        });

        finish();

    }

    /**
     * Posted by showSplash: if the banner neither loads nor fails within 15 s, the report is sent
     * anyway.
     */
    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            reportEcpm();
        }
    };

    /**
     * Launches the activity with the scene id in its extras; onCreate reads it back as adSceneId.
     */
    public static void start(Context context, String sceneId) {
        Intent i = new Intent(context, EcpmAdActivity.class);
        i.putExtra(StringDecryptor.decrypt(""), sceneId);
        context.startActivity(i);
    }

    /**
     * Runs after the first ad closes when a banner is wanted. A loaded banner is shown at once
     * with the countdown; otherwise a failed banner is retried, a looping animation shown and the
     * 15 s fallback armed, leaving the banner listener to take over.
     */
    private void showSplash() {
        if (bannerLoaded) {
            findViewById(R.id.background).setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("")));
            findViewById(R.id.group).setVisibility(View.VISIBLE);
            bannerAdWorker.show(EcpmAdActivity.this);
            countDownTimer.start();
        } else {
            if (adFailed) {
                loadBannerAd();
            }
            findViewById(R.id.group_loading).setVisibility(View.VISIBLE);

            loadingAnimation.setAnimation(StringDecryptor.decrypt(""));
            loadingAnimation.setRepeatCount(ValueAnimator.INFINITE);
            loadingAnimation.setRepeatMode(ValueAnimator.RESTART);
            loadingAnimation.playAnimation();

            HandlerUtils.postDelayed(finishRunnable, 15 * 1000);
        }
    }

    /**
     * Builds the first ad's worker only once; its listener fills the beans that reportEcpm uses
     * and records load or show failures itself.
     */
    private void loadSplashAd() {
        if (splashAdWorker == null) {
            // 广告布局参数
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer(bannerContainer);

            splashAdWorker = new AdWorker(EcpmAdActivity.this, new SceneAdRequest(adSceneId),
                    adWorkerParams, new SimpleAdListener() {

                private void closeActivity() {
                    EcpmAdActivity.this.finish();
                }

                private void closeActivityOnShowFail() {
                    EcpmAdActivity.this.finish();
                }

                @Override
                public void onAdFailed(String msg) {
                    //加载失败,回调给cp
                    HandlerUtils.postDelayed(() -> closeActivity(), 1500);
                    callbackBean.setCode(2);
                    callbackBean.setError_message(msg);
                    AdCoreStats.record(StringDecryptor.decrypt(""), new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));

                }

                @Override
                public void onAdLoaded() {

                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");

                    if (null != splashAdWorker) {
                        splashAdWorker.show(EcpmAdActivity.this);

                        if (null != splashAdWorker.getAdInfo()) {
                            //广告返回的价格信息
                            double price = splashAdWorker.getAdInfo().getEcpm();
                            StringDecryptor.decrypt("");
                            String ecpmOrigin = StringDecryptor.decrypt("") + price;

                            if (adCallbackRouter != null) {
                                adCallbackRouter.trackLoaded(adSceneId, price);
                            }

                            // override with a locally stored ecpm when enabled
                            if (ConfigUtils.isEnabled() && PushConfig.getFloat(StringDecryptor.decrypt(""), -1.0F) != -1.0F) {
                                float ecpm = PushConfig.getFloat(StringDecryptor.decrypt(""), -1.0F);
                                StringDecryptor.decrypt("");
                                String ceShiEcpm = StringDecryptor.decrypt("") + ecpm;

                                callbackBean.setEcpm(ecpm);
                                encryptBean.setSourceId(splashAdWorker.getAdInfo().getSourceId());
                                ToastUtils.showShort(StringDecryptor.decrypt("") + ecpm);

                                return;
                            }
                            callbackBean.setEcpm(price);
                            encryptBean.setSourceId(splashAdWorker.getAdInfo().getSourceId());
                            encryptBean.setEcpmSuccess(true);

                        }
                    }

                }

                @Override
                public void onAdShowed() {
                    if (AppRouter.getInstance().getUserInfo().isRedPacketEnabled()) {
                        RedPacketTip.getInstance().showTip(StringDecryptor.decrypt(""), R.mipmap.icon_huyi_video_tip_redpacket);
                    }

                }

                @Override
                public void onAdClosed() {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");

                    // When splashReady is false, including while a first config request is still
                    // pending, no banner follows and the report goes out directly.
                    adClosed = true;
                    if (adCallbackRouter != null) {
                        adCallbackRouter.trackClose(adSceneId);
                    }

                    if (splashReady) {
                        showSplash();
                    } else {
                        reportEcpm();
                    }

                }

                @Override
                public void onAdShowFailed() {
                    //广告展示失败
                    HandlerUtils.postDelayed(() -> closeActivityOnShowFail(), 1500);
                    callbackBean.setCode(3);
                    callbackBean.setError_message(StringDecryptor.decrypt(""));
                    AdCoreStats.record(StringDecryptor.decrypt(""), new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));

                }

                @Override
                public void onAdClicked() {
                    if (adCallbackRouter != null) {
                        adCallbackRouter.trackClick(adSceneId);
                    }

                    String prdId = AppRouter.getInstance().getProduct().getPrdId();
                    // An empty product id skips the click report; only the two listed product ids
                    // trigger event 1015.
                    if (prdId.isEmpty()) {
                        return;
                    }
                    if (prdId.equals(EcpmStrings.keySecond)
                    ) {
                        AdCoreStats.report(1015, String.valueOf(1));
                    } else if (prdId.equals(EcpmStrings.keyFirst)) {
                        AdCoreStats.report(1015, String.valueOf(1));
                    }

                }

                @Override
                public void onVideoFinish() {
                    //用于上报激励完整播放视频事件
                    int count = PushConfig.getInt(countKey, 0) + 1;
                    AdCoreStats.report(maxCount, count + "");
                    PushConfig.putInt(countKey, count);

                    if (AppRouter.getInstance().getUserInfo().isRedPacketEnabled()) {
                        RedPacketTip.getInstance().hideTip();
                    }

                    if (adCallbackRouter != null) {
                        adCallbackRouter.trackVideoFinish(adSceneId);
                    }


                }
            });
        }

        splashAdWorker.load();


    }

    /**
     * Asks for the config only until a request succeeds in this process. A true response disables
     * the banner; a failure leaves splashReady false, so this instance shows no banner and a later
     * launch asks again.
     */
    private void checkConfigAndLoad() {
        if (!configLoaded) {
            EcpmModel ecpmModel = new EcpmModel(getApplicationContext());
            ecpmModel.requestAdConfig(new IResponse() {

                @Override
                public void onSuccess(Object obj) {
                    configLoaded = true;
                    splashReady = !(Boolean) obj;

                    if (splashReady) {
                        loadBannerAd();
                    }

                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {

                }
            });
        } else if (splashReady) {
            loadBannerAd();
        }
    }

    /**
     * Left empty, so the back key does nothing; the activity ends only through finish calls in the
     * ad callbacks and reportEcpm.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huyi_activity_ecpm_ad);

        adSceneId = getIntent().getStringExtra(StringDecryptor.decrypt(""));

        // The scene id also serves as the ad id inside the signed payload.
        encryptBean.setAdId(adSceneId);

        adCallbackRouter = AppRouter.getInstance().getUserInfo().getAdRouter();

        initView();
        // The first ad starts loading before the config request, so the banner decision can arrive
        // while that ad is already showing.
        loadSplashAd();
        checkConfigAndLoad();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer and the fallback so neither reports after destruction, then releases
        // both workers.
        countDownTimer.cancel();
        HandlerUtils.removeCallbacks(finishRunnable);

        if (splashAdWorker != null) {
            splashAdWorker.destroy();
        }
        if(bannerAdWorker != null) {
            bannerAdWorker.destroy();
        }
    }
}
