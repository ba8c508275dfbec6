/*
 * Binds MerchantMsgReadActivity's title and content text views to its fields and routes clicks on
 * the back button to its onViewClicked handler through a debouncing listener. The back button is
 * held only here so that unbind can remove its listener. unbind clears the fields and the listener
 * once and throws on a second call.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class MerchantMsgReadActivity_ViewBinding implements Unbinder {
    private MerchantMsgReadActivity target;

    private View titleLeftBtnView;

    @UiThread
    public MerchantMsgReadActivity_ViewBinding(MerchantMsgReadActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // Only the click handler needs the back button, so it is kept as a plain View and never
        // cast or stored on the activity.
        titleLeftBtnView = Utils.findRequiredView(source, R.id.title_left_btn, "method 'onViewClicked'");
        titleLeftBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @UiThread
    public void unbind() {
        MerchantMsgReadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;

        titleLeftBtnView.setOnClickListener(null);
        titleLeftBtnView = null;
    }
}
