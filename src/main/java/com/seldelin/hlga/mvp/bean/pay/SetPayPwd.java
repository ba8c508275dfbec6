/*
 * Carries the outcome of setting a pay password; the one-argument constructor leaves pwd null.
 */
package com.seldelin.hlga.mvp.bean.pay;

public class SetPayPwd {
    public String pwd;
    public boolean success;

    public SetPayPwd(boolean success) {
        this.success = success;
    }

    public SetPayPwd(String pwd, boolean success) {
        this.pwd = pwd;
        this.success = success;
    }
}
