/*
 * Shows a seven-day sign-in page made of a row of day tiles, a day-count tip, a reminder switch
 * and four ad slots. SignPresenter is created through createBasePresenter. Each onResume asks it
 * for data with the extraValue extra, and it answers through the SignView callbacks
 * onSignDataLoaded, onRewardLoaded, onNoticeSwitchChanged and onTaskDone. Each callback moves its
 * view work onto the UI thread with runOnUiThread, and all but onTaskDone first return early once
 * isDestroy is set. initView binds every view field, draws an empty seven-day row and starts the
 * ad loads, and onDestroy releases the ad workers.
 */
package com.renrilin.stepaward.module.sign;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.stepaward.R;
import com.renrilin.stepaward.base.activity.BaseSimpleActivity;
import com.renrilin.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.renrilin.stepaward.business.net.bean.sign.SignResponseData;
import com.renrilin.stepaward.business.utils.RewardDialogUtils;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.book.step.StringDecryptor;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.o000o00O;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.base.common.ad.SceneAdRequest;

import unnamed.BasePresenter;
import unnamed.EventReporter;

@Route(path = "/main/SignPage")
public class SignActivity extends BaseSimpleActivity implements SignView, View.OnClickListener {
    /**
     * Decrypted once when the class loads and shared by all instances.
     */
    private static final String defaultText = StringDecryptor.decrypt("");
    @Override
    public void onNoticeSwitchChanged(final boolean noticeOpen) {
        if (isDestroy) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setNoticeIcon(noticeOpen);
            }
        });
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign;
    }
    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_title);
        sevenDayLayout = findViewById(R.id.ll_sign_7day_layout);
        noticeIcon = findViewById(R.id.iv_notice);
        signDayCountTip = findViewById(R.id.tv_sign_day_count_tip);
        hotActivityContainer = findViewById(R.id.fl_hot_acivity_layout);
        hotActivityRecommendView = findViewById(R.id.tv_hot_acivity_recommend);
        signTipView = findViewById(R.id.tv_sign_7day_tip);
        flowLayout1 = findViewById(R.id.fl_flow_acivity_layout1);
        flowLayout2 = findViewById(R.id.fl_flow_acivity_layout2);
        flowLayout3 = findViewById(R.id.fl_flow_acivity_layout3);
        bottomLayout = findViewById(R.id.ll_bottom_layout);
        View backView = findViewById(R.id.img_back);
        backView.setOnClickListener(this);
        noticeIcon.setOnClickListener(this);
        titleView.setText(StringDecryptor.decrypt(""));
        // Draws a placeholder row before server data arrives: with signCount 0 and receiveGift
        // true, days 1 to 6 show the unsigned coin style, and day 7 shows the plain gift icon with
        // no click handler.
        refreshSevenDayItems(0, true);
        loadHotActivityAd();
        loadFlowAd1();
        loadFlowAd2();
        loadFlowAd3();
    }
    private TextView titleView;
    private LinearLayout sevenDayLayout;
    private ImageView noticeIcon;
    /**
     * Mirrors the reminder state last drawn by setNoticeIcon, and onClick sends it to the
     * presenter as the current state to toggle from.
     */
    private boolean noticeEnabled;
    private TextView signDayCountTip;
    private TextView hotActivityRecommendView;
    private TextView signTipView;
    private FrameLayout hotActivityContainer;
    private FrameLayout flowLayout1;
    private FrameLayout flowLayout2;
    private FrameLayout flowLayout3;
    private LinearLayout bottomLayout;
    @Autowired
    String extraValue;
    private AdWorker hotAdWorker;
    private void loadHotActivityAd() {
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        // The banner container is set before the AdWorker is built, so the loaded ad has a place
        // to render.
        adWorkerParams.setBannerContainer(hotActivityContainer);
        // The worker is stored in the field before load() runs, because the listener reaches it
        // through hotAdWorker when the ad arrives.
        hotAdWorker = new AdWorker(this, new SceneAdRequest(StringDecryptor.decrypt("")), adWorkerParams, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                if (isDestroy) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hotAdWorker.show(mActivity);
                        // The heading above the hot slot stays hidden until an ad actually loads,
                        // so a failed load leaves no empty section.
                        hotActivityRecommendView.setVisibility(View.VISIBLE);
                        hotActivityContainer.setVisibility(View.VISIBLE);
                    }
                });
            }
            @Override
            public void onAdFailed(String errorMsg) {
                String tag = StringDecryptor.decrypt("");
                String msg = StringDecryptor.decrypt("");
                msg = msg + errorMsg;
            }
            @Override
            public void onAdShowed() {
                String tag = StringDecryptor.decrypt("");
                String msg = StringDecryptor.decrypt("");
            }
        });
        hotAdWorker.load();
    }
    private AdWorker flowAdWorker1;
    private void loadFlowAd1() {
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        // The three flow slots follow the same pattern, and each shows its own frame when its ad
        // loads.
        adWorkerParams.setBannerContainer(flowLayout1);
        flowAdWorker1 = new AdWorker(this, new SceneAdRequest(StringDecryptor.decrypt("")), adWorkerParams, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                if (isDestroy) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        flowAdWorker1.show(mActivity);
                        flowLayout1.setVisibility(View.VISIBLE);
                        // bottomLayout is shared by all three flow slots, so any one successful
                        // load reveals it, and it stays hidden only if none of them loads.
                        bottomLayout.setVisibility(View.VISIBLE);
                    }
                });
            }
            @Override public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                String tag = StringDecryptor.decrypt("");
                String msg = StringDecryptor.decrypt("");
                msg = msg + errorMsg;
            }
        });
        flowAdWorker1.load();
    }
    private AdWorker flowAdWorker2;
    private void loadFlowAd2() {
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(flowLayout2);
        flowAdWorker2 = new AdWorker(this, new SceneAdRequest(StringDecryptor.decrypt("")), adWorkerParams, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                if (isDestroy) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        flowAdWorker2.show(mActivity);
                        flowLayout2.setVisibility(View.VISIBLE);
                        bottomLayout.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        flowAdWorker2.load();
    }
    private AdWorker flowAdWorker3;
    private void loadFlowAd3() {
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(flowLayout3);
        flowAdWorker3 = new AdWorker(this, new SceneAdRequest(StringDecryptor.decrypt("")), adWorkerParams, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                if (isDestroy) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        flowAdWorker3.show(mActivity);
                        flowLayout3.setVisibility(View.VISIBLE);
                        bottomLayout.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        flowAdWorker3.load();
    }
    @Override
    protected BasePresenter createBasePresenter() {
        return createPresenter();
    }
    protected SignPresenter createPresenter() {
        return new SignPresenter(this, this);
    }
    @Override
    public void onSignDataLoaded(final SignResponseData signResponseData) {
        // A null response is ignored, so the page keeps whatever it last drew.
        if (signResponseData == null) {
            return;
        }
        if (isDestroy) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshSignPage(signResponseData);
            }
        });
    }
    private void refreshSignPage(SignResponseData signResponseData) {
        // The top tip text depends only on whether the coupon has been received, independent of
        // the day count.
        signTipView.setText(
                StringDecryptor.decrypt(
                        signResponseData.isReceiveCoupon() ? "" : ""));
        boolean receiveGift = signResponseData.isReceiveCoupon();
        int signCount = signResponseData.getSignCount();
        refreshSevenDayItems(signCount, receiveGift);
        showSignTip(signResponseData);
        // The server's reminder status overrides the local icon state on every data refresh.
        setNoticeIcon(signResponseData.isSignReminderStatus());
    }
    /**
     * Swaps the reminder icon and records the state in noticeEnabled, so the next tap toggles from
     * what is shown.
     */
    private void setNoticeIcon(final boolean noticeOpen) {
        noticeIcon.setBackgroundResource(
                noticeOpen ? R.mipmap.sign_notice_open_btn :
                        R.mipmap.sign_notice_close_btn);
        noticeEnabled = noticeOpen;
    }
    private void showSignTip(SignResponseData signResponseData) {
        String showInfo;
        int signCount = signResponseData.getSignCount();
        // On day 7 the tip shows one of two fixed messages picked by coupon status. Any other
        // count is formatted into a template, so a signCount of 3 puts 3 into its placeholder.
        if (signCount == 7) {
            if (signResponseData.isReceiveCoupon()) {
                showInfo = StringDecryptor.decrypt("");
            } else {
                showInfo = StringDecryptor.decrypt("");
            }
        } else {
            showInfo = String.format(StringDecryptor.decrypt(""), signCount);
        }
        // The text is parsed as HTML, so the decrypted messages can carry markup.
        signDayCountTip.setText(Html.fromHtml(showInfo));
    }
    private void refreshSevenDayItems(final int signCount, final boolean receiveGift) {
        // The child count is read now, but the rebuild is posted to the layout's message queue, so
        // it runs on the UI thread after the current pass. That makes this method callable from
        // initView and from refreshSignPage alike.
        final int count = sevenDayLayout.getChildCount();
        sevenDayLayout.post(new Runnable() {
            @Override
            public void run() {
                buildSevenDayItems(count, signCount, receiveGift);
            }
        });
    }
    private void buildSevenDayItems(int cacheCount, int signCount, boolean receiveGift) {
        // A child count is never negative, so the old tiles are cleared on every rebuild and
        // repeated refreshes do not append a second row.
        if (cacheCount >= 0) {
            sevenDayLayout.removeAllViews();
        }
        for (int i = 1; i <= 7; i++) {
            // The tile is inflated without a parent, and addView then gives it the LinearLayout's
            // default LinearLayout.LayoutParams, which is what makes the cast further down valid.
            View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_sign_item, null);
            sevenDayLayout.addView(contentView);
            TextView dayTitle = contentView.findViewById(R.id.tv_sign_day);
            TextView dayUnit = contentView.findViewById(R.id.tv_sign_unit);
            ImageView icon = contentView.findViewById(R.id.iv_sign_icon);
            ImageView awardIcon = contentView.findViewById(R.id.iv_sign_gift);
            RelativeLayout contentLayout = contentView.findViewById(R.id.rl_sing_layout_bg);
            // Every part starts hidden, and the branches below turn on what each day needs.
            dayTitle.setVisibility(View.GONE);
            dayUnit.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
            awardIcon.setVisibility(View.GONE);
            if (i <= 6) {
                dayTitle.setVisibility(View.VISIBLE);
                dayUnit.setVisibility(View.VISIBLE);
                icon.setVisibility(View.VISIBLE);
                dayTitle.setText(String.valueOf(i));
                // Days up to signCount get the finished style. For example, signCount 3 ticks days
                // 1 to 3 and leaves days 4 to 6 as coins.
                if (i <= signCount) {
                    dayTitle.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
                    dayUnit.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
                    icon.setBackgroundResource(R.mipmap.sign_finish_sign_tick);
                    contentLayout.setBackgroundResource(R.drawable.bg_sign_finish_sign_item_bg);
                } else {
                    dayTitle.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
                    dayUnit.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
                    icon.setBackgroundResource(R.mipmap.sign_sign_coin);
                    contentLayout.setBackgroundResource(R.drawable.bg_sign_without_sign_item_bg);
                }
            } else if (i == 7) {
                // The seventh day shows the gift or the red packet instead of a coin
                dayTitle.setVisibility(View.VISIBLE);
                dayUnit.setVisibility(View.VISIBLE);
                icon.setVisibility(View.VISIBLE);
                dayTitle.setText(String.valueOf(i));
                // Day 7 counts as signed only when signCount reaches 7. The coupon flag then picks
                // a gift icon, which has no click handler, or a red packet, which can be tapped.
                if (signCount < 7) {
                    dayTitle.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
                    dayUnit.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
                    contentLayout.setBackgroundResource(R.drawable.bg_sign_without_sign_item_bg);
                    if (receiveGift) {
                        icon.setBackgroundResource(R.mipmap.sign_sign_gift);
                    } else {
                        icon.setBackgroundResource(R.mipmap.sign_gift_7day_redpack_no_open);
                        bindGiftClick(icon);
                    }
                } else {
                    dayTitle.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
                    dayUnit.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
                    contentLayout.setBackgroundResource(R.drawable.bg_sign_finish_sign_item_bg);
                    if (receiveGift) {
                        icon.setBackgroundResource(R.mipmap.sign_gift_7day_gift);
                    } else {
                        icon.setBackgroundResource(R.mipmap.sign_gift_7day_redpack);
                        bindGiftClick(icon);
                    }
                }
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            // Each tile after the first gets a 5dp left gap. With equal weight 1 on all seven
            // tiles, any leftover width is shared evenly beyond the 43dp base.
            if (i != 1) {
                params.setMargins(PxUtils.dip2px(5), 0, 0, 0);
            }
            params.width = PxUtils.dip2px(43);
            params.height = PxUtils.dip2px(62);
            params.weight = 1;
            contentView.setLayoutParams(params);
        }
    }
    private void bindGiftClick(ImageView icon) {
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the decrypted route and passes the int 3 under a decrypted key.
                ARouter.getInstance()
                        .build(StringDecryptor.decrypt(""))
                        .withInt(StringDecryptor.decrypt(""), 3)
                                .navigation();
                
                // Reports the tap to the analytics SDK, as onClick does at its end.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    @Override
    public void onRewardLoaded(final SignDialogRewardResData reward) {
        if (isDestroy) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showRewardDialog(reward);
            }
        });
    }
    private void showRewardDialog(SignDialogRewardResData reward) {
        // The pending flag in RewardDialogUtils is cleared before the dialog is built, so the
        // shared reward state no longer counts this reward as waiting.
        RewardDialogUtils.pendingReward = false;
        o000o00O.oOOoo(
                getApplicationContext(),
                RewardDialogFactory.create(
                        reward, getString(R.string.app_name)));
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.img_back) {
            finish();
        } else if (viewId == R.id.iv_notice) {
            ((SignPresenter) presenter).toggleNotice(noticeEnabled);
            EventReporter.report(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }
        
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    @Override protected boolean isNeedTranslateBar() {
        return false;
    }
    @Override public void onDestroy() {
        // Each ad worker is destroyed and its field set to null, so a second pass through
        // onDestroy skips it.
        super.onDestroy();
        if (hotAdWorker != null) {
            hotAdWorker.destroy();
            hotAdWorker = null;
        }
        if (flowAdWorker1 != null) {
            flowAdWorker1.destroy();
            flowAdWorker1 = null;
        }
        if (flowAdWorker2 != null) {
            flowAdWorker2.destroy();
            flowAdWorker2 = null;
        }
        if (flowAdWorker3 != null) {
            flowAdWorker3.destroy();
            flowAdWorker3 = null;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        ((SignPresenter) presenter).loadSignData(extraValue);
    }
    @Override
    public void onTaskDone() {
        // Unlike the other callbacks, this one has no isDestroy check and always forwards the
        // completion to RewardDialogUtils on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RewardDialogUtils.notifyTaskDone();
            }
        });
    }
}
