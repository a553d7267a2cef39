/*
 * Collects tracking data for one ad position into a single TrackStatisticsBean and hands that bean
 * to MTrackReporter at three points: begin, loaded and submit. beginTrack stamps the begin time
 * and opens a session id. onWorkerFinished fills in timing, bidding and the winner index, then
 * reports loaded. reportSuccess and reportError fill in the result fields and pass through
 * reportResult, which computes the best loader index and submits. The two AtomicBoolean flags,
 * sessionStarted and requestInFlight, are shared by these paths. They decide whether recordStage
 * re-runs the loaded path through checkAndRestart, and submitting clears both.
 */
package com.xm.ark.adcore.core;

import android.os.SystemClock;
import android.text.TextUtils;

import com.book.step.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.NoFillLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderNode;
import com.xm.ark.adcore.ad.loader.WrapperLoader;
import com.xm.ark.adcore.ad.loader.manager.AdLoadManager;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.statistics.bean.LoaderState;
import com.xm.ark.adcore.ad.statistics.bean.TrackStatisticsBean;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.SceneUtil;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.MTrackReporter;

/**
 * 用于记录同一个 {@link AdWorker} 对象的广告请求埋点数据。
 */
class MTrackRecorder {

    public static final String LOG_TAG = StringDecryptor.decrypt("");
    /**
     * One bean is mutated across the whole load cycle, and getTrackBean returns this same
     * instance.
     */
    private final TrackStatisticsBean trackBean;
    /**
     * Set by startSession, cleared by reportResult when it submits, and compare-and-set in
     * onWorkerFinished so that an active session id is not replaced.
     */
    private final AtomicBoolean sessionStarted;
    /**
     * Set only after onWorkerFinished passes both session checks and cleared on submit. While this
     * and sessionStarted are both true, recordStage skips the restart.
     */
    private final AtomicBoolean requestInFlight;
    /**
     * Fixed at construction; bindPosition writes it back into the bean even if applyAdScene
     * changed adPosId.
     */
    private final String positionId;
    /**
     * Null until the first recordStage after construction or after resetTrack.
     */
    private Long startTimeMillis;

    MTrackRecorder(String adPosId) {
        positionId = adPosId;
        trackBean = new TrackStatisticsBean();
        trackBean.setAdPosId(adPosId);
        sessionStarted = new AtomicBoolean(false);
        requestInFlight = new AtomicBoolean(false);
    }

    TrackStatisticsBean getTrackBean() {
        return trackBean;
    }

    /**
     * 开始追踪，记录时间。
     *
     * @param adScene 广告场景，有可能没有。
     */
    void beginTrack(String adScene) {
        // When MTrack is disabled, no begin time or session id is recorded, so reportSuccess and
        // reportError later return early. The begin time uses uptimeMillis, so it is only
        // comparable with other uptime values such as loadTime.
        SceneAdParams plan = SdkRuntime.getParams();
        if (!plan.isEnableMTrack()) {
            StringDecryptor.decrypt("");
            return;
        }
        trackBean.setBeginTime(SystemClock.uptimeMillis());
        // A null or empty scene keeps the previous beginScene.
        if (!TextUtils.isEmpty(adScene)) {
            trackBean.setBeginScene(adScene);
        }
        StringDecryptor.decrypt("");
        // The session id is created before reportBegin so that the begin report carries it.
        startSession();
        MTrackReporter.reportBegin(trackBean);
    }

    /**
     * 重制等待状态.
     */
    void resetTrack() {
        // Restores the per-attempt fields to their defaults but keeps the session id, begin time
        // and both flags. Load solution 2 is neither applyStrategy's 0 nor applyAutoStrategy's 1.
        // Clearing firstLoadTime and reportIndex lets the next onWorkerFinished assign fresh
        // values.
        trackBean.setWorkerStartTime(0L);
        startTimeMillis = null;
        trackBean.setLoadSolution(2);
        trackBean.setReportIndex(null);
        trackBean.setFirstLoadTime(null);
        trackBean.setBestLoaderIndex(-1);
        trackBean.setAdEcpm(0.0);
        trackBean.setAdEcpmReveal(0.0);
        trackBean.setBidPriceMax(-1.0);
        trackBean.setBidRange("");
        trackBean.setBidSourceIdMax("");
        trackBean.setHasAd(0);
    }


