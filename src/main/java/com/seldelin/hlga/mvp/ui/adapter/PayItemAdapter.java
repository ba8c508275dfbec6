package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;
import com.seldelin.hlga.mvp.bean.pay.Order;

import java.util.List;

/**
 * Accounts a payment is taken from: an order's pay items (name and amount), or a funding type's
 * user accounts (name and balance, the chosen ones marked). A tap on an account reports its
 * position.
 */
public class PayItemAdapter extends RowAdapter<Object> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener listener;

    public PayItemAdapter(Context context) {
        super(context);
    }

    public void setItems(List<?> items) {
        setData(items == null ? null : new java.util.ArrayList<Object>(items));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, Object item, int position) {
        if (item instanceof Order.PayItem) {
            Order.PayItem payItem = (Order.PayItem) item;
            holder.bind(null, payItem.getItemName(), null, "-" + money(payItem.getAmount()));
        } else if (item instanceof AccountFundingTypes.UserAccount) {
            AccountFundingTypes.UserAccount account = (AccountFundingTypes.UserAccount) item;
            holder.bind(account.getImg(), account.getItemName(), null,
                    money(account.getAmount() == null ? 0 : account.getAmount())).select(account.isSelect());
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }
}
