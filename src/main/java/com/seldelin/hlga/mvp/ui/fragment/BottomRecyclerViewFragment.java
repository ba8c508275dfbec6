/*
 * Shows one home tab's goods as a paged list that can only load more, in one or two columns.
 * newInstance stores the tab and index as arguments, and initView reads them, picks a linear or
 * two-column grid layout and sets up the load-more footer. The first onResume calls loadData, and
 * each footer pull calls it again. On success, loadData either replaces the list (page 1) or
 * appends to it, then advances pageNum. ItemAdapter binds each good's title, prices, VIP tag and
 * square image, and opens a web detail page when a row is tapped.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.home.HomeGood;
import com.seldelin.hlga.mvp.bean.home.HomeGoodTemp;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.home.HomeItemTab;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.layoutmanager.GridSpacingItemDecoration;
import com.seldelin.hlga.widget.layoutmanager.SpacesItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.net.ApiClient;
import app.net.RequestBuilder2;
import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;

import analytics.AnalyticsTracker;
import listener.OnItemClickListener;
import callback.RequestCallback2;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Deprecated
public class BottomRecyclerViewFragment extends BaseFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_result)
    TextView tvEmpty;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    ItemAdapter adapter;
    /**
     * Next page to request, starting at 1. Page 1 replaces the list and any other page appends to
     * it. The value moves forward only after a successful, non-empty response.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Set only by the field initializer, so the automatic load runs on the first resume of this
     * fragment instance and later resumes don't reload.
     */
    boolean firstLoad = true;
    /**
     * Activity used to open the detail page. When the framework re-creates the fragment through
     * the no-argument constructor, this is null until initView falls back to getActivity().
     */
    FragmentActivity activity;
    private HomeItemTab tab;
    int index;
    /**
     * Column count used to size item images. initView sets it to 1 for the linear layout and 2 for
     * the grid, replacing the value read from the tab.
     */
    int spanCount;
    int rowCount;

    /**
     * Each footer pull requests the page held in pageNum. loadData's callbacks stop the footer
     * again.
     */
    private void onLoadMore(RefreshLayout event) {
        loadData();
    }

    private void onItemClick(HomeItemDat itemDat) {
        HomeItemRouter.onHomeItemClick(getActivity(), itemDat);
    }

    /**
     * Required so the framework can re-create the fragment. newInstance is the path that also sets
     * the arguments initView depends on.
     */
    public BottomRecyclerViewFragment() {
    }

    public BottomRecyclerViewFragment(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * The tab and index go into the arguments because arguments survive re-creation, unlike the
     * activity passed to the constructor.
     */
    public static BottomRecyclerViewFragment newInstance(FragmentActivity activity, HomeItemTab tab, int index) {
        BottomRecyclerViewFragment fragment = new BottomRecyclerViewFragment(activity);
        Bundle bundle = new Bundle();
        bundle.putSerializable("tab", tab);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview_loadmore;
    }

    @Override
    public void initView(View view) {
        if (activity == null) {
            activity = getActivity();
        }
        // getArguments() is null unless the fragment came from newInstance or had arguments set,
        // in which case reading tab here throws a NullPointerException.
        tab = (HomeItemTab) getArguments().get("tab");
        index = getArguments().getInt("index");
        adapter = new ItemAdapter();
        spanCount = tab.getCol();
        rowCount = tab.getRow();

        // Pull-to-refresh is off, so after the first load the load-more footer is the only way to
        // fetch data.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        mRefreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候越界的同时Footer跟随移动
        mRefreshLayout.setOnLoadMoreListener(event -> BottomRecyclerViewFragment.this.onLoadMore(event));


        // Layout "1" gives a vertical single-column list. Any other value gives a two-column grid
        // with 10dp spacing. getLayout() must be non-null, or equals throws.
        if (tab.getLayout().equals("1")) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            spanCount = 1;
            int spacingInPixels = ActivityNavigator.dpToPx(10);
            recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        } else {
            spanCount = 2;
            GridLayoutManager manager = new GridLayoutManager(this.mContext, spanCount);
            int spacing = ActivityNavigator.dpToPx(10);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, true));
            recyclerView.setLayoutManager(manager);
        }

        adapter.setOnItemClickListener(itemDat -> onItemClick(itemDat));
        // Resets paging so the next loadData asks for page 1.
        pageNum = 1;

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad) {
            loadData();
            firstLoad = false;
        }
    }


    /**
     * Returns the bound list view, which is null before the view is bound.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }




    /**
     * Holds the goods in display order. loadData replaces the list object on page 1 and appends to
     * it on later pages, announcing each change with a notify call.
     */
    public class ItemAdapter extends RecyclerView.Adapter {
        List<HomeGood> goods = new ArrayList<>();

        OnItemClickListener clickListener;

        @SensorsDataInstrumented
        private void jumpToGoodsDetail(HomeGood good, View view) {
            // The detail URL is a template, and each placeholder is replaced everywhere it
            // appears. String.replace throws a NullPointerException if spuNo, selectionCode or
            // skuNo is null, so every good must carry all three.
            String url = UserStore.getSaasUrl().getH5GoodsDetail();
            String spuNo = good.getSpuNo();
            String selectionCode = good.getSelectionCode();
            String skuNo = good.getSkuNo();

            url = url.replace("${SPU_NO}", spuNo).replace("${SELECTION_CODE}", selectionCode)
                    .replace("${SKU_NO}", skuNo);
            ActivityNavigator.navigateTo(activity, WebActivity.class, url);
            // Reports the tapped view to the Sensors Data analytics helper after navigation has
            // started.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public int getItemCount() {
            return goods.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder creates only this ViewHolder type, so the check passes for every
            // holder it made.
            if (holder instanceof BottomRecyclerViewFragment.ItemAdapter.ViewHolder) {
                BottomRecyclerViewFragment.ItemAdapter.ViewHolder viewHolder = (BottomRecyclerViewFragment.ItemAdapter.ViewHolder) holder;
                HomeGood good = goods.get(position);


                // The crossed-out price defaults to the market price. For a VIP viewing a
                // member-price good with a non-empty reference price, the reference price is shown
                // there instead, along with the sales view and the VIP tag.
                String priceStr = good.getMarketPrice();

                // Every branch sets both visibilities because holders are recycled and would
                // otherwise keep the state left by a previous good.
                if (UserStore.isVip()) {
                    if (good.isMemberPrice()) {
                        viewHolder.ivTagVip.setVisibility(View.VISIBLE);
                        if (StringUtils.isNotEmpty(good.getReferencePrice())) {
                            priceStr = good.getReferencePrice();
                            viewHolder.tvSales.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.tvSales.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.tvSales.setVisibility(View.GONE);
                        viewHolder.ivTagVip.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.tvSales.setVisibility(View.GONE);
                    viewHolder.ivTagVip.setVisibility(View.GONE);
                }

                viewHolder.tv_title.setText(good.getName());

                // Prices are integer strings in hundredths: "1999" parses to 1999, and dividing by
                // 100f gives 19.99 for formatPrice. A non-integer string such as "19.99" makes
                // Integer.parseInt throw a NumberFormatException.
                if (StringUtils.isNotEmpty(priceStr) ){
                    viewHolder.tvOriginPrice.setText(MoneyUtils.formatPrice(Integer.parseInt(priceStr) / 100f));
                } else {
                    viewHolder.tvOriginPrice.setText("");
                }
                if (StringUtils.isNotEmpty(good.getSalePrice())) {
                    viewHolder.tvFactPrice.setText(MoneyUtils.formatPrice(Integer.parseInt(good.getSalePrice()) / 100f));
                } else {
                    viewHolder.tvFactPrice.setText("");
                }

                // setFlags replaces all paint flags with strike-through only, which drops
                // anti-aliasing, so setAntiAlias must come after it.
                viewHolder.tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.tvOriginPrice.getPaint().setAntiAlias(true);//抗锯齿

                // The same grey drawable serves as both placeholder and error image, with a VIP
                // variant for VIP users.
                int defaultImg = R.drawable.shape_bg_grey_loading_logo_r5;
                if (UserStore.isVip()) {
                    defaultImg = R.drawable.shape_vip_bg_grey_loading_logo_r5;
                }
                Glide.with(mContext).load(good.getMainImage()).placeholder(defaultImg)
                        .error(defaultImg).dontAnimate().into(viewHolder.iv_pic);
                ViewGroup.LayoutParams layoutParams = viewHolder.iv_pic.getLayoutParams();
                // Images are square, and the screen width minus 20dp is divided by the column
                // count. With a 1080px screen and dpToPx(20) returning 60, two columns give (1080
                // - 60) / 2 = 510px per side.
                int picWidth = (ActivityNavigator.getScreenWidth() - ActivityNavigator.dpToPx(20)) / spanCount;
                layoutParams.width = picWidth;
                layoutParams.height = picWidth;
                viewHolder.iv_pic.setLayoutParams(layoutParams);
                // The listener is set again on each bind so it captures the good now at this
                // position, not one from an earlier use of the holder.
                viewHolder.itemView.setOnClickListener(view -> {
                    jumpToGoodsDetail(good, view);
                });
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the item view itself; parent still
            // supplies the layout params.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_hot, parent, false);
            return new BottomRecyclerViewFragment.ItemAdapter.ViewHolder(itemView);
        }

        public void setOnItemClickListener(OnItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_icon)
            ImageView iv_pic;
            @BindView(R.id.tv_title)
            TextView tv_title;
            @BindView(R.id.tv_fact_price)
            TextView tvFactPrice;
            @BindView(R.id.tv_orign_price)
            TextView tvOriginPrice;
            @BindView(R.id.tv_sales)
            TextView tvSales;
            @BindView(R.id.iv_tag_vip)
            ImageView ivTagVip;

            /**
             * ButterKnife.bind fills the annotated fields through the matching
             * ViewHolder_ViewBinding class. The returned Unbinder is not kept.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }





    /**
     * Sends one search request for page pageNum of this tab. tab must already be set, as initView
     * does.
     */
    public void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("selectionCodes", this.tab.getSelectionCode());
        params.put("zoneCodes", this.tab.getZoneId());
        params.put("path", "/platform/product/h5/v3/product/search/smart");
        params.put("pageNum", this.pageNum);
        params.put("pageSize", this.pageSize);

        // The city comes from the current location if known, otherwise from the stored default
        // city. With neither, cityCode is left out.
        if (StringUtils.isNotEmpty(App.locationPoint.cityCode)) {
            params.put("cityCode", App.locationPoint.cityCode);
        } else {
            if (StringUtils.isNotEmpty(UserStore.getDefaultCityCode())) {
                params.put("cityCode", UserStore.getDefaultCityCode());
            }
        }

        params.put("channelId", UserStore.getChannelId());
        params.put("appType", "ANDROID");
        // Like distinctId below, the company code and name are added only when present. A company
        // id of 0 or less is left out.
        if (UserStore.getCompanySId() > 0) {
            params.put("companyCode", UserStore.getCompanySId());
        }

        if (StringUtils.isNotEmpty(UserStore.getCompanySName())) {
            params.put("companyName", UserStore.getCompanySName());
        }

        String distinctId = AnalyticsTracker.getDistinctId();
        if (StringUtils.isNotEmpty(distinctId)) {
            params.put("distinctId", distinctId);
        }

        params.put("channelId", UserStore.getChannelId());

        // RequestBuilder2 wraps the parameter map, including the path entry, and the result is
        // posted as a JSON body.
        String jsonStr = RequestBuilder2.buildRequestMap(531, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr.toString());
        ApiClient.getInstance().getService().searchProducts(body)
                .map(new ResultFilter<HomeGoodTemp>())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CallbackSubscriber(
                        new RequestCallback2<HomeGoodTemp>() {
                            @Override
                            public void beforeRequest(Disposable d) {

                            }

                            @Override
                            public void onSuccess(HomeGoodTemp data) {

                                // Stops the footer spinner started by a load-more pull. On the
                                // first load the layout is not loading, so nothing happens.
                                if (mRefreshLayout.isLoading()) {
                                    mRefreshLayout.finishLoadMore();
                                }

                                // An empty first page shows the empty text and returns before
                                // pageNum changes, so a later pull asks for page 1 again.
                                if (pageNum == 1 && ListUtils.isEmpty(data.getRecords())) {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    tvEmpty.setVisibility(View.GONE);
                                }
                                if (pageNum == 1) {
                                    // The old list is cleared, then the adapter takes the
                                    // response's own list object. Later pages append to that
                                    // object, so it must be mutable. The adapter is attached to
                                    // the RecyclerView only here, on the first successful page.
                                    adapter.goods.clear();
                                    adapter.goods = data.getRecords();
                                    recyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    int curSize = adapter.goods.size();
                                    int newDataSize = data.getRecords().size();
                                    // An empty later page marks the footer as having no more data
                                    // and leaves pageNum unchanged.
                                    if (newDataSize == 0) {
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        return;
                                    }
                                    adapter.goods.addAll(data.getRecords());
                                    // Only the new rows are announced: with 20 rows shown and 20
                                    // received, positions 20 to 39 are inserted.
                                    adapter.notifyItemRangeInserted(curSize, newDataSize);

                                }

                                // The next page follows the server's current page when one is
                                // reported, so currentPage 3 sets pageNum to 4. A reported 0 falls
                                // back to adding one to the page just requested.
                                if(data.getCurrentPage()!=0){
                                    pageNum = data.getCurrentPage() + 1;
                                }else{
                                    pageNum++;
                                }

                            }

                            // pageNum is not changed on error, so the next pull retries the same
                            // page.
                            @Override
                            public void onError(String msg) {
                                // An error with nothing listed shows the empty text and marks the
                                // footer as having no more data. With items listed, the footer
                                // is only stopped, so load-more can try again.
                                if (mRefreshLayout.isLoading()) {
                                    mRefreshLayout.finishLoadMore();
                                }
                                if (ListUtils.isEmpty(adapter.goods)) {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                )
        );
    }


}
