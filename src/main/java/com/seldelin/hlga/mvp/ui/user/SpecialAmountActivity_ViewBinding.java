/*
 * Binds SpecialAmountActivity's view fields to views found by ID under a given root, and clears
 * them again. The constructor uses Butter Knife's required-view lookups, which fail with the
 * quoted field name when a view is missing or has the wrong type. unbind sets the same fields to
 * null and may run only once per binding.
 */
package com.seldelin.hlga.mvp.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.AmountUnitView;

public class SpecialAmountActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind. A null value means the bindings have
     * already been cleared.
     */
    private SpecialAmountActivity target;

    @UiThread
    public SpecialAmountActivity_ViewBinding(SpecialAmountActivity target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AmountUnitView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
        target.tvSpecial1 = Utils.findRequiredViewAsType(source, R.id.tv_special_1, "field 'tvSpecial1'", TextView.class);
        target.tvSpecial2 = Utils.findRequiredViewAsType(source, R.id.tv_special_2, "field 'tvSpecial2'", TextView.class);
        target.tvSpecial3 = Utils.findRequiredViewAsType(source, R.id.tv_special_3, "field 'tvSpecial3'", TextView.class);
        target.tvSpecial4 = Utils.findRequiredViewAsType(source, R.id.tv_special_4, "field 'tvSpecial4'", TextView.class);
        // Bound as a plain View, so no type check or cast is applied.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.ivShow = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'ivShow'", ImageView.class);
        target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialAmountActivity target = this.target;
        // A second call to unbind throws here, because the target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views, so unbind cannot run twice on this object.
        this.target = null;

        // Every field assigned in the constructor is set to null here, so the activity holds no
        // views after unbinding.
        target.tvName = null;
        target.tvAmount = null;
        target.recyclerView = null;
        target.tvSpecial1 = null;
        target.tvSpecial2 = null;
        target.tvSpecial3 = null;
        target.tvSpecial4 = null;
        target.line = null;
        target.ivShow = null;
        target.llShow = null;
        target.ivBackground = null;
        target.tvDetail = null;
        target.ivDetail = null;
    }
}
