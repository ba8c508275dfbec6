/*
 * Screen that checks a code sent to the user's phone before letting them reset the payment
 * password. initView wires the resend control and the next button, and a text watcher keeps next
 * enabled only while the code field has text. Resend asks the injected presenter to send a code
 * for the current user with the retrievePayPassword purpose, and the presenter's onSendCodeSuccess
 * starts the timer's countdown. Next shows progress and asks the presenter to check the entered
 * code. onVerifyCodeSuccess then opens ResetPayPwdActivity carrying that code.
 */
package com.seldelin.hlga.mvp.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.bean.VerifyPhone;
import com.seldelin.hlga.mvp.presenter.VerifyCodePresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.view.ValidateVerifyCodeView;
import com.seldelin.hlga.util.UserManager;
import com.seldelin.hlga.widget.TimerLayout;
import com.seldelin.hlga.widget.TitleBarView;

import javax.inject.Inject;

public class ValidateVerifyCodePayPwdActivity extends BaseActivity implements ValidateVerifyCodeView {

  @Inject VerifyCodePresenter presenter;

  @BindView(R.id.title_bar) TitleBarView titleBar;
  @BindView(R.id.tl_code) TimerLayout tlCode;
  @BindView(R.id.et_code) EditText etCode;
  @BindView(R.id.btn_next) Button btnNext;
  @BindView(R.id.tv_hint) TextView tvHint;

  /**
   * The watcher calls this after every edit, so the button follows the field. Empty text disables
   * next, and any character, even a space, enables it.
   */
  private void updateNextButton(){
    String code = etCode.getText().toString();
    if(!TextUtils.isEmpty(code)){
      btnNext.setEnabled(true);
    }else{
      btnNext.setEnabled(false);
    }
  }

  private void onResendClick(View view){
    // While the countdown runs, a tap does nothing, so no new send request goes out until the
    // timer ends.
    if (tlCode.isCounting()) return;
    //发送请求
    presenter.sendVerifyCode(UserManager.getUserId(), "retrievePayPassword");
  }

  private void onNextClick(View view){
    String code = etCode.getText().toString();
    //提交请求
    showProgress("");
    presenter.checkVerifyCode(UserManager.getUserId(), code);
  }

  private void setListeners(){
    etCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        updateNextButton();
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_find_pay_pwd_1;
  }

  @Nullable
  @Override
  public BasePresenter createPresenter() {
    return presenter;
  }

  @Override
  public void injectDependencies() {
    activityComponent.inject(this);
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    titleBar.setVisibility(View.VISIBLE);
    titleBar.setTitleText("找回支付密码");
    String phone = UserManager.getPhone();
    // Takes the last four characters for the masked hint. For a number ending in ...5678, this
    // yields 5678.
    String last4 = phone.substring(phone.length() - 4, phone.length());
    tvHint.setText(Html.fromHtml("验证码发送至尾号<b>("+last4+")</b>的手机号码上"));
    tlCode.setOnClickListener(this::onResendClick);
    btnNext.setOnClickListener(this::onNextClick);
    // Starts disabled because the field is empty until the watcher sees input.
    btnNext.setEnabled(false);
    setListeners();
    ((App)getApplication()).addActivity(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ((App)getApplication()).removeActivity(this);
  }

  @Override
  public void onVerifyCodeSuccess() {
    hideProgress();
    Intent intent = new Intent(this, ResetPayPwdActivity.class);
    // The verified code goes to the reset screen under the extra key str.
    intent.putExtra("str", etCode.getText().toString());
    startActivity(intent);
  }

  @Override
  public void onSendCodeSuccess(VerifyPhone verifyPhone) {
    tlCode.startCountdown();
  }
}
