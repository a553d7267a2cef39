// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: one node of a position's loader chain.
package com.xm.ark.adcore.ad.loader;

public abstract class AdLoaderNode {
    private final int index;
    private final String sessionId;
    private AdLoaderNode nextNode;
    private boolean winner;
    private boolean loadSucceed;

    protected AdLoaderNode(int index, String sessionId) {
        this.index = index;
        this.sessionId = sessionId;
    }

    public int getIndex() {
        return index;
    }

    public String getSessionId() {
        return sessionId;
    }

    public AdLoaderNode getNextNode() {
        return nextNode;
    }

    public void setNextNode(AdLoaderNode nextNode) {
        this.nextNode = nextNode;
    }

    public boolean isWinner() {
        return winner;
    }

    public void setWinner(boolean winner) {
        this.winner = winner;
    }

    public boolean isLoadSucceed() {
        return loadSucceed;
    }

    public void setLoadSucceed(boolean loadSucceed) {
        this.loadSucceed = loadSucceed;
    }

    public AdLoader getAdLoader() {
        return null;
    }

    // The stand-in's chains hold plain loaders only: no ecpm layers, bidding, auto strategy or expansion.
    public boolean isEcpmAutoWinner() {
        return false;
    }

    public boolean isEcpmLayer() {
        return false;
    }

    public boolean isExternalBidding() {
        return false;
    }

    public boolean isAutoStrategy() {
        return false;
    }

    public boolean isExpanded() {
        return false;
    }
}
