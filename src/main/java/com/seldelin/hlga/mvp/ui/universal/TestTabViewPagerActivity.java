/*
 * Sets up a tab strip over a pager of three list pages and hides the layout's select label. The
 * static pagerAdapter factory builds the adapter from any fragment manager, so another screen can
 * reuse the same pages.
 */
package com.seldelin.hlga.mvp.ui.universal;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.universal.fragment.TestChildListFragment;
import com.seldelin.hlga.widget.TitleBarView;

/**
 * Tabs over a pager of list pages.
 */
public class TestTabViewPagerActivity extends BaseActivity {

    /**
     * The tab count and the tab titles both come from this array, so its length is the page count.
     */
    static final String[] TABS = {"推荐", "附近", "最新"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_equity_pager;
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void initView2() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TitleBarView) findViewById(R.id.title_bar)).setTitleText("标签页");
        findViewById(R.id.tv_select).setVisibility(View.GONE);
        ViewPager viewPager = findViewById(R.id.view_page);
        viewPager.setAdapter(pagerAdapter(getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    static FragmentPagerAdapter pagerAdapter(FragmentManager fm) {
        // With this behavior, only the visible page is resumed and the other pages stop at
        // started.
        return new FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns a new fragment on each call. The pager adapter asks for one only when
                // the manager has none for that position yet.
                return new TestChildListFragment();
            }

            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TABS[position];
            }
        };
    }
}
