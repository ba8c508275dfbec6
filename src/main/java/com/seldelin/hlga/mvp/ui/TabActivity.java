/*
 * Runs the app's main screen. It holds a fragment container with a home page and a personal-center
 * page, and a bottom bar. The bar is either a fixed two-button layout or a server-configured tab
 * list in a horizontal RecyclerView. initData creates three presenters by hand, uses one injected
 * presenter, applies any locally stored tab configuration and then asks the server for fresh tabs.
 * Each configuration goes through applyBottomConfig, which filters the items, colours the bar and
 * clicks the fixed home or "my" button so switchTab shows the matching fragment. RxBus events for
 * login, logout, company display, user refresh, VIP opening and cart changes reload the tabs, the
 * unit data or the cart badge. A zero fund balance can open a welfare app selector dialog at most
 * once a day per user and company.
 */
package com.seldelin.hlga.mvp.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;
import tools.ClickGuard;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.ApiClient;
import app.net.RequestBuilder2;
import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;
import app.mvp.interactor.PlatformConfigApi;
import app.mvp.interactor.UserAccountRepository;
import app.mvp.interactor.UserRepository;
import cleanup.AppCleaner;
import statusbar.StatusBarHelper;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.AccountUnit;
import com.seldelin.hlga.mvp.bean.Adv;
import com.seldelin.hlga.mvp.bean.GoodGroupTemp;
import com.seldelin.hlga.mvp.bean.OrderUrl;
import com.seldelin.hlga.mvp.bean.QueryUserAccount;
import com.seldelin.hlga.mvp.bean.SaasUrl;
import com.seldelin.hlga.mvp.bean.TabDetail;
import com.seldelin.hlga.mvp.bean.TabItem;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.UserAccountNo;
import com.seldelin.hlga.mvp.bean.UserVip;
import com.seldelin.hlga.mvp.bean.WelfareApp;
import com.seldelin.hlga.mvp.bean.WelfareAppListResponse;
import com.seldelin.hlga.mvp.bean.event.LoginIn;
import com.seldelin.hlga.mvp.bean.event.LogouOut;
import com.seldelin.hlga.mvp.bean.event.OpenVIp;
import com.seldelin.hlga.mvp.bean.event.RefreshCartNumber;
import com.seldelin.hlga.mvp.bean.event.RefreshCompanyShow;
import com.seldelin.hlga.mvp.bean.event.RefreshUserLocal;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.presenter.GoodGroupPresenter;
import com.seldelin.hlga.mvp.presenter.TabItemsPresenter;
import com.seldelin.hlga.mvp.presenter.UserAccountNoPresenter;
import com.seldelin.hlga.mvp.presenter.UserInfoPresenter;
import com.seldelin.hlga.mvp.ui.adapter.TabItemAdapter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.fragment.FragmentFactory;
import com.seldelin.hlga.mvp.ui.fragment.HomeComplexFragment;
import com.seldelin.hlga.mvp.ui.fragment.LynxFragment;
import com.seldelin.hlga.mvp.ui.fragment.MyFragment;
import com.seldelin.hlga.mvp.ui.fragment.MyLynxFragment;
import com.seldelin.hlga.mvp.ui.fragment.dialog.WelfareAppSelectCenterDialog;
import com.seldelin.hlga.mvp.ui.scan.CreateCodeAcitivity;
import com.seldelin.hlga.mvp.ui.setting.ModifyLoginPwdActivity;
import com.seldelin.hlga.mvp.ui.user.LoginActivity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityTracker;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.CacheManager;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.LocationHelper;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.LoginChecker;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UniMPLauncher;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.util.GsonUtils;
import com.seldelin.hlga.widget.PressLinearLayout;

import contract.AccountNoView;
import contract.HomeDataView;
import contract.HomeView;
import contract.UserInfoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import callback.RequestCallback2;

/**
 * Implements four view contracts so that each presenter attached in initData can call back into
 * this activity with its results.
 */
public class TabActivity extends BaseActivity implements UserInfoView, HomeDataView, HomeView, AccountNoView {

