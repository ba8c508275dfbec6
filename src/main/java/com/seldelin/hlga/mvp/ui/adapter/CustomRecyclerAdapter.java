/*
 * Base for list adapters that keep their items in one list and can add a footer row reading
 * "没有更多了" after them. setData and addData change that list and refresh the whole view.
 * getItemCount and getItemViewType make room for the footer slot, which onCreateViewHolder and
 * onBindViewHolder handle themselves. Every other row goes down a chain of overridable hooks, one
 * for creating and one for binding, each calling the next, so a subclass may override whichever
 * link it likes; a chain left unoverridden ends in an IllegalStateException.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter base: holds the items, hands row creation and binding to the subclass through
 * whichever hook it overrides, and can show a "no more" footer after the last item.
 */
public abstract class CustomRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative, so it cannot clash with the 0 that item rows return.
     */
    private static final int TYPE_FOOTER = -1;

    /**
     * context and mContext both hold the context given to the constructor.
     */
    protected Context context;
    protected Context mContext;
    /**
     * data is the same list object as dataList, so a subclass reading either one sees every
     * change; the methods below change the list in place rather than replace it, which keeps that
     * true.
     */
    protected List<T> dataList = new ArrayList<>();
    protected List<T> data = dataList;
    private boolean showFooter;

    public CustomRecyclerAdapter(Context context) {
        this.context = context;
        this.mContext = context;
    }

    public void setData(List<T> list) {
        // Clearing and refilling, instead of assigning the new list, keeps the data alias pointing
        // at the live list and copies the caller's elements in, so later edits to the caller's
        // list do not show here. A null list leaves the adapter empty.
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setDataList(List<T> list) {
        setData(list);
    }

    public void setNewData(List<T> list) {
        setData(list);
    }

    /**
     * Appends without removing duplicates; a null list only refreshes the view.
     */
    public void addData(List<T> list) {
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void appendAll(List<T> list) {
        addData(list);
    }

    /**
     * Returns the live list, so changes made through it show only after a notify call.
     */
    public List<T> getData() {
        return dataList;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public List<T> getItems() {
        return dataList;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 3 items with the footer on give 4 rows, and the footer sits at position 3.
        return dataList.size() + (showFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return showFooter && position == dataList.size() ? TYPE_FOOTER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 24, 0, 24);
            footer.setText("没有更多了");
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return onCreateItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer is complete once created and has nothing to bind.
        if (getItemViewType(position) != TYPE_FOOTER) {
            onBindViewHolder(position, holder);
        }
    }

    protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    /**
     * End of the creation chain, reached when no hook above it is overridden.
     */
    protected RecyclerView.ViewHolder createItemView(ViewGroup parent, int viewType) {
        throw new IllegalStateException(getClass().getName() + " creates no rows");
    }

    protected void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        onBindItem(position, holder);
    }

    protected void onBindItem(int position, RecyclerView.ViewHolder holder) {
        onBindItemViewHolder(position, holder);
    }

    protected void onBindItemViewHolder(int position, RecyclerView.ViewHolder holder) {
        bindItem(position, holder);
    }

    /**
     * End of the binding chain; a subclass that binds rows must override this method or one of the
     * hooks above it.
     */
    protected void bindItem(int position, RecyclerView.ViewHolder holder) {
        throw new IllegalStateException(getClass().getName() + " binds no rows");
    }
}
