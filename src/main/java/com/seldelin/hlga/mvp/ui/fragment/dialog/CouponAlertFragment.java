/*
 * Shows a centred dialog announcing one received coupon, built from a PayResponse.GetCoupon passed
 * through the fragment arguments. newInstance stores the coupon under the key "content".
 * onCreateDialog builds and styles the window, binds the views through ButterKnife, and then calls
 * showCouponDetails, which reads the coupon back and fills in the name, end date, amount and
 * threshold text. The redeem button opens MyCouponPagerActivity and dismisses, while the close
 * icon only dismisses. The lifecycle overrides forward visibility changes to the Sensors Data
 * tracking helpers.
 */
package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.scan.PayResponse;
import com.seldelin.hlga.mvp.ui.user.MyCouponPagerActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.DateUtils2;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.AmountUnitView;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 领取优惠券弹出框
 */

public class CouponAlertFragment extends DialogFragment {

    Unbinder binder;

    /**
     * Set from the arguments in showCouponDetails and null until then.
     */
    private PayResponse.GetCoupon coupon;

    @BindView(R.id.iv_cancel_btn)
    ImageView ivCancelBtn;

    @BindView(R.id.tv_coupon_date)
    TextView tvCouponDate;

    @BindView(R.id.btn_redpack)
    Button btnRedpack;

    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;

    @BindView(R.id.tv_coupon_mount)
    AmountUnitView tvCouponAmount;

    @BindView(R.id.tv_mount_redpack)
    TextView tvMountRedpack;


    /**
     * Needs the arguments made by newInstance and views that are already bound, so it runs from
     * onCreateDialog after ButterKnife.bind.
     */
    private void showCouponDetails(){
        coupon = (PayResponse.GetCoupon) getArguments().getSerializable("content");
        tvCouponName.setText(coupon.getName());
        tvCouponDate.setText("部分场景可用·有效期至" + DateUtils2.formatDate(coupon.getEndTime()));

        // Amounts arrive in hundredths of the currency unit, so each is divided by 100 before
        // formatting; for example a threshold of 5000 is formatted from 50.0f. A type other than
        // reduction or discount leaves the amount and threshold views with their layout text.
        if (coupon.getCouponType().equals("reduction")) {
            tvMountRedpack.setText("满" + MoneyUtils.trimZeros(MoneyUtils.formatAmount(coupon.getThreshold()/100f))+"可用");
            tvCouponAmount.setAmount(MoneyUtils.trimZeros(MoneyUtils.formatAmount(coupon.getAmount()/100f)),"");
        } else if (coupon.getCouponType().equals("discount")) {
            String discount = coupon.getDiscount();
            tvCouponAmount.setAmount(discount,"折");
            tvMountRedpack.setText("最高减" + MoneyUtils.trimZeros(MoneyUtils.formatAmount(coupon.getAmount()/100f)) + UserStore.getAmountUnit());
        }

        btnRedpack.setOnClickListener(this::onRedpackClick);
        ivCancelBtn.setOnClickListener(this::onCancelClick);
    }

    /**
     * Navigates first and then dismisses; dismissAllowingStateLoss does not throw when the host
     * has already saved its state.
     */
    @SensorsDataInstrumented
    private void onRedpackClick(View v) {
        ActivityNavigator.startActivity(getActivity(), MyCouponPagerActivity.class);
        dismissAllowingStateLoss();
        // The click is reported to Sensors Data after the handler's own work.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The coupon goes into the arguments bundle as a Serializable, so it is kept when the
     * framework recreates the fragment.
     */
    public static CouponAlertFragment newInstance(PayResponse.GetCoupon coupon) {
        CouponAlertFragment fragment = new CouponAlertFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("content",coupon);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }



    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Content comes from diaglog_get_coupon with no title bar, and tapping outside cancels the
        // dialog.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.diaglog_get_coupon);
        dialog.setCanceledOnTouchOutside(true);
        // Views are bound against the dialog, not a fragment view; this must come before
        // showCouponDetails, which uses the bound fields.
        binder = ButterKnife.bind(this, dialog);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.MyDialogAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The transparent background lets the layout's own shape show, with the window filling the
        // width, wrapping its height and centred.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(params);
        showCouponDetails();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Each tracking override calls super first and then hands the event to FragmentTrackHelper.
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