    @BindView(R.id.ll_vip_code)
    PressLinearLayout layoutVipCode;
    @BindView(R.id.iv_vip_code)
    ImageView ivVipCode;
    @BindView(R.id.tv_vip_code)
    TextView tvVipCode;

    @BindView(R.id.iv_qrcode)
    ImageView ivQrCode;
    @BindView(R.id.tv_qrcode)
    TextView tvQrCode;
    @BindView(R.id.ll_qrcode)
    PressLinearLayout llQrcode;

    @BindView(R.id.rl_bm)
    RelativeLayout layoutBottom;

    String tabTag = "tabActivity";

    /**
     * These three presenters are built in initData over the shared ApiClient API, not injected, so
     * they are null until initData has run.
     */
    UserInfoPresenter userInfoPresenter;
    GoodGroupPresenter goodGroupPresenter;
    UserAccountNoPresenter userAccountNoPresenter;

    /**
     * Kept so switchTab can hide and show the same instances instead of adding new ones; after
     * recreation they are looked up again by tag in initData.
     */
    private MyLynxFragment myLynxFragment;
    private LynxFragment lynxFragment;
    private FragmentManager fragmentManager;
    Bundle savedState;
    TabItemAdapter tabAdapter;
    /**
     * Filled by activityComponent.inject in initView2 and also returned from createPresenter;
     * initData calls it directly, so injection must have happened before then.
     */
    @Inject
    TabItemsPresenter tabItemsPresenter;
    @BindView(R.id.iv_main)
    ImageView ivMain;
    @BindView(R.id.tv_main)
    TextView tvMain;
    @BindView(R.id.ll_main)
    LinearLayout layoutMain;
    @BindView(R.id.iv_my)
    ImageView ivMy;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.ll_my)
    LinearLayout layoutMy;
    @BindView(R.id.tab_recyclerview)
    RecyclerView taBRecyclerView;
    @BindView(R.id.view_bottom)
    View bottomView;
    int defaultTabIndex = 1;

    /**
     * Bound to the main looper; handleBackExit uses it to delay process exit, with this activity
     * as the token.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set false on each initData and true once a RefreshCompanyShow event arrives.
     */
    private Boolean companyShow;


    /**
     * Asks for account data with the fund flag set so the reply carries a fund; the result arrives
     * in onAccountNoLoaded, which may open the welfare dialog.
     */
    private void requestAccountFund() {
        QueryUserAccount queryUserAccount = new QueryUserAccount();
        queryUserAccount.setQueryFund(true);
        userAccountNoPresenter.netAccountNoInfo(queryUserAccount);
    }

    @Override
    public void onGoodGroupTemp(GoodGroupTemp temp) {

    }

    @Override
    public void onSaasUrl(SaasUrl url) {
        // Persists the URL fetched by goodGroupPresenter.getSaasUrl in initData so it can be read
        // later from UserStore.
        UserStore.saveSaasUrl(url);
    }

    @Override
    public void onOrderUrl(OrderUrl url) {

    }

    /**
     * Reverse geocodes only when both coordinates are present and at least one differs from the
     * stored default; for example, stored 30.0/120.0 and unit "30.0"/"120.5" differ in longitude,
     * so a lookup starts.
     */
    @Override
    public void onAccountUnit(AccountUnit unit) {
        if (unit.getLongitude() != null && unit.getLatitude() != null) {
            double lat = StringUtils.parseDouble(unit.getLatitude());
            double lon = StringUtils.parseDouble(unit.getLongitude());
            double oldLat = UserStore.getDouble("default_latitude");
            double oldLon = UserStore.getDouble("default_longitude");
            if (oldLat != lat || oldLon != lon) {
                LocationHelper.getInstance().reverseGeocode(App.getAppContext(), lat, lon);
            }
        }
    }

    @Override
    public void showToast(String message) {
        // Also hides the loading indicator, because a message shown here usually ends a request
        // that had shown one.
        super.showToast(message);
        hideLoading();
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return tabItemsPresenter;
    }

    /**
     * A user counts as VIP here only with a non-null UserVip whose status is not 1 and whose
     * platform VIP id and company id are both positive; such users get no popup, and everyone else
     * gets a popup check 500 ms later on the main thread.
     */
    @Override
    public void onUserLoaded(User user) {
        //登录用户，已经开通vip，不显示广告
        UserVip userVip = UserStore.getUserVip();
        if (userVip != null && userVip.getStatus() != 1 && userVip.getPlatformVipId() > 0 && userVip.getCompanyId() > 0) {

        } else {
            //标识允许显示广告图片
            ActivityTracker.getInstance().allowPopup = true;
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> showPopupAfterDelay(aLong));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_navigation;
    }

    @Override
    public void onAccountNoLoaded(UserAccountNo accountNo) {
        // A null result or a missing fund does nothing; only an available balance of exactly 0
        // marks welfare data as wanted, and only while the selector has not been shown yet.
        if (accountNo == null) {
            return;
        }
        UserAccountNo.Fund fund = accountNo.fund;

        if (fund != null && fund.availableBalance == 0) {
            // 福利余额为0，标记待加载弹窗数据
            if (!isAppSelectorShown) {
                welfareLoaded = true;
                showWelfareDialog();
            }
        }
    }

    @Override
    public void initView2() {
        // Must run before initData because initData uses tabItemsPresenter straight away.
        activityComponent.inject(this);
    }

    @Override
    @SuppressLint("CheckResult")
    public void initData(Bundle savedInstanceState) {
        //标识不允许显示广告图片
        ActivityTracker.getInstance().allowPopup = false ;

        companyShow = false;
        // An Adv passed under "data" is forwarded to StartAdvActivity; the cast assumes any extra
        // under that key is an Adv.
        Serializable adv2 = getIntent().getSerializableExtra("data");
        if (adv2 != null) {
            Adv adv = (Adv) adv2;
            Intent intent = new Intent(this, StartAdvActivity.class);
            intent.putExtra("data", adv);
            startActivity(intent);
        }

        StatusBarHelper.init(this);

        // Each presenter is attached to this view right after it is built, so its callbacks find a
        // view; the SaaS URL request starts immediately.
        userInfoPresenter = new UserInfoPresenter(new UserRepository(ApiClient.getInstance().getApi()));
        userInfoPresenter.attachView(this);

        goodGroupPresenter = new GoodGroupPresenter(new PlatformConfigApi(ApiClient.getInstance().getApi()));
        goodGroupPresenter.attachView(this);
        goodGroupPresenter.getSaasUrl();

        userAccountNoPresenter = new UserAccountNoPresenter(new UserAccountRepository(ApiClient.getInstance().getApi()));
        userAccountNoPresenter.attachView(this);

        fragmentManager = getSupportFragmentManager();
        // On recreation, fragments that were already added under their simple class names are
        // recovered so switchTab reuses them instead of stacking duplicates.
        if (savedInstanceState != null) {
            savedState = savedInstanceState;
            lynxFragment = (LynxFragment) fragmentManager.findFragmentByTag(LynxFragment.class.getSimpleName());
            myLynxFragment = (MyLynxFragment) fragmentManager.findFragmentByTag(MyLynxFragment.class.getSimpleName());
        }
        // The home fragment is shown at once, before any tab configuration has arrived.
        switchTab("homePage");//首页Fragment固定
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        taBRecyclerView.setLayoutManager(layoutManager);
        tabAdapter = new TabItemAdapter(this);
        taBRecyclerView.setAdapter(tabAdapter);
        // Item clicks from the adapter go to onTabItemClick, which handles selection, routing and
        // tracking.
        tabAdapter.setOnTabItemClickListener((position, item) -> onTabItemClick(position, item));

        // 从本地配置中读取 tabs 配置
        String tablisConfig = ConfigStore.getInstance().getString("home_tab");

        // 应用本地tab配置
        if (StringUtils.isNotEmpty(tablisConfig)) {
            // The stored configuration is applied first so a configured bar can appear before the
            // network answers; the server result then replaces it.
            applyBottomConfig(tablisConfig);
        }

        //先从服务器获取最新 tabs 配置
        tabItemsPresenter.getTabItems("");
        tabItemsPresenter.attachView(this);


        // Every bus handler is observed on the main thread because it touches views or presenters
        // tied to them; each subscription is collected in disposables.
        Disposable disposable = RxBus.getDefault().toObservable(RefreshCompanyShow.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshBoughtShow -> onCompanyShow(refreshBoughtShow));
        disposables.add(disposable);

        Disposable disposable2 = RxBus.getDefault().toObservable(LoginIn.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshBoughtShow -> onLogin(refreshBoughtShow));
        disposables.add(disposable2);


        Disposable disposable3 = RxBus.getDefault().toObservable(RefreshUserLocal.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshBoughtShow -> onUserLocalRefresh(refreshBoughtShow));
        disposables.add(disposable3);

        Disposable disposable4 = RxBus.getDefault().toObservable(LogouOut.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshBoughtShow -> onLogout(refreshBoughtShow));
        disposables.add(disposable4);

        //开通vip后刷新tab
        Disposable openVip = RxBus.getDefault().toObservable(OpenVIp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshBoughtShow -> onOpenVip(refreshBoughtShow));
        disposables.add(disposable);
        disposables.add(openVip);

        Disposable refreshCartNumber = RxBus.getDefault().toObservable(RefreshCartNumber.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshCartNumber1 -> onCartNumberRefresh(refreshCartNumber1));
        disposables.add(refreshCartNumber);
    }

    @Override
    public void onBackPressed() {
        // The back key never finishes the activity normally; it only shows a hint or exits the
        // whole process through handleBackExit.
        handleBackExit();
    }

    @Override
    protected void onDestroy() {
        // Stops location updates started through LocationHelper, such as the reverse geocoding
        // from onAccountUnit.
        super.onDestroy();
        //停止定位
        LocationHelper.getInstance().destroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so a logged-in user whose password was never updated (time 0) and
        // whose isSecret is 1 is sent back to the password screen each time they return here.
        super.onResume();
        User user = UserStore.getUser();
        if (LoginChecker.isSessionValid() && user.getUpdatePasswordTime() == 0 && user.getIsSecret() == 1) {
            Intent intent = new Intent(TabActivity.this, ModifyLoginPwdActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // The cart badge is refreshed on each resume so changes made on other screens show up.
        refreshCartCount();
    }

    /**
     * 定时结束后检查弹窗
     *
     * @param aLong
     * @throws Exception
     */
    private void showPopupAfterDelay(Long aLong) throws Exception {
        ActivityTracker.getInstance().checkPopup(this);
    }


    /**
     * 刷新购物车数量
     */
    private void refreshCartCount() {
        //未登录，清空购物车
        if (LoginChecker.isSessionValid()) {
            Map<String, Object> maps = new HashMap<>();
            maps.put("path", "/platform/cart/h5/cart/count");
            maps.put("httpMethod", "GET");
            String json = RequestBuilder2.buildRequestMap(531, maps);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
            ApiClient.getInstance().getApi().getCartCount(body).map(new ResultFilter<>())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new CallbackSubscriber<>(new RequestCallback2<String>() {
                        @Override
                        public void beforeRequest(Disposable disposable) {
                        }

                        /**
                         * 购物车信息获取
                         * @param  msg 返回购物车商品个数
                         */
                        @Override
                        public void onSuccess(String msg) {
                            if (tabAdapter != null) {
                                tabAdapter.setCartNumber(msg);
                                tabAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(String code) {
                        }
                    }));
        } else {
            if (tabAdapter != null) {
                tabAdapter.setCartNumber("");
                tabAdapter.notifyDataSetChanged();
            }
        }

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        //保存已添加的 fragment
        if (lynxFragment != null) {
            // Fragment references are written before super so they are saved with the instance
            // state.
            getSupportFragmentManager().putFragment(outState, LynxFragment.class.getSimpleName(), lynxFragment);
        }
        if (myLynxFragment != null) {
            getSupportFragmentManager().putFragment(outState, MyFragment.class.getSimpleName(), myLynxFragment);
        }
        super.onSaveInstanceState(outState);
    }


    /**
     * 切换tab
     *
     * @param tabId
     */
    private void switchTab(String tabId) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);

        if (tabId.equals("homePage")) {
            if (lynxFragment == null) {
                lynxFragment = (LynxFragment) FragmentFactory.create(0);
                fragmentTransaction.add(R.id.fl, lynxFragment, LynxFragment.class.getSimpleName());
            } else {
                fragmentTransaction.show(lynxFragment);
            }
        } else if (tabId.equals("personCenter")) {
            if (myLynxFragment == null) {
                myLynxFragment = (MyLynxFragment) FragmentFactory.create(2);
                fragmentTransaction.add(R.id.fl, myLynxFragment, MyLynxFragment.class.getSimpleName());
            } else {
                fragmentTransaction.show(myLynxFragment);
            }
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (lynxFragment != null) {
            fragmentTransaction.hide(lynxFragment);
        }
        if (myLynxFragment != null) {
            fragmentTransaction.hide(myLynxFragment);
        }
    }

    /**
     * The QR entry needs a valid session and otherwise opens login. applyBottomConfig also
     * triggers the home and "my" cases with performClick, so applying a configuration also
     * refreshes the fund and highlights the fixed buttons.
     */
    @OnClick({R.id.ll_qrcode, R.id.ll_main, R.id.ll_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_qrcode:
                if (LoginChecker.isSessionValid()) {
                    ActivityNavigator.start(this, CreateCodeAcitivity.class);
                } else {
                    ActivityNavigator.start(this, LoginActivity.class);
                }
                break;
            case R.id.ll_main:
                if (LoginChecker.isSessionValid()) {
                    // For a logged-in user, each tap on home starts a fund request, which can lead
                    // to the welfare dialog.
                    requestAccountFund();
                }
                selectHomeTab();
                switchTab("homePage");//首页Fragment固定
                break;
            case R.id.ll_my:
                selectMyTab();
                switchTab("personCenter");//我的Fragment固定
                break;
        }
    }

    /**
     * 点击首页Tab
     */
    private void selectHomeTab() {
        ivMain.setImageResource(R.mipmap.ic_home_press);
        tvMain.setTextColor(getResources().getColor(R.color.home_tab_txt_color));
        ivMy.setImageResource(R.mipmap.ic_my_normal);
        tvMy.setTextColor(getResources().getColor(R.color.colorGray2));
    }

    /**
     * 点击我的Tab
     */
    private void selectMyTab() {
        ivMain.setImageResource(R.mipmap.ic_home_normal);
        tvMain.setTextColor(getResources().getColor(R.color.colorGray2));
        ivMy.setImageResource(R.mipmap.ic_my_press);
        tvMy.setTextColor(getResources().getColor(R.color.home_tab_txt_color));
    }

    @Override
    public void onTabDetailLoaded(TabDetail tabDetail) {

        // With no detail, falls back to the fixed two-button bar and the home fragment.
        if (tabDetail == null) {
            // 处理空值情况，使用默认逻辑
            layoutBottom.setVisibility(View.VISIBLE);
            taBRecyclerView.setVisibility(View.GONE);
            switchTab("homePage");
            return;
        }

        // The page id is published on App, and the raw bottom JSON is cached under "home_tab" for
        // loadCachedBottom to reuse.
        App.homePageId = String.valueOf(tabDetail.getId());
        applyBottomConfig(tabDetail.getBottomDetail());
        //缓存bottomdetail对象转换为的json串
        CacheManager.getInstance().put("home_tab", tabDetail.getBottomDetail());
    }

    /**
     * 点击底部item
     *
     * @param position
     * @param item
     */
    private void onTabItemClick(int position, TabItem item) {
        List<TabItem> itemList = tabAdapter.getItems();

        // Every click is tracked before routing, including clicks that end in a toast.
        AnalyticsTracker.track("other", "", item.getHrefUrl(), item.getTitle());

        TabItem tabItem = itemList.get(position);
        if (tabItem.isIfSelect()) {
            tabItem.setCheck(true);
            // 反选其它 item
            for (int i = 0; i < itemList.size(); i++) {
                TabItem item1 = itemList.get(i);
                if (item1.isIfSelect() && position != i) {
                    item1.setCheck(false);
                }
            }
            ActivityTracker.getInstance().checkPopup(this);
        } else {
            // 保持当前选中状态，不改变
            for (int i = 0; i < itemList.size(); i++) {
                TabItem item1 = itemList.get(i);
                if (item1.isIfSelect()) {
                    item1.setCheck(item1.isCheck());
                } else {
                    item1.setCheck(false);
                }
            }
        }

        // The link type chooses the action. Type 0 is an in-app route or a fragment id; type 1
        // opens a custom page in LynxActivity by id; type 2 opens the cart mini program or a web
        // page. Any other type only tracks the click and updates the check state.
        String itemId = item.getHrefUrl();
        String linkType = String.valueOf(item.getLinkType());
        switch (item.getLinkType()) {
            // 处理不同的链接类型
            case 0: {
                // 应用内部链接
                if (HomeItemRouter.nativeRoutes.contains(itemId)) {
                    HomeItemRouter.onHomeItemClick(TabActivity.this,
                            buildHomeItem(item, itemId, linkType));
                    return;
                }
                switchTab(itemId);

            }
            break;
            case 1: {
                if (StringUtils.isEmpty(item.getHrefUrl())) {
                    ToastUtils.show("未识别到正确的配置id");
                    return;
                }
                Intent intent = new Intent(TabActivity.this, LynxActivity.class);
                intent.putExtra("path", "/custom");
                // The same hrefUrl is sent as both "id" and "customId".
                intent.putExtra("id", item.getHrefUrl());
                intent.putExtra("customId", item.getHrefUrl());
                startActivity(intent);
            }
            break;
            case 2: {
                // The cart is recognised by its display title, not by a link value; every other
                // type 2 item opens hrefUrl in WebActivity.
                if (item.getTitle().equals("购物车")) {
                    UniMPLauncher.openUniMP2(this, "/pages/shopping-cart/index");
                } else {
                    // H5网页链接
                    ActivityNavigator.startWithUrl(TabActivity.this, WebActivity.class, item.getHrefUrl());
                }
            }
            break;
        }
    }

    private void onCompanyShow(RefreshCompanyShow  refreshBoughtShow ) throws Exception {
        // Reloads both the tabs and the unit data once the company display flag changes.
        companyShow = true;
        tabItemsPresenter.getTabItems("");
        tabItemsPresenter.getUnit();
    }

    /**
     * Clearing the flag lets the welfare selector appear again for the newly logged-in account;
     * the tabs and unit data are reloaded for that account.
     */
    private void onLogin(LoginIn loginIn) throws Exception {
        /*取首页tabs 标识重新弹出selector **/
        isAppSelectorShown = false;
        /*重新加载tap*/
        tabItemsPresenter.getTabItems("");
        tabItemsPresenter.getUnit();
    }

    private void onUserLocalRefresh(RefreshUserLocal refreshBoughtShow) throws Exception {
        tabItemsPresenter.getTabItems("");
        tabItemsPresenter.getUnit();
    }

    /**
     * Besides reloading the tabs and unit, the badge refresh takes the logged-out branch and
     * clears the cart count.
     */
    private void onLogout(LogouOut refreshBoughtShow) throws Exception {
        tabItemsPresenter.getTabItems("");
        tabItemsPresenter.getUnit();
        refreshCartCount();
    }

    private void onOpenVip(OpenVIp refreshBoughtShow) throws Exception {
        tabItemsPresenter.getTabItems("");
    }

    private void onCartNumberRefresh(RefreshCartNumber refreshBoughtShow) throws Exception {
        refreshCartCount();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void applyBottomConfig(String tablis) {
        TabDetail.BottomDetailEntity bottomDetailEntity = GsonUtils.fromJson(tablis, TabDetail.BottomDetailEntity.class);
        List<TabItem> tabItemList = bottomDetailEntity.getList();

        if (tabItemList != null && ListUtils.isNotEmpty(tabItemList)) {
            //移除status 为 false 数据
            tabItemList.removeIf(item -> !item.isStatus());
        }

        //判断是否为vip用户
        if (UserStore.isVip()) {
            if (StringUtils.isNotEmpty(bottomDetailEntity.getVipBgColor())) {
                bottomView.setBackgroundColor(Color.parseColor(bottomDetailEntity.getVipBgColor()));
            } else {
                if (StringUtils.isNotEmpty(bottomDetailEntity.getBgColor())) {
                    bottomView.setBackgroundColor(Color.parseColor(bottomDetailEntity.getBgColor()));
                } else {
                    bottomView.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        } else {
            if (StringUtils.isNotEmpty(bottomDetailEntity.getBgColor())) {
                bottomView.setBackgroundColor(Color.parseColor(bottomDetailEntity.getBgColor()));
            } else {
                bottomView.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        }

        // The first item whose hrefUrl is "homePage" or "personCenter" is checked and its fixed
        // button is clicked; for example, in [cart, personCenter, homePage] the personal center
        // wins. If neither appears, nothing is checked and no fragment changes.
        if (ListUtils.isNotEmpty(tabItemList)) {
            //选中第一个首页或我的 tabItem
            int size = tabItemList.size();
            for (int i = 0; i < size; i++) {
                TabItem tabItem = tabItemList.get(i);
                if (tabItem.getHrefUrl().equals("homePage")) {
                    tabItem.setCheck(true);
                    layoutMain.performClick();
                    break;
                } else
                if (tabItem.getHrefUrl().equals("personCenter")) {
                    tabItem.setCheck(true);
                    layoutMy.performClick();
                    break;
                }
            }

            if (tabAdapter != null) {
                tabAdapter.setItems(tabItemList);
                // The tab count is the size after filtering. Scale animation is turned on if at
                // least one item has the icon active type "SCALE".
                tabAdapter.setTabCount(size);
                boolean isScale = false ;
                for (TabItem item : tabItemList) {
                    if (StringUtils.isNotEmpty(item.getIconActiveType()) && item.getIconActiveType().equals("SCALE")) {
                        isScale = true ;
                        break;
                    }
                }
                tabAdapter.setScaleAnimation(isScale);
                tabAdapter.setColors(bottomDetailEntity.getActiveColor(), bottomDetailEntity.getInactiveColor());
                tabAdapter.setVipColors(bottomDetailEntity.getVipActiveColor(), bottomDetailEntity.getVipInactiveColor());
                tabAdapter.notifyDataSetChanged();
            }
        } else {
            //没有 item 信息，使用默认逻辑
            layoutBottom.setVisibility(View.VISIBLE);
            taBRecyclerView.setVisibility(View.GONE);
            switchTab("homePage");
        }
    }

    @Override
    public void onEmptyState() {

    }

    /**
     * 从缓存加载 Tab 配置
     */
    @Override
    public void loadCachedBottom() {
        // Reads the JSON that onTabDetailLoaded stored under "home_tab"; without it, the fixed bar
        // and the home fragment are shown.
        String tablis = CacheManager.getInstance().get("home_tab");
        //使用缓存数据
        if (StringUtils.isNotEmpty(tablis)) {
            applyBottomConfig(tablis);
        } else {
            //显示原始形式的底部导航栏
            layoutBottom.setVisibility(View.VISIBLE);
            taBRecyclerView.setVisibility(View.GONE);
            switchTab("homePage");
        }

    }


    /**
     * Shows at most one selector a day per phone, user and company. For example, an empty phone,
     * user 42 and company 7 give the key "welfare_dialog_last_date__42_7", which is compared with
     * today's date as yyyy-MM-dd.
     */
    private void showWelfareDialog() {
        if (welfareLoaded && !isAppSelectorShown) {
            //检查今天是否已经有过弹窗展示
            SimpleDateFormat become = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String dates = become.format(new Date());
            String phone = UserStore.getPhone();
            String cacheKey = "welfare_dialog_last_date_" + (StringUtils.isEmpty(phone) ? "" : phone) + "_"
                    + UserStore.getUserId() + "_"
                    + UserStore.getCompanyId();

            String lastDate = CacheManager.getInstance().get(cacheKey);
            // Already shown today, so the pending flag is cleared and nothing is requested.
            if (dates.equals(lastDate)) {
                welfareLoaded = false;
                return;
            }
            // A finishing or state-saved activity cannot show a dialog; returning without clearing
            // welfareLoaded lets a later call try again.
            if (isFinishing() || isDestroyed() || getSupportFragmentManager().isStateSaved()) {
                return;
            }

            Map<String, Object> maps = new HashMap<>();
            // The request uses code 192 with an empty parameter map.
            String json = RequestBuilder2.buildRequestMap(192, maps);

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
            ApiClient.getInstance().getApi().getWelfareApps(body).map(new ResultFilter<>())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new CallbackSubscriber<>(new RequestCallback2<WelfareAppListResponse>() {
                        @Override
                        public void beforeRequest(Disposable disposable) {
                            // The request's disposable joins the activity's disposables, as the
                            // bus subscriptions do.
                            TabActivity.this.disposables.add(disposable);
                        }

                        @Override
                        public void onSuccess(WelfareAppListResponse response) {
                            if (response == null || response.getApplications() == null
                                    || response.getApplications().isEmpty()) {
                                return;
                            }

                            if (isFinishing() || isDestroyed() || getSupportFragmentManager().isStateSaved()) {
                                return;
                            }

                            // 检查是否符合显示条件
                            if (response.getApplications() != null && !response.getApplications().isEmpty()) {
                                // A dialog appears only when the server returns more than one app.
                                // Zero-balance apps are then removed, and the dialog shows if any
                                // app is left; for example, two apps with balances 0 and 50 give a
                                // one-item selector. A single returned app shows nothing and
                                // leaves welfareLoaded set.
                                if (response.getApplications().size() > 1) {
                                    List<WelfareApp> applications = response.getApplications();
                                    applications.removeIf(welfareApps -> isEmptyBalance(welfareApps));
                                    boolean hasValidBalance = false;
                                    for (WelfareApp welfareApp : applications) {
                                        if (welfareApp.getBalance() != 0) {
                                            hasValidBalance = true;
                                            break;
                                        }
                                    }
                                    if (hasValidBalance) {
                                        WelfareAppSelectCenterDialog dialog = WelfareAppSelectCenterDialog.newInstance(applications);
                                        dialog.setOnAppSelectedListener(app -> selectApp(app));
                                        dialog.show(getSupportFragmentManager(), "WelfareAppSelectCenterDialog");
                                        // The flags are updated and today's date is stored under
                                        // the per-user key only after the dialog is shown, so a
                                        // failed or empty reply allows a retry.
                                        welfareLoaded = false;
                                        isAppSelectorShown = true;
                                        // 存储弹窗显示日期
                                        CacheManager.getInstance().put(cacheKey, dates);

                                    }

                                }
                            }
                        }

                        private boolean isEmptyBalance(WelfareApp application) {
                            return application.getBalance() == 0;
                        }

                        @Override
                        public void onError(String s) {
                        }

                        private void selectApp(WelfareApp selectedApp) {
                            // Hands the chosen app to the activity's switchToApp.
                            TabActivity.this.switchToApp(selectedApp);
                        }
                    }));

        }

    }

    private void handleBackExit() {
        // The first press only shows the hint. When ClickGuard reports a double click, fragment
        // and app caches are cleared 300 ms later on the main thread, and System.exit(0) ends the
        // whole process.
        if (!ClickGuard.isDoubleClick()) {
            ToastUtils.show(getString(R.string.twice_click_exit));
        } else {
            mainHandler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    FragmentFactory.clear();
                    AppCleaner.getInstance().cleanUp();
                    System.exit(0);
                }
            }, TabActivity.this, SystemClock.uptimeMillis() + 300);
        }
    }

    /**
     * Copies the routing fields from a tab item into the home-item form HomeItemRouter expects;
     * jumpType is the link type as a string, which is "0" at the only call site.
     */
    private static HomeItemDat buildHomeItem(TabItem item, String itemId, String linkType) {
        HomeItemDat previewItem = new HomeItemDat();
        previewItem.setHrefUrl(itemId);
        previewItem.setJumpType(linkType);
        previewItem.setWhiteIds(item.getWhiteIds());
        previewItem.setBlackIds(item.getBlackIds());
        previewItem.setBlackWhiteId(item.getBlackWhiteId());
        previewItem.setBindCustomId(item.getBindCustomId());
        previewItem.setClassifyId(item.getClassifyId());
        previewItem.setShopSet(item.getShopSet());
        return previewItem;
    }

}
