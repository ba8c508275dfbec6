/*
 * Prompts the user to set a payment password in a full-width dialog. The close icon posts a
 * SetPayPwd(false) event and dismisses. The setting button opens SetPayPwdActivity and passes
 * along the whereFrom value taken from the arguments. onCreateDialog builds and attaches a
 * PayPresenter and binds the views. Every PayView callback is empty. The host activity comes from
 * the two-argument factory or, failing that, from onAttach, and dismissDelayed closes the dialog
 * on the main thread.
 */
package com.seldelin.hlga.mvp.ui.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.pay.AliOrder;
import com.seldelin.hlga.mvp.bean.pay.OrderInfoTemp;
import com.seldelin.hlga.mvp.bean.pay.SetPayPwd;
import com.seldelin.hlga.mvp.presenter.PayPresenter;
import com.seldelin.hlga.mvp.ui.setting.SetPayPwdActivity;
import com.seldelin.hlga.util.EventDispatcher;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import contract.PayView;

import app.mvp.interactor.PayInteractor;

import app.net.ApiClient;

public class SettinPayPwdAlertFragment extends DialogFragment implements PayView {

    Unbinder unbinder;
    /**
     * Created and attached to this fragment in each onCreateDialog call.
     */
    PayPresenter presenter;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.btn_setting)
    Button btnOK;
    /**
     * Read from the arguments in initListeners and forwarded unchanged as an extra to
     * SetPayPwdActivity.
     */
    int whereFrom;

    /**
     * Used as the Intent context and in dismissDelayed; it is filled by the factory constructor,
     * or by onAttach when the fragment is recreated through the no-argument constructor.
     */
    FragmentActivity activity;

    /**
     * whereFrom goes into the arguments, which survive recreation, while the activity is only kept
     * in a field that onAttach refills.
     */
    public static SettinPayPwdAlertFragment newInstance(FragmentActivity context, int whereFrom) {

        SettinPayPwdAlertFragment fragment = new SettinPayPwdAlertFragment(context);
        Bundle args = new Bundle();
        args.putInt("whereFrom", whereFrom);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The fragment framework recreates fragments through this no-argument constructor, so it must
     * stay public.
     */
    public SettinPayPwdAlertFragment() {
    }

    public SettinPayPwdAlertFragment(FragmentActivity context) {
        this.activity = context;
    }

    private void initListeners() {
        // Requires the arguments that newInstance sets; an instance made without them has null
        // getArguments.
        whereFrom = getArguments().getInt("whereFrom");
        ivClose.setOnClickListener(this::onCloseClick);
        btnOK.setOnClickListener(this::onSettingClick);
    }

    @Override
    public void onPayResult(String message) {

    }

    @Override
    public void showLoading() {

    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // The event is posted before dismissing, so listeners learn that the user declined to set
        // a password.
        EventDispatcher.getInstance().post(new SetPayPwd(false));
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @SensorsDataInstrumented
    private void onSettingClick(View view) {
        // This handler does not dismiss the dialog; it stays showing beneath the started activity.
        Intent intent = new Intent(activity, SetPayPwdActivity.class);
        intent.putExtra("whereFrom", whereFrom);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void onAliOrderCreated(AliOrder request) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void welfareLoaded(AliOrder aliOrder) {

    }

    @Override
    public void showOrderInfo(OrderInfoTemp orderInfoTemp) {

    }

    @Override
    public void onPayError(String message) {

    }

    @Override
    public void showToast(String msg) {
    }

    /**
     * Does nothing unless getActivity is non-null. The dismissal is posted to the main looper, and
     * isAdded is checked again when it runs, so a fragment removed in between is skipped; allowing
     * state loss avoids an exception if the host's state is already saved.
     */
    public void dismissDelayed() {
        if (getActivity() != null && activity.getFragmentManager() != null) {
            Handler uiHander = new Handler(Looper.getMainLooper());
            uiHander.post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        dismissAllowingStateLoss();
                    }
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps an activity that was passed to the constructor and fills the field only when it is
        // still empty.
        if (activity == null && context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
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
        presenter = new PayPresenter(new PayInteractor(ApiClient.getInstance().getApiService()));
        presenter.attachView(this);
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_setting_pay_pwd);
        dialog.setCanceledOnTouchOutside(false);
        // Binding must follow setContentView, and initListeners must follow binding, because it
        // uses the bound views.
        unbinder = ButterKnife.bind(this, dialog);
        Window window = dialog.getWindow();
        // The window is null-checked before its gravity, full width and transparent background are
        // set.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER_VERTICAL;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(lp);
        }
        initListeners();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * These overrides each call super and then report the lifecycle change to FragmentTrackHelper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause(){
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume(){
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
