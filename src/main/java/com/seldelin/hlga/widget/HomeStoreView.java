/*
 * Shows a titled vertical list of shops for one home-page section, fetched through a
 * StoreListPresenter that reports back to onStoreList or onError. bindHomeItem builds a fresh
 * presenter and request: page 1, page size from the column count, and selection, category and
 * brand codes from the shop set. It covers the list with a skeleton on the first bind, then asks
 * for fine location. A refusal requests shops without location; a grant goes through
 * requestLocation, which adds city and coordinates first. Taps on the title or a shop open pages
 * in LynxActivity, and setActivity must precede bindHomeItem.
 */
package com.seldelin.hlga.widget;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.ApiClient;

import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.LocationPoint;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.home.HomeItemV2;
import com.seldelin.hlga.mvp.bean.shop.FilterEntity;
import com.seldelin.hlga.mvp.bean.shop.RequestStoreListParams;
import com.seldelin.hlga.mvp.bean.shop.ShopBrand;
import com.seldelin.hlga.mvp.bean.shop.ShopVO;
import com.seldelin.hlga.mvp.bean.shop.ShopVoList;
import com.seldelin.hlga.mvp.presenter.StoreListPresenter;
import com.seldelin.hlga.mvp.ui.LynxActivity;
import com.seldelin.hlga.mvp.ui.adapter.StoreRecyAdapter;
import com.seldelin.hlga.util.AppHelper;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.LocationHelper;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.layoutmanager.SpacesItemDecoration;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.mvp.interactor.ShopFilterApi;
import analytics.AnalyticsTracker;
import contract.OnFilterSelectListener;
import constants.AppConstants;

public class HomeStoreView extends FrameLayout implements OnFilterSelectListener {
    /**
     * Set after the first bind so later binds reuse the existing skeleton instead of applying
     * another.
     */
    private boolean loaded = false;
    private TextView titleView;
    private RecyclerView recyclerView;
    private StoreRecyAdapter adapter;
    StoreListPresenter presenter;
    RequestStoreListParams listParams;
    FragmentActivity activity;
    HomeItemDat.ShopSet shopSet;
    /**
     * Row count from the section config, sent to the merchant list as the blackWhiteId extra
     * rather than used in the request.
     */
    private int rowNum;
    /**
     * Set by the owner; it forms the row part of the shop click zone and the reported position.
     */
    public int rowIndex;
    private String selectionCodes;
    private List<String> cateCodes;
    private List<String> brandCodes;
    private String blackWhiteIds;
    private String blackIds;

    /**
     * Created on the first bind; both onStoreList and onError call it, so neither may run before
     * bindHomeItem.
     */
    com.faltenreich.skeletonlayout.Skeleton skeleton;


    private String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * First four characters of the last located city code. It stays empty until a location with a
     * city code arrives, and it is passed on to merchant detail.
     */
    String cityId = "";
    /**
     * Explanation popup shown while the permission prompt is open; the permission callback closes
     * it.
     */
    private PopNotification locationPopup;


