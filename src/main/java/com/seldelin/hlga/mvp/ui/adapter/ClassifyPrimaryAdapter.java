/*
 * Shows the primary classification list and highlights the row at selectedPosition with larger,
 * bold, theme-coloured text. Taps on each row's container go to the registered OnItemClickListener
 * with the holder's current adapter position, then to the analytics helper. setSelectedPosition
 * only stores the index, so the highlight moves only when the caller refreshes the adapter.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.ClassificationEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ClassifyPrimaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ClassificationEntity> entities;
    private OnItemClickListener itemClickListener;
    /**
     * Defaults to 0, so the first row is highlighted until another index is set.
     */
    private int selectedPosition;

    public ClassifyPrimaryAdapter(Context context, List<ClassificationEntity> entities) {
        this.context = context;
        // The list is kept as given, and getItemCount reads its size on every call, so it must not
        // be null and later changes to it show up after a refresh.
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
        ClassifyPrimaryViewHolder mHolder = (ClassifyPrimaryViewHolder) holder;
        String name = entity.getName();
        mHolder.nameView.setText(name);
        // Both branches set the size, colour and typeface, so a recycled view loses the previous
        // row's style. The selected row gets 16 bold theme_color, and the others get 14 normal
        // text_content.
        if (selectedPosition == position) {
            mHolder.nameView.setTextSize(16);
            mHolder.nameView.setTextColor(context.getResources().getColor(R.color.theme_color));
            mHolder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mHolder.nameView.setTextSize(14);
            mHolder.nameView.setTextColor(context.getResources().getColor(R.color.text_content));
            mHolder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_primary_classification, parent, false);
        return new ClassifyPrimaryViewHolder(view);
    }

    class ClassifyPrimaryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        RelativeLayout container;
        TextView nameView;

        ClassifyPrimaryViewHolder(View view) {
            super(view);
            view.setTag(false);
            container = view.findViewById(R.id.relativelayout_bg_item);
            nameView = view.findViewById(R.id.textview_name);
            // The listener is attached once per holder, and the position is read only at click
            // time, so the index stays current after items move.
            container.setOnClickListener(this);
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            // With no listener set, the tap is only reported to analytics.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
