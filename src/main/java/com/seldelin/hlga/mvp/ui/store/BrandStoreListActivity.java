/*
 * Shows a paged list of one brand's stores, with a filter bar of area, category and "更多" tabs.
 * initData reads the intent extras, fills the brand header, builds requestParams, asks the
 * presenter for page 1 and for filter data, shows placeholder tabs and a skeleton over the list.
 * When filter data arrives, onFilterDataLoaded rebuilds the tabs, picks the default area and
 * category, and asks for page 1 again. Filter picks in onFilterSelected, and the scroll listener's
 * load-more, change the same requestParams and resend it. onStoreListLoaded uses pageNum to decide
 * whether a response replaces or extends the list, and sets hasMore from the page size.
 */
package com.seldelin.hlga.mvp.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.shop.CategoryModel;
import com.seldelin.hlga.mvp.bean.shop.FilterAreaEntity;
import com.seldelin.hlga.mvp.bean.shop.FilterAreaParentEntity;
import com.seldelin.hlga.mvp.bean.shop.FilterChildAreasEntity;
import com.seldelin.hlga.mvp.bean.shop.FilterEntity;
import com.seldelin.hlga.mvp.bean.shop.FilterItemEntity;
import com.seldelin.hlga.mvp.bean.shop.FilterMulSelectEntity;
import com.seldelin.hlga.mvp.bean.shop.RequestStoreFitlerParams;
import com.seldelin.hlga.mvp.bean.shop.RequestStoreListParams;
import com.seldelin.hlga.mvp.bean.shop.ShopBrand;
import com.seldelin.hlga.mvp.bean.shop.ShopDetail;
import com.seldelin.hlga.mvp.bean.shop.ShopVO;
import com.seldelin.hlga.mvp.bean.shop.ShopVoList;
import com.seldelin.hlga.mvp.presenter.StoreListPresenter;
import com.seldelin.hlga.mvp.ui.LynxActivity;
import com.seldelin.hlga.mvp.ui.adapter.StoreRecyAdapter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.RoundedCornersTransformation;
import com.seldelin.hlga.widget.layoutmanager.SpacesItemDecoration;
import com.samluys.filtertab.FilterTabView;
import com.samluys.filtertab.FilterInfoBean;
import com.samluys.filtertab.FilterResultBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import filter.BaseView;

import contract.OnFilterSelectListener;

/**
 * 品牌门店列表
 */
public class BrandStoreListActivity extends BaseActivity implements BaseView, OnFilterSelectListener {

    /**
     * Filled by activityComponent.inject in initView2; createPresenter returns this same instance.
     */
    @Inject
    StoreListPresenter presenter;

    /**
     * Created in initData and then changed in place by filter picks and paging; every list request
     * sends this one object.
     */
    RequestStoreListParams requestParams;

    RequestStoreFitlerParams filterParams;

    FilterEntity filterEntity;

