/*
 * Keeps the items in one list that dataList and data both refer to. RecyclerView's create and bind
 * calls pass through chains of overridable hooks: onCreateItemHolder, onCreateItem and
 * createHolder for rows, and the position-first onBindViewHolder and onBindItem for binding. A
 * subclass overrides any one link in each chain. If it overrides none, the last link throws
 * IllegalStateException at the first row.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter base: holds the items and hands row creation and binding to the subclass through
 * whichever hook it overrides.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected List<T> dataList = new ArrayList<>();
    /**
     * Refers to the same list as dataList. Reassigning either field in a subclass would split
     * them.
     */
    protected List<T> data = dataList;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> list) {
        // Copies into the existing list instead of keeping the caller's, so the data alias stays
        // valid and a null list just empties the adapter.
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        if (list != null) {
            dataList.addAll(list);
        }
        // Redraws every row even though only items at the end were added.
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made through it show only after a notify call.
     */
    public List<T> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Hands off to the position-first overload, which is a different signature from
        // RecyclerView's holder-first one.
        onBindViewHolder(position, holder);
    }

    protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return onCreateItem(parent, viewType);
    }

    protected RecyclerView.ViewHolder onCreateItem(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException(getClass().getName() + " creates no rows");
    }

    protected void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        onBindItem(position, holder);
    }

    protected void onBindItem(int position, RecyclerView.ViewHolder holder) {
        throw new IllegalStateException(getClass().getName() + " binds no rows");
    }
}
