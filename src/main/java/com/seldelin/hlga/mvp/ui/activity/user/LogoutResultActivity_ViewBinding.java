/*
 * Fills LogoutResultActivity's title bar, text view and button from the views with the matching
 * ids, and sets all three back to null on unbind.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

public class LogoutResultActivity_ViewBinding implements Unbinder {
    private LogoutResultActivity target;

    @UiThread
    public LogoutResultActivity_ViewBinding(LogoutResultActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the requested
        // class, naming the field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogoutResultActivity target = this.target;
        // Clearing target first makes a repeated unbind find null and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvPay = null;
        target.btnNext = null;
    }
}
