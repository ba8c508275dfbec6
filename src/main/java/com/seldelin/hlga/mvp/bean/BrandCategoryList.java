/*
 * Serializable read-only holder of one category name, null until filled.
 */
package com.seldelin.hlga.mvp.bean;

import java.io.Serializable;

public class BrandCategoryList implements Serializable {
    private String cateName;

    public String getCateName() {
        return cateName;
    }
}
