/*
 * Shows a paginated list of merchants that can be narrowed by location, business area, category,
 * brand, special items and a search keyword. initData builds storeListParams and filterParams from
 * intent extras and the last known position, sends a first list request, installs placeholder tabs
 * and then asks for location permission. Every permission and location outcome ends in
 * presenter.getStoreFilterListV2, and onFilterLoaded rebuilds the location tab and the three
 * filter tabs before reloading page one. Filter picks, category strip taps, keyword events from
 * RxBus and pull-to-refresh all write into storeListParams and call refreshStoreList.
 * onStoreListLoaded and showToast end a request, and loadingFlag with refreshPending allow only
 * one list request at a time.
 */
package com.seldelin.hlga.mvp.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.LocationPoint;
import com.seldelin.hlga.mvp.bean.event.StoreSearch;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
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
import com.seldelin.hlga.mvp.presenter.StoreListPresenter;
import com.seldelin.hlga.mvp.ui.LynxActivity;
import com.seldelin.hlga.mvp.ui.adapter.StoreCategoryAdapter;
import com.seldelin.hlga.mvp.ui.adapter.StoreRecyAdapter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.scan.CreateCodeAcitivity;
import com.seldelin.hlga.mvp.ui.user.LoginActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.CacheManager;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.LocationHelper;
import com.seldelin.hlga.util.LoginChecker;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.layoutmanager.SpacesItemDecoration;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;
import com.samluys.filtertab.FilterTabView;
import com.samluys.filtertab.FilterInfoBean;
import com.samluys.filtertab.FilterResultBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import filter.BaseView;

import contract.OnFilterSelectListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the presenter's view, as the filter listener of both tab views, and as the refresh and
 * load-more listener of the list. setupLocationTab later gives the location tab its own listener.
 */
public class StoreListActivity extends BaseActivity implements BaseView, OnFilterSelectListener, CustomRecyclerView.RecyclerRefreshListener {


    /**
     * Holds three tabs at indexes 0 (area), 1 (category) and 2 ("更多"), and onFilterItemSelected
     * tells them apart by these popup indexes.
     */
    @BindView(R.id.ftb_filter)
    FilterTabView selectTabView;
    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;
    @Inject
    StoreListPresenter presenter;
    @BindView(R.id.et_key)
    TextView tvKey;
    @BindView(R.id.rl_search)
    RelativeLayout layoutSearch;
    @BindView(R.id.iv_map)
    AppCompatImageView ivMap;

    StoreRecyAdapter storeAdapter;
    @BindView(R.id.iv_pay)
    ImageView ivPay;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    String resId;//用以加载更多的商户列表
    /**
     * Sent as the page size, and a page shorter than this turns load-more off in
     * onStoreListLoaded.
     */
    private int pageSize = 10;
    private int pageNum;//当前页码
    /**
     * Set when a list request is sent and cleared in onStoreListLoaded or showToast. While it is
     * set, load-more returns without sending anything, and a refresh is held in refreshPending and
     * sent once the pending request ends.
     */
    private boolean loadingFlag;//是否正在加载商户列表
    /**
     * Set only by refreshStoreList while loadingFlag is set. When onStoreListLoaded or showToast
     * sees it, the finished response is dropped and a fresh page-one request goes out with the
     * current parameters.
     */
    private boolean refreshPending;

    RequestStoreListParams storeListParams;// 查询商户的参数
    RequestStoreFitlerParams filterParams;// 查询商户筛选的参数

    @BindView(R.id.fitertabview_location)
    FilterTabView locationTabView;

    /**
     * Starts empty. It later holds the first four characters of a located city code, or the extra
     * of the area option the user picked.
     */
    String cityId = "";
    String cityName;

    // 定位权限
    private String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    private boolean locationFlag = false;//是否需要定位
    private List<AreaModel> areaList;
    /**
     * Title of the location tab. In setupLocationTab the value "附近" preselects the first child
     * found, and any other value makes it match a child by cityId and cityName.
     */
    String showName = "附近";

    HomeItemDat.ShopSet shopSet;
    String selectionCodes; //查询商户的类目编码
    private List<String> categoryCodeFlat;
    private List<String> brandCodes;
    String brandCode;
    @BindView(R.id.rv_category)
    RecyclerView categoryRV;
    StoreCategoryAdapter categoryAdapter;


    /**
     * Copy of the merchant types from the filter response, shown in the horizontal strip. Adapter
     * positions index straight into this list.
     */
    List<CategoryModel> merchantTypes;
    /**
     * Data of the category popup, with a "全部分类" entry put at index 0 by setupFilterTabs.
     */
    List<CategoryModel> categoryModels;
    LinearLayoutManager categoryLayoutManager;

    FilterEntity filterEntity;

    // 专项ID
    private FilterItemListTemp itemIdsTemp;
    /**
     * Item ids from the intent. They are sent as special marketing codes only until
     * setupFilterTabs clears those codes.
     */
    private List<String> itemIds;
    String blackWhiteIds;
    String blackIds;

    // 营销跳转商户图标
    HomeItemDat merchantBanner;
    @BindView(R.id.ll_key)
    LinearLayout llKeyword;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    private PopNotification permissionNotice;

    /**
     * Both skeletons are created at the end of initData and shown until list data, filter data or
     * an error arrives.
     */
    Skeleton categorySkeleton;
    Skeleton listSkeleton;

