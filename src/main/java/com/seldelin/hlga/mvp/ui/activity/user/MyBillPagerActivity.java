/*
 * Shows the user's bills in two tabs. Each tab holds a BillFragment, and a FragmentPagerAdapter
 * keeps the pages and their titles in two parallel lists. initView ties the TabLayout to the
 * ViewPager, installs the pages and keeps all of them alive offscreen. There is no presenter and
 * nothing to inject. The views arrive through the ButterKnife binding before initView uses them.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.fragment.BillFragment;
import com.seldelin.hlga.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class MyBillPagerActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private void setupPages(ViewPager viewPager) {
        BillPagerAdapter adapter =
                new BillPagerAdapter(getSupportFragmentManager());
        // The order of the addPage calls sets the tab order. Index 0 is spending (type 2) and
        // index 1 is top-up (type 1).
        adapter.addPage(BillFragment.newInstance(2), "消费");
        adapter.addPage(BillFragment.newInstance(1), "充值");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tabs.setupWithViewPager(viewpager);
        tabs.setTabMode(TabLayout.MODE_FIXED);
        if (viewpager != null) {
            setupPages(viewpager);
            // Whenever the pager exists, scrollable mode replaces the fixed mode set above. The
            // offscreen limit that follows equals the page count, here 2, so neither bill page is
            // destroyed while the other is shown.
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            //noinspection ConstantConditions
            viewpager.setOffscreenPageLimit(viewpager.getAdapter().getCount());
        }
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bill;
    }

    @Override
    public void inject() {

    }

    /**
     * fragments and titles grow together in addPage, so the same position indexes both. getCount
     * uses the fragment list, so every title must be added together with its page.
     */
    static class BillPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();


        public BillPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addPage(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
