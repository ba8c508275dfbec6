/*
 * A home-page zone that shows a horizontal row of goods cards for the first nav tab of a
 * HomeItemV2. bindItem reads that tab and replaces the HomePresenter. The new presenter requests
 * goods: a cake list for the SERVER/CAKE tab, a smart search otherwise. On the first bind,
 * bindItem also covers the list with a skeleton and a row of three loading logos. The presenter
 * answers through onGoodsLoaded or onLoadError. These hide the skeleton and logos. On success they
 * also fill ItemAdapter, set the margins and fix the list height to its tallest card. Detaching
 * from the window releases the presenter, and reattaching calls bindItem again with the stored
 * item. setActivity has to be called before goods arrive, because image loading and navigation use
 * that activity.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.net.ApiClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.donkingliang.labels.LabelsView;
import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.event.ClickDisAgree;
import com.seldelin.hlga.mvp.bean.home.HomeDataTabV2;
import com.seldelin.hlga.mvp.bean.home.HomeDataV2;
import com.seldelin.hlga.mvp.bean.home.HomeGood;
import com.seldelin.hlga.mvp.bean.home.HomeGoodTemp;
import com.seldelin.hlga.mvp.bean.home.HomeItemTab;
import com.seldelin.hlga.mvp.bean.home.HomeItemV2;
import com.seldelin.hlga.mvp.presenter.HomePresenter;
import com.seldelin.hlga.mvp.ui.setting.HomePrivacyToastActivity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.DateUtils;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UniMPLauncher;
import com.seldelin.hlga.util.UserStore;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import analytics.AnalyticsTracker;
import contract.HomeView2;
import listener.OnItemClickListener;
import constants.AppConstants;

import java.util.ArrayList;
import java.util.List;

import app.mvp.interactor.HomeRepository;

public class HomeZoneView extends FrameLayout implements HomeView2 {
    private RelativeLayout layoutTitle;
    private TextView tvTitle;
    private RecyclerView recyclerView;
    private ItemAdapter itemAdapter;

    private ImageView ivBgPic;
    private HomeTimeCounterView countDownView;
    private TextView tvMore;
    /**
     * The item of the last bindItem. setData reads it for margins, the adapter for the
     * discount-tag switch, and onAttachedToWindow to rebind.
     */
    private HomeItemV2 homeItem;

    /**
     * Package-visible so BackgroundTarget can set the rounded image as its background.
     */
    ConstraintLayout llContent;
    /**
     * Created only on the first bindItem. setScrolling, setData and onLoadError use it directly,
     * so they rely on bindItem having run first.
     */
    Skeleton skeletonLayout;
    private RecyclerView logoRecyclerView;

    View rootView;
    FragmentActivity activity;
    /**
     * Becomes true at the end of each bindItem, so the skeleton and logo row are built only on the
     * first bind of this view.
     */
    private boolean dataLoaded = false;
    /** The goods request of the last bind; released when the view leaves the window. */
    private HomePresenter presenter;
    /**
     * Taken from the tab's layout field; only "1" lets onGoodsLoaded show the countdown.
     */
    String layoutType;
    String tabSubTitle;
    String tabName;
    /**
     * Read when ItemAdapter creates a holder, to choose the layout, and when it binds one, to
     * choose between the price tag and the VIP badge.
     */
    boolean hasPriceTag;
    String priceName;

    /**
     * Channel values appended to mini-program urls on zone and item clicks; they stay empty until
     * setSourceInfo is called.
     */
    String sourceCode = "";
    String sourceDetail = "";

    /**
     * Pixel radius shared by the image background (through BackgroundTarget) and the solid-colour
     * background; 0 until bindItem reads one.
     */
    float cornerRadius = 0;

    /**
     * Index of this zone, set by its owner. Item clicks send it to analytics and use it as the
     * first half of zonePlacement.
     */
    public int position;

    // 正在滑动标志
    private boolean scrolling = false;

    /**
     * Only a positive maximum is applied. WRAP_CONTENT (-2), returned for an empty list, and 0,
     * returned for a non-linear manager, both leave the current height unchanged.
     */
    private void refreshRecyclerHeight() {
        int maxHeight = measureMaxItemHeight(recyclerView);
        if (maxHeight > 0) {
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            if (params != null) {
                params.height = maxHeight;
                recyclerView.setLayoutParams(params);
            }
        }
    }

    /**
     * Creates and binds a separate holder for every item and measures it. The width is capped at
     * the list's width and the height is left unbounded. Returns the largest measured height: for
     * cards measuring 320, 356 and 340 px, the result is 356. Binding these holders runs the full
     * onBindViewHolder, including Glide loads into their image views.
     */
    private int measureMaxItemHeight(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return ViewGroup.LayoutParams.WRAP_CONTENT; // 无数据返回自适应
        }

        int maxHeight = 0;
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return maxHeight;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // 临时创建ViewHolder测量
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            // recyclerView.getWidth() is 0 before layout. setData therefore reaches this through
            // recyclerView.post, after the list has had a layout pass.
            holder.itemView.measure(
                    View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            );
            int height = holder.itemView.getMeasuredHeight();
            if (height > maxHeight) {
                maxHeight = height;
            }
        }
        return maxHeight;
    }

    public HomeZoneView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public HomeZoneView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeZoneView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the zone layout into this FrameLayout and gives the goods list a horizontal linear
     * manager with an empty ItemAdapter. The logo list gets its manager only on the first
     * bindItem.
     */
    private void init(Context context) {
        rootView = inflate(context, R.layout.view_cell_zone_layout, this);
        layoutTitle = rootView.findViewById(R.id.layout_title);
        tvTitle = rootView.findViewById(R.id.tv_title);
        recyclerView = rootView.findViewById(R.id.recycle_view);
        ivBgPic = rootView.findViewById(R.id.iv_bg_pic);
        countDownView = rootView.findViewById(R.id.tv_count_down);
        tvMore = rootView.findViewById(R.id.tv_more);
        llContent = rootView.findViewById(R.id.ll_content_f);
        logoRecyclerView = rootView.findViewById(R.id.recycle_view_logo);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        itemAdapter = new ItemAdapter();
        recyclerView.setAdapter(itemAdapter);
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Passing true hides the skeleton and logo row at once. Passing false only clears the flag and
     * changes nothing on screen.
     */
    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
        if (scrolling) {
            skeletonLayout.showOriginal();
            logoRecyclerView.setVisibility(GONE);
        }
    }

    @SensorsDataInstrumented
    private void onZoneClick(HomeItemTab bindObj, View view) {
        String h5Url = bindObj.getH5Url();
        // 蛋糕专区
        if (tabName.equals("SERVER") && StringUtils.isNotEmpty(tabSubTitle) && tabSubTitle.equals("CAKE")) {
            String url = "/pages-scene/cake-flower/list/index?selectionCode=" + bindObj.getSelectionCode();
            UniMPLauncher.openUniMP2(activity, url);
        } else {
            String zoneId = bindObj.getZoneId();
            String url;
            if (StringUtils.isNotEmpty(zoneId)) {
                url = "/pages-scene/entity/search-list/index?zoneCodes=" + zoneId;
            } else {
                url = "/pages-scene/entity/search-list/index?selectionCodes=" + bindObj.getSelectionCode();
            }
            url = UniMPLauncher.appendChannelParams(url, sourceCode, sourceDetail);

            UniMPLauncher.openUniMP2(activity, url);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A null records list hides the whole zone. An empty list keeps it visible with no cards, and
     * measureMaxItemHeight then returns WRAP_CONTENT, which leaves the height alone.
     */
    private void setData(List<HomeGood> records) {
        if (!scrolling) {
            skeletonLayout.showOriginal();
            logoRecyclerView.setVisibility(GONE);
        }

        if (records != null) {
            // 内边距
            ViewGroup.MarginLayoutParams mPrams = (ViewGroup.MarginLayoutParams) this.llContent.getLayoutParams();
            // The margins are half of each padding value, converted from dp: a paddingLeft of 24
            // gives dpToPx(12).
            mPrams.setMargins(ActivityNavigator.dpToPx(homeItem.getPaddingLeft()/2),
                    ActivityNavigator.dpToPx(homeItem.getPaddingTop()/2),
                    ActivityNavigator.dpToPx(homeItem.getPaddingRight()/2),
                    ActivityNavigator.dpToPx(homeItem.getPaddingBottom()/2));
            this.llContent.setLayoutParams(mPrams);

            setVisibility(VISIBLE);
            // The previous list is emptied and then replaced by the records list itself, so the
            // adapter now holds the list passed in.
            itemAdapter.goods.clear();
            itemAdapter.goods = records;
            itemAdapter.notifyDataSetChanged();
            // The height is measured in a posted task, so it runs after the list has laid out the
            // new items and has a width.
            recyclerView.post(() -> refreshRecyclerHeight());
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Picks the background in order. If bgColorOpacity is set, Glide loads it and BackgroundTarget
     * applies the rounded result. Otherwise a backgroundColor string becomes a rounded rectangle
     * of that colour. If neither is set, the background is transparent.
     */
    private void loadBackground(HomeItemV2 item){
        if (StringUtils.isNotEmpty(item.getBgColorOpacity())) {
            Glide.with(ivBgPic.getContext())
                    .load(item.getBgColorOpacity())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new BackgroundTarget(this));
        } else {
            if (StringUtils.isNotEmpty(item.getBackgroundColor())) {
                if (StringUtils.isNotEmpty(item.getBackgroundColor())) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                    // IllegalArgumentException on text it cannot parse.
                    gradientDrawable.setColor(Color.parseColor(item.getBackgroundColor())); // 背景颜色
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(cornerRadius); // 圆角半径
                    llContent.setBackground(gradientDrawable);
                }
            } else {
                llContent.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        }
    }

    /**
     * This zone uses only the goods and error callbacks of HomeView2; the refresh, home, tab and
     * message callbacks do nothing here.
     */
    @Override
    public void onRefreshStart() {

    }

    @Override
    public void onHomeData(HomeDataV2 data) {

    }

    @Override
    public void onTabData(HomeDataTabV2 data) {

    }

    /**
     * For layout "1", a countdown runs over the remaining seconds from the response. A value of
     * exactly 0 is replaced by one computed with DateUtils. The counter is shown and started only
     * if the result is positive. Every other layout hides the counter. The records always go to
     * setData afterwards.
     */
    @Override
    public void onGoodsLoaded(HomeGoodTemp data) {
        if (layoutType.equals("1")) {
            long secondsToTomorrow = data.getRemainingSeconds();
            if (secondsToTomorrow == 0l) {
                secondsToTomorrow = DateUtils.getSecondsFromNow(DateUtils.getSecondsToTomorrow());
            }
            if (secondsToTomorrow > 0) {
                countDownView.setVisibility(VISIBLE);
                countDownView.setTime(secondsToTomorrow);
                countDownView.start();
            } else {
                countDownView.setVisibility(GONE);
            }
        } else {
            countDownView.setVisibility(GONE);
        }
        setData(data.getRecords());
    }

    @Override
    public void onLoadError(String mes) {
        skeletonLayout.showOriginal();
        logoRecyclerView.setVisibility(GONE);
    }

    @Override
    public void onMessage(String message) {

    }

    /**
     * Uses only the first nav tab, so an empty tab list makes get(0) throw. It may run again for
     * the same view: onAttachedToWindow calls it, and only the first run builds the skeleton.
     */
    public void bindItem(HomeItemV2 homeItem) {
        this.homeItem = homeItem;
        hasPriceTag = homeItem.isPriceTag();
        priceName = homeItem.getPriceName();
        HomeItemTab bindObj = homeItem.getNavTabsList().get(0);
        layoutType = bindObj.getLayout();
        // Only row 1 shows the "more" link. Any other value uses INVISIBLE, which keeps the link's
        // space in the title row.
        if (bindObj.getRow() == 1) {
            tvMore.setVisibility(VISIBLE);
        } else {
            tvMore.setVisibility(INVISIBLE);
        }
        tvMore.setOnClickListener(view -> {
            onZoneClick(bindObj, view);
        });

        // A column count of 0 is changed to 10 on the tab object itself. The goods request uses it
        // as its second argument, and later binds of the same item read 10.
        if (bindObj.getCol() == 0) {
            bindObj.setCol(10);
        }
        this.tabName = bindObj.getName();
        this.tabSubTitle = bindObj.getSubTitle();
        // A new presenter is created and attached on every bind; the last bind's one is released.
        if (presenter != null) {
            presenter.onDestroy();
        }
        presenter = new HomePresenter(new HomeRepository(ApiClient.getInstance().getApiService()));
        presenter.attachView(this);

        // 蛋糕专区
        if (tabName.equals("SERVER") && StringUtils.isNotEmpty(tabSubTitle) && tabSubTitle.equals("CAKE")) {
            // The city is read from App.locationPoint at bind time, so a later location change
            // reaches the cake list only on the next bind.
            String cityName = App.locationPoint.cityName;
            presenter.netGetHomeCakeData(1, bindObj.getCol(), "/platform/cake/h5/benefit/selection/cake/list", cityName, bindObj.getSelectionCode());
        } else {
            presenter.netGetHomeDownData(1, bindObj.getCol(), "/platform/product/h5/v3/product/search/smart", bindObj.getZoneId(), bindObj.getSelectionCode());
        }

        if (!dataLoaded) {
            // The skeleton covers the goods list with three placeholder items. Its mask and
            // shimmer colours follow the user's VIP status at the time of this first bind.
            skeletonLayout = SkeletonLayoutUtils.applySkeleton(recyclerView, R.layout.item_home_zone_skeleton, 3);
            skeletonLayout.setMaskCornerRadius(ActivityNavigator.dpToPx(5));
            skeletonLayout.setShimmerDurationInMillis(100);
            skeletonLayout.setShimmerDurationInMillis(1200);
            if (UserStore.isVip()) {
                skeletonLayout.setMaskColor(App.getAppContext().getColor(R.color.skeleton_vip_bg_color));
                skeletonLayout.setShimmerColor(App.getAppContext().getColor(R.color.skeleton_vip_shimmer_color));
            } else {
                skeletonLayout.setMaskColor(App.getAppContext().getColor(R.color.skeleton_bg_color));
                skeletonLayout.setShimmerColor(App.getAppContext().getColor(R.color.skeleton_shimmer_color));
            }
            skeletonLayout.showSkeleton();

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            logoRecyclerView.setLayoutManager(linearLayoutManager);
            HomeZoneView.IconItemAdapter iconItemAdapter = new IconItemAdapter();
            // The three empty HomeGood entries only give the logo row its item count;
            // IconItemAdapter never reads their contents.
            List<HomeGood> lottieList = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                lottieList.add(new HomeGood());
            }
            iconItemAdapter.logos = lottieList;
            logoRecyclerView.setAdapter(iconItemAdapter);
            logoRecyclerView.setVisibility(VISIBLE);
        }
        // titleImgUrl is parsed as an integer and halved before the dp conversion: "20" gives
        // dpToPx(10). Non-numeric text makes parseInt throw NumberFormatException.
        if (StringUtils.isNotEmpty(homeItem.getTitleImgUrl())) {
            // 圆角
            cornerRadius = ActivityNavigator.dpToPx(Integer.parseInt(homeItem.getTitleImgUrl())/2);
        }
        // Posted so the background is applied after cornerRadius is set above and after the
        // current layout pass.
        ivBgPic.post(()-> {
            loadBackground(homeItem);
        });
        dataLoaded = true;
    }

    /** A request released while the view was off the window is asked again when it comes back. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebinding creates a fresh presenter and repeats the request. dataLoaded is already true,
        // so no new skeleton or logo row is built.
        if (presenter != null && presenter.getView() == null) {
            bindItem(homeItem);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * Both values are read only when a click happens, so they may be set at any time before one.
     */
    public void setSourceInfo(String sourceCode, String sourceDetail) {
        this.sourceCode = sourceCode;
        this.sourceDetail = sourceDetail;
    }

    /**
     * Adapter for the goods cards. At bind time it reads the outer view's activity, hasPriceTag,
     * priceName, tabName, tabSubTitle and homeItem, so those must already be set.
     */
    public class ItemAdapter extends RecyclerView.Adapter {
        List<HomeGood> goods = new ArrayList<>();
        OnItemClickListener clickListener;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (hasPriceTag) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_zone_with_price_tag, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_zone, parent, false);
            }
            return new ViewHolderContaner(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HomeZoneView.ViewHolderContaner) {
                HomeZoneView.ViewHolderContaner viewHolderContaner = ((HomeZoneView.ViewHolderContaner) holder);

                HomeGood bindObj = goods.get(position);
                String url = bindObj.getMainImage();
                // An image url that does not begin with "http" gets "http:" in front, which turns
                // a path starting with "//" into a full url. Urls starting with "https" are left
                // as they are.
                if (!url.startsWith("http")) {
                    url = "http:" + url;
                }

                int loadRes = R.drawable.shape_bg_grey_loading_logo_100r5;
                if (UserStore.isVip()) {
                    loadRes = R.drawable.shape_vip_bg_grey_loading_logo_100r5;
                }
                // Glide is tied to the activity from setActivity, and the image is cropped with
                // 5-unit rounded corners. The grey placeholder matches the user's VIP status and
                // is used both while loading and on error.
                Glide.with(activity)
                        .load(url)
                        // 圆角
                        .transform(new RoundedCornersTransformation(activity, 5))
                        .placeholder(loadRes)
                        .error(loadRes)
                        .dontAnimate()
                        .into(viewHolderContaner.iv_pic);

                // In price-tag mode the priceName label shows and the VIP badge is always hidden.
                // Otherwise the badge shows only for a VIP user on a member-price good.
                if (hasPriceTag) {
                    viewHolderContaner.ivTagVip.setVisibility(GONE);
                    viewHolderContaner.tvPriceTag.setText(priceName);
                    viewHolderContaner.tvPriceTag.setVisibility(VISIBLE);
                } else {
                    viewHolderContaner.tvPriceTag.setVisibility(GONE);
                    if (UserStore.isVip() && bindObj.isMemberPrice()) {
                        viewHolderContaner.ivTagVip.setVisibility(VISIBLE);
                    } else {
                        viewHolderContaner.ivTagVip.setVisibility(GONE);
                    }
                }

                // Prices are whole-cent integer strings. finalPrice is used first and salePrice
                // otherwise, each divided by 100: "1990" becomes 19.9 before formatting.
                if (StringUtils.isNotEmpty(bindObj.getFinalPrice())) {
                    viewHolderContaner.tvFactPrice.setText(AmountUnitView.formatAmount(MoneyUtils.formatPrice(Integer.parseInt(bindObj.getFinalPrice()) / 100f)));
                } else {
                    if (StringUtils.isNotEmpty(bindObj.getSalePrice())) {
                        viewHolderContaner.tvFactPrice.setText(AmountUnitView.formatAmount(MoneyUtils.formatPrice(Integer.parseInt(bindObj.getSalePrice()) / 100f)));
                    }
                }
                viewHolderContaner.tvUnit.setText(UserStore.getSavedAccountId());
                viewHolderContaner.tv_title.setText(bindObj.getName());
                if (StringUtils.isNotEmpty(bindObj.getReferencePriceTag())) {
                    viewHolderContaner.tvSales.setVisibility(VISIBLE);
                    viewHolderContaner.tvSales.setText(bindObj.getReferencePriceTag());
                } else {
                    viewHolderContaner.tvSales.setVisibility(GONE);
                }
                String referencePrice;
                // 蛋糕取市场价
                if (tabName.equals("SERVER") && StringUtils.isNotEmpty(tabSubTitle) && tabSubTitle.equals("CAKE")) {
                    referencePrice = bindObj.getMarketPrice();
                } else {
                    referencePrice = bindObj.getReferencePrice();
                }
                if (StringUtils.isNotEmpty(referencePrice)) {
                    String price = MoneyUtils.formatPrice(Integer.parseInt(referencePrice) / 100f);
                    viewHolderContaner.tvOriginPrice.setText(price + UserStore.getSavedAccountId());

                }
                // setFlags replaces all paint flags with strike-through alone, which is why
                // anti-aliasing is switched back on by the next line.
                viewHolderContaner.tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
                viewHolderContaner.tvOriginPrice.getPaint().setAntiAlias(true);

                // Coupon labels show only when the zone's discount tag is on and the good has at
                // least one tag; otherwise the label view is hidden.
                if (homeItem.isDiscountTag()) {
                    //标签
                    List<String> tags = new ArrayList<>();
                    if (ListUtils.isNotEmpty(bindObj.getTagsItemResList())) {
                        for (HomeGood.TagsItemRes tagsItemRes : bindObj.getTagsItemResList()) {
                            tags.add(tagsItemRes.getTagContent());
                        }
                    }
                    if (ListUtils.isNotEmpty(tags)) {
                        viewHolderContaner.labelsViewCoupon.setVisibility(VISIBLE);
                        viewHolderContaner.labelsViewCoupon.setLabels(tags);
                    } else {
                        viewHolderContaner.labelsViewCoupon.setVisibility(GONE);
                    }
                } else {
                    viewHolderContaner.labelsViewCoupon.setVisibility(GONE);
                }

                // The listener captures this bind's good and adapter position, so a click reports
                // the values from the last bind of the holder.
                viewHolderContaner.itemView.setOnClickListener(v -> onItemClick(bindObj, position, v));
            }
        }

        @SensorsDataInstrumented
        private void onItemClick(HomeGood bindObj, int position, View v) {
            if (!HomePrivacyToastActivity.isAgreeProtocol()) {
                RxBus.getInstance().post(new ClickDisAgree());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (StringUtils.isNotEmpty(bindObj.getAppletHrefUrl())) {
                String appId = bindObj.getAppletHrefUrl();
                appId = UniMPLauncher.appendChannelParams(appId, sourceCode, sourceDetail);
                UniMPLauncher.openUniMP2(activity, appId);
            } else {
                ActivityNavigator.startActivity(activity, WebActivity.class, bindObj.getDescriptionUrl());
            }
            String spuNo = bindObj.getSpuNo();
            String productName = bindObj.getProductName();
            String code = bindObj.getSelectionCode();
            String skuCode = bindObj.getSkuNo();
            String zonePlacement = String.valueOf(HomeZoneView.this.position) + "," + String.valueOf(position);
            String link = bindObj.getDescriptionUrl();
            String keyword1 = bindObj.getName();

            AnalyticsTracker.trackZoneClick("goodsZone", "", link, keyword1, "", keyword1, "", AppConstants.pageName, AppConstants.pageTitle, AppConstants.pageType, "goodsZone", "商品专区", HomeZoneView.this.position, zonePlacement, spuNo, "PRODUCT", productName, skuCode, keyword1, "", "", "", bindObj.getSupplierTag()); //指定专区点击（公共参数，商品或分类链接，搜索词）
            AnalyticsTracker.trackProductClick("goodsZone", "", "", keyword1, spuNo);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @Override
        public int getItemCount() {
            return goods.size();
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            clickListener = listener;
        }
    }

    /**
     * ButterKnife.bind fills these fields from the item view. Every id listed here must be present
     * in both goods item layouts.
     */
    static class ViewHolderContaner extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iv_pic;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_fact_price)
        TextView tvFactPrice;

        @BindView(R.id.tv_orign_price)
        TextView tvOriginPrice;

        @BindView(R.id.tv_unit)
        TextView tvUnit;

        @BindView(R.id.tv_sales)
        TextView tvSales;

        @BindView(R.id.iv_tag_vip)
        ImageView ivTagVip;

        @BindView(R.id.labels_view_coupon)
        LabelsView labelsViewCoupon;

        @BindView(R.id.iv_loading_icon)
        ImageView ivLoadingIcon;

        @BindView(R.id.tv_price_tag)
        TextView tvPriceTag;

        @BindView(R.id.ll_price)
        LinearLayout llPrice;

        @BindView(R.id.iv_lightning)
        View ivLightning;

        @BindView(R.id.rl_price)
        RelativeLayout rlPrice;

        @BindView(R.id.cv_item)
        CardView cvItem;

        public ViewHolderContaner(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Adapter for the loading-logo row shown under the skeleton. Each item shows the VIP or the
     * regular loading icon, and the count comes from logos.
     */
    public class IconItemAdapter extends RecyclerView.Adapter {
        List<HomeGood> logos = new ArrayList<>();
        OnItemClickListener clickListener;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_zone_logo, parent, false);
            return new IconItemAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof IconItemAdapter.ViewHolder) {
                IconItemAdapter.ViewHolder viewHolder = ((IconItemAdapter.ViewHolder) holder);
                int loadRes = R.drawable.img_loading_icon;
                // The VIP status is checked on each bind, so rows rebound after a status change
                // show the matching icon.
                if (UserStore.isVip()) {
                    loadRes = R.drawable.img_loading_icon_vip;
                }
                viewHolder.ivLoadingIcon.setImageResource(loadRes);
            }
        }

        @Override
        public int getItemCount() {
            return logos.size();
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            clickListener = listener;
        }

        /**
         * Holds the single logo image; ButterKnife.bind fills ivLoadingIcon from R.id.iv_icon_logo
         * in the item layout.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_icon_logo)
            ImageView ivLoadingIcon;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }
    }

}
