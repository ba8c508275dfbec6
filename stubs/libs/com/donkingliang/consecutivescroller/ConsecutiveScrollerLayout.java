// Stand-in for ConsecutiveScrollerLayout (not served here): a NestedScrollView that stacks all its children
// in one vertical column and scrolls them as one.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

public class ConsecutiveScrollerLayout extends NestedScrollView {
    public static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1, SCROLL_STATE_SETTLING = 2;
    private final LinearLayout column;
    private OnScrollChangeListener listener;
    private int stickyOffset;
    private int scrollState = SCROLL_STATE_IDLE;

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        super.addView(column, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setFillViewport(true);
    }

    @Override
    public void addView(View child) {
        column.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        column.addView(child, index);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        column.addView(child, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child == column) super.addView(child, index, params);
        else column.addView(child, index, params);
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener l) {
        listener = l;
    }

    public void setStickyOffset(int offset) {
        stickyOffset = offset;
    }

    public void scrollToChild(View child) {
        smoothScrollTo(0, Math.max(0, child.getTop() - stickyOffset));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // The state turns DRAGGING on every touch and SETTLING on release, and this stub never
        // sets it back to IDLE, whereas ConsecutiveScrollerLayout reports IDLE once scrolling
        // stops.
        scrollState = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ? SCROLL_STATE_SETTLING : SCROLL_STATE_DRAGGING;
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) listener.onScrollChange(this, t, oldt, scrollState);
    }

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }
}
