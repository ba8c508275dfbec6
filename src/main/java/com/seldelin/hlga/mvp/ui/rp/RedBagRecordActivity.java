/*
 * Shows the red packet transaction list ten rows at a time. pageIndex is the shared paging cursor:
 * onRefresh resets it to 1, onLoadMore advances it before asking the presenter, and showError
 * steps it back. showRedBagRecords reads pageIndex to choose between replacing the list, appending
 * to it, or showing the empty or no-more-data state.
 */
package com.seldelin.hlga.mvp.ui.rp;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.redbag.RedBagInfo;
import com.seldelin.hlga.mvp.bean.redbag.RedBagRecord;
import com.seldelin.hlga.mvp.presenter.RedBagPresenter;
import com.seldelin.hlga.mvp.ui.adapter.RpRecordRecyAdapter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.TitleBarView;

import contract.RedBagView;

import java.util.List;

import javax.inject.Inject;

public class RedBagRecordActivity extends BaseActivity implements CustomRecyclerView.RecyclerRefreshListener, RedBagView {
    @Inject
    RedBagPresenter redBagPresenter;

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.recycle_view)
    CustomRecyclerView customRecyclerView;
    RpRecordRecyAdapter adapter;
    /**
     * 1-based number of the last page requested. showRedBagRecords treats each response as
     * belonging to this page.
     */
    private int pageIndex = 1;

    private final int pageSize = 10;

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // Incremented before the request, for example from 1 to 2, so the response is handled as a
        // page to append.
        ++pageIndex;
        redBagPresenter.getRedBagRecord(pageIndex, pageSize);
    }

    @Override
    public void showRedBagInfo(RedBagInfo redBagInfo) {

    }

    @Override
    public void showRedBagRecords(RedBagRecord redBagRecord) {
        customRecyclerView.finishLoading();
        List<RedBagRecord.TransactionsDTO> transactions = redBagRecord.getTransactions();
        // An empty first page shows the empty view. An empty later page, such as page 3 after two
        // full pages, only shows no-more-data and keeps the rows already shown.
        if (pageIndex == 1 && ListUtils.isEmpty(transactions)) {
            customRecyclerView.showEmptyView("暂无红包记录", getResources().getDrawable(R.mipmap.list_bill_empty));
        } else {
            if (ListUtils.isEmpty(transactions)) {
                customRecyclerView.showNoMoreData();
            } else {
                if (pageIndex == 1) {
                    // The first page resets the list's loading state and replaces the data instead
                    // of appending to it.
                    customRecyclerView.resetState();
                    adapter.setData(transactions);
                } else {
                    adapter.addData(transactions);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(String msg) {
        // A failed load ends the loading state, and a failed load-more steps the page back, so the
        // same page is asked for again next time.
        customRecyclerView.finishLoading();
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public BasePresenter2 createPresenter() {
        return redBagPresenter;
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        // Reset here so that the response is handled as a first page.
        pageIndex = 1;
        redBagPresenter.getRedBagRecord(1, pageSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_list;
    }

    @Override
    public void initView2() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBarView.setTitleText("红包记录");
        pageIndex = 1;
        adapter = new RpRecordRecyAdapter(this);
        customRecyclerView.setAdapter(adapter);
        customRecyclerView.setRefreshEable(true);
        customRecyclerView.autoRefresh();
        customRecyclerView.setListener(this);
    }

}
