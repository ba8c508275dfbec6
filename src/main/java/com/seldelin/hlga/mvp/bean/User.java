/*
 * A user profile as read from data: identity and tokens, company and channel, VIP data, feature
 * flags and a list of ItemsBean goods accounts. Most fields have both a getter and a setter, so
 * code can patch a held copy field by field. applicationCount, items, merchantName, type,
 * ygflhAuthUrl, newsFunction and travelFunction have getters only. Fields left out of the data
 * keep their defaults: null for objects, and 0 or false for the rest.
 */
package com.seldelin.hlga.mvp.bean;

import com.google.gson.annotations.SerializedName;
import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;

import java.util.List;

public class User {
    /**
     * account and decryptionAccount are two separate strings; no code here derives one from the
     * other.
     */
    private String account;
    /**
     * List getters return the held list itself, not a copy, so changes made through them show here
     * too.
     */
    private List<AccountFundingTypes> accountFundingTypes;
    private int amount;
    private int applicationCount;
    private int applicationId;
    private String applicationName;
    /**
     * asDefaultPassword, isHideZeroCard, isSecret and realNameState are ints, not booleans, so
     * callers test them as numbers.
     */
    private int asDefaultPassword;
    private int channelId;
    private String channelName;
    private int companyId;
    private List<SelectCompany> companyList;
    private String companyName;
    private String decryptionAccount;
    /**
     * headImg and head_portrait are two separate picture fields, each with its own getter and
     * setter; nothing keeps them equal.
     */
    private String headImg;
    private String head_portrait;
    private int isHideZeroCard;
    private int isSecret;
    private List<ItemsBean> items;
    private String merchantName;
    private String nickName;
    private int realNameState;
    /**
     * saasToken and sid are held as plain strings and can be replaced through their setters.
     */
    private String saasToken;
    private String sid;
    private String telephone;
    private String type;
    /**
     * Stored as a long, so values past the int range fit; the bean does not interpret it.
     */
    private long updatePasswordTime;
    /**
     * userId here is an int, while ItemsBean keeps its own userId as a String, so the two cannot
     * be compared directly.
     */
    private int userId;
    private UserVip userVip;
    private String ygflhAuthUrl;
    /**
     * The two function flags have no setters and stay as read; verified is the only boolean here
     * with a setter.
     */
    private boolean newsFunction;
    private boolean travelFunction;
    private boolean verified;

    /**
     * One goods account of the user: type, account, amount, item and shop data, a list of ItemSeq
     * entries and a select flag.
     */
    public static class ItemsBean {
        private String accountType;
        /**
         * Gson fills accountX from the JSON key "account"; the X names differ from the outer User
         * fields but read the same keys.
         */
        @SerializedName("account")
        private String accountX;
        /**
         * Read from the key "amount" as an int.
         */
        @SerializedName("amount")
        private int amountX;
        private int itemId;
        private String itemName;
        private List<ItemsBean.ItemSeq> itemSeq;
        private String remark;
        private int scanCode;
        private String shopUrl;
        /**
         * Read from the key "userId" and kept as a String here.
         */
        @SerializedName("userId")
        private String userIdX;
        /**
         * Has no annotation and starts false unless the data holds a "select" key; setSelect
         * changes it afterwards.
         */
        private boolean select;

        /**
         * Each ItemSeq holds only an expireTime long; an item may list several, and nothing here
         * orders them.
         */
        public static class ItemSeq {
            private long expireTime;

            public long getExpireTime() {
                return expireTime;
            }
        }

        public String getAccountType() {
            return accountType;
        }

        public String getAccountX() {
            return accountX;
        }

        public int getAmountX() {
            return amountX;
        }

        public int getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public List<ItemsBean.ItemSeq> getItemSeq() {
            return itemSeq;
        }

        public String getRemark() {
            return remark;
        }

        public int getScanCode() {
            return scanCode;
        }

        public String getShopUrl() {
            return shopUrl;
        }

        public String getUserIdX() {
            return userIdX;
        }

        /**
         * select is the only field of ItemsBean with a setter.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isSelect() {
            return select;
        }
    }

    public String getAccount() {
        return account;
    }

    public List<AccountFundingTypes> getAccountFundingTypes() {
        return accountFundingTypes;
    }

    public int getAmount() {
        return amount;
    }

    public int getApplicationCount() {
        return applicationCount;
    }

    public int getApplicationId() {
        return applicationId;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public int getAsDefaultPassword() {
        return asDefaultPassword;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getCompanyId() {
        return companyId;
    }

    public List<SelectCompany> getCompanyList() {
        return companyList;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDecryptionAccount() {
        return decryptionAccount;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public int getIsHideZeroCard() {
        return isHideZeroCard;
    }

    public int getIsSecret() {
        return isSecret;
    }

    /**
     * Returns null, not an empty list, when no items were read.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRealNameState() {
        return realNameState;
    }

    public String getSaasToken() {
        return saasToken;
    }

    public String getSid() {
        return sid;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getType() {
        return type;
    }

    public long getUpdatePasswordTime() {
        return updatePasswordTime;
    }

    public int getUserId() {
        return userId;
    }

    public UserVip getUserVip() {
        return userVip;
    }

    public String getYgflhAuthUrl() {
        return ygflhAuthUrl;
    }

    public boolean isNewsFunction() {
        return newsFunction;
    }

    public boolean isTravelFunction() {
        return travelFunction;
    }

    public boolean isVerified() {
        return verified;
    }

    /**
     * Setters replace fields one at a time with no checks, so a null or negative value is stored
     * as given.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountFundingTypes(List<AccountFundingTypes> accountFundingTypes) {
        this.accountFundingTypes = accountFundingTypes;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setApplicationId(int applicationId) {
        this.applicationId = applicationId;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setAsDefaultPassword(int asDefaultPassword) {
        this.asDefaultPassword = asDefaultPassword;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCompanyList(List<SelectCompany> companyList) {
        this.companyList = companyList;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDecryptionAccount(String decryptionAccount) {
        this.decryptionAccount = decryptionAccount;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public void setIsHideZeroCard(int isHideZeroCard) {
        this.isHideZeroCard = isHideZeroCard;
    }

    public void setIsSecret(int isSecret) {
        this.isSecret = isSecret;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRealNameState(int realNameState) {
        this.realNameState = realNameState;
    }

    public void setSaasToken(String saasToken) {
        this.saasToken = saasToken;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUpdatePasswordTime(long updatePasswordTime) {
        this.updatePasswordTime = updatePasswordTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Stores the given UserVip reference itself.
     */
    public void setUserVip(UserVip userVip) {
        this.userVip = userVip;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }
}
