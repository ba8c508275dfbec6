/*
 * Asks for the pay password in an alert dialog, writes the typed password into the given pay
 * request, shows a loading state on the host activity and hands the request to that activity's
 * newPayPresenter before closing. The activity and the request live in plain fields that show
 * sets, not in fragment arguments.
 */
package com.seldelin.hlga.mvp.ui.pay.newpay;

import android.view.View;

import com.seldelin.hlga.mvp.bean.pay.newpay.NewQuestCommonPayParam;
import com.seldelin.hlga.mvp.ui.fragment.dialog.AlertDialogFragment;

/**
 * Pay-password entry of the multi-fund cashier: the typed password goes into the pay request,
 * which the cashier's presenter sends.
 */
public class NewInputPayPwdAlertFragment extends AlertDialogFragment {

    private NewOrderPayActivity activity;
    private NewQuestCommonPayParam param;

    public static void show(NewOrderPayActivity activity, NewQuestCommonPayParam param, int payType) {
        NewInputPayPwdAlertFragment fragment = new NewInputPayPwdAlertFragment();
        fragment.activity = activity;
        fragment.param = param;
        fragment.showDialog(activity.getSupportFragmentManager(), NewInputPayPwdAlertFragment.class.getSimpleName());
    }

    @Override
    protected void bind(View view) {
        // A dialog the system re-creates comes back through the no-argument constructor with both
        // fields null, so it closes instead of binding.
        if (activity == null || param == null) {
            dismissAllowingStateLoss();
            return;
        }
        tvTitle.setText("请输入支付密码");
        tvCancel.setVisibility(View.VISIBLE);
        // The callback receives the typed password. Loading is raised before paymentOrder so the
        // host shows progress while the request runs.
        showPasswordInput(password -> {
            param.setPayPassword(password);
            activity.showLoading("正在支付...");
            activity.newPayPresenter.paymentOrder(param);
            dismissAllowingStateLoss();
        });
    }
}
