/*
 * Binds the six views of a tab item holder by finding each one in the inflated item view and
 * casting it to the field's type, then clears them all again on unbind. The constructor must run
 * first, and unbind may run only once. The stored target is nulled before the fields, so a second
 * unbind throws IllegalStateException rather than clearing nothing.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.PressLinearLayout;

public class TabItemAdapter$ViewHolderContaner_ViewBinding implements Unbinder {

    private TabItemAdapter.ViewHolderContaner target;

    @UiThread
    public TabItemAdapter$ViewHolderContaner_ViewBinding(TabItemAdapter.ViewHolderContaner target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name is used in that error message.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.ll_press_layout, "field 'layout'", PressLinearLayout.class);
        target.rlLogo = Utils.findRequiredViewAsType(source, R.id.rl_logo, "field 'rlLogo'", RelativeLayout.class);
        // The spacer field is a plain View, so it needs no cast and is looked up without a type.
        target.space = Utils.findRequiredView(source, R.id.view_space, "field 'space'");
        target.tvCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_cart_number, "field 'tvCartNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabItemAdapter.ViewHolderContaner target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.tvTitle = null;
        target.layout = null;
        target.rlLogo = null;
        target.space = null;
        target.tvCartNumber = null;
    }
}
