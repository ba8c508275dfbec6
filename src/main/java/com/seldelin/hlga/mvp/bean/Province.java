/*
 * Holds a province name read from data; the nested CitysBean declares no fields.
 */
package com.seldelin.hlga.mvp.bean;

public class Province {
    private String provinceName;

    public static class CitysBean {
    }

    public String getProvinceName() {
        return provinceName;
    }
}
