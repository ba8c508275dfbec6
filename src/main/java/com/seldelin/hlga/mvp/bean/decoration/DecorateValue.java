/*
 * Wraps one string under data, the form that several decoration settings in this package use.
 */
package com.seldelin.hlga.mvp.bean.decoration;

public class DecorateValue {
    private String data;

    public String getData() {
        return data;
    }
}
