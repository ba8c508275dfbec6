package com.seldelin.hlga.mvp.bean;

public class BrandCategoryList {
    private String cateName;

    public String getCateName() {
        return cateName;
    }
}
