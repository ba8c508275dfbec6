/*
 * Binds the settings screen's view fields to its layout and clears them again, following the
 * ButterKnife Unbinder contract. The constructor looks up each field's view by id inside the given
 * source view, checks its type and stores it on the target activity. unbind reverses this by
 * nulling the same fields. Binding must finish before the activity reads any of these fields, and
 * unbind may run only once per binding.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

public class SafeCenterActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity, held between construction and unbind; null marks the binding as already
     * cleared.
     */
    private SafeCenterActivity target;

    /**
     * Runs on the UI thread. Every lookup is required, so a missing id or a view of another type
     * makes ButterKnife throw, and the description string names the field in that error.
     */
    @UiThread
    public SafeCenterActivity_ViewBinding(SafeCenterActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.llPaySetting = Utils.findRequiredViewAsType(source, R.id.ll_pay_setting, "field 'llPaySetting'", LinearLayout.class);
        target.llPwdManager = Utils.findRequiredViewAsType(source, R.id.ll_pwd_manager, "field 'llPwdManager'", LinearLayout.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_change_company, "field 'tvCompany'", TextView.class);
        target.tvPrivacyManager = Utils.findRequiredViewAsType(source, R.id.tv_privacy_manager, "field 'tvPrivacyManager'", TextView.class);
        target.tvUserPrivacyList = Utils.findRequiredViewAsType(source, R.id.tv_userprivacy_list, "field 'tvUserPrivacyList'", TextView.class);
        target.layoutPrivacyList = Utils.findRequiredViewAsType(source, R.id.ll_privacy_list, "field 'layoutPrivacyList'", LinearLayout.class);
        target.layoutPrivacyThird = Utils.findRequiredViewAsType(source, R.id.ll_privacy_third, "field 'layoutPrivacyThird'", LinearLayout.class);
        target.layoutFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'layoutFeedback'", LinearLayout.class);
        target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedBack'", TextView.class);
        target.tvThirdPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_thirdprivacy_list, "field 'tvThirdPrivacy'", TextView.class);
        target.btnLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout_user, "field 'btnLogout'", TextView.class);
        target.tvLogoutState = Utils.findRequiredViewAsType(source, R.id.tv_logout_state, "field 'tvLogoutState'", TextView.class);
        // rlLogout and layoutContactUs are bound as RelativeLayout and the other row containers as
        // LinearLayout, matching the field types declared in the activity.
        target.rlLogout = Utils.findRequiredViewAsType(source, R.id.rl_logout, "field 'rlLogout'", RelativeLayout.class);
        target.tvKf = Utils.findRequiredViewAsType(source, R.id.tv_kf, "field 'tvKf'", TextView.class);
        target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
        target.tvCommon_ = Utils.findRequiredViewAsType(source, R.id.tv_common_, "field 'tvCommon_'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        target.tvPaySetting = Utils.findRequiredViewAsType(source, R.id.tv_pay_setting, "field 'tvPaySetting'", TextView.class);
        target.layoutPrivacy = Utils.findRequiredViewAsType(source, R.id.ll_privacy_manage, "field 'layoutPrivacy'", LinearLayout.class);
        target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
        target.llKf = Utils.findRequiredViewAsType(source, R.id.ll_kf, "field 'llKf'", LinearLayout.class);
        target.layoutContactUs = Utils.findRequiredViewAsType(source, R.id.rl_contact_us, "field 'layoutContactUs'", RelativeLayout.class);
        target.tvContactUs = Utils.findRequiredViewAsType(source, R.id.tv_contact_us, "field 'tvContactUs'", TextView.class);
        target.layoutLogoutUser = Utils.findRequiredViewAsType(source, R.id.ll_logout_user, "field 'layoutLogoutUser'", LinearLayout.class);
        target.layoutAbout = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'layoutAbout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SafeCenterActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because the first call already
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so the binder no longer
        // holds the activity.
        this.target = null;

        // Each field set in the constructor is nulled here, and after this the activity sees null
        // in every one of them.
        target.titleBar = null;
        target.llPaySetting = null;
        target.llPwdManager = null;
        target.tvCompany = null;
        target.tvPrivacyManager = null;
        target.tvUserPrivacyList = null;
        target.layoutPrivacyList = null;
        target.layoutPrivacyThird = null;
        target.layoutFeedback = null;
        target.tvFeedBack = null;
        target.tvThirdPrivacy = null;
        target.btnLogout = null;
        target.tvLogoutState = null;
        target.rlLogout = null;
        target.tvKf = null;
        target.tvAbout = null;
        target.tvCommon_ = null;
        target.tvTel = null;
        target.tvPaySetting = null;
        target.layoutPrivacy = null;
        target.tvLogout = null;
        target.llKf = null;
        target.layoutContactUs = null;
        target.tvContactUs = null;
        target.layoutLogoutUser = null;
        target.layoutAbout = null;
    }
}
