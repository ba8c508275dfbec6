package com.seldelin.hlga.util;

import com.seldelin.hlga.mvp.bean.MerchantUser;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.event.RefreshUserLocal;

import crypto.CryptoUtils;
import crypto.RandomUtils;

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

    /** Keeps the remembered login password encrypted; an empty one forgets it. */
    public static void savePassword(String password) {
        if (StringUtils.isEmpty(password)) {
            ConfigStore.getInstance().remove2("login_pwd_n");
            ConfigStore.getInstance().remove2("login_pwd");
            return;
        }
        String key = RandomUtils.randomString(16);
        ConfigStore.getInstance().putString2("login_pwd_n", key);
        ConfigStore.getInstance().putString2("login_pwd", CryptoUtils.encrypt(password, key));
    }

    /** Tells the screens showing user data to reload it. */
    public static void refreshUserInfo() {
        RxBus.getDefault().post(new RefreshUserLocal());
    }
}
