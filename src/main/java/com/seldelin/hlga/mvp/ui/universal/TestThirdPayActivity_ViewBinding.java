/*
 * Connects TestThirdPayActivity's four view fields to views looked up by id in a source view, and
 * clears them again on unbind. The constructor fails at once if any id is missing or has the wrong
 * type. unbind may run only once, because clearing the target marks the binding as spent.
 */
package com.seldelin.hlga.mvp.ui.universal;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

public class TestThirdPayActivity_ViewBinding implements Unbinder {
    private TestThirdPayActivity target;

    @UiThread
    public TestThirdPayActivity_ViewBinding(TestThirdPayActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing view or a type mismatch throws, and the message names
        // the field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestThirdPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes any later unbind call hit the throw above.
        this.target = null;

        target.titleBar = null;
        target.btnPay = null;
        target.btnLogin = null;
        target.btnShare = null;
    }
}
