/*
 * Carries the token from a login; only the constructor sets it.
 */
package com.renrilin.stepaward.business.net.bean.account;

public class LoginResultBean {
    private String token;

    public LoginResultBean(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
