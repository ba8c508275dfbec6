/*
 * Shows a row of tabs over a grid of icon buttons, one tab per entry in the item's nav tab list.
 * setData rebuilds the tabs, shows the first tab's cells, and installs a listener that swaps the
 * grid's list and column count when another tab is picked. A tapped cell is routed by
 * HomeItemRouter with the activity given to setActivity, so that must be set before taps. Each
 * constructor reaches init, which creates the adapter, the layout and the click wiring.
 */
package com.seldelin.hlga.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.home.HomeItemTab;
import com.seldelin.hlga.mvp.bean.home.HomeItemV2;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.LogUtils;
import com.seldelin.hlga.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomeNavigationView extends LinearLayout {
    RecyclerView recyclerView;
    FragmentActivity activity;
    TabLayout tabLayout;
    /**
     * The same list setData turned into tabs; tab positions index into it.
     */
    List<HomeItemTab> tabs;
    private CellAdapter cellAdapter;
    private TabLayout.BaseOnTabSelectedListener tabSelectedListener;
    Fragment fragment;
    Context context;

    public HomeNavigationView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Called from the adapter's click listener set in init.
     */
    private void jump(HomeItemDat dat) {

        HomeItemRouter.onHomeItemClick(activity, dat);
    }

    public HomeNavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeNavigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    /**
     * setItems swaps the list, and the caller then redraws through notifyDataSetChanged.
     */
    public class CellAdapter extends RecyclerView.Adapter {
        private List<HomeItemDat> items = new ArrayList<>();
        private Context context;

        public CellAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_tab_cell_button, parent, false);
            return new MyViewHolder(inflate);
        }

        int spanCount;

        public void setSpanCount(int spanCount) {
            this.spanCount = spanCount;
        }

        public void setItems(List<HomeItemDat> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder0, int position) {
            if (holder0 instanceof MyViewHolder) {
                MyViewHolder holder = ((MyViewHolder) holder0);
                HomeItemDat dat = items.get(position);
                // Clearing any pending load and the drawable first keeps a recycled holder from
                // showing the previous cell's icon when the new cell has no loadable URL.
                Glide.with(context).clear(holder.iconView);
                holder.iconView.setImageDrawable(null);
                if (!TextUtils.isEmpty(dat.getImgUrl())) {
                    // Only URLs starting with "http" are loaded; other values leave the icon
                    // empty.
                    if (dat.getImgUrl().startsWith("http")) {
                        Glide.with(context).load(dat.getImgUrl()).into(holder.iconView);
                    }
                }
                // The concatenation turns a null name into the text "null" rather than throwing.
                holder.titleText.setText("" + dat.getName());

                // The position is captured at bind time, and the click reads items at that
                // position.
                holder.itemView.setOnClickListener(view -> onItemClicked(position, view));
            }
        }

        OnItemClickListener itemClickListener;

        /**
         * The listener receives the item at the bound position; the auto-track call runs even
         * without a listener.
         */
        @SensorsDataInstrumented
        private void onItemClicked(int position, View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(items.get(position));
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public void setOnItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * getCol becomes the grid's span count and must be at least 1, since GridLayoutManager rejects
     * smaller counts; a new manager is set on each call, so the grid is laid out again for the new
     * column count.
     */
    private void setGridData(HomeItemTab item) {
        int row = item.getRow();
        int column = item.getCol();

        cellAdapter.setItems(item.getList());
        cellAdapter.setSpanCount(column);

        GridLayoutManager manager = new GridLayoutManager(context, column);

        recyclerView.setLayoutManager(manager);

        cellAdapter.notifyDataSetChanged();
    }

    @SuppressLint("MissingInflatedId")
    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_navigation_layout, this);
        recyclerView = view.findViewById(R.id.recycle_view);
        tabLayout = view.findViewById(R.id.tab_layout);
        cellAdapter = new CellAdapter(context);
        cellAdapter.setOnItemClickListener(dat -> jump(dat));
        recyclerView.setAdapter(cellAdapter);
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }


    /**
     * A non-empty color string must be one Color.parseColor accepts, or IllegalArgumentException
     * is thrown. Tabs are rebuilt only for a non-empty list; otherwise the old tabs and grid stay.
     */
    public void setData(HomeItemV2 homeItem) {
        tabs = homeItem.getNavTabsList();
        if (StringUtils.isNotEmpty(homeItem.getBackgroundColor())) {
            int color = Color.parseColor(homeItem.getBackgroundColor());
            setBackgroundColor(color);
        }
        if (ListUtils.isNotEmpty(tabs)) {
            tabLayout.removeAllTabs();
            for (int i = 0; i < tabs.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setText(tabs.get(i).getName()));
            }
            // The new listener is not attached until below, so the first tab's grid is filled
            // directly here.
            tabLayout.getTabAt(0).select();
            setGridData(tabs.get(0));
        }
        // Removing the previous listener keeps repeated setData calls from adding one more
        // callback each time.
        if (tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                LogUtils.log("" + tab.getPosition());

                // Tab positions match list indices because the tabs were added in list order.
                HomeItemTab item = tabs.get(position);
                setGridData(item);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选中
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //选中后再次点击
            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        // The same divider setup is applied once per tab to the tab strip, which is the
        // TabLayout's first child and is cast to LinearLayout here; the padding is 55 px, and an
        // empty or null tab list gets no dividers.
        for (int i = 0; tabs != null && i < tabs.size(); i++) {
            LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(context,
                    R.drawable.shape_tab_divider));
            linearLayout.setDividerPadding(55);
        }
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView titleText;
        private View rootView;

        public MyViewHolder(View inflate) {
            super(inflate);
            rootView = inflate;
            iconView = inflate.findViewById(R.id.iv_icon);
            titleText = inflate.findViewById(R.id.tv_title_name);
        }
    }

}
