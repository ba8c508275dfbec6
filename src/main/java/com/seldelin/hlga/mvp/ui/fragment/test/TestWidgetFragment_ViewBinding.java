/*
 * Connects TestWidgetFragment's eight view fields to views in its inflated layout, and clears them
 * again. The constructor looks each id up in the source view, and unbind sets the same fields back
 * to null. Each instance can be unbound only once.
 */
package com.seldelin.hlga.mvp.ui.fragment.test;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

/**
 * ButterKnife binding for TestWidgetFragment. Its field names and ids must match the fragment's
 * fields and layout.
 */
public class TestWidgetFragment_ViewBinding implements Unbinder {
    private TestWidgetFragment target;

    @UiThread
    public TestWidgetFragment_ViewBinding(final TestWidgetFragment target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.btnTab = Utils.findRequiredViewAsType(source, R.id.btn_tab, "field 'btnTab'", Button.class);
        target.btnDialog = Utils.findRequiredViewAsType(source, R.id.btn_dialog, "field 'btnDialog'", Button.class);
        target.btnTakePhoto = Utils.findRequiredViewAsType(source, R.id.btn_take_photo, "field 'btnTakePhoto'", Button.class);
        target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btn_banner, "field 'btnBanner'", Button.class);
        target.btnRadio = Utils.findRequiredViewAsType(source, R.id.btn_radio, "field 'btnRadio'", Button.class);
        target.btnComplex = Utils.findRequiredViewAsType(source, R.id.btn_complex, "field 'btnComplex'", Button.class);
        target.btnRecycler = Utils.findRequiredViewAsType(source, R.id.btn_recycler, "field 'btnRecycler'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestWidgetFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first keeps the binding from holding the fragment once unbound.
        this.target = null;

        // Every field set in the constructor is nulled here, so the fragment holds no views after
        // its own view is gone.
        target.titleBar = null;
        target.btnTab = null;
        target.btnDialog = null;
        target.btnTakePhoto = null;
        target.btnBanner = null;
        target.btnRadio = null;
        target.btnComplex = null;
        target.btnRecycler = null;
    }
}
