/*
 * Shows the items of one news type as a paged list, ten per page, fetched through
 * NewsItemPresenter. initViews reads the type, wires up the adapter and listener, and starts a
 * first-page load. onRefresh and onLoadMore send requests, and showNewsItems or showError handle
 * the answers. The loadingMore and refreshPending flags keep a refresh from overlapping a
 * load-more: a refresh asked for during one is put off and replayed when that answer, success or
 * error, arrives.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.HomeNewsItem;
import com.seldelin.hlga.mvp.bean.HomeNewsType;
import com.seldelin.hlga.mvp.impl.NewsItemPresenter;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.ui.activity.WebActivity;
import com.seldelin.hlga.mvp.ui.adapter.HomeNewsItemAdapter;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.mvp.view.NewsItemView;
import com.seldelin.hlga.util.ActivityUtil;
import com.seldelin.hlga.widget.CustomRecyclerView;

import java.util.List;

import javax.inject.Inject;

public class NewsItemFragment extends BaseFragment implements CustomRecyclerView.CustomRecyclerViewListener, NewsItemView, HomeNewsItemAdapter.NewsItemClickListener {
    @BindView(R.id.recycler)
    CustomRecyclerView customRecyclerView;

    @Inject
    NewsItemPresenter presenter;

    private HomeNewsType type;

    private HomeNewsItemAdapter adapter;

    /**
     * The last page requested. onRefresh resets it to 1, and onLoadMore raises it before each
     * request.
     */
    private int page = 1;

    /**
     * Set when a response brings no items. onLoadMore then returns without a request until the
     * next refresh clears it.
     */
    private boolean noMoreData;

    /**
     * True while a load-more request is outstanding.
     */
    private boolean loadingMore;

    /**
     * A refresh asked for while load-more was outstanding; it runs once that response arrives.
     */
    private boolean refreshPending;

    public static NewsItemFragment newInstance(HomeNewsType homeNewsType){
        Bundle bundle = new Bundle();
        bundle.putSerializable("type",homeNewsType);
        NewsItemFragment fragment = new NewsItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void inject() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initViews(View parent) {
        // Needs the bundle written by newInstance.
        type = (HomeNewsType) getArguments().getSerializable("type");
        customRecyclerView.setListener(this);
        adapter = new HomeNewsItemAdapter(getContext());
        adapter.setOnItemClickListener(this);
        customRecyclerView.setAdapter(adapter);
        customRecyclerView.setLoadMoreNotRefreshing(true);
        customRecyclerView.startLoading();
        // Passes a null view because onRefresh does not read its argument.
        onRefresh(null);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_bill;
    }

    @Override
    public void showError() {
        loadingMore = false;
        // The put-off refresh takes the place of this result, so no error is shown.
        if (refreshPending) {
            refreshPending = false;
            onRefresh(null);
            return;
        }
        adapter.setData(null);
        adapter.notifyDataSetChanged();
        customRecyclerView.showErrorResult("加载出错，请重试！",null);
        customRecyclerView.stopLoading();
    }

    @Override
    public void showNewsItems(List<HomeNewsItem> items) {
        loadingMore = false;
        // Example: a load-more for page 3 is in flight when the user pulls to refresh, so
        // refreshPending is set. When page 3 arrives it is discarded and a page-1 request goes out
        // instead.
        if (refreshPending) {
            refreshPending = false;
            onRefresh(null);
            return;
        }
        if (page == 1){
            // An empty first page shows the empty view with extra top padding and leaves the
            // adapter's data as it is.
            if (items == null || items.isEmpty()){
                customRecyclerView.showEmptyResult("暂无数据", getResources().getDrawable(R.mipmap.list_bill_empty));
                customRecyclerView.getmEmptyResult().setPadding(0, ActivityUtil.dpToPx(10),0,0);
            }else{
                adapter.setData(items);
                adapter.notifyDataSetChanged();
            }
        }else {
            // Later pages are appended. A null or empty list adds nothing and sets noMoreData
            // below.
            adapter.addData(items);
            adapter.notifyDataSetChanged();
        }
        // Example: page 4 returns zero items, so noMoreData becomes true and load-more stops until
        // onRefresh clears it.
        noMoreData = items == null || items.isEmpty();
        customRecyclerView.stopLoading();
    }

    @Override
    public void onItemClick(int adapterPosition, HomeNewsItem item) {
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("url",item.getJumpUrl());
        startActivity(intent);
    }

    @Override
    public void onLoadMore(RecyclerView view) {
        // Also refuses while a refresh is waiting, so page is not raised again before that refresh
        // resets it.
        if (noMoreData || refreshPending){
            customRecyclerView.stopLoading();
            return;
        }
        customRecyclerView.startLoading();
        loadingMore = true;
        // page is raised before the call, so for a page-2 request page already reads 2 when
        // showNewsItems runs.
        presenter.loadNewsItems(type, ++page, 10);
    }

    @Override
    public void onRefresh(RecyclerView view) {
        // Puts the refresh off rather than requesting now. page keeps the value load-more set
        // until that answer comes back.
        if (loadingMore) {
            refreshPending = true;
            return;
        }
        // Clearing noMoreData lets load-more work again after a refresh.
        page = 1;
        noMoreData = false;
        presenter.loadNewsItems(type, 1, 10);
    }
}
