/*
 * Renders one configurable shop page, either the main home page (empty customPageId) or a custom
 * page (non-empty id), from a single HomeDataV2 response that the home presenter delivers to
 * onHomeData. That response drives every part of the screen: the block list, the optional classify
 * tab strip with its pager of child fragments, the search bar and its hot-word marquee, the
 * floating buttons, the bottom tab bar and the coupon reminder bar. It then starts a chain of
 * popups in a fixed order: launcher, then birthday, then welfare notices, then coupon list, then
 * the VIP letter, then the configured page dialog. Each stage moves to the next one when it has
 * nothing to show or when its dialog is dismissed. RxBus events for login, logout, company, VIP
 * and item refresh re-run the request or patch single rows. Page name, id and type are written
 * into AppConstants, which analytics and popups read.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.CouponList;
import com.seldelin.hlga.mvp.bean.HomeCouponNotify;
import com.seldelin.hlga.mvp.bean.HomeWelfareNotifyList;
import com.seldelin.hlga.mvp.bean.LauncherList;
import com.seldelin.hlga.mvp.bean.LauncherState;
import com.seldelin.hlga.mvp.bean.RefreshItem;
import com.seldelin.hlga.mvp.bean.TabDetail;
import com.seldelin.hlga.mvp.bean.TabItem;
import com.seldelin.hlga.mvp.bean.UserVip;
import com.seldelin.hlga.mvp.bean.dialog.BirthdayDialogInfo;
import com.seldelin.hlga.mvp.bean.dialog.JumpValModel;
import com.seldelin.hlga.mvp.bean.event.ContainHomeBgBean;
import com.seldelin.hlga.mvp.bean.event.LoginIn;
import com.seldelin.hlga.mvp.bean.event.LogouOut;
import com.seldelin.hlga.mvp.bean.event.OpenVIp;
import com.seldelin.hlga.mvp.bean.event.RefreshCompanyShow;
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
import com.seldelin.hlga.mvp.presenter.CouponPresenter;
import com.seldelin.hlga.mvp.presenter.HomePresenter;
import com.seldelin.hlga.mvp.presenter.LauncherPresenter;
import com.seldelin.hlga.mvp.presenter.SearchListPresenter;
import com.seldelin.hlga.mvp.ui.LynxActivity;
import com.seldelin.hlga.mvp.ui.adapter.HomeBlocksItemAdapter;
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
import com.seldelin.hlga.util.ActivityTracker;
import com.seldelin.hlga.util.BitmapUtils;
import com.seldelin.hlga.util.CacheManager;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.DateUtils;
import com.seldelin.hlga.util.DateUtils2;
import com.seldelin.hlga.util.GsonUtils;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ImageDownloader;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.LoginChecker;
import com.seldelin.hlga.util.ReleaseHelper;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.Dialog.CommonDialog;
import com.seldelin.hlga.widget.HomeCouponCounterTextView;
import com.seldelin.hlga.widget.MyClassicHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.mmkv.MMKV;

import wxshare.WeChatShare;

import app.lynx.LynxPageController;
import app.mvp.interactor.CouponModel;
import app.mvp.interactor.LauncherInteractor;
import app.mvp.interactor.SearchListInteractor;
import app.net.ApiClient;
import app.net.RequestBuilder2;
import app.network.CallbackSubscriber;
import app.network.RxSchedulers;
import analytics.AnalyticsTracker;
import contract.CouponView;
import contract.HomeView2;
import contract.LauncherView;
import contract.SearchListView;
import citypicker.CityPickerBuilder;
import citylistener.CityPickerListener;
import citymodel.CityItem;
import citymodel.CityLocation;
import constants.AppConstants;
import callback.RequestCallback2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements the home, launcher and search-list view contracts, so all three presenters report
 * back to this one fragment. All screen state lives in the fields below and is rebuilt on each
 * home-data response.
 */
