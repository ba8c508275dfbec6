/*
 * Builds a list row entirely in code and fills it. create() lays out a horizontal LinearLayout
 * holding a square icon, a title-over-description column that takes the spare width, and a value
 * view at the end. bind() sets each part and hides the empty ones. select() is called after bind()
 * and adds a check mark only when bind() left the value hidden. A static helper sets text on
 * BaseQuickAdapter rows, which the other adapters use for their inflated layouts.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * A list row built in code: an icon, a title with a description under it, and a value at the
 * right end. Parts left empty are hidden.
 */
public class RowHolder extends RecyclerView.ViewHolder {

    /**
     * Each view below is created once in create() and reused every time the holder is rebound.
     */
    public final ImageView icon;
    public final TextView title;
    public final TextView desc;
    public final TextView value;

    /**
     * Private because the views passed in must already sit inside the row, and only create()
     * arranges that.
     */
    private RowHolder(LinearLayout row, ImageView icon, TextView title, TextView desc, TextView value) {
        super(row);
        this.icon = icon;
        this.title = title;
        this.desc = desc;
        this.value = value;
    }

    /**
     * The row gets RecyclerView.LayoutParams so it fills the list's width and wraps its content
     * height.
     */
    public static RowHolder create(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Twelve dp turned into pixels; at a density of 2.0 this gives 24 px of padding, and the
        // icon becomes 4 × 24 = 96 px square.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(parent.getContext());
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(pad * 4, pad * 4);
        iconLp.rightMargin = pad;
        row.addView(icon, iconLp);
        LinearLayout texts = new LinearLayout(parent.getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(parent.getContext());
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(15);
        TextView desc = new TextView(parent.getContext());
        desc.setTextColor(Color.parseColor("#999999"));
        desc.setTextSize(12);
        texts.addView(title);
        texts.addView(desc);
        // Width 0 with weight 1 lets the text column take all the width the icon and value leave,
        // which pushes the value to the right end.
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView value = new TextView(parent.getContext());
        value.setTextColor(Color.parseColor("#333333"));
        value.setTextSize(15);
        row.addView(value);
        return new RowHolder(row, icon, title, desc, value);
    }

    /**
     * Null or empty arguments hide their view. The holder is returned so select() can be chained
     * after it.
     */
    public RowHolder bind(String iconUrl, CharSequence title, CharSequence desc, CharSequence value) {
        // A null or empty URL hides the icon, and no load is started for it.
        icon.setVisibility(TextUtils.isEmpty(iconUrl) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(iconUrl)) {
            // Glide loads the image asynchronously into the icon, tied to that view.
            Glide.with(icon).load(iconUrl).into(icon);
        }
        show(this.title, title);
        show(this.desc, desc);
        show(this.value, value);
        return this;
    }

    /**
     * Marks the row as chosen (bold title, check mark as value) or not.
     */
    public RowHolder select(boolean selected) {
        // The selected state lets state-list backgrounds of the row react to it.
        itemView.setSelected(selected);
        title.setTypeface(null, selected ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        // A row that already shows a value keeps it; only an empty value slot gets the check mark.
        // Rebinding through bind() resets the value first.
        if (selected && value.getVisibility() == View.GONE) {
            show(value, "\u2713");
        }
        return this;
    }

    /**
     * Sets the text of a view of a BaseQuickAdapter row; a layout without that id is left alone.
     */
    public static void setText(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, int id, CharSequence text) {
        // getViewOrNull gives null when the layout has no view with that id, and the instanceof
        // test is then false.
        View view = holder.getViewOrNull(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    /**
     * Text is set even when empty, so a recycled view never keeps old text behind the hidden
     * state.
     */
    private static void show(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
