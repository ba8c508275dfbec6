/*
 * Shows the home screen's top tab strip and page pager, builds the pages from the tab data the
 * presenter returns, and recolors the tabs and the balance chip as a scroll fraction arrives.
 * initView subscribes to bus events and asks for tab data; onHomeTabData then either builds pages
 * in setupTabs or falls back to the single page of setupHomeOnly, as onRequestError also does. The
 * page and tab listeners keep currentTab in step, and updateTabGradient replays that tab's stored
 * fraction from tabFractions through applyGradient. A BalanceStatus event fetches user info, then
 * showBalance sums the stored funding accounts. currentTab, tabFractions, pagerAdapter and the
 * per-tab style arrays are shared by all of these paths.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.VectorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.net.ApiClient;

import com.google.android.material.tabs.TabLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.event.BalanceStatus;
import com.seldelin.hlga.mvp.bean.event.ChangeTabColor;
import com.seldelin.hlga.mvp.bean.event.HomeTabGradientEvent;
import com.seldelin.hlga.mvp.bean.event.LoginIn;
import com.seldelin.hlga.mvp.bean.event.LogouOut;
import com.seldelin.hlga.mvp.bean.event.OpenVIp;
import com.seldelin.hlga.mvp.bean.event.RefreshCompanyShow;
import com.seldelin.hlga.mvp.bean.home.HomeDataTabV2;
import com.seldelin.hlga.mvp.bean.home.HomeDataV2;
import com.seldelin.hlga.mvp.bean.home.HomeGoodTemp;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;
import com.seldelin.hlga.mvp.presenter.HomePresenter;
import com.seldelin.hlga.mvp.presenter.UserInfoPresenter;
import com.seldelin.hlga.mvp.ui.adapter.ViewPagerAdapter;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.mvp.ui.store.StoreListFrament;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.LoginChecker;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import contract.UserInfoView;

import app.mvp.interactor.UserRepository;

import contract.HomeView2;

/**
 * Implements HomeView2 so the presenter reports its results through onHomeTabData and
 * onRequestError, and the other view callbacks left empty here.
 */
