/*
 * Shows one home-page tab as a list of products, fetched from the product search service and
 * optionally mixed with banner ads. initView reads the tab and block settings from the arguments,
 * picks a one-column list or a two-column staggered grid, and shows a shimmer skeleton. The first
 * onResume calls loadAd; its TabAdvView callbacks, or the direct fallback, lead to loadGoods.
 * loadGoods runs either a paged smart search or, for merchSequence "1", a single top-sale request,
 * splices the cached ads in with mergeAdvs and hands the result to ItemAdapter. pageNum, advList,
 * skeleton and refreshLayout are shared between these callbacks, and setRefreshLayout asks for
 * further pages.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.net.ApiClient;
import app.net.RequestBuilder2;
import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;
import app.mvp.interactor.AdApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.donkingliang.labels.LabelsView;
import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.Adv;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.TabAdv;
import com.seldelin.hlga.mvp.bean.event.ClickDisAgree;
import com.seldelin.hlga.mvp.bean.event.RefreshCartNumber;
import com.seldelin.hlga.mvp.bean.home.HomeGood;
import com.seldelin.hlga.mvp.bean.home.HomeGoodTemp;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.home.HomeItemTab;
import com.seldelin.hlga.mvp.bean.home.HomeItemV2;
import com.seldelin.hlga.mvp.presenter.TabAdvPresenter;
import com.seldelin.hlga.mvp.ui.adapter.NewHomeAdvAdapter;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.mvp.ui.setting.HomePrivacyToastActivity;
import com.seldelin.hlga.util.AppHelper;
import com.seldelin.hlga.util.DeviceHelper;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.GsonUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UniMPLauncher;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.AmountUnitView;
import com.seldelin.hlga.widget.layoutmanager.SpacesItemDecoration;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.view.text.view.TagTextView;
import com.zhpan.bannerview.BannerViewPager;

import analytics.AnalyticsTracker;

import contract.TabAdvView;

import display.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.Nullable;

import callback.RequestCallback2;

import listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Implements TabAdvView so the presenter built in initView can report ad results back through
 * onAdLoaded and onAdEmpty.
 */
