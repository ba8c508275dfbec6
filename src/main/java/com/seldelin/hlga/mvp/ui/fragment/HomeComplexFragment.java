/*
 * Builds the home page from the data HomePresenter returns. showHomeData fills a vertical block
 * list and styles the header backdrop and search bar. When the data holds a "classify" block with
 * nav tabs, it also builds a row of tabs over a ViewPager of BottomRecyclerViewFragment pages. The
 * first load is requested in initViews, and pull-to-refresh, a login event and a company-show
 * event all lead to the same request. Pull-to-refresh is enabled only while the app bar is fully
 * expanded and no page is being dragged; appBarOffset, shared by the app-bar and pager listeners,
 * decides this. Tab listeners are kept in fields so each rebuild replaces them rather than
 * stacking them.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.bean.event.LoginIn;
import com.seldelin.hlga.mvp.bean.event.RefreshCompanyShow;
import com.seldelin.hlga.mvp.bean.event.TitleName;
import com.seldelin.hlga.mvp.bean.home.HomeDataTabV2;
import com.seldelin.hlga.mvp.bean.home.HomeDataV2;
import com.seldelin.hlga.mvp.bean.home.HomeGoodTemp;
import com.seldelin.hlga.mvp.bean.home.HomeItemTab;
import com.seldelin.hlga.mvp.bean.home.HomeItemV2;
import com.seldelin.hlga.mvp.presenter.HomePresenter;
import com.seldelin.hlga.mvp.ui.adapter.HomeBlocksItemAdapter;
import com.seldelin.hlga.mvp.ui.adapter.ViewPagerAdapter;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.mvp.ui.search.SearchActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import contract.HomeView2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import statusbar.StatusBarHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HomeComplexFragment extends BaseFragment implements HomeView2 {
    /**
     * Rebuilt in setupTabs. Entry i of each list is the page and title for tab i, and both lists
     * are handed together to ViewPagerAdapter.
     */
    List<Fragment> fragments;
    List<String> titles;
    @Inject
    HomePresenter presenter;
    @BindView(R.id.home_recycler)
    RecyclerView mHomeRecyclerView;
    @BindView(R.id.material_header)
    ClassicsHeader materialHeader;
    HomeBlocksItemAdapter blocksAdapter;

    @BindView(R.id.pull_to_refresh)
    SmartRefreshLayout pullToRefreshLayout;


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tab_layout1)
    TabLayout tabLayout1;

    @BindView(R.id.view_home_bg)
    ImageView viewHomeBg;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    /**
     * Read from the "id" argument. Empty means the standalone home page with its own title bar;
     * otherwise the title bar is hidden. It is sent with every home data request.
     */
    String categoryId = "";
    @BindView(R.id.layout_tab_title)
    RelativeLayout layoutTabTitle;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Last vertical offset reported by appBarLayout. It is 0 when the bar is fully expanded and
     * turns negative as the bar collapses. The pager's scroll-state listener reads it when a
     * sideways drag ends.
     */
    private int appBarOffset = 0;
    /**
     * Kept so setupTabs can detach the listeners it added last time before adding new ones.
     * Otherwise each refresh with subtitle tabs would add another pair that reacts to every
     * selection.
     */
    private TabLayout.OnTabSelectedListener subtitleTabListener;
    private ViewPager.OnPageChangeListener subtitlePageListener;

    boolean isFirstLoad = true;

    /**
     * Selected items show the title in tabColor at 16sp, with white description text on the
     * selected shape. Other items use the theme title and content colors at 12sp on the unselected
     * shape.
     */
    private void styleTabItem(View customView, String tabColor, boolean isSelect) {
        TextView titleText = customView.findViewById(R.id.tv_title);
        TextView descText = customView.findViewById(R.id.tv_desc);
        if (isSelect) {
            titleText.setTextColor(Color.parseColor(tabColor));
            descText.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
            descText.setBackgroundResource(R.drawable.shape_tab_item_selected);
            titleText.setTextSize(16);
        } else {
            titleText.setTextColor(getActivity().getResources().getColor(R.color.text_title));
            descText.setTextColor(getActivity().getResources().getColor(R.color.text_content));
            descText.setBackgroundResource(R.drawable.shape_tab_item_unselected);
            titleText.setTextSize(12);
        }
    }


    @Override
    public void showTabData(HomeDataTabV2 responseData) {

    }

    @Override
    public void showHomeData(HomeDataV2 homeData) {
        // Stops the refresh header before anything else, so it ends even when the block list is
        // empty and nothing is rebuilt.
        pullToRefreshLayout.finishRefresh();
        // The page name is broadcast through RxBus as a TitleName event.
        if (StringUtils.isNotEmpty(homeData.getName())) {
            RxBus.getInstance().post(new TitleName(homeData.getName()));
        }
        applyHeaderStyle(homeData);

        // An empty block list leaves the current adapter, tabs and pages as they were.
        if (ListUtils.isNotEmpty(homeData.getList())) {
            mHomeRecyclerView.scrollTo(0, ActivityNavigator.dp2px(1));

            // A fresh adapter replaces the old one on every result instead of updating it in
            // place.
            blocksAdapter = new HomeBlocksItemAdapter(homeData.getList(), this);
            mHomeRecyclerView.setAdapter(blocksAdapter);

            HomeItemV2 tabData = null;
            // Only the first block whose type is "classify" drives the tabs.
            for (HomeItemV2 item : homeData.getList()) {
                if (item.getType().equals("classify")) {
                    tabData = item;
                    break;
                }
            }
            if (tabData != null) {
                //做分类导航的布局
                if (ListUtils.isNotEmpty(tabData.getNavTabsList())) {
                    // A classify block with no nav tabs skips this call and keeps the tabs and
                    // pages built before.
                    setupTabs(tabData);
                }
            } else {
                // Without a classify block, both tab rows are cleared and the pager's child views
                // are removed.
                tabLayout.removeAllTabs();
                tabLayout1.removeAllTabs();
                viewPager.removeAllViews();
            }
        }
    }

    @Override
    public void showGoodTemp(HomeGoodTemp homeGoodTemp) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_complex_viscosity_slide;
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // Errors can arrive when no refresh is running, so the header is finished only when one
        // is.
        if (pullToRefreshLayout.isRefreshing()) {
            pullToRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void inject() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initViews(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            categoryId = arguments.getString("id", "");
        }

        // With a category id the title bar is hidden. The standalone home page instead makes the
        // status bar translucent and pads the title bar below it.
        if (StringUtils.isNotEmpty(categoryId)) {
            llTitle.setVisibility(View.GONE);
        } else {
            StatusBarHelper.setTranslucent(getActivity());
            StatusBarHelper.setTitlePadding(getActivity(), llTitle);
        }

        pullToRefreshLayout.setEnableLoadMore(false);
        mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pullToRefreshLayout.setOnRefreshListener(refreshLayout -> onRefreshRequested(refreshLayout));
        // autoRefreshAnimationOnly plays the header animation without calling the refresh
        // listener, so the first load needs the explicit request on the next line.
        pullToRefreshLayout.autoRefreshAnimationOnly();
        presenter.netGetHomeDataV2(categoryId);
        llTitle.setOnClickListener(view1 -> onSearchClick(view1));
        // The cast picks the OnOffsetChangedListener overload of addOnOffsetChangedListener for
        // the lambda.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, offset) ->
                onAppBarOffsetChanged(layout, offset));
        // This listener stays for the life of the view, unlike subtitlePageListener, which
        // setupTabs replaces on each rebuild.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is dragging and 2 is settling. Pull-to-refresh is disabled while the
                // user drags pages sideways and follows the app bar offset rule once the drag ends.
                if (state == 1) {
                    pullToRefreshLayout.setEnabled(false);
                } else {
                    pullToRefreshLayout.setEnabled(appBarOffset >= 0);
                }
            }
        });
        // Login and company-show events call autoRefresh. Unlike the animation-only call above, it
        // invokes the refresh listener and so reloads the home data. Both subscriptions observe on
        // the main thread and are held in compositeDisposable.
        Disposable subscribe = RxBus.getInstance().toObservable(LoginIn.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginIn -> onLoginEvent(loginIn));
        compositeDisposable.add(subscribe);
        Disposable subscription = RxBus.getInstance().toObservable(RefreshCompanyShow.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> onCompanyShowEvent(bean));
        compositeDisposable.add(subscription);
    }

    @Override
    public BasePresenter createPresenter() {
        return presenter;
    }

    /**
     * Opens the search screen and reports the click to Sensors Analytics.
     */
    @SensorsDataInstrumented
    private void onSearchClick(View view) {
        ActivityNavigator.startActivity(getActivity(), SearchActivity.class);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    private void onRefreshRequested(RefreshLayout refreshLayout) {
        presenter.netGetHomeDataV2(categoryId);
    }


    /**
     * Records the offset for the pager listener and allows pull-to-refresh only at offset 0 or
     * above, which means the app bar is fully expanded. Any collapse, such as an offset of -40,
     * disables it.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int i) {
        appBarOffset = i;
        pullToRefreshLayout.setEnabled(i >= 0);
    }

    private void onLoginEvent(LoginIn loginIn) throws Exception {
        pullToRefreshLayout.autoRefresh();
    }

    private void onCompanyShowEvent(RefreshCompanyShow bean) throws Exception {
        pullToRefreshLayout.autoRefresh();
    }


    /**
     * isSubtitle 0 selects tabLayout1, whose plain tabs are linked through setupWithViewPager.
     * isSubtitle 1 selects tabLayout, whose custom two-line tab views are kept in step with the
     * pager by the listeners set up below.
     */
    private void setupTabs(HomeItemV2 homeItemV2) {
        List<HomeItemTab> tabs = homeItemV2.getNavTabsList();
        if (!ListUtils.isNotEmpty(tabs)) {
            return;
        } else {
            tabLayout.removeAllTabs();
            tabLayout1.removeAllTabs();
            if (homeItemV2.getIsSubtitle() == 0) {//表示使用一级tab
                tabLayout.setVisibility(View.GONE);
                tabLayout1.setVisibility(View.VISIBLE);
            } else if (homeItemV2.getIsSubtitle() == 1) {//表示使用二级tab
                tabLayout.setVisibility(View.VISIBLE);
                tabLayout1.setVisibility(View.GONE);
            }
        }
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // Default selected color. A server color, when present, replaces it and is also applied to
        // the selected-tab background drawable.
        String tabColor = "#E90E1C";
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.shape_tab_item_selected);
        if (StringUtils.isNotEmpty(homeItemV2.getSelTabsColor())) {
            tabColor = homeItemV2.getSelTabsColor();
            drawable.setColor(Color.parseColor(tabColor));

        }
        for (int i = 0; i < tabs.size(); i++) {
            HomeItemTab tab = tabs.get(i);
            if (homeItemV2.getIsSubtitle() == 1) {//表示使用二级tab
                TabLayout.Tab tab1 = tabLayout.newTab();
                if (homeItemV2.getIsSubtitle() == 1) {
                    View customView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_itam_layout, null);
                    TextView titleText = customView.findViewById(R.id.tv_title);
                    TextView descText = customView.findViewById(R.id.tv_desc);
                    titleText.setText(tabs.get(i).getName());
                    descText.setText(tabs.get(i).getSubTitle());
                    // Tab 0 starts styled as selected, matching the pager's initial page 0.
                    if (i == 0) {
                        styleTabItem(customView, tabColor, true);
                    } else {
                        styleTabItem(customView, tabColor, false);
                    }
                    tab1.setCustomView(customView);
                }

                tabLayout.addTab(tab1);
            } else {
                // These tabs carry no text. setupWithViewPager below replaces tabLayout1's tabs
                // with ones built from the pager adapter.
                TabLayout.Tab tab1 = tabLayout1.newTab();

                tabLayout1.addTab(tab1);
            }
            titles.add(tab.getName());
            fragments.add(BottomRecyclerViewFragment.newInstance(getActivity(), tab, i));
        }

        viewPager.setPageMargin(ActivityNavigator.dp2px(10));
        // The previous adapter's pages are removed and that adapter is detached before a new
        // adapter for the new tab list is set.
        if (viewPagerAdapter != null) {
            viewPagerAdapter.removeAllFragments(viewPager);
        }
        viewPager.setAdapter(null);
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(viewPagerAdapter);
        // Keeps every page alive once created. With 5 tabs the limit is 5, so all five pages stay
        // loaded.
        viewPager.setOffscreenPageLimit(tabs.size());
        if (homeItemV2.getIsSubtitle() == 0) {
            tabLayout1.setupWithViewPager(viewPager);
        } else if (homeItemV2.getIsSubtitle() == 1) {
            // Captured copy of the color for the anonymous listeners below.
            String selectedColor = tabColor;
            if (subtitleTabListener != null) {
                tabLayout.removeOnTabSelectedListener(subtitleTabListener);
            }
            if (subtitlePageListener != null) {
                viewPager.removeOnPageChangeListener(subtitlePageListener);
            }
            // Selecting a tab moves the pager, whose onPageSelected then selects the same tab
            // again. That second select only reaches the empty onTabReselected, so the two
            // listeners do not loop.
            subtitleTabListener = new TabLayout.OnTabSelectedListener() {
                @Override
                @SensorsDataInstrumented
                public void onTabSelected(TabLayout.Tab tab) {
                    View customView = tab.getCustomView();
                    styleTabItem(customView, selectedColor, true);
                    int currentPosition = tab.getPosition();
                    viewPager.setCurrentItem(currentPosition);
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View customView = tab.getCustomView();
                    styleTabItem(customView, selectedColor, false);

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            };
            tabLayout.addOnTabSelectedListener(subtitleTabListener);
            subtitlePageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Swiping pages selects the matching tab only while tabLayout is on screen.
                    if (tabLayout.isShown() && homeItemV2.getIsSubtitle() == 1) {
                        tabLayout.getTabAt(i).select();
                    }

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            };
            viewPager.addOnPageChangeListener(subtitlePageListener);
        }
    }

    private void applyHeaderStyle(HomeDataV2 homeData) {
        // Boolean.parseBoolean is true only for the text "true" in any letter case. Any other
        // value, including null, takes the color branch.
        if (Boolean.parseBoolean(homeData.getIsBgImg()) && StringUtils.isNotEmpty(homeData.getBgImg())) {
            homeData.getHeight();
            // The server height is overwritten with 160dp in pixels, so the ratio below is that
            // height over the server width. For example, if dp2px(160) is 480 and the width is
            // 750, a 1080-pixel screen gives 1080 * 0.64 = 691 pixels.
            homeData.setHeight(ActivityNavigator.dp2px(160));
            if (homeData.getWidth() != 0 && homeData.getHeight() != 0) {
                ViewGroup.LayoutParams layoutParams = viewHomeBg.getLayoutParams();
                layoutParams.width = ActivityNavigator.getScreenWidth();
                float radio = homeData.getHeight() / (float) homeData.getWidth();
                layoutParams.height = (int) (layoutParams.width * radio);
            }
            Glide.with((Context) activity).load(homeData.getBgImg())
                    .into(viewHomeBg);
        } else {
            // Without an image, the backdrop covers the whole screen and shows the body color, or
            // is transparent when no color is given.
            ViewGroup.LayoutParams layoutParams = viewHomeBg.getLayoutParams();
            layoutParams.width = ActivityNavigator.getScreenWidth();
            layoutParams.height = ActivityNavigator.getScreenHeight();
            if (StringUtils.isNotEmpty(homeData.getBodyBgColor())) {
                viewHomeBg.setBackgroundColor(Color.parseColor(homeData.getBodyBgColor()));
            } else {
                viewHomeBg.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
            }
        }
        HomeDataV2.SearchConfig searchConfig = homeData.getSearchConfig();
        // The search bar takes the configured background color, else it is transparent.
        if (StringUtils.isNotEmpty(searchConfig.getSearchBgColor())) {
            llTitle.setBackgroundColor(Color.parseColor(searchConfig.getSearchBgColor()));
        } else {
            llTitle.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        }
    }

}
