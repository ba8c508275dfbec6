/*
 * Keeps the logged-in user's profile and session in ConfigStore under fixed keys. saveUser writes
 * them from a User, getUser reads most of them back into a new User, and clearUser removes every
 * key saveUser writes and resets analytics and session state. The single-value getters return
 * stored values with fallbacks, such as the phone for an empty account, or fixed ids for unset
 * application and channel ids. A random password is kept encrypted with an AES-GCM key held in the
 * Android key store. The class also starts APK installs and app restarts.
 */
package com.seldelin.hlga.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import com.seldelin.hlga.App;
import com.seldelin.hlga.mvp.bean.AccountUnit;
import com.seldelin.hlga.mvp.bean.SaasUrl;
import com.seldelin.hlga.mvp.bean.SelectCompany;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.UserVip;
import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;

import analytics.AnalyticsTracker;
import constants.AppConstants;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;

public class UserStore {
    /**
     * clearUser resets this to false. isVip judges the session from the stored sid instead, and
     * its local of the same name shadows this field.
     */
    public static boolean loggedIn;

    /**
     * APK 安装
     */
    public static void installApk(Context context, File file) {
        // NEW_TASK lets a non-Activity context start the installer. The read grant lets the
        // installer open the file through the Uri from FileUtils.getFileUri. A failure to start is
        // printed and ignored.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri apkUri = FileUtils.getFileUri(file);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否VIP
     */
    public static boolean isVip() {
        // Without a stored sid the user is never a VIP, whatever vip record is stored.
        boolean loggedIn = LoginChecker.isSessionValid();
        if (!loggedIn) {
            return false;
        }
        UserVip userVip = getUserVip();
        // Guards against a null from GsonUtils.fromJson; getUserVip itself returns an empty
        // UserVip for an unset key.
        if (userVip == null) {
            return false;
        }
        // Only status 1 counts, which is the value setVipStatus(true) writes.
        return userVip.getStatus() == 1;
    }

    /**
     * Relaunches through the package's own launch intent. CLEAR_TOP finishes any activities above
     * an existing instance of the launch activity.
     */
    public static void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Writes the same key that saveUser fills from the company id, so the next saveUser replaces
     * this choice.
     */
    public static void saveCompanySId(int id) {
        ConfigStore.getInstance().putInt2("company_s_id", id);
    }

    /**
     * Keeps the random password encrypted under a key that stays in the Android key store (the IV
     * before the cipher text, Base64), so the settings file holds no key for it. Without a key
     * store (before Android 6) nothing is kept.
     */
    public static void saveRandomPassword(String randomP) {
        // "random_n" is removed on every call, before the version check.
        ConfigStore.getInstance().remove2("random_n");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ConfigStore.getInstance().remove2("random_p_w");
            return;
        }
        try {
            ConfigStore.getInstance().putString2("random_p_w", encryptWithKeyStore("random_p_w", randomP));
        } catch (GeneralSecurityException | IOException e) {
            // On any key store failure no password is kept, so getRandomPassword then returns "".
            ConfigStore.getInstance().remove2("random_p_w");
        }
    }

