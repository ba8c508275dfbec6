/*
 * Renders a horizontally scrolling strip of navigation buttons, each an image with an optional
 * title and corner badge, over a background image or colored panel. initView inflates the layout
 * into this view and sets a horizontal LinearLayoutManager. setActivity must be called before
 * setData, because the adapter uses that activity as its inflation and image-loading context and
 * for click routing. setData reads one HomeItemV2, stores sizing and text settings in fields that
 * the inner CellAdapter reads while binding, sets the background and margins, then installs a new
 * adapter and a fresh GridDividerDecoration. Clicks are reported to analytics with pageIndex and
 * the item position before the item is routed.
 */
package com.seldelin.hlga.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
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
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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

import constants.AppConstants;
import listener.OnItemClickListener;
import analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * LinearLayout root whose fields serve as shared state: setData writes elementWidth,
 * elementHeight, elementGap, showText and textColor, and the non-static CellAdapter reads them on
 * every bind.
 */
public class HomeScorllGridButtonView extends LinearLayout {
    private Context context;
    RecyclerView recyclerView;
    HIndicators indicators;
    LinearLayout buttonsContent, buttonsRoot;
    ImageView bgImage;
    FragmentActivity activity;
    private boolean showText = true;
    private String textColor;
    Fragment fragment;
    /**
     * Sent by tracking as a field and as the first half of the component number; it is public and
     * not assigned in this class, so callers set it.
     */
    public int pageIndex;
    int elementHeight, elementWidth;
    boolean singleColumn = false;
    private CellAdapter adapter;
    int elementGap;

    public HomeScorllGridButtonView(@NonNull Context context) {
        this(context, null);
    }

