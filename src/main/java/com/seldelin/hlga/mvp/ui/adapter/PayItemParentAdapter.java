/*
 * Each group row is built in code as a title above a nested RecyclerView. Its PayItemAdapter is
 * created once per holder and refilled with the group's user accounts on every bind. setData and
 * setPayAmount each redraw all rows, and only the first title carries the amount. The click
 * listener is rewired on each bind, so a recycled holder reports its current group. Subclasses
 * resolve the reported indices through groups().
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;

import java.util.ArrayList;
import java.util.List;

/**
 * Funding types of a payment, each a title over the list of its accounts. A tap on an account
 * reports the group index, the account index and the child adapter to refresh.
 */
public class PayItemParentAdapter extends RecyclerView.Adapter<PayItemParentAdapter.GroupHolder> {

    public interface OnItemClickListener {
        /**
         * group is the outer position, child the account's position in that group's list, and
         * adapter the nested list to refresh after a change.
         */
        void onItemClick(int group, int child, PayItemAdapter adapter);
    }

    private final Context context;
    private List<AccountFundingTypes> data = new ArrayList<>();
    private int payAmount;
    private OnItemClickListener listener;

    public PayItemParentAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<AccountFundingTypes> list) {
        // Null becomes an empty list; otherwise the caller's list is kept, not copied.
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /**
     * The amount to pay in cents, shown over the first group.
     */
    public void setPayAmount(int payAmount) {
        // The amount defaults to 0 until this is called, so the first title shows 0.00 before
        // then; 4580 shows as 45.80.
        this.payAmount = payAmount;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list the rows bind from, so a reported group index maps straight to its
     * funding type; it is empty until setData gets a non-null list.
     */
    List<AccountFundingTypes> groups() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupHolder(context);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
        AccountFundingTypes group = data.get(position);
        String title = group.getAccountFundingShowName();
        holder.title.setText(position == 0 ? title + "（应付 " + RowAdapter.money(payAmount) + "）" : title);
        // setItems copies the account references into a new list, so the child's list is separate
        // from the group's while the account objects, and their isSelect flags, are shared.
        holder.items.setItems(group.getUserAccounts());
        holder.items.setOnItemClickListener(child -> {
            if (listener != null) {
                // The group position is read at tap time; the child index comes from the nested
                // adapter.
                listener.onItemClick(holder.getAdapterPosition(), child, holder.items);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final PayItemAdapter items;

        GroupHolder(Context context) {
            // super must run first, so the box is created inline and recovered from itemView by a
            // cast.
            super(new LinearLayout(context));
            LinearLayout box = (LinearLayout) itemView;
            box.setOrientation(LinearLayout.VERTICAL);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            title = new TextView(context);
            title.setPadding(24, 16, 24, 8);
            box.addView(title);
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(new LinearLayoutManager(context));
            items = new PayItemAdapter(context);
            list.setAdapter(items);
            box.addView(list);
        }
    }
}
