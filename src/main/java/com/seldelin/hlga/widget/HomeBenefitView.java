/*
 * Renders a home-page benefits module: an optional title image above a two-column grid of benefit
 * pictures on a coloured, rounded background. bind applies the background, title, margins, grid
 * manager and spacing, then refreshes ItemAdapter. The adapter reads homeItem, spanCount,
 * gridSpacing and welfareTypes from the outer view, so bind has to run before rows are bound. A
 * cell shows a benefit's active image when the logged-in user holds one of its benefit types, or
 * whenever no session is valid, and its inactive image otherwise. Taps go through the adapter
 * listener to HomeItemRouter with activity.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.home.HomeItemBenefit;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.home.HomeItemV2;
import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.LoginChecker;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UserStore;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhpan.bannerview.BannerViewPager;

import listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomeBenefitView extends FrameLayout {
    private RelativeLayout titleLayout;
    private LinearLayout backgroundLayout;
    private TextView titleView;
    private RecyclerView recyclerView;
    FragmentActivity activity;
    /**
     * Number of grid columns; bind resets it to 2, and both the cell width and the spacing
     * decoration divide by it.
     */
    int spanCount = 2;
    /**
     * Gap between columns in dp, chosen in bind and reused by the adapter when it works out each
     * cell's width.
     */
    int gridSpacing = 8;
    public int itemSpacing;
    private ImageView logoView;
    private ItemAdapter adapter;
    private boolean loading;
    private HomeItemV2 homeItem;
    /**
     * String forms of the user's item standard types, refreshed on each bind and matched against
     * each benefit's types.
     */
    private List<String> welfareTypes;
    /**
     * Decoration currently on the list, kept so the next bind can remove it before adding a new
     * one.
     */
    GridSpacingItemDecoration spacingDecoration;

    public HomeBenefitView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HomeBenefitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeBenefitView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.view_cell_magic_layout, this);
        titleLayout = view.findViewById(R.id.layout_title);
        titleView = view.findViewById(R.id.tv_title);
        recyclerView = view.findViewById(R.id.recycle_view);
        logoView = view.findViewById(R.id.iv_title_logo);
        backgroundLayout = view.findViewById(R.id.layout_bg);

        titleView.setText("");
        adapter = new ItemAdapter();
        recyclerView.setAdapter(adapter);

        // The activity is read when the tap happens, so setActivity may be called after this
        // listener is set.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(HomeItemDat item) {
                HomeItemRouter.onHomeItemClick(activity, item);
            }
        });
    }

    /**
     * 获取用户福利的类型列表
     */
    private List<String> getWelfareTypeList() {
        // Collects each distinct item standard type across every account of every funding type, as
        // strings; with no valid session or no funding types the list is empty, and no benefit can
        // match it.
        List<String> welFareTypes = new ArrayList<>();
        if (LoginChecker.isSessionValid()) {
            List<AccountFundingTypes> accountFundingTypes = UserStore.getAccountFundingTypes();
            if (ListUtils.isNotEmpty(accountFundingTypes)) {
                for (AccountFundingTypes fundingTypes : accountFundingTypes) {
                    for (AccountFundingTypes.UserAccount userAccount : fundingTypes.getUserAccounts()) {
                        if(!welFareTypes.contains(String.valueOf(userAccount.getItemStandardType()))) {
                            welFareTypes.add(String.valueOf(userAccount.getItemStandardType()));
                        }
                    }
                }
            }
        }
        return welFareTypes;
    }

    public void bind(HomeItemV2 homeItem, boolean useCache) {
        this.homeItem = homeItem;

        //背景色设置
        if (homeItem.getBackgroundColor() == null || homeItem.getBackgroundColor().isEmpty() || homeItem.getBackgroundColor().equals("null")) {
            // A missing, empty or literal "null" colour gives a plain transparent background with
            // no rounded drawable.
            backgroundLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        else {
            GradientDrawable gradientDrawable = new GradientDrawable();
            String backgroundColor = homeItem.getBackgroundColor();

            //设置背景透明度
            if (StringUtils.isNotEmpty(homeItem.getBgColorAlpha())) {
                // An alpha of "0" makes the background fully transparent whatever the colour.
                if (homeItem.getBgColorAlpha().equals("0")) {
                    backgroundColor = "#00000000";
                }
                else {
                    // Other alphas are fractions scaled to 0–255 and clamped, then written in
                    // front of the colour after its leading #: "0.5" gives 127, written 7f, and
                    // "0.05" gives 12, written 0c.
                    int alpha = (int)(Float.parseFloat(homeItem.getBgColorAlpha()) * 255);
                    alpha = alpha > 255 ? 255 : alpha;
                    alpha = alpha < 0 ? 0 : alpha;
                    // alpha takes two hex digits
                    backgroundColor = "#" + (alpha < 16 ? "0" : "") + Integer.toHexString(alpha) + backgroundColor.substring(1);
                }
            }
            gradientDrawable.setColor(Color.parseColor(backgroundColor));

            // Corner radius comes from the extras field as whole dp, halved like the paddings:
            // "20" gives a 10dp radius, and text that is not an integer leaves the corners square.
            int corner = 0;
            if (StringUtils.isNotEmpty(homeItem.getExtras())) {
                //设置圆角
                try {
                    corner = ActivityNavigator.dpToPx(Integer.parseInt(homeItem.getExtras())/2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            gradientDrawable.setCornerRadius(corner);
            backgroundLayout.setBackground(gradientDrawable);
        }

        //设置列数
        spanCount = 2;

        // Read again on every bind, so a login or account change shows up in which image each cell
        // picks.
        welfareTypes = getWelfareTypeList();
        List<HomeItemBenefit> benefitList = homeItem.getBenefits();

        // A title image URL shows the title bar; the logo spans the content width and, when the
        // module gives both sizes, keeps their ratio.
        if (StringUtils.isNotEmpty(homeItem.getTitleImgUrl())) {
            titleLayout.setVisibility(VISIBLE);
            Glide.with(getContext()).load(homeItem.getTitleImgUrl()).into(logoView);
            int contentWidth = ActivityNavigator.getScreenWidth() - ActivityNavigator.dpToPx(homeItem.getPaddingLeft()/2 + homeItem.getPaddingRight()/2);
            if (homeItem.getWidth() > 0 && homeItem.getHeight() > 0) {
                ViewGroup.LayoutParams layoutParams = logoView.getLayoutParams();
                layoutParams.width = contentWidth;
                layoutParams.height = (int)(contentWidth * ((float)homeItem.getHeight() / homeItem.getWidth()));
                logoView.setLayoutParams(layoutParams);
            }
        }else{
            titleLayout.setVisibility(GONE);
        }
        // New layout params on each bind give the background full width, wrapped height and
        // margins of half each module padding in dp.
        ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(ActivityNavigator.dpToPx(homeItem.getPaddingLeft()/2), ActivityNavigator.dpToPx(homeItem.getPaddingTop()/2), ActivityNavigator.dpToPx(homeItem.getPaddingRight()/2), ActivityNavigator.dpToPx(homeItem.getPaddingBottom()/2));
        backgroundLayout.setLayoutParams(layoutParams);

        // With no benefit list the grid keeps its previous rows, manager and spacing.
        if (benefitList != null) {
            //设置列数
            adapter.benefits = benefitList;
            // A new grid manager is set each time so the current spanCount applies.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), spanCount);
            linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);

            //设置间距
            if (spacingDecoration != null) {
                // The old decoration is removed first; otherwise each bind would add another and
                // the offsets would stack.
                recyclerView.removeItemDecoration(spacingDecoration);
            }
            // The column gap is half the left padding when there is one, else 8dp; gridSpacing
            // keeps the same dp value for the adapter's cell width sum.
            if (homeItem.getPaddingLeft() > 0) {
                gridSpacing = homeItem.getPaddingLeft()/2;
                spacingDecoration = new GridSpacingItemDecoration(spanCount, ActivityNavigator.dpToPx(gridSpacing), false);
            }
            else {
                gridSpacing = 8;
                spacingDecoration = new GridSpacingItemDecoration(spanCount, ActivityNavigator.dpToPx(8), false);
            }
            recyclerView.addItemDecoration(spacingDecoration);
            adapter.notifyDataSetChanged();
        }
    }

     //列表适配器
    public class ItemAdapter extends RecyclerView.Adapter {
         /**
          * Rows to show, replaced by bind; it starts empty, so the grid shows nothing before the
          * first bind with benefits.
          */
         List<HomeItemBenefit> benefits = new ArrayList<>();
         OnItemClickListener itemClickListener;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Every row uses the same cell layout, whatever the view type.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cell_magic, parent, false);
                return new BenefitViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof BenefitViewHolder) {
                 BenefitViewHolder viewHolder = (BenefitViewHolder) holder;
                 HomeItemBenefit benefit = benefits.get(position);
                 //是图片
                 viewHolder.picView.setVisibility(VISIBLE);
                 // Cells always show a single picture, and the cell's banner view stays hidden.
                 viewHolder.bannerView.setVisibility(GONE);
                 ViewGroup.LayoutParams layoutParams = viewHolder.picView.getLayoutParams();
                 // The screen width, less half of each side padding and the gaps between columns,
                 // is split by spanCount: if that dp sum comes to 108px on a 1080px screen, each
                 // cell is 486px wide and 631px tall at the 1.3 ratio.
                 layoutParams.width = (ActivityNavigator.getScreenWidth() - ActivityNavigator.dpToPx(homeItem.getPaddingLeft()/2 + homeItem.getPaddingRight()/2+ (spanCount-1) * gridSpacing)) / spanCount;
                 layoutParams.height = (int)(layoutParams.width * 1.3);
                 viewHolder.picView.setLayoutParams(layoutParams);
                 //如果用户有该项福利,显示有效的图标
                HomeItemDat homeItem = benefit.getUnactive();
                 if (ListUtils.isNotEmpty(benefit.getBenefitType())) {
                     for (String welfareType: benefit.getBenefitType()) {
                         if (welfareTypes.contains(welfareType)) {
                             homeItem = benefit.getActive();
                             break;
                         }
                     }
                 }

                 // With no valid session the active image is shown whatever the benefit types.
                 if (!LoginChecker.isSessionValid()) {
                     homeItem = benefit.getActive();
                 }

                // Without an image URL the cell's image and click listener are cleared.
                if (homeItem != null && homeItem.getImgUrl() != null) {
                     int placeholder;
                     // VIP users get a different grey loading shape, used both while loading and
                     // when loading fails.
                     if (UserStore.isVip()) {//Vip用户
                         placeholder = R.drawable.shape_vip_bg_grey_loading_logo_r5;
                     } else {
                         placeholder = R.drawable.shape_bg_grey_loading_logo_r5;
                     }
                     Glide.with(activity)
                             .load(homeItem.getImgUrl())
                             .error(placeholder)
                             .placeholder(placeholder)
                             .into(viewHolder.picView);
                     // Copied to a final local so the lambda can capture the chosen item.
                     HomeItemDat finalHomeItem = homeItem;
                     viewHolder.itemView.setOnClickListener(v -> dispatchItemClick(finalHomeItem, v));
                 } else {
                     // Holders are recycled, so a reused cell would otherwise keep the previous
                     // row's image and click target.
                     Glide.with(activity).clear(viewHolder.picView);
                     viewHolder.picView.setImageDrawable(null);
                     viewHolder.itemView.setOnClickListener(null);
                 }
            }
        }

         /**
          * Forwards the item to the listener if one is set, then reports the view click to Sensors
          * Data.
          */
         @SensorsDataInstrumented
         private void dispatchItemClick(HomeItemDat item, View v) {
             if (itemClickListener != null) {
                 itemClickListener.onItemClick(item);
             }
             SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @Override
        public int getItemCount() {
            return benefits.size();
        }

         public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
             itemClickListener = onItemClickListener;
         }
     }

    /**
     * Holds the cell's picture and a banner view that onBindViewHolder keeps hidden.
     */
    static class BenefitViewHolder extends RecyclerView.ViewHolder {
        private ImageView picView;
        private BannerViewPager bannerView;

        public BenefitViewHolder(View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.iv_pic);
            bannerView = itemView.findViewById(R.id.banner_view);
        }
    }

    /**
     * Spreads the gaps so every column gets the same total inset. Without edges, as bind uses it,
     * spanCount 2 and spacing 24 give column 0 left 0 and right 12, and column 1 left 12 and right
     * 0: 24px between the columns and none at the sides, while rows after the first get spacing on
     * top.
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

            // With edges, the outer sides and every row's bottom also get spacing, and the first
            // row gets it on top.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Needed before rows bind, since image loading uses this activity, and before taps, which
     * route through it.
     */
    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setLoad(boolean loaded) {
        this.loading  =loaded;
    }
}
