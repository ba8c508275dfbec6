/*
 * Shows one store's detail page. initData reads the store and its filter context from the
 * launching intent and asks the injected presenter for the detail. The detail arrives in the view
 * callback onShopDetailLoaded, which fills the header, photo banner, tags, notice, description and
 * coupons. That callback then starts more work: a two-item nearby-store query whose result lands
 * in onNearbyStoresLoaded, card and rights requests built from cached selection items, and a
 * pay-code configuration fetch that decides whether the bottom bar shows. Click handlers that need
 * the detail return early until shopDetail is set, while latitude, longitude and address are
 * shared with navigation and start from the app's current location.
 */
package com.seldelin.hlga.mvp.ui.store;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.net.ApiClient;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.MvpPresenter;
import com.seldelin.hlga.mvp.bean.LocationPoint;
import com.seldelin.hlga.mvp.bean.decoration.DecorateResult;
import com.seldelin.hlga.mvp.bean.decoration.PayCode;
import com.seldelin.hlga.mvp.bean.decoration.UserCenter;
import com.seldelin.hlga.mvp.bean.event.LoginIn;
import com.seldelin.hlga.mvp.bean.home.HomeGood;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.shop.FilterEntity;
import com.seldelin.hlga.mvp.bean.shop.RequestStoreListParams;
import com.seldelin.hlga.mvp.bean.shop.ShopBrand;
import com.seldelin.hlga.mvp.bean.shop.ShopDetail;
import com.seldelin.hlga.mvp.bean.shop.ShopVO;
import com.seldelin.hlga.mvp.bean.shop.ShopVoList;
import com.seldelin.hlga.mvp.bean.shop.ThirdMap;
import com.seldelin.hlga.mvp.presenter.DecorationPresenter;
import com.seldelin.hlga.mvp.presenter.StoreDetailPresenter;
import com.seldelin.hlga.mvp.presenter.StoreListPresenter;
import com.seldelin.hlga.mvp.ui.LynxActivity;
import com.seldelin.hlga.mvp.ui.adapter.CardBuyItemAdapter;
import com.seldelin.hlga.mvp.ui.adapter.GroupBuyItemAdapter;
import com.seldelin.hlga.mvp.ui.adapter.ImageBannerAdapter;
import com.seldelin.hlga.mvp.ui.adapter.SelectSingleDialogAdapter;
import com.seldelin.hlga.mvp.ui.adapter.StoreDetailRecyAdapter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.scan.CreateCodeAcitivity;
import com.seldelin.hlga.mvp.ui.user.LoginActivity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.CacheManager;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.CustomerServiceHelper;
import com.seldelin.hlga.util.GsonUtils;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.LoginChecker;
import com.seldelin.hlga.util.MapNavUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.FigureIndicatorView;
import com.seldelin.hlga.widget.layoutmanager.SpacesItemDecoration;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.sunfusheng.marqueeview.MarqueeView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.base.IIndicator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import contract.LoadingView;
import contract.OnFilterSelectListener;
import contract.StoreDetailView;

import app.mvp.interactor.DecorationJsonParser;
import app.mvp.interactor.ShopFilterApi;

