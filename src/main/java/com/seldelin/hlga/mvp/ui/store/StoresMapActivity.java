/*
 * Shows stores on an AMap 2D map with a sliding list panel and a three-tab filter bar, and keeps
 * both in step with one paged store-list request held in listParams. initData fills listParams
 * from intent extras and a saved location, sends the first list request, then asks for location
 * permission; both permission outcomes lead to loading filter data, whose arrival rebuilds the
 * tabs and requests page one again. Searches, filter picks, map pans of at least 300 metres and
 * scrolling to the list end each change listParams and resend it, guarded by the shared loading
 * flag. Each response refreshes the list and, through scheduleMarkers, loads logos off the main
 * thread before placing a marker for each shop with valid coordinates.
 */
package com.seldelin.hlga.mvp.ui.store;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.LocationPoint;
import com.seldelin.hlga.mvp.bean.event.StoreSearch;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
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
import com.seldelin.hlga.mvp.presenter.StoreListPresenter;
import com.seldelin.hlga.mvp.ui.LynxActivity;
import com.seldelin.hlga.mvp.ui.adapter.StoreRecyAdapter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.LocationHelper;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UserStore;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.samluys.filtertab.FilterTabView;
import com.samluys.filtertab.FilterInfoBean;
import com.samluys.filtertab.FilterResultBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import contract.OnFilterSelectListener;

import filter.BaseView;

/**
 * Acts as the presenter's view, receiving onFilterLoaded, onStoreListLoaded and onBrandListLoaded,
 * and as the filter bar's selection listener through onSelectResult.
 */
public class StoresMapActivity extends BaseActivity implements BaseView, OnFilterSelectListener {

    /**
     * Null until initData takes it from mMapView; scheduleMarkers checks it before placing
     * markers.
     */
    private AMap aMap = null;//地图对象

    /**
     * cityId holds the first four characters of the located city code; cityId and cityName are
     * passed to the detail screen when a marker is clicked.
     */
    String selectionCodes, cityId, cityName;
    String resId;
    RequestStoreListParams listParams;

    StoreRecyAdapter storeAdapter;

    /**
     * Sent as the page size of every list request. pageNum is reset to 1 by each new search,
     * filter or map move, and only the end-of-list scroll listener raises it.
     */
    private int pageSize = 15;
    private int pageNum;

    FilterEntity filterData;
    /**
     * True while a list request is out; it is set before sending and cleared in onStoreListLoaded.
     * Search, camera and paging requests are dropped while it is true, whereas onSelectResult sets
     * reloadPending so its selection goes out when the current response arrives.
     */
    private boolean loading = false;
    private boolean reloadPending;
    HomeItemDat.ShopSet shopSet;//自定义品牌、分类参数

    /**
     * itemIds come from the intent's FilterItemListTemp; categoryCodes and brandCodes come from
     * shopSet and are written into both request parameter objects in initData.
     */
    private List<String> itemIds, categoryCodes, brandCodes;//快捷专区
    private FilterItemListTemp itemListTemp;

    @Inject
    StoreListPresenter storePresenter;
    RequestStoreFitlerParams filterParams;

    /**
     * The mode decides two things in onStoreListLoaded: modes 2 and 3 move the camera to the first
     * shop of page one, and only mode 1 updates the result count text.
     */
    private int searchMode = 1;//搜索模式，1常规，2定位，3区域

    /**
     * Used for the first camera animation and for camera moves after a response;
     * onCameraChangeFinish keeps it equal to the map's latest zoom.
     */
    float zoomLevel = 17;

    /**
     * lastCenter starts null and is set only when a pan finishes at an unchanged zoom.
     */
    private double moveDistance = 0;//移动的距离
    private LatLng lastCenter;//地图中心点，判断移动距离用
    private PopNotification permissionNotice;

    /**
     * storePresenter is filled by the injection in initView2, so this returns null if it is called
     * before that.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return storePresenter;
    }

    private boolean firstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stores_maps;
    }

    /**
     * Keyed by logo URL and filled by scheduleMarkers and MarkerIconTarget once Glide delivers. Later marker builds
     * for the same logo set the bitmap directly instead of loading again.
     */
    HashMap<String, Bitmap> bitmapCache = new HashMap<>();
    /**
     * Markers of the current results, keyed 0, 1, 2 and so on in insertion order, because
     * addMarkers uses the current size as the key; clearMarkers walks those contiguous keys to
     * remove them.
     */
    private SparseArray<Marker> markerList = new SparseArray<>();

