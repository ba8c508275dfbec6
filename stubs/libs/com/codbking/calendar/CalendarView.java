// Stand-in for the codbking calendar (not served here): a 7 x 6 grid of one month's days (weeks start on
// Sunday), each cell made by the adapter; tapping a cell selects it and reports it.
package com.codbking.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarView extends ViewGroup {
    private final List<CalendarBean> days = new ArrayList<>();
    private OnItemClickListener listener;
    private View selected;

    public CalendarView(Context context, int year, int month, CaledarAdapter adapter) {
        super(context);
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        date.add(Calendar.DAY_OF_MONTH, 1 - date.get(Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 42; i++) {
            int flag = date.get(Calendar.YEAR) * 12 + date.get(Calendar.MONTH) - (year * 12 + month - 1);
            CalendarBean bean = new CalendarBean(date, Integer.signum(flag));
            days.add(bean);
            View cell = adapter.getView(null, this, bean);
            final int position = i;
            cell.setOnClickListener(v -> select(v, position));
            addView(cell);
            date.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    private void select(View cell, int position) {
        if (selected != null) selected.setSelected(false);
        selected = cell;
        cell.setSelected(true);
        if (listener != null) listener.onItemClick(cell, position, days.get(position));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = width / 7, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, rowHeight * 6);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int x = (i % 7) * child.getMeasuredWidth(), y = (i / 7) * child.getMeasuredHeight();
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion, CalendarBean bean);
    }
}
