/*
 * Shows a bottom navigation bar that switches between three fragments in one container. It keeps
 * them alive by hiding them rather than replacing them, and exits only on a second back press
 * within two seconds. initData first recovers any fragments the fragment manager saved, keyed by
 * their simple class names, and then initView shows the home fragment. The selection listener
 * creates each fragment on first use and reuses it afterwards. onSaveInstanceState stores the
 * fragments that exist under the same keys, so a recreated activity picks up the restored
 * fragments instead of adding new ones.
 */
package com.seldelin.hlga.mvp.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.fragment.FragmentFactory;
import com.seldelin.hlga.mvp.ui.fragment.test.TestFunctionFragment;
import com.seldelin.hlga.mvp.ui.fragment.test.TestMyFragment;
import com.seldelin.hlga.mvp.ui.fragment.test.TestWidgetFragment;
import com.seldelin.hlga.util.ToastUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class MainActivity extends BaseActivity {

    /**
     * Looked up in initView with findViewById, not bound by annotation.
     */
    BottomNavigationView bottomNavigation;

    private Bundle savedState;

    private TestMyFragment myFragment;
    private TestFunctionFragment functionFragment;
    private TestWidgetFragment homeFragment;

    /**
     * Set by the first back press and never cleared here, so from then on every press is judged
     * only against lastBackPressTime.
     */
    private boolean exitPending;// 准备退出状态
    private long lastBackPressTime;
    private int selectedItemId;

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bottom_navigation;
    }

    @Override
    public void initView2() {

    }

    @Override
    public void initData(Bundle savedState) {
        // On a fresh start the fragment fields stay null and are created lazily; getFragment
        // returns null for any key that was never saved.
        if (savedState != null) {
            this.savedState = savedState;

            homeFragment = (TestWidgetFragment) getSupportFragmentManager().getFragment(savedState, TestWidgetFragment.class.getSimpleName());
            myFragment = (TestMyFragment) getSupportFragmentManager().getFragment(savedState, TestMyFragment.class.getSimpleName());
            functionFragment = (TestFunctionFragment) getSupportFragmentManager().getFragment(savedState, TestFunctionFragment.class.getSimpleName());
        }
        // 初始化 fragment
        initView();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * 处理返回键事件逻辑
     */
    private void handleBackPress() {
        // 如果正在等待退出状态
        if (exitPending) {
            // 检查是否在允许的时间间隔内再次点击退出
            if (System.currentTimeMillis() - lastBackPressTime < 2000L) {
                // 在允许的时间间隔内再次点击退出，直接完成当前 Activity
                FragmentFactory.clearFragments();
                // Example: a first press at 0 ms and a second at 1500 ms give 1500 < 2000, so the
                // fragment cache is cleared and the activity finishes; a second press at 3000 ms
                // instead restarts the window from 3000.
                finish();
            } else {
                // 未在允许的时间间隔内再次点击退出，重新开始退出过程
                lastBackPressTime = System.currentTimeMillis();
                ToastUtils.show(getString(R.string.twice_click_exit));
            }
        } else {
            // 如果不在等待退出状态，设置等待退出状态并记录时间
            exitPending = true;
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.show(getString(R.string.twice_click_exit));
        }
    }

    private void initView() {

        bottomNavigation = findViewById(R.id.bottom_navigation);
        // The listener field is initialised when the activity object is constructed, so it is
        // already set when registered here.
        bottomNavigation.setOnNavigationItemSelectedListener(itemSelectedListener);
        // 取消图标着色
        bottomNavigation.setItemIconTintList(null);
        // 设置默认选中项
        bottomNavigation.getMenu().findItem(R.id.home_rg_home).setChecked(true);
        // 显示 默认 fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (homeFragment == null) {
            homeFragment = TestWidgetFragment.newInstance();
            // The tag is the simple class name, the same key onSaveInstanceState uses.
            transaction.add(R.id.home_frame_layout, homeFragment, TestWidgetFragment.class.getSimpleName());
        } else {
            // A restored home fragment is shown after every restored fragment has been hidden in
            // this same transaction, so only home ends up visible.
            hideAllFragments(transaction);
            transaction.show(homeFragment);
        }
        transaction.commit();
    }

    /**
     * Each selection hides every fragment created so far, then shows or lazily adds the chosen one
     * in the same transaction, so exactly one stays visible. Home, function and my are made by
     * the test fragments' own newInstance.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener itemSelectedListener = item -> {

        // 切换到对应的 Fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Hiding and showing or adding go into this one transaction, so a single commit applies
        // them together.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 隐藏所有 Fragment
        hideAllFragments(transaction);

        switch (item.getItemId()) {
            case R.id.home_rg_home:
                if (homeFragment == null) {
                    homeFragment = TestWidgetFragment.newInstance();
                    transaction.add(R.id.home_frame_layout, homeFragment, TestWidgetFragment.class.getSimpleName());
                } else {
                    transaction.show(homeFragment);
                }
                transaction.commit();
                selectedItemId = item.getItemId();
                SensorsDataAutoTrackHelper.trackMenuItem(item);
                return true;
            case R.id.home_rg_function:
                if (functionFragment == null) {
                    functionFragment = TestFunctionFragment.newInstance();
                    transaction.add(R.id.home_frame_layout, functionFragment, TestFunctionFragment.class.getSimpleName());
                } else {
                    transaction.show(functionFragment);
                }
                transaction.commit();
                selectedItemId = item.getItemId();
                SensorsDataAutoTrackHelper.trackMenuItem(item);
                return true;

            case R.id.home_rg_my:
                if (myFragment == null) {
                    myFragment = TestMyFragment.newInstance();
                    transaction.add(R.id.home_frame_layout, myFragment, TestMyFragment.class.getSimpleName());
                } else {
                    transaction.show(myFragment);
                }
                transaction.commit();
                selectedItemId = item.getItemId();
                SensorsDataAutoTrackHelper.trackMenuItem(item);
                return true;
            // An unknown id returns false, so the bar does not mark that item as selected; the
            // click is still tracked.
            default:
                SensorsDataAutoTrackHelper.trackMenuItem(item);
                return false;
        }


    };

    /**
     * 隐藏所有 Fragment
     *
     * @param transaction FragmentTransaction
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        // Only fragments already created are hidden; a null field means that fragment was never
        // added.
        if (functionFragment != null) {
            transaction.hide(functionFragment);
        }
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 保存 需要修改状态的fragment
        if (homeFragment != null) {
            // putFragment needs a fragment that is currently in this manager, and the null checks
            // skip the fragments that were never created.
            getSupportFragmentManager().putFragment(outState, TestWidgetFragment.class.getSimpleName(), homeFragment);
        }
        if (functionFragment != null) {
            getSupportFragmentManager().putFragment(outState, TestFunctionFragment.class.getSimpleName(), functionFragment);
        }
        if (myFragment != null) {
            getSupportFragmentManager().putFragment(outState, TestMyFragment.class.getSimpleName(), myFragment);
        }
        super.onSaveInstanceState(outState);
    }
}
