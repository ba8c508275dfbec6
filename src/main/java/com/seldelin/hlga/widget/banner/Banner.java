/*
 * Holds a ViewPager and a row of dots in a FrameLayout. The setters only store values, and start
 * applies them: it installs a fresh PagerAdapter, rebuilds the dots and schedules the auto-turn
 * runnable. Each page is an ImageView created for its position and filled by the image loader, so
 * the loader must be set before start. The runnable moves one page every three seconds, wrapping
 * to the first, and reposts itself until the view is detached. A page-change listener keeps the
 * filled dot in step with the page.
 */
package com.seldelin.hlga.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seldelin.hlga.widget.banner.listener.OnBannerClickListener;
import com.seldelin.hlga.widget.listener.BannerImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto-playing image banner with dot indicators. The image loader fills each page from its item;
 * a tap reports the page position to the listener.
 */
public class Banner extends FrameLayout {

    /** Banner style with circle indicators; other styles show no indicator. */
    public static final int CIRCLE_INDICATOR = 1;
    /**
     * Milliseconds between automatic page turns.
     */
    private static final long DELAY = 3000;

    private final ViewPager pager;
    private final LinearLayout indicators;
    /**
     * Read by the adapter, the dots and the runnable; setImages replaces its content in place.
     */
    private final List<Object> images = new ArrayList<>();
    private BannerImageLoader imageLoader;
    private OnBannerClickListener listener;
    private int bannerStyle = CIRCLE_INDICATOR;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // With one image or none the pager is not moved, but the runnable still reposts
            // itself.
            if (images.size() > 1) {
                // Wraps from the last page to the first, e.g. with 4 images page 3 goes to (3 + 1)
                // % 4 = 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
            }
            // Reposting keeps the loop alive until removeCallbacks in start or on detach.
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        // 16 px of bottom padding lifts the dots off the banner's lower edge.
        indicators.setPadding(0, 0, 0, 16);
        addView(indicators, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Registered once on the pager, so it keeps working when start installs a new adapter.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public void setBannerStyle(int style) {
        bannerStyle = style;
    }

    /**
     * Places the dots with Gravity flags; 6 and other unknown values centre them.
     */
    public void setIndicatorGravity(int gravity) {
        // Only exactly Gravity.LEFT or Gravity.RIGHT is kept; START, END and combined flags such
        // as LEFT | TOP also centre the dots.
        int horizontal = gravity == Gravity.LEFT || gravity == Gravity.RIGHT ? gravity : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicators.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        indicators.requestLayout();
    }

    public void setBannerAnimation(ViewPager.PageTransformer transformer) {
        // false keeps the normal drawing order of the pages.
        pager.setPageTransformer(false, transformer);
    }

    public void setImages(List<?> list) {
        images.clear();
        if (list != null) {
            // The items are copied in, so later changes to the caller's list do not reach the
            // banner.
            images.addAll(list);
        }
    }

    public void setImageLoader(BannerImageLoader loader) {
        imageLoader = loader;
    }

    public void setOnBannerListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    public void start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key is its ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The loader receives the raw item, of whatever type was passed to setImages.
                imageLoader.displayImage(getContext(), images.get(position), image);
                image.setOnClickListener(v -> {
                    if (listener != null) {
                        // The page index reported is also the index into the images list.
                        listener.onItemClick(position);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        indicators.removeAllViews();
        // Dots are drawn only in the circle style with at least two images; otherwise the row
        // stays empty and selectDot has nothing to colour.
        if (bannerStyle == CIRCLE_INDICATOR && images.size() > 1) {
            for (int i = 0; i < images.size(); i++) {
                View dot = new View(getContext());
                // Size and margins are raw pixels, not dp.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(14, 14);
                lp.setMargins(6, 0, 6, 0);
                indicators.addView(dot, lp);
            }
            // The first dot is filled to match the pager's first page.
            selectDot(0);
        }
        // Removing the runnable first stops a repeated start from running two turn loops at once.
        removeCallbacks(turn);
        postDelayed(turn, DELAY);
    }

    private void selectDot(int position) {
        for (int i = 0; i < indicators.getChildCount(); i++) {
            // A new oval per dot on each call: white for the current page, half-transparent white
            // for the rest.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            indicators.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting runnable; after attaching again, start must be called to resume
        // turning.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
