/*
 * Lists PaymentStatus entries, each shown by a PropertyLayout in an item_list_payment row, and
 * reports row taps to one optional listener. createHolder inflates and binds a row.
 * onBindViewHolder hands the entry at that position to PropertyLayout.setValue and attaches a
 * click handler that forwards the same entry.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.PaymentStatus;
import com.seldelin.hlga.widget.BaseRecyclerAdapter;
import com.seldelin.hlga.widget.PropertyLayout;

public class PaymentItemAdapter extends BaseRecyclerAdapter<PaymentStatus>{
    /**
     * Null until setOnItemClickListener is called, and taps are ignored while it is null. It is
     * read at click time, so a listener set after binding still gets clicks.
     */
    OnItemClickListener itemClickListener;

    public PaymentItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(int i, RecyclerView.ViewHolder viewHolder) {
        Holder holder = (Holder) viewHolder;
        final PaymentStatus ps = data.get(i);
        holder.propertyLayout.setValue(ps);
        // A fresh listener on each bind captures ps, so a recycled row reports the entry it shows
        // now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(ps);
                }
            }
        });
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_list_payment, viewGroup, false);
        return new Holder(view);
    }
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_card)
        PropertyLayout propertyLayout;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Replaces any earlier listener, and passing null turns click reporting off.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(PaymentStatus paymentStatus);
    }
}