    /**
     * 标记没有广告.
     * 注意，这里不会调用上报的。
     */
    void markNoAd() {
        // hasAd codes set by this class are 1 for config present, 2 for none, 3 for timeout
        // without a loader and 4 for timeout with a loaded ad.
        trackBean.setHasAd(2);
    }

    /**
     * 提交埋点数据。
     */
    void submitLoader(AdLoaderNode adLoaderNode) {
        StringDecryptor.decrypt("");
        // The winner here comes from resolveWinnerIndex rather than findLoaderIndex, and unlike
        // reportResult this path leaves both flags untouched.
        submitTrack(adLoaderNode);
    }

    /**
     * 仅仅用于打印log用。
     *
     * @param tag 阶段说明
     * @return 开始时间，未记录时为当前时间。
     */
    long computeElapsed(String tag) {
        // Returns the start time, not an elapsed span. For example, with startTimeMillis at 1000
        // it returns 1000 whatever the current time; with no stage recorded it returns the current
        // uptime.
        long end = SystemClock.uptimeMillis();
        long start = end;
        if (startTimeMillis != null) {
            start = startTimeMillis;
        }

        String message = StringDecryptor.decrypt("") + positionId
                + StringDecryptor.decrypt("") + tag
                + StringDecryptor.decrypt("") + start;
        return start;
    }


    /**
     * @param adPositionsConfigBean 广告位配置
     */
    void applyAutoStrategy(PositionConfigBean adPositionsConfigBean) {
        // Load solution 1 marks the auto strategy. A null config list and an empty one both count
        // as no ad.
        trackBean.setLoadSolution(1);
        trackBean.setAutoStrategyId(adPositionsConfigBean.getAutoStrategyId());
        trackBean.setAutoStrategyType(adPositionsConfigBean.getAutoStrategyType());
        boolean hasAdConfig = (adPositionsConfigBean.getAdConfig() != null) && adPositionsConfigBean.getAdConfig().size() > 0;
        if (hasAdConfig) {
            markHasAd();
        } else {
            markNoAd();
        }
    }

    /**
     * @param adPositionsConfigBean 广告位配置
     */
    void applyStrategy(PositionConfigBean adPositionsConfigBean) {
        // Same as applyAutoStrategy except that load solution is 0.
        trackBean.setLoadSolution(0);
        trackBean.setAutoStrategyId(adPositionsConfigBean.getAutoStrategyId());
        trackBean.setAutoStrategyType(adPositionsConfigBean.getAutoStrategyType());
        boolean hasAdConfig = (adPositionsConfigBean.getAdConfig() != null) && adPositionsConfigBean.getAdConfig().size() > 0;
        if (hasAdConfig) {
            markHasAd();
        } else {
            markNoAd();
        }
    }

