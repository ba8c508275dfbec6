/*
 * Holds a ViewPager whose pages are image views made and filled by a caller-supplied loader, one
 * per item. setImageUrls, setImageLoader and setListener only store state. start builds the
 * adapter and begins a Runnable that advances one page every three seconds, wrapping back to the
 * first. The loader must be set before start, because instantiateItem calls it directly. Detaching
 * from the window cancels the timer.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto-playing image banner: the loader makes and fills each page's image, a tap reports the
 * item to the listener, and the pages turn every few seconds.
 */
public class NewsBannerView<T> extends FrameLayout {

    public interface BannerImageLoader<T> {
        ImageView createImageView(Context context);

        void displayImage(Context context, T data, ImageView imageView);
    }

    public interface BannerClickListener<T> {
        void onBannerClick(T data);
    }

    /**
     * Interval between page turns, in milliseconds.
     */
    private static final long DELAY = 3000;
    private final ViewPager pager;
    private final List<T> items = new ArrayList<>();
    private BannerImageLoader<T> imageLoader;
    private BannerClickListener<T> listener;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                // Wraps with modulo: with 3 items, page 2 turns to page 0. With zero or one item,
                // the runnable only reschedules itself.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size());
            }
            // Reposts itself, so the pages keep turning until removeCallbacks stops it.
            postDelayed(this, DELAY);
        }
    };

    public NewsBannerView(Context context) {
        this(context, null);
    }

    public NewsBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Copies the list into items; a null list just clears them. start afterwards builds a new
     * adapter over the copy.
     */
    public void setImageUrls(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    public void setImageLoader(BannerImageLoader<T> loader) {
        imageLoader = loader;
    }

    public void setListener(BannerClickListener<T> listener) {
        this.listener = listener;
    }

    public void start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The item is captured per page, so a tap reports the data that page was built
                // from.
                T item = items.get(position);
                ImageView image = imageLoader.createImageView(getContext());
                imageLoader.displayImage(getContext(), item, image);
                image.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onBannerClick(item);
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
        // Removing first keeps repeated start calls from running several timers at once.
        removeCallbacks(turn);
        postDelayed(turn, DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        // After detach the timer stays stopped until start is called again.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
