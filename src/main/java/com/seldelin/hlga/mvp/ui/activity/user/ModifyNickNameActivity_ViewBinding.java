package com.seldelin.hlga.mvp.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

/**
 * Sets titleBar, etNickname and emailLoginForm from the root view. emailLoginForm is bound but
 * never read by the activity.
 */
public class ModifyNickNameActivity_ViewBinding implements Unbinder {
    @UiThread
    public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target, View source) {
        target.titleBar = Utils.c(source, R.id.title_bar, "field 'titleBar'",
            TitleBarView.class);
        target.etNickname = Utils.c(source, R.id.et_nickname, "field 'etNickname'",
            EditText.class);
        target.emailLoginForm = Utils.c(source, R.id.email_login_form, "field 'emailLoginForm'",
            LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
