/*
 * Connects a LoginActivity to its layout. The constructor finds each required view by id and
 * stores it in the activity's fields. For five of those views it also attaches a click listener
 * that forwards to the activity's onViewClicked. unbind undoes both, clearing the fields and
 * detaching those listeners, and may run only once per binding.
 */
package com.seldelin.hlga.mvp.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TimerLayout;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private LoginActivity target;

    /**
     * The clickable views are kept here, separate from the activity's fields, so unbind can detach
     * their listeners; the jump view has no activity field at all.
     */
    private View viewImgCode;
    private View viewImgSelect;
    private View viewTvLogin;
    private View viewIvClose;
    private View viewTvJump;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is first found as a plain View, then cast into the
        // field, then given its listener.
        View view;
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field or method in that error.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.v_bg, "field 'ivBg'", ImageView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.etImg = Utils.findRequiredViewAsType(source, R.id.et_img, "field 'etImg'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_code, "field 'imgCode' and method 'onViewClicked'");
        target.imgCode = Utils.castView(view, R.id.img_code, "field 'imgCode'", ImageView.class);
        viewImgCode = view;
        // The debouncing listener drops repeat taps that arrive before it re-enables itself. It
        // passes on the tapped view, since all five listeners call the same onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'viewSwitcher'", ViewSwitcher.class);
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.timerLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timerLayout'", TimerLayout.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.tvForgetLoginPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_login_pwd, "field 'tvForgetLoginPwd'", TextView.class);
        // Same pattern as the image code view: field, kept view, listener.
        view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onViewClicked'");
        target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
        viewImgSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_s_1, "field 'tvProtocol'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        // The login view is cast to Button, so a layout with another type at this id fails here.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", Button.class);
        viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
        target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
        // Only the click is bound for the jump view, and no activity field receives it.
        view = Utils.findRequiredView(source, R.id.tv_jump, "method 'onViewClicked'");
        viewTvJump = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws here instead of running against an already-cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference means the binding no longer holds the activity.
        this.target = null;

        // Each field is nulled so the activity keeps none of these views after unbinding.
        target.ivBg = null;
        target.radioGroup = null;
        target.etImg = null;
        target.imgCode = null;
        target.viewSwitcher = null;
        target.etPhoneNum = null;
        target.etCode = null;
        target.timerLayout = null;
        target.etAccount = null;
        target.etPwd = null;
        target.tvForgetLoginPwd = null;
        target.imgSelect = null;
        target.tvProtocol = null;
        target.tvCancel = null;
        target.tvLogin = null;
        target.ivClose = null;
        target.tvShow = null;
        target.tvWelcome = null;

        // Removing each listener breaks the view's link to an anonymous listener that holds the
        // activity; the kept view is then dropped as well.
        viewImgCode.setOnClickListener(null);
        viewImgCode = null;
        viewImgSelect.setOnClickListener(null);
        viewImgSelect = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewTvJump.setOnClickListener(null);
        viewTvJump = null;
    }
}
