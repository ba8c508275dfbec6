/*
 * Shows the user's companies in a vertical list and records the tapped one as the current company.
 * initData loads the list and the stored selection from UserStore, defaults to the first company's
 * id when none is saved, then builds the RecyclerView. The adapter gets its data only through
 * refreshAdapter, which onResume and each selection call. A selection saves the id and name,
 * clears the tracker's loaded flag, posts a RefreshCompanyShow carrying the name and closes the
 * screen.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.SelectCompany;
import com.seldelin.hlga.mvp.bean.event.RefreshCompanyShow;
import com.seldelin.hlga.mvp.ui.adapter.SelectCompanyAdapter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.ActivityTracker;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.EventBus;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class SelectCompanyActivity extends BaseActivity {
    private TitleBarView titleBar;
    private RecyclerView recyclerView;
    private SelectCompanyAdapter companyAdapter;
    private List<SelectCompany> companies;
    /**
     * Zero means no company is stored; initData replaces it with the first company's id when the
     * list is non-empty.
     */
    private int selectedCompanyId = 0;

    @Override
    public void finish() {
        super.finish();
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        // No presenter; all data comes from local stores.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_recycer;
    }

    @Override
    public void initView2() {

    }

    @Override
    public void initData(Bundle savedStateInstance) {
        companies = new ArrayList<>();
        companies = UserStore.getCompanyList();
        selectedCompanyId = UserStore.getCompanySId();
        // Example: a stored id of 0 with a first company whose id is 12 selects 12 and writes it
        // back, so later reads agree. With an empty list the id stays 0.
        if (selectedCompanyId == 0 && ListUtils.isNotEmpty(companies)) {
            selectedCompanyId = companies.get(0).getId();
            UserStore.saveCompanySId(selectedCompanyId);
        }
        initView();
    }

    private void initView() {
        titleBar = (TitleBarView) findViewById(R.id.title_bar);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        companyAdapter = new SelectCompanyAdapter(this);
        recyclerView.setAdapter(companyAdapter);
        // Positions from the adapter index straight into companies, so the adapter must show the
        // same list in the same order.
        companyAdapter.setSelectCompanyOnItemListener(this::onCompanySelected);
    }

    private void refreshAdapter() {
        // Hands the adapter the list plus the selected id. This runs from onResume, so the list is
        // first filled when the screen resumes.
        companyAdapter.setData(companies, selectedCompanyId);
    }

    private void onCompanySelected(int position) {
        SelectCompany company = companies.get(position);
        selectedCompanyId = company.getId();
        refreshAdapter();
        UserStore.saveCompanySId(company.getId());
        ConfigStore.getInstance().putString2("company_s_name", company.getName());
        ActivityTracker.getInstance().loaded = false;
        //通知刷新公司显示
        EventBus.getInstance().post(new RefreshCompanyShow(company.getName()));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshAdapter();
    }
}
