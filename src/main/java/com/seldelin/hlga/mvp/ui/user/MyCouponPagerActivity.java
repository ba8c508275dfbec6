/*
 * Shows three coupon pages in a ViewPager linked to a TabLayout, each page a MyCouponFragment
 * built from its index. After the pager is set up, initData asks the injected CouponPresenter for
 * the coupon list. The answer arrives in onCouponList, which only rewrites the first tab's text
 * with the unused count. The tabLayout field is shared between those two steps, so the request
 * must follow setupWithViewPager.
 */
package com.seldelin.hlga.mvp.ui.user;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.CouponList;
import com.seldelin.hlga.mvp.presenter.CouponPresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.fragment.MyCouponFragment;
import com.seldelin.hlga.widget.TitleBarView;

import javax.inject.Inject;

import contract.CouponView;

/**
 * My coupons in three tabs: unused, used, expired. The unused tab's title carries the count.
 */
public class MyCouponPagerActivity extends BaseActivity implements CouponView {

    /**
     * Array order gives the page index: position 0 is the tab whose text onCouponList changes, and
     * the array length sets both the page count and the offscreen limit.
     */
    private static final String[] TITLES = {"未使用", "已使用", "已过期"};

    @Inject
    CouponPresenter couponPresenter;

    private TabLayout tabLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_equity_pager;
    }

    @Override
    public BasePresenter2 createPresenter() {
        // Returns the field as injected; until injectMyCouponPager has run it is still null.
        return couponPresenter;
    }

    @Override
    public void initView2() {
        activityComponent.injectMyCouponPager(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TitleBarView) findViewById(R.id.title_bar)).setTitleText("我的优惠券");
        findViewById(R.id.tv_select).setVisibility(View.GONE);
        tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewPager = findViewById(R.id.view_page);
        // With this behaviour only the visible fragment reaches RESUMED; the other pages stop at
        // STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return MyCouponFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // A limit of 3 exceeds the two other pages, so all three fragments stay alive while
        // paging.
        viewPager.setOffscreenPageLimit(TITLES.length);
        tabLayout.setupWithViewPager(viewPager);
        couponPresenter.getMyCouponList(1, 1, 0);
    }

    @Override
    public void onCouponList(CouponList value) {
        if (value == null || value.getStateNum() == null) return;
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null) {
            // Example: an unused count of 4 gives the first title followed by (4).
            tab.setText(TITLES[0] + "(" + value.getStateNum().getUnused() + ")");
        }
    }
}
