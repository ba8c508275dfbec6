package com.seldelin.hlga.util;

import com.seldelin.hlga.mvp.bean.MerchantUser;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.event.RefreshUserLocal;

import android.os.Build;

import java.io.IOException;
import java.security.GeneralSecurityException;

/** The older screens' view of the signed-in user, over UserStore and the settings file. */
public class UserManager {
    public static User getUser() {
        return UserStore.getUser();
    }

    public static int getUserId() {
        return UserStore.getUserId();
    }

    public static String getPhone() {
        return UserStore.getPhone();
    }

    public static String getToken() {
        return UserStore.getToken();
    }

    public static MerchantUser getMerchantUser() {
        MerchantUser user = GsonUtils.fromJson(ConfigStore.getInstance().getString("merchant_user"), MerchantUser.class);
        return user != null ? user : new MerchantUser();
    }

    public static boolean isPushDisabled() {
        return ConfigStore.getInstance().getBoolean("push_disabled");
    }

    public static void setPushDisabled(boolean disabled) {
        ConfigStore.getInstance().putBoolean2("push_disabled", disabled);
    }

    /**
     * Keeps the remembered login password encrypted under a key that stays in the Android key
     * store (the IV before the cipher text, Base64); an empty one forgets it. Without a key store
     * (before Android 6) nothing is remembered.
     */
    public static void savePassword(String password) {
        ConfigStore.getInstance().remove2("login_pwd_n");
        if (StringUtils.isEmpty(password) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ConfigStore.getInstance().remove2("login_pwd");
            return;
        }
        try {
            ConfigStore.getInstance().putString2("login_pwd", UserStore.encryptWithKeyStore("login_pwd", password));
        } catch (GeneralSecurityException | IOException e) {
            ConfigStore.getInstance().remove2("login_pwd");
        }
    }

    /** Tells the screens showing user data to reload it. */
    public static void refreshUserInfo() {
        RxBus.getDefault().post(new RefreshUserLocal());
    }
}
