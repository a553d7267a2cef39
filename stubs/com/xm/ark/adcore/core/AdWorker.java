// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: loads and shows a placeholder ad for one position, recording each request through MTrackRecorder.
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderNode;
import com.xm.ark.adcore.ad.loader.manager.AdLoadManager;
import com.xm.ark.adcore.ad.statistics.bean.LoaderState;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.SceneUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class AdWorker {
    public static final String TAG = "AdWorker";
    // The stand-in serves a placeholder ad that earns nothing: ecpm 0.0, source "placeholder".
    private static final double PLACEHOLDER_ECPM = 0.0;
    private static final String PLACEHOLDER_SOURCE_ID = "placeholder";
    private static final long LOAD_TIMEOUT_MS = 10_000L;
    private static final int ERROR_NO_NETWORK = 1;
    private static final int ERROR_SHOW = 3;
    private static final int REPORT_STATE_SUCCESS = 200;
    private static final int REPORT_STATE_ERROR = 500;

    private final Context context;
    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private final MTrackRecorder recorder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, LoaderState> loaderStates = new HashMap<>();
    private SimpleAdListener listener;
    private AdLoaderNode loaderNode;
    private AdLoader loadedAdLoader;
    private AdInfo adInfo;
    private boolean shown;
    private boolean destroyed;
    private long loadStartTime;
    private long loadEndTime;
    private View placeholder;

    public AdWorker(Context context, SceneAdRequest request) {
        this(context, request, null, null);
    }

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params) {
        this(context, request, params, null);
    }

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, SimpleAdListener listener) {
        this.context = context;
        this.request = request;
        this.params = params;
        this.listener = listener;
        this.recorder = new MTrackRecorder(request.getAdPosId());
    }

    public void setAdListener(SimpleAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> runLoad(true));
    }

    // Loads into the worker without telling the listener; a later load() serves the cached ad.
    public void loadPushCacheSafe() {
        handler.post(() -> runLoad(false));
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void show(Activity activity) {
        if (destroyed) {
            return;
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            showFailed("activity not available");
            return;
        }
        if (adInfo == null) {
            showFailed("no ad loaded");
            return;
        }
        shown = true;
        ViewGroup container = params != null ? params.getBannerContainer() : null;
        Log.i(TAG, "show " + request.getAdPosId() + (container != null ? " in container" : " full screen"));
        if (container != null) {
            removePlaceholder();
            placeholder = createPlaceholder(container.getContext());
            container.addView(placeholder);
            notifyListener(SimpleAdListener::onAdShowed);
        } else {
            notifyListener(SimpleAdListener::onAdShowed);
            notifyListener(SimpleAdListener::onVideoFinish);
            notifyListener(SimpleAdListener::onRewardFinish);
            notifyListener(SimpleAdListener::onAdClosed);
        }
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        removePlaceholder();
        Log.i(TAG, "destroy " + request.getAdPosId());
    }

    AdLoader getLoadedAdLoader() {
        return loadedAdLoader;
    }

    AdWorkerParams getParams() {
        return params;
    }

    AdLoaderNode getLoaderNode() {
        return loaderNode;
    }

    LoaderState getLoaderState(String sessionId) {
        return loaderStates.computeIfAbsent(sessionId, id -> new LoaderState());
    }

    private void runLoad(boolean notify) {
        if (destroyed) {
            return;
        }
        String scene = params != null ? params.getAdScene() : null;
        if (adInfo != null && !shown) {
            Log.i(TAG, "load " + request.getAdPosId() + ": ad already loaded");
            if (tracked()) {
                recorder.trackAdSkip(scene);
            }
            if (notify) {
                notifyListener(SimpleAdListener::onAdLoaded);
            }
            return;
        }
        adInfo = null;
        shown = false;
        loaderNode = null;
        loadedAdLoader = null;
        loadStartTime = SystemClock.uptimeMillis();
        Log.i(TAG, "load " + request.getAdPosId());
        PositionConfigBean config = new PositionConfigBean(
                Collections.singletonList(new PositionConfigBean.PositionConfigItem(1)));
        if (tracked()) {
            recorder.resetTrack();
            recorder.getTrackBean().setLoaderSessionId(null);
            recorder.bindPosition(config, scene);
            recorder.applyStrategy(config);
            AdLoadManager.LoadRequest loadRequest = new AdLoadManager.LoadRequest();
            loadRequest.adPosId = request.getAdPosId();
            recorder.applyAdScene(loadRequest);
            recorder.setStartTime(loadStartTime);
            recorder.beginTrack(scene);
            recorder.recordStage(this, "load", request.getAdPosId());
        }
        if (!isNetworkConnected()) {
            fail(null, new ErrorInfo(ERROR_NO_NETWORK, "no network connection"), notify);
            return;
        }

        String sessionId = SceneUtil.newSessionId();
        loaderNode = buildChain(config, sessionId);
        if (tracked()) {
            recorder.getTrackBean().setLoaderSessionId(sessionId);
        }
        // The placeholder always fills: the chain's first loader wins.
        AdLoader winner = loaderNode.getAdLoader();
        winner.setLoadSucceed(true);
        winner.setWinner(true);
        loadEndTime = SystemClock.uptimeMillis();
        loadedAdLoader = winner;
        StatisticsAdBean statistics = winner.getStatisticsAdBean();
        getLoaderState(sessionId).setStatisticsAdBean(statistics);
        adInfo = new AdInfo(statistics.getAdEcpm(), statistics.getBidSourceIdMax());
        if (tracked()) {
            recorder.onWorkerFinished(this);
            recorder.getTrackBean().setReportState(REPORT_STATE_SUCCESS);
            recorder.reportSuccess(this, winner);
        }
        Log.i(TAG, "loaded " + request.getAdPosId() + " ecpm " + adInfo.getEcpm());
        if (notify) {
            notifyListener(SimpleAdListener::onAdLoaded);
        }
    }

    private AdLoaderNode buildChain(PositionConfigBean config, String sessionId) {
        AdLoaderNode head = null;
        List<PositionConfigBean.PositionConfigItem> items = config.getAdConfig();
        for (int i = items.size() - 1; i >= 0; i--) {
            AdLoader loader = new AdLoader(items.get(i).getPriorityS(), sessionId,
                    new StatisticsAdBean(PLACEHOLDER_ECPM, PLACEHOLDER_SOURCE_ID));
            loader.setNextNode(head);
            head = loader;
        }
        return head;
    }

    private void fail(AdLoader loader, ErrorInfo errorInfo, boolean notify) {
        loadEndTime = SystemClock.uptimeMillis();
        Log.i(TAG, "load " + request.getAdPosId() + " failed: " + errorInfo.getMessage());
        if (tracked()) {
            recorder.onWorkerFinished(this);
            recorder.getTrackBean().setReportState(REPORT_STATE_ERROR);
            recorder.reportError(this, loader, errorInfo);
        }
        if (notify) {
            notifyListener(l -> l.onAdFailed(errorInfo.getMessage()));
        }
    }

    private void showFailed(String message) {
        Log.i(TAG, "show " + request.getAdPosId() + " failed: " + message);
        ErrorInfo errorInfo = new ErrorInfo(ERROR_SHOW, message);
        notifyListener(SimpleAdListener::onAdShowFailed);
        notifyListener(l -> l.onAdShowFailed(errorInfo));
    }

    // MTrackRecorder reads the SDK's parameters unchecked: it is only called once the SDK is initialised.
    private boolean tracked() {
        return SdkRuntime.getParams() != null;
    }

    private boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    private void notifyListener(Consumer<SimpleAdListener> call) {
        handler.post(() -> {
            if (!destroyed && listener != null) {
                call.accept(listener);
            }
        });
    }

    private View createPlaceholder(Context viewContext) {
        TextView view = new TextView(viewContext);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        int padding = PxUtils.dip2px(16);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The placeholder stands for the whole ad: tapping it is the user's click, the end of its video, then its close.
        view.setOnClickListener(v -> {
            removePlaceholder();
            notifyListener(SimpleAdListener::onAdClicked);
            notifyListener(SimpleAdListener::onVideoFinish);
            notifyListener(SimpleAdListener::onAdClosed);
        });
        return view;
    }

    private void removePlaceholder() {
        if (placeholder != null && placeholder.getParent() instanceof ViewGroup) {
            ((ViewGroup) placeholder.getParent()).removeView(placeholder);
        }
        placeholder = null;
    }

    static class AdWorkerCheck {
        private final AdWorker worker;

        AdWorkerCheck(AdWorker worker) {
            this.worker = worker;
        }

        boolean isTimeout() {
            return worker.loadEndTime - worker.loadStartTime > LOAD_TIMEOUT_MS;
        }
    }
}
