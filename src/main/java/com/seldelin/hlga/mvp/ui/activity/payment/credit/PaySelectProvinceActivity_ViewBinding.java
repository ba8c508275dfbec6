/*
 * Copies six views from the province screen's layout into fields of PaySelectProvinceActivity and
 * clears them again. The constructor finds each view by resource ID under the given root and casts
 * it to the field's type. unbind nulls the same fields, and it throws if it runs twice.
 */
package com.seldelin.hlga.mvp.ui.activity.payment.credit;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

public class PaySelectProvinceActivity_ViewBinding implements Unbinder {
    private PaySelectProvinceActivity target;

    @UiThread
    public PaySelectProvinceActivity_ViewBinding(PaySelectProvinceActivity target, View view) {
        // Kept so that unbind can reach the activity; it is non-null until unbind clears it.
        this.target = target;

        // Each lookup throws if the ID is missing or the view has another class, and the message
        // names the field. So the layout must contain all six IDs.
        target.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.tvSearch = Utils.findRequiredViewAsType(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(view, R.id.et_input, "field 'etInput'", EditText.class);
        target.tvCancel = Utils.findRequiredViewAsType(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.llSearch = Utils.findRequiredViewAsType(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaySelectProvinceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any second call fail the guard above.
        this.target = null;

        // Nulls the same fields the constructor set, so these two lists must change together.
        target.titleBar = null;
        target.tvSearch = null;
        target.etInput = null;
        target.tvCancel = null;
        target.llSearch = null;
        target.mRecyclerView = null;
    }
}
