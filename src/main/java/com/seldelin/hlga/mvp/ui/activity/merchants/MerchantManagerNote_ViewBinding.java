/*
 * Binds the title text view and the four role RecyclerViews of MerchantManagerNote to its fields,
 * and nulls them again in unbind. No click listeners are installed here. Every lookup is required
 * and typed, so a missing id or a view of another class fails at bind time.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class MerchantManagerNote_ViewBinding implements Unbinder {
    private MerchantManagerNote target;

    @UiThread
    public MerchantManagerNote_ViewBinding(MerchantManagerNote target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyManager = Utils.findRequiredViewAsType(source, R.id.recy_manager, "field 'recyManager'", RecyclerView.class);
        target.recyFinalcial = Utils.findRequiredViewAsType(source, R.id.recy_financial, "field 'recyFinalcial'", RecyclerView.class);
        target.recyStore = Utils.findRequiredViewAsType(source, R.id.recy_store, "field 'recyStore'", RecyclerView.class);
        target.recyOperator = Utils.findRequiredViewAsType(source, R.id.recy_operator, "field 'recyOperator'", RecyclerView.class);
    }

    @Override
    @UiThread
    public void unbind() {
        MerchantManagerNote target = this.target;
        // unbind works only once; a second call throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyManager = null;
        target.recyFinalcial = null;
        target.recyStore = null;
        target.recyOperator = null;
    }
}
