package com.seldelin.hlga.mvp.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class HomePrivacyToastActivity_ViewBinding implements Unbinder {

    @UiThread
    public HomePrivacyToastActivity_ViewBinding(HomePrivacyToastActivity homePrivacyToastActivity, View view) {
        homePrivacyToastActivity.titleView = Utils.findRequiredViewAsType(view, R.id.title_view, "field 'titleView'", TextView.class);
        homePrivacyToastActivity.contentView = Utils.findRequiredViewAsType(view, R.id.content_view, "field 'contentView'", TextView.class);
        View knowView = Utils.findRequiredView(view, R.id.know_view, "field 'knowView' and method 'onViewClick'");
        homePrivacyToastActivity.knowView = Utils.castView(knowView, R.id.know_view, "field 'knowView'", TextView.class);
        // The debouncing listener drops taps that come in quick succession. A double tap on agree
        // therefore normally runs the handler once.
        knowView.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view2) {
                homePrivacyToastActivity.onViewClick(view2);
            }
        });
        homePrivacyToastActivity.btnLayout = Utils.findRequiredViewAsType(view, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
        Utils.findRequiredView(view, R.id.no_agree_view, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view2) {
                homePrivacyToastActivity.onViewClick(view2);
            }
        });
        Utils.findRequiredView(view, R.id.agree_view, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view2) {
                homePrivacyToastActivity.onViewClick(view2);
            }
        });
    }

    /**
     * Empty, so the fields and listeners stay attached after unbind.
     */
    @Override
    public void unbind() {
    }
}
