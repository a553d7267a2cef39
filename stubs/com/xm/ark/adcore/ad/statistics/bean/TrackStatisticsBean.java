// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: the tracking record of one worker's ad requests (a gson bean).
package com.xm.ark.adcore.ad.statistics.bean;

import java.util.concurrent.atomic.AtomicInteger;

public class TrackStatisticsBean {
    private static final AtomicInteger REPORT_COUNTER = new AtomicInteger();

    private Integer reportIndex;
    private Long firstLoadTime;
    private long beginTime;
    private long workerStartTime;
    private long loadTime;
    private int loadSolution;
    private int bestLoaderIndex;
    private int hasAd;
    private int autoStrategyType;
    private int resultCode;
    private int statusCode;
    private int errorCode;
    private int lossRuleType;
    private int winLoaderIndex;
    private int winnerIndex;
    private int reportState;
    private int adPositionType;
    private int priorityS;
    private double adEcpm;
    private double adEcpmReveal;
    private double bidPriceMax;
    private boolean success;
    private boolean timeoutWithAd;
    private String adPosId;
    private String beginScene;
    private String bidRange;
    private String bidSourceIdMax;
    private String autoStrategyId;
    private String sessionId;
    private String errorMessage;
    private String loaderSessionId;
    private String adPosName;
    private String adPositionTypeName;
    private String vAdPosId;
    private String vadPosName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String adScene;

    public int nextReportIndex() {
        return REPORT_COUNTER.incrementAndGet();
    }

    public Integer getReportIndex() {
        return reportIndex;
    }

    public void setReportIndex(Integer reportIndex) {
        this.reportIndex = reportIndex;
    }

    public Long getFirstLoadTime() {
        return firstLoadTime;
    }

    public void setFirstLoadTime(Long firstLoadTime) {
        this.firstLoadTime = firstLoadTime;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setWorkerStartTime(long workerStartTime) {
        this.workerStartTime = workerStartTime;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public long getRequestDuration() {
        return loadTime - beginTime;
    }

    public void setLoadSolution(int loadSolution) {
        this.loadSolution = loadSolution;
    }

    public void setBestLoaderIndex(int bestLoaderIndex) {
        this.bestLoaderIndex = bestLoaderIndex;
    }

    public void setHasAd(int hasAd) {
        this.hasAd = hasAd;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    // The stand-in applies no bidding loss rules: always 0.
    public int getLossRuleType() {
        return lossRuleType;
    }

    public int getWinLoaderIndex() {
        return winLoaderIndex;
    }

    public void setWinLoaderIndex(int winLoaderIndex) {
        this.winLoaderIndex = winLoaderIndex;
    }

    public void setWinnerIndex(int winnerIndex) {
        this.winnerIndex = winnerIndex;
    }

    public int getReportState() {
        return reportState;
    }

    public void setReportState(int reportState) {
        this.reportState = reportState;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setPriorityS(int priorityS) {
        this.priorityS = priorityS;
    }

    public void setAdEcpm(double adEcpm) {
        this.adEcpm = adEcpm;
    }

    public void setAdEcpmReveal(double adEcpmReveal) {
        this.adEcpmReveal = adEcpmReveal;
    }

    public void setBidPriceMax(double bidPriceMax) {
        this.bidPriceMax = bidPriceMax;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimeoutWithAd(boolean timeoutWithAd) {
        this.timeoutWithAd = timeoutWithAd;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public void setBeginScene(String beginScene) {
        this.beginScene = beginScene;
    }

    public void setBidRange(String bidRange) {
        this.bidRange = bidRange;
    }

    public void setBidSourceIdMax(String bidSourceIdMax) {
        this.bidSourceIdMax = bidSourceIdMax;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getLoaderSessionId() {
        return loaderSessionId;
    }

    public void setLoaderSessionId(String loaderSessionId) {
        this.loaderSessionId = loaderSessionId;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public void setAdScene(String adScene) {
        this.adScene = adScene;
    }
}
