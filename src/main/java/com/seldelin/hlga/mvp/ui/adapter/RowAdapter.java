/*
 * Holds a public item list, creates every row through RowHolder.create and forwards each bind to
 * the subclass with the item at that position. setData replaces the list, addData appends to it,
 * and both redraw everything. money formats the cent amounts used by the adapters here.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the adapters that show their items in RowHolder rows.
 */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RowHolder> {

    protected Context context;
    /**
     * Kept as given by setData, not copied; outside changes need a notify call before the rows are
     * sure to match.
     */
    public List<T> data = new ArrayList<>();

    protected RowAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        if (list != null) {
            // Appends into the current list, which may be the very list a caller passed to
            // setData; a null argument adds nothing but still redraws.
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return RowHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        bind(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    protected abstract void bind(RowHolder holder, T item, int position);

    public static String money(int cents) {
        // Divides by 100 as a float and prints two decimals with a point separator: 1999 gives
        // "19.99", -50 gives "-0.50", 0 gives "0.00".
        return String.format(java.util.Locale.CHINA, "%.2f", cents / 100f);
    }
}
