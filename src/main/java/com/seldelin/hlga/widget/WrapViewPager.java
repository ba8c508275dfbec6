package com.seldelin.hlga.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager as tall as its current page; swiping can be switched off.
 */
public class WrapViewPager extends ViewPager {

    private boolean canScroll = true;

    public WrapViewPager(Context context) {
        super(context);
    }

    public WrapViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * Measures the page at the given position again and takes its height. The pages are the views
     * of the fragment adapter's items; as children they stand in the order they were added.
     */
    public void resetHeight(int position) {
        if (!(getAdapter() instanceof FragmentPagerAdapter) || position < 0 || position >= getAdapter().getCount()) {
            return;
        }
        View child = ((FragmentPagerAdapter) getAdapter()).getItem(position).getView();
        if (child == null) {
            return;
        }
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null && child.getMeasuredHeight() > 0) {
            lp.height = child.getMeasuredHeight();
            setLayoutParams(lp);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
