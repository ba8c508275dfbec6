/*
 * Finds the loading-logo ImageView in a logo-row item view and stores it in the holder, and unbind
 * later clears that field. A binding can be released once only.
 */
package com.seldelin.hlga.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class HomeZoneView$IconItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeZoneView.IconItemAdapter.ViewHolder target;

    @UiThread
    public HomeZoneView$IconItemAdapter$ViewHolder_ViewBinding(HomeZoneView.IconItemAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Fails if the item view has no iv_icon_logo or it is not an ImageView; the quoted text
        // names the field in that error.
        viewHolder.ivLoadingIcon = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_icon_logo, "field 'ivLoadingIcon'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        HomeZoneView.IconItemAdapter.ViewHolder viewHolder = this.target;
        // A second unbind finds target already null and throws, so each binding must be released
        // once only.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.ivLoadingIcon = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
