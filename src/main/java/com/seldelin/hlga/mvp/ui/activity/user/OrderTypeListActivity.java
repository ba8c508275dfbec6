/*
 * Shows the user's orders in a pull-to-refresh list. initView sets the title, adapter and listener
 * and then loads at once; pull-to-refresh repeats the same load. Each load starts the spinner
 * before asking the presenter. The result arrives through showOrders, which stops the spinner and
 * then does one of three things. A null list leaves the screen as it was, an empty list shows the
 * empty view, and any other list replaces the adapter data.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.bean.OrderList;
import com.seldelin.hlga.mvp.presenters.OrderPresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.adapter.OrderTypeListAdapter;
import com.seldelin.hlga.mvp.view.OrderTypeListView;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.TitleBarView;

import java.util.List;

import javax.inject.Inject;

public class OrderTypeListActivity extends BaseActivity implements OrderTypeListView, CustomRecyclerView.CustomRecyclerViewListener {


    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.recycler)
    CustomRecyclerView recyclerview;
    @Inject
    OrderPresenter presenter;
    OrderTypeListAdapter adapter;

    private void loadOrders(){
        // The spinner is started first so that showOrders can always stop it.
        recyclerview.startRefresh();
        presenter.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_record;
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void inject() {
        Navigator.inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitleText("我的订单");
        adapter = new OrderTypeListAdapter(this);
        recyclerview.setAdapter(adapter);
        recyclerview.setListener(this);
        loadOrders();
    }

    @Override
    public void showOrders(List<OrderList> orderLists) {
        recyclerview.stopRefresh();
        // On null the spinner is already stopped, but the adapter keeps the rows it had and no
        // empty view is shown.
        if(orderLists == null)return;

        // The empty view is shown without clearing the adapter's earlier data.
        if(orderLists.isEmpty()){
            recyclerview.showEmptyView(
                    "暂无数据", getResources().getDrawable(R.mipmap.no_data));
            return;
        }

        // Replaces the whole list and redraws it; nothing is appended.
        adapter.setData(orderLists);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {

    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        loadOrders();
    }
}
