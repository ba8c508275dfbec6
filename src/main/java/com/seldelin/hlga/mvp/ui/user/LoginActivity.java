/*
 * Runs the login screen, which offers SMS-code login (loginType 1) and account/password login
 * (loginType 2), with a radio group choosing the mode and a ViewSwitcher showing its fields.
 * initData reads the intent extras and wires the agreement links, the throttled code button and a
 * bus-driven message dialog. It also asks a separately attached DecorationPresenter for server
 * styling, which applyLoginDecoration applies. Login taps are checked here and handed to the
 * injected LoginPresenter, which answers through onCodeSent, showCaptchaImage and loadUserInfo.
 * loadUserInfo then fetches and stores the user, picks the next screen and finishes.
 */
package com.seldelin.hlga.mvp.ui.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.decoration.DecorateResult;
import com.seldelin.hlga.mvp.bean.decoration.LoginModel;
import com.seldelin.hlga.mvp.bean.event.LoginIn;
import com.seldelin.hlga.mvp.bean.event.ShowDialogEvent;
import com.seldelin.hlga.mvp.presenter.DecorationPresenter;
import com.seldelin.hlga.mvp.presenter.LoginPresenter;
import com.seldelin.hlga.mvp.presenter.UserInfoPresenter;
import com.seldelin.hlga.mvp.ui.TabActivity;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.setting.ModifyLoginPwdActivity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.TimerLayout;

import app.mvp.interactor.DecorationJsonParser;
import app.mvp.interactor.UserRepository;
import app.net.ApiClient;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.seldelin.hlga.mvp.base.BaseView;

import contract.LoadingView;
import contract.LoginView;
import contract.UserInfoView;

import statusbar.StatusBarHelper;

/**
 * Serves as the view for the injected LoginPresenter, for the hand-built DecorationPresenter and
 * for the loading callbacks both use.
 */
public class LoginActivity extends BaseActivity implements LoginView, BaseView, LoadingView {

