/*
 * Connects the payment-code layout to CreateCodeAcitivity. The constructor finds each view by ID,
 * stores it in the matching field and attaches a debounced click listener on tv_recharge that
 * calls onViewClicked. unbind reverses both steps: it clears the fields and detaches that
 * listener, and it throws if called a second time. Its assignments write the activity's @BindView
 * fields directly, so both lists must change together.
 */
package com.seldelin.hlga.mvp.ui.activity.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

public class CreateCodeAcitivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. The guard in unbind relies on this to reject a
     * second call.
     */
    private CreateCodeAcitivity target;

    /**
     * Set in the constructor and cleared in unbind; it is not a field of the activity.
     */
    private View tvRechargeView;

    @UiThread
    public CreateCodeAcitivity_ViewBinding(CreateCodeAcitivity target, View view) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view has another class, and the message
        // names the field. So the layout must contain every ID listed.
        target.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.ivCode = Utils.findRequiredViewAsType(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
        target.tvDkTips = Utils.findRequiredViewAsType(view, R.id.tv_dk_tips, "field 'tvDkTips'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.rlWallet = Utils
                .findRequiredViewAsType(view, R.id.rl_wallet, "field 'rlWallet'", LinearLayout.class);
        target.ivWechatFlag = Utils
                .findRequiredViewAsType(view, R.id.iv_wechat_flag, "field 'ivWechatFlag'", ImageView.class);
        target.rlWechat = Utils
                .findRequiredViewAsType(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
        target.ivAliFlag = Utils.findRequiredViewAsType(view, R.id.iv_ali_flag, "field 'ivAliFlag'", ImageView.class);
        target.rlAli = Utils.findRequiredViewAsType(view, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
        target.layoutBigCode = Utils
                .findRequiredViewAsType(view, R.id.ll_big_code, "field 'layoutBigCode'", LinearLayout.class);
        target.ivBigCode = Utils.findRequiredViewAsType(view, R.id.iv_big_code, "field 'ivBigCode'", ImageView.class);
        target.layoutBigYiCode = Utils
                .findRequiredViewAsType(view, R.id.ll_big_yi_code, "field 'layoutBigYiCode'", LinearLayout.class);
        target.ivBigYiCode = Utils
                .findRequiredViewAsType(view, R.id.iv_big_yi_code, "field 'ivBigYiCode'", ImageView.class);
        target.ivOneCode = Utils.findRequiredViewAsType(view, R.id.iv_yi_code, "field 'ivOneCode'", ImageView.class);
        target.tvRefresh = Utils.findRequiredViewAsType(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
        // Only the recharge view is looked up here. It is kept so unbind can remove its listener.
        View rechargeView = Utils.findRequiredView(view, R.id.tv_recharge, "method 'onViewClicked'");
        tvRechargeView = rechargeView;
        // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
        // thread. A rapid double tap therefore calls onViewClicked once.
        rechargeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the constructor parameter, not the field. So unbind nulling the
                // field does not stop this call; only removing the listener does.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateCodeAcitivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any second call fail the guard above.
        this.target = null;

        target.titleBar = null;
        target.ivCode = null;
        target.tvDkTips = null;
        target.tvName = null;
        target.tvBalance = null;
        target.rlWallet = null;
        target.ivWechatFlag = null;
        target.rlWechat = null;
        target.ivAliFlag = null;
        target.rlAli = null;
        target.layoutBigCode = null;
        target.ivBigCode = null;
        target.layoutBigYiCode = null;
        target.ivBigYiCode = null;
        target.ivOneCode = null;
        target.tvRefresh = null;

        // Detaching the listener keeps clicks from reaching the activity once it is unbound.
        tvRechargeView.setOnClickListener(null);
        tvRechargeView = null;
    }
}
