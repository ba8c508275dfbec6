/*
 * Shows a payment-password dialog, submits the entered password, and passes the outcome to the
 * hosting OrderPayActivity. onCreateDialog creates the two presenters, asks for the password-free
 * status, builds and binds the dialog, and then calls initViews, which wires the input and the
 * buttons. When the input reaches six characters, submitPassword sends the payment and, unless
 * agreementHidden is set, a switch update whose arguments depend on the checkbox; onPayPwdStatus
 * sets that flag. The payment result comes back through onPaySuccess or onPayFailed, and a
 * ClearText event on RxBus clears the input for another try. Loading, toasts and results are all
 * forwarded to orderActivity.
 */
package com.seldelin.hlga.mvp.ui.pay.normalpay;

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
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.widget.AmountUnitView;
import com.lwjfork.code.CodeEditText;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import app.net.ApiClient;

import com.jakewharton.rxbinding2.widget.RxTextView;

import contract.PayView;
import contract.PayPasswordView;

import app.mvp.interactor.PayInteractor;
import app.mvp.interactor.PayPasswordInteractor;

public class InputPayPwdAlertFragment extends DialogFragment implements PayView, PayPasswordView {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_amount)
    AmountUnitView tvAmount;
    @BindView(R.id.tv_special_amount)
    TextView tvSpecialAmount;
    @BindView(R.id.password_view)
    CodeEditText passwordView;
    @BindView(R.id.btn_forget_pay_pwd)
    TextView btnForgetPwd;
    @BindView(R.id.tv_flag)
    TextView tvTitle;
    @BindView(R.id.tv_no_pwd_protocol)
    TextView tvNoPwdProtocol;
    @BindView(R.id.cbx_agree)
    CheckBox cbxAgree;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;

    Unbinder unbinder;

    /**
     * Holds the length of the current input after every text change; it is compared with 6 to
     * decide when to submit.
     */
    private int passwordLength; //密码长度
    /**
     * Read from the arguments in initViews; the password is written into this same object before
     * each payment request.
     */
    private QuestCommonPayParam payParam;

    PayPresenter payPresenter;
    PayPasswordPresenter payPasswordPresenter;
    /**
     * Set by the constructor or by onAttach; every loading, toast and result call goes through it,
     * so it has to be set before any of them runs.
     */
    OrderPayActivity orderActivity;
    /**
     * Starts false, so a password entered before onPayPwdStatus arrives also sends the switch
     * update.
     */
    boolean agreementHidden = false;
    /**
     * Kept so onDestroyView can stop the ClearText subscription.
     */
    private Disposable clearTextDisposable;

    /**
     * Leaves orderActivity null until onAttach supplies it, which happens only when the host is an
     * OrderPayActivity.
     */
    public InputPayPwdAlertFragment() {
    }

    public InputPayPwdAlertFragment(OrderPayActivity orderActivity) {
        this.orderActivity = orderActivity;
    }


    private void initViews() {
        // Needs the Bundle that newInstance sets; without arguments, getArguments() returns null
        // here.
        payParam = (QuestCommonPayParam) getArguments().getSerializable("payParam");
        // App.payAmount is divided by 100 as a float before formatting, so 1234 becomes 12.34
        // before MoneyUtils.formatAmount turns it into text.
        tvAmount.setAmount(MoneyUtils.formatAmount(App.payAmount / (float) 100), UserStore.getAmountUnit());

        btnForgetPwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        btnForgetPwd.getPaint().setAntiAlias(true);//抗锯齿

        // RxBinding also emits the current, empty text when subscribing, which gives length 0 and
        // no submit.
        RxTextView.textChanges(passwordView)
                .subscribe(s -> {
                    passwordLength = s.length();
                    // Only an exact length of 6 submits, so clearing the text to "" after a
                    // ClearText event does not send anything.
                    if (passwordLength == 6) {
                        // 提交密码
                        submitPassword(s.toString());
                    }
                });

        // Opens the agreement page in WebActivity, then reports the click to the analytics helper.
        tvNoPwdProtocol.setOnClickListener(v->{
            ActivityNavigator.startWithUrl(getActivity(), WebActivity.class,
                    "https://static.example/html/20240528/cbbbb74fd822492ce4fbbb5479391ccd.html");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Focus and keyboard are requested up front so the user can type the code at once.
        passwordView.requestFocus();
        ActivityNavigator.showKeyboard(getActivity());

        // Closing sends no request and just dismisses the dialog.
        ivClose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Opens the verify-code password screen first and dismisses afterwards, so the dialog does
        // not stay behind that screen.
        btnForgetPwd.setOnClickListener(v -> {
            ActivityNavigator.startActivity(getActivity(), ValidateVerifyCodePayPwdActivity.class);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Events are handled on the main thread because the handler changes the view; the keyboard
        // is shown against orderActivity, and the next six characters submit again.
        clearTextDisposable = RxBus.getInstance().toObservable(ClearText.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    passwordView.requestFocus();
                    passwordView.setText("");
                    ActivityNavigator.showKeyboard(orderActivity);
                });
    }

    public static InputPayPwdAlertFragment newInstance(OrderPayActivity orderActivity, QuestCommonPayParam payParam, int payType) {
        InputPayPwdAlertFragment payPwdAlertFragment = new InputPayPwdAlertFragment(orderActivity);
        Bundle bundle = new Bundle();
        bundle.putSerializable("payParam", payParam);
        bundle.putInt("payType", payType);
        payPwdAlertFragment.setArguments(bundle);
        return payPwdAlertFragment;
    }



    /**
     * Hides the keyboard and shows loading through the activity, then stores the password in
     * payParam before calling paymentOrder.
     */
    private void submitPassword(String password) {
        //支付密码
        ActivityNavigator.hideKeyboard(getActivity(), passwordView);
        showLoading("正在支付");
        payParam.setPayPassword(password);
        payPresenter.paymentOrder(0, payParam);

        // The switch update is sent right after the payment request without waiting for its reply;
        // when the box is checked it sends "1" with the password, otherwise "0" with empty
        // strings.
        if (!agreementHidden) {
            if (cbxAgree.isChecked()) {
                payPasswordPresenter.updateSwitch(0,"1",password,"");
            } else {
                payPasswordPresenter.updateSwitch(0,"0","","");
            }
        }
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an OrderPayActivity host replaces the field; with any other host, the value given
        // to the constructor stays.
        if (context instanceof OrderPayActivity) {
            orderActivity = (OrderPayActivity) context;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The presenters are created each time a dialog is built, and attachView registers this
        // fragment to receive their callbacks.
        payPresenter = new PayPresenter(new PayInteractor(ApiClient.getInstance().getService()));
        payPresenter.attachView(this);

        payPasswordPresenter = new PayPasswordPresenter(new PayPasswordInteractor(ApiClient.getInstance().getService()));
        payPasswordPresenter.attachView(this);

        // The reply arrives in onPayPwdStatus and decides whether the agreement row is shown.
        payPasswordPresenter.getPayPwdStatus();
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_validate_pay_pwd);
        // Tapping outside does not close the dialog, so it closes only through close,
        // forgot-password or a pay result.
        dialog.setCanceledOnTouchOutside(false);
        // Must follow setContentView, because the binding looks the ids up in the dialog's
        // content.
        unbinder = ButterKnife.bind(this, dialog);
        Window window = dialog.getWindow();
        // Makes the window fill the width and removes its default background so the layout's own
        // background shows.
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度填充父窗口
            // 去除Dialog 白色背景
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(layoutParams);
        }

        // Runs after binding because initViews uses the bound views and the arguments.
        initViews();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // Disposed before super so that no later ClearText event touches views that are being torn
        // down.
        if (clearTextDisposable != null) {
            clearTextDisposable.dispose();
            clearTextDisposable = null;
        }
        super.onDestroyView();
    }


    @Override
    public void onPayFailed(String message) {
        // On failure the loading is hidden and the dialog closed before the activity shows the
        // failure message.
        hideLoading();
        dismiss();
        orderActivity.showPayResult(false, message);
    }

    @Override
    public void onPaySuccess() {
        hideLoading();
        // The keyboard is hidden again here, since success can arrive while it is showing.
        ActivityNavigator.hideKeyboard(getActivity(), passwordView);
        dismiss();
        orderActivity.showPayResult(true,"");
    }

    /**
     * Uses the class's canonical name as the fragment tag in the activity's support
     * FragmentManager.
     */
    public static void showPayDialog(OrderPayActivity orderPayActivity, QuestCommonPayParam payParam, int payType) {
        InputPayPwdAlertFragment.newInstance(orderPayActivity, payParam, payType)
                .show(orderPayActivity.getSupportFragmentManager(), InputPayPwdAlertFragment.class.getCanonicalName());

    }

    @Override
    public void showToast(String message) {
        orderActivity.showToast(message);
    }

    @Override
    public void onSwitchUpdated() {
    }

    @Override
    public void showLoading(String loadingMessage) {
        orderActivity.showLoading(loadingMessage);
    }

    @Override
    public void onOrderInfo(OrderInfoTemp orderInfoTemp) {

    }

    @Override
    public void onAliOrderUpdated(AliOrder aliOrder) {

    }

    @Override
    public void onAliOrder(AliOrder aliOrder) {

    }

    @Override
    public void hideLoading() {
        orderActivity.hideLoading();
    }

    @Override
    public void onPayPwdStatus(PayPwdStatus payPwdStatus) {
        // paySwitch 1 hides the agreement and skips the update; paySwitch 0 shows it only when
        // getPaySwitchState() is 2, so 0 with state 1 hides it; any other paySwitch changes
        // nothing.
        int paySwitch = payPwdStatus.getPaySwitch();
        if (paySwitch==1){
            agreementHidden=true;
            llAgree.setVisibility(View.GONE);
        } else  if (paySwitch==0){
            if (payPwdStatus.getPaySwitchState() == 2) {
                agreementHidden=false;
                llAgree.setVisibility(View.VISIBLE);
            } else {
                agreementHidden=true;
                llAgree.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPwdModified() {

    }

    @Override
    public void onPwdChecked() {

    }

    @Override
    public void onOrderCanceled() {

    }

    @Override
    public void onPaySubmitted() {

    }

    /**
     * This and the lifecycle methods below call super first and then report the same event to the
     * analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