    /**
     * 过滤商圈列表-新增地铁选项
     */
    private List<FilterAreaParentEntity> buildParentAreaList() {
        // Returns an empty list when the response has no shopping areas. Otherwise it returns the
        // first shopping entry as a type 1 parent and may add a type 3 "地铁" parent. Shopping
        // entries after the first are not included.
        List<FilterAreaParentEntity> parentEntities = new ArrayList<>();
        List<FilterAreaEntity> filterAreaEntities = filterEntity.getShoppingList();
        if (ListUtils.isNotEmpty(filterAreaEntities)) {
            FilterAreaEntity areaEntity = filterAreaEntities.get(0);
            FilterAreaParentEntity parentEntity = new FilterAreaParentEntity();
            parentEntity.setId(1110);
            parentEntity.setType(1);
            parentEntity.setName(areaEntity.getName());
            parentEntity.setSearchAreaIndex(areaEntity.getSearchAreaIndex());
            List<FilterAreaEntity> listChilds = new ArrayList<>();
            // Each child keeps its id and searchAreaIndex, and its item name becomes the name.
            // areaType 1 makes onFilterItemSelected put the option's extra into the third area
            // slot.
            for (int t = 0; t < areaEntity.getChildAreas().size(); t++) {
                FilterChildAreasEntity temp = areaEntity.getChildAreas().get(t);
                FilterAreaEntity childEntity = new FilterAreaEntity();
                childEntity.setAreaType(1);
                childEntity.setId(temp.getId());
                childEntity.setName(temp.getItemName());
                childEntity.setSearchAreaIndex(temp.getSearchAreaIndex());
                listChilds.add(childEntity);
            }

            parentEntity.setChildAreas(listChilds);
            parentEntities.add(0, parentEntity);
            // Removes the entry from filterEntity's own list, so a second call on the same
            // response would start from the next shopping entry.
            filterAreaEntities.remove(0);
            // The metro parent is added only when metro lines exist. Index 1 places it right after
            // the shopping parent.
            if (ListUtils.isNotEmpty(filterEntity.getMetroLineList())) {
                FilterAreaParentEntity entity = new FilterAreaParentEntity();
                entity.setName("地铁");
                entity.setSearchAreaIndex("");
                entity.setType(3);
                entity.setId(1112);
                entity.setChildAreas(filterEntity.getMetroLineList());
                parentEntities.add(1, entity);
            }

        }

        return parentEntities;
    }

    private void refreshStoreList() {
        // Load-more is re-enabled even when the guard below defers the request, so a list that had
        // reached its last page can page again after a refresh.
        recyclerView.setLoadMoreEnable(true);
        if (loadingFlag) {
            refreshPending = true;
            return;
        }
        // A request sent here already carries the latest parameters, so any deferred refresh is
        // cleared along with it.
        loadingFlag = true;
        refreshPending = false;
        pageNum = 1;//重置pageNum
        resId = "";//ResId重置
        // The page is written into the parameters as well, because the presenter receives only
        // storeListParams.
        storeListParams.setPageNum(1);
        presenter.getStoreList(storeListParams);
    }


    /**
     * 跳转到地图页面
     */
    private void openStoresMap() {
        // Passes the intent's item ids and shop set, not the filters picked on this screen. Either
        // extra may be null when it was absent from the intent.
        Intent intent = new Intent(this, StoresMapLynxActivity.class);
        intent.putExtra("itemIds", itemIdsTemp);
        intent.putExtra("shopSet", shopSet);
        startActivity(intent);
    }