    /**
     * 解析哪个loader胜率了。
     *
     * @param loader 当前参与胜率加载器
     * @return 优先级index。
     */
    int resolveWinnerIndex(AdLoaderNode loader) {
        // Walks the chain from the unwrapped head. It returns the first node flagged winner or the
        // first node that loaded. It returns -1 for a null input, a NoFillLoader head, an ecpm
        // auto-winner last node or an exhausted chain, and -2 when unwrapping yields null.
        StringDecryptor.decrypt("");
        int index = -1;
        if (loader == null) {
            StringDecryptor.decrypt("");
            return -1;
        }

        AdLoaderNode mNode = unwrapLoader(loader);
        if (mNode == null) {
            StringDecryptor.decrypt("");
            return -2;
        }

        if (mNode instanceof NoFillLoader) {
            StringDecryptor.decrypt("");
            return -1;
        }

        do {
            String nodeMessage = StringDecryptor.decrypt("") + mNode.getIndex();

            // The winner flag is tested before load success on each node.
            if (mNode.isWinner()) {
                index = mNode.getIndex();
                String resultMessage = StringDecryptor.decrypt("") + index;
                return index;
            }

            boolean isEmptyChildNodes = mNode.getNextNode() == null;
            boolean isEcpmConfigAutoWinner = mNode.isEcpmAutoWinner();
            // Stops only when the auto-winner node is also the last; an auto-winner with
            // successors is still tested for load success and then walked past.
            if (isEmptyChildNodes && isEcpmConfigAutoWinner) {
                StringDecryptor.decrypt("");
                return -1;
            }

            // Example: for nodes with indices 1, 2 and 3 where none is a winner and node 2 loaded,
            // the result is 2.
            if (mNode.isLoadSucceed()) {
                index = mNode.getIndex();
                String resultMessage = StringDecryptor.decrypt("") + index;
                return index;
            }
            mNode = mNode.getNextNode();
        } while (mNode != null);

        return index;
    }

    /**
     * 上报埋点数据。
     *
     * @param adWorker 广告加载执行者，用于内部上报数据时，拿到内部状态。
     * @param loader   胜率广告组件，用于统计 ecpm。
     */
    void reportSuccess(AdWorker adWorker, AdLoader loader) {
        // A null session id means beginTrack never recorded a session, so there is nothing to
        // report.
        if (trackBean.getSessionId() == null) {
            StringDecryptor.decrypt("");
            return;
        }

        SceneAdParams plan = SdkRuntime.getParams();
        if (!plan.isEnableMTrack()) {
            StringDecryptor.decrypt("");
            return;
        }

        //获取广告的ecpm价格
        if (loader != null) {
            // With a null loader, the ecpm values already in the bean are kept, such as those from
            // onWorkerFinished or the 0.0 set by resetTrack.
            trackBean.setAdEcpm(loader.getStatisticsAdBean().getAdEcpm());
            trackBean.setAdEcpmReveal(loader.getStatisticsAdBean().getAdEcpmReveal());
        }

        //请求结果相关.
        trackBean.setSuccess(true);
        // Only the success path sets the result and status codes; reportError sets errorCode and
        // leaves these as they were.
        trackBean.setResultCode(0);
        trackBean.setStatusCode(200);
        trackBean.setErrorMessage("");

        StringDecryptor.decrypt("");
        // reportResult may defer the submit instead of sending it now.
        reportResult(adWorker);
    }

    /**
     * 标记有广告位的配置的.
     */
    void markHasAd() {
        trackBean.setHasAd(1);
    }

    /**
     * 记录行为，首次调用时记录开始时间。
     *
     * @param adWorker
     * @param tag      阶段标识
     * @param desc     阶段说明
     */
    void recordStage(AdWorker adWorker, String tag, String desc) {
        // Does nothing when MTrack is disabled. Otherwise checkAndRestart may open a new session
        // and re-run onWorkerFinished, which reports loaded again, before the stage time is
        // handled. Only the first call after a reset sets startTimeMillis.
        SceneAdParams plan = SdkRuntime.getParams();
        if (!plan.isEnableMTrack()) {
            return;
        }
        checkAndRestart(adWorker);
        if (startTimeMillis == null) {
            long start = SystemClock.uptimeMillis();
            String message = StringDecryptor.decrypt("") + tag + StringDecryptor.decrypt("") + desc
                    + StringDecryptor.decrypt("") + start;
            startTimeMillis = start;
        } else {
            String message = StringDecryptor.decrypt("") + tag + StringDecryptor.decrypt("") + desc
                    + StringDecryptor.decrypt("") + SystemClock.uptimeMillis()
                    + StringDecryptor.decrypt("") + startTimeMillis;
        }
    }

