/*
 * Builds a three-page colored pager inside the shell's content column and moves it forward on a
 * timer. fill creates the pager and posts the first turn three seconds out. Each turn advances one
 * page and posts itself again. onDestroy removes the pending turn, so the loop ends with the
 * screen.
 */
package com.seldelin.hlga.mvp.ui.universal;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A banner of pages that turns every 3 seconds and can be swiped.
 */
public class TestBannerActivity extends TestShellActivity {

    /**
     * The page count and the page colors both come from this array, so adding a color adds a page.
     */
    private static final int[] COLORS = {0xFFE57373, 0xFF64B5F6, 0xFF81C784};
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewPager viewPager;
    /**
     * Runs on the main looper. The modulo wraps the last page back to the first, so from page 2
     * the next page is (2 + 1) % 3 = 0.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % COLORS.length);
            handler.postDelayed(this, 3000);
        }
    };

    @Override
    protected String title() {
        return "轮播";
    }

    @Override
    protected void fill() {
        viewPager = new ViewPager(this);
        // The width fills the column and the height is a fixed 480 pixels.
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 480));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return COLORS.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setBackgroundColor(COLORS[position]);
                page.setGravity(Gravity.CENTER);
                page.setTextColor(Color.WHITE);
                page.setText("第" + (position + 1) + "页");
                // The page must be added to the container and also returned, because
                // isViewFromObject matches pages by identity.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        content.addView(viewPager);
        handler.postDelayed(turn, 3000);
    }

    @Override
    protected void onDestroy() {
        // Without this, the self-posting runnable would keep firing after the screen is gone.
        handler.removeCallbacks(turn);
        super.onDestroy();
    }
}