    private void setupLocationTab() {
        // Rebuilds the location tab from filterEntity.getAreaList(). It puts a "全国" parent holding
        // a single "附近" child at the front, picks one parent and child pair to mark selected, and
        // installs a listener that reloads the filters for the chosen city.
        locationTabView.removeViews();
        selectTabView.setBackgroundColor(getColor(R.color.transparent));

        areaList = filterEntity.getAreaList();
        if (ListUtils.isEmpty(areaList)) {
            // A null or empty area list becomes an empty list, so the loop below and the FilterInfoBean group
            // never see null.
            areaList = new ArrayList<>();

        }
        // The synthetic "全国"/"附近" entry is added only when the server returned at least one area.
        // An empty list stays empty.
        if (ListUtils.isNotEmpty(areaList)) {
            AreaModel parentAreaModel = new AreaModel();
            parentAreaModel.setCode("0000");
            parentAreaModel.setName("全国");
            parentAreaModel.setSelected(1);
            List<AreaModel> areaModels = new ArrayList<>();

            AreaModel childAreaModel = new AreaModel();
            childAreaModel.setCode("0001");
            childAreaModel.setName("附近");
            childAreaModel.setSelected(1);

            areaModels.add(childAreaModel);
            parentAreaModel.setChild(areaModels);
            areaList.add(0, parentAreaModel);
        }
        //区域子级列表默认选中当前城市
        locationTabView.setVisibility(View.VISIBLE);
        locationTabView.removeViews();
        FilterInfoBean group;
        boolean flag = false;
        AreaModel parent = null;
        AreaModel child = null;
        // With showName "附近", the first child of the first parent that has children is chosen,
        // which is the synthetic entry whenever it exists. Otherwise a non-empty cityId needs both
        // the child's extra and its name to match, and an empty cityId needs only the name. flag
        // stops both loops at the first match, so parents and children after it keep their earlier
        // selected values.
        for (AreaModel parentTemp : areaList) {
            if (flag) break;
            parentTemp.setSelected(0);
            if (ListUtils.isNotEmpty(parentTemp.getChild())) {
                for (AreaModel childTemp : parentTemp.getChild()) {
                    childTemp.setSelected(0);
                    if (showName.equals("附近")) {
                        parentTemp.setSelected(1);
                        childTemp.setSelected(1);
                        flag = true;
                        parent = parentTemp;
                        child = childTemp;
                        break;
                    } else {
                        if (StringUtils.isNotEmpty(cityId)) {
                            if (childTemp.getExtra().equals(cityId) && childTemp.getName().equals(cityName)) {
                                parentTemp.setSelected(1);
                                childTemp.setSelected(1);
                                flag = true;
                                parent = parentTemp;
                                child = childTemp;
                                break;
                            }
                        } else {
                            if (childTemp.getName().equals(cityName)) {
                                parentTemp.setSelected(1);
                                childTemp.setSelected(1);
                                flag = true;
                                parent = parentTemp;
                                child = childTemp;
                                break;
                            }
                        }
                    }

                }
            }

        }

        // Popup type 5 shows areaList with its parent and child levels.
        group = new FilterInfoBean(showName, 5, areaList);
        locationTabView.addFilterItem(group.getTabName(), group.getFilterData(), group.getPopupType(), 0, true);

        // With a match, the tab name also gets the parent's and child's extras. Without one, only
        // showName is shown.
        if (parent != null && child != null) {
            locationTabView.setTabName(0, parent.getExtra(), showName, child.getExtra());
        } else {
            locationTabView.setTabName(0, showName);
        }


        // Replaces the activity as listener, so area picks come here and never reach
        // onFilterItemSelected. Only popup index 0 is handled.
        locationTabView.setOnSelectResultListener(new BaseView() {

            @Override
            public void onSelectListChanged(List<FilterResultBean> list) {

            }

            @Override
            public void onFilterItemSelected(FilterResultBean filterTabOption) {
                // 点击了区域
                if (filterTabOption.getPopupIndex() == 0) {
                    cityId = filterTabOption.getExtra();
                    cityName = filterTabOption.getName();
                    // 显示名称
                    showName = filterTabOption.getName();
                    // For "附近" the stored fix is reused. If latitude and longitude are both
                    // non-zero, the city comes from that fix, and cityId keeps the option's extra
                    // when the fix has no city code. Without a fix, empty city fields are sent.
                    if (showName.equals("附近")) {
                        LocationPoint locationPoint = App.locationPoint;
                        if (locationPoint.latitude != 0 && locationPoint.longitude != 0) {
                            cityName = locationPoint.cityName;
                            if (StringUtils.isNotEmpty(locationPoint.cityCode)) {
                                cityId = App.locationPoint.cityCode.substring(0, 4);
                            }
                            storeListParams.setCityId(cityId);
                            storeListParams.setCityName(cityName);
                        } else {
                            storeListParams.setCityId("");
                            storeListParams.setCityName("");
                        }
                    } else {
                        storeListParams.setCityId(cityId);
                        storeListParams.setCityName(cityName);
                    }

                    // The list is not reloaded here. onFilterLoaded does that after the new
                    // filters arrive, and its hideLoading closes this loading dialog.
                    filterParams.setShowName(showName);
                    filterParams.setCityName(cityName);
                    filterParams.setCityId(cityId);
                    presenter.getStoreFilterListV2(filterParams);
                    showLoading("加载中...");

                }

            }
        });
    }

    /**
     * 重置三大筛选-复用代码
     */
    private void setupDefaultTabs(boolean isLocationExist) {
        // Builds placeholder tabs to show before filter data exists. initData passes true to also
        // reset the location tab. onFilterLoaded passes false because setupLocationTab has just
        // built that tab.
        if (isLocationExist) {
            locationTabView.removeViews();
            List<AreaModel> firstAreaEntities = new ArrayList<>();
            AreaModel model = new AreaModel();
            model.setName("附近");
            model.setSelected(1);
            firstAreaEntities.add(model);
            FilterInfoBean group = new FilterInfoBean("附近", 5, firstAreaEntities);
            locationTabView.addFilterItem(group.getTabName(), group.getFilterData(), group.getPopupType(), 0, true);
            locationTabView.setTabName(0, "附近");
        }
        selectTabView.removeViews();
        List<FilterAreaParentEntity> firstAreaEntities = new ArrayList<>();
        FilterAreaParentEntity filterAreaEntity = new FilterAreaParentEntity();
        filterAreaEntity.setName("全部");
        filterAreaEntity.setSelected(1);
        firstAreaEntities.add(filterAreaEntity);
        FilterInfoBean filterTabGroup = new FilterInfoBean("全部", 0, firstAreaEntities);

        // Tab indexes 0, 1 and 2 match the popup indexes that onFilterItemSelected checks. "更多"
        // gets popup type 3 with an empty list.
        selectTabView.addFilterItem(filterTabGroup.getTabName(), filterTabGroup.getFilterData(), filterTabGroup.getPopupType(), 0);
        selectTabView.setTabName(0, "全部");

        List<CategoryModel> secondCategoryModel = new ArrayList<>();
        CategoryModel temp = new CategoryModel();
        temp.setName("全部分类");
        temp.setSelected(1);
        secondCategoryModel.add(temp);
        FilterInfoBean group = new FilterInfoBean("全部分类", 0, secondCategoryModel);
        selectTabView.addFilterItem(group.getTabName(), group.getFilterData(), group.getPopupType(), 1);
        selectTabView.setTabName(1, "全部分类");

        ArrayList<FilterAreaParentEntity> filterItems = new ArrayList<>();
        FilterInfoBean three = new FilterInfoBean("更多", 3, filterItems);
        selectTabView.addFilterItem(three.getTabName(), three.getFilterData(), three.getPopupType(), 2);
        selectTabView.setTabName(2, "更多");
    }


