/*
 * Account record that Gson fills from billkey, customerName, company, ispay and remark, while id
 * and money are matched by their own field names. It is Serializable, and its identity rests on id
 * alone: two records with equal ids are equal even if every other field differs.
 */
package com.seldelin.hlga.mvp.bean.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LifePayAccount implements Serializable{

    /**
     * Sole input to equals and hashCode; changing it while the object is in a HashSet or is a
     * HashMap key leaves it in the wrong bucket.
     */
    private int id;
    /**
     缴费账号
     */
    @SerializedName("billkey")
    String payNum;
    /**
     缴费户名
     */
    @SerializedName("customerName")
    String payName;

    @SerializedName("company")
    String payeeName;//缴费单位名称

    @SerializedName("ispay")
    String status;

    @SerializedName("remark")
    String accountNickName;

    public String getAccountNickName() {
        return accountNickName;
    }

    public int getId() {
        return id;
    }

    public float getMoney() {
        return money;
    }

    private float money;

    public String getPayName() {
        return payName;
    }

    public String getPayNum() {
        return payNum;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getStatus() {
        return status;
    }

    public void setAccountNickName(String accountNickName) {
        this.accountNickName = accountNickName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj==this){
            return true;
        }
        // Requires an exact class match rather than instanceof, so a subclass instance is not
        // equal to a plain LifePayAccount.
        if (obj==null||this.getClass()!=obj.getClass()){
            return false;
        }
        LifePayAccount other=(LifePayAccount)obj;
        return other.id==this.id;
    }

    @Override
    public int hashCode() {
        // Returning id itself keeps hashCode consistent with equals; for example, id 7 hashes to
        // 7.
        return id;
    }
}
