/*
 * Fragment for a store list page, fed by three presenters. Home config from HomePresenter styles
 * the header: search bar, backgrounds, up to three floating buttons, head blocks and a timed page
 * dialog. Filter data from StoreListPresenter builds the four FilterTabView tabs and the category
 * strip. A paged store list comes through resetAndLoad and loadNextPage, which share listParams
 * and the loading and reloadPending flags. initView builds params and listeners first; loadOnce
 * then requests home data, page 1 and location permission. The permission result leads to a filter
 * load, and onFilterLoaded rebuilds the tabs and reloads from page 1.
 */
package com.seldelin.hlga.mvp.ui.store;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.Gson;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.LocationPoint;
import com.seldelin.hlga.mvp.bean.event.ContainHomeBgBean;
import com.seldelin.hlga.mvp.bean.event.HomeTabGradientEvent;
import com.seldelin.hlga.mvp.bean.event.TitleName;
import com.seldelin.hlga.mvp.bean.home.HomeDataTabV2;
import com.seldelin.hlga.mvp.bean.home.HomeDataV2;
import com.seldelin.hlga.mvp.bean.home.HomeGoodTemp;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.home.HomeItemV2;
import com.seldelin.hlga.mvp.bean.search.HotWord;
import com.seldelin.hlga.mvp.bean.search.SearchList;
import com.seldelin.hlga.mvp.bean.search.SearchTab;
import com.seldelin.hlga.mvp.bean.search.Suggestion;
import com.seldelin.hlga.mvp.bean.shop.AreaModel;
import com.seldelin.hlga.mvp.bean.shop.CategoryModel;
import com.seldelin.hlga.mvp.bean.shop.FilterAreaEntity;
import com.seldelin.hlga.mvp.bean.shop.FilterAreaParentEntity;
import com.seldelin.hlga.mvp.bean.shop.FilterChildAreasEntity;
import com.seldelin.hlga.mvp.bean.shop.FilterEntity;
import com.seldelin.hlga.mvp.bean.shop.FilterItemEntity;
import com.seldelin.hlga.mvp.bean.shop.FilterItemListTemp;
import com.seldelin.hlga.mvp.bean.shop.FilterMulSelectEntity;
import com.seldelin.hlga.mvp.bean.shop.RequestStoreFitlerParams;
import com.seldelin.hlga.mvp.bean.shop.RequestStoreListParams;
import com.seldelin.hlga.mvp.bean.shop.ShopBrand;
import com.seldelin.hlga.mvp.bean.shop.ShopVO;
import com.seldelin.hlga.mvp.bean.shop.ShopVoList;
import com.seldelin.hlga.mvp.presenter.HomePresenter;
import com.seldelin.hlga.mvp.presenter.SearchListPresenter;
import com.seldelin.hlga.mvp.presenter.StoreListPresenter;
import com.seldelin.hlga.mvp.ui.LynxActivity;
import com.seldelin.hlga.mvp.ui.adapter.HomeBlocksItemAdapter;
import com.seldelin.hlga.mvp.ui.adapter.StoreCategoryAdapter;
import com.seldelin.hlga.mvp.ui.adapter.StoreRecyAdapter;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.mvp.ui.fragment.dialog.PageDialogFragment;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.BitmapUtils;
import com.seldelin.hlga.util.CacheManager;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.DateUtils;
import com.seldelin.hlga.util.DateUtils2;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ImageDownloader;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.LocationHelper;
import com.seldelin.hlga.util.LoginChecker;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.Dialog.CommonDialog;
import com.seldelin.hlga.widget.MyClassicHeader;
import com.seldelin.hlga.widget.ViewHolder;
import com.seldelin.hlga.widget.layoutmanager.SpacesItemDecoration;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.samluys.filtertab.FilterTabView;
import com.samluys.filtertab.FilterInfoBean;
import com.samluys.filtertab.FilterResultBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sunfusheng.marqueeview.MarqueeView;

import constants.AppConstants;
import app.mvp.interactor.HomeRepository;
import app.mvp.interactor.SearchListInteractor;
import app.net.ApiClient;
import wxshare.WeChatShare;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import filter.OnFilterSelectListener;

import contract.StoreListView;
import contract.HomeView2;
import contract.SearchListView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

/**
 * Implements three view contracts so one fragment receives callbacks from three presenters: the
 * injected StoreListPresenter, plus HomePresenter and SearchListPresenter built by hand in
 * initView. Callbacks this page does not use are left with empty bodies.
 */
