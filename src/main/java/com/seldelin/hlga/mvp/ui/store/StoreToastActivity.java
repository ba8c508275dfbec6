/*
 * Shows a title and body in the common alert layout, picking the text by the "type" extra, and
 * closes the screen from either the confirm button or the close icon.
 */
package com.seldelin.hlga.mvp.ui.store;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.seldelin.hlga.R;

import java.util.List;

/**
 * Store notice sheet: type 1 lists the welfare tags the store accepts ("list"), type 3 shows the
 * store's notice ("text").
 */
public class StoreToastActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_alert);
        int type = getIntent().getIntExtra("type", 0);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        // Only type 1 takes the list branch; any other value, including the default 0 when the
        // extra is absent, shows the "text" extra.
        if (type == 1) {
            tvTitle.setText("可用福利");
            List<?> list = (List<?>) getIntent().getSerializableExtra("list");
            // Each element's toString is joined one per line, so a list of two tags gives two
            // lines; a missing list gives empty text.
            tvContent.setText(list == null ? "" : TextUtils.join("\n", list));
        } else {
            tvTitle.setText("商家公告");
            tvContent.setText(getIntent().getStringExtra("text"));
        }
        View.OnClickListener close = v -> finish();
        findViewById(R.id.btn_confirm).setOnClickListener(close);
        findViewById(R.id.iv_close).setOnClickListener(close);
    }
}
