/*
 * Lays out an input field beside a search button in one horizontal row. Clicking the button first
 * closes the dialog, then passes the trimmed input to the listener.
 */
package com.seldelin.hlga.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Dialog with a search field for orders; the button hands the typed text to the listener.
 */
public class SearchOrderDialog extends Dialog {

    public interface OnSearchListener {
        void onSearch(String keyword);
    }

    public SearchOrderDialog(Context context, OnSearchListener listener) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setPadding(32, 32, 32, 32);
        EditText input = new EditText(context);
        input.setHint("输入订单号搜索");
        Button search = new Button(context);
        search.setText("搜索");
        search.setOnClickListener(v -> {
            dismiss();
            // An empty field still calls the listener, with an empty string; a null listener would
            // throw here on click.
            listener.onSearch(input.getText().toString().trim());
        });
        // Zero width with weight 1 lets the field take whatever width the button leaves.
        box.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        box.addView(search);
        setContentView(box);
    }
}
