/*
 * Hosts the app's bottom-tab shell. Four tab buttons switch among home, "my", travel and news
 * fragments inside the R.id.fl container. Each fragment is added the first time its tab is chosen,
 * and afterwards it is only hidden and shown. The travel and news tabs appear only for a logged-in
 * user whose User flags enable them, and login and logout events from RxBus re-check this on the
 * main thread. Fragments are tagged with their class simple names so that init can find them again
 * after a restore. A back press first rewinds the travel web view's history; otherwise two presses
 * within two seconds are needed to finish.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.event.LoginIn;
import com.seldelin.hlga.mvp.bean.event.LogouOut;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.fragment.FragmentFactory;
import com.seldelin.hlga.mvp.ui.fragment.HomeFragment;
import com.seldelin.hlga.mvp.ui.fragment.MyFragment;
import com.seldelin.hlga.mvp.ui.fragment.NewsFragment;
import com.seldelin.hlga.mvp.ui.fragment.TravelFragment;
import com.seldelin.hlga.util.Analytics;
import com.seldelin.hlga.util.LoginStateUtil;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.ToastUtil;
import com.seldelin.hlga.util.UserManager;

import rx.Subscription;

/**
 * Acts as the click listener for all four tab layouts, and onClick tells them apart by view id.
 */
