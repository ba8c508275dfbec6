/*
 * Shows one type of bill records as a paged list, loading 15 records per page through
 * BillPresenter. initViews reads the type argument, wires up the adapter and listener, requests
 * page 1 and subscribes to NoNet events. Refresh resets to page 1, and load-more asks for
 * nextPage. showBills replaces the list for page 1, appends for later pages and advances nextPage,
 * using requestPage to tell which page an answer belongs to.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.Bill;
import com.seldelin.hlga.mvp.bean.event.NoNet;
import com.seldelin.hlga.mvp.impl.BillPresenter;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.ui.adapter.BillRecordAdapter;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.mvp.view.BillView;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.widget.CustomRecyclerView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class BillFragment extends BaseFragment implements BillView, CustomRecyclerView.CustomRecyclerViewListener {
    @BindView(R.id.recycler)
    CustomRecyclerView recyclerview;

    @Inject
    BillPresenter presenter;

    BillRecordAdapter recordAdapter;

    /**
     * Grows by one after every answer except an empty first page.
     */
    private int nextPage = 1;

    private int type;
    /**
     * Copy of nextPage taken when the last request went out, so showBills can tell whether the
     * answer is a first page.
     */
    private int requestPage;


    /**
     * The event's contents are not read. Any NoNet event stops the loading indicator and shows the
     * network error view.
     */
    private void showNoNetwork(NoNet noNet){
        recyclerview.stopLoading();
        recyclerview.showErrorResult("网络不给力", getResources().getDrawable(R.mipmap.list_no_network));
    }

    private void requestBills(){
        // Recorded before the call, because the presenter answers later through showBills.
        requestPage = nextPage;
        recyclerview.startLoading();
        presenter.loadBills(type,nextPage,15);
    }


    @Override
    public void inject() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initViews(View parent) {
        // Needs the bundle written by newInstance.
        type = getArguments().getInt("type");

        recordAdapter = new BillRecordAdapter(getActivity());
        recordAdapter.setFilter(type);
        recyclerview.setAdapter(recordAdapter);

        nextPage = 1;
        recyclerview.setListener(this);

        requestBills();

        // Observed on the main thread because the handler touches views. The subscription joins
        // the shared subscriptions set, which is released in onDestroy.
        rx.Subscription subscription = RxBus.getDefault().toObservable(NoNet.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noNet -> showNoNetwork(noNet));
        subscriptions.add(subscription);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showBills(Bill bill) {
        recyclerview.stopLoading();
        // Example: a refresh whose answer holds zero records shows the empty view and leaves
        // nextPage at 1. An empty later page takes the else branch, appends nothing and still
        // advances nextPage.
        if (requestPage == 1 && bill.getList().isEmpty()){
            recyclerview.showEmptyResult("没有记录", getResources().getDrawable(R.mipmap.list_bill_empty));
        }else {
            nextPage ++;
            if (requestPage == 1){
                recordAdapter.setData(bill.getList());
            }else{
                recordAdapter.addData(bill.getList());
            }
            recordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_bill;
    }

    /**
     * The type is kept in the arguments so it survives the system recreating the fragment.
     */
    public static BillFragment newInstance(int type){
        BillFragment billFragment = new BillFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        billFragment.setArguments(bundle);
        return billFragment;
    }


    @Override
    public void onLoadMore(RecyclerView view) {
        requestBills();
    }

    @Override
    public void onRefresh(RecyclerView view) {
        // Resetting first makes requestPage 1, so the answer replaces the list rather than
        // appending to it.
        nextPage = 1;
        requestBills();
    }
}
