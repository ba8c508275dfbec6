/*
 * Shows a centered dialog where the user enters a six-digit payment password for an order. Typing
 * the sixth digit submits the order through PayPresenter. If password-free payment is not yet on,
 * it also updates that switch according to the agreement checkbox. onCreateDialog creates both
 * presenters and requests the current password status, which onPayPwdStatus uses to show or hide
 * the agreement row. Pay results, loading and errors go to the hosting OrderSaasPayActivity, and a
 * ClearText event on RxBus resets the input.
 */
package com.seldelin.hlga.mvp.ui.pay.saaspay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.PayPwdStatus;
import com.seldelin.hlga.mvp.bean.event.ClearText;
import com.seldelin.hlga.mvp.bean.pay.AliOrder;
import com.seldelin.hlga.mvp.bean.pay.OrderInfoTemp;
import com.seldelin.hlga.mvp.bean.pay.QuestCommonPayParam;
import com.seldelin.hlga.mvp.presenter.PayPasswordPresenter;
import com.seldelin.hlga.mvp.presenter.PayPresenter;
import com.seldelin.hlga.mvp.ui.setting.ValidateVerifyCodePayPwdActivity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.AmountUnitView;
import com.lwjfork.code.CodeEditText;

import app.net.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.jakewharton.rxbinding2.widget.RxTextView;

import contract.PayView;
import contract.PayPasswordView;

import app.mvp.interactor.PayInteractor;
import app.mvp.interactor.PayPasswordInteractor;

public class InputSaasPayPwdAlertFragment extends DialogFragment implements PayView, PayPasswordView {
    Unbinder unbinder;

