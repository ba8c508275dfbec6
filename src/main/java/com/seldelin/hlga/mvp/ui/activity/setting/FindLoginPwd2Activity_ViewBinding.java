package com.seldelin.hlga.mvp.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

public class FindLoginPwd2Activity_ViewBinding implements Unbinder {
  @UiThread
  public FindLoginPwd2Activity_ViewBinding(FindLoginPwd2Activity target, View source) {
    target.titleBar = Utils.c(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.etPwd = Utils.c(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etRePwd = Utils.c(source, R.id.et_re_pwd, "field 'etRePwd'", EditText.class);
    target.btnNext = Utils.c(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.layoutFinish = Utils.c(source, R.id.ll_finish, "field 'layoutFinish'", LinearLayout.class);
  }
}
