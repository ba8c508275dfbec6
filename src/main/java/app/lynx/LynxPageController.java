/*
 * Prepares the JSON initial data for a Lynx page from intent extras, stored user data and the
 * current location, loads that page into the host's container, and turns bus events raised by the
 * page into native actions: city picking, locating, map navigation, routing, sharing and binding
 * an app. handleIntent or handleBundle must run before loadLynxView, because loadLynxView reads
 * the JSON they leave in lynxInitJson. registerEventHandlers subscribes the handlers, and
 * disposeSubscriptions or onDestroy release them. Several paths read and overwrite the
 * process-wide App.locationPoint, so a city picked or a location found here is seen by later calls
 * on any page.
 */
package app.lynx;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.ApiClient;
import app.net.RequestBuilder2;

import app.mvp.interactor.CityListPresenter2;
import app.mvp.interactor.UserRepository;

import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;

import contract.UserInfoView;

import com.google.gson.Gson;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.manage.modules.LynxNativeWebSocketModule;
import com.seldelin.hlga.manage.modules.LynxTemplateProvider;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.CityBean;
import com.seldelin.hlga.mvp.bean.CityListBean;
import com.seldelin.hlga.mvp.bean.LocationPoint;
import com.seldelin.hlga.mvp.bean.LynInitData;
import com.seldelin.hlga.mvp.bean.LynxUserInfo;
import com.seldelin.hlga.mvp.bean.NavigateSelectEvent;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.WelfareApp;
import com.seldelin.hlga.mvp.bean.event.LocationSelectEvent;
import com.seldelin.hlga.mvp.bean.event.NavigatePageSelectEvent;
import com.seldelin.hlga.mvp.bean.event.OpenLynxPageEvent;
import com.seldelin.hlga.mvp.bean.event.OpenViewSelectEvent;
import com.seldelin.hlga.mvp.bean.event.RefreshUserLocal;
import com.seldelin.hlga.mvp.bean.event.ShareEvent;
import com.seldelin.hlga.mvp.bean.event.ShowCitySelectEvent;
import com.seldelin.hlga.mvp.bean.event.WelfareAppIdEvent;
import com.seldelin.hlga.mvp.bean.home.HomeDataV2;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.js.ComInfo;
import com.seldelin.hlga.mvp.bean.shop.ShopVO;
import com.seldelin.hlga.mvp.bean.shop.ThirdMap;
import com.seldelin.hlga.mvp.presenter.UserInfoPresenter;
import com.seldelin.hlga.mvp.ui.LynxActivity;
import com.seldelin.hlga.mvp.ui.adapter.SelectSingleDialogAdapter;
import com.seldelin.hlga.mvp.ui.user.LoginActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.LoginChecker;
import com.seldelin.hlga.util.LynxUrlProvider;
import com.seldelin.hlga.util.MapNavUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.LocationHelper;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.GsonUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.JavaOnlyArray;
import com.lynx.tasm.LynxLoadMeta;
import com.lynx.tasm.LynxView;
import com.lynx.tasm.LynxViewBuilder;
import com.lynx.tasm.TemplateData;
import com.lynx.xelement.XElementBehaviors;
import com.tencent.mmkv.MMKV;

import citypicker.CityPickerBuilder;

import citylistener.CityPickerListener;

import citymodel.CityItem;
import citymodel.CityLocation;

