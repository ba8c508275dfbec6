/*
 * Builds one TextView tab per adapter page inside a single horizontal row, and each tab's click
 * calls the pager's setCurrentItem. A page-change listener calls select so the highlight follows
 * the pager. setViewPager can be called again: it clears the old tabs, removes the previously
 * stored listener from the pager passed in, registers a new one, and then highlights the pager's
 * current page.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Scrollable strip of tabs for a ViewPager: one tab per page title, the current one in bold;
 * tapping a tab turns to its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * The one direct child holding every tab, since a HorizontalScrollView takes a single child.
     */
    private final LinearLayout tabs;

    /**
     * Listener added by the last setViewPager call, kept so a later call can remove it instead of
     * stacking a second one.
     */
    private ViewPager.OnPageChangeListener pageListener;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    public void setViewPager(ViewPager pager) {
        tabs.removeAllViews();
        // A pager without an adapter gives zero tabs, but the listener below is still registered.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(32, 16, 32, 16);
            // Copy of the loop index for the click lambda, which needs an effectively final value.
            final int page = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            tabs.addView(tab);
        }
        if (pageListener != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        };
        pager.addOnPageChangeListener(pageListener);
        // Initial highlight, since onPageSelected is not called for the page already shown.
        select(pager.getCurrentItem());
    }

    /**
     * Bolds and darkens the tab at position and greys all others; a position outside the tab range
     * leaves every tab grey.
     */
    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.setTextColor(i == position ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        }
    }
}
