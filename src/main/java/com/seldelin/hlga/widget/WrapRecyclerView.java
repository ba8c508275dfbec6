/*
 * Places the caller's adapter behind WrapAdapter, which setAdapter installs on the RecyclerView in
 * its place. WrapAdapter puts header views first and shifts every inner position by the header
 * count. The inner adapter's change events come in through an observer that re-sends them with the
 * same shift. Headers can be added at any time, and each gets a view type of its own.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with header views above the items of its adapter. In a grid the headers span the
 * whole row.
 */
public class WrapRecyclerView extends RecyclerView {

    /**
     * Inner adapter from the caller; may be null, in which case only headers are shown.
     */
    RecyclerView.Adapter adapter;
    WrapAdapter wrapAdapter = new WrapAdapter();

    public WrapRecyclerView(@NonNull Context context) {
        super(context);
    }

    public WrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View header) {
        wrapAdapter.headers.add(header);
        // Full refresh, since every existing inner position moves down by one.
        wrapAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        // Detaches the observer from the previous adapter so its events no longer reach the
        // wrapper.
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(wrapAdapter.observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(wrapAdapter.observer);
        }
        // The wrapper is installed even for a null inner adapter, so the headers keep showing.
        super.setAdapter(wrapAdapter);
        wrapAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            // Installs a WrapSpanSizeLookup that is given this view and the grid manager.
            WrapSpanSizeLookup lookup = new WrapSpanSizeLookup();
            lookup.wrapRecyclerView = this;
            lookup.layoutManager = layout;
            ((GridLayoutManager) layout).setSpanSizeLookup(lookup);
        }
    }

    class WrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Header types count up from Integer.MIN_VALUE, e.g. the third header is MIN_VALUE + 2,
         * keeping them apart from inner view types unless those lie near the int minimum.
         */
        private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;
        final List<View> headers = new ArrayList<>();
        final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A full change of the inner data becomes a full refresh, headers included.
                notifyDataSetChanged();
            }

            // The inner adapter's positions come after the headers.
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // E.g. with two headers, an insert at inner position 0 is reported at position 2.
                notifyItemRangeInserted(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Range moves from RecyclerView carry an itemCount of 1, so one notifyItemMoved
                // with both positions shifted covers the event.
                notifyItemMoved(fromPosition + headers.size(), toPosition + headers.size());
            }
        };

        int getHeadersCount() {
            return headers.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Headers get types by position, so each header view gets a holder of its own; other
            // positions ask the inner adapter with the shifted position.
            return position < headers.size() ? TYPE_HEADER_BASE + position
                    : adapter.getItemViewType(position - headers.size());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Types in the header range map back to a header index, e.g. MIN_VALUE + 1 gives
            // headers.get(1); every other type goes to the inner adapter.
            if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headers.size()) {
                // The header view itself becomes the item view of an empty anonymous holder.
                return new RecyclerView.ViewHolder(headers.get(viewType - TYPE_HEADER_BASE)) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Headers need no binding; item positions are shifted back before the inner adapter
            // binds.
            if (position >= headers.size()) {
                adapter.onBindViewHolder(holder, position - headers.size());
            }
        }

        @Override
        public int getItemCount() {
            // A null inner adapter counts as zero items.
            return headers.size() + (adapter == null ? 0 : adapter.getItemCount());
        }
    }
}
