/*
 * Shows a fixed four-row list of payment codes in the shared select-recycler layout. Tapping a row
 * starts PayAddAccountActivity with that row's code under the "type" extra. The static title
 * lookup is also used by PaymentRecordActivity to build its own page title.
 */
package com.seldelin.hlga.mvp.ui.activity.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.message.TextRowAdapter;
import com.seldelin.hlga.widget.TitleBarView;

/**
 * Life payments by type (1 electricity, 2 gas, 4 phone, 6 water); a type opens its account entry.
 */
public class PayListActivity extends BaseActivity {

    /**
     * The order of this array is the row order. The tap handler indexes it by adapter position, so
     * it must stay in step with the items added below.
     */
    private static final int[] TYPES = {1, 2, 4, 6};

    /**
     * The Context argument is not read. Any code outside the switch falls back to the general
     * title. For example, 3 or 0 gives the same text this page uses as its own title.
     */
    public static String getTitleByType(Context context, int type) {
        switch (type) {
            case 1:
                return "电费";
            case 2:
                return "燃气费";
            case 4:
                return "话费";
            case 6:
                return "水费";
            default:
                return "生活缴费";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_recycer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TitleBarView) findViewById(R.id.title_bar)).setTitleText("生活缴费");
        findViewById(R.id.tv_search).setVisibility(View.GONE);
        RecyclerView recycler = findViewById(R.id.recycler);
        TextRowAdapter<Integer> adapter = new TextRowAdapter<>(new TextRowAdapter.Binder<Integer>() {
            @Override
            public String title(Integer item) {
                return getTitleByType(PayListActivity.this, item);
            }

            @Override
            public String detail(Integer item) {
                return "";
            }
        }, position -> startActivity(new Intent(this, PayAddAccountActivity.class).putExtra("type", TYPES[position])));
        // The items are filled before setAdapter runs, so the first layout already sees all four
        // rows without a notify call.
        for (int type : TYPES) {
            adapter.items.add(type);
        }
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }
}
