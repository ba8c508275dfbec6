/*
 * Shows a pull-to-refresh list whose numbers come from the injected presenter. initData sets up
 * the list, starts the refresh indicator and requests data. The presenter answers through
 * showList, which replaces the rows and stops the indicator. Each pull repeats the request, and
 * load-more is switched off.
 */
package com.seldelin.hlga.mvp.ui.universal;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.presenter.ImitatePresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.message.TextRowAdapter;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.TitleBarView;

import java.util.List;

import javax.inject.Inject;

import contract.ImitateView;

/**
 * The refreshable list widget over the imitated list.
 */
public class TestRecyclerViewActivity extends BaseActivity implements ImitateView, CustomRecyclerView.RecyclerRefreshListener {

    @Inject
    ImitatePresenter presenter;

    private CustomRecyclerView recyView;
    private TextRowAdapter<Integer> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_list;
    }

    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public void initView2() {
        // initData calls the presenter, so this injection must already have happened by then.
        activityComponent.injectTestRecyclerView(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TitleBarView) findViewById(R.id.title_bar)).setTitleText("列表");
        recyView = findViewById(R.id.recycle_view);
        // Each number is shown as a title such as "第3项" for 3, with an empty detail and no click
        // callback.
        adapter = new TextRowAdapter<>(new TextRowAdapter.Binder<Integer>() {
            @Override
            public String title(Integer item) {
                return "第" + item + "项";
            }

            @Override
            public String detail(Integer item) {
                return "";
            }
        }, null);
        recyView.setAdapter(adapter);
        recyView.setRefreshEable(true);
        recyView.setLoadMoreEnable(false);
        recyView.setListener(this);
        recyView.startRefresh();
        presenter.getList();
    }

    @Override
    public void showList(List<Integer> value) {
        recyView.stopRefresh();
        adapter.items.clear();
        adapter.items.addAll(value);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        presenter.getList();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        recyView.stopLoading();
    }
}
