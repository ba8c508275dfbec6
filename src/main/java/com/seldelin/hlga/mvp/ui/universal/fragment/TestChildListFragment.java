/*
 * One pager page showing a pull-to-refresh list of numbers from an injected presenter.
 * initInjector supplies the presenter, and initView sets up the list and requests data. showList
 * replaces the rows and stops the indicator when the presenter answers, and each pull asks again.
 */
package com.seldelin.hlga.mvp.ui.universal.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.presenter.ImitatePresenter;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.mvp.ui.message.TextRowAdapter;
import com.seldelin.hlga.widget.CustomRecyclerView;

import java.util.List;

import javax.inject.Inject;

import contract.ImitateView;

/**
 * One page of the test shell's pagers: the imitated list, refreshed by pulling.
 */
public class TestChildListFragment extends BaseFragment implements ImitateView, CustomRecyclerView.RecyclerRefreshListener {

    @Inject
    ImitatePresenter presenter;

    private CustomRecyclerView recyView;
    private TextRowAdapter<Integer> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_rv;
    }

    @Override
    public BasePresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public void initInjector() {
        // Must run before initView, which calls presenter.getList.
        fragmentComponent.injectTestChildListFragment(this);
    }

    @Override
    public void initView(View view) {
        recyView = view.findViewById(R.id.recycle_view);
        // Numbers are shown as titles such as "第5项" for 5, with an empty detail and no click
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
        // The indicator starts before the request, so the first load looks the same as a pull.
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
