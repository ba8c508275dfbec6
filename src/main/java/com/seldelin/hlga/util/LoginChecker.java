/*
 * Treats the user as logged in exactly when a non-empty "userSID" is stored; isLogin and
 * isLoggedIn are aliases of isSessionValid.
 */
package com.seldelin.hlga.util;

import android.text.TextUtils;

public class LoginChecker {

    /**
     * 判断是否有登录信息
     *
     * @return true 已登录
     */
    public static boolean isSessionValid() {
        String sid = ConfigStore.getInstance().getString("userSID");
        return !TextUtils.isEmpty(sid);
    }

    public static boolean isLogin() {
        return isSessionValid();
    }

    public static boolean isLoggedIn() {
        return isSessionValid();
    }
}
