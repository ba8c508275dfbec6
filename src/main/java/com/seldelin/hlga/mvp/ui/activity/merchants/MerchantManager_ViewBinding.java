/*
 * Binds the MerchantManager activity's title, phone-number input and list to its fields. Clicks on
 * the back button, the right-hand title action and the search button go to its onViewClicked
 * handler. The three clickable views are kept only in this object, which lets unbind detach their
 * listeners after the activity's fields are nulled. unbind may run once; a second call throws.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class MerchantManager_ViewBinding implements Unbinder {
    private MerchantManager target;

    /**
     * These views are only click sources and the activity has no fields for them, so these
     * references are the only way to remove their listeners.
     */
    private View titleLeftBtnView;
    private View tvRightView;
    private View tvSearchView;

    @UiThread
    public MerchantManager_ViewBinding(MerchantManager target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
        titleLeftBtnView = Utils.findRequiredView(source, R.id.title_left_btn, "method 'onViewClicked'");
        // Repeated taps within the debounce window reach onViewClicked once. The tapped view is
        // passed along so the handler can tell the three sources apart by id.
        titleLeftBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        tvRightView = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        tvRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        tvSearchView = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        tvSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @UiThread
    public void unbind() {
        MerchantManager target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etPhoneNum = null;
        target.recyView = null;

        // Clearing each listener releases the anonymous listener object, which holds a reference
        // to the activity.
        titleLeftBtnView.setOnClickListener(null);
        titleLeftBtnView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
