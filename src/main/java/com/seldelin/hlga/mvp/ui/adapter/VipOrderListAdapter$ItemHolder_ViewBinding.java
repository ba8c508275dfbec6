/*
 * Binds the eight views of a VIP order row by finding each by id and casting it to the field's
 * type, then clears them on unbind. unbind nulls the stored target before the fields, so calling
 * it twice throws IllegalStateException.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class VipOrderListAdapter$ItemHolder_ViewBinding implements Unbinder {

    private VipOrderListAdapter.ItemHolder target;

    @UiThread
    public VipOrderListAdapter$ItemHolder_ViewBinding(VipOrderListAdapter.ItemHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class; the
        // quoted field name is used in that error.
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
        target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local variable and the field is nulled first, so the fields
        // can still be cleared after the binding is marked finished.
        VipOrderListAdapter.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlContent = null;
        target.tvTitle = null;
        target.ivTag = null;
        target.llAmount = null;
        target.tvAmount = null;
        target.tvDes = null;
        target.tvCompany = null;
        target.tvDate = null;
    }
}
