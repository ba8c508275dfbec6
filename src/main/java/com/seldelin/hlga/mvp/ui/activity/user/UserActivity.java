/*
 * Shows the signed-in user's profile summary (avatar, nickname and balance) read from UserManager.
 * It opens the wallet, user info, safety center and about screens from four click targets. The
 * injected CreateCodePresenter reloads user info on every onResume. Its onUserLoaded callback
 * re-renders by reading UserManager again.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.view.CreateCodeView;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.impl.CreateCodePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.ui.activity.AbutUsActivity;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.activity.charge.WalletAcitivity;
import com.seldelin.hlga.mvp.ui.activity.setting.SafeCenterActivity;
import com.seldelin.hlga.util.ActivityUtil;
import com.seldelin.hlga.util.UserManager;
import com.seldelin.hlga.widget.ShapeImageView;
import com.seldelin.hlga.widget.TitleBarView;

import javax.inject.Inject;

/**
 * des：我的界面
 */
public class UserActivity extends BaseActivity implements CreateCodeView {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.iv_head_img)
    ShapeImageView ivHeadImg;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.iv_identity)
    ImageView ivIdentity;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;

    /**
     * Filled by Navigator.inject in initInject. createPresenter returns this field, so it is null
     * until injection has run.
     */
    @Inject
    CreateCodePresenter presenter;

    @Override
    @Nullable
    public BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    public void initInject() {
        Navigator.inject(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Renders the cached user once at startup; the presenter load in onResume brings newer
        // data.
        updateUserInfo();

        rlWallet.setOnClickListener(this::onWalletClick);
        llUserInfo.setOnClickListener(this::onUserInfoClick);
        tvSetting.setOnClickListener(this::onSafeCenterClick);
        tvAbout.setOnClickListener(this::onAboutClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only when the screen is created.
        presenter.loadUserInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user;
    }

    private void onWalletClick(View v) {
        ActivityUtil.startActivity(this, WalletAcitivity.class);
    }

    private void onUserInfoClick(View v) {
        ActivityUtil.startActivity(this, UserInfoActivity.class);
    }

    private void onSafeCenterClick(View v) {
        ActivityUtil.startActivity(this, SafeCenterActivity.class);
    }

    private void onAboutClick(View v) {
        ActivityUtil.startActivity(this, AbutUsActivity.class);
    }

    @Override
    public void onDataEmpty() {

    }

    /**
     * Does nothing when UserManager has no user. The avatar loads only for a non-empty URL, using
     * the same default head picture as placeholder and error image; an empty URL leaves the
     * current image in place. The balance shows the amount followed by the 元 suffix.
     */
    private void updateUserInfo() {
        User user = UserManager.getUser();
        if (user != null) {
            if (!TextUtils.isEmpty(user.getHead_portrait())) {
                Glide.with(this)
                        .load(user.getHead_portrait())
                        .placeholder(R.mipmap.icon_head_pic)
                        .error(R.mipmap.icon_head_pic)
                        .into(ivHeadImg);
            }
            tvPhone.setText(user.getNickName());
            tvBalance.setText(user.getAmount() + "元");
        }
    }

    @Override
    public void onUserLoaded(User user) {
        updateUserInfo();
    }
}