    private void locateAndLoadFilters() {
        // On success the located city and coordinates go into both parameter sets and the fix is
        // saved to App.locationPoint. On failure the filters are requested with whatever city
        // initData set. In both cases the list reload is left to onFilterLoaded.
        LocationHelper.getInstance().startLocation(this, new LocationHelper.LocationCallback2() {
                    @Override
                    public void onLocation(LocationPoint result) {
                        locationTabView.setVisibility(View.VISIBLE);
                        showName = "附近";
                        cityName = result.cityName;
                        if (StringUtils.isNotEmpty(result.cityCode)) {
                            // Keeps only the first four characters of the city code. An empty code
                            // leaves cityId at its previous value.
                            cityId = result.cityCode.substring(0, 4);
                        }
                        locationFlag = false;

                        filterParams.setShowName(showName);
                        filterParams.setCityName(cityName);
                        filterParams.setCityId(cityId);

                        storeListParams.setShowName(showName);
                        storeListParams.setCityName(cityName);
                        storeListParams.setCityId(cityId);
                        storeListParams.setLatitude(result.latitude);
                        storeListParams.setLongitude(result.longitude);
                        presenter.getStoreFilterListV2(filterParams);
                        App.locationPoint = result;
                    }

                    @Override
                    public void onFailed() {
                        presenter.getStoreFilterListV2(filterParams);
                    }
                }
        );

    }


    private void setupFilterTabs() {
        // Needs filterEntity to be set. It resets the category, brand and special selections in
        // storeListParams, so the refreshStoreList call that follows in onFilterLoaded uses these
        // defaults.
        categorySkeleton.showOriginal();

        selectTabView.removeViews();
        // 刷新商圈列表
        List<FilterAreaParentEntity> parentEntities = buildParentAreaList();
        // Preselects the first child of the first parent and sends its searchAreaIndex in the
        // third area slot, the same slot that areaType 1 uses. If that parent has no children, the
        // tab title is empty and the area parameters are left as they were.
        if (ListUtils.isNotEmpty(parentEntities)) {
            List<FilterAreaEntity> entityList = parentEntities.get(0).getChildAreas();
            parentEntities.get(0).setSelected(1);
            String firstName = "";
            if (ListUtils.isNotEmpty(entityList)) {
                FilterAreaEntity bean = entityList.get(0);
                bean.setSelected(1);
                firstName = bean.getItemName();
                storeListParams.setAredId("", "", bean.getSearchAreaIndex());
            }
            FilterInfoBean group = new FilterInfoBean(firstName, 0, parentEntities);
            selectTabView.addFilterItem(group.getTabName(), group.getFilterData(), group.getPopupType(), 0);
        }

        // 刷新商户分类
        categoryModels = filterEntity.getMerchantTypes();
        if (ListUtils.isEmpty(categoryModels)) {
            categoryModels = new ArrayList<>();
        }
        merchantTypes = new ArrayList<>();
        // onFilterLoaded calls this method only when getMerchantTypes() is non-empty.
        merchantTypes.addAll(filterEntity.getMerchantTypes());


        CategoryModel temps = new CategoryModel();
        // With one top-level type, its children fill the popup directly and a "全部分类" entry with id
        // -1 sits on top. With several types, a "全部分类" entry with id 0 holding one id -1 child
        // sits on top. Example: three types give a popup of four entries. In both layouts, picking
        // id -1 clears the category code.
        if (categoryModels.size() == 1) {
            categoryModels = categoryModels.get(0).getChildren();
            temps.setId(-1);
            temps.setName("全部分类");
        } else {
            temps.setId(0);
            temps.setName("全部分类");
            CategoryModel childAreaModel = new CategoryModel();
            childAreaModel.setName("全部分类");
            childAreaModel.setSelected(1);
            childAreaModel.setId(-1);
            temps.setChildren(Arrays.asList(childAreaModel));

        }
        // With a single type, this inserts into that type's own children list inside filterEntity.
        // Popup indexes are then offset from strip positions, so the two views are matched by id
        // rather than by index.
        categoryModels.add(0, temps);

        storeListParams.setCateCodeSelect("");
        FilterInfoBean group = new FilterInfoBean(temps.getName(), 0, categoryModels);
        selectTabView.addFilterItem(group.getTabName(), group.getFilterData(), group.getPopupType(), 1);

        if (ListUtils.isNotEmpty(merchantTypes)) {
            categoryAdapter.setData(merchantTypes);
            categoryAdapter.notifyDataSetChanged();
            // The strip is shown only when there are at least two merchant types.
            if (merchantTypes.size() > 1) {
                categoryRV.setVisibility(View.VISIBLE);
            } else {
                categoryRV.setVisibility(View.GONE);
            }
        }

        // 刷新更多
        List<FilterMulSelectEntity> entityMultiChooses = new ArrayList<>();

        List<FilterItemEntity> filterItemEntities = filterEntity.getItems();
        if (ListUtils.isNotEmpty(filterItemEntities)) {
            FilterMulSelectEntity selectEntity = new FilterMulSelectEntity();
            // The sort keys "ITEM" and "BRAND" come back as getTypeKey() values in
            // onFilterItemSelected.
            selectEntity.setSortkey("ITEM");
            selectEntity.setName("专项");
            selectEntity.setIsCan(1);
            selectEntity.setSortdata(filterItemEntities);
            entityMultiChooses.add(selectEntity);
        }
        String brandTitle = "更多";
        List<FilterItemEntity> filterBrandEntities = filterEntity.getBrandList();
        if (ListUtils.isNotEmpty(filterBrandEntities)) {
            FilterMulSelectEntity selectEntity = new FilterMulSelectEntity();
            selectEntity.setName("品牌");
            selectEntity.setSortkey("BRAND");
            selectEntity.setIsCan(1);
            // A brand code passed in the intent marks the first brand with a matching extra as
            // selected and uses its name as the "更多" tab title. It is not written into
            // storeListParams here.
            if (StringUtils.isNotEmpty(brandCode)) {
                for (FilterItemEntity itemEntity : filterBrandEntities) {
                    if (itemEntity.getExtra().equals(brandCode)) {
                        itemEntity.setSelected(1);
                        brandTitle = itemEntity.getName();
                        break;
                    }

                }
            }
            selectEntity.setSortdata(filterBrandEntities);
            entityMultiChooses.add(selectEntity);
        }
        // Empties the brand and special-item selections, including the item ids from the intent,
        // so they stop filtering once the filter tabs are built.
        if (ListUtils.isNotEmpty(storeListParams.getBrandCodeSelects())) {
            storeListParams.getBrandCodeSelects().clear();
        }
        if (ListUtils.isNotEmpty(storeListParams.getSpecialMarketingCodes())) {
            storeListParams.getSpecialMarketingCodes().clear();
        }


        FilterInfoBean three = new FilterInfoBean(brandTitle, 3, entityMultiChooses);

        selectTabView.addFilterItem(three.getTabName(), three.getFilterData(), three.getPopupType(), 2);

        selectTabView.setOnSelectResultListener(this);
    }

