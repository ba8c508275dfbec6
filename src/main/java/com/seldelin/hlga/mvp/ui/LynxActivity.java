/*
 * Hosts a Lynx page inside a frame layout and lets a LynxPageController drive it through the
 * LynxHostPage callbacks. initView2 creates the controller. initData then passes it the intent,
 * sets the status bar and has it load the view. The pause, resume and destroy lifecycle methods
 * forward to it. initData also calls the application's popStack with this activity, and onDestroy
 * calls removeActivity with it.
 */
package com.seldelin.hlga.mvp.ui;

import app.lynx.LynxHostPage;
import app.lynx.LynxPageController;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;

import statusbar.StatusBarHelper;

/**
 * Lynx页面承载Activity
 */
public class LynxActivity extends BaseActivity implements LynxHostPage {

    @BindView(R.id.fl_lynx_view)
    FrameLayout flLynxView;

    // Lynx渲染控制器
    private LynxPageController presenter;

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lynx;
    }

    @Override
    public void initView2() {
        // initData calls the controller without a null check, so it relies on this running first;
        // the lifecycle methods check for null instead.
        presenter = new LynxPageController(this, null);
    }

    /**
     * 初始化页面数据
     *
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // 处理Intent携带的数据
        presenter.handleIntent(getIntent());
        // 初始化Lynx环境配置
        initLynxEnvironment();
        // 加载Lynx视图
        presenter.loadLynxView();

        // 调整App堆栈
        ((App) getApplication()).popStack(LynxActivity.this);
    }

    /**
     * 初始化Lynx运行环境
     */
    private void initLynxEnvironment() {
        // 设置状态栏
        StatusBarHelper.setStatusBar(this);
    }

    /**
     * 销毁时清理资源
     * - 释放Lynx资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放Lynx资源
        if (presenter != null) {
            // Controller cleanup follows super.onDestroy, and the app's removeActivity call comes
            // last.
            presenter.onDestroy();
        }

        // 从堆栈中移除Activity
        ((App) getApplication()).removeActivity(LynxActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 释放Lynx资源
        if (presenter != null) {
            // Subscriptions are dropped on each pause and event handlers are registered again in
            // onResume, so the two calls stay paired.
            presenter.disposeSubscriptions();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 恢复Lynx事件处理
        if (presenter != null) {
            presenter.registerEventHandlers();
        }
    }

    @Override
    public FrameLayout getLynxContainer() {
        return flLynxView;
    }

    @Override
    public Fragment getFragment() {
        // No fragment hosts this page, so the controller gets null here.
        return null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void navigateTo(Class<?> clazz, Intent intent) {
        // The class argument is ignored; only the intent decides the target.
        startActivity(intent);
    }

}
