/*
 * Collects a name, an ID number and, for some accounts, a phone number, and blocks submission
 * until both agreement boxes are ticked. It then sends the data through the identity presenter.
 * When that presenter answers with onIdentifyEntity, the activity packs the entity into SDK input
 * data and requests camera permission. PermissionCallback, FaceLoginListener and
 * FaceVerifyResultListener then carry the flow through SDK init, login and capture, reaching back
 * into this activity's permissionTip, presenters and finish. The injected identity presenter is
 * also what createPresenter returns, while the user-info presenter is built by hand in initData.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.interactor.UserRepository;
import app.net.ApiClient;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.IdentifyEntity;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.presenter.IdentifyAuthPresenter;
import com.seldelin.hlga.mvp.presenter.UserInfoPresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.IdCardUtils;
import com.seldelin.hlga.util.TextCheckUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.TitleBarView;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import contract.IdentifyAuthView;
import contract.UserInfoView;

import javax.inject.Inject;

public class IdentifyInputActivity extends BaseActivity implements IdentifyAuthView, UserInfoView {

    /**
     * Filled by activityComponent.inject in initView2. After a successful capture,
     * FaceVerifyResultListener calls verifyResult on this same instance.
     */
    @Inject
    IdentifyAuthPresenter identifyPresenter;

    @BindView(R.id.title_bar)
    TitleBarView titleBar;

    @BindView(R.id.et_personal_name)
    EditText etPersonalName;

    @BindView(R.id.et_person_id)
    EditText etPersonId;

    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.img_select1)
    ImageView imgSelect1;

    @BindView(R.id.tv_s_1)
    TextView tvProtocol1;

    @BindView(R.id.img_select2)
    ImageView imgSelect2;

    @BindView(R.id.tv_s_2)
    TextView tvProtocol2;

    /**
     * Made visible in initData only when the stored user has isSecret equal to 1. Its visibility
     * decides in onViewClicked whether a phone number is required.
     */
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.v_line)
    View vLine;

    /**
     * Both flags start false, so each box must be tapped once before btn_ok gets past its checks.
     * Each tap flips the flag and swaps the icon to match.
     */
    private boolean agreement1Checked;  //人脸识别服务授权书是否同意
    private boolean agreement2Checked;  //互联网用户账号名称管理规定是否同意

    /**
     * 阅读协议
     */
    private void setupProtocolText() {
        // 协议文本设置
        SpannableString agreement1 = new SpannableString("《和乐关爱用户人脸识别服务授权书》");
        // The colour span and the clickable span both cover the whole bracketed title, from 0 to
        // its length, so a tap anywhere on the title opens the page.
        agreement1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_blue)), 0, agreement1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement1.setSpan(new UrlClickableSpan("https://cdn.example/html/20240528/737507302f59500c75ac0c991658381d.html"), 0, agreement1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString agreement2 = new SpannableString("《互联网用户账号名称管理规定》");
        agreement2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_blue)), 0, agreement2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement2.setSpan(new UrlClickableSpan("https://cdn.example/html/20240528/737507302f59500c75ac0c991658381d.html"), 0, agreement2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Each line is the fixed prefix followed by the styled title. Appending a SpannableString
        // keeps its spans, so only the title part is blue and clickable.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("同意");
        spannableStringBuilder.append(agreement1);

        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
        spannableStringBuilder2.append("同意");
        spannableStringBuilder2.append(agreement2);

        // LinkMovementMethod is what routes taps to the ClickableSpan, and without it onClick
        // never fires. The transparent highlight colour hides the press background.
        tvProtocol1.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol1.setText(spannableStringBuilder);
        tvProtocol1.setHighlightColor(getResources().getColor(android.R.color.transparent));

        tvProtocol2.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol2.setText(spannableStringBuilder2);
        tvProtocol2.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * IdentifyAuthView callback. The entity's fields fill InputData in the order the SDK
     * constructor takes them, in GRADE mode, and the bundle carries it under the key inputData for
     * initAdvSdk in PermissionCallback.
     */
    @Override
    public void onIdentifyEntity(IdentifyEntity entity) {
        final Bundle bundle = new Bundle();
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                entity.getFaceId(),
                entity.getAgreementNo(),
                entity.getOpenApiAppId(),
                entity.getOpenApiAppVersion(),
                entity.getOpenApiNonce(),
                entity.getUserId(),
                entity.getUserSign(),
                FaceVerifyStatus.Mode.GRADE,
                entity.getKeyLicence());

        bundle.putSerializable("inputData", inputData);

        // The explanation notification appears only while camera permission is still missing, and
        // noAutoDismiss keeps it up until PermissionCallback dismisses it. When permission is
        // already granted, the field keeps its previous value, which may be null.
        if (!XXPermissions.isGrantedPermission(this, PermissionLists.getCameraPermission())) {
            permissionTip=PopNotification.show("相机权限使用说明", "为了您的交易安全，将使用相机进行人脸识别认证。").noAutoDismiss();
        }
        // The request runs in both cases. The callback gets the activity, the bundle and the
        // entity so the later steps can reach them.
        XXPermissions.with(this)
                .permission(PermissionLists.getCameraPermission())
                .request(new PermissionCallback(this, bundle, entity));
    }
    /**
     * Set in onIdentifyEntity, then read and dismissed in PermissionCallback.onResult.
     */
    PopNotification permissionTip;

    @OnClick({R.id.btn_ok, R.id.img_select1, R.id.img_select2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_select1:
                if (agreement1Checked) {
                    agreement1Checked = false;
                    imgSelect1.setImageResource(R.mipmap.icon_unselect);
                } else {
                    agreement1Checked = true;
                    imgSelect1.setImageResource(R.mipmap.icon_selected);
                }
                break;
            case R.id.img_select2:
                if (agreement2Checked) {
                    agreement2Checked = false;
                    imgSelect2.setImageResource(R.mipmap.icon_unselect);
                } else {
                    agreement2Checked = true;
                    imgSelect2.setImageResource(R.mipmap.icon_selected);
                }
                break;
            // Checks run in a fixed order and stop at the first failure with a toast: first
            // agreement, second agreement, empty name, empty ID number, invalid ID number, then an
            // empty phone when its row is visible.
            case R.id.btn_ok:
                if (!agreement1Checked) {
                    ToastUtils.show("您还未同意《和乐关爱用户人脸识别服务授权书》");
                    return;
                }

                if (!agreement2Checked) {
                    ToastUtils.show("您还未同意《互联网用户账号名称管理规定》");
                    return;
                }

                String name = etPersonalName.getText().toString();
                String idCard = etPersonId.getText().toString();
                if (TextCheckUtils.isEmpty(name)) {
                    ToastUtils.show("请填写姓名");
                    return;
                }

                if (TextCheckUtils.isEmpty(idCard)) {
                    ToastUtils.show("请填写证件号码");
                    return;
                }
                if (!IdCardUtils.isValid(idCard)) {
                    ToastUtils.show("身份证号输入不合法");
                    return;
                }

                // When the row is hidden, phone stays empty and the two-argument call is chosen.
                // When the row is visible, an empty entry is rejected above, so the three-argument
                // call is used exactly in that case.
                String phone = "";
                if (llPhone.getVisibility() == View.VISIBLE) {
                    phone = etPhone.getText().toString();
                    if (TextCheckUtils.isEmpty(phone)) {
                        ToastUtils.show("请填写手机号");
                        return;
                    }
                }

                if (TextCheckUtils.isNotEmpty(phone)) {
                    identifyPresenter.netIdentityAuth(phone, idCard, name);
                } else {
                    identifyPresenter.netIdentityAuth(idCard, name);
                }

                break;
            case R.id.tv_jump:
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    public void showToast(String message) {
        super.showToast(message);
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return identifyPresenter;
    }

    @Override
    public void onUserLoaded(User user) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manual_identify;
    }

    @Override
    public void initView2() {
        activityComponent.inject(this);
    }

    /**
     * Builds its own UserInfoPresenter over the shared API service and attaches this activity as
     * its view; FaceVerifyResultListener later calls netUserInfo on it. The phone row and its
     * divider are shown only when a stored user exists and has isSecret equal to 1.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        UserRepository userRepository = new UserRepository(ApiClient.getInstance().getService());
        userInfoPresenter = new UserInfoPresenter(userRepository);
        userInfoPresenter.attachView(this);
        User user = UserStore.getUser();
        if (user != null && user.getIsSecret() == 1) {
            llPhone.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
        }

        setupProtocolText();
    }

    UserInfoPresenter userInfoPresenter;


    @Override
    public void hideLoading5() {

    }

    /**
     * When tapped, opens its URL in WebActivity and then reports the click to the analytics
     * helper.
     */
    private class UrlClickableSpan extends ClickableSpan {
        private String url;

        public UrlClickableSpan(String url){
            this.url=url;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(@NonNull View widget) {
            // 打开协议网页
            ActivityNavigator.start(IdentifyInputActivity.this, WebActivity.class, url);
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super is not called, so ClickableSpan's default link colour and underline are not
            // applied. The blue comes from the separate ForegroundColorSpan.
            ds.setUnderlineText(false); // 设置不显示下划线
        }
    }
}
