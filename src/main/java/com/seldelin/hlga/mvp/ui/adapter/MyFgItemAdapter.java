/*
 * Builds each cell in code as a single centred TextView with the icon drawn above the text, so no
 * layout file is inflated and the holder is an empty anonymous ViewHolder. setData replaces the
 * list and redraws. The click listener is read only when a tap happens, so it can be set or
 * replaced at any time.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.hlga.mvp.bean.MyFgitem;

import java.util.ArrayList;
import java.util.List;

/**
 * Order-status cells of the user page: icon over title, with the count as a badge; a tap reports
 * the position and the item.
 */
public class MyFgItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, MyFgitem item);
    }

    private final Context context;
    private List<MyFgitem> data = new ArrayList<>();
    private OnItemClickListener listener;

    public MyFgItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MyFgitem> list) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never meet null;
        // a non-null list is kept as given, not copied.
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        // These paddings are raw pixels, not density-scaled.
        cell.setCompoundDrawablePadding(8);
        cell.setPadding(0, 16, 0, 16);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyFgitem item = data.get(position);
        TextView cell = (TextView) holder.itemView;
        // A count of null, "" or "0" shows the title alone; title "Paid" with count "3" gives
        // "Paid(3)".
        boolean hasCount = !TextUtils.isEmpty(item.count) && !"0".equals(item.count);
        cell.setText(hasCount ? item.title + "(" + item.count + ")" : item.title);
        // item.icon is a drawable resource id placed in the top slot; 0 leaves a slot empty.
        cell.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0);
        cell.setOnClickListener(v -> {
            if (listener != null) {
                // getAdapterPosition is read at tap time, so it stays correct after rows above
                // move, and it is -1 (NO_POSITION) while the cell is being removed.
                listener.onItemClick(holder.getAdapterPosition(), item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
