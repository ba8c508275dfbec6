package com.seldelin.hlga.mvp.ui.adapter;

/**
 * Banner pages of the merchant home: each page a picture URL.
 */
public class BannerAdapter extends ImagePageAdapter<String> {

    @Override
    protected String imageOf(String item) {
        return item;
    }
}
