/*
 * ButterKnife view binding for LoginActivity. The constructor looks up each required view in the
 * given root and writes six view fields on the activity. It gives seven views debounced click
 * listeners, and each forwards to onViewClicked, which switches on the view id. Each clickable
 * view is kept in a field here so unbind can detach its listener. unbind nulls the activity's
 * fields and these references, and it may run only once; a second call throws.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TimerLayout;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View timeLayoutView;
    private View imgSelectView;
    private View imgCodeView;
    private View tvJumpView;
    private View tvLoginView;
    private View tvS1View;
    private View tvS2View;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity loginActivity, View view) {
        this.target = loginActivity;

        loginActivity.etPhoneNum = Utils.findRequiredViewAsType(view, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        loginActivity.etCode = Utils.findRequiredViewAsType(view, R.id.et_code, "field 'etCode'", EditText.class);
        // time_layout serves as field tl and as a click target, so it is found once as a View and
        // then cast. A missing id or a view that is not a TimerLayout throws while binding.
        View timeLayout = Utils.findRequiredView(view, R.id.time_layout, "field 'tl' and method 'onViewClicked'");
        timeLayoutView = timeLayout;
        loginActivity.tl = Utils.castView(timeLayout, R.id.time_layout, "field 'tl'", TimerLayout.class);
        // The debouncing listener drops repeat taps until the main thread re-enables it, so a
        // double tap on the timer sends only one code request.
        timeLayout.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view2) {
                loginActivity.onViewClicked(view2);
            }
        });
        // img_select follows the same pattern: it is kept for unbind, stored on the activity as an
        // ImageView, and forwards its clicks.
        View imgSelect = Utils.findRequiredView(view, R.id.img_select, "field 'imgSelect' and method 'onViewClicked'");
        imgSelectView = imgSelect;
        loginActivity.imgSelect = Utils.castView(imgSelect, R.id.img_select, "field 'imgSelect'", ImageView.class);
        imgSelect.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view2) {
                loginActivity.onViewClicked(view2);
            }
        });
        // Tapping the captcha image reaches onViewClicked, which requests a new captcha under a
        // new key.
        View imgCode = Utils.findRequiredView(view, R.id.img_code, "field 'imgCode' and method 'onViewClicked'");
        imgCodeView = imgCode;
        loginActivity.imgCode = Utils.castView(imgCode, R.id.img_code, "field 'imgCode'", ImageView.class);
        imgCode.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view2) {
                loginActivity.onViewClicked(view2);
            }
        });
        // et_img is a field only and gets no listener.
        loginActivity.etImg = Utils.findRequiredViewAsType(view, R.id.et_img, "field 'etImg'", EditText.class);
        // tv_jump, tv_login, tv_s_1 and tv_s_2 are only wired for clicks, and no activity field keeps them.
        tvJumpView = Utils.findRequiredView(view, R.id.tv_jump, "method 'onViewClicked'");
        tvJumpView.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view2) {
                loginActivity.onViewClicked(view2);
            }
        });
        tvLoginView = Utils.findRequiredView(view, R.id.tv_login, "method 'onViewClicked'");
        tvLoginView.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view2) {
                loginActivity.onViewClicked(view2);
            }
        });
        tvS1View = Utils.findRequiredView(view, R.id.tv_s_1, "method 'onViewClicked'");
        tvS1View.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view2) {
                loginActivity.onViewClicked(view2);
            }
        });
        tvS2View = Utils.findRequiredView(view, R.id.tv_s_2, "method 'onViewClicked'");
        tvS2View.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view2) {
                loginActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // target is cleared right after the check, so a repeated unbind fails here instead of
        // touching stale views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity code that reads these fields after unbind sees null.
        target.etPhoneNum = null;
        target.etCode = null;
        target.tl = null;
        target.imgSelect = null;
        target.imgCode = null;
        target.etImg = null;

        // The anonymous listeners hold loginActivity, so each listener is cleared before the view
        // reference is dropped.
        timeLayoutView.setOnClickListener(null);
        timeLayoutView = null;
        imgSelectView.setOnClickListener(null);
        imgSelectView = null;
        imgCodeView.setOnClickListener(null);
        imgCodeView = null;
        tvJumpView.setOnClickListener(null);
        tvJumpView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvS1View.setOnClickListener(null);
        tvS1View = null;
        tvS2View.setOnClickListener(null);
        tvS2View = null;
    }
}
