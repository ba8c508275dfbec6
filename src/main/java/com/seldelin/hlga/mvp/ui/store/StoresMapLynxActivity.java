/*
 * Shows stores as markers on an AMap map next to a Lynx page hosted in flLynxContent. Shop lists
 * arrive as JSON through RxBus ShopListEvent and are parsed and passed to showShops. showShops
 * clears the old markers, centers the map on the first store and loads logo icons before
 * addMarkers draws one marker per store. In the other direction, the device location and each
 * finished camera pan of 300 meters or more are sent to the Lynx page as the st:refreshLatLnt
 * global event. initView2 must run before initData, which wires up the map, the RxBus
 * subscription, the permission request and the Lynx view; the MapView and the Lynx controller
 * follow the activity lifecycle.
 */
package com.seldelin.hlga.mvp.ui.store;

import app.lynx.LynxHostPage;
import app.lynx.LynxPageController;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.LocationPoint;
import com.seldelin.hlga.mvp.bean.event.ShopListEvent;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.shop.FilterEntity;
import com.seldelin.hlga.mvp.bean.shop.FilterItemListTemp;
import com.seldelin.hlga.mvp.bean.shop.ShopBrand;
import com.seldelin.hlga.mvp.bean.shop.ShopVO;
import com.seldelin.hlga.mvp.bean.shop.ShopVoList;
import com.seldelin.hlga.mvp.presenter.StoreListPresenter;
import com.seldelin.hlga.mvp.ui.LynxActivity;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.GsonUtils;
import com.seldelin.hlga.util.LocationHelper;
import com.seldelin.hlga.util.LoginChecker;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UserStore;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import contract.OnFilterSelectListener;

