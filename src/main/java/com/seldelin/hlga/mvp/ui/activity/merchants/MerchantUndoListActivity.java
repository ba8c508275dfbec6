/*
 * Lists bills from the presenter in a paged, load-more list, lets the user filter by a typed phone
 * number, and expands a row's first refund entry in place. Every request goes through loadBills,
 * which reads the shared searchPhone and pageIndex. Search, the activity result and the first load
 * start from page 1, while load-more moves on one page. showBills appends or replaces depending on
 * whether the adapter's load-more module is loading, then ends or completes load-more. A
 * no-network event on the RxBus swaps in the empty view until the subscription is dropped in
 * onDestroy.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.view.MerchantBillView;
import com.seldelin.hlga.mvp.bean.MerchantBillBean;
import com.seldelin.hlga.mvp.bean.MerchantBillDetailBean;
import com.seldelin.hlga.mvp.bean.UserInfoBean;
import com.seldelin.hlga.mvp.bean.event.NoNet;
import com.seldelin.hlga.mvp.presenter.MerchantBillPresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.adapter.MerchantBillAdapter;
import com.seldelin.hlga.util.DateUtil;
import com.seldelin.hlga.util.MoneyUtil;
import com.seldelin.hlga.util.PageUtil;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StatusBarUtil;
import com.seldelin.hlga.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MerchantUndoListActivity extends BaseActivity implements MerchantBillView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy_view)
    CustomRecyclerView recyView;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    /**
     * Filled by injectDependencies; createPresenter returns this field as it stands.
     */
    @Inject
    MerchantBillPresenter presenter;

    private MerchantBillAdapter adapter;

    /**
     * Phone filter sent with each request; it stays empty until the search button copies the input
     * text into it.
     */
    private String searchPhone = "";
    private int pageSize = 20;
    /**
     * Page number sent with each request, starting at 1; onLoadMore raises it by one, and a search
     * or reload resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Taken from the "pw" intent extra and passed on only when opening a row whose status is
     * Success.
     */
    private String password;

    /**
     * List handed to the adapter; showBills appends to or replaces its contents and then notifies
     * the adapter.
     */
    private List<MerchantBillBean.ListBean> bills = new ArrayList<>();

    /**
     * Subscribes as soon as the activity object is constructed, before any view is bound. Events
     * are observed on the main thread so showNoNetwork can touch views, and onDestroy
     * unsubscribes.
     */
    rx.Subscription noNetSubscription = RxBus.getInstance().toObservable(NoNet.class).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(noNet -> {
        showNoNetwork(noNet);
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_undo;
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    public void injectDependencies() {
        ActivityInjector.injectMerchantUndoList(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this, true);
        tvTitle.setText("消费记录");
        recyView.setSwipeEable(false);
        password = getIntent().getStringExtra("pw");
        loadBills();

        adapter = new MerchantBillAdapter(R.layout.adapter_merchant_bill, bills);
        recyView.setAdapter(adapter);
        // Only clicks on the expand icon and on the row body are forwarded to the listener below.
        adapter.addChildClickViewIds(R.id.img_open, R.id.ll_bill);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.img_open:
                        // Passes the row position along with the serial; showRefundDetail receives
                        // a position and uses it to find that row's views.
                        presenter.getBillDetail(bills.get(position).getPlatformSerial(), position);
                        break;
                    case R.id.ll_bill:
                        MerchantBillBean.ListBean bean = bills.get(position);
                        // Success rows open MerchantInfoActivity with 1 and the password, and
                        // Revoked rows open it with 2 and no password. Any other status does
                        // nothing.
                        if (bean.getStatus().equals("Success")) {
                            MerchantInfoActivity.start(MerchantUndoListActivity.this, 1, bean.getPlatformSerial(), password);
                        } else if (bean.getStatus().equals("Revoked")) {
                            MerchantInfoActivity.start(MerchantUndoListActivity.this, 2, bean.getPlatformSerial(), null);
                        }
                        break;
                }
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new com.chad.library.adapter.base.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.e("loadMore", "more???");
                // The page is advanced before requesting, so showBills gets the response while the
                // load-more module is still loading and appends it.
                pageIndex++;
                loadBills();
            }
        });
        recyView.setSwipeEable(false);
    }


    /**
     * Requests one page with the current page, size and phone filter, passing today's date from
     * DateUtil as both date arguments; the remaining arguments are fixed.
     */
    private void loadBills() {
        presenter.getBillList(pageSize, pageIndex, DateUtil.getCurrentDate(), DateUtil.getCurrentDate(), 2, searchPhone, "", "");
    }


    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void showBills(MerchantBillBean merchantBillBean) {
        // A load in progress means this response is a further page, so it is appended and the
        // empty-state views are left as they are.
        if (adapter.getLoadMoreModule().isLoading()) {
            if (merchantBillBean.getList().size()>0)
            bills.addAll(merchantBillBean.getList());
            adapter.notifyDataSetChanged();
        } else {
            // Any other response (first load, search or reload) replaces the list. An empty page
            // hides the list and shows the no-data image instead.
            bills.clear();
            if (merchantBillBean.getList().size()>0) {
                bills.addAll(merchantBillBean.getList());
                recyView.setVisibility(View.VISIBLE);
                imgNoData.setVisibility(View.GONE);
            }else {
                recyView.setVisibility(View.GONE);
                imgNoData.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
        // PageUtil decides from the current page and the server's total whether more pages exist.
        // loadMoreEnd stops further load-more calls, and loadMoreComplete lets the next scroll
        // trigger onLoadMore again.
        if (PageUtil.isLastPage(pageIndex, merchantBillBean.getTotalCount())) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void showRefundDetail(MerchantBillDetailBean reversed, int position) {
        // Only the first reversed entry is shown for the row.
        MerchantBillDetailBean.ReversedBean refunds = reversed.getReversed().get(0);
        final MerchantBillDetailBean.ReversedBean bean = refunds;

        if (bean != null) {
            ImageView imgOpen = (ImageView) adapter.getViewByPosition(position, R.id.img_open);
            LinearLayout refundLayout = (LinearLayout) adapter.getViewByPosition(position, R.id.ll_refund);
            // If either view isn't found for that position, the tap is ignored.
            if (imgOpen == null || refundLayout == null) {
                return;
            }
            // Each detail response toggles the panel: a visible panel is collapsed, and a hidden
            // one is filled and shown.
            if (refundLayout.getVisibility() == View.VISIBLE) {
                refundLayout.setVisibility(View.GONE);
                imgOpen.setImageResource(R.mipmap.icon_refund_unopen);
            } else {
                refundLayout.setVisibility(View.VISIBLE);
                imgOpen.setImageResource(R.mipmap.icon_refund_open);
                TextView tvRefundId = (TextView) adapter.getViewByPosition(position, R.id.tv_refund_account);
                TextView tvRefundPc = (TextView) adapter.getViewByPosition(position, R.id.tv_refund_pc);
                TextView tvRefundTime = (TextView) adapter.getViewByPosition(position, R.id.tv_refund_time);
                TextView tvRefundMoney = (TextView) adapter.getViewByPosition(position, R.id.tv_refund_money);
                tvRefundId.setText("账户号:" + refunds.getUserCode());
                tvRefundPc.setText("流水号:" + refunds.getPlatformSerial());
                tvRefundTime.setText(refunds.getFinishTime());
                // The amount is divided by 100 before display, so 1250 shows as 12.5.
                tvRefundMoney.setText("" + MoneyUtil.divide(refunds.getAmount(), (double) 100));
                refundLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the expanded refund opens MerchantInfoActivity with 0 and the
                        // refund's own serial.
                        MerchantInfoActivity.start(MerchantUndoListActivity.this, 0, bean.getPlatformSerial(), null);
                    }
                });
            }
        }
    }

    private void showNoNetwork(NoNet noNet) {
        recyView.stopRefreshing();
        // Stops any pull-to-refresh indicator and shows the network empty state with its icon.
        recyView.setEmptyView("网络不给力", getResources().getDrawable(R.mipmap.list_no_network));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 returning 101 triggers a reload, and it reloads from the first page.
        if (requestCode == 100 && resultCode == 101) {
            pageIndex = 1;
            loadBills();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy keeps further NoNet events away from the views of a
        // finished activity.
        noNetSubscription.unsubscribe();
        super.onDestroy();
    }

    @OnClick({R.id.title_left_btn, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.tv_search:
                // The typed text becomes the filter for all later pages too, and the list restarts
                // at page 1; an empty field clears the filter.
                searchPhone = etPhoneNum.getText().toString();
                pageIndex = 1;
                loadBills();
                break;
        }
    }
}
