// Stand-in for EasyPopup (not served here): a PopupWindow built from a layout, shown against an anchor view
// with optional background dimming.
package com.zyyoona7.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

public class EasyPopup {
    private final Context context;
    private PopupWindow popup;
    private int layoutId;
    private View contentView;
    private float dimValue = 0.7f;
    private boolean focusAndOutside = true;
    private boolean dimEnabled;
    private ColorDrawable dim;

    public EasyPopup(Context context) {
        this.context = context;
    }

    public EasyPopup setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setDimValue(float value) {
        dimValue = value;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        focusAndOutside = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        dimEnabled = enable;
        return this;
    }

    public EasyPopup createPopup() {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusAndOutside);
        popup.setOutsideTouchable(focusAndOutside);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOnDismissListener(this::clearDim);
        return this;
    }

    public View getView(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    /** vertGravity: 0 center, 1 above, 2 below, 3 align top, 4 align bottom; horizGravity: 0 center, 1 left, 2 right, 3 align left, 4 align right. */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        if (popup == null) createPopup();
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = contentView.getMeasuredWidth(), h = contentView.getMeasuredHeight();
        int aw = anchor.getWidth(), ah = anchor.getHeight();
        int[] yOffsets = {-(ah + h) / 2, -(ah + h), 0, -ah, -h};
        int[] xOffsets = {(aw - w) / 2, -w, aw, 0, aw - w};
        if (dimEnabled) applyDim();
        popup.showAsDropDown(anchor, xOffsets[Math.max(0, Math.min(4, horizGravity))] + x,
                yOffsets[Math.max(0, Math.min(4, vertGravity))] + y);
    }

    public void dismiss() {
        if (popup != null) popup.dismiss();
    }

    private void applyDim() {
        if (!(context instanceof Activity) || dim != null) return;
        ViewGroup root = (ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView();
        dim = new ColorDrawable(Color.BLACK);
        dim.setBounds(0, 0, root.getWidth(), root.getHeight());
        dim.setAlpha((int) (255 * dimValue));
        root.getOverlay().add(dim);
    }

    private void clearDim() {
        if (dim == null) return;
        ViewGroupOverlay overlay = ((ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView()).getOverlay();
        overlay.remove(dim);
        dim = null;
    }
}
