// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: whether the sign-in dialog shows an ad (a gson bean; 1 = show).
package com.xm.ark.base.beans.sign;

public class SignInShowAdBean {
    private int isShow;

    public int getIsShow() {
        return isShow;
    }
}
