/*
 * Connects AccountActivity's annotated fields and its onViewClicked handler to the inflated
 * layout, and undoes both in unbind. The constructor looks up each id in source and assigns the
 * result to the target's field. Four views (ll_card, tv_detail, rl_left, ll_record) get debouncing
 * click listeners that forward to onViewClicked, and those views are kept so unbind can detach
 * them. unbind nulls every field and clears the stored target, so it can run only once per
 * instance.
 */
package com.seldelin.hlga.mvp.ui.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.AmountUnitView;

public class AccountActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value marks the bindings as already
     * cleared.
     */
    private AccountActivity target;

    /**
     * The clickable views are held only so that unbind can remove their listeners, since two of
     * them have no field on the activity.
     */
    private View llCardView;
    private View tvDetailView;
    private View rlLeftView;
    private View llRecordView;

    @UiThread
    public AccountActivity_ViewBinding(final AccountActivity target, View source) {
        this.target = target;

        // Required lookups fail immediately when the id is absent from the layout or the view is
        // not of the requested type, so layout and fields must agree.
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AmountUnitView.class);
        target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
        target.tvNormalAmount = Utils.findRequiredViewAsType(source, R.id.tv_normal_amount, "field 'tvNormalAmount'", TextView.class);
        target.tvSpecialAmount = Utils.findRequiredViewAsType(source, R.id.tv_special_amount, "field 'tvSpecialAmount'", TextView.class);
        target.tvCardAmount = Utils.findRequiredViewAsType(source, R.id.tv_card_amount, "field 'tvCardAmount'", TextView.class);
        target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
        // ll_card is both a field and a click target, so it is looked up once as a plain View,
        // then cast for the field and given a listener.
        View view = Utils.findRequiredView(source, R.id.ll_card, "field 'llCard' and method 'onViewClicked'");
        target.llCard = Utils.castView(view, R.id.ll_card, "field 'llCard'", LinearLayout.class);
        llCardView = view;
        // The debouncing listener suppresses further clicks until the current one has been
        // handled, then forwards the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
        target.tvDetail = Utils.castView(view2, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        tvDetailView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
        target.llAccount1 = Utils.findRequiredViewAsType(source, R.id.ll_account1, "field 'llAccount1'", LinearLayout.class);
        target.llAccount2 = Utils.findRequiredViewAsType(source, R.id.ll_account2, "field 'llAccount2'", LinearLayout.class);
        target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
        target.tvAccountAmount = Utils.findRequiredViewAsType(source, R.id.tv_account_amount, "field 'tvAccountAmount'", TextView.class);
        target.tvAccountName2 = Utils.findRequiredViewAsType(source, R.id.tv_account_name2, "field 'tvAccountName2'", TextView.class);
        target.tvAccountAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_account_amount2, "field 'tvAccountAmount2'", TextView.class);
        target.flAccount = Utils.findRequiredViewAsType(source, R.id.fl_account, "field 'flAccount'", FrameLayout.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.llExpirationNotice = Utils.findRequiredViewAsType(source, R.id.ll_expiration_notice, "field 'llExpirationNotice'", LinearLayout.class);
        target.vfExpiration = Utils.findRequiredViewAsType(source, R.id.vf_expiration, "field 'vfExpiration'", ViewFlipper.class);
        target.tvExpirationContent = Utils.findRequiredViewAsType(source, R.id.tv_expiration_content, "field 'tvExpirationContent'", TextView.class);
        target.ivExpirationArrow = Utils.findRequiredViewAsType(source, R.id.iv_expiration_arrow, "field 'ivExpirationArrow'", ImageView.class);
        target.tvSelectDesc = Utils.findRequiredViewAsType(source, R.id.tv_select_desc, "field 'tvSelectDesc'", TextView.class);
        // rl_left and ll_record have no field on the activity; they exist here only as click
        // targets.
        View view3 = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        rlLeftView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.ll_record, "method 'onViewClicked'");
        llRecordView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses overriding this must call through so that the fields are released and the
     * listeners detached.
     */
    @CallSuper
    @Override
    public void unbind() {
        AccountActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity holds no view references, which is why AccountActivity's
        // onDestroy checks vfExpiration for null.
        target.tvAmount = null;
        target.recyView = null;
        target.tvNormalAmount = null;
        target.tvSpecialAmount = null;
        target.tvCardAmount = null;
        target.tvCardNum = null;
        target.llCard = null;
        target.tvDetail = null;
        target.llAccount = null;
        target.llAccount1 = null;
        target.llAccount2 = null;
        target.tvAccountName = null;
        target.tvAccountAmount = null;
        target.tvAccountName2 = null;
        target.tvAccountAmount2 = null;
        target.flAccount = null;
        target.rlHead = null;
        target.llExpirationNotice = null;
        target.vfExpiration = null;
        target.tvExpirationContent = null;
        target.ivExpirationArrow = null;
        target.tvSelectDesc = null;

        // The listeners capture the target, so they are removed here and the view references are
        // dropped.
        llCardView.setOnClickListener(null);
        llCardView = null;
        tvDetailView.setOnClickListener(null);
        tvDetailView = null;
        rlLeftView.setOnClickListener(null);
        rlLeftView = null;
        llRecordView.setOnClickListener(null);
        llRecordView = null;
    }
}
