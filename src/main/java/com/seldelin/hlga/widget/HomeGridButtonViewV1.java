/*
 * Renders a paged grid of navigation buttons from a HomeItemV2 configuration. setData sizes icons
 * against the screen width and cuts the item list into pages by column span. It then applies
 * margins, paddings and a background, which is either a loaded image or a tinted color. The pages
 * go to a horizontal RecyclerView, and each page cell holds a vertical GridLayoutManager of
 * buttons. The inner adapters read colCount, iconSize, showTitle, textColor and activity from the
 * enclosing view, so setData fills them before binding, and the activity passed to setActivity is
 * used to load badges and route clicks.
 */
package com.seldelin.hlga.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UserStore;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomeGridButtonViewV1 extends LinearLayout {

    RecyclerView recyclerView;
    HIndicators indicator;
    LinearLayout contentLayout;
    LinearLayout rootLayout;
    View bottomDivider;
    ImageView bgImage;
    FragmentActivity activity;
    Fragment fragment;
    /**
     * Set to true once setData starts; nothing in this class sets it back to false.
     */
    public boolean dataReady;
    /**
     * Read by CellAdapter when binding, so it must hold the current mode before the adapters are
     * attached.
     */
    boolean showTitle = true;
    private int colCount;
    private int rowCount;
    int iconSize;
    private String textColor;


    private Context context;

    public HomeGridButtonViewV1(@NonNull Context context) {
        this(context, null);
    }



    public HomeGridButtonViewV1(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeGridButtonViewV1(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    @SuppressLint("MissingInflatedId")
    public void initViews(){
        // Clearing first keeps a repeated initViews call from stacking a second inflated layout
        // inside this view.
        removeAllViews();
        View view = LayoutInflater.from(context).inflate(R.layout.view_grid_layout_v1,this);
        indicator = view.findViewById(R.id.hIndicator);
        recyclerView = view.findViewById(R.id.recycler_view);
        contentLayout = view.findViewById(R.id.ll_buttons_content);
        rootLayout = view.findViewById(R.id.ll_buttons_root);
        bottomDivider = view.findViewById(R.id.view_hottom);
        bgImage = view.findViewById(R.id.iv_bg);

        // A zero view cache and a private pool mean this list reuses no holders from other
        // RecyclerViews; setData later raises the cache to 20.
        if (recyclerView != null) {
            // 设置视图缓存大小为0
            recyclerView.setItemViewCacheSize(0);
            // 设置 RecyclerView.RecycledViewPool
            recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        }
    }

    public void setActivity(FragmentActivity fragmentActivity){
        this.activity = fragmentActivity;
    }
    public int extraCount;

    public void setData(HomeItemV2 homeItemV2){
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);              // 缓存更多项
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        dataReady = true;
        List<HomeItemDat> datas = homeItemV2.getNavigationList();
        colCount = homeItemV2.getColNum();
        rowCount = homeItemV2.getRowNum();
        iconSize = homeItemV2.getIconSize();

        // A zero icon size falls back to 40 dp before the screen-width cap below can shrink it
        // further.
        iconSize  = iconSize == 0? 40 : iconSize;


        // 列数未设置时默认5列
        if (colCount == 0) {
            colCount = 5;
        }
        int fullWidth = ActivityNavigator.getScreenWidth();
        int threeDp = ActivityNavigator.dp2px(10);
        // Each configured value is halved with integer division, so odd values lose their
        // remainder: paddingLeft 20, paddingRight 20, marginLeft 15, marginRight 10 gives 10 + 10
        // + 7 + 5 = 32 dp.
        int paddings = homeItemV2.getPaddingLeft()/2 + homeItemV2.getPaddingRight()/2  +
                homeItemV2.getMarginLeft()/2 + homeItemV2.getMarginRight()/2;

        int paddingsCal = ActivityNavigator.dp2px(paddings);

        fullWidth = fullWidth - paddingsCal; // 计算剩余的合理屏幕宽度。
        // The usable width is divided evenly across the columns, a 10 dp gap per column is taken
        // off, and the result is converted back to dp. If each column gets 70 dp, the cap is 60
        // dp, so a requested 80 becomes 60 while a requested 40 stays 40.
        int iconMaxSize = ActivityNavigator.px2dp(fullWidth/colCount - threeDp); // 计算出图标推荐的最大宽度。

        iconSize = iconSize>iconMaxSize? iconMaxSize: iconSize; // 选择较小的那个，解决图标太大，或图标边距太大，导致超出屏幕显示范围的问题。

       if(ListUtils.isNotEmpty(datas)){
           List<List<HomeItemDat>> rows = new ArrayList<>();
           List<HomeItemDat> list = new ArrayList<>();
           int count = 0;
           // Pages are cut by span total, not item count. Each item uses max(col, 1) spans, and a
           // page closes once the running total reaches colCount*rowCount. For
           // example, 5 columns by 2 rows gives 10 spans: ten single items fill page one and the
           // eleventh starts page two. A wide item that would jump past the limit starts the
           // next page. A trailing partial page is still added.
           for (HomeItemDat data : datas) {
               int span = Math.max(data.getCol(), 1);
               // The non-empty check means an item whose span alone exceeds the page limit is
               // still placed, alone, on a fresh page rather than leaving an empty page behind.
               if (count + span > colCount*rowCount && !list.isEmpty()) {
                   rows.add(list);
                   list = new ArrayList<>();
                   count = 0;
               }
               count+=  span;
               list.add(data);
               // With rowCount 0 the limit is 0, so every item closes its own page.
               if (count >= colCount*rowCount) {
                   rows.add(list);
                   list = new ArrayList<>();
                   count = 0;
               }
           }
           if (!list.isEmpty()) {
               rows.add(list);
           }

           // Each row reserves 20 dp below the icon for the title; the image-only branch below
           // trims this to 5 dp.
           int itemHeightDp = iconSize + 20;

           // In image-only mode titles are hidden and rows shrink to the icon plus 5 dp. showTitle
           // is reset to true on each call.
           showTitle = true;
           if(homeItemV2.getMode().equals("IMG")){ // 全图样式，不显示标题
               showTitle = false;
               itemHeightDp = iconSize + 5;
           }

           int textHeight = 5;
           // The cast requires rootLayout's parent in the inflated layout to be a LinearLayout.
           LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
           int topMarginDp = homeItemV2.getMarginTop()/2;
           int topMargin = ActivityNavigator.dp2px(topMarginDp);
           Log.d("MarginDebug", "marginTop: " + topMargin + "px, homeItemV2.getMarginTop(): " + homeItemV2.getMarginTop());
           contentLayoutParams.setMargins(
                   ActivityNavigator.dp2px(homeItemV2.getMarginLeft()/2),
                   topMargin,
                   ActivityNavigator.dp2px(homeItemV2.getMarginRight()/2),
                   ActivityNavigator.dp2px(homeItemV2.getMarginBottom()/2)
           );

           rootLayout.setLayoutParams(contentLayoutParams);

           // The height covers every row plus the top padding, for example iconSize 40, 2 rows,
           // paddingTop 20: (60 + 5) * 2 + 10 = 140 dp before conversion to pixels.
           int recyclerViewHeight = ActivityNavigator.dp2px((itemHeightDp + textHeight)*rowCount+homeItemV2.getPaddingTop()/2);
           // Bottom padding is left at 0 because the bottom spacing is supplied by bottomDivider's
           // height further down.
           recyclerView.setPadding(
                   ActivityNavigator.dp2px(homeItemV2.getPaddingLeft()/2),
                   ActivityNavigator.dp2px(homeItemV2.getPaddingTop()/2),
                   ActivityNavigator.dp2px(homeItemV2.getPaddingRight()/2),
                   ActivityNavigator.dp2px(0));
           LinearLayout.LayoutParams recyclerLp = new LinearLayout.LayoutParams(
                   ViewGroup.LayoutParams.MATCH_PARENT,      // 宽度：占满父容器
                   recyclerViewHeight                        // 高度：使用计算后的像素高度
           );

           recyclerView.setLayoutParams(recyclerLp);

           // VIP users get a different grey placeholder, used here for the background and again in
           // CellAdapter for icons.
           int img;
           if (UserStore.isVip()) {
               img = R.drawable.shape_vip_bg_grey_loading_r5;
           } else {
               img = R.drawable.shape_bg_grey_loading_r5;
           }
           // The background source is chosen in order: the background image URL (VIP users only),
           // then the URL in getExtras, then the background color. If none is set, rootLayout
           // keeps whatever background it already had.
           if(StringUtils.isNotEmpty(homeItemV2.getBgImgUrl()) && UserStore.isVip()){
               Glide.with(context)
                       .load(homeItemV2.getBgImgUrl())
                       .placeholder(img)
                       .error(img)
                       .diskCacheStrategy(DiskCacheStrategy.ALL)
                       .into(new SimpleTarget<Drawable>() {
                           // The loaded image goes on the container's background rather than into
                           // an ImageView, so it stretches to the grid's bounds.
                           @Override
                           public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                               rootLayout.setBackground(resource);
                           }
                       });
           }else if(StringUtils.isNotEmpty(homeItemV2.getExtras())){
               Glide.with(context)
                       .load(homeItemV2.getExtras())
                       .placeholder(img)
                       .error(img)
                       .diskCacheStrategy(DiskCacheStrategy.ALL)
                       .into(new SimpleTarget<Drawable>() {
                           @Override
                           public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                               rootLayout.setBackground(resource);
                           }
                       });
           }else if(StringUtils.isNotEmpty(homeItemV2.getBackgroundColor())){

               if(StringUtils.isNotEmpty(homeItemV2.getBackgroundColor())){
                   GradientDrawable gradientDrawable = new GradientDrawable();
                   String color = homeItemV2.getBackgroundColor();
                   // The alpha string is read as a fraction from 0 to 1, scaled to 0–255 and
                   // clamped. For example "0.5" becomes 127, hex "7f", so "#FF0000" turns into
                   // "#7fFF0000"; the string "0" yields fully transparent.
                   if(StringUtils.isNotEmpty(homeItemV2.getBgColorAlpha())){
                        if(!homeItemV2.getBgColorAlpha().equals("0")) {
                            float rate = Float.parseFloat(homeItemV2.getBgColorAlpha());
                            int alpha = (int) (255 * rate);              // 计算出ARGB中的A值（透明度，范围0-255）
                            alpha = alpha > 255 ? 255 : alpha;
                            alpha = alpha<0? 0:alpha;
                            String alphaHex = String.format("%02x", alpha);// 将透明度转换为两位十六进制字符串
                            // Dropping the first character assumes the color string starts with
                            // '#', so the alpha byte can be put in front of the remaining RRGGBB
                            // digits.
                            color = color.substring(1);
                            color = "#"+alphaHex+color;                         // 将透明度与颜色值组合成ARGB值
                        } else{
                            color = "#00000000";
                        }
                   }
                   gradientDrawable.setColor(Color.parseColor(color));

                   // The corner radius is getTitleImgUrl parsed as an integer and halved, then
                   // converted from dp; an empty value gives square corners.
                   gradientDrawable.setCornerRadius(StringUtils.isNotEmpty(homeItemV2.getTitleImgUrl())?ActivityNavigator.dp2px(Integer.parseInt(homeItemV2.getTitleImgUrl())/2):0);
                   rootLayout.setBackground(gradientDrawable);
               }else {
                   rootLayout.setBackgroundColor(Color.parseColor("#00000000"));
               }
           }

           // Kept for CellAdapter, which applies it to every title when it is non-empty.
           this.textColor = homeItemV2.getTextColor();

           // 创建水平LayoutManager
           LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context);
           horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
           recyclerView.setLayoutManager(horizontalLayoutManager);
           // A new adapter is built on each setData call, so any page views bound earlier are
           // dropped rather than updated.
           ParentCellAdapter adapter = new ParentCellAdapter(context);
           adapter.rows.clear();
           adapter.rows = rows;
           recyclerView.setAdapter(adapter);
           // This compares the page count against one to decide whether paging dots are
           // needed.
           if(rows.size() > 1){
               indicator.setVisibility(VISIBLE);
               indicator.bindRecyclerView(recyclerView);
           }else{
               indicator.setVisibility(GONE);
           }

           // The divider's height carries paddingBottom / 2 in dp and acts as the grid's bottom
           // spacing.
           ViewGroup.LayoutParams params = bottomDivider.getLayoutParams();
           int bottomDp = homeItemV2.getPaddingBottom()/2;
           int bottomHeight = ActivityNavigator.dp2px(bottomDp);
           params.height = bottomHeight;
           bottomDivider.setLayoutParams(params);
       }
    }

    /**
     * Inner (non-static) so each page binding can read colCount, iconSize and the other settings
     * of the enclosing view; each adapter position is one page.
     */
    public class ParentCellAdapter extends RecyclerView.Adapter {
        private Context context;
        private List<List<HomeItemDat>> rows = new ArrayList<>();

        public ParentCellAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ParentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycer_view, parent, false);
            ParentViewHolder holder = new ParentViewHolder(view);
            return holder;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ParentViewHolder) {
                ParentViewHolder parentHolder = (ParentViewHolder) holder;
                List<HomeItemDat> cells = rows.get(position);
                // Each page builds its own grid with colCount columns, so the outer list's page
                // width matches the column layout used for pagination.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, colCount);
                gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

                // 预设缓存大小
                gridLayoutManager.setInitialPrefetchItemCount(cells.size());
                parentHolder.recyclerView.setItemViewCacheSize(cells.size());

                parentHolder.recyclerView.setLayoutManager(gridLayoutManager);
                // Items with col above 1 take that many columns and all others take one, the same
                // rule as the Math.max span used in setData, so the grid and the page cuts agree.
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (cells.get(position) != null) {
                            if (cells.get(position).getCol() > 1) {
                                return cells.get(position).getCol();
                            }
                        }
                        return 1;
                    }
                });
                parentHolder.recyclerView.setVisibility(VISIBLE);

                // A new CellAdapter is created on every bind, so a recycled page holder never
                // shows cells from its earlier page.
                HomeGridButtonViewV1.CellAdapter adapter = new HomeGridButtonViewV1.CellAdapter(context);
                adapter.items.clear();
                adapter.items = cells;
                parentHolder.recyclerView.setAdapter(adapter);

            }
        }
    }

    // 嵌套的 RecyclerView ViewHolder
    public static class ParentViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        public ParentViewHolder(View view) {
            super(view);
            // Looks up the inner grid once per inflated page view so binding does not repeat the
            // lookup.
            recyclerView = view.findViewById(R.id.recycle_view1);
        }
    }

    /**
     * Binds one button per item, reading iconSize, showTitle, textColor and activity from the
     * enclosing view at bind time.
     */
    public class CellAdapter extends RecyclerView.Adapter {
        private Context context;
        private LayoutInflater inflater;
        private List<HomeItemDat> items = new ArrayList<>();

        public CellAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public HomeGridButtonViewV1.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = inflater.inflate(R.layout.item_cell_button_v1, parent, false);
            return new HomeGridButtonViewV1.MyViewHolder(v);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HomeGridButtonViewV1.MyViewHolder) {
                HomeGridButtonViewV1.MyViewHolder cellHolder = (HomeGridButtonViewV1.MyViewHolder) holder;
                final HomeItemDat item = items.get(position);
                // A null entry keeps its grid slot but is hidden with INVISIBLE, so the buttons
                // after it do not shift.
                if (items.get(position) != null) {
                    cellHolder.itemView.setVisibility(View.VISIBLE);
                    if(showTitle){
                        cellHolder.titleText.setText(item.getName());
                        if(StringUtils.isNotEmpty(textColor)){
                            cellHolder.titleText.setTextColor(Color.parseColor(textColor));
                        }
                        cellHolder.titleText.setVisibility(View.VISIBLE);
                    }else{
                        cellHolder.titleText.setVisibility(View.GONE);
                    }

                    ViewGroup.LayoutParams layoutParams = cellHolder.icon.getLayoutParams();
                    // Wide items grow by iconSize per column plus 10 dp, for example iconSize 40
                    // and col 2 gives 90 dp, while the height stays at iconSize.
                    if (item.getCol() > 1) {
                        layoutParams.width = ActivityNavigator.dp2px(iconSize * item.getCol() + 10);
                    } else {
                        layoutParams.width = ActivityNavigator.dp2px(iconSize);
                    }

                    layoutParams.height = ActivityNavigator.dp2px(iconSize);
                    cellHolder.icon.setLayoutParams(layoutParams);
                    int img;
                    if (UserStore.isVip()) {
                        img = R.drawable.shape_vip_bg_grey_loading_r5;
                    } else {
                        img = R.drawable.shape_bg_grey_loading_r5;
                    }
                    Glide.with(context).load(item.getImgUrl()).error(img).placeholder(img).diskCacheStrategy(DiskCacheStrategy.ALL).into(cellHolder.icon);
                    // The badge is loaded with the activity set by setActivity, unlike the icon,
                    // which uses the view's context.
                    if (item.isHasCorner()) {
                        cellHolder.iconFlag.setVisibility(View.VISIBLE);
                        Glide.with(activity).load(item.getCornerIcon()).into(cellHolder.iconFlag);
                        if (StringUtils.isNotEmpty(item.getCornerPosition())) {
                            FrameLayout.LayoutParams cornerLayoutParams = (FrameLayout.LayoutParams) cellHolder.iconFlag.getLayoutParams();
                            if(item.getCornerIconHeight()>0 && item.getCornerIconWidth() > 0){
                                // The badge width is capped at the icon size, so a badge never
                                // gets wider than the icon it sits on.
                                int cornerWidth = item.getCornerIconWidth()>iconSize?ActivityNavigator.dp2px(iconSize):ActivityNavigator.dp2px(item.getCornerIconWidth());
                                cornerLayoutParams.width = cornerWidth;
                                cornerLayoutParams.height = (int)(cornerWidth*(item.getCornerIconHeight()/item.getCornerIconWidth()));
                            }
                            // Only these three position strings set a gravity; any other value
                            // keeps the layout's default placement.
                            if (item.getCornerPosition().equals("LEFT_TOP")) {
                                cornerLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                                cellHolder.iconFlag.setLayoutParams(cornerLayoutParams);
                            } else if (item.getCornerPosition().equals("RIGHT_TOP")) {
                                cornerLayoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
                                cellHolder.iconFlag.setLayoutParams(cornerLayoutParams);
                            }
                            else if (item.getCornerPosition().equals("TOP_CENTER")) {
                                cornerLayoutParams.gravity = Gravity.CENTER | Gravity.TOP;
                                cellHolder.iconFlag.setLayoutParams(cornerLayoutParams);
                            }
                        }
                    } else {
                        cellHolder.iconFlag.setVisibility(View.GONE);
                    }

                    // The item is captured per bind, so a recycled holder always routes the item
                    // it currently shows.
                    cellHolder.itemView.setOnClickListener(view -> HomeGridButtonViewV1.CellAdapter.this.onItemClick(item, view));
                } else {
                    cellHolder.itemView.setVisibility(View.INVISIBLE);
                }

            }

        }

        OnItemClickListener listener;

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        /**
         * Routes the tap through HomeItemRouter with the host activity, then reports the click to
         * the Sensors Data tracker; the annotation marks the method for that SDK's
         * instrumentation.
         */
        @SensorsDataInstrumented
        private void onItemClick(HomeItemDat item, View view) {
            HomeItemRouter.onHomeItemClick(activity, item);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Looks up the child views once when the cell is inflated, so binding does not repeat the
     * lookups.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView titleText;
        private ImageView iconFlag;
        private LinearLayout contentLayout;
        private View topLine;
        private View rootView;

        public MyViewHolder(View v) {
            super(v);
            rootView = v;
            icon = v.findViewById(R.id.iv_icon);
            titleText = v.findViewById(R.id.tv_title_name);
            iconFlag = v.findViewById(R.id.iv_icon_flag);
            contentLayout = v.findViewById(R.id.ll_content);
            topLine = v.findViewById(R.id.view_top);
        }
    }

    // 网格间距ItemDecoration

    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        /**
         * Splits the spacing so every column ends up with the same total gap. For example, with 3
         * columns, 30 px spacing and includeEdge: column 0 gets left 30 and right 10, column 1
         * gets 20 and 20, column 2 gets 10 and 30. Only the first row gets top spacing when edges
         * are included, and only rows after the first get it when they are not.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }

    /**
     * Stored only; the adapters here use activity, not this fragment.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
