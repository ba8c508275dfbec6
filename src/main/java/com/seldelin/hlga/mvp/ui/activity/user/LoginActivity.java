/*
 * Logs in with a phone number and an SMS code, gated by an image captcha and an agreement
 * checkbox. At start it makes a captcha key from the current time in milliseconds and requests a
 * 100 by 40 captcha image; the image comes back through showCaptcha as Base64. Tapping the timer
 * sends the SMS code with the typed image code and the current key. onCodeSent then starts the
 * countdown and allows login. On success, LoginIn is posted on RxBus and the screen closes.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.view.LoginView;
import com.seldelin.hlga.mvp.bean.event.LoginIn;
import com.seldelin.hlga.mvp.presenter.LoginPresenter;
import com.seldelin.hlga.mvp.ui.activity.WebActivity;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.util.ActivityUtil;
import com.seldelin.hlga.util.PhoneUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.widget.TimerLayout;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements LoginView {

    @Inject
    LoginPresenter presenter;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.time_layout)
    TimerLayout tl;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.et_img)
    EditText etImg;


    /**
     * Toggled by img_select. It starts false, so login is blocked until the box is ticked.
     */
    private boolean agreed = false;
    /**
     * Set only in onCodeSent and never reset, so a single sent code allows login attempts for the
     * rest of the screen's life.
     */
    private boolean codeSent = false;
    private int whereFrom;
    /**
     * Millisecond timestamp as text. It is sent with both getCaptcha and sendCode, which ties the
     * typed image code to the image requested under that key.
     */
    private String captchaKey;

    @Override
    public void onLoginSuccess() {
        dismissLoading();
        RxBus.getDefault().post(new LoginIn());
        finish();
    }


    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showCaptcha(String img) {
        // Base64.DEFAULT decoding. If the bytes are not an image, decodeByteArray returns null and
        // the ImageView is left empty.
        byte[] decode = Base64.decode(img, Base64.DEFAULT);
        Bitmap bit = BitmapFactory.decodeByteArray(decode, 0, decode.length);

        imgCode.setImageBitmap(bit);
    }

    @Override
    public void navigateToLogin() {
        navigator.navigateToMain(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // A fresh key is made before each captcha request.
        captchaKey =System.currentTimeMillis()+"";
        presenter.getCaptcha(100,40,captchaKey);
        setupTimer();
        tl.setTextColor(R.color.colorGray6);
        Intent intent = getIntent();
        if (intent != null) {
            // whereFrom stays 0 when the extra is absent.
            whereFrom = intent.getIntExtra("whereFrom", 0);
        }

    }

    @Override
    public void onCodeSent() {
        tl.start();
        codeSent = true;
    }


    @Override
    public void onTimeout() {

    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; if the screen was opened with whereFrom 10001, the
        // whole process then exits.
        super.onBackPressed();
        if (whereFrom == 10001) {
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.img_select, R.id.time_layout, R.id.tv_login, R.id.tv_s_1, R.id.tv_s_2, R.id.tv_jump, R.id.img_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_select:
                if (agreed) {
                    agreed = false;
                    imgSelect.setImageResource(R.mipmap.icon_unselect);
                } else {
                    agreed = true;
                    imgSelect.setImageResource(R.mipmap.icon_select);
                }
                break;
            case R.id.time_layout:
                // Taps are ignored while the countdown runs, so no second code is requested.
                if (tl.isRunning()) {
                    return;
                }
                String phoneNum1 = etPhoneNum.getText().toString();
                String img = etImg.getText().toString();
                // The image code is checked before the phone number, and both checks must pass
                // before sendCode runs.
                if (TextUtils.isEmpty(img)){
                    Toast.makeText(this, "请填写图形验证码", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!PhoneUtils.isPhoneNumber(phoneNum1)) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                presenter.sendCode(phoneNum1, "appLogin", 5, 1, img, captchaKey);
                break;
            case R.id.tv_login:
                String phoneNum = etPhoneNum.getText().toString();
                String code = etCode.getText().toString();
                // The checks run in order: agreement, code sent, phone, code. The first one that
                // fails shows its toast and stops; here the phone is only checked for emptiness,
                // not for format.
                if (!agreed) {
                    Toast.makeText(this, "您还未阅读并同意《示例应用用户协议》和《隐私协议》", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!codeSent){
                    Toast.makeText(this, "请先获取验证码", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(phoneNum)) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_LONG).show();
                    return;
                }

                presenter.login(phoneNum, code);
                break;
            case R.id.tv_jump:
                finish();
                break;
            case R.id.tv_s_1:
                ActivityUtil.startActivity(this, WebActivity.class, "https://www.app.example/mobile/userAgreement.html");
                break;
            case R.id.tv_s_2:
                ActivityUtil.startActivity(this, WebActivity.class, "https://www.app.example/mobile/privacyPolicy.html");
                break;
            case R.id.img_code:
                // A new image comes with a new key, and later sendCode calls send this current
                // key.
                captchaKey =System.currentTimeMillis()+"";
                presenter.getCaptcha(100,40,captchaKey);
                break;
        }
    }
}
