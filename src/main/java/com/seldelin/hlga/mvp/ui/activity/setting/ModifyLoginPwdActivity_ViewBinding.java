package com.seldelin.hlga.mvp.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

public class ModifyLoginPwdActivity_ViewBinding implements Unbinder {
  @UiThread
  public ModifyLoginPwdActivity_ViewBinding(ModifyLoginPwdActivity target, View source) {
    target.titleBar = Utils.c(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.etPwd = Utils.c(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etRePwd = Utils.c(source, R.id.et_re_pwd, "field 'etRePwd'", EditText.class);
    target.etReNewPwd = Utils.c(source, R.id.et_re_new_pwd, "field 'etReNewPwd'", EditText.class);
    target.btnNext = Utils.c(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }
}
