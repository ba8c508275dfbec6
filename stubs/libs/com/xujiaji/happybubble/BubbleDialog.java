// Stand-in for HappyBubble (not served here): a dialog shown beside the clicked view, on the chosen side.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {
    private View clickedView;
    private View contentView;
    private Position position = Position.BOTTOM;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BubbleDialog setClickedView(View view) {
        clickedView = view;
        return this;
    }

    public BubbleDialog addContentView(View view) {
        contentView = view;
        // Shows the view as plain dialog content, while HappyBubble wraps it in a bubble layout
        // with an arrow pointing at the clicked view.
        setContentView(view);
        return this;
    }

    public BubbleDialog setPosition(Position p) {
        position = p;
        return this;
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null && clickedView != null && contentView != null) {
            int[] loc = new int[2];
            clickedView.getLocationOnScreen(loc);
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int w = contentView.getMeasuredWidth(), h = contentView.getMeasuredHeight();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.x = position == Position.LEFT ? loc[0] - w : position == Position.RIGHT ? loc[0] + clickedView.getWidth()
                    : loc[0] + (clickedView.getWidth() - w) / 2;
            lp.y = position == Position.TOP ? loc[1] - h : position == Position.BOTTOM ? loc[1] + clickedView.getHeight() : loc[1];
            window.setAttributes(lp);
        }
        super.show();
    }

    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }
}