    private List<String> categoryCodes;
    private List<String> brandCodes;
    /**
     * One-based page counter. It is reset to 1 for each new query and raised by the scroll
     * listener; onStoreListLoaded compares it with 1 to replace or append.
     */
    private int pageNum;
    /**
     * Copied from each list response and reset to "" whenever a new page-1 query starts.
     */
    String resId;
    ShopDetail.BrandInfo brandInfo;
    String cityId;
    String cityName;
    String companyNo;
    String selectionCodes;
    /**
     * Sent as the page size; a response shorter than this ends paging.
     */
    private int pageSize = 15;
    /**
     * Set just before a next-page request and cleared on any list response, so repeated idle
     * scrolls at the bottom send at most one request at a time.
     */
    private boolean loadingMore = false;
    /**
     * Becomes true only after a full page arrives or a filter changes; the scroll listener pages
     * only while it is true.
     */
    boolean hasMore = false;

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_empty)
    TextView tvEmtpy;

    StoreRecyAdapter adapter;

    HomeItemDat.ShopSet shopSet;

    @BindView(R.id.ftb_filter)
    FilterTabView selectTabView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Not bound by view injection; built over recyclerView at the end of initData and switched
     * back to the real list when page 1 arrives.
     */
    com.faltenreich.skeletonlayout.Skeleton skeletonLayout;

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Category tree used by the category tab, with a "全部分类" entry put at index 0 by
     * initFilterTabs.
     */
    List<CategoryModel> merchantTypes;

    @Override
    public BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onFilterDataLoaded(FilterEntity filterEntity) {
        // Stored before initFilterTabs runs, because buildAreaFilters and the tab code read this
        // field.
        this.filterEntity = filterEntity;
        initFilterTabs();
    }

    /**
     * Turns only the first shopping-area entry into a type-1 parent whose children are copied as
     * area type 1, then adds the metro lines as a type-3 parent second. Example: shopping list
     * [A(a1, a2), B] with metro lines gives [A'(a1, a2), 地铁], and the shopping list is left as
     * [B]. With an empty shopping list the result is empty even when metro lines exist.
     */
    private List<FilterAreaParentEntity> buildAreaFilters() {
        List<FilterAreaParentEntity> area = new ArrayList<>();
        List<FilterAreaEntity> areaList = filterEntity.getShoppingList();
        if (ListUtils.isNotEmpty(areaList)) {
            FilterAreaEntity firstArea = areaList.get(0);
            // 将原数据处理后重新赋值给城市列表属性
            FilterAreaParentEntity parentAreaData = new FilterAreaParentEntity();
            parentAreaData.setId(1110);
            parentAreaData.setType(1);
            parentAreaData.setName(firstArea.getName());
            parentAreaData.setSearchAreaIndex(firstArea.getSearchAreaIndex());
            List<FilterAreaEntity> showCityList = new ArrayList<>();
            for (int i = 0; i < firstArea.getChildAreas().size(); i++) {
                FilterChildAreasEntity areasEntity = firstArea.getChildAreas().get(i);
                FilterAreaEntity filterAreaEntity = new FilterAreaEntity();
                filterAreaEntity.setAreaType(1);
                filterAreaEntity.setId(areasEntity.getId());
                filterAreaEntity.setName(areasEntity.getItemName());
                filterAreaEntity.setSearchAreaIndex(areasEntity.getSearchAreaIndex());
                showCityList.add(filterAreaEntity);
            }
            parentAreaData.setChildAreas(showCityList);
            area.add(0, parentAreaData);
            // Removes the entry from the list held by filterEntity itself, not from a copy made
            // here.
            areaList.remove(0);
            if (ListUtils.isNotEmpty(filterEntity.getMetroLineList())) {
                FilterAreaParentEntity metroLineData = new FilterAreaParentEntity();
                metroLineData.setName("地铁");
                metroLineData.setSearchAreaIndex("");
                metroLineData.setType(3);
                metroLineData.setId(1112);
                metroLineData.setChildAreas(filterEntity.getMetroLineList());
                area.add(1, metroLineData);
            }
        }
        return area;
    }

    @Override
    public void onFilterItemsLoaded(List<FilterResultBean> filterItems) {

    }

    @Override
    public void initView2() {
        activityComponent.inject(this);
    }

    @Override
    public void onStoreListLoaded(ShopVoList shopVoList) {
        // Cleared on any response, so a later scroll to the bottom can request the next page.
        if (loadingMore) {
            loadingMore = false;
        }
        resId = shopVoList.getResId();
        // Only the first page hides the skeleton shown by initData.
        if (pageNum == 1) {
            // 关闭骨架屏
            skeletonLayout.showOriginal();
        }
        List<ShopVO> listData = shopVoList.getMerchantData();
        // An empty first page clears the list, ends paging and returns early.
        if (pageNum == 1 && (listData == null || listData.isEmpty())) {
            // 显示空视图
            tvEmtpy.setVisibility(View.VISIBLE);
            adapter.setData(new ArrayList<>());
            adapter.notifyDataSetChanged();
            hasMore = false;
            return;
        }
        tvEmtpy.setVisibility(View.GONE);
        if (pageNum == 1) {
            adapter.setData(listData);
        } else {
            adapter.addData(listData);
        }
        adapter.notifyDataSetChanged();

        // Example: with pageSize 15, a page of 15 leaves paging on; a page of 9 turns it off.
        if (ListUtils.isEmpty(listData) || listData.size() < pageSize) {
            hasMore = false;
        } else {
            hasMore = true;
        }
    }

    @Override
    public void onBrandListLoaded(List<ShopBrand> shopBrands) {

    }

    @Override
    public void showToast(String text) {
        super.showToast(text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_same_store;
    }

    private void initFilterTabs() {
        // Drops every existing tab, including the placeholders from initDefaultFilterTabs, before
        // the real ones are added at indices 0, 1 and 2.
        selectTabView.removeViews();

        List<FilterAreaParentEntity> areaFilters = buildAreaFilters();
        if (ListUtils.isNotEmpty(areaFilters)) {
            String areaName = "";
            List<FilterAreaEntity> areas = areaFilters.get(0).getChildAreas();
            // The first parent and its first child are marked selected, and that child's search
            // index becomes the area in the request, so the list matches what the tab shows.
            areaFilters.get(0).setSelected(1);
            if (ListUtils.isNotEmpty(areas)) {
                FilterAreaEntity area = areas.get(0);
                area.setSelected(1);
                areaName = area.getItemName();
                requestParams.setAredId("", "", area.getSearchAreaIndex());
            }
            FilterInfoBean areaTab = new FilterInfoBean(areaName, 0, areaFilters);
            selectTabView.addFilterItem(areaTab.getTabName(), areaTab.getFilterData(), areaTab.getPopupType(), 0);
        }
        merchantTypes = filterEntity.getMerchantTypes();
        if (ListUtils.isEmpty(merchantTypes)) {
            merchantTypes = new ArrayList<>();
        }
        CategoryModel categoryModelSelect = new CategoryModel();
        // One top-level type: its children become the list, led by a plain "全部分类" with id -1.
        // Several: a "全部分类" parent with id 0 holding one selected child with id -1 is put first.
        // Example: [Food(x, y)] gives [全部分类(-1), x, y]; [Food, Retail] gives [全部分类(0){全部分类(-1)},
        // Food, Retail]. onFilterSelected treats id -1 as no category.
        if (merchantTypes.size() == 1) {
            List<CategoryModel> childData = merchantTypes.get(0).getChildren();
            merchantTypes = childData;
            categoryModelSelect.setId(-1);
            categoryModelSelect.setName("全部分类");
        } else {
            categoryModelSelect.setId(0);
            categoryModelSelect.setName("全部分类");
            CategoryModel model = new CategoryModel();
            model.setName("全部分类");
            model.setSelected(1);
            model.setId(-1);
            categoryModelSelect.setChildren(Arrays.asList(model));
        }
        merchantTypes.add(0, categoryModelSelect);
        // Clears the category so the first request matches the default "全部分类" tab.
        requestParams.setCateCodeSelect("");
        FilterInfoBean categoryTab = new FilterInfoBean(categoryModelSelect.getName(), 0, merchantTypes);
        selectTabView.addFilterItem(categoryTab.getTabName(), categoryTab.getFilterData(), categoryTab.getPopupType(), 1);
        List<FilterMulSelectEntity> filterMulSelectEntities = new ArrayList<>();
        List<FilterItemEntity> itemVoList = filterEntity.getItems();
        if (ListUtils.isNotEmpty(itemVoList)) {
            // 专项列表
            FilterMulSelectEntity mulSelectEntity = new FilterMulSelectEntity();
            // "ITEM" and "BRAND" are the keys onFilterSelected matches to split the multi-select
            // result.
            mulSelectEntity.setSortkey("ITEM");
            mulSelectEntity.setName("专项");
            mulSelectEntity.setIsCan(1);
            mulSelectEntity.setSortdata(itemVoList);
            filterMulSelectEntities.add(mulSelectEntity);
        }
        List<FilterItemEntity> brandVoList = filterEntity.getBrandList();
        if (ListUtils.isNotEmpty(brandVoList)) {
            // 品牌列表
            FilterMulSelectEntity mulSelectEntityBrand = new FilterMulSelectEntity();
            mulSelectEntityBrand.setName("品牌");
            mulSelectEntityBrand.setSortkey("BRAND");
            mulSelectEntityBrand.setIsCan(1);
            mulSelectEntityBrand.setSortdata(brandVoList);
            filterMulSelectEntities.add(mulSelectEntityBrand);
        }
        // The "更多" tab, popup type 3, is added only when at least one of the two groups has data.
        if (ListUtils.isNotEmpty(filterMulSelectEntities)) {
            // 更多列表
            FilterInfoBean mulSelectTab = new FilterInfoBean("更多", 3, filterMulSelectEntities);
            selectTabView.addFilterItem(mulSelectTab.getTabName(), mulSelectTab.getFilterData(), mulSelectTab.getPopupType(), 2);
        }

        selectTabView.setOnSelectResultListener(this);
        // When scrolling stops, finds the last visible position and requests the next page if it
        // is the last item, more pages are expected and no load is running. GridLayoutManager is
        // tested before LinearLayoutManager because it is a subclass of it. For the staggered
        // layout, the largest position over all spans counts.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = -1;
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        int[] lastVisibleItemPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                        staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisibleItemPositions);
                        lastVisibleItemPosition = findMaxValue(lastVisibleItemPositions);
                    }

                    int itemCount = recyclerView.getLayoutManager().getItemCount();
                    // Example: with 15 items loaded, a last visible position of 14 triggers the
                    // request for page 2.
                    if (lastVisibleItemPosition == itemCount - 1) {
                        // 加载更多数据
                        if (hasMore) {
                            if (loadingMore) {
                                return;
                            }
                            loadingMore = true;
                            pageNum++;
                            requestParams.setPageNum(pageNum);
                            presenter.getStoreList(requestParams);
                            showLoading("加载更多...");
                        }
                    }
                }
            }
        });
        // Restarts at page 1 with the default area and category chosen above.
        pageNum = 1;
        resId = "";
        requestParams.setPageNum(pageNum);
        presenter.getStoreList(requestParams);
    }

    // 获取 RecyclerView 中最后一行的最大索引值
    private int findMaxValue(int[] lastVisibleItemPositions) {
        int maxIndex = lastVisibleItemPositions[0];
        for (int index : lastVisibleItemPositions) {
            if (index > maxIndex) {
                maxIndex = index;
            }
        }
        return maxIndex;
    }

    /**
     * Builds placeholder area, category and "更多" tabs at indices 0 to 2 so the bar shows before
     * filter data arrives; initFilterTabs replaces them.
     */
    private void initDefaultFilterTabs() {
        List<FilterAreaParentEntity> areas = new ArrayList<>();
        FilterAreaParentEntity alls = new FilterAreaParentEntity();
        alls.setName("全部");
        alls.setSelected(1);
        areas.add(alls);
        FilterInfoBean areaTab = new FilterInfoBean("全部", 0, areas);
        selectTabView.addFilterItem(areaTab.getTabName(), areaTab.getFilterData(), areaTab.getPopupType(), 0);
        selectTabView.setTabName(0, "全部");

        List<CategoryModel> categorys = new ArrayList<>();
        CategoryModel model = new CategoryModel();
        model.setName("全部分类");
        model.setSelected(1);
        categorys.add(model);
        FilterInfoBean categoryTab = new FilterInfoBean("全部分类", 0, categorys);
        selectTabView.addFilterItem(categoryTab.getTabName(), categoryTab.getFilterData(), categoryTab.getPopupType(), 1);
        selectTabView.setTabName(1, "全部分类");

        List<FilterMulSelectEntity> entities = new ArrayList<>();
        FilterInfoBean mulSelectTab = new FilterInfoBean("更多", 3, entities);
        selectTabView.addFilterItem(mulSelectTab.getTabName(), mulSelectTab.getFilterData(), mulSelectTab.getPopupType(), 2);
        selectTabView.setTabName(2, "更多");
    }

    @Override
    public void onFilterSelected(FilterResultBean data) {
        if (data.getPopupIndex() == 2) {
            //更多
            List<String> brandCodes = new ArrayList<>();
            List<String> itemCodes = new ArrayList<>();
            List<FilterResultBean.MulTypeBean> sortDataList = data.getSelectList();
            for (int i = 0; i < sortDataList.size(); i++) {
                FilterResultBean.MulTypeBean sortDataEntity = sortDataList.get(i);
                if (sortDataEntity.getTypeKey().equals("ITEM")) {
                    itemCodes.add(String.valueOf(sortDataEntity.getItemId()));
                } else if (sortDataEntity.getTypeKey().equals("BRAND")) {
                    brandCodes.add(sortDataEntity.getExtra());
                }
            }
            requestParams.setBrandCodeSelects(brandCodes);
            requestParams.setSpecialMarketingCodes(itemCodes);
        } else if (data.getPopupIndex() == 1) {
            //分类
            if (data.getItemId() == -1) {
                requestParams.setCateCodeSelect("");
            } else {
                requestParams.setCateCodeSelect(data.getExtra());
            }
        } else if (data.getPopupIndex() == 0) {
            //区域
            if (data.getItemId() == -1) {
                requestParams.setAredId("", "", "");
            } else {
                if (data.getAreaType() == 1) {
                    requestParams.setAredId("", "", data.getExtra());
                } else if (data.getAreaType() == 2) {
                    requestParams.setAredId(data.getExtra(), "", "");
                } else if (data.getAreaType() == 3) {
                    requestParams.setAredId("", data.getExtra(), "");
                } else {
                    requestParams.setAredId("", "", "");
                }
            }
        }
        // Set before the response arrives; onStoreListLoaded sets it again from the real page
        // size.
        hasMore = true;
        pageNum = 1;
        resId = "";
        requestParams.setPageNum(pageNum);
        presenter.getStoreList(requestParams);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // All context comes from intent extras; any of them may be absent and is then null.
        brandInfo = (ShopDetail.BrandInfo) getIntent().getSerializableExtra("brand");
        cityId = getIntent().getStringExtra("cityId");
        cityName = getIntent().getStringExtra("cityName");
        selectionCodes = getIntent().getStringExtra("selectionCodes");
        companyNo = getIntent().getStringExtra("companyNo");
        shopSet = (HomeItemDat.ShopSet) getIntent().getSerializableExtra("shopSet");

        // shopSet replaces selectionCodes only when it has a non-empty value, and supplies the
        // configured category and brand codes.
        if (null != shopSet) {
            if (StringUtils.isNotEmpty(shopSet.getSelectionCodes())) {
                selectionCodes = shopSet.getSelectionCodes();
            }
            categoryCodes = shopSet.getCategoryCodeFlat();
            brandCodes = shopSet.getBrandCode();
        }
        if (null != brandInfo) {
            tvTitle.setText(brandInfo.getBrandName());
            tvContent.setText("门店数：" + brandInfo.getMerchantCount() + "家");
            if (StringUtils.isNotEmpty(brandInfo.getBrandIntroduction())) {
                tvInfo.setVisibility(View.VISIBLE);
                tvInfo.setText(Html.fromHtml(brandInfo.getBrandIntroduction()));
            }
            int iconId = R.drawable.shape_bg_grey_loading_logo_r5;
            if (UserStore.isVip()) {
                iconId = R.drawable.shape_vip_bg_grey_loading_logo_r5;
            }
            Glide.with(this).load(brandInfo.getBrandLogo())
                    .transform(new RoundedCornersTransformation(this, 5)).error(iconId).into(ivIcon);
        }
        requestParams = new RequestStoreListParams();
        requestParams.setSelectionCodes(selectionCodes);
        requestParams.setCateCodeConfigs(categoryCodes);
        // Brand codes fill both the selected set and the configured set; a later "更多" pick
        // replaces only the selected set.
        requestParams.setBrandCodeSelects(brandCodes);
        requestParams.setBrandCodeConfigs(brandCodes);
        requestParams.setPageSize(pageSize);

        requestParams.setCityId(cityId);
        requestParams.setCityName(cityName);

        if (StringUtils.isNotEmpty(companyNo)) {
            requestParams.setCompanyNo(companyNo);
        }

        // The live location is used only when both coordinates are positive. Otherwise the stored
        // defaults are tried with the same test, and if they fail no coordinates are sent.
        if (App.locationPoint.latitude > 0 && App.locationPoint.longitude > 0) {
            requestParams.setLatitude(App.locationPoint.latitude);
            requestParams.setLongitude(App.locationPoint.longitude);
        } else {
            double latitude = UserStore.getDoubleValue("default_latitude");
            double longitude = UserStore.getDoubleValue("default_longitude");
            if (latitude > 0 && longitude > 0) {
                requestParams.setLatitude(latitude);
                requestParams.setLongitude(longitude);
            }
        }

        // With no city name from the intent, the located city name is used, and the city id
        // becomes the first four characters of the city code (e.g. "123456" gives "1234"). A code
        // shorter than four characters makes substring throw.
        if (StringUtils.isEmpty(cityName)) {
            requestParams.setCityName(App.locationPoint.cityName);
            if (StringUtils.isNotEmpty(App.locationPoint.cityCode)) {
                cityId = App.locationPoint.cityCode.substring(0, 4);
            }
            requestParams.setCityId(cityId);
        }
        // This first request goes out before the filter data; when that data arrives,
        // initFilterTabs sends another page-1 request with the default area set.
        pageNum = 1;
        resId = "";
        requestParams.setPageNum(pageNum);
        presenter.getStoreList(requestParams);

        initDefaultFilterTabs();

        adapter = new StoreRecyAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(ActivityNavigator.dp2px(10)));
        recyclerView.setAdapter(adapter);
        // Opens the store detail by the "/merchant-detail" path, passing the tapped store and the
        // same city, selection and shopSet context.
        adapter.setOnItemClickListener(new StoreRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ShopVO bean) {
                Intent intent = new Intent(BrandStoreListActivity.this, LynxActivity.class);
                intent.putExtra("path", "/merchant-detail");
                intent.putExtra("shopSet", shopSet);
                intent.putExtra("cityId", cityId);
                intent.putExtra("cityName", cityName);
                intent.putExtra("bean", bean);
                intent.putExtra("selectionCodes", selectionCodes);
                startActivity(intent);
            }
        });

        // City name is set twice; the second call wins, taking the intent's name or else the
        // located one.
        filterParams = new RequestStoreFitlerParams();
        filterParams.setCityName(App.locationPoint.cityName);
        filterParams.setSelectionCodes(selectionCodes);
        filterParams.setCateList(categoryCodes);
        filterParams.setBrandList(brandCodes);
        filterParams.setCityId(cityId);
        filterParams.setCityName(StringUtils.isEmpty(cityName) ? App.locationPoint.cityName : cityName);
        presenter.getStoreFilterListV2(filterParams);

        // Five placeholder rows stay over the list until the first page arrives.
        skeletonLayout = com.faltenreich.skeletonlayout.SkeletonLayoutUtils.applySkeleton(recyclerView, R.layout.list_item_shop_skeleton, 5);
        skeletonLayout.setMaskCornerRadius(5);
        skeletonLayout.setShimmerDurationInMillis(1200);
        skeletonLayout.setShimmerDurationInMillis(100);
        // VIP users get their own mask and shimmer colours, as with the logo placeholder above.
        if (UserStore.isVip()) {
            skeletonLayout.setMaskColor(App.getAppContext().getColor(R.color.skeleton_vip_bg_color));
            skeletonLayout.setShimmerColor(App.getAppContext().getColor(R.color.skeleton_vip_shimmer_color));
        } else {
            skeletonLayout.setMaskColor(App.getAppContext().getColor(R.color.skeleton_bg_color));
            skeletonLayout.setShimmerColor(App.getAppContext().getColor(R.color.skeleton_shimmer_color));
        }
        skeletonLayout.showSkeleton();
    }

}
