/*
 * Generic JSON envelope holding a data payload and the msg text, with code mapped into errorCode
 * and no cmd field.
 */
package com.seldelin.hlga.mvp.bean.base;

import com.google.gson.annotations.SerializedName;

public class BaseMerchantBean<T> {
    @SerializedName("data")
    public T data;
    @SerializedName("msg")
    public String msg;
    @SerializedName("code")
    public int errorCode;

}
