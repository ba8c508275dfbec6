/*
 * Binds the single decorated-item view of a VIP list holder by id and type, and clears it on
 * unbind. Because the target is nulled first, a second unbind throws IllegalStateException.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.VipDecorateItemView;

public class VipDecorateItemRecyAdapter$ItemHolder_ViewBinding implements Unbinder {

    private VipDecorateItemRecyAdapter.ItemHolder target;

    @UiThread
    public VipDecorateItemRecyAdapter$ItemHolder_ViewBinding(VipDecorateItemRecyAdapter.ItemHolder target, View source) {
        this.target = target;

        // Throws if the layout has no such id or the view is not a VipDecorateItemView; the quoted
        // field name appears in that error.
        target.vipDecorateItemView = Utils.findRequiredViewAsType(source, R.id.home_magic_view, "field 'vipDecorateItemView'", VipDecorateItemView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipDecorateItemRecyAdapter.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vipDecorateItemView = null;
    }
}
