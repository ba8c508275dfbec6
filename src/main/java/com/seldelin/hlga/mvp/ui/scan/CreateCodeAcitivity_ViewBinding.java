/*
 * Connects CreateCodeAcitivity's view fields to the views of an inflated layout and later releases
 * them. The constructor looks up each field by resource id in source, checking its class. It also
 * wires a debounced click handler on the recharge view to the activity's onViewClicked. unbind
 * nulls those same fields and removes that listener. unbind works once per binding, since it
 * clears target before anything else and refuses to run when target is already null.
 */
package com.seldelin.hlga.mvp.ui.scan;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.seldelin.hlga.widget.TitleBarView;

public class CreateCodeAcitivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private CreateCodeAcitivity target;

    /**
     * Kept only so unbind can remove the click listener set on it; no field of the activity refers
     * to this view.
     */
    private View viewTvRecharge;

    /**
     * Must run on the UI thread. Each lookup throws if the id is missing from source or its view
     * is not of the stated class, and the quoted field name goes into the message, so layout ids
     * and field types must stay in step.
     */
    @UiThread
    public CreateCodeAcitivity_ViewBinding(final CreateCodeAcitivity target, View source) {
        this.target = target;

        // Reusable local that holds the recharge view while its click handler is attached below.
        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tvTecHint = Utils.findRequiredViewAsType(source, R.id.tv_tec_hint, "field 'tvTecHint'", TextView.class);
        target.btnLink = Utils.findRequiredViewAsType(source, R.id.btn_link, "field 'btnLink'", Button.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        target.llOtherPayCodes = Utils.findRequiredViewAsType(source, R.id.ll_other_pay_codes, "field 'llOtherPayCodes'", LinearLayout.class);
        target.rvOtherPayCodes = Utils.findRequiredViewAsType(source, R.id.rv_other_pay_codes, "field 'rvOtherPayCodes'", RecyclerView.class);
        target.tvOtherCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_other_code_title, "field 'tvOtherCodeTitle'", TextView.class);
        target.flPaySequence = Utils.findRequiredViewAsType(source, R.id.fl_pay_sequence, "field 'flPaySequence'", FrameLayout.class);
        target.llPaySequence = Utils.findRequiredViewAsType(source, R.id.ll_pay_sequence, "field 'llPaySequence'", LinearLayout.class);
        target.tvPaySequence = Utils.findRequiredViewAsType(source, R.id.tv_pay_sequence, "field 'tvPaySequence'", TextView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        // Field and id names differ here (layoutTitleHint from ll_title_hint); the message quotes
        // the field name.
        target.layoutTitleHint = Utils.findRequiredViewAsType(source, R.id.ll_title_hint, "field 'layoutTitleHint'", LinearLayout.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvPayHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_hint, "field 'tvPayHint'", TextView.class);
        target.layoutEfunTitle = Utils.findRequiredViewAsType(source, R.id.ll_efun_title, "field 'layoutEfunTitle'", LinearLayout.class);
        target.tvEfunHint = Utils.findRequiredViewAsType(source, R.id.tv_efun_hint, "field 'tvEfunHint'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layoutBigCode = Utils.findRequiredViewAsType(source, R.id.ll_big_code, "field 'layoutBigCode'", LinearLayout.class);
        target.ivBigCode = Utils.findRequiredViewAsType(source, R.id.iv_big_code, "field 'ivBigCode'", ImageView.class);
        target.layoutBigYiCode = Utils.findRequiredViewAsType(source, R.id.ll_big_yi_code, "field 'layoutBigYiCode'", LinearLayout.class);
        target.ivBigYiCode = Utils.findRequiredViewAsType(source, R.id.iv_big_yi_code, "field 'ivBigYiCode'", ImageView.class);
        target.rlAli = Utils.findRequiredViewAsType(source, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
        // Bound as a LinearLayout, so the layout element with id rl_wallet must be a LinearLayout
        // or a subclass, whatever its prefix suggests.
        target.rlWallet = Utils.findRequiredViewAsType(source, R.id.rl_wallet, "field 'rlWallet'", LinearLayout.class);
        target.rlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
        target.ivAliFlag = Utils.findRequiredViewAsType(source, R.id.iv_ali_flag, "field 'ivAliFlag'", ImageView.class);
        target.ivWechatFlag = Utils.findRequiredViewAsType(source, R.id.iv_wechat_flag, "field 'ivWechatFlag'", ImageView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDkTips = Utils.findRequiredViewAsType(source, R.id.tv_dk_tips, "field 'tvDkTips'", TextView.class);
        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        // ivOneCode is read from iv_yi_code; the field name and id do not match, so search by the
        // id when changing the layout.
        target.ivOneCode = Utils.findRequiredViewAsType(source, R.id.iv_yi_code, "field 'ivOneCode'", ImageView.class);
        // findRequiredView only checks that the view exists, not its class, because only View
        // methods are used on it. The description names the handler method for the error message.
        view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
        viewTvRecharge = view;
        // The debouncing listener drops further clicks until it resets, so a quick double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view through unchanged to the activity's handler.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before the field is cleared, so the nulling below still reaches the
        // activity.
        CreateCodeAcitivity target = this.target;
        // A second unbind fails here instead of dereferencing a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling drops the activity's references to the view tree; the activity must not use
        // these fields after unbind.
        target.titleBar = null;
        target.llTop = null;
        target.tvTecHint = null;
        target.btnLink = null;
        target.ivCode = null;
        target.llRefresh = null;
        target.tvRefresh = null;
        target.ivRefresh = null;
        target.llOtherPayCodes = null;
        target.rvOtherPayCodes = null;
        target.tvOtherCodeTitle = null;
        target.flPaySequence = null;
        target.llPaySequence = null;
        target.tvPaySequence = null;
        target.ivBg = null;
        target.layoutTitleHint = null;
        target.ivLogo = null;
        target.tvPayHint = null;
        target.layoutEfunTitle = null;
        target.tvEfunHint = null;
        target.tvTitle = null;
        target.layoutBigCode = null;
        target.ivBigCode = null;
        target.layoutBigYiCode = null;
        target.ivBigYiCode = null;
        target.rlAli = null;
        target.rlWallet = null;
        target.rlWechat = null;
        target.ivAliFlag = null;
        target.ivWechatFlag = null;
        target.tvBalance = null;
        target.tvName = null;
        target.tvDkTips = null;
        target.ivAd = null;
        target.ivOneCode = null;

        // The listener's anonymous class holds the activity, so it is removed before the view
        // reference is dropped.
        viewTvRecharge.setOnClickListener(null);
        viewTvRecharge = null;
    }
}
