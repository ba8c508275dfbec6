/*
 * Span lookup for a grid inside WrapRecyclerView. Positions that fall among the wrapped adapter's
 * items take one column, and header and footer rows take the full span count. Both fields must be
 * set before the grid asks for span sizes.
 */
package com.seldelin.hlga.widget;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 功能描述：SpanSize包裹处理
 */
class WrapSpanSizeLookup extends GridLayoutManager.SpanSizeLookup{
    WrapRecyclerView wrapRecyclerView;
    RecyclerView.LayoutManager layoutManager;
    @Override
    public int getSpanSize(int position) {
        // With 2 headers, 5 items and 3 spans, positions 0-1 and 7 onward get 3, and positions 2-6
        // get 1. Without an adapter only headers are counted, so every position after the headers
        // gets the full span.
        return position >= wrapRecyclerView.wrapAdapter.getHeadersCount() && position <
                (wrapRecyclerView.wrapAdapter.getHeadersCount() + (wrapRecyclerView.adapter == null ? 0 : wrapRecyclerView.adapter.getItemCount()) ) ?
                1 :
                ((GridLayoutManager) layoutManager).getSpanCount();
    }
}
