/*
 * First step of changing a card's password: the user asks for an SMS code for the account, types
 * it, and has it checked before moving on. initData reads the Card from the intent, builds a hint
 * ending in the last four digits of the user's phone, and wires the resend and Next buttons.
 * SendVerifyCodePresenter answers through onSendCodeSuccess, onVerifyCodeSuccess or showToast. A
 * successful check opens ModifyCardPwd02Activity with the entered code and the same Card. Next
 * stays disabled while the code field is empty.
 */
package com.seldelin.hlga.mvp.ui.card;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.Card;
import com.seldelin.hlga.mvp.bean.VerifyPhone;
import com.seldelin.hlga.mvp.presenter.SendVerifyCodePresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.util.ValidateUtils;
import com.seldelin.hlga.widget.TimerLayout;
import com.seldelin.hlga.widget.TitleBarView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import javax.inject.Inject;

import contract.VerifyCodeContract;

public class ModifyCardPwd01Activity extends BaseActivity implements VerifyCodeContract {

    @Inject
    SendVerifyCodePresenter presenter;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tl_code)
    TimerLayout tlCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Read from the "card" extra and passed on unchanged to the second step.
     */
    Card card;
    /**
     * Built in initData but shown only after a code has been sent.
     */
    SpannableStringBuilder hintBuilder;

    /**
     * Runs after every edit, so clearing the field disables Next again.
     */
    private void updateNextButtonState() {
        if (!TextUtils.isEmpty(etCode.getText().toString())) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    private void setListener() {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });
    }

    /**
     * Ignores taps while the countdown runs, so no new code can be requested until the timer ends;
     * the click is still reported to analytics in both cases.
     */
    @SensorsDataInstrumented
    private void onResendCodeClick(View v) {
        if(tlCode.isCounting()){
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // "updateCardPassword" names the purpose of the code sent to the account.
        presenter.sendVerifyCode(UserStore.getUserAccount(), "updateCardPassword");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Shows the loading indicator before the request; onVerifyCodeSuccess or showToast hides it.
     */
    @SensorsDataInstrumented
    private void onNextClick(View v) {
        String code = etCode.getText().toString();
        showLoading("");
        presenter.verifyCode(UserStore.getUserAccount(), code);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The hint and the countdown start only here, once the send request has succeeded.
     */
    @Override
    public void onSendCodeSuccess(VerifyPhone verifyPhone) {
        tvHint.setText(hintBuilder);
        tlCode.start();
    }

    /**
     * The verified code goes out as the "str" extra; the second step sends it as the first
     * argument of modifyCardPwd.
     */
    @Override
    public void onVerifyCodeSuccess() {
        hideLoading();
        Intent intent=new Intent(this, ModifyCardPwd02Activity.class);
        intent.putExtra("str",etCode.getText().toString());
        intent.putExtra("card",card);
        startActivity(intent);
    }

    /**
     * Presenter errors arrive here, so hiding loading here ends the spinner on failure.
     */
    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        hideLoading();
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_card_pwd_1;
    }

    /**
     * Fills presenter, which createPresenter returns.
     */
    @Override
    public void initView2() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        card = (Card) getIntent().getSerializableExtra("card");
        String phone = UserStore.getPhone();
        // Keeps the last four characters, e.g. a phone ending "5678" gives "5678", which the span
        // colours blue.
        String tailPhone = phone.substring(phone.length() - 4, phone.length());
        SpannableString tailPhoneString = new SpannableString(tailPhone);
        tailPhoneString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 0, tailPhoneString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintBuilder = new SpannableStringBuilder();
        hintBuilder.append("短信验证码已发送至手机尾号");
        hintBuilder.append(tailPhoneString);
        tvCardNo.setText(ValidateUtils.formatBankCard(card.getCardNo()));
        tlCode.setOnClickListener(v->onResendCodeClick(v));

        btnNext.setOnClickListener(v->onNextClick(v));
        btnNext.setEnabled(false);
        setListener();
        // Hands this activity to App.popStack; onDestroy calls removeActivity for the same
        // instance, and the second step calls clearStack after success.
        App app= (App) getApplication();
        app.popStack(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App app= (App) getApplication();
        app.removeActivity(this);
    }
}
