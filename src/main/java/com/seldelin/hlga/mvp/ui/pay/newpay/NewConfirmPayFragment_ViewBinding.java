/*
 * Connects NewConfirmPayFragment's view fields to views in its layout and clears them again. The
 * constructor does a required, type-checked lookup for each id. unbind nulls the same 28 fields.
 * Each instance can be unbound only once, and every view the fragment uses through these fields
 * must exist in its layout.
 */
package com.seldelin.hlga.mvp.ui.pay.newpay;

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

/**
 * ButterKnife binding for NewConfirmPayFragment. A field added to or removed from the fragment
 * must be added or removed here too, both in the constructor and in unbind.
 */
public class NewConfirmPayFragment_ViewBinding implements Unbinder {
    private NewConfirmPayFragment target;

    @UiThread
    public NewConfirmPayFragment_ViewBinding(final NewConfirmPayFragment target, View source) {
        this.target = target;

        // Rows of the three payment choices; rb_wechat, rb_ccbc and rb_ali below are ImageViews,
        // not radio buttons, so their checked look is set by the fragment.
        target.layoutWeChat = Utils.findRequiredViewAsType(source, R.id.rl_wechat_pay, "field 'layoutWeChat'", RelativeLayout.class);
        target.layoutCCBC = Utils.findRequiredViewAsType(source, R.id.rl_ccbc_pay, "field 'layoutCCBC'", RelativeLayout.class);
        target.layoutAli = Utils.findRequiredViewAsType(source, R.id.rl_ali_pay, "field 'layoutAli'", RelativeLayout.class);
        target.rbWeChat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWeChat'", ImageView.class);
        target.rbCCBC = Utils.findRequiredViewAsType(source, R.id.rb_ccbc, "field 'rbCCBC'", ImageView.class);
        target.rbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbAli'", ImageView.class);
        // The confirm button is R.id.commit and the close image is R.id.go_pay_cancel; the field
        // names differ from the ids.
        target.mGoPayButton = Utils.findRequiredViewAsType(source, R.id.commit, "field 'mGoPayButton'", Button.class);
        target.mCloseImage = Utils.findRequiredViewAsType(source, R.id.go_pay_cancel, "field 'mCloseImage'", ImageView.class);
        // Amount, unit and order description shown at the top of the sheet.
        target.mMoneyNum = Utils.findRequiredViewAsType(source, R.id.money_num, "field 'mMoneyNum'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.money_unit, "field 'tvUnit'", TextView.class);
        target.mOrderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'mOrderInfo'", TextView.class);
        // Time-out layout and counter text view; payTimeCounterTextView is the project's own
        // PayTimeCounterTextView, and the layout must use that class.
        target.layoutTimeOut = Utils.findRequiredViewAsType(source, R.id.time_out_layout, "field 'layoutTimeOut'", LinearLayout.class);
        // Two separate lists: R.id.recycle_item and R.id.recycle_item_rp.
        target.itemRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_item, "field 'itemRecycle'", RecyclerView.class);
        target.itemRecycleRedBag = Utils.findRequiredViewAsType(source, R.id.recycle_item_rp, "field 'itemRecycleRedBag'", RecyclerView.class);
        // Three section containers, bound under the ids ll_setion_item, ll_setion_general and
        // ll_setion_other as spelled.
        target.llSetionItem = Utils.findRequiredViewAsType(source, R.id.ll_setion_item, "field 'llSetionItem'", LinearLayout.class);
        target.llSetionGeneral = Utils.findRequiredViewAsType(source, R.id.ll_setion_general, "field 'llSetionGeneral'", LinearLayout.class);
        target.llSetionOther = Utils.findRequiredViewAsType(source, R.id.ll_setion_other, "field 'llSetionOther'", LinearLayout.class);
        target.payTimeCounterTextView = Utils.findRequiredViewAsType(source, R.id.pay_time_out_layout, "field 'payTimeCounterTextView'", PayTimeCounterTextView.class);
        target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tvTimeOut'", TextView.class);
        target.tvNoPay = Utils.findRequiredViewAsType(source, R.id.tv_no_pay, "field 'tvNoPay'", TextView.class);
        // Hint text under each of the three payment rows; the field tvWechtHint is spelled as it
        // stands and bound to tv_wechat_hint.
        target.tvWechtHint = Utils.findRequiredViewAsType(source, R.id.tv_wechat_hint, "field 'tvWechtHint'", TextView.class);
        target.tvCCBCHint = Utils.findRequiredViewAsType(source, R.id.tv_ccbc_hint, "field 'tvCCBCHint'", TextView.class);
        target.tvAliHint = Utils.findRequiredViewAsType(source, R.id.tv_ali_hint, "field 'tvAliHint'", TextView.class);
        // Three amount text views, bound to tv_third_amount1 to tv_third_amount3.
        target.tvThirdAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_third_amount1, "field 'tvThirdAmount1'", TextView.class);
        target.tvThirdAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_third_amount2, "field 'tvThirdAmount2'", TextView.class);
        target.tvThirdAmount3 = Utils.findRequiredViewAsType(source, R.id.tv_third_amount3, "field 'tvThirdAmount3'", TextView.class);
        target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
        // The card-number area, bound as selectCardLayout to R.id.card_number_layout.
        target.selectCardLayout = Utils.findRequiredViewAsType(source, R.id.card_number_layout, "field 'selectCardLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewConfirmPayFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first keeps the binding from holding the fragment once unbound.
        this.target = null;

        // The same 28 fields as in the constructor are nulled, so the fragment holds no views
        // after its view is destroyed.
        target.layoutWeChat = null;
        target.layoutCCBC = null;
        target.layoutAli = null;
        target.rbWeChat = null;
        target.rbCCBC = null;
        target.rbAli = null;
        target.mGoPayButton = null;
        target.mCloseImage = null;
        target.mMoneyNum = null;
        target.tvUnit = null;
        target.mOrderInfo = null;
        target.layoutTimeOut = null;
        target.itemRecycle = null;
        target.itemRecycleRedBag = null;
        target.llSetionItem = null;
        target.llSetionGeneral = null;
        target.llSetionOther = null;
        target.payTimeCounterTextView = null;
        target.tvTimeOut = null;
        target.tvNoPay = null;
        target.tvWechtHint = null;
        target.tvCCBCHint = null;
        target.tvAliHint = null;
        target.tvThirdAmount1 = null;
        target.tvThirdAmount2 = null;
        target.tvThirdAmount3 = null;
        target.tvChange = null;
        target.selectCardLayout = null;
    }
}
