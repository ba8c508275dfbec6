/*
 * Binds an area row's name text and container layout from an inflated item view, and nulls both on
 * unbind. Lookups fail at once if a view is missing or has the wrong type, and a second unbind
 * throws because target is already null.
 */
package com.seldelin.hlga.mvp.ui.universal.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class AreaItemAdapter$AreaViewHolder_ViewBinding implements Unbinder {
    private AreaItemAdapter.AreaViewHolder target;

    @UiThread
    public AreaItemAdapter$AreaViewHolder_ViewBinding(AreaItemAdapter.AreaViewHolder target, View source) {
        this.target = target;

        // The text view must exist as tv_area and the container as ll_area in the item layout.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvName'", TextView.class);
        target.layoutArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'layoutArea'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AreaItemAdapter.AreaViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.layoutArea = null;
    }
}
