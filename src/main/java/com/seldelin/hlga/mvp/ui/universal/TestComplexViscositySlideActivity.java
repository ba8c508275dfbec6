/*
 * Fills the nested scrolling layout with a five-row header list and, below it, a tab strip bound
 * to a pager of list pages. No presenter is used. The pager adapter comes from the tab screen's
 * factory, so both screens show the same pages.
 */
package com.seldelin.hlga.mvp.ui.universal;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.message.TextRowAdapter;

/**
 * A header list above sticky tabs and their pager, as the home page nests them.
 */
public class TestComplexViscositySlideActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_complex_viscosity_slide;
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
        RecyclerView header = findViewById(R.id.home_recycler);
        header.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the item as its title with an empty detail, and no click callback is
        // passed.
        TextRowAdapter<String> adapter = new TextRowAdapter<>(new TextRowAdapter.Binder<String>() {
            @Override
            public String title(String item) {
                return item;
            }

            @Override
            public String detail(String item) {
                return "";
            }
        }, null);
        for (int i = 1; i <= 5; i++) {
            adapter.items.add("头部 " + i);
        }
        header.setAdapter(adapter);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // The adapter must be set before setupWithViewPager, which takes the tab titles from it.
        viewPager.setAdapter(TestTabViewPagerActivity.pagerAdapter(getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
