/*
 * Binds a welfare card. The user types or photographs a card number, enters a 6-character
 * password, and, when no login session is valid, also gives a phone number and SMS code. Once the
 * number reaches 19 digits, CardPresenter queries the card type, and onQueryCardType decides
 * whether extra named fields are shown and filled through BindExtraInfoAdapter. A photo from the
 * camera or album is compressed with Luban, Base64-encoded and sent to readCard, and the
 * recognized number comes back in onCardNo. Submitting calls bindCard, and the outcome arrives in
 * onBindCardUser, onBindCardType or onTextResult; the separately built LoginPresenter is called
 * here only to request SMS codes.
 */
package com.seldelin.hlga.mvp.ui.card;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.BindCardType;
import com.seldelin.hlga.mvp.bean.BindCardUser;
import com.seldelin.hlga.mvp.bean.CardList;
import com.seldelin.hlga.mvp.bean.CardNo;
import com.seldelin.hlga.mvp.bean.QueryCardType;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.event.BindCardSuccess;
import com.seldelin.hlga.mvp.presenter.CardPresenter;
import com.seldelin.hlga.mvp.presenter.LoginPresenter;
import com.seldelin.hlga.mvp.ui.adapter.BindExtraInfoAdapter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.fragment.dialog.BindCardResultDialog;
import com.seldelin.hlga.mvp.ui.fragment.dialog.TakePhotoAlertFragment;
import com.seldelin.hlga.mvp.ui.user.AccountActivity;
import com.seldelin.hlga.mvp.ui.user.EquityPagerActivity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.FileUtils;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.LoginChecker;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.ContentWithSpaceEditText;
import com.seldelin.hlga.widget.Dialog.CommonDialog;
import com.seldelin.hlga.widget.TimerLayout;
import com.seldelin.hlga.widget.ViewHolder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.lwjfork.code.CodeEditText;

import app.net.ApiClient;
import app.mvp.interactor.LoginInteractor;
import contract.BindCardView;
import contract.LoginView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 绑定我的卡券
 */
