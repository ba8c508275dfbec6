/*
 * Draws a grey rounded track and a red rounded bar that follow a RecyclerView's horizontal scroll.
 * The bound scroll listener derives the bar's share of the width (ratio) and its position
 * (progress) from the list's scroll range, extent and offset, then redraws. Until the first scroll
 * event, the defaults are used.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal scroll indicator for a sideways RecyclerView: a short bar that slides along a track
 * as the list scrolls.
 */
public class HIndicators extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    /**
     * Bar length as a fraction of the track width; 0.5 until the bound list first scrolls.
     */
    private float ratio = 0.5f;

    public HIndicators(Context context) {
        this(context, null);
    }

    public HIndicators(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                int range = rv.computeHorizontalScrollRange();
                int extent = rv.computeHorizontalScrollExtent();
                // The visible share of the content, capped at 1. It is 1 when the range is 0, so
                // the bar then fills the track.
                ratio = range > 0 ? Math.min(1f, (float) extent / range) : 1f;
                int scrollable = range - extent;
                // Example: range 1000, extent 250 and offset 375 give ratio 0.25 and progress 375
                // / 750 = 0.5. With nothing to scroll, progress is 0.
                progress = scrollable > 0 ? (float) rv.computeHorizontalScrollOffset() / scrollable : 0f;
                invalidate();
            }
        });
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        bindRecyclerView(recyclerView);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        paint.setColor(Color.parseColor("#E5E5E5"));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        float bar = w * ratio;
        // The bar slides over the width left free: on a 200 px track with ratio 0.25, the bar is
        // 50 px and progress 0.5 puts its left edge at 75.
        float left = (w - bar) * progress;
        paint.setColor(Color.parseColor("#FF1423"));
        rect.set(left, 0, left + bar, h);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
    }
}