public class TabRecyclerViewFragment extends BaseFragment implements TabAdvView {
    TabAdvPresenter presenter;
    /**
     * Ad slot parameter parsed from homeItem.getExtras() in loadAd. It becomes 0 when the extras
     * text is not an integer.
     */
    int adExtra;
    int rowCount;
    /**
     * Column count. It is read from the tab first, then forced to 1 for the linear layout or 2 for
     * the grid, and it picks the skeleton layout.
     */
    int spanCount;
    /**
     * Position of this tab among its siblings. Only tab 0 may request ads in loadAd.
     */
    int tabIndex;
    /** Number of blocks on the home page above the tab feed, set by the hosting page. */
    int itemCount;
    /**
     * Shimmer placeholder laid over the list from initView until the first response or error
     * arrives.
     */
    Skeleton skeleton;
    /**
     * Supplied by the host through setRefreshLayout. It may still be null when a response arrives,
     * so each use checks it first.
     */
    RefreshLayout refreshLayout;
    ItemAdapter adapter;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_result)
    TextView tvEmpty;
    @BindView(R.id.tv_no_more)
    TextView tvNoMore;
    /**
     * customId and pageSource are appended to product detail links in onGoodClick.
     */
    String customId = "";
    String pageSource = "";
    /**
     * priceName and showPriceTag come from the block settings and drive the custom price badge on
     * each product card.
     */
    String priceName;
    boolean showPriceTag;
    /**
     * Ads to splice into product pages. It is set to null when the ad request yields nothing, and
     * the goods callbacks then skip mergeAdvs.
     */
    List<TabAdv> advList = new ArrayList<>();

    HomeItemV2 homeItem;

    private HomeItemTab homeItemTab;

    /**
     * Next page of the smart search to request. While it is 1, a response replaces the list; it
     * advances only after a non-empty page has been shown.
     */
    private int pageNum = 1;
    /**
     * Overwritten in initView: 50 for the top-sale list, where it is sent as topCount, and 10 for
     * paged search.
     */
    private int pageSize = 20;
    public int pageOffset = 0;
    /**
     * Makes the initial load run on the first onResume only, not each time the fragment returns to
     * the foreground.
     */
    boolean firstLoad = true;
    /**
     * True when the block mode is "1". In that mode each product card shows the add-to-cart icon.
     */
    private boolean modeOne = false;
    private String titleImgUrl = "";
    /**
     * Add-to-cart icon size in dp. Block values of 24 or less replace the default, so a block
     * width of 30 keeps 24 while 18 gives 18.
     */
    private int iconWidth = 24;
    private int iconHeight = 24;
    /**
     * Context passed to UniMPLauncher in onGoodClick. It is set by the constructor, or by onAttach
     * when the no-argument constructor was used.
     */
    FragmentActivity activity;

    public TabRecyclerViewFragment(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * The framework recreates fragments through a no-argument constructor; onAttach then fills in
     * activity.
     */
    public TabRecyclerViewFragment() {
    }

    /**
     * Packs the tab, the block, the index and the tracking values into the arguments bundle.
     * initView reads them back under the same keys, and the index becomes tabIndex.
     */
    public static TabRecyclerViewFragment newInstance(FragmentActivity context, HomeItemTab homeItemTab, HomeItemV2 homeItemV2, int index, String customId, String pageSource) {
        TabRecyclerViewFragment fragment = new TabRecyclerViewFragment(context);

        Bundle args = new Bundle();
        args.putSerializable("tab", homeItemTab);
        args.putInt("index", index);
        args.putSerializable("homeItemV2", homeItemV2);
        args.putString("customId", customId);
        args.putString("pageSource", pageSource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void initInject() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview_scroller_loading;
    }

    @Override
    public void initView(View view) {
        // Requires the tab and homeItemV2 arguments that newInstance stores. Both objects are
        // dereferenced throughout this class.
        homeItemTab = (HomeItemTab) getArguments().get("tab");
        tabIndex = getArguments().getInt("index");
        homeItem = (HomeItemV2) getArguments().get("homeItemV2");
        customId = getArguments().getString("customId");
        pageSource = getArguments().getString("pageSource");
        showPriceTag = homeItem.isPriceTag();
        priceName = homeItem.getPriceName();
        if (homeItem != null) {
            // The comparison is written so that a null mode gives false rather than failing.
            modeOne = homeItem.getMode() != null && homeItem.getMode().equals("1");
            titleImgUrl = homeItem.getTitleImgUrl();
            // Only sizes up to 24 are taken, so the add-to-cart icon cannot grow past the 24 dp
            // default.
            if (homeItem.getWidth() <= 24) {
                iconWidth = homeItem.getWidth();
            }
            if (homeItem.getHeight() <= 24) {
                iconHeight = homeItem.getHeight();
            }
        }
        adapter = new ItemAdapter();
        spanCount = homeItemTab.getCol();
        rowCount = homeItemTab.getRow();
        // Merch layout 2 gives a vertical single-column list of style 1 rows (item_home_hot_h)
        // with 2 dp spacing. Any other value gives a two-column staggered grid of style 2 cards
        // (item_home_hot).
        if (homeItem.getMerchLayout() == 2) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new SpacesItemDecoration(AppHelper.dp2px(2)));
            adapter.setStyle(1);
            spanCount = 1;
        } else {
            adapter.setStyle(2);
            spanCount = 2;
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // Gap strategy 2 is StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS.
            // It lets the manager move items between columns to close gaps left by cards of
            // different heights.
            staggeredGridLayoutManager.setGapStrategy(2);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
        }
        // The listener stored here routes a HomeItemDat through openItemDat. Product and ad cards
        // set their own click handlers in onBindViewHolder.
        adapter.setOnItemClickListener(this::openItemDat);
        pageNum = 1;
        recyclerView.setHasFixedSize(true);
        // Nested scrolling and focus are turned off so the list does not take scroll events or
        // focus away from the page that contains it.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);

        // Skeleton placeholders follow the chosen row style: six grid-card masks or six
        // horizontal-row masks.
        if (spanCount == 2) {
            skeleton = SkeletonLayoutUtils.applySkeleton(recyclerView, R.layout.item_home_hot_skeleton, 6);
        } else {
            skeleton = SkeletonLayoutUtils.applySkeleton(recyclerView, R.layout.item_home_hot_skeleton_h, 6);
        }
        skeleton.setMaskCornerRadius(8.0F);
        skeleton.setShimmerDurationInMillis(100L);
        skeleton.setShimmerDurationInMillis(1200);
        // VIP users get their own mask and shimmer colours, matching the VIP loading drawables
        // used later for product images.
        if (UserStore.isVip()) {
            skeleton.setMaskColor(App.getAppContext().getColor(R.color.skeleton_vip_bg_color));
            skeleton.setShimmerColor(App.getAppContext().getColor(R.color.skeleton_vip_shimmer_color));
        } else {
            skeleton.setMaskColor(App.getAppContext().getColor(R.color.skeleton_bg_color));
            skeleton.setShimmerColor(App.getAppContext().getColor(R.color.skeleton_shimmer_color));
        }
        skeleton.showSkeleton();
        // The presenter answers through onAdLoaded or onAdEmpty, so it must be attached before
        // loadAd runs from onResume.
        presenter = new TabAdvPresenter(new AdApi(ApiClient.getInstance().getService()));
        presenter.attachView(this);

        // Merch sequence "1" is the top-sale ranking: one request for up to 50 items and no
        // paging. Otherwise search pages hold 10 items.
        if (homeItem.getMerchSequence().equals("1")) {
            pageSize = 50;
        }else {
            pageSize = 10;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Covers the no-argument constructor, which leaves activity unset until the fragment is
        // attached.
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared right after the call, so returning to this tab later does not reload
        // or reset the list.
        if (firstLoad) {
            loadAd();
            firstLoad = false;
        }
    }

    @Override
    public void onAdEmpty() {
        // Clearing advList makes the goods that follow appear without ads. Goods load whether or
        // not ads came back.
        advList = null;
        loadGoods();
    }

    @Override
    public void onAdLoaded(List<TabAdv> tabAdvs) {
        // A null or empty ad list is handled exactly like onAdEmpty.
        if (ListUtils.isEmpty(tabAdvs)) {
            advList = null;
            loadGoods();
            return;
        }
        advList = tabAdvs;
        loadGoods();
    }

    /**
     * Wraps a TabAdv as a HomeGood flagged as an ad, so it can sit in the same goods list.
     * onBindViewHolder checks isAd to draw a banner instead of a product card.
     */
    private HomeGood createAdGood(TabAdv adv) {
        HomeGood g = new HomeGood();
        g.setAdv(adv);
        g.setAd(true);
        return g;
    }

    /**
     * Inserts each ad before the good whose position equals the ad's getIndex, keeping both lists
     * in order; indexes count goods only, not ads placed earlier. Example: goods g0 to g4 with ads
     * at index 2 and 4 give g0, g1, A, g2, g3, A, g4. An index past the end puts the ad after all
     * goods, and an index at or below the goods already placed adds it immediately. If either list
     * is empty, goods is returned unchanged.
     */
    private List<HomeGood> mergeAdvs(List<HomeGood> goods, List<TabAdv> tabAdvs) {
        if (ListUtils.isEmpty(goods) || ListUtils.isEmpty(tabAdvs)) return goods;
        List<HomeGood> result = new ArrayList<>();
        int goodIndex = 0;
        for (TabAdv adv : tabAdvs) {
            int insertAt = adv.getIndex();
            // 当前广告未到插入位置：先塞 good
            while (goodIndex < insertAt && goodIndex < goods.size()) {
                result.add(goods.get(goodIndex++));
            }
            // 插入广告
            if (ListUtils.isNotEmpty(adv.getWaterfallFlowList())) {
                result.add(createAdGood(adv));
            }
        }
        // 广告处理完后，把剩余商品补齐
        while (goodIndex < goods.size()) {
            result.add(goods.get(goodIndex++));
        }
        return result;
    }

    public void loadAd() {
        // Only the first tab of a block with ads enabled and a non-linear layout asks for ads;
        // every other case goes straight to loadGoods.
        if (tabIndex == 0 && homeItem.isShowAD()&&homeItem.getMerchLayout()!=2) {
            try {
                // Extras hold the ad slot parameter as text. Anything that does not parse as an
                // int, including null, falls back to 0.
                adExtra = Integer.parseInt(homeItem.getExtras());
            } catch (Exception e) {
                adExtra = 0;
            }
            // The ad request carries the same pageNum and pageSize as the goods request that
            // follows from onAdLoaded or onAdEmpty.
            presenter.getAd(adExtra, DeviceHelper.getDeviceId(App.getAppContext()), pageNum, pageSize);
        } else {
            loadGoods();
        }
    }

    private void openItemDat(HomeItemDat itemDat) {
        HomeItemRouter.onHomeItemClick(getActivity(), itemDat);
    }

    /**
     * Binds a mixed list of product cards and ad banners. Both use the same ViewHolder and layout
     * and switch between them by toggling bannerView and llProduct. loadGoods and loadTopSaleGoods
     * replace or extend goods directly and then call notifyDataSetChanged.
     */
    public class ItemAdapter extends RecyclerView.Adapter {
        OnItemClickListener clickListener;
        /**
         * 1 inflates the horizontal row layout; any other value inflates the grid card. It is set
         * once in initView, before the adapter is attached.
         */
        private int style;

        /**
         * Holds products and ad placeholders in display order, as produced by mergeAdvs.
         */
        List<HomeGood> goods = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (style == 1) {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_hot_h, parent, false));
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_hot, parent, false);
                return new ViewHolder(view);
            }

        }

        /**
         * Holders are recycled between ads and products, so each branch sets the visibility of
         * every view it uses instead of relying on layout defaults.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ViewHolder) {
                ViewHolder itemholder = (ViewHolder) holder;
                HomeGood good = goods.get(position);
                // Ad entries only enter the list when merch layout is not 2, because loadAd skips
                // ads for that layout. This check keeps layout 2 on the product branch.
                if (good.isAd() && homeItem.getMerchLayout() != 2) {
                    itemholder.bannerView.setVisibility(View.VISIBLE);
                    itemholder.llProduct.setVisibility(View.GONE);
                    List<Adv> advList = good.getAdv().getWaterfallFlowList();
                    if (ListUtils.isNotEmpty(advList)) {
                        // A single ad is sized to its own image. Several ads share a fixed 240 dp
                        // carousel. A missing URL, a failed load or a zero-sized image falls back
                        // to 100 dp.
                        if (advList.size() == 1) {
                            Adv adv = advList.get(0);
                            String advUrl = adv.getImg();
                            if (StringUtils.isNotEmpty(advUrl)) {
                                // asBitmap gives the decoded pixel width and height that the
                                // aspect-ratio calculation below needs.
                                Glide.with(App.getAppContext())
                                        .asBitmap()
                                        .load(advUrl)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                int width = resource.getWidth();
                                                int height = resource.getHeight();
                                                if (width > 0 && height > 0) {
                                                    // The banner takes half the screen width minus 30 dp
                                                    // and the image's aspect ratio. Example: on a 1080
                                                    // px screen at 3x density, (1080 - 90) / 2 = 495 px,
                                                    // and a 600 x 800 image gives 495 * 800 / 600 = 660
                                                    // px of height.
                                                    int itemWidth = (AppHelper.getScreenWidth() - AppHelper.dp2px(30)) / 2;
                                                    int targetHeight = itemWidth * height / width;
                                                    itemholder.bannerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, targetHeight));
                                                } else {
                                                    itemholder.bannerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.dp2px(100)));
                                                }
                                            }

                                            @Override
                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                itemholder.bannerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.dp2px(100)));
                                            }
                                        });
                            } else {
                                itemholder.bannerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.dp2px(100)));
                            }

                        } else {
                            itemholder.bannerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.dp2px(240)));
                        }

                        // Emits advList unchanged on an io thread and hands it back on the main
                        // thread. bindBanner therefore runs on a later main-thread turn, after
                        // this bind has returned. Errors are only printed.
                        io.reactivex.Observable.fromCallable(() -> advList)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(data -> {
                                    bindBanner(itemholder, advList, data);
                                }, Throwable::printStackTrace);

                    }
                } else {
                    // A recycled holder may have shown an ad, so the banner is hidden and the
                    // product block restored explicitly.
                    itemholder.bannerView.setVisibility(View.GONE);
                    itemholder.llProduct.setVisibility(View.VISIBLE);
                    itemholder.tv_title.setText(good.getName());
                    // A supplier tag becomes an inflated text_tag view added in front of the title
                    // text.
                    if (StringUtils.isNotEmpty(good.getSupplierTagName())) {
                        TextView tv_tag = (TextView) LayoutInflater.from(
                                getContext()).inflate(R.layout.text_tag, null);
                        tv_tag.setText(good.getSupplierTagName());
                        itemholder.tv_title.addTag(tv_tag, 0, 1, 0, AppHelper.dp2px(3));
                    }

                    // priceColor must be a colour string that Color.parseColor accepts; otherwise
                    // it throws IllegalArgumentException during the bind.
                    if (StringUtils.isNotEmpty(homeItem.getPriceColor())) {
                        itemholder.tvFactPrice.setTextColor(Color.parseColor(homeItem.getPriceColor()));
                        itemholder.tvUnit.setTextColor(Color.parseColor(homeItem.getPriceColor()));
                    }
                    // Prices arrive as integer strings in hundredths, so "1999" becomes 19.99
                    // before MoneyUtils.format and the currency unit are applied. The string must
                    // be a plain integer for Integer.parseInt.
                    if (StringUtils.isNotEmpty(good.getReferencePrice())) {
                        float referencePrice = Integer.parseInt(good.getReferencePrice());
                        String priceText = MoneyUtils.format(referencePrice / 100) + UserStore.getCurrencyUnit();
                        itemholder.tvOriginPrice.setText(priceText);
                        // The width check is posted because the TextView has no measured width
                        // until layout. The original price is hidden when its full text would not
                        // fit, rather than being cut off.
                        itemholder.tvOriginPrice.post(() -> {
                            try {
                                android.text.TextPaint paint = itemholder.tvOriginPrice.getPaint();
                                int available = itemholder.tvOriginPrice.getWidth()
                                        - itemholder.tvOriginPrice.getPaddingLeft()
                                        - itemholder.tvOriginPrice.getPaddingRight();

                                float textWidth = paint.measureText(priceText);

                                if (textWidth > available) {
                                    // 完全放不下 → 隐藏
                                    itemholder.tvOriginPrice.setVisibility(View.GONE);
                                } else {
                                    // 放得下 → 显示并加删除线
                                    itemholder.tvOriginPrice.setVisibility(View.VISIBLE);
                                    // setFlags replaces all paint flags with strike-through alone,
                                    // so anti-aliasing has to be switched back on right after.
                                    itemholder.tvOriginPrice.getPaint().setFlags(
                                            Paint.STRIKE_THRU_TEXT_FLAG
                                    );
                                    itemholder.tvOriginPrice.getPaint().setAntiAlias(true);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                itemholder.tvOriginPrice.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        itemholder.tvOriginPrice.setVisibility(View.GONE);
                    }


                    // Rank badges appear only on top-sale lists with rank tags enabled. Rank
                    // counts products only: in [good, ad, good, good], position 3 has rank index 2
                    // and gets the third-place image. From rank index 3 onward the generic badge
                    // shows rank index + 1 as text, so index 3 reads "4".
                    if (homeItem.getMerchSequence().equals("1") && homeItem.isRankTag()) {
                        itemholder.tvRankTag.setVisibility(View.VISIBLE);

                        int realPosition = getRealPositionExcludeAd(position);
                        if (realPosition < 3) {
                            switch (realPosition) {
                                case 0:
                                    itemholder.tvRankTag.setBackgroundResource(R.mipmap.ic_top_01);
                                    break;
                                case 1:
                                    itemholder.tvRankTag.setBackgroundResource(R.mipmap.ic_top_02);
                                    break;
                                case 2:
                                    itemholder.tvRankTag.setBackgroundResource(R.mipmap.ic_top_03);
                                    break;
                            }

                            // The medal images carry no number, so any text left over from a
                            // recycled holder is cleared.
                            itemholder.tvRankTag.setText("");
                        } else {
                            itemholder.tvRankTag.setBackgroundResource(R.mipmap.ic_top_04);
                            itemholder.tvRankTag.setText(String.valueOf(realPosition + 1));
                        }
                    } else {
                        itemholder.tvRankTag.setVisibility(View.GONE);
                    }
                    // The custom price badge and the VIP member-price badge exclude each other.
                    // The custom badge takes precedence when showPriceTag is set.
                    if (showPriceTag) {
                        if (StringUtils.isNotEmpty(homeItem.getPriceBgColor())) {
                            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(
                                    getActivity(), R.drawable.shape_section_light_r12);
                            drawable.setColor(Color.parseColor(homeItem.getPriceBgColor()));
                            itemholder.tvPriceTag.setBackground(drawable);
                        }
                        if (StringUtils.isNotEmpty(homeItem.getPriceTextColor())) {
                            itemholder.tvPriceTag.setTextColor(Color.parseColor(homeItem.getPriceTextColor()));
                        }
                        itemholder.tvPriceTag.setVisibility(View.VISIBLE);
                        itemholder.tvPriceTag.setText(priceName);
                        itemholder.ivTagVip.setVisibility(View.GONE);
                    } else {
                        itemholder.tvPriceTag.setVisibility(View.GONE);
                        // The VIP badge needs both a VIP user and a good priced for members.
                        if (UserStore.isVip() && good.isMemberPrice()) {
                            itemholder.ivTagVip.setVisibility(View.VISIBLE);
                        } else {
                            itemholder.ivTagVip.setVisibility(View.GONE);
                        }
                    }
                    // tvSales shows the good's reference-price tag text and is hidden when that
                    // text is empty.
                    if (StringUtils.isNotEmpty(good.getReferencePriceTag())) {
                        itemholder.tvSales.setVisibility(View.VISIBLE);
                        itemholder.tvSales.setText(good.getReferencePriceTag());
                    } else {
                        itemholder.tvSales.setVisibility(View.GONE);
                    }
                    // finalPrice is preferred over salePrice. Both are hundredths, like the
                    // reference price.
                    if (StringUtils.isNotEmpty(good.getFinalPrice())) {
                        float finalPrice = Integer.parseInt(good.getFinalPrice());
                        String factPrice = MoneyUtils.format(finalPrice / 100);
                        itemholder.tvFactPrice.setText(AmountUnitView.formatAmount(factPrice));
                    } else if (StringUtils.isNotEmpty(good.getSalePrice())) {
                        float finalPrice = Integer.parseInt(good.getSalePrice());
                        String factPrice = MoneyUtils.format(finalPrice / 100);
                        itemholder.tvFactPrice.setText(AmountUnitView.formatAmount(factPrice));
                    }
                    if (StringUtils.isNotEmpty(good.getReferencePrice())) {
                        float referencePrice = Integer.parseInt(good.getReferencePrice());
                        String originPrice = MoneyUtils.format(referencePrice / 100) + UserStore.getCurrencyUnit();
                        itemholder.tvOriginPrice.setText(originPrice);

                    }
                    itemholder.tvOriginPrice.getPaint().setFlags(
                            Paint.STRIKE_THRU_TEXT_FLAG
                    );
                    itemholder.tvOriginPrice.getPaint().setAntiAlias(true);
                    // The unit sits in its own view beside the formatted amount, whereas the
                    // original price carries the unit inside its text.
                    itemholder.tvUnit.setText(UserStore.getCurrencyUnit());
                    // Image URLs that do not start with http, such as protocol-relative ones
                    // beginning with //, get http: prepended before loading.
                    String imgUrl = good.getMainImage();
                    if (StringUtils.isNotEmpty(imgUrl)) {
                        if (!imgUrl.startsWith("http")) {
                            imgUrl = "http:" + good.getMainImage();
                        }
                    }
                    // VIP users see the VIP variant of the grey logo while the image loads, and
                    // also when loading fails.
                    int loadingIcon = R.drawable.shape_bg_grey_loading_logo_100r5;
                    if (UserStore.isVip()) {
                        loadingIcon = R.drawable.shape_vip_bg_grey_loading_logo_100r5;
                    }
                    Glide.with(App.getAppContext())
                            .load(imgUrl)
                            .error(loadingIcon)
                            .placeholder(loadingIcon)
                            .into(itemholder.iv_pic);

                    // Coupon labels come from each tag item's content; an empty result hides the
                    // LabelsView.
                    List<String> list1 = new ArrayList<>();
                    if (ListUtils.isNotEmpty(good.getTagsItemResList())) {
                        for (HomeGood.TagsItemRes item : good.getTagsItemResList()) {
                            list1.add(item.getTagContent());
                        }
                    }
                    if (ListUtils.isNotEmpty(list1)) {
                        itemholder.labelsView.setVisibility(View.VISIBLE);
                        itemholder.labelsView.setLabels(list1);
                    } else {
                        itemholder.labelsView.setVisibility(View.GONE);
                    }
                    // In mode "1" each product card shows an add-to-cart icon loaded from the
                    // block's titleImgUrl, sized iconWidth by iconHeight dp. Tapping it adds one
                    // unit of this good's SKU.
                    if (modeOne) {
                        itemholder.ivAddCart.setVisibility(View.VISIBLE);
                        if (StringUtils.isNotEmpty(titleImgUrl)) {
                            Glide.with(App.getAppContext()).load(titleImgUrl).into(itemholder.ivAddCart);
                        }
                        ViewGroup.LayoutParams params = itemholder.ivAddCart.getLayoutParams();
                        params.width = AppHelper.dp2px(iconWidth);
                        params.height = AppHelper.dp2px(iconHeight);
                        itemholder.ivAddCart.setLayoutParams(params);
                        // The listener is set on every bind so it captures the good now shown in
                        // this recycled holder.
                        itemholder.ivAddCart.setOnClickListener(v -> onAddCartClick(good, v));
                    } else {
                        itemholder.ivAddCart.setVisibility(View.GONE);
                    }
                    // Middle tags with code NEW are pulled out of the text and shown as the
                    // ivMonthNew image instead.
                    boolean hasNewTag = false;
                    if (ListUtils.isNotEmpty(good.getMiddleTags())) {
                        List<HomeGood.MiddleTag> filteredTags = new ArrayList<>();
                        for (HomeGood.MiddleTag tag : good.getMiddleTags()) {
                            if (!tag.getTagCode().equals("NEW")) {
                                filteredTags.add(tag);
                            } else {
                                hasNewTag = true;
                            }
                        }
                        if (ListUtils.isNotEmpty(filteredTags)) {
                            itemholder.tvMiddleTags.setVisibility(View.VISIBLE);
                            // The text is cleared first and filled in after layout, once the
                            // available width is known.
                            itemholder.tvMiddleTags.setText("");
                            itemholder.tvMiddleTags.post(() -> {
                                try {
                                    android.text.TextPaint paint = itemholder.tvMiddleTags.getPaint();
                                    int available = itemholder.tvMiddleTags.getWidth()
                                            - itemholder.tvMiddleTags.getPaddingLeft()
                                            - itemholder.tvMiddleTags.getPaddingRight();

                                    // A view that still has no width after layout hides the tags
                                    // instead of measuring against zero.
                                    if (available <= 0) {
                                        itemholder.tvMiddleTags.setVisibility(View.GONE);
                                        return;
                                    }

                                    // Joins tag texts with " | " greedily and stops at the first
                                    // tag that would overflow. Example: with 100 px available,
                                    // tags of 40 px and 30 px plus a 15 px separator fit in 85 px.
                                    // A third 20 px tag would need 120 px, so it and every later
                                    // tag are dropped.
                                    StringBuilder builder = new StringBuilder();
                                    String separator = " | ";
                                    for (int i = 0; i < filteredTags.size(); i++) {
                                        String tagText = filteredTags.get(i).getTagText();

                                        String next = builder.length() == 0
                                                ? tagText
                                                : builder.toString() + separator + tagText;

                                        if (paint.measureText(next) <= available) {
                                            if (builder.length() > 0) builder.append(separator);
                                            builder.append(tagText);
                                        } else {
                                            break;
                                        }
                                    }
                                    if (builder.length() > 0) {
                                        itemholder.tvMiddleTags.setText(builder.toString());
                                        itemholder.tvMiddleTags.setVisibility(View.VISIBLE);
                                    } else {
                                        itemholder.tvMiddleTags.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    itemholder.tvMiddleTags.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            itemholder.tvMiddleTags.setVisibility(View.GONE);
                        }
                    } else {
                        itemholder.tvMiddleTags.setVisibility(View.GONE);
                    }
                    // The NEW image is driven by the flag set while filtering, so it shows even
                    // when no other middle tag remains.
                    itemholder.ivMonthNew.setVisibility(hasNewTag ? View.VISIBLE : View.GONE);
                    if (StringUtils.isNotEmpty(good.getSubTitle())) {
                        itemholder.tvDes.setVisibility(View.VISIBLE);
                        itemholder.tvDes.setText(good.getSubTitle());
                    } else {
                        itemholder.tvDes.setVisibility(View.GONE);
                    }

                    // In the row style the title gets one line only when a subtitle, coupon labels
                    // and middle tags all take space. Otherwise it may use two lines.
                    if (style == 1) {
                        if (StringUtils.isNotEmpty(good.getSubTitle()) && ListUtils.isNotEmpty(list1) && ListUtils.isNotEmpty(good.getMiddleTags())) {
                            itemholder.tv_title.setMaxLines(1);
                            itemholder.tv_title.setEllipsize(TextUtils.TruncateAt.END);
                        } else {
                            itemholder.tv_title.setMaxLines(2);
                            itemholder.tv_title.setEllipsize(TextUtils.TruncateAt.END);
                        }
                    }

                    // Set on each bind so the click opens the good currently held by this recycled
                    // holder.
                    itemholder.itemView.setOnClickListener((v) -> onGoodClick(good, v));

                }
            }
        }

        @Override
        public int getItemCount() {
            return goods.size();
        }

        /**
         * One holder type serves both product and ad entries. ButterKnife.bind fills every field,
         * so each item layout inflated for it must contain all of these ids.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_icon)
            ImageView iv_pic;
            @BindView(R.id.tv_title)
            TagTextView tv_title;
            @BindView(R.id.tv_fact_price)
            TextView tvFactPrice;
            @BindView(R.id.tv_orign_price)
            TextView tvOriginPrice;
            @BindView(R.id.tv_unit)
            TextView tvUnit;
            @BindView(R.id.iv_tag_vip)
            ImageView ivTagVip;
            @BindView(R.id.tv_sales)
            TextView tvSales;
            @BindView(R.id.labels_view_coupon)
            LabelsView labelsView;
            @BindView(R.id.iv_loading_icon)
            ImageView ivLoadingIcon;
            @BindView(R.id.iv_add_cart)
            ImageView ivAddCart;
            @BindView(R.id.tv_price_tag)
            TextView tvPriceTag;
            @BindView(R.id.banner_view)
            BannerViewPager bannerView;
            @BindView(R.id.ll_product)
            RelativeLayout llProduct;
            @BindView(R.id.tv_rank_tag)
            TextView tvRankTag;
            @BindView(R.id.tv_middle_tags)
            TextView tvMiddleTags;
            @BindView(R.id.tv_desc)
            TextView tvDes;
            @BindView(R.id.iv_month_new)
            ImageView ivMonthNew;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Counts the non-ad entries before adapterPosition, giving a zero-based rank among
         * products. It scans from the start on each call, so its cost grows with the position.
         */
        private int getRealPositionExcludeAd(int adapterPosition) {
            int offset = 0;

            for (int i = 0; i < adapterPosition; i++) {
                if (!goods.get(i).isAd()) {
                    offset++;
                }
            }

            return offset;
        }

        /**
         * A recycled holder keeps its configured banner and only swaps the data with refreshData.
         * On the first bind, scroll speed, indicator and adapter are set up, and create starts the
         * banner with advList.
         */
        private void bindBanner(ViewHolder holder, List advList, List passList) throws Exception {
            // 先加 Adapter，只加一次
            if (holder.bannerView.getAdapter() == null) {
                NewHomeAdvAdapter bannerAdapter = new NewHomeAdvAdapter();
                // Taps on a banner page go to openAdv, not to the product click handler.
                bannerAdapter.setOnItemClickListener(this::openAdv);
                int vPadding = AppHelper.dp2px(10);
                int hPadding = AppHelper.dp2px(4);
                holder.bannerView
                        .setScrollDuration(400)
                        .setAutoScrollSmoothly(true)
                        .setIndicatorStyle(4)
                        .setIndicatorSliderGap(DensityUtils.dp2px(4.0F))
                        .setIndicatorSlideMode(4)
                        .setIndicatorHeight(AppHelper.dp2px(4))
                        .setIndicatorSliderColor(TabRecyclerViewFragment.this.getActivity().getResources().getColor(R.color.line_grey), TabRecyclerViewFragment.this.getActivity().getResources().getColor(R.color.colorPrimary))
                        .setIndicatorSliderWidth(hPadding, vPadding)
                        .setAdapter(bannerAdapter)
                        .create(advList);
            } else {
                holder.bannerView.refreshData(advList);
            }
        }

        /**
         * An ad's url holds JSON for a HomeItemDat, which is parsed and routed like any other home
         * item. An empty url does nothing.
         */
        private void openAdv(Adv adv) {

            if (StringUtils.isNotEmpty(adv.getUrl())) {
                HomeItemDat dat = GsonUtils.fromJson(adv.getUrl(), HomeItemDat.class);
                HomeItemRouter.onHomeItemClick(getActivity(), dat);
            }

        }

        /**
         * Starts the cart request, then reports the tap to the analytics helper.
         */
        @SensorsDataInstrumented
        private void onAddCartClick(HomeGood good, View view) {
            addToCart(good);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Posts a cart-add request for one unit of the good's SKU, with its selection code as the
         * group. errorCode 0 shows a success toast and posts RefreshCartNumber on RxBus for
         * subscribers that refresh the cart count. Any other code, or a transport error, shows the
         * message that came back.
         */
        public void addToCart(HomeGood good) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("path", "/platform/cart/h5/cart/add");
            paramsMap.put("skuNo", good.getSkuNo());
            paramsMap.put("skuNum", 1);
            paramsMap.put("httpMethod", "POST");
            paramsMap.put("groupCode", good.getSelectionCode());
            String requestContent = RequestBuilder2.buildRequestMap(531, paramsMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestContent.toString());
            ApiClient.getInstance().getService().addCart(body)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new CallbackSubscriber(new RequestCallback2<BaseBean>() {
                        @Override
                        public void beforeRequest(io.reactivex.disposables.Disposable disposable) {

                        }

                        @Override
                        public void onSuccess(BaseBean bean) {
                            if (bean.errorCode == 0) {
                                ToastUtils.show("已成功加入购物车");
                                RxBus.getInstance().post(new RefreshCartNumber());
                            } else {
                                ToastUtils.show(bean.error);
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            ToastUtils.show(msg);
                        }
                    }));
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.clickListener = listener;
        }

        /**
         * Until the privacy protocol is accepted, a tap only posts ClickDisAgree on RxBus and is
         * tracked.
         */
        @SensorsDataInstrumented
        private void onGoodClick(HomeGood good, View view) {
            if (!HomePrivacyToastActivity.isAgreeProtocol()) {
                RxBus.getInstance().post(new ClickDisAgree());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            String item_url = null;
            // The good's own applet link wins. Otherwise a goods-detail path is built from spuNo,
            // selection code and skuNo.
            if (StringUtils.isNotEmpty(good.getAppletHrefUrl())) {
                item_url = good.getAppletHrefUrl();
            } else {
                item_url = "/pages-scene/entity/goods-detail/index?spuNo=" + good.getSpuNo() + "&productGroupCode=" + good.getSelectionCode() + "&skuNo=" + good.getSkuNo();
            }
            // customId and pageSource from the arguments are appended so the opened page knows
            // where the tap came from.
            item_url = UniMPLauncher.appendParams(item_url, customId, pageSource);
            UniMPLauncher.launch(activity, item_url);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public void setStyle(int style) {
            this.style = style;
        }
    }

    /**
     * Storing the layout also asks for the next page. Top-sale lists have no further pages, so
     * load-more finishes at once. Paged search goes through loadAd again with the pageNum already
     * advanced by the last success.
     */
    public void setRefreshLayout(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        if (homeItem.getMerchSequence().equals("1")) {
            this.refreshLayout.finishLoadMore();
        } else {
            loadAd();
        }
    }

    /**
     * Sends the next smart-search page for this tab's selection and zone codes. Channel, app type
     * and, when present, company and analytics distinct id are added.
     */
    public void loadGoods() {
        if (homeItem.getMerchSequence().equals("1")) {
            loadTopSaleGoods();
        } else {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("selectionCodes", homeItemTab.getSelectionCode());
            paramsMap.put("zoneCodes", homeItemTab.getZoneId());
            paramsMap.put("path", "/platform/product/h5/v3/product/search/smart");
            paramsMap.put("pageNum", pageNum);
            paramsMap.put("pageSize", pageSize);
            paramsMap.put("httpMethod", "POST");
            // The city code comes from the current location first, then from the stored city. When
            // neither is set it is left out.
            if (StringUtils.isNotEmpty(App.locationPoint.cityCode)) {
                paramsMap.put("cityCode", App.locationPoint.cityCode);
            } else if (StringUtils.isNotEmpty(UserStore.getCityCode())) {
                paramsMap.put("cityCode", UserStore.getCityCode());
            }
            paramsMap.put("channelId", UserStore.getChannelId());
            paramsMap.put("appType", "ANDROID");
            if (UserStore.getCompanyCode() > 0) {
                paramsMap.put("companyCode", UserStore.getCompanyCode());
            }
            if (StringUtils.isNotEmpty(UserStore.getCompanyName())) {
                paramsMap.put("companyName", UserStore.getCompanyName());
            }

            String distinctId = AnalyticsTracker.getDistinctId();
            if (StringUtils.isNotEmpty(distinctId)) {
                paramsMap.put("distinctId", distinctId);
            }
            paramsMap.put("channelId", UserStore.getChannelId());
            String requestContent = RequestBuilder2.buildRequestMap(531, paramsMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestContent);
            ApiClient.getInstance().getService().searchSmart(body)
                    .map(new ResultFilter<>())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new CallbackSubscriber(new RequestCallback2<HomeGoodTemp>() {
                        @Override
                        public void beforeRequest(io.reactivex.disposables.Disposable disposable) {

                        }

                        @Override
                        public void onSuccess(HomeGoodTemp homeGoodTemp) {
                            // The skeleton is lifted only for the first page; later pages load
                            // beneath the visible list.
                            if (pageNum == 1) {
                                skeleton.showOriginal();
                            }
                            // Ends the load-more spinner only when this request was a load-more.
                            if (refreshLayout != null && refreshLayout.isLoading()) {
                                refreshLayout.finishLoadMore();
                            }
                            // An empty first page shows the empty text and leaves pageNum at 1, so
                            // the next request asks for page 1 again.
                            if (pageNum == 1 && ListUtils.isEmpty(homeGoodTemp.getRecords())) {
                                tvEmpty.setVisibility(View.VISIBLE);
                            } else {
                                tvEmpty.setVisibility(View.GONE);
                                List<HomeGood> goods = homeGoodTemp.getRecords();
                                // Each page is merged with the current advList, so ad indexes
                                // apply within that page's own records.
                                if (ListUtils.isNotEmpty(advList)) {
                                    goods = mergeAdvs(homeGoodTemp.getRecords(), advList);
                                }
                                // Page 1 replaces the adapter's list and attaches the adapter
                                // here. The list stays empty under the skeleton until a first page
                                // succeeds.
                                if (pageNum == 1) {
                                    adapter.goods.clear();
                                    adapter.goods = goods;
                                    recyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An empty later page shows the no-more text and returns
                                    // before pageNum++, so the same page is requested again next
                                    // time.
                                    if (ListUtils.isEmpty(goods)) {
                                        tvNoMore.setVisibility(View.VISIBLE);
                                        return;
                                    } else {
                                        adapter.goods.addAll(goods);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                                // Advancing only after a shown page keeps pageNum pointing at the
                                // first page not yet displayed.
                                pageNum++;
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            // On failure the skeleton is removed and the empty text is shown,
                            // whichever page was requested. pageNum does not change.
                            skeleton.showOriginal();
                            tvEmpty.setVisibility(View.VISIBLE);
                            if (refreshLayout != null && refreshLayout.isLoading()) {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }));
        }

    }

    /**
     * Fetches the top-sale list in one request of up to pageSize (50) items, with the same
     * location, channel and company parameters as loadGoods. Each success replaces the whole list,
     * and pageNum plays no part.
     */
    public void loadTopSaleGoods() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("selectionCodes", homeItemTab.getSelectionCode());
        paramsMap.put("zoneCodes", homeItemTab.getZoneId());
        paramsMap.put("path", "/platform/product/h5/v1/product/search/topSaleProduct");
        paramsMap.put("topCount", pageSize);
        paramsMap.put("httpMethod", "POST");
        if (StringUtils.isNotEmpty(App.locationPoint.cityCode)) {
            paramsMap.put("cityCode", App.locationPoint.cityCode);
        } else if (StringUtils.isNotEmpty(UserStore.getCityCode())) {
            paramsMap.put("cityCode", UserStore.getCityCode());
        }
        paramsMap.put("channelId", UserStore.getChannelId());
        paramsMap.put("appType", "ANDROID");
        if (UserStore.getCompanyCode() > 0) {
            paramsMap.put("companyCode", UserStore.getCompanyCode());
        }
        if (StringUtils.isNotEmpty(UserStore.getCompanyName())) {
            paramsMap.put("companyName", UserStore.getCompanyName());
        }

        String distinctId = AnalyticsTracker.getDistinctId();
        if (StringUtils.isNotEmpty(distinctId)) {
            paramsMap.put("distinctId", distinctId);
        }
        paramsMap.put("channelId", UserStore.getChannelId());
        String requestContent = RequestBuilder2.buildRequestMap(531, paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestContent);
        ApiClient.getInstance().getService().searchTopSale(body)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CallbackSubscriber(new RequestCallback2<List<HomeGood>>() {
                    @Override
                    public void beforeRequest(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(List<HomeGood> goods) {
                        // Unlike paged search, each response here is a full list, so the skeleton
                        // is lifted on every success.
                        skeleton.showOriginal();
                        if (refreshLayout != null && refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        // Ads are merged before the empty check, though mergeAdvs returns an empty
                        // goods list unchanged, so ads alone never fill the list.
                        if (ListUtils.isNotEmpty(advList)) {
                            goods = mergeAdvs(goods, advList);
                        }
                        if (ListUtils.isEmpty(goods)) {
                            tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            tvEmpty.setVisibility(View.GONE);
                            // The old list is cleared and replaced, and the adapter is attached
                            // again so the new list is drawn from the top.
                            adapter.goods.clear();
                            adapter.goods = goods;
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        skeleton.showOriginal();
                        tvEmpty.setVisibility(View.VISIBLE);
                        if (refreshLayout != null && refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                }));

    }

    /**
     * Adapter for logo placeholders. Each bind only sets the loading icon, using the VIP variant
     * for VIP users; style 1 picks the horizontal logo layout.
     */
    public class IconItemAdapter extends RecyclerView.Adapter {
        OnItemClickListener clickListener;
        List<HomeGood> icons;
        private int style;

        @Override
        public int getItemCount() {
            return icons.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ViewHolder) {
                ViewHolder itemholder = (ViewHolder) holder;
                // The same VIP choice as the product images, so placeholders match the rest of the
                // page.
                int loadingIcon = R.drawable.img_loading_icon;
                if (UserStore.isVip()) {
                    loadingIcon = R.drawable.img_loading_icon_vip;
                }
                itemholder.ivLoadingIcon.setImageResource(loadingIcon);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (style == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_hot_logo_h, parent, false);
                return new ViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_hot_logo, parent, false);
                return new ViewHolder(view);
            }

        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.clickListener = listener;
        }

        /**
         * Holds only the loading icon, bound by ButterKnife in the constructor.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_loading_icon)
            ImageView ivLoadingIcon;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