public class BindWelfareCardActivity extends BaseActivity implements BindCardView, LoginView {
    @BindView(R.id.rl_left)
    RelativeLayout llLeft;
    /**
     * Card number input whose text may contain spaces; every reader strips them before the
     * 19-digit length check.
     */
    @BindView(R.id.et_card_no)
    ContentWithSpaceEditText etCardNo;
    /**
     * Password input; onCommitClick requires exactly 6 characters, and onToggleCodeVisibility
     * switches its input type between 1 and 2.
     */
    @BindView(R.id.password_view)
    CodeEditText inputCodeView;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.view_tel)
    View viewTel;
    @BindView(R.id.ll_camera)
    LinearLayout llCamera;
    @BindView(R.id.tv_all_card)
    TextView tvAllCard;
    /**
     * Made visible only when the queried card type has getIsIssueName() == 1, and hidden again
     * when the number field is emptied.
     */
    @BindView(R.id.ll_extra_info)
    LinearLayout llExtraInfo;
    /**
     * List of the extra named fields, filled by a new BindExtraInfoAdapter after each card type
     * query that returns names.
     */
    @BindView(R.id.ll_input_info)
    RecyclerView llInputInfo;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    /**
     * Phone and SMS code row, hidden in initData when the login session is valid.
     */
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    /**
     * Tapping this sends the SMS code; taps are throttled in initData and ignored by sendLoginCode
     * while it counts down.
     */
    @BindView(R.id.time_layout)
    TimerLayout tlLayout;
    @BindView(R.id.et_phone)
    ContentWithSpaceEditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    // 权限申请通知
    private PopNotification permissionNotice;

    /**
     * Injected in initView2 through activityComponent and handed to the base class by
     * createPresenter.
     */
    @Inject
    CardPresenter cardPresenter;

    /**
     * File the camera writes to; set just before the capture intent starts and read back in
     * onActivityResult.
     */
    private String cameraImagePath;

    private User currentUser;

    /**
     * Card number with spaces removed, rewritten on each text change and again on submit.
     */
    String cardNo;

    String cardPassword;

    /**
     * Built and attached in initData rather than injected, so onDestroy detaches it itself.
     */
    LoginPresenter loginPresenter;

    /**
     * Set by onQueryCardType and reset to null when the field is emptied or a new 19-digit number
     * starts a query; onCommitClick reads it to decide whether named fields are required.
     */
    private QueryCardType.EquityInfo equityInfo;

    BindExtraInfoAdapter extraInfoAdapter;

    /**
     * Sent unchanged to bindCard; with a valid session onCommitClick does not read the inputs, so
     * these stay empty unless sendLoginCode has set phone.
     */
    String phone = "";
    String smsCode = "";
    private String loginCodeToken;

    /**
     * 压缩后的图片路径
     */
    private String pickedImagePath;

    List<View> extraViews = null;

  /**
     * 显示拍照选择对话框
     */
    private void showTakePhotoAlert() {
        TakePhotoAlertFragment.show(this);
    }
      /**
       * Sends the picked or captured image to compressAndRecognizeCard. The album path comes from
       * the returned Uri, and the camera path from cameraImagePath because the capture intent
       * wrote to that file. Cancelled results and other request codes are ignored.
       */
      @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_STORAGE) {
            if (data == null) {
                return;
            }
            String path = FileUtils.getPathFromUri(data.getData());
            compressAndRecognizeCard(path);
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_CAMERA) {
            compressAndRecognizeCard(cameraImagePath);
        }
    }

        @Override
    public void onCodeSent() {
    }

    /**
     * Starts the countdown that sendLoginCode checks to ignore taps while it runs.
     */
    @Override
    public void resetCodeTimer() {
        tlLayout.startCountDown();
    }
    @Override
    public void onZeroCardStatusChanged(int status) {

    }

    /**
     * The extra-field block is shown only for getIsIssueName() == 1, but the adapter is still set
     * whenever the name list is non-empty; a null EquityInfo leaves the previous views as they
     * were.
     */
    @Override
    public void onQueryCardType(QueryCardType type) {
        equityInfo = type.getEquityInfo();
        if (equityInfo != null){
            extraViews = new ArrayList<>();
            if (equityInfo.getIsIssueName() == 1){
                llExtraInfo.setVisibility(View.VISIBLE);
            }else {
                llExtraInfo.setVisibility(View.GONE);
            }
            List<QueryCardType.EquityInfo.IssueByName> issueByNames = equityInfo.getIssueByName();
            if (ListUtils.isNotEmpty(issueByNames)) {
                llInputInfo.setLayoutManager(new LinearLayoutManager(this));
                extraInfoAdapter = new BindExtraInfoAdapter(this);
                extraInfoAdapter.setItems(issueByNames);
                llInputInfo.setAdapter(extraInfoAdapter);
            }

        }
    }

    /**
     * Failure path: hides the spinner started by submit or recognition and shows a failure dialog
     * with the returned text.
     */
    @Override
    public void onTextResult(String text) {
        hideLoading();
        BindCardResultDialog dialog = BindCardResultDialog.newInstance(false, text, 0);
        dialog.show(getSupportFragmentManager(), "BindCardResultDialog");
    }

    /**
     * Success path: stores the returned user, then shows a success dialog for the returned card
     * type; a null result only hides the spinner.
     */
    @Override
    public void onBindCardUser(BindCardUser bindCardUser) {
        hideLoading();
        if (null == bindCardUser) {
            return;
        }
        UserStore.saveUser(bindCardUser.getUser());
        BindCardResultDialog dialog = BindCardResultDialog.newInstance(true, "", bindCardUser.getCardType());
        dialog.show(getSupportFragmentManager(), "BindCardResultDialog");
    }

    @Override
    public void showCardList(CardList cardList) {

    }

    /**
     * Bottom sheet with album, camera and cancel options, wired in bindPhotoDialogOptions.
     */
    public void showPhotoChooserDialog() {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.layout_photo_dialog)
                .setConvertListener(this::bindPhotoDialogOptions)
                .setShowBottom(true)
                .setDimAmount(0.3f)
                .setAnimStyle(R.style.AnimTranslateBottom)
                .show(getSupportFragmentManager());
    }

    // 拍照请求码
    private static final int REQUEST_CODE_CHOOSE_CAMERA = 10000;

    // 图库请求码
    private static final int REQUEST_CODE_CHOOSE_STORAGE = 10001;

    /**
     * Requests camera and image-reading permissions, then launches the camera to write a JPEG into
     * the public Pictures directory.
     */
    public void openCamera() {
        // The explanation notice appears only when the config flag is false and the camera
        // permission is not yet granted; noAutoDismiss keeps it up until the callback dismisses
        // it.
        boolean disabledTips = ConfigStore.getInstance().getBoolean("not_allow_camera");
        boolean granted = XXPermissions.isGrantedPermission(this, PermissionLists.getCameraPermission());
        if (!disabledTips && !granted) {
            permissionNotice = PopNotification.show("使用摄像头权限", "使用摄像头以便您扫码或拍摄照片").noAutoDismiss();
        }

        XXPermissions.with(this)
                .permission(PermissionLists.getCameraPermission())
                .permission(PermissionLists.getReadMediaImagesPermission())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onResult(@NonNull List<IPermission> granted, @NonNull List<IPermission> denied) {
                        if (BindWelfareCardActivity.this.permissionNotice != null) {
                            BindWelfareCardActivity.this.permissionNotice.dismiss();
                        }
                        // Any denied permission ends the flow without opening the camera.
                        if (!denied.isEmpty()) {
                            XXPermissions.isDoNotAskAgainPermissions(BindWelfareCardActivity.this, denied);
                            return;
                        }
                        // Without enough free storage the camera is not opened and no message is
                        // shown.
                        if (FileUtils.hasEnoughStorage()) {
                            String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                            // The file is named after the current time in milliseconds, so a time
                            // of 123456789 gives 123456789.jpg.
                            File outFile = new File(savePath, System.currentTimeMillis() + ".jpg");
                            // Stored before launching so onActivityResult knows which file to
                            // compress.
                            cameraImagePath = outFile.getAbsolutePath();
                            Uri uri = FileUtils.getFileUri(outFile);
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(intent, REQUEST_CODE_CHOOSE_CAMERA);
                        }
                    }
                });
    }

    /**
     * Also hides loading, so a toast shown through this view ends any spinner left running.
     */
    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        hideLoading();
    }

    @Override
    public BasePresenter2 createPresenter() {
        return cardPresenter;
    }

    /**
     * setText fires onCardNoTextChanged, so a recognized 19-digit number also starts a card type
     * query; the compressed image is then deleted.
     */
    @Override
    public void onCardNo(CardNo cardNo) {
        hideLoading();
        etCardNo.setText(cardNo.getNumber());
        FileUtils.deleteFile(pickedImagePath);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare_card;
    }

    /**
     * Routes by card type: 1 opens the card list, 2 the equity pages, 3 the account screen and 4 a
     * web page, while any other value opens nothing. In every case the success event is posted and
     * the screen finishes.
     */
    @Override
    public void onBindCardType(BindCardType type) {
        hideLoading();
        ToastUtils.show("绑定成功");
        if (type.getCardType() == 1) {
            ActivityNavigator.startActivity(this, MyCardListActivity.class);
        } else if (type.getCardType() == 2){
            // 跳转到权益页
            ActivityNavigator.startActivity(this, EquityPagerActivity.class);
        } else if (type.getCardType() == 3){
            ActivityNavigator.startActivity(this, AccountActivity.class);
        } else if (type.getCardType() == 4){
            ActivityNavigator.startWebPage(this, WebActivity.class, "https://shop-h5.benefits.example/travel/my-equity");
        }
        // 发送卡券绑定成功事件
        RxBus.getInstance().post(new BindCardSuccess());
        finish();
    }

    @Override
    public void initView2() {
        activityComponent.inject(this);
    }

    /**
     * Detaches the login presenter before base teardown; the null check covers the case where
     * initData never ran.
     */
    @Override
    protected void onDestroy() {
        if (loginPresenter != null) {
            loginPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Attached before any listener is set, so a send-code tap always finds an attached
        // presenter.
        loginPresenter = new LoginPresenter(new LoginInteractor(ApiClient.getInstance().getApi()));
        loginPresenter.attachView(this);
        llLeft.setOnClickListener(this::onBackClick);
        currentUser = UserStore.getUser();
        // 如果已登录，就不需要输入电话了
        if (LoginChecker.isSessionValid()) {
            llPhone.setVisibility(View.GONE);
        } else {
            llPhone.setVisibility(View.VISIBLE);
        }

        viewTel.setOnClickListener(this::onDialClick);
        btnCommit.setOnClickListener(this::onCommitClick);
        // throttleFirst drops taps within 1000 ms of an accepted one; taps at 0, 400 and 1200 ms
        // give sends at 0 and 1200 only.
        RxView.clicks(tlLayout).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::sendLoginCode);
        // RxBinding emits the current text on subscribe, so the empty field runs the clearing
        // branch once at start; later edits, setText and clearing all pass through here.
        RxTextView.textChanges(etCardNo).subscribe(this::onCardNoTextChanged);
        llShow.setOnClickListener(this::onToggleCodeVisibility);
        ivDel.setOnClickListener(this::onClearCardNoClick);
        llCamera.setOnClickListener(this::onPhotoLayoutClick);
        tvAllCard.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvAllCard.getPaint().setAntiAlias(true);//抗锯齿
        tvAllCard.setOnClickListener(this::onAllCardClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * ACTION_DIAL only opens the dialer with the fixed number filled in; it does not place the
     * call.
     */
    private void onDialClick(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "4000-123456");
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Spaces are stripped before the phone check, so '123 4567 8901' is checked as '12345678901'.
     * The fixed arguments and loginCodeToken are passed through unchanged.
     */
    private void sendLoginCode(Object click) throws Exception {
        if (tlLayout.isCountingDown()) return;
        phone = etPhone.getText().toString().replaceAll(" ", "");
        // 验证手机号
        if (!MoneyUtils.isValidPhone(phone)) {
            ToastUtils.show("请输入11位有效手机号码");
            return;
        }
        loginPresenter.getLoginCode(phone, "appLogin", 5, 1, "", loginCodeToken);
    }
    /**
     * 卡券编号文本变化事件处理
     */
    private void onCardNoTextChanged(CharSequence charSequence) throws Exception {
        if (StringUtils.isNotEmpty(charSequence.toString())) {
            ivDel.setVisibility(View.VISIBLE);
            cardNo = etCardNo.getText().toString().replaceAll(" ", "");
            // For example, '1234 5678 9012 3456 789' strips to 19 characters and starts the query.
            if (cardNo.length() == 19) {
                // 清空已查询的权益信息后重新查询
                equityInfo = null;
                cardPresenter.queryCardType(cardNo);
            }
        } else {
            equityInfo = null;
            ivDel.setVisibility(View.GONE);
            llExtraInfo.setVisibility(View.GONE);
            inputCodeView.clearContent();
        }
    }

    /**
     * Checks in order: a 19-digit number, a 6-character password, phone and code when logged out,
     * then each required named field. The first failure shows a toast and returns before any
     * spinner starts.
     */
    private void onCommitClick(View view) {
        cardNo = etCardNo.getText().toString().replaceAll(" ", "");
        cardPassword = inputCodeView.getText().toString();
        if (TextUtils.isEmpty(cardNo) || cardNo.length() != 19) {
            ToastUtils.show("未输入券号，或输入券号不足19位");
            return;
        }
        if (TextUtils.isEmpty(cardPassword) || cardPassword.length() != 6) {
            ToastUtils.show("未输入密码，或输入密码不足6位");
            return;
        }

        if (!LoginChecker.isSessionValid()) {
            phone = etPhone.getText().toString().replaceAll(" ", "");
            smsCode = etCode.getText().toString().replaceAll(" ", "");
            if (StringUtils.isEmpty(phone)) {
                ToastUtils.show("请输入手机号码");
                return;
            }
            if (StringUtils.isEmpty(smsCode)) {
                ToastUtils.show("请输入验证码");
                return;
            }
        }
        // Named fields are sent only when the type requires them. The map is built from
        // equityInfo's items, any empty value blocks the submit, and a repeated key keeps its last
        // value.
        if (equityInfo != null && equityInfo.getIsIssueName() == 1) {
            List<QueryCardType.EquityInfo.IssueByName> issueByName = this.equityInfo.getIssueByName();
            Map<String, String> issueByNameMap = new HashMap<>();
            for (int i = 0; i < issueByName.size(); i++) {
                QueryCardType.EquityInfo.IssueByName item = issueByName.get(i);
                if (StringUtils.isEmpty(item.getValue())) {
                    ToastUtils.show("请输入您的" + item.getName());
                    return;
                }
                issueByNameMap.put(item.getKey(), item.getValue());
            }
            showLoading("");
            cardPresenter.bindCard(cardNo, cardPassword, phone, smsCode, issueByNameMap);
        } else {
            showLoading("");
            // Null means no extra fields; this branch is also taken when the type query has not
            // answered yet.
            cardPresenter.bindCard(cardNo, cardPassword, phone, smsCode, null);
        }
    }


    /**
     * Alternates the password input type between 1 and 2 and swaps the eye icon to match.
     */
    private void onToggleCodeVisibility(View view) {
        if (inputCodeView.getCodeInputType() == 1) {
            ivEye.setImageResource(R.mipmap.icon_hide);
            inputCodeView.setCodeInputType(2);
        } else {
            ivEye.setImageResource(R.mipmap.icon_show);
            inputCodeView.setCodeInputType(1);
        }
    }

    /**
     * Clearing the text reaches onCardNoTextChanged's empty branch, which also resets the type
     * info and the password.
     */
    private void onClearCardNoClick(View view) {
        etCardNo.setText("");
    }

    private void onPhotoLayoutClick(View view) {
        showPhotoChooserDialog();
    }

    private void onAllCardClick(View view) {
        ActivityNavigator.startWebPage(BindWelfareCardActivity.this, WebActivity.class, "https://bc-cdn.benefits.example/html/20240416/b204ddcf3076544e40f72439a6030828.html");
    }

    /**
     * Shows the photo alert instead of opening the camera directly, then closes the chooser.
     */
    private void onCameraOptionClick(Dialog dialog, View view) {
        showTakePhotoAlert();
        dialog.dismiss();
    }

    private static void onCancelOptionClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Binds the three options: weixin_tv opens the album, qq_tv the camera alert, and cancel_tv
     * only closes the dialog.
     */
    private void bindPhotoDialogOptions(ViewHolder viewHolder, Dialog dialog) {
        viewHolder.setClickListener(R.id.weixin_tv, (view) -> onAlbumOptionClick(dialog, view));
        viewHolder.setClickListener(R.id.qq_tv, (view) -> onCameraOptionClick(dialog, view));
        viewHolder.setClickListener(R.id.cancel_tv, view -> onCancelOptionClick(dialog, view));
    }

    private void onAlbumOptionClick(Dialog dialog, View view) {
        pickImageFromAlbum();
        dialog.dismiss();
    }

    /**
     * Same notice-then-request flow as openCamera, but with only the image permission and its own
     * config flag.
     */
    private void pickImageFromAlbum() {
        boolean disabledTips = ConfigStore.getInstance().getBoolean("not_allow_image");
        boolean granted = XXPermissions.isGrantedPermission(this, PermissionLists.getReadMediaImagesPermission());
        if (!disabledTips && !granted) {
            permissionNotice = PopNotification.show("读取图片权限", "读取您的相册照片，以便您使用绑定福利卡劵功能时上传照片").noAutoDismiss();
        }
        XXPermissions.with(this)
                .permission(PermissionLists.getReadMediaImagesPermission())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onResult(@NonNull List<IPermission> granted, @NonNull List<IPermission> denied) {
                        if (BindWelfareCardActivity.this.permissionNotice != null) {
                            BindWelfareCardActivity.this.permissionNotice.dismiss();
                        }
                        if (!denied.isEmpty()) {
                            XXPermissions.isDoNotAskAgainPermissions(BindWelfareCardActivity.this, denied);
                            return;
                        }
                        // The picked image returns under REQUEST_CODE_CHOOSE_STORAGE, and
                        // onActivityResult turns its Uri into a path.
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, REQUEST_CODE_CHOOSE_STORAGE);
                    }
                });
    }

    /**
     * 压缩图片
     */
    private void compressAndRecognizeCard(String imagePath) {
        // Compressed copies go to the public Pictures directory; ignoreBy(100) leaves images under
        // 100 KB uncompressed.
        String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        Luban.with(this)
                .load(imagePath)
                .ignoreBy(100)
                .setTargetDir(savePath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Kept so onCardNo can delete the compressed copy after recognition.
                        pickedImagePath = file.getPath();
                        BindWelfareCardActivity.this.showLoading("正在识别...");
                        // The whole compressed file is sent as Base64 text; a recognized number
                        // comes back through onCardNo.
                        String result = MoneyUtils.encodeToBase64(file);
                        cardPresenter.readCard(result);
                    }

                    // The loading spinner only appears in onSuccess, so a failed compression
                    // leaves nothing to hide and only shows a toast.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("图片处理失败，请重试");
                    }


                }).launch();
    }

    @Override
    public void onLoginComplete() {

    }

    @Override
    public void hideLoading2() {

    }

    /**
     * Login errors are not handled on this screen.
     */
    @Override
    public void onLoginError(String message) {

    }

}
