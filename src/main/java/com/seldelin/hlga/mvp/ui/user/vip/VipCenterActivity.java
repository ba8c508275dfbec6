/*
 * Shows one of two screens inside fl_content: a member centre for users whom UserStore reports as
 * VIP, or an onboarding page for everyone else. An OpenVIp event on RxBus removes the onboarding
 * page. A payment result for request 10011 shows a success dialog and refetches the user; when
 * that user arrives, the onboarding page is removed and the screen choice is made again.
 */
package com.seldelin.hlga.mvp.ui.user.vip;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import app.net.ApiClient;
import app.mvp.interactor.UserRepository;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.event.OpenVIp;
import com.seldelin.hlga.mvp.presenter.UserInfoPresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.fragment.dialog.VipSuccessAlertFragment;
import com.seldelin.hlga.mvp.ui.user.vip.fg.BelcomeVipFragment;
import com.seldelin.hlga.mvp.ui.user.vip.fg.VipCenterFragment;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.widget.TitleBarView;

import contract.UserInfoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import statusbar.StatusBarHelper;

public class VipCenterActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;


    /**
     * The activity has no presenter of its own; the user-info presenter it needs is created
     * locally in onActivityResult.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_center;
    }

    @Override
    public void initView2() {

    }

    /**
     * Only one of these two fields is assigned by a given init() call; the other keeps its
     * previous value, which is null on first entry.
     */
    private BelcomeVipFragment belcomeVipFragment;
    private VipCenterFragment vipCenterFragment;

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarHelper.setupStatusBar(this);
        // fitStatusBar is posted so that it runs after the current initialisation work on the UI
        // thread has finished, rather than inside initData.
        titleBarView.post(new Runnable() {
            @Override
            public void run() {
                titleBarView.fitStatusBar();
            }
        });
        init();
        VipCenterActivity _this = this;
        // The subscription is stored in the inherited disposables collection, and events are
        // handled on the main thread because handleOpenVip performs fragment transactions.
        Disposable subscribe = RxBus.getInstance().toObservable(OpenVIp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(openVIp -> _this.handleOpenVip(openVIp));
        disposables.add(subscribe);
    }

    /**
     * 收到开通会员事件后移除非会员引导页
     */
    private void handleOpenVip(OpenVIp openVIp) throws Exception {
        // The null and isAdded checks make the removal a no-op for VIP users, whose onboarding
        // fragment was never created, and for a fragment that has already been removed.
        if (belcomeVipFragment != null && belcomeVipFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(belcomeVipFragment).commit();
        }
    }

    /**
     * Chooses the fragment from UserStore.isVip() at the moment of the call. When this runs again
     * after a successful payment, it adds a new fragment to fl_content without removing a
     * member-centre fragment added earlier.
     */
    private void init() {
        if (UserStore.isVip()) {
            vipCenterFragment = new VipCenterFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, vipCenterFragment).commit();
            titleBarView.setTitleText("会员中心");
        } else {
            belcomeVipFragment = new BelcomeVipFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, belcomeVipFragment).commit();
            titleBarView.setTitleText("成为会员");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every other request code is passed to super and otherwise ignored here.
        if (requestCode == 10011) {

            // Stays at -1 when there is no result Intent or the extra is missing, and -1 matches
            // neither branch below, so the user sees nothing.
            int payResult = -1;
            if (data != null) {
                payResult = data.getIntExtra("payResult", -1);
            }
            // A value of 1 means the payment succeeded and 0 means it failed; any other value is
            // silently ignored.
            if (payResult == 1) {
                new VipSuccessAlertFragment().showDialog(getSupportFragmentManager(), VipSuccessAlertFragment.class.getSimpleName());
                // A separate presenter is built on the spot from a UserRepository wrapping the
                // shared API service, because createPresenter supplies none.
                UserInfoPresenter userInfoPresenter = new UserInfoPresenter(new UserRepository(ApiClient.getInstance().getApiService()));
                userInfoPresenter.netUserInfo();
                // Only showUserInfo does anything in this view; the loading and toast callbacks
                // are deliberately left empty.
                userInfoPresenter.attachView(new UserInfoView() {
                    @Override
                    public void hideLoading() {

                    }

                    @Override
                    public void showLoading(String msg) {

                    }

                    @Override
                    public void showToast(String msg) {

                    }

                    @Override
                    public void showUserInfo(User user) {
                        // Applies the same guarded removal as handleOpenVip, so the onboarding
                        // page is removed whether the RxBus event or this response arrives first.
                        if (belcomeVipFragment != null && belcomeVipFragment.isAdded()) {
                            getSupportFragmentManager().beginTransaction().remove(belcomeVipFragment).commit();
                        }
                        // The fragment is chosen again from the VIP flag, so the user sees the
                        // member centre only if UserStore now reports VIP.
                        init();
                    }

                    @Override
                    public void hideLoading11() {

                    }
                });
            } else if (payResult == 0) {
                // Shown only for an explicit result of 0; a missing result produces no message.
                showToast("支付失败");
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
