/*
 * Connects UserActivity's nine views to its fields. The constructor finds each id in the source
 * view, checks its type and assigns the matching field; unbind nulls every field. A missing or
 * wrongly typed view makes the lookup fail at bind time, with an error message that names the
 * field.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.ShapeImageView;
import com.seldelin.hlga.widget.TitleBarView;

public class UserActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. Once unbind sets it to null, the bindings count as cleared.
     */
    private UserActivity target;

    @UiThread
    public UserActivity_ViewBinding(UserActivity target, View source){
        this.target = target;

        target.titleBar= Utils.findRequiredViewAsType(source, R.id.title_bar,"field 'titleBar'", TitleBarView.class);
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img,"field 'ivHeadImg'", ShapeImageView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone,"field 'tvPhone'", TextView.class);
        target.tvBalance =Utils.findRequiredViewAsType(source,R.id.tv_balance,"field 'tvBalance'", TextView.class);
        target.rlWallet = Utils.findRequiredViewAsType(source,R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
        target.tvSetting = Utils.findRequiredViewAsType(source,R.id.tv_setting, "field 'tvSetting'", TextView.class);
        target.tvAbout = Utils.findRequiredViewAsType(source,R.id.tv_about, "field 'tvAbout'", TextView.class);
        target.ivIdentity = Utils.findRequiredViewAsType(source,R.id.iv_identity, "field 'ivIdentity'", ImageView.class);
        target.llUserInfo = Utils.findRequiredViewAsType(source,R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserActivity target = this.target;
        // A second unbind throws here, because target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to these views.
        target.titleBar = null;
        target.ivHeadImg = null;
        target.tvPhone = null;
        target.tvBalance = null;
        target.rlWallet = null;
        target.tvSetting = null;
        target.tvAbout = null;
        target.ivIdentity = null;
        target.llUserInfo = null;
    }
}
