/*
 * Binds MerchantMsgActivity's title bar and custom list view to its fields and nulls them in
 * unbind, with no click listeners. Both lookups are required and typed, so a missing id or a view
 * of another class fails at bind time. A second unbind throws.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.TitleBarView;

public class MerchantMsgActivity_ViewBinding implements Unbinder {
    private MerchantMsgActivity target;

    @UiThread
    public MerchantMsgActivity_ViewBinding(MerchantMsgActivity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TitleBarView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", CustomRecyclerView.class);
    }

    @Override
    @UiThread
    public void unbind() {
        MerchantMsgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mRecycler = null;
    }
}
