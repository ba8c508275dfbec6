/*
 * Lists AreaModel entries as selectable rows without a footer. createItemView inflates item_area
 * for each row, and bindItem hands the position to the holder. The holder fills in the name,
 * shades the row at selectedPosition gray, and routes clicks to the registered listener.
 */
package com.seldelin.hlga.mvp.ui.universal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.shop.AreaModel;
import com.seldelin.hlga.mvp.ui.adapter.CustomRecyclerAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AreaItemAdapter extends CustomRecyclerAdapter {

    /**
     * -1 matches no row, so nothing is highlighted until a caller sets this. Clicks do not change
     * it, so the caller must update it and refresh the list to move the highlight.
     */
    public int selectedPosition = -1;
    OnItemClickListener listener;

    public AreaItemAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    protected void bindItem(int i, RecyclerView.ViewHolder viewHolder) {
        ((AreaViewHolder) viewHolder).bind(i);
    }

    @Override
    protected RecyclerView.ViewHolder createItemView(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new AreaViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_area, viewGroup, false));
    }

    class AreaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_area)
        TextView tvName;
        @BindView(R.id.ll_area)
        LinearLayout layoutArea;

        public AreaViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @SensorsDataInstrumented
        private void onItemClicked(int position, View v) {
            // With no listener set, a click is only tracked.
            if (listener != null) listener.onItemClick(position);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        public void bind(int position) {
            // Assumes every item is an AreaModel and that position is a valid index into getItems.
            AreaModel bean = (AreaModel) getItems().get(position);
            tvName.setText(bean.getName());
            // the selected row is highlighted
            if (selectedPosition == position) {
                layoutArea.setBackgroundColor(context.getResources().getColor(R.color.colorGray));
            } else {
                layoutArea.setBackgroundColor(context.getResources().getColor(R.color.section_item_bg_color));
            }
            // The listener is rebuilt on each bind and captures this bind's position. If items
            // shift without a rebind, the old position is reported.
            itemView.setOnClickListener(v -> onItemClicked(position, v));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
