/*
 * Callback that gives a listener the tapped view and its list position.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
