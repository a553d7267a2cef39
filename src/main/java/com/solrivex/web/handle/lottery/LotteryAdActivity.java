/*
 * Loads and shows a rewarded ad for the scene id passed in through the intent, then reports a
 * signed result and closes. onCreate reads the extras, builds the views and starts loading the
 * primary AdWorker. When that ad closes, the activity either submits at once or, if sAdShownFlag
 * is set, goes to showContent, which shows a fallback ad with a short countdown. submitAndFinish
 * asks the server for a timestamp, encrypts encryptBean into callbackBean and records it through
 * AdCoreStats. The boolean fields are shared by the ad listeners, the timers and the AppBus
 * lifecycle observer, and they hold the show, pause and resume state between them.
 */
package com.solrivex.web.handle.lottery;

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
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.core.bus.AppBus;
import com.blizzard.tool.network.response.IResponse;
import com.blizzard.tool.router.Router;
import com.blizzard.tool.utils.HandlerUtils;
import com.blizzard.tool.utils.EncryptUtils;
import com.blizzard.tool.web.R;
import com.book.step.StringDecryptor;
import com.google.gson.GsonBuilder;
import com.solrivex.web.handle.ecpm.model.EcpmCallbackBean;
import com.solrivex.web.handle.ecpm.model.EcpmModel;
import com.solrivex.web.handle.ecpm.model.EncryptBean;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.AdCoreStats;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;

import unnamed.WithdrawNotifier;

/**
 * 抽奖激励视频广告
 */
public class LotteryAdActivity extends AppCompatActivity {

    /**
     * Scene id from the intent, used for the primary SceneAdRequest and copied into encryptBean.
     */
    private String adId;

    //提现
    private boolean withdrawMode;

    //广告容器
    private ViewGroup adContainer;

    /**
     * Primary ad worker, created once in loadAd and then reused by later loads.
     */
    private AdWorker adWorker;

    //兜底广告
    private AdWorker fallbackAdWorker;

    //兜底广告加载失败
    private boolean fallbackFailed;

    //标题
    private TextView titleView;

    private LottieAnimationView splashLoadingView;
    private ImageView imageView;

    private LottieAnimationView lotteryLoadingView;

    //倒计时
    private TextView countdownView;
    /**
     * Decremented once per tick, not once per second: the timer below ticks every 1500 ms over
     * 5000 ms, so the shown number steps down a few times before it reaches 0 and the view
     * switches to the final image and title.
     */
    private int countdownSeconds = 3;

    /**
     * Static, so its value is shared by every instance of this activity; onAdClosed picks between
     * showContent and submitAndFinish by it.
     */
    private static boolean sAdShownFlag;

    //上报数据
    private EcpmCallbackBean callbackBean = new EcpmCallbackBean();
    /**
     * Carries adId, sourceId and timestamp; it is serialized to JSON and encrypted into
     * callbackBean's signE.
     */
    private EncryptBean encryptBean = new EncryptBean();

    private int retryLimit = 5;

    private String defaultText = StringDecryptor.decrypt("");


    /**
     * Set when the primary ad closes; the fallback listener shows its ad right after loading only
     * once this is true.
     */
    private boolean splashFailed;
    /**
     * Set only by the fallback listener's onAdLoaded, so fallbackAdWorker is non-null whenever
     * this is true.
     */
    private boolean adReady;
    private boolean inBackground = false;
    /**
     * True when the primary ad loaded while inBackground was set; lifecycle event 11 then shows
     * it.
     */
    private boolean pendingAdShow;
    private boolean adShowing;
    /**
     * Marks that autoCloseTask was paused by event 12 while an ad was showing, so event 11
     * restarts it.
     */
    private boolean pendingResume;

    /**
     * Set right after load() is called; onAdLoaded uses it to hold the show until 1500 ms after
     * the load began.
     */
    private long loadStartTime;
    /**
     * signE of the previous recorded submission, used to tag an identical repeat with code 4.
     */
    private String signature;


    /**
     * Repeats every 5000 ms while adShowing is true, showing a toast each time; the first run
     * after adShowing goes false removes itself and the loop ends.
     */
    private final Runnable autoCloseTask = new Runnable() {
        @Override
        public void run() {
            if (adShowing) {
                Toast.makeText(LotteryAdActivity.this, StringDecryptor.decrypt(""), Toast.LENGTH_SHORT).show();
                HandlerUtils.postDelayed(this, 5000);
            } else {
                HandlerUtils.removeCallbacks(this);
            }
        }
    };

