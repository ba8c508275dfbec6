/*
 * Shows a ViewPager banner that advances on a timer and keeps a row of dot indicators in step with
 * the current page. The first and last pager pages act as wrap-around positions: when scrolling
 * settles on either one, setViewPagerItemIndex jumps without animation to the matching inner page.
 * onPageSelected maps pager position p to dot p − 1. Auto-scroll runs on a Handler, pauses while a
 * finger is down, resumes on release, and stops when the view leaves the window.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seldelin.hlga.R;

import java.io.Serializable;
import java.util.List;

/**
 * 新闻轮播
 */
public class HomeLauncherBannerView<T> extends LinearLayout implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private BannerAdapter adapter;
    private List<T> imageUrls;
    private List<ImageView> indicators;
    private ImageLoader imageLoader;
    /**
     * Written by onPageSelected and read by autoScrollTask to pick the next page.
     */
    private int currentPosition;

    /**
     * The no-argument Handler posts to the looper of the thread that builds the view, normally the
     * main thread.
     */
    private Handler handler = new Handler();
    private int intervalMillis = 3000; // 默认间隔3秒

    private int selectedDotRes = R.drawable.point_select_white; // 选中图标
    private int unselectedDotRes = R.drawable.point_unselect_white; // 未选中图标

    public HomeLauncherBannerView(Context context) {
        this(context, null);
    }

    public HomeLauncherBannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeLauncherBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.home_news_banner_layout,
                this);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);
        viewPager = (ViewPager) findViewById(R.id.image_page);
        adapter = new BannerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Exactly one dot shows the selected drawable; positions outside the list leave every dot
     * unselected.
     */
    private void setIndicatorResource(int position) {
        for (int i = 0; i < indicators.size(); i++) {
            if (i == position) {
                indicators.get(i).setImageResource(selectedDotRes);
            } else {
                indicators.get(i).setImageResource(unselectedDotRes);
            }
        }
    }

    /**
     * With 5 pager pages, settling on page 4 jumps to 1 and settling on page 0 jumps to 3. The
     * jump is done without animation so the loop is not visible.
     */
    private void setViewPagerItemIndex(int position) {
        if (position == adapter.getCount() - 1) {
            viewPager.setCurrentItem(1, false);
        } else if (position == 0) {
            viewPager.setCurrentItem(adapter.getCount() - 2, false);
        }
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    // 处理触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 手指按下时停止自动轮播
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // 手指抬起时重新开始自动轮播
                startAutoScroll();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    // 开始自动轮播
    public void startAutoScroll() {
        // 先停止已有的轮播任务
        handler.removeCallbacks(autoScrollTask);
        // 启动新的轮播任务
        if (adapter.getCount() > 1) {
            // Removing the task first keeps repeated calls to one pending task; a pager with zero
            // or one page posts nothing.
            handler.postDelayed(autoScrollTask, intervalMillis);
        }
    }

    // 停止自动轮播
    public void stopAutoScroll() {
        handler.removeCallbacks(autoScrollTask);
    }

    // 自动轮播任务
    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // The modulo wraps the last position back to 0, for example from 4 of 5 pages to page
            // 0; the loop jump in setViewPagerItemIndex then takes over.
            viewPager.setCurrentItem((currentPosition + 1) % adapter.getCount(), true);
            if (adapter.getCount() > 1) {
                handler.postDelayed(this, intervalMillis);
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the posted task from running against a detached view.
        super.onDetachedFromWindow();
        stopAutoScroll();
    }


    /**
     * Pages are prebuilt views; each instance is added to the container when shown and removed
     * when destroyed, and it also serves as its own page key.
     */
    public static class BannerAdapter extends PagerAdapter {
        private List<View> views;

        @Override
        public int getCount() {
            return views == null ? 0 : views.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    public void setListener(BannerListener listener) {
        // 设置监听器的功能尚未实现
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 滑动停止时处理首尾循环跳转
        if (positionOffset == 0f) {
            // A zero offset means the scroll has settled on a page, which is the only point where
            // the wrap-around jump is made.
            setViewPagerItemIndex(position);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        // Positions 0 and indicators.size() + 1 are the wrap-around pages, so only positions 1 to
        // n update a dot, at index position − 1.
        if (position > 0 && position <= indicators.size()) {
            setIndicatorResource(position - 1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface BannerListener<T> {
        // 设置banner的监听器
    }

    /**
     * Callers provide both how to create each page's ImageView and how to load the image of type T
     * into it.
     */
    public interface ImageLoader<T> extends Serializable {
        // 加载图像
        void displayImage(Context context, T path, ImageView imageView);

        // 创建用于显示的ImageView
        ImageView createImageView(Context context);
    }

    public void setImageUrls(List<T> imageUrls) {
        this.imageUrls = imageUrls;
    }
}
