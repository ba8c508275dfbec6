/*
 * Binds and releases the list of a RedPackageFragment. The constructor looks up recycle_view in
 * the source view and assigns it to recyView, failing if the view is absent or of another type.
 * unbind clears the field and the target, and throws if called a second time.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.CustomRecyclerView;

public class RedPackageFragment_ViewBinding implements Unbinder {
    private RedPackageFragment target;

    @UiThread
    public RedPackageFragment_ViewBinding(RedPackageFragment target, View source) {
        this.target = target;

        target.recyView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyView'", CustomRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPackageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyView = null;
    }
}
