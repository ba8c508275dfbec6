/*
 * Lists companies by name only. The company whose id equals the id given to setData(list,
 * currentId) is bolded and check-marked. Taps go to the listener as adapter positions.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.SelectCompany;

import java.util.List;

/**
 * Companies to switch to, the current one marked; a tap reports the position.
 */
public class SelectCompanyAdapter extends RowAdapter<SelectCompany> {

    public interface OnCompanySelectListener {
        void onSelect(int position);
    }

    /**
     * Compared with each company's id in bind(). It is 0 until setData(list, currentId) runs.
     */
    private int currentId;
    private OnCompanySelectListener listener;

    public SelectCompanyAdapter(Context context) {
        super(context);
    }

    public void setData(List<SelectCompany> list, int currentId) {
        // Stored before the list is handed over, so rows bound from the new list compare against
        // the new id.
        this.currentId = currentId;
        setData(list);
    }

    public void setSelectCompanyOnItemListener(OnCompanySelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, SelectCompany item, int position) {
        // Title only, so select(true) can put its check mark in the empty value slot.
        holder.bind(null, item.getName(), null, null).select(item.getId() == currentId);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read when the tap happens, not when the row was bound, so it
                // follows moves; it is RecyclerView.NO_POSITION (-1) if the row is no longer in
                // the adapter.
                listener.onSelect(holder.getAdapterPosition());
            }
        });
    }
}
