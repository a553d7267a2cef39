/*
 * A write-only holder with setters and no getters, so only code that reaches the fields directly
 * can read them. timestamp is a boxed Long and stays null until set, while ecpm and ecpmSuccess
 * default to 0 and false.
 */
package com.solrivex.web.handle.ecpm.model;

/** What the ecpm callback's signature is made from. */
public class EncryptBean {
    private String adId;
    private String sourceId;
    private boolean ecpmSuccess;
    private Long timestamp;
    private double ecpm;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setEcpmSuccess(boolean ecpmSuccess) {
        this.ecpmSuccess = ecpmSuccess;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }
}
