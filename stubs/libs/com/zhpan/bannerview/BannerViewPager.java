// Stand-in for BannerViewPager (not served here): a ViewPager2 that pages its adapter's items, loops them
// on a timer and draws a dot indicator (or drives the indicator view it was given).
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.utils.BannerUtils;
import com.zhpan.indicator.base.IIndicator;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private final ViewPager2 pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable loop = this::showNextPage;
    private BaseBannerAdapter<T> adapter;
    private IIndicator indicator;
    private boolean autoPlay = true, canLoop = true, smoothScroll = true, disallowParentIntercept;
    private int interval = 3000, scrollDuration;
    private int indicatorGravity, indicatorStyle, indicatorSlideMode, indicatorVisibility = VISIBLE;
    private int normalColor = 0x88FFFFFF, checkedColor = 0xFFFFFFFF;
    private int normalWidth = BannerUtils.dp2px(8), checkedWidth = BannerUtils.dp2px(8);
    private int sliderGap = BannerUtils.dp2px(8), indicatorHeight;
    private final int[] indicatorMargin = {0, 0, 0, BannerUtils.dp2px(10)};

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.setPage(position, adapter == null ? 0 : adapter.getItemCount());
                invalidate();
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> a) {
        adapter = a;
        pager.setAdapter(a);
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public void create(List<T> data) {
        if (adapter == null) throw new IllegalStateException("setAdapter must be called before create");
        adapter.setData(data);
        if (indicator != null) indicator.setPage(0, adapter.getItemCount());
        pager.setCurrentItem(0, false);
        invalidate();
        startLoop();
    }

    /** Shows new pages from the first one, as create does. */
    public void refreshData(List<T> data) {
        create(data);
    }

    public void setCurrentItem(int item) {
        pager.setCurrentItem(item, smoothScroll);
    }

    public void startLoop() {
        handler.removeCallbacks(loop);
        if (autoPlay && adapter != null && adapter.getItemCount() > 1) handler.postDelayed(loop, interval);
    }

    public void stopLoop() {
        handler.removeCallbacks(loop);
    }

    private void showNextPage() {
        int next = pager.getCurrentItem() + 1;
        // After the last page this jumps back to page 0, whereas the library pages forward through
        // a very large virtual item count, so its loop never scrolls backwards and the last page
        // can also be swiped past by hand.
        if (next >= adapter.getItemCount()) {
            if (!canLoop) return;
            next = 0;
        }
        pager.setCurrentItem(next, smoothScroll);
        handler.postDelayed(loop, interval);
    }

    public BannerViewPager<T> setAutoPlay(boolean auto) { autoPlay = auto; return this; }
    public BannerViewPager<T> setAutoScrollSmoothly(boolean smooth) { smoothScroll = smooth; return this; }
    public BannerViewPager<T> setCanLoop(boolean loop) { canLoop = loop; return this; }
    public BannerViewPager<T> setInterval(int ms) { interval = ms; return this; }
    /** Kept only: ViewPager2 scrolls at its own speed here. */
    public BannerViewPager<T> setScrollDuration(int ms) { scrollDuration = ms; return this; }
    public BannerViewPager<T> setIndicatorGravity(int gravity) { indicatorGravity = gravity; return this; }
    public BannerViewPager<T> setIndicatorHeight(int px) { indicatorHeight = px; return this; }
    public BannerViewPager<T> setIndicatorSliderGap(int px) { sliderGap = px; return this; }
    public BannerViewPager<T> setIndicatorStyle(int style) { indicatorStyle = style; return this; }
    /** Kept only: the slider always jumps to the current page. */
    public BannerViewPager<T> setIndicatorSlideMode(int mode) { indicatorSlideMode = mode; return this; }
    public BannerViewPager<T> setIndicatorSliderColor(int normal, int checked) { normalColor = normal; checkedColor = checked; return this; }
    public BannerViewPager<T> setIndicatorSliderWidth(int normal, int checked) { normalWidth = normal; checkedWidth = checked; return this; }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        indicatorMargin[0] = left;
        indicatorMargin[1] = top;
        indicatorMargin[2] = right;
        indicatorMargin[3] = bottom;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        if (indicator instanceof View) ((View) indicator).setVisibility(visibility);
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorView(IIndicator view) {
        if (indicator instanceof View) removeView((View) indicator);
        indicator = view;
        if (view instanceof View) {
            int horizontal = indicatorGravity == 2 ? Gravity.START : indicatorGravity == 4 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | horizontal);
            lp.setMargins(indicatorMargin[0], indicatorMargin[1], indicatorMargin[2], indicatorMargin[3]);
            addView((View) view, lp);
        }
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) startLoop();
            else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) stopLoop();
        });
        return this;
    }

    public BannerViewPager<T> disallowParentInterceptDownEvent(boolean disallow) {
        disallowParentIntercept = disallow;
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        pager.registerOnPageChangeCallback(callback);
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
            if (disallowParentIntercept && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (indicator != null || indicatorVisibility != VISIBLE || count < 2) return;
        int current = pager.getCurrentItem();
        int height = indicatorHeight > 0 ? indicatorHeight : normalWidth;
        int total = checkedWidth + normalWidth * (count - 1) + sliderGap * (count - 1);
        float x = indicatorGravity == 2 ? indicatorMargin[0]
                : indicatorGravity == 4 ? getWidth() - indicatorMargin[2] - total : (getWidth() - total) / 2f;
        float y = getHeight() - indicatorMargin[3] - height;
        float radius = indicatorStyle == 2 ? 0 : height / 2f;
        for (int i = 0; i < count; i++) {
            int w = i == current ? checkedWidth : normalWidth;
            paint.setColor(i == current ? checkedColor : normalColor);
            canvas.drawRoundRect(x, y, x + w, y + height, radius, radius, paint);
            x += w + sliderGap;
        }
    }
}
