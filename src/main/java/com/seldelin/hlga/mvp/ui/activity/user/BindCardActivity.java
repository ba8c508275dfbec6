/*
 * Screen for binding a card, by number and password, to the current user. The number can be typed
 * through a formatting watcher, or scanned after camera and storage permissions are granted. If
 * permission is refused for good, a blocking dialog lists what is missing and offers the system
 * settings. On commit the input is validated and the presenter queries the card balance.
 * onBalanceChecked then shows an identity prompt or asks the presenter to bind, and onBindSuccess
 * shows a success alert with the amount. The balance callback reads cardNo, code and user, which
 * are set on commit.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.bean.CardBalance;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.presenter.BindCardPresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.fragment.IdentifyAlertFragment;
import com.seldelin.hlga.mvp.ui.fragment.SuccessAlertFragment;
import com.seldelin.hlga.mvp.view.BindCardView;
import com.seldelin.hlga.util.ToastUtil;
import com.seldelin.hlga.util.UserManager;
import com.seldelin.hlga.util.permission.PermissionHelper;
import com.seldelin.hlga.util.permission.callback.PermissionCallback;
import com.seldelin.hlga.util.scan.QrCodeScanner;
import com.seldelin.hlga.util.scan.ScanResultCallback;
import com.seldelin.hlga.widget.CardNoTextWatcher;
import com.seldelin.hlga.widget.InputCodeView;

import javax.inject.Inject;

public class BindCardActivity extends BaseActivity implements BindCardView {

  @Inject BindCardPresenter presenter;

  private AlertDialog alertDialog;

  @BindView(R.id.ll_left) LinearLayout llLeft;
  @BindView(R.id.input_code_view) InputCodeView inputCodeView;
  @BindView(R.id.et_card_no) EditText etCardNo;
  @BindView(R.id.tv_commit) TextView tvCommit;
  @BindView(R.id.view_head) View viewHead;
  @BindView(R.id.iv_scan) ImageView ivScan;

  /**
   * Stored by onCommitClick so the asynchronous balance callback binds exactly what was validated.
   */
  String cardNo;
  String code;

  private String[] permissions = new String[]{
      Manifest.permission.CAMERA,
      Manifest.permission.WRITE_EXTERNAL_STORAGE
  };

  /**
   * Runs parallel to permissions: index i names permissions[i] in the settings dialog, so both
   * arrays must keep the same order and length.
   */
  private String[] permissionNames = new String[]{
      "-- 相机",
      "-- 存储"
  };

  private User user;

  private void onScanClick(View view){
    checkPermissionsAndScan();
  }

  private void onCommitClick(View view){
    user = UserManager.getUser();
    // Strips the spaces the formatter inserts, so a formatted 6222 0000 0000 0000 000 becomes the
    // 19 digits the length check expects.
    cardNo = etCardNo.getText().toString().replaceAll(" ","");
    code = inputCodeView.getText().toString();
    if(TextUtils.isEmpty(cardNo)){
      ToastUtil.show("卡号为空");
      return;
    }
    if(cardNo.length() != 19){
      ToastUtil.show("请输入19位卡号");
      return;
    }
    if (TextUtils.isEmpty(code)){
      ToastUtil.show("请输入卡片上的密码");
      return;
    }
    // The card password must be exactly six characters; an empty and a wrong-length password get
    // the same prompt.
    if(code.length() != 6){
      ToastUtil.show("请输入卡片上的密码");
      return;
    }
    //先查询卡余额
    showProgress("");
    // Progress stays visible across both requests. This class hides it in the identity branch of
    // onBalanceChecked and in onBindSuccess.
    presenter.queryCardBalance(cardNo);
  }

  private void onBackClick(View view){
    finish();
  }

  /**
   * Opens this app's system details page, where permissions can be turned on, then closes the
   * screen.
   */
  private void onGoSettingsClick(DialogInterface dialog, int which){
    Intent intent =
        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    intent.setData(
        Uri.fromParts("package", getPackageName(), null));
    startActivity(intent);
    finish();
  }

  private void onCancelPermissionClick(DialogInterface dialog, int which){
    finish();
  }

  //为卡号添加格式化
  private void addCardNoFormatter() {
    // The overrides only forward to CardNoTextWatcher, so all the formatting lives in that class.
    etCardNo.addTextChangedListener(new CardNoTextWatcher(etCardNo) {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
      }

      @Override public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_bind_card;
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
    ivScan.setOnClickListener(this::onScanClick);
    tvCommit.setOnClickListener(this::onCommitClick);
    addCardNoFormatter();
    llLeft.setOnClickListener(this::onBackClick);
    ((App)getApplication()).addActivity(this);
  }

  @Override
  protected void setStatusBarColorMode(boolean realTimeOrientation) {
    // Always passes true, whatever the caller passes in.
    super.setStatusBarColorMode(true);
  }

  /**
   * 卡余额查询回调
   * @param cardBalance 金额信息
   */
  @Override
  public void onBalanceChecked(CardBalance cardBalance) {
    // Adds the account amount to the card's balance. For example, 90000 + 20000 = 110000 is over
    // 100000, so an unverified user sees the identity prompt and no bind is sent. 90000 + 10000 =
    // 100000 is not over the limit, so it goes on to bindCard.
    if(UserManager.getUser().getAmount() + cardBalance.getAmount() > 100000 && !user.isVerified()){
      Log.e("REALNAME+",user.getRealNameState()+"");
      hideProgress();
      IdentifyAlertFragment.newInstance().show(getSupportFragmentManager(),"");
    }else{
      //绑定卡片
      presenter.bindCard(cardNo, code);
    }
  }

  //根据权限提示
  public void showPermissionDialog(){
    StringBuilder builder = new StringBuilder();
    // Lists only the permissions still not granted, one per line, using the name from
    // permissionNames.
    for (int i = 0; i < permissions.length; i++){
      if(ContextCompat.checkSelfPermission(this, permissions[i]) == PackageManager.PERMISSION_GRANTED) continue;
      builder.append(permissionNames[i]);
      builder.append("\n");
    }
    // Any earlier dialog is dismissed first, so repeated refusals don't stack dialogs.
    if(alertDialog != null && alertDialog.isShowing()){
      alertDialog.dismiss();
    }
    alertDialog = null;
    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
    builder1.setTitle("权限申请");
    builder1.setMessage("在设置-应用-"+getString(R.string.app_name)+"-权限 中开启以下权限，以保证正常使用 \n\n" + builder.toString());
    builder1.setPositiveButton("去设置", this::onGoSettingsClick);
    builder1.setNegativeButton("取消", this::onCancelPermissionClick);
    alertDialog = builder1.create();
    // Back and outside touches can't close the dialog, so the user must pick settings or cancel,
    // and both finish the screen.
    alertDialog.setCanceledOnTouchOutside(false);
    alertDialog.setCancelable(false);
    alertDialog.show();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ((App)getApplication()).removeActivity(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  public void onBindSuccess(CardBalance cardBalance) {
    hideProgress();
    SuccessAlertFragment.newInstance(cardBalance.getAmount()).show(getSupportFragmentManager(),"");
  }

  private void checkPermissionsAndScan(){
    PermissionHelper.getInstance().request(this, permissions, new PermissionCallback() {
      @Override
      public void onGranted() {
        super.onGranted();
        QrCodeScanner scanner = new QrCodeScanner();
        scanner.start(BindCardActivity.this, new ScanResultCallback() {
          @Override
          public void onResult(String s) {
            // The scanned text goes into the card field, through the formatter, and the cursor
            // moves to its end.
            etCardNo.setText(s);
            etCardNo.setSelection(s.length());
          }
        });
      }

      // A plain denial does nothing here.
      @Override
      public void onDenied(String... permissions) {
      }

      @Override
      public void onNeverAskAgain(String... permissions) {
        super.onNeverAskAgain(permissions);
        showPermissionDialog();
      }

      @Override
      public void onRationale(String... permissions) {
      }
    });
  }
}
