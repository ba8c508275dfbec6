/*
 * Base for banner adapters whose pages are single pictures. onCreateViewHolder builds a full-size,
 * centre-cropped ImageView, and bindData loads the URL from the subclass's imageOf into it through
 * Glide and sends taps to onPageClick. onPageClick passes the item to the listener when one is
 * set, and subclasses may override it to report more, such as the position.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * Banner pages that are one picture each, built in code; a tap reports the page's item.
 */
public abstract class ImagePageAdapter<T> extends BaseBannerAdapter<T> {

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    private OnItemClickListener<T> listener;

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    /** The picture (URL) of a page's item. */
    protected abstract String imageOf(T item);

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder<>(image);
    }

    /** Pages are built in code, so no layout is inflated. */
    @Override
    public int getLayoutId(int viewType) {
        // Pages come from onCreateViewHolder, so this method is not meant to be reached and throws
        // if it is called.
        throw new UnsupportedOperationException("pages are built in code");
    }

    @Override
    protected void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize) {
        ImageView image = (ImageView) holder.itemView;
        // Glide ties the load to the view and replaces any earlier request on a reused page.
        Glide.with(image).load(imageOf(data)).into(image);
        // The click listener is set again on every bind, so a reused page reports its current data
        // and position.
        image.setOnClickListener(v -> onPageClick(data, position));
    }

    protected void onPageClick(T data, int position) {
        if (listener != null) {
            listener.onItemClick(data);
        }
    }
}
