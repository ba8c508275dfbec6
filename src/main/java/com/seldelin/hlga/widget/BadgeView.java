/*
 * Styles itself as a hidden white-on-red pill. The constructor then swaps the target out of its
 * parent for a frame that holds the target with the badge above it, at the target's index and with
 * its layout params. show and hide only toggle visibility; the count text goes in through the
 * inherited setText.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Red count badge over the top-right corner of a target view. The target is wrapped in a frame
 * that also holds the badge.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context, View target) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        setPadding(8, 0, 8, 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        // A radius this large rounds both ends fully at the badge's small height.
        bg.setCornerRadius(100);
        setBackground(bg);
        setVisibility(GONE);
        ViewGroup parent = (ViewGroup) target.getParent();
        // A target without a parent gets no frame, so the badge is not attached and show has no
        // visible effect.
        if (parent != null) {
            int index = parent.indexOfChild(target);
            // Read before removal so the frame takes exactly the target's place and size.
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout frame = new FrameLayout(context);
            frame.addView(target);
            frame.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            parent.addView(frame, index, lp);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
