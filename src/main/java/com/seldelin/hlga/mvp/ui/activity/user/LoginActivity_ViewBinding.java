package com.seldelin.hlga.mvp.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TimerLayout;

public class LoginActivity_ViewBinding implements Unbinder {

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity loginActivity, View view) {
        loginActivity.etPhoneNum = Utils.findRequiredViewAsType(view, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        loginActivity.etCode = Utils.findRequiredViewAsType(view, R.id.et_code, "field 'etCode'", EditText.class);
        // time_layout is both the tl field and a click target. It must be a TimerLayout, or
        // castView throws.
        View timeLayout = Utils.findRequiredView(view, R.id.time_layout, "field 'tl' and method 'onViewClicked'");
        loginActivity.tl = Utils.castView(timeLayout, R.id.time_layout, "field 'tl'", TimerLayout.class);
        // Each debouncing listener drops taps that come in quick succession. A double tap on
        // tv_login or time_layout normally makes one presenter call.
        timeLayout.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view2) {
                loginActivity.onViewClicked(view2);
            }
        });
        View imgSelect = Utils.findRequiredView(view, R.id.img_select, "field 'imgSelect' and method 'onViewClicked'");
        loginActivity.imgSelect = Utils.castView(imgSelect, R.id.img_select, "field 'imgSelect'", ImageView.class);
        imgSelect.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view2) {
                loginActivity.onViewClicked(view2);
            }
        });
        View imgCode = Utils.findRequiredView(view, R.id.img_code, "field 'imgCode' and method 'onViewClicked'");
        loginActivity.imgCode = Utils.castView(imgCode, R.id.img_code, "field 'imgCode'", ImageView.class);
        imgCode.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view2) {
                loginActivity.onViewClicked(view2);
            }
        });
        loginActivity.etImg = Utils.findRequiredViewAsType(view, R.id.et_img, "field 'etImg'", EditText.class);
        // tv_jump, tv_login, tv_s_1 and tv_s_2 are only wired for clicks, and no field keeps them.
        Utils.findRequiredView(view, R.id.tv_jump, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view2) {
                loginActivity.onViewClicked(view2);
            }
        });
        Utils.findRequiredView(view, R.id.tv_login, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view2) {
                loginActivity.onViewClicked(view2);
            }
        });
        Utils.findRequiredView(view, R.id.tv_s_1, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view2) {
                loginActivity.onViewClicked(view2);
            }
        });
        Utils.findRequiredView(view, R.id.tv_s_2, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view2) {
                loginActivity.onViewClicked(view2);
            }
        });
    }

    /**
     * Empty, so the listeners and fields stay attached after unbind.
     */
    @Override
    public void unbind() {
    }
}