    /**
     * AMap's MapView must get the activity lifecycle calls forwarded: this and the next three
     * overrides pass on save, resume, pause and destroy, and initData passes on onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @BindView(R.id.iv_del)
    ImageView ivDel;

    @BindView(R.id.discover_map)
    MapView mMapView;

    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingUpPanelLayout;

    @BindView(R.id.ftb_filter)
    FilterTabView selectTabView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_all_num)
    TextView tvAllNum;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @BindView(R.id.rl_search)
    RelativeLayout layoutSearch;

    @BindView(R.id.et_key)
    TextView tvKey;

    /**
     * Loads each distinct logo of the batch synchronously on an IO thread through
     * MarkerIconTarget.loadIcons, then on the main thread merges the bitmaps into bitmapCache and
     * builds the markers. The subscription is kept in disposables. Nothing happens while aMap is
     * null.
     */
    @SuppressLint("CheckResult")
    private void scheduleMarkers(List<ShopVO> merchantData) {
        if (aMap != null) {
            disposables.add(Observable.just(merchantData)
                    .subscribeOn(Schedulers.io())
                    .map(shops -> MarkerIconTarget.loadIcons(getApplicationContext(), shops))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(icons -> {
                        // putAll runs before addMarkers so each logo that loaded is found by
                        // bitmapCache.containsKey; a logo whose load failed is absent, and
                        // addMarkers starts its own Glide load for it.
                        bitmapCache.putAll(icons);
                        addMarkers(merchantData);
                    }));
        }
    }

    //处理区域展示问题
    private List<FilterAreaParentEntity> buildAreaFilterList() {
        // Builds the area tab's data from filterData. The first shopping-list entry becomes a
        // parent with id 1110 and type 1, whose child areas are copied into FilterAreaEntity
        // objects with areaType 1; when metro lines exist, a metro parent with id 1112 and type 3
        // is inserted second. An empty shopping list gives an empty result, and bindFilterData
        // then adds no area tab.
        List<FilterAreaParentEntity> parentEntities = new ArrayList<>();
        List<FilterAreaEntity> areaCityList = filterData.getShoppingList();
        if (ListUtils.isNotEmpty(areaCityList)) {
            FilterAreaEntity filterAreaEntity = areaCityList.get(0);
            FilterAreaParentEntity areaParentEntity = new FilterAreaParentEntity();
            areaParentEntity.setId(1110);
            areaParentEntity.setType(1);
            areaParentEntity.setName(filterAreaEntity.getName());
            areaParentEntity.setSearchAreaIndex(filterAreaEntity.getSearchAreaIndex());
            List<FilterAreaEntity> childAreas = new ArrayList<>();

            for (int i = 0; i < filterAreaEntity.getChildAreas().size(); i++) {
                FilterChildAreasEntity filterChildAreasEntity = filterAreaEntity.getChildAreas().get(i);
                FilterAreaEntity filterAreaEntityNew = new FilterAreaEntity();
                filterAreaEntityNew.setAreaType(1);
                filterAreaEntityNew.setId(filterChildAreasEntity.getId());
                filterAreaEntityNew.setName(filterChildAreasEntity.getItemName());
                filterAreaEntityNew.setSearchAreaIndex(filterChildAreasEntity.getSearchAreaIndex());
                childAreas.add(filterAreaEntityNew);
            }
            areaParentEntity.setChildAreas(childAreas);
            parentEntities.add(0, areaParentEntity);

            // Drops index 0 from the list returned by getShoppingList once it has been turned into
            // the first parent.
            areaCityList.remove(0);
            if (ListUtils.isNotEmpty(filterData.getMetroLineList())) {
                FilterAreaParentEntity metroParentEntity = new FilterAreaParentEntity();
                metroParentEntity.setName("地铁");
                metroParentEntity.setSearchAreaIndex("");
                metroParentEntity.setType(3);
                metroParentEntity.setId(1110 + 2);
                metroParentEntity.setChildAreas(filterData.getMetroLineList());
                parentEntities.add(1, metroParentEntity);
            }
        }
        return parentEntities;
    }

