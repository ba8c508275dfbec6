/*
 * Lists the companies passed in the intent as a serialized list and marks the one at the incoming
 * index. Tapping a row returns that row's position as an activity result and closes the screen.
 * Only the position travels back, so the caller must read it against the same list it sent.
 */
package com.seldelin.hlga.mvp.ui.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.payment.LifePayCompany;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.message.TextRowAdapter;
import com.seldelin.hlga.widget.TitleBarView;

import java.util.List;

/**
 * Picks the payee company from "lifeCompanyList" ("selectedItem" marked); the chosen index goes
 * back as "selectedItem".
 */
public class PaySelectCompanyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_recycer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView(Bundle savedInstanceState) {
        ((TitleBarView) findViewById(R.id.title_bar)).setTitleText("选择缴费单位");
        findViewById(R.id.tv_search).setVisibility(View.GONE);
        // The cast is unchecked. A missing extra yields null, which the guard below turns into an
        // empty list.
        List<LifePayCompany> companies = (List<LifePayCompany>) getIntent().getSerializableExtra("lifeCompanyList");
        // Defaults to -1 when the extra is absent; that matches no list index, so no row is
        // marked.
        int selected = getIntent().getIntExtra("selectedItem", -1);
        TextRowAdapter<LifePayCompany> adapter = new TextRowAdapter<>(new TextRowAdapter.Binder<LifePayCompany>() {
            @Override
            public String title(LifePayCompany item) {
                return item.getRealName();
            }

            @Override
            public String detail(LifePayCompany item) {
                // Each row finds its own position with indexOf on the original list. The row whose
                // position equals the incoming index shows the mark.
                return companies.indexOf(item) == selected ? "已选" : "";
            }
        }, position -> {
            // RESULT_OK and the position are set before finish, so the caller receives them when
            // this screen closes.
            setResult(RESULT_OK, new Intent().putExtra("selectedItem", position));
            finish();
        });
        if (companies != null) {
            adapter.items.addAll(companies);
        }
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }
}
