package com.seldelin.hlga.mvp.ui.adapter;

/**
 * Photo pages of a store; a tap reports the photo URL and its position.
 */
public class ImageBannerAdapter extends ImagePageAdapter<String> {

    public interface OnImageClickListener {
        void onImageClick(String url, int position);
    }

    private OnImageClickListener imageListener;

    public void setOnItemClickListener(OnImageClickListener listener) {
        imageListener = listener;
    }

    @Override
    protected String imageOf(String item) {
        return item;
    }

    @Override
    protected void onPageClick(String data, int position) {
        if (imageListener != null) {
            imageListener.onImageClick(data, position);
        }
    }
}
