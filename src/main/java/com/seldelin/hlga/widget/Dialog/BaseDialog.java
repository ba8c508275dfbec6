/*
 * Base for dialog fragments shown with a layout chosen by a subclass. The chained setters only
 * record size, margin, dim, animation, cancelability and gravity; nothing reaches the window until
 * onStart calls applyWindowParams. In onCreate the layout id is fixed from getLayoutResId and then
 * saved with the instance state; onCreateView inflates it and passes the views to the subclass's
 * onBindView. The lifecycle overrides at the end forward visibility changes to the Sensors
 * analytics tracker.
 */
package com.seldelin.hlga.widget.Dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.FloatRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.ViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class BaseDialog extends DialogFragment {

    /**
     * -1 means no layout chosen yet. onCreate replaces it with getLayoutResId, and it is saved
     * under "layout_res" so a re-created dialog can restore it.
     */
    @LayoutRes
    protected int layoutRes = -1;

    /**
     * A width or height of 0 means automatic: full screen width minus both margins, or wrap
     * content.
     */
    private int width;
    private int height;
    private int horizontalMargin;

    private float dimAmount = 0.5f;

    /**
     * -1 leaves the window animation untouched; any other value is applied as the window animation
     * style in onStart.
     */
    private int animStyle = -1;

    private boolean cancelable = true;
    private int gravity = Gravity.CENTER;

    /**
     * 布局文件 id
     */
    public abstract int getLayoutResId();

    /**
     * dialog 绑定数据
     */
    public abstract void onBindView(ViewHolder holder, Dialog dialog);

    /**
     * 设置 Dialog 显示动画 0 即无动画
     */
    public BaseDialog setAnimStyle(@StyleRes int aninStyle) {
        this.animStyle = aninStyle;
        return this;
    }

    /**
     * 设置背景变灰系数
     */
    public BaseDialog setDimAmount(@FloatRange(from = 0f, to = 1f) float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    /**
     * 设置左右边距
     */
    public BaseDialog setHorizontalMargin(int horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
        return this;
    }

    /**
     * 设置手动点击外部消失
     */
    public BaseDialog setCancelable2(boolean isCancelable) {
        this.cancelable = isCancelable;
        return this;
    }

    /**
     * 设置 Dialog 大小
     */
    public BaseDialog setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * 应用参数
     */
    private void applyWindowParams() {
        // Called from onStart, when the dialog window exists, so values set before show are
        // applied once the window is ready.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            params.gravity = gravity;
            // For example, on a 1080 px wide screen with a 40 px margin the width becomes 1080 -
            // 80 = 1000 px. The margin is ignored once an explicit width is set.
            if (width == 0) {
                params.width = getContext().getResources().getDisplayMetrics()
                        .widthPixels - 2 * horizontalMargin;
            } else {
                params.width = width;
            }
            if (height == 0) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                params.height = height;
            }
            if (animStyle != -1) {
                window.setWindowAnimations(animStyle);
            }
            window.setAttributes(params);
        }
        // Applied on every start and outside the window check, so the stored flag replaces any
        // setCancelable call made directly on the fragment.
        setCancelable(cancelable);
    }

    /**
     * 弹出式
     */
    public void showDialog(FragmentManager fragmentManager) {
        // Every show method uses the class name as the tag, so all dialogs of this hierarchy share
        // one fragment tag.
        super.show(fragmentManager, BaseDialog.class.getName());
    }

    /**
     * Shows the dialog at the bottom when bottom is true, centred otherwise.
     */
    public BaseDialog setShowBottom(boolean bottom) {
        this.gravity = bottom ? Gravity.BOTTOM : Gravity.CENTER;
        return this;
    }

    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, BaseDialog.class.getName());
    }

    /**
     * 底部式 dialog
     */
    public void showAtBottom(FragmentManager fragmentManager) {
        // The gravity stays BOTTOM afterwards, so a later plain show of the same instance also
        // appears at the bottom.
        this.gravity = Gravity.BOTTOM;
        super.show(fragmentManager, BaseDialog.class.getName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the fragment builds its Dialog, or the created
        // dialog will not use it.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
        // Subclasses that return layoutRes itself need setLayoutRes called before this runs; a
        // re-created dialog gets it back from the saved state.
        if (savedInstanceState != null) {
            layoutRes = savedInstanceState.getInt("layout_res", layoutRes);
        }
        // For CommonDialog this returns the field itself, so the restored or previously set value
        // is kept. A subclass with a fixed layout overwrites it.
        layoutRes = getLayoutResId();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("layout_res", layoutRes);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching it. The subclass then fills the views
        // through the ViewHolder before the view is returned.
        View view = inflater.inflate(layoutRes, container, false);
        onBindView(new ViewHolder(view), getDialog());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        applyWindowParams();
    }

    /**
     * Each tracking override calls super first and then reports the event to the Sensors analytics
     * helper.
     */
    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view,Bundle bundle) {
        super.onViewCreated(view,bundle);
        FragmentTrackHelper.onFragmentViewCreated(this,view,bundle);
    }

}
