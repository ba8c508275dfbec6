/*
 * Lists the given welfare applications, each with its balance. A tap passes the chosen application
 * to the listener, if one is set, and closes the dialog. WelfareAppSelectCenterDialog reuses this
 * behaviour and fills apps itself.
 */
package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.view.View;

import com.seldelin.hlga.mvp.bean.WelfareApp;
import com.seldelin.hlga.mvp.ui.message.TextRowAdapter;
import com.seldelin.hlga.util.MoneyUtils;

import java.util.List;

/**
 * Lets the user pick one of their welfare applications; the pick goes to the listener.
 */
public class WelfareAppSelectDialog extends AlertDialogFragment {

    public interface OnAppSelectedListener {
        void onAppSelected(WelfareApp app);
    }

    /**
     * Package-private so the subclass's factory can assign it; like the listener, it is not in the
     * arguments bundle.
     */
    List<WelfareApp> apps;
    private OnAppSelectedListener listener;

    public static WelfareAppSelectDialog newInstance(List<WelfareApp> apps) {
        WelfareAppSelectDialog dialog = new WelfareAppSelectDialog();
        dialog.apps = apps;
        return dialog;
    }

    /**
     * Must be set before the user taps a row; a tap with no listener just closes the dialog.
     */
    public void setOnAppSelectedListener(OnAppSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(View view) {
        tvTitle.setText("选择福利应用");
        btnConfirm.setVisibility(View.GONE);
        TextRowAdapter<WelfareApp> adapter = new TextRowAdapter<>(new TextRowAdapter.Binder<WelfareApp>() {
            @Override
            public String title(WelfareApp item) {
                return item.getName();
            }

            @Override
            public String detail(WelfareApp item) {
                // The balance is divided by 100 before formatting, e.g. 1250 becomes 12.5f and
                // goes to MoneyUtils.formatAmount.
                return "余额 " + MoneyUtils.formatAmount(item.getBalance() / 100f);
            }
        }, this::onSelected);
        if (apps != null) {
            adapter.items.addAll(apps);
        }
        showList(adapter);
    }

    private void onSelected(int position) {
        // Positions outside the list, including -1 from a row being rebound, are ignored and the
        // dialog stays open.
        if (apps == null || position < 0 || position >= apps.size()) return;
        if (listener != null) {
            listener.onAppSelected(apps.get(position));
        }
        dismissAllowingStateLoss();
    }
}
