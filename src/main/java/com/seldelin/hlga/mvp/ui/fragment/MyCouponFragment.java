/*
 * Lists one tab of the user's coupons, filtered by the int "state" argument, in pages of 20
 * fetched from CouponPresenter. A refresh resets page to 1 and a load-more increments it.
 * showCouponList replaces the items for page 1 and appends them otherwise, and onRequestError
 * rolls back a failed load-more. Load-more stays enabled only while the last page came back full.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.CouponList;
import com.seldelin.hlga.mvp.presenter.CouponPresenter;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.mvp.ui.message.TextRowAdapter;
import com.seldelin.hlga.util.DateUtils;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.widget.CustomRecyclerView;

import javax.inject.Inject;

import contract.CouponView;

/**
 * One tab of my coupons: the coupons in the state given by "state", paged by 20.
 */
public class MyCouponFragment extends BaseFragment implements CouponView, CustomRecyclerView.RecyclerRefreshListener {

    private static final int PAGE_SIZE = 20;

    @Inject
    CouponPresenter presenter;

    private CustomRecyclerView recyView;
    private TextRowAdapter<CouponList.Coupon> adapter;
    private int state;
    /**
     * Current 1-based page; it is set before each request and read when the reply arrives, so a
     * reply is treated as belonging to the latest requested page.
     */
    private int page = 1;

    public static MyCouponFragment newInstance(int state) {
        MyCouponFragment fragment = new MyCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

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
        fragmentComponent.injectMyCouponFragment(this);
    }

    @Override
    public void initView(View view) {
        // Missing arguments fall back to state 0.
        state = getArguments() != null ? getArguments().getInt("state") : 0;
        recyView = view.findViewById(R.id.recycle_view);
        adapter = new TextRowAdapter<>(new TextRowAdapter.Binder<CouponList.Coupon>() {
            @Override
            public String title(CouponList.Coupon item) {
                if ("discount".equals(item.getCouponType())) {
                    return item.getName() + "  " + item.getDiscount() + "折";
                }
                // The amount is divided by 100 before formatting, so 1500 is passed as 15.0.
                return item.getName() + "  " + MoneyUtils.formatAmount(item.getAmount() / 100f);
            }

            @Override
            public String detail(CouponList.Coupon item) {
                // A threshold of 0 or less shows 无门槛; otherwise, for example, 5000 is formatted
                // from 50.0 after 满.
                String threshold = item.getThreshold() > 0 ? "满" + MoneyUtils.formatAmount(item.getThreshold() / 100f) + "可用  " : "无门槛  ";
                return threshold + "有效期至" + DateUtils.formatTime(item.getEndTime(), "yyyy-MM-dd");
            }
        }, position -> { });
        recyView.setAdapter(adapter);
        recyView.setRefreshEable(true);
        recyView.setLoadMoreEnable(true);
        recyView.setListener(this);
        recyView.startRefresh();
        // The first page is requested by calling onRefresh directly with null, an argument that
        // onRefresh ignores.
        onRefresh(null);
    }

    @Override
    public void showCouponList(CouponList value) {
        recyView.stopRefresh();
        recyView.stopLoading();
        // Page 1 means a refresh, so old items are dropped before the new ones are added.
        if (page == 1) {
            adapter.items.clear();
        }
        if (value != null && ListUtils.isNotEmpty(value.getData())) {
            adapter.items.addAll(value.getData());
        }
        // Load-more stays enabled only after a full page: 20 items keep it on, while 13 items or a
        // null list turn it off.
        recyView.setLoadMoreEnable(value != null && value.getData() != null && value.getData().size() >= PAGE_SIZE);
        if (adapter.items.isEmpty()) {
            recyView.showEmptyView("暂无优惠券", getResources().getDrawable(R.mipmap.list_bill_empty));
        } else {
            recyView.hideEmptyView();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestError(String msg) {
        recyView.stopRefresh();
        recyView.stopLoading();
        if (page > 1) {
            // A failed load-more undoes its increment so the next load-more asks for the same page
            // again; page 1 is never lowered.
            page--;
        }
        showToast(msg);
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        page = 1;
        presenter.getMyCouponList(page, PAGE_SIZE, state);
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        page++;
        presenter.getMyCouponList(page, PAGE_SIZE, state);
    }
}
