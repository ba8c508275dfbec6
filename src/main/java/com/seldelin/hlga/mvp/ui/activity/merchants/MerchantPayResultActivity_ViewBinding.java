/*
 * Binds the seven views of MerchantPayResultActivity's layout to its fields and routes clicks on
 * the next button to its onViewClicked handler. The next button is both a field and a click
 * source. It is found once, kept here for unbind, and cast to TextView for the field. unbind nulls
 * every field, removes the listener, and may run only once.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class MerchantPayResultActivity_ViewBinding implements Unbinder {
    private MerchantPayResultActivity target;

    private View tvNextView;

    @UiThread
    public MerchantPayResultActivity_ViewBinding(MerchantPayResultActivity target, View source) {
        this.target = target;

        target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.imgMerchant = Utils.findRequiredViewAsType(source, R.id.img_merchant, "field 'imgMerchant'", ImageView.class);
        target.tvMerchantInfo = Utils.findRequiredViewAsType(source, R.id.tv_merchant_info, "field 'tvMerchantInfo'", TextView.class);
        // The description names both the field and the method, so an error raised for a missing
        // view mentions both uses of this id.
        View view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        tvNextView = view;
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        // Debouncing collapses rapid repeated taps into one call, so a double tap reaches the
        // handler, and finish, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvErrorShow = Utils.findRequiredViewAsType(source, R.id.tv_error_show, "field 'tvErrorShow'", TextView.class);
    }

    @Override
    @UiThread
    public void unbind() {
        MerchantPayResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgStatus = null;
        target.tvStatus = null;
        target.tvMoney = null;
        target.imgMerchant = null;
        target.tvMerchantInfo = null;
        target.tvNext = null;
        target.tvErrorShow = null;

        // The listener is cleared so the button no longer holds the activity through its anonymous
        // listener.
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
