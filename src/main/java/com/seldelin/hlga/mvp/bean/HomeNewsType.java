package com.seldelin.hlga.mvp.bean;

import java.io.Serializable;

/**
 * Serializable holder of one type name, read through getTypName.
 */
public class HomeNewsType implements Serializable {
    private String typName;

    public String getTypName() {
        return typName;
    }
}