    /** The text encrypted under the key store's key of that alias, made on first use: IV first, Base64. */
    static String encryptWithKeyStore(String alias, String text) throws GeneralSecurityException, IOException {
        Cipher cipher = keyStoreCipher(alias, Cipher.ENCRYPT_MODE, null);
        // The parameters are null, so the cipher picks its own IV. The IV is stored in front of
        // the output because decryption needs it.
        byte[] iv = cipher.getIV();
        byte[] enc = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // The layout is the IV, then the cipher text with its tag. A 12-byte IV plus "abc" (3
        // bytes and a 16-byte tag) makes 31 bytes, or 44 Base64 characters.
        byte[] out = new byte[iv.length + enc.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(enc, 0, out, iv.length, enc.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /** The key store's AES-GCM cipher under that alias; only encrypting makes its key. */
    private static Cipher keyStoreCipher(String alias, int mode, GCMParameterSpec spec) throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // AndroidKeyStore must be loaded, with null, before aliases can be queried.
        keyStore.load(null);
        // Decrypting never creates a key, so a missing alias makes decryption fail instead of
        // using a fresh key that could not open the stored data.
        if (mode == Cipher.ENCRYPT_MODE && !keyStore.containsAlias(alias)) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // The key may both encrypt and decrypt, and is limited to GCM with no padding,
            // matching the "AES/GCM/NoPadding" cipher below.
            generator.init(new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE).build());
            generator.generateKey();
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Keys in this store have no password, hence null. spec is null when encrypting and
        // carries the IV and tag length when decrypting.
        cipher.init(mode, keyStore.getKey(alias, null), spec);
        return cipher;
    }

    public static void saveSaasUrl(SaasUrl saasUrl) {
        // Stored as JSON; getSaasUrl parses it back.
        String gsonSaasUrl = GsonUtils.toJson(saasUrl);
        ConfigStore.getInstance().putString2(AppConstants.KEY_SAAS_URL, gsonSaasUrl);
    }

    public static void saveSelectedWelfareAppId(int appId) {
        ConfigStore.getInstance().putInt2("selected_welfare_app_id", appId);
    }

    public static void saveShowRecharge(int showRecharge) {
        ConfigStore.getInstance().putInt2("show_recharge", showRecharge);
    }

    /**
     * 保存用户信息
     *
     * @param user 用户信息
     */
    public static void saveUser(User user) {
        // Each field goes to its own key. clearUser removes the same set, and getUser reads most
        // of them back.
        ConfigStore.getInstance().putInt2("id", user.getUserId());
        ConfigStore.getInstance().putString2("userSID", user.getSid());
        ConfigStore.getInstance().putString2("phone", user.getTelephone());
        ConfigStore.getInstance().putString2("head_portrait", user.getHead_portrait());
        ConfigStore.getInstance().putInt2("balance", user.getAmount());
        ConfigStore.getInstance().putString2("nickname", user.getNickName());
        ConfigStore.getInstance().putInt2("is_set_pwd", user.getAsDefaultPassword());
        ConfigStore.getInstance().putString2("company_name", user.getCompanyName());
        ConfigStore.getInstance().putInt2("company_id", user.getCompanyId());
        ConfigStore.getInstance().putString2("user_account", user.getAccount());
        ConfigStore.getInstance().putString2("decryption_account", user.getDecryptionAccount());
        ConfigStore.getInstance().putString2(AppConstants.KEY_SAAS_TOKEN, user.getSaasToken());
        ConfigStore.getInstance().putInt2("real_name", user.getRealNameState());
        ConfigStore.getInstance().putString2("head_img", user.getHeadImg());
        Log.e("REALNAME", user.getRealNameState() + "");
        // A null or empty funding list removes the key rather than storing an empty list.
        if (user.getAccountFundingTypes() == null || user.getAccountFundingTypes().size() == 0) {
            ConfigStore.getInstance().remove2("items");
        } else {
            ConfigStore.getInstance().putFundingTypes("items", user.getAccountFundingTypes());
        }
        // The selected company is reset to the user's own company on every save, replacing any
        // value from saveCompanySId.
        ConfigStore.getInstance().putInt2("company_s_id", user.getCompanyId());
        ConfigStore.getInstance().putString2("company_s_name", user.getCompanyName());
        if (ListUtils.isEmpty(user.getCompanyList())) {
            ConfigStore.getInstance().remove2("items_company");
        } else {
            ConfigStore.getInstance().putCompanyList("items_company", user.getCompanyList());
        }
        AnalyticsTracker.setUserId(String.valueOf(user.getUserId()));//设置 UserId
        int companyId = user.getCompanyId();
        // A company id of 0 is reported to analytics as "".
        AnalyticsTracker.setCompanyId(companyId != 0 ? String.valueOf(companyId) : ""); // 设置 CompanyId
        ConfigStore.getInstance().putBoolean2("verify", user.isVerified());
        ConfigStore.getInstance().putString2("ygflhAuthUrl", user.getYgflhAuthUrl());
        ConfigStore.getInstance().putInt2("zero_card_status", user.getIsHideZeroCard());
        // user_vip is written here whatever the user holds, and written again at the end by
        // saveUserVip, but only when it is non-null.
        ConfigStore.getInstance().putString2("user_vip", GsonUtils.toJson(user.getUserVip()));
        ConfigStore.getInstance().putInt2("is_secret", user.getIsSecret());
        ConfigStore.getInstance().putLong2("updatePasswordTime", user.getUpdatePasswordTime());
        // Zero or negative application and channel ids, and empty names, leave earlier stored
        // values in place. After clearUser, the getters fall back to their defaults instead.
        if (user.getApplicationId() > 0) {
            ConfigStore.getInstance().putInt2("application_id", user.getApplicationId());
        }
        if (StringUtils.isNotEmpty(user.getApplicationName())) {
            ConfigStore.getInstance().putString2("application_name", user.getApplicationName());
        }

        if (user.getChannelId() > 0) {
            ConfigStore.getInstance().putInt2("channel_id", user.getChannelId());
        }
        if (StringUtils.isNotEmpty(user.getChannelName())) {
            ConfigStore.getInstance().putString2("channel_name", user.getChannelName());
        }

        // A positive application id also becomes the selected welfare app id.
        if (user.getApplicationId() > 0) {
            saveSelectedWelfareAppId(user.getApplicationId());
        }

        saveUserVip(user.getUserVip());
    }

    public static void saveUserVip(UserVip userVip) {
        // A null vip is not stored, so the previous record stays.
        if (userVip != null) {
            ConfigStore.getInstance().putString2("user_vip", GsonUtils.toJson(userVip));
        }
    }

    public static void setVipStatus(boolean isVip) {
        // Flips the stored vip status and tells analytics. With no record, analytics gets 0 and
        // saveUserVip skips the null.
        UserVip userVip = getUserVip();
        if (userVip != null) {
            if (isVip) {
                AnalyticsTracker.setVipStatus(1);
                userVip.setStatus(1);
            } else {
                AnalyticsTracker.setVipStatus(0);
                userVip.setStatus(0);
            }
        } else {
            AnalyticsTracker.setVipStatus(0);
        }
        UserStore.saveUserVip(userVip);
    }

    /**
     * 清空用户信息
     */
    public static void clearUser() {
        // Removes every key saveUser writes. Keys this class writes elsewhere, such as random_p_w
        // and show_recharge, stay.
        ConfigStore.getInstance().remove2("id");
        ConfigStore.getInstance().remove2("userSID");
        ConfigStore.getInstance().remove2("phone");
        ConfigStore.getInstance().remove2("head_portrait");
        ConfigStore.getInstance().remove2("balance");
        ConfigStore.getInstance().remove2("nickname");
        ConfigStore.getInstance().remove2("is_set_pwd");
        ConfigStore.getInstance().remove2("company_name");
        ConfigStore.getInstance().remove2("company_id");
        ConfigStore.getInstance().remove2("user_account");
        ConfigStore.getInstance().remove2("decryption_account");
        ConfigStore.getInstance().remove2(AppConstants.KEY_SAAS_TOKEN);
        ConfigStore.getInstance().remove2("real_name");
        ConfigStore.getInstance().remove2("head_img");
        ConfigStore.getInstance().remove2("items");
        ConfigStore.getInstance().remove2("company_s_id");
        ConfigStore.getInstance().remove2("company_s_name");
        ConfigStore.getInstance().remove2("items_company");
        ConfigStore.getInstance().remove2("verify");
        ConfigStore.getInstance().remove2("ygflhAuthUrl");
        ConfigStore.getInstance().remove2("zero_card_status");
        ConfigStore.getInstance().remove2("user_vip");
        ConfigStore.getInstance().remove2("is_secret");
        ConfigStore.getInstance().remove2("updatePasswordTime");
        ConfigStore.getInstance().remove2("application_id");
        ConfigStore.getInstance().remove2("application_name");
        ConfigStore.getInstance().remove2("channel_id");
        ConfigStore.getInstance().remove2("channel_name");
        ConfigStore.getInstance().remove2("selected_welfare_app_id");
        AnalyticsTracker.setUserId("");//清空 UserId
        AnalyticsTracker.setCompanyId(""); // 清空 CompanyId
        AnalyticsTracker.setVipStatus(0);

        ActivityTracker.getInstance().clear();

        App.homePageId = "";
        UserStore.loggedIn = false;
        // After the removal, user_vip is rewritten as the JSON of an empty UserVip.
        saveUserVip(new UserVip());

        Log.d("AppUtils", "Clear user data finished (aligned with setUser)");
    }

    public static String getUserAccount() {
        String account = ConfigStore.getInstance().getString("user_account");
        // An empty account falls back to the stored phone, the same rule getDecryptionAccount
        // uses.
        if (StringUtils.isEmpty(account)) {
            return UserStore.getPhone();
        } else {
            return account;
        }
    }

    public static String getSavedAccountId() {
        String s = ConfigStore.getInstance().getString(AppConstants.KEY_SAVED_ACCOUNT_ID);
        if (StringUtils.isEmpty(s)) {
            return "";
        } else {
            return s;
        }
    }

    public static AccountUnit getAccountFundUnit() {
        // Read from CacheManager, not ConfigStore, and null when nothing is cached; getAmountUnit
        // turns that null into "".
        String accountUnitStr = CacheManager.getInstance().getAsString("user_fund_unit");
        if (StringUtils.isEmpty(accountUnitStr)) {
            return null;
        }
        return GsonUtils.fromJson(accountUnitStr, AccountUnit.class);
    }

    public static int getApplicationId() {
        int r = ConfigStore.getInstance().getInt("application_id");
        // An unset id reads as 0 and becomes 100006, so a stored 0 cannot be told apart from an
        // unset key. getSelectedWelfareAppId follows the same rule.
        if (r == 0) {
            r = 100006;
        }
        return r;
    }

    public static int getChannelId() {
        int result = ConfigStore.getInstance().getInt("channel_id");
        // The same fallback rule applies, with 29 for the channel id. appendChannelParams puts
        // this value into URLs.
        if (result == 0) {
            result = 29;
        }
        return result;
    }

    public static int getColor2(int id) {
        return App.getAppContext().getResources().getColor(id);
    }

    public static int getCompanySId() {
        // Kept apart from company_id. saveUser sets both keys to the same id, while saveCompanySId
        // changes only this one.
        return ConfigStore.getInstance().getInt("company_s_id");
    }

    public static List<SelectCompany> getCompanyList() {
        return ConfigStore.getInstance().getCompanyList("items_company");
    }

    public static String getCompanySName() {
        return ConfigStore.getInstance().getString("company_s_name");
    }

    public static String getDecryptionAccount() {
        String da = ConfigStore.getInstance().getString("decryption_account");
        if (StringUtils.isEmpty(da)) {
            return UserStore.getPhone();
        } else {
            return da;
        }
    }

    public static String getDefaultCityCode() {
        String r = ConfigStore.getInstance().getString("default_city_code");
        // Blank or whitespace-only values give "5101".
        if (StringUtils.isNotEmpty(r.trim())) {
            return r;
        }
        return "5101";
    }

    public static double getDoubleValue(String key) {
        String lat = ConfigStore.getInstance().getString(key);
        // Returns 0.0 for a blank value and for one that does not parse: "30.5" gives 30.5, and
        // "abc" gives 0.0.
        if (StringUtils.isNotEmpty(lat.trim())) {
            double r;
            try {
                r = Double.parseDouble(lat);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                r = 0.0;
            }
            return r;
        }
        return 0.0;
    }

    public static String getRandomPassword() {
        String rdv = ConfigStore.getInstance().getString("random_p_w");
        if (StringUtils.isEmpty(rdv)) {
            return "";
        }
        try {
            // Splits the stored bytes as encryptWithKeyStore wrote them: the first 12 bytes are
            // the IV, and the rest is cipher text with a 128-bit tag.
            byte[] in = Base64.decode(rdv, Base64.NO_WRAP);
            Cipher cipher = keyStoreCipher("random_p_w", Cipher.DECRYPT_MODE, new GCMParameterSpec(128, in, 0, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IOException | IllegalArgumentException e) {
            return "";
        }
    }

    public static String getPhone() {
        return ConfigStore.getInstance().getString("phone");
    }

    public static String getSaasToken() {
        return ConfigStore.getInstance().getString(AppConstants.KEY_SAAS_TOKEN);
    }

    public static SaasUrl getSaasUrl() {
        String gsonSaasUrl = ConfigStore.getInstance().getString(AppConstants.KEY_SAAS_URL);
        if (StringUtils.isEmpty(gsonSaasUrl)) {
            // An unset value gives an empty SaasUrl, never null.
            return new SaasUrl();
        } else {
            return GsonUtils.fromJson(gsonSaasUrl, SaasUrl.class);
        }
    }

    /**
     * 存储的用户当前选中的福利定制 AppId
     */
    public static int getSelectedWelfareAppId() {
        int r = ConfigStore.getInstance().getInt("selected_welfare_app_id");
        if (r == 0) {
            r = 100006;
        }
        return r;
    }

    public static int getShowRecharge() {
        return ConfigStore.getInstance().getInt("show_recharge");
    }

    /**
     * 获取用户sid
     */

    public static String getUserSid() {
        return ConfigStore.getInstance().getString("userSID");
    }

    /**
     * 获取 tid
     */

    public static String getTid() {
        // Neither saveUser writes this key nor clearUser removes it.
        return ConfigStore.getInstance().getString("tid");
    }

    public static String getToken() {
        return ConfigStore.getInstance().getString("token");
    }

    /**
     * 根据字段名读取本地用户信息
     *
     * @return 用户信息
     */
    public static User getUser() {
        // Builds a fresh User from the stored keys. ygflhAuthUrl and the selected company are not
        // read back.
        User user = new User();
        user.setUserId(ConfigStore.getInstance().getInt("id"));
        user.setAmount(ConfigStore.getInstance().getInt("balance"));
        user.setHead_portrait(ConfigStore.getInstance().getString("head_portrait"));
        user.setNickName(ConfigStore.getInstance().getString("nickname"));
        user.setTelephone(ConfigStore.getInstance().getString("phone"));
        user.setSid(ConfigStore.getInstance().getString("userSID"));
        user.setAsDefaultPassword(ConfigStore.getInstance().getInt("is_set_pwd"));
        user.setCompanyName(ConfigStore.getInstance().getString("company_name"));
        user.setCompanyId(ConfigStore.getInstance().getInt("company_id"));
        user.setAccount(ConfigStore.getInstance().getString("user_account"));
        user.setDecryptionAccount(ConfigStore.getInstance().getString("decryption_account"));
        user.setHeadImg(ConfigStore.getInstance().getString("head_img"));
        user.setIsSecret(ConfigStore.getInstance().getInt("is_secret"));
        user.setSaasToken(ConfigStore.getInstance().getString(AppConstants.KEY_SAAS_TOKEN));
        user.setVerified(ConfigStore.getInstance().getBoolean("verify"));
        user.setRealNameState(ConfigStore.getInstance().getInt("real_name"));
        user.setAccountFundingTypes(getAccountFundingTypes());
        user.setCompanyList(getCompanyList());
        user.setUserVip(getUserVip());
        user.setIsHideZeroCard(ConfigStore.getInstance().getInt("zero_card_status"));
        user.setUpdatePasswordTime(ConfigStore.getInstance().getLong("updatePasswordTime"));

        // Goes through the getters, so an unset application or channel id comes back as 100006 or
        // 29, not 0.
        user.setApplicationId(getApplicationId());
        user.setApplicationName(ConfigStore.getInstance().getString("application_name"));
        user.setChannelId(getChannelId());
        user.setChannelName(ConfigStore.getInstance().getString("channel_name"));

        Log.e("REALNAME", user.getRealNameState() + "");
        return user;
    }

    public static int getUserId() {
        return ConfigStore.getInstance().getInt("id");
    }

    public static List<AccountFundingTypes> getAccountFundingTypes() {
        return ConfigStore.getInstance().getFundingTypes("items");
    }

    public static UserVip getUserVip() {
        String userVip = ConfigStore.getInstance().getString("user_vip");
        // An unset key gives an empty UserVip rather than null.
        if (StringUtils.isEmpty(userVip)) {
            return new UserVip();
        } else {
            return GsonUtils.fromJson(userVip, UserVip.class);
        }
    }

    public static int getCompanyId() {
        return ConfigStore.getInstance().getInt("company_id");
    }

    public static String getCompanyName() {
        return ConfigStore.getInstance().getString("company_name");
    }

    /** The company code the mall APIs take: the selected company's id. */
    public static int getCompanyCode() {
        return getCompanySId();
    }

    public static String getUserName() {
        return ConfigStore.getInstance().getString("nickname");
    }

    /**
     * Alias of getUserSid.
     */
    public static String getSid() {
        return getUserSid();
    }

    /** The application id as the gateway's appCode. */
    public static String getAppCode() {
        return String.valueOf(getApplicationId());
    }

    /**
     * getCityCode, getAreaCode and getDefaultAreaCode all return the default city code, with the
     * same "5101" fallback.
     */
    public static String getCityCode() {
        return getDefaultCityCode();
    }

    public static String getAreaCode() {
        return getDefaultCityCode();
    }

    public static String getDefaultAreaCode() {
        return getDefaultCityCode();
    }

    /**
     * getDouble and getConfigValue are aliases of getDoubleValue.
     */
    public static double getDouble(String key) {
        return getDoubleValue(key);
    }

    public static double getConfigValue(String key) {
        return getDoubleValue(key);
    }

    /** The name of the user's fund unit (from the account unit), "" before it is loaded. */
    public static String getAmountUnit() {
        AccountUnit unit = getAccountFundUnit();
        return unit == null || unit.getUserFundUnit() == null ? "" : unit.getUserFundUnit();
    }

    /**
     * Alias of getAmountUnit.
     */
    public static String getCurrencyUnit() {
        return getAmountUnit();
    }

    /**
     * Alias of isVip.
     */
    public static boolean isMemberUser() {
        return isVip();
    }

    /** Session and app values a hosted page needs besides the user. */
    public static Map<String, Object> getBaseInfo() {
        // applicationId and channelId carry their fallbacks when unset, and areaCode is the
        // default city code.
        Map<String, Object> info = new HashMap<>();
        info.put("sid", getUserSid());
        info.put("applicationId", getApplicationId());
        info.put("channelId", getChannelId());
        info.put("companyId", getCompanyId());
        info.put("areaCode", getAreaCode());
        return info;
    }
}
