/*
 * Renders a horizontally paged grid of navigation buttons that is configured from one HomeItemV2
 * bean. setData fits the icon size to the column width, applies margins and padding, and picks a
 * background: a remote image or a tinted colour with rounded corners. It then gives the navigation
 * list to the inner CellAdapter under a PagerGridLayoutManager, and shows the page indicator only
 * when the items fill more than one page. The adapter reads showTitle, textColor and activity from
 * the outer view, so setActivity and setData must both run before cells bind. A tap logs an
 * analytics event with pageIndex and the cell position, then routes the item through
 * HomeItemRouter.
 */
package com.seldelin.hlga.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.home.HomeItemV2;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UserStore;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;

import analytics.AnalyticsTracker;
import listener.OnItemClickListener;
import constants.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 运营首页可以管理运营图标，下面带标题或者不带标题的按钮
 */
public class HomeGridButtonView extends LinearLayout {
    private Context context;
    RecyclerView recyclerView;
    LinearLayout buttonsContent;
    LinearLayout rootLayout;
    HIndicators indicators;
    ImageView bgImage;
    private CellAdapter adapter;
    private int columnCount;
    private int rowCount;
    private boolean showTitle = true;
    private String textColor;
    /**
     * Page number sent with every click event, so it appears in both the event's page field and
     * the "page,position" string.
     */
    public int pageIndex;
    private int iconSize;
    FragmentActivity activity;
    Fragment fragment;

    public HomeGridButtonView(@NonNull Context context) {
        this(context, null);
    }

