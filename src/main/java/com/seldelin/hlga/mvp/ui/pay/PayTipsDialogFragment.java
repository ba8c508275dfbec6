/*
 * Shows a centred, dimmed tip dialog with confirm and cancel buttons and a check image. Cancel and
 * the image both toggle `checked`. Confirm stores a "don't show again" flag when checked, always
 * stores the current time so isShownToday reports the tip as seen for the rest of that day, and
 * then dismisses. showAllowingStateLoss adds the fragment even after the host's state is saved.
 * The remaining overrides pass lifecycle changes to Sensors tracking.
 */
package com.seldelin.hlga.mvp.ui.pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldelin.hlga.R;
import com.seldelin.hlga.util.ConfigStore;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;
import java.util.Calendar;

public class PayTipsDialogFragment extends DialogFragment implements View.OnClickListener{

    /**
     * Set by ButterKnife.bind in onCreateDialog and released and cleared in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.bt_confirm)
    Button confirmButton;
    @BindView(R.id.bt_cancel)
    Button cancelButton;

    @BindView(R.id.img_circle)
    ImageView imgSelect;

    /**
     * Starts false for each new instance and is not written to saved state.
     */
    private boolean checked=false;

    /**
     * Compares the stored millisecond timestamp with now, field by field, in the default time
     * zone. Both the year and the day-of-year must match, so the same day-of-year in a different
     * year returns false.
     */
    public static boolean isShownToday() {

        long  preTime = ConfigStore.getInstance().getLong("QRCODE_SELDELIN_TIPS_TODAY_SHOWkey");

        // Any stored value below 1, including 0 and negatives, counts as never shown.
        if(preTime<1){
            return false;
        }

        Calendar now=Calendar.getInstance();
        Calendar preCalendar=Calendar.getInstance();
        preCalendar.setTimeInMillis(preTime);

        if(now.get(Calendar.YEAR)==preCalendar.get(Calendar.YEAR)
                &&now.get(Calendar.DAY_OF_YEAR)==preCalendar.get(Calendar.DAY_OF_YEAR)){
            return true;
        }else{
            return false;
        }


    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    public static PayTipsDialogFragment newInstance() {
        PayTipsDialogFragment fragment = new PayTipsDialogFragment();
        return fragment;
    }


    /**
     * 解决fragment状态丢失异常
     */
    public void showAllowingStateLoss(@NonNull FragmentManager manager, @Nullable String tag) {
        // Each reflective write is tried on its own. If a field is missing or cannot be accessed,
        // the stack trace is printed and the method still goes on to add the fragment.
        try {
            // 设置mDismissed字段的值
            Field dismissField = DialogFragment.class.getDeclaredField("mDismissed");
            dismissField.setAccessible(true);
            dismissField.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            // 设置mShownByMe字段的值
            Field shownField = DialogFragment.class.getDeclaredField("mShownByMe");
            shownField.setAccessible(true);
            shownField.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // 以允许状态丢失的方式提交
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Cancel shares the toggle with the image, so pressing it flips the checkbox and leaves
        // the dialog open.
        switch (v.getId()) {
            case R.id.img_circle:
            case R.id.bt_cancel:
                checked=!checked;
                if(checked){
                    imgSelect.setImageResource(R.drawable.ic_gouxuan_new);
                }else{
                    imgSelect.setImageResource(R.drawable.ic_weixuan_new);
                }

                break;
            //确定
            case R.id.bt_confirm:
                // The flag is only ever written as true here; an unchecked confirm leaves any
                // earlier value alone.
                if(checked)
                    ConfigStore.getInstance().putBoolean("QRCODE_SELDELIN_TIPS_NOT_SHOWkey",true);

                // The time is stored whether or not the box is checked, so isShownToday returns
                // true for the rest of the calendar day.
                long curTime=System.currentTimeMillis();
                ConfigStore.getInstance().putLong("QRCODE_SELDELIN_TIPS_TODAY_SHOWkey",curTime);
                this.dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView, because the binding looks up required
        // views and fails if they are not yet in the dialog.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyleCover);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pay_tip);
        dialog.setCanceledOnTouchOutside(false);
        unbinder = ButterKnife.bind(this,dialog);
        Window window = dialog.getWindow();
        // The transparent background lets the layout draw its own shape, and FLAG_DIM_BEHIND with
        // dimAmount 0.7 darkens the screen behind the dialog.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = 0.7f;
        wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wlp.gravity = Gravity.CENTER_VERTICAL;
        wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        // Listeners are attached only after binding, because the button and image fields are null
        // until then.
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        imgSelect.setOnClickListener(this);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing unbinder after use means a second onDestroyView skips unbind, which the binding
        // would reject with IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Each tracking override calls super first and then reports the change to
        // FragmentTrackHelper.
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
