/*
 * Renders one configurable home-page block. bind checks an optional time window, paints a tinted,
 * rounded background and an optional title image, applies margins from the item's padding values,
 * and fills a grid of cells whose column count and gaps come from the same item. Each cell shows
 * either a single image or, for MULTIPLE cells, an auto-scrolling banner of the cell's children.
 * Cell widths come from the screen width, the bound item's paddings, the current spacing and the
 * column count, so bind sets those fields before it calls notifyDataSetChanged. Taps are routed by
 * HomeItemRouter with the activity given to setActivity, which is dereferenced when cells are
 * bound or clicked.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.home.HomeItemV2;
import com.seldelin.hlga.mvp.ui.adapter.NewHomeBannerAdapter;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.DateUtils;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UserStore;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhpan.bannerview.BannerViewPager;

import constants.AppConstants;

import display.DensityUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页魔方区域
 */
public class HomeMagicView extends FrameLayout {

    private TextView titleView;
    private RecyclerView recyclerView;
    private ItemAdapter adapter;
    FragmentActivity activity;
    private boolean loaded;

    private RelativeLayout titleLayout;
    private LinearLayout bgLayout;
    private ImageView logoView;
    /**
     * Last item passed to bind that got past the time check; the adapter reads its paddings when
     * sizing cells.
     */
    private HomeItemV2 itemData;
    /**
     * Grid column count taken from the item; the adapter also divides the screen width by it.
     */
    int colNum = 2;
    /**
     * Column gap in dp; bind sets it to half the item's left padding when that padding is
     * positive, and the adapter's cell width formula reads it.
     */
    int spacing = 8;

    /**
     * Splits one spacing value across the columns so every cell gets the same total horizontal
     * offset and each gap between neighbours equals spacing.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                // In this branch only the first row gets a top offset, while every row gets a
                // bottom one.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                // Without edges, rows after the first get a top gap and the first row sits flush.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Kept so the previous decoration can be removed before a new one is added; otherwise each
     * bind would stack another set of offsets.
     */
    GridSpacingItemDecoration spacingDecoration;

    public HomeMagicView(@NonNull Context context) {
        super(context);
        init(context);
    }


