/*
 * ButterKnife binding for AbutUsActivity. The constructor finds each view in source by id, casts
 * it to the field's type and stores it on the target. It also routes clicks on the tv_call_phone
 * view to onViewClicked through a DebouncingOnClickListener. unbind reverses this by nulling all
 * eight fields and removing the listener, and it may run only once per binding.
 */
package com.seldelin.hlga.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

public class AbutUsActivity_ViewBinding implements Unbinder {
    private AbutUsActivity target;

    /**
     * Kept apart from the field so unbind can still remove the click listener after
     * target.tvCallPhone has been nulled.
     */
    private View tvCallPhoneView;

    @UiThread
    public AbutUsActivity_ViewBinding(final AbutUsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.titleBar =  Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.tvPlatformDesc = Utils.findRequiredViewAsType(source, R.id.tv_platform_desc, "field 'tvPlatformDesc'", TextView.class);
        target.tvPlatformPri = Utils.findRequiredViewAsType(source, R.id.tv_platform_private, "field 'tvPlatformPri'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.ivShowUpdate = Utils.findRequiredViewAsType(source, R.id.iv_show_update, "field 'ivShowUpdate'", ImageView.class);
        target.rlVersion = Utils.findRequiredViewAsType(source, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
        target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
        View view;
        // Fetched untyped first, because the same view needs both a cast into the field and a
        // click listener.
        view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone' and method 'onViewClicked'");
        tvCallPhoneView = view;
        target.tvCallPhone = Utils.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
        // The debouncing listener holds back rapid repeat taps, so a quick double tap does not
        // call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AbutUsActivity target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvPlatformDesc = null;
        target.tvPlatformPri = null;
        target.tvVersion = null;
        target.ivShowUpdate = null;
        target.rlVersion = null;
        target.tvNewVersion = null;
        target.tvCallPhone = null;

        // Removing the listener drops its reference to the captured activity.
        tvCallPhoneView.setOnClickListener(null);
        tvCallPhoneView = null;
    }
}