public class StoresMapLynxActivity
        extends BaseActivity<OnFilterSelectListener, StoreListPresenter>
        implements OnFilterSelectListener, LynxHostPage {

    /**
     * Read only to forward it unchanged to the detail page when a marker is clicked.
     */
    HomeItemDat.ShopSet shopSet;

    /**
     * First four characters of the located city code, for example 123456 becomes 1234. A shorter
     * or empty code leaves the old value in place.
     */
    String cityId;
    String cityName;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingUpPanelLayout;
    @BindView(R.id.discover_map)
    MapView mMapView;

    @BindView(R.id.fl_lynx_content)
    FrameLayout flLynxContent;

    /**
     * Controller for the Lynx page at /merchant-list-map. It is created in initView2 and receives
     * every location event.
     */
    private LynxPageController lynxPresenter;
    private AMap aMap = null;
    private boolean pendingLoad;
    private PopNotification permissionNotice;

    private FilterItemListTemp filterItemList;
    private List<String> itemIds;

    /**
     * Starts at 17 and follows each zoom the user makes, so later recentering in startLocation and
     * showShops keeps the user's zoom.
     */
    float zoomLevel = 17.0f;

    /**
     * Reference point for the 300 meter pan check. It stays null when neither a cached nor a
     * stored default location is known.
     */
    private LatLng currentLatLng;
    private double distanceMoved = 0;
    /**
     * Marker icons keyed by image URL. addMarkersAsync and MarkerIconTarget fill this once a load
     * completes.
     */
    HashMap<String, Bitmap> bitmapCache = new HashMap<>();

    /**
     * Keys are 0, 1, 2 and so on in insertion order, so each key equals its index; clearMarkers
     * relies on this when it reads by index.
     */
    private SparseArray<Marker> markers = new SparseArray<>();

    /**
     * Removes each marker from the map and then empties the array, so the next addMarkers starts
     * again at key 0.
     */
    public void clearMarkers() {
        for (int i = 0; i < markers.size(); i++) {
            Marker marker = markers.get(i);
            marker.remove();
        }

        markers.clear();
    }

    @Override
    public FrameLayout getLynxContainer() {
        return flLynxContent;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    /**
     * Does nothing until the map exists. Logo icons are loaded on an io thread first, then the
     * list is handed back on the main thread, where addMarkers inflates views and adds markers.
     */
    @SuppressLint("CheckResult")
    private void addMarkersAsync(List<ShopVO> shopVOS) {
        if (aMap == null) {
            return;
        }

        // The subscription is kept in disposables alongside the other subscriptions. The result
        // goes back to the main thread because addMarkers inflates views and touches the map.
        disposables.add(Observable.just(shopVOS)
                .subscribeOn(Schedulers.io())
                .map(shops -> MarkerIconTarget.loadIcons(getApplicationContext(), shops))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(icons -> {
                    // Icons are cached before addMarkers runs, so any logo loaded here is set
                    // straight from the cache rather than requested again.
                    bitmapCache.putAll(icons);
                    addMarkers(shopVOS);
                }));
    }

    /**
     * Runs only after the location permission is granted. Each fix updates the city fields and the
     * shared location, recenters the map and pushes the position to the Lynx page.
     */
    private void startLocation() {
        LocationHelper.getInstance().startLocation(this, new LocationHelper.LocationCallback2() {
            @Override
            public void onLocation(LocationPoint locationPoint) {
                cityName = locationPoint.cityName;
                if (StringUtils.isNotEmpty(locationPoint.cityCode) &&
                        locationPoint.cityCode.length() >= 4) {
                    cityId = locationPoint.cityCode.substring(0, 4);
                }

                // Updating the shared App.locationPoint lets a later initData start from this
                // position without waiting for a fix.
                App.locationPoint = locationPoint;
                currentLatLng = new LatLng(locationPoint.latitude, locationPoint.longitude);
                // Safe to use aMap here because initData assigns it before it requests the
                // permission that leads to this call.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, zoomLevel));

                LatLng target = new LatLng(locationPoint.latitude, locationPoint.longitude);
                // The fix is pushed to the Lynx page directly, without going through the camera
                // listener's 300 meter check.
                refreshLatLng(target);
            }

            @Override
            public void onFailed() {
                ToastUtils.show("定位失败，请检查网络或GPS设置");
            }
        });
    }

    private void setupMap() {
        //设置定位蓝点
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        myLocationStyle.showMyLocation(true);
        // Transparent stroke and fill hide the accuracy circle while the location dot still shows.
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位

        aMap.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel));

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Intent intent = new Intent(StoresMapLynxActivity.this,
                        LynxActivity.class);
                intent.putExtra("path", "/merchant-detail");
                // addMarkers attached the ShopVO to the marker with setObject.
                intent.putExtra("bean", (ShopVO) marker.getObject());
                intent.putExtra("shopSet", shopSet);
                intent.putExtra("cityId", cityId);
                intent.putExtra("cityName", cityName);
                startActivity(intent);
                // Returning false keeps the map's default marker click handling as well.
                return false;
            }
        });

        //设置infoWindow视图
        aMap.setInfoWindowAdapter(new StoreInfoWindowAdapter(this));

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // A changed zoom only records the new level, so zooming never sends a refresh.
                // Only a pan at an unchanged zoom is measured.
                if (zoomLevel != cameraPosition.zoom) {
                    zoomLevel = cameraPosition.zoom;
                } else {
                    LatLng target = cameraPosition.target;
                    double distance = AMapUtils.calculateLineDistance(currentLatLng, target);
                    distanceMoved = distance;
                    // The distance is measured from the last finished position, not from the last
                    // refresh. For example, two pans of 200 m each send nothing, while one pan of
                    // 350 m sends the new center.
                    if (distanceMoved >= 300) {
                        refreshLatLng(target);
                    }
                    // Updated even when no refresh is sent, so small pans do not add up.
                    currentLatLng = target;
                }
            }
        });
    }

    /**
     * Builds one marker view per store. The logo comes from the cache when possible, otherwise it
     * is loaded by Glide, and the default icon is used when there is no URL. The view is then
     * turned into a marker icon.
     */
    private void addMarkers(List<ShopVO> shopVOS) {
        for (int i = 0; i < shopVOS.size(); i++) {
            ShopVO shopVO = shopVOS.get(i);

            View view = LayoutInflater.from(this).inflate(R.layout.pic_location_layout, null);
            ImageView imageView = view.findViewById(R.id.iv_icon);

            String imageUrl = shopVO.getMapLogo();
            if (StringUtils.isEmpty(imageUrl)) {
                imageUrl = shopVO.getBrandMapLogo(); // map_logo为空使用brand_map_logo
            }
            if (bitmapCache.containsKey(imageUrl)) {
                imageView.setImageBitmap(bitmapCache.get(imageUrl));
            } else {
                if (StringUtils.isNotEmpty(imageUrl)) {
                    // Used when the URL missed the cache, for example when its load failed in
                    // addMarkersAsync.
                    Glide.with(this).asBitmap().load(imageUrl).into(new MarkerIconTarget(this, imageUrl, imageView));
                } else {
                    imageView.setImageResource(R.mipmap.icon_location);
                }
            }

            TextView textView = view.findViewById(R.id.tv_title);
            textView.setText(shopVO.getShopName());

            // Unparsable coordinates stay 0 and fail the positive check below, so that store gets
            // no marker.
            double longitude = 0;
            double latitude = 0;
            try {
                longitude = Double.parseDouble(shopVO.getLongitude());
                latitude = Double.parseDouble(shopVO.getLatitude());
            } catch (Exception e) {
                // 坐标无效时不添加标记
            }

            // A marker is placed only when both longitude and latitude are positive; a value of 0
            // or below means no marker.
            if (longitude > 0 && latitude > 0) {
                LatLng latLng = new LatLng(latitude, longitude);
                MarkerOptions markerOption = new MarkerOptions().position(latLng).draggable(false)
                        .icon(BitmapDescriptorFactory
                                .fromView(view))
                        .title(shopVO.getShopName())
                        .snippet(shopVO.getShopAddress());

                Marker marker = aMap.addMarker(markerOption);
                marker.setObject(shopVO);
                // Using the current size as the key keeps the keys dense from 0.
                markers.put(markers.size(), marker);

            }
        }
    }

    @Override
    public StoreListPresenter createPresenter() {
        // Returns the existing presenter field as it is; no new presenter is built here.
        StoreListPresenter p = presenter;
        return p;
    }

    /**
     * Also called from onShopListEvent on the main thread with each parsed list.
     */
    @Override
    public void showShops(ShopVoList shopVoList) {
        hideLoading();
        if (pendingLoad) {
            pendingLoad = false;
        }

        List<ShopVO> shopVOS = shopVoList.getMerchantData();

        // The old markers are cleared even when the new list is empty, so an empty result leaves
        // the map with no markers.
        clearMarkers();

        if (ListUtils.isNotEmpty(shopVOS)) {
            ShopVO shopVO = shopVOS.get(0);

            double longitude = 0;
            double latitude = 0;
            try {
                longitude = Double.parseDouble(shopVO.getLongitude());
                latitude = Double.parseDouble(shopVO.getLatitude());
            } catch (Exception e) {
                // 坐标无效时不移动地图
            }

            if (longitude > 0 && latitude > 0) {
                LatLng latLng = new LatLng(latitude, longitude);
                // Jumps without animation, keeping the current zoomLevel, with tilt 0 and bearing
                // 0.
                CameraPosition cp = new CameraPosition(latLng, zoomLevel, 0, 0);
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp));
            }

            addMarkersAsync(shopVOS);
        }
    }

    @Override
    public void showFilter(FilterEntity filterEntity) {

    }

    @Override
    public void showBrands(List<ShopBrand> brandList) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void startTargetActivity(Class<?> target, Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stores_maps_lynx;
    }

    @Override
    public void initView2() {
        // Fills the injected fields and then creates lynxPresenter. initData calls it without a
        // null check, so this must run first.
        activityComponent.inject(this);
        lynxPresenter = new LynxPageController(this, "/merchant-list-map");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without the extra, filterItemList and itemIds both stay null.
        filterItemList = (FilterItemListTemp) getIntent().getSerializableExtra("itemIds");
        if (filterItemList != null) {
            itemIds = filterItemList.getItemIds();
        }
        // The MapView must get onCreate before getMap and before the lifecycle calls forwarded
        // further down.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();

        // The cached fix is used only when both values are positive. Otherwise the stored defaults
        // are used, and if those are not positive either, currentLatLng stays null.
        if (App.locationPoint.latitude > 0 && App.locationPoint.longitude > 0) {
            currentLatLng = new LatLng(App.locationPoint.latitude, App.locationPoint.longitude);
            cityName = App.locationPoint.cityName;
        } else {
            double latitude = UserStore.getDouble("default_latitude");
            double longitude = UserStore.getDouble("default_longitude");
            if (latitude > 0 && longitude > 0) {
                currentLatLng = new LatLng(latitude, longitude);
            }
        }

        // The panel opens anchored halfway up the screen.
        slidingUpPanelLayout.setAnchorPoint(0.5f);
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);

        // Shop lists in JSON arrive through RxBus and are handled on the main thread. The
        // subscription is added to disposables.
        Disposable listEventDis = RxBus.getInstance()
                .toObservable(ShopListEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onShopListEvent);
        disposables.add(listEventDis);

        // Listeners are installed before the permission request, whose grant leads to
        // startLocation moving the camera.
        setupMap();
        requestLocationPermission();
        lynxPresenter.handleIntent(getIntent());
        lynxPresenter.loadLynxView();

    }

    /**
     * An empty string or a failed parse that returns null is ignored, so the current markers stay.
     */
    private void onShopListEvent(ShopListEvent shopListEvent) throws Exception {
        String shopListJsDat = shopListEvent.json;
        if (StringUtils.isNotEmpty(shopListJsDat)) {
            ShopVoList shopVoList = GsonUtils.fromJson(shopListJsDat, ShopVoList.class);
            if (shopVoList != null) {
                showShops(shopVoList);
            }
        }
    }

    /**
     * Sends the position as JSON with latitude and longitude keys. Nothing is sent before
     * lynxPresenter exists.
     */
    private void refreshLatLng(LatLng myLatLng) {
        if (lynxPresenter != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("latitude", myLatLng.latitude);
                jsonObject.put("longitude", myLatLng.longitude);
            } catch (JSONException e) {
                // A put failure is only printed, and whatever the object holds is still sent.
                e.printStackTrace();
            }
            lynxPresenter.sendGlobalEvent("st:refreshLatLnt", jsonObject.toString());
        }
    }

    /**
     * The explanation stays on screen without auto-dismiss, shown only if the permission is not
     * yet granted, until the request returns. The request is made even when the permission is
     * already granted, so the callback still starts location.
     */
    private void requestLocationPermission() {
        if (!XXPermissions.isGrantedPermission(this, PermissionLists.getAccessFineLocationPermission())) {
            permissionNotice = PopNotification
                    .show("位置权限使用说明", "根据您的位置信息，为您查询周边商户或在售商品信息。")
                    .noAutoDismiss();
        }

        XXPermissions.with(this)
                .permission(PermissionLists.getAccessFineLocationPermission())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onResult(@NonNull List<IPermission> granted, @NonNull List<IPermission> denied) {
                        if (permissionNotice != null) {
                            permissionNotice.dismiss();
                        }

                        // If any permission is denied, location never starts and no position is
                        // sent.
                        if (!denied.isEmpty()) {
                            return;
                        }

                        startLocation();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView does not follow the activity lifecycle by itself, so each lifecycle call is
        // forwarded to it here and below.
        mMapView.onDestroy();

        if (lynxPresenter != null) {
            lynxPresenter.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();

        if (lynxPresenter != null) {
            // Pairs with registerEventHandlers in onResume, so the Lynx handlers are active only
            // while this activity is in the foreground.
            lynxPresenter.disposeSubscriptions();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();

        if (lynxPresenter != null) {
            lynxPresenter.registerEventHandlers();

            if (LoginChecker.isSessionValid()) {
                // Refreshes user info only while the login session is valid.
                lynxPresenter.refreshUserInfoIfNeeded(false);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map save its state into the same bundle that initData later passes to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }
}
