package com.seldelin.hlga.widget.flowlayout;

import android.content.Context;
import android.view.View;

/**
 * Supplies the child views of a FlowLayout.
 */
public abstract class FlowLayoutAdapter {

    public abstract int getItemCount();

    protected abstract View createView(Context context, FlowLayout flowLayout, int position);
}
