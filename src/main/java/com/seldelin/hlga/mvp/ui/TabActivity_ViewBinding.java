/*
 * Connects the views of a TabActivity layout to its fields, and wires the three bottom entries to
 * one click handler. The constructor looks up each view by id and fails with the quoted field name
 * if a view is missing or has the wrong type. The qrcode, main and my entries also keep their View
 * in a private field, so unbind can detach their listeners after nulling the target's fields.
 * unbind clears target first, so a second call throws.
 */
package com.seldelin.hlga.mvp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.PressLinearLayout;

public class TabActivity_ViewBinding implements Unbinder {
    private TabActivity target;

    /**
     * Held only so unbind can remove the click listeners; the target's typed fields are nulled
     * separately.
     */
    private View viewLlQrcode;
    private View viewLlMain;
    private View viewLlMy;

    @UiThread
    public TabActivity_ViewBinding(final TabActivity target, View source) {
        this.target = target;

        // Reused for each clickable entry: the view is found once, cast for the typed field,
        // stored for unbind, then given a listener.
        View view;
        target.layoutVipCode = Utils.findRequiredViewAsType(source, R.id.ll_vip_code, "field 'layoutVipCode'", PressLinearLayout.class);
        target.ivVipCode = Utils.findRequiredViewAsType(source, R.id.iv_vip_code, "field 'ivVipCode'", ImageView.class);
        target.tvVipCode = Utils.findRequiredViewAsType(source, R.id.tv_vip_code, "field 'tvVipCode'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
        target.tvQrCode = Utils.findRequiredViewAsType(source, R.id.tv_qrcode, "field 'tvQrCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_qrcode, "field 'llQrcode' and method 'onViewClicked'");
        target.llQrcode = Utils.castView(view, R.id.ll_qrcode, "field 'llQrcode'", PressLinearLayout.class);
        viewLlQrcode = view;
        // DebouncingOnClickListener ignores further clicks that arrive right after one is handled,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three entries call target.onViewClicked with the clicked view, so that
                // method must tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.rl_bm, "field 'layoutBottom'", RelativeLayout.class);
        target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", ImageView.class);
        target.tvMain = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tvMain'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_main, "field 'layoutMain' and method 'onViewClicked'");
        target.layoutMain = Utils.castView(view, R.id.ll_main, "field 'layoutMain'", LinearLayout.class);
        viewLlMain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivMy = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'ivMy'", ImageView.class);
        target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my, "field 'layoutMy' and method 'onViewClicked'");
        target.layoutMy = Utils.castView(view, R.id.ll_my, "field 'layoutMy'", LinearLayout.class);
        viewLlMy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.taBRecyclerView = Utils.findRequiredViewAsType(source, R.id.tab_recyclerview, "field 'taBRecyclerView'", RecyclerView.class);
        // bottomView is stored as a plain View, so only its presence is checked and not its type.
        target.bottomView = Utils.findRequiredView(source, R.id.view_bottom, "field 'bottomView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TabActivity target = this.target;
        // Reading target into a local and nulling the field makes any later unbind fail here
        // before touching views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutVipCode = null;
        target.ivVipCode = null;
        target.tvVipCode = null;
        target.ivQrCode = null;
        target.tvQrCode = null;
        target.llQrcode = null;
        target.layoutBottom = null;
        target.ivMain = null;
        target.tvMain = null;
        target.layoutMain = null;
        target.ivMy = null;
        target.tvMy = null;
        target.layoutMy = null;
        target.taBRecyclerView = null;
        target.bottomView = null;

        // The stored views keep their listeners, which reference the old target, until they are
        // cleared here.
        viewLlQrcode.setOnClickListener(null);
        viewLlQrcode = null;
        viewLlMain.setOnClickListener(null);
        viewLlMain = null;
        viewLlMy.setOnClickListener(null);
        viewLlMy = null;
    }
}
