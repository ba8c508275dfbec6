package com.seldelin.hlga.mvp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

/**
 * Sets tvTitle and btnLogout from the root view. unbind leaves both fields set.
 */
public class LogoutActivity_ViewBinding implements Unbinder {
    @UiThread
    public LogoutActivity_ViewBinding(LogoutActivity target, View source) {
        target.tvTitle = Utils.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnLogout = Utils.c(source, R.id.btn_next, "field 'btnLogout'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
