/*
 * start packs the URL list and start index into the intent. initView2 reads the list back, and
 * initData builds a pager whose pages are ImageViews loaded by Glide. The index label follows the
 * selected page through a page-change listener, plus one direct call for the opening page.
 */
package com.seldelin.hlga.mvp.ui.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the given image URLs, opened at "position"; tapping an image closes it.
 */
public class ImagePreviewActivity extends BaseActivity {

    /**
     * Starts empty, so the pager and the label still work when the extra is absent.
     */
    private List<String> urls = new ArrayList<>();
    private TextView tvIndex;

    public static void start(Context context, List<String> urls, int position) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // Copied into an ArrayList because the string-list extra needs that type; a null list
        // throws here.
        intent.putStringArrayListExtra("urls", new ArrayList<>(urls));
        intent.putExtra("position", position);
        // A non-activity context has no task to start into, so a new task is requested.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void initView2() {
        ArrayList<String> extra = getIntent().getStringArrayListExtra("urls");
        if (extra != null) {
            urls = extra;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvIndex = findViewById(R.id.tv_index);
        ViewPager viewPager = findViewById(R.id.vp_images);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own ImageView, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                // Loading is tied to this activity's lifecycle, so pending loads stop when it is
                // destroyed.
                Glide.with(ImagePreviewActivity.this).load(urls.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the page's view when the pager releases it, keeping only nearby pages
                // attached.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Clamps the requested start into range. With 5 URLs, 9 becomes 4 and -2 becomes 0; with
        // no URLs the upper bound is -1, and max lifts it to 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), urls.size() - 1));
        viewPager.setCurrentItem(position);
        // Set directly, so the opening page's label does not depend on the listener firing.
        showIndex(position);
    }

    private void showIndex(int position) {
        // Shows the 1-based position over the total, so page 0 of 3 reads 1/3; the label is blank
        // when there are no images.
        tvIndex.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }
}