    public HomeGridButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeGridButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initViews();
    }

    /**
     * Removes any existing children and inflates the layout directly into this view, so the
     * returned view is this view and each id lookup searches it. Calling it again rebuilds the
     * children and creates a fresh, empty adapter.
     */
    @SuppressLint("MissingInflatedId")
    public void initViews() {
        removeAllViews();
        View view = LayoutInflater.from(context).inflate(R.layout.view_grid_layout_button, this);
        recyclerView = view.findViewById(R.id.recycle_view1);
        indicators = view.findViewById(R.id.hIndicator);
        buttonsContent = view.findViewById(R.id.ll_buttons_content);
        bgImage = view.findViewById(R.id.iv_bg);
        rootLayout = view.findViewById(R.id.ll_buttons_root);

        adapter = new CellAdapter(context);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Must run after initViews, because it writes to the views and the adapter that initViews
     * creates. It may be called again with a new bean: the title mode, the list and the layout
     * manager are all replaced each time.
     */
    public void setData(HomeItemV2 dat) {
        List<HomeItemDat> navigationList = dat.getNavigationList();
        int colNum = dat.getColNum();
        int rowsNum = dat.getRowNum();
        iconSize = dat.getIconSize();
        // Dividing by the column count throws ArithmeticException when colNum is 0. The clamp
        // compares iconSize, converted to pixels, against this per-column width in pixels.
        int eachColWidth = ActivityNavigator.getScreenWidth(ActivityNavigator.getAppContext()) / colNum;
        // Example: a 1080 px screen with 5 columns gives 216 px per column. At density 3, a 100 dp
        // icon is 300 px, which is wider, so iconSize becomes 216 / 3 = 72 dp.
        if (ActivityNavigator.dp2px(iconSize) > eachColWidth) {
            //如果传入的icon长度大于每一列的长度，则长度取每一列的长度
            iconSize = (int) (eachColWidth / context.getResources().getDisplayMetrics().density);
        }
        // Extra height in dp that each row reserves below the icon for the title. It drops to 10
        // dp when no title is drawn.
        int mode_size_height = 40;
        if (iconSize == 0) {
            //用户未配置iconSize,则取默认值
            iconSize = 40;
        }

        //IMG 如果只有图片，则没有下面的标题
        showTitle = true;
        if (dat.getMode().equals("IMG")) {
            // showTitle is reset to true above for each item, and turned off here for IMG items.
            showTitle = false;
            mode_size_height = 10;
        }
        float scale = (float) iconSize / 40;
        // Scaling by iconSize / 40 and then multiplying by 40 gives back iconSize, apart from
        // float truncation, so each row is the icon size plus mode_size_height dp tall.
        int mode_size_width = (int) (scale * 40);

        LinearLayout.LayoutParams rootParams = (LayoutParams) rootLayout.getLayoutParams();
        // Each configured margin and padding value is halved before it is converted from dp to
        // pixels.
        int leftMargin = ActivityNavigator.dp2px(dat.getMarginLeft() / 2);
        int topMargin = ActivityNavigator.dp2px(dat.getMarginTop() / 2);
        int rightMargin = ActivityNavigator.dp2px(dat.getMarginRight() / 2);
        int bottomMargin = ActivityNavigator.dp2px(dat.getMarginBottom() / 2);

        rootParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        rootLayout.setLayoutParams(rootParams);

        FrameLayout.LayoutParams buttonsContentParams = new FrameLayout.LayoutParams(-1, -2);
        int paddingLeftSize = ActivityNavigator.dp2px(dat.getPaddingLeft() / 2);
        int paddingTopSize = ActivityNavigator.dp2px(dat.getPaddingTop() / 2);
        int paddingRightSize = ActivityNavigator.dp2px(dat.getPaddingRight() / 2);
        int paddingButtonSize = 0;
        buttonsContentParams.setMargins(paddingLeftSize, paddingTopSize, paddingRightSize, paddingButtonSize);

        buttonsContent.setLayoutParams(buttonsContentParams);

        // Fixes the grid height to one row's height times the row count. For example, a 40 dp icon
        // with titles gives 80 dp per row, and 2 rows give dp2px(80) * 2 pixels.
        LinearLayout.LayoutParams recyclerViewParams = new LayoutParams(-1, ActivityNavigator.dp2px(mode_size_width + mode_size_height) * rowsNum);
        recyclerView.setLayoutParams(recyclerViewParams);

        // Sets the placeholder and error drawable used for both image backgrounds, with a VIP
        // variant.
        int defaultId = UserStore.isVip() ? R.drawable.shape_vip_bg_grey_loading_r5 : R.drawable.shape_bg_grey_loading_r5;
        // Order of precedence: the background image URL applies only to VIP users. Next comes the
        // URL in extras, and then the colour. When none of these is set, rootLayout keeps whatever
        // background it already had.
        if (StringUtils.isNotEmpty(dat.getBgImgUrl()) && UserStore.isVip()) {
            Glide.with(context).load(dat.getBgImgUrl()).placeholder(defaultId).error(defaultId).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    rootLayout.setBackground(resource);
                }
            });
        } else if (StringUtils.isNotEmpty(dat.getExtras())) {
            Glide.with(context).load(dat.getExtras()).placeholder(defaultId).error(defaultId).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    rootLayout.setBackground(resource);
                }
            });
        } else if (StringUtils.isNotEmpty(dat.getBackgroundColor())) {
            if (StringUtils.isNotEmpty(dat.getBackgroundColor())) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                String bgColor = dat.getBackgroundColor();

                if (StringUtils.isNotEmpty(dat.getBgColorAlpha())) {
                    // The alpha is a 0–1 fraction. "0" means fully transparent; any other value is
                    // scaled to 0–255 and clamped.
                    if (!dat.getBgColorAlpha().equals("0")) {
                        int alphaInt = (int) (Float.parseFloat(dat.getBgColorAlpha()) * 255);
                        if (alphaInt > 255) alphaInt = 255;
                        if (alphaInt < 0) alphaInt = 0;
                        // alpha must always be two hex digits for a valid #AARRGGBB color
                        String hexAlpha = String.format("%02x", alphaInt);
                        // Takes a colour string that starts with '#' and puts the alpha in front
                        // of it. For example, "#FF0000" with alpha "0.5" gives 127, which is "7f",
                        // so the result is "#7fFF0000".
                        String colorBody = dat.getBackgroundColor().substring(1);
                        bgColor = "#" + hexAlpha + colorBody;
                    } else {
                        bgColor = "#00000000";
                    }
                }

                gradientDrawable.setColor(Color.parseColor(bgColor));

                int cornerRadius = 0;
                if (StringUtils.isNotEmpty(dat.getTitleImgUrl())) {
                    // The corner radius is parsed as an integer from the titleImgUrl field and
                    // halved before conversion to pixels. Integer.parseInt throws if that field
                    // holds anything other than an integer string.
                    cornerRadius = ActivityNavigator.dp2px(Integer.parseInt(dat.getTitleImgUrl()) / 2);
                }

                gradientDrawable.setCornerRadius(cornerRadius);

                rootLayout.setBackground(gradientDrawable);
            } else {
                rootLayout.setBackgroundColor(Color.parseColor("#00000000"));
            }
        }

        // Kept on the view instead of the adapter; onBindViewHolder reads it for each cell that
        // shows a title.
        textColor = dat.getTextColor();

        if (adapter != null) {
            this.columnCount = colNum;
            this.rowCount = rowsNum;
            // This clears the adapter's own copy from earlier. The new list is then copied, so the
            // bean's navigation list is left untouched.
            adapter.items.clear();
            adapter.items = new ArrayList<>(navigationList);
            adapter.cellSize = iconSize;
            adapter.screenWidth = eachColWidth;
            // HORIZONTAL is inherited from LinearLayout. The manager lays out rowsNum × colNum
            // cells per page and pages sideways.
            PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(rowsNum, colNum, HORIZONTAL, false);
            layoutManager.setHandlingSlidingConflictsEnabled(true);

            recyclerView.setVisibility(View.VISIBLE);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            // One page holds colNum × rowsNum cells. For example, a 4 × 2 grid holds 8, so 9 items
            // need a second page and the indicator is attached to the list.
            if (adapter.items.size() > colNum * rowsNum) {
                indicators.setVisibility(VISIBLE);
                indicators.attachRecyclerView(recyclerView);
            } else {
                indicators.setVisibility(GONE);
            }
        }
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Non-static so that it can read the outer view's showTitle, textColor, activity and pageIndex
     * at bind and click time.
     */
    public class CellAdapter extends RecyclerView.Adapter {

        OnItemClickListener itemClickListener;

        private Context context;

        private List<HomeItemDat> items = new ArrayList<>();

        private int cellSize;

        /**
         * Holds the column width in pixels that setData computed, not the full screen width.
         */
        public int screenWidth;

        public CellAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.item_cell_button, parent, false);
            return new MyViewHolder(rootView);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MyViewHolder) {
                MyViewHolder realHolder = (MyViewHolder) holder;
                // A null entry in the list hides its cell with GONE rather than removing it, so
                // positions still match the list indices.
                HomeItemDat dat = items.get(position);

                if (items.get(position) != null) {
                    realHolder.itemView.setVisibility(VISIBLE);
                    // Recycled cells are always reset to visible or hidden here, so a cell left
                    // from an earlier mode never shows a stale title.
                    if (showTitle) {
                        if (StringUtils.isNotEmpty(textColor)) {
                            // textColor must be a colour string that Color.parseColor accepts,
                            // such as "#333333"; an empty or null value leaves the default colour
                            // from the layout.
                            realHolder.title.setTextColor(Color.parseColor(textColor));
                        }
                        realHolder.title.setVisibility(VISIBLE);
                        realHolder.title.setText(dat.getName());
                    } else {
                        realHolder.title.setVisibility(GONE);
                    }

                    // The icon is resized to cellSize dp on every bind, and cellSize has already
                    // been clamped to the column width.
                    ViewGroup.LayoutParams params = realHolder.icon.getLayoutParams();
                    params.height = ActivityNavigator.dp2px(cellSize);
                    params.width = ActivityNavigator.dp2px(cellSize);
                    realHolder.icon.setLayoutParams(params);

                    // Loads into the outer activity, so setActivity must have been called before
                    // cells bind.
                    Glide.with(activity).load(dat.getImgUrl()).into(realHolder.icon);

                    // Captures the bound position for analytics; after a rebind the listener is
                    // replaced with the new position.
                    realHolder.itemView.setOnClickListener((view) -> onCellClick(dat, position,view));
                } else {
                    realHolder.itemView.setVisibility(GONE);
                }
            }
        }

        @SensorsDataInstrumented
        private void onCellClick(HomeItemDat dat, int position,View view) {
            // Falls back to an empty supplier type when the item has no shop settings.
            String supplierType = dat.getShopSet() == null ? "" : dat.getShopSet().getSelectionSupplierType();
            // Combines the page and the cell index; pageIndex 2 and position 5 give "2,5".
            String positionStr = String.valueOf(pageIndex) + "," + String.valueOf(position);
            AnalyticsTracker.trackEvent("navigation", dat.getJumpType(), dat.getHrefUrl(), dat.getName(),
                    "", dat.getName(), "", AppConstants.pageName, AppConstants.pageCode, AppConstants.pageType,
                    "navigation", "图文导航", pageIndex, positionStr, "", "", "", "", "", "", "", "",supplierType);

            // Navigation happens after the analytics event is queued, and uses the same activity
            // that loaded the icons.
            HomeItemRouter.openItem(activity, dat);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public void setOnItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * Caches the icon and title views that are found by id in item_cell_button, so binding does no
     * lookups.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private View rootView;

        private TextView title;

        private ImageView icon;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title_name);
        }
    }
}
