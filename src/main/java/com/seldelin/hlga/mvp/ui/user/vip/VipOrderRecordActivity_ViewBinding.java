/*
 * Binds VipOrderRecordActivity's title bar and list fields to views found by id under a root view,
 * and clears them again on unbind.
 */
package com.seldelin.hlga.mvp.ui.user.vip;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.TitleBarView;

public class VipOrderRecordActivity_ViewBinding implements Unbinder {
    private VipOrderRecordActivity target;

    @UiThread
    public VipOrderRecordActivity_ViewBinding(VipOrderRecordActivity target, View source) {
        this.target = target;

        // Fails if no view has this id or the view is not of the requested type; the quoted text
        // names the field in that failure message.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
        target.customRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'customRecyclerView'", CustomRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipOrderRecordActivity target = this.target;
        // A second unbind throws; the target is cleared first so that any later call is caught
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.customRecyclerView = null;
    }
}