    /**
     * Inflates the layout into this view and wires the adapter's clicks to HomeItemRouter; the
     * activity is read at click time, not here.
     */
    private void init(Context context) {
        View view = View.inflate(context, R.layout.view_cell_magic_layout, this);
        titleLayout = view.findViewById(R.id.layout_title);
        titleView = view.findViewById(R.id.tv_title);
        recyclerView = view.findViewById(R.id.recycle_view);
        logoView = view.findViewById(R.id.iv_title_logo);
        bgLayout = view.findViewById(R.id.layout_bg);

        titleView.setText("");
        adapter = new ItemAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(HomeItemDat object) {
                HomeItemRouter.onHomeItemClick(activity, object);
            }
        });
    }

    /**
     * liveCodeAlive is not read here. A hidden item returns before any field is touched, so
     * itemData and the grid keep the previous bind's state.
     */
    public void bind(HomeItemV2 itemVo, boolean liveCodeAlive) {

        // The window applies only when the limit list has exactly two entries, start then end, in
        // yyyy-MM-dd HH:mm:ss form; any other size leaves the block visible.
        if (itemVo.isTimeLimit() && ListUtils.isNotEmpty(itemVo.getTimeLimitValue()) && itemVo.getTimeLimitValue().size() == 2) {
            boolean inTime = DateUtils.isNowInRange(itemVo.getTimeLimitValue().get(0), itemVo.getTimeLimitValue().get(1), "yyyy-MM-dd HH:mm:ss");
            if (!inTime) {
                setVisibility(GONE);
                return;
            }
        }
        setVisibility(VISIBLE);

        itemData = itemVo;
        String bgColor = itemVo.getBackgroundColor();
        // The literal string "null" is treated like a missing color and yields a transparent
        // background.
        if (bgColor == null || bgColor.isEmpty() || bgColor.equals("null")) {
            bgLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            GradientDrawable bgDrawable = new GradientDrawable();

            String colorHex = itemVo.getBackgroundColor();

            String alhpaStr = itemVo.getBgColorAlpha();
            if (StringUtils.isNotEmpty(alhpaStr)) {
                if (alhpaStr.equals("0")) {
                    colorHex = "#00000000";
                } else {
                    // Alpha is a 0..1 fraction scaled to 0..255 and clamped; "0.5" gives 127, hex
                    // "7f", so "#FF0000" becomes "#7fFF0000". The substring expects the stored
                    // color to begin with a single #, and non-numeric text throws
                    // NumberFormatException out of bind.
                    int alpha = (int) (255 * Float.parseFloat(alhpaStr));
                    if (alpha > 255) {
                        alpha = 255;
                    }
                    if (alpha < 0) {
                        alpha = 0;
                    }
                    // the alpha part of #AARRGGBB needs two hex digits
                    String alphaHex = Integer.toHexString(alpha);
                    if (alphaHex.length() < 2) {
                        alphaHex = "0" + alphaHex;
                    }
                    colorHex = "#" + alphaHex + colorHex.substring(1);
                }
            }

            // Color.parseColor throws IllegalArgumentException for strings it cannot read, so a
            // malformed color also ends bind early.
            bgDrawable.setColor(Color.parseColor(colorHex));

            int corderSize = 0;

            // Extras holds the corner size, halved with integer division and converted to px, so
            // "20" gives 10 dp; unparseable text is caught and leaves square corners.
            if (StringUtils.isNotEmpty(itemVo.getExtras())) {
                try {
                    corderSize = ActivityNavigator.dpToPx(Integer.parseInt(itemVo.getExtras()) / 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            bgDrawable.setCornerRadius(corderSize);
            bgLayout.setBackground(bgDrawable);
        }


        List<HomeItemDat> items = itemVo.getNavigationList();
        colNum = itemVo.getColNum();

        if (StringUtils.isNotEmpty(itemVo.getTitleImgUrl())) {
            titleLayout.setVisibility(VISIBLE);
            Glide.with(getContext()).load(itemVo.getTitleImgUrl()).into(logoView);

            // Logo width is the screen width minus half of each horizontal padding in dp, matching
            // the margins set on the background below.
            int w = ActivityNavigator.getScreenWidth() - ActivityNavigator.dpToPx(itemVo.getPaddingLeft() / 2 + itemVo.getPaddingRight() / 2);

            // The logo keeps the item's aspect ratio: a 750x300 image on a 1000 px width gets
            // height 400 px. Without both dimensions the layout's own size is kept.
            if (itemVo.getWidth() > 0 && itemVo.getHeight() > 0) {
                ViewGroup.LayoutParams lp = logoView.getLayoutParams();
                int h = (int) ((float) itemVo.getHeight() / itemVo.getWidth() * w);
                lp.width = w;
                lp.height = h;
                logoView.setLayoutParams(lp);
            }
        } else {
            titleLayout.setVisibility(GONE);
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Each padding is halved with integer division before dp conversion, so 15 becomes 7 dp.
        params.setMargins(ActivityNavigator.dpToPx(itemVo.getPaddingLeft() / 2), ActivityNavigator.dpToPx(itemVo.getPaddingTop() / 2), ActivityNavigator.dpToPx(itemVo.getPaddingRight() / 2), ActivityNavigator.dpToPx(itemVo.getPaddingBottom() / 2));
        bgLayout.setLayoutParams(params);


        // A null list leaves the previous cells in place.
        if (items != null) {
            adapter.items = items;

            // Only 2 to 5 columns install a grid manager and decoration; other counts keep
            // whatever layout manager the list already has, while colNum still feeds the adapter's
            // width math.
            if (colNum == 2 || colNum == 3 || colNum == 4 || colNum == 5) {
                LinearLayoutManager manager = new GridLayoutManager(getContext(), colNum);
                manager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(manager);
                if (spacingDecoration != null){
                    recyclerView.removeItemDecoration(spacingDecoration);
                }
                // The gap is half the left padding, the same value used for the outer margin; with
                // no left padding the decoration uses 8 dp.
                if (itemVo.getPaddingLeft() > 0){
                    spacing = itemVo.getPaddingLeft() / 2;
                    spacingDecoration = new GridSpacingItemDecoration(colNum, ActivityNavigator.dpToPx(spacing), false);
                }else {
                    spacingDecoration = new GridSpacingItemDecoration(colNum, ActivityNavigator.dpToPx(8), false);
                }

                recyclerView.addItemDecoration(spacingDecoration);
            }

            // All cells are rebound because their widths depend on colNum, spacing and itemData,
            // not only on the list.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Position of this block on the home page; click analytics send it as the first part of
     * "index,position".
     */
    public int index;

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Binds two kinds of cell with one view holder, switching between the plain image and the
     * banner.
     */
    public class ItemAdapter extends RecyclerView.Adapter {
        List<HomeItemDat> items = new ArrayList<>();

        OnItemClickListener listener;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cell_magic, parent, false);
            return new BannerViewHolder(inflate);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder0, int position) {
            if (holder0 instanceof BannerViewHolder) {


                BannerViewHolder holder = ((BannerViewHolder) holder0);
                HomeItemDat dat = items.get(position);

                // MULTIPLE cells show a banner of their children; every other type, including
                // null, shows one image.
                if (dat.getType() != null && dat.getType().equals("MULTIPLE")) {
                    holder.bannerView.setVisibility(VISIBLE);
                    holder.imageView.setVisibility(GONE);

                    // With no children the banner stays visible, but the method returns before
                    // sizing or filling it.
                    if (!ListUtils.isNotEmpty(dat.getChildren())) {
                        return;
                    }

                    HomeItemDat single = dat.getChildren().get(0);


                    ViewGroup.LayoutParams lp = holder.bannerView.getLayoutParams();
                    // Cell width is the screen width minus both outer margins and the colNum-1
                    // gaps, divided by colNum. With a 1080 px screen, 3 columns, paddings 20 and
                    // 20, spacing 10 and 3 px per dp: (1080 - 3*(10+10+20)) / 3 = 320 px.
                    int imgWidth = lp.width = (ActivityNavigator.getScreenWidth() - ActivityNavigator.dpToPx((itemData.getPaddingLeft() / 2 + itemData.getPaddingRight() / 2) + (spacing * (colNum - 1)))) / colNum;


                    // The first child's image size sets the height of the whole banner; when its
                    // width is not positive, the layout height is left unchanged.
                    float ratio = (float) single.getImgHeight() / single.getImgWidth();

                    if (single.getImgWidth() > 0) {
                        lp.height = (int) (imgWidth * ratio);
                    }
                    holder.bannerView.setLayoutParams(lp);

                    // The children list is fetched on an io thread and handed back on the main
                    // thread, so setupBanner runs after this bind has returned.
                    Observable.fromCallable(() -> dat.getChildren())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(playVideos -> {
                                setupBanner(holder, dat, playVideos);
                            }, Throwable::printStackTrace);
                } else {
                    holder.imageView.setVisibility(VISIBLE);
                    holder.bannerView.setVisibility(GONE);

                    ViewGroup.LayoutParams lp = holder.imageView.getLayoutParams();
                    // Same width formula as the banner cells, so both kinds line up in the grid.
                    int imgWidth = lp.width = (ActivityNavigator.getScreenWidth() - ActivityNavigator.dpToPx((itemData.getPaddingLeft() / 2 + itemData.getPaddingRight() / 2) + (spacing * (colNum - 1)))) / colNum;

                    float ratio = (float) dat.getImgHeight() / dat.getImgWidth();

                    if (dat.getImgWidth() > 0) {
                        lp.height = (int) (imgWidth * ratio);
                    }
                    holder.imageView.setLayoutParams(lp);

                    // VIP users get a different grey drawable, shown both while loading and on
                    // failure.
                    int defaultResId;
                    if (UserStore.isVip()) {
                        defaultResId = R.drawable.shape_vip_bg_grey_loading_logo_r5;
                    } else {
                        defaultResId = R.drawable.shape_bg_grey_loading_logo_r5;
                    }
                    Glide.with(activity).load(dat.getImgUrl()).error(defaultResId).placeholder(defaultResId).into(holder.imageView);

                    // position is captured at bind time and sent as the cell's analytics position.
                    holder.itemView.setOnClickListener(view -> onItemClicked(dat, position, view));
                }
            }
        }

        /**
         * A holder's banner is configured once, on first use, with indicator style, colors, a 400
         * ms scroll, a 3 s interval and a click handler; later binds of a recycled holder only
         * feed in the new children.
         */
        private void setupBanner(BannerViewHolder holder, HomeItemDat v, List playVideos) {
            if (holder.bannerView.getAdapter() == null) {
                NewHomeBannerAdapter homeBannerAdapter = new NewHomeBannerAdapter();
                homeBannerAdapter.moduleCode = "banner";
                homeBannerAdapter.setOnItemClickListener(s -> {
                    trackAndJump(s);
                });
                int padding = ActivityNavigator.dpToPx(10);

                int height = ActivityNavigator.dpToPx(4);

                holder.bannerView.setScrollDuration(400)
                        .setAutoScrollSmoothly(true)
                        .setIndicatorStyle(4)
                        .setIndicatorSliderGap(DensityUtils.dp2px(4.0F))
                        .setIndicatorHeight(ActivityNavigator.dpToPx(4))
                        .setIndicatorSliderColor(activity.getResources().getColor(R.color.colorGray), activity.getResources().getColor(R.color.colorPrimary))
                        .setIndicatorSliderWidth(height, padding)
                        .setAdapter(homeBannerAdapter)
                        .setInterval(3000)
                        .create(v.getChildren());

            } else {
                holder.bannerView.create(v.getChildren());
            }

        }

        /**
         * Banner taps are tracked under "banner" before routing, separately from the magicCube
         * tracking of plain cells.
         */
        private void trackAndJump(HomeItemDat s) {
            AnalyticsTracker.trackClick("banner", s.getJumpType(), s.getHrefUrl(), "");
            HomeItemRouter.onHomeItemClick(activity, s);
        }


        /**
         * Analytics and the listener run only when a listener is set, which init does; the
         * auto-track call runs either way.
         */
        @SensorsDataInstrumented
        private void onItemClicked(HomeItemDat dat, int position, View view) {
            String selectionType = "";
            if (dat.getShopSet() != null) {
                selectionType = dat.getShopSet().getSelectionSupplierType();
            }
            if (listener != null) {
                // Joins block index and cell position, so block 3, cell 1 gives "3,1".
                String pos = index + "," + position;
                AnalyticsTracker.trackClickDetail("magicCube", dat.getJumpType(), dat.getHrefUrl(), dat.getName(), "", dat.getName(), "",
                        AppConstants.SCREEN_ID, AppConstants.SCREEN_NAME, AppConstants.SCREEN_CLASS, "magicCube", "魔方", index, pos, "", "", "", "", "", "", "", "", selectionType);

                listener.onItemClick(dat);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }


        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            listener = onItemClickListener;
        }
    }

    /**
     * Holds both views of the cell layout; the adapter shows one and hides the other on each bind.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private BannerViewPager bannerView;

        public BannerViewHolder(View inflate) {
            super(inflate);
            imageView = inflate.findViewById(R.id.iv_pic);
            bannerView = inflate.findViewById(R.id.banner_view);
        }
    }

    public void setLoad(boolean loaded) {
        this.loaded = loaded;
    }


    /**
     * Each constructor runs init, so an instance has its layout and adapter before bind is called.
     */
    public HomeMagicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeMagicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
