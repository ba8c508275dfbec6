/*
 * Finishes one-key login once user info arrives, reaching the host activity through
 * OneKeyLoginCallback and its helper. On success it saves the user. If the user has exactly one
 * application, it returns a result to the caller; otherwise it opens TabActivity. A LoginIn event
 * is posted either way. On an empty state it shows a toast and closes.
 */
package com.seldelin.hlga.mvp.ui.user;

import android.content.Intent;

import com.seldelin.hlga.App;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.event.LoginIn;
import com.seldelin.hlga.mvp.ui.TabActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UserStore;

import io.dcloud.feature.sdk.Interface.IUniMP;

import contract.UserInfoView;

class UserInfoCallback implements UserInfoView {

    final OneKeyLoginCallback callback;
    UserInfoCallback(OneKeyLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onUserLoaded(User user) {
        // 保存缓存
        UserStore.saveUser(user);
        // Any count other than 1, including 0, takes the else branch. For example, a count of 3
        // closes any open mini program and opens TabActivity.
        if (user.getApplicationCount() == 1) {
            // 只有一个应用
            Intent intent = new Intent();
            intent.putExtra("respond", "success");
            // Result code 200041 with respond=success goes back to whatever started the host
            // activity.
            callback.helper.activity.setResult(200041, intent);
            // 关掉页面
            callback.helper.closeAuthPage();
            callback.helper.activity.finish();
        } else {
            IUniMP uniMP = App.uniMP;
            if (uniMP != null) {
                uniMP.closeUniMP();
            }
            // 登录后，跳转页面
            callback.helper.closeAuthPage();
            callback.helper.activity.finish();
            // Started from the activity that was just finished. Calling finish only ends that
            // activity after this method returns.
            ActivityNavigator.start(callback.helper.activity, TabActivity.class);

        }

        // Posted after either branch, so subscribers learn of the login whichever way the screen
        // closed.
        RxBus.getInstance().post(new LoginIn());
    }

    @Override
    public void showToast(String toast) {

    }

    @Override
    public void onEmptyState() {
        // Shows a toast, then closes both the auth page and the host activity, so the user is not
        // left on the login screen.
        ToastUtils.show("获取用户信息失败");
        callback.helper.closeAuthPage();
        callback.helper.activity.finish();
    }

    @Override
    public void showLoading(String msg) {

    }


    @Override
    public void hideLoading() {

    }
}
