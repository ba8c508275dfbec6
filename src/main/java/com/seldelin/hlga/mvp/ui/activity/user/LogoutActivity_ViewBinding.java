/*
 * Looks up LogoutActivity's two views by id and later releases them. Each lookup throws if the id
 * is missing or the view has a different class. Because unbind clears its target before the
 * fields, a second call fails instead of passing silently.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

/**
 * Sets tvTitle and btnLogout from the root view. unbind clears both fields.
 */
public class LogoutActivity_ViewBinding implements Unbinder {
    private LogoutActivity target;

    @UiThread
    public LogoutActivity_ViewBinding(LogoutActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnLogout'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogoutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.btnLogout = null;
    }
}