    /**
     * 开启了可以运行了。
     * 会记录开始时间。
     */
    void setStartTime(long tempStartTimeMillis) {
        // Stored as given; resetTrack sets it back to 0.
        trackBean.setWorkerStartTime(tempStartTimeMillis);
    }

    /**
     * 上报埋点数据。
     *
     * @param adWorker  广告加载执行者，用于内部上报数据时，拿到内部状态。
     * @param errorInfo 错误码、错误信息
     * @param loader    胜率广告组件，用于统计 ecpm。
     */
    void reportError(AdWorker adWorker, AdLoader loader, ErrorInfo errorInfo) {
        // Same gates as reportSuccess. errorInfo is dereferenced, so it must not be null.
        if (trackBean.getSessionId() == null) {
            StringDecryptor.decrypt("");
            return;
        }

        SceneAdParams plan = SdkRuntime.getParams();
        if (!plan.isEnableMTrack()) {
            StringDecryptor.decrypt("");
            return;
        }

        //获取广告的ecpm价格
        if (loader != null) {
            trackBean.setAdEcpm(loader.getStatisticsAdBean().getAdEcpm());
            trackBean.setAdEcpmReveal(loader.getStatisticsAdBean().getAdEcpmReveal());
        }

        //请求结果相关.
        trackBean.setSuccess(false);
        trackBean.setErrorCode(errorInfo.getCode());
        trackBean.setErrorMessage(errorInfo.getMessage());
        StringDecryptor.decrypt("");
        reportResult(adWorker);
    }

    /**
     * 应用参数.
     *
     * @param loadRequest 请求广告位需要的{@link AdLoadManager.LoadRequest}
     */
    void applyAdScene(AdLoadManager.LoadRequest loadRequest) {
        // A null request or an empty id leaves the bean unchanged. Otherwise the bean ends up
        // holding the request's id, because an equal id would be rewritten with the same value
        // anyway.
        String adPosId = loadRequest != null ? loadRequest.adPosId : null;
        if (TextUtils.isEmpty(adPosId)) {
            return;
        }
        String oldAdPosId = trackBean.getAdPosId();
        boolean adEmptySid = TextUtils.isEmpty(oldAdPosId);
        boolean notRepeatSet = !adPosId.equals(oldAdPosId);
        if (adEmptySid || notRepeatSet) {
            trackBean.setAdPosId(adPosId);
        }
    }

