/*
 * Shows a sign-in reward dialog: JSON from the launch intent becomes a SignInDialogBean, which
 * drives the title, the content text and a seven-day strip, while three ad workers load for a
 * banner, a reward-doubling ad and an interstitial shown on close. initView runs the whole setup
 * in a fixed order. Presenter callbacks arrive through onSignInfoLoaded and onSignDataLoaded, and
 * both move their work to the UI thread. A one-second countdown keeps the close button hidden
 * until it runs out; closing then either finishes at once or shows the interstitial, and closing
 * the interstitial finishes the activity.
 */
package com.renrilin.stepaward.module.dialog.signAward;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.stepaward.R;
import com.renrilin.stepaward.base.activity.BaseSimpleActivity;
import com.renrilin.stepaward.module.sign.SignInDialogBean;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.book.step.StringDecryptor;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.utils.common.RewardUnitUtils;
import com.xm.ark.base.beans.sign.SignInShowAdBean;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.statistics.StatisticsManager;
import com.xm.ark.support.views.ticker.TickerView;

import java.util.HashMap;
import java.util.Locale;

/**
 * 描述: 签到奖励弹窗Activity
 **/
@Route(path = "/main/Dialog/SignAwardDialog")
public class SignAwardDialogActivity extends BaseSimpleActivity<SignAwardPresenter>
        implements ISignAwardView {

    /**
     * Filled from the launch intent by the generated injector before initView parses it.
     */
    @Autowired
    String signInDataJson;

    RelativeLayout dialogLayout;

    FrameLayout bannerContainer;

    LinearLayout dayItemsLayout;

    TickerView titleTicker;

    TextView titleLeftText;

    TextView titleRightText;

    TextView contentText;

    TextView doubleButtonText;

    RelativeLayout doubleButtonLayout;

    ImageView closeButton;

    TextView countDownText;

    ImageView lightImage;

    /**
     * Show-ad config from the presenter; it stays null until onSignInfoLoaded runs, and
     * onCloseClick requests it again while it is still null.
     */
    private SignInShowAdBean signInShowAd;

    /**
     * Parsed form of signInDataJson; initView falls back to an empty bean when parsing throws, and
     * every render and report reads from it.
     */
    private SignInDialogBean dialogBean;

    /**
     * Set only by the interstitial's onAdLoaded; while it is false, a close click finishes the
     * activity without trying to show an ad.
     */
    private boolean adLoaded;

    /**
     * Each of the three workers is created at most once by its load method and is destroyed in
     * onDestroy.
     */
    private AdWorker bannerAdWorker;

    private AdWorker doubleAdWorker;

    private AdWorker closeAdWorker;

    private void bindClickListeners() {
        closeButton.setOnClickListener(v -> onCloseClick(v));
        doubleButtonLayout.setOnClickListener(v -> onDoubleClick(v));
    }

    /**
     * Sends one statistics event whose parameters are the scene plus the bean's reward (as a
     * string), coin source and source title; the banner click, the double click and the close
     * click all call it with their own scene.
     */
    private void reportAward(String scene, SignInDialogBean sigDialogBean) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringDecryptor.decrypt(""), scene);
        params.put(StringDecryptor.decrypt(""), String.valueOf(sigDialogBean.getReward()));
        params.put(StringDecryptor.decrypt(""), sigDialogBean.getCoinFrom());
        params.put(StringDecryptor.decrypt(""), sigDialogBean.getFromTitle());
        StatisticsManager.getInstance(getApplicationContext())
                .trackEvent(StringDecryptor.decrypt(""), params);
    }

    /**
     * The null check keeps repeated calls from creating a second interstitial worker.
     */
    private void loadInterstitialAd() {
        if (closeAdWorker != null) {
            return;
        }
        SceneAdRequest adRequest = new SceneAdRequest(StringDecryptor.decrypt(""));
        closeAdWorker = new AdWorker(this, adRequest, null, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                // 广告加载成功
                adLoaded = true;
            }

            // Finishing here is how the dialog ends after the close flow hands control to the
            // interstitial, since the dialog layout was hidden when the ad was shown.
            @Override
            public void onAdClosed() {
                // 广告已经关闭
                finish();
            }
        });
        closeAdWorker.load();
    }

    /**
     * The banner is shown into bannerContainer as soon as it loads, so no later call is needed to
     * display it.
     */
    private void loadBannerAd() {
        if (bannerAdWorker != null) {
            return;
        }
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(bannerContainer);
        SceneAdRequest adRequest = new SceneAdRequest(StringDecryptor.decrypt(""));
        bannerAdWorker = new AdWorker(this, adRequest, params, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                if (bannerAdWorker != null) {
                    bannerAdWorker.show(SignAwardDialogActivity.this);
                }
            }

            @Override
            public void onAdClicked() {
                reportAward(StringDecryptor.decrypt(""), dialogBean);
            }
        });
        bannerAdWorker.load();
    }

    /**
     * Skips the ad entirely when the bean does not offer doubling, which leaves the double button
     * in its layout state.
     */
    private void loadDoubleAd() {
        if (doubleAdWorker != null || !dialogBean.isShowDouble()) {
            return;
        }

        SceneAdRequest adRequest = new SceneAdRequest(StringDecryptor.decrypt(""));
        doubleAdWorker = new AdWorker(this, adRequest, null, new SimpleAdListener() {
            // Ad callbacks go through postDoubleLayoutVisible so the view change happens on the UI
            // thread whatever thread the callback uses.
            @Override
            public void onAdLoaded() {
                postDoubleLayoutVisible(true);
            }

            // Once the rewarded ad finishes, the button is hidden so it can't be used twice. The
            // presenter is then asked for the doubled award, and its answer returns through
            // onSignDataLoaded.
            @Override
            public void onRewardFinish() {
                postDoubleLayoutVisible(false);
                if (presenter != null) {
                    presenter.loadDoubleAwardInfo();
                }
            }
        });
        doubleAdWorker.load();
    }

    /**
     * Acts only when the flag is true; initView asks for the config with false, and onCloseClick
     * asks with true when the config is still missing. The flag value 1 hides the dialog and shows
     * the interstitial, which finishes the activity when closed; any other value finishes at once.
     */
    private void onSignAdResult(boolean isShow, SignInShowAdBean showAdBean) {
        if (!isShow) {
            return;
        }
        if (showAdBean.getIsShow() == 1) {
            closeAdWorker.show(this);
            dialogLayout.setVisibility(View.INVISIBLE);
        } else {
            finish();
        }
    }


    private void renderDialog() {
        int signDay = dialogBean.getSignDay();
        int reward = dialogBean.getReward();
        String redPacket = dialogBean.getRmb();
        // An empty or null reward unit falls back to the default unit from RewardUnitUtils.
        String unit = TextUtils.isEmpty(dialogBean.getRewardUnit()) ? RewardUnitUtils.getDefaultRewardUnit() : dialogBean.getRewardUnit();

        titleLeftText.setText(StringDecryptor.decrypt(""));
        titleTicker.setText(String.valueOf(reward));
        // On day 7 with a non-empty rmb, the ticker shows that amount instead of the reward count;
        // for example, reward 100 with rmb set shows the rmb text.
        if (signDay == 7 && !TextUtils.isEmpty(redPacket)) {
            titleTicker.setText(redPacket);
        }
        titleRightText.setText(unit);


        boolean containIncome = !TextUtils.isEmpty(dialogBean.getRmb());
        String contentTextStr;
        // Days 1 to 5 choose the format by whether rmb is present; day 6 and later always use the
        // day-only format.
        if (signDay < 6) {
            if (containIncome) {
                contentTextStr = String.format(Locale.CHINA, StringDecryptor.decrypt(""), signDay, dialogBean.getRmb());
            } else {
                contentTextStr = String.format(Locale.CHINA, StringDecryptor.decrypt(""), signDay);
            }
        } else {
            contentTextStr = String.format(Locale.CHINA, StringDecryptor.decrypt(""), signDay);
        }

        contentText.setText(Html.fromHtml(contentTextStr));

        // Clearing first keeps the strip at exactly seven items even if this method runs again.
        dayItemsLayout.removeAllViews();

        for (int i = 1; i <= 7; i++) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_sign_dialog_award_item, null);
            // The item is inflated without a parent, so it has no layout params until addView
            // gives it the LinearLayout defaults; the cast further down depends on this order.
            dayItemsLayout.addView(view);

            TextView textView = view.findViewById(R.id.tv_sign_day);
            ImageView iconView = view.findViewById(R.id.iv_sign_icon);
            ImageView giftView = view.findViewById(R.id.iv_sign_gift);
            FrameLayout bgView = view.findViewById(R.id.rl_sing_layout_bg);

            // All three parts start hidden, and each branch below shows only what its case needs.
            textView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
            giftView.setVisibility(View.GONE);
            textView.setText(String.format(Locale.CHINA, StringDecryptor.decrypt(""), i));

            // Days 1 to 6 get a check mark and the signed background up to signDay and a coin
            // otherwise; for example, signDay 4 marks items 1 to 4 and leaves 5 and 6 as coins.
            if (i <= 6) {
                textView.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.VISIBLE);

                if (i <= signDay) {
                    iconView.setBackgroundResource(R.mipmap.icon_sign_award_dialog_item_hook);
                    bgView.setBackgroundResource(R.drawable.bg_sign_award_dialog_sign);
                } else {
                    iconView.setBackgroundResource(R.mipmap.icon_sign_award_dialog_coin);
                    bgView.setBackgroundResource(R.drawable.bg_sign_award_dialog_no_sign);
                }
            } else {
                giftView.setVisibility(View.VISIBLE);
                // The seventh item shows the opened red packet or gift and starts the light
                // animation when signDay is a multiple of 7, which also includes 0; otherwise it
                // shows the closed version with its day label.
                if (signDay % 7 == 0) {
                    if (containIncome) {
                        giftView.setBackgroundResource(R.mipmap.icon_sign_award_dialog_open_redpack);
                    } else {
                        textView.setVisibility(View.VISIBLE);
                        giftView.setBackgroundResource(R.mipmap.icon_sign_award_dialog_open_gift);
                    }
                    startLightAnimation();
                } else {
                    textView.setVisibility(View.VISIBLE);
                    if (containIncome) {
                        giftView.setBackgroundResource(R.mipmap.icon_sign_award_dialog_redpack);
                    } else {
                        giftView.setBackgroundResource(R.mipmap.icon_sign_award_dialog_gift);
                    }
                }
            }

            LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) view.getLayoutParams());
            // Only items after the first get the 8dp left gap, so the strip has no leading gap.
            if (i != 1) {
                layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.base_dp_8), 0, 0, 0);
            }
            layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.base_dp_32);
            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.base_dp_37);
            layoutParams.weight = 1;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Hiding uses GONE, so the layout gives up its space; the pulse animation starts only when the
     * button is shown.
     */
    private void setDoubleLayoutVisible(boolean visible) {
        doubleButtonLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            startButtonTipAnimation();
        }
    }

    /**
     * One tick per second; each tick schedules the next through updateCountDown, so there is no
     * separate timer to cancel.
     */
    private void startCountDown() {
        countDownText.postDelayed(this::updateCountDown, 1000);
    }

    private void startLightAnimation() {
        lightImage.setVisibility(View.VISIBLE);

        // The linear interpolator keeps the rotation at a constant speed; the null check skips the
        // animation if loading returns nothing.
        Animation lightAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_sign_light_rotate);
        if (lightAnimation != null) {
            lightAnimation.setInterpolator(new LinearInterpolator());
            lightImage.startAnimation(lightAnimation);
        }
    }

    private void startButtonTipAnimation() {
        Animation buttonTipAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_sign_btn_tip_scale);
        if (buttonTipAnimation != null) {
            buttonTipAnimation.setInterpolator(new LinearInterpolator());
            doubleButtonText.startAnimation(buttonTipAnimation);
        }
    }

    /**
     * Doubles the base reward for display only; for example, reward 50 shows 100. On day 7 this
     * replaces the rmb text set by renderDialog.
     */
    private void showDoubleReward() {
        int doubleReward = dialogBean.getReward() * 2;
        titleTicker.setText(String.valueOf(doubleReward));
    }

    /**
     * Shows the rewarded ad only if its worker exists, but it reports the click and tracks the
     * action either way.
     */
    @SensorsDataInstrumented
    private void onDoubleClick(View view) {
        if (doubleAdWorker != null) {
            doubleAdWorker.show(this);
        }
        reportAward(StringDecryptor.decrypt(""), dialogBean);
        StatisticsManager.getInstance(this)
                .trackAction(dialogBean.getFromTitle(), StringDecryptor.decrypt(""), "");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The count is the number the view shows now: with text 3, the ticks show 2, 1 and 0, and the
     * next tick hides the countdown and shows the close button. A parse failure is caught, and
     * because no tick is scheduled after it, the countdown stops there.
     */
    private void updateCountDown() {
        try {
            Integer countDownTime = Integer.valueOf(countDownText.getText().toString());
            if (countDownTime < 1) {
                countDownText.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
            } else {
                countDownText.setText(String.valueOf(countDownTime - 1));
                startCountDown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        reportAward(StringDecryptor.decrypt(""), dialogBean);
        // Without a loaded interstitial there is nothing to show, so the dialog just closes.
        if (!adLoaded) {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // With no config yet, the request is made with the flag set to true, and onSignAdResult
        // later shows the ad or finishes. Each return path records the click with the Sensors
        // tracker first.
        if (signInShowAd == null) {
            presenter.loadShowAdConfig(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (signInShowAd.getIsShow() == 1) {
            closeAdWorker.show(this);
            dialogLayout.setVisibility(View.INVISIBLE);
        } else {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Used by the ad callbacks, which may not run on the main thread.
     */
    private void postDoubleLayoutVisible(boolean visible) {
        runOnUiThread(() -> setDoubleLayoutVisible(visible));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign_award_page;
    }

    /**
     * The order matters: views must be found before listeners are bound and before anything
     * renders. The bean must be parsed before loadDoubleAd reads isShowDouble and before
     * renderDialog runs.
     */
    @Override
    protected void initView() {
        dialogLayout = findViewById(R.id.rl_sign_award_dialog_layout);
        bannerContainer = findViewById(R.id.fl_sign_award_ad_layout);
        dayItemsLayout = findViewById(R.id.ll_sign_7day_layout);
        titleTicker = findViewById(R.id.tv_sign_award_dialog_title);
        titleLeftText = findViewById(R.id.tv_sign_award_dialog_title_left);
        titleRightText = findViewById(R.id.tv_sign_award_dialog_title_right);
        contentText = findViewById(R.id.tv_sign_award_dialog_content);
        doubleButtonLayout = findViewById(R.id.rl_sign_award_double_btn);
        closeButton = findViewById(R.id.iv_sign_award_dialog_close);
        countDownText = findViewById(R.id.tv_sign_award_dialog_count_down);
        lightImage = findViewById(R.id.iv_sign_award_dialog_7day_light);
        doubleButtonText = findViewById(R.id.tv_sign_award_double_btn);
        bindClickListeners();
        try {
            dialogBean = JSON.parseObject(signInDataJson, SignInDialogBean.class);
        } catch (Exception e) {
            dialogBean = new SignInDialogBean();
            e.printStackTrace();
        }
        loadBannerAd();
        loadDoubleAd();
        // The interstitial is loaded up front so it may be ready by the time the close button
        // appears.
        loadInterstitialAd();
        renderDialog();
        startCountDown();
        if (presenter != null) {
            // The false flag means the answer is only stored, through onSignInfoLoaded, and does
            // not close or show anything.
            presenter.loadShowAdConfig(false);
        }
    }

    @Override
    protected SignAwardPresenter newPresenter() {
        return new SignAwardPresenter(this, this);
    }

    @Override
    protected boolean isPendingTransition() {
        return true;
    }

    /**
     * The config is stored before the UI-thread hop, so a later close click can use it without
     * making a new request.
     */
    @Override
    public void onSignInfoLoaded(SignInShowAdBean signInShowAd, boolean isShow) {
        this.signInShowAd = signInShowAd;
        runOnUiThread(() -> onSignAdResult(isShow, signInShowAd));
    }

    @Override
    public void onSignDataLoaded() {
        runOnUiThread(this::showDoubleReward);
    }

    /**
     * The empty body ignores the back key, so the dialog can only end through the close button or
     * the ad flow.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Each worker is destroyed only if its load method created it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerAdWorker != null) {
            bannerAdWorker.destroy();
        }
        if (doubleAdWorker != null) {
            doubleAdWorker.destroy();
        }
        if (closeAdWorker != null) {
            closeAdWorker.destroy();
        }
    }
}
