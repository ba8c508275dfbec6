/*
 * Looks up the six views of NonPaySettingActivity by id in the given root view and stores them in
 * its fields, then clears them again on unbind.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class NonPaySettingActivity_ViewBinding implements Unbinder {
    private NonPaySettingActivity target;

    @UiThread
    public NonPaySettingActivity_ViewBinding(NonPaySettingActivity target, View source) {
        // Kept so unbind can reach the same activity and detect a second call.
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.stPay = Utils.findRequiredViewAsType(source, R.id.st_pay, "field 'stPay'", TextView.class);
        target.btnNoPass = Utils.findRequiredViewAsType(source, R.id.btn_no_pass, "field 'btnNoPass'", Button.class);
        target.btnGeoPayPass = Utils.findRequiredViewAsType(source, R.id.btn_geo_pay_pass, "field 'btnGeoPayPass'", Button.class);
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        target.stOpen = Utils.findRequiredViewAsType(source, R.id.st_open, "field 'stOpen'", Switch.class);
        target.tvProtocol1 = Utils.findRequiredViewAsType(source, R.id.tv_protocol1, "field 'tvProtocol1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NonPaySettingActivity target = this.target;
        // Allowed once: the first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases each view reference so the activity no longer holds views after unbinding.
        target.stPay = null;
        target.btnNoPass = null;
        target.btnGeoPayPass = null;
        target.tvProtocol = null;
        target.stOpen = null;
        target.tvProtocol1 = null;
    }
}
