/*
 * Groups the decoration settings of four screens: login, pay code, personal settings and user
 * center; each getter returns null if that part was never set.
 */
package com.seldelin.hlga.mvp.bean.decoration;

public class DecorateResult {
    private LoginModel loginModel;
    private PayCode payCode;
    private PersonSetting personSetting;
    private UserCenter userCenter;

    public LoginModel getLoginModel() {
        return loginModel;
    }

    public PayCode getPayCode() {
        return payCode;
    }

    public PersonSetting getPersonSetting() {
        return personSetting;
    }

    public UserCenter getUserCenter() {
        return userCenter;
    }
}