    @BindView(R.id.password_view)
    CodeEditText passwordView;
    @BindView(R.id.tv_amount)
    AmountUnitView tvAmount;
    @BindView(R.id.btn_forget_pay_pwd)
    TextView btnForgetPwd;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.cbx_agree)
    CheckBox cbxAgree;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.tv_no_pwd_protocol)
    TextView tvNoPwdProtocol;
    @BindView(R.id.tv_special_amount)
    TextView tvSpecialAmount;

    /**
     * Set to true only when the status reports paySwitch 1. While it is false, submitPassword also
     * sends an updateSwitch request.
     */
    boolean hasNoPwdSwitch = false;

    PayPresenter payPresenter;
    PayPasswordPresenter payPwdPresenter;

    /**
     * Read from the arguments in initViews. submitPassword writes the typed password into it
     * before sending.
     */
    private QuestCommonPayParam payParam;
    /**
     * Length of the current input, refreshed on each text change.
     */
    private int passwordLength;

    /**
     * Held so that onDestroyView can stop ClearText events from reaching views that are gone.
     */
    private Disposable clearTextDisposable;

    OrderSaasPayActivity orderActivity;

    /**
     * orderActivity is set through this constructor, or in onAttach when the framework re-creates
     * the fragment. newInstance and show3 are the entry points.
     */
    public InputSaasPayPwdAlertFragment(OrderSaasPayActivity activity) {
        this.orderActivity = activity;
    }

    /**
     * Used when the framework re-creates the dialog; onAttach then restores orderActivity.
     */
    public InputSaasPayPwdAlertFragment() {
    }

    @Override
    public void onPayFailed(String msg) {
        // Failure dismisses the dialog and reports the message. Success also hides the keyboard
        // first and reports an empty message.
        hideLoading();
        dismiss();
        orderActivity.onPayResult(false, msg);
    }

    @Override
    public void onPaySuccess() {
        hideLoading();
        ActivityNavigator.hideKeyboard(getActivity(), passwordView);
        dismiss();
        orderActivity.onPayResult(true,"");
    }

    @Override
    public void onOrderInfo(OrderInfoTemp orderInfo) {

    }

    @Override
    public void onPayCancelled() {

    }

    @Override
    public void showLoading(String msg) {
        orderActivity.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        orderActivity.hideLoading();
    }

    @Override
    public void onPayTimeout() {

    }

    @Override
    public void onAliOrderLoaded(AliOrder aliOrder) {

    }

    @Override
    public void onPayPending() {

    }

    @Override
    public void onAliOrderCreated(AliOrder aliOrder) {

    }

    @Override
    public void onSwitchUpdated() {

    }

    @Override
    public void onPayPwdStatus(PayPwdStatus data) {
        int paySwitch = data.getPaySwitch();
        // Any other combination of switch and state leaves both the flag and the row unchanged.
        if (paySwitch == 1) {//已经开通了免密支付
            hasNoPwdSwitch = true;
            llAgree.setVisibility(View.GONE);
        } else if (paySwitch == 0 && data.getPaySwitchState() == 2) {//未开通免密支付
            hasNoPwdSwitch = false;
            llAgree.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String msg) {
        orderActivity.showError(msg);
    }

    @Override
    public void onSwitchUpdateFailed() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only fills a missing reference, so an activity passed to the constructor is kept.
        if (orderActivity == null && context instanceof OrderSaasPayActivity) {
            orderActivity = (OrderSaasPayActivity) context;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The presenters are built here, each on the ApiClient api. Each is attached before the
        // status request, so the reply can reach onPayPwdStatus.
        payPresenter = new PayPresenter(new PayInteractor(ApiClient.getInstance().getApi()));
        payPresenter.attachView(this);
        payPwdPresenter = new PayPasswordPresenter(new PayPasswordInteractor(ApiClient.getInstance().getApi()));
        payPwdPresenter.attachView(this);
        payPwdPresenter.getPayPwdStatus();
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_validate_pay_pwd);
        dialog.setCanceledOnTouchOutside(false);
        // Binds against the dialog, which supplies its own content view. initViews must run after
        // this line because it uses the bound fields.
        unbinder = ButterKnife.bind(this, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.gravity = Gravity.CENTER_VERTICAL;
            attr.width = WindowManager.LayoutParams.MATCH_PARENT;
            // A transparent window background means only the layout's own drawing shows; the
            // window spans the full width and is centered vertically.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(attr);
        }
        initViews();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        if (clearTextDisposable != null) {
            clearTextDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    private void initViews() {

        // getArguments() must be set, as newInstance does. The amount shown below comes from
        // App.payAmount, not from payParam.
        payParam = (QuestCommonPayParam) getArguments().getSerializable("payParam");

        // App.payAmount is in hundredths, so 1250 is shown as 12.5.
        tvAmount.setAmount(MoneyUtils.format((float) App.payAmount / 100), UserStore.getSavedAccountId());
        btnForgetPwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        btnForgetPwd.getPaint().setAntiAlias(true);
        RxTextView.textChanges(passwordView).subscribe(this::onPasswordInput);

        passwordView.requestFocus();
        ActivityNavigator.showKeyboard(getActivity());
        ivClose.setOnClickListener(this::onCloseClick);
        btnForgetPwd.setOnClickListener(this::onForgetPwdClick);
        tvNoPwdProtocol.setOnClickListener(this::onNoPwdProtocolClick);

        clearTextDisposable = RxBus.getInstance().toObservable(ClearText.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onClearText);
    }

    private void onPasswordInput(CharSequence s) throws Exception {
        passwordLength = s.length();
        // Only a length of exactly 6 submits; shorter input just waits.
        if (passwordLength == 6) {
            submitPassword(s.toString());
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onForgetPwdClick(View v) {
        ActivityNavigator.startActivity(getActivity(), ValidateVerifyCodePayPwdActivity.class);
        dismiss();
    }

    private void onNoPwdProtocolClick(View v) {
        String url = "https://cdn.example/html/20240528/cbbbb74fd822492ce4fbbb5479391ccd.html";
        ActivityNavigator.startActivityWithExtra(getActivity(), WebActivity.class, url);
    }

    /**
     * Clears the field and reopens the keyboard so the user can type again. The empty text gives a
     * length of 0, which does not submit.
     */
    private void onClearText(ClearText t) throws Exception {
        passwordView.requestFocus();
        passwordView.setText("");
        ActivityNavigator.showKeyboard(orderActivity);
    }

    /**
     * presentId is stored under "payType" alongside the pay parameters.
     */
    public static InputSaasPayPwdAlertFragment newInstance(OrderSaasPayActivity activity, QuestCommonPayParam payParam, int presentId) {
        InputSaasPayPwdAlertFragment fragment = new InputSaasPayPwdAlertFragment(activity);
        Bundle bundle = new Bundle();
        bundle.putSerializable("payParam", payParam);
        bundle.putInt("payType", presentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Order matters: the password is set on payParam before paymentOrder reads it. With
     * password-free payment off, a checked box sends "1" with the password, and an unchecked box
     * sends "0" with empty strings.
     */
    private void submitPassword(String psd) {
        ActivityNavigator.hideKeyboard(getActivity(), passwordView);
        showLoading("正在支付");
        payParam.setPayPassword(psd);
        payPresenter.paymentOrder(1, payParam);
        if (!hasNoPwdSwitch) {
            //勾选《免密支付管理协议》时，支付的同时开通免密支付
            if (cbxAgree.isChecked()) {
                payPwdPresenter.updateSwitch(0, "1", psd, "");
            } else {
                payPwdPresenter.updateSwitch(0, "0", "", "");
            }
        }
    }

    /**
     * Shows the dialog in the activity's support fragment manager, tagged with this class's
     * canonical name.
     */
    public static void show3(OrderSaasPayActivity parentFragment, QuestCommonPayParam param, int payId) {
        newInstance(parentFragment, param, payId).show(parentFragment.getSupportFragmentManager(), InputSaasPayPwdAlertFragment.class.getCanonicalName());
    }

}