    @BindView(R.id.v_bg)
    ImageView ivBg;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.et_img)
    EditText etImg;
    @BindView(R.id.img_code)
    ImageView imgCode;

    /**
     * Timestamp string set in initData and renewed on each captcha-image tap; the same value goes
     * to getLoginImageCode and getLoginCode, so a code request carries the token of the latest
     * image asked for.
     */
    private String captchaToken;

    @BindView(R.id.view_switcher)
    ViewSwitcher viewSwitcher;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.time_layout)
    TimerLayout timerLayout;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_forget_login_pwd)
    TextView tvForgetLoginPwd;

    @BindView(R.id.img_select)
    ImageView imgSelect;

    @BindView(R.id.tv_s_1)
    TextView tvProtocol;

    /**
     * Flipped only by taps on img_select; both requestLoginCode and the login button refuse to
     * continue while it is false.
     */
    private boolean agreementChecked = false;
    /**
     * Set only by onCodeSent and never cleared here; phone login will not start until it is true.
     */
    private boolean codeSent = false;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_login)
    Button tvLogin;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Holds 1 for phone and 2 for account; initData overwrites it from the "loginMethod" extra,
     * the radio listener updates it, and onResume falls back to saved config when it holds neither
     * value.
     */
    public int loginType = 1;

    @BindView(R.id.tv_show)
    TextView tvShow;

    private String referrer;
    /**
     * Read in getLayoutId and again in initData; only the value 10003 stops the one-key login from
     * starting.
     */
    public int whereFrom;

    @Inject
    LoginPresenter loginPresenter;


    @BindView(R.id.tv_welcome)
    TextView tvWelcome;

    /**
     * Default hint texts for the two modes; applyLoginDecoration may replace them, and the radio
     * listener shows whichever matches the chosen mode.
     */
    String phoneTips = "（请使用企业登记的福利发放手机号）";
    String accountTips = "（请使用企业登记的福利发放账号）";

    /**
     * Built in initData rather than returned by createPresenter, which is why releaseResources
     * destroys it.
     */
    DecorationPresenter decorationPresenter;

    /**
     * Clickable span that opens its url in WebActivity through ActivityNavigator, without an
     * underline.
     */
    private class WebLinkSpan extends ClickableSpan {
        private String url;

        public WebLinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            ActivityNavigator.launchWithUrl(LoginActivity.this,WebActivity.class,url);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false); // 去掉下划线
        }
    }

    /**
     * Each bracketed title gets a blue colour span and a WebLinkSpan over its whole length;
     * EXCLUSIVE_EXCLUSIVE keeps later appended text from taking on either span. The links respond
     * to taps only because initData sets LinkMovementMethod on tvProtocol.
     */
    private SpannableStringBuilder buildAgreementText() {
        SpannableString userAgreement = new SpannableString("《平台服务协议》");
        userAgreement.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_blue)), 0, userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAgreement.setSpan(new WebLinkSpan("https://cdn.example/html/20240528/c493f00166f9078239334b04b911121b.html"), 0, userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString privacyPolicy = new SpannableString("《隐私政策》");
        privacyPolicy.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_blue)), 0, privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyPolicy.setSpan(new WebLinkSpan("https://cdn.example/html/20240528/5a1f99ddb5a8b71947956d371c5d4fd3.html"), 0, privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("未注册手机号验证后自动注册，且代表您已经同意");
        builder.append(userAgreement);
        builder.append("和");
        builder.append(privacyPolicy);

        return builder;
    }

    /**
     * Handles throttled taps on timerLayout, checking in order: a running countdown is ignored
     * silently, an invalid phone gets a toast, and an unticked agreement gets a toast. Only then
     * is a code requested with the typed phone and the current captchaToken. The countdown does
     * not start here but in onCodeSent, after the presenter confirms.
     */
    private void requestLoginCode(Object click) throws Exception {
        if (timerLayout.isRunning()) {
            return;
        }
        String phone = etPhoneNum.getText().toString();
        if (!MoneyUtils.isMobileNumber(phone)) {
            ToastUtils.show("请输入11位有效手机号码");
            return;
        }
        if (!agreementChecked) {
            ToastUtils.show("您还未阅读并同意《平台服务协议》和《隐私协议》");
            return;
        }
        loginPresenter.getLoginCode(phone, "appLogin", 5, 1, "",captchaToken);
    }

    /**
     * Null events are dropped; otherwise the event's message is shown in a dialog.
     */
    private void onShowDialogEvent(ShowDialogEvent showDialogEvent) throws Exception {
        if (showDialogEvent != null) {
            showMessageDialog(showDialogEvent.message);
        }
    }

    /**
     * Single-button dialog used for bus messages and for the forgot-password hint; the button only
     * dismisses it.
     */
    private void showMessageDialog(String message) {
        AlertDialog.Builder dsDialog = new AlertDialog.Builder(this);
        dsDialog.setTitle("提示");
        dsDialog.setMessage(message);
        dsDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dsDialog.create().show();
    }

    @Override
    protected void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    // The base class destroys only the presenter createPresenter returns; decorationPresenter is
    // attached by hand, so its requests are dropped here.
    private void releaseResources() {
        if (decorationPresenter != null) {
            decorationPresenter.onDestroy();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * Starts the countdown, which makes requestLoginCode ignore further taps, and sets codeSent so
     * phone login can pass validation.
     */
    @Override
    public void onCodeSent() {
        timerLayout.startCountdown();
        codeSent = true;

    }

    @Override
    public void onLoginCanceled() {
    }


    /**
     * Also hides the loading state, so a presenter message clears the spinner shown by the login
     * button.
     */
    @Override
    public void showToast(@NonNull String message) {
        super.showToast(message);
        hideLoading();
    }

    /**
     * Returns the field filled by initView2's injection, so it is null if called before that.
     */
    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return loginPresenter;
    }

    /**
     * Starts the one-key login flow as a side effect of layout lookup, for every whereFrom value
     * except 10003. whereFrom is taken from the intent here, since initData runs later.
     */
    @Override
    public int getLayoutId() {
        // Example: whereFrom 10003 skips the helper, and a missing intent gives 0, which starts
        // it.
        whereFrom = getIntent() != null ? getIntent().getIntExtra("whereFrom", 0) : 0;
        if (whereFrom != 10003) {
            OneKeyLoginHelper helper = new OneKeyLoginHelper(this);
            helper.startOneKeyLogin();
        }

        return R.layout.activity_login;
    }

    @Override
    public void initView2() {
        // Fills loginPresenter and any other @Inject fields from the activity component.
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Reset first so that, without an intent, loadUserInfo sees null and takes its default
        // route.
        referrer = null;
        if (intent != null) {
            whereFrom = getIntent().getIntExtra("whereFrom", 0);
            referrer = intent.getStringExtra("referr");
            // Defaults to 1; any value other than 1 or 2 makes onResume read the saved login type
            // instead.
            loginType = intent.getIntExtra("loginMethod", 1);
        }

        StatusBarHelper.apply(this);

        // Seeded so that getLoginCode has a token even if the user never taps the captcha image.
        captchaToken = System.currentTimeMillis() + "";

        // 设置TextView为可点击的链接文本
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setText(buildAgreementText());
        tvProtocol.setHighlightColor(getResources().getColor(android.R.color.transparent)); // 点击时去掉背景色
        // throttleFirst lets through the first tap in each 1000 ms window and drops the rest, so
        // rapid taps give one code request.
        RxView.clicks(timerLayout).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(click ->
                        requestLoginCode(click));


        // The presenter is attached to this activity and asks for the "login" decoration; the
        // result arrives in applyLoginDecoration.
        decorationPresenter = new DecorationPresenter(new DecorationJsonParser(ApiClient.getInstance().getApiService()));
        decorationPresenter.attachView(this);
        decorationPresenter.netGetDecorationModel("login");

        // 设置切换监听器
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch sets loginType, the switcher page, the hint text and the
                // forgot-password visibility together; other ids change nothing. radioGroup.check
                // calls in onResume land here too when they change the selection.
                switch (checkedId) {
                    case R.id.radioButtonPhone:
                        loginType = 1;
                        viewSwitcher.setDisplayedChild(0);
                        tvShow.setText(phoneTips);
                        tvForgetLoginPwd.setVisibility(View.GONE);
                        break;
                    case R.id.radioButtonAccount:
                        loginType = 2;
                        viewSwitcher.setDisplayedChild(1);
                        tvShow.setText(accountTips);
                        tvForgetLoginPwd.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        tvForgetLoginPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageDialog("请联系企业经办人重置密码");
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Bus messages are moved to the main thread before the dialog is built, and the
        // subscription is kept in disposables.
        Disposable disposable = RxBus.getInstance().toObservable(ShowDialogEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(showDialogEvent -> onShowDialogEvent(showDialogEvent));

        disposables.add(disposable);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Example: loginMethod 3 gives loginType 3 and reads save_login_type. If that is 2, the
        // account field is prefilled from save_account and the account tab is checked. If it is
        // neither 1 nor 2, the phone tab is checked.
        if (loginType == 1) {
            radioGroup.check(R.id.radioButtonPhone);
            tvForgetLoginPwd.setVisibility(View.GONE);

        } else if (loginType == 2) {
            radioGroup.check(R.id.radioButtonAccount);
            tvForgetLoginPwd.setVisibility(View.VISIBLE);

        } else {
            loginType = ConfigStore.getInstance().getInt("save_login_type");
            if (loginType == 1) {
                tvForgetLoginPwd.setVisibility(View.GONE);
                etPhoneNum.setText(ConfigStore.getInstance().getString("save_account"));
                radioGroup.check(R.id.radioButtonPhone);
            } else if (loginType == 2) {
                tvForgetLoginPwd.setVisibility(View.VISIBLE);
                etAccount.setText(ConfigStore.getInstance().getString("save_account"));
                radioGroup.check(R.id.radioButtonAccount);
            } else {
                radioGroup.check(R.id.radioButtonPhone);
            }
        }
    }

    @OnClick({R.id.img_select, R.id.tv_login, R.id.iv_close, R.id.tv_jump,R.id.img_code})
    public void onViewClicked(View view) {
        // Dispatches the five bound views; ids outside these cases do nothing.
        switch (view.getId()) {
            case R.id.img_code:
                // A new token is made before each image request, so an older image's token is no
                // longer sent with code requests; the 100 by 40 image comes back in
                // showCaptchaImage.
                captchaToken = System.currentTimeMillis()+"";
                loginPresenter.getLoginImageCode(100,40,captchaToken);
                break;
            case R.id.img_select:
                // Toggles the flag and swaps the tick icon to match.
                if (agreementChecked) {
                    agreementChecked = false;
                    imgSelect.setImageResource(R.mipmap.icon_unselect);
                } else {
                    agreementChecked = true;
                    imgSelect.setImageResource(R.mipmap.icon_selected);
                }
                break;
            case R.id.tv_login:
                // Checks run in order (agreement, then the mode's fields), and the first failure
                // shows a toast and stops. With a loginType other than 1 or 2, nothing happens
                // past this point.
                if (!agreementChecked) {
                    ToastUtils.show("您还未阅读并同意《平台服务协议》和《隐私协议》");
                    return;
                }

                if (loginType == 1) {
                    String loginPhone = etPhoneNum.getText().toString();
                    String code = etCode.getText().toString();

                    if (TextUtils.isEmpty(loginPhone)) {
                        ToastUtils.show("手机号不能为空");
                        return;
                    }

                    // Ensures a code was requested during this screen's life; since the flag is
                    // never cleared, later edits to the phone field still pass this check.
                    if (!codeSent) {
                        ToastUtils.show("请先获取验证码");
                        return;
                    }

                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.show("验证码不能为空");
                        return;
                    }

                    // The spinner is cleared later by showToast or by loadUserInfo.
                    showLoading("登录...");

                    loginPresenter.netLogin(loginPhone, code);
                } else if (loginType == 2) {
                    String account = etAccount.getText().toString();
                    String pwd = etPwd.getText().toString();

                    if (TextUtils.isEmpty(account)) {
                        ToastUtils.show("账号不能为空");
                        return;
                    }

                    if (TextUtils.isEmpty(pwd)) {
                        ToastUtils.show("密码不能为空");
                        return;
                    }


                    showLoading("登录...");

                    loginPresenter.netLoginByPwd(account, pwd);
                }
                break;
            case R.id.iv_close:
            // Both the close icon and the skip text just leave the screen.
            case R.id.tv_jump:
                finish();

                break;
        }
    }


    /**
     * Called once login succeeds: hides the spinner, builds a one-off UserInfoPresenter whose view
     * ignores loading and toast callbacks, and asks for the user.
     */
    @Override
    public void loadUserInfo() {
        hideLoading();
        UserInfoPresenter userInfoPresenter = new UserInfoPresenter(new UserRepository(ApiClient.getInstance().getApiService()));

        userInfoPresenter.attachView(new UserInfoView() {
            @Override
            public void hideLoading() {

            }

            @Override
            public void showLoading(String content) {

            }

            @Override
            public void showToast(String content) {

            }

            @Override
            public void onUserLoaded(User user) {
                // Saved before routing because the non-referrer branch reads the user back through
                // UserStore.getUser.
                UserStore.saveUser(user);
                // Routing: the RIGHTS_SCENERY referrer opens that page and finishes without
                // posting LoginIn. Otherwise updatePasswordTime 0 with isSecret 1 forces the
                // password change screen, applicationCount 1 returns result 200041 with
                // respond=success, and any other count closes the uniMP and opens TabActivity.
                if (null != referrer && referrer.equals("RIGHTS_SCENERY")) {
                    HomeItemRouter.openRightsScenery(LoginActivity.this);
                    LoginActivity.this.finish();
                } else {
                    User currentUser = UserStore.getUser();
                    if (currentUser.getUpdatePasswordTime() == 0L && currentUser.getIsSecret() == 1) {
                        Intent intent = new Intent(LoginActivity.this, ModifyLoginPwdActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        if (user.getApplicationCount() == 1){
                            Intent intent = new Intent();
                            intent.putExtra("respond", "success");
                            setResult(200041, intent);
                        }else {
                            if (null != App.uniMP) {
                                App.uniMP.closeUniMP();
                            }
                            ActivityNavigator.launch(LoginActivity.this, TabActivity.class);
                        }
                    }

                    // finish() only schedules the close, so the LoginIn post below still runs on
                    // every non-referrer route.
                    LoginActivity.this.finish();
                    RxBus.getInstance().post(new LoginIn());
                }
            }

            // No user data: show a toast and leave the screen without storing anything.
            @Override
            public void onEmptyState() {
                ToastUtils.show("获取用户信息失败");
                LoginActivity.this.finish();
            }
        });
        userInfoPresenter.netUserInfo();
    }

    @Override
    public void showCaptchaImage(String base64Image) {
        // The string is Base64 image bytes; decoding yields the bitmap shown in the captcha view.
        byte[] decode = Base64.decode(base64Image, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        imgCode.setImageBitmap(bitmap);
    }

    @Override
    public void applyLoginDecoration(DecorateResult decorateResult) {
        // Each part is applied only when its value exists and is non-empty; anything missing keeps
        // the layout defaults.
        if (decorateResult.getLoginModel() != null){
            LoginModel loginModel = decorateResult.getLoginModel();
            if (loginModel.getVisible()){
                LoginModel.ConfigDTO config = loginModel.getConfig();
                if (config != null){

                    //底部背景
                    if (null != config.getBgSrc() && StringUtils.isNotEmpty(config.getBgSrc().getData())) {
                        // Loads with the application context and falls back to bg_login if the
                        // image fails.
                        Glide.with(App.getAppContext())
                                .load(config.getBgSrc().getData())
                                .error(R.drawable.bg_login)
                                .into(ivBg);
                    }

                   // 按钮颜色
                    if (null != config.getButtonColor() && StringUtils.isNotEmpty(config.getButtonColor().getData())) {
                        // The colour string must be one Color.parseColor accepts, such as #RRGGBB;
                        // the same colour tints the login button and the countdown text.
                        GradientDrawable shapeBg = (GradientDrawable) ContextCompat.getDrawable(this,
                                R.drawable.shape_bg_yellow_login_r21);
                        shapeBg.setColor(Color.parseColor((config.getButtonColor().getData())));
                        tvLogin.setBackground(shapeBg);
                        timerLayout.setTextColor(Color.parseColor((config.getButtonColor().getData())));
                    }

                    //欢迎语句
                    if (null != config.getWelcomeText() && StringUtils.isNotEmpty(config.getWelcomeText().getData())) {
                        tvWelcome.setText(config.getWelcomeText().getData());
                    }


                    if (StringUtils.isNotEmpty(config.getPhoneTips())){
                        phoneTips = config.getPhoneTips();
                    }

                    if (StringUtils.isNotEmpty(config.getAccountTips())){
                        accountTips = config.getAccountTips();
                    }

                    // The hint is set again for the current mode because the listener may have
                    // shown the old text before the tips arrived.
                    if (loginType == 1){
                        tvShow.setText(phoneTips);
                    }else if (loginType == 2){
                        tvShow.setText(accountTips);
                    }
                }
            }
        }
    }

}
