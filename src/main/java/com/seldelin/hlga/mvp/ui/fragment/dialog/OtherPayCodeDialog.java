/*
 * newInstance copies the given items, leaving out those flagged as more, into the private list.
 * bind shows that list in the common list layout. A tap passes the item to the listener set
 * through setOnPayItemClickListener and dismisses.
 */
package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.view.View;

import com.seldelin.hlga.mvp.bean.decoration.PayCode;
import com.seldelin.hlga.mvp.ui.message.TextRowAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom list of the other payment codes; a tap hands the item to the listener.
 */
public class OtherPayCodeDialog extends AlertDialogFragment {

    public interface OnPayItemClickListener {
        void onPayItemClick(PayCode.PayConfigItem item);
    }

    /**
     * Filled in newInstance; bind copies it into the adapter in the same order, so row positions
     * index this list directly.
     */
    private final List<PayCode.PayConfigItem> items = new ArrayList<>();
    private OnPayItemClickListener listener;

    public static OtherPayCodeDialog newInstance(List<PayCode.PayConfigItem> items) {
        OtherPayCodeDialog dialog = new OtherPayCodeDialog();
        if (items != null) {
            for (PayCode.PayConfigItem item : items) {
                // Items whose isMore is true are skipped.
                if (!item.isMore()) dialog.items.add(item);
            }
        }
        return dialog;
    }

    public void setOnPayItemClickListener(OnPayItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(View view) {
        tvTitle.setText("其他付款码");
        btnConfirm.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        TextRowAdapter<PayCode.PayConfigItem> adapter = new TextRowAdapter<>(new TextRowAdapter.Binder<PayCode.PayConfigItem>() {
            @Override
            public String title(PayCode.PayConfigItem item) {
                return item.getPaySetType();
            }

            @Override
            public String detail(PayCode.PayConfigItem item) {
                // The detail is the link's value, or empty when there is no link.
                return item.getPayLink() != null ? item.getPayLink().getValue() : "";
            }
        }, position -> {
            // Positions outside the list are ignored.
            if (position < 0 || position >= items.size()) return;
            // A tap with no listener set still dismisses.
            if (listener != null) listener.onPayItemClick(items.get(position));
            dismissAllowingStateLoss();
        });
        adapter.items.addAll(items);
        showList(adapter);
    }
}
