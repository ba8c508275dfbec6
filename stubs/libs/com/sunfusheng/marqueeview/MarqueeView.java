// Stand-in for MarqueeView (not served here): a ViewFlipper that flips through one TextView per notice.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * startWithList builds one single-line TextView per notice from String.valueOf and starts flipping
 * every 3000 ms only when there are two or more; a click reports the displayed child's index.
 */
public class MarqueeView<T> extends ViewFlipper {
    private List<T> notices = new ArrayList<>();
    private OnItemClickListener listener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void startWithList(List<T> list) {
        stopFlipping();
        removeAllViews();
        notices = list == null ? new ArrayList<>() : list;
        for (T notice : notices) {
            TextView view = new TextView(getContext());
            view.setText(String.valueOf(notice));
            view.setSingleLine(true);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(getPosition(), view);
            });
            addView(view);
        }
        if (notices.size() > 1) startFlipping();
    }

    public List<T> getNotices() {
        return notices;
    }

    public int getPosition() {
        return getDisplayedChild();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
