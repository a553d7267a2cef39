// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: the billing answer (a gson bean).
package com.xm.ark.adcore.core.bean;

public class CommonResp {
    private final String message;

    public CommonResp(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
