/*
 * ButterKnife view binding for HomePrivacyToastActivity. The constructor looks up each view in the
 * given root and writes the activity's four view fields. It also gives agree_view, no_agree_view
 * and know_view debounced click listeners, and each one forwards to onViewClick, which switches on
 * the view id. The three clickable views are also kept here so unbind can detach their listeners.
 * unbind clears all of this and may run only once.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class HomePrivacyToastActivity_ViewBinding implements Unbinder {
    private HomePrivacyToastActivity target;

    private View knowView;
    private View noAgreeView;
    private View agreeView;

    @UiThread
    public HomePrivacyToastActivity_ViewBinding(HomePrivacyToastActivity homePrivacyToastActivity, View view) {
        this.target = homePrivacyToastActivity;

        homePrivacyToastActivity.titleView = Utils.findRequiredViewAsType(view, R.id.title_view, "field 'titleView'", TextView.class);
        homePrivacyToastActivity.contentView = Utils.findRequiredViewAsType(view, R.id.content_view, "field 'contentView'", TextView.class);
        // know_view is both a field and a click target, so it is found once as a View and then
        // cast; a missing id or a wrong type throws while binding.
        View knowView = Utils.findRequiredView(view, R.id.know_view, "field 'knowView' and method 'onViewClick'");
        this.knowView = knowView;
        homePrivacyToastActivity.knowView = Utils.castView(knowView, R.id.know_view, "field 'knowView'", TextView.class);
        // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled
        // it, so a quick double tap calls onViewClick once.
        knowView.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view2) {
                homePrivacyToastActivity.onViewClick(view2);
            }
        });
        // no_agree_view and agree_view below have no activity field, so only this class holds
        // them.
        homePrivacyToastActivity.btnLayout = Utils.findRequiredViewAsType(view, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
        noAgreeView = Utils.findRequiredView(view, R.id.no_agree_view, "method 'onViewClick'");
        noAgreeView.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view2) {
                homePrivacyToastActivity.onViewClick(view2);
            }
        });
        agreeView = Utils.findRequiredView(view, R.id.agree_view, "method 'onViewClick'");
        agreeView.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view2) {
                homePrivacyToastActivity.onViewClick(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePrivacyToastActivity target = this.target;
        // target is nulled right after the check, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields become null, so activity code that reads them after unbind
        // sees null.
        target.titleView = null;
        target.contentView = null;
        target.knowView = null;
        target.btnLayout = null;

        // The anonymous listeners hold the activity, so they are detached before the view
        // references are dropped.
        knowView.setOnClickListener(null);
        knowView = null;
        noAgreeView.setOnClickListener(null);
        noAgreeView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
    }
}