public class StoreListFrament extends BaseFragment implements OnFilterSelectListener, StoreListView, HomeView2, SearchListView {
    @BindView(R.id.tv_search_hint1)
    TextView tvSearchHint1;
    /**
     * Injected through injectComponent and returned from getPresenter; it serves both the store
     * list requests and the filter requests.
     */
    @Inject
    StoreListPresenter storePresenter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pull_to_refresh)
    SmartRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroller_layout)
    ConsecutiveScrollerLayout scrollerLayout;
    @BindView(R.id.view_home_top_bg)
    ImageView viewHomeTopBg;
    @BindView(R.id.view_home_bg)
    ImageView viewHomeBg;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.empty_result)
    TextView emptyResult;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_map)
    AppCompatImageView ivMap;
    @BindView(R.id.iv_search)
    ImageView ivSearchBg;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    @BindView(R.id.rl_root_parent)
    RelativeLayout rlRootParent;
    @BindView(R.id.rv_head)
    RecyclerView rvHead;
    @BindView(R.id.rl_search_content)
    RelativeLayout rlSearchContent;
    @BindView(R.id.tv_search_hint)
    MarqueeView tvSearchHint;
    @BindView(R.id.view_space)
    View viewSpace;
    @BindView(R.id.iv_float_btn)
    ImageView ivFloatBtn;
    @BindView(R.id.iv_float_btn2)
    ImageView ivFloatBtn2;
    @BindView(R.id.iv_float_btn3)
    ImageView ivFloatBtn3;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.rv_category)
    RecyclerView categoryRV;
    @BindView(R.id.iv_home_search)
    ImageView ivHomeSearch;
    @BindView(R.id.ftb_filter)
    FilterTabView selectTabView;

    /**
     * Created and attached in initView rather than injected, and not the one returned by
     * getPresenter; it drives onHomeDataLoaded, both on first load and on pull-to-refresh.
     */
    HomePresenter homePresenter;
    SearchListPresenter searchPresenter;

    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    /**
     * The selection, brand and category codes come from the shopSet argument. They are copied into
     * both listParams and filterParams, and selectionCodes is also appended to the search codes in
     * openSearch.
     */
    private String selectionCodes;
    private List<String> brandCodes;
    private List<String> categoryCodes;
    /**
     * Comma-joined selection codes from the search config's scope list; openSearch puts them first
     * in the selectCodes extra.
     */
    private String scopeCodes;
    HomeDataV2 homeData;
    StoreRecyAdapter shopAdapter;
    StoreCategoryAdapter categoryAdapter;
    /**
     * Id returned with the last list response; resetAndLoad clears it when paging restarts.
     */
    String resId;
    /**
     * One-based page counter: resetAndLoad sets it to 1 and loadNextPage increments it before each
     * request.
     */
    private int pageNum;
    private int pageSize = 10;
    /**
     * True while a list request is in flight and cleared when onStoreListLoaded runs. It blocks
     * loadNextPage and makes resetAndLoad defer.
     */
    private boolean loading;
    /**
     * Set when resetAndLoad is called during a request. onStoreListLoaded then drops that response
     * and starts again from page 1, so results for outdated filters never reach the adapter.
     */
    private boolean reloadPending;

    /**
     * Both request objects are created in initView. Filter callbacks change listParams before each
     * list reload, and city changes go through filterParams to reload the filter.
     */
    RequestStoreListParams listParams;
    FilterEntity filterEntity;
    RequestStoreFitlerParams filterParams;
    String searchCodes;
    String zoneId;
    /**
     * From the isTab argument. When true the page sits under a host tab bar: it pads the header,
     * draws its own page and top backgrounds, posts gradient events while scrolling, and leaves
     * the first load to the host calling loadOnce.
     */
    private boolean isTab;
    boolean isMerchantPage;
    boolean showOfflineMerchant;

    String tradeName = "";
    String placeholder;

    /**
     * End color of the search box border as the user scrolls down. It follows the body background
     * color only when the page is not in tab mode.
     */
    private int bgColor = Color.parseColor("#ffFF462D");
    @BindView(R.id.material_header)
    MyClassicHeader myClassicHeader;
    /**
     * Makes loadOnce run its initial requests only the first time.
     */
    private boolean filterLoaded = false;
    /**
     * True while the pull-to-refresh header is offset; the scroll listener skips its gradient work
     * during that time.
     */
    boolean isHeaderMoving = false;

    private boolean firstLoad = true;
    /**
     * Current city, shared by the list params, filter params, the merchant detail intent and the
     * search intent. A four-character prefix of the location city code is stored when one is
     * known.
     */
    private String cityId = "";
    /**
     * Name shown on the city tab. The value "附近" (nearby) selects location-based results and is
     * the default.
     */
    String nearbyName = "附近";
    private String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    HomeItemDat.ShopSet shopSet;
    boolean hasHotWords;
    /**
     * Search codes from the home config, joined into the search intent by openSearch.
     */
    List<String> codes;
    String customId;
    String pageName = "";
    HomeItemDat iconItem;

    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    private List<HomeItemV2> headItems;
    private PopNotification permissionNotice;
    /**
     * Fill color the tab-mode header fades to while scrolling; the search config can override it.
     */
    private int searchBgColor = Color.parseColor("#FFFFFFFF");
    int topPadding;

    private FilterItemListTemp itemFilter;
    String cityName;
    //顶部搜索框圆角渐变
    private void setSearchBoxStyle(int color) {
        // Builds a fresh drawable on each call: white fill, 20dp corners and a 1dp stroke in the
        // given color. The scroll listener calls this on every scroll change to animate the border
        // color.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(ActivityNavigator.dp(20));
        gradientDrawable.setStroke(ActivityNavigator.dp(1), color);
        gradientDrawable.setColor(getActivity().getResources().getColor(R.color.colorWhite));
        rlSearch.setBackground(gradientDrawable);
    }

    /**
     * Applies home config to the header. In order it handles the title, search codes, background
     * colors, the tab-mode background images, the search bar, the head blocks, the floating
     * buttons and the page dialog. It is also the handler for pull-to-refresh, so it can run many
     * times for one fragment.
     */
    @Override
    public void onHomeDataLoaded(HomeDataV2 result) {
        homeData = result;
        // Ends the refresh spinner started by pull-to-refresh, since onRefresh only reloads home
        // data.
        if (pullToRefreshLayout != null) {
            if (pullToRefreshLayout.isRefreshing()) {
                pullToRefreshLayout.finishRefresh();
            }
        }
        // The page name is posted on RxBus so a host can show it as a title; an empty name leaves
        // the previous one.
        if (StringUtils.isNotEmpty(result.getName())) {
            pageName = result.getName();
            RxBus.getDefault().post(new TitleName(pageName));
        }
        // VIP users take the VIP codes if any, and otherwise the general codes; other users take
        // the general codes. When the chosen lists are empty, codes keeps whatever it held before.
        if(homeData.getSearchDataEntity()!=null){
            HomeDataV2.SearchDataEntity searchDataEntity = result.getSearchDataEntity();
            if(searchDataEntity!=null){
                if(UserStore.isVip()){
                    HomeDataV2.SearchDataEntity.VipParse vipParse = searchDataEntity.getVipParse();
                    if(vipParse!=null){
                        if (ListUtils.isNotEmpty(vipParse.getCodes())) {
                            codes = vipParse.getCodes();
                        }else if(ListUtils.isNotEmpty(searchDataEntity.getCodes())){
                            codes = searchDataEntity.getCodes();
                        }
                    }else{
                        if(ListUtils.isNotEmpty(searchDataEntity.getCodes())){
                            codes = searchDataEntity.getCodes();
                        }
                    }
                }else{
                    if(ListUtils.isNotEmpty(searchDataEntity.getCodes())){
                        codes = searchDataEntity.getCodes();
                    }
                }
            }
        }
        // The tab list is posted only when isTabs is 1, so that a host can build tabs together
        // with the background settings.
        if (result.getIsTabs() == 1) {
            List<HomeItemDat> originTabItemList = result.getTabs();
            RxBus.getDefault().post(new ContainHomeBgBean(customId, result.getIsBgImg(), result.getBgImg(), result.getWidth(),
                    result.getHeight(), result.getBgImgType(), result.getBodyBgColor(), originTabItemList));
        } else {
            RxBus.getDefault().post(new ContainHomeBgBean(customId, result.getIsBgImg(), result.getBgImg(), result.getWidth(),
                    result.getHeight(), result.getBgImgType(), result.getBodyBgColor()));
        }
        // A literal "null" string is treated the same as no color, because Color.parseColor would
        // throw on it. The refresh header is painted to match so that pulling shows no seam.
        if (StringUtils.isNotEmpty(result.getBodyBgColor()) && !result.getBodyBgColor().equals("null")) {
            rlRootParent.setBackgroundColor(Color.parseColor(result.getBodyBgColor()));
            viewSpace.setBackgroundColor(Color.parseColor(result.getBodyBgColor()));
            myClassicHeader.setBackgroundColor(Color.parseColor(result.getBodyBgColor()));
            if (!isTab) {
                bgColor = Color.parseColor(result.getBodyBgColor());
            }
        } else {
            rlRootParent.setBackgroundColor(this.getResources().getColor(R.color.bg_color));
            viewSpace.setBackgroundColor(this.getResources().getColor(R.color.bg_color));
            if (!isTab) {
                bgColor = this.getResources().getColor(R.color.bg_color);
            }
            myClassicHeader.setBackgroundColor(this.getResources().getColor(R.color.bg_color));
        }

        // In tab mode the fragment draws its page and top backgrounds itself from the same config.
        if (isTab) {
            // 页面背景
            applyBgImage(result.getIsBgImg(), result.getBgImg(), result.getWidth(), result.getHeight(), result.getBgImgType(), result.getBodyBgColor());
            // 顶部背景
            updateTopBg(result.getTopBgImg(), result.getTopBgImgWidth(), result.getTopBgImgHeight());
        }


        // The search config is read without a null check, so the home data must carry one.
        HomeDataV2.SearchConfig config = result.getSearchConfig();
        tradeName = config.getTrendingName();
        // Joins the scope list's selection codes with commas, for example codes A and B give
        // "A,B". scopeCodes keeps its old value when the list is empty.
        if (ListUtils.isNotEmpty(config.getSelectScopeList())) {
            StringBuilder sb = new StringBuilder();
            List<HomeItemDat.ShopSet.SelectionItem> selectScopeList = config.getSelectScopeList();
            for (int i = 0; i < selectScopeList.size(); i++) {
                HomeItemDat.ShopSet.SelectionItem selectionItem = selectScopeList.get(i);
                sb.append(selectionItem.getSelectionCode());
                if (i < selectScopeList.size() - 1) {
                    sb.append(",");
                }
            }
            this.scopeCodes = sb.toString();
        }
        // Only the string "1" shows the search title bar; any other value hides it together with
        // the search icon.
        if (result.getIsSearch().equals("1")) {// 是否显示搜索框：1是
            llTitle.setVisibility(View.VISIBLE);
            rlSearch.setVisibility(View.VISIBLE);
            this.zoneId = config.getZoneId();
            if (StringUtils.isNotEmpty(config.getSearchBgColor())) {
                this.searchBgColor = Color.parseColor(config.getSearchBgColor());
            }

            if (config.getIsSearchIcon().equals("1")) {
                if (StringUtils.isNotEmpty(config.getIconUrl())) {
                    ivHomeSearch.setVisibility(View.VISIBLE);
                    // 按图标宽高比计算尺寸
                    if (config.getWidth() > 0 && config.getHeight() > 0) {
                        // The icon is fixed at 36dp high and its width follows the config's aspect
                        // ratio. For example, a 120×60 icon gives 36dp × 2 = 72dp wide.
                        ivHomeSearch.getLayoutParams().height = ActivityNavigator.dp(36);
                        ivHomeSearch.getLayoutParams().width = (int) (ActivityNavigator.dp(36) * ((float) config.getWidth() / config.getHeight()));
                    }

                    Glide.with(context).load(config.getIconUrl())
                            .placeholder(R.color.transparent)
                            .into(ivHomeSearch);
                } else {
                    ivHomeSearch.setVisibility(View.GONE);
                }
            } else {
                ivHomeSearch.setVisibility(View.GONE);
            }

            // The jump target may be null; onIconClick then only records the click.
            HomeItemDat itemDat = result.getSearchConfig().getIconJump();
            ivHomeSearch.setOnClickListener(v -> {
                onIconClick(itemDat, v);
            });
            placeholder = config.getPlaceholder();
            if (StringUtils.isNotEmpty(placeholder)) {
                tvSearchHint1.setText(placeholder);
            } else {
                tvSearchHint1.setText("请输入搜索关键词");
            }
            // Starts with the static placeholder; onHotWordsLoaded swaps in the rotating hot words
            // when it gets any.
            tvSearchHint1.setVisibility(View.VISIBLE);
            tvSearch.setVisibility(View.GONE);
            tvSearchHint.setVisibility(View.GONE);
            // Posted so that llTitle has been laid out before applySearchConfig reads its height
            // for the background image.
            llTitle.post(() -> applySearchConfig(config));
        } else {
            llTitle.setVisibility(View.GONE);
            ivHomeSearch.setVisibility(View.GONE);
            rlSearch.setVisibility(View.GONE);
        }

        // Wraps the already-loaded result in an Observable that emits on an io thread and delivers
        // on the main thread, so the head list is rebuilt one main-thread hop later.
        Observable<HomeDataV2> homeDataV2Observable = Observable.create(emitter -> {
            emitter.onNext(result);
            emitter.onComplete();
        });
        homeDataV2Observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<HomeDataV2>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HomeDataV2 item) {
                        // Removes "merchantPage" blocks from the result's own list, since this
                        // page already shows the store list itself. A new adapter is built on
                        // every load.
                        item.getList().removeIf(next -> next.getType().equals("merchantPage"));
                        headItems.clear();
                        headItems.addAll(item.getList());
                        HomeBlocksItemAdapter adapter;

                        adapter = new HomeBlocksItemAdapter(headItems, StoreListFrament.this);
                        adapter.setShowMerchantPage(isMerchantPage);
                        rvHead.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Up to three bubbles are mapped by index onto the three fixed buttons, and entries after
        // the third are ignored. A null or hidden entry hides its button, while buttons with no
        // entry in the list keep their current visibility.
        if (ListUtils.isNotEmpty(result.getFloatingBuddles())) {
            for (int i = 0; i < result.getFloatingBuddles().size(); i++) {
                if(i>=3){
                    break;
                }
                HomeDataV2.FloatingBuddle floatingBuddle = result.getFloatingBuddles().get(i);
                if (floatingBuddle == null || !floatingBuddle.isShow()) {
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
                    continue;
                }
                ImageView imageView;
                switch (i) {
                    case 0:
                        imageView = ivFloatBtn;
                        break;
                    case 1:
                        imageView = ivFloatBtn2;
                        break;
                    case 2:
                        imageView = ivFloatBtn3;
                        break;
                    default:
                        imageView = null;
                        break;
                }
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    // Size and margins come from the config in dp; the margins place the button
                    // from the right and bottom edges.
                    ViewGroup.MarginLayoutParams floatBtnParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                    floatBtnParams.height = ActivityNavigator.dp(floatingBuddle.getImgHeight());
                    floatBtnParams.width = ActivityNavigator.dp(floatingBuddle.getImgWidth());
                    floatBtnParams.rightMargin = ActivityNavigator.dp(floatingBuddle.getRight());
                    floatBtnParams.bottomMargin = ActivityNavigator.dp(floatingBuddle.getBottom());
                    Glide.with(getActivity())
                            .load(floatingBuddle.getImgUrl())
                            .into(imageView);
                    imageView.setOnClickListener(v -> onFloatButtonClick(floatingBuddle, v));
                }
            }
        }
        // 平台内容配置完成后检查页面弹窗
        checkPageDialog();

        // Called on every home data load, so the header and footer movement hooks are set again
        // after each refresh.
        setupRefreshListener();

        // 延迟滚动到顶部
        scrollerLayout.postDelayed(() -> {
            // The short delay lets the new head blocks lay out before the scroller returns to the
            // top.
            scrollToTop();
        }, 200);
    }

    /**
     * Sizes and places the full-page background image for tab mode.
     */
    private void applyBgImage(String isBgImg, String bgImg, int width, int height, String bgImgType, String bodyBgColor) {
        // Boolean.parseBoolean is true only for "true" in any letter case, so values such as "1"
        // leave the background unchanged.
        if (Boolean.parseBoolean(isBgImg) && StringUtils.isNotEmpty(isBgImg)) {
            ViewGroup.LayoutParams layoutParams = viewHomeBg.getLayoutParams();
            if (width != 0 && height != 0) {
                layoutParams.width = ActivityNavigator.screenWidth();
                // The height keeps the image's ratio at screen width; for example, a 750×1500
                // image on a 1080px screen gets 1080 × 2 = 2160px.
                layoutParams.height = (int) (layoutParams.width * ((float) height / (float) width));
            }
            Glide.with(this)
                    .load(bgImg)
                    .placeholder(R.color.transparent)
                    .into(viewHomeBg);
            viewHomeBg.setBackgroundColor(getResources().getColor(R.color.transparent));
            // TOP居上,BOTTOM居下,CENTER居中,COVER铺满
            // 默认居上
            if (StringUtils.isNotEmpty(bgImgType)) {
                // The casts require the background view to sit in a FrameLayout. An empty type
                // leaves gravity as it was, and an unknown type falls back to TOP.
                if ("TOP".equalsIgnoreCase(bgImgType)) {
                    ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.TOP;
                } else if ("BOTTOM".equalsIgnoreCase(bgImgType)) {
                    ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM;
                } else if ("CENTER".equalsIgnoreCase(bgImgType)) {
                    ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
                } else if ("COVER".equalsIgnoreCase(bgImgType)) {
                    // COVER also stretches the height to the screen height so the image fills the
                    // page.
                    layoutParams.height = ActivityNavigator.screenHeight();
                    ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.FILL;
                } else {
                    ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.TOP;
                }
            }
        }
    }

    /**
     * Loads the top background image for tab mode.
     */
    private void updateTopBg(String topBgImg, int width, int height) {
        ViewGroup.LayoutParams layoutParams = viewHomeTopBg.getLayoutParams();
        if (width != 0 && height != 0) {
            layoutParams.width = ActivityNavigator.screenWidth();
            // Whatever the image ratio, the height is fixed at status bar plus 96dp, which covers
            // the area behind the tab bar and search bar. It is applied only when both sizes are
            // non-zero.
            layoutParams.height = ActivityNavigator.statusBarHeight(getActivity()) + ActivityNavigator.dp(96);
        }
        Glide.with(this)
                .load(topBgImg)
                .placeholder(R.color.transparent)
                .into(viewHomeTopBg);
        viewHomeBg.setBackgroundColor(getResources().getColor(R.color.transparent));
        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.TOP;
    }

    /**
     * Handles a page of stores. It clears the loading flag first. A pending reload wins over this
     * response; otherwise page 1 replaces the list, and later pages append to it.
     */
    @Override
    public void onStoreListLoaded(ShopVoList result) {
        loading = false;
        // The response belongs to filters that have since changed, so it is dropped without
        // touching the adapter or the refresh state.
        if (reloadPending) {
            reloadPending = false;
            resetAndLoad();
            return;
        }
        // The first page ends the skeleton and the firstLoad state.
        if(pageNum ==1){
            firstLoad = false;
            shopSkeleton.showOriginal();
        }
        resId = result.getResId();
        if (pullToRefreshLayout != null) {
            if (pullToRefreshLayout.isLoading()) {
                pullToRefreshLayout.finishLoadMore();
            }
            if (pullToRefreshLayout.isRefreshing()) {
                pullToRefreshLayout.finishRefresh();
            }
        }

        List<ShopVO> data = result.getMerchantData();
        // The empty view shows only when page 1 is empty; an empty later page just stops
        // load-more.
        if (pageNum == 1 && (data == null || data.isEmpty())) {
            emptyResult.setText("暂无内容");
            Drawable drawable = getResources().getDrawable(R.mipmap.list_bill_empty);
            emptyResult.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }

        shopAdapter.getItemCount();
        // Page 1 replaces the adapter's data and later pages append to it; both paths redraw the
        // whole list.
        if (pageNum == 1) {
            shopAdapter.setData(data);
            shopAdapter.notifyDataSetChanged();

        } else {
            shopAdapter.addData(data);
            shopAdapter.notifyDataSetChanged();

        }

        // A short page means there is nothing more to load. For example, with pageSize 10 a
        // response of 7 stores turns load-more off.
        if (ListUtils.isEmpty(data) || data.size() < pageSize) {
            pullToRefreshLayout.setEnableLoadMore(false);
        } else {
            pullToRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void onBrandsLoaded(List<ShopBrand> result) {

    }

    @Override
    public void onGoodTempLoaded(HomeGoodTemp result) {

    }

    @Override
    public void onSearchListLoaded(SearchList result) {

    }

    @Override
    public void onHomeTabsLoaded(HomeDataTabV2 result) {

    }

    @Override
    public BasePresenter2 getPresenter() {
        return storePresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_store;
    }

    /**
     * Hides both skeletons so the error state is not covered by placeholder rows.
     */
    @Override
    public void onError2(String error) {
        super.onError2(error);
        categorySkeleton.showOriginal();
        shopSkeleton.showOriginal();
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    /**
     * Handles a filter pick. Popup index 0 is the city, 1 the area, 2 the category and 3 the
     * "more" popup. Indices 1–3 change listParams and reload page 1; a city change reloads the
     * filter data instead.
     */
    @Override
    public void onFilterSelected(FilterResultBean entity) {
        if (entity.getPopupIndex() == 3) {//3从更多里的品牌
            List<String> brandCodes = new ArrayList<>();
            List<String> marketingCodes = new ArrayList<>();
            // Rebuilds both lists from the whole selection: ITEM entries add their item id and
            // BRAND entries add their extra code, which replaces any earlier picks.
            List<FilterResultBean.MulTypeBean> childAreas = entity.getSelectList();
            for (int i = 0; i < childAreas.size(); i++) {
                FilterResultBean.MulTypeBean model = childAreas.get(i);
                if (model.getTypeKey().equals("ITEM")) {
                    marketingCodes.add(String.valueOf(model.getItemId()));
                } else if (model.getTypeKey().equals("BRAND")) {
                    brandCodes.add(model.getExtra());
                }
            }
            listParams.setBrandCodeSelects(brandCodes);
            listParams.setSpecialMarketingCodes(marketingCodes);
            resetAndLoad();
        } else if (entity.getPopupIndex() == 2) {//商品分类
            // Item id -1 is the "all" entry and clears the category filter. syncCategorySelection
            // then mirrors the pick onto the horizontal strip.
            if (entity.getItemId() == -1) {
                listParams.setCateCodeSelect("");
            } else {
                listParams.setCateCodeSelect(entity.getExtra());
            }
            syncCategorySelection(entity);
            resetAndLoad();
        } else if (entity.getPopupIndex() == 1) {//全部商区
            if (entity.getItemId() == -1) {
                listParams.setAredId("", "", "");
            } else {
                // The area type chooses which of the three setAredId slots holds the code: type 1
                // goes to the third, type 2 to the first and type 3 to the second. Any other type
                // clears all three.
                if (entity.getAreaType() == 1) {
                    listParams.setAredId("", "", entity.getExtra());
                } else if (entity.getAreaType() == 2) {
                    listParams.setAredId(entity.getExtra(), "", "");
                } else if (entity.getAreaType() == 3) {
                    listParams.setAredId("", entity.getExtra(), "");
                } else {
                    listParams.setAredId("", "", "");
                }
            }
            resetAndLoad();
        } else if (entity.getPopupIndex() == 0) {//全国

            // The picked entry's extra becomes cityId, and its name becomes both cityName and the
            // tab name.
            cityId = entity.getExtra();
            cityName = entity.getName();
            nearbyName = entity.getName();
            if (nearbyName.equals("附近")) {
                LocationPoint locationPoint = App.locationPoint;
                // A "nearby" pick with no location fix, where either coordinate is 0, sends no
                // city. Otherwise the located city is used.
                if (locationPoint.latitude == 0 || locationPoint.longitude == 0) {
                    listParams.setCityId("");
                    listParams.setCityName("");
                } else {
                    cityName = locationPoint.cityName;
                    if(StringUtils.isNotEmpty(locationPoint.cityCode)){
                        // Keeps the first four characters of the city code, for example "440300"
                        // becomes "4403".
                        cityId = App.locationPoint.cityCode.substring(0, 4);
                    }
                    listParams.setCityId(cityId);
                    listParams.setCityName(cityName);
                }
            } else {
                listParams.setCityId(cityId);
                listParams.setCityName(cityName);

            }
            listParams.setShowName(nearbyName);
            filterParams.setShowName(nearbyName);
            filterParams.setCityName(cityName);
            filterParams.setCityId(cityId);
            // A city change reloads the filter data and shows a loading dialog. The list reload
            // happens in onFilterLoaded after the tabs are rebuilt for the new city.
            storePresenter.getStoreFilterListV2(filterParams);

            showLoading("加载中...");
        }
    }

    /**
     * Mirrors a category tab pick onto the strip: the matching id is selected, or all entries are
     * cleared for the -1 "all" pick. The strip then scrolls to that entry, or to index 0 when
     * nothing matched.
     */
    private void syncCategorySelection(FilterResultBean entity) {
        int index = 0;
        for (int i = 0; i < categoryList.size(); i++) {
            CategoryModel category = categoryList.get(i);
            if (entity.getItemId() == -1) {
                category.setSelected(0);
            } else {
                if (category.getId() == entity.getItemId()) {
                    category.setSelected(1);
                    index = i;
                } else {
                    category.setSelected(0);
                }

            }
        }

        categoryAdapter.notifyDataSetChanged();
        // scrollToPosition brings the entry into view first, so centerCategory can find a laid-out
        // view to measure.
        categoryLayoutManager.scrollToPosition(index);
        centerCategory(categoryRV, index);
    }

    // 将指定位置的分类滚动到列表水平居中
    private void centerCategory(RecyclerView view, int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
        // Returns null when the item is not laid out; centering is then skipped.
        View itemView = layoutManager.findViewByPosition(position);
        if (itemView != null) {
            int itemWidth = itemView.getWidth();
            int itemHeight = itemView.getHeight();
            int parentWidth = view.getWidth();
            int parentHeight = view.getHeight();
            // The offset puts the item's left edge half the spare width in, for example (1080 −
            // 200) / 2 = 440px for a 200px item in a 1080px list.
            layoutManager.scrollToPositionWithOffset(position, (parentWidth - itemWidth) / 2);
        }
    }

    /**
     * Receives new filter data. It caches it as JSON, rebuilds the city tab, then either shows the
     * empty-city state or builds the other tabs and reloads page 1.
     */
    @Override
    public void onFilterLoaded(FilterEntity result) {
        hideLoading();

        if (result != null) {
            // Stored under "filter_json" in CacheManager, and the in-memory copy is replaced.
            CacheManager.getInstance().put("filter_json", new Gson().toJson(result));
            filterEntity = result;
            initAreaTabs();

            // With no merchant types the city has nothing to show. The strip and list are cleared
            // and an empty message is shown, and the button opens the city tab so the user can
            // switch.
            if(ListUtils.isEmpty(result.getMerchantTypes())){
                // 无商户分类
                if(categoryAdapter!=null && categoryAdapter.getData()!=null){
                    categoryAdapter.getData().clear();
                    categoryAdapter.notifyDataSetChanged();
                }
                categorySkeleton.showOriginal();
                shopSkeleton.showOriginal();
                llEmpty.setVisibility(View.VISIBLE);
                emptyResult.setText("当前城市无可使用的商户");
                Drawable drawable = getResources().getDrawable(R.mipmap.list_bill_empty);
                emptyResult.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

                btnLoad.setText("切换城市");
                // Passing false keeps the city tab that initAreaTabs just built and adds only
                // placeholder tabs 1–3.
                initDefaultTabs(false);
                btnLoad.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        // Opens the city popup only when the tab view reports it can show one.
                        if(selectTabView.isCanShow()){
                            selectTabView.setClickFilter(0);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                if(shopAdapter!=null && shopAdapter.getData()!=null){
                    shopAdapter.getData().clear();
                    shopAdapter.notifyDataSetChanged();
                }
                return;
            }

            // Builds the area, category and "more" tabs. It also resets the category and the brand
            // and marketing picks in listParams, so the reload below starts unfiltered apart from
            // the first area.
            initFilterTabs();
            pageNum = 1;
            listParams.setPageNum(pageNum);
            resetAndLoad();

        }
    }

    /**
     * Restarts paging at page 1 and clears resId. While a list request is in flight, the reload
     * is deferred until that request returns.
     */
    private void resetAndLoad() {
        if (loading) {
            reloadPending = true;
            return;
        }
        loading = true;
        pageNum = 1;
        resId = "";
        listParams.setPageNum(pageNum);
        storePresenter.getStoreList(listParams);
    }

    @Override
    public void onSuggestionsLoaded(List<Suggestion> result) {

    }

    /**
     * A non-empty list fills the marquee and shows the search button, and a null or empty list
     * falls back to the static placeholder. hasHotWords controls flipping in onStart/onStop and
     * the text that search clicks pass on.
     */
    @Override
    public void onHotWordsLoaded(List<HotWord> result) {
        this.hotWords = result;
        if (ListUtils.isNotEmpty(result)) {
            List<String> data = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                data.add(result.get(i).getTrendingWordName());
            }
            hasHotWords = true;
            tvSearchHint.startWithList(data);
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
    public void onFilterTabsLoaded(List<FilterResultBean> result) {

    }

    @Override
    public void onSearchTabsLoaded(List<SearchTab> result) {

    }

    /**
     * Sets up the page. It builds both hand-made presenters, reads the arguments, creates the
     * request params and default tabs, and wires up refresh, the list, the category strip, the tab
     * listeners and the skeletons. Only outside tab mode does it start loading itself.
     */
    @Override
    public void initView(View rootView) {
        homePresenter = new HomePresenter(new HomeRepository(ApiClient.getInstance().getService()));
        homePresenter.attachView(this);


        searchPresenter = new SearchListPresenter(new SearchListInteractor(ApiClient.getInstance().getService()));
        searchPresenter.attachView(this);

        // The arguments must exist, as set by newInstance; a missing shopSet leaves the code
        // fields null.
        customId = getArguments().getString("customId");
        shopSet = (HomeItemDat.ShopSet) getArguments().getSerializable("shopSet");
        isMerchantPage = getArguments().getBoolean("isMerchantPage");
        if (shopSet != null) {
            selectionCodes = shopSet.getSelectionCodes();
            brandCodes = shopSet.getBrandCode();
            categoryCodes = shopSet.getCategoryCodeFlat();
        }
        isTab = getArguments().getBoolean("isTab", false);
        showOfflineMerchant = getArguments().getBoolean("showOfflineMerchant", false);
        // 顶部留出状态栏和Tab的高度
        if (isTab) {
            // In tab mode the search area is pushed down by the status bar plus 46dp so it sits
            // below the host's tab bar.
            topPadding = ActivityNavigator.statusBarHeight(getActivity());
            topPadding += ActivityNavigator.dp(46);
            rlSearchContent.setPadding(0, topPadding, 0, 0);
        }
        myClassicHeader.initHeader();
        tvSearchHint1.setOnClickListener(v -> {
            onPlaceholderClick(v);
        });
        tvSearchHint.setOnItemClickListener((flipperPosition, notice) -> onHotWordClick(flipperPosition, notice));
        tvSearch.setOnClickListener(v -> {
            onSearchClick(v);
        });

        // The extra icon shows only when iconItem is set. VIP users get a different placeholder
        // and error drawable.
        if (this.iconItem != null) {
            ivIcon.setVisibility(View.VISIBLE);
            int errorId;
            if(UserStore.isVip()){
                errorId = R.drawable.shape_vip_bg_grey_loading_logo_r5;
            }else{
                errorId = R.drawable.shape_bg_grey_loading_logo_r5;
            }
            Glide.with(this)
                    .load(this.iconItem.getImgUrl())
                    .error(errorId).placeholder(errorId)
                    .into(ivIcon);
            ivIcon.setOnClickListener(v -> {
                onIconItemClick(v);
            });
        }
        cityName = "";
        listParams = new RequestStoreListParams();
        // The live location is used only when both coordinates are positive. Otherwise the stored
        // defaults are used, again only if both are positive, and the city name stays empty.
        if (App.locationPoint.latitude > 0 && App.locationPoint.longitude > 0) {
            listParams.setLatitude(App.locationPoint.latitude);
            listParams.setLongitude(App.locationPoint.longitude);
            cityName = App.locationPoint.cityName;

        } else {
            // These defaults do not set a city name.
            double latitude = UserStore.getDouble("default_latitude");
            double longitude = UserStore.getDouble("default_longitude");
            if(latitude > 0 && longitude > 0){
                listParams.setLatitude(latitude);
                listParams.setLongitude(longitude);
            }
        }

        listParams.setPageSize(pageSize);
        listParams.setSelectionCodes(selectionCodes);
        listParams.setCateCodeConfigs(categoryCodes);
        listParams.setBrandCodeConfigs(brandCodes);
        listParams.setCityName(cityName);
        listParams.setShowName(nearbyName);

        // Placeholder tabs so the filter bar is usable before filter data arrives.
        initDefaultTabs(true);
        filterParams = new RequestStoreFitlerParams();
        filterParams.setCityName(cityName);
        filterParams.setSelectionCodes(selectionCodes);
        filterParams.setCateList(categoryCodes);
        filterParams.setBrandList(brandCodes);
        filterParams.setShowName(nearbyName);

        ivMap.setOnClickListener((v) -> {
            onMapClick(v);
        });
        // Pull-to-refresh reloads only the home config, and its handler closes the spinner.
        // Load-more asks for the next list page.
        pullToRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                homePresenter.netGetHomeDataV2(customId);
            }
        });
        rvHead.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHead.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpacesItemDecoration(ActivityNavigator.dp(10)));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(20); // 增加缓存的ItemView数量
        // 条目不加额外偏移
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(0, 0, 0, 0);
            }
        });
        shopAdapter = new StoreRecyAdapter(getActivity());
        recyclerView.setAdapter(shopAdapter);
        // Opens the merchant detail page in LynxActivity with the shop, the page's shopSet and the
        // current city.
        shopAdapter.setOnItemClickListener(new StoreRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ShopVO shopVO) {
                Intent intent = new Intent(getActivity(), LynxActivity.class);
                intent.putExtra("path", "/merchant-detail");
                intent.putExtra("bean", shopVO);
                intent.putExtra("shopSet", shopSet);
                intent.putExtra("cityId", cityId);
                intent.putExtra("cityName", cityName);
                startActivity(intent);


            }
        });

        // The category strip scrolls horizontally; syncCategorySelection and centerCategory drive
        // it through this manager.
        categoryLayoutManager = new LinearLayoutManager(getActivity());
        categoryLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        categoryRV.setLayoutManager(categoryLayoutManager);
        categoryAdapter = new StoreCategoryAdapter(getActivity());
        categoryRV.setAdapter(categoryAdapter);
        // A tap on an unselected category selects only that one, syncs tab 2, filters the list and
        // centers it. A tap on the selected one switches back to "all".
        categoryAdapter.setOnItemClickListener(new StoreCategoryAdapter.CategoryClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CategoryModel categoryModel = categoryList.get(position);
                // The filter bar is scrolled to the top first so new results are visible under it.
                if (categoryModel.getSelected() == 0) {
                    scrollerLayout.scrollToChild(llHeader);
                    selectTabView.setTabName(2, categoryModel.getId(), categoryModel.getName(), 0);
                    if (categoryModel.getId() == -1) {
                        listParams.setCateCodeSelect("");

                    } else {
                        listParams.setCateCodeSelect(categoryModel.getExtra());
                    }

                    categoryModel.setSelected(1);

                    for (CategoryModel model : categoryList) {
                        if (model.getId() != categoryModel.getId()) {
                            model.setSelected(0);
                        }
                    }
                    categoryAdapter.notifyDataSetChanged();
                    resetAndLoad();
                    centerCategory(categoryRV, position);
                } else {
                    // Deselects the strip. In the tab's tree it marks only the -1 "all" entry, so
                    // the popup shows "all" as well.
                    selectTabView.setTabName(2, -1, "全部分类", 0);
                    for (CategoryModel model : categoryList) {
                        model.setSelected(0);
                    }
                    for (CategoryModel model : categoryTree) {
                        if (model.getId() == -1) {
                            model.setSelected(1);
                        } else {
                            model.setSelected(0);
                        }
                    }
                    listParams.setCateCodeSelect("");

                    categoryAdapter.notifyDataSetChanged();
                    centerCategory(categoryRV, 0);
                    resetAndLoad();
                }

            }
        });
        selectTabView.setOnSelectResultListener(this);
        selectTabView.setOnTabClickListener(v -> {
            onTabClick(v);
        });
        headItems = new ArrayList<>();
        // Each skeleton covers its list with five placeholder rows until showOriginal is called on
        // a response or error. VIP users get their own colors, and the later 100ms shimmer
        // duration is the one in effect.
        categorySkeleton = com.faltenreich.skeletonlayout.SkeletonLayoutUtils.applySkeleton(categoryRV, R.layout.item_store_category_item_skeleton, 5);

        categorySkeleton.setMaskCornerRadius(5);
        categorySkeleton.setShimmerDurationInMillis(1200);
        if (UserStore.isVip()) {
            categorySkeleton.setMaskColor(App.getAppContext().getColor(R.color.skeleton_vip_bg_color));
            categorySkeleton.setShimmerColor(App.getAppContext().getColor(R.color.skeleton_vip_shimmer_color));
        } else {
            categorySkeleton.setMaskColor(App.getAppContext().getColor(R.color.skeleton_bg_color));
            categorySkeleton.setShimmerColor(App.getAppContext().getColor(R.color.skeleton_shimmer_color));
        }
        categorySkeleton.setShimmerDurationInMillis(100);
        categorySkeleton.showSkeleton();

        shopSkeleton = com.faltenreich.skeletonlayout.SkeletonLayoutUtils.applySkeleton(recyclerView, R.layout.list_item_shop_skeleton, 5);

        shopSkeleton.setMaskCornerRadius(5);
        shopSkeleton.setShimmerDurationInMillis(1200);
        if (UserStore.isVip()) {
            shopSkeleton.setMaskColor(App.getAppContext().getColor(R.color.skeleton_vip_bg_color));
            shopSkeleton.setShimmerColor(App.getAppContext().getColor(R.color.skeleton_vip_shimmer_color));
        } else {
            shopSkeleton.setMaskColor(App.getAppContext().getColor(R.color.skeleton_bg_color));
            shopSkeleton.setShimmerColor(App.getAppContext().getColor(R.color.skeleton_shimmer_color));
        }
        shopSkeleton.setShimmerDurationInMillis(100);
        shopSkeleton.showSkeleton();
        setupScrollListener();
        // In tab mode the host calls loadOnce when the tab is shown.
        if (!isTab) {
            loadOnce();
        }
    }

    /**
     * Fades the header while scrolling. The search box border and the tab-mode header fill follow
     * scroll position over 50–120dp. The top background image fades out over 50–60dp, and tab-mode
     * hosts get the progress as a HomeTabGradientEvent.
     */
    private void setupScrollListener() {
        scrollerLayout.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            private final int transparentColor = Color.parseColor("#00000000");
            private final int grayColor = Color.parseColor("#f5f5f5");
            private final int fadeDistance = ActivityNavigator.dp(120);
            private final int thresholdDistance = ActivityNavigator.dp(50);
            private final int fullDistance = ActivityNavigator.dp(60);
            private final int whiteColor = Color.WHITE;

            private ArgbEvaluator evaluator = new ArgbEvaluator();

            @Override
            public void onScrollChange(View view, int scrollY, int oldScrollY, int scrollRange) {

                // Skipped during refresh, load-more or header drag so pull gestures do not flicker
                // the colors.
                if (!pullToRefreshLayout.isRefreshing() && !pullToRefreshLayout.isLoading() && !isHeaderMoving) {
                    // Near the top everything resets: white border, clear header fill and a fully
                    // opaque top background.
                    if (scrollY < thresholdDistance) {
                        if (isTab) {
                            RxBus.getDefault().post(new HomeTabGradientEvent(0f));
                        }
                        setSearchBoxStyle(whiteColor);
                        if (isTab) {
                            rlSearchContent.setBackgroundColor(transparentColor);
                        }

                        viewHomeTopBg.setAlpha(1f);
                        return;
                    }
                    // Example at density 1: scrollY 85 gives distance 35, fraction 35/70 = 0.5 and
                    // fraction1 35/10, which is clamped to 1, so the top image is already fully
                    // transparent.
                    float distance = scrollY - thresholdDistance;

                    float range = fadeDistance - thresholdDistance; // 背景渐变的范围
                    float range1 = fullDistance - thresholdDistance; // top bg 透明度渐变的范围
                    float fraction = distance / range;
                    fraction = Math.min(1, Math.max(0, fraction));
                    if (isTab) {
                        RxBus.getDefault().post(new HomeTabGradientEvent(fraction));
                        Log.e("HomeFragmentScrollerPager-H", "fraction= " + fraction);
                    }
                    float fraction1 = distance / range1;//topbg 渐隐效果
                    fraction1 = Math.min(1, Math.max(0, fraction1));
                    int argb;

                    // The up and down branches swap both the endpoints and the fraction, so they
                    // give the same color for the same scroll position.
                    if (scrollY > oldScrollY) {
                        // 上滑
                        argb = (int) evaluator.evaluate(fraction, transparentColor, searchBgColor);
                    } else {
                        argb = (int) evaluator.evaluate(1 - fraction, searchBgColor, transparentColor);
                    }
                    int[] searchBorders;
                    if (scrollY > oldScrollY) {
                        searchBorders = new int[]{Color.WHITE, bgColor};
                    } else {
                        searchBorders = new int[]{bgColor, Color.WHITE};
                    }
                    // Inverting the fraction together with the swapped border endpoints gives the
                    // same border color whichever way the user scrolls.
                    if (scrollY <= oldScrollY) {
                        // 回滑时反向渐变
                        fraction =  1 - fraction;
                    }

                    int color = (int) evaluator.evaluate(fraction, searchBorders[0], searchBorders[1]);

                    setSearchBoxStyle(color);
                    if (isTab) {
                        rlSearchContent.setBackgroundColor(argb);
                    }
                    // fraction1 reaches 1 after 10dp past the threshold, so the top image is gone
                    // well before the color fade ends.
                    viewHomeTopBg.setAlpha(1 - fraction1);
                }

            }

        });
    }

    /**
     * Fills the four tab slots with single "all" placeholders. Slot 0 is rebuilt as "nearby" only
     * when isNear is true, after clearing every tab.
     */
    private void initDefaultTabs(boolean isNear) {
        // False is used after initAreaTabs, so the real city tab in slot 0 is kept.
        if (isNear) {
            selectTabView.removeViews();
            List areaTabItems = new ArrayList<>();
            AreaModel nearbyModel = new AreaModel();
            nearbyModel.setName("附近");
            nearbyModel.setSelected(1);
            areaTabItems.add(nearbyModel);
            FilterInfoBean nearbyTab = new FilterInfoBean("附近", 5, areaTabItems);
            selectTabView.addFilterItem(nearbyTab.getTabName(), nearbyTab.getFilterData(), nearbyTab.getPopupType(), 0);
            selectTabView.setTabName(0, "附近");
        }


        // Slots 1–3 are added on every call, after the optional slot 0.
        List allTabItemsArea = new ArrayList<>();
        FilterAreaParentEntity allModel = new FilterAreaParentEntity();
        allModel.setName("全部");
        allModel.setSelected(1);
        allTabItemsArea.add(allModel);
        FilterInfoBean areaTab = new FilterInfoBean("全部", 0, allTabItemsArea);
        selectTabView.addFilterItem(areaTab.getTabName(), areaTab.getFilterData(), areaTab.getPopupType(), 1);
        selectTabView.setTabName(1, "全部");

        List allTabItems2 = new ArrayList<>();
        CategoryModel allModel2 = new CategoryModel();
        allModel2.setName("全部分类");
        allModel2.setSelected(1);
        allTabItems2.add(allModel2);
        FilterInfoBean cateTab = new FilterInfoBean("全部分类", 0, allTabItems2);
        selectTabView.addFilterItem(cateTab.getTabName(), cateTab.getFilterData(), cateTab.getPopupType(), 2);
        selectTabView.setTabName(2, "全部分类");


        List allTabItems3 = new ArrayList<>();
        FilterInfoBean moreTab = new FilterInfoBean("更多", 3, allTabItems3);
        selectTabView.addFilterItem(moreTab.getTabName(), moreTab.getFilterData(), moreTab.getPopupType(), 3);
        selectTabView.setTabName(3, "更多");


    }

    /**
     * Gets one location fix, makes it the "nearby" city and requests filter data for it. On
     * failure nothing is requested.
     */
    private void locateCity() {
        LocationHelper.getInstance().requestLocation(getActivity(), new LocationHelper.LocationCallback2() {
            @Override
            public void onLocation(LocationPoint locationPoint) {
                nearbyName = "附近";
                cityName = locationPoint.cityName;

                // 取城市编码前4位作为cityId
                if(StringUtils.isNotEmpty(locationPoint.cityCode)){
                    // The city id is the first four characters of the city code; an empty code
                    // keeps the previous cityId.
                    cityId = locationPoint.cityCode.substring(0, 4);
                }

                filterParams.setShowName(nearbyName);
                filterParams.setCityName(cityName);
                filterParams.setCityId(cityId);
                storePresenter.getStoreFilterListV2(filterParams);

                listParams.setShowName(nearbyName);
                listParams.setCityId(cityId);
                listParams.setCityName(cityName);
                listParams.setLatitude(locationPoint.latitude);
                listParams.setLongitude(locationPoint.longitude);
                // The fix also becomes the app-wide location used by later "nearby" picks in
                // onFilterSelected.
                App.locationPoint = locationPoint;
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Builds tabs 1–3 from filterEntity and fills the category strip. It needs initAreaTabs to
     * have run first, since that one clears the tab view.
     */
    private void initFilterTabs() {
        categorySkeleton.showOriginal();
        areaList = filterEntity.getAreaList();
        List<FilterAreaParentEntity> bsareas = buildShoppingAreas();
        // The first area group and its first child are preselected, and the list is limited to
        // that child's area index. The tab is titled with the child's name, or empty if the group
        // has no children.
        if (ListUtils.isNotEmpty(bsareas)) {
            List<FilterAreaEntity> mfs = bsareas.get(0).getChildAreas();
            bsareas.get(0).setSelected(1);
            String selectName = "";
            if(ListUtils.isNotEmpty(mfs)){
                selectName = mfs.get(0).getItemName();
                mfs.get(0).setSelected(1);
                listParams.setAredId("", "", mfs.get(0).getSearchAreaIndex());
            }
            FilterInfoBean one = new FilterInfoBean(selectName, 0, bsareas);
            selectTabView.addFilterItem(one.getTabName(), one.getFilterData(), one.getPopupType(), 1);
        }

        // A null or empty type list becomes an empty tree, so the insert below still works.
        categoryTree = filterEntity.getMerchantTypes();
        if (ListUtils.isEmpty(categoryTree)) {
            categoryTree = new ArrayList<>();
        }
        categoryList = new ArrayList<>();
        // The strip gets a copy of the top-level types taken before the "all" entry is inserted,
        // so that entry appears only in the tab popup.
        categoryList.addAll(filterEntity.getMerchantTypes());

        CategoryModel model0 = new CategoryModel();
        // A single root is unwrapped so its children become the choices, led by an "all" entry
        // with id -1. With several roots, the tree gains an id-0 group holding one selected "all"
        // child with id -1.
        if (categoryTree.size() == 1) {
            categoryTree = categoryTree.get(0).getChildren();
            model0.setId(-1);
            model0.setName("全部分类");
        } else {
            model0.setId(0);
            model0.setName("全部分类");
            CategoryModel model = new CategoryModel();
            model.setName("全部分类");
            model.setSelected(1);
            model.setId(-1);
            model0.setChildren(Arrays.asList(model));
        }
        categoryTree.add(0, model0);

        listParams.setCateCodeSelect("");
        FilterInfoBean two = new FilterInfoBean("全部分类", 0, categoryTree);
        selectTabView.addFilterItem(two.getTabName(), two.getFilterData(), two.getPopupType(), 2);

        if (ListUtils.isNotEmpty(categoryList)) {
            categoryAdapter.setData(categoryList);
            categoryAdapter.notifyDataSetChanged();
            // With only one type the strip adds nothing to the tab, so it is hidden.
            if(categoryList.size()>1){
                categoryRV.setVisibility(View.VISIBLE);
            }else{
                categoryRV.setVisibility(View.GONE);
            }
        }
        List allTabItemsMore = new ArrayList<>();
        List<FilterItemEntity> items = filterEntity.getItems();
        // The "more" popup holds an ITEM group for items and a BRAND group for brands, each added
        // only when its list is non-empty; onFilterSelected reads these keys back.
        if (ListUtils.isNotEmpty(items)) {
            FilterMulSelectEntity three = new FilterMulSelectEntity();
            three.setSortkey("ITEM");
            three.setName("专项");
            three.setIsCan(1);
            three.setSortdata(items);
            allTabItemsMore.add(three);
        }
        List<FilterItemEntity> brandList = filterEntity.getBrandList();
        String thirdName = "更多";
        if (ListUtils.isNotEmpty(brandList)) {
            FilterMulSelectEntity four = new FilterMulSelectEntity();
            four.setName("品牌");
            four.setSortkey("BRAND");
            four.setIsCan(1);
            // When brandCode is set, the matching brand is preselected and its name becomes the
            // tab title; only the first match is used.
            if(StringUtils.isNotEmpty(brandCode)){

                for(FilterItemEntity brand:brandList){
                    if(brand.getExtra().equals(brandCode)){
                        brand.setSelected(1);
                        //为了展示已过滤的品牌
                        thirdName = brand.getName();
                        break;
                    }

                }
            }
            four.setSortdata(brandList);

            allTabItemsMore.add(four);
        }
        // The rebuilt popup starts with nothing picked, so earlier brand and marketing picks are
        // cleared to match.
        if(ListUtils.isNotEmpty(listParams.getBrandCodeSelects())){
            listParams.getBrandCodeSelects().clear();
        }
        if(ListUtils.isNotEmpty(listParams.getSpecialMarketingCodes())){
            listParams.getSpecialMarketingCodes().clear();
        }

        FilterInfoBean four = new FilterInfoBean(thirdName, 3, allTabItemsMore);
        selectTabView.addFilterItem(four.getTabName(), four.getFilterData(), four.getPopupType(), 3);
    }
    String brandCode;
    private List<String> marketingCodes;

    /**
     * Turns the filter's shopping areas into tab groups. Only the first entry becomes a group,
     * with id 1110 and type 1, and its children are converted with area type 1. A metro group with
     * id 1112 and type 3 follows when there are metro lines.
     */
    private List<FilterAreaParentEntity> buildShoppingAreas() {
        List<FilterAreaParentEntity> pareas = new ArrayList<>();
        List<FilterAreaEntity> areas = filterEntity.getShoppingList();
        if (ListUtils.isNotEmpty(areas)) {
            FilterAreaEntity woStore = areas.get(0);
            FilterAreaParentEntity model = new FilterAreaParentEntity();
            model.setId(1110);
            model.setType(1);
            model.setName(woStore.getName());
            model.setSearchAreaIndex(woStore.getSearchAreaIndex());
            List<FilterAreaEntity> mf = new ArrayList<>();
            // Each child keeps its id, name and search index, and is tagged area type 1, which
            // onFilterSelected writes to the third setAredId slot.
            for (int i = 0; i < woStore.getChildAreas().size(); i++) {
                FilterChildAreasEntity wostoreDetail = woStore.getChildAreas().get(i);
                FilterAreaEntity modelDetail = new FilterAreaEntity();
                modelDetail.setAreaType(1);
                modelDetail.setId(wostoreDetail.getId());
                modelDetail.setName(wostoreDetail.getItemName());
                modelDetail.setSearchAreaIndex(wostoreDetail.getSearchAreaIndex());
                mf.add(modelDetail);
            }
            model.setChildAreas(mf);
            pareas.add(0, model);

            // Removes the first entry from the filter's own list, so a second call on the same
            // filterEntity would start from the next entry.
            areas.remove(0);
            if (ListUtils.isNotEmpty(filterEntity.getMetroLineList())) {
                FilterAreaParentEntity metro = new FilterAreaParentEntity();
                metro.setName("地铁");
                metro.setSearchAreaIndex("");
                metro.setType(3);
                metro.setId(1112);
                metro.setChildAreas(filterEntity.getMetroLineList());
                pareas.add(1, metro);
            }
        }
        return pareas;
    }

    private List<AreaModel> areaList;

    /**
     * Rebuilds the city tab in slot 0 after clearing all tabs. It prepends a "全国" group whose only
     * child is "附近", then selects the first child that matches the current city.
     */
    private void initAreaTabs() {
        selectTabView.removeViews();
        areaList = filterEntity.getAreaList();
        // The nationwide group is added only when the area list has entries, and it is inserted
        // into the filter entity's list itself.
        if (ListUtils.isNotEmpty(areaList)) {
            AreaModel allModel = new AreaModel();
            allModel.setCode("0000");
            allModel.setName("全国");
            allModel.setSelected(1);
            List<AreaModel> child = new ArrayList<>();
            AreaModel nearbyModel = new AreaModel();
            nearbyModel.setCode("0001");
            nearbyModel.setName("附近");
            nearbyModel.setSelected(1);
            child.add(nearbyModel);
            allModel.setChild(child);
            areaList.add(0, allModel);
        }
        AreaModel tmpArea = null;
        AreaModel tmpAreaChild = null;
        boolean found = false;
        // Areas are cleared as they are visited. Once a match is found the outer loop stops, so
        // later areas keep their old flags.
        for (AreaModel area : areaList) {
            if (found) {
                break;
            }
            area.setSelected(0);
            if (ListUtils.isNotEmpty(area.getChild())) {
                for (AreaModel model : area.getChild()) {
                    model.setSelected(0);
                    // A "nearby" city matches the first child visited, which is the prepended "附近"
                    // entry whenever that group was added.
                    if (nearbyName.equals("附近")) {
                        area.setSelected(1);
                        model.setSelected(1);
                        found = true;
                        tmpArea = area;
                        tmpAreaChild = model;
                        break;
                    }
                    if (StringUtils.isNotEmpty(cityId)) {
                        if (model.getExtra().equals(cityId) && model.getName().equals(nearbyName)) {
                            area.setSelected(1);
                            model.setSelected(1);
                            found = true;
                            tmpArea = area;
                            tmpAreaChild = model;
                            break;
                        }
                    } else {
                        if (model.getName().equals(nearbyName)) {
                            area.setSelected(1);
                            model.setSelected(1);
                            found = true;
                            tmpArea = area;
                            tmpAreaChild = model;
                            break;
                        }
                    }
                }
            }
        }
        FilterInfoBean one = new FilterInfoBean(nearbyName, 5, areaList);
        selectTabView.addFilterItem(one.getTabName(), one.getFilterData(), one.getPopupType(), 0);

        // With a match, the tab title also carries the group and child codes; otherwise it shows
        // only the name.
        if (tmpArea != null && tmpAreaChild != null) {
            selectTabView.setTabName(0, tmpArea.getExtra(), nearbyName, tmpAreaChild.getExtra());
        } else {
            selectTabView.setTabName(0, nearbyName);
        }
    }

    /**
     * Opens the search page. The page gets the joined codes, page id, trending name, placeholder,
     * input mode, page name and current city. homeData must be loaded, since its id is read here.
     */
    private void openSearch(boolean inputMode, String placeholder) {
        Intent intent = new Intent(getActivity(), LynxActivity.class);
        //searchCodes多个Code用，分割
        searchCodes = null;
        if (ListUtils.isNotEmpty(codes)) {
            searchCodes = String.join(",", codes);
        }
        if (StringUtils.isNotEmpty(selectionCodes)) {
            if (StringUtils.isNotEmpty(searchCodes)) {
                searchCodes += ("," + selectionCodes);
            } else {
                searchCodes = selectionCodes;
            }
        }
        // Order is scope codes, then config codes, then selection codes, comma-joined. For
        // example, "S1", [C1, C2] and "X" give "S1,C1,C2,X". The extra is omitted when all three
        // are empty.
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isNotEmpty(this.scopeCodes)) {
            sb.append(this.scopeCodes);
        }
        if(StringUtils.isNotEmpty(searchCodes)){
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(searchCodes);
        }
        if(sb.length()>0){
            String result = sb.toString();
            intent.putExtra("selectCodes", result);
        }

        intent.putExtra("id", homeData.getId());
        intent.putExtra("tradeName", tradeName);
        intent.putExtra("placeholder", placeholder);
        intent.putExtra("search", inputMode);
        intent.putExtra("pageName", pageName);
        intent.putExtra("cityName", cityName);
        intent.putExtra("cityId", cityId);

        intent.putExtra("path", "/search-extra");
        startActivity(intent);
    }

    /**
     * Packs every parameter into the argument bundle, which initView reads back under the same
     * keys.
     */
    public static StoreListFrament newInstance(String customId, String blackWhiteIds,
                                               int blackWhiteId, String blackIds,
                                               boolean isTab,
                                               HomeItemDat.ShopSet shopSet,
                                               boolean isMerchantPage) {
        StoreListFrament homeFragment = new StoreListFrament();
        Bundle bundle = new Bundle();
        bundle.putString("customId", customId);
        bundle.putString("blackWhiteIds", blackWhiteIds);
        bundle.putInt("blackWhiteId", blackWhiteId);
        bundle.putString("blackIds", blackIds);
        bundle.putBoolean("isTab", isTab);
        bundle.putSerializable("shopSet", shopSet);
        bundle.putBoolean("isMerchantPage", isMerchantPage);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee flips only while the fragment is started and only after hot words have
        // loaded.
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

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared location helper when this fragment is destroyed.
        LocationHelper.getInstance().destroy();
    }

    List<HotWord> hotWords;

    /**
     * Public entry for hosts in tab mode. The flag makes repeat calls do nothing once the initial
     * requests have started.
     */
    public void loadOnce() {
        if (filterLoaded) {
            return;
        }
        loadInitialData();
        filterLoaded = true;
    }

    /**
     * Starts three requests: home data and page 1 of the list go out before the location
     * permission result. The location path later reloads filters, which reloads the list again for
     * the chosen city.
     */
    private void loadInitialData() {
        if (ListUtils.isNotEmpty(marketingCodes)) {
            listParams.setSpecialMarketingCodes(marketingCodes);
        }
        homePresenter.netGetHomeDataV2(customId);
        resetAndLoad();
        requestLocationPermission();
    }

    // 请求定位权限，未授权时先展示权限用途说明
    private void requestLocationPermission() {
        // The explanation banner is shown only when permission is not yet granted, and the result
        // callback dismisses it.
        if (!XXPermissions.isGrantedPermission(getActivity(), PermissionLists.getAccessFineLocationPermission())) {
            permissionNotice = PopNotification.show("位置权限使用说明",
                    "根据您的位置信息，为您查询周边商户或在售商品信息。").noAutoDismiss();
        }
        XXPermissions.with(this).permission(PermissionLists.getAccessFineLocationPermission())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onResult(@NonNull List<IPermission> grantedList, @NonNull List<IPermission> deniedList) {
                        if (permissionNotice != null) {
                            permissionNotice.dismiss();
                        }
                        // Denied: the filter data is loaded with the current params, which carry
                        // no located city. Granted: locateCity loads it once a fix arrives.
                        if (!deniedList.isEmpty()) {
                            XXPermissions.isDoNotAskAgainPermissions(getActivity(), deniedList);
                            storePresenter.getStoreFilterListV2(filterParams);
                            return;
                        }
                        locateCity();
                    }
                });
    }

    List<CategoryModel> categoryList;
    List<CategoryModel> categoryTree;
    LinearLayoutManager categoryLayoutManager;
    com.faltenreich.skeletonlayout.Skeleton shopSkeleton;
    com.faltenreich.skeletonlayout.Skeleton categorySkeleton;


    /**
     * Shares the loading flag with resetAndLoad, so a next-page request cannot overlap a reload.
     */
    public void loadNextPage() {
        if (loading) return;
        loading = true;
        pageNum++;
        listParams.setPageNum(pageNum);
        storePresenter.getStoreList(listParams);
    }

    /**
     * Keeps the layout and immediately requests the next page.
     */
    public void setRefreshLayout(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        loadNextPage();
    }

    RefreshLayout refreshLayout;
    private void scrollToTop() {
        scrollerLayout.scrollTo(0, 0);
    }
    @SensorsDataInstrumented
    private void onIconItemClick(View v) {
        HomeItemRouter.onHomeItemClick(getActivity(), iconItem);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    @SensorsDataInstrumented
    private void onIconClick(HomeItemDat itemDat, View v){
        if (itemDat!=null) {
            HomeItemRouter.onHomeItemClick(getActivity(), itemDat);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Called by BitmapShareTarget and by the share button. A non-empty shrinkUrl is shared as a
     * webpage with the thumbnail bytes. Otherwise the download image is fetched and sent as an
     * image, and with neither a toast is shown.
     */
    final void shareFloatingBuddle(byte[] imageData, HomeDataV2.FloatingBuddle buddle) {

        try {
            // 创建分享对象

            WeChatShare shareManager = WeChatShare.create(getActivity());
            shareManager.setAppId(AppConstants.wxAppId);

            if (StringUtils.isNotEmpty(buddle.getShrinkUrl())) {
                shareManager.shareWebpage(buddle.getShrinkUrl(), buddle.getShareTitle(), buddle.getShareDes(), imageData);
            } else if (StringUtils.isNotEmpty(buddle.getDownloadImgUrl())) {
                // The thumbnail passed in is not used on this path. A failed download does
                // nothing, and errors raised later in the callback are outside the try block.
                ImageDownloader.download(buddle.getDownloadImgUrl(), new ImageDownloader.DownloadCallback() {
                    @Override
                    public void onFailed(String error) {

                    }

                    @Override
                    public void onSuccess(byte[] imageData) {
                        shareManager.sendImage(imageData);
                    }
                });

            } else {
                ToastUtils.show("没有可分享的内容");
            }
        } catch (Exception e) {
            // Catches errors from creating or calling the share helper and shows them as a toast.
            e.printStackTrace();
            Log.e("WeChatShare", "分享异常：" + e.getMessage(), e);
            ToastUtils.show("分享失败：" + e.getMessage());
        }
    }

    /**
     * Decides whether to show the page dialog. It checks the optional time window, then the
     * frequency rule, whose per-page flags are kept in ConfigStore under keys prefixed with
     * customId.
     */
    private void checkPageDialog() {
        HomeDataV2.PageDialog pageDialog = homeData.getPageDialog();
        if (pageDialog == null) {
            return;
        }
        if (pageDialog.isTimeLimit()) {
            // The window applies only when exactly two bounds are given; any other count ignores
            // the time limit.
            if (ListUtils.isNotEmpty(pageDialog.getTimeLimitValue()) && pageDialog.getTimeLimitValue().size() == 2) {
                if (!DateUtils.isNowInRange(pageDialog.getTimeLimitValue().get(0), pageDialog.getTimeLimitValue().get(1), "yyyy-MM-dd HH:mm:ss")) {
                    // 不在时间范围内,return
                    return;
                }
            }
        }

        // Unknown frequency values show nothing.
        switch (pageDialog.getFrequency()) {
            case "ONE_TIME":
                // ONE_TIME uses a stored boolean, so the dialog shows once per page id for as long
                // as the stored flag remains.
                if (!ConfigStore.getInstance().getBoolean(customId + "_alert")) {
                    showPageDialogDelayed(pageDialog);
                    ConfigStore.getInstance().putBoolean2(customId + "_alert", true);
                }
                break;
            case "EVERY_DAY":
                // EVERY_DAY compares the stored day string with today, so the dialog shows on the
                // first load of each day.
                if (!ConfigStore.getInstance().getString(customId + "_alert_day").equals(DateUtils2.today())) {
                    showPageDialogDelayed(pageDialog);
                    ConfigStore.getInstance().putString2(customId + "_alert_day", DateUtils2.today());
                }
                break;
            case "EVERY_TIME":
                showPageDialogDelayed(pageDialog);
                ConfigStore.getInstance().putString2(customId + "_alert_day", DateUtils2.today());
                break;
        }

    }

    /**
     * Waits 200 ms before showing the dialog.
     */
    private void showPageDialogDelayed(HomeDataV2.PageDialog pageDialog) {
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> showPageDialog(pageDialog, aLong));
    }

    /**
     * The dialog is built first, but not shown if the activity is gone or finishing.
     */
    private void showPageDialog(HomeDataV2.PageDialog pageDialog, Long aLong) throws Exception {
        PageDialogFragment dialog = PageDialogFragment.create(pageDialog);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        FragmentManager fManager = getActivity().getSupportFragmentManager();
        String tag = "PageDialogFragment";
        // A dialog with the same tag already present blocks a second one, for example when a
        // refresh reloads home data while the first is still open.
        if (fManager.findFragmentByTag(tag) != null || dialog.isAdded() || dialog.isVisible()) {
            return;
        }
        dialog.showDialog(fManager, tag);
    }

    @SensorsDataInstrumented
    private static void onCancelClick(Dialog dialog, View v) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * Saves the bubble's download image when it has one; the dialog closes either way.
     */
    @SensorsDataInstrumented
    private void onDownloadPicClick(HomeDataV2.FloatingBuddle floatingBuddle, Dialog dialog, View view) {
        if (StringUtils.isNotEmpty(floatingBuddle.getDownloadImgUrl())) {
            ImageDownloader.saveImage(getActivity(), floatingBuddle.getDownloadImgUrl());
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * Copies the share link to the clipboard, or shows a toast when there is none; the dialog
     * closes either way.
     */
    @SensorsDataInstrumented
    private void onCopyLinkClick(HomeDataV2.FloatingBuddle floatingBuddle, Dialog dialog, View view) {
        if (StringUtils.isNotEmpty(floatingBuddle.getShrinkUrl())) {
            ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("link", floatingBuddle.getShrinkUrl());
            if (manager != null) {
                manager.setPrimaryClip(clipData);
                ToastUtils.show("链接已复制");
            }

        } else {
            ToastUtils.show("暂无链接");
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * Without a thumbnail URL a default bitmap is shared directly. Otherwise the bitmap is loaded
     * through BitmapShareTarget, which applies the 32 KB limit. This handler does not close the
     * dialog.
     */
    @SensorsDataInstrumented
    private void onShareWxClick(HomeDataV2.FloatingBuddle floatingBuddle, View v) {
        if (StringUtils.isEmpty(floatingBuddle.getShrinkImgUrl())) {
            byte[] imageData = BitmapUtils.toBytes(BitmapUtils.defaultBitmap());
            shareFloatingBuddle(imageData, floatingBuddle);
        } else {
            Glide.with(getActivity())
                    .asBitmap()
                    .load(floatingBuddle.getShrinkImgUrl())
                    .into(new BitmapShareTarget(StoreListFrament.this, floatingBuddle));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * Wires the share dialog's four buttons to the bubble and dialog they act on.
     */
    private void bindShareDialog(HomeDataV2.FloatingBuddle floatingBuddle, ViewHolder vh, Dialog dialog) {
        vh.setClickListener(R.id.tv_share_wx, v -> onShareWxClick(floatingBuddle, v));
        vh.setClickListener(R.id.tv_copy_link, v -> onCopyLinkClick(floatingBuddle, dialog, v));
        vh.setClickListener(R.id.tv_download_pic, v -> onDownloadPicClick(floatingBuddle, dialog, v));
        vh.setClickListener(R.id.cancel_tv, v -> onCancelClick(dialog, v));
    }
    /**
     * Type 1 bubbles build a share address from customId and the user's channel and application
     * ids, store it as the bubble's shrinkUrl and open the bottom share dialog. Other types are
     * routed as a normal home item jump.
     */
    @SensorsDataInstrumented
    private void onFloatButtonClick(HomeDataV2.FloatingBuddle floatingBuddle, View v) {
        if (floatingBuddle.getFloatType() == 1) {
            floatingBuddle.setShrinkUrl("https://m.portal.example/pages/index/custom?id=" + customId + "&channelId=" + UserStore.getChannelId() + "&applicationId=" + UserStore.getApplicationId());
            CommonDialog.newInstance()
                    .setLayoutRes(R.layout.layout_share_dialog)
                    .setBinder((vh, dialog) -> bindShareDialog(floatingBuddle, vh, dialog))
                    .setDimAmount(0.3f)
                    .setAnimStyle(R.style.AnimTranslateBottom)
                    .showAtBottom(getActivity().getSupportFragmentManager());
        } else {
            // Only the jump type, link and optional shopSet are copied into the item passed to the
            // router.
            HomeItemDat bean = new HomeItemDat();
            bean.setJumpType(String.valueOf(floatingBuddle.getJumpType()));
            bean.setHrefUrl(floatingBuddle.getHrefUrl());
            if (floatingBuddle.getShopSet() != null) {
                bean.setShopSet(floatingBuddle.getShopSet());
            }
            HomeItemRouter.onHomeItemClick(getActivity(), bean);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Keeps scrolling state in step with the refresh layout's header and footer movement.
     */
    private void setupRefreshListener() {
        pullToRefreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                // The footer drag offset becomes the sticky offset so the pinned filter bar
                // follows the list while loading more.
                scrollerLayout.setStickyOffset(offset);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Any non-zero header offset pauses the scroll gradient until the header settles
                // back to 0.
                if (offset != 0){
                    isHeaderMoving = true;
                }else{
                    isHeaderMoving = false;
                }
            }
        });
    }
    @SensorsDataInstrumented
    private void onMapClick(View v) {
        openMap();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens the map page with the item filter and this page's shopSet.
     */
    private void openMap() {
        Intent intent = new Intent(getActivity(), StoresMapLynxActivity.class);
        intent.putExtra("itemIds", itemFilter);
        intent.putExtra("shopSet", shopSet);
        startActivity(intent);

    }

    // 点击筛选栏时将其滚动到顶部
    private void onTabClick(View v) {
        scrollerLayout.scrollToChild(llHeader);
    }

    /**
     * Opens search in input mode, prefilled with the hot word currently showing when there are hot
     * words, or else with the placeholder.
     */
    @SensorsDataInstrumented
    private void onSearchClick(View v) {
        openSearch(true, hasHotWords ? (String) tvSearchHint.getNotices().get(tvSearchHint.getPosition()) : placeholder);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 点击轮播中的热词
    private void onHotWordClick(int pos, TextView tv) {
        // A tapped hot word opens search with that word, not in input mode.
        openSearch(false, hasHotWords ? tv.getText().toString() : placeholder);
    }

    @SensorsDataInstrumented
    private void onPlaceholderClick(View v) {
        openSearch(false, placeholder);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Styles the search bar background and button from config. It must run after llTitle is laid
     * out, which is why onHomeDataLoaded posts it.
     */
    private void applySearchConfig(HomeDataV2.SearchConfig config) {

        // The background image spans the screen width and the measured title height.
        ivSearchBg.setLayoutParams(new RelativeLayout.LayoutParams(ActivityNavigator.screenWidth(), llTitle.getHeight()));
        // Logged-in VIP users with a background URL get only the image. The return then skips the
        // color, text color and button styles below.
        if(LoginChecker.isSessionValid()&&UserStore.isVip()&& StringUtils.isNotEmpty(config.getSearchBgUrl())){
            Glide.with(requireActivity()).load(config.getSearchBgUrl())
                    .placeholder(R.color.transparent)
                    .into(ivSearchBg);
            return;
        }else{
            ivSearchBg.setImageDrawable(null);
        }



        // Without a configured color the background is transparent, so the page background shows
        // through.
        if (StringUtils.isNotEmpty(config.getSearchBgColor())) {
            ivSearchBg.setBackgroundColor(Color.parseColor(config.getSearchBgColor()));
        }else{
            ivSearchBg.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        }
        if (StringUtils.isNotEmpty(config.getSearchButtonTextColor())) {
            tvSearch.setTextColor(Color.parseColor(config.getSearchButtonTextColor()));
        }
        // Recolors the fill of the search button's shape drawable with the configured color.
        if (StringUtils.isNotEmpty(config.getSearchButtonBgColor())) {
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_bg_yellow_search_r18);
            ((GradientDrawable) drawable).setColor(Color.parseColor(config.getSearchButtonBgColor()));
            tvSearch.setBackground(drawable);
        }


    }
}
