/*
 * Builds a configurable home or custom page from a HomeDataV2 response. onHomeDataLoaded applies
 * backgrounds, a banner or top image, the search bar, floating buttons, a bottom nav bar, the
 * notice bar and a nav-tab ViewPager, and fills a RecyclerView of blocks. An empty tabId marks the
 * home page and a non-empty one a custom page, which changes which pieces and popups appear. After
 * a load, a chain of popups runs in which most steps start the next from a dismiss, empty or
 * failure callback. Scrolling the ConsecutiveScrollerLayout drives a header color gradient and a
 * parallax top image.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.CityBean;
import com.seldelin.hlga.mvp.bean.CouponList;
import com.seldelin.hlga.mvp.bean.HomeCouponNotify;
import com.seldelin.hlga.mvp.bean.HomeWelfareNotifyList;
import com.seldelin.hlga.mvp.bean.LauncherList;
import com.seldelin.hlga.mvp.bean.LauncherState;
import com.seldelin.hlga.mvp.bean.QueryUserAccount;
import com.seldelin.hlga.mvp.bean.RefreshItem;
import com.seldelin.hlga.mvp.bean.TabDetail;
import com.seldelin.hlga.mvp.bean.TabItem;
import com.seldelin.hlga.mvp.bean.UserAccountNo;
import com.seldelin.hlga.mvp.bean.UserVip;
import com.seldelin.hlga.mvp.bean.dialog.BirthdayDialogInfo;
import com.seldelin.hlga.mvp.bean.dialog.JumpValModel;
import com.seldelin.hlga.mvp.bean.event.BalanceStatus;
import com.seldelin.hlga.mvp.bean.event.HomeTabGradientEvent;
import com.seldelin.hlga.mvp.bean.event.TitleName;
import com.seldelin.hlga.mvp.bean.home.HomeDataTabV2;
import com.seldelin.hlga.mvp.bean.home.HomeDataV2;
import com.seldelin.hlga.mvp.bean.home.HomeGoodTemp;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.home.HomeItemTab;
import com.seldelin.hlga.mvp.bean.home.HomeItemV2;
import com.seldelin.hlga.mvp.bean.search.HotWord;
import com.seldelin.hlga.mvp.bean.search.SearchList;
import com.seldelin.hlga.mvp.bean.search.SearchTab;
import com.seldelin.hlga.mvp.bean.search.Suggestion;
import com.seldelin.hlga.mvp.presenter.AdvPresenter;
import com.seldelin.hlga.mvp.presenter.CityListPresenter;
import com.seldelin.hlga.mvp.presenter.CouponPresenter;
import com.seldelin.hlga.mvp.presenter.HomePresenter;
import com.seldelin.hlga.mvp.presenter.LauncherPresenter;
import com.seldelin.hlga.mvp.presenter.SearchListPresenter;
import com.seldelin.hlga.mvp.presenter.UserAccountNoPresenter;
import com.seldelin.hlga.mvp.ui.LynxActivity;
import com.seldelin.hlga.mvp.ui.adapter.HomeBlocksItemAdapter;
import com.seldelin.hlga.mvp.ui.adapter.NewTabBannerAdapter;
import com.seldelin.hlga.mvp.ui.adapter.TabItemAdapter;
import com.seldelin.hlga.mvp.ui.adapter.ViewPagerAdapter;
import com.seldelin.hlga.mvp.ui.contain.ContainHomeActivity;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.mvp.ui.fragment.dialog.BirthdayDialogFragment;
import com.seldelin.hlga.mvp.ui.fragment.dialog.BirthdayEvent;
import com.seldelin.hlga.mvp.ui.fragment.dialog.HomeCouponDialogFragment;
import com.seldelin.hlga.mvp.ui.fragment.dialog.HomeWelfareDialogFragment;
import com.seldelin.hlga.mvp.ui.fragment.dialog.LauncherDialogFragment;
import com.seldelin.hlga.mvp.ui.fragment.dialog.LetterOpenAlertFragmentV1;
import com.seldelin.hlga.mvp.ui.fragment.dialog.PageDialogEvent;
import com.seldelin.hlga.mvp.ui.fragment.dialog.PageDialogFragment;
import com.seldelin.hlga.mvp.ui.scan.CreateCodeAcitivity;
import com.seldelin.hlga.mvp.ui.store.StoreListFrament;
import com.seldelin.hlga.mvp.ui.user.MyCouponPagerActivity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.BitmapUtils;
import com.seldelin.hlga.util.CacheManager;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.DateUtils;
import com.seldelin.hlga.util.DateUtils2;
import com.seldelin.hlga.util.DialogManager;
import com.seldelin.hlga.util.GsonUtils;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ImageDownloader;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.LoginChecker;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.Dialog.CommonDialog;
import com.seldelin.hlga.widget.HomeCouponCounterTextView;
import com.seldelin.hlga.widget.MyClassicHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.mmkv.MMKV;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import citylistener.CityPickerListener;
import citymodel.CityItem;
import citymodel.CityLocation;
import citypicker.CityPickerBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import analytics.AnalyticsTracker;
import app.net.ApiClient;
import app.net.RequestBuilder2;
import callback.RequestCallback2;
import constants.AppConstants;
import contract.AccountNoView;
import contract.CityListView;
import contract.CouponView;
import contract.HomeView2;
import contract.LauncherView;
import contract.SearchListView;
import model.AdvModel;
import model.CityListInteractor2;
import app.mvp.interactor.CouponModel;
import app.mvp.interactor.LauncherInteractor;
import app.mvp.interactor.SearchListInteractor;
import app.mvp.interactor.UserAccountRepository;
import app.network.CallbackSubscriber;
import app.network.RxSchedulers;
import wxshare.WeChatShare;
import statusbar.StatusBarHelper;

public class HomeFragmentTabScroller extends BaseFragment implements HomeView2, LauncherView, CityListView, SearchListView {

    @Override
    public void onSearchTabsLoaded(List<SearchTab> searchTabs) {

    }

    @Override
    public void onSuggestionsLoaded(List<Suggestion> suggestions) {

    }

    @Override
    public void onEmpty() {

    }

    @BindView(R.id.view_home_bg)
    ImageView viewHomeBg;
    @BindView(R.id.view_home_top_bg)
    ImageView viewHomeTopBg;
    @BindView(R.id.banner_header)
    BannerViewPager bannerHeader;
    @BindView(R.id.home_recycler)
    RecyclerView mHomeRecyclerView;
    @BindView(R.id.scroller_layout)
    ConsecutiveScrollerLayout scrollerLayout;

    @BindView(R.id.iv_tab_bg)
    ImageView ivTabBg;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tab_layout1)
    TabLayout tabLayout1;
    @BindView(R.id.viewPager)
    ConsecutiveViewPager viewPager;
    @BindView(R.id.ll_content)
    LinearLayout layoutContent;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.pull_to_refresh)
    SmartRefreshLayout pullToRefreshLayout;

    @BindView(R.id.ll_tab)
    LinearLayout layoutTab;
    @BindView(R.id.root_layout)
    FrameLayout rootLayout;
    @BindView(R.id.layout_tab_title)
    RelativeLayout layoutTabTitle;
    @BindView(R.id.tv_search_hint1)
    TextView tvSearchHint1;
    @BindView(R.id.fl_banner)
    RelativeLayout flBanner;
    @BindView(R.id.iv_home_search)
    ImageView ivHomeSearch;
    //顶部地址选择
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_search_content)
    RelativeLayout rlSearchContent;

    @BindView(R.id.tv_search_hint)
    MarqueeView tvSearchHint;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.ll_banner_content)
    LinearLayout llBannerContent;
    @BindView(R.id.tab_recyclerview)
    RecyclerView taBRecyclerView;

    //过期提醒
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.vf_expiration)
    ViewFlipper vfExpiration;
    @BindView(R.id.ll_expiration_notice)
    LinearLayout llExpirationNotice;
    @BindView(R.id.iv_close_notice)
    ImageView ivCloseNotice;
    @BindView(R.id.iv_notice_left)
    ImageView ivNoticeLeft;
    @BindView(R.id.tv_expiration_content)
    TextView tvExpirationContent;


    @BindView(R.id.iv_notice_left_partial)
    ImageView ivNoticeLeftPartial;
    @BindView(R.id.iv_expiration_arrow)
    ImageView ivExpirationArrow;
    @BindView(R.id.fl_bottom)
    FrameLayout layoutBottom;
    @BindView(R.id.ll_title)

    RelativeLayout llTitle;
    @BindView(R.id.ll_code_pay)
    LinearLayout llCodePay;


    @BindView(R.id.rl_bottom_coupon)
    RelativeLayout rlBottomCoupon;

    @BindView(R.id.tv_counter)
    HomeCouponCounterTextView tvCouponCounter;



    @BindView(R.id.tv_count)
    TextView tvCouponCount;

    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;

    @BindView(R.id.tv_use)
    TextView tvCouponUse;
    @BindView(R.id.iv_close)
    ImageView tvCouponClose;

    @BindView(R.id.material_header)
    MyClassicHeader materialHeader;
    //悬浮按钮

    @BindView(R.id.iv_float_btn)
    ImageView ivFloatBtn;
    @BindView(R.id.iv_float_btn2)
    ImageView ivFloatBtn2;
    @BindView(R.id.iv_float_btn3)
    ImageView ivFloatBtn3;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.iv_search)
    ImageView ivSearchBg;
    @BindView(R.id.iv_query)
    ImageView ivQuery;



    /**
     * Empty for the home page, otherwise the custom page id. It is read from the fragment
     * arguments in initView and decides banner handling, which popups run, the analytics page name
     * and the keys under which page-dialog frequency is stored.
     */
    public String tabId = "";
    /**
     * Sent with the launcher request and used as the prefix of page-dialog storage keys.
     * onHomeDataLoaded sets it to 2 for VIP users and 1 otherwise, but only on the home page, so
     * custom pages keep 1.
     */
    int pageType = 1;
    /**
     * Adapter over the TabRecyclerViewFragment pages built in setupTabs; onLoadMore hands the
     * refresh layout to its current page.
     */
    private ViewPagerAdapter tabPagerAdapter;
    private ViewPagerAdapter listPagerAdapter;
    private List<HomeItemV2> homeItems;
    /**
     * Set by the first loadHomeData call so later calls do not fetch again; pull-to-refresh calls
     * the presenter directly and is not limited by it.
     */
    private boolean dataRequested = false;
    /**
     * True while the pull-to-refresh header has a non-zero offset; the scroll listener skips all
     * gradient work while it is set.
     */
    boolean headerMoving = false;
    /**
     * Analytics and search page name, set in onHomeDataLoaded and compared against the fixed
     * home-page literal to choose the referrer and the page type.
     */
    public String pageName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Adapter of the bottom navigation RecyclerView; applyBottomDetail refills it and binds its
     * click listener.
     */
    TabItemAdapter tabItemAdapter;
    LauncherPresenter launcherPresenter;
    CityListPresenter cityListPresenter;
    SearchListPresenter searchListPresenter;
    /**
     * Last response received. The search click handlers read its id, and the notice bar, page
     * dialog and tab setup read its fields after a load.
     */
    HomeDataV2 homeData;
    /**
     * Recreated on each load in the main-thread onNext of onHomeDataLoaded; onRefreshItem expects
     * it to exist.
     */
    HomeBlocksItemAdapter blocksAdapter;
    /**
     * Number of blocks excluding TYPE_OTHER ones, handed to every tab page fragment in setupTabs.
     */
    private int itemCount;
    /**
     * Picker entries built in onCityListLoaded; null until that request returns a non-empty list.
     */
    List<CityItem> cityItems;
    private CityLocation cityLocation;
    String cityName, bodyBgColor;
    List<HotWord> hotWords;
    /**
     * Set by onHotWordsLoaded; decides whether onStart and onStop flip the marquee and whether
     * onSearchClick reads the marquee's current word.
     */
    boolean hasHotWords;
    String pageId = "";
    String pageSource = "";

    private boolean needReload = true;

    /**
     * Ensures the first page view is reported once from onHomeDataLoaded; after that onResume
     * reports on every resume.
     */
    public boolean pageReported;
    private HomeDataTabV2 homeDataTab;
    int selectedIndex = -1;
    /**
     * Default location color. applySearchConfig overwrites it from the search config only when the
     * tab is marked with a banner background, and in that case leaves tvCity untouched.
     */
    private int locationTextColor = Color.parseColor("#ff333333");

    @Inject
    HomePresenter homePresenter;

    /**
     * With words, the marquee and search button replace the static hint and hasHotWords is set;
     * with an empty or null list the static hint returns. Names are added in order, so marquee
     * position i matches hotWords index i for the click handlers.
     */
    @Override
    public void onHotWordsLoaded(List<HotWord> hotWords) {
        this.hotWords = hotWords;
        if (ListUtils.isNotEmpty(hotWords)) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < hotWords.size(); i++) {
                list.add(hotWords.get(i).getTrendingWordName());
            }
            hasHotWords = true;
            tvSearchHint.startWithList(list);
            tvSearchHint1.setVisibility(View.GONE);
            tvSearch.setVisibility(View.VISIBLE);
            tvSearchHint.setVisibility(View.VISIBLE);
        } else {
            tvSearchHint.setVisibility(View.GONE);
            tvSearch.setVisibility(View.GONE);
            tvSearchHint1.setVisibility(View.VISIBLE);
            hasHotWords = false;
        }
    }

    @Override
    public void initView(View view) {
        StatusBarHelper.setImmersive(getActivity());
        // Reads the id and serializable tab data that newInstance stores; without arguments tabId
        // stays empty and the page behaves as the home page.
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabId = bundle.getString("id", "");
            homeDataTab = (HomeDataTabV2) bundle.getSerializable("dataTab");
        }
        initialPageName = AppConstants.currentPageName;
        statusBarHeight = ActivityNavigator.getStatusBarHeight(getActivity());

        // The activity is made immersive just above, so the search header is padded down by the
        // status bar height to sit below it.
        rlSearchContent.setPadding(0, statusBarHeight, 0, 0);
        // Each presenter is built by hand on the shared API service and attached here, except
        // couponPresenter, which gets its view in loadBottomCoupon. The city list is fetched up
        // front so the picker has data when opened.
        launcherPresenter = new LauncherPresenter(new LauncherInteractor(ApiClient.getInstance().getService()));
        launcherPresenter.attachView(this);
        cityListPresenter = new CityListPresenter(new CityListInteractor2(ApiClient.getInstance().getService()));
        cityListPresenter.attachView(this);
        cityListPresenter.getCityList();
        searchListPresenter = new SearchListPresenter(new SearchListInteractor(ApiClient.getInstance().getService()));
        searchListPresenter.attachView(this);
        couponPresenter = new CouponPresenter(new CouponModel(ApiClient.getInstance().getService()));
        pullToRefreshLayout.setEnableLoadMore(true);

        // 内容列表
        mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Zero offsets keep the blocks edge to edge.
        mHomeRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(0, 0, 0, 0);
            }
        });
        homeItems = new ArrayList<>();

        //滚动下拉刷新
        pullToRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is delegated to the page showing in viewPager: the matching fragment
                // takes the RefreshLayout and is expected to finish it. When no page can take it,
                // finishLoadMore is called here so the footer does not stay open. Both adapters
                // are checked because the pager may hold tab pages or store-list pages.
                if (tabPagerAdapter != null) {
                    TabRecyclerViewFragment fragment = (TabRecyclerViewFragment) tabPagerAdapter.getItem(viewPager.getCurrentItem());
                    if (fragment != null && fragment.isAdded() && fragment.getFragmentManager() != null) {
                        fragment.setRefreshLayout(refreshLayout);
                    } else {
                        pullToRefreshLayout.finishLoadMore();
                    }
                }
                if (listPagerAdapter != null) {
                    StoreListFrament fragment1 = (StoreListFrament) listPagerAdapter.getItem(viewPager.getCurrentItem());
                    if (fragment1 != null && fragment1.isAdded() && fragment1.getFragmentManager() != null) {
                        fragment1.setRefreshLayout(refreshLayout);
                    } else {
                        pullToRefreshLayout.finishLoadMore();
                    }
                } else if (tabPagerAdapter == null) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Fetches again without the dataRequested guard; onHomeDataLoaded or showToast
                // later ends the refresh animation.
                homePresenter.netGetHomeDataV2(tabId);
                needReload = true;
            }
        });

        // Installed once; applyHomeHeader installs the refresh multi-listener again on every load.
        setupScrollListener();


        // The static hint, the marquee items and the search button each open search with different
        // extras, see the click handlers below.
        tvSearchHint1.setOnClickListener(this::onSearchHintClick);
        tvSearchHint.setOnItemClickListener((position, textView) -> {
            onHintItemClick(position, textView);
        });
        tvSearch.setOnClickListener(this::onSearchClick);

        llCity.setOnClickListener(this::onCityClick);
        llCodePay.setOnClickListener(this::onCodePayClick);
        ivCloseNotice.setOnClickListener(this::onCloseNoticeClick);
        ivNoticeLeft.setOnClickListener(this::onNoticeLeftClick);
        LinearLayoutManager llManagerTab = new LinearLayoutManager(getActivity());
        llManagerTab.setOrientation(LinearLayoutManager.HORIZONTAL);
        taBRecyclerView.setLayoutManager(llManagerTab);
        tabItemAdapter = new TabItemAdapter(getActivity());
        taBRecyclerView.setAdapter(tabItemAdapter);

        //监听post事件
        Disposable refreshItem = RxBus.getInstance().toObservable(RefreshItem.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRefreshItem);
        // Bus events arrive on the main thread and each subscription joins disposables.
        // RefreshItem rebinds one block, BirthdayEvent re-enters the popup chain at the birthday
        // step and PageDialogEvent at the page-dialog step.
        disposables.add(refreshItem);

        Disposable birthdayDialogEvent = RxBus.getInstance().toObservable(BirthdayEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBirthdayEvent);
        disposables.add(birthdayDialogEvent);

        Disposable pageDialogEvent = RxBus.getInstance().toObservable(PageDialogEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPageDialogEvent);
        disposables.add(pageDialogEvent);


    }

    private void onPageDialogEvent(PageDialogEvent event) throws Exception {
        if (event != null) {
            showPageDialogIfNeeded();
        }
    }

    private void onBirthdayEvent(BirthdayEvent event) throws Exception {
        if (event != null) {
            showBirthdayDialog();
        }
    }

    private void onRefreshItem(RefreshItem refreshItem) throws Exception {
        if (refreshItem != null) {
            // An index of -1 means no block. Otherwise the item at that index is set back and
            // notifyItemChanged makes the adapter rebind that single row with its current data;
            // blocksAdapter must already exist, so the event needs a finished first load.
            if (refreshItem.index != -1) {
                HomeItemV2 subItemBean = blocksAdapter.getItem(refreshItem.index);
                blocksAdapter.getData().set(refreshItem.index, subItemBean);
                blocksAdapter.notifyItemChanged(refreshItem.index);
            }
        }
    }

    /**
     * 设置多事件监听器：头部移动时记录状态，底部移动时更新吸顶偏移
     */
    private void setupMultiListener() {
        pullToRefreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight);
                // 根据偏移量判断头部是否在移动

                if (offset != 0) {
                    // Any non-zero offset, whether dragging or animating back, counts as moving.
                    headerMoving = true;
                } else {
                    headerMoving = false;
                }
            }


            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                Log.e("eee", "****" + offset);
                // Each footer move passes the footer's current pixel offset to the scroller as its
                // sticky offset.
                scrollerLayout.setStickyOffset(offset);
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                super.onHeaderFinish(header, success);


            }
        });
    }

    /**
     * Shared bottom-coupon presenter created in initView; loadBottomCoupon attaches a new view to
     * it on each load, and the coupon strip clicks use it to mark the notice read.
     */
    CouponPresenter couponPresenter;


    /**
     * Emits the response once and completes, so the adapter is built in the main-thread onNext of
     * onHomeDataLoaded.
     */
    private static void emitHomeData(HomeDataV2 homeData, ObservableEmitter<HomeDataV2> emitter) throws Exception {
        emitter.onNext(homeData);
        emitter.onComplete();
    }

    /**
     * Emits the first block whose type is classify. When none exists it emits a new item typed
     * empty, so the subscriber receives one value either way and can hide the tab area instead of
     * handling null.
     */
    private static void emitClassifyItem(HomeDataV2 homeData, ObservableEmitter<HomeItemV2> emitter) throws Exception {
        HomeItemV2 classifyItem = null;
        for (HomeItemV2 item : homeData.getList()) {
            if (item.getType().equals("classify")) {
                classifyItem = item;
                break;
            }
        }
        if (classifyItem == null) {
            classifyItem = new HomeItemV2();
            classifyItem.setType("empty");
        }
        emitter.onNext(classifyItem);
        emitter.onComplete();
    }

    /**
     * The referrer is the page name captured in initView, cleared when this fragment is the home
     * page; tabId goes out as the page id, empty for the home page.
     */
    public void reportPageView() {
        String referrerName = initialPageName;
        if (pageName.equals("首页"))
            referrerName = "";
        AnalyticsTracker.trackPageView(pageName, referrerName, tabId);
    }

    /**
     * Arguments go under the keys initView reads; the tab data must be serializable to be stored
     * in the bundle.
     */
    public static HomeFragmentTabScroller newInstance(String id, HomeDataTabV2 homeDataTabV2) {
        HomeFragmentTabScroller fragment = new HomeFragmentTabScroller();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putSerializable("dataTab", homeDataTabV2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initInject() {
        fragmentComponent.inject(this);
    }

    @Override
    public com.seldelin.hlga.mvp.base.BasePresenter getPresenter() {
        return homePresenter;
    }

    @Override
    public void onLauncherState(LauncherState launcherState) {

    }

    @Override
    public void onLauncherListLoaded(LauncherList launcherList) {
        // Any launcher URL shows the launcher dialog after 200 ms on the main thread; with none,
        // the chain moves straight to the birthday step.
        if (ListUtils.isNotEmpty(launcherList.getUrl())) {
            Observable.timer(200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> showLauncherDialog(launcherList, tick));
        } else {
            showBirthdayDialog();
        }
    }

    private void showLauncherDialog(LauncherList launcherList, Long tick) throws Exception {
        // Re-checks the fragment and activity because the timer may fire after the user has left.
        // The tag lookup on the activity's fragment manager keeps a second launcher dialog from
        // stacking when this runs twice.
        if (getActivity() != null && !getActivity().isFinishing() && !isDetached() && isAdded()) {
            LauncherDialogFragment dialogFragment = LauncherDialogFragment.newInstance(launcherList);
            if (getActivity() != null && !getActivity().isFinishing()) {
                FragmentManager manager = getActivity().getSupportFragmentManager();
                if (manager.findFragmentByTag("LauncherDialogFragment") == null && !dialogFragment.isAdded()
                        && !dialogFragment.isVisible()) {
                    dialogFragment.showDialog(manager, "LauncherDialogFragment");
                }
            }
        }
    }

    @Override
    public void onHomeDataTabLoaded(HomeDataTabV2 homeDataTabV2) {

    }

    public void loadHomeData() {
        // Needs the injected presenter; calls before injection or after the first request do
        // nothing.
        if (!dataRequested && homePresenter != null) {
            homePresenter.netGetHomeDataV2(tabId);
            if (!StringUtils.isEmpty(tabId)) {
                needReload = true;
            }
            dataRequested = true;
        }
    }

    public void refreshNoticeBar() {
        // Same rule as onHomeDataLoaded: the notice bar needs notices, a valid login session and
        // isNotice equal to 1, otherwise it is hidden. Before the first load it does nothing.
        if (homeData != null) {
            List<HomeDataV2.NoticeBar> noticeBar = homeData.getNoticeBar();
            if (ListUtils.isNotEmpty(noticeBar) && LoginChecker.isSessionValid() && homeData.getIsNotice() == 1) {
                loadNoticeAccount(noticeBar);
            } else {
                rlNotice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Comma-joined code lists from the response: selectionCodes from the search scope list,
     * searchCodes from the search data entity, and the white and black id lists. The search click
     * handlers combine selectionCodes and searchCodes; each keeps its previous value when a later
     * response carries none.
     */
    String selectionCodes;
    String searchCodes;
    String zoneId;
    String whiteIds;
    String blackIds;

    @Override
    public void onHomeDataLoaded(HomeDataV2 homeData) {
        // Ends the pull-to-refresh that triggered this load.
        if (pullToRefreshLayout != null && pullToRefreshLayout.isRefreshing())
            pullToRefreshLayout.finishRefresh();
        this.homeData = homeData;
        // Only the home page posts the balance flag on the bus.
        if (StringUtils.isEmpty(tabId) && StringUtils.isNotEmpty(homeData.getIsBalance())) {
            RxBus.getInstance().post(new BalanceStatus(homeData.getIsBalance()));
        }
        pageName = "首页";
        pageId = String.valueOf(homeData.getId());
        if (StringUtils.isEmpty(tabId)) {
            // The home page's id is also written to App.homePageId; pageSource tags the blocks and
            // tab pages as home or custom.
            App.homePageId = String.valueOf(homeData.getId());
            pageSource = "homePage";
        } else {
            pageSource = "customPage";
        }

        // A body color is applied only when present and not the literal string null;
        // Color.parseColor throws IllegalArgumentException for any other unparsable value.
        if (StringUtils.isNotEmpty(homeData.getBodyBgColor()) && !(homeData.getBodyBgColor().equals("null"))) {
            rootLayout.setBackgroundColor(Color.parseColor(homeData.getBodyBgColor()));
            materialHeader.setBackgroundColor(Color.parseColor(homeData.getBodyBgColor()));
            bodyBgColor = homeData.getBodyBgColor();
        } else {
            rootLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
            materialHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        }
        // The background image shows only when isBgImg parses as true. A zero height defaults to
        // 160dp, and with both sizes known the view is screen-wide with the image's ratio:
        // 750×1500 on a 1080 px screen gives 1080 × 1500 / 750 = 2160 px. A zero width leaves the
        // layout size unchanged.
        if (Boolean.parseBoolean(homeData.getIsBgImg()) && StringUtils.isNotEmpty(homeData.getBgImg())) {
            ViewGroup.LayoutParams layoutParams = viewHomeBg.getLayoutParams();
            if (homeData.getHeight() == 0) {
                homeData.setHeight(ActivityNavigator.dp2px(160));
            }
            if (homeData.getWidth() != 0 && homeData.getHeight() != 0) {
                layoutParams.width = ActivityNavigator.getScreenWidth();
                layoutParams.height = (int) (layoutParams.width * ((float) homeData.getHeight() / homeData.getWidth()));
            }
            Glide.with((Context) hostActivity).load(homeData.getBgImg()).placeholder(R.color.transparent).into(viewHomeBg);
            viewHomeBg.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
            if (StringUtils.isNotEmpty(homeData.getBgImgType())) {
                String verticalAlignment = homeData.getBgImgType(); // TOP, CENTER, BOTTOM, COVER
                // The casts require viewHomeBg to sit in a FrameLayout. COVER also stretches the
                // height to the full screen, unknown values fall back to top alignment, and a
                // missing type leaves the gravity as laid out.
                if ("TOP".equalsIgnoreCase(verticalAlignment)) {
                    ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.TOP; // 顶边对齐
                } else if ("BOTTOM".equalsIgnoreCase(verticalAlignment)) {
                    ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM; // 底边对齐
                } else if ("CENTER".equalsIgnoreCase(verticalAlignment)) {
                    ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER; // 居中对齐
                } else if ("COVER".equalsIgnoreCase(verticalAlignment)) {
                    layoutParams.height = ActivityNavigator.getScreenHeight(); // 高度取屏幕高度
                    ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.FILL; // 填满
                } else {
                    ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.TOP; // 默认顶边对齐
                }
            }
        }

        //banner
        // 处理广告数据
        if (StringUtils.isEmpty(tabId) && homeDataTab != null && StringUtils.isNotEmpty(homeDataTab.getBannerSource()) && homeDataTab.getBannerSource().equals("advertPool")) {
            // The advert-pool source applies only to the home page; loadAdBanner requests banner
            // ads by id instead of using the response's banner list.
            loadAdBanner();
        } else {
            //  处理首页数据
            if (StringUtils.isEmpty(tabId) && homeDataTab != null && ListUtils.isNotEmpty(homeData.getBanner())) {
                // Banner height follows the first image's ratio minus 5dp. For a 750×300 image on
                // a 1080 px screen at 3x density: 1080 × 300 / 750 - 15 = 417 px. A result of 0 or
                // below falls back to 120dp.
                ViewGroup.LayoutParams layoutParams = bannerHeader.getLayoutParams();
                int bannerWidth = ActivityNavigator.getScreenWidth();
                if (ListUtils.isNotEmpty(homeData.getBanner()))
                    layoutParams.height = (int) (bannerWidth * ((float) homeData.getBanner().get(0).getImgHeight() / homeData.getBanner().get(0).getImgWidth())) - ActivityNavigator.dp2px(5);

                if (layoutParams.height <= 0) {
                    layoutParams.height = ActivityNavigator.dp2px(120);
                }
                layoutParams.width = bannerWidth;
                //轮播图
                NewTabBannerAdapter adapter = new NewTabBannerAdapter();
                adapter.trackType = "banner";
                adapter.setOnItemClickListener(item -> onBannerClick(item));
                flBanner.setVisibility(View.VISIBLE);
                bannerHeader.setVisibility(View.VISIBLE);
                // Rounded 10dp corners, slider indicators 2dp high with widths of 8dp and 12dp and
                // a 4dp gap, and a 3000 ms interval.
                bannerHeader
                        .setRoundCorner(ActivityNavigator.dp2px(10))
                        .setIndicatorStyle(2)
                        .setIndicatorSliderGap(com.zhpan.bannerview.utils.BannerUtils.dp2px(4.0F))
                        .setIndicatorHeight(ActivityNavigator.dp2px(2))
                        .setIndicatorSlideMode(2)
                        .setIndicatorSliderWidth(ActivityNavigator.dp2px(8), ActivityNavigator.dp2px(12))
                        .setIndicatorSliderColor(getActivity().getResources().getColor(R.color.white_alpha_60), getActivity().getResources().getColor(R.color.white))
                        .setAdapter(adapter)
                        .setInterval(3000).create(homeData.getBanner());
                // Ties the banner to the activity's lifecycle.
                bannerHeader.setLifecycleRegistry(requireActivity().getLifecycle());

                if (ListUtils.isNotEmpty(homeData.getBanner())) {
                    HomeItemDat homeItemDat = homeData.getBanner().get(0);

                    // The top background follows the banner: it starts with the first item's image
                    // and each page change loads the selected item's image and size.
                    loadTopBg(homeItemDat.getBgImgUrl(), homeItemDat.getBgImgUrlWidth(), homeItemDat.getBgImgUrlHeight());
                    bannerHeader.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            HomeItemDat homeItemDat = homeData.getBanner().get(position);

                            loadTopBg(homeItemDat.getBgImgUrl(), homeItemDat.getBgImgUrlWidth(), homeItemDat.getBgImgUrlHeight());
                        }
                    });


                }
            } else {
                // Without a banner the top background comes from the page-level image fields.
                bannerHeader.setVisibility(View.GONE);
                flBanner.setVisibility(View.GONE);
                loadTopBg(homeData.getTopBgImg(), homeData.getTopBgImgWidth(), homeData.getTopBgImgHeight());
            }
        }


        //定位
        //顶部定位code
        if (this.homeData.getSearchDataEntity() != null) {
            HomeDataV2.SearchDataEntity entity = homeData.getSearchDataEntity();
            if (entity != null) {
                // VIP users take the VIP codes when present and fall back to the general codes;
                // other users take the general codes. Codes are joined with commas, so [A, B]
                // becomes A,B.
                if (UserStore.isVip()) {
                    HomeDataV2.SearchDataEntity.VipParse vipParse = entity.getVipParse();
                    if (vipParse != null) {
                        if (ListUtils.isNotEmpty(vipParse.getCodes())) {
                            searchCodes = String.join(",", vipParse.getCodes());
                        } else {
                            if (ListUtils.isNotEmpty(entity.getCodes())) {
                                searchCodes = String.join(",", entity.getCodes());
                            }
                        }
                    } else {
                        if (ListUtils.isNotEmpty(entity.getCodes())) {
                            searchCodes = String.join(",", entity.getCodes());
                        }
                    }
                } else {
                    if (ListUtils.isNotEmpty(entity.getCodes())) {
                        searchCodes = String.join(",", entity.getCodes());
                    }
                }
            }
            // Written to MMKV under homeSelectionCodes only when non-empty, so an empty result
            // leaves the stored value as it was.
            if (StringUtils.isNotEmpty(searchCodes)) {
                MMKV.defaultMMKV().putString("homeSelectionCodes", searchCodes);
            }

            //定位平台白名单，黑名单
            if (ListUtils.isNotEmpty(homeData.getSearchDataEntity().getWhiteIds())) {
                List<Integer> list = homeData.getSearchDataEntity().getWhiteIds();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    stringBuilder.append(list.get(i));
                    if (i < list.size() - 1) {
                        stringBuilder.append(",");
                    }
                }
                whiteIds = stringBuilder.toString();
            }
            if (ListUtils.isNotEmpty(homeData.getSearchDataEntity().getBlackIds())) {
                List<Integer> list = homeData.getSearchDataEntity().getBlackIds();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    stringBuilder.append(list.get(i));
                    if (i < list.size() - 1) {
                        stringBuilder.append(",");
                    }
                }
                blackIds = stringBuilder.toString();
            }
        }

        if (homeData.getList() != null) {
            // itemCount is the block total minus TYPE_OTHER blocks, so 8 blocks with 2 of that
            // type gives 6.
            itemCount = homeData.getList().size();
            // 不计入类型为 61 的组件
            for (int i = 0; i < homeData.getList().size(); i++) {
                if (homeData.getList().get(i).getItemType() == com.seldelin.hlga.mvp.bean.HomeItemV2.TYPE_OTHER) {
                    itemCount--;
                }
            }
        }


        //设置页面名称
        pageName = "首页";
        // The page title goes on the bus whenever a name is present. Custom pages also get an
        // analytics name of the name plus tabId in full-width brackets: name Deals with tabId 42
        // gives Deals（42）.
        if (StringUtils.isNotEmpty(homeData.getName())) {
            RxBus.getInstance().post(new TitleName(homeData.getName()));

            if (StringUtils.isNotEmpty(tabId)) {
                pageName = homeData.getName() + "（" + tabId + "）";

            }
        }
        //上报埋点
        if (!pageReported) {
            // Reports only on the first load; onResume handles later reports, so refreshes are not
            // counted twice.
            pageReported = true;
            reportPageView();
        }
        // These global current-page values are read by popup tracking, such as the birthday
        // dialog's trackPopupShow call.
        AppConstants.currentPageName = pageName;
        AppConstants.currentPageId = tabId;
        AppConstants.currentPageType = pageName.equals("首页") ? "home" : "custom";
        // applyHomeHeader expects getSearchConfig() to be non-null.
        applyHomeHeader(homeData);
        //底部导航栏展示
        if (homeData.getBottomDetailEntity() != null && homeData.getBottomDetailEntity().getStatus() == 1) {
            // An enabled bottom bar (status 1) gives the content a 53dp bottom margin to clear it;
            // otherwise the margin is reset to 0, which matters when a refresh turns the bar off.
            applyBottomDetail(homeData.getBottomDetailEntity());
            ViewGroup.MarginLayoutParams params = (RelativeLayout.LayoutParams) layoutContent.getLayoutParams();
            params.setMargins(0, 0, 0, ActivityNavigator.dp2px(53));
            layoutContent.setLayoutParams(params);
        } else {
            ViewGroup.MarginLayoutParams params = (RelativeLayout.LayoutParams) layoutContent.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            layoutContent.setLayoutParams(params);
        }
        // Subscribed on an io thread but delivered on the main thread, so the adapter is created
        // and set where views may be touched. Each load builds a new adapter over the same
        // homeItems list, cleared and refilled first.
        Observable.<HomeDataV2>create(emitter -> emitHomeData(homeData, emitter))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<HomeDataV2>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HomeDataV2 homeDataV2) {
                        homeItems.clear();
                        homeItems.addAll(homeDataV2.getList());
                        blocksAdapter = new HomeBlocksItemAdapter(homeItems, HomeFragmentTabScroller.this);
                        blocksAdapter.setPageInfo(pageId, pageSource);
                        blocksAdapter.setBodyBgColor(bodyBgColor);

                        mHomeRecyclerView.setAdapter(blocksAdapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });


        // One item arrives. A classify block shows the tab title row and pager, building tabs only
        // when it carries nav tabs; the empty sentinel hides both, drops all tabs and page views
        // and turns load-more off, since load-more is served by tab pages.
        Observable.<HomeItemV2>create(emitter -> emitClassifyItem(homeData, emitter))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<HomeItemV2>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HomeItemV2 homeItemV2) {
                        if (homeItemV2 != null && !homeItemV2.getType().equals("empty")) {
                            //tab组件
                            if (ListUtils.isNotEmpty(homeItemV2.getNavTabsList()))
                                setupTabs(homeItemV2);
                            pullToRefreshLayout.setEnableLoadMore(true);
                            layoutTabTitle.setVisibility(View.VISIBLE);
                            viewPager.setVisibility(View.VISIBLE);

                        } else {
                            layoutTabTitle.setVisibility(View.GONE);
                            viewPager.setVisibility(View.GONE);
                            tabLayout.removeAllTabs();
                            tabLayout1.removeAllTabs();
                            viewPager.removeAllViews();
                            pullToRefreshLayout.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // Home page only: the launcher is requested while the launcher flag is unset, or for VIP
        // users while launcher_vip is unset; otherwise the chain starts at the birthday step.
        // Custom pages go straight to the page dialog.
        if (StringUtils.isEmpty(tabId)) {
            if (UserStore.isVip()) {
                pageType = 2;
            } else {
                pageType = 1;
            }
            if (!ConfigStore.getInstance().getBoolean("launcher")) {
                launcherPresenter.getLauncherList(pageType);
            } else if (!ConfigStore.getInstance().getBoolean("launcher_vip") && UserStore.isVip()) {
                launcherPresenter.getLauncherList(pageType);
            } else {
                showBirthdayDialog();
            }
        } else {
            showPageDialogIfNeeded();
        }
        // The bottom coupon strip is refreshed on every load, apart from the popup chain.
        loadBottomCoupon();

        // Resets the scroll position 200 ms after the load; applyHomeHeader also posts an
        // immediate reset.
        scrollerLayout.postDelayed(() -> scrollToTop(), 200);
        // Home-page notice bar, with the same conditions as refreshNoticeBar.
        if (StringUtils.isEmpty(tabId)) {
            List<HomeDataV2.NoticeBar> noticeBar = homeData.getNoticeBar();
            if (ListUtils.isNotEmpty(noticeBar) && LoginChecker.isSessionValid() && homeData.getIsNotice() == 1) {
                loadNoticeAccount(noticeBar);
            } else {
                rlNotice.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onGoodTempLoaded(HomeGoodTemp homeGoodTemp) {

    }

    /**
     * Every outcome moves the chain on: a non-empty welfare list shows the welfare dialogs, while
     * an empty list, a non-zero errorCode or a request error goes to the coupon step.
     */
    private void requestWelfareNotify() {
        String json = RequestBuilder2.buildRequestMap(264, new HashMap<>());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        ApiClient.getInstance().getService().getWelfareNotifyList(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber(new RequestCallback2<BaseBean<HomeWelfareNotifyList>>() {
                    @Override
                    public void beforeRequest(Disposable subscription) {
                    }

                    @Override
                    public void onSuccess(BaseBean<HomeWelfareNotifyList> result) {
                        if (result.errorCode == 0) {
                            HomeWelfareNotifyList homeWelfareNotifyList = result.data;
                            if (ListUtils.isNotEmpty(homeWelfareNotifyList.getList())) {
                                showWelfareDialog(homeWelfareNotifyList.getList());
                            } else {
                                loadCouponDialog();
                            }
                        } else {
                            loadCouponDialog();

                        }

                    }

                    @Override
                    public void onError(String errorMessage) {
                        loadCouponDialog();

                    }
                }));


    }

    private void onBannerClick(HomeItemDat item) {
        // 埋点：活动点击
        AnalyticsTracker.trackClick("banner", item.getJumpType(), item.getHrefUrl(), "");
        // 路由跳转
        HomeItemRouter.onHomeItemClick(getActivity(), item);
    }

    /**
     * Sizes viewHomeTopBg to screen width and the image's ratio when both sizes are non-zero, e.g.
     * 750×400 on a 1080 px screen gives 576 px; zero sizes keep the current layout size.
     * Glide.with(this) ties the load to this fragment's lifecycle.
     */
    final void loadTopBg(String topBgImg, int topBgImgWidth, int topBgImgHeight) {
        ViewGroup.LayoutParams layoutParams = viewHomeTopBg.getLayoutParams();
        if (topBgImgWidth != 0 && topBgImgHeight != 0) {
            layoutParams.width = ActivityNavigator.getScreenWidth();
            layoutParams.height = (int) (layoutParams.width * ((float) topBgImgHeight / topBgImgWidth));
        }
        Glide.with(this).load(topBgImg).placeholder(R.color.transparent).into(viewHomeTopBg);
    }

    /**
     * Drops the first entry and shows the rest: three entries show as [0,1,2], then [1,2], then
     * [2], and the empty remainder hands over to the coupon step. subList returns a view backed by
     * the original list.
     */
    private void showNextWelfareDialog(List<HomeWelfareNotifyList.ContentDTO> list, DialogInterface dialogInterface) {
        List<HomeWelfareNotifyList.ContentDTO> newList = list.subList(1, list.size());
        showWelfareDialog(newList);
    }

    private void showWelfareDialog(List<HomeWelfareNotifyList.ContentDTO> list) {

        // Returns silently when detached, which ends the chain without reaching the coupon step.
        if (getActivity() == null || getActivity().isFinishing() || isDetached() || !isAdded()) return;
        if (ListUtils.isEmpty(list)) {
            loadCouponDialog();
            return;
        }
        HomeWelfareDialogFragment dialogFragment = HomeWelfareDialogFragment.newInstance(list.get(0));
        dialogFragment.setOnDismissListener(dialog -> {
            showNextWelfareDialog(list, dialog);
        });
        // Each welfare dialog is shown on the child fragment manager under the same tag, and its
        // dismiss shows the next.
        dialogFragment.showDialog(getChildFragmentManager(), "WelfareDialog");


    }

    /**
     * The request is issued before the view is attached. This method uses its own presenter, so
     * its CouponView and the one from loadBottomCoupon do not replace each other.
     */
    private void loadCouponDialog() {
        CouponPresenter couponListPresenter = new CouponPresenter(new CouponModel(ApiClient.getInstance().getService()));
        couponListPresenter.getHomeCouponList(0, 0);
        couponListPresenter.attachView(new CouponView() {
            @Override
            public void hideLoading() {

            }

            @Override
            public void onHomeCouponNotify(HomeCouponNotify homeCouponNotify) {

            }

            @Override
            public void showLoading(String msg) {

            }

            @Override
            public void onEmptyCoupon() {

            }

            @Override
            public void onCouponList(CouponList couponList) {
                // Coupons show the coupon dialog; otherwise the letter alert is tried and, when it
                // does not apply, the page dialog.
                if (couponList != null && ListUtils.isNotEmpty(couponList.getData())) {
                    showCouponDialog(couponList);
                } else if (!showLetterAlertIfNeeded()) {
                    showPageDialogIfNeeded();
                }
            }

            @Override
            public void showToast(String msg) {
                // A presenter message takes the same fallback as an empty list, so the chain
                // continues.
                if (!showLetterAlertIfNeeded()) {
                    showPageDialogIfNeeded();
                }
            }
        });
    }

    private void showCouponDialog(CouponList couponList) {
        // Dismissing the coupon dialog continues with the letter alert or the page dialog.
        if (getActivity() != null && !getActivity().isFinishing() && !isDetached() && isAdded()) {
            HomeCouponDialogFragment dialogFragment = HomeCouponDialogFragment.newInstance(couponList);
            dialogFragment.setOnDismissListener(dialog -> onCouponDialogDismissed(dialog));
            dialogFragment.showDialog(getChildFragmentManager(), "CouponDialog");
        }
    }

    private void onCouponDialogDismissed(DialogInterface dialogInterface) {
        if (!showLetterAlertIfNeeded()) {
            showPageDialogIfNeeded();
        }
    }

    private void showBirthdayDialog() {
        // Needs a valid session and a birthday dialog not yet shown according to the DialogManager
        // singleton; otherwise the chain jumps to the page dialog and skips the welfare and coupon
        // steps.
        if (LoginChecker.isSessionValid() && !DialogManager.getInstance().birthdayShown) {
            DialogManager.getInstance().loadBirthdayInfo(UserStore.getUserId(), UserStore.getUserName(), new RequestCallback2<BirthdayDialogInfo>() {
                @Override
                public void beforeRequest(Disposable subscription) {
                }

                @Override
                public void onSuccess(BirthdayDialogInfo info) {
                    String imgJumpVal = info.getImgJumpVal();
                    // Only a non-empty image URL shows the dialog. imgJumpVal is parsed with Gson
                    // into the jump model stored with the info; a null or empty value gives a null
                    // model, and tracking then uses a fixed default name.
                    if (info.getImgUrl() != null && !info.getImgUrl().isEmpty()) {
                        JumpValModel model = new Gson().fromJson(imgJumpVal, JumpValModel.class);
                        info.setImgJumpValModel(model);
                        DialogManager.getInstance().setBirthdayInfo(info);
                        // The info is stored on DialogManager even when the fragment is gone, but
                        // the chain stops here in that case.
                        if (getActivity() == null || getActivity().isFinishing() || isDetached() || !isAdded()) {
                            return;
                        }
                        BirthdayDialogFragment dialogFragment = BirthdayDialogFragment.newInstance();
                        // Dismissing the birthday dialog continues with welfare notices; a missing
                        // image or a failed request continues there directly.
                        dialogFragment.setOnDismissListener(dialog -> requestWelfareNotify());
                        if (dialogFragment.isVisible()) {
                            return;
                        }
                        // Marked shown before showing, so a repeated BirthdayEvent does not open
                        // it twice.
                        DialogManager.getInstance().birthdayShown = true;
                        AnalyticsTracker.trackPopupShow(model != null && model.getName() != null ? model.getName() : "生日快乐弹框", "",
                                AppConstants.currentPageType, AppConstants.currentPageName);
                        dialogFragment.showDialog(getChildFragmentManager(), BirthdayDialogFragment.class.getSimpleName());
                    } else {
                        requestWelfareNotify();
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    requestWelfareNotify();
                }
            });
        } else {
            showPageDialogIfNeeded();
        }
    }

    private void showPageDialogIfNeeded() {
        if (getActivity() != null && !getActivity().isFinishing() && !isDetached() && isAdded()) {
            if (homeData != null && homeData.getPageDialog() != null) {
                // Skipped outside the configured window when timeLimit is set and exactly two
                // bounds in yyyy-MM-dd HH:mm:ss are given; any other number of bounds ignores the
                // limit.
                HomeDataV2.PageDialog pageDialog = homeData.getPageDialog();
                if (pageDialog == null) {
                    return;
                }
                // 不在配置的时间范围内不弹出
                if (pageDialog.isTimeLimit() && ListUtils.isNotEmpty(pageDialog.getTimeLimitValue())
                        && pageDialog.getTimeLimitValue().size() == 2
                        && !DateUtils.isInTimeRange(pageDialog.getTimeLimitValue().get(0),
                        pageDialog.getTimeLimitValue().get(1), "yyyy-MM-dd HH:mm:ss")) {
                    return;
                }
                // Frequency is stored in ConfigStore under pageType + tabId: with pageType 1 and
                // tabId 42 the keys are 142_alert and 142_alert_day, and on the home page 1_alert.
                // ONE_TIME shows once per key, EVERY_DAY once per DateUtils2.getToday() value,
                // EVERY_TIME on every call; other values show nothing.
                switch (pageDialog.getFrequency()) {
                    case "ONE_TIME":
                        if (!ConfigStore.getInstance().getBoolean(pageType + tabId + "_alert")) {
                            showPageDialog(pageDialog);
                            ConfigStore.getInstance().putBoolean(pageType + tabId + "_alert", true);
                        }
                        break;
                    case "EVERY_DAY":
                        if (!ConfigStore.getInstance().getString(pageType + tabId + "_alert_day").equals(DateUtils2.getToday())) {
                            showPageDialog(pageDialog);
                            ConfigStore.getInstance().putString(pageType + tabId + "_alert_day", DateUtils2.getToday());
                        }
                        break;
                    case "EVERY_TIME":
                        showPageDialog(pageDialog);
                        ConfigStore.getInstance().putString(pageType + tabId + "_alert_day", DateUtils2.getToday());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void showPageDialog(HomeDataV2.PageDialog pageDialog) {
        if (getActivity() != null && !getActivity().isFinishing() && !isDetached() && isAdded()) {
            // Shown after 200 ms on the main thread; showPageDialogFragment re-checks the activity
            // when the timer fires.
            Observable.timer(200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> showPageDialogFragment(pageDialog, tick));
        }
    }

    private void showPageDialogFragment(HomeDataV2.PageDialog pageDialog, Long tick) throws Exception {
        PageDialogFragment dialogFragment = PageDialogFragment.newInstance(pageDialog);
        if (getActivity() != null && !getActivity().isFinishing()) {
            FragmentManager manager = getActivity().getSupportFragmentManager();
            // The tag lookup on the activity's manager keeps repeated calls, such as from
            // PageDialogEvent, from stacking a second page dialog.
            if (manager.findFragmentByTag("PageDialogFragment") == null && !dialogFragment.isAdded()
                    && !dialogFragment.isVisible()) {
                dialogFragment.showDialog(manager, "PageDialogFragment");
            }
        }
    }

    private boolean showLetterAlertIfNeeded() {
        if (getActivity() != null && !getActivity().isFinishing() && !isDetached() && isAdded()) {
            UserVip userVip = UserStore.getUserVip();
            // The letter alert applies on the home page to a logged-in user whose VIP record has a
            // status other than 1, positive platform VIP and company ids, and no stored vip_alert
            // flag. It returns true whenever these hold, even when the alert is skipped because
            // one is present or letterAlertShown is set, so callers then skip the page dialog.
            if (StringUtils.isEmpty(tabId) && LoginChecker.isSessionValid() && userVip != null && userVip.getStatus() != 1
                    && userVip.getPlatformVipId() > 0 && userVip.getCompanyId() > 0
                    && !ConfigStore.getInstance().getBoolean("vip_alert")) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    if (manager.findFragmentByTag("LetterOpenAlertFragmentV1") == null && !letterAlertShown) {
                        // A zero timer still posts the show to the main thread as a later step
                        // instead of running it inline.
                        Observable.timer(0L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> showLetterAlert(manager, tick));
                    }
                }
                return true;
            }
        }
        return false;
    }

    private void showLetterAlert(FragmentManager manager, Long tick) throws Exception {
        // Both the DialogManager flag and this fragment's flag are set; the check above reads only
        // the local one.
        DialogManager.getInstance().letterAlertShown = true;
        LetterOpenAlertFragmentV1 alertFragment = new LetterOpenAlertFragmentV1();
        if (!alertFragment.isAdded() && !alertFragment.isVisible()) {
            letterAlertShown = true;
            alertFragment.showDialog(manager, "LetterOpenAlertFragmentV1");
        }
    }


    /**
     * Top padding of the search header, set in initView.
     */
    int statusBarHeight;
    /**
     * End colors of the scroll gradient: the header background fades to white and the search box
     * stroke to this red.
     */
    private final int whiteColor = Color.parseColor("#ffFFFFFF");
    private final int selectedTabColor = Color.parseColor("#ffFF462D");

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_scoller_tab_v1;
    }

    /**
     * Any presenter message also ends a running pull-to-refresh, so a failed load does not leave
     * the header spinning.
     */
    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        pullToRefreshLayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the shared location helper, drops pending callbacks on handler and stops the
        // notice flipper.
        com.seldelin.hlga.util.LocationHelper.getInstance().destroy();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // 停止 ViewFlipper 自动轮播
        if (vfExpiration != null) {
            vfExpiration.stopFlipping();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        StringUtils.isEmpty(tabId);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * After the first report, each resume reports again and writes the global current-page values
     * back to this page's values.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 重新上报页面访问
        if (pageReported) {
            reportPageView();
            AppConstants.currentPageName = pageName;
            AppConstants.currentPageId = tabId;
            AppConstants.currentPageType = pageName.equals("首页") ? "home" : "custom";
        }
        Log.d("HomeScroller", "onResume: ");
        // The banner restarts from its first item, with the top background matched to it.
        if (bannerHeader != null && homeData != null && ListUtils.isNotEmpty(homeData.getBanner())) {
            bannerHeader.setCurrentItem(0);
            HomeItemDat homeItemDat = homeData.getBanner().get(0);
            loadTopBg(homeItemDat.getBgImgUrl(), homeItemDat.getBgImgUrlWidth(), homeItemDat.getBgImgUrlHeight());
            bannerHeader.startLoop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping follows start and stop and runs only when the marquee holds hot words.
        if (hasHotWords)
            tvSearchHint.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (hasHotWords)
            tvSearchHint.stopFlipping();
    }


    private void scrollToTop() {
        scrollerLayout.scrollTo(0, 0);
    }

    /**
     * Returns HTML with the middle part in a red font tag; showNoticeBars renders it with
     * Html.fromHtml.
     */
    private String wrapFont(String prefix, String highlight, String suffix) {
        return prefix + "<font color='#FF0000'>" + highlight + "</font>" + suffix;
    }

    private String buildMoneyHighlight(String prefix, String amount1, String suffix1,
                                       String amount2, String suffix2) {
        return prefix
                + "<font color='#FF0000'>" + amount1 + "</font>"
                + suffix1
                + "<font color='#FF0000'>" + amount2 + "</font>"
                + suffix2;
    }

    /**
     * Builds the notice line for types 0 to 5 from values showNoticeBars copied onto the bar;
     * other types give an empty string. extraBalance is divided by 100 as a float before
     * MoneyUtils.format, so 2550 becomes 25.5. Type 1 highlights both count and amount, types 4
     * and 5 only the count.
     */
    private String buildNoticeText(HomeDataV2.NoticeBar noticeBar) {
        if (noticeBar == null) {
            return "";
        }
        int extraCount = noticeBar.getExtraCount();
        int balanceFen = noticeBar.getExtraBalance();
        float balanceYuan = balanceFen / 100f;
        switch (noticeBar.getNoticeType()) {
            case 0:
                // 福利余额
                return wrapFont("亲，您还有 ",
                        MoneyUtils.format(balanceYuan),
                        " 福利余额，赶快使用吧~");
            case 1:
                // 优惠券
                return buildMoneyHighlight(
                        "亲，您有 ",
                        String.valueOf(extraCount),
                        " 张共价值 ",
                        MoneyUtils.format(balanceYuan),
                        " 的优惠券即将到期，赶快使用吧~"
                );
            case 2:
                // 红包
                return wrapFont("亲，您还有 ",
                        MoneyUtils.format(balanceYuan),
                        " 红包余额，赶快使用吧~");
            case 3:
                // 抵扣金
                return wrapFont("亲，您还有 ",
                        MoneyUtils.format(balanceYuan),
                        " 抵扣金，赶快使用吧~");
            case 4:
                // 健康权益 + 文体旅权益
                return wrapFont("亲，您还有 ",
                        String.valueOf(extraCount),
                        " 个权益哦，去查看吧~");
            case 5:
                // 礼品券
                return wrapFont("亲，您还有 ",
                        String.valueOf(extraCount),
                        " 张礼品券，去查看吧~");
            default:
                return "";
        }
    }

    private void applyHomeHeader(HomeDataV2 homeData) {

        // 搜索框初始化
        HomeDataV2.SearchConfig searchConfig = homeData.getSearchConfig();
        trendingName = searchConfig.getTrendingName();
        // Selection codes are comma-joined in list order; on the home page the full list is also
        // cached as JSON under searchSelectionCodes.
        if (ListUtils.isNotEmpty(searchConfig.getSelectScopeList())) {
            StringBuilder code = new StringBuilder();
            List<HomeItemDat.ShopSet.SelectionItem> selectionItemList = searchConfig.getSelectScopeList();
            for (int i = 0; i < selectionItemList.size(); i++) {
                code.append(selectionItemList.get(i).getSelectionCode());
                if (i < selectionItemList.size() - 1) {
                    code.append(",");
                }
            }
            selectionCodes = code.toString();
            if (StringUtils.isEmpty(tabId))
                CacheManager.getInstance().put("searchSelectionCodes", GsonUtils.toJson(searchConfig.getSelectScopeList()));
        }

        // getIsSearch must be non-null. A value of 1 shows the search bar, with the city selector
        // only on the home page.
        if (homeData.getIsSearch().equals("1")) {
            rlSearch.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(tabId)) {     //自定义页面隐藏地址栏
                llCity.setVisibility(View.VISIBLE);
            } else {
                llCity.setVisibility(View.GONE);
            }
            zoneId = searchConfig.getZoneId();
            if (searchConfig.getIsSearchIcon().equals("1")) {
                if (StringUtils.isNotEmpty(searchConfig.getIconUrl())) {
                    ivHomeSearch.setVisibility(View.VISIBLE);
                    // With both icon sizes known the icon is 36dp high and scaled to width: a
                    // 120×60 icon gives 36 × 2 = 72dp.
                    if (searchConfig.getWidth() > 0 && searchConfig.getHeight() > 0) {
                        ivHomeSearch.getLayoutParams().height = ActivityNavigator.dp2px(36);
                        ivHomeSearch.getLayoutParams().width = (int) (ActivityNavigator.dp2px(36) * ((float) searchConfig.getWidth() / searchConfig.getHeight()));
                    }
                    Glide.with((Context) hostActivity).load(searchConfig.getIconUrl())
                            .placeholder(R.color.transparent).into(ivHomeSearch);
                } else {
                    ivHomeSearch.setVisibility(View.GONE);
                }
            } else {
                ivHomeSearch.setVisibility(View.GONE);
            }
            // onHomeIconClick ignores a null jump.
            HomeItemDat jumpItemDat = homeData.getSearchConfig().getIconJump();
            ivHomeSearch.setOnClickListener(v -> onHomeIconClick(jumpItemDat, v));
            placeholder = searchConfig.getPlaceholder();
            if (StringUtils.isNotEmpty(placeholder)) {
                tvSearchHint1.setText(placeholder);
            } else {
                tvSearchHint1.setText("请输入搜索关键词");
            }

            // Starts with the static hint; onHotWordsLoaded switches to the marquee once words
            // arrive.
            tvSearchHint1.setVisibility(View.VISIBLE);
            tvSearchHint.setVisibility(View.GONE);
            tvSearch.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(trendingName)) {//搜索接口调用是单独的
                searchListPresenter.getHotWords(trendingName);
            }
            // Posted, so the colors are applied after the title row's pending layout pass.
            llTitle.post(() -> applySearchConfig(searchConfig));

            // 设置城市区域
            refreshCityName();
            // On the home page the banner container's margins are reset to 0.
            if (StringUtils.isEmpty(tabId)) {
                ViewGroup.MarginLayoutParams llBannerContentLayoutParams = (ViewGroup.MarginLayoutParams) llBannerContent.getLayoutParams();
                llBannerContentLayoutParams.setMargins(0, 0, 0, 0);
                llBannerContent.setLayoutParams(llBannerContentLayoutParams);
            }
        } else {
            ivHomeSearch.setVisibility(View.GONE);
            rlSearch.setVisibility(View.GONE);
            llCity.setVisibility(View.GONE);
        }
        // Installs the refresh multi-listener again on every load, replacing the previous one.
        setupMultiListener();

        // Resets the scroll on the next frame; onHomeDataLoaded also resets it 200 ms later.
        scrollerLayout.post(() -> {
            resetScroll();
        });
        // Entry i drives button i for the first three entries. Shown entries get dp-based size,
        // right and bottom margins and a click handler; hidden or null entries hide their button.
        // Buttons past the list length keep their earlier state.
        if (ListUtils.isNotEmpty(homeData.getFloatingBuddles())) {
            // 最多支持 3 个悬浮按钮
            for (int i = 0; i < homeData.getFloatingBuddles().size() && i < 3; i++) {
                HomeDataV2.FloatingBuddle floatingBuddle = homeData.getFloatingBuddles().get(i);
                if (floatingBuddle != null && floatingBuddle.isShow()) {
                    ImageView floatButton = null;
                    switch (i) {
                        case 0:
                            floatButton = ivFloatBtn;
                            break;
                        case 1:
                            floatButton = ivFloatBtn2;
                            break;
                        case 2:
                            floatButton = ivFloatBtn3;
                            break;
                    }


                    if (floatButton != null) {
                        floatButton.setVisibility(View.VISIBLE);

                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) floatButton.getLayoutParams();
                        lp.height = ActivityNavigator.dp2px(floatingBuddle.getImgHeight());
                        lp.width = ActivityNavigator.dp2px(floatingBuddle.getImgWidth());
                        lp.rightMargin = ActivityNavigator.dp2px(floatingBuddle.getRight());
                        lp.bottomMargin = ActivityNavigator.dp2px(floatingBuddle.getBottom());
                        Glide.with(getActivity()).load(floatingBuddle.getImgUrl()).into(floatButton);
                        floatButton.setOnClickListener(v -> onFloatButtonClick(floatingBuddle, v));
                    }

                } else {
                    switch (i) {
                        case 0:
                            ivFloatBtn.setVisibility(View.GONE);
                            break;
                        case 1:
                            ivFloatBtn2.setVisibility(View.GONE);
                            break;
                        case 2:
                            ivFloatBtn3.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        }
    }

    private void applySearchConfig(HomeDataV2.SearchConfig searchConfig) {
        // Each color is applied only when present; Color.parseColor throws on an unparsable value.
        // The button background is a mutated copy, so other users of the drawable resource keep
        // their color.
        if (StringUtils.isNotEmpty(searchConfig.getSearchButtonTextColor())) {
            tvSearch.setTextColor(Color.parseColor(searchConfig.getSearchButtonTextColor()));
        }
        if (StringUtils.isNotEmpty(searchConfig.getSearchButtonBgColor())) {
            GradientDrawable shape = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.shape_bg_yellow_search_r18).mutate();
            shape.setColor(Color.parseColor(searchConfig.getSearchButtonBgColor()));
            tvSearch.setBackground(shape);
        }
        // When the tab has a banner background (isBannerBg 1) the location color is only stored in
        // locationTextColor and tvCity keeps its color; otherwise the text and arrow are tinted
        // directly. The arrow must be a VectorDrawable.
        if (homeDataTab != null && homeDataTab.getIsBannerBg().equals("1")) {
            if (StringUtils.isNotEmpty(searchConfig.getLocationTextColor())) {
                locationTextColor = Color.parseColor(searchConfig.getLocationTextColor());
            }
        } else if (StringUtils.isNotEmpty(searchConfig.getLocationTextColor())) {
            tvCity.setTextColor(Color.parseColor(searchConfig.getLocationTextColor()));
            ((VectorDrawable) ivArrow.getDrawable()).setTint(Color.parseColor(searchConfig.getLocationTextColor()));
            ivArrow.invalidate();
        }
    }

    private void setupScrollListener() {

        scrollerLayout.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            private final int transparentColor = Color.parseColor("#00000000");
            private final int grayBgColor = Color.parseColor("#f5f5f5");
            // Gradient range: scroll between 50dp and 120dp maps to a ratio of 0 to 1; at 3x
            // density that is 150 px to 360 px.
            private final int maxDistance = ActivityNavigator.dp2px(120);
            private final int fullDistance = ActivityNavigator.dp2px(120);
            private final int minOffset = ActivityNavigator.dp2px(50);
            private final int unusedStartOffset = -1;
            private ArgbEvaluator evaluator = new ArgbEvaluator();

            @Override
            public void onScrollChange(View v, int currentY, int oldScrollY, int scrollState) {
                // Ignored while refreshing, loading or with the header pulled, so refresh offsets
                // do not change the header colors.
                if (pullToRefreshLayout.isRefreshing() || pullToRefreshLayout.isLoading() || headerMoving) {
                    return;
                }
                // Below 50dp the header returns to its start state: ratio 0 on the bus, white
                // stroke (-1 is opaque white as an ARGB int), transparent background and no
                // parallax.
                if (currentY < minOffset) {//当前滚动距离小于50dp，恢复到初始状态
                    RxBus.getInstance().post(new HomeTabGradientEvent(0.0f));
                    // 初始状态
                    setSearchBoxStroke(-1);
                    rlSearchContent.setBackgroundColor(transparentColor);
                    viewHomeTopBg.setTranslationY(0);
                    return;
                }
                // The rest runs only when tab data was passed in. The ratio is clamped to 0..1: at
                // 3x density, scrollY 255 px gives (255 − 150) / (360 − 150) = 0.5, and anything
                // past 360 px gives 1.
                if (homeDataTab != null) {
                    // 计算滚动比例
                    float scrolled = currentY - minOffset;
                    float scrollRatio = Math.min(1.0f, Math.max(0.0f, scrolled / (float) (maxDistance - minOffset)));
                    Math.min(1.0f, Math.max(0.0f, scrolled / (float) (fullDistance - minOffset)));
                    // 添加渐变事件
                    RxBus.getInstance().post(new HomeTabGradientEvent(scrollRatio));
                    // 设置背景颜色渐变
                    int bgColor;
                    // Both branches give the same color for a given ratio, because ArgbEvaluator
                    // with the ends swapped and 1 − ratio lands on the same point, so scroll
                    // direction does not change the result.
                    if (currentY > oldScrollY) {
                        bgColor = (int) evaluator.evaluate(scrollRatio, transparentColor, whiteColor);
                    } else {
                        bgColor = (int) evaluator.evaluate(1 - scrollRatio, whiteColor, transparentColor);
                    }

                    // 搜索框描边颜色过渡
                    int[] strokeColors;
                    // Same symmetry as the background: the stroke moves from white toward
                    // selectedTabColor as the ratio grows.
                    if (currentY > oldScrollY) {
                        strokeColors = new int[]{-1, selectedTabColor};
                    } else {
                        strokeColors = new int[]{selectedTabColor, -1};
                    }
                    float ratio = currentY > oldScrollY ? scrollRatio : 1 - scrollRatio;
                    int strokeColor = (int) evaluator.evaluate(ratio, strokeColors[0], strokeColors[1]);

                    // 搜索图标颜色过渡
                    int queryColor;
                    // The query icon tint goes from gray to red with the ratio; the icon must be a
                    // VectorDrawable.
                    if (currentY > oldScrollY) {
                        queryColor = (int) evaluator.evaluate(scrollRatio, Color.parseColor("#999999"), Color.parseColor("#ff1423"));
                    } else {
                        queryColor = (int) evaluator.evaluate(1 - scrollRatio, Color.parseColor("#ff1423"), Color.parseColor("#999999"));
                    }
                    ((VectorDrawable) ivQuery.getDrawable()).setTint(queryColor);

                    setSearchBoxStroke(strokeColor);

                    rlSearchContent.setBackgroundColor(bgColor);

                    // 顶部背景按滚动距离的一半做视差移动
                    viewHomeTopBg.setTranslationY(-currentY * 0.5f);
                }

            }


        });
    }

    private void loadBottomCoupon() {
        // When logged out the strip is hidden and nothing is requested. The request goes through
        // the shared couponPresenter, which the use and close clicks also call to mark the notice
        // read.
        if (LoginChecker.isSessionValid()) {
            couponPresenter.getCouponNotify();
            couponPresenter.attachView(new CouponView() {
                @Override
                public void showLoading(String msg) {

                }

                @Override
                public void hideLoading() {

                }

                @Override
                public void onCouponList(CouponList couponList) {

                }

                @Override
                public void onHomeCouponNotify(HomeCouponNotify homeCouponNotify) {
                    if (homeCouponNotify != null) {
                        // The strip shows only when count, time and amount are all positive. The
                        // amount is divided by 100 for display, and the countdown starts from the
                        // remaining time derived from getTime, hiding the strip when it finishes.
                        if (homeCouponNotify.getCount() > 0 && homeCouponNotify.getTime() > 0 && homeCouponNotify.getAmount() > 0) {
                            rlBottomCoupon.setVisibility(View.VISIBLE);
                            tvCouponCount.setText(homeCouponNotify.getCount() + "张");
                            tvCouponAmount.setText("共" + homeCouponNotify.getAmount() / 100 + "元");
                            long time = DateUtils.getRemainTime(homeCouponNotify.getTime());

                            // 设置计时器时间并启动计时器
                            tvCouponCounter.setTime(time);
                            tvCouponCounter.startTimer();

                            // 设置倒计时完成后的回调
                            tvCouponCounter.setShowListener(new HomeCouponCounterTextView.OnCountdownFinishListener() {
                                @Override
                                public void onCountdownFinished() {
                                    rlBottomCoupon.setVisibility(View.GONE);
                                }
                            });

                            tvCouponUse.setOnClickListener(v -> onCouponUseClick(v));
                            tvCouponClose.setOnClickListener(v -> onCouponCloseClick(v));

                        } else {
                            rlBottomCoupon.setVisibility(View.GONE);
                        }
                    } else {
                        rlBottomCoupon.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onEmptyCoupon() {

                }

                @Override
                public void showToast(String msg) {
                    rlBottomCoupon.setVisibility(View.GONE);
                }
            });
        } else {
            rlBottomCoupon.setVisibility(View.GONE);

        }


    }

    /**
     * Opens the coupon list, marks the notice read and hides the strip; the close button does the
     * same without opening the list.
     */
    private void onCouponUseClick(View v) {
        ActivityNavigator.startActivity(getActivity(), MyCouponPagerActivity.class);
        couponPresenter.readHomeCouponNotify();
        rlBottomCoupon.setVisibility(View.GONE);
    }

    private void onCouponCloseClick(View v) {
        rlBottomCoupon.setVisibility(View.GONE);
        couponPresenter.readHomeCouponNotify();
    }

    private void resetScroll() {
        scrollerLayout.scrollTo(0, 0);
    }

    /**
     * 设置搜索框的描边颜色
     *
     * @param color 描边颜色
     */
    private void setSearchBoxStroke(int color) {
        // A new drawable is built per call, and the scroll listener calls it for every scroll
        // event in the gradient range; -1 gives a white stroke on the white fill.
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(ActivityNavigator.dp2px(20)); // 统一圆角
        shape.setStroke(ActivityNavigator.dp2px(1), color); // 1dp 的描边
        shape.setColor(getActivity().getResources().getColor(R.color.colorWhite)); // 白色填充
        rlSearch.setBackground(shape);
    }

    /**
     * Routes the tapped notice with its own jump data; ignored once detached from the activity.
     */
    private void onNoticeClick(HomeDataV2.NoticeBar noticeBar, View v) {
        if (getActivity() != null) {
            HomeItemRouter.onHomeItemClick(getActivity(), noticeBar);
        }
    }

    /**
     * Opens the search screen without a keyword. selectCodes joins selectionCodes and searchCodes
     * with a comma only when both exist, so A1,B2 and C3 give A1,B2,C3; with neither the extra is
     * left out. homeData must be loaded.
     */
    private void onSearchHintClick(View v) {
        Intent mIntent = new Intent(getActivity(), LynxActivity.class);
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isNotEmpty(selectionCodes)) {
            sb.append(selectionCodes);
        }
        if (StringUtils.isNotEmpty(searchCodes)) {
            if (sb.length() > 0) {  // 如果 sb 不为空，先添加逗号
                sb.append(",");
            }
            sb.append(searchCodes);
        }
        if (sb.length() > 0) {
            mIntent.putExtra("selectCodes", sb.toString());
        }
        mIntent.putExtra("id", homeData.getId());
        mIntent.putExtra("tradeName", trendingName);
        mIntent.putExtra("placeholder", placeholder);
        mIntent.putExtra("search", false);
        mIntent.putExtra("pageName", pageName);
        mIntent.putExtra("path", "/search-extra");
        startActivity(mIntent);
    }

    /**
     * Marquee item taps open the same screen but pass only searchCodes, which may be null, and do
     * not use the tapped position.
     */
    private void onHintItemClick(int position, TextView textView) {
        Intent mIntent = new Intent(getActivity(), LynxActivity.class);
        mIntent.putExtra("selectCodes", searchCodes);
        mIntent.putExtra("id", homeData.getId());
        mIntent.putExtra("tradeName", trendingName);
        mIntent.putExtra("placeholder", placeholder);
        mIntent.putExtra("search", false);
        mIntent.putExtra("pageName", pageName);
        mIntent.putExtra("path", "/search-extra");
        startActivity(mIntent);
    }

    private void onSearchClick(View v) {
        String searchText = tvSearch.getText().toString();
        Intent mIntent = new Intent(getActivity(), LynxActivity.class);

        // With hot words the keyword becomes the marquee's current item, and the last hot word
        // with that name supplies its jump data; non-empty jump data routes there and skips the
        // search screen.
        if (hasHotWords) {
            searchText = (String) tvSearchHint.getNotices().get(tvSearchHint.getPosition());
            int trendingWordId = -1;
            for (int i = 0; i < hotWords.size(); i++) {
                if (hotWords.get(i).getTrendingWordName().equals(searchText)) {
                    trendingWordId = i;
                }
            }
            if (trendingWordId != -1) {
                String jumpData = hotWords.get(trendingWordId).getJumpData();
                if (StringUtils.isNotEmpty(jumpData)) {
                    HomeItemDat homeItemDat = GsonUtils.fromJson(jumpData, HomeItemDat.class);
                    HomeItemRouter.onHomeItemClick(getActivity(), homeItemDat);
                    return;
                }
            }
        }
        // Otherwise search opens with the keyword and the same code joining as onSearchHintClick.
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isNotEmpty(selectionCodes)) {
            sb.append(selectionCodes);
        }
        if (StringUtils.isNotEmpty(searchCodes)) {
            if (sb.length() > 0) {  // 如果 sb 不为空，先添加逗号
                sb.append(",");
            }
            sb.append(searchCodes);
        }
        if (sb.length() > 0) {
            mIntent.putExtra("selectCodes", sb.toString());
        }
        mIntent.putExtra("keyword", searchText);
        mIntent.putExtra("id", homeData.getId());
        mIntent.putExtra("tradeName", trendingName);
        mIntent.putExtra("placeholder", placeholder);
        mIntent.putExtra("search", true);
        mIntent.putExtra("pageName", pageName);
        mIntent.putExtra("path", "/search-extra");
        startActivity(mIntent);
    }

    private void onCityClick(View v) {
        openCityPicker();
    }

    private void onCodePayClick(View v) {
        ActivityNavigator.startActivity(getActivity(), CreateCodeAcitivity.class);

    }

    /**
     * Local guard against a second letter alert from this fragment; DialogManager keeps its own
     * flag.
     */
    boolean letterAlertShown = false;


    private Handler handler = new Handler();

    private void onCloseNoticeClick(View v) {
        hideNotice();
    }

    private void onNoticeLeftClick(View v) {
        collapseNotice();
    }

    /**
     * hideNotice runs only while this is false and sets it true; collapseNotice runs only while it
     * is true and sets it false, so neither animation starts twice in a row.
     */
    private boolean noticeExpanded = false;

    private void showNoticeBars(UserAccountNo accountNo, List<HomeDataV2.NoticeBar> noticeBars) {
        if (getActivity() == null || !isAdded()) return;

        //  过滤数量 <= 0 的条目
        List<HomeDataV2.NoticeBar> validBars = new ArrayList<>();
        // Keeps only bars whose account section is present with a positive value and copies that
        // value onto the bar for buildNoticeText; types outside 0..5 are dropped. The bars are the
        // response's own objects, so the copied values remain on homeData.
        for (HomeDataV2.NoticeBar bar : noticeBars) {
            switch (bar.getNoticeType()) {
                case 0: // 福利余额
                    if (accountNo.fund == null) continue;
                    int fundValue = accountNo.fund.availableBalance;
                    if (fundValue > 0) {
                        bar.setExtraBalance(fundValue);
                    } else {
                        continue;
                    }
                    break;
                case 1: // 优惠券
                    if (accountNo.coupon == null) continue;
                    int couponValue = accountNo.coupon.expireSoonCount;
                    if (couponValue > 0) {
                        bar.setExtraCount(couponValue);
                        bar.setExtraBalance(accountNo.coupon.expireSoonAmount);
                    } else {
                        continue;
                    }
                    break;
                case 2: // 红包
                    if (accountNo.redEnvelope == null) continue;
                    int hNum = accountNo.redEnvelope.availableBalance;
                    if (hNum > 0) {
                        bar.setExtraBalance(hNum);
                    } else {
                        continue;
                    }
                    break;
                case 3: // 抵扣金
                    if (accountNo.deduction == null) continue;
                    int mData = accountNo.deduction.availableBalance;
                    if (mData > 0) {
                        bar.setExtraBalance(mData);
                    } else {
                        continue;
                    }
                    break;
                case 4: // 权益 (健康 + 文体旅)
                    if (accountNo.equity == null) continue;
                    // Health and cultural-tourism counts add up, so 2 and 3 show as 5.
                    int equityCount = accountNo.equity.healthAvailableCount + accountNo.equity.culturalTourismAvailableCount;
                    if (equityCount > 0) {
                        bar.setExtraCount(equityCount);
                    } else {
                        continue;
                    }
                    break;
                case 5: // 礼品券
                    if (accountNo.giftVoucher == null) continue;
                    int voucherCount = accountNo.giftVoucher.availableCount;
                    if (voucherCount > 0) {
                        bar.setExtraCount(voucherCount);
                    } else {
                        continue;
                    }
                    break;
                default:
                    continue;
            }
            validBars.add(bar);
        }


        // An empty filtered list hides the whole notice area.
        if (!ListUtils.isNotEmpty(validBars) || validBars.isEmpty()) {
            rlNotice.setVisibility(View.GONE);
            return;
        } else {
            rlNotice.setVisibility(View.VISIBLE);
        }

        // Old rows are removed and flipping stopped before rebuilding, so repeated loads do not
        // pile up rows.
        vfExpiration.removeAllViews(); // 清空旧视图
        vfExpiration.stopFlipping();
        vfExpiration.setDisplayedChild(0);

        for (HomeDataV2.NoticeBar bar : validBars) {
            TextView tv = new TextView(requireActivity());
            tv.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            tv.setMaxLines(1);
            tv.setSingleLine(true);
            tv.setTextSize(12);
            tv.setEllipsize(TextUtils.TruncateAt.END);

            tv.setText(Html.fromHtml(buildNoticeText(bar)));
            Drawable dawDrawable = null;
            // validBars holds only types 0 to 5, so every row gets a left icon; left icons are
            // 16dp and the right arrow 12dp.
            switch (bar.getNoticeType()) {
                case 0: // 福利余额
                    dawDrawable = requireContext().getDrawable(R.mipmap.ic_notice_left_00);

                    break;
                case 1: // 优惠券
                    dawDrawable = requireContext().getDrawable(R.mipmap.ic_notice_left_01);

                    break;
                case 2: // 红包
                    dawDrawable = requireContext().getDrawable(R.mipmap.ic_notice_left_02);

                    break;
                case 3: // 抵扣金
                    dawDrawable = requireContext().getDrawable(R.mipmap.ic_notice_left_03);

                    break;
                case 4: // 权益
                    dawDrawable = requireContext().getDrawable(R.mipmap.ic_notice_left_04);

                    break;
                case 5: // 礼品券
                    dawDrawable = requireContext().getDrawable(R.mipmap.ic_notice_left_05);

                    break;
            }
            dawDrawable.setBounds(0, 0, ActivityNavigator.dp2px(16), ActivityNavigator.dp2px(16));
            Drawable drawableRight = requireContext().getDrawable(R.mipmap.ic_next);
            drawableRight.setBounds(0, 0, ActivityNavigator.dp2px(12), ActivityNavigator.dp2px(12));
            tv.setCompoundDrawablesRelative(dawDrawable, null, drawableRight, null);
            tv.setCompoundDrawablePadding(ActivityNavigator.dp2px(5));
            tv.setOnClickListener(v -> onNoticeClick(bar, v));
            vfExpiration.addView(tv);
        }
        // 多条轮播，单条不轮播
        if (validBars.size() == 1) {
            // A single row stays still; two or more flip every 5000 ms.
            vfExpiration.setAutoStart(false);
            vfExpiration.setFlipInterval(0);
        } else {
            vfExpiration.setAutoStart(true);
            vfExpiration.setFlipInterval(5000);
            vfExpiration.startFlipping();
        }
    }

    private void loadNoticeAccount(List<HomeDataV2.NoticeBar> noticeBars) {
        if (ListUtils.isNotEmpty(noticeBars)) {
            QueryUserAccount query = new QueryUserAccount();
            // Only checked bars add their section to the query, one flag per type.
            for (HomeDataV2.NoticeBar bar : noticeBars) {
                // 福利
                if (bar.getNoticeType() == 0 && bar.isChecked()) {
                    query.setQueryFund(true);
                    // 优惠券
                } else if (bar.getNoticeType() == 1 && bar.isChecked()) {
                    query.setQueryCoupon(true);
                    // 红包
                } else if (bar.getNoticeType() == 2 && bar.isChecked()) {
                    query.setQueryRedEnvelope(true);
                    // 抵扣金
                } else if (bar.getNoticeType() == 3 && bar.isChecked()) {
                    query.setQueryDeduction(true);
                    // 权益
                } else if (bar.getNoticeType() == 4 && bar.isChecked()) {
                    query.setQueryEquity(true);
                    // 礼品券
                } else if (bar.getNoticeType() == 5 && bar.isChecked()) {
                    query.setQueryGiftVoucher(true);
                }
            }
            // A new presenter per call; its view is attached after the request is issued, and the
            // result goes to showNoticeBars with the same bar list.
            UserAccountNoPresenter userAccountNoPresenter = new UserAccountNoPresenter(new UserAccountRepository(ApiClient.getInstance().getService()));
            userAccountNoPresenter.netAccountNoInfo(query);
            userAccountNoPresenter.attachView(new AccountNoView() {
                @Override
                public void showToast(String msg) {
                }

                @Override
                public void showLoading(String msg) {

                }

                @Override
                public void hideLoading() {

                }

                @Override
                public void onAccountNoLoaded(UserAccountNo userAccountNo) {

                    showNoticeBars(userAccountNo, noticeBars);

                }


            });
        } else {
            rlNotice.setVisibility(View.GONE);
        }
    }


    private void onHomeIconClick(HomeItemDat homeItemDat, View v) {
        if (homeItemDat != null)
            HomeItemRouter.onHomeItemClick(getActivity(), homeItemDat);
    }

    private void onCityChanged(String cityName) {

    }

    /**
     * Advert ids are strings parsed to integers, so a non-numeric id throws NumberFormatException.
     * With no ids the banner area is hidden and the page top image is used, as when the response
     * has no banner.
     */
    private void loadAdBanner() {
        AdvPresenter advPresenter = new AdvPresenter(new AdvModel(ApiClient.getInstance().getService()));
        List<Integer> advertIds = new ArrayList<>();
        if (ListUtils.isNotEmpty(homeDataTab.getAdvertIdList())) {
            for (String advertId : homeDataTab.getAdvertIdList()) {
                advertIds.add(Integer.valueOf(Integer.parseInt(advertId)));
            }
            advPresenter.getAdBanner(advertIds, 0, 0);
            advPresenter.attachView(new HomeAdBannerView(this));
        } else {
            bannerHeader.setVisibility(View.GONE);
            flBanner.setVisibility(View.GONE);
            loadTopBg(homeData.getTopBgImg(), homeData.getTopBgImgWidth(), homeData.getTopBgImgHeight());
        }
    }

    /**
     * With no thumbnail URL the default bitmap is shared at once; otherwise Glide decodes the URL
     * to a bitmap and ShareBitmapTarget shares it when ready.
     */
    private void onShareWechatClick(HomeDataV2.FloatingBuddle f, View v) {
        if (StringUtils.isEmpty(f.getShrinkImgUrl())) {
            // 未配置分享图时使用默认图片
            shareFloatingBuddle(BitmapUtils.toByteArray(BitmapUtils.getDefaultBitmap()), f);
        } else {
            // 后台配置了网络图 URL（shrinkImgUrl）
            Glide.with(getActivity())
                    .asBitmap()
                    .load(f.getShrinkImgUrl())
                    .into(new ShareBitmapTarget(this, f));
        }
    }

    /**
     * Holds the fragment weakly so a pending image load does not keep it reachable; if the
     * fragment has been collected the result is dropped. Being static, it carries no implicit
     * outer reference.
     */
    private static final class ShareBitmapTarget extends CustomTarget<Bitmap> {
        private final WeakReference<HomeFragmentTabScroller> ref;
        private final HomeDataV2.FloatingBuddle f;

        ShareBitmapTarget(HomeFragmentTabScroller frag, HomeDataV2.FloatingBuddle buddle) {
            this.ref = new WeakReference<>(frag);
            this.f = buddle;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap bitmap,
                                    @Nullable Transition<? super Bitmap> transition) {
            HomeFragmentTabScroller frag = ref.get();
            if (frag == null) return;
            byte[] bytes = BitmapUtils.toByteArray(bitmap);
            frag.shareFloatingBuddle(bytes, f);
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }
    }

    /**
     * Copies shrinkUrl, which onFloatButtonClick fills in for share-type buttons; the dialog
     * closes in every case.
     */
    private void onCopyLinkClick(HomeDataV2.FloatingBuddle floatingBuddle, Dialog dialog, View v) {
        if (StringUtils.isNotEmpty(floatingBuddle.getShrinkUrl())) {
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("link", floatingBuddle.getShrinkUrl());
            if (cm != null) {
                cm.setPrimaryClip(mClipData);
                ToastUtils.show("链接已复制");
            }
        } else {
            ToastUtils.show("暂无链接");
        }
        dialog.dismiss();
    }

    /**
     * Saves the download image when one is configured and closes the dialog either way.
     */
    private void onDownloadPicClick(HomeDataV2.FloatingBuddle f, Dialog dialog, View v) {
        if (StringUtils.isNotEmpty(f.getDownloadImgUrl())) {
            ImageDownloader.saveImage(
                    getActivity(),
                    f.getDownloadImgUrl()
            );
        }
        dialog.dismiss();
    }

    private static void onCancelClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private void onFloatButtonClick(HomeDataV2.FloatingBuddle floatingBuddle, View v) {
        // floatType 1 writes a page link built from tabId and the user's channel and application
        // ids into the button's shrinkUrl, then opens the bottom share sheet; copy-link and
        // shareFloatingBuddle use that value. Other types route through HomeItemRouter with the
        // button's jump type, URL and optional shop settings.
        if (floatingBuddle.getFloatType() == 1) {
            floatingBuddle.setShrinkUrl("https://m.shop.example/pages/index/custom?id=" + tabId + "&channelId=" + UserStore.getChannelId() + "&applicationId=" + UserStore.getApplicationId());

            CommonDialog.newInstance()
                    .setLayoutRes(R.layout.layout_share_dialog)
                    .setBinder((holder, dialog) -> {
                        holder.setClickListener(R.id.tv_share_wx, v1 -> onShareWechatClick(floatingBuddle, v1));
                        holder.setClickListener(R.id.tv_copy_link, v1 -> onCopyLinkClick(floatingBuddle, dialog, v1));
                        holder.setClickListener(R.id.tv_download_pic, v1 -> onDownloadPicClick(floatingBuddle, dialog, v1));
                        holder.setClickListener(R.id.cancel_tv, v1 -> onCancelClick(dialog, v1));
                    })
                    .setDimAmount(0.3f)  // 设置背景暗度
                    .setAnimStyle(R.style.AnimTranslateBottom)  // 设置动画样式
                    .showAtBottom(getActivity().getSupportFragmentManager());
        } else {
            HomeItemDat dat = new HomeItemDat();
            dat.setJumpType(String.valueOf(floatingBuddle.getJumpType()));
            dat.setHrefUrl(floatingBuddle.getHrefUrl());
            if (floatingBuddle.getShopSet() != null) {
                dat.setShopSet(floatingBuddle.getShopSet());
            }
            HomeItemRouter.onHomeItemClick(getActivity(), dat);
        }
    }

    /**
     * 分享悬浮按钮
     *
     * @param bitmapData 分享的缩略图
     * @param f          分享内容
     */
    final void shareFloatingBuddle(byte[] bitmapData, HomeDataV2.FloatingBuddle f) {
        try {
            WeChatShare wxShare = WeChatShare.create(getActivity());
            wxShare.setAppId(AppConstants.wxAppId);

            // A link is preferred and shared as a web page with the thumbnail. Failing that, the
            // download image is fetched and sent as raw bytes, and a failed download does nothing;
            // with neither, a toast is shown.
            if (StringUtils.isNotEmpty(f.getShrinkUrl())) {//优先分享链接
                wxShare.shareWebpage(
                        f.getShrinkUrl(),
                        f.getShareTitle(),
                        f.getShareDes(),
                        bitmapData
                );
            } else if (StringUtils.isNotEmpty(f.getDownloadImgUrl())) {

                ImageDownloader.download(
                        f.getDownloadImgUrl(),
                        new ImageDownloader.DownloadCallback() {
                            @Override
                            public void onSuccess(byte[] raw) {
                                wxShare.sendImage(raw);
                            }

                            @Override
                            public void onFailure(String err) {

                            }
                        }
                );
            } else {
                ToastUtils.show("没有可分享的内容");
            }
        } catch (Exception e) {
            // Any exception from setup or sharing is logged and shown as a toast with its message.
            e.printStackTrace();
            Log.e("WeChatShare", "分享异常：" + e.getMessage(), e);
            ToastUtils.show("分享失败：" + e.getMessage());
        }
    }

    /**
     * The located city comes from the App location fields and the list from onCityListLoaded;
     * cityItems may still be null if that request has not returned.
     */
    private void openCityPicker() {
        cityLocation = new CityLocation(App.locationCity, App.locationProvince, App.locationCityCode);
        CityPickerBuilder.from(getActivity())
                .enableAnimation(true)
                .setLocatedCity(cityLocation)
                .setCities(cityItems)
                .setHotCities(null)
                .setOnPickListener(new CityPickerListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onLocate() {

                    }

                    @Override
                    public void onRelocate() {

                    }

                    @Override
                    public void onPick(int code, CityItem cityItem) {
                        // The current location city is compared after cutting it at the last city
                        // suffix character. A different pick replaces the global location with the
                        // picked name and code, zeroes the coordinates and clears the province.
                        cityName = App.locationPoint.cityName;
                        int colonIndex = cityName.lastIndexOf("市");
                        if (colonIndex != -1) {
                            cityName = cityName.substring(0, colonIndex);
                        }
                        if (!cityItem.getName().equals(cityName)) {
                            // 切换城市后清空定位信息
                            App.locationPoint.cityName = cityItem.getName();
                            App.locationPoint.longitude = 0;
                            App.locationPoint.latitude = 0;
                            App.locationPoint.provinceName = "";
                            App.locationPoint.cityCode = cityItem.getCode();
                            onCityChanged(cityName);
                        }
                        cityName = cityItem.getName();
                        tvCity.setText(cityName);
                    }
                })
                .show();
    }

    private void onTabItemClicked(int position, TabItem item) {
        List<TabItem> list = tabItemAdapter.getData();
        AnalyticsTracker.trackClick("other", "", item.getHrefUrl(), item.getTitle());

        // Selection applies only to items marked selectable: tapping one checks it and unchecks
        // the other selectable items. Tapping a non-selectable item leaves selectable items as
        // they are and unchecks the rest.
        if (list.get(position).isIfSelect()) {//选中

            TabItem currentItem = list.get(position);
            currentItem.setCheck(true);
            for (int i = 0; i < list.size(); i++) {

                TabItem tempitem = list.get(i).isIfSelect() ? list.get(i) : null;

                if (tempitem != null && position != i) {
                    tempitem.setCheck(false);
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                TabItem tempitem = list.get(i).isIfSelect() ? list.get(i) : null;
                if (tempitem != null) {
                    tempitem.setCheck(tempitem.isCheck());
                } else {
                    list.get(i).setCheck(false);
                }
            }
        }

        //跳转处理
        String ifJump = item.getHrefUrl();
        // Link type 0 routes only hrefs listed in nativeRoutes; a classify href carries the
        // classify id, and a uniPath switches jump type to 3 with that path in the shop settings.
        // Type 1 opens ContainHomeActivity for the page id, with a toast instead when it is empty;
        // type 2 opens the URL in WebActivity. Other types only record the click.
        switch (item.getLinkType()) {
            case 0:// 原生页面

                if (HomeItemRouter.nativeRoutes.contains(ifJump)) {
                    HomeItemDat homeItemDat = new HomeItemDat();
                    homeItemDat.setHrefUrl(ifJump);
                    homeItemDat.setJumpType(String.valueOf(item.getLinkType()));
                    if (ifJump.equalsIgnoreCase("classify")) {
                        homeItemDat.setClassifyId(item.getClassifyId());
                    }
                    if (StringUtils.isNotEmpty(item.getUniPath())) {
                        homeItemDat.setJumpType("3");
                        HomeItemDat.ShopSet shopSet = new HomeItemDat.ShopSet();
                        shopSet.setUniPath(item.getUniPath());
                        homeItemDat.setShopSet(shopSet);

                    }

                    HomeItemRouter.onHomeItemClick(getActivity(), homeItemDat);
                }

                break;
            case 1://定制模块
                if (StringUtils.isEmpty(item.getHrefUrl())) {
                    ToastUtils.show("未识别到正确的配置id");
                    return;
                }
                Intent mIntent = new Intent(getActivity(), ContainHomeActivity.class);
                mIntent.putExtra("id", item.getHrefUrl());
                startActivity(mIntent);
                break;
            case 2://H5
                if (StringUtils.isNotEmpty(item.getHrefUrl())) {
                    ActivityNavigator.startActivityWithUrl(getActivity(), WebActivity.class, item.getHrefUrl());
                }
                break;
        }

    }

    /**
     * Disabled items are removed from the entity's own list in place. VIP users get vipBgColor,
     * then bgColor, then transparent; other users get bgColor or transparent.
     */
    private void applyBottomDetail(TabDetail.BottomDetailEntity bottomDetailEntity) {
        List<TabItem> tabItemList = bottomDetailEntity.getList();
        if (ListUtils.isNotEmpty(tabItemList)) {
            Iterator<TabItem> iterator = tabItemList.iterator();
            while (iterator.hasNext()) {
                TabItem tabItem = iterator.next();
                if (!tabItem.isStatus()) {
                    iterator.remove();
                }
            }
        }
        if (UserStore.isVip()) {
            if (StringUtils.isNotEmpty(bottomDetailEntity.getVipBgColor())) {
                layoutBottom.setBackgroundColor(Color.parseColor(bottomDetailEntity.getVipBgColor()));
            } else if (StringUtils.isNotEmpty(bottomDetailEntity.getBgColor())) {
                layoutBottom.setBackgroundColor(Color.parseColor(bottomDetailEntity.getBgColor()));
            } else {
                layoutBottom.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        } else {
            if (StringUtils.isNotEmpty(bottomDetailEntity.getBgColor())) {
                layoutBottom.setBackgroundColor(Color.parseColor(bottomDetailEntity.getBgColor()));
            } else {
                layoutBottom.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        }

        if (ListUtils.isNotEmpty(tabItemList)) {

            // The count passed to setInitCount is taken after the removal, so 5 configured items
            // with 1 disabled give 4. Scale mode turns on when any item's iconActiveType is SCALE.
            int size = tabItemList.size(); // 获取数据初始时的按钮数量
            TabItemAdapter tabAdapter = tabItemAdapter;
            if (tabAdapter != null) {
                tabAdapter.getData().clear();
                tabAdapter.setData(tabItemList);
                tabAdapter.setInitCount(size);
                boolean isScale = false;
                for (TabItem item : tabItemList) {
                    if (StringUtils.isNotEmpty(item.getIconActiveType())) {
                        if (item.getIconActiveType().equals("SCALE")) {
                            isScale = true;
                            break;
                        }
                    }
                }
                tabAdapter.setScaleMode(isScale);
                tabAdapter.setColors(bottomDetailEntity.getActiveColor(), bottomDetailEntity.getInactiveColor());
                tabAdapter.setVipColors(bottomDetailEntity.getVipActiveColor(), bottomDetailEntity.getVipInactiveColor());
                tabAdapter.notifyDataSetChanged();
                // The click listener is bound after the data is set; every tap goes through
                // onTabItemClicked.
                bindTabItemClicks();
            }

        }
    }

    private void bindTabItemClicks() {
        tabItemAdapter.setOnTabItemClickListener((position, item) -> onTabItemClicked(position, item));
    }

    /**
     * Hot-word key and search placeholder from the search config, both passed to the search
     * screen.
     */
    String trendingName;
    private String placeholder;
    public String initialPageName;
    String noticeTemplate = "<p><strong>亲爱的{username}</strong>，</p >" +
            "<p> &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;{companyName}" +
            "在 {sendTime}向你发放{itemName} {amount}，请在账户详情中查看。<span style=\"color: rgb(235, 144, 58);\">感谢您为公司的" +
            "负献，祝您中秋节快乐，"
            + " 阖家幸福！</span></p >";

    private void setupTabs(HomeItemV2 homeItemV2) {
        List<HomeItemTab> tabList = homeItemV2.getNavTabsList();
        if (ListUtils.isNotEmpty(tabList)) {
            tabLayout.removeAllTabs();
            tabLayout.clearOnTabSelectedListeners();

            // Any tab without a subtitle forces isSubtitle to 0 on the shared item, so all tabs
            // use a non-subtitle layout.
            for (HomeItemTab homeItemTab : tabList) {
                if (StringUtils.isEmpty(homeItemTab.getSubTitle())) {
                    homeItemV2.setIsSubtitle(0);
                    break;
                }
            }
            // One tab hides the tab strip, and the pager's page listener then skips selecting tabs
            // because tabLayout is not shown.
            if (tabList.size() == 1)
                tabLayout.setVisibility(View.GONE);
            else
                tabLayout.setVisibility(View.VISIBLE);
            // Non-subtitle tabs get 10dp side margins, the same margin updateTabBackground uses
            // for the background image.
            if (homeItemV2.getIsSubtitle() == 0) {
                int paddingLeftRight = ActivityNavigator.dp2px(10);
                ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) tabLayout.getLayoutParams();
                if (params1 != null) {
                    params1.setMargins(paddingLeftRight, 0, paddingLeftRight, 0);
                    tabLayout.setLayoutParams(params1);
                }
            }
            // 设置模式为可滚动
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            // 清空之前的TabFragment和标题
            if (tabFragments == null) {
                tabFragments = new ArrayList<>();
            } else {
                // Old page fragments are removed with commitNowAllowingStateLoss, so they are gone
                // before the new adapter attaches, even after state has been saved.
                for (Fragment fragment : tabFragments) {
                    if (fragment != null && fragment.isAdded()) {
                        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                        transaction.remove(fragment);
                        transaction.commitNowAllowingStateLoss();
                    }
                }
                tabFragments.clear();
            }
            if (tabTitles == null) {
                tabTitles = new ArrayList<>();
            } else {
                tabTitles.clear();
            }
            // Defaults apply when the block has no tab colors.
            String selTabsColor;
            if (StringUtils.isNotEmpty(homeItemV2.getSelTabsColor())) {
                selTabsColor = homeItemV2.getSelTabsColor();
            } else {
                selTabsColor = "#E90E1C";
            }

            String notSelTabsColor;
            if (StringUtils.isNotEmpty(homeItemV2.getNotSelTabsColor())) {
                notSelTabsColor = homeItemV2.getNotSelTabsColor();
            } else {
                notSelTabsColor = "#222222";
            }
            // Tab strip and pager background: VIP users try bgColorOpacity first, then everyone
            // tries backgroundColor, then the page body color, and finally #F5F5F5.
            if (UserStore.isVip()) {
                if (StringUtils.isNotEmpty(homeItemV2.getBgColorOpacity())) {
                    layoutTab.setBackgroundColor(Color.parseColor(homeItemV2.getBgColorOpacity()));
                    viewPager.setBackgroundColor(Color.parseColor(homeItemV2.getBgColorOpacity()));
                } else if (StringUtils.isNotEmpty(homeItemV2.getBackgroundColor())) {
                    layoutTab.setBackgroundColor(Color.parseColor(homeItemV2.getBackgroundColor()));
                    viewPager.setBackgroundColor(Color.parseColor(homeItemV2.getBackgroundColor()));
                } else {
                    if (StringUtils.isNotEmpty(homeData.getBodyBgColor())) {
                        layoutTab.setBackgroundColor(Color.parseColor(homeData.getBodyBgColor()));
                        viewPager.setBackgroundColor(Color.parseColor(homeData.getBodyBgColor()));
                    } else {
                        layoutTab.setBackgroundColor(Color.parseColor("#F5F5F5"));
                        viewPager.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    }
                }
            } else {
                if (StringUtils.isNotEmpty(homeItemV2.getBackgroundColor())) {
                    layoutTab.setBackgroundColor(Color.parseColor(homeItemV2.getBackgroundColor()));
                    viewPager.setBackgroundColor(Color.parseColor(homeItemV2.getBackgroundColor()));
                } else {
                    if (StringUtils.isNotEmpty(homeData.getBodyBgColor())) {
                        layoutTab.setBackgroundColor(Color.parseColor(homeData.getBodyBgColor()));
                        viewPager.setBackgroundColor(Color.parseColor(homeData.getBodyBgColor()));
                    } else {
                        layoutTab.setBackgroundColor(Color.parseColor("#F5F5F5"));
                        viewPager.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    }
                }
            }

            // 动态创建TabLayout项和TabFragment
            for (int i = 0; i < tabList.size(); i++) {
                HomeItemTab tabModel = tabList.get(i);

                TabLayout.Tab tab = tabLayout.newTab();

                View tabView;

                // Subtitle layout when isSubtitle is 1, text-chip layout when merchSequence is 1,
                // otherwise the underline layout. The first tab starts selected in every style;
                // getMerchSequence must be non-null when isSubtitle is not 1.
                if (homeItemV2.getIsSubtitle() == 1) {
                    tabView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_itam_layout, null);
                    TextView tabNameView = (TextView) tabView.findViewById(R.id.tv_title);
                    TextView tabDescView = (TextView) tabView.findViewById(R.id.tv_desc);
                    tabNameView.setText(tabList.get(i).getName());
                    tabDescView.setText(tabList.get(i).getSubTitle());

                    // 默认选中第一个
                    boolean isSelected = (i == 0);
                    applySubtitleTabState(tabView, selTabsColor, isSelected);
                } else if (homeItemV2.getMerchSequence().equals("1")) {
                    tabView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_item_text_layout, null);
                    TextView tabNameView = (TextView) tabView.findViewById(R.id.tv_title);
                    tabNameView.setText(tabList.get(i).getName());

                    // 默认选中第一个
                    boolean isSelected = (i == 0);
                    applyTextTabState(tabView, selTabsColor, notSelTabsColor, isSelected);
                } else {
                    tabView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_item_line_layout, null);
                    TextView tabNameView = (TextView) tabView.findViewById(R.id.tv_title);
                    tabNameView.setText(tabList.get(i).getName());

                    // 默认选中第一个
                    boolean isSelected = (i == 0);
                    applyLineTabState(tabView, selTabsColor, notSelTabsColor, isSelected);
                }

                tab.setCustomView(tabView);
                tabLayout.addTab(tab);
                tabTitles.add(tabModel.getName());
                // One TabRecyclerViewFragment per tab, given the tab, the classify block, its
                // index, the page id and source, and itemCount.
                TabRecyclerViewFragment fragment = TabRecyclerViewFragment.newInstance(getActivity(), tabModel, homeItemV2, i, pageId, pageSource);
                fragment.itemCount = itemCount; // 传递首页组件数量
                tabFragments.add(fragment);
            }

            // 清理旧的 ViewPager Adapter
            if (tabPagerAdapter != null) {
                // The old adapter is cleared, detached and its views removed before the new one is
                // set, so pages from the previous load are not reused.
                tabPagerAdapter.clear(viewPager);
            }

            viewPager.setAdapter(null); // 先移除旧的 Adapter
            viewPager.removeAllViews(); // 确保旧的数据被彻底清空


            // 设置ViewPager适配器
            tabPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), tabFragments, tabTitles);
            viewPager.setAdapter(tabPagerAdapter);
            int listFragmentCount = tabFragments.size();
            // At most 3 off-screen pages: 5 tabs give 3, 2 tabs give 2.
            int offscreenLimit = Math.min(listFragmentCount, 3);
            viewPager.setOffscreenPageLimit(offscreenLimit);


            // 设置点击事件
            if (homeItemV2.getIsSubtitle() == 1) {
                // Each style's listener restyles the tab views on select and unselect and moves
                // the pager; clearOnTabSelectedListeners above keeps listeners from piling up
                // across loads.
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onTabSelected(TabLayout.Tab tab) {
                        // 设置选中的Tab样式
                        View customView = tab.getCustomView();
                        applySubtitleTabState(customView, selTabsColor, true);
                        int position = tab.getPosition();
                        viewPager.setCurrentItem(position);
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        // 恢复未选中的Tab样式
                        View customView = tab.getCustomView();
                        applySubtitleTabState(customView, selTabsColor, false);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }

                });
            } else if (homeItemV2.getMerchSequence().equals("1")) {
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onTabSelected(TabLayout.Tab tab) {
                        // 设置选中的Tab样式
                        View customView = tab.getCustomView();
                        applyTextTabState(customView, selTabsColor, notSelTabsColor, true);
                        int position = tab.getPosition();
                        viewPager.setCurrentItem(position);
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        // 恢复未选中的Tab样式
                        View customView = tab.getCustomView();
                        applyTextTabState(customView, selTabsColor, notSelTabsColor, false);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }

                });
            } else {
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onTabSelected(TabLayout.Tab tab) {
                        // 设置选中的Tab样式
                        View customView = tab.getCustomView();
                        applyLineTabState(customView, selTabsColor, notSelTabsColor, true);
                        int position = tab.getPosition();
                        viewPager.setCurrentItem(position);
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        // 恢复未选中的Tab样式
                        View customView = tab.getCustomView();
                        applyLineTabState(customView, selTabsColor, notSelTabsColor, false);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }

                });
            }

            // The previous page listener is removed before the new one is added, so a reload does
            // not select tabs twice.
            if (tabPageChangeListener != null) {
                viewPager.removeOnPageChangeListener(tabPageChangeListener);
            }
            tabPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Swipes select the matching tab only while the strip is shown; getTabAt
                    // assumes tab and page counts match.
                    if (tabLayout.isShown())
                        tabLayout.getTabAt(position).select();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            viewPager.addOnPageChangeListener(tabPageChangeListener);
            // Posted so tabLayout has been measured before its height is copied.
            ivTabBg.post(() -> {
                updateTabBackground(homeItemV2);
            });


        }
    }

    /**
     * The background image spans the tab strip: screen width minus both margins, e.g. 1080 − 2 ×
     * 30 = 1020 px at 3x for non-subtitle tabs, with the strip's current height. Without an image
     * the view is cleared.
     */
    private void updateTabBackground(HomeItemV2 homeItemV2) {
        int marginDp = 0;
        if (homeItemV2.getIsSubtitle() == 0) {
            marginDp = ActivityNavigator.dp2px(10);
        }
        if (StringUtils.isNotEmpty(homeItemV2.getTitleBgImg())) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ivTabBg.getLayoutParams();
            int screenWidth = ActivityNavigator.getScreenWidth();
            params.width = screenWidth - 2 * marginDp;  // 减去左右边距

            params.height = tabLayout.getHeight();
            params.setMargins(marginDp, 0, marginDp, 0);


            ivTabBg.setLayoutParams(params);
            Glide.with(getActivity())
                    .load(homeItemV2.getTitleBgImg())
                    .placeholder(R.color.transparent)
                    .into(ivTabBg);
        } else {
            ivTabBg.setImageDrawable(null);
        }
    }

    /**
     * Selected: text in the selected color and an underline tinted from a mutated copy of its
     * drawable. Unselected: the unselected color and a fixed drawable. Text stays 14sp in both
     * states, and selTabsColor must be a parseable color.
     */
    private void applyLineTabState(View tabView, String selTabsColor, String notSelTabsColor, boolean isSelected) {
        TextView tabNameView = (TextView) tabView.findViewById(R.id.tv_title);
        View tabLine = tabView.findViewById(R.id.line);
        if (isSelected) {
            tabNameView.setTextColor(Color.parseColor(selTabsColor));
            if (StringUtils.isNotEmpty(selTabsColor)) {
                GradientDrawable shape = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.bg_tab_item_line).mutate();
                shape.setColor(Color.parseColor(selTabsColor));
                tabLine.setBackground(shape);
            }

            tabNameView.setTextSize(14);
        } else {
            tabNameView.setTextColor(Color.parseColor(notSelTabsColor));
            tabLine.setBackgroundResource(R.drawable.shape_tab_item_unselected);
            tabNameView.setTextSize(14);
        }
    }

    /**
     * Selected gets the rounded chip background; unselected removes it.
     */
    private void applyTextTabState(View tabView, String selTabsColor, String notSelTabsColor, boolean isSelected) {
        TextView tabNameView = (TextView) tabView.findViewById(R.id.tv_title);
        if (isSelected) {
            tabNameView.setTextColor(Color.parseColor(selTabsColor));
            tabNameView.setBackgroundResource(R.drawable.shape_section_tab_text_r5);
            tabNameView.setTextSize(14);
        } else {
            tabNameView.setTextColor(Color.parseColor(notSelTabsColor));
            tabNameView.setBackground(null);
            tabNameView.setTextSize(14);

        }
    }

    /**
     * Selected: title in the selected color and a white subtitle on a pill tinted with it.
     * Unselected uses resource colors, so no unselected color from the config applies to this
     * style.
     */
    private void applySubtitleTabState(View tabView, String selTabsColor, boolean isSelected) {
        TextView tabNameView = (TextView) tabView.findViewById(R.id.tv_title);
        TextView tabDescView = (TextView) tabView.findViewById(R.id.tv_desc);
        if (isSelected) {
            tabNameView.setTextColor(Color.parseColor(selTabsColor));
            tabDescView.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
            if (StringUtils.isNotEmpty(selTabsColor)) {
                GradientDrawable shape = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.shape_tab_item_selected).mutate();
                shape.setColor(Color.parseColor(selTabsColor));
                tabDescView.setBackground(shape);
            }
            tabNameView.setTextSize(14);

        } else {
            tabNameView.setTextColor(getActivity().getResources().getColor(R.color.text_title));
            tabDescView.setTextColor(getActivity().getResources().getColor(R.color.text_content));
            tabDescView.setBackgroundResource(R.drawable.shape_tab_item_unselected);
            tabNameView.setTextSize(14);


        }
    }

    /**
     * Shrinks the notice from its current width to 50dp over 300 ms; the rows and close button
     * become invisible at once and the icons fade out frame by frame.
     */
    private void hideNotice() {
        if (noticeExpanded) return;
        noticeExpanded = true;
        ActivityNavigator.getScreenWidth();
        // 收起后的宽度
        int hiddenWidth = ActivityNavigator.dp2px(50);
        llExpirationNotice.setVisibility(View.INVISIBLE);
        ivCloseNotice.setVisibility(View.INVISIBLE);
        final ViewGroup.LayoutParams params = llExpirationNotice.getLayoutParams();
        // 创建宽度动画
        ValueAnimator animator1 = ValueAnimator.ofInt(params.width, hiddenWidth);
        animator1.setDuration(300);
        animator1.addUpdateListener(animation -> updateHideNotice(params, animation));

        animator1.start();

    }

    /**
     * Each frame writes the animated width and sets the left icon, close button and arrow to 1 −
     * fraction alpha; the partial icon is shown once the fraction reaches 0.5.
     */
    private void updateHideNotice(ViewGroup.LayoutParams params, ValueAnimator animation) {
        params.width = (int) animation.getAnimatedValue();
        llExpirationNotice.setLayoutParams(params);

        // 根据动画进度更新透明度
        float progress = animation.getAnimatedFraction();
        ivNoticeLeft.setAlpha(1 - progress);
        ivCloseNotice.setAlpha(1 - progress);
        ivExpirationArrow.setAlpha(1 - progress);

        // 动画后半段开始显示展开箭头
        if (progress >= 0.5f && ivNoticeLeftPartial.getVisibility() == View.GONE) {
            ivNoticeLeftPartial.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Grows the notice back to screen width minus 60dp over 300 ms, e.g. 1080 − 180 = 900 px at
     * 3x.
     */
    private void collapseNotice() {
        if (!noticeExpanded) return;
        noticeExpanded = false;
        llExpirationNotice.setVisibility(View.VISIBLE);
        ivCloseNotice.setVisibility(View.VISIBLE);
        final ViewGroup.LayoutParams params = llExpirationNotice.getLayoutParams();
        // 展开后的宽度
        int expandedWidth = ActivityNavigator.getScreenWidth() - ActivityNavigator.dp2px(60);
        // 创建宽度动画
        ValueAnimator animator2 = ValueAnimator.ofInt(params.width, expandedWidth);
        animator2.setDuration(300);
        animator2.addUpdateListener(animation -> updateShowNotice(params, animation));

        animator2.start();
    }

    /**
     * Mirror of updateHideNotice: alpha follows the fraction and the partial icon is hidden up to
     * the halfway point.
     */
    private void updateShowNotice(ViewGroup.LayoutParams params, ValueAnimator animation) {
        params.width = (int) animation.getAnimatedValue();
        llExpirationNotice.setLayoutParams(params);

        // 根据动画进度更新透明度
        float progress = animation.getAnimatedFraction();
        ivNoticeLeft.setAlpha(progress);
        ivCloseNotice.setAlpha(progress);
        ivExpirationArrow.setAlpha(progress);

        // 动画前半段隐藏展开箭头
        if (progress <= 0.5f && ivNoticeLeftPartial.getVisibility() == View.VISIBLE) {
            ivNoticeLeftPartial.setVisibility(View.GONE);
        }
    }


    /**
     * Page fragments and titles rebuilt by setupTabs on each load and handed to tabPagerAdapter.
     */
    List<Fragment> tabFragments;

    List<String> tabTitles;
    private ViewPager.OnPageChangeListener tabPageChangeListener;

    /**
     * Converts cities to picker items and saves them as JSON in MMKV under cityList; an empty or
     * null list keeps the previous cityItems.
     */
    @Override
    public void onCityListLoaded(List<CityBean> cityList) {
        if (ListUtils.isNotEmpty(cityList)) {
            cityItems = new ArrayList<>();
            for (CityBean city : cityList) {
                CityItem item = new CityItem(
                        city.getName(),
                        "",
                        city.getPinyinName(),
                        city.getAreaCode()
                );
                cityItems.add(item);
            }
            MMKV.defaultMMKV().encode("cityList", GsonUtils.toJsonString(cityItems));

        }
    }

    /**
     * Shows the current location city cut at its last city suffix character, or whole when it has
     * none; App.locationPoint.cityName must be non-null.
     */
    private void refreshCityName() {
        cityName = App.locationPoint.cityName;
        int colonIndex = cityName.lastIndexOf("市");
        if (colonIndex != -1) {
            cityName = cityName.substring(0, colonIndex);
        }
        tvCity.setText(cityName);
        onCityChanged(cityName);
    }

    @Override
    public void onSearchListLoaded(SearchList searchList) {

    }
}
