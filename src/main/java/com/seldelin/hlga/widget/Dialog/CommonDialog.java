/*
 * Dialog whose layout and binding are supplied at runtime. setLayoutRes stores the id in the base
 * field, which getLayoutResId returns unchanged, and setBinder stores a callback that onBindView
 * forwards to. Both must be set before the dialog is shown, because the base reads the layout in
 * onCreate and binds in onCreateView.
 */
package com.seldelin.hlga.widget.Dialog;

import android.app.Dialog;

import androidx.annotation.LayoutRes;

import com.seldelin.hlga.widget.ViewHolder;

public class CommonDialog extends BaseDialog {

    private ViewBinder binder;

    public static CommonDialog newInstance() {
        return new CommonDialog();
    }

    @Override
    public int getLayoutResId() {
        return layoutRes;
    }

    @Override
    public void onBindView(ViewHolder holder, Dialog dialog) {
        // With no binder, the inflated layout is shown unbound.
        if (binder != null){
            binder.bindView(holder,dialog);
        }
    }

    public CommonDialog setLayoutRes(@LayoutRes int layoutRes){
        this.layoutRes = layoutRes;
        return this;
    }

    /**
     * setLayoutId and setConvertListener are plain aliases of setLayoutRes and setBinder.
     */
    public CommonDialog setLayoutId(@LayoutRes int layoutRes) {
        return setLayoutRes(layoutRes);
    }

    public CommonDialog setConvertListener(ViewBinder binder) {
        return setBinder(binder);
    }

    public CommonDialog setBinder(ViewBinder binder){
        this.binder = binder;
        return this;
    }

    public interface ViewBinder{
        void bindView(ViewHolder holder,Dialog dialog);
    }
}