    /**
     * 调用loader加载广告接口完成位置.
     *
     * @param adWorker 广告加载执行者，用于内部上报数据时，拿到内部状态。
     */
    void onWorkerFinished(AdWorker adWorker) {
        // When the worker has no loader node, the session id is empty and the method returns at
        // the empty-id check.
        AdLoader loader = adWorker.getLoadedAdLoader();
        AdWorkerParams params = adWorker.getParams();
        String sessionId = adWorker.getLoaderNode() != null ? adWorker.getLoaderNode().getSessionId() : "";
        // Stage 1 calls beginTrack when no session id exists yet, which creates one if MTrack is
        // enabled.
        prepareTrack(1, sceneOf(params));

        if (trackBean.getSessionId() == null) {

            StringDecryptor.decrypt("");

            StringDecryptor.decrypt("");
            return;
        }
        if (TextUtils.isEmpty(sessionId)) {
            StringDecryptor.decrypt("");
            return;
        }
        // Set only after both the tracker session and the loader session id are present.
        requestInFlight.set(true);
        long actionBegin = SystemClock.uptimeMillis();
        // loadTime is refreshed on every call, while firstLoadTime keeps its first value until
        // resetTrack. Example: a begin time of 1000 and a load time of 1500 give a startRequest of
        // 500.
        trackBean.setLoadTime(actionBegin);
        if (trackBean.getFirstLoadTime() == null) {
            trackBean.setFirstLoadTime(actionBegin);
        }
        long startRequest = trackBean.getLoadTime() - trackBean.getBeginTime();
        long requestDuration = trackBean.getRequestDuration();
        String durationMessage = StringDecryptor.decrypt("") + startRequest + StringDecryptor.decrypt("") + requestDuration;

        // The returned state is dereferenced without a check, so the worker must hold a
        // LoaderState for this session id.
        LoaderState loaderBean = adWorker.getLoaderState(sessionId);
        StatisticsAdBean adBean = loaderBean.getStatisticsAdBean();
        // With no bid source, lossRuleType 1 clears all three bid fields to -1.0 and empty. Any
        // other rule sets only the price, to 0.0, and leaves the source and range as they were.
        if (adBean == null || TextUtils.isEmpty(adBean.getBidSourceIdMax())) {
            int lossRuleType = trackBean.getLossRuleType();
            if (lossRuleType == 1) {
                trackBean.setBidPriceMax(-1.0);
                trackBean.setBidSourceIdMax("");
                trackBean.setBidRange("");
            } else {
                trackBean.setBidPriceMax(0.0);
            }
        } else {
            trackBean.setAdEcpm(adBean.getAdEcpm());
            trackBean.setAdEcpmReveal(adBean.getAdEcpmReveal());
            trackBean.setBidPriceMax(adBean.getBidPriceMax());
            trackBean.setBidSourceIdMax(adBean.getBidSourceIdMax());
            trackBean.setBidRange(adBean.getBidRange());
        }

        // Cleared on every call so that a timeout flag from an earlier call does not carry over.
        trackBean.setTimeoutWithAd(false);

        AdWorker.AdWorkerCheck workerCheck = new AdWorker.AdWorkerCheck(adWorker);
        // On timeout the chain is not walked: hasAd becomes 4 with a loaded loader or 3 without
        // one, and -2 marks the timeout in the winner index.
        if (workerCheck.isTimeout()) {
            if (loader != null) {
                trackBean.setTimeoutWithAd(true);
                trackBean.setHasAd(4);
            } else {
                trackBean.setHasAd(3);
            }
            trackBean.setWinLoaderIndex(-2);
        } else {
            //找出胜率节点。
            long startTime = System.currentTimeMillis();
            // Uses findLoaderIndex; the cost is measured in wall-clock time, unlike the uptime
            // stamps above.
            int winLoaderIndex = findLoaderIndex(adWorker.getLoaderNode());
            trackBean.setWinLoaderIndex(winLoaderIndex);
            long coast = System.currentTimeMillis() - startTime;
            String coastMessage = StringDecryptor.decrypt("") + trackBean.getWinLoaderIndex()
                    + StringDecryptor.decrypt("") + coast + StringDecryptor.decrypt("");
        }

        // Assigned once per cycle; resetTrack nulls it so that the next cycle takes
        // nextReportIndex.
        if (trackBean.getReportIndex() == null) {
            //设置上报索引
            trackBean.setReportIndex(trackBean.nextReportIndex());
        }
        // Opens a new session only when none is active, for example after reportResult cleared the
        // flag on submit. The loaded report then carries the new id.
        if (sessionStarted.compareAndSet(false, true)) {
            StringDecryptor.decrypt("");
            startSession();
        }
        StringDecryptor.decrypt("");
        MTrackReporter.reportLoaded(trackBean);
    }

    /**
     * 获取自策器.
     */
    private AdLoaderNode unwrapLoader(AdLoaderNode loader) {
        // Only a head node with index 0 that is a WrapperLoader is swapped for its real loader.
        // The result can be null, and callers return -2 in that case.
        AdLoaderNode mNode = loader;
        //loader为自策组件 ， 那么就中去获取到真实的loader
        boolean shouldUnwrap = (mNode.getIndex() == 0)
                && (mNode instanceof WrapperLoader);
        if (shouldUnwrap) {
            mNode = ((WrapperLoader) mNode).getRealLoader();
        }
        return mNode;
    }

