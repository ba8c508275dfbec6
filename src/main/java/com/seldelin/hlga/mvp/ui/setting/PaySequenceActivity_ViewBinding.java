/*
 * Looks up the four views of PaySequenceActivity by id in the given root view and stores them in
 * its fields, then clears them again on unbind.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class PaySequenceActivity_ViewBinding implements Unbinder {
    private PaySequenceActivity target;

    @UiThread
    public PaySequenceActivity_ViewBinding(PaySequenceActivity target, View source) {
        // Kept so unbind can reach the same activity and detect a second call.
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.stSwitch = Utils.findRequiredViewAsType(source, R.id.st_pay, "field 'stSwitch'", Switch.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", SwipeRecyclerView.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycle_view1, "field 'recyclerView1'", SwipeRecyclerView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'layoutContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaySequenceActivity target = this.target;
        // Allowed once: the first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases each view reference so the activity no longer holds views after unbinding.
        target.stSwitch = null;
        target.recyclerView = null;
        target.recyclerView1 = null;
        target.layoutContent = null;
    }
}
