/*
 * Shows one editable field per IssueByName item and writes what the user types back into that
 * item, so the list itself holds the entered values. Each row's title and hint come from the
 * item's name, and its text comes from the item's value. A holder keeps the Disposable of its
 * current text subscription, which onBindViewHolder replaces on every bind.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.QueryCardType;

import java.util.List;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.Disposable;

public class BindExtraInfoAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<QueryCardType.EquityInfo.IssueByName> items;

    public BindExtraInfoAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<QueryCardType.EquityInfo.IssueByName> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        BindExtraInfoHolder holder = (BindExtraInfoHolder) viewHolder;
        QueryCardType.EquityInfo.IssueByName issueNameItem = items.get(i);

        holder.titleView.setText(issueNameItem.getName());
        holder.inputView.setHint("请输入您的" + issueNameItem.getName());
        // Store every text change of the input as the item's value, starting from this item's own
        // value rather than a recycled row's text
        if (holder.textDisposable != null) {
            // Disposing before setText matters: otherwise the old subscription would catch the new
            // text and write it into the item the row showed before.
            holder.textDisposable.dispose();
        }
        holder.inputView.setText(issueNameItem.getValue());
        // RxTextView.textChanges emits the current text on subscribe, so the item gets its own
        // value back at once. A null value becomes "" because setText(null) shows empty text.
        holder.textDisposable = RxTextView.textChanges(holder.inputView).subscribe(charSequence -> bindValue(issueNameItem,charSequence));
    }

    /**
     * Declared with throws Exception so it fits inside the Consumer lambda passed to subscribe.
     */
    private static void bindValue(QueryCardType.EquityInfo.IssueByName issueNameItem, CharSequence s) throws Exception {
        issueNameItem.setValue(s.toString());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.input_bind_card_edit, viewGroup, false);
        return new BindExtraInfoHolder(view);
    }

    class BindExtraInfoHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private EditText inputView;
        private Disposable textDisposable;

        public BindExtraInfoHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_hint);
            inputView = (EditText) itemView.findViewById(R.id.et_input);
        }
    }
}