    /**
     * 提交埋点数据。
     */
    private void submitTrack(AdLoaderNode loader) {
        // The winner index is stored on the bean before the submit report, so the report includes
        // it.
        int winLoaderIndex = resolveWinnerIndex(loader);
        trackBean.setWinnerIndex(winLoaderIndex);
        StringDecryptor.decrypt("");
        MTrackReporter.reportSubmit(trackBean);
    }

    /**
     * 生成新的 sessionId，并标记会话已开始。
     */
    private void startSession() {
        // Each call replaces any previous session id with a freshly generated one.
        String sessionId = SceneUtil.newSessionId();
        trackBean.setSessionId(sessionId);
        String message = StringDecryptor.decrypt("") + trackBean.getSessionId();
        sessionStarted.set(true);
    }

    /**
     * 开启埋点，stage 为 1 且还没有 sessionId 时开始追踪.
     *
     * @param stage 阶段
     * @param scene ad_scene
     */
    private void prepareTrack(int stage, String scene) {
        // When the runtime reports MTrack as available, this turns on the enable flag in the
        // params object returned by SdkRuntime. Stage 0, used by trackAdSkip, only enables and
        // never begins a session.
        final SceneAdParams plan = SdkRuntime.getParams();
        if (plan == null || !SdkRuntime.isMTrackAvailable()) {
            return;
        }
        plan.setEnableMTrack(true);
        if (stage == 1) {
            boolean noSessionYet = TextUtils.isEmpty(trackBean.getSessionId());
            if (noSessionYet) {
                beginTrack(scene);
            }
        }
    }

    /**
     * Does nothing only when both flags are true. With no session, it opens one and re-runs the
     * loaded path. With a session but no request in flight, it only re-runs the loaded path.
     */
    private void checkAndRestart(AdWorker worker) {
        boolean sessionReady = sessionStarted.get();
        boolean requestPending = requestInFlight.get();
        if (sessionReady && requestPending) {
            return;
        }
        if (!sessionReady) {
            StringDecryptor.decrypt("");
            startSession();
        } else {
            StringDecryptor.decrypt("");
        }
        restartTracking(worker);
    }

    private void reportResult(AdWorker worker) {
        // When the report state is 500 and the LoaderState for the loader session is not yet
        // handled, this call marks it handled and defers the submit, so a second call submits. The
        // best index is computed either way.
        int previousCode = trackBean.getReportState();
        boolean submitNow = true;
        if (previousCode == 500) {
            String sessionId = trackBean.getLoaderSessionId();
            if (!TextUtils.isEmpty(sessionId)) {
                LoaderState loaderState = worker.getLoaderState(sessionId);
                if (!loaderState.isHandled()) {
                    loaderState.setHandled(true);
                    submitNow = false;
                }
            }
        }
        int bestIndex = findLoaderIndex(worker.getLoaderNode());
        trackBean.setBestLoaderIndex(bestIndex);
        // Clearing both flags makes the next recordStage or onWorkerFinished open a new session.
        if (submitNow) {
            requestInFlight.set(false);
            sessionStarted.set(false);
            submitTrack(worker.getLoaderNode());
        } else {
            StringDecryptor.decrypt("");
        }
    }

    private void restartTracking(AdWorker worker) {
        StringDecryptor.decrypt("");
        onWorkerFinished(worker);
    }

    String getSessionId() {
        return trackBean.getSessionId();
    }

