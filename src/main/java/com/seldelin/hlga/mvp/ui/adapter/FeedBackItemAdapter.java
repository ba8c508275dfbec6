/*
 * Shows a single-choice list of SelectFeed options, each drawn with a selected or unselected icon.
 * Tapping a row marks only that item as selected in the whole data list, redraws every row and
 * reports the chosen name to the registered listener.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.SelectFeed;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class FeedBackItemAdapter extends CustomRecyclerAdapter<SelectFeed> {

    /**
     * Optional; when null a tap still updates the selection, but nobody is told.
     */
    OnItemClickListener listener;

    int selectedPosition = -1;


    public FeedBackItemAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        SelectFeed selectFeed = getData().get(position);
        Holder holder1 = (Holder) holder;
        holder1.tvTitle.setText(selectFeed.getName());
        holder.itemView.setOnClickListener(v -> {
            onItemClick(position,selectFeed,v);
        });

        // The icon follows the item's own select flag rather than the holder, so a recycled row
        // always shows the right state.
        if (selectFeed.isSelect()) {
            holder1.ivImg.setImageResource(R.mipmap.ic_feedback_select);
        } else {
            holder1.ivImg.setImageResource(R.mipmap.ic_feedback_unselect);
        }

    }

    @SensorsDataInstrumented
    private void onItemClick(int position, SelectFeed selectFeed,View view) {
        // Walks every item so that exactly one is selected afterwards; for example with three
        // items and position 1 the flags become false, true, false.
        for (int i = 0; i < getItemCount(); i++) {
            SelectFeed feed = getData().get(i);
            if (i == position) {
                feed.setSelect(true);
            } else {
                feed.setSelect(false);
            }
        }
        // A full refresh is needed because the previously selected row, wherever it is, must lose
        // its icon.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onFeedSelected(selectFeed.getName());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_select_feed_back, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvTitle;
        @BindView(R.id.iv_icon)
        ImageView ivImg;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onFeedSelected(String name);
    }

}
