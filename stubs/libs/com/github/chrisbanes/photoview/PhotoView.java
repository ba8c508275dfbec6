// Stand-in for PhotoView (not served here): an ImageView that zooms with a pinch or setScale.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f, MAX_SCALE = 3f;
    private final ScaleGestureDetector scaleDetector;
    private boolean allowParentInterceptOnEdge = true;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(getScaleX() * detector.getScaleFactor(), false);
                return true;
            }
        });
    }

    /**
     * Scales outside 1 to 3 are clamped here, whereas PhotoView throws IllegalArgumentException,
     * and this stub scales the whole view rather than the image inside it.
     */
    public void setScale(float scale, boolean animate) {
        float s = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        if (animate) animate().scaleX(s).scaleY(s).start();
        else {
            setScaleX(s);
            setScaleY(s);
        }
    }

    public void setAllowParentInterceptOnEdge(boolean allow) {
        allowParentInterceptOnEdge = allow;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(scaleDetector.isInProgress() || !allowParentInterceptOnEdge);
        }
        return super.onTouchEvent(event) || scaleDetector.isInProgress();
    }
}
