/*
 * One row of a goods record list for a multi-type adapter: the item type picks the row layout, and
 * the other fields carry the goods account data.
 */
package com.seldelin.hlga.mvp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * MultiItemEntity lets a BaseRecyclerViewAdapterHelper multi-type adapter call getItemType to
 * decide which layout to bind.
 */
public class RecordGoodsBean implements MultiItemEntity {
    /**
     * These fields have the same names as those of User.ItemsBean, and expireTime matches the
     * field of ItemSeq, so a row can be filled from one of those items through the setters.
     */
    private String account;
    private String accountType;
    private int amount;
    private long expireTime;
    private int itemId;
    private String itemName;
    private String remark;
    private int scanCode;
    private String shopUrl;
    private String userId;
    /**
     * Set only by the constructor and never changed, so a row's layout type is fixed when the row
     * is made.
     */
    private int itemType;

    /**
     * Every other field keeps its default (null or 0) until its setter is called.
     */
    public RecordGoodsBean(int itemType) {
        this.itemType = itemType;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountType() {
        return accountType;
    }

    public int getAmount() {
        return amount;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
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

    public String getUserId() {
        return userId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScanCode(int scanCode) {
        this.scanCode = scanCode;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