import callback.RequestCallback2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import wxshare.WeChatShare;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LynxPageController {
    /**
     * Supplies the container, activity, optional fragment and navigation used by every UI step
     * below.
     */
    final LynxHostPage host;
    /**
     * Starts as the constructor value and is replaced by the bundle's "path" extra when one is
     * present.
     */
    private String pagePath;
    /**
     * Built by handleBundle, either directly or through initLynxData, and consumed by loadLynxView
     * as the template's initial data.
     */
    private String lynxInitJson;
    private LynxView lynxView;
    private UserInfoPresenter userInfoPresenter;
    /**
     * Timestamp of the last user-info refresh that was accepted; zero means no refresh has been
     * accepted yet.
     */
    private long lastRequestTime;
    private LynxNativeWebSocketModule.WebSocketPublisher webSocketPublisher;
    /**
     * The map dialog's adapter holds this same list instance, so refilling it in showMapNavDialog
     * changes what the reused dialog shows.
     */
    private final List<ThirdMap> thirdMaps = new ArrayList<>();
    private PopNotification locationNoticeDialog;
    private Dialog mapNavDialog;
    /**
     * Destination set by onNavigateSelect and read later, when the user taps a map entry in the
     * dialog.
     */
    private double targetLat, targetLng;
    private String targetAddress;
    /**
     * Holds every bus subscription made by subscribeEvent: clear() releases them and leaves the
     * set reusable, while dispose() in onDestroy ends it for good.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public LynxPageController(LynxHostPage host, String pagePath) {
        this.host = host;
        this.pagePath = pagePath;
    }

    // ==================== 公共 API ====================

    public void loadLynxView() {
        // Without a container there is nowhere to attach the view, so nothing is built.
        if (host.getLynxContainer() == null) return;
        host.getLynxContainer().removeAllViews();
        // Destroys the previous view before replacing it, so reloading does not leave an old view
        // alive.
        if (lynxView != null) lynxView.destroy();
        lynxView = new LynxViewBuilder()
            .addBehaviors(new XElementBehaviors().create())
            .setTemplateProvider(new LynxTemplateProvider(App.getAppContext()))
            .build(App.getAppContext());

        LynxLoadMeta.Builder builder = new LynxLoadMeta.Builder();
        builder.setUrl(LynxUrlProvider.getTemplateUrl());
        // Whatever handleBundle last stored is passed unchanged as the page's initial data.
        builder.setInitialData(TemplateData.fromString(lynxInitJson));
        lynxView.loadTemplate(builder.build());

        // In debug mode a running publisher is stopped before a new one is bound to the new view,
        // so at most one publisher from this controller stays active.
        if (ConfigStore.getInstance().getBoolean("sp_key_uniapp_debug_mode")) {
            if (webSocketPublisher != null) webSocketPublisher.stop();
            webSocketPublisher = LynxNativeWebSocketModule.createPublisher(lynxView);
            webSocketPublisher.start();
        }
        // The view is attached only after its template load has been started.
        host.getLynxContainer().addView(lynxView);
    }

    public void handleIntent(Intent intent) {
        if (intent == null) return;
        handleBundle(intent.getExtras());
    }

    public void handleBundle(Bundle bundle) {
        if (bundle == null) return;
        // A bundle without "path" keeps the current path, so re-delivering extras without it
        // rebuilds data for the same page.
        pagePath = bundle.getString("path", pagePath);
        if (StringUtils.isEmpty(pagePath)) return;

        LynInitData.Config config = new LynInitData.Config();

        // Each recognised path fills its own config fields; a path that matches no branch still
        // reaches initLynxData with an empty config.
        if ("/search-extra".equals(pagePath)) {
            config.setKeyword(bundle.getString("keyword"));
            config.setTrendingWordId(bundle.getString("tradeName"));
            config.setPlaceholder(bundle.getString("placeholder"));
            config.setPageName(bundle.getString("pageName"));
            // Uses the current city name with its trailing city suffix removed, or null when no
            // location is known.
            config.setCityName(cutCitySuffix(App.locationPoint != null ? App.locationPoint.cityName : null));
            config.setCityCode(getCityCode());
            // The page receives 1 for a tab search and 2 otherwise, with 2 the default when the
            // extra is missing.
            config.setIsTabSearch(bundle.getBoolean("search", false) ? 1 : 2);
            // A missing "id" becomes "0", but initLynxData replaces this value whenever
            // App.homePageId is non-empty.
            config.setDecorationId(String.valueOf(bundle.getInt("id", 0)));

        } else if ("/merchant-detail".equals(pagePath)
                || "/merchant-list".equals(pagePath)
                || "/home".equals(pagePath)
                || "/merchant-list-map".equals(pagePath)) {
            ShopVO bean = (ShopVO) bundle.getSerializable("bean");
            HomeItemDat.ShopSet shopSet = (HomeItemDat.ShopSet) bundle.getSerializable("shopSet");
            config.setShopSet(shopSet);
            // An explicit "selectionCodes" extra wins over the codes carried by shopSet; the
            // chosen string is passed to the splitter with a comma as the separator.
            config.setSelectionCodes(StringUtils.split(
                bundle.getString("selectionCodes", shopSet != null ? shopSet.getSelectionCodes() : null), ","));
            config.setCityName(bundle.getString("cityName"));
            config.setCityCode(bundle.getString("cityId"));
            // Store id and distance are set only when a ShopVO was passed.
            if (bean != null) {
                config.setId(bean.getStoreId());
                config.setDistance(bean.getDistance());
            }
            if (shopSet != null) {
                config.setBrandCodeConfigs(shopSet.getBrandCode());
                config.setCateCodeConfigs(shopSet.getCategoryCodeFlat());
            }

        } else if ("/custom".equals(pagePath)) {
            config.setShopSet((HomeItemDat.ShopSet) bundle.getSerializable("shopSet"));
            config.setCustomId(bundle.getString("customId"));

        } else if ("common".equals(pagePath)) {
            // The "common" path takes the caller's JSON as the base, and it returns before
            // initLynxData, so none of the config fields above are added.
            lynxInitJson = bundle.getString("jsonData");
            try {
                // Empty jsonData is left as it is, with no user or debug fields merged in.
                if (StringUtils.isNotEmpty(lynxInitJson)) {
                    JSONObject jsonObject = new JSONObject(lynxInitJson);
                    // Serialises the stored user and base info and nests the result under
                    // "userInfo", which is the same shape initLynxData produces.
                    String str = GsonUtils.toJson(buildUserInfo());
                    jsonObject.put("userInfo", new JSONObject(str));
                    jsonObject.put("env", StringUtils.isEmpty("") ? "prod" : "test");
                    jsonObject.put("stDebug", ConfigStore.getInstance().getBoolean("sp_key_uniapp_debug_mode"));
                    jsonObject.put("lynxVersion", ConfigStore.getInstance().getString("key_lynx_version"));
                    lynxInitJson = jsonObject.toString();
                }
            } catch (Exception e) {
                // If parsing fails, lynxInitJson still holds the raw jsonData assigned above, so
                // the page loads with the unmerged data.
                e.printStackTrace();
            }
            return;
        }

        initLynxData(pagePath, config);
    }

    public void refreshUserInfo() {
        refreshUserInfoIfNeeded(true);
    }

    public void refreshUserInfoIfNeeded(boolean refreshFromServer) {
        long now = System.currentTimeMillis();
        // Drops a call made within 500 ms of the last accepted one: accepted at 1000 ms, a call at
        // 1300 ms is ignored, and one at 1600 ms passes because the gap is 600.
        if (lastRequestTime > 0 && now - lastRequestTime < 500) return;
        // This check comes before the timestamp update, so calls made before a view exists do not
        // start the throttle window.
        if (lynxView == null) return;
        lastRequestTime = now;

        if (refreshFromServer && LoginChecker.isLoggedIn()) {
            // The presenter is created and attached once, then reused for later refreshes until
            // onDestroy releases it.
            if (userInfoPresenter == null) {
                userInfoPresenter = new UserInfoPresenter(new UserRepository(ApiClient.getInstance().getApi()));
                userInfoPresenter.attachView(new UserInfoView() {
                    @Override
                    public void onUserInfo(User user) { sendUserInfoToLynx(); }
                    @Override
                    public void onUserInfoComplete() { sendUserInfoToLynx(); }
                    @Override
                    public void onLoadFailed(String s) {}
                    @Override
                    public void onLoadStart() {}
                    @Override
                    public void onLoadMessage(String s) {}
                });
            }
            userInfoPresenter.netUserInfo();
        } else {
            // Without a server fetch, or when no one is logged in, the locally stored user info is
            // sent at once.
            sendUserInfoToLynx();
        }
    }

    public void sendGlobalEvent(String event, String dataJson) {
        if (lynxView == null) return;
        JavaOnlyArray array = new JavaOnlyArray();
        // The page receives the JSON string parsed as template data, as the only element of the
        // event's argument array.
        array.pushTemplateData(TemplateData.fromString(dataJson));
        lynxView.sendGlobalEvent(event, array);
    }

    /**
     * Every subscription goes into the shared disposables. Calling this twice makes each handler
     * run twice per event. A handler that throws only has its error printed, and its subscription
     * keeps receiving later events of that type. A non-numeric lat is one way to cause this.
     */
    public void registerEventHandlers() {
        // Each handler is wrapped by subscribeEvent, so an exception thrown inside one of them
        // does not end its subscription.
        subscribeEvent(ShowCitySelectEvent.class, this::onShowCitySelect);
        subscribeEvent(LocationSelectEvent.class, this::onLocationSelect);
        subscribeEvent(NavigateSelectEvent.class, this::onNavigateSelect);
        subscribeEvent(OpenLynxPageEvent.class, this::onOpenLynxPage);
        subscribeEvent(NavigatePageSelectEvent.class, this::onNavigatePageSelect);
        subscribeEvent(OpenViewSelectEvent.class, this::onOpenViewSelect);
        subscribeEvent(ShareEvent.class, this::onShareEvent);
        subscribeEvent(WelfareAppIdEvent.class, this::onWelfareAppId);
    }

    public void bindWelfareApp(WelfareApp app) {
        if (app == null) return;
        Map<String, Object> params = new HashMap<>();
        // Both ids come from the app object; onWelfareAppId turns missing JSON keys into 0 before
        // they get here.
        params.put("targetApplicationId", app.getId());
        params.put("targetChannelId", app.getDefaultChannelId());
        String json = RequestBuilder2.buildJson(193, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // The response is filtered by ResultFilter and given the project's scheduler setup before
        // the callback runs.
        ApiClient.getInstance().getApi().bindApplication(body)
            .map(new ResultFilter<>())
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new CallbackSubscriber<>(new RequestCallback2<User>() {
                @Override
                public void beforeRequest(Disposable d) {}

                @Override
                public void onSuccess(User user) {
                    // A null user leaves local state unchanged and keeps the activity open.
                    if (user == null) return;
                    // The user is saved first so that the RefreshUserLocal listeners and the local
                    // push to the page both read the updated user.
                    UserStore.saveUser(user);
                    RxBus.getInstance().post(new RefreshUserLocal());
                    // Sends the stored data without a server round trip; this call is still
                    // subject to the 500 ms throttle.
                    refreshUserInfoIfNeeded(false);
                    // The host activity is closed after every non-null success.
                    host.getActivity().finish();
                }

                @Override
                public void onError(String msg) {
                    ToastUtils.show(msg);
                }
            }));
    }

    public void disposeSubscriptions() {
        // Ends the current subscriptions but keeps the set usable, so registerEventHandlers can
        // subscribe again afterwards.
        disposables.clear();
    }

    public void onDestroy() {
        // The publisher and the socket module exist only in debug mode, so the cleanup is limited
        // to that mode.
        if (ConfigStore.getInstance().getBoolean("sp_key_uniapp_debug_mode")) {
            if (webSocketPublisher != null) {
                webSocketPublisher.stop();
                webSocketPublisher = null;
            }
            LynxNativeWebSocketModule.cancelAll();
        }
        // After dispose(), any subscription added later is disposed immediately, so this
        // controller cannot receive events again.
        disposables.dispose();
        if (lynxView != null) lynxView.destroy();
        // Stops the shared location helper, which also ends any locate started from this page.
        LocationHelper.getInstance().stop();
        if (locationNoticeDialog != null) locationNoticeDialog.dismiss();
        if (mapNavDialog != null && mapNavDialog.isShowing()) mapNavDialog.dismiss();
        if (userInfoPresenter != null) {
            userInfoPresenter.onDestroy();
            userInfoPresenter = null;
        }
    }

    // ==================== 回调 ====================

    private void showCityPicker(CityLocation cityLocation, Callback resultCallback) {
        // Reads the cache again after a fetch; if the fetch failed, the list may still be null
        // when the picker is shown.
        List<CityItem> cityList = loadCityList();
        showCityPickerDialog(cityLocation, cityList, resultCallback);
    }

    private void locateForCity() {
        // The result goes to CityLocationCallback, which updates the open picker instead of
        // answering the page.
        LocationHelper.getInstance().locate(host.getActivity(), new CityLocationCallback(this));
    }

    private void locateAndSendInfo(Callback callback) {
        LocationHelper.getInstance().locate(host.getActivity(), new LocationCallback(this, callback));
    }

    private void sendLocationInfo(Callback callback) {
        // Used when permission is denied: the page still receives ComInfo JSON, with the default
        // coordinates from getLocationOrDefault.
        callback.invoke(getComInfoJson());
    }

    private void sendUserInfoEvent(JavaOnlyArray params) {
        // Broadcast to the page as "st:userInfoUpdated"; the caller schedules this after a delay.
        lynxView.sendGlobalEvent("st:userInfoUpdated", params);
    }

    // ==================== 事件处理 ====================

    private void onShowCitySelect(ShowCitySelectEvent event) throws Exception {
        selectCity(event.getCallback());
    }

    private void onLocationSelect(LocationSelectEvent event) throws Exception {
        requestLocation(event.getCallback());
    }

    private void onNavigateSelect(NavigateSelectEvent event) throws Exception {
        // Coordinates arrive as strings and are stored as fields, because the dialog's click
        // handler reads them later.
        targetLat = Double.parseDouble(event.lat);
        targetLng = Double.parseDouble(event.lng);
        targetAddress = event.address;
        showMapNavDialog();
    }

    private void onOpenLynxPage(OpenLynxPageEvent event) throws Exception {
        // The new page is opened with path "common", so its handleBundle takes the raw-JSON branch
        // with this event's JSON.
        Intent intent = new Intent(host.getActivity(), LynxActivity.class);
        intent.putExtra("path", "common");
        intent.putExtra("jsonData", event.jsonObject);
        host.navigateTo(LynxActivity.class, intent);
    }

    private void onNavigatePageSelect(NavigatePageSelectEvent event) throws Exception {
        // Empty JSON is ignored; otherwise the JSON is mapped onto a home item and routed like a
        // home-screen entry.
        if (StringUtils.isNotEmpty(event.jsonObject)) {
            HomeItemDat dat = GsonUtils.fromJson(event.jsonObject, HomeItemDat.class);
            HomeItemRouter.navigate(host.getActivity(), dat);
        }
    }

    private void onOpenViewSelect(OpenViewSelectEvent event) throws Exception {
        openByUrl(event.jsonObject);
    }

    private void onShareEvent(ShareEvent event) throws Exception {
        // Events without a payload are ignored.
        if (event != null && event.jsonData != null) {
            HomeDataV2.FloatingBuddle bean = GsonUtils.fromJson(event.jsonData, HomeDataV2.FloatingBuddle.class);
            shareFloatingBuddle(bean);
        }
    }

    private void onWelfareAppId(WelfareAppIdEvent event) throws Exception {
        if (event != null && event.json != null) {
            try {
                WelfareApp app = new WelfareApp();
                JSONObject jsonObject = new JSONObject(event.json);
                // Keys that are missing default to 0; malformed JSON is printed and no bind
                // request is sent.
                app.setId(jsonObject.optInt("targetApplicationId", 0));
                app.setDefaultChannelId(jsonObject.optInt("targetChannelId", 0));
                bindWelfareApp(app);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // ==================== 内部方法 ====================

    private <T> void subscribeEvent(Class<T> clazz, Consumer<T> action) {
        // The inner try/catch covers exceptions thrown by a handler, and the second subscribe
        // argument only sees errors from the bus stream itself.
        disposables.add(RxBus.getInstance().toObservable(clazz)
            .subscribe(event -> {
                try {
                    action.accept(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, Throwable::printStackTrace));
    }

    private void showCityPickerDialog(CityLocation cityLocation, List<CityItem> cityList, Callback resultCallback) {
        CityPickerListener listener = new CityPickerListener() {
            @Override
            public void onShow() {
                // 尚无城市编码时重新定位
                if (StringUtils.isEmpty(App.locationPoint.cityCode)) {
                    locateCityFallback();
                }
            }

            @Override
            public void onCancel() {}

            @Override
            public void onLocate() {
                locateCityFallback();
            }

            @Override
            public void onPick(int currentSelectPosition, CityItem rootCity) {
                // The picked city overwrites the shared location's name and code, so later ComInfo
                // JSON and the city code used for searches reflect the user's choice.
                App.locationPoint.cityName = rootCity.getName();
                App.locationPoint.cityCode = rootCity.getCode();
                if (resultCallback != null) {
                    // The page receives ComInfo JSON built after that overwrite, so it already
                    // carries the new area code and name.
                    resultCallback.invoke(getComInfoJson());
                }
            }
        };

        // A host fragment is preferred; an activity is used only if it is a FragmentActivity, and
        // with neither available no picker is shown.
        if (host.getFragment() != null) {
            CityPickerBuilder.forFragment(host.getFragment())
                .setLocation(cityLocation)
                .setCities(cityList)
                .setListener(listener)
                .show();
        } else if (host.getActivity() instanceof FragmentActivity) {
            CityPickerBuilder.forActivity((FragmentActivity) host.getActivity())
                .setLocation(cityLocation)
                .setCities(cityList)
                .setListener(listener)
                .show();
        }
    }

    private void locateCityFallback() {
        // The denied branch gets no action, so when permission is refused the picker keeps the
        // location it already had.
        checkLocationPermission(() -> locateForCity(), null);
    }

    private void requestLocation(Callback callback) {
        // A cached location with positive latitude is answered at once without a permission check;
        // a latitude of zero or less counts as no location.
        if (App.locationPoint != null && App.locationPoint.latitude > 0) {
            callback.invoke(getComInfoJson());
            return;
        }
        checkLocationPermission(
            () -> locateAndSendInfo(callback),
            () -> sendLocationInfo(callback)
        );
    }

    private void checkLocationPermission(Runnable onGranted, Runnable onDenied) {
        // The explanation banner appears only when permission is missing; it does not dismiss
        // itself and stays until the request result closes it.
        if (!XXPermissions.isGrantedPermission(host.getActivity(), PermissionLists.getAccessFineLocationPermission())) {
            locationNoticeDialog = PopNotification
                .show("位置权限使用说明", "根据您的位置信息，为您查询周边商户或在售商品信息。")
                .noAutoDismiss();
        }
        // The request is made even when permission is already granted, so the granted branch runs
        // through this same callback in either case.
        XXPermissions.with(host.getActivity())
            .permission(PermissionLists.getAccessFineLocationPermission())
            .request(new OnPermissionCallback() {
                @Override
                public void onResult(@NonNull List<IPermission> granted, @NonNull List<IPermission> deniedList) {
                    if (locationNoticeDialog != null) {
                        locationNoticeDialog.dismiss();
                        locationNoticeDialog = null;
                    }
                    // The granted action runs only when nothing was denied; onDenied may be null,
                    // and then a denial does nothing.
                    if (deniedList.isEmpty()) {
                        onGranted.run();
                    } else if (onDenied != null) {
                        onDenied.run();
                    }
                }
            });
    }

    private void sendUserInfoToLynx() {
        if (lynxView == null) return;
        JavaOnlyArray params = new JavaOnlyArray();
        // The user info is serialised now, so the delayed event carries the data as it was at the
        // time of this call.
        String key = GsonUtils.toJson(buildUserInfo());
        params.pushTemplateData(TemplateData.fromString(key));
        Log.d("LynxBaseHelper", "sendUserInfoToLynx: " + key);
        // The event is sent 200 ms later instead of immediately.
        new Handler().postDelayed(() -> sendUserInfoEvent(params), 200);
    }

    private void selectCity(Callback callback) {
        if (App.locationPoint == null) return;
        // The picker's current location comes from the App city fields, not from
        // App.locationPoint.
        CityLocation cityLocation = new CityLocation(App.locationCity, App.locationProvince, App.locationCityCode);
        List<CityItem> cityList = loadCityList();
        // With no cached city list, the list is fetched first; the picker opens after the fetch
        // succeeds or fails.
        if (ListUtils.isEmpty(cityList)) {
            fetchCityList(() -> showCityPicker(cityLocation, callback));
        } else {
            showCityPickerDialog(cityLocation, cityList, callback);
        }
    }

    private void showMapNavDialog() {
        // The three map entries are rebuilt from scratch each time, with types 1, 2 and 3; whether
        // each map is installed is checked only when one is tapped.
        thirdMaps.clear();
        addThirdMap("高德地图", 1);
        addThirdMap("百度地图", 2);
        addThirdMap("腾讯地图", 3);
        if (ListUtils.isEmpty(thirdMaps)) {
            ToastUtils.show("尚未安装地图");
            return;
        }
        // The dialog is built once and reused; because it shares the thirdMaps list, it shows the
        // rebuilt entries.
        if (mapNavDialog == null) {
            createMapNavDialog();
        }
        mapNavDialog.show();
    }

    private void addThirdMap(String name, int type) {
        ThirdMap thirdMap = new ThirdMap();
        thirdMap.setName(name);
        thirdMap.setType(type);
        thirdMaps.add(thirdMap);
    }

    private void createMapNavDialog() {
        mapNavDialog = new Dialog(host.getActivity(), R.style.MyDialogStyle_bg);
        View contentView = View.inflate(host.getActivity(), R.layout.dialog_show_nav, null);
        mapNavDialog.setContentView(contentView);
        Window window = mapNavDialog.getWindow();
        // Anchors the dialog to the bottom of the screen at full width, sized to its content
        // height.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView recyclerView = contentView.findViewById(R.id.recy_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(host.getActivity()));
        SelectSingleDialogAdapter dialogAdapter = new SelectSingleDialogAdapter(R.layout.adapter_select_recyer, thirdMaps);
        recyclerView.setAdapter(dialogAdapter);
        // A tap passes the chosen ThirdMap to navigateToThirdMap.
        dialogAdapter.setOnItemClickerListener(this::navigateToThirdMap);
    }

    private void navigateToThirdMap(ThirdMap thirdMap) {
        boolean isInstalled = false;
        // The type selects which installation check runs; any other type stays not installed and
        // ends in the toast below.
        if (thirdMap.getType() == 1) {
            isInstalled = MapNavUtils.isGaodeInstalled(host.getActivity());
        } else if (thirdMap.getType() == 2) {
            isInstalled = MapNavUtils.isBaiduInstalled(host.getActivity());
        } else if (thirdMap.getType() == 3) {
            isInstalled = MapNavUtils.isTencentInstalled(host.getActivity());
        }
        if (isInstalled) {
            if (thirdMap.getType() == 1) {
                // Each navigation call passes zeros and null as the origin, followed by the
                // destination stored by onNavigateSelect.
                MapNavUtils.navigateByGaode(host.getActivity(), 0.0, 0.0, null, targetLat, targetLng, targetAddress);
            } else if (thirdMap.getType() == 2) {
                MapNavUtils.navigateByBaidu(host.getActivity(), 0.0, 0.0, null, targetLat, targetLng, targetAddress);
            } else {
                MapNavUtils.navigateByTencent(host.getActivity(), 0.0, 0.0, null, targetLat, targetLng, targetAddress);
            }
        } else {
            ToastUtils.show("尚未安装" + thirdMap.getName());
        }
        // The dialog closes after every tap, whether navigation started or a toast was shown.
        if (mapNavDialog != null) mapNavDialog.dismiss();
    }

    private void openByUrl(String jsonObject) {
        try {
            JSONObject jsonObj = new JSONObject(jsonObject);
            // "url" and "jumpType" are required: if either is missing, getString throws, the catch
            // below prints it, and no navigation happens.
            String url = jsonObj.getString("url");
            // When the user is logged out, a "login" url opens the login screen instead of being
            // routed.
            if (!LoginChecker.isLoggedIn() && "login".equals(url)) {
                ActivityNavigator.start(host.getActivity(), LoginActivity.class);
                return;
            }
            HomeItemDat dat = new HomeItemDat();
            dat.setHrefUrl(url);
            dat.setJumpType(jsonObj.getString("jumpType"));

            if (jsonObj.has("opt")) {
                // "opt" holds JSON encoded as a string; its own "shopSet" is a further nested
                // string that is parsed into a ShopSet.
                JSONObject objOpt = new JSONObject(jsonObj.getString("opt"));
                if (objOpt.has("shopSet")) {
                    dat.setShopSet(GsonUtils.fromJson(objOpt.getString("shopSet"), HomeItemDat.ShopSet.class));
                }
                dat.setOpt(objOpt.toString());
            }
            HomeItemRouter.navigate(host.getActivity(), dat);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareFloatingBuddle(HomeDataV2.FloatingBuddle bean) {
        // A float type of 1 means share; any other value routes to the item's link like a
        // home-screen entry.
        if (bean.getFloatType() == 1) {
            // Builds the share link from the item id and the stored application id before sharing.
            bean.setShrinkUrl("https://m.shop.example/pages/index/custom?id=" + bean.getId() + "&channelId=3&applicationId=" + UserStore.getApplicationId());
            // Sharing needs a FragmentActivity; any other host only gets a toast.
            if (host.getActivity() instanceof FragmentActivity) {
                WeChatShare.share((FragmentActivity) host.getActivity(), bean);
            } else {
                ToastUtils.show("不支持分享");
            }
        } else {
            HomeItemDat dat = new HomeItemDat();
            dat.setJumpType(String.valueOf(bean.getJumpType()));
            dat.setHrefUrl(bean.getHrefUrl());
            if (bean.getShopSet() != null) {
                dat.setShopSet(bean.getShopSet());
            }
            HomeItemRouter.navigate(host.getActivity(), dat);
        }
    }

    private LynxUserInfo buildUserInfo() {
        LynxUserInfo info = new LynxUserInfo();
        info.setUser(UserStore.getUser());
        info.setBaseInfo(UserStore.getBaseInfo());
        return info;
    }

    private void initLynxData(String path, LynInitData.Config config) {
        // These fields are added for every non-"common" path, after the path-specific fields set
        // in handleBundle.
        config.setAppId(String.valueOf(UserStore.getApplicationId()));
        config.setChannelId(UserStore.getChannelId());
        // A non-empty home page id overrides any decoration id set earlier, including the one from
        // the search branch.
        if (StringUtils.isNotEmpty(App.homePageId)) {
            config.setDecorationId(App.homePageId);
        }
        LocationPoint loc = getLocationOrDefault();
        config.setLatitude(loc.latitude);
        config.setLongitude(loc.longitude);

        LynInitData data = new LynInitData();
        data.setPath(path);
        data.setConfig(config);
        data.setUserInfo(buildUserInfo());
        data.setEnv(StringUtils.isEmpty("") ? "prod" : "test");
        data.setStDebug(ConfigStore.getInstance().getBoolean("sp_key_uniapp_debug_mode"));
        data.setLynxVersion(ConfigStore.getInstance().getString("key_lynx_version"));
        // The whole structure is serialised once here; loadLynxView later sends this string to the
        // page.
        lynxInitJson = GsonUtils.toJson(data);
        Log.d("LynxBaseHelper", "jsonData: " + lynxInitJson);
    }

    /**
     * 获取位置，无有效定位时使用默认坐标
     */
    private LocationPoint getLocationOrDefault() {
        // A positive latitude counts as a real fix; anything else falls back to the configured
        // default coordinates.
        return (App.locationPoint != null && App.locationPoint.latitude > 0)
                ? App.locationPoint
                : new LocationPoint(UserStore.getConfigValue("default_latitude"),
                        UserStore.getConfigValue("default_longitude"));
    }

    private String cutCitySuffix(String cityName) {
        if (StringUtils.isEmpty(cityName)) return null;
        // Cuts at the last "市" and drops it along with anything after it, so "杭州市" becomes "杭州"; a
        // name without that character is returned unchanged.
        int index = cityName.lastIndexOf("市");
        return index != -1 ? cityName.substring(0, index) : cityName;
    }

    // ========== 城市信息 ==========

    public static void saveCityList(List<CityBean> cityListBeans) {
        // An empty or null list leaves the previous cache in place.
        if (ListUtils.isEmpty(cityListBeans)) return;
        List<CityItem> cityItems = new ArrayList<>();
        for (CityBean s : cityListBeans) {
            // Each city keeps its name, pinyin name and area code; the second constructor argument
            // is always an empty string.
            cityItems.add(new CityItem(s.getName(), "", s.getPinyinName(), s.getAreaCode()));
        }
        // Stored as JSON under "cityList" in the default MMKV store, where loadCityList reads it.
        MMKV.defaultMMKV().encode("cityList", GsonUtils.toJson(cityItems));
    }

    public static void fetchCityList(Runnable onComplete) {
        new CityListPresenter2(ApiClient.getInstance().getApi()).fetchCityList(new RequestCallback2<BaseBean<List<CityListBean>>>() {
            @Override
            public void beforeRequest(Disposable d) {}

            @Override
            public void onSuccess(BaseBean<List<CityListBean>> beanBaseBean) {
                // Only a zero error code with non-empty data updates the cache, and even then
                // onComplete still runs.
                if (beanBaseBean.errorCode == 0 && ListUtils.isNotEmpty(beanBaseBean.data)) {
                    List<CityBean> cityBeans = new ArrayList<>();
                    for (CityListBean bean : beanBaseBean.data) {
                        if (ListUtils.isNotEmpty(bean.getList())) {
                            for (CityBean city : bean.getList()) {
                                // Cities arrive grouped; each city is stamped with its group's
                                // index before the groups are flattened into one list.
                                city.setIndex(bean.getIndex());
                                cityBeans.add(city);
                            }
                        }
                    }
                    saveCityList(cityBeans);
                }
                if (onComplete != null) onComplete.run();
            }

            @Override
            public void onError(String error) {
                // Failure also runs onComplete, so a caller waiting to open the picker still
                // proceeds, using whatever cache exists.
                if (onComplete != null) onComplete.run();
            }
        });
    }

    public static List<CityItem> loadCityList() {
        String cityJson = MMKV.defaultMMKV().decodeString("cityList");
        // Returns null, not an empty list, when nothing is cached.
        return StringUtils.isNotEmpty(cityJson) ? GsonUtils.fromJsonList(cityJson, CityItem.class) : null;
    }

    private String getCityCode() {
        String code = App.locationPoint != null ? App.locationPoint.cityCode : null;
        // With no city code on the shared location, the stored default area code is used.
        if (!StringUtils.isNotEmpty(code)) return UserStore.getDefaultAreaCode();
        // Codes keep only their first four characters, so "330100" becomes "3301"; shorter codes
        // pass through unchanged.
        return code.length() >= 4 ? code.substring(0, 4) : code;
    }

    public String getComInfoJson() {
        ComInfo bean = new ComInfo();
        bean.setNew(true);
        bean.setApplicationId(UserStore.getApplicationId());
        bean.setAppType("ANDROID");
        bean.setChannelId(UserStore.getChannelId());
        bean.setClientType(1);
        // VIP status is sent as 1 or 0.
        bean.setIsVip(UserStore.isVip() ? 1 : 0);
        bean.setSid(UserStore.getSid());
        bean.setAreaCode(getCityCode());
        // The area name is set only when a location object exists; the area code above always gets
        // a value.
        if (App.locationPoint != null) {
            bean.setAreaName(cutCitySuffix(App.locationPoint.cityName));
        }
        LocationPoint loc = getLocationOrDefault();
        // Longitude comes first: longitude 120.1 and latitude 30.2 give "120.1,30.2".
        bean.setLocation(loc.longitude + "," + loc.latitude);
        String result = new Gson().toJson(bean);
        Log.e("getUserCityInfo", "location: " + loc.longitude + "," + loc.latitude);
        return result;
    }

    static class CityLocationCallback implements LocationHelper.LocationCallback2 {
        final LynxPageController controller;

        CityLocationCallback(LynxPageController controller) {
            this.controller = controller;
        }

        @Override
        public void onLocation(LocationPoint location) {
            // A successful fix replaces the shared location point.
            App.locationPoint = location;
            CityLocation cityLocation = new CityLocation(location.cityName, location.provinceName, location.cityCode);
            // 将定位结果回传给城市选择器
            if (controller.host.getFragment() != null) {
                CityPickerBuilder.forFragment(controller.host.getFragment())
                    .updateLocation(cityLocation, 132);
            } else if (controller.host.getActivity() instanceof FragmentActivity) {
                CityPickerBuilder.forActivity((FragmentActivity) controller.host.getActivity())
                    .updateLocation(cityLocation, 132);
            }
        }

        @Override
        public void onFailed() {}
    }

    /**
     * 回调类（通过 Lynx 模块 Callback 传递结果）
     */
    static class LocationCallback implements LocationHelper.LocationCallback2 {
        final LynxPageController controller;
        final Callback callback;

        LocationCallback(LynxPageController controller, Callback callback) {
            this.controller = controller;
            this.callback = callback;
        }

        @Override
        public void onLocation(LocationPoint location) {
            App.locationPoint = location;
            // The page receives ComInfo JSON built from the new fix.
            callback.invoke(controller.getComInfoJson());
        }

        @Override
        public void onFailed() {
            // A failed locate still answers the page, with a fixed text message instead of JSON,
            // so the page-side callback must handle both forms.
            callback.invoke("定位失败");
        }
    }
}
