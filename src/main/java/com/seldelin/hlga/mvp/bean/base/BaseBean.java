/*
 * Generic JSON response envelope; Gson puts msg into error and code into errorCode, and matches
 * realMsg by its own field name.
 */
package com.seldelin.hlga.mvp.bean.base;

import com.google.gson.annotations.SerializedName;

public class BaseBean<T> {
    @SerializedName("data")
    public T data;
    @SerializedName("cmd")
    public int cmd;
    @SerializedName("msg")
    public String error;
    @SerializedName("code")
    public int errorCode;
    public String realMsg;
}