    /**
     * Adds placeholder tabs at indexes 0, 1 and 2 (area, category, more) so the bar is usable
     * before filter data arrives; bindFilterData removes them and adds the real tabs at the same
     * indexes.
     */
    private void initDefaultFilterTabs() {
        {
            List<FilterAreaParentEntity> parentEntities = new ArrayList<>();
            FilterAreaParentEntity filterAreaEntity = new FilterAreaParentEntity();
            filterAreaEntity.setName("全部");
            filterAreaEntity.setSelected(1);
            parentEntities.add(filterAreaEntity);

            FilterInfoBean tabInfo = new FilterInfoBean("全部", 0, parentEntities);
            selectTabView.addFilterItem(tabInfo.getTabName(),
                    tabInfo.getFilterData(), tabInfo.getPopupType(), 0);
            selectTabView.setTabName(0, "全部");
        }

        {
            List<CategoryModel> categoryModels = new ArrayList<>();
            CategoryModel categoryModel = new CategoryModel();
            categoryModel.setName("全部分类");
            categoryModel.setSelected(1);
            categoryModels.add(categoryModel);

            FilterInfoBean tabInfo = new FilterInfoBean("全部分类", 0, categoryModels);
            selectTabView.addFilterItem(tabInfo.getTabName(),
                    tabInfo.getFilterData(), tabInfo.getPopupType(), 1);
            selectTabView.setTabName(1, "全部分类");
        }

        {
            List<FilterMulSelectEntity> selectEntityList = new ArrayList<>();
            FilterInfoBean moreTab = new FilterInfoBean("更多", 3, selectEntityList);
            selectTabView.addFilterItem(moreTab.getTabName(),
                    moreTab.getFilterData(), moreTab.getPopupType(), 2);
            selectTabView.setTabName(2, "更多");
        }
    }

    /**
     * On success, writes the city and coordinates into listParams and the city into filterParams,
     * then loads filter data; on failure, loads filter data with the existing parameters. The list
     * is not requested here: onFilterLoaded leads to bindFilterData, which sends page one with the
     * updated listParams.
     */
    private void loadLocationAndStores() {
        LocationHelper.getInstance().startLocation(this, new LocationHelper.LocationCallback2() {
            @Override
            public void onLocationSuccess(LocationPoint point) {
                cityName = point.cityName;
                if (StringUtils.isNotEmpty(point.cityCode)) {
                    // Keeps the first four characters, for example "123456" gives "1234"; an empty
                    // city code leaves cityId unchanged.
                    cityId = point.cityCode.substring(0, 4);
                }
                listParams.setCityId(cityId);
                listParams.setCityName(cityName);
                listParams.setLatitude(point.latitude);
                listParams.setLongitude(point.longitude);
                filterParams.setCityName(cityName);
                storePresenter.getStoreFilterListV2(filterParams);
            }

            @Override
            public void onFailed() {
                storePresenter.getStoreFilterListV2(filterParams);
            }
        });
    }