    private CountDownTimer countDownTimer = new CountDownTimer(5000, 1500) {
        @Override
        public void onFinish() {
            // Skips the submit if the activity is already finishing or destroyed; onDestroy also
            // cancels the timer.
            if (!isDestroyed() && !isFinishing() && countdownView != null) {
                submitAndFinish();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (countdownView != null && !isDestroyed() && !isFinishing()) {
                if (countdownSeconds > 0) {
                    countdownView.setText(String.format(StringDecryptor.decrypt(""), countdownSeconds));
                } else {
                    imageView.setImageResource(R.drawable.huyi_ecpm_splash_loading_2);
                    countdownView.setVisibility(View.GONE);
                    titleView.setText(StringDecryptor.decrypt(""));
                }
                countdownSeconds--;
            }
        }
    };

    /**
     * Kept as a field so that onDestroy removes the very observer instance that was registered.
     */
    private final AppBus.Observer<Integer> busObserver = this::onLifecycleEvent;

    /**
     * Posted with a 15 s delay by showContent when the fallback ad is not ready; loading or
     * failing the fallback removes it before it runs.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            LotteryAdActivity.this.submitAndFinish();
        }
    };

    /**
     * The extra keys must match the ones onCreate reads, or adId comes back null and withdrawMode
     * false.
     */
    public static void start(Context context, String adId, boolean withdrawMode) {
        Intent intent = new Intent(context, LotteryAdActivity.class);
        intent.putExtra(StringDecryptor.decrypt(""), adId);
        intent.putExtra(StringDecryptor.decrypt(""), withdrawMode);
        context.startActivity(intent);
    }

    private static final String unusedKey = StringDecryptor.decrypt("");

    /**
     * Back presses do nothing, so the activity only closes through its own finish calls.
     */
    @Override
    public void onBackPressed() {
        //全盘禁止返回按钮
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huyi_activity_lottery_ad);

        adId = getIntent().getStringExtra(StringDecryptor.decrypt(""));
        withdrawMode = getIntent().getBooleanExtra(StringDecryptor.decrypt(""), false);

        // adId is set before loading so that every later report carries it.
        encryptBean.setAdId(adId);
        // initView must run before loadAd, because loadAd hands adContainer to the worker as its
        // banner container.
        initView();
        loadAd();
        reserved();
        registerEventBus();
    }

    private void initView() {
        adContainer = findViewById(R.id.fl_ad_container);

        titleView = findViewById(R.id.tv_title);
        countdownView = findViewById(R.id.tv_countdown);

        splashLoadingView = findViewById(R.id.splash_loading_lottie_view);
        imageView = findViewById(R.id.imageview);

        lotteryLoadingView = findViewById(R.id.lottery_loading_lottie_view);
        // The loading animation loops without end; it stops only when the activity goes away.
        lotteryLoadingView.setAnimation(StringDecryptor.decrypt(""));
        lotteryLoadingView.setRepeatCount(LottieDrawable.INFINITE);
        lotteryLoadingView.setRepeatMode(LottieDrawable.RESTART);
        lotteryLoadingView.playAnimation();

        // withdrawMode shows the withdraw decoration in place of the loading text.
        findViewById(R.id.tv_lottery_loading).setVisibility(withdrawMode ? View.GONE : View.VISIBLE);
        findViewById(R.id.iv_lottery_withdraw_decor).setVisibility(withdrawMode ? View.VISIBLE : View.GONE);
    }


