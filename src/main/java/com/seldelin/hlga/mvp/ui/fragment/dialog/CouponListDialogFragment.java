/*
 * Shows a top-anchored dialog listing every coupon of a PayResponse passed in the arguments.
 * newInstance stores the response under "content". onCreateDialog binds the views with
 * ButterKnife, styles the window and calls initViews, which fills a RecyclerView through
 * CouponListRecyAdapter and sizes the spacers and background for one, two or more coupons. After
 * that pass, adjustRecyclerHeight fixes the list container at 250 dp when there are three or more
 * items. showDialog adds the fragment in a transaction that tolerates state loss, after setting
 * DialogFragment's internal flags by reflection, and a listener given to setOnDismissListener
 * hears when the dialog closes.
 */
package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.scan.PayResponse;
import com.seldelin.hlga.mvp.ui.adapter.CouponListRecyAdapter;
import com.seldelin.hlga.util.ActivityNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

public class CouponListDialogFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.ry_coupon)
    RecyclerView ryCoupon;

    /**
     * Bound to rl_content; initViews sets its top margin according to the coupon count.
     */
    @BindView(R.id.rl_content)
    LinearLayout relativeLayout;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.ll_coupon_top)
    LinearLayout llCouponTop;

    @BindView(R.id.view_top)
    View viewTop;

    @BindView(R.id.view_margin_top)
    View viewMarginTop;

    @BindView(R.id.view_margin_bottom)
    View viewMarginBottom;

    @BindView(R.id.rv_pad_bottom)
    View rvPadBottom;

    @BindView(R.id.ll_know)
    LinearLayout llKnow;

    @BindView(R.id.ll_recycler_container)
    LinearLayout llRecyclerContainer;


    Unbinder binder;
    CouponListRecyAdapter adapter;

    /**
     * Read back from the arguments in initViews and null until then.
     */
    PayResponse response;
    /**
     * Called from onDismiss after the framework has handled the dismissal.
     */
    private DialogInterface.OnDismissListener dismissListener;
    private DatePickerDialog.OnDateSetListener dateSetListener;

    /**
     * Returns without filling anything when no arguments are set, such as when the fragment was
     * not made through newInstance.
     */
    private void initViews() {
        Bundle b = getArguments();
        if (b == null) {
            return;
        }


        response = (PayResponse) b.getSerializable("content");
        ryCoupon.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CouponListRecyAdapter(getActivity());
        ryCoupon.setAdapter(adapter);
        // The count picks one of three layouts. One coupon gives a 130 dp top view, 40 dp list
        // padding, a 100 dp top margin and the single-coupon background. Two coupons drop the
        // padding to 0 and the margin to 80 dp. Any other count, zero included, uses a 120 dp top
        // view, a 50 dp bottom spacer and a 50 dp margin.
        int count = response.getCouponList().size();
        if (count == 1) {
            //调整背景
            viewMarginBottom.getLayoutParams().height = ActivityNavigator.dp2px(10);
            rvPadBottom.getLayoutParams().height = ActivityNavigator.dp2px(40);
            viewMarginTop.getLayoutParams().height = ActivityNavigator.dp2px(5);
            viewTop.getLayoutParams().height = ActivityNavigator.dp2px(130);
            llCouponTop.setBackgroundResource(R.mipmap.bg_coupon_list_top_one);
            // The cast needs rl_content's parent to give margin-capable layout params, or it
            // throws.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams();
            params.topMargin = ActivityNavigator.dp2px(100);
            relativeLayout.setLayoutParams(params);
        } else if (count == 2) {
            viewMarginBottom.getLayoutParams().height = ActivityNavigator.dp2px(10);
            rvPadBottom.getLayoutParams().height = ActivityNavigator.dp2px(0);
            viewMarginTop.getLayoutParams().height = ActivityNavigator.dp2px(5);
            viewTop.getLayoutParams().height = ActivityNavigator.dp2px(130);
            llCouponTop.setBackgroundResource(R.mipmap.bg_dialog_coupon_list_top);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams();
            params.topMargin = ActivityNavigator.dp2px(80);
            relativeLayout.setLayoutParams(params);
        } else {
            // 大于两张优惠券才触发滑动，小于则不触发
            viewMarginBottom.getLayoutParams().height = ActivityNavigator.dp2px(50);
            rvPadBottom.getLayoutParams().height = ActivityNavigator.dp2px(10);
            viewMarginTop.getLayoutParams().height = ActivityNavigator.dp2px(5);
            viewTop.getLayoutParams().height = ActivityNavigator.dp2px(120);
            llCouponTop.setBackgroundResource(R.mipmap.bg_dialog_coupon_list_top);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams();
            params.topMargin = ActivityNavigator.dp2px(50);
            relativeLayout.setLayoutParams(params);
        }

        // Data is set after the layout branch, and notifyDataSetChanged then redraws the list.
        adapter.setData(response.getCouponList());
        adapter.notifyDataSetChanged();
        // Posted so the height check runs on the UI thread after the current work, once the
        // adapter holds the data.
        ryCoupon.post(() -> adjustRecyclerHeight());

        llKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // dismiss also triggers onDismiss and with it the optional dismiss listener.
                CouponListDialogFragment.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    private void adjustRecyclerHeight() {
        // Only three or more items fix the container at 250 dp; with fewer, the container keeps
        // the height from its layout.
        if (adapter.getItemCount() >= 3){
            ViewGroup.LayoutParams params = llRecyclerContainer.getLayoutParams();
            params.height = ActivityNavigator.dp2px(250);
            llRecyclerContainer.setLayoutParams(params);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * Dismisses for any view that uses this fragment as its click listener, then reports the
     * click.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * The whole response is stored as a Serializable under "content", the key that initViews
     * reads.
     */
    public static CouponListDialogFragment newInstance(PayResponse response) {
        Bundle b = new Bundle();
        b.putSerializable("content", response);
        CouponListDialogFragment fragment = new CouponListDialogFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Uses the DialogStyle theme with no title; tapping outside cancels the dialog.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_coupon_list_dialog);
        dialog.setCanceledOnTouchOutside(true);
        // Binding must happen before initViews, which uses the bound views.
        binder = ButterKnife.bind(this, dialog);
        Window window = dialog.getWindow();

        // A transparent background and full width at the top of the screen let the layout set the
        // visible shape.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        initViews();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The dismiss listener is optional and may be null.
        super.onDismiss(dialog);
        if (dismissListener != null) dismissListener.onDismiss(dialog);
    }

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


    /**
     * Sets DialogFragment's private mDismissed to false and mShownByMe to true, the state
     * DialogFragment.show itself sets, then adds the fragment with commitAllowingStateLoss so
     * showing does not throw after the host has saved its state. If either field is not found
     * under that name, the error is printed and showing goes on.
     */
    public void showDialog(FragmentManager fm, String tag) {
        try {
            Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setListener(DatePickerDialog.OnDateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;
    }
}