    public HomeScorllGridButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeScorllGridButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    @SuppressLint("MissingInflatedId")
    public void initView() {
        // Clearing first stops a repeated initView from stacking a second copy, since inflating
        // with this as root attaches the layout here and returns this view.
        removeAllViews();
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_grid_layout, this);
        recyclerView = rootView.findViewById(R.id.recycle_view1);
        indicators = rootView.findViewById(R.id.hIndicator);
        buttonsContent = rootView.findViewById(R.id.ll_buttons_content);
        buttonsRoot = rootView.findViewById(R.id.ll_buttons_root);
        bgImage = rootView.findViewById(R.id.iv_bg);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Horizontal orientation together with the left-offset decoration places items side by
        // side and lets them scroll sideways.
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setData(HomeItemV2 homeItemV2) {
        elementGap = homeItemV2.getElementGap();
        elementWidth = homeItemV2.getElementWidth();
        elementHeight = homeItemV2.getElementHeight();
        // Non-positive sizes fall back to defaults in dp: width 100, height 30, gap 10. For
        // example, a configured height of 0 draws icons 30dp tall.
        if (homeItemV2.getElementWidth() > 0) {
            elementWidth = homeItemV2.getElementWidth();
        } else {
            elementWidth = 100;
        }
        if (homeItemV2.getElementHeight() > 0) {
            elementHeight = homeItemV2.getElementHeight();
        } else {
            elementHeight = 30;
        }
        if (homeItemV2.getElementGap() > 0) {
            elementGap = homeItemV2.getElementGap();
        } else {
            elementGap = 10;
        }
        // Exactly one column selects the grey divider variant below; any other count, including 0,
        // uses a transparent one.
        singleColumn = homeItemV2.getColNum() == 1;

        List<HomeItemDat> itemDatList = homeItemV2.getNavigationList();
        // Mode "IMG" hides titles and any other mode shows them; getMode() must not return null
        // here.
        if (homeItemV2.getMode().equals("IMG")) {
            showText = false;
        } else {
            showText = true;
        }
        textColor = homeItemV2.getTextColor();

        int placeHolderResId = R.drawable.shape_bg_grey_loading_r5;
        // VIP users get a different placeholder drawable; the adapter repeats the same choice for
        // each icon.
        if (UserStore.isVip()) {
            placeHolderResId = R.drawable.shape_vip_bg_grey_loading_r5;
        }
        // The background source is chosen in this order: bgImgUrl, then extras loaded as an image
        // URL, then backgroundColor. If none is set, the background is left unchanged. Loaded
        // images go into setBackground, so they stretch to the bgImage bounds.
        if (StringUtils.isNotEmpty(homeItemV2.getBgImgUrl())) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(placeHolderResId) // loading图
                    .error(placeHolderResId) // 出错时显示的图片
                    .diskCacheStrategy(DiskCacheStrategy.ALL); // 磁盘缓存
            Glide.with(context).load(homeItemV2.getBgImgUrl()).apply(requestOptions).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    bgImage.setBackground(resource);
                }
            });
        } else if (StringUtils.isNotEmpty(homeItemV2.getExtras())) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(placeHolderResId) // loading图
                    .error(placeHolderResId) // 出错时显示的图片
                    .diskCacheStrategy(DiskCacheStrategy.ALL); // 磁盘缓存
            Glide.with(context).load(homeItemV2.getExtras()).apply(requestOptions).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    bgImage.setBackground(resource);
                }
            });
        } else {
            if (StringUtils.isNotEmpty(homeItemV2.getBackgroundColor())) {
                if (StringUtils.isNotEmpty(homeItemV2.getBackgroundColor())) {
                    GradientDrawable drawable = new GradientDrawable();
                    String colorHex = homeItemV2.getBackgroundColor(); // 形如 "#RRGGBB"
                    // Alpha is a decimal fraction, and "0" short-circuits to fully transparent.
                    // Any other value is scaled by 255, truncated, clamped to 0..255 and written
                    // as two hex digits ahead of the RGB part, which assumes colorHex is
                    // "#RRGGBB". Example: "0.5" gives 127, hex "7f", so "#FF8800" becomes
                    // "#7fFF8800"; "0.02" gives 5, padded to "05".
                    if (StringUtils.isNotEmpty(homeItemV2.getBgColorAlpha())) {
                        if (homeItemV2.getBgColorAlpha().equals("0")) {
                            colorHex = "#00000000";
                        } else {
                            float alphaFloat = Float.parseFloat(homeItemV2.getBgColorAlpha()); // 0.0 ~ 1.0
                            int alphaInt = (int) (alphaFloat * 255);
                            alphaInt = Math.min(alphaInt, 255);
                            alphaInt = Math.max(alphaInt, 0);

                            String alphaHex = Integer.toHexString(alphaInt);
                            // 透明度需两位十六进制
                            if (alphaHex.length() < 2) {
                                alphaHex = "0" + alphaHex;
                            }

                            colorHex = "#" + alphaHex + colorHex.substring(1);
                        }
                    }

                    int color = Color.parseColor(colorHex);
                    drawable.setColor(color);
                    // The corner radius is the integer parsed from getTitleImgUrl(), halved and
                    // converted to px, so "24" gives 12dp. An empty value means square corners,
                    // and a non-numeric value makes Integer.parseInt throw NumberFormatException.
                    drawable.setCornerRadius(StringUtils.isNotEmpty(homeItemV2.getTitleImgUrl()) ? ActivityNavigator.dpToPx(Integer.parseInt(homeItemV2.getTitleImgUrl()) / 2) : 0);
                    bgImage.setBackground(drawable);
                } else {
                    bgImage.setBackgroundColor(Color.parseColor("#00000000"));
                }
            }
        }

        // If any button has a corner badge, the list is offset differently and each icon gets
        // headroom for its badge.
        boolean hasCorner = false;

        for (HomeItemDat itemDat : itemDatList) {
            if (itemDat.isHasCorner()) {
                hasCorner = true;
                break;
            }
        }

        // The background panel gets only the outer margins, while the list also gets the padding,
        // so icons sit inside the panel.
        FrameLayout.LayoutParams bgLayoutParams = (FrameLayout.LayoutParams) bgImage.getLayoutParams();
        bgLayoutParams.setMargins(
                ActivityNavigator.dpToPx(homeItemV2.getMarginLeft() / 2),
                ActivityNavigator.dpToPx(homeItemV2.getMarginTop() / 2),
                ActivityNavigator.dpToPx(homeItemV2.getMarginRight() / 2),
                ActivityNavigator.dpToPx(homeItemV2.getMarginBottom() / 2)
        );
        // With badges, the adapter gives each icon a 10dp top margin, so 10dp is taken off the
        // list's top offset to keep icons at about the same height. Example: margin 20 and padding
        // 16 give 10 + 8 = 18, reduced to 8, and 8 + 10 = 18dp to the icon. Values of 10 or less
        // are kept as they are.
        int marginTop = homeItemV2.getMarginTop() / 2 + homeItemV2.getPaddingTop() / 2;
        if (marginTop > 10) {
            marginTop = marginTop - 10;
        }
        // These params are cast to LinearLayout.LayoutParams and the background's to
        // FrameLayout.LayoutParams, which fixes the parent types the layout must use.
        LinearLayout.LayoutParams recycleViewLayoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        if (hasCorner) {
            recycleViewLayoutParams.setMargins(
                    ActivityNavigator.dpToPx(homeItemV2.getMarginLeft() / 2 + homeItemV2.getPaddingLeft() / 2),
                    ActivityNavigator.dpToPx(marginTop),
                    ActivityNavigator.dpToPx(homeItemV2.getMarginRight() / 2 + homeItemV2.getPaddingRight() / 2),
                    ActivityNavigator.dpToPx(homeItemV2.getPaddingBottom() / 2 + homeItemV2.getMarginBottom() / 2)
            );
        } else {
            recycleViewLayoutParams.setMargins(
                    ActivityNavigator.dpToPx(homeItemV2.getMarginLeft() / 2 + homeItemV2.getPaddingLeft() / 2),
                    ActivityNavigator.dpToPx(homeItemV2.getMarginTop() / 2 + homeItemV2.getPaddingTop() / 2),
                    ActivityNavigator.dpToPx(homeItemV2.getMarginRight() / 2 + homeItemV2.getPaddingRight() / 2),
                    ActivityNavigator.dpToPx(homeItemV2.getPaddingBottom() / 2 + homeItemV2.getMarginBottom() / 2)
            );
        }
        recyclerView.setLayoutParams(recycleViewLayoutParams);
        bgImage.setLayoutParams(bgLayoutParams);
        // With an empty list neither the adapter nor any decoration is touched, so whatever was
        // bound before stays in place.
        if (ListUtils.isNotEmpty(itemDatList)) {
            // A new adapter on each call picks up hasCorner and the new list.
            adapter = new CellAdapter(activity);
            adapter.setTopMarginEnabled(hasCorner);
            adapter.items = itemDatList;
            recyclerView.setAdapter(adapter);
            // Existing dividers are removed back to front so that each removal does not shift the
            // indices still to be visited; without this, every setData would add another
            // decoration and the item spacing would grow on each rebind.
            for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
                if (recyclerView.getItemDecorationAt(i) instanceof GridDividerDecoration) {
                    recyclerView.removeItemDecorationAt(i);
                }
            }
            // A single column draws a visible 1dp grey line, 15dp tall, between items; otherwise
            // the divider is transparent with zero height, so only the spacing remains.
            if (singleColumn) {
                recyclerView.addItemDecoration(new GridDividerDecoration(ActivityNavigator.dpToPx(elementGap),
                        Color.parseColor("#DEDEDE"),
                        ActivityNavigator.dpToPx(1), ActivityNavigator.dpToPx(15)));
            } else {
                recyclerView.addItemDecoration(new GridDividerDecoration(ActivityNavigator.dpToPx(elementGap),
                        Color.parseColor("#00000000"),
                        ActivityNavigator.dpToPx(1), 0));
            }
            // The page indicator is hidden whenever items are bound.
            indicators.setVisibility(View.GONE);
        }
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Adapter over HomeItemDat entries; as an inner class it reads showText, textColor,
     * elementWidth, elementHeight, pageIndex and activity from the enclosing view at bind time.
     */
    public class CellAdapter extends RecyclerView.Adapter {

        /**
         * setData assigns this field directly with its own list, so the adapter shows whatever
         * that list holds.
         */
        private List<HomeItemDat> items = new ArrayList<>();
        OnItemClickListener listener;
        boolean topMarginEnabled = false;
        private Context context;

        public CellAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent to get correct layout params but not attached, because
            // RecyclerView attaches it itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_cell_scroll_button, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        public void setTopMarginEnabled(boolean enabled) {
            this.topMarginEnabled = enabled;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @SensorsDataInstrumented
        private void trackItemClick(HomeItemDat item, int position, View v) {
            // The supplier type is sent empty when the item has no shop set.
            String selectionSupplierType = "";
            if (item.getShopSet() != null) {
                selectionSupplierType = item.getShopSet().getSelectionSupplierType();
            }
            // The component number is pageIndex and position joined by a comma, so page 2, item 3
            // gives "2,3".
            String componentNo = String.valueOf(pageIndex) + "," + String.valueOf(position);
            AnalyticsTracker.trackClick(
                    "navigation",
                    item.getJumpType(),
                    item.getHrefUrl(),
                    item.getName(),
                    "",
                    item.getName(),
                    "",
                    AppConstants.versionNumber,
                    AppConstants.appVersion,
                    AppConstants.ip,
                    "navigation",
                    "图文导航",
                    pageIndex,
                    componentNo,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    selectionSupplierType
            );
            // Navigation happens after the analytics event and uses the activity passed to
            // setActivity; the auto-track helper then records the click on the view.
            HomeItemRouter.onHomeItemClick(activity, item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MyViewHolder) {
                MyViewHolder viewHolder = (MyViewHolder) holder;
                // Null entries keep their slot but hide the row. Non-null entries are rebound in
                // full, because holders are reused and must not keep an earlier item's state.
                final HomeItemDat v = items.get(position);
                if (items.get(position) != null) {
                    viewHolder.itemRoot.setVisibility(View.VISIBLE);
                    if (showText) {
                        // textColor must be a string that Color.parseColor accepts; when it is
                        // empty the title keeps whatever color it already had.
                        if (StringUtils.isNotEmpty(textColor)) {
                            viewHolder.titleText.setTextColor(Color.parseColor(textColor));
                        }
                        viewHolder.titleText.setVisibility(View.VISIBLE);
                        viewHolder.titleText.setText(v.getName());
                    } else {
                        viewHolder.titleText.setVisibility(View.GONE);
                    }
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) viewHolder.iconImage.getLayoutParams();
                    // Every icon gets the configured height. The top margin leaves room for a
                    // badge and is reset to 0 otherwise, because reused holders keep their old
                    // params.
                    lp.height = ActivityNavigator.dpToPx(elementHeight);

                    if (topMarginEnabled) {
                        lp.setMargins(0, ActivityNavigator.dpToPx(10), 0, 0); // 顶部留白10dp
                    } else {
                        lp.setMargins(0, 0, 0, 0);
                    }


                    int imgWidth = v.getImgWidth();
                    int imgHeight = v.getImgHeight();

                    // When the item has its own dimensions, the width follows its aspect ratio at
                    // the fixed height, so a 200x100 image at height 30dp is 60dp wide; otherwise
                    // the width is elementWidth.
                    if (imgWidth > 0 && imgHeight > 0) {
                        float ratio = (float) imgWidth / imgHeight;

                        lp.width = (int) (ActivityNavigator.dpToPx(elementHeight) * ratio);

                        viewHolder.iconImage.setLayoutParams(lp);
                    } else {
                        lp.width = ActivityNavigator.dpToPx(elementWidth);

                        viewHolder.iconImage.setLayoutParams(lp);
                    }

                    int placeHolderResId = R.drawable.shape_bg_grey_loading_r5;
                    if (UserStore.isVip()) {
                        placeHolderResId = R.drawable.shape_vip_bg_grey_loading_r5;
                    }

                    RequestOptions requestOptions = new RequestOptions()
                            .error(placeHolderResId) // 出错时显示的图片
                            .placeholder(placeHolderResId) // loading图
                            .diskCacheStrategy(DiskCacheStrategy.ALL); // 磁盘缓存

                    Glide.with(context)
                            .load(v.getImgUrl())
                            .apply(requestOptions)
                            .into(viewHolder.iconImage);
                    // Badges load through the activity rather than the adapter context. Items
                    // without a badge hide the badge view so that a recycled holder does not show
                    // an old one.
                    if (v.isHasCorner()) {
                        viewHolder.flagImage.setVisibility(View.VISIBLE);
                        Glide.with(activity).load(v.getCornerIcon()).into(viewHolder.flagImage);
                        if (StringUtils.isNotEmpty(v.getCornerPosition())) {
                            FrameLayout.LayoutParams cornerParams = (FrameLayout.LayoutParams) viewHolder.flagImage.getLayoutParams();
                            // The badge size is set only when both dimensions are positive; its
                            // width is capped at elementWidth, and its height is that width times
                            // the ratio of the two dimensions.
                            if (v.getCornerIconHeight() > 0 && v.getCornerIconWidth() > 0) {
                                int width = v.getCornerIconWidth() > elementWidth ? ActivityNavigator.dpToPx(elementWidth) : ActivityNavigator.dpToPx(v.getCornerIconWidth());
                                float ratio = v.getCornerIconHeight() / v.getCornerIconWidth();

                                cornerParams.width = width;
                                cornerParams.height = (int) (width * ratio);
                            }

                            // Only these three position values set gravity and reapply the params;
                            // any other value leaves the badge gravity unchanged.
                            if (v.getCornerPosition().equals("LEFT_TOP")) {
                                cornerParams.gravity = Gravity.TOP | Gravity.LEFT;
                                viewHolder.flagImage.setLayoutParams(cornerParams);
                            } else if (v.getCornerPosition().equals("RIGHT_TOP")) {
                                cornerParams.gravity = Gravity.TOP | Gravity.RIGHT;
                                viewHolder.flagImage.setLayoutParams(cornerParams);
                            } else if (v.getCornerPosition().equals("TOP_CENTER")) {
                                cornerParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                                viewHolder.flagImage.setLayoutParams(cornerParams);
                            }
                        }
                    } else {
                        viewHolder.flagImage.setVisibility(View.GONE);
                    }
                    // The listener captures this item and its bound position; trackItemClick
                    // records the click and then navigates.
                    viewHolder.itemRoot.setOnClickListener(view -> {
                        trackItemClick(v, position, view);
                    });
                } else {
                    viewHolder.itemRoot.setVisibility(View.GONE);
                }

            }
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Holder that caches the row's views; itemRoot is the whole row and is used for visibility and
     * clicks.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private View itemRoot;
        private ImageView iconImage;
        private TextView titleText;
        private ImageView flagImage;
        private View lineView;

        public MyViewHolder(View view) {
            super(view);
            itemRoot = view;
            iconImage = view.findViewById(R.id.iv_icon);
            titleText = view.findViewById(R.id.tv_title_name);
            flagImage = view.findViewById(R.id.iv_icon_flag);
            lineView = view.findViewById(R.id.v_line);
        }
    }


    /**
     * Item decoration that puts spacing before every item except the first and can paint a thin
     * vertical divider in that gap.
     */
    class GridDividerDecoration extends RecyclerView.ItemDecoration {
        private int spacing;
        private int dividerColor = Color.parseColor("#CCCCCC");
        private int dividerWidth = 1;
        private int verticalOffset;

        public GridDividerDecoration(int spacing, int dividerColor, int dividerWidth, int verticalOffset) {
            ActivityNavigator.dpToPx(10);
            this.spacing = spacing;  // 间距
            this.dividerColor = dividerColor;       // 分割线颜色
            this.dividerWidth = dividerWidth;         // 分割线宽度
            this.verticalOffset = verticalOffset;      // 分割线上下偏移
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only a left offset is set, so neighbors are separated by spacing px and nothing is
            // added at the ends: three items get two gaps.
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.left = 0;
            } else {
                outRect.left = spacing;
            }
            outRect.top = 0;
            outRect.right = 0;
            outRect.bottom = 0;
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            int childCount = parent.getChildCount();
            // Starts at child 1 because child 0 has no gap on its left; the indices are of visible
            // children, not adapter positions.
            for (int i = 1; i < childCount; i++) {
                View child = parent.getChildAt(i);
                // The bar's right edge lands in the middle of the gap; for example, spacing 30px,
                // width 3px and child.left 400 give left 382 and right 385. Its height equals
                // verticalOffset and its bottom sits 5dp above the child's bottom, so an offset of
                // 0 draws nothing visible.
                int left = child.getLeft() - (spacing / 2) - dividerWidth;
                int right = left + dividerWidth;
                int top = child.getBottom() - verticalOffset - ActivityNavigator.dpToPx(5);  // 添加偏移量
                int bottom = top + verticalOffset;

                Paint paint = new Paint();
                paint.setColor(dividerColor);
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
