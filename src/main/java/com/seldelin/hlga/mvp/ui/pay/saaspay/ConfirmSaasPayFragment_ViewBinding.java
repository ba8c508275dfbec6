/*
 * Looks up each annotated view of ConfirmSaasPayFragment in the given root by its id and assigns
 * it to the matching field, then clears those fields on unbind. findRequiredViewAsType throws if a
 * view is missing or has another type, naming the quoted field in the message. Views that initView
 * finds itself with findViewById are not handled here. The constructor must run before the
 * fragment uses these fields.
 */
package com.seldelin.hlga.mvp.ui.pay.saaspay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.PayTimeCounterTextView;

public class ConfirmSaasPayFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null marks a cleared binding.
     */
    private ConfirmSaasPayFragment target;

    @UiThread
    public ConfirmSaasPayFragment_ViewBinding(ConfirmSaasPayFragment target, View source) {
        this.target = target;

        target.itemRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_item, "field 'itemRecycle'", RecyclerView.class);
        target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tvTimeOut'", TextView.class);
        target.layoutALi = Utils.findRequiredViewAsType(source, R.id.rl_ali_pay, "field 'layoutALi'", RelativeLayout.class);
        target.layoutWeChat = Utils.findRequiredViewAsType(source, R.id.rl_wechat_pay, "field 'layoutWeChat'", RelativeLayout.class);
        target.rbALi = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbALi'", ImageView.class);
        target.rbWeChat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWeChat'", ImageView.class);
        target.layoutUniPay = Utils.findRequiredViewAsType(source, R.id.ll_uni_pay, "field 'layoutUniPay'", LinearLayout.class);
        target.payTimeCounterTextView = Utils.findRequiredViewAsType(source, R.id.pay_time_out_layout, "field 'payTimeCounterTextView'", PayTimeCounterTextView.class);
        target.layoutTimeOut = Utils.findRequiredViewAsType(source, R.id.time_out_layout, "field 'layoutTimeOut'", LinearLayout.class);
        target.tvThirdAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_third_amount1, "field 'tvThirdAmount1'", TextView.class);
        target.tvThirdAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_third_amount2, "field 'tvThirdAmount2'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.money_unit, "field 'tvUnit'", TextView.class);
        target.tvNoPay = Utils.findRequiredViewAsType(source, R.id.tv_no_pay, "field 'tvNoPay'", TextView.class);
        target.layoutRedBag = Utils.findRequiredViewAsType(source, R.id.ll_redbag, "field 'layoutRedBag'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmSaasPayFragment target = this.target;
        // A second call throws rather than clearing the fragment twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the old view hierarchy be collected while the fragment
        // instance lives on. Code reading these fields afterwards sees null.
        target.itemRecycle = null;
        target.tvTimeOut = null;
        target.layoutALi = null;
        target.layoutWeChat = null;
        target.rbALi = null;
        target.rbWeChat = null;
        target.layoutUniPay = null;
        target.payTimeCounterTextView = null;
        target.layoutTimeOut = null;
        target.tvThirdAmount1 = null;
        target.tvThirdAmount2 = null;
        target.tvUnit = null;
        target.tvNoPay = null;
        target.layoutRedBag = null;
    }
}
