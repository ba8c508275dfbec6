/*
 * RecyclerView adapter that shows each item as the platform's two-line row. The title and detail
 * text come from the Binder. Callers fill the public items list themselves and then notify the
 * adapter. A tap reports the row's current adapter position to the click callback, and the
 * callback checks that position against its own data.
 */
package com.seldelin.hlga.mvp.ui.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-line rows (title, detail) for the message lists; a tap reports the row's position.
 */
public class TextRowAdapter<T> extends RecyclerView.Adapter<TextRowAdapter.Holder> {

    public interface Binder<T> {
        String title(T item);

        String detail(T item);
    }

    /**
     * Public and changed by callers directly; the adapter does not notice such changes until a
     * notify call.
     */
    public final List<T> items = new ArrayList<>();
    private final Binder<T> binder;
    private OnRowClick onRowClick;

    public interface OnRowClick {
        void onRowClick(int position);
    }

    public TextRowAdapter(Binder<T> binder, OnRowClick onRowClick) {
        this.binder = binder;
        this.onRowClick = onRowClick;
    }

    /**
     * Replaces the callback passed to the constructor; a null callback makes taps do nothing.
     */
    public void setOnRowClick(OnRowClick onRowClick) {
        this.onRowClick = onRowClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        T item = items.get(position);
        holder.title.setText(binder.title(item));
        holder.detail.setText(binder.detail(item));
        // The listener is reset on each bind, and reading the position at click time keeps it
        // right after rows move.
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition can be -1 while the list changes, which is why every caller's
            // click handler rejects negative positions.
            if (onRowClick != null) onRowClick.onRowClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView detail;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            detail = itemView.findViewById(android.R.id.text2);
        }
    }
}
