package com.seldelin.hlga.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.ShapeImageView;
import com.seldelin.hlga.widget.TitleBarView;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class MerchantDetailActivity_ViewBinding implements Unbinder {
    @UiThread
    public MerchantDetailActivity_ViewBinding(MerchantDetailActivity target, View source) {
        target.titleBar = Utils.c(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.ivPic = Utils.c(source, R.id.iv_pic, "field 'ivPic'", ShapeImageView.class);
        target.tvContent = Utils.c(source, R.id.tv_content, "field 'tvContent'", ExpandableTextView.class);
        target.tvAddress = Utils.c(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPhone = Utils.c(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvCall = Utils.c(source, R.id.tv_call, "field 'tvCall'", ImageView.class);
        target.recyclerview = Utils.c(source, R.id.recycler, "field 'recyclerview'", CustomRecyclerView.class);
        target.layoutTitle = Utils.c(source, R.id.ll_title, "field 'layoutTitle'", TextView.class);
        target.layoutBM = Utils.c(source, R.id.ll_bm, "field 'layoutBM'", LinearLayout.class);
        target.btnGet = Utils.c(source, R.id.btn_get, "field 'btnGet'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
