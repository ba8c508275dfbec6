/*
 * ButterKnife view binding for WebPrivacyToastActivity, created by ButterKnife.bind in its
 * onCreate: the constructor fills the four view fields and wires know_view, agree_view and
 * no_agree_view to onViewClick, and unbind nulls those fields and removes the three listeners.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class WebPrivacyToastActivity_ViewBinding implements Unbinder {
    private WebPrivacyToastActivity target;

    /**
     * Held here only so unbind can clear their listeners; agree_view and no_agree_view have no
     * field on the activity.
     */
    private View knowView;
    private View noAgreeView;
    private View agreeView;

    @UiThread
    public WebPrivacyToastActivity_ViewBinding(final WebPrivacyToastActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);

        View view;
        // knowView is both a field and a click source, so it is looked up once and then cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.know_view, "field 'knowView' and method 'onViewClick'");
        target.knowView = Utils.castView(view, R.id.know_view, "field 'knowView'", TextView.class);
        knowView = view;
        // The debouncing listener drops rapid repeat taps before forwarding to onViewClick, which
        // switches on the tapped view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.no_agree_view, "method 'onViewClick'");
        noAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.agree_view, "method 'onViewClick'");
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        WebPrivacyToastActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.contentView = null;
        target.knowView = null;
        target.btnLayout = null;

        // Removing the listeners drops the anonymous listeners' hold on the activity.
        knowView.setOnClickListener(null);
        knowView = null;
        noAgreeView.setOnClickListener(null);
        noAgreeView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
    }
}
