/*
 * Identity check screen. It checks that a name and an ID number were typed, then asks
 * IdentifyPresenter for face verification; the IdentifyEntity handed to startFaceVerify supplies
 * every parameter the SDK needs. The SDK runs in two stages, login and then the scan. A successful
 * scan makes IdentifyPresenter query the result by agreement number. onVerifySuccess then stores a
 * verify flag, asks a second presenter, CreateCodePresenter, to create a code, and closes the
 * screen.
 */
package com.seldelin.hlga.mvp.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.hlga.R;
import app.net.ApiClient;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.bean.IdentifyEntity;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.model.VerifyRepository;
import com.seldelin.hlga.mvp.presenter.CreateCodePresenter;
import com.seldelin.hlga.mvp.presenter.IdentifyPresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.view.CreateCodeView;
import com.seldelin.hlga.mvp.view.IdentifyView;
import com.seldelin.hlga.util.PreferenceUtil;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtil;
import com.seldelin.hlga.widget.TitleBarView;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;

import javax.inject.Inject;

public class IdentifyInputActivity extends BaseActivity implements IdentifyView,CreateCodeView{
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.et_personal_name)
    EditText etPersonalName;
    @BindView(R.id.et_person_id)
    EditText etPersonId;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @Inject
    IdentifyPresenter identifyPresenter;
    /**
     * Not injected: initViews builds it with a VerifyRepository over ApiClient's service and
     * attaches this activity, so it is null until initViews runs.
     */
    CreateCodePresenter faceVerifyPresenter;

    /**
     * The fields are checked only for emptiness, name first; the first empty one shows its toast
     * and stops, with no check on the ID number's format.
     */
    private void onConfirmClick(View view){
        String name=etPersonalName.getText().toString();
        String pId=etPersonId.getText().toString();
        if (StringUtils.isEmpty(name)){
            ToastUtil.showShort("请填写姓名");
            return;
        }
        if (StringUtils.isEmpty(pId)){
            ToastUtil.showShort("请填写证件号码");
            return;
        }
        // The ID number goes first and the name second, the reverse of the field order on screen.
        identifyPresenter.requestFaceVerify(pId,name);
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return identifyPresenter;
    }

    @Override
    public void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        btnOk.setOnClickListener((v)->onConfirmClick(v));

        // Attached here by hand, because it gets no injection and so has no presenter wiring from
        // getPresenter.
        faceVerifyPresenter=new CreateCodePresenter(new VerifyRepository(ApiClient.getInstance().getApiService()));
        faceVerifyPresenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manual_identify;
    }

    @Override
    public void startFaceVerify(IdentifyEntity entity) {

        Bundle inputData = new Bundle();

        inputData.putBoolean("showSuccessPage", true);

        inputData.putBoolean("showFailPage", true);

        // Every ID, nonce, signature and licence value comes from the entity unchanged, with mode
        // GRADE; the whole object goes into the Bundle under inputData, next to the two page
        // flags.
        WbCloudFaceVerifySdk.InputData inputdata = new WbCloudFaceVerifySdk.InputData(entity.getFaceId(), entity.getAgreementNo(),
                entity.getOpenApiAppId(), entity.getOpenApiAppVersion(), entity.getOpenApiNonce(),
                entity.getUserId(), entity.getUserSign(), com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus.Mode.GRADE, entity.getKeyLicence());

        inputData.putSerializable("inputData",
                inputdata);

        // The onLoginFailed(reason) callback logs and shows the reason to the user.
        WbCloudFaceVerifySdk.getInstance().initAdvSdk(this, inputData, new com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener() {

            @Override

            public void onLoginFailed(com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError reason) {

                Log.i("Identify", "onLoginFailed!");
                ToastUtil.showShort(reason.getReason());

            }
            @Override

            public void onLoginSuccess() {

                Log.i("Identify", "onLoginSuccess");

                // This second stage starts only from the onLoginSuccess() callback.
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(IdentifyInputActivity.this, new com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener() {

                    @Override

                    public void onFinish(com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult result) {

                        // A null result is ignored silently; when result.isSuccess() is true the query
                        // reuses the same agreement number.
                        if (result != null) {

                            if (result.isSuccess()) {
                                // The agreement number from the same entity ties this query to the
                                // session started above.
                                identifyPresenter.queryVerifyResult(entity.getAgreementNo());
                            } else {
                                // Otherwise the text from result.getError().getReason() is shown as-is.
                                ToastUtil.showShort(result.getError().getReason());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * The flag is stored and the code requested before finish() closes the screen.
     */
    @Override
    public void onVerifySuccess() {
        ToastUtil.showShort("认证成功");
        // Stored through PreferenceUtil as true under the key verify.
        PreferenceUtil.getInstance().putBoolean("verify",true);
        faceVerifyPresenter.createCode();
        finish();
    }

    /**
     * Left empty, so this screen takes no action here.
     */
    @Override
    public void onCancel() {
    }

    /**
     * Left empty; the loaded user is not used on this screen.
     */
    @Override
    public void onUserLoaded(User user) {
    }
}
