/*
 * A mutable holder. ecpm and signE can be read back, while code and error_message have setters
 * only. Unset fields stay 0 or null.
 */
package com.solrivex.web.handle.ecpm.model;

/** The ecpm callback reported to the ad SDK: the ecpm, its signature, a result code and error text. */
public class EcpmCallbackBean {
    private double ecpm;
    private String signE;
    private int code;
    private String error_message;

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public String getSignE() {
        return signE;
    }

    public void setSignE(String signE) {
        this.signE = signE;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }
}
