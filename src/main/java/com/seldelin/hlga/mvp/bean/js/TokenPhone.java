/*
 * Pairs a phone string with a token string, each assigned through its own setter.
 */
package com.seldelin.hlga.mvp.bean.js;

public class TokenPhone {
    private String phone;
    private String token;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
