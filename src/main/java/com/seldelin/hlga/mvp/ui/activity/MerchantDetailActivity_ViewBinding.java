/*
 * Binds MerchantDetailActivity's ten view fields to views under a layout root and releases them
 * again. The constructor looks up each id with Utils.findRequiredViewAsType and casts to the
 * field's type, failing on a missing or mismatched view; unbind nulls the same fields and clears
 * target first, so a second call throws IllegalStateException.
 */
package com.seldelin.hlga.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.ShapeImageView;
import com.seldelin.hlga.widget.TitleBarView;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class MerchantDetailActivity_ViewBinding implements Unbinder {
    private MerchantDetailActivity target;

    @UiThread
    public MerchantDetailActivity_ViewBinding(MerchantDetailActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ShapeImageView.class);
        // tv_content must be an ExpandableTextView in this layout, not a plain TextView, or the
        // type check fails.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ExpandableTextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // tv_call is bound as an ImageView even though its field name begins with tv.
        target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", ImageView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerview'", CustomRecyclerView.class);
        // ll_title is typed as TextView here, so the layout must use a TextView for that id.
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'layoutTitle'", TextView.class);
        target.layoutBM = Utils.findRequiredViewAsType(source, R.id.ll_bm, "field 'layoutBM'", LinearLayout.class);
        target.btnGet = Utils.findRequiredViewAsType(source, R.id.btn_get, "field 'btnGet'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantDetailActivity target = this.target;
        // Thrown when unbind runs again after the fields were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.ivPic = null;
        target.tvContent = null;
        target.tvAddress = null;
        target.tvPhone = null;
        target.tvCall = null;
        target.recyclerview = null;
        target.layoutTitle = null;
        target.layoutBM = null;
        target.btnGet = null;
    }
}
