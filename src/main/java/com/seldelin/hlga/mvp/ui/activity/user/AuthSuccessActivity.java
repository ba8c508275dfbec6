/*
 * Confirmation screen with no presenter and no injected dependencies. On setup it adds itself to
 * the App's activity list, and its OK button asks App to finish the activities that list tracks.
 * When destroyed it reports a page as closed and removes itself from the list.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.widget.TitleBarView;

public class AuthSuccessActivity extends BaseActivity {

  @BindView(R.id.title_bar) TitleBarView titleBar;
  @BindView(R.id.btn_ok) Button btnOk;

  private void onOkClick(View view){
    ((App)getApplication()).finishActivities();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_auth_success;
  }

  @Nullable
  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @Override
  public void injectDependencies() {

  }

  @Override
  public void initView(Bundle savedInstanceState) {
    btnOk.setOnClickListener(this::onOkClick);
    ((App)getApplication()).addActivity(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Reports the Certified.html page as closed before leaving the App's activity list.
    notifyPageClosed("wenchuang/Certified.html");
    ((App)getApplication()).removeActivity(this);
  }
}
