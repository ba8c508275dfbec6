/*
 * Connects PermissionsAlertFragment's annotated fields to the views inside its dialog and clears
 * them on unbind.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class PermissionsAlertFragment_ViewBinding implements Unbinder {
    private PermissionsAlertFragment target;

    @UiThread
    public PermissionsAlertFragment_ViewBinding(PermissionsAlertFragment target, View source) {
        // Each lookup fails if the id is missing from the dialog layout or the view is of another
        // type, so the layout must contain all five ids.
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
        target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
        target.tvAgree = Utils.findRequiredViewAsType(source, R.id.agree_view, "field 'tvAgree'", TextView.class);
        target.tvNoAgree = Utils.findRequiredViewAsType(source, R.id.no_agree_view, "field 'tvNoAgree'", TextView.class);
    }

    @Override
    public void unbind() {
        PermissionsAlertFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.contentView = null;
        target.btnLayout = null;
        target.tvAgree = null;
        target.tvNoAgree = null;
    }
}
