/*
 * Connects a BillDetailPayItemAdapter.ItemHolder to its row's title, amount and flag views.
 * ButterKnife.bind in the holder's constructor runs this constructor, and unbind clears the three
 * fields again.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.AmountUnitView;

public class BillDetailPayItemAdapter$ItemHolder_ViewBinding implements Unbinder {
    private BillDetailPayItemAdapter.ItemHolder target;

    @UiThread
    public BillDetailPayItemAdapter$ItemHolder_ViewBinding(BillDetailPayItemAdapter.ItemHolder target,
                                                           View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The amount field is looked up as AmountUnitView, so the layout's tv_amount must be that
        // type or binding fails.
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AmountUnitView.class);
        target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BillDetailPayItemAdapter.ItemHolder target = this.target;
        // Clearing target before the fields makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvAmount = null;
        target.tvFlag = null;
    }
}
