/*
 * One history record that Gson fills from the keys billkey, create_time, money, remark and status
 * into the m-prefixed fields, which are read and written through plain getters and setters. The
 * class is Serializable, so a record can be written with Java serialization.
 */
package com.seldelin.hlga.mvp.bean.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LifeHistory implements Serializable {

    @SerializedName("billkey")
    String mCardNum;
    /**
     * Kept as a raw long; the code gives it no unit and never converts it.
     */
    @SerializedName("create_time")
    long mTime;
    @SerializedName("money")
    float mMoney;
    @SerializedName("remark")
    String mName;
    @SerializedName("status")
    int mStatus;

    public String getCardNum() {
        return mCardNum;
    }

    public float getMoney() {
        return mMoney;
    }

    public String getName() {
        return mName;
    }

    public int getStatus() {
        return mStatus;
    }

    public long getTime() {
        return mTime;
    }

    public void setCardNum(String mCardNum) {
        this.mCardNum = mCardNum;
    }

    public void setMoney(float mMoney) {
        this.mMoney = mMoney;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public void setTime(long mTime) {
        this.mTime = mTime;
    }
}