public class TabActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in init from getSupportFragmentManager and used for every tab transaction.
     */
    private FragmentManager fragmentManager;

    /**
     * Each tab fragment stays null until its tab is first chosen or a restore finds it by tag. A
     * non-null field means the fragment is already added, so later switches only show it.
     */
    private HomeFragment homeFragment;
    private MyFragment myFragment;
    private NewsFragment newsFragment;
    private TravelFragment travelFragment;

    @BindView(R.id.iv_my)
    ImageView ivMy;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.ll_my)
    LinearLayout layoutMy;
    @BindView(R.id.ll_main)
    LinearLayout layoutMain;
    @BindView(R.id.ll_travel)
    LinearLayout layoutTravel;
    @BindView(R.id.ll_news)
    LinearLayout layoutNews;
    @BindView(R.id.v_line)
    View viewLine;

    @BindView(R.id.iv_main)
    ImageView ivMain;
    @BindView(R.id.tv_main)
    TextView tvMain;

    @BindView(R.id.iv_travel)
    ImageView ivTravel;
    @BindView(R.id.tv_travel)
    TextView tvTravel;

    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.tv_news)
    TextView tvNews;

    /**
     * Together with isBackPressedOnce, this holds the time of the last back press that did not
     * exit, and handleBackExit measures from it.
     */
    private long lastBackPressTime;
    private boolean isBackPressedOnce;

    /**
     * Id of the last tab clicked. It starts at 0 and changes only in onClick, so a repeated tap on
     * the current tab can trigger that tab's refresh.
     */
    private int currentTabId;

    /**
     * Queues a hide for every fragment created so far, so that onClick can then show exactly one.
     * The null checks cover tabs that were never opened.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
        if (newsFragment != null) {
            transaction.hide(newsFragment);
        }
        if (travelFragment != null) {
            transaction.hide(travelFragment);
        }
    }

    /**
     * RxBus handler that ignores the event payload and only recomputes tab visibility; onLogin
     * below does the same for the logged-in case.
     */
    private void onLogout(LogouOut out) {
        updateTabVisibility(false);
    }

    private void onLogin(LoginIn in) {
        updateTabVisibility(true);
    }

    /**
     * Each select*Tab method gives one tab its pressed icon and the tab text color, and resets the
     * other three to their normal icon and gray. This way exactly one tab looks selected.
     */
    private void selectHomeTab() {
        ivMain.setImageResource(R.mipmap.ic_home_press);
        tvMain.setTextColor(getResources().getColor(R.color.home_tab_txt_color));

        ivMy.setImageResource(R.mipmap.ic_my_normal);
        tvMy.setTextColor(getResources().getColor(R.color.colorGray2));

        ivNews.setImageResource(R.mipmap.ic_news_normal);
        tvNews.setTextColor(getResources().getColor(R.color.colorGray2));

        ivTravel.setImageResource(R.mipmap.ic_shanglv_normal);
        tvTravel.setTextColor(getResources().getColor(R.color.colorGray2));
    }

    private void selectMyTab() {
        ivMain.setImageResource(R.mipmap.ic_home_normal);
        tvMain.setTextColor(getResources().getColor(R.color.colorGray2));

        ivMy.setImageResource(R.mipmap.ic_my_press);
        tvMy.setTextColor(getResources().getColor(R.color.home_tab_txt_color));

        ivNews.setImageResource(R.mipmap.ic_news_normal);
        tvNews.setTextColor(getResources().getColor(R.color.colorGray2));

        ivTravel.setImageResource(R.mipmap.ic_shanglv_normal);
        tvTravel.setTextColor(getResources().getColor(R.color.colorGray2));
    }

    private void selectNewsTab() {
        ivMain.setImageResource(R.mipmap.ic_home_normal);
        tvMain.setTextColor(getResources().getColor(R.color.colorGray2));

        ivMy.setImageResource(R.mipmap.ic_my_normal);
        tvMy.setTextColor(getResources().getColor(R.color.colorGray2));

        ivTravel.setImageResource(R.mipmap.ic_shanglv_normal);
        tvTravel.setTextColor(getResources().getColor(R.color.colorGray2));

        ivNews.setImageResource(R.mipmap.ic_news_press);
        tvNews.setTextColor(getResources().getColor(R.color.home_tab_txt_color));
    }

    private void selectTravelTab() {
        ivMain.setImageResource(R.mipmap.ic_home_normal);
        tvMain.setTextColor(getResources().getColor(R.color.colorGray2));

        ivMy.setImageResource(R.mipmap.ic_my_normal);
        tvMy.setTextColor(getResources().getColor(R.color.colorGray2));

        ivTravel.setImageResource(R.mipmap.ic_shanglv_press);
        tvTravel.setTextColor(getResources().getColor(R.color.home_tab_txt_color));

        ivNews.setImageResource(R.mipmap.ic_news_normal);
        tvNews.setTextColor(getResources().getColor(R.color.colorGray2));
    }

    /**
     * The divider line shows only when the user is logged in with neither travel nor news enabled.
     * Trace for travel on, news off: the line is set VISIBLE, the travel branch sets it GONE, and
     * the news branch leaves it GONE. When logged out, all three views are hidden.
     */
    private void updateTabVisibility(boolean isLogin) {
        if (isLogin) {
            User user = UserManager.getUser();
            viewLine.setVisibility(View.VISIBLE);
            if (user.isTravelFunction()) {
                layoutTravel.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.GONE);
            } else {
                layoutTravel.setVisibility(View.GONE);
            }
            if (user.isNewsFunction()) {
                layoutNews.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.GONE);
            } else {
                layoutNews.setVisibility(View.GONE);
            }
        } else {
            layoutTravel.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            layoutNews.setVisibility(View.GONE);
        }
    }

    /**
     * Exiting needs two presses less than 2000 ms apart. A press at 0 ms shows the toast, and a
     * press at 1500 ms clears FragmentFactory and finishes. A press at 2500 ms instead restarts
     * the window from 2500 ms and shows the toast again.
     */
    private void handleBackExit() {
        if (isBackPressedOnce) {
            if ((System.currentTimeMillis() - lastBackPressTime) < 2000) {
                FragmentFactory.clear();
                finish();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtil.show(getString(R.string.twice_click_exit));
            }
        } else {
            isBackPressedOnce = true;
            lastBackPressTime = System.currentTimeMillis();
            ToastUtil.show(getString(R.string.twice_click_exit));
        }
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        // After a restore, the fragment manager already holds the fragments. They are looked up by
        // the same class-name tags used when adding them, instead of being created again beside
        // the old ones.
        if (savedInstanceState != null) {
            homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(HomeFragment.class.getSimpleName());
            myFragment = (MyFragment) fragmentManager.findFragmentByTag(MyFragment.class.getSimpleName());
            newsFragment = (NewsFragment) fragmentManager.findFragmentByTag(NewsFragment.class.getSimpleName());
            travelFragment = (TravelFragment) fragmentManager.findFragmentByTag(TravelFragment.class.getSimpleName());
        }

        setupStatusBar();
        // Home is the only tab added at startup, and only when no restored instance exists.
        if (homeFragment == null) {
            homeFragment = (HomeFragment) FragmentFactory.getFragment(0);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fl, homeFragment, HomeFragment.class.getSimpleName());

            transaction.commit();
        }

        layoutMain.setOnClickListener(this);
        layoutMy.setOnClickListener(this);
        layoutTravel.setOnClickListener(this);
        layoutNews.setOnClickListener(this);

        // Sets the initial tab visibility from the current login state; later changes arrive
        // through the RxBus subscriptions below.
        if (LoginStateUtil.isLogin()) {
            updateTabVisibility(true);
        } else {
            updateTabVisibility(false);
        }

        Analytics.onEvent(this, "APP-首页");

        // Delivery is moved to the main thread because the handlers change view visibility.
        Subscription _logout = RxBus.getInstance().toObservable(LogouOut.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onLogout);
        Subscription _login = RxBus.getInstance().toObservable(LoginIn.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onLogin);

        // Kept in the inherited subscriptions set so that onDestroy can unsubscribe both
        // listeners.
        subscriptions.add(_logout);
        subscriptions.add(_login);
    }

    @Override
    public void onBackPressed() {
        // While the travel tab is visible, back first walks its web view history; only when none
        // is left does the exit check run.
        if (travelFragment != null && travelFragment.isVisible()) {
            if (travelFragment.webView.canGoBack()) {
                travelFragment.webView.goBack();
            } else {
                handleBackExit();
            }
        } else {
            handleBackExit();
        }
    }

    @Override
    public void onClick(View v) {
        // Uses one transaction per click. All fragments are hidden first, then the chosen one is
        // added or shown, and the single commit at the end applies both steps together.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);
        switch (v.getId()) {
            case R.id.ll_main:
                selectHomeTab();
                if (homeFragment == null) {
                    // FragmentFactory index 0 gives the home fragment; the my, travel and news
                    // tabs use 1, 2 and 3.
                    homeFragment = (HomeFragment) FragmentFactory.getFragment(0);
                    transaction.add(R.id.fl, homeFragment, HomeFragment.class.getSimpleName());
                } else {
                    transaction.show(homeFragment);
                    // Only a tap on home while it is already the current tab triggers the refresh;
                    // switching into home from another tab just shows it.
                    if (currentTabId == R.id.ll_main) {
                        //刷新首页
                        homeFragment.onRecyclerRefresh(null);
                    }
                }
                Analytics.onEvent(this, "Tab-首页");
                currentTabId = R.id.ll_main;
                break;
            case R.id.ll_my:
                selectMyTab();
                if (myFragment == null) {
                    myFragment = (MyFragment) FragmentFactory.getFragment(1);
                    transaction.add(R.id.fl, myFragment, MyFragment.class.getSimpleName());
                } else {
                    transaction.show(myFragment);
                }
                Analytics.onEvent(this, "Tab-我的");
                currentTabId = R.id.ll_my;
                break;
            case R.id.ll_travel:
                selectTravelTab();
                if (travelFragment == null) {
                    travelFragment = (TravelFragment) FragmentFactory.getFragment(2);
                    transaction.add(R.id.fl, travelFragment, TravelFragment.class.getSimpleName());
                } else {
                    transaction.show(travelFragment);
                }
                Analytics.onEvent(this, "Tab-商旅");
                currentTabId = R.id.ll_travel;
                break;
            case R.id.ll_news:
                selectNewsTab();
                if (newsFragment == null) {
                    newsFragment = (NewsFragment) FragmentFactory.getFragment(3);
                    transaction.add(R.id.fl, newsFragment, NewsFragment.class.getSimpleName());
                } else {
                    transaction.show(newsFragment);
                }
                // Checked before currentTabId is updated, so it is true only when news was already
                // the current tab. In that case the earlier tap created newsFragment, so the field
                // is set.
                if (currentTabId == R.id.ll_news) {
                    //刷新企业圈
                    newsFragment.initViews(null);
                }
                Analytics.onEvent(this, "Tab-企业圈");
                currentTabId = R.id.ll_news;
                break;
        }
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes the RxBus listeners before the base teardown runs.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    @Nullable
    public BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_navigation;
    }

    @Override
    public void initInject() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra defaults to 0 when absent. A value of 1 replays a home tab click, which runs
        // onClick's hide/show, highlight and analytics path.
        int flag = intent.getIntExtra("backHome", 0);
        Log.e("flagggggg", flag + "");
        if (flag == 1) {
            layoutMain.performClick();
        }
    }
}
