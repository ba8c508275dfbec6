/*
 * Shows a home-page section as a horizontally scrolling strip of image cells, with an optional
 * title logo, title text and a background, all taken from a HomeItemV2 configuration. The
 * constructors inflate the layout and bind the view references; setData then reads sizes, margins,
 * paddings and colors and binds a new CellAdapter. Most configured margin and padding values are
 * halved before dp conversion. setData stores element width, height, gap and scale in fields that
 * CellAdapter reads while binding, and it passes the activity field to the adapter for inflation,
 * image loading and routing, so setActivity needs to come first. Cell and logo taps send tracking
 * data and route through HomeItemRouter.
 */
package com.seldelin.hlga.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.home.HomeItemV2;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UserStore;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import analytics.AnalyticsTracker;
import constants.AppConstants;
import listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 按钮导航title与logo图
 */
public class HomeBrandCarouselView extends LinearLayout {
    /**
     * Constructor context, used by initView for inflation and by setData for the background image
     * request.
     */
    private Context context;
    RecyclerView recyclerView;
    /**
     * While false, onBindViewHolder hides each cell's title text.
     */
    private boolean showTitle = false;
    private CellAdapter adapter;
    HIndicators indicators;
    LinearLayout rootLayout;
    LinearLayout contentLayout;

    ImageView bgImage;
    ImageView titleLogo;
    TextView moreText;
    View bottomView;
    FragmentActivity activity;
    Fragment fragment;
    /**
     * Cell sizes and gap are in dp as configured; setData falls back to 40, 10 and 40 when the
     * configured value is zero or negative.
     */
    int elementWidth;
    int elementGap;
    int elementHeight;
    /**
     * Cell size multiplier read from the configuration's extras string; it stays 1 until extras
     * supplies a value.
     */
    float scale =1;
    /**
     * Public so the owner can set it; onCellClick sends it and uses it as the first half of the
     * "index,position" tracking id.
     */
    public int currentIndex;
    /**
     * Hex color string applied to the title text and to cell titles; Color.parseColor throws
     * IllegalArgumentException if it cannot be parsed.
     */
    private String textColor;
    /**
     * Kept so a later setData can remove the previous decoration before adding a new one, which
     * stops gaps from adding up over repeated calls.
     */
    private SpacingDecoration spacingDecoration;
    public HomeBrandCarouselView(@NonNull Context context) {
        this(context,null);
    }

