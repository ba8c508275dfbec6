/*
 * Binds the views of NewConfirmPayFragmentV1's layout to the fragment's fields when constructed,
 * and clears them again in unbind. The constructor looks up each id in the source view and casts
 * it to the field's type. unbind nulls the same fields so the fragment keeps no views after its
 * layout is gone. The binding holds its target until unbind, and unbind may succeed only once.
 */
package com.seldelin.hlga.mvp.ui.pay.newpay.multi;

import android.view.View;
import android.widget.Button;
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

public class NewConfirmPayFragmentV1_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to tell a first call from a repeat.
     */
    private NewConfirmPayFragmentV1 target;

    @UiThread
    public NewConfirmPayFragmentV1_ViewBinding(final NewConfirmPayFragmentV1 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view is not of
        // the given class. The quoted field name goes into that message, so a layout change that
        // drops or retypes one of these ids fails here rather than at first use.
        target.mCloseImage = Utils.findRequiredViewAsType(source, R.id.go_pay_cancel, "field 'mCloseImage'", ImageView.class);
        target.mGoPayButton = Utils.findRequiredViewAsType(source, R.id.commit, "field 'mGoPayButton'", Button.class);
        target.mMoneyNum = Utils.findRequiredViewAsType(source, R.id.money_num, "field 'mMoneyNum'", TextView.class);
        target.mOrderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'mOrderInfo'", TextView.class);
        // The view at pay_time_out_layout must be a PayTimeCounterTextView, not a plain layout, or
        // this lookup throws.
        target.payTimeCounterTextView = Utils.findRequiredViewAsType(source, R.id.pay_time_out_layout, "field 'payTimeCounterTextView'", PayTimeCounterTextView.class);
        target.layoutTimeOut = Utils.findRequiredViewAsType(source, R.id.time_out_layout, "field 'layoutTimeOut'", LinearLayout.class);
        // WeChat, Alipay and CCBC each get a row layout, an ImageView marker and a hint TextView,
        // bound field by field. Adding a channel therefore means new ids and new fields both here
        // and in unbind.
        target.rbWeChat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWeChat'", ImageView.class);
        target.rbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbAli'", ImageView.class);
        target.layoutWeChat = Utils.findRequiredViewAsType(source, R.id.rl_wechat_pay, "field 'layoutWeChat'", RelativeLayout.class);
        target.layoutAli = Utils.findRequiredViewAsType(source, R.id.rl_ali_pay, "field 'layoutAli'", RelativeLayout.class);
        target.rbCCBC = Utils.findRequiredViewAsType(source, R.id.rb_ccbc, "field 'rbCCBC'", ImageView.class);
        target.layoutCCBC = Utils.findRequiredViewAsType(source, R.id.rl_ccbc_pay, "field 'layoutCCBC'", RelativeLayout.class);
        target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
        target.tvSelectDesc = Utils.findRequiredViewAsType(source, R.id.tv_select_desc, "field 'tvSelectDesc'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.money_unit, "field 'tvUnit'", TextView.class);
        target.payTypeLayout = Utils.findRequiredViewAsType(source, R.id.pay_type_layout, "field 'payTypeLayout'", LinearLayout.class);
        target.tvWechtHint = Utils.findRequiredViewAsType(source, R.id.tv_wechat_hint, "field 'tvWechtHint'", TextView.class);
        target.tvAliHint = Utils.findRequiredViewAsType(source, R.id.tv_ali_hint, "field 'tvAliHint'", TextView.class);
        target.tvCCBCHint = Utils.findRequiredViewAsType(source, R.id.tv_ccbc_hint, "field 'tvCCBCHint'", TextView.class);
        target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tvTimeOut'", TextView.class);
        target.tvNoPay = Utils.findRequiredViewAsType(source, R.id.tv_no_pay, "field 'tvNoPay'", TextView.class);
        target.llSetionOther = Utils.findRequiredViewAsType(source, R.id.ll_setion_other, "field 'llSetionOther'", LinearLayout.class);
        target.tvShowOtherAmount = Utils.findRequiredViewAsType(source, R.id.tv_show_other_amount, "field 'tvShowOtherAmount'", TextView.class);
        // The three tvThirdAmount views are separate fields, not a list, so each needs its own
        // lookup and its own clear.
        target.tvThirdAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_third_amount1, "field 'tvThirdAmount1'", TextView.class);
        target.tvThirdAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_third_amount2, "field 'tvThirdAmount2'", TextView.class);
        target.tvThirdAmount3 = Utils.findRequiredViewAsType(source, R.id.tv_third_amount3, "field 'tvThirdAmount3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewConfirmPayFragmentV1 target = this.target;
        // A second unbind finds target already null and throws, so callers must not unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, which marks the binding as used before the fields are
        // released.
        this.target = null;

        // Clears exactly the fields assigned in the constructor. A field added there but not here
        // would keep its view referenced after unbind.
        target.mCloseImage = null;
        target.mGoPayButton = null;
        target.mMoneyNum = null;
        target.mOrderInfo = null;
        target.payTimeCounterTextView = null;
        target.layoutTimeOut = null;
        target.rbWeChat = null;
        target.rbAli = null;
        target.layoutWeChat = null;
        target.layoutAli = null;
        target.rbCCBC = null;
        target.layoutCCBC = null;
        target.tvSelect = null;
        target.tvSelectDesc = null;
        target.recyclerView = null;
        target.tvUnit = null;
        target.payTypeLayout = null;
        target.tvWechtHint = null;
        target.tvAliHint = null;
        target.tvCCBCHint = null;
        target.tvTimeOut = null;
        target.tvNoPay = null;
        target.llSetionOther = null;
        target.tvShowOtherAmount = null;
        target.tvThirdAmount1 = null;
        target.tvThirdAmount2 = null;
        target.tvThirdAmount3 = null;
    }
}
