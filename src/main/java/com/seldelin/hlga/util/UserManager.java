package com.seldelin.hlga.util;

import com.seldelin.hlga.mvp.bean.MerchantUser;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.event.RefreshUserLocal;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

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
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (!keyStore.containsAlias("login_pwd")) {
                KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                generator.init(new KeyGenParameterSpec.Builder("login_pwd",
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE).build());
                generator.generateKey();
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, keyStore.getKey("login_pwd", null));
            byte[] iv = cipher.getIV();
            byte[] enc = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + enc.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(enc, 0, out, iv.length, enc.length);
            ConfigStore.getInstance().putString2("login_pwd", Base64.encodeToString(out, Base64.NO_WRAP));
        } catch (GeneralSecurityException | IOException e) {
            ConfigStore.getInstance().remove2("login_pwd");
        }
    }

    /** Tells the screens showing user data to reload it. */
    public static void refreshUserInfo() {
        RxBus.getDefault().post(new RefreshUserLocal());
    }
}