public class StoreDetailActivity extends BaseActivity implements StoreDetailView, OnFilterSelectListener {
    /**
     * Lists at most one other store from the nearby-store query, filled by onNearbyStoresLoaded.
     */
    StoreDetailRecyAdapter storeAdapter;
    @BindView(R.id.banner_viewpgae)
    BannerViewPager bannerViewPager;
    /**
     * Brand and category filters for the nearby-store query. Both are copied from shopSet in
     * loadStoreList, so they stay null when there is no shopSet.
     */
    private List<String> brandCodes;
    private List<String> categoryCodes;
    /**
     * City context passed through from the intent to the nearby-store query and to stores opened
     * from this page. loadStoreList may fill cityId from the current location.
     */
    String cityId;
    String cityName;
    /**
     * Renders the merchant description as HTML. It is configured in initData so that links open
     * other screens instead of loading inside this view.
     */
    @BindView(R.id.tv_desc)
    WebView contentView;
    /**
     * Store summary from the intent's "bean" extra. Its store id keys every detail, card and
     * rights request, and its distance and name feed the header and the consult title, so it must
     * be present.
     */
    private ShopVO shopVo;
    /**
     * Group-buy goods stack vertically; card-buy goods scroll horizontally in cardBuyAdapter.
     */
    GroupBuyItemAdapter groupBuyAdapter;
    CardBuyItemAdapter cardBuyAdapter;
    /**
     * Null until the first detail callback. Click handlers and updateBottomBar check it before
     * reading.
     */
    ShopDetail shopDetail;
    /**
     * Album URLs plus the store logo, shared by the banner, the image preview and the photo
     * gallery screen.
     */
    private List<String> photoUrls;
    @BindView(R.id.rl_reading)
    LinearLayout layoutReading;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_business_time)
    TextView tvBusinessTime;
    @BindView(R.id.tv_reading)
    TextView tvReading;
    /**
     * Navigation destination. Starts as the app's current location and is replaced by the store's
     * coordinates when they parse.
     */
    private double latitude;
    private double longitude;
    @BindView(R.id.labels_view_coupon)
    LabelsView couponView;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.rl_discount)
    RelativeLayout rlLayout;
    /**
     * Kept so the notice screen opened by onNoticeClick gets the same text the marquee shows.
     */
    String notice;
    @BindView(R.id.ll_desc)
    LinearLayout llDesc;
    @BindView(R.id.rl_items)
    RelativeLayout rlItems;
    @BindView(R.id.labels_view)
    LabelsView labelsView;
    @BindView(R.id.labels_view1)
    LabelsView labelsView1;
    @BindView(R.id.tv_count)
    TextView tvAllCount;
    @BindView(R.id.ll_all_store)
    LinearLayout llAllStore;
    @BindView(R.id.rl_all_store)
    RelativeLayout rlAllCount;
    @BindView(R.id.tv_feed_back)
    TextView tvFeedBack;
    @BindView(R.id.tv_kf)
    TextView tvKf;
    @BindView(R.id.ll_photos)
    LinearLayout llPhotos;
    /**
     * Destination label for navigation; replaced by the store address on each detail load.
     */
    String address;
    @BindView(R.id.rv_stores)
    RecyclerView rvStores;
    @BindView(R.id.rv_group_buy)
    RecyclerView rvGroupBuy;
    @BindView(R.id.rv_card_buy)
    RecyclerView rvCardBuy;
    @BindView(R.id.ll_group_buy)
    LinearLayout llGroupBuy;
    @BindView(R.id.ll_card_buy)
    LinearLayout llCardBuy;
    @BindView(R.id.ll_group_buy_mor)
    LinearLayout llGroupBuyMore;
    @BindView(R.id.tv_group_buy_more)
    TextView tvGroupBuyMore;
    @BindView(R.id.iv_group_buy_more)
    ImageView ivGroupBuyMore;
    @BindView(R.id.rl_non_pay)
    RelativeLayout rlNonPay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_kf)
    LinearLayout llKf;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.labels_type)
    LabelsView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_addr)
    TextView tvAddress;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.iv_nav)
    ImageView ivNav;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.view_auto_vertical_text)
    MarqueeView marqueeView;
    @BindView(R.id.tv_capita)
    TextView tvCapita;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Filter context from the intent. onShopDetailLoaded creates one when it is absent and sets
     * its brand codes to the store's first brand, which loadStoreList then reads.
     */
    private HomeItemDat.ShopSet shopSet;
    /**
     * Selection codes sent with the detail and nearby-store requests and passed on to stores
     * opened from here. Falls back to shopSet's codes when the intent has none.
     */
    String selectionCodes;
    /**
     * Navigation picker, rebuilt by initNavDialog on every tap with one entry in thirdMaps per
     * installed map app.
     */
    private Dialog navDialog;
    private SelectSingleDialogAdapter mapAdapter;
    List<ThirdMap> thirdMaps;
    @Inject
    StoreDetailPresenter storeDetailPresenter;
    private DecorationPresenter decorationPresenter;
    private UserCenter.Link walmartPayLink;
    /**
     * payConfigLoaded stops further fetches once a response is handled. hasWalmartPayConfig is
     * true only when a matching pay item with a non-null link was found.
     */
    private boolean hasWalmartPayConfig = false;
    private boolean payConfigLoaded = false;
    /**
     * Welfare tags kept for the full-list screen opened when a welfare label is tapped.
     */
    private List<String> welfareTags;
    private List<String> serviceTags;
    public ShopDetail.CouponRpRes couponRes;
    /**
     * Company of the loaded store. It narrows the nearby-store query and is passed to the brand
     * store list.
     */
    private String companyNo;
    /**
     * Last non-empty group-buy list. groupBuyExpanded chooses between showing two goods or all of
     * them.
     */
    private List<HomeGood> groupBuyGoods;
    private boolean groupBuyExpanded = false;


    /**
     * Hands the base class the presenter that initView2 injects; it stays null until injection has
     * run.
     */
    @Override
    public MvpPresenter createPresenter() {
        return storeDetailPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_detail;
    }

    /**
     * Copies App.locationPoint when the activity is created, so navigation has a destination
     * before the detail loads. The static location point must be non-null at this time.
     */
    public StoreDetailActivity() {
        LocationPoint locationPoint = App.locationPoint;
        latitude = locationPoint.latitude;
        longitude = locationPoint.longitude;
        address = locationPoint.address;
        thirdMaps = new ArrayList();
    }


    @Override
    public void onFilterLoaded(FilterEntity filter) {
    }

    /**
     * Required by the view interface; presenter toasts are dropped here.
     */
    @Override
    public void showToast(String text) {
    }

    /**
     * Re-requests the detail with the current selectionCodes, which may already have been filled
     * from shopSet.
     */
    public void loadStoreDetail() {
        storeDetailPresenter.getStoreDetail(shopVo.getStoreId(), selectionCodes);
    }

    @Override
    public void initView2() {
        // Fills the @Inject fields, including storeDetailPresenter.
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle bundle) {

        Intent intent = getIntent();
        if (intent != null) {
            // The "bean" extra is required, because its store id is read without a null check
            // below.
            shopVo = (ShopVO) intent.getSerializableExtra("bean");
            shopSet = (HomeItemDat.ShopSet)intent.getSerializableExtra("shopSet");
            selectionCodes = intent.getStringExtra("selectionCodes");
            cityId = intent.getStringExtra("cityId");
            cityName = intent.getStringExtra("cityName");

            // When the intent carries no selection codes, the ones stored on shopSet are used.
            // Example: with no extra and shopSet codes "X", the detail request sends "X".
            if (StringUtils.isEmpty(selectionCodes)){
                if (shopSet != null) selectionCodes = shopSet.getSelectionCodes();
            }
            // The result comes back through onShopDetailLoaded.
            storeDetailPresenter.getStoreDetail(shopVo.getStoreId(), selectionCodes);

        }


        // Each handler below does its work first and then reports the click to the analytics
        // helper.
        rlLeft.setOnClickListener(this::onBackClick);
        llPhotos.setOnClickListener(this::onPhotosClick);
        tvFeedBack.setOnClickListener(this::onFeedbackClick);
        ivCall.setOnClickListener(this::onCallClick);
        ivNav.setOnClickListener(this::onNavClick);
        tvAllCount.setOnClickListener(this::onAllCountClick);
        rlNonPay.setOnClickListener(this::onPayClick);
        llKf.setOnClickListener(this::onKfClick);
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView textView, Object obj, int i) {
                // Any label opens the same screen, type 1, with the full welfare tag list,
                // whichever label was tapped. With no stored tags, taps do nothing.
                if (ListUtils.isNotEmpty(welfareTags)) {
                    List arrayList = new ArrayList();
                    for (int m = 0; m < welfareTags.size(); m++) {
                        arrayList.add(welfareTags.get(m));
                    }
                    Intent intent2 = new Intent(StoreDetailActivity.this, StoreToastActivity.class);
                    intent2.putExtra("list", (java.io.Serializable) arrayList);
                    intent2.putExtra("type", 1);
                    startActivity(intent2);
                }
            }
        });
        labelsView1.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView textView, Object obj, int i) {
            }
        });
        // A configured pay text from ConfigStore replaces the button text from the layout; an
        // empty value leaves it unchanged.
        String string  = ConfigStore.getInstance().getString("pay_text");
        if (StringUtils.isNotEmpty(string)){
            tvPay.setText(string);
        }
        // Wide viewport and overview mode fit the merchant HTML to the screen width. A text zoom
        // of 250 draws its text at 250 percent of normal size.
        contentView.getSettings().setJavaScriptEnabled(true);
        contentView.getSettings().setUseWideViewPort(true);
        contentView.getSettings().setLoadWithOverviewMode(true);
        contentView.getSettings().setTextZoom(250);
        contentView.getSettings().setSupportZoom(false);
        contentView.setWebChromeClient(new WebChromeClient());
        contentView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                if (str.indexOf("tel:") == 0) {
                    StoreDetailActivity.this.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(str.replace("/", ""))));
                } else {
                    Intent intent2 = new Intent(StoreDetailActivity.this, WebActivity.class);
                    intent2.putExtra("url", str);
                    StoreDetailActivity.this.startActivity(intent2);
                }
                return true;
            }
        });

        storeAdapter = new StoreDetailRecyAdapter(this);
        rvStores.setLayoutManager(new LinearLayoutManager(this));
        rvStores.setAdapter(storeAdapter);
        // Opens the tapped store with the same extras this activity reads, so the next page keeps
        // the city and selection context.
        storeAdapter.setOnItemClickListener(new StoreDetailRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i, ShopVO shopVO) {
                Intent intent2 = new Intent(StoreDetailActivity.this, LynxActivity.class);
                intent2.putExtra("path", "/merchant-detail");
                intent2.putExtra("shopSet", shopSet);
                intent2.putExtra("cityId", cityId);
                intent2.putExtra("cityName", cityName);
                intent2.putExtra("bean", shopVO);
                intent2.putExtra("selectionCodes", selectionCodes);
                StoreDetailActivity.this.startActivity(intent2);
            }
        });

        rvGroupBuy.setLayoutManager(new LinearLayoutManager(this));
        groupBuyAdapter = new GroupBuyItemAdapter(this);
        rvGroupBuy.setAdapter(groupBuyAdapter);
        // Adds 10dp of spacing between group-buy items.
        rvGroupBuy.addItemDecoration(new SpacesItemDecoration(ActivityNavigator.dp2px(10)));

        LinearLayoutManager cardBuyLayoutManager = new LinearLayoutManager(this);
        cardBuyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCardBuy.setLayoutManager(cardBuyLayoutManager);
        cardBuyAdapter = new CardBuyItemAdapter(this);
        rvCardBuy.setAdapter(cardBuyAdapter);

        // Each login event reloads the detail on the main thread so that login-dependent content
        // is refreshed. The subscription is kept in disposables.
        Disposable subscribe = RxBus.getInstance().toObservable(LoginIn.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onLoginIn);
        disposables.add(subscribe);
    }

    /**
     * Builds a numeric page indicator with a 16dp radius on a half-transparent black background
     * (alpha 0x80).
     */
    private IIndicator createIndicator() {
        FigureIndicatorView indicatorView = new FigureIndicatorView(this);
        indicatorView.setRadius(ActivityNavigator.dp2px(16));
        indicatorView.setTextSize(getResources().getDimensionPixelSize(R.dimen.micro_12));
        indicatorView.setBackgroundColor(Color.parseColor("#80000000"));
        return indicatorView;
    }

    /**
     * The url argument is unused. position indexes photoUrls, the same list given to the banner.
     */
    private void previewImage(String url, int position) {
        ImagePreviewActivity.start(this, photoUrls, position);
    }


    /**
     * Starts navigation in the chosen app toward latitude, longitude and address, passing 0, 0 and
     * null as the first three location arguments. An app removed since the dialog was built gets a
     * toast instead. The dialog closes in every case.
     */
    private void onMapSelected(ThirdMap map) {
        switch (map.getType()) {
            case 1:
                if (MapNavUtils.isAmapInstalled(StoreDetailActivity.this)) {
                    MapNavUtils.openAmapNavigation(StoreDetailActivity.this, 0.0d, 0.0d, null, latitude, longitude, address);
                } else {
                    ToastUtils.show("尚未安装高德地图");
                }
                break;
            case 2:
                if (MapNavUtils.isBaiduMapInstalled(StoreDetailActivity.this)) {
                    MapNavUtils.openBaiduNavigation(StoreDetailActivity.this, 0.0d, 0.0d, null, latitude, longitude, address);
                } else {
                    ToastUtils.show("尚未安装百度地图");
                }
                break;
            case 3:
                if (MapNavUtils.isTencentMapInstalled(StoreDetailActivity.this)) {
                    MapNavUtils.openTencentNavigation(StoreDetailActivity.this, 0.0d, 0.0d, null, latitude, longitude, address);
                } else {
                    ToastUtils.show("尚未安装腾讯地图");
                }
                break;
        }
        navDialog.dismiss();
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPhotosClick(View view) {
        // The gallery opens only when there are photos.
        if (ListUtils.isNotEmpty(photoUrls)) {
            Intent intent = new Intent(this, StorePhotosActivity.class);
            intent.putStringArrayListExtra("imgList", (ArrayList<String>) photoUrls);
            startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onFeedbackClick(View view) {
        if (shopDetail == null) return;
        Intent intent = new Intent(this, StoreFeedbackActivity.class);
        // Feedback, call, brand list and pay taps read shopDetail and do nothing until the detail
        // has loaded.
        intent.putExtra("id", shopDetail.getMerchantId());
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCallClick(View view) {
        if (shopDetail == null) return;
        // Opens the dialer prefilled with the store phone instead of placing the call.
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + shopDetail.getTelephone()));
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onNavClick(View view) {
        // The picker is rebuilt on every tap, so apps installed or removed since the last tap are
        // reflected. With no app installed, only a toast appears.
        initNavDialog();
        if (ListUtils.isEmpty(thirdMaps)) {
            ToastUtils.show("尚未安装任何第三方地图");
        } else {
            navDialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAllCountClick(View view) {
        if (shopDetail == null) return;
        // Passes the first brand chosen in onShopDetailLoaded, plus the company and filter
        // context, to the brand store list.
        Intent intent = new Intent(this, BrandStoreListActivity.class);
        intent.putExtra("brand", shopDetail.getBrandInfo());
        intent.putExtra("companyNo", companyNo);
        intent.putExtra("shopSet", shopSet);
        intent.putExtra("cityId", cityId);
        intent.putExtra("cityName", cityName);
        intent.putExtra("selectionCodes", selectionCodes);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPayClick(View view) {
        if (shopDetail == null) return;
        // Without a valid session the login screen opens instead; the pay code opens only for a
        // logged-in user.
        if (LoginChecker.isSessionValid()) {
            openPayCode(shopDetail.getScanType());
        } else {
            ActivityNavigator.launch(this, LoginActivity.class);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onKfClick(View view) {
        // The consult title joins the app name, a fixed label and the store name. An empty name
        // leaves the title ending in the separator.
        CustomerServiceHelper.getInstance().openConsult(StoreDetailActivity.this,
                getString(R.string.app_name) + "-商户详情-" + (StringUtils.isNotEmpty(shopVo.getShopName()) ? shopVo.getShopName() : ""));

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onNoticeClick(View view) {
        Intent intent = new Intent(this, StoreToastActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("text", notice);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs for each LoginIn event. It declares Exception only to match the RxJava consumer
     * signature.
     */
    private void onLoginIn(LoginIn in) throws Exception {
        loadStoreDetail();
    }



    @SensorsDataInstrumented
    private void onGroupBuyMoreClick(View view) {
        // Flips between the two-item and full lists; refreshGroupBuy redraws from groupBuyGoods.
        groupBuyExpanded = !groupBuyExpanded;
        refreshGroupBuy();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void loadStoreList() {
        // shopSet values fill missing selection codes and replace the brand and category filters.
        // By this point onShopDetailLoaded has set shopSet's brand codes to the store's first
        // brand, when it had one.
        if(shopSet != null){
            if (StringUtils.isEmpty(selectionCodes) && StringUtils.isNotEmpty(shopSet.getSelectionCodes())){
                selectionCodes = shopSet.getSelectionCodes();
            }
            categoryCodes = shopSet.getCategoryCodeFlat();
            brandCodes = shopSet.getBrandCode();
        }

        int currentPage = 1;
        RequestStoreListParams requestStoreListParams = new RequestStoreListParams();

        requestStoreListParams.setSelectionCodes(selectionCodes);
        requestStoreListParams.setCateCodeConfigs(categoryCodes);
        requestStoreListParams.setBrandCodeSelects(brandCodes);
        requestStoreListParams.setBrandCodeConfigs(brandCodes);

        // Only page 1 with two stores is requested, because onNearbyStoresLoaded shows at most one
        // store after skipping this one.
        requestStoreListParams.setPageSize(2);
        requestStoreListParams.setPageNum(currentPage);
        requestStoreListParams.setCityId(cityId);
        requestStoreListParams.setCityName(cityName);
        if (StringUtils.isNotEmpty(companyNo)){
            requestStoreListParams.setCompanyNo(companyNo);
        }
        // Coordinates count as present only when both are positive. Otherwise the saved defaults
        // are tried under the same rule, and with neither the request carries no location.
        if (App.locationPoint.latitude > 0 && App.locationPoint.longitude > 0) {
            requestStoreListParams.setLatitude(App.locationPoint.latitude);
            requestStoreListParams.setLongitude(App.locationPoint.longitude);
        } else {
            double latitude_default = UserStore.getDouble( "default_latitude");
            double longitude_default = UserStore.getDouble("default_longitude");
            if (latitude_default > 0 && longitude_default > 0) {
                requestStoreListParams.setLatitude(latitude_default);
                requestStoreListParams.setLongitude(longitude_default);
            }
        }

        // Without a city name from the intent, the current location's city is used, and cityId
        // becomes the first four characters of its city code: "123456" gives "1234". This also
        // changes the cityId passed on to stores opened from this page.
        if (StringUtils.isEmpty(cityName)){
            requestStoreListParams.setCityName(App.locationPoint.cityName);
            if (StringUtils.isNotEmpty(App.locationPoint.cityCode)){
                cityId = App.locationPoint.cityCode.substring(0,4);
            }
            requestStoreListParams.setCityId(cityId);
        }

        // A new presenter is built on each call with this activity as its view, so results come
        // back through onNearbyStoresLoaded.
        StoreListPresenter storeListPresenter = new StoreListPresenter(new ShopFilterApi(
                ApiClient.getInstance().getApiService()));
        storeListPresenter.getStoreList(requestStoreListParams);
        storeListPresenter.attachView(this);
    }

    /**
     * Clears thirdMaps and refills it with one entry per installed app. Types 1 to 3 match the
     * cases in onMapSelected. A new dialog is then built around the list.
     */
    private void initNavDialog() {
        thirdMaps.clear();
        if (MapNavUtils.isAmapInstalled(this)) {
            ThirdMap map = new ThirdMap();
            map.setName("高德地图");
            map.setType(1);
            thirdMaps.add(map);
        }
        if (MapNavUtils.isBaiduMapInstalled(this)) {
            ThirdMap map = new ThirdMap();
            map.setName("百度地图");
            map.setType(2);
            thirdMaps.add(map);
        }
        if (MapNavUtils.isTencentMapInstalled(this)) {
            ThirdMap map = new ThirdMap();
            map.setName("腾讯地图");
            map.setType(3);
            thirdMaps.add(map);
        }
        navDialog = new Dialog(this, R.style.MyDialogStyle_bg);
        View inflate = View.inflate(this, R.layout.dialog_show_nav, null);
        navDialog.setContentView(inflate);
        Window window = navDialog.getWindow();
        // The dialog sits at the bottom at full width (-1 is MATCH_PARENT) and content height (-2
        // is WRAP_CONTENT).
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -1;
        attributes.height = -2;
        window.setAttributes(attributes);
        navDialog.setCanceledOnTouchOutside(true);
        navDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        mapAdapter = new SelectSingleDialogAdapter(R.layout.adapter_select_recyer, thirdMaps);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recy_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mapAdapter);
        // A tapped entry goes to onMapSelected, which also dismisses the dialog.
        mapAdapter.setOnItemClickerListener(this::onMapSelected);
    }

    @Override
    public void onShopDetailLoaded(ShopDetail shopDetail) {
        // A null detail leaves the page and any earlier detail untouched.
        if (shopDetail == null) return;
        this.shopDetail = shopDetail;
        // Coordinates arrive as strings; missing or unparsable values keep the previous ones.
        try {
            double lat = Double.parseDouble(shopDetail.getLatitude());
            double lng = Double.parseDouble(this.shopDetail.getLongitude());
            latitude = lat;
            longitude = lng;
        } catch (NumberFormatException | NullPointerException e) {
            Log.d("StoreDetail", "coordinates unavailable");
        }
        tvStoreName.setText(this.shopDetail.getMerchantName());
        // Example: two album images and a logo give three URLs, so the gallery button shows. A
        // logo alone gives one URL: the banner still shows but the gallery button hides.
        photoUrls = this.shopDetail.getAlbums();
        if (ListUtils.isEmpty(photoUrls)) {
            photoUrls = new ArrayList();
        }
        if (StringUtils.isNotEmpty(this.shopDetail.getStoreLogo())) {
            photoUrls.add(this.shopDetail.getStoreLogo());
        }
        if (ListUtils.isNotEmpty(photoUrls)) {
            if (photoUrls.size() > 1) {
                llPhotos.setVisibility(View.VISIBLE);
            } else {
                llPhotos.setVisibility(View.GONE);
            }
            bannerViewPager.setVisibility(View.VISIBLE);
            bannerViewPager.setRoundCorner(ActivityNavigator.dp2px(10));

            ImageBannerAdapter imageBannerAdapter = new ImageBannerAdapter();
            imageBannerAdapter.setOnItemClickListener(this::previewImage);
            bannerViewPager.disallowParentInterceptDownEvent(true);
            // The banner loops and autoplays over photoUrls, and a tap opens the preview at that
            // index.
            bannerViewPager.setAdapter(imageBannerAdapter)
                    .setCanLoop(true)
                    .setAutoPlay(true)
                    .setIndicatorView(createIndicator())
                    .setIndicatorSlideMode(0)
                    .setIndicatorVisibility(0)
                    .setIndicatorGravity(4)
                    .setIndicatorMargin(0, 0, ActivityNavigator.dp2px(20), ActivityNavigator.dp2px(50))
                    .create(photoUrls);
        } else {
            llPhotos.setVisibility(View.GONE);
        }

        // The distance comes from the intent's summary, not the detail, and shows only when it is
        // positive.
        if (shopVo.getDistance() > 0) {
            tvDistance.setVisibility(View.VISIBLE);
            tvDistance.setText("距您" + MoneyUtils.formatDistance(shopVo.getDistance()));
        }
        // Each category string is split on commas, so ["a,b", "c"] yields the labels a, b and c.
        List<String> arrayList2 = new ArrayList();
        if(ListUtils.isNotEmpty(this.shopDetail.getCategoryName())){
            for(String cate: this.shopDetail.getCategoryName()){
                arrayList2.addAll(StringUtils.split(cate, ","));
            }
        }
        if (ListUtils.isNotEmpty(arrayList2)) {
            llType.setVisibility(View.VISIBLE);
            tvType.setLabels(arrayList2);
        } else {
            llType.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(this.shopDetail.getTypeLogo())) {
            ivLogo.setVisibility(View.VISIBLE);
            Glide.with(this).load(this.shopDetail.getTypeLogo()).into(ivLogo);
        }

        if (StringUtils.isNotEmpty(this.shopDetail.getReading())) {
            layoutReading.setVisibility(View.VISIBLE);
            tvReading.setText(this.shopDetail.getReading());
        } else {
            layoutReading.setVisibility(View.GONE);
        }

        tvCapita.setVisibility(View.GONE);

        if (StringUtils.isNotEmpty(this.shopDetail.getBusinessTime())) {
            tvBusinessTime.setVisibility(View.VISIBLE);
            tvBusinessTime.setText(this.shopDetail.getBusinessTime());
        } else {
            tvBusinessTime.setVisibility(View.GONE);
        }

        notice = this.shopDetail.getNotice();
        // A marquee scrolls only while its view is selected or focused, hence setSelected, the
        // focus flags and requestFocus. A repeat limit of -1 scrolls without end.
        if (StringUtils.isNotEmpty(notice)) {
            rlLayout.setVisibility(View.VISIBLE);
            tvNotice.setText(notice);
            tvNotice.setSelected(true);
            tvNotice.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tvNotice.setMarqueeRepeatLimit(-1);
            tvNotice.setSingleLine(true);
            tvNotice.setFocusable(true);
            tvNotice.setFocusableInTouchMode(true);
            tvNotice.requestFocus();

            tvNotice.setOnClickListener(this::onNoticeClick);
        }
        // Updating address here also changes the navigation label used by onMapSelected.
        address = this.shopDetail.getAddress();
        tvAddress.setText(address);
        // The welfare and service sections are only ever shown, never hidden, so on a reload they
        // keep the visibility from the layout or an earlier load.
        if (ListUtils.isNotEmpty(shopDetail.getWelfareTagsList())) {
            welfareTags = shopDetail.getWelfareTagsList();
            rlItems.setVisibility(View.VISIBLE);
            labelsView.setLabels(shopDetail.getWelfareTagsList());
        }
        if (ListUtils.isNotEmpty(shopDetail.getService())) {
            labelsView1.setVisibility(View.VISIBLE);
            serviceTags = new ArrayList();
            for (String service: shopDetail.getService()) {
                serviceTags.add(service);
            }
            labelsView1.setLabels(serviceTags);
        }
        long count = 0;

        // companyNo is kept only when non-empty, so a reload without a company keeps the earlier
        // value for loadStoreList.
        if (StringUtils.isNotEmpty(this.shopDetail.getCompanyNo())){
            companyNo = this.shopDetail.getCompanyNo();
        }
        // Only the first brand entry is used. Its merchant count becomes count, it is set as the
        // detail's brandInfo for the brand list screen, and its index becomes shopSet's only brand
        // code. Example: a first brand with 12 stores shows "12家"; no brands leaves count at 0 and
        // the row hidden.
        List<ShopDetail.BrandInfo> brandInfos = this.shopDetail.getBrandInfoList();
        List<String> stringList = new ArrayList<>();
        if (ListUtils.isNotEmpty(brandInfos)) {
            for (ShopDetail.BrandInfo brandInfo: brandInfos) {
                count = brandInfos.get(0).getMerchantCount();
                brandInfo.getMerchantCount();
                stringList.add(brandInfo.getBrandIndex());
                brandInfo.setMerchantCount(count);
                this.shopDetail.setBrandInfo(brandInfo);
                if (shopSet == null){
                    shopSet = new HomeItemDat.ShopSet();
                }
                shopSet.setBrandCode(stringList);
                break;
            }
        }
        if (count > 0) {
            rlAllCount.setVisibility(View.VISIBLE);
            tvAllCount.setText(count + "家");
        }
        String merchantDesc = this.shopDetail.getMerchantDesc();
        // The merchant HTML is loaded with no base URL, and the section appears only when there is
        // text.
        if (StringUtils.isNotEmpty(merchantDesc)) {
            JSHookAop.loadDataWithBaseURL(contentView, null, merchantDesc, "text/html", "utf-8", null);
            contentView.loadDataWithBaseURL(null, merchantDesc, "text/html", "utf-8", null);
            llDesc.setVisibility(View.VISIBLE);
        }

        // Both the coupon row and any of its labels open the same discount dialog.
        if (ListUtils.isNotEmpty(this.shopDetail.getTagsList())) {
            rlCoupon.setVisibility(View.VISIBLE);
            couponView.setLabels(this.shopDetail.getTagsList());
            rlCoupon.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    DiscountDetailDialogFragment.newInstance().show(getSupportFragmentManager(), "DiscountDetailDialogFragment");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            couponView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView textView, Object obj, int i) {
                    DiscountDetailDialogFragment.newInstance()
                            .show(getSupportFragmentManager(), "DiscountDetailDialogFragment");
                }
            });
        } else {
            rlCoupon.setVisibility(View.GONE);
        }
        // Public field, replaced on every detail load.
        couponRes = this.shopDetail.getCouponRpRes();
        // Must run after companyNo and shopSet's brand codes are set above, because the query
        // reads both.
        loadStoreList();
        List<String> stringList1 = new ArrayList<>();
        List<String> stringList2 = new ArrayList<>();
        // Cached search selection items are grouped by type. CARD codes feed the card request and
        // RIGHTS codes the rights request. Other types are ignored, and an empty group sends no
        // request.
        String store = CacheManager.getInstance().getString("searchSelectionCodes");
        if (StringUtils.isNotEmpty(store)){
            List<HomeItemDat.ShopSet.SelectionItem> selectionItemList = GsonUtils.parseList(store, HomeItemDat.ShopSet.SelectionItem.class);
            if (ListUtils.isNotEmpty(selectionItemList)){
                for (HomeItemDat.ShopSet.SelectionItem item: selectionItemList){
                    if ("CARD".equals(item.getSelectionType())){
                        stringList1.add(item.getSelectionCode());
                    }else if("RIGHTS".equals(item.getSelectionType())){
                        stringList2.add(item.getSelectionCode());
                    }
                }
            }
        }
        if (ListUtils.isNotEmpty(stringList1)){
            storeDetailPresenter.getStoreDetailCard(shopVo.getStoreId(), shopDetail.getCompanyNo(), stringList1);
        }
        if (ListUtils.isNotEmpty(stringList2)){
            storeDetailPresenter.getStoreDetailRights(shopVo.getStoreId(), shopDetail.getCompanyNo(), stringList2);
        }

        // Runs after shopDetail is set, because updateBottomBar needs the scan type.
        refreshPayConfig();
    }


    private void refreshPayConfig() {
        fetchPayConfig();
    }

    /**
     * Scan type 3 routes through HomeItemRouter using the configured pay link and does nothing
     * without one. Type 2 opens the code screen with key codePayEfun, and every other value uses
     * codePay.
     */
    private void openPayCode(int payCodeType) {
        if (payCodeType == 3) {
            if (hasWalmartPayConfig && walmartPayLink != null) {
                HomeItemDat item = new HomeItemDat();
                item.setHrefUrl(walmartPayLink.getUrl());
                item.setJumpType(String.valueOf(walmartPayLink.getType()));
                // A link with a uniPath is forced to jump type "3" and carries the path in a new
                // ShopSet; otherwise the link's own type is kept.
                if (StringUtils.isNotEmpty(walmartPayLink.getUniPath())) {
                    item.setJumpType("3");
                    HomeItemDat.ShopSet shopSet = new HomeItemDat.ShopSet();
                    shopSet.setUniPath(walmartPayLink.getUniPath());
                    item.setShopSet(shopSet);
                }
                HomeItemRouter.onHomeItemClick(this, item);
            }
        } else if (payCodeType == 2) {
            Intent intent = new Intent(this, CreateCodeAcitivity.class);
            intent.putExtra("key", "codePayEfun");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, CreateCodeAcitivity.class);
            intent.putExtra("key", "codePay");
            startActivity(intent);
        }
    }

    private void fetchPayConfig() {
        // Once a response has been handled, later calls return at once. Until then, each call
        // attaches a new view and sends another request.
        if (payConfigLoaded) return;

        if (decorationPresenter == null) {
            decorationPresenter = new DecorationPresenter(new DecorationJsonParser(
                    ApiClient.getInstance().getApiService()));
        }

        decorationPresenter.attachView(new LoadingView() {
            @Override
            public void hideLoading() {}
            @Override public void showLoading(String s) {}
            @Override public void showToast(String s) {}
            @Override
            public void onDecorationLoaded(DecorateResult result) {
                boolean found = false;
                // A missing result or pay code still counts as loaded, with no config, so the
                // bottom bar is settled either way.
                if (result == null || result.getPayCode() == null) {
                    payConfigLoaded = true;
                    hasWalmartPayConfig = false;
                    updateBottomBar();
                    return;
                }
                PayCode payCode = result.getPayCode();
                walmartPayLink = null;
                // The first item whose pay set type matches the literal, ignoring case, supplies
                // the link. The config counts as present only when that link is non-null.
                if (ListUtils.isNotEmpty(payCode.getConfig().getPayConfigList())) {
                    for (PayCode.PayConfigItem item : payCode.getConfig().getPayConfigList()) {
                        if ("walmart".equalsIgnoreCase(item.getPaySetType())) {
                            walmartPayLink = item.getPayLink();
                            found = true;
                            break;
                        }
                    }
                }
                hasWalmartPayConfig = found && walmartPayLink != null;
                payConfigLoaded = true;
                Log.d("WalmartConfig", "hasWalmartPayConfig: " + hasWalmartPayConfig + ", walmartPayLink: " + (walmartPayLink != null ? walmartPayLink.getUrl() : "null"));
                updateBottomBar();
            }
        });
        decorationPresenter.netGetDecorationModel("payCode");
    }

    /**
     * Puts the list back to WRAP_CONTENT after its data changes, so its height follows the number
     * of goods shown.
     */
    private void resetGroupBuyHeight() {
        ViewGroup.LayoutParams layoutParams = rvGroupBuy.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rvGroupBuy.setLayoutParams(layoutParams);
    }

    /**
     * Only stores with scan type 3 can lose the bottom bar: it is hidden there unless a pay link
     * was found, because openPayCode does nothing for that type without one. Every other scan type
     * shows the bar. The method returns early when the detail or the bar view is absent.
     */
    private void updateBottomBar() {
        if (shopDetail == null) return;
        View bottomBar = findViewById(R.id.ll_bottom);
        if (bottomBar == null) return;
        if (shopDetail.getScanType() == 3) {
            if (!hasWalmartPayConfig) {
                bottomBar.setVisibility(View.GONE);
                Log.d("WalmartConfig", "沃尔玛门店未配置付款，隐藏底部栏");
            } else {
                bottomBar.setVisibility(View.VISIBLE);
                Log.d("WalmartConfig", "沃尔玛门店已配置付款，显示底部栏");
            }
        } else {
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    private void refreshGroupBuy() {
        // With more than two goods, two are shown collapsed and all expanded. For example, 5 goods
        // collapsed shows 2 and the text "更多3个团购". With two or fewer, the more row is hidden and
        // every good is shown.
        if (groupBuyGoods == null) return;
        int total = groupBuyGoods.size();
        if (total <= 2) {
            llGroupBuy.setVisibility(View.VISIBLE);
            llGroupBuyMore.setVisibility(View.GONE);
            groupBuyAdapter.setData(groupBuyGoods);
            resetGroupBuyHeight();
        } else {
            llGroupBuy.setVisibility(View.VISIBLE);
            llGroupBuyMore.setVisibility(View.VISIBLE);
            int more = total - 2;
            tvGroupBuyMore.setText("更多" + more + "个团购");

            // Expanded shows all goods with the retract icon and collapse text. Collapsed shows
            // the first two, copied into a new list.
            if (groupBuyExpanded) {
                groupBuyAdapter.setData(groupBuyGoods);
                resetGroupBuyHeight();
                ivGroupBuyMore.setImageResource(R.mipmap.ic_retract);
                tvGroupBuyMore.setText("点击收起");
            } else {
                List<HomeGood> subList = new ArrayList<>(groupBuyGoods.subList(0, 2));
                groupBuyAdapter.setData(subList);
                resetGroupBuyHeight();
                ivGroupBuyMore.setImageResource(R.mipmap.ic_expand);
                tvGroupBuyMore.setText("更多" + more + "个团购");
            }
            // The toggle listener is set on each refresh; onGroupBuyMoreClick flips
            // groupBuyExpanded and calls back into this method.
            llGroupBuyMore.setOnClickListener(this::onGroupBuyMoreClick);
        }
    }

    @Override
    public void onGroupBuyLoaded(List<HomeGood> list) {
        // An empty or null list hides the section and leaves groupBuyGoods as it was.
        if (ListUtils.isNotEmpty(list)) {
            // Made visible here; refreshGroupBuy hides only the more row when there are two or
            // fewer goods.
            llGroupBuy.setVisibility(View.VISIBLE);
            groupBuyGoods = list;
            refreshGroupBuy();
        } else {
            llGroupBuy.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBrandsLoaded(List<ShopBrand> list) {

    }

    @Override
    public void onNearbyStoresLoaded(ShopVoList shopVoLists) {
        // Example with this store A: [A, B] shows B; [A] shows nothing and hides the section; [C,
        // A] shows C. A store with a null id never counts as this store.
        List<ShopVO> data = shopVoLists.getMerchantData();
        if (ListUtils.isNotEmpty(data)) {
            // 过滤当前门店，展示剩余门店；如有两个门店，只显示第一个不同的
            List<ShopVO> filtered = new ArrayList<>();
            if (data.size() > 0) {
                ShopVO first = data.get(0);
                if (first.getStoreId() != null && first.getStoreId().equals(shopVo.getStoreId())) {
                    // 第一个是当前门店，跳过
                    if (data.size() > 1) filtered.add(data.get(1));
                } else {
                    filtered.add(first);
                }
            }
            if (ListUtils.isNotEmpty(filtered)) {
                llAllStore.setVisibility(View.VISIBLE);
                storeAdapter.setData(filtered);
                storeAdapter.notifyDataSetChanged();
            } else {
                llAllStore.setVisibility(View.GONE);
            }
        } else {
            llAllStore.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCardBuyLoaded(List<HomeGood> list) {
        // Member prices show only for a member user when at least one good has a member price. The
        // adapter also gets the store logo, which relies on shopDetail, set in onShopDetailLoaded
        // before the card request is sent.
        if (ListUtils.isNotEmpty(list)) {
            llCardBuy.setVisibility(View.VISIBLE);
            boolean isMember = false;
            if (UserStore.isMemberUser()) {
                for (HomeGood goodItem: list) {
                    if (goodItem.isMemberPrice()) {
                        isMember = true;
                        break;
                    }
                }
            }
            cardBuyAdapter.setShowMemberPrice(isMember);
            cardBuyAdapter.setStoreLogo(shopDetail.getStoreLogo());
            cardBuyAdapter.goods = list;
            cardBuyAdapter.notifyDataSetChanged();
        }else{
            // An empty or null list hides the card section.
            llCardBuy.setVisibility(View.GONE);
        }
    }
}
