/*
 * Links the image and jump text views of a StartAdvActivity to its fields, and clears them again
 * on unbind.
 */
package com.seldelin.hlga.mvp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class StartAdvActivity_ViewBinding implements Unbinder {
    private StartAdvActivity target;

    @UiThread
    public StartAdvActivity_ViewBinding(final StartAdvActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the quoted field when the id is
        // missing from the layout or the view has another type.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_main, "field 'imageView'", ImageView.class);
        target.jumpView = Utils.findRequiredViewAsType(source, R.id.text_jump, "field 'jumpView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StartAdvActivity target = this.target;
        // Because target is nulled first, a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.jumpView = null;
    }
}