    /**
     * 找出胜率节点。
     *
     * @param loader 一维加载器
     * @return 优先级
     */
    @SuppressWarnings("ConstantConditions")
    private int findLoaderIndex(AdLoaderNode loader) {
        // Returns the index of the first loaded node. Ecpm-layer nodes are skipped. The first node
        // that is neither an ecpm layer nor external bidding returns its own index, or its
        // AdLoader's ecpm index when expanded. External-bidding nodes are walked past, and a last
        // one yields -2.
        StringDecryptor.decrypt("");
        int fallbackIndex = -1;
        if (loader == null) {
            StringDecryptor.decrypt("");
            return -1;
        }

        AdLoaderNode mNode = unwrapLoader(loader);
        // This default of -2 is returned for an expanded node without an AdLoader and for a final
        // external-bidding node.
        int index = -2;
        if (mNode == null) {
            StringDecryptor.decrypt("");
            return -2;
        }

        do {
            String nodeMessage = StringDecryptor.decrypt("") + mNode.getIndex();
            boolean isLoadSucceed = mNode.isLoadSucceed();
            boolean isEcpmLayer = mNode.isEcpmLayer();
            if (isLoadSucceed) {
                String resultMessage = StringDecryptor.decrypt("") + mNode.getIndex();
                return mNode.getIndex();
            }

            // An ecpm-layer node yields nothing unless it loaded; when it is last, the loop ends
            // and the method returns the -2 fallback.
            if (isEcpmLayer) {
                if (mNode.getNextNode() == null) {
                    StringDecryptor.decrypt("");
                    fallbackIndex = -2;
                }
                mNode = mNode.getNextNode();
            } else {
                boolean isReturnIndex = !mNode.isExternalBidding();
                // Expansion is read from the original argument, not the unwrapped node, so an
                // auto-strategy node under an expanded head returns 0.
                if (mNode.isAutoStrategy() && loader.isExpanded()) {
                    index = 0;
                    String resultMessage = StringDecryptor.decrypt("") + "0";
                    return index;
                }

                if (isReturnIndex) {
                    // Example: a non-expanded, non-bidding node with index 3 that did not load
                    // returns 3.
                    if (!mNode.isExpanded()) {
                        index = mNode.getIndex();
                        String resultMessage = StringDecryptor.decrypt("") + index;
                        return index;
                    }
                    // 扩量节点返回 ecpm index
                    AdLoader adLoader = mNode.getAdLoader();
                    if (adLoader != null) {
                        index = adLoader.getEcpmIndex();
                    }
                    String resultMessage = StringDecryptor.decrypt("") + index;
                    return index;
                }

                if (mNode.getNextNode() == null) {
                    StringDecryptor.decrypt("");
                    return index;
                }
                mNode = mNode.getNextNode();
            }
        } while (mNode != null);

        return fallbackIndex;
    }

    /**
     * A null params object gives a null scene, which beginTrack ignores.
     */
    private String sceneOf(AdWorkerParams params) {
        return params != null ? params.getAdScene() : null;
    }

    /**
     * Stage 0 can only switch MTrack on; it never starts a session.
     */
    void trackAdSkip(String adScene) {
        prepareTrack(0, adScene);
        StringDecryptor.decrypt("");
    }

    void bindPosition(PositionConfigBean adPositions, String adScene) {
        // The bean's adPosId is reset to the constructor's id, overriding any value set by
        // applyAdScene.
        trackBean.setAdPosId(positionId);
        trackBean.setAdPosName(adPositions.getAdPosName());
        trackBean.setAdPositionType(adPositions.getAdPositionType());
        trackBean.setAdPositionTypeName(adPositions.getAdPositionTypeName());
        trackBean.setVAdPosId(adPositions.getVAdPosId());
        trackBean.setVadPosName(adPositions.getVadPosName());
        trackBean.setStgId(adPositions.getStgId());
        trackBean.setStgName(adPositions.getStgName());
        trackBean.setCrowdId(adPositions.getCrowdId());
        trackBean.setAdScene(adScene);
        // priorityS comes from the last config item; for example, with three items it is the third
        // item's value, and 0 when the list is null or empty.
        PositionConfigBean.PositionConfigItem item =
                (adPositions.getAdConfig() != null && adPositions.getAdConfig().size() > 0) ? adPositions.getAdConfig().get(adPositions.getAdConfig().size() - 1) :
                        null;
        int priorityS = (item != null) ? item.getPriorityS() : 0;
        trackBean.setPriorityS(priorityS);
    }
}