    HomeItemDat merchantBanner;

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public HomeStoreView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HomeStoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeStoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.view_cell_store_layout, this);
        titleView = view.findViewById(R.id.tv_title);
        recyclerView = view.findViewById(R.id.recycle_view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(AppHelper.dp2px(10)));
        titleView.setOnClickListener(v->openMerchantList(v));
    }


    /**
     * Stores the location in App.locationPoint, then requests shops scoped to that city and
     * position. Distance -1 is set on every request path.
     */
    private void requestLocation() {
        LocationHelper.getInstance().startLocation(activity, new LocationHelper.LocationCallback2() {
            @Override
            public void onLocation(LocationPoint locationPoint) {
                App.locationPoint = locationPoint;
                if (StringUtils.isNotEmpty(locationPoint.cityCode)) {
                    // Takes the first four characters, so 123456 gives 1234; a non-empty code must
                    // have at least four characters.
                    cityId = locationPoint.cityCode.substring(0, 4);
                }

                listParams.setCityId(cityId);
                listParams.setDistance(-1);

                listParams.setCityName(App.locationPoint.cityName);
                listParams.setLatitude(App.locationPoint.latitude);
                listParams.setLongitude(App.locationPoint.longitude);

                presenter.getStoreList(listParams);
            }


            @Override
            public void onFailed() {
                listParams.setDistance(-1);
                listParams.setCityName(App.locationPoint.cityName);

                presenter.getStoreList(listParams);
            }
        });
    }


    public void bindHomeItem(HomeItemV2 homeItemV2) {
        // Each bind makes a new presenter and request. The callbacks read these fields when they
        // run, so they use the latest bind's values.
        presenter = new StoreListPresenter(new ShopFilterApi(ApiClient.getInstance().getApiService()));
        presenter.attachView(this);

        // Banner and shop set keep their earlier values when the new section has none.
        if (homeItemV2.getMerchantBanner()!=null){
            merchantBanner = homeItemV2.getMerchantBanner();
        }

        if (homeItemV2.getShopSet()!=null){
            shopSet = homeItemV2.getShopSet();
            selectionCodes = shopSet.getSelectionCodes();
            cateCodes = shopSet.getCategoryCodeFlat();
            brandCodes = shopSet.getBrandCode();
        }

        rowNum = homeItemV2.getRowNum();
        listParams = new RequestStoreListParams();
        listParams.setPageNum(1);
        // One page of colNum shops is requested.
        listParams.setPageSize(homeItemV2.getColNum());
        listParams.setSelectionCodes(selectionCodes);
        listParams.setCateCodeConfigs(cateCodes);
        listParams.setBrandCodeConfigs(brandCodes);

        if (!loaded) {
            skeleton = SkeletonLayoutUtils.applySkeleton(recyclerView, R.layout.list_item_shop_skeleton, 3);
            skeleton.setMaskCornerRadius(AppHelper.dp2px(5));

            //配置skeleton
            skeleton.setShimmerDurationInMillis(100); // The duration of one "fade out"-"fade in" cycle in milliseconds
            skeleton.setShimmerDurationInMillis(1200); // The duration of one "shimmer" cycle in milliseconds

            // VIP users get their own mask and shimmer colours.
            if (UserStore.isVip()){
                skeleton.setMaskColor(activity.getColor(R.color.skeleton_vip_mask_color)); // The color of the masked area
                skeleton.setShimmerColor(activity.getColor(R.color.skeleton_vip_shimmer_color)); // The color of the shimmer
            }else {
                skeleton.setMaskColor(activity.getColor(R.color.skeleton_mask_color)); // The color of the masked area
                skeleton.setShimmerColor(activity.getColor(R.color.skeleton_shimmer_color)); // The color of the shimmer
            }

            skeleton.showSkeleton();
        }

        // Stores are requested only through the permission callback, with location when fine
        // location is granted and without it when denied.
        checkLocationPermission();

        loaded = true;
    }

    private void checkLocationPermission(){
        // The popup is skipped when fine location is already granted or when the stored
        // not_allow_location flag is true. noAutoDismiss keeps it up until the callback closes it.
        boolean isNotAllowPermComfirm = ConfigStore.getInstance().getBoolean("not_allow_location");
        if (!XXPermissions.isGrantedPermission(activity, PermissionLists.getAccessFineLocationPermission())&&!isNotAllowPermComfirm){
            locationPopup = PopNotification.show("位置权限使用说明","根据您的位置信息，为您查询周边商户或在售商品信息。").noAutoDismiss();
        }

        // The request is made on every bind, whether or not the popup was shown, and its result
        // picks which of the two shop requests is sent.
        XXPermissions.with(activity).permission(PermissionLists.getAccessFineLocationPermission()).request(new OnPermissionCallback() {
            @Override
            public void onResult(@NonNull List<IPermission> granted, @NonNull List<IPermission> denied) {
                if (locationPopup != null) {
                    locationPopup.dismiss();
                }
                // A non-empty denied list means fine location was refused.
                if (!denied.isEmpty()) {
                    XXPermissions.isDoNotAskAgainPermissions(activity, denied);
                    // Without the permission, request stores with no city id or coordinates.
                    listParams.setDistance(-1);
                    presenter.getStoreList(listParams);
                } else {
                    requestLocation();
                }
            }
        });
    }

    @SensorsDataInstrumented
    private void openMerchantList(View view) {
        // blackWhiteIds and blackIds are sent as they stand. Banner and shop set are added only
        // when present, so the receiving page can get them missing.
        Intent intent = new Intent(activity, LynxActivity.class);
        intent.putExtra("path", "/merchant-list");
        intent.putExtra("blackWhiteId", rowNum);
        intent.putExtra("blackWhiteIds", blackWhiteIds);
        intent.putExtra("blackIds", blackIds);
        if (merchantBanner!=null){
            intent.putExtra("merchantBanner",merchantBanner);
        }
        if (shopSet != null) {
            intent.putExtra("shopSet", shopSet);
        }
        activity.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onShopClick(int position, ShopVO vo) {
        // The zone is "row,position", so rowIndex 2 and the first shop at position 0 give "2,0".
        String curZone = String.valueOf(rowIndex)+","+String.valueOf(position);
        AnalyticsTracker.trackItemClick("merchant", "", "", vo.getShopName(), "", vo.getShopName(), "", AppConstants.pageName, AppConstants.pageTitle, AppConstants.pageCode, "merchant", "商户组件", rowIndex, curZone, "", "", "", "", "");


        Intent intent = new Intent(activity, LynxActivity.class);
        intent.putExtra("path", "/merchant-detail");
        intent.putExtra("bean", vo);
        intent.putExtra("shopSet", shopSet);
        // cityId is still empty if no location with a city code was received, and the city name is
        // read from App.locationPoint.
        intent.putExtra("cityId", cityId);
        intent.putExtra("cityName", App.locationPoint.cityName);
        activity.startActivity(intent);
    }


    @Override
    public void onStoreList(ShopVoList data) {
        // The skeleton is hidden first, for both empty and non-empty results.
        skeleton.showOriginal();
        List<ShopVO> items = data.getMerchantData();

        if (ListUtils.isNotEmpty(items)) {
            setVisibility(VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            // A new adapter is built for each result, and its listener passes the tapped position
            // and shop to onShopClick.
            adapter = new StoreRecyAdapter(activity);
            adapter.setOnItemClickListener((i,v)->onShopClick(i,v));
            recyclerView.setAdapter(adapter);

            adapter.setData(items);
            adapter.notifyDataSetChanged();
        } else {
            // An empty result hides the whole section, title included.
            setVisibility(GONE);
        }
    }

    @Override
    public void onFilterEntity(FilterEntity filterEntity) {

    }

    @Override
    public void onBrandList(List<ShopBrand> brandList) {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void onError(String msg) {
        // On error only the skeleton is removed; the list and visibility stay as they were.
        skeleton.showOriginal();
    }

    @Override
    public void hideProgress() {

    }
}
