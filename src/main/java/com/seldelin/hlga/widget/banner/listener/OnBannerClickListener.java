/*
 * Callback for a click on a banner item, identified by its int position.
 */
package com.seldelin.hlga.widget.banner.listener;

public interface OnBannerClickListener {
    void onItemClick(int position);
}