    /**
     * 接口交互
     */
    private void submitAndFinish() {
        // Stopping the toast loop and clearing adShowing first means no further toasts appear
        // after the submit.
        HandlerUtils.removeCallbacks(autoCloseTask);
        adShowing = false;

        if (adWorker != null && adWorker.getAdInfo() != null) {
            encryptBean.setSourceId(adWorker.getAdInfo().getSourceId());
        }

        // The request is asynchronous and finish() below runs without waiting, so these callbacks
        // fire after the activity has closed; they touch only the beans and signature.
        new EcpmModel(Utils.getApp()).requestTimestamp(new IResponse() {
            @Override
            public void onSuccess(Object o) {
                applySignature((Long) o);
            }

            private void applySignature(Long o) {
                try {
                    encryptBean.setTimestamp(o);
                    String key = Router.getInstance().getProvider().getKey();
                    String iv = Router.getInstance().getProvider().getIv();
                    // If the provider has no key or iv, nothing is encrypted or recorded for this
                    // submission.
                    if (TextUtils.isEmpty(key) || TextUtils.isEmpty(iv)) {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        return;
                    }
                    // HTML escaping is disabled so characters such as < > = stay literal in the
                    // JSON that is encrypted; on success the code is 0.
                    callbackBean.setSignE(EncryptUtils.getInstance().encrypt(new GsonBuilder().disableHtmlEscaping().create().toJson(encryptBean), StringDecryptor.decrypt(""), key, iv));
                    callbackBean.setCode(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 与上次签名相同时标记为重复
                if (callbackBean.getSignE() != null && callbackBean.getSignE().equals(signature)) {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    callbackBean.setCode(4);
                }
                AdCoreStats.record(StringDecryptor.decrypt(""), new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
                // Updated only after the record, so the check above always compares against the
                // previous submission; on the first submit signature is null and no match is
                // possible.
                signature = callbackBean.getSignE();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // If the timestamp request fails, code 1 is recorded and signE and signature are
                // left unchanged.
                callbackBean.setCode(1);
                callbackBean.setError_message(StringDecryptor.decrypt(""));
                AdCoreStats.record(StringDecryptor.decrypt(""), new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
            }
        });

        finish();
    }

    private void loadAd() {
        if (adWorker == null) {
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer(adContainer);
            adWorker = new AdWorker(this, new SceneAdRequest(adId), adWorkerParams, new SimpleAdListener() {
                // Runs after the load delay; while inBackground is set it only marks
                // pendingAdShow, and lifecycle event 11 shows the ad later.
                private void showAdAfterLoad() {
                    if (adWorker == null) {
                        return;
                    }

                    if (inBackground) {
                        pendingAdShow = true;
                    } else {
                        adWorker.show(LotteryAdActivity.this);
                    }

                    if (adWorker.getAdInfo() != null) {
                        double ecpm = adWorker.getAdInfo().getEcpm();
                        StringDecryptor.decrypt("");
                        final String ecpmText = StringDecryptor.decrypt("") + ecpm;
                        // Copying sourceId here means a submit made before close still carries it.
                        encryptBean.setSourceId(adWorker.getAdInfo().getSourceId());
                    }
                }


                @Override
                public void onVideoFinish() {
                    // Clearing adShowing ends the toast loop; in withdraw mode WithdrawNotifier is
                    // told that the video finished.
                    adShowing = false;
                    if (withdrawMode) {
                        WithdrawNotifier.getInstance().notifyVideoFinished();
                    }
                }

                private void finishActivity() {
                    LotteryAdActivity.this.finish();
                }

                @Override
                public void onAdFailed(String errorMessage) {
                    // The failure is recorded at once with code 2, and the activity closes 1500 ms
                    // later.
                    HandlerUtils.postDelayed(() -> finishActivity(), 1500);
                    callbackBean.setCode(2);
                    callbackBean.setError_message(errorMessage);
                    AdCoreStats.record(StringDecryptor.decrypt(""), new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
                }

                private void finishAfterFailure() {
                    LotteryAdActivity.this.finish();
                }

                @Override
                public void onAdClicked() {


                }

                @Override
                public void onAdClosed() {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    // splashFailed is set so that a fallback load still in progress will show
                    // itself as soon as it finishes.
                    adShowing = false;
                    splashFailed = true;
                    if (sAdShownFlag) {
                        showContent();
                    } else {
                        submitAndFinish();
                    }
                }

                @Override
                public void onAdLoaded() {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    // Example: if the ad loads 400 ms after loadStartTime, the delay is 1500 − 400
                    // = 1100 ms; if it loads after 2000 ms, the value comes out negative, at −500.
                    long mill = System.currentTimeMillis() - loadStartTime > 0 ? 1500 - (System.currentTimeMillis() - loadStartTime) : 0;
                    HandlerUtils.postDelayed(() -> showAdAfterLoad(), mill);
                }

                @Override
                public void onAdShowed() {
                    adShowing = true;
                    pendingAdShow = false;
                    // Starts the toast loop, which runs until adShowing is cleared.
                    HandlerUtils.post(autoCloseTask);

                }

                @Override
                public void onAdShowFailed() {
                    adShowing = false;
                    pendingAdShow = false;
                    // Code 3 is recorded now, and the activity closes 1500 ms later.
                    HandlerUtils.postDelayed(() -> finishAfterFailure(), 1500);
                    callbackBean.setCode(3);
                    callbackBean.setError_message(StringDecryptor.decrypt(""));
                    AdCoreStats.record(StringDecryptor.decrypt(""), new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
                }
            });
        }
        adWorker.load();
        loadStartTime = System.currentTimeMillis();
    }


    /**
     * Destroys any earlier fallback worker first, so only one fallback worker exists at a time; it
     * loads a fixed scene instead of adId.
     */
    private void loadFallbackAd() {
        if (fallbackAdWorker != null) {
            fallbackAdWorker.destroy();
        }
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(adContainer);
        fallbackAdWorker = new AdWorker(this, new SceneAdRequest(StringDecryptor.decrypt("")), adWorkerParams);
        fallbackAdWorker.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                adReady = true;
                HandlerUtils.removeCallbacks(timeoutTask);

                // If the primary ad has not closed yet, the loaded ad waits for showContent, which
                // sees adReady and shows it.
                if (splashFailed && fallbackAdWorker != null) {
                    splashLoadingView.cancelAnimation();
                    findViewById(R.id.group_splash_loading).setVisibility(View.GONE);
                    findViewById(R.id.background).setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("")));
                    findViewById(R.id.group).setVisibility(View.VISIBLE);
                    fallbackAdWorker.show(LotteryAdActivity.this);
                    countDownTimer.start();
                }
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                super.onAdShowFailed(errorInfo);
                // A fallback show failure or close (below) both end the activity with a submit.
                submitAndFinish();

            }

            @Override
            public void onAdClosed() {
                submitAndFinish();
            }

            @Override
            public void onAdFailed(String errorMessage) {
                // If the primary ad already closed, the pending timeout is cancelled and the
                // result is submitted now; otherwise showContent sees fallbackFailed and starts a
                // new fallback load.
                fallbackFailed = true;
                if (splashFailed) {
                    HandlerUtils.removeCallbacks(timeoutTask);
                    submitAndFinish();

                }
            }
        });
        fallbackAdWorker.load();

    }


    private void reserved() {

    }


    private void registerEventBus() {
        // The observer is registered with a null owner, so the explicit removal in onDestroy is
        // what unregisters it.
        AppBus.observe(null, busObserver);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppBus.removeObserver(busObserver);
        HandlerUtils.removeCallbacks(autoCloseTask);
        HandlerUtils.removeCallbacks(timeoutTask);
        countDownTimer.cancel();
        if (adWorker != null) {
            adWorker.destroy();
        }
        if (fallbackAdWorker != null) {
            fallbackAdWorker.destroy();
        }
    }


    private void onLifecycleEvent(Integer it) {
        // Event 11 clears inBackground, resumes a paused toast loop and shows an ad that loaded
        // while hidden; event 12 sets inBackground and pauses the loop if an ad is showing.
        if (it.equals(11)) {
            inBackground = false;
            if (pendingResume) {
                pendingResume = false;
                HandlerUtils.post(autoCloseTask);
            }
            if (pendingAdShow && adWorker != null) {
                adWorker.show(this);
            }
        } else if (it.equals(12)) {
            inBackground = true;
            if (adShowing) {
                pendingResume = true;
                HandlerUtils.removeCallbacks(autoCloseTask);
            }
        }

    }

    private void showContent() {
        // When the fallback is ready it is shown at once with the countdown; otherwise a loading
        // animation plays and the 15 s timeout submits if the fallback never arrives.
        if (adReady) {
            findViewById(R.id.background).setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("")));
            findViewById(R.id.group).setVisibility(View.VISIBLE);
            fallbackAdWorker.show(this);
            countDownTimer.start();
        } else {
            if (fallbackFailed) {
                loadFallbackAd();
            }
            findViewById(R.id.group_splash_loading).setVisibility(View.VISIBLE);
            splashLoadingView.setAnimation(StringDecryptor.decrypt(""));
            splashLoadingView.setRepeatCount(LottieDrawable.INFINITE);
            splashLoadingView.setRepeatMode(LottieDrawable.RESTART);
            splashLoadingView.playAnimation();
            HandlerUtils.postDelayed(timeoutTask, 15000);
        }
    }
}