    public HomeBrandCarouselView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The other two constructors chain here, so every instance inflates its layout on
     * construction.
     */
    public HomeBrandCarouselView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        this.context = context;
        initView();
    }

    @SuppressLint("MissingInflatedId")
    public void initView() {
        // Clears children first so a second initView call does not stack another copy; inflating
        // with this as root attaches the layout directly.
        removeAllViews();
        View view = LayoutInflater.from(this.context).inflate(R.layout.view_brand_carouosel_layout, this);
        recyclerView = view.findViewById(R.id.recycle_view1);
        indicators = view.findViewById(R.id.hIndicator);
        contentLayout = view.findViewById(R.id.ll_buttons_content);
        rootLayout = view.findViewById(R.id.ll_buttons_root);
        bgImage = view.findViewById(R.id.iv_bg);
        titleLogo = view.findViewById(R.id.iv_title_logo);
        moreText = view.findViewById(R.id.tv_more);
        bottomView = view.findViewById(R.id.view_hottom);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);

        // 设置布局在水平方向上从左至右滚动
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        // 将新建的 LayoutManager 应用于 RecyclerView
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView getRecyclerView(){
        return recyclerView;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Binds one configuration: title area, sizes, outer margins and inner offsets, background,
     * then the cell list, in that order.
     */
    public void setData(HomeItemV2 homeItemV2){
        textColor= homeItemV2.getTextColor();
        if(StringUtils.isNotEmpty(homeItemV2.getTitleImgUrl())){
            titleLogo.setVisibility(VISIBLE);

            Glide.with(App.getAppContext()).load(homeItemV2.getTitleImgUrl()).into(titleLogo);
            // Logo width is the screen width minus half of each horizontal padding and margin,
            // converted from dp. Example: paddings 24 and 24, margins 20 and 20 give 12+12+10+10 =
            // 44 dp removed. Integer division drops odd halves, so 25 becomes 12.
            int width =ActivityNavigator.getScreenWidth()- ActivityNavigator.dp2px(homeItemV2.getPaddingLeft()/2+ homeItemV2.getPaddingRight()/2
                    + homeItemV2.getMarginLeft()/2
                    + homeItemV2.getMarginRight()/2);
            // Keeps the configured aspect ratio and runs only when both sides are positive, which
            // avoids dividing by zero. Example: 750 by 100 gives ratio 0.133, so a width of 1000
            // px gives a height of 133 px.
            if(homeItemV2.getWidth()>0 && homeItemV2.getHeight()>0){
                float ratio = (float) homeItemV2.getHeight() /homeItemV2.getWidth();
                ViewGroup.LayoutParams params = titleLogo.getLayoutParams();
                params.width =width;
                params.height =(int) (width * ratio);
                titleLogo.setLayoutParams(params);
            }
        }else {
            titleLogo.setVisibility(GONE);

        }
        if(StringUtils.isNotEmpty(homeItemV2.getTitleName())){
            titleLogo.setVisibility(StringUtils.isNotEmpty(homeItemV2.getTitleImgUrl()) ? VISIBLE : GONE);
            if(StringUtils.isNotEmpty(textColor)) {
                moreText.setTextColor(Color.parseColor(textColor));
            }
            moreText.setText(homeItemV2.getTitleName());
            moreText.setVisibility(VISIBLE);
        }else {
            moreText.setVisibility(GONE);
        }
        // The listener is set even when the logo is hidden.
        titleLogo.setOnClickListener(view -> onLogoClick(homeItemV2, view));
        if(homeItemV2.getElementWidth()>0){
            this.elementWidth = homeItemV2.getElementWidth();
        }else {
            this.elementWidth= 40;
        }
        if(homeItemV2.getElementHeight()>0){
            this.elementHeight = homeItemV2.getElementHeight();
        }else {
            this.elementHeight= 40;
        }
        if(homeItemV2.getElementGap()>0){
            this.elementGap= homeItemV2.getElementGap();
        }else {
            this.elementGap= 10;
        }
        // A non-numeric extras value throws NumberFormatException. An empty value keeps whatever
        // scale an earlier call left.
        if(StringUtils.isNotEmpty(homeItemV2.getExtras())){
            scale= Float.parseFloat(homeItemV2.getExtras());
        }

        List<HomeItemDat> listButton = homeItemV2.getNavigationList();
        // The cast requires rootLayout's parent to supply LinearLayout params; margins are half
        // the configured values.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
        layoutParams.setMargins( ActivityNavigator.dp2px(homeItemV2.getMarginLeft()/2),
                ActivityNavigator.dp2px(homeItemV2.getMarginTop()/2),
                ActivityNavigator.dp2px(homeItemV2.getMarginRight()/2),
                ActivityNavigator.dp2px(homeItemV2.getMarginBottom()/2));

        rootLayout.setLayoutParams(layoutParams);
        // Top, left and right paddings become content margins; bottom padding is applied later as
        // the height of bottomView.
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins( ActivityNavigator.dp2px(homeItemV2.getPaddingLeft()/2),
                ActivityNavigator.dp2px(homeItemV2.getPaddingTop()/2),
                ActivityNavigator.dp2px(homeItemV2.getPaddingRight()/2), 0);
        contentLayout.setLayoutParams(layoutParams1);

        // Grey placeholder chosen by VIP status; the same choice is made for each cell.
        int errorResId = UserStore.isVip()? R.drawable.shape_vip_bg_grey_loading_r5:R.drawable.shape_bg_grey_loading_r5;
        if(StringUtils.isNotEmpty(homeItemV2.getBgImgUrl())) {
            // A custom target is used so the loaded drawable becomes rootLayout's background
            // instead of the content of an ImageView.
            Glide.with(context)
                    .load(homeItemV2.getBgImgUrl())
                    .placeholder(errorResId)
                    .error(errorResId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            rootLayout.setBackground(resource);
                        }
                    });
        }else{
            if(StringUtils.isNotEmpty(homeItemV2.getBackgroundColor())){
                if(StringUtils.isNotEmpty(homeItemV2.getBackgroundColor())) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    String bgColor = homeItemV2.getBackgroundColor();
                    // Starts fully transparent and stays so when the alpha string is exactly "0".
                    String newBgColor = "#00000000";

                    // Alpha is a 0–1 fraction scaled to 0–255, clamped, then written as two hex
                    // digits in front of the color with its first character dropped. Example:
                    // "0.5" with "#FF0000" gives 127, "7f", and "#7fFF0000". A non-numeric alpha
                    // throws NumberFormatException.
                    if(StringUtils.isNotEmpty(homeItemV2.getBgColorAlpha())) {
                        if (!homeItemV2.getBgColorAlpha().equals("0")) {
                            float floatNumber = Float.parseFloat(homeItemV2.getBgColorAlpha());
                            int intValue = (int) (floatNumber * 255);
                            if (intValue > 255) {
                                intValue = 255;
                            }
                            if (intValue < 0) {
                                intValue = 0;
                            }
                            // 透明度需固定两位十六进制
                            String group = String.format("%02x", intValue);
                            newBgColor = "#" + group + bgColor.substring(1);
                        }
                    }else {
                        // With no alpha given, the color string is used exactly as configured.
                        newBgColor = bgColor;
                    }
                    gradientDrawable.setColor(Color.parseColor(newBgColor));
                    int cornerRadius =0;
                    // Corner radius is parsed from getTitleBgImg as an integer, halved, then
                    // converted from dp, so "20" gives dp2px(10). A non-integer value throws
                    // NumberFormatException.
                    if(StringUtils.isNotEmpty(homeItemV2.getTitleBgImg())) {

                        cornerRadius = ActivityNavigator.dp2px(Integer.parseInt(homeItemV2.getTitleBgImg())/2);
                    }
                    gradientDrawable.setCornerRadius(cornerRadius);

                    rootLayout.setBackground(gradientDrawable);
                }else {
                    rootLayout.setBackgroundColor(Color.parseColor("#00000000"));
                }
            }
        }
        // With an empty or null list, the previous adapter, decoration and bottom spacer are left
        // as they were.
        if (ListUtils.isNotEmpty(listButton)) {
            // Each call makes a fresh adapter bound to the activity field; the list is assigned
            // directly to its private field.
            adapter = new CellAdapter(this.activity);
            adapter.items = listButton;
            recyclerView.setAdapter(adapter);

            //设置条目间距
            if (spacingDecoration != null) {
                recyclerView.removeItemDecoration(spacingDecoration);
            }
            SpacingDecoration itemDecoration = new SpacingDecoration(ActivityNavigator.dp2px(elementGap));
            spacingDecoration = itemDecoration;
            recyclerView.addItemDecoration(itemDecoration);
            // The indicator is hidden whenever a list is bound.
            indicators.setVisibility(GONE);
            ViewGroup.LayoutParams layoutParamsViewHotton = bottomView.getLayoutParams();
            // The bottom spacer carries half the configured bottom padding, in dp.
            layoutParamsViewHotton.height = ActivityNavigator.dp2px(homeItemV2.getPaddingBottom()/2);
            bottomView.setLayoutParams(layoutParamsViewHotton);
        }
    }
    /**
     * Binds one image cell per HomeItemDat, sizing cells from the outer view's fields at bind
     * time.
     */
    public class CellAdapter extends RecyclerView.Adapter {

        /**
         * Replaced by setData through direct field access; starts empty, so the count is 0 before
         * any data arrives.
         */
        private List<HomeItemDat> items = new ArrayList<>();
        private Context context;
        OnItemClickListener itemClickListener;

        public CellAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_cell_brand_carouosel_button, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MyViewHolder) {
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                HomeItemDat homeItemDat =   items.get(position);
                // A null entry keeps its position but its view is hidden.
                if (items.get(position) != null) {
                    myViewHolder.itemView.setVisibility(View.VISIBLE);
                    if (showTitle) {
                        if(StringUtils.isNotEmpty(textColor)){
                            myViewHolder.titleText.setTextColor(Color.parseColor(textColor));
                        }
                        myViewHolder.titleText.setVisibility(View.VISIBLE);
                        myViewHolder.titleText.setText(homeItemDat.getName());
                    } else {
                        myViewHolder.titleText.setVisibility(View.GONE);
                    }
                    ViewGroup.LayoutParams iconContainerLayoutParams = myViewHolder.iconContainer.getLayoutParams();
                    // The container height is always scaled, but the icon is scaled only at even
                    // positions. Example: height 40 and scale 1.5 give every container dp2px(60);
                    // even icons get dp2px(40)×1.5 and odd icons dp2px(40).
                    iconContainerLayoutParams.height=ActivityNavigator.dp2px( (int)(elementHeight*scale));

                    ViewGroup.LayoutParams iconLayoutParams = myViewHolder.icon.getLayoutParams();
                    iconLayoutParams.height=ActivityNavigator.dp2px(elementHeight);
                    iconLayoutParams.width=ActivityNavigator.dp2px(elementWidth);
                    if(position%2==0){
                        iconLayoutParams.width=(int) (iconLayoutParams.width*scale);
                        iconLayoutParams.height= (int) (iconLayoutParams.height*scale);
                    }
                    myViewHolder.icon.setLayoutParams(iconLayoutParams);

                    int errorResId = UserStore.isVip()? R.drawable.shape_vip_bg_grey_loading_r5:R.drawable.shape_bg_grey_loading_r5;
                    Glide.with(this.context).load(homeItemDat.getImgUrl()).error(errorResId).placeholder(errorResId).diskCacheStrategy(DiskCacheStrategy.ALL).into(myViewHolder.icon);

                    // The lambda captures the position at bind time; it is used for tracking only.
                    myViewHolder.itemView.setOnClickListener(view -> onCellClick(homeItemDat, position, view));
                } else {
                    myViewHolder.itemView.setVisibility(View.GONE);
                }
            }
        }

        @SensorsDataInstrumented
        private void onCellClick(HomeItemDat homeItemDat, int position, View view) {
            // An empty supplier type is sent when the cell has no shop set.
            String selectionSupplierType = homeItemDat.getShopSet() != null ? homeItemDat.getShopSet().getSelectionSupplierType():"";
            // Example: currentIndex 2 and position 3 give "2,3".
            String id = currentIndex+","+position;
            AnalyticsTracker.trackEvent( "navigation", homeItemDat.getJumpType(),
                    homeItemDat.getHrefUrl(),
                    homeItemDat.getName(), "",
                    homeItemDat.getName(), "", AppConstants.PRODUCTS_POSITION,
                    AppConstants.COMMODITY_CATEGORY_POSITION,
                    AppConstants.PRODUCT_POSITION,
                    "navigation", "\u56fe\u6587\u5bfc\u822a", currentIndex, id, "", "", "", "", "", "", "", "", selectionSupplierType);
            // Navigation uses the outer activity, not the adapter's context field.
            HomeItemRouter.onHomeItemClick(activity, homeItemDat);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public void setOnItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }
    }


    /**
     * Looks up the cell's views once per inflated layout so that rebinding reuses them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView titleText;
        private ImageView flagIcon;
        private View rootView;
        private FrameLayout iconContainer;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            icon = itemView.findViewById(R.id.iv_icon);
            titleText = itemView.findViewById(R.id.tv_title_name);
            flagIcon = itemView.findViewById(R.id.iv_icon_flag);
            iconContainer = itemView.findViewById(R.id.fl_icon);

        }
    }



    /**
     * Routes only when the configuration has a shop set. It builds a HomeItemDat from the jump
     * type, href and shop set, and copies mode into bindCustomId when it is not empty. The tap is
     * tracked in every case.
     */
    @SensorsDataInstrumented
    private void onLogoClick(HomeItemV2 homeItemDat, View view) {
        if (homeItemDat.getShopSet() != null) {
            HomeItemDat.ShopSet shopSet = homeItemDat.getShopSet();
            if (shopSet != null) {
                HomeItemDat homeItemDat1 = new HomeItemDat();
                homeItemDat1.setJumpType(homeItemDat.getJumpType());
                homeItemDat1.setHrefUrl(homeItemDat.getHrefUrl());
                if(StringUtils.isNotEmpty(homeItemDat.getMode())) {
                    homeItemDat1.setBindCustomId(homeItemDat.getMode());
                }
                homeItemDat1.setShopSet(shopSet);
                HomeItemRouter.onHomeItemClick(this.activity, homeItemDat1);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setFragment(Fragment homeFragment) {
        this.fragment = homeFragment;
    }



    // 自定义条目间距的 ItemDecoration
    class SpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Top, right and bottom offsets are zeroed so the gap is only horizontal.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 0;
            } else {
                outRect.left = spacing;
            }
            outRect.top = 0;
            outRect.right = 0;
            outRect.bottom = 0;

        }
    }
}