    /**
     * Turns on the location dot and button, animates to zoomLevel, opens the shop detail on a
     * marker click, and reloads stores when a finished pan has moved the centre far enough.
     */
    private void setupMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        myLocationStyle.showMyLocation(true);
        // Transparent stroke and fill hide the accuracy circle drawn around the location dot.
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        //设置地图缩放级别
        aMap.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        //marker点击事件
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // marker 对象被点击时回调的接口
            // 返回 true 则表示接口已响应事件，否则返回false
            @Override
            public boolean onMarkerClick(Marker marker) {
                Intent intent = new Intent(StoresMapActivity.this, LynxActivity.class);
                intent.putExtra("path", "/merchant-detail");
                intent.putExtra("bean", (ShopVO) marker.getObject());
                intent.putExtra("shopSet", shopSet);
                intent.putExtra("cityId", cityId);
                intent.putExtra("cityName", cityName);
                startActivity(intent);
                // Returning false leaves the map's own marker click handling in place after the
                // detail screen is started.
                return false;
            }
        });
        aMap.setInfoWindowAdapter(new StoreInfoWindowAdapter(this));
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // A zoom change only records the new level and skips the distance check, so
                // zooming in or out never reloads stores.
                if (zoomLevel != cameraPosition.zoom) {
                    zoomLevel = cameraPosition.zoom;
                } else {
                    LatLng newCenter = cameraPosition.target;
                    // Measures from the centre recorded after the previous pan. Example: a pan of
                    // 250 metres does not reload, and because lastCenter is still moved to the new
                    // centre, a second 250-metre pan is measured on its own and does not reload
                    // either.
                    double _distance = AMapUtils.calculateLineDistance(lastCenter, newCenter);
                    moveDistance = _distance;
                    if (moveDistance >= 300) {
                        loadStoresAtPosition(cameraPosition);
                    }
                    lastCenter = newCenter;
                }
            }
        });
    }

    /**
     * Rebuilds all three tabs from filterData, resets listParams to the default area and all
     * categories, and requests page one. The listener is attached last, after the tabs exist.
     */
    private void bindFilterData() {
        selectTabView.removeViews();
        //区域数据处理
        List<FilterAreaParentEntity> areaEntityList = buildAreaFilterList();

        if (ListUtils.isNotEmpty(areaEntityList)) {
            String nameStr = "";
            if (ListUtils.isNotEmpty(areaEntityList.get(0).getChildAreas())) {
                FilterAreaEntity filterAreaEntity = areaEntityList.get(0).getChildAreas().get(0);
                filterAreaEntity.setSelected(1);
                nameStr = filterAreaEntity.getItemName();

                // Preselects the first child area and sends its search area index in the third
                // slot, matching what onSelectResult does for areaType 1.
                listParams.setAredId("", "", filterAreaEntity.getSearchAreaIndex());
            }

            areaEntityList.get(0).setSelected(1);
            FilterInfoBean tabInfo = new FilterInfoBean(nameStr, 0, areaEntityList);
            selectTabView.addFilterItem(tabInfo.getTabName(),
                    tabInfo.getFilterData(), tabInfo.getPopupType(), 0);
        }

        //业态的数据处理
        List<CategoryModel> categoryEntityList = filterData.getMerchantTypes();

        CategoryModel categoryModel = new CategoryModel();
        // With exactly one top-level type, its children are listed directly under an "all" entry
        // with id -1; otherwise an "all" parent with id 0 holds one "all" child with id -1.
        // onSelectResult treats id -1 as clearing the category.
        if (categoryEntityList.size() == 1) {
            categoryEntityList = categoryEntityList.get(0).getChildren();
            categoryModel.setId(-1);
            categoryModel.setName("全部分类");
        } else {
            categoryModel.setId(0);
            categoryModel.setName("全部分类");

            CategoryModel subCategoryModel = new CategoryModel();
            subCategoryModel.setName("全部分类");
            subCategoryModel.setSelected(1);
            subCategoryModel.setId(-1);
            categoryModel.setChildren(Arrays.asList(subCategoryModel));
        }

        // Puts the "all" entry first; the request is reset to no category so it matches that
        // entry.
        categoryEntityList.add(0, categoryModel);
        listParams.setCateCodeSelect("");

        FilterInfoBean tabInfo = new FilterInfoBean(categoryModel.getName(), 0, categoryEntityList);
        selectTabView.addFilterItem(tabInfo.getTabName(),
                tabInfo.getFilterData(), tabInfo.getPopupType(), 1);

        //更多数据处理
        List<FilterMulSelectEntity> selectEntityList = new ArrayList<>();

        List<FilterItemEntity> itemEntityList = filterData.getItems();

        if (ListUtils.isNotEmpty(itemEntityList)) {
            FilterMulSelectEntity selectEntity = new FilterMulSelectEntity();
            // The sort keys "ITEM" and "BRAND" are what onSelectResult compares against getTypeKey
            // to split the multi-selection into special marketing codes and brand codes.
            selectEntity.setSortkey("ITEM");
            selectEntity.setName("专项");
            selectEntity.setIsCan(1);
            selectEntity.setSortdata(itemEntityList);
            selectEntityList.add(selectEntity);
        }

        List<FilterItemEntity> brandEntityList = filterData.getBrandList();
        if (ListUtils.isNotEmpty(brandEntityList)) {
            FilterMulSelectEntity selectEntity = new FilterMulSelectEntity();
            selectEntity.setName("品牌");
            selectEntity.setSortkey("BRAND");
            selectEntity.setIsCan(1);
            selectEntity.setSortdata(brandEntityList);
            selectEntityList.add(selectEntity);
        }

        FilterInfoBean moreTab = new FilterInfoBean("更多", 3, selectEntityList);
        selectTabView.addFilterItem(moreTab.getTabName(),
                moreTab.getFilterData(), moreTab.getPopupType(), 2);

        // Filter data only arrives after the permission callback, so this second page-one request
        // carries any location found by loadLocationAndStores.
        pageNum = 1;
        listParams.setPageNum(1);
        searchMode = 1;
        storePresenter.getStoreList(listParams);

        selectTabView.setOnSelectResultListener(this);
    }

    /**
     * Builds one marker per shop from an inflated view holding the logo and shop name. The logo is
     * the map logo, else the brand map logo; a cached bitmap is used directly, a missing one is
     * loaded by Glide into MarkerIconTarget, and an empty logo shows the default location icon.
     */
    private void addMarkers(List<ShopVO> shopList) throws Exception {
        for (int i = 0; i < shopList.size(); i++) {
            ShopVO bean_ = shopList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.pic_location_layout, null);
            ImageView imageView = view.findViewById(R.id.iv_icon);

            String logo = bean_.getMapLogo();
            if (StringUtils.isEmpty(logo))
                logo = bean_.getBrandMapLogo();

            // fromView captures the view when the marker options are built, which is why
            // scheduleMarkers fills bitmapCache before calling this method.
            if (bitmapCache.containsKey(logo)) {
                Bitmap bitmap = bitmapCache.get(logo);
                imageView.setImageBitmap(bitmap);
            } else {
                if (StringUtils.isNotEmpty(logo))
                    Glide.with(this)
                            .asBitmap()
                            .load(logo)
                            .into(new MarkerIconTarget(this, logo, imageView));
                else imageView.setImageResource(R.mipmap.icon_location);
            }
            TextView textView = view.findViewById(R.id.tv_title);
            textView.setText(bean_.getShopName());

            // Coordinates that fail to parse fall back to 0, and the check below then skips the
            // shop, so it stays in the list but gets no marker.
            double lat = 0;
            double lng = 0;
            try {
                lng = Double.parseDouble(bean_.getLongitude());
                lat = Double.parseDouble(bean_.getLatitude());
            } catch (Exception e) {
                lat = 0;
                lng = 0;
            }
            // Both values must be positive, so a shop at 0 or at a negative latitude or longitude
            // is also left off the map.
            if (lng > 0 && lat > 0) {
                LatLng latLng = new LatLng(lat, lng);
                final MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                        .draggable(false).icon(BitmapDescriptorFactory.fromView(view)).title(bean_.getShopName())
                        .snippet(bean_.getShopAddress());
                Marker marker = aMap.addMarker(markerOptions);
                // The click listener in setupMap casts this object back to ShopVO for the detail
                // screen.
                marker.setObject(bean_);
                // Using the current size as the key appends at 0, 1, 2 and so on until
                // clearMarkers empties the array.
                markerList.put(markerList.size(), marker);

            }
        }
    }

    /**
     * Opens the shop detail for a list item; unlike a marker click, no city is passed along.
     */
    private void openShopDetail(int position, ShopVO bean) {
        Intent intent = new Intent(this, LynxActivity.class);
        intent.putExtra("path", "/merchant-detail");
        intent.putExtra("bean", bean);
        intent.putExtra("shopSet", shopSet);
        startActivity(intent);
    }

    /**
     * Opens the store search screen; the chosen keyword returns through the StoreSearch event
     * handled by onSearchEvent.
     */
    @SensorsDataInstrumented
    private void onSearchClick(View v) {
        ActivityNavigator.startActivity(this, StoreSearchActivity.class);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Each tab view carries its tab index as an Integer tag, which setClickFilter uses to open
     * that tab's popup.
     */
    private void performTabClick(View v) {
        selectTabView.setClickFilter((Integer) v.getTag());
    }

    /**
     * A tab tapped while the panel is collapsed or anchored first expands the panel; the panel
     * listener only allows the filter to show once it is EXPANDED.
     */
    private void expandPanelAndFilter(View panel) {
        SlidingUpPanelLayout.PanelState state = slidingUpPanelLayout.getPanelState();
        if (state != SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            // The tap is replayed after 500 ms, once the panel has had time to expand and enable
            // setCanShow.
            slidingUpPanelLayout.postDelayed(() -> {
                performTabClick(panel);
            }, 500);
        }
    }

    /**
     * Clears the keyword and reloads page one in mode 1, unless the field still shows the
     * placeholder "搜索商户" or a request is running.
     */
    @SensorsDataInstrumented
    private void onClearSearch(View ivDel) {
        // The placeholder text doubles as the empty-keyword marker, so a field showing it has
        // nothing to clear.
        if (!tvKey.getText().equals("搜索商户")) {
            if (loading) {
                // The click is still reported to the analytics helper on the early return.
                SensorsDataAutoTrackHelper.trackViewOnClick(ivDel);
                return;
            }
            loading = true;
            searchMode = 1;
            tvKey.setText("搜索商户");
            this.ivDel.setVisibility(View.GONE);
            resId = "";
            pageNum = 1;
            listParams.setKeyword("");
            listParams.setPageNum(pageNum);
            storePresenter.getStoreList(listParams);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(ivDel);
    }

    /**
     * Handles a keyword from the search screen: an empty keyword restores the placeholder and
     * hides the clear icon, and any other keyword shows it with the clear icon; page one is then
     * requested in mode 1. The event is ignored while a request is running.
     */
    private void onSearchEvent(StoreSearch data) throws Exception {
        if (loading) return;
        loading = true;
        searchMode = 1;
        String keyword = data.keyword;
        tvKey.setText(keyword);
        if (StringUtils.isEmpty(keyword)) {
            tvKey.setText("搜索商户");
            this.ivDel.setVisibility(View.GONE);
        } else {
            tvKey.setText(keyword);
            this.ivDel.setVisibility(View.VISIBLE);
        }
        resId = "";
        pageNum = 1;
        listParams.setKeyword(keyword);
        listParams.setPageNum(pageNum);
        storePresenter.getStoreList(listParams);
    }

    /**
     * Requests page one in mode 2 around the camera target; the new coordinates stay in
     * listParams, so later pages and filter changes also search around this point.
     */
    private void loadStoresAtPosition(CameraPosition cameraPosition) {
        if (loading) return;
        loading = true;
        resId = "";
        searchMode = 2;
        LatLng target = cameraPosition.target;
        pageNum = 1;
        listParams.setPageNum(pageNum);
        listParams.setLatitude(target.latitude);
        listParams.setLongitude(target.longitude);
        storePresenter.getStoreList(listParams);
    }

    /**
     * Applies the selection from one tab to listParams and requests page one. Popup 2 carries the
     * multi-selection, popup 1 the category and popup 0 the area.
     */
    @Override
    public void onSelectResult(FilterResultBean data) {
        pageNum = 1;
        listParams.setPageNum(1);
        searchMode = 1;
        // The whole multi-selection replaces the previous brand and special marketing codes, so an
        // empty selection clears both.
        if (data.getPopupIndex() == 2) {
            List<String> specialMarketingCodes = new ArrayList<>();// 专项
            List<String> brandCodes = new ArrayList<>();// 品牌
            List<FilterResultBean.MulTypeBean> result = data.getSelectList();
            for (int i = 0; i < result.size(); i++) {
                FilterResultBean.MulTypeBean filterResult = result.get(i);
                // ITEM entries send their numeric item id as a string, while BRAND entries send
                // their extra value.
                if (filterResult.getTypeKey().equals("ITEM")) {
                    specialMarketingCodes.add(String.valueOf(filterResult.getItemId()));
                } else if (filterResult.getTypeKey().equals("BRAND")) {
                    brandCodes.add(filterResult.getExtra());
                }
            }
            listParams.setBrandCodeSelects(brandCodes);
            listParams.setSpecialMarketingCodes(specialMarketingCodes);
        } else if (data.getPopupIndex() == 1) {
            // Id -1 is the "all" entry added in bindFilterData.
            if (data.getItemId() == -1) {
                listParams.setCateCodeSelect("");
            } else {
                listParams.setCateCodeSelect(data.getExtra());
            }
        } else if (data.getPopupIndex() == 0) {
            if (data.getItemId() == -1) {
                listParams.setAredId("", "", "");
            } else {
                // Mode 3 makes onStoreListLoaded move the camera to the first shop of the new
                // results.
                searchMode = 3; //区域选择
                // The area type chooses the slot the extra value goes in: type 1 fills the third
                // argument, type 2 the first and type 3 the second; any other type clears all
                // three.
                if (data.getAreaType() == 1) listParams.setAredId("", "", data.getExtra());
                else if (data.getAreaType() == 2) listParams.setAredId(data.getExtra(), "", "");
                else if (data.getAreaType() == 3) listParams.setAredId("", data.getExtra(), "");
                else listParams.setAredId("", "", "");
            }
        }

        // While a list request is running, the new selection is sent once it returns.
        if (loading) {
            reloadPending = true;
            return;
        }
        loading = true;
        storePresenter.getStoreList(listParams);

    }

    /**
     * A null result is ignored, leaving the current tabs and parameters untouched.
     */
    @Override
    public void onFilterLoaded(FilterEntity filterEntity) {
        if (filterEntity != null) {
            filterData = filterEntity;
            bindFilterData();
        }
    }

    @Override
    public void onSelectResultList(List<FilterResultBean> data) {

    }

    /**
     * Relies on markerList keys running from 0 to size minus 1, as addMarkers puts them.
     */
    public void clearMarkers() {
        for (int i = 0; i < markerList.size(); i++) {
            Marker marker = markerList.get(i);
            marker.remove();
        }
        markerList.clear();
    }

    /**
     * Ends the running request, or resends if a filter change arrived meanwhile, then shows the
     * page: page one replaces markers and list, later pages append. Example: a category picked
     * while page one is loading sets reloadPending, this response is discarded, and page one is
     * requested again with the new category.
     */
    @Override
    public void onStoreListLoaded(ShopVoList responsePage) {
        hideLoading();
        if (loading) loading = false;
        // The discarded response leaves markers, list and resId unchanged until the resent request
        // returns.
        if (reloadPending) {
            reloadPending = false;
            loading = true;
            storePresenter.getStoreList(listParams);
            return;
        }
        List<ShopVO> shopList = responsePage.getMerchantData();
        // Old markers are removed even when the new page is empty, so an empty search clears the
        // map.
        if (pageNum == 1) clearMarkers();
        if (ListUtils.isNotEmpty(shopList)) {
            ShopVO fisrtShop = shopList.get(0);
            // Only page one of an area or map-move search recentres, at the current zoom, on the
            // first shop with valid coordinates.
            if ((searchMode == 3 || searchMode == 2) && pageNum == 1) {
                double lat = 0;
                double lng = 0;
                try {
                    lng = Double.parseDouble(fisrtShop.getLongitude());
                    lat = Double.parseDouble(fisrtShop.getLatitude());
                } catch (Exception e) {
                    lat = 0;
                    lng = 0;
                }
                if (lng > 0 && lat > 0) {
                    LatLng latLng = new LatLng(lat, lng);//移动至该地点
                    CameraPosition targetPosition = new CameraPosition(latLng, zoomLevel, 0, 0);
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(targetPosition));
                }
            }
            scheduleMarkers(shopList);
        }

        // Stored even when a later page is empty and this method returns early.
        resId = responsePage.getResId();
        if (pageNum == 1) {
            if (ListUtils.isEmpty(shopList)) {
                tvEmpty.setVisibility(View.VISIBLE);
                shopList = new ArrayList<>();
            } else {
                tvEmpty.setVisibility(View.GONE);
            }
            storeAdapter.setDataList(shopList);
        } else {
            // An empty later page only shows the "已加载全部" toast; pageNum stays raised, so the next
            // scroll to the end asks for the page after it.
            if (ListUtils.isEmpty(shopList)) {
                ToastUtils.show("已加载全部");
                return;
            } else {
                tvEmpty.setVisibility(View.GONE);
                storeAdapter.appendAll(shopList);
            }
        }

        storeAdapter.notifyDataSetChanged();

        // Counts all rows in the adapter, so after paging the text shows the total shown so far.
        if (searchMode == 1) tvAllNum.setText("已展示" + storeAdapter.getDataList().size() + "个结果");

    }

    @Override
    public void onBrandListLoaded(List<ShopBrand> data) {
    }

    /**
     * Injects storePresenter, which createPresenter returns.
     */
    @Override
    public void initView2() {
        activityComponent.inject(this);
    }

    private String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Reads the intent extras, creates the map, builds listParams with a start location and
     * requests page one, then sets up the list, panel, filter bar, scroll paging, the search event
     * and the map, and finally asks for location permission.
     */
    @Override
    public void initData(Bundle bundle) {
        itemListTemp = (FilterItemListTemp) getIntent().getSerializableExtra("itemIds");
        if (itemListTemp != null) itemIds = itemListTemp.getItemIds();
        shopSet = (HomeItemDat.ShopSet) getIntent().getSerializableExtra("shopSet");//自定义参数
        if (shopSet != null) {
            selectionCodes = shopSet.getSelectionCodes();
            categoryCodes = shopSet.getCategoryCodeFlat();
            brandCodes = shopSet.getBrandCode();
        }

        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(bundle);
        //初始化地图控制器对象
        aMap = mMapView.getMap();

        listParams = new RequestStoreListParams();
        listParams.setPageSize(pageSize);
        listParams.setSelectionCodes(selectionCodes);
        listParams.setCateCodeConfigs(categoryCodes);
        listParams.setBrandCodeConfigs(brandCodes);

        // Uses the app-wide location when both coordinates are positive, else the stored default
        // coordinates; with neither, the first request goes out without a location.
        if (App.locationPoint.latitude > 0 && App.locationPoint.longitude > 0) {
            listParams.setLatitude(App.locationPoint.latitude);
            listParams.setLongitude(App.locationPoint.longitude);
            cityName = App.locationPoint.cityName;
        } else {
            double lat = UserStore.getDoubleValue("default_latitude");
            double lng = UserStore.getDoubleValue("default_longitude");
            if (lat > 0 && lng > 0) {
                listParams.setLatitude(lat);
                listParams.setLongitude(lng);
            }
        }
        pageNum = 1;
        listParams.setPageNum(1);
        searchMode = 1;
        //专区类型设置
        if (ListUtils.isNotEmpty(itemIds)) {
            listParams.setSpecialMarketingCodes(itemIds);
        }
        // This first request does not set loading, so a search or camera move that arrives before
        // it returns is not blocked by it.
        storePresenter.getStoreList(listParams);

        //初始化filterTab
        initDefaultFilterTabs();

        // The panel starts anchored at half height, where the filter popups stay hidden.
        slidingUpPanelLayout.setAnchorPoint(0.5f);
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
        LinearLayoutManager _layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(_layoutManager);
        storeAdapter = new StoreRecyAdapter(this);
        recyclerView.setAdapter(storeAdapter);

        //点击商家
        storeAdapter.setOnItemClickListener((position, bean) -> openShopDetail(position, bean));
        layoutSearch.setOnClickListener(v -> onSearchClick(v));

        slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Popups may show only while the panel is fully expanded; collapsed and anchored
                // both hide them.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    selectTabView.setCanShow(false);
                } else if (newState == SlidingUpPanelLayout.PanelState.ANCHORED) {
                    selectTabView.setCanShow(false);
                } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    selectTabView.setCanShow(true);
                }
            }
        });

        slidingUpPanelLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Matches the anchored start state, since setting the state in code may not call the slide
        // listener.
        selectTabView.setCanShow(false);


        //点击筛选菜单
        selectTabView.setOnTabClickListener(dv -> expandPanelAndFilter(dv));

        //初始化filter参数
        filterParams = new RequestStoreFitlerParams();
        // cityName here is the app-wide city, or null when the saved default location was used;
        // loadLocationAndStores replaces it once a location is found.
        filterParams.setCityName(cityName);
        filterParams.setSelectionCodes(selectionCodes);
        filterParams.setCateList(categoryCodes);
        filterParams.setBrandList(brandCodes);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int lastPosition = -1;
                // Paging is checked only when scrolling stops, not on every scroll event.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    }

                    // Requests the next page when the last adapter row is visible.
                    if (lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                        // Paging always switches to mode 1, so the camera stays put and the result
                        // count is updated.
                        searchMode = 1;
                        if (loading) return;
                        loading = true;
                        pageNum = pageNum + 1;
                        listParams.setPageNum(pageNum);
                        storePresenter.getStoreList(listParams);
                        showLoading("加载更多...");
                    }
                }


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });

        // 清除搜索关键字
        ivDel.setOnClickListener(v -> onClearSearch(v));

        // 接收搜索关键字事件
        Disposable disposable = RxBus.getDefault().toObservable(StoreSearch.class).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> onSearchEvent(data));
        // Kept in disposables together with the marker subscriptions.
        disposables.add(disposable);

        // Runs after listParams and filterParams exist, since the camera listener and marker
        // clicks read them.
        setupMap();
        //获取定位信息
        checkLocationPermission();
    }

    /**
     * Shows a notice explaining the use of location while the fine-location permission is missing,
     * then requests it. Either result loads filter data; only a grant locates the device first.
     */
    private void checkLocationPermission() {
        if (!XXPermissions.isGrantedPermission(this, PermissionLists.getAccessFineLocationPermission())) {
            // noAutoDismiss keeps the notice up until the result callback dismisses it.
            permissionNotice = PopNotification.show("位置权限使用说明", "根据您的位置信息，为您查询周边商户或在售商品信息。")
                    .noAutoDismiss();
        }
        XXPermissions.with(StoresMapActivity.this)
                .permission(PermissionLists.getAccessFineLocationPermission())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onResult(@NonNull List<IPermission> grantResults, @NonNull List<IPermission> deniedResults) {
                        if (permissionNotice != null) permissionNotice.dismiss();
                        // Any denial skips location and loads filter data with the parameters
                        // built in initData.
                        if (!deniedResults.isEmpty()) {
                            XXPermissions.isDoNotAskAgainPermissions(StoresMapActivity.this, deniedResults);
                            storePresenter.getStoreFilterListV2(filterParams);
                        } else {
                            // The granted path updates the location in listParams before the
                            // filter data triggers the next page-one request.
                            loadLocationAndStores();
                        }
                    }
                });
    }
}
