/*
 * Shows selectable classification chips. The chip at selectedPosition gets white text on a yellow
 * background, and every other chip gets title-coloured text on grey. setEntities must be called
 * before the list is laid out, because getItemCount reads the list's size and the constructor
 * leaves it null. Click handling is installed on the whole item view at each bind and forwards the
 * bound position to the listener.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.ClassificationEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ClassifySelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ClassificationEntity> entities;
    private OnItemClickListener itemClickListener;
    /**
     * -1 matches no position, so no chip is highlighted until an index is set.
     */
    int selectedPosition = -1;

    public ClassifySelectAdapter(Context context) {
        this.context = context;
    }

    public void setEntities(List<ClassificationEntity> entities) {
        this.entities = entities;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClassificationEntity entity = entities.get(position);
        ClassifySelectViewHolder mHolder = (ClassifySelectViewHolder) holder;
        String name = entity.getName();
        mHolder.titleView.setText(name);
        // Colours are looked up through the title view's context, and both branches set the text
        // colour and the background so that recycled chips are restyled.
        if (selectedPosition == position) {
            mHolder.titleView.setTextColor(mHolder.titleView.getContext().getResources().getColor(R.color.white));
            mHolder.itemView.setBackgroundResource(R.drawable.shape_bg_yellow_r18);
        } else {
            mHolder.titleView.setTextColor(mHolder.titleView.getContext().getResources().getColor(R.color.text_title));
            mHolder.itemView.setBackgroundResource(R.drawable.shape_bg_grey_r18);
        }

        // The listener is replaced on every bind and captures the position passed to that bind, so
        // the index it reports is the one from this view's latest bind.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.itemView, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sub_grid_top_select, parent, false);
        return new ClassifySelectViewHolder(view);
    }

    class ClassifySelectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView titleView;

        ClassifySelectViewHolder(View view) {
            super(view);
            view.setTag(false);
            titleView = view.findViewById(R.id.textview_title);

        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
