/*
 * Binds BelcomeVipFragment's seventeen view fields to views found by id under a root view, and
 * sets every one of them back to null on unbind. Each typed lookup fails at construction if the id
 * is absent or the view has a different type, with the quoted field name in the message, so a
 * layout that drops one of these ids fails here rather than later.
 */
package com.seldelin.hlga.mvp.ui.user.vip.fg;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.AmountUnitView;

public class BelcomeVipFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value afterwards marks the binding as cleared.
     */
    private BelcomeVipFragment target;

    @UiThread
    public BelcomeVipFragment_ViewBinding(BelcomeVipFragment target, View source) {
        this.target = target;

        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        // The fl_content container is bound to recyView, and it is also the container initView
        // places the scroller fragment in.
        target.recyView = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'recyView'", FrameLayout.class);
        target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
        target.amountUnitView = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountUnitView'", AmountUnitView.class);
        target.tvVipDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'tvVipDate'", TextView.class);
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_no_pwd_protocol, "field 'tvProtocol'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AmountUnitView.class);
        target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
        target.tvDateUnit = Utils.findRequiredViewAsType(source, R.id.tv_date_unit, "field 'tvDateUnit'", TextView.class);
        target.flOpen = Utils.findRequiredViewAsType(source, R.id.fl_open, "field 'flOpen'", FrameLayout.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.llVipAmount = Utils.findRequiredViewAsType(source, R.id.ll_vip_amount, "field 'llVipAmount'", LinearLayout.class);
        // The iv_img image is bound to layoutViHeader, which receives the header background.
        target.layoutViHeader = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'layoutViHeader'", ImageView.class);
        target.tvDate7 = Utils.findRequiredViewAsType(source, R.id.tv_date7, "field 'tvDate7'", TextView.class);
        // Bound without a type check because viewFb is declared as a plain View.
        target.viewFb = Utils.findRequiredView(source, R.id.view_grey, "field 'viewFb'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BelcomeVipFragment target = this.target;
        // Calling unbind twice throws; the target is cleared before the fields so that a repeat
        // call is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so adding a binding means adding its
        // line in both places.
        target.ivVip = null;
        target.llBottom = null;
        target.ivSelect = null;
        target.recyView = null;
        target.tvFlag = null;
        target.amountUnitView = null;
        target.tvVipDate = null;
        target.tvProtocol = null;
        target.tvPrice = null;
        target.tvOriginPrice = null;
        target.tvDateUnit = null;
        target.flOpen = null;
        target.ivArrow = null;
        target.llVipAmount = null;
        target.layoutViHeader = null;
        target.tvDate7 = null;
        target.viewFb = null;
    }
}
