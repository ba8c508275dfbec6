/*
 * Lists the user's bill records for one year, 20 to a page, with the "get" and "lost" sums above
 * the list. The bill type from the arguments decides which sums are shown: 0 shows both, 1 only
 * "get", and any other value only "lost". The bill type is also sent with each request to the
 * injected RecordPresenter. Pull-to-refresh, load-more and the year picker all call getMyRecord
 * with the shared page, year and filter fields. onRecordInfo replaces or appends rows depending on
 * whether page is 1, and onError steps the page back after a failed load-more.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.BillDetail;
import com.seldelin.hlga.mvp.bean.RecordInfoBean;
import com.seldelin.hlga.mvp.presenter.RecordPresenter;
import com.seldelin.hlga.mvp.ui.adapter.RecordRecyAdapter;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.mvp.ui.fragment.dialog.DateAlertFragment;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.AmountUnitView;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import contract.RecordView;

public class RecordFragment extends BaseFragment implements RecordView, CustomRecyclerView.RecyclerRefreshListener {

    @Inject
    RecordPresenter presenter;

    @BindView(R.id.recycle_view)
    CustomRecyclerView recyView;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_get)
    AmountUnitView tvGet;
    @BindView(R.id.tv_lost)
    AmountUnitView tvLost;
    @BindView(R.id.line)
    View lineView;
    @BindView(R.id.tv_get_hint)
    TextView tvGetHint;
    @BindView(R.id.tv_lost_hint)
    TextView tvLostHint;

    private RecordRecyAdapter adapter;

    /**
     * One-based number of the last requested page.
     */
    private int page;
    private final int pageSize = 20;
    private int statusFilter;
    private int billType;
    /**
     * Year sent with each request; it starts at the current calendar year and changes only through
     * the date picker.
     */
    int year;

    public static RecordFragment newInstance(int type) {
        RecordFragment fragment = new RecordFragment();
        Bundle args = new Bundle();
        args.putInt("tType", type);
        fragment.setArguments(args);
        return fragment;
    }

    /** The same page, also carrying the record item id of the screen that opened it. */
    public static RecordFragment newInstance(String itemId, int type) {
        // Reuses the one-argument factory, so the "tType" and "itemId" keys share one Bundle.
        RecordFragment fragment = newInstance(type);
        fragment.getArguments().putString("itemId", itemId);
        return fragment;
    }

    public RecordFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bill;
    }

    @Override
    public void initInject() {
        fragmentInjector.inject(this);
    }

    @Override
    public BasePresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public void initView(View rootView) {
        billType = getArguments().getInt("tType");
        page = 1;
        // Type 0 shows both sums, both hints and the divider; 1 shows only the "get" pair; any
        // other value shows only the "lost" pair.
        if (billType == 0) {
            tvGetHint.setVisibility(View.VISIBLE);
            tvLostHint.setVisibility(View.VISIBLE);
            tvGet.setVisibility(View.VISIBLE);
            tvLost.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        } else if (billType == 1) {
            tvGetHint.setVisibility(View.VISIBLE);
            tvGet.setVisibility(View.VISIBLE);
        } else {
            tvLostHint.setVisibility(View.VISIBLE);
            tvLost.setVisibility(View.VISIBLE);
        }
        adapter = new RecordRecyAdapter(getActivity());
        recyView.setAdapter(adapter);
        recyView.setRefreshEable(true);
        recyView.setListener(this);

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        tvYear.setText(year + "年");
        tvYear.setOnClickListener(this::showDatePicker);

        page = 1;
        // The first request always asks for page 1 of the current year.
        presenter.getMyRecord(1, pageSize, statusFilter, year, billType);
    }

    @SensorsDataInstrumented
    private void showDatePicker(View v) {
        DateAlertFragment dateAlertFragment = new DateAlertFragment();
        dateAlertFragment.show(getActivity().getSupportFragmentManager(), "");
        dateAlertFragment.setListener(this::onYearSelected);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only the year is used, and month and day are ignored. The page resets to 1 so that the new
     * year's first page replaces the list.
     */
    private void onYearSelected(DatePicker view, int year, int month, int dayOfMonth) {
        this.year = year;
        page = 1;
        presenter.getMyRecord(page, pageSize, statusFilter, year, billType);
        tvYear.setText(year + "年");
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        page = 1;
        presenter.getMyRecord(page, pageSize, statusFilter, year, billType);
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // The page is raised before the request; if the load fails, onError lowers it again so
        // that the next try asks for the same page.
        page++;
        presenter.getMyRecord(page, pageSize, statusFilter, year, billType);
    }

    @Override
    public void onRecordInfo(RecordInfoBean recordInfoBean) {
        recyView.finishRefresh();
        // Sums are divided by 100 as floats, so 12345 shows as formatAmount(123.45), with the
        // user's stored amount unit.
        tvGet.setAmount(MoneyUtils.formatAmount(recordInfoBean.getcSumAmount() / 100.0F), UserStore.getAmountUnit());
        tvLost.setAmount(MoneyUtils.formatAmount(recordInfoBean.getdSumAmount() / 100.0F), UserStore.getAmountUnit());
        List<RecordInfoBean.ListBean> list = recordInfoBean.getList();
        // An empty first page shows the empty view, and the return below then leaves the adapter's
        // rows as they are; an empty later page changes nothing.
        if (page == 1 && (list == null || list.isEmpty())) {
            recyView.showEmpty("没有数据", getResources().getDrawable(R.mipmap.list_bill_empty));
        }
        if (ListUtils.isEmpty(list)) return;
        // Page 1 replaces the data and hides the empty view; later pages are appended.
        if (page == 1) {
            recyView.hideEmpty();
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBillDetail(BillDetail billDetail) {

    }

    @Override
    public void onError(String msg) {
        recyView.finishRefresh();
        // Undoes the increment from onLoadMore; a failure on page 1 leaves it at 1.
        if (page > 1) page--;
        ToastUtils.show(msg);
    }

}
