/*
 * Connects a BillDetailItemAdapterV1.ItemHolder to the views of its row. ButterKnife.bind in the
 * holder's constructor finds this class by the holder's class name and calls the constructor. The
 * constructor looks up each view by id and stores it in the matching holder field, and unbind
 * later clears those fields.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class BillDetailItemAdapterV1$ItemHolder_ViewBinding implements Unbinder {
    private BillDetailItemAdapterV1.ItemHolder target;

    @UiThread
    public BillDetailItemAdapterV1$ItemHolder_ViewBinding(BillDetailItemAdapterV1.ItemHolder target,
                                                          View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field when the id is missing from the
        // row view or the view found is of another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
        target.rlPayRp = Utils.findRequiredViewAsType(source, R.id.rl_pay_rp, "field 'rlPayRp'", RelativeLayout.class);
        target.tvRpTitle = Utils.findRequiredViewAsType(source, R.id.tv_rp_title, "field 'tvRpTitle'", TextView.class);
        target.tvRpAmount = Utils.findRequiredViewAsType(source, R.id.tv_rp_amount, "field 'tvRpAmount'", TextView.class);
        target.rlPayMethod = Utils.findRequiredViewAsType(source, R.id.rl_pay_method, "field 'rlPayMethod'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BillDetailItemAdapterV1.ItemHolder target = this.target;
        // unbind works only once: the target is cleared before the fields, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvAmount = null;
        target.tvFlag = null;
        target.rlPayRp = null;
        target.tvRpTitle = null;
        target.tvRpAmount = null;
        target.rlPayMethod = null;
    }
}
