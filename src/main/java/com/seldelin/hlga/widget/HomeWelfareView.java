/*
 * Builds a tab strip and a grid of entries in code from a HomeItemV2. setData makes one tab text
 * per nav tab and selects the first. selectTab restyles the tabs and rebuilds the grid from the
 * chosen tab's list, in rows of that tab's column count. Each entry cell loads its icon with Glide
 * and, on tap, passes its data to HomeItemRouter.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.home.HomeItemTab;
import com.seldelin.hlga.mvp.bean.home.HomeItemV2;
import com.seldelin.hlga.mvp.ui.fragment.HomeFragment;
import com.seldelin.hlga.util.HomeItemRouter;

import java.util.List;

/**
 * Welfare block of the home page: a row of tabs, and under it the entries of the chosen tab as
 * icons with names. Tapping an entry opens it through HomeItemRouter.
 */
public class HomeWelfareView extends LinearLayout {

    private final LinearLayout tabs;
    private final LinearLayout entries;
    /**
     * Optional. With neither this nor the fragment set, a tap routes with the view's own context.
     */
    private FragmentActivity activity;
    private HomeFragment fragment;
    private List<HomeItemTab> tabList;

    public HomeWelfareView(Context context) {
        this(context, null);
    }

    public HomeWelfareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        tabs = new LinearLayout(context);
        scroll.addView(tabs);
        addView(scroll);
        entries = new LinearLayout(context);
        entries.setOrientation(VERTICAL);
        addView(entries);
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setFragment(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void setData(HomeItemV2 item) {
        // Expects a non-null tab list. Old tabs are removed first, so repeated calls replace the
        // strip instead of adding to it.
        tabList = item.getNavTabsList();
        tabs.removeAllViews();
        for (int i = 0; i < tabList.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabList.get(i).getName());
            tab.setPadding(24, 16, 24, 16);
            final int index = i;
            tab.setOnClickListener(v -> selectTab(index));
            tabs.addView(tab);
        }
        // Always selects the first tab. With an empty list, selectTab only clears the entries.
        selectTab(0);
    }

    private void selectTab(int index) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            // The selected tab is bold and dark; the others are regular and grey.
            tab.setTypeface(i == index ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.setTextColor(i == index ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        }
        entries.removeAllViews();
        // An index out of range, or a tab without a list, leaves the grid empty.
        if (tabList == null || index >= tabList.size() || tabList.get(index).getList() == null) {
            return;
        }
        HomeItemTab tab = tabList.get(index);
        LinearLayout row = null;
        // The column count comes from the tab; 0 or a negative value falls back to 4.
        int columns = tab.getCol() > 0 ? tab.getCol() : 4;
        List<HomeItemDat> list = tab.getList();
        for (int i = 0; i < list.size(); i++) {
            // A new row starts at each multiple of columns: with 3 columns, entries 0-2 fill row
            // one and 3-5 row two.
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                entries.addView(row);
            }
            // Width 0 with weight 1 splits each row evenly among its own cells. With 4 columns and
            // 6 entries, the two cells of the last row are each half as wide as the row.
            row.addView(entry(list.get(i)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private LinearLayout entry(HomeItemDat dat) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(0, 16, 0, 16);
        ImageView icon = new ImageView(getContext());
        cell.addView(icon, new LayoutParams(96, 96));
        Glide.with(getContext()).load(dat.getImgUrl()).into(icon);
        TextView name = new TextView(getContext());
        name.setText(dat.getName());
        name.setGravity(Gravity.CENTER);
        cell.addView(name);
        // The context is chosen at tap time: the activity if set, else the fragment's activity,
        // else this view's context.
        cell.setOnClickListener(v -> HomeItemRouter.onHomeItemClick(activity != null ? activity
                : fragment != null ? fragment.getActivity() : getContext(), dat));
        return cell;
    }
}