public class HomeFragmentScrollerPager extends BaseFragment implements HomeView2 {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.frame_layout_bg)
    FrameLayout frameLayoutBg;
    /**
     * Replaced on every rebuild; the listeners read this field when an event fires, so they always
     * reach the adapter currently attached.
     */
    ViewPagerAdapter pagerAdapter;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @Inject
    HomePresenter presenter;
    /**
     * Positions of tabs whose page is a home scroller built with an empty id, either because the
     * href is "homePage" or because both the bound custom id and the href are empty; cleared at
     * the start of each setupTabs.
     */
    private List<Integer> placeholderIndexes;
    /**
     * One fraction per tab position; it starts with 10 slots in initView and is reallocated to the
     * tab count in setupTabs, and every read and write checks currentTab against its length.
     */
    private float[] tabFractions; // 记录每个tab的渐变状态
    private int tabIndex = 0;
    int lastTabA = 0;
    int lastTabB = 0;
    /**
     * selectedTextColors, tabBackgroundColors and tabBoldFlags are parallel arrays indexed by tab
     * position; applyGradient fills a slot when that tab is selected and reads it back to restyle
     * the tab once it is no longer selected.
     */
    private int[] selectedTextColors; // 保存每个tab选中时的文本颜色
    private int[] tabBackgroundColors;
    private boolean[] tabBoldFlags;
    /**
     * Written by the page listener, the tab listener and selectFirstTab; read by the gradient code
     * to know which tab is styled as selected.
     */
    int currentTab = 0; // 当前选中的tab索引
    int defaultTextColor = Color.parseColor("#333333"); // 默认文字颜色

    @BindView(R.id.ll_header)
    RelativeLayout llHeader;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.iv_balance_eye)
    ImageView ivBalanceEye;
    @BindView(R.id.iv_balance_eye_close)
    ImageView ivBalanceEyeClose;
    @BindView(R.id.fl_balance_eye)
    FrameLayout flBalanceEye;
    @BindView(R.id.tv_balance)
    TextView tvBanlance;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    /**
     * Last value taken from a HomeTabGradientEvent.
     */
    private float scrollFraction = 0f;

    /**
     * Held so that setupTabs can pass the full response to every HomeFragmentTabScroller it
     * creates.
     */
    private HomeDataTabV2 tabData;

    @Override
    public BasePresenter2 createPresenter() {
        // Returns the field filled by injectComponent.
        return presenter;
    }

    @Override
    public void onHomeDataLoaded(HomeDataV2 homeData) {
    }

    @Override
    public void onHomeTabData(HomeDataTabV2 tabBean) {
        // 1. 只要有 banner 或有广告，都放行
        boolean hasContent = ListUtils.isNotEmpty(tabBean.getBanner())
                || ListUtils.isNotEmpty(tabBean.getAdvertIdList());

        // Tabs are built whenever banners or advert ids exist, even if the tab list is empty; for
        // example no banners but one advert id still takes this branch.
        if (hasContent) {
            // 2. 确保有一个“首页”页签，避免 Tab 为空
            if (ListUtils.isEmpty(tabBean.getTabs())) {
                // A single synthetic tab named 首页 with href "homePage" is supplied, which
                // setupTabs turns into a home scroller page recorded in placeholderIndexes.
                List<HomeItemDat> fake = new ArrayList<>();
                HomeItemDat home = new HomeItemDat();
                home.setName("首页");
                home.setHrefUrl("homePage");
                fake.add(home);
                tabBean.setTabs(fake);
            }
            // Stored before setupTabs runs because setupTabs hands tabData to each page it
            // creates.
            tabData = tabBean;
            setupTabs(tabBean.getTabs());
        } else {
            // 顶级首页没内容才走兜底
            setupHomeOnly();
            // The fallback path also hides the balance chip, since no tab strip is shown.
            llBalance.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGoodTemp(HomeGoodTemp homeTempGood) {
    }


    @Override
    public void onRequestError(String msg) {
        // A failed request still leaves one home page in the pager instead of an empty one.
        setupHomeOnly();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scroller_pager;
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView(View root) {
        // Each subscription switches to the main thread because its handler touches views or
        // starts a presenter request that ends in view updates.
        compositeDisposable.add(RxBus.getInstance().toObservable(LoginIn.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginEvent)
        );
        compositeDisposable.add(RxBus.getInstance().toObservable(LogouOut.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLogoutEvent)
        );
        compositeDisposable.add(RxBus.getInstance().toObservable(RefreshCompanyShow.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCompanyRefresh)
        );
        compositeDisposable.add(RxBus.getInstance().toObservable(OpenVIp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOpenVipEvent)
        );
        // ChangeTabColor events are received and passed to a handler with an empty body.
        compositeDisposable.add(RxBus.getInstance().toObservable(ChangeTabColor.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HomeFragmentScrollerPager::onChangeTabColorEvent)
        );
        // Gradient events carry the scroll fraction that drives the recoloring of the tab strip
        // and balance chip.
        compositeDisposable.add(RxBus.getInstance().toObservable(HomeTabGradientEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTabGradientEvent)
        );
        compositeDisposable.add(RxBus.getInstance().toObservable(BalanceStatus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBalanceStatusEvent)
        );
        // The empty argument is the same one every refresh handler below passes; the answer comes
        // back through onHomeTabData or onRequestError.
        presenter.netGetHomeTabDataV2("");
        placeholderIndexes = new ArrayList<>();
        // Ten slots give the gradient code an array to index before setupTabs resizes it to the
        // real tab count.
        tabFractions = new float[10]; // 预留足够的位置
        llHeader.setVisibility(View.GONE);
    }

    private void onLoginEvent(LoginIn loginIn) throws Exception {
        // Login, logout, company refresh and VIP events all re-request the tab data, which
        // rebuilds the whole pager.
        presenter.netGetHomeTabDataV2("");
    }

    private void onLogoutEvent(LogouOut logouOut) throws Exception {
        presenter.netGetHomeTabDataV2("");
    }

    private void onCompanyRefresh(RefreshCompanyShow refreshCompanyShow) throws Exception {
        presenter.netGetHomeTabDataV2("");
    }

    private void onOpenVipEvent(OpenVIp openVIp) throws Exception {
        presenter.netGetHomeTabDataV2("");
    }

    private static void onChangeTabColorEvent(ChangeTabColor changeTabColor) throws Exception {
    }

    private void onTabGradientEvent(HomeTabGradientEvent event) throws Exception {
        // applyGradient also writes the value into tabFractions[currentTab], so returning to this
        // tab later replays the same colors.
        scrollFraction = event.fraction;
        applyGradient(scrollFraction);
    }

    private void onBalanceStatusEvent(BalanceStatus balanceStatus) throws Exception {
        // Comparing with "1".equals means a null isBalance falls to the hidden branch; the balance
        // shows only for "1" with a logged-in user.
        if ("1".equals(balanceStatus.isBalance)) {
            if (LoginChecker.isLogin()) {
                loadUserInfo();
            } else {
                llBalance.setVisibility(View.GONE);
            }
        } else {
            llBalance.setVisibility(View.GONE);
        }
    }

    // 拉取用户信息后再显示余额
    private void loadUserInfo() {
        // A fresh presenter and repository are built on each call; only onUserInfo acts, so a
        // failed request leaves the chip's visibility as it was.
        UserInfoPresenter userInfoPresenter = new UserInfoPresenter(
                new UserRepository(ApiClient.getInstance().getApiService()));
        userInfoPresenter.attachView(new UserInfoView() {
            @Override
            public void showLoading() {
            }

            @Override
            public void showMessage(String msg) {
            }

            @Override
            public void onRequestError(String msg) {
            }

            @Override
            public void onUserInfo(User user) {
                // showBalance reads the funding accounts from UserStore rather than from the
                // returned user.
                showBalance();
            }

            @Override
            public void hideLoading() {
            }
        });
        // The request starts after attachView so the callback has a view to report to.
        userInfoPresenter.netUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again the notice bar of the page at index 0 is refreshed, whichever
        // page is currently selected.
        if (!hidden && pagerAdapter != null && pagerAdapter.getCount() > 0) {
            // 当前 Tab 显示中，触发刷新
            Fragment currentTabFragment = pagerAdapter.getItem(0); // 首页 tab 的 index=0
            if (currentTabFragment != null && currentTabFragment instanceof HomeFragmentTabScroller) {
                HomeFragmentTabScroller tabFragment = (HomeFragmentTabScroller) currentTabFragment;
                tabFragment.refreshNoticeBar();
            }
        }
    }

    private void setupHomeOnly() {
        tabLayout.setVisibility(View.GONE);
        // 创建新的 Fragment 列表
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(HomeFragmentScroller.newInstance(""));

        // 清除旧的 Fragment
        if (pagerAdapter != null) {
            // Old child fragments are removed through the old adapter and the pager's adapter is
            // cleared before the replacement is attached, so the pager does not keep pages of the
            // previous build.
            pagerAdapter.removeAllFragments(viewPager);
        }
        viewPager.setAdapter(null);

        // 创建新的适配器
        List<String> titles = new ArrayList<>();
        titles.add("首页");
        // One HomeFragmentScroller page with the title 首页; the tab strip was hidden above, so no
        // tab listeners or gradient are set up on this path.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }

    private void setupTabs(List<HomeItemDat> tabs) {
        if (ListUtils.isEmpty(tabs)) {
            return;
        }
        //过滤tab1个
        tabs = tabs.subList(0, 1);

        // 重置占位符索引和Fragment列表
        placeholderIndexes.clear();
        // Gradient state from an earlier build is discarded; each tab starts at fraction 0.
        tabFractions = new float[tabs.size()];
        for (int i = 0; i < tabFractions.length; i++) {
            initTabFraction(i);
        }

        // 重置Fragment列表
        List<Fragment> fragmentList = new ArrayList<>(); // 这里Fragment列表
        List<String> titles = new ArrayList<>(); // 根据需要添加标题

        // 填充Fragment和标题列表
        for (int i = 0; i < tabs.size(); i++) {
            HomeItemDat tab = tabs.get(i);
            String bindCustomId = tab.getBindCustomId();
            String id = "";
            // Page choice by tab: href "homePage" gives a home scroller with empty id; no bound id
            // and href "12" gives a home scroller with id "12"; href "abc" fails to parse, logs,
            // and still adds a page with empty id; a non-empty bound id gives a store list page.
            if ("homePage".equals(tab.getHrefUrl())) {
                placeholderIndexes.add(i);
                fragmentList.add(HomeFragmentTabScroller.newInstance(id, tabData));
            } else if (StringUtils.isEmpty(bindCustomId)) {
                if (StringUtils.isNotEmpty(tab.getHrefUrl())) {
                    try {
                        // Parsing and printing back normalizes the id, so "007" becomes "7".
                        id = String.valueOf(Integer.parseInt(tab.getHrefUrl()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    fragmentList.add(HomeFragmentTabScroller.newInstance(id, tabData));
                } else {
                    // 占位 Fragment
                    placeholderIndexes.add(i);
                    fragmentList.add(HomeFragmentTabScroller.newInstance(id, tabData));
                }
            } else if (StringUtils.isNotEmpty(tab.getBindCustomId())) {
                fragmentList.add(StoreListFrament.newInstance(bindCustomId,
                        "", 0, "", true, tab.getShopSet(), true));
            } else {
                fragmentList.add(HomeFragmentTabScroller.newInstance(bindCustomId, tabData));
            }
            // Titles stay index-aligned with fragmentList, which the adapter relies on.
            titles.add(tab.getName());
        }

        // 配置TabLayout
        tabLayout.setVisibility(View.VISIBLE);
        // Tabs are rebuilt with a custom view, whose tv_title and tv_desc children applyGradient
        // looks up later.
        tabLayout.removeAllTabs(); // 清除所有旧的 Tab
        for (int i = 0; i < tabs.size(); i++) {
            HomeItemDat tab = tabs.get(i);
            TabLayout.Tab newTab = tabLayout.newTab();
            View customTabView = LayoutInflater.from(getActivity()).inflate(R.layout.home_tab_itam_layout, null);
            TextView tabName = customTabView.findViewById(R.id.tv_title);
            if (StringUtils.isNotEmpty(tab.getName())) {
                tabName.setText(tab.getName());
            } else {
                // A blank tab name still shows 首页.
                tabName.setText("首页");
            }
            newTab.setCustomView(customTabView);
            tabLayout.addTab(newTab);
        }

        // 设置Adapter
        if (pagerAdapter != null) {
            pagerAdapter.removeAllFragments(viewPager);
        }
        viewPager.setAdapter(null);
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(pagerAdapter);
        // Old listeners are cleared so repeated rebuilds don't stack several listeners on the same
        // pager.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe selects the matching tab, and a tab click moves the pager in the
                // listener below, keeping both in step.
                tabLayout.getTabAt(position).select();
                currentTab = position;
                updateTabGradient();
                //        刷新首页TAB页面数据
                if (!pagerAdapter.isLoaded(position)) {
                    refreshTabFragment(position);
                    pagerAdapter.markLoaded(position);
                }
            }
        });

        // 添加TabLayout的监听器
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
                viewPager.setCurrentItem(currentTab); // 确保 ViewPager 也切换

                updateTabGradient(); // 更新渐变
                // Reports the tab selection to the analytics helper.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        // 延迟执行默认的Tab选择逻辑
        tabLayout.post(this::selectFirstTab);
    }

    private void selectFirstTab() {
        currentTab = 0;
        // Forces tab 0 as selected and loads page 0 once, since selecting an already selected tab
        // may not reach onPageSelected.
        tabLayout.getTabAt(0).select();
        updateTabGradient();
        // 初次进入刷新首页TAB页面
        if (!pagerAdapter.isLoaded(currentTab)) {
            refreshTabFragment(currentTab);
            pagerAdapter.markLoaded(currentTab);
        }
    }

    private void refreshTabFragment(int index) {
        // Home scroller pages load via loadHomeData and store list pages via loadOnce; any other
        // page type gets no load call.
        Fragment frag = pagerAdapter.getItem(index);
        if (frag instanceof HomeFragmentTabScroller) {
            ((HomeFragmentTabScroller) frag).loadHomeData();
        } else if (frag instanceof StoreListFrament) {
            ((StoreListFrament) frag).loadOnce();
        }
    }


    // 重置指定 Tab 的渐变状态（0~1）
    private void initTabFraction(int index) {
        // Zero means the unscrolled state, the same value updateTabGradient substitutes when
        // currentTab is out of range.
        tabFractions[index] = 0f;
    }

    // 按当前选中的Tab应用渐变
    private void updateTabGradient() {
        // A currentTab outside tabFractions yields 0, so the colors fall back to the unscrolled
        // state.
        float fraction = (currentTab >= 0 && currentTab < tabFractions.length) ? tabFractions[currentTab] : 0f;
        applyGradient(fraction);
    }

    // 统一管理渐变计算
    private void applyGradient(float newFraction) {
        if (currentTab >= 0 && currentTab < tabFractions.length) {
            // Storing per tab lets each tab remember how far its own page was scrolled.
            tabFractions[currentTab] = newFraction;
        }

        // 颜色定义
        int whiteColor = getResources().getColor(R.color.white);
        int redColor = getResources().getColor(R.color.important_color);
        int grayColor = getResources().getColor(R.color.text_content);

        // Reallocating when the tab count changes drops any styles recorded for the previous set
        // of tabs.
        if (selectedTextColors == null || selectedTextColors.length != tabLayout.getTabCount()) {
            selectedTextColors = new int[tabLayout.getTabCount()];
            tabBackgroundColors = new int[tabLayout.getTabCount()];
            tabBoldFlags = new boolean[tabLayout.getTabCount()];
        }

        // ========== 1. 更新 Tab 标题文字和选中状态 ==========
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null || tab.getCustomView() == null) continue;

            TextView tabText = tab.getCustomView().findViewById(R.id.tv_title);
            View tabDesc = tab.getCustomView().findViewById(R.id.tv_desc);
            // Before restyling, the selected tab's text color, tv_desc fill and bold state are
            // captured into the per-tab arrays.
            if (i == currentTab) {
                // 记录原色
                selectedTextColors[i] = tabText.getCurrentTextColor();
                if (tabDesc.getBackground() instanceof GradientDrawable) {
                    GradientDrawable bg = (GradientDrawable) tabDesc.getBackground();
                    tabBackgroundColors[i] = bg.getColor() != null ? bg.getColor().getDefaultColor() : 0;
                } else {
                    tabBackgroundColors[i] = 0;
                }
                tabBoldFlags[i] = (tabText.getTypeface() != null && tabText.getTypeface().isBold());

                // 设置当前选中文字颜色
                tabText.setTextColor(newFraction > 0.5f ? whiteColor : redColor);
                // 设置加粗
                tabText.setTypeface(null, Typeface.BOLD);
                // 设置 tv_desc 背景
                tabDesc.setBackgroundResource(newFraction > 0.5f ?
                        R.drawable.shape_tab_home_selected:R.drawable.shape_tab_home_red_selected);
            } else {
                // 非选中的 Tab，设置文字颜色并恢复原字重
                tabText.setTextColor(newFraction > 0.5f ? redColor : whiteColor);
                // Uses the bold flag captured when this tab was last selected; a tab never
                // selected reads false and is shown in normal weight.
                tabText.setTypeface(null, tabBoldFlags[i] ? Typeface.BOLD : Typeface.NORMAL);

                // 恢复或移除 tv_desc 背景颜色
                if (tabBackgroundColors[i] != 0) {
                    GradientDrawable bg = new GradientDrawable();
                    bg.setColor(tabBackgroundColors[i]); // 恢复原来的背景色
                    tabDesc.setBackground(bg);
                } else {
                    tabDesc.setBackground(null); // 清除背景
                }

            }
        }
        updateTabLayoutBackground(newFraction);
        updateBalanceBackground(newFraction);
        // Fraction 0 gives white, 1 gives the content gray, and values between mix the two; the
        // casts below require the three icons to hold VectorDrawables.
        int navBarColor = blendColor(whiteColor, grayColor, newFraction);
        tvBalanceMoney.setTextColor(navBarColor);
        tvBanlance.setTextColor(navBarColor);
        ((VectorDrawable) ivBalanceEye.getDrawable()).setTint(blendColor(whiteColor, grayColor, newFraction));
        ((VectorDrawable) ivBalanceEyeClose.getDrawable()).setTint(blendColor(whiteColor, grayColor, newFraction));
        ((VectorDrawable) ivArrow.getDrawable()).setTint(blendColor(whiteColor, grayColor, newFraction));


    }

    private void showBalance() {
        int sumAmount = sumBalanceAmount();
        llBalance.setVisibility(View.VISIBLE);
        // The stored eye flag decides between the real amount and a masked string.
        if (ConfigStore.getInstance().getBoolean("key_balance_eye")) {
            // The amount is divided by 100 before formatting, so a sum of 12345 is shown as
            // 123.45.
            tvBalanceMoney.setText(MoneyUtils.formatMoney((float) sumAmount / 100));
            ivBalanceEye.setVisibility(View.VISIBLE);
            tvBalanceMoney.setSelected(true);
            ivBalanceEyeClose.setVisibility(View.GONE);
        } else {
            tvBalanceMoney.setText("*****");
            ivBalanceEye.setVisibility(View.GONE);
            ivBalanceEyeClose.setVisibility(View.VISIBLE);
        }
    }

    private void updateBalanceBackground(float fraction) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(ActivityNavigator.dp2px(5));
        int color = blendColor(
                Color.parseColor("#4dffffff"), // 起始色
                Color.parseColor("#4d999999"), // 结束色
                fraction // 动态变化的fraction
        );

        // The fill stays constant while only the 3 px stroke color follows the fraction; a new
        // drawable is built on every call.
        drawable.setStroke(3, color);
        drawable.setColor(Color.parseColor("#4dffffff"));

        llBalance.setBackground(drawable);
    }

    /**
     * Both the fill and the 3 px stroke of the tab strip follow the fraction, with a 16 dp corner
     * radius and a new drawable on each call.
     */
    private void updateTabLayoutBackground(float fraction) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(ActivityNavigator.dp2px(16));

        // 背景色：半透明白到白色渐变
        int backgroundv2 = blendColor(
                Color.parseColor("#4dffffff"), // 起始色（半透明白色）
                Color.parseColor("#ffffff"), // 结束色（白色）
                fraction // 动态变化的fraction
        );

        // 边框色：半透明白到红色渐变
        int colorv22 = blendColor(
                Color.parseColor("#4dffffff"), // 起始色（半透明白色）
                Color.parseColor("#ff1423"), // 结束色（红色）
                fraction // 动态变化的fraction
        );


        drawable.setStroke(3, colorv22);
        drawable.setColor(backgroundv2);

        tabLayout.setBackground(drawable);
    }

    // 颜色混合辅助方法
    private int blendColor(int color1, int color2, float ratio) {
        // Each channel is linearly interpolated and truncated; for a channel going from 0 to 255
        // at ratio 0.5 the result is 127.5, cast to 127.
        int alpha = (int) (Color.alpha(color1) + (Color.alpha(color2) - Color.alpha(color1)) * ratio);
        int red = (int) (Color.red(color1) + (Color.red(color2) - Color.red(color1)) * ratio);
        int green = (int) (Color.green(color1) + (Color.green(color2) - Color.green(color1)) * ratio);
        int blue = (int) (Color.blue(color1) + (Color.blue(color2) - Color.blue(color1)) * ratio);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Medium type 1 with item type 1 counts as bank, medium type 1 otherwise as wallet, and medium
     * type 2 as physical card; other medium types are skipped. Example: (1,1,500), (1,3,200),
     * (2,-,300), (3,-,999) sum to 1000. A null or empty list gives 0.
     */
    private static int sumBalanceAmount() {
        List<AccountFundingTypes> accountFundingTypes = UserStore.getAccountFundingTypes();
        int balanceSum = 0;
        int balanceWallet = 0; //钱包余额+电子卡amount
        int balacebank = 0; //银行卡amount
        int balancePhysicalCard = 0;//实体卡amount
        if (ListUtils.isNotEmpty(accountFundingTypes)) {
            for (AccountFundingTypes fundingTypes : accountFundingTypes) {
                List<AccountFundingTypes.UserAccount> userAccountList = fundingTypes.getUserAccounts();
                if (ListUtils.isNotEmpty(userAccountList)) {
                    for (AccountFundingTypes.UserAccount userAccount : userAccountList) {
                        //电子卡和钱包余额 getItemMediumType 1
                        if (userAccount.getItemMediumType() == 1) {
                            if (userAccount.getAccountItemType() == 1) {
                                balacebank += userAccount.getAmount();//银行卡金额
                            } else {
                                balanceWallet += userAccount.getAmount(); //电子卡和钱包余额
                            }
                        } else if (userAccount.getItemMediumType() == 2) {
                            if (ListUtils.isNotEmpty(userAccount.getPhysicalCardNo())) {
                                //实体卡
                                int cardSize = userAccount.getPhysicalCardNo().size();
                            }
                            //实体卡余额
                            balancePhysicalCard += userAccount.getAmount();
                        }
                    }
                }

            }
        }
        // The three totals are kept apart but only their sum is returned.
        balanceSum = balanceWallet + balacebank + balancePhysicalCard;

        return balanceSum;
    }
}
