/*
 * Shows a paged list of VIP order records with pull-to-refresh and load-more. The list widget's
 * refresh and load-more callbacks ask the injected presenter for a page, and the presenter answers
 * through showOrderList or showMessage. The page field is state shared by these methods: both
 * callbacks move it, and showOrderList reads it to decide whether to replace or append rows.
 * Injection in initView2 has to run before the presenter is used.
 */
package com.seldelin.hlga.mvp.ui.user.vip;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.VipOrderList;
import com.seldelin.hlga.mvp.presenter.VipOrderListPresenter;
import com.seldelin.hlga.mvp.ui.adapter.VipOrderListAdapter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.TitleBarView;

import java.util.List;

import javax.inject.Inject;

import contract.OrderRecordView;

public class VipOrderRecordActivity extends BaseActivity implements CustomRecyclerView.RecyclerRefreshListener, OrderRecordView {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;

    @BindView(R.id.recycle_view)
    CustomRecyclerView customRecyclerView;
    /**
     * Created in initData; showOrderList replaces its rows for page 1 and appends them for later
     * pages.
     */
    VipOrderListAdapter adapter;
    @Inject
    VipOrderListPresenter presenter;

    /**
     * One-based number of the page last requested; it is reset to 1 on refresh and in initData.
     */
    private int page = 1;
    private final int pageSize = 10;

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // Pre-increment, so from page 1 this requests page 2, and the field already holds 2 when
        // the answer arrives.
        presenter.getList(++page, pageSize);
    }

    @Override
    public void showOrderList(VipOrderList result) {
        customRecyclerView.completeLoading();
        List<VipOrderList.VipOrder> list = result.getList();
        // An empty first page means there are no records at all, whereas an empty later page only
        // means the end was reached.
        if (page == 1 && ListUtils.isEmpty(list)) {
            customRecyclerView.showEmptyView("暂无记录", getResources().getDrawable(R.mipmap.list_bill_empty));
            return;
        }
        if (ListUtils.isEmpty(list)) {
            customRecyclerView.showNoMoreData();
            return;
        }

        if (page == 1) {
            customRecyclerView.hideEmptyView();
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg) {
        // A failed load-more steps the page back, so the same page is asked for again next time.
        if (page > 1) {
            page--;
        }
        OrderRecordView.super.showMessage(msg);
    }

    @Override
    public BasePresenter2 createPresenter() {
        // Returns the injected field, so it is null if asked for before initView2 has run
        // injection.
        return presenter;
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        page = 1;
        presenter.getList(page, pageSize);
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
        titleBarView.setTitleText("开通记录页");
        page = 1;
        adapter = new VipOrderListAdapter(this);
        customRecyclerView.setAdapter(adapter);
        customRecyclerView.setRefreshEable(true);
        customRecyclerView.startRefresh();
        customRecyclerView.setListener(this);
    }
}