public class HomeFragmentScroller extends BaseFragment implements HomeView2, LauncherView, SearchListView {
    /**
     * Backing list for the block adapter. It is created once in initView, then cleared and
     * refilled on each response rather than replaced, so every new HomeBlocksItemAdapter wraps the
     * same list object.
     */
    private List<HomeItemV2> homeItems;
    @Inject
    HomePresenter homePresenter;
    @BindView(R.id.home_recycler)
    RecyclerView mHomeRecyclerView;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_search_content)
    RelativeLayout rlSearchContent;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_code_pay)
    LinearLayout llCodePay;
    @BindView(R.id.root_layout)
    FrameLayout rootLayout;
    @BindView(R.id.view_home_bg)
    ImageView viewHomeBg;
    @BindView(R.id.iv_home_search)
    ImageView ivHomeSearch;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_search_hint1)
    TextView tvSearchHint1;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearchBg;
    @BindView(R.id.tv_search_hint)
    MarqueeView tvSearchHint;
    @BindView(R.id.tab_layout1)
    TabLayout tabLayout1;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.ll_tab)
    LinearLayout layoutTab;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.ll_content)
    LinearLayout layoutContent;
    @BindView(R.id.viewPager)
    ConsecutiveViewPager viewPager;
    @BindView(R.id.rl_bottom_coupon)
    RelativeLayout rlBottomCoupon;
    @BindView(R.id.tv_count)
    TextView tvCouponCount;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @BindView(R.id.tv_counter)
    HomeCouponCounterTextView tvCouponCounter;
    @BindView(R.id.iv_close)
    ImageView tvCouponClose;
    @BindView(R.id.tv_use)
    TextView tvCouponUse;
    @BindView(R.id.layout_tab_title)
    RelativeLayout layoutTabTitle;
    @BindView(R.id.iv_float_btn)
    ImageView ivFloatBtn;
    @BindView(R.id.iv_float_btn2)
    ImageView ivFloatBtn2;
    @BindView(R.id.iv_float_btn3)
    ImageView ivFloatBtn3;
    @BindView(R.id.fl_bottom)
    FrameLayout layoutBottom;
    @BindView(R.id.tab_recyclerview)
    RecyclerView taBRecyclerView;
    @BindView(R.id.scroller_layout)
    ConsecutiveScrollerLayout scrollerLayout;
    /**
     * Pager adapter for the classify tabs, rebuilt by setupNavTabs. onLoadMore checks it first and
     * asks the current TabRecyclerViewFragment to handle loading more items.
     */
    private ViewPagerAdapter tabPagerAdapter;
    /**
     * Checked by onLoadMore only when tabPagerAdapter is null; its current page must be a
     * StoreListFrament.
     */
    private ViewPagerAdapter storePagerAdapter;
    @BindView(R.id.pull_to_refresh)
    SmartRefreshLayout pullToRefreshLayout;
    /**
     * Replaced by a new adapter on every response; the RefreshItem subscriber reads rows from it,
     * so it must already exist before that event arrives.
     */
    HomeBlocksItemAdapter blocksAdapter;
    @BindView(R.id.material_header)
    MyClassicHeader materialHeader;
    /**
     * Created in initView but only attached to a view in requestCouponNotify; it drives the bottom
     * coupon reminder bar and marks the reminder as read.
     */
    CouponPresenter couponPresenter;
    @BindView(R.id.fl_lynx_view)
    FrameLayout layoutLynxView;
    @BindView(R.id.iv_tab_bg)
    ImageView ivTabBg;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    /**
     * Comma-joined id lists taken from the search data, for example ids [3, 7, 9] become "3,7,9";
     * each keeps its old value when a response has no list.
     */
    String whiteIds, blackIds;
    public String pageName;
    public String previousPageName;
    /**
     * Read from the "id" argument; an empty value switches the fragment into home-page mode
     * (status-bar padding, city picker, launcher popups, App.homePageId).
     */
    public String customPageId = "";
    /**
     * Comma-joined selection codes from the search config's scope list; sent to search ahead of
     * selectedCodes.
     */
    String selectionCodes;
    /**
     * Comma-joined codes from the search data entity (VIP codes preferred for VIP users); also
     * saved to MMKV under "homeSelectionCodes".
     */
    String selectedCodes;
    /**
     * Trending-word key from the search config: it selects the hot words to fetch and is passed to
     * search as "tradeName".
     */
    String trendingName = "";
    private String searchPlaceholder;
    /**
     * 1 for regular users, 2 for VIP users; used as the launcher request type and as the prefix of
     * the page-dialog frequency keys in ConfigStore.
     */
    int launcherType = 1;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    int currentIndex = -1;
    String welfareTemplate = "<p><strong>\u4eb2\u7231\u7684{username}</strong>\uff0c</p ><p> &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;{companyName}\u5728 {sendTime}\u5411\u4f60\u53d1\u653e{itemName} {amount}\uff0c\u8bf7\u5728\u8d26\u6237\u8be6\u60c5\u4e2d\u67e5\u770b\u3002<span style=\"color: rgb(235, 144, 58);\">\u611f\u8c22\u60a8\u4e3a\u516c\u53f8\u7684\u8d1f\u732e\uff0c\u795d\u60a8\u4e2d\u79cb\u8282\u5feb\u4e50\uff0c \u9616\u5bb6\u5e78\u798f\uff01</span></p >";
    LauncherPresenter launcherPresenter;
    SearchListPresenter searchListPresenter;
    String zoneId;
    /**
     * Last hot-word list received; onSearchClick searches it by name to find jump data for the
     * word currently shown.
     */
    List<HotWord> hotWords;
    /**
     * True only while the marquee holds hot words; it controls whether onStart and onStop start or
     * stop the flipping, and whether a search click looks up jump data.
     */
    boolean hasHotWords;
    /**
     * Rebuilt from the App location fields every time the picker opens, so the picker's "located
     * city" reflects the latest location.
     */
    private CityLocation cityInfo;
    /**
     * City label as displayed, with the suffix character stripped; onResume and onHiddenChanged
     * compare it against App.locationPoint.cityName to decide whether to refresh.
     */
    String cityName;

    /**
     * First popup stage. A non-empty image list shows the launcher dialog after a short delay; an
     * empty list moves straight to the birthday stage. The launcher path does not call the next
     * stage from here.
     */
    @Override
    public void onLauncherList(final LauncherList launcherList) {

        if (ListUtils.isNotEmpty(launcherList.getUrl())) {
            // Waits 200 ms and delivers on the main thread. Errors and completion are ignored, so
            // a failed timer simply shows nothing.
            Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {


                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Long aLong) {
                    // The fragment can be detached or its activity finished during the delay, and
                    // showing a dialog then would touch a dead FragmentManager, so the check is
                    // repeated after the timer fires.
                    if (getActivity() == null || getActivity().isFinishing() || isDetached() || !isAdded()) return;
                    final LauncherDialogFragment launcherDialogFragment = LauncherDialogFragment.newInstance(launcherList);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        // The tag lookup on the activity's FragmentManager keeps a second launcher
                        // dialog off the screen when the launcher list arrives twice, for example
                        // after a quick refresh.
                        if (fm.findFragmentByTag("LauncherDialogFragment") == null) {
                            if (!launcherDialogFragment.isAdded() && !launcherDialogFragment.isVisible()) {
                                launcherDialogFragment.showDialog(fm, "LauncherDialogFragment");

                            }
                        }
                    }

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });

        } else {
            // No launcher images, so the chain continues with the birthday check.
            showBirthdayDialog();
        }

    }

    @Override
    public void onLauncherState(LauncherState launcherState) {

    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_scoller_v1;
    }

    /**
     * Besides the base error handling, stops the pull-to-refresh header; otherwise a failed
     * refresh would leave the spinner running, because only onHomeData finishes it on success.
     */
    @Override
    public void onRequestError(String msg) {
        super.onRequestError(msg);

        pullToRefreshLayout.finishRefresh();
    }

    @Override
    public BasePresenter createPresenter() {
        return homePresenter;
    }

    /**
     * Sets up everything that does not depend on the response: argument parsing, presenters,
     * refresh listeners, click handlers, the bottom tab list and the RxBus subscriptions. It ends
     * by requesting the page data.
     */
    @Override
    public void initView(View view) {
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            customPageId = arguments.getString("id", "");
        }
        // Captures the page name that was current before this fragment replaced it; trackPageView
        // later uses it as the referrer for custom pages.
        previousPageName = AppConstants.pageName;
        // The home page draws under the status bar, so its search area is pushed down by the
        // status-bar height; a custom page only gets 10 dp.
        if (StringUtils.isEmpty(customPageId)) {
            int pt = ActivityNavigator.getStatusBarHeight(getActivity());
            rlSearchContent.setPadding(0, pt, 0, 0);

        } else {
            rlSearchContent.setPadding(0, ActivityNavigator.dp2px(10), 0, 0);
        }
        // The launcher and search-list presenters are built by hand around the shared API service
        // and attached to this fragment, so their callbacks arrive at onLauncherList and
        // onHotWords.
        launcherPresenter = new LauncherPresenter(new LauncherInteractor(ApiClient.getInstance().getApiService()));
        launcherPresenter.attachView(this);
        // Prefetches the city list with no callback, so showCityPicker usually finds a cached list
        // and opens at once.
        LynxPageController.fetchCityList(null);

        searchListPresenter = new SearchListPresenter(new SearchListInteractor(ApiClient.getInstance().getApiService()));
        searchListPresenter.attachView(this);

        couponPresenter = new CouponPresenter(new CouponModel(ApiClient.getInstance().getApiService()));
        pullToRefreshLayout.setEnableLoadMore(true);
        mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeItems = new ArrayList<>();

        // Load-more is delegated to the page visible in the active pager by handing it the
        // RefreshLayout, which that page finishes when its own loading ends. When no usable page
        // exists, the footer is finished here so it does not stay stuck.
        pullToRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (tabPagerAdapter != null) {
                    TabRecyclerViewFragment tabRecyclerViewFragment = (TabRecyclerViewFragment) tabPagerAdapter.getItem(viewPager.getCurrentItem());
                    // The page fragment must still be attached to a FragmentManager; a page the
                    // pager has already released cannot load, so the footer is closed instead.
                    if (tabRecyclerViewFragment != null && tabRecyclerViewFragment.isAdded() && tabRecyclerViewFragment.getFragmentManager() != null) {
                        tabRecyclerViewFragment.setRefreshLayout(refreshLayout);
                    } else {
                        pullToRefreshLayout.finishLoadMore();
                    }

                } else if (storePagerAdapter != null) {
                    StoreListFrament storeListFrament = (StoreListFrament) storePagerAdapter.getItem(viewPager.getCurrentItem());
                    if (storeListFrament != null && storeListFrament.isAdded() && storeListFrament.getFragmentManager() != null) {
                        storeListFrament.setRefreshLayout(refreshLayout);
                    } else {
                        pullToRefreshLayout.finishLoadMore();
                    }

                } else {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh reloads the whole page; the response goes back through onHomeData,
                // which finishes the refresh and rebuilds every section.
                homePresenter.netGetHomeDataV2(customPageId);
            }
        });

        // Resets the custom header before the first request, the same step the RxBus handlers run
        // before autoRefresh.
        materialHeader.resetHeader();
        homePresenter.netGetHomeDataV2(customPageId);

        tvSearchHint1.setOnClickListener(v -> onSearchHintClick(v));
        tvSearchHint.setOnItemClickListener((position, textView) -> onSearchHintItemClick(position, textView));
        tvSearch.setOnClickListener(v -> onSearchClick(v));

        llCity.setOnClickListener(v -> onCityClick(v));
        llCodePay.setOnClickListener(v -> onCodePayClick(v));
        //底部菜单
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        taBRecyclerView.setLayoutManager(linearLayoutManager);
        bottomTabAdapter = new TabItemAdapter(getActivity());
        taBRecyclerView.setAdapter(bottomTabAdapter);

        // Login, logout, company-change and VIP-opening events all cause the same full reload.
        // autoRefresh shows the header and calls onRefresh, which re-requests the page data; VIP
        // state changes the codes, colors and popups chosen in onHomeData.
        Disposable loginIn = RxBus.getDefault().toObservable(LoginIn.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(behindLogin -> {
                    materialHeader.resetHeader();
                    pullToRefreshLayout.autoRefresh();
                });
        // Each subscription goes to rxManager, which the base fragment owns, so it does not
        // outlive the fragment.
        rxManager.add(loginIn);
        Disposable loginOUT = RxBus.getDefault().toObservable(LogouOut.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(behindLogin -> {
                    materialHeader.resetHeader();
                    pullToRefreshLayout.autoRefresh();

                });
        rxManager.add(loginOUT);
        Disposable toRefreshCompany = RxBus.getDefault().toObservable(RefreshCompanyShow.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(behindLogin -> {
                    materialHeader.resetHeader();
                    pullToRefreshLayout.autoRefresh();

                });
        rxManager.add(toRefreshCompany);
        Disposable toRefreshVip = RxBus.getDefault().toObservable(OpenVIp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(behindLogin -> {
                    materialHeader.resetHeader();
                    pullToRefreshLayout.autoRefresh();
                });
        rxManager.add(toRefreshVip);

        // Rebinds a single block row. An index of -1 or a null event is ignored. The row's current
        // object is written back to the same position, then notifyItemChanged redraws only that
        // row; this relies on onHomeData having already created blocksAdapter.
        Disposable refreshItem = RxBus.getDefault().toObservable(RefreshItem.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(behindLogin -> {

                    if (behindLogin == null || behindLogin.index == -1) return;
                    int idx = behindLogin.index;
                    HomeItemV2 item = blocksAdapter.getItem(idx);
                    // 更新数据源
                    blocksAdapter.getDataList().set(idx, item);
                    blocksAdapter.notifyItemChanged(idx);

                });
        rxManager.add(refreshItem);

        // Another screen can restart the birthday stage, and with it the rest of the popup chain,
        // through this event.
        Disposable birthdayEvent = RxBus.getDefault().toObservable(BirthdayEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {

                    if (t != null) {
                        showBirthdayDialog();
                    }


                });
        rxManager.add(birthdayEvent);


        // Runs the page-dialog checks again (time window and frequency) against the latest
        // homeData.
        Disposable pageDialogEvent = RxBus.getDefault().toObservable(PageDialogEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {

                    if (t != null) {
                        showPageDialogIfNeeded();
                    }


                });
        rxManager.add(pageDialogEvent);
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onGoodTemp(HomeGoodTemp homeGoodTemp) {

    }

    @Override
    public void onSearchTabs(List<SearchTab> searchTabs) {

    }


    @Override
    public void onSearchList(SearchList searchList) {

    }

    private void onCityChanged(String city) {

    }

    String pageId = "", pageSource = "";

    /**
     * Called with the trending words for trendingName. Names are copied in order into the marquee,
     * so two words such as "tea" and "milk" flip between those two. The marquee and search button
     * replace the static hint. An empty or null list restores the static hint and clears
     * hasHotWords.
     */
    @Override
    public void onHotWords(List<HotWord> hotWords) {
        this.hotWords = hotWords;
        if (ListUtils.isNotEmpty(hotWords)) {
            List<String> strList = new ArrayList<>();
            for (int i = 0; i < hotWords.size(); i++) {
                strList.add(hotWords.get(i).getTrendingWordName());
            }
            hasHotWords = true;
            tvSearchHint.startWithList(strList);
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
    public void onSuggestions(List<Suggestion> suggestions) {

    }



    @Override
    public void onHomeTabData(HomeDataTabV2 homeDataTabV2) {

    }

    /**
     * Handles every page response, from the first load and from each refresh. It stores the data,
     * derives search codes, updates page identity and analytics, styles the page, rebuilds the
     * block list and tab area, then starts the popup chain and the coupon reminder.
     */
    @Override
    public void onHomeData(HomeDataV2 homeData) {
        // Stored first, because the search handlers, setupNavTabs and showPageDialogIfNeeded all
        // read this.homeData instead of a parameter.
        this.homeData = homeData;
        if (homeData.getSearchDataEntity() != null) {
            HomeDataV2.SearchDataEntity searchDataEntity = homeData.getSearchDataEntity();
            if (searchDataEntity != null) {
                // Code choice: a VIP user whose VIP entry has codes gets those, otherwise the
                // general codes. Example: VIP with VIP codes ["A","B"] gives "A,B"; a non-VIP user
                // with codes ["C"] gives "C". When no list applies, selectedCodes keeps its
                // previous value.
                if (UserStore.isVip()) {
                    HomeDataV2.SearchDataEntity.VipParse vipParse = searchDataEntity.getVipParse();
                    if (vipParse != null) {
                        if (ListUtils.isNotEmpty(vipParse.getCodes())) {
                            selectedCodes = String.join(",", vipParse.getCodes());
                        } else if (ListUtils.isNotEmpty(searchDataEntity.getCodes())) {
                            selectedCodes = String.join(",", searchDataEntity.getCodes());
                        }
                    } else if (ListUtils.isNotEmpty(searchDataEntity.getCodes())) {
                        selectedCodes = String.join(",", searchDataEntity.getCodes());
                    }
                } else if (ListUtils.isNotEmpty(searchDataEntity.getCodes())) {
                    selectedCodes = String.join(",", searchDataEntity.getCodes());
                }
            }
            // Only a non-empty result is written, so an earlier saved value survives a response
            // without codes.
            if (StringUtils.isNotEmpty(selectedCodes)) {
                MMKV.defaultMMKV().putString("homeSelectionCodes", selectedCodes);
            }
            // Joins the ids with commas and no trailing comma: the separator is added only when i
            // is below size minus 1.
            if (ListUtils.isNotEmpty(homeData.getSearchDataEntity().getWhiteIds())) {
                List<Integer> ids = homeData.getSearchDataEntity().getWhiteIds();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < ids.size(); i++) {
                    sb.append(ids.get(i));
                    if (i < ids.size() - 1) {
                        sb.append(",");
                    }
                }
                whiteIds = sb.toString();
            }
            if (ListUtils.isNotEmpty(homeData.getSearchDataEntity().getBlackIds())) {
                List<Integer> ids = homeData.getSearchDataEntity().getBlackIds();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < ids.size(); i++) {
                    sb.append(ids.get(i));
                    if (i < ids.size() - 1) {
                        sb.append(",");
                    }
                }
                blackIds = sb.toString();
            }
        }
        // Ends the pull-to-refresh as soon as data arrives, before the longer UI rebuild below.
        pullToRefreshLayout.finishRefresh();
        // Counts blocks that are not TYPE_OTHER, for example 10 blocks with 2 of that type give 8.
        // setupNavTabs passes the count to each tab fragment as itemCount.
        if (homeData.getList() != null) {
            int size = homeData.getList().size();
            visibleItemCount = size;
            for (int i = 0; i < size; i++) {
                if (homeData.getList().get(i).getItemType() == com.seldelin.hlga.mvp.bean.HomeItemV2.TYPE_OTHER) {
                    visibleItemCount--;
                }
            }
        }
        // The default page-name literal marks the home page. A custom page with a name becomes
        // name plus the id in full-width brackets, for example name "Sale" and id "42" give
        // "Sale（42）". pageType is derived from that literal further down.
        pageName = "首页";
        pageId = String.valueOf(homeData.getId());
        if (StringUtils.isEmpty(customPageId)) {
            // Only the home page publishes its id globally; custom pages are tagged "customPage"
            // for the block adapter's tracking.
            App.homePageId = String.valueOf(homeData.getId());
            pageSource = "homePage";
        } else {
            pageSource = "customPage";
        }
        if (StringUtils.isNotEmpty(homeData.getName())) {
            // The page title is broadcast on RxBus for whichever screen hosts this fragment.
            RxBus.getDefault().post(new TitleName(homeData.getName()));
            if (StringUtils.isNotEmpty(customPageId)) {
                pageName = homeData.getName() + "（" + customPageId + "）";
            }
        }
        // The page view is tracked once, on the first response; later views are tracked in
        // onResume, so refreshes do not count as new views.
        if (!pageInitialized) {
            pageInitialized = true;
            trackPageView();
        }
        // These globals are shared by every page instance; later popups and trackers read them, so
        // they must match this page before the popups start.
        AppConstants.pageName = pageName;
        AppConstants.pageId = customPageId;
        AppConstants.pageType = pageName.equals("首页") ? "home" : "custom";
        applyHomeData(homeData);
        // When a bottom bar is enabled (status 1), the content gets a 53 dp bottom margin so the
        // bar does not cover the last rows; otherwise the margin is reset to 0, which undoes a
        // margin left by an earlier response.
        if (homeData.getBottomDetailEntity() != null && homeData.getBottomDetailEntity().getStatus() == 1) {
            setupBottomBar(homeData.getBottomDetailEntity());
            ViewGroup.MarginLayoutParams lp = (RelativeLayout.LayoutParams) layoutContent.getLayoutParams();
            lp.setMargins(0, 0, 0, ActivityNavigator.dp2px(53));
            layoutContent.setLayoutParams(lp);
        } else {
            ViewGroup.MarginLayoutParams lp = (RelativeLayout.LayoutParams) layoutContent.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            layoutContent.setLayoutParams(lp);
        }
        // Wraps the response in an Observable that is subscribed on the IO scheduler and delivered
        // on the main thread. Each delivery refills homeItems and builds a new adapter tagged with
        // the page id and source.
        Observable.<HomeDataV2>create(emitter -> {
            emitter.onNext(homeData);
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<HomeDataV2>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HomeDataV2 data) {
                        homeItems.clear();
                        homeItems.addAll(data.getList());
                        blocksAdapter = new HomeBlocksItemAdapter(homeItems, HomeFragmentScroller.this);
                        blocksAdapter.setPageInfo(pageId, pageSource);
                        mHomeRecyclerView.setAdapter(blocksAdapter);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // 查找分类模块，没有则发送空类型
        Observable.<HomeItemV2>create(emitter -> {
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
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<HomeItemV2>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HomeItemV2 item) {
                        // A classify block shows the tab title and pager and turns load-more on;
                        // tabs are rebuilt only when the block has nav tabs.
                        if (item != null && !item.getType().equals("empty")) {
                            if (ListUtils.isNotEmpty(item.getNavTabsList())) {
                                setupNavTabs(item);
                            }
                            pullToRefreshLayout.setEnableLoadMore(true);
                            layoutTabTitle.setVisibility(View.VISIBLE);
                            viewPager.setVisibility(View.VISIBLE);
                        } else {
                            // With no classify block, the tabs, pager views and load-more are all
                            // removed, so leftovers from an earlier response do not remain on
                            // screen.
                            layoutTabTitle.setVisibility(View.GONE);
                            viewPager.setVisibility(View.GONE);
                            tabLayout.removeAllTabs();
                            tabLayout1.removeAllTabs();
                            viewPager.removeAllViews();
                            pullToRefreshLayout.setEnableLoadMore(false);
                        }
                        mHomeRecyclerView.scrollTo(0, ActivityNavigator.dp2px(1));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Popups for the home page only. VIP users use launcher type 2. The launcher list is
        // requested when the "launcher" flag is false, or for a VIP user when "launcher_vip" is
        // false; otherwise the chain starts at the birthday stage. Custom pages skip straight to
        // their page dialog.
        if (StringUtils.isEmpty(customPageId)) {
            if (UserStore.isVip()) {
                launcherType = 2;
            } else {
                launcherType = 1;
            }
            if (!ConfigStore.getInstance().getBoolean("launcher")) {
                launcherPresenter.getLauncherList(launcherType);
            } else if (!ConfigStore.getInstance().getBoolean("launcher_vip") && UserStore.isVip()) {
                launcherPresenter.getLauncherList(launcherType);
            } else {
                showBirthdayDialog();
            }
        } else {
            showPageDialogIfNeeded();
        }
        // The coupon reminder bar is re-evaluated on every response, independent of the popup
        // chain.
        requestCouponNotify();
    }


    /**
     * Opens the search page without running a query. The codes are joined as selectionCodes then
     * selectedCodes, for example "s1,s2" and "A" give "s1,s2,A". The extra is omitted when both
     * are empty. Requires homeData to be loaded.
     */
    private void onSearchHintClick(View view) {
        Intent intent = new Intent(getActivity(), LynxActivity.class);

        StringBuilder combinedCodes = new StringBuilder();
        if (StringUtils.isNotEmpty(selectionCodes)) {
            combinedCodes.append(selectionCodes);
        }
        if (StringUtils.isNotEmpty(selectedCodes)) {
            if (combinedCodes.length() > 0) {
                combinedCodes.append(",");
            }
            combinedCodes.append(selectedCodes);
        }
        if (combinedCodes.length() > 0) {
            intent.putExtra("selectCodes", combinedCodes.toString());
        }

        intent.putExtra("id", homeData.getId());
        intent.putExtra("tradeName", trendingName);
        intent.putExtra("placeholder", searchPlaceholder);
        intent.putExtra("search", false);
        intent.putExtra("pageName", pageName);
        intent.putExtra("path", "/search-extra");
        startActivity(intent);

    }

    /**
     * A tap on a marquee word also opens the search page without searching, but sends only
     * selectedCodes, not the combined codes.
     */
    private void onSearchHintItemClick(int position, TextView textView) {
        Intent intent = new Intent(getActivity(), LynxActivity.class);
        intent.putExtra("selectCodes", selectedCodes);
        intent.putExtra("id", homeData.getId());
        intent.putExtra("tradeName", trendingName);
        intent.putExtra("placeholder", searchPlaceholder);

        intent.putExtra("search", false);
        intent.putExtra("pageName", pageName);
        intent.putExtra("path", "/search-extra");
        startActivity(intent);
    }

    /**
     * With hot words, the word currently shown in the marquee replaces the button text as the
     * keyword. If that word carries jump JSON, it is routed like a block tap and no search is
     * opened. Otherwise a keyword search opens with search=true and the combined codes.
     */
    private void onSearchClick(View view) {
        String keyword = tvSearch.getText().toString();

        Intent intent = new Intent(getActivity(), LynxActivity.class);
        if (hasHotWords) {

            keyword = (String) tvSearchHint.getNotices().get(tvSearchHint.getPosition());
            int tempPos = -1;
            // The loop does not stop at the first match, so when two hot words share a name, the
            // last one's jump data is used.
            for (int i = 0; i < hotWords.size(); i++) {
                if (hotWords.get(i).getTrendingWordName().equals(keyword)) {
                    tempPos = i;
                }
            }
            if (tempPos != -1) {
                String jumpVal = hotWords.get(tempPos).getJumpData();
                if (StringUtils.isNotEmpty(jumpVal)) {

                    HomeItemDat homeItemDat = GsonUtils.fromJson(jumpVal, HomeItemDat.class);

                    HomeItemRouter.onHomeItemClick(getActivity(), homeItemDat);
                    return;
                }
            }
        }
        StringBuilder combinedCodes = new StringBuilder();
        if (StringUtils.isNotEmpty(selectionCodes)) {
            combinedCodes.append(selectionCodes);
        }
        if (StringUtils.isNotEmpty(selectedCodes)) {
            if (combinedCodes.length() > 0) {
                combinedCodes.append(",");
            }
            combinedCodes.append(selectedCodes);
        }
        if (combinedCodes.length() > 0) {
            intent.putExtra("selectCodes", combinedCodes.toString());
        }

        intent.putExtra("keyword", keyword);
        intent.putExtra("id", homeData.getId());
        intent.putExtra("tradeName", trendingName);
        intent.putExtra("placeholder", searchPlaceholder);
        intent.putExtra("search", true);
        intent.putExtra("pageName", pageName);
        intent.putExtra("path", "/search-extra");
        startActivity(intent);
    }

    private void onCityClick(View view) {
        showCityPicker();
    }

    private void onCodePayClick(View view) {
        ActivityNavigator.start(getActivity(), CreateCodeAcitivity.class);
    }

    /**
     * Icon jump data can be null when the config has none; the tap is then ignored.
     */
    private void onSearchIconClick(HomeItemDat homeItemDat, View view) {
        if (homeItemDat != null) {
            HomeItemRouter.onHomeItemClick(getActivity(), homeItemDat);
        }
    }

    /**
     * Runs through llTitle.post, so llTitle.getHeight() is already measured when the background is
     * sized to screen width by title height. A logged-in VIP user with a background URL gets the
     * image. Everyone else gets a plain color and the configured city, arrow and button colors.
     */
    private void applySearchBarStyle(HomeDataV2.SearchConfig searchConfig) {
        ivSearchBg.setLayoutParams(new RelativeLayout.LayoutParams(ActivityNavigator.getScreenWidth(), llTitle.getHeight()));

        if (LoginChecker.isSessionValid() && UserStore.isVip() && StringUtils.isNotEmpty(searchConfig.getSearchBgUrl())) {
            Glide.with(this.requireActivity())
                    .load(searchConfig.getSearchBgUrl())
                    .placeholder(R.color.transparent)
                    .into(ivSearchBg);
        } else {
            // Clears any image left from an earlier VIP styling before the color is applied.
            ivSearchBg.setImageDrawable(null);
            if (StringUtils.isNotEmpty(searchConfig.getSearchBgColor())) {
                ivSearchBg.setBackgroundColor(Color.parseColor(searchConfig.getSearchBgColor()));
            } else {
                ivSearchBg.setBackgroundColor(this.getActivity().getResources().getColor(R.color.transparent));
            }

            if (StringUtils.isNotEmpty(searchConfig.getLocationTextColor())) {
                tvCity.setTextColor(Color.parseColor(searchConfig.getLocationTextColor()));
                // The arrow's drawable must be a VectorDrawable for this cast; the tint gives it
                // the same color as the city text.
                VectorDrawable d = (VectorDrawable) ivArrow.getDrawable();
                d.setTint(Color.parseColor(searchConfig.getLocationTextColor()));
                ivArrow.invalidate();


            }

            if (StringUtils.isNotEmpty(searchConfig.getSearchButtonTextColor())) {
                tvSearch.setTextColor(Color.parseColor(searchConfig.getSearchButtonTextColor()));
            }
            if (StringUtils.isNotEmpty(searchConfig.getSearchButtonBgColor())) {
                // A mutated copy of the rounded drawable is recolored and set as the search button
                // background.
                GradientDrawable drawable = ((GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.shape_bg_yellow_search_r18).mutate());

                drawable.setColor(Color.parseColor(searchConfig.getSearchButtonBgColor()));
                tvSearch.setBackground(drawable);
            }
        }
    }

    /**
     * Share needs a thumbnail as bytes. Without a thumbnail URL, the default bitmap is converted
     * directly; otherwise Glide loads the bitmap and ShareImageTarget passes it on once it is
     * ready.
     */
    private void onShareWechatClick(HomeDataV2.FloatingBuddle item, View v) {
        if (StringUtils.isEmpty(item.getShrinkImgUrl())) {
            byte[] defaultSquareImg = BitmapUtils.toByteArray(BitmapUtils.getDefaultBitmap());
            shareImageToWechat(defaultSquareImg, item);
        } else {
            Glide.with(HomeFragmentScroller.this.getActivity())
                    .asBitmap()
                    .load(item.getShrinkImgUrl())
                    .into(new ShareImageTarget(HomeFragmentScroller.this, item));

        }
    }

    /**
     * The link is copied only when the clipboard service exists. The sheet is dismissed in every
     * case, including when there is no link.
     */
    private void onCopyLinkClick(HomeDataV2.FloatingBuddle item, Dialog dialog, View v) {

        if (StringUtils.isNotEmpty(item.getShrinkUrl())) {
            ClipboardManager clipboard = (ClipboardManager) HomeFragmentScroller.this.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("link", item.getShrinkUrl());

            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                ToastUtils.show("链接已复制");
            }
        } else {
            ToastUtils.show("暂无链接");
        }
        dialog.dismiss();

    }

    /**
     * Saves the download image when one is configured; the sheet closes whether or not a download
     * started.
     */
    private void onDownloadPicClick(HomeDataV2.FloatingBuddle item, Dialog dialog, View v) {
        if (StringUtils.isNotEmpty(item.getDownloadImgUrl())) {
            ImageDownloader.saveImage(HomeFragmentScroller.this.getActivity(), item.getDownloadImgUrl());
        }
        dialog.dismiss();
    }

    private static void onCancelClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Priority order: a share URL is sent as a web page with the thumbnail bytes; otherwise a
     * download image is fetched and sent as a plain image, without the thumbnail; otherwise a
     * toast reports there is nothing to share. Exceptions thrown while setting up the share are
     * logged and shown in a toast; a failed image download is ignored.
     */
    final void shareImageToWechat(byte[] bitmap, HomeDataV2.FloatingBuddle item) {
        try {
            WeChatShare wxShare = WeChatShare.create(HomeFragmentScroller.this.getActivity());
            wxShare.setAppId(AppConstants.WX_APP_ID);
            if (StringUtils.isNotEmpty(item.getShrinkUrl())) {
                wxShare.shareWebpage(item.getShrinkUrl(), item.getShareTitle(), item.getShareDes(), bitmap);
            } else if (StringUtils.isNotEmpty(item.getDownloadImgUrl())) {
                ImageDownloader.download(item.getDownloadImgUrl(), new ImageDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(String errorMessage) {

                    }

                    @Override
                    public void onSuccess(byte[] imageData) {
                        wxShare.sendImage(imageData);
                    }
                });

            } else {
                ToastUtils.show("没有可分享的内容");
            }


        } catch (Exception e) {
            e.printStackTrace();
            android.util.Log.e("WeChatShare", "分享异常：" + e.getMessage(), e);
            ToastUtils.show("分享失败：" + e.getMessage());
        }
    }

    /**
     * Without a cached city list, it fetches one and calls itself again from the callback, then
     * returns, so the picker opens only after the list is available.
     */
    private void showCityPicker() {

        cityInfo = new CityLocation(App.locationCity, App.locationProvince, App.locationCityCode);

        List<CityItem> cityItems = LynxPageController.loadCityList();
        if (ListUtils.isEmpty(cityItems)) {
            LynxPageController.fetchCityList(() -> showCityPicker());//预拉取 城市列表
            return;
        }
        CityPickerBuilder.from(getActivity())
                .enableAnimation(true)
                .setLocatedCity(cityInfo)
                .setCities(cityItems)
                .setHotCities(null)
                .setOnPickListener(new CityPickerListener() {
                    @Override
                    public void onLocate() {

                    }

                    @Override
                    public void onRelocate() {

                    }

                    // The current location name is compared without its suffix: the part before
                    // the last occurrence of the suffix character is kept. When the picked city
                    // differs, the location point takes the picked name and code, and its
                    // coordinates and province are reset, since they no longer describe that city.
                    // The label always shows the picked name.
                    @Override
                    public void onPick(final int index, CityItem city) {


                        cityName = App.locationPoint.cityName;
                        int idx = cityName.lastIndexOf("市");
                        if (idx != -1) {
                            cityName = cityName.substring(0, idx);
                        }

                        if (!city.getName().equals(cityName)) {
                            App.locationPoint.cityName = city.getName();

                            App.locationPoint.longitude = 0;
                            App.locationPoint.latitude = 0;
                            App.locationPoint.provinceName = "";
                            App.locationPoint.cityCode = city.getCode();
                            onCityChanged(city.getName());
                        }

                        cityName = city.getName();
                        tvCity.setText(cityName);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }


    /**
     * Stores the page id under "id" for initView. An absent or null value makes getString fall
     * back to "", which selects home-page mode.
     */
    public static HomeFragmentScroller newInstance(String customPageId) {
        HomeFragmentScroller tabRecyclerViewFragment = new HomeFragmentScroller();
        Bundle args = new Bundle();
        args.putString("id", customPageId);
        tabRecyclerViewFragment.setArguments(args);
        return tabRecyclerViewFragment;
    }


    /**
     * Kept across rebuilds: setupNavTabs removes the old fragments from the child FragmentManager
     * before clearing these lists and filling them again.
     */
    List<Fragment> tabFragments;
    List<String> tabTitles;
    /**
     * Kept so the next rebuild can remove the old listener first; without that, every refresh
     * would add one more page-change listener.
     */
    private ViewPager.OnPageChangeListener navPageChangeListener;


    /**
     * Number of blocks that are not TYPE_OTHER in the latest response; it is handed to each tab
     * fragment.
     */
    private int visibleItemCount;

    /**
     * Glide target that passes the loaded bitmap to the fragment's WeChat share as bytes.
     * onLoadCleared has nothing to release, because the bitmap is converted at once and not kept.
     */
    private static class ShareImageTarget extends CustomTarget<Bitmap> {
        private final HomeFragmentScroller scroller;
        private final HomeDataV2.FloatingBuddle item;

        ShareImageTarget(HomeFragmentScroller scroller, HomeDataV2.FloatingBuddle item) {
            this.scroller = scroller;
            this.item = item;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            scroller.shareImageToWechat(BitmapUtils.toByteArray(resource), item);
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }
    }

    /**
     * Click tracking is sent first for every tab. Selection: a selectable tab becomes checked and
     * every other selectable tab is unchecked; tapping a non-selectable tab keeps the selectable
     * tabs' state and unchecks all non-selectable ones. Routing by link type: 0 is a native route,
     * allowed only if the href is in HomeItemRouter.nativeRoutes; 1 opens ContainHomeActivity with
     * the href as page id; 2 opens the href in WebActivity.
     */
    private void onBottomTabClick(int position, TabItem tabItem) {
        List<TabItem> items = bottomTabAdapter.getItems();
        AnalyticsTracker.trackClick("other", "", tabItem.getHrefUrl(), tabItem.getTitle());
        TabItem item = items.get(position);
        if (item.isIfSelect()) {
            item.setCheck(true);
            for (int i = 0; i < items.size(); i++) {
                TabItem menuItem = items.get(i);
                if (menuItem.isIfSelect() && position != i) {
                    menuItem.setCheck(false);
                }
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                TabItem menuItem = items.get(i);
                if (menuItem.isIfSelect()) {
                    menuItem.setCheck(menuItem.isCheck());
                } else {
                    menuItem.setCheck(false);
                }
            }
        }

        String type = tabItem.getHrefUrl();
        switch (tabItem.getLinkType()) {
            case 0:
                if (!HomeItemRouter.nativeRoutes.contains(type)) {
                    return;
                }
                HomeItemDat homeItemDat = new HomeItemDat();
                homeItemDat.setHrefUrl(type);
                homeItemDat.setJumpType(String.valueOf(tabItem.getLinkType()));
                // A classify route also needs the category id; a non-empty uniPath overrides the
                // jump type with "3" and carries the path in a ShopSet.
                if (type.equalsIgnoreCase("classify")) {
                    homeItemDat.setClassifyId(tabItem.getClassifyId());
                }
                if (StringUtils.isNotEmpty(tabItem.getUniPath())) {
                    homeItemDat.setJumpType("3");
                    HomeItemDat.ShopSet set = new HomeItemDat.ShopSet();
                    set.setUniPath(tabItem.getUniPath());
                    homeItemDat.setShopSet(set);
                }
                HomeItemRouter.onHomeItemClick(getActivity(), homeItemDat);

                break;
            case 1:
                if (StringUtils.isEmpty(tabItem.getHrefUrl())) {
                    ToastUtils.show("未识别到正确的配置id");
                    return;
                }
                Intent intent = new Intent(getActivity(), ContainHomeActivity.class);
                intent.putExtra("id", tabItem.getHrefUrl());
                startActivity(intent);

                break;
            case 2:
                if (StringUtils.isNotEmpty(tabItem.getHrefUrl())) {
                    ActivityNavigator.startWithUrl(getActivity(), WebActivity.class, tabItem.getHrefUrl());
                }

                break;

            default:
                break;
        }
    }

    /**
     * After the coupon dialog closes, the VIP letter takes priority; the page dialog is considered
     * only when showVipDialogIfNeeded reports it did not take over.
     */
    private void onCouponDialogDismiss(DialogInterface dialog) {

        if (!showVipDialogIfNeeded()) {
            showPageDialogIfNeeded();
        }
    }

    /**
     * Sets the shared letterShown flag and the local letterDialogShown before showing. The local
     * flag stops showVipDialogIfNeeded from scheduling the letter again in this fragment. The Long
     * is the timer tick and is not used.
     */
    private void showLetterDialog(FragmentManager fragmentManager, Long aLong) throws Exception {

        ActivityTracker.getInstance().letterShown = true;
        LetterOpenAlertFragmentV1 dialog = new LetterOpenAlertFragmentV1();

        if (!dialog.isAdded() && !dialog.isVisible()) {
            letterDialogShown = true;
            dialog.showDialog(fragmentManager, "LetterOpenAlertFragmentV1");
        }
    }

    /**
     * Shows the page dialog on the activity's FragmentManager unless one tagged
     * "PageDialogFragment" is already there, so repeated triggers cannot stack dialogs.
     */
    private void showPageDialog(HomeDataV2.PageDialog pageDialog, Long aLong) throws Exception {
        PageDialogFragment dialog = PageDialogFragment.newInstance(pageDialog);

        if (getActivity() == null || getActivity().isFinishing()) return;
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

        if (fragmentManager.findFragmentByTag("PageDialogFragment") != null) {
            return;
        }
        if (!dialog.isAdded() && !dialog.isVisible()) {

            dialog.showDialog(fragmentManager, "PageDialogFragment");

        }
    }

    /**
     * Moves through the welfare notices one at a time. subList(1, size) is a view that drops the
     * first entry: with 3 notices, closing the first shows the second and passes along the last 2.
     * When the list runs out, showWelfareDialog moves on to the coupon stage.
     */
    private void onWelfareDialogDismiss(List<HomeWelfareNotifyList.ContentDTO> dataList, DialogInterface dialog) {
        //遍历数据，显示下一条
        List<HomeWelfareNotifyList.ContentDTO> newData = dataList.subList(1, dataList.size());
        showWelfareDialog(newData);

    }

    /**
     * Strips everything from the last suffix character onward before showing the name, the same
     * rule onPick uses.
     */
    private void refreshCityName() {
        cityName = App.locationPoint.cityName;
        int idx = cityName.lastIndexOf("市");
        if (idx != -1) {
            cityName = cityName.substring(0, idx);
        }
        tvCity.setText(cityName);
        onCityChanged(cityName);
    }

    /**
     * Rebuilds the classify tab strip and its pager from the block's nav tabs. The tab style is
     * chosen once and used for building the tabs, the initial selection and the selection
     * listener.
     */
    private void setupNavTabs(HomeItemV2 item) {
        List<HomeItemTab> tabs = item.getNavTabsList();
        if (!ListUtils.isNotEmpty(tabs)) return;
        tabLayout.removeAllTabs();
        tabLayout.clearOnTabSelectedListeners();
        // 是否有副标题
        for (HomeItemTab tab : tabs) {
            if (StringUtils.isEmpty(tab.getSubTitle())) {
                item.setIsSubtitle(0);
                break;
            }
        }
        // A single tab hides the strip; the pager still shows that tab's page.
        if (tabs.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
        if (item.getIsSubtitle() == 0) {
            int margin = ActivityNavigator.dp2px(10);//两侧边距值
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabLayout.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.setMargins(margin, 0, margin, 0);
                tabLayout.setLayoutParams(layoutParams);
            }
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Old tab fragments are removed with commitNowAllowingStateLoss, so they are gone from the
        // child FragmentManager before the new adapter adds fragments with the same pager
        // positions.
        if (tabFragments == null) {
            tabFragments = new ArrayList<>();
        } else {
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

        // Tab colors fall back to fixed defaults when the block gives none.
        String selColor;
        if (StringUtils.isNotEmpty(item.getSelTabsColor())) {
            selColor = item.getSelTabsColor();
        } else {
            selColor = "#E90E1C";
        }

        String notSelColor;
        if (StringUtils.isNotEmpty(item.getNotSelTabsColor())) {
            notSelColor = item.getNotSelTabsColor();
        } else {
            notSelColor = "#222222";
        }
        // Background precedence: the VIP translucent color for VIP users, then the block's
        // background color, then the page body color, then a light grey default. The strip and the
        // pager get the same color so they look like one surface.
        if (UserStore.isVip() && StringUtils.isNotEmpty(item.getBgColorOpacity())) {
            layoutTab.setBackgroundColor(Color.parseColor(item.getBgColorOpacity()));
            viewPager.setBackgroundColor(Color.parseColor(item.getBgColorOpacity()));
        } else if (StringUtils.isNotEmpty(item.getBackgroundColor())) {
            layoutTab.setBackgroundColor(Color.parseColor(item.getBackgroundColor()));
            viewPager.setBackgroundColor(Color.parseColor(item.getBackgroundColor()));
        } else {
            if (StringUtils.isNotEmpty(this.homeData.getBodyBgColor())) {
                layoutTab.setBackgroundColor(Color.parseColor(this.homeData.getBodyBgColor()));
                viewPager.setBackgroundColor(Color.parseColor(this.homeData.getBodyBgColor()));
            } else {
                layoutTab.setBackgroundColor(Color.parseColor("#F5F5F5"));
                viewPager.setBackgroundColor(Color.parseColor("#F5F5F5"));

            }

        }
        for (int i = 0; i < tabs.size(); i++) {
            HomeItemTab tab = tabs.get(i);
            // 创建新的TabLayout.Tab实例
            TabLayout.Tab tabItem = tabLayout.newTab();
            View tabItemView;
            // Three tab layouts: title with subtitle, plain text chip when merchSequence is "1",
            // or title with underline. Tab 0 is styled as selected from the start to match the
            // pager's first page.
            if (item.getIsSubtitle() == 1) {
                tabItemView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_itam_layout, null);
                TextView textView = tabItemView.findViewById(R.id.tv_title);
                TextView descView = tabItemView.findViewById(R.id.tv_desc);
                textView.setText(tabs.get(i).getName());
                descView.setText(tabs.get(i).getSubTitle());
                styleSubtitleTab(tabItemView, selColor, i == 0);
            } else if (item.getMerchSequence().equals("1")) {
                tabItemView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_item_text_layout, null);
                TextView textView = tabItemView.findViewById(R.id.tv_title);
                textView.setText(tabs.get(i).getName());
                styleTextTab(tabItemView, selColor, notSelColor, i == 0);

            } else {
                tabItemView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_item_line_layout, null);
                TextView textView = tabItemView.findViewById(R.id.tv_title);
                textView.setText(tabs.get(i).getName());
                styleLineTab(tabItemView, selColor, notSelColor, i == 0);
            }

            tabItem.setCustomView(tabItemView);
            tabLayout.addTab(tabItem);

            tabTitles.add(tab.getName());
            // Each tab gets its own list fragment, created with its index and the page id and
            // source; itemCount carries the count computed in onHomeData.
            TabRecyclerViewFragment fragment0 = TabRecyclerViewFragment.newInstance(getActivity(), tab, item, i, pageId, pageSource);
            fragment0.itemCount = visibleItemCount;
            tabFragments.add(fragment0);
        }

        // 清空ViewPager的适配器
        if (tabPagerAdapter != null) {
            tabPagerAdapter.removeAllFragments(viewPager);
        }

        // 清空ViewPager的所有页面
        viewPager.setAdapter(null);
        viewPager.removeAllViews();
        tabPagerAdapter = new ViewPagerAdapter(this.getChildFragmentManager(), tabFragments, tabTitles);
        viewPager.setAdapter(tabPagerAdapter);
        // Keeps at most three neighbouring pages alive: 5 tabs give a limit of 3, 2 tabs give 2.
        int offset = Math.min(tabFragments.size(), 3);
        viewPager.setOffscreenPageLimit(offset);
        // Each listener restyles the tab being selected or unselected with the same style used to
        // build it, and moves the pager to the selected tab; the analytics helper records the tab
        // selection.
        if (item.getIsSubtitle() == 1) {

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                @SensorsDataInstrumented
                public void onTabSelected(TabLayout.Tab tab) {
                    View tabItemView = tab.getCustomView();
                    styleSubtitleTab(tabItemView, selColor, true);
                    int position = tab.getPosition();
                    viewPager.setCurrentItem(position);
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View tabItemView = tab.getCustomView();
                    styleSubtitleTab(tabItemView, selColor, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        } else {
            if (item.getMerchSequence().equals("1")) {
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onTabSelected(TabLayout.Tab tab) {
                        View tabItemView = tab.getCustomView();
                        styleTextTab(tabItemView, selColor, notSelColor, true);
                        int position = tab.getPosition();
                        viewPager.setCurrentItem(position);
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        View tabItemView = tab.getCustomView();
                        styleTextTab(tabItemView, selColor, notSelColor, false);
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
                        View tabItemView = tab.getCustomView();
                        styleLineTab(tabItemView, selColor, notSelColor, true);
                        int position = tab.getPosition();
                        viewPager.setCurrentItem(position);
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        View tabItemView = tab.getCustomView();
                        styleLineTab(tabItemView, selColor, notSelColor, false);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
            }
        }
        if (navPageChangeListener != null) {
            viewPager.removeOnPageChangeListener(navPageChangeListener);
        }
        navPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update the tab strip only while it is shown; with a single tab the strip
                // is hidden and nothing needs syncing.
                if (tabLayout.isShown()) {

                    tabLayout.getTabAt(position).select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(navPageChangeListener);

        // Posted so tabLayout.getHeight() is measured when the background is sized.
        ivTabBg.post(() -> applyTabTitleBg(item));


    }

    /**
     * Sizes the tab background to screen width minus the side margins: with 10 dp at 3x density
     * (30 px) and a 1080 px screen, the width is 1020 px and the height follows the tab strip.
     * Without an image, any earlier one is cleared.
     */
    private void applyTabTitleBg(HomeItemV2 item) {
        int padding = 0;
        if (item.getIsSubtitle() == 0) {
            padding = ActivityNavigator.dp2px(10);
        }

        if (StringUtils.isNotEmpty(item.getTitleBgImg())) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) ivTabBg.getLayoutParams();
            lp.width = ActivityNavigator.getScreenWidth() - padding * 2;
            lp.height = tabLayout.getHeight();
            lp.setMargins(padding, 0, padding, 0);
            ivTabBg.setLayoutParams(lp);

            Glide.with(getActivity())
                    .load(item.getTitleBgImg())
                    .placeholder(R.color.transparent)
                    .into(ivTabBg);
        } else {
            ivTabBg.setImageDrawable(null);
        }
    }

    /**
     * Selected text tabs get the selected color and the chip background; unselected ones lose the
     * background. setTextSize with a float is in sp, so both states use 14 sp.
     */
    private void styleTextTab(View tabItemView, String selColor, String notSelColor, boolean select) {
        TextView textView = tabItemView.findViewById(R.id.tv_title);


        if (select) {
            textView.setTextColor(Color.parseColor(selColor));
            textView.setBackgroundResource(R.drawable.shape_section_tab_text_r5);
            textView.setTextSize(14);
        } else {
            textView.setTextColor(Color.parseColor(notSelColor));
            textView.setBackground(null);
            textView.setTextSize(14);

        }
    }

    private void styleLineTab(View tabItemView, String selColor, String notSelColor, boolean select) {
        TextView textView = tabItemView.findViewById(R.id.tv_title);
        View lineView = tabItemView.findViewById(R.id.line);


        if (select) {
            textView.setTextColor(Color.parseColor(selColor));
            if (StringUtils.isNotEmpty(selColor)) {
                // mutate() gives this underline its own drawable state, so recoloring it does not
                // recolor other views that use the same drawable resource.
                GradientDrawable drawable = ((GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.bg_tab_item_line).mutate());

                drawable.setColor(Color.parseColor(selColor));
                lineView.setBackground(drawable);
            }

            textView.setTextSize(14);
        } else {
            textView.setTextColor(Color.parseColor(notSelColor));
            lineView.setBackgroundResource(R.drawable.shape_tab_item_unselected);
            textView.setTextSize(14);
        }
    }

    /**
     * The selected subtitle is shown as a filled chip in the selected color with white text;
     * unselected tabs use the fixed title and content colors from resources.
     */
    private void styleSubtitleTab(View tabItemView, String selColor, boolean select) {
        TextView textView = tabItemView.findViewById(R.id.tv_title);
        TextView tvDesc = tabItemView.findViewById(R.id.tv_desc);

        if (select) {
            textView.setTextColor(Color.parseColor(selColor));
            tvDesc.setTextColor(this.getActivity().getResources().getColor(R.color.colorWhite));
            if (StringUtils.isNotEmpty(selColor)) {
                GradientDrawable drawable = ((GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.shape_tab_item_selected).mutate());

                drawable.setColor(Color.parseColor(selColor));
                tvDesc.setBackground(drawable);
            }

            textView.setTextSize(14);
        } else {
            textView.setTextColor(this.getActivity().getResources().getColor(R.color.text_title));
            tvDesc.setTextColor(this.getActivity().getResources().getColor(R.color.text_content));
            tvDesc.setBackgroundResource(R.drawable.shape_tab_item_unselected);
            textView.setTextSize(14);
        }
    }


    /**
     * Created in initView with an empty list; setupBottomBar fills it and wires the click handler.
     */
    TabItemAdapter bottomTabAdapter;

    /**
     * Latest response; null until the first onHomeData. The search handlers and
     * showPageDialogIfNeeded dereference it.
     */
    HomeDataV2 homeData;

    /**
     * Home page views carry an empty referrer; custom pages use the page name captured in
     * initView.
     */
    public void trackPageView() {

        String pname = previousPageName;
        String referrer = pageName.equals("首页") ? "" : pname;
        AnalyticsTracker.trackPageView(pageName, referrer, customPageId);
    }

    /**
     * Set after the first response; from then on onResume re-tracks page views and restores the
     * globals.
     */
    public boolean pageInitialized;
    /**
     * Applies the page-level look. On the home page it sets the background color and image
     * directly. On a custom page the same values are posted as a ContainHomeBgBean, including tab
     * items when isTabs is 1, for the hosting screen to draw. Then it configures search, floating
     * buttons and the page dialog broadcast.
     */
    private void applyHomeData(HomeDataV2 homeData) {

        if (StringUtils.isEmpty(customPageId)) {
            //设置整体背景色
            if (StringUtils.isNotEmpty(homeData.getBodyBgColor()) && !homeData.getBodyBgColor().equals("null")) {
                rootLayout.setBackgroundColor(Color.parseColor(homeData.getBodyBgColor()));
            } else {
                this.rootLayout.setBackgroundColor(this.getActivity().getResources().getColor(R.color.transparent));
            }
            if (Boolean.parseBoolean(homeData.getIsBgImg()) && StringUtils.isNotEmpty(homeData.getBgImg())) {
                ViewGroup.LayoutParams l = viewHomeBg.getLayoutParams();
                // A missing height defaults to 160 dp in px. The view height then keeps the image
                // ratio at full screen width: 750 by 300 on a 1080 px screen gives 1080 × 0.4 =
                // 432 px.
                if (homeData.getHeight() == 0) {
                    homeData.setHeight(ActivityNavigator.dp2px(160));
                }
                if (homeData.getWidth() != 0 && homeData.getHeight() != 0) {//长宽有效值
                    l.width = ActivityNavigator.getScreenWidth();
                    l.height = (int) (l.width * ((float) (homeData.getHeight()) / homeData.getWidth()));

                }


                Glide.with((Context) activity)
                        .load(homeData.getBgImg()).placeholder(R.color.transparent)
                        .into(viewHomeBg);

                viewHomeBg.setBackgroundColor(this.getActivity().getResources().getColor(R.color.transparent));


                // Gravity is set by bgImgType without regard to case. COVER also stretches the
                // view to screen height with FILL gravity. An unknown value falls back to TOP, and
                // an empty value leaves the gravity unchanged.
                String value = homeData.getBgImgType();
                if (StringUtils.isNotEmpty(value)) {
                    if ("TOP".equalsIgnoreCase(value)) {
                        ((FrameLayout.LayoutParams) l).gravity = Gravity.TOP;
                    } else if ("BOTTOM".equalsIgnoreCase(value)) {
                        ((FrameLayout.LayoutParams) l).gravity = Gravity.BOTTOM;
                    } else if ("CENTER".equalsIgnoreCase(value)) {
                        ((FrameLayout.LayoutParams) l).gravity = Gravity.CENTER;
                    }else  if ("COVER".equalsIgnoreCase(value)) {
                        l.height = ActivityNavigator.getScreenHeight();
                        ((FrameLayout.LayoutParams) l).gravity = Gravity.FILL;
                    } else {
                        ((FrameLayout.LayoutParams) l).gravity = Gravity.TOP;
                    }
                }


            }
        }else{
            if(homeData.getIsTabs()==1){
                List<HomeItemDat> items=homeData.getTabs();
                RxBus.getDefault().post(new ContainHomeBgBean(customPageId, homeData.getIsBgImg(), homeData.getBgImg(), homeData.getWidth(), homeData.getHeight(),
                        homeData.getBgImgType(), homeData.getBodyBgColor(),items));

            }else{
                RxBus.getDefault().post(new ContainHomeBgBean(customPageId, homeData.getIsBgImg(), homeData.getBgImg(), homeData.getWidth(), homeData.getHeight(),
                        homeData.getBgImgType(), homeData.getBodyBgColor()));
            }
        }

        HomeDataV2.SearchConfig searchConfig = homeData.getSearchConfig();

        trendingName = searchConfig.getTrendingName();
        // Joins the scope selection codes with commas. Only the home page caches the full list as
        // JSON under "searchSelectionCodes".
        if (ListUtils.isNotEmpty(searchConfig.getSelectScopeList())) {
            StringBuilder sb = new StringBuilder();
            List<HomeItemDat.ShopSet.SelectionItem> items = searchConfig.getSelectScopeList();
            for (int i = 0; i < items.size(); i++) {
                sb.append(items.get(i).getSelectionCode());
                if (i < items.size() - 1) {
                    sb.append(",");
                }
            }

            selectionCodes = sb.toString();
            if (StringUtils.isEmpty(customPageId)) {
                CacheManager.getInstance().putString("searchSelectionCodes", GsonUtils.toJson(searchConfig.getSelectScopeList()));
            }
        }

        // The search bar appears only when isSearch is "1". The city selector is for the home page
        // only.
        if (homeData.getIsSearch().equals("1")) {
            rlSearch.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(customPageId)) {
                llCity.setVisibility(View.VISIBLE);
            } else {
                llCity.setVisibility(View.GONE);
            }
            zoneId = searchConfig.getZoneId();
            if (searchConfig.getIsSearchIcon().equals("1")) {
                if (StringUtils.isNotEmpty(searchConfig.getIconUrl())) {
                    ivHomeSearch.setVisibility(View.VISIBLE);
                    // The icon is 32 dp tall with width following the configured ratio: 120 by 40
                    // gives 32 × 3 = 96 dp. Without both sizes, the layout size is left unchanged.
                    if (searchConfig.getWidth() > 0 && searchConfig.getHeight() > 0) {
                        ivHomeSearch.getLayoutParams().height = ActivityNavigator.dp2px(32);
                        ivHomeSearch.getLayoutParams().width = (int) (ActivityNavigator.dp2px(32) * ((float) searchConfig.getWidth() / searchConfig.getHeight()));
                    }
                    Glide.with((Context) activity)
                            .load(searchConfig.getIconUrl()).placeholder(R.color.transparent)
                            .into(ivHomeSearch);
                } else {
                    ivHomeSearch.setVisibility(View.GONE);
                }
            } else {
                ivHomeSearch.setVisibility(View.GONE);
            }
            HomeItemDat iconJump = homeData.getSearchConfig().getIconJump();

            ivHomeSearch.setOnClickListener(v -> onSearchIconClick(iconJump, v));

            searchPlaceholder = searchConfig.getPlaceholder();
            if (StringUtils.isNotEmpty(searchPlaceholder)) {
                tvSearchHint1.setText(searchPlaceholder);
            } else {
                tvSearchHint1.setText("请输入搜索关键词");
            }
            // Starts with the static hint. onHotWords switches to the marquee if the trending
            // request returns words; without a trendingName no request is made.
            tvSearchHint1.setVisibility(View.VISIBLE);
            tvSearchHint.setVisibility(View.GONE);
            tvSearch.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(trendingName)) {
                searchListPresenter.getHotWords(trendingName);
            }

            // Styling is posted so the title height is known; the city label is refreshed from the
            // current location.
            llTitle.post(() -> applySearchBarStyle(searchConfig));
            refreshCityName();
        } else {
            ivHomeSearch.setVisibility(View.GONE);
            rlSearch.setVisibility(View.GONE);

            llCity.setVisibility(View.GONE);
        }

        // At most three floating buttons exist, so only the first three entries are used. A null
        // or hidden entry hides its button. Size and margins are given in dp and converted to px.
        if (ListUtils.isNotEmpty(homeData.getFloatingBuddles())) {
            for (int i = 0; i < homeData.getFloatingBuddles().size() && i < 3; i++) {
                HomeDataV2.FloatingBuddle item = homeData.getFloatingBuddles().get(i);
                if (item == null || !item.isShow()) {
                    if (i == 0) {
                        ivFloatBtn.setVisibility(View.GONE);
                    } else if (i == 1) {
                        ivFloatBtn2.setVisibility(View.GONE);
                    } else if (i == 2) {
                        ivFloatBtn3.setVisibility(View.GONE);
                    }
                    continue;
                }
                ImageView iv = null;
                if (i == 0) {
                    iv = ivFloatBtn;
                } else if (i == 1) {
                    iv = ivFloatBtn2;
                } else if (i == 2) {
                    iv = ivFloatBtn3;
                }
                if (iv != null) {
                    iv.setVisibility(View.VISIBLE);
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) iv.getLayoutParams();
                    lp.height = ActivityNavigator.dp2px(item.getImgHeight());
                    lp.width = ActivityNavigator.dp2px(item.getImgWidth());
                    lp.rightMargin = ActivityNavigator.dp2px(item.getRight());
                    lp.bottomMargin = ActivityNavigator.dp2px(item.getBottom());
                    Glide.with(HomeFragmentScroller.this.getActivity()).load(item.getImgUrl()).into(iv);
                    iv.setOnClickListener(v -> onFloatingBuddleClick(item, v));
                }
            }
        }

        // The page dialog is also broadcast on RxBus, besides being read later by
        // showPageDialogIfNeeded.
        HomeDataV2.PageDialog pageDialog = homeData.getPageDialog();
        if (pageDialog != null) {
            RxBus.getDefault().post(pageDialog);
        }

    }

    /**
     * Float type 1 opens a bottom share sheet after building a share URL from the page id, channel
     * id and application id. Any other type is turned into a HomeItemDat and routed like a block
     * tap.
     */
    @SensorsDataInstrumented
    private void onFloatingBuddleClick(HomeDataV2.FloatingBuddle item, View v) {
        if (item.getFloatType() == 1) {
            item.setShrinkUrl("https://m.shop.example/pages/index/custom?id=" + customPageId + "&channelId=" + UserStore.getChannelId() + "&applicationId=" + UserStore.getApplicationId());

            CommonDialog.newInstance()
                    .setLayoutRes(R.layout.layout_share_dialog)
                    .setBinder((holder, dlg) -> {
                        holder.setClickListener(R.id.tv_share_wx, v1 -> onShareWechatClick(item, v1));
                        holder.setClickListener(R.id.tv_copy_link, v1 -> onCopyLinkClick(item, dlg, v1));
                        holder.setClickListener(R.id.tv_download_pic, v1 -> onDownloadPicClick(item, dlg, v1));
                        holder.setClickListener(R.id.cancel_tv, v1 -> onCancelClick(dlg, v1));

                    })
                    .setDimAmount(0.3f)
                    .setAnimStyle(R.style.AnimTranslateBottom)
                    .showAtBottom(HomeFragmentScroller.this.getActivity().getSupportFragmentManager());
        } else {
            HomeItemDat homeItemDat = new HomeItemDat();
            homeItemDat.setJumpType(String.valueOf(item.getJumpType()));
            homeItemDat.setHrefUrl(item.getHrefUrl());
            if (item.getShopSet() != null) {
                homeItemDat.setShopSet(item.getShopSet());
            }
            HomeItemRouter.onHomeItemClick(getActivity(), homeItemDat);


        }
    }

    /**
     * Drops disabled items from the response list in place, picks the bar color (VIP color first
     * for VIP users, then the normal color, then transparent), and hands the remaining items to
     * the adapter.
     */
    private void setupBottomBar(TabDetail.BottomDetailEntity tabDetailEntity) {
        List<TabItem> list = tabDetailEntity.getList();
        if (ListUtils.isNotEmpty(list)) {
            Iterator<TabItem> iterator = list.iterator();
            while (iterator.hasNext()) {
                TabItem item = iterator.next();
                if (!item.isStatus()) {
                    iterator.remove();
                }
            }
        }

        if (UserStore.isVip()) {
            if (StringUtils.isNotEmpty(tabDetailEntity.getVipBgColor())) {
                layoutBottom.setBackgroundColor(Color.parseColor(tabDetailEntity.getVipBgColor()));
            } else if (StringUtils.isNotEmpty(tabDetailEntity.getBgColor())) {
                layoutBottom.setBackgroundColor(Color.parseColor(tabDetailEntity.getBgColor()));
            } else {
                layoutBottom.setBackgroundColor(getResources().getColor(R.color.transparent));
            }

        } else {
            if (StringUtils.isNotEmpty(tabDetailEntity.getBgColor())) {
                layoutBottom.setBackgroundColor(Color.parseColor(tabDetailEntity.getBgColor()));
            } else {
                layoutBottom.setBackgroundColor(getResources().getColor(R.color.transparent));
            }

        }
        if (ListUtils.isNotEmpty(list)) {
            int size = list.size();
            if (bottomTabAdapter != null) {
                bottomTabAdapter.getItems().clear();
                bottomTabAdapter.setItems(list);
                bottomTabAdapter.setVisibleCount(size);

                // The adapter switches to compact mode when any item uses the "SCALE" active-icon
                // type.
                boolean compact = false;
                for (TabItem item : list) {
                    if (StringUtils.isNotEmpty(item.getIconActiveType()) && item.getIconActiveType().equals("SCALE")) {
                        compact = true;
                        break;
                    }
                }
                bottomTabAdapter.setCompact(compact);
                bottomTabAdapter.setColors(tabDetailEntity.getActiveColor(), tabDetailEntity.getInactiveColor());
                bottomTabAdapter.setVipColors(tabDetailEntity.getVipActiveColor(), tabDetailEntity.getVipInactiveColor());
                bottomTabAdapter.notifyDataSetChanged();
                // The click listener is set again on every rebuild, after the new items are in
                // place.
                setBottomTabListener();
            }

        }
    }

    private void setBottomTabListener() {
        bottomTabAdapter.setOnTabItemClickListener((position, item) -> onBottomTabClick(position, item));

    }

    /**
     * Welfare stage. It shows welfare notices if the request succeeds with errorCode 0 and a
     * non-empty list. Any other outcome, including a network error, moves on to the coupon list.
     */
    private void requestWelfareNotify() {
        String json = RequestBuilder2.buildRequestMap(264, new HashMap<>());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());

        ApiClient.getInstance().getApiService().getWelfareNotify(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber(new RequestCallback2<BaseBean<HomeWelfareNotifyList>>() {
                    @Override
                    public void beforeRequest(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseBean<HomeWelfareNotifyList> listBaseBean) {
                        if (listBaseBean.errorCode == 0) {
                            HomeWelfareNotifyList result = listBaseBean.data;
                            if (ListUtils.isNotEmpty(result.getList())) {
                                showWelfareDialog(result.getList());
                            } else {
                                requestCouponList();
                            }

                        } else {
                            requestCouponList();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        requestCouponList();

                    }
                }));
    }

    /**
     * Stops if the fragment is no longer attached. An empty list ends the welfare stage and
     * requests the coupon list; otherwise the first notice is shown and its dismissal advances
     * through the rest.
     */
    private void showWelfareDialog(List<HomeWelfareNotifyList.ContentDTO> dataList) {
        if (getActivity() == null || getActivity().isFinishing() || isDetached() || !isAdded()) return;
        if (ListUtils.isEmpty(dataList)) {//没有要显示的弹窗，请求优惠券
            requestCouponList();
            return;
        }
        HomeWelfareDialogFragment dialog = HomeWelfareDialogFragment.newInstance(dataList.get(0));
        dialog.setOnDismissListener(dialogInterface -> onWelfareDialogDismiss(dataList, dialogInterface));
        dialog.showDialog(getChildFragmentManager(), "WelfareDialog");


    }



    /**
     * The coupon stage: a non-empty list shows the coupon dialog. An empty list or an error goes
     * straight to the VIP letter or page dialog check. The request is issued before the view is
     * attached on its own presenter, separate from the one requestCouponNotify uses.
     */
    private void requestCouponList() {
        CouponPresenter listPresenter = new CouponPresenter(new CouponModel(ApiClient.getInstance().getApiService()));
        listPresenter.getHomeCouponList(0, 0);
        listPresenter.attachView(new CouponView() {
            @Override
            public void onCouponReceived() {

            }

            @Override
            public void onHomeCouponList(CouponList list) {
                // A list with coupons shows the coupon dialog, whose dismissal continues the
                // chain; otherwise the VIP letter is tried, then the page dialog.
                if (list != null && ListUtils.isNotEmpty(list.getData())) {
                    showCouponDialog(list);
                } else {
                    if (!showVipDialogIfNeeded()) {
                        showPageDialogIfNeeded();
                    }
                }
            }

            @Override
            public void onRequestError(String error) {

                if (!showVipDialogIfNeeded()) {
                    showPageDialogIfNeeded();
                }
            }

            @Override
            public void onCouponNotify(HomeCouponNotify couponNotify) {

            }

            @Override
            public void onNotifyRead() {

            }

            @Override
            public void onCouponReceiveFailed(String msg) {

            }
        });
    }

    /**
     * Shows the bottom coupon reminder for logged-in users; logged-out users and failed requests
     * leave it hidden.
     */
    private void requestCouponNotify() {
        if (LoginChecker.isSessionValid()) {
            couponPresenter.getCouponNotify();
            couponPresenter.attachView(new CouponView() {
                // Using or closing the reminder both mark it read on the server and hide the bar.
                private void onUseClick(View view) {
                    ActivityNavigator.start(getActivity(), MyCouponPagerActivity.class);
                    couponPresenter.readHomeCouponNotify();
                    rlBottomCoupon.setVisibility(View.GONE);
                }

                private void onCloseClick(View view) {
                    rlBottomCoupon.setVisibility(View.GONE);
                    couponPresenter.readHomeCouponNotify();
                }

                @Override
                public void onCouponReceived() {

                }

                @Override
                public void onCouponNotify(HomeCouponNotify couponNotify) {
                    if (couponNotify != null) {
                        // The bar appears only when count, time and amount are all positive. The
                        // amount is divided by 100 for display, so 2000 shows as 20. The countdown
                        // hides the bar when it ends.
                        if (couponNotify.getCount() > 0 && couponNotify.getTime() > 0L && couponNotify.getAmount() > 0) {
                            rlBottomCoupon.setVisibility(View.VISIBLE);
                            tvCouponCount.setText(couponNotify.getCount() + "张");
                            tvCouponAmount.setText("共" + couponNotify.getAmount() / 100 + "元");
                            long time = DateUtils.getCountdownMillis(couponNotify.getTime());
                            tvCouponCounter.setTime(time);
                            tvCouponCounter.startCountdown();
                            tvCouponCounter.setShowListener(new HomeCouponCounterTextView.ShowListener() {
                                @Override
                                public void onHide() {
                                    rlBottomCoupon.setVisibility(View.GONE);
                                }
                            });
                            tvCouponUse.setOnClickListener(view -> onUseClick(view));
                            tvCouponClose.setOnClickListener(view -> onCloseClick(view));
                        } else {
                            rlBottomCoupon.setVisibility(View.GONE);
                        }
                    } else {
                        rlBottomCoupon.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onCouponReceiveFailed(String msg) {

                }

                @Override
                public void onNotifyRead() {

                }

                @Override
                public void onHomeCouponList(CouponList list) {

                }

                @Override
                public void onRequestError(String error) {
                    rlBottomCoupon.setVisibility(View.GONE);
                }
            });
        } else {
            rlBottomCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * The coupon dialog goes on the child FragmentManager; closing it calls onCouponDialogDismiss,
     * which continues the chain.
     */
    private void showCouponDialog(CouponList list) {
        HomeCouponDialogFragment dialog = HomeCouponDialogFragment.newInstance(list);
        dialog.setOnDismissListener(dialogInterface -> onCouponDialogDismiss(dialogInterface));
        dialog.showDialog(this.getChildFragmentManager(), "CouponDialog");
    }

    /**
     * Last popup stage. It skips the dialog outside its time window; the window is checked only
     * when exactly two bounds are given. Frequency keys are built from launcherType plus
     * customPageId: a regular user on page "42" uses "142_alert_day". EVERY_TIME always shows and
     * records today; EVERY_DAY shows when the recorded day is not today; ONE_TIME shows once per
     * key.
     */
    private void showPageDialogIfNeeded() {
        final HomeDataV2.PageDialog dialog = homeData.getPageDialog();
        if (getActivity() == null || this.getActivity().isFinishing() || isDetached() || !isAdded())
            return;

        if (dialog == null) return;

        if (dialog.isTimeLimit()) {
            if (ListUtils.isNotEmpty(dialog.getTimeLimitValue()) && dialog.getTimeLimitValue().size() == 2) {
                if (!DateUtils.isNowBetween(dialog.getTimeLimitValue().get(0), dialog.getTimeLimitValue().get(1), "yyyy-MM-dd HH:mm:ss")) {
                    return;
                }
            }
        }

        switch (dialog.getFrequency()) {
            case "EVERY_TIME":
                schedulePageDialog(dialog);
                ConfigStore.getInstance().putString2(launcherType + customPageId + "_alert_day", DateUtils2.today());
                break;
            case "EVERY_DAY":
                if (!ConfigStore.getInstance().getString(launcherType + customPageId + "_alert_day").equals(DateUtils2.today())) {
                    schedulePageDialog(dialog);
                    ConfigStore.getInstance().putString2(launcherType + customPageId + "_alert_day", DateUtils2.today());
                }
                break;
            case "ONE_TIME":
                if (!ConfigStore.getInstance().getBoolean(launcherType + customPageId + "_alert")) {
                    schedulePageDialog(dialog);
                    ConfigStore.getInstance().putBoolean2(launcherType + customPageId + "_alert", true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true whenever the user qualifies and the "vip_alert" flag is unset, even when no
     * letter is scheduled because one is already showing or was shown. Callers then skip the page
     * dialog. The letter appears after a 500 ms timer.
     */
    private boolean showVipDialogIfNeeded() {
        if (getActivity() == null || this.getActivity().isFinishing() || isDetached() || !isAdded())
            return false;

        UserVip vip = UserStore.getUserVip();
        if (StringUtils.isEmpty(customPageId) && LoginChecker.isSessionValid() && vip != null && vip.getStatus() != 1 && vip.getPlatformVipId() > 0 && vip.getCompanyId() > 0) {
            if (!ConfigStore.getInstance().getBoolean("vip_alert")) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    if (fm.findFragmentByTag("LetterOpenAlertFragmentV1") == null) {

                        if (!letterDialogShown) {
                            Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> showLetterDialog(fm, aLong));

                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    boolean letterDialogShown = false;

    /**
     * Delays the page dialog by 200 ms on the main thread; errors from showPageDialog are printed
     * instead of crashing the subscription.
     */
    private void schedulePageDialog(HomeDataV2.PageDialog dialog) {

        // 检查 Fragment 和 Activity 的状态
        if (getActivity() != null && !getActivity().isFinishing() && !isDetached() && isAdded()) {
            Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> showPageDialog(dialog, aLong), Throwable::printStackTrace);
        }

    }

    /**
     * Birthday stage, for logged-in users who have not seen it in this tracker session. A response
     * with an image parses the jump JSON, shows the dialog and records it as shown; closing the
     * dialog moves on to welfare notices. No image or an error goes straight to welfare.
     * Logged-out users, or those who already saw it, go directly to the page dialog, skipping
     * welfare and coupons.
     */
    private void showBirthdayDialog() {
        if (LoginChecker.isSessionValid()) {
            if (!ActivityTracker.getInstance().birthdayShown) {
                ActivityTracker.getInstance().checkBirthday(UserStore.getPhone(), UserStore.getUserId(), new RequestCallback2<BirthdayDialogInfo>() {
                    @Override
                    public void beforeRequest(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BirthdayDialogInfo info) {

                        String imgJumpVal = info.getImgJumpVal();
                        if (info.getImgUrl() != null && !info.getImgUrl().isEmpty()) {
                            Gson gson = new Gson();
                            JumpValModel jumpVal = gson.fromJson(imgJumpVal, JumpValModel.class);
                            info.setImgJumpValModel(jumpVal);
                            ActivityTracker.getInstance().setBirthdayInfo(info);
                            if (getActivity() == null || getActivity().isFinishing() || isDetached() || !isAdded())
                                return;
                            BirthdayDialogFragment dialog = BirthdayDialogFragment.newInstance();//生日活动弹框
                            dialog.setOnDismissListener(dialogInterface -> onDismiss(dialogInterface));

                            if (dialog.isVisible()) {
                                return;
                            }
                            ActivityTracker.getInstance().birthdayShown = true;
                            // The popup is tracked under the jump's name when there is one,
                            // otherwise under a fixed default title, together with the page type
                            // and name set in onHomeData.
                            AnalyticsTracker.trackPopupShow((jumpVal != null && jumpVal.getName() != null ? jumpVal.getName() : "生日快乐弹框"), "", AppConstants.pageType, AppConstants.pageName);
                            dialog.showDialog(getChildFragmentManager(), BirthdayDialogFragment.class.getSimpleName());
                        } else {//没有要显示的弹窗，查询是否有要显示的中奖记录
                            requestWelfareNotify();
                        }
                    }

                    private void onDismiss(DialogInterface dialogInterface) {


                        requestWelfareNotify();
                    }

                    @Override
                    public void onError(String msg) {
                        //没有要显示的弹窗，查询是否有要显示的中奖记录
                        requestWelfareNotify();
                    }
                });
            } else {
                showPageDialogIfNeeded();

            }
        }else{
            showPageDialogIfNeeded();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ReleaseHelper.release() runs once this fragment is destroyed.
        ReleaseHelper.getInstance().release();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On the home page, showing the fragment again refreshes the city label when the location
        // name no longer matches the displayed one.
        if (StringUtils.isEmpty(customPageId) && !hidden && StringUtils.isNotEmpty(cityName) && !cityName.equals(App.locationPoint.cityName)) {
            refreshCityName();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * After the first load, every resume tracks a page view and writes this page's name, id and
     * type back into the globals that other page instances also write.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pageInitialized) {
            trackPageView();
            AppConstants.pageName = pageName;
            AppConstants.pageId = customPageId;
            AppConstants.pageType = pageName.equals("首页") ? "home" : "custom";
        }
        if (StringUtils.isEmpty(customPageId) && StringUtils.isNotEmpty(cityName) && !cityName.equals(App.locationPoint.cityName)) {
            refreshCityName();
        }
    }

    /**
     * The marquee flips only while the fragment is started, and only when hot words were loaded;
     * onStop stops it under the same condition.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (hasHotWords) {
            tvSearchHint.startFlipping();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (hasHotWords) {
            tvSearchHint.stopFlipping();
        }
    }
}
