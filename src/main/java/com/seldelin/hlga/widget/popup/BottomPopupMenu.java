/*
 * Builds a white popup with three centred text rows and shows it at the bottom of the parent
 * straight from the constructor. The item lambdas read the listener fields when clicked, so
 * setters called after construction still apply. The chosen flag separates ways of closing:
 * camera, album and dismiss() set it, so the cancel callback runs only for the cancel row or any
 * other dismissal of the window.
 */
package com.seldelin.hlga.widget.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Bottom menu for picking a photo: camera, album, cancel. It opens at the bottom of the given
 * parent as soon as it is created; dismissing it without a choice counts as cancel.
 */
public class BottomPopupMenu {

    private final PopupWindow popup;
    private View.OnClickListener cameraListener;
    private View.OnClickListener albumListener;
    private Runnable cancelListener;
    private boolean chosen;

    public BottomPopupMenu(Activity activity, View parent) {
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        // Created focusable, so the popup takes key events such as back.
        popup = new PopupWindow(menu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menu.addView(item(activity, "拍照", v -> choose(v, cameraListener)));
        menu.addView(item(activity, "从相册选择", v -> choose(v, albumListener)));
        // The cancel row dismisses without setting chosen, which lets the dismiss listener run the
        // cancel callback.
        menu.addView(item(activity, "取消", v -> popup.dismiss()));
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOnDismissListener(() -> {
            if (!chosen && cancelListener != null) {
                cancelListener.run();
            }
        });
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private static TextView item(Activity activity, String text, View.OnClickListener listener) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(16);
        // Vertical padding is 40 px, not dp; the text size of 16 is in sp.
        item.setPadding(0, 40, 0, 40);
        item.setOnClickListener(listener);
        return item;
    }

    private void choose(View v, View.OnClickListener listener) {
        // chosen is set before dismiss, which runs the dismiss listener, so the cancel callback is
        // skipped. The chosen listener runs after the popup has closed.
        chosen = true;
        popup.dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }

    public void setOnCameraClickListener(View.OnClickListener listener) {
        cameraListener = listener;
    }

    public void setOnAlbumClickListener(View.OnClickListener listener) {
        albumListener = listener;
    }

    /**
     * Shares one field with setOnCancelListener, so whichever of the two is called last wins.
     */
    public void setOnCancelClickListener(Runnable listener) {
        cancelListener = listener;
    }

    public void setOnCancelListener(Runnable listener) {
        cancelListener = listener;
    }

    /**
     * Closes the popup without running the cancel callback.
     */
    public void dismiss() {
        chosen = true;
        popup.dismiss();
    }
}