    @Override
    public void onSelectListChanged(List<FilterResultBean> list) {

    }

    /**
     * 加载更多
     *
     * @param recyclerView
     */
    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // Returns without queuing anything while a request is in flight. The next scroll to the
        // end can try again.
        if (loadingFlag) {
            return;
        }
        loadingFlag = true;
        // Example: after page 2 has arrived, pageNum becomes 3 and page 3 is requested.
        pageNum++;
        storeListParams.setPageNum(pageNum);
        presenter.getStoreList(storeListParams);
    }

    /**
     * 加载商户列表
     *
     * @param content
     */
    @Override
    public void onStoreListLoaded(ShopVoList content) {
        // The flag is cleared first so that the refreshStoreList call below can send. A pending
        // refresh drops this response, which was made with older parameters, and leaves the
        // refresh spinner running until the new response arrives.
        loadingFlag = false;
        if (refreshPending) {
            refreshStoreList();
            return;
        }
        recyclerView.stopRefreshing();
        if (pageNum == 1) {
            listSkeleton.showOriginal();

        }
        resId = content.getResId();
        List<ShopVO> shopVOS = content.getMerchantData();
        // An empty first page shows the empty view and returns without touching the adapter or the
        // load-more state.
        if (pageNum == 1 && (shopVOS == null || shopVOS.isEmpty())) {
            recyclerView.showEmptyView("暂无内容", getResources().getDrawable(R.mipmap.list_bill_empty));
            return;
        } else {
            if (pageNum == 1) {
                recyclerView.hideEmptyView();
                storeAdapter.setNewData(shopVOS);
            } else {
                resId = content.getResId();
                storeAdapter.addData(shopVOS);
            }
            storeAdapter.notifyDataSetChanged();
            // Example with pageSize 10: a page of 7 turns load-more off. A full page of 10 leaves
            // it on, and if that was the last page, the next request comes back empty and turns it
            // off.
            if (ListUtils.isEmpty(shopVOS) || shopVOS.size() < pageSize) {
                //如果少于限制数，则说明没有另外的数据，则禁用加载更多
                recyclerView.setLoadMoreEnable(false);
            } else {
                recyclerView.setLoadMoreEnable(true);
            }
        }

    }

    @Override
    public void onBrandListLoaded(List<ShopBrand> content) {

    }

    @Override
    public void showToast(String data) {
        super.showToast(data);
        listSkeleton.showOriginal();
        categorySkeleton.showOriginal();
        recyclerView.stopRefreshing();
        categoryRV.setVisibility(View.GONE);
        loadingFlag = false;
        if (refreshPending) {
            refreshStoreList();
        }

    }


    @Override
    public BasePresenter2 createPresenter() {
        // Returns the field that Dagger fills when initView2 runs.
        return presenter;
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        refreshStoreList();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_list_store;
    }

    @Override
    public void onFilterItemSelected(FilterResultBean filterTabOption) {

        // getPopupIndex() selects the branch. Options with getTypeKey() "ITEM" and "BRAND" carry the sort keys set in
        // setupFilterTabs. Item ids are sent as strings, brands by getExtra().
        if (filterTabOption.getPopupIndex() == 2) {
            // This local list shadows the brandCode field that holds the intent's brand.
            List<String> brandCode = new ArrayList<>();
            List<String> marCodes = new ArrayList<>();
            List<FilterResultBean.MulTypeBean> items = filterTabOption.getSelectList();
            for (int t = 0; t < items.size(); t++) {
                FilterResultBean.MulTypeBean itemTemp = items.get(t);
                // Each selected option goes into one of two lists by its type key, and any other
                // key is ignored. The new lists replace the earlier ones, so options the user
                // cleared are dropped.
                if (itemTemp.getTypeKey().equals("ITEM")) {
                    marCodes.add(String.valueOf(itemTemp.getItemId()));
                } else if (itemTemp.getTypeKey().equals("BRAND")) {
                    brandCode.add(itemTemp.getExtra());
                }
            }
            storeListParams.setBrandCodeSelects(brandCode);
            storeListParams.setSpecialMarketingCodes(marCodes);

        } else if (filterTabOption.getPopupIndex() == 1) {
            // -1 is the id that setupFilterTabs gives the "全部分类" entries.
            if (filterTabOption.getItemId() == -1) {
                storeListParams.setCateCodeSelect("");
            } else {
                storeListParams.setCateCodeSelect(filterTabOption.getExtra());
            }
            // Mirrors the popup choice in the horizontal strip.
            highlightCategory(filterTabOption);
        } else if (filterTabOption.getPopupIndex() == 0) {
            // getItemId() of -1 clears all three area slots. Otherwise getAreaType() decides which setAredId
            // argument receives getExtra(): 1 the third, 2 the first, 3 the second. The values 1 and 3
            // match the types given in buildParentAreaList.
            if (filterTabOption.getItemId() == -1) {
                storeListParams.setAredId("", "", "");
            } else {
                if (filterTabOption.getAreaType() == 1) {
                    storeListParams.setAredId("", "", filterTabOption.getExtra());
                } else if (filterTabOption.getAreaType() == 2) {
                    storeListParams.setAredId(filterTabOption.getExtra(), "", "");
                } else if (filterTabOption.getAreaType() == 3) {
                    storeListParams.setAredId("", filterTabOption.getExtra(), "");
                } else {
                    storeListParams.setAredId("", "", "");
                }
            }
        }
        // Every branch, including an unrecognised getPopupIndex(), ends in a fresh first-page load.
        refreshStoreList();
    }

    @Override
    public void onFilterLoaded(FilterEntity response) {
        // A null response only hides the loading dialog, and the tabs and list stay as they were.
        hideLoading();
        if (response != null) {
            // The latest filter response is stored as JSON under "filter_json" every time one
            // arrives.
            CacheManager.getInstance().put("filter_json", new Gson().toJson(response));
            filterEntity = response;
            setupLocationTab();
            List<CategoryModel> categoryModels = response.getMerchantTypes();
            // With no merchant types, the list shows an empty view whose "切换城市" action opens the
            // location popup. The tabs go back to placeholders, the strip is cleared, and no list
            // request is sent.
            if (ListUtils.isEmpty(categoryModels)) {
                categorySkeleton.showOriginal();
                listSkeleton.showOriginal();

                recyclerView.showEmptyViewWithAction("当前城市无可使用的商户", getResources().getDrawable(R.mipmap.list_bill_empty), "切换城市", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLocationTabClick(v);
                    }
                });
                setupDefaultTabs(false);
                categoryAdapter.getData().clear();
                categoryAdapter.notifyDataSetChanged();
            } else {
                setupFilterTabs();
                // Forces page 1 even if refreshStoreList below defers the request because one is
                // already pending; that pending response is then discarded.
                pageNum = 1;
                storeListParams.setPageNum(pageNum);
                // 加载商户列表
                refreshStoreList();
            }

        }
    }

    @Override
    public void initView2() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the brand, item ids, black and white id strings, shop set and banner from the
        // intent. Any of them may be absent.
        brandCode = getIntent().getStringExtra("brand");
        itemIdsTemp = (FilterItemListTemp) getIntent().getSerializableExtra("itemIds");
        if (itemIdsTemp != null) {
            itemIds = itemIdsTemp.getItemIds();
        }
        blackWhiteIds = getIntent().getStringExtra("blackWhiteIds");
        blackIds = getIntent().getStringExtra("blackIds");

        shopSet = (HomeItemDat.ShopSet) getIntent().getSerializableExtra("shopSet");
        if (shopSet != null) {
            selectionCodes = shopSet.getSelectionCodes();
            categoryCodeFlat = shopSet.getCategoryCodeFlat();
            brandCodes = shopSet.getBrandCode();
        }

        merchantBanner = (HomeItemDat) getIntent().getSerializableExtra("merchantBanner");
        // The banner icon appears only when the banner has an image URL. The error placeholder
        // depends on whether the user is a VIP.
        if (merchantBanner != null) {
            if (StringUtils.isNotEmpty(merchantBanner.getImgUrl())) {
                ivIcon.setVisibility(View.VISIBLE);
                int placeHolder = 0;
                if (UserStore.isVip()) {
                    placeHolder = R.drawable.shape_vip_bg_grey_loading_logo_r5;
                } else {
                    placeHolder = R.drawable.shape_bg_grey_loading_logo_r5;
                }
                Glide.with(this).load(merchantBanner.getImgUrl()).error(placeHolder).into(ivIcon);
                ivIcon.setOnClickListener(this::onBannerClick);
            }
        }

        locationTabView.setArrowImage(true);
        // Only until setupLocationTab installs its own listener on this tab.
        locationTabView.setOnSelectResultListener(this);
        ivPay.setOnClickListener(this::onPayClick);

        cityName = "";

        //storeListParams
        storeListParams = new RequestStoreListParams();
        storeListParams.setPageSize(pageSize);
        // Coordinates come from App.locationPoint when both are above zero, otherwise from the
        // stored defaults when both of those are above zero, and otherwise none are sent. Only
        // App.locationPoint supplies a city name.
        if (App.locationPoint.latitude > 0 && App.locationPoint.longitude > 0) {
            storeListParams.setLatitude(App.locationPoint.latitude);
            storeListParams.setLongitude(App.locationPoint.longitude);
            cityName = App.locationPoint.cityName;
        } else {
            double lat = UserStore.getDoubleValue("default_latitude");
            double lng = UserStore.getDoubleValue("default_longitude");
            if (lat > 0 && lng > 0) {
                storeListParams.setLatitude(lat);
                storeListParams.setLongitude(lng);
            }

        }

        storeListParams.setSelectionCodes(selectionCodes);
        storeListParams.setCateCodeConfigs(categoryCodeFlat);
        storeListParams.setBrandCodeConfigs(brandCodes);
        storeListParams.setSpecialMarketingCodes(itemIds);
        storeListParams.setCityName(cityName);
        storeListParams.setCityId(cityId);
        storeListParams.setShowName(showName);
        // This first request goes out before any filters or location exist. cityId is still empty
        // at this point.
        refreshStoreList();//加载商户列表


        setupDefaultTabs(true);

        // cityId is not set here. It reaches filterParams only after locating or picking an area.
        filterParams = new RequestStoreFitlerParams();
        filterParams.setCityName(cityName);
        filterParams.setSelectionCodes(selectionCodes);
        filterParams.setCateList(categoryCodeFlat);
        filterParams.setBrandList(brandCodes);
        filterParams.setShowName(showName);

        // Every permission outcome ends in a filter request, and that request leads to the
        // location tab being built and the list reloaded.
        requestLocationPermission();//请求权限刷新位置以及筛选数据


        ivMap.setOnClickListener(this::onMapClick);
        storeAdapter = new StoreRecyAdapter(this);
        recyclerView.setAdapter(storeAdapter);
        recyclerView.getmRecycler().addItemDecoration(new SpacesItemDecoration(ActivityNavigator.dp2px(10)));
        storeAdapter.setOnItemClickListener(new StoreRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ShopVO shopVO) {
                // The detail screen receives the tapped shop along with the current shop set and
                // city.
                Intent intent = new Intent(StoreListActivity.this, LynxActivity.class);
                intent.putExtra("path", "/merchant-detail");
                intent.putExtra("bean", shopVO);
                intent.putExtra("shopSet", shopSet);
                intent.putExtra("cityId", cityId);
                intent.putExtra("cityName", cityName);
                startActivity(intent);
            }
        });
        layoutSearch.setOnClickListener(this::onSearchClick);

        //recyclerview loadmore and  refresh
        recyclerView.setListener(this);

        ivDel.setOnClickListener(this::onClearKeywordClick);

        categoryLayoutManager = new LinearLayoutManager(this);
        categoryLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryRV.setLayoutManager(categoryLayoutManager);
        categoryAdapter = new StoreCategoryAdapter(this);
        categoryRV.setAdapter(categoryAdapter);

        categoryAdapter.setOnItemClickListener(new StoreCategoryAdapter.CategoryClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping an unselected chip selects it, clears the others by id, sets the
                // category code (id -1 clears it), renames tab 1, reloads and centers the chip.
                // Tapping the selected chip reverts to "全部分类", marks the id -1 popup entry and
                // scrolls back to the start.
                CategoryModel modelTemp = merchantTypes.get(position);
                int tempSelected = modelTemp.getSelected();
                if (tempSelected == 0) {
                    selectTabView.setTabName(1, modelTemp.getId(), modelTemp.getName(), 0);
                    if (modelTemp.getId() == -1) {
                        storeListParams.setCateCodeSelect("");
                    } else {
                        storeListParams.setCateCodeSelect(modelTemp.getExtra());

                    }
                    modelTemp.setSelected(1);
                    for (CategoryModel model : merchantTypes) {
                        if (model.getId() != modelTemp.getId()) {
                            model.setSelected(0);
                        }
                    }
                    categoryAdapter.notifyDataSetChanged();
                    refreshStoreList();
                    scrollCategoryToCenter(categoryRV, position);
                } else {
                    selectTabView.setTabName(1, -1, "全部分类", 0);
                    for (CategoryModel model : merchantTypes) {
                        model.setSelected(0);
                    }
                    for (CategoryModel model : categoryModels) {
                        if (model.getId() == -1) {
                            model.setSelected(1);
                        } else {
                            model.setSelected(0);
                        }
                    }
                    storeListParams.setCateCodeSelect("");
                    categoryAdapter.notifyDataSetChanged();
                    scrollCategoryToCenter(categoryRV, 0);
                    refreshStoreList();
                }
            }
        });

        // Keyword events are handled on the main thread because the handler updates views. The
        // subscription is added to disposables.
        Disposable disposable = RxBus.getInstance().toObservable(StoreSearch.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchKeyword);
        disposables.add(disposable);





        // Shows five placeholder chips over the strip until filter data arrives.
        categorySkeleton = SkeletonLayoutUtils.applySkeleton(categoryRV, R.layout.item_store_category_item_skeleton, 5);
        categorySkeleton.setMaskCornerRadius(5f);
        categorySkeleton.setShimmerDurationInMillis(1200L);
        categorySkeleton.setShimmerDurationInMillis(100L);

        // Mask and shimmer colours follow the VIP state. The list skeleton below uses the same
        // rule.
        if(UserStore.isVip()){
            categorySkeleton.setMaskColor(App.getAppContext().getColor(R.color.skeleton_vip_bg_color));
            categorySkeleton.setShimmerColor(App.getAppContext().getColor(R.color.skeleton_vip_shimmer_color));
        }else {
            categorySkeleton.setMaskColor(App.getAppContext().getColor(R.color.skeleton_bg_color));
            categorySkeleton.setShimmerColor(App.getAppContext().getColor(R.color.skeleton_shimmer_color));
        }
        categorySkeleton .showSkeleton();
        // Covers the inner recycler with five placeholder rows until the first page arrives or a
        // request fails.
        listSkeleton = SkeletonLayoutUtils.applySkeleton(recyclerView.getRecycler(), R.layout.list_item_shop_skeleton, 5);
        listSkeleton.setMaskCornerRadius(5f);
        listSkeleton.setShimmerDurationInMillis(1200L);
        listSkeleton.setShimmerDurationInMillis(100L);

        if(UserStore.isVip()){
            listSkeleton.setMaskColor(App.getAppContext().getColor(R.color.skeleton_vip_bg_color));
            listSkeleton.setShimmerColor(App.getAppContext().getColor(R.color.skeleton_vip_shimmer_color));
        }else {
            listSkeleton.setMaskColor(App.getAppContext().getColor(R.color.skeleton_bg_color));
            listSkeleton.setShimmerColor(App.getAppContext().getColor(R.color.skeleton_shimmer_color));
        }

        listSkeleton .showSkeleton();

    }


    @SensorsDataInstrumented
    private void onLocationTabClick(View v) {
        // Opens the popup of location tab 0 from code. The empty-view action in onFilterLoaded
        // uses this.
        locationTabView.setClickFilter(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBannerClick(View v) {
        HomeItemRouter.onHomeItemClick(this, merchantBanner);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPayClick(View v) {
        // 防止重复点击
        if (ActivityNavigator.isFastClick()) {

        } else {
            // A valid session opens the payment code screen, and otherwise the login screen opens.
            if (LoginChecker.isSessionValid()) {
                ActivityNavigator.startActivity(this, CreateCodeAcitivity.class);
            } else {
                ActivityNavigator.startActivity(this, LoginActivity.class);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onMapClick(View v) {
        openStoresMap();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSearchClick(View v) {
        ActivityNavigator.startActivity(this, StoreSearchActivity.class);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onClearKeywordClick(View v) {
        // Acts only when a keyword is showing. It restores the hint, clears the keyword and
        // reloads page one.
        if (!tvKey.getText().equals("搜索商户")) {
            tvKey.setText("搜索商户");
            ivDel.setVisibility(View.GONE);
            storeListParams.setKeyword("");
            refreshStoreList();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void scrollCategoryToCenter(RecyclerView recyclerView, int position) {
        // Centers a chip horizontally when it is laid out, and does nothing when
        // findViewByPosition returns null for an item that is off screen.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        View itemView = layoutManager.findViewByPosition(position);

        if (itemView != null) {
            int itemWidth = itemView.getWidth();

            int itemHeight = itemView.getHeight();

            int recyclerViewWidth = recyclerView.getWidth();
            int recyclerViewHeight = recyclerView.getHeight();


            // Example: a recycler 1080 px wide with a chip 200 px wide gives an offset of 440,
            // which puts the chip's left edge 440 px from the start so that it sits in the middle.
            int offset = (recyclerViewWidth - itemWidth) / 2;

            layoutManager.scrollToPositionWithOffset(position, offset);
        }
    }

    private void highlightCategory(@NonNull FilterResultBean entity) {
        // Stays 0 when getItemId() is -1 or no id matches, so the strip then scrolls back to the start.
        int indexCache = 0;
        // Matches strip chips to the popup option by id. An id of -1 clears every chip.
        for (int t = 0; t < merchantTypes.size(); t++) {
            CategoryModel temp = merchantTypes.get(t);
            if (entity.getItemId() == -1) {
                temp.setSelected(0);
            } else {
                if (temp.getId() == entity.getItemId()) {
                    temp.setSelected(1);
                    indexCache = t;
                } else {
                    temp.setSelected(0);

                }
            }

        }
        categoryAdapter.notifyDataSetChanged();
        // Scrolls the chip into view first, so that the centering step below can find its view.
        categoryLayoutManager.scrollToPosition(indexCache);
        scrollCategoryToCenter(categoryRV, indexCache);
    }

    private void onSearchKeyword(StoreSearch search) throws Exception {
        // An empty keyword brings back the hint and hides the clear button. Either way the keyword
        // is stored and page one is reloaded.
        String key = search.keyword;
        if (StringUtils.isEmpty(key)) {
            tvKey.setText("搜索商户");
            ivDel.setVisibility(View.GONE);
        } else {
            ivDel.setVisibility(View.VISIBLE);
            tvKey.setText(key);
        }
        storeListParams.setKeyword(key);
        refreshStoreList();
    }

    private void requestLocationPermission() {
        // The explanation notice appears only while fine location is not yet granted, and the
        // result callback dismisses it.
        if (!XXPermissions.isGrantedPermission(StoreListActivity.this, PermissionLists.getAccessFineLocationPermission())) {
            permissionNotice =
                    PopNotification.show("位置权限使用说明",
                            "根据您的位置信息，为您查询周边商户或在售商品信息。"
                    ).noAutoDismiss();
        }
        XXPermissions.with(StoreListActivity.this)
                .permission(PermissionLists.getAccessFineLocationPermission())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onResult(@NonNull List<IPermission> grantedList, @NonNull List<IPermission> deniedList) {
                        if (permissionNotice != null) {
                            permissionNotice.dismiss();
                        }
                        // If any permission is denied, the filters are requested with the
                        // parameters as they stand. The isDoNotAskAgainPermissions result is not
                        // used. If everything is granted, the app locates first and then requests
                        // the filters.
                        if (!deniedList.isEmpty()) {
                            XXPermissions.isDoNotAskAgainPermissions(StoreListActivity.this, deniedList);
                            presenter.getStoreFilterListV2(filterParams);
                        } else {
                            locateAndLoadFilters();
                        }
                    }
                });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates when the screen is destroyed.
        LocationHelper.getInstance().stopLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
