/*
 * Shows a store's transaction records as a summary block (collected amount, refund amount and
 * their counts) above a paged list, filtered by date range, status, store, staff member and a
 * phone suffix. initData sets today's range and asks the presenter for page 1 and for user info;
 * results come back through showBills, showUserInfo (which builds the status, store and staff
 * grids in the end-side drawer) and showRefundDetail. startDate, endDate, status, phone,
 * merchantId and operatorId are shared state read by every getBills call; drawer taps only change
 * them, and the list is reloaded through loadFirstPage by tv_ok, the date tabs, the search button
 * or the custom-range query. pageNum is reset to 1 by loadFirstPage and advanced by load-more, and
 * showBills appends or replaces rows depending on whether a load-more is in progress. Custom dates
 * come back from a calendar activity through onActivityResult.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.view.MerchantBillView;
import com.seldelin.hlga.mvp.bean.DrawerTypeBean;
import com.seldelin.hlga.mvp.bean.MerchantBillBean;
import com.seldelin.hlga.mvp.bean.MerchantBillDetailBean;
import com.seldelin.hlga.mvp.bean.UserInfoBean;
import com.seldelin.hlga.mvp.bean.event.NoNet;
import com.seldelin.hlga.mvp.presenter.MerchantBillPresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.adapter.DrawerTypeAdapter;
import com.seldelin.hlga.mvp.ui.adapter.MerchantBillAdapter;
import com.seldelin.hlga.util.DateUtil;
import com.seldelin.hlga.util.MoneyUtil;
import com.seldelin.hlga.util.PageUtil;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StatusBarUtil;
import com.seldelin.hlga.util.UserManager;
import com.seldelin.hlga.widget.CustomRecyclerView;

import rx.Subscription;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MerchantBillActivity extends BaseActivity implements MerchantBillView {
    @BindView(R.id.dl_view)
    DrawerLayout dlView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_reverse)
    TextView tvReverse;
    @BindView(R.id.tv_reverse_count)
    TextView tvReverseCount;
    @BindView(R.id.recy_view)
    CustomRecyclerView recyView;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.tv_custom_time)
    TextView tvCustomTime;
    @BindView(R.id.recy_coll_type)
    RecyclerView recyCollType;
    /**
     * Backs the status grid in the drawer; it is built in showUserInfo, so it is null until user
     * info has arrived.
     */
    private DrawerTypeAdapter statusAdapter;
    /**
     * Status code sent with every bill query; 0 matches the preselected 全部 (all) entry, and the
     * status grid sets it to 0, 2, 4 or 10.
     */
    private int status = 0;
    /**
     * Rows requested per page; together with pageNum it selects which slice getBills returns.
     */
    private int pageSize = 20;
    /**
     * Page last requested: loadFirstPage sets it to 1 and each load-more adds one before asking,
     * so after two scroll loads it is 3.
     */
    private int pageNum = 1;
    /**
     * Backing list owned by billAdapter; showBills edits it in place rather than replacing it, so
     * the adapter's reference stays valid, and the row click handlers index it by adapter
     * position.
     */
    private List<MerchantBillBean.ListBean> bills = new ArrayList<>();
    private MerchantBillAdapter billAdapter;
    /**
     * phone holds the searched phone suffix; an empty string means no phone filter and is set in
     * initData before the first query.
     */
    private String startDate, endDate, phone;
    @BindView(R.id.img_day)
    ImageView imgDay;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.img_week)
    ImageView imgWeek;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.img_month)
    ImageView imgMonth;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    /**
     * Point at the date fields of the most recently opened custom-time bubble, so onActivityResult
     * writes the picked date into the bubble being shown; null until the bubble is first opened.
     */
    private TextView startTimeView,endTimeView;
    /**
     * Picked custom dates, kept between bubble openings: the plain value is shown in the bubble
     * and sent as the query date, while the _Show value is only passed back to the calendar
     * picker.
     */
    private String startCalendar,startCalendarShow,endCalendar,endCalendarShow;
    @Inject
    MerchantBillPresenter presenter;
    @BindView(R.id.tv_show1)
    TextView tvShow1;
    @BindView(R.id.tv_show2)
    TextView tvShow2;
    @BindView(R.id.tv_show3)
    TextView tvShow3;
    @BindView(R.id.tv_show4)
    TextView tvShow4;
    @BindView(R.id.recy_merchant)
    RecyclerView recyMerchant;
    private DrawerTypeAdapter merchantAdapter;
    /**
     * Empty string selects all stores, matching the id of the first 全部商户 entry in the store grid.
     */
    private String merchantId = "";
    @BindView(R.id.ll_t_type)
    LinearLayout llTType;
    @BindView(R.id.ll_merchant)
    LinearLayout llMerchant;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    /**
     * Tracks whether the store section (llMerchant) is expanded; it starts true and flips on each
     * tap of ll_merchant_select.
     */
    private boolean merchantOpen = true;
    @BindView(R.id.img_merchant)
    ImageView imgMerchant;
    @BindView(R.id.recy_operator)
    RecyclerView recyOperator;
    @BindView(R.id.img_operator)
    ImageView imgOperator;
    private boolean operatorOpen = true;
    private DrawerTypeAdapter operatorAdapter;
    /**
     * Staff filter; empty means all staff, and it is cleared whenever a different store is chosen
     * so a staff id never outlives its store.
     */
    private String operatorId = "";
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showLoading() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle bundle) {

        // Accounts whose type is exactly the string Operator get the llSelect section hidden;
        // every other type sees it.
        if (UserManager.getUser().getType().equals("Operator")) {
            llSelect.setVisibility(View.GONE);
        }else {
            llSelect.setVisibility(View.VISIBLE);
        }
        presenter.getUserInfo();
        tvTitle.setText("交易记录");
        StatusBarUtil.setLightMode(this,true);
        phone = "";
        // Default range is today: the day tab is highlighted and startDate and endDate are both
        // set to today's date before the first page is requested.
        imgDay.setVisibility(View.VISIBLE);
        tvDay.setTextColor(getResources().getColor(R.color.colorPrimary));
        startDate = DateUtil.getToday();
        endDate = DateUtil.getToday();
        // First request uses page 1 and the default filters (status 0, empty phone, empty store
        // and staff ids); the result arrives later in showBills.
        presenter.getBills(pageSize, pageNum, startDate, endDate, status, phone,merchantId,operatorId);
        billAdapter = new MerchantBillAdapter(R.layout.adapter_merchant_bill, bills);
        recyView.setAdapter(billAdapter);
        // Two tap targets per row: the expand icon fetches that bill's refund detail, passing the
        // position so showRefundDetail can find the row again; the row body opens
        // MerchantInfoActivity for the bill's platform serial.
        billAdapter.addChildClickViewIds(R.id.img_open,R.id.ll_bill);
        billAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()){
                    case R.id.img_open:
                        presenter.getBillDetail(bills.get(position).getPlatformSerial(), position);
                        break;
                    case R.id.ll_bill:
                        MerchantBillBean.ListBean bean = bills.get(position);
                        MerchantInfoActivity.start(MerchantBillActivity.this, 0, bean.getPlatformSerial(), null);
                        break;
                }

            }
        });
        billAdapter.getLoadMoreModule().setOnLoadMoreListener(new com.chad.library.adapter.base.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.e("loadMore", "more???");
                // pageNum moves forward before the request so the next page is fetched with the
                // same filters; showBills then sees isLoading() true and appends instead of
                // replacing.
                pageNum++;
                presenter.getBills(pageSize, pageNum, startDate, endDate, status, phone,merchantId,operatorId);
            }
        });
        recyView.setSwipeEable(false);
        // Only used to restyle the right title button: selected background while the drawer is
        // open, unselected once it closes.
        dlView.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                tvRight.setBackgroundResource(R.drawable.bg_select_6);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                tvRight.setBackgroundResource(R.drawable.bg_unselect_6);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_bill;
    }

    /**
     * Stops any refresh in progress and replaces the list with the no-network empty view (message
     * 网络不给力, network unavailable); the event's contents are not read.
     */
    private void showNoNetwork(NoNet net) {
        recyView.stopRefresh();
        recyView.showEmpty("网络不给力", getResources().getDrawable(R.mipmap.list_no_network));
    }

    // Shows the no-network state whenever a NoNet event is posted
    Subscription noNetSubscription = RxBus.getInstance().toObservable(NoNet.class)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(net -> showNoNetwork(net));


    /**
     * Summary amounts arrive as integers scaled by 100 and counts as plain numbers; the list
     * either extends or replaces bills depending on getLoadMoreModule().isLoading().
     */
    @Override
    public void showBills(MerchantBillBean bean) {
        // Worked example: count 12 and sum 12345 give 12笔 and 123.45元; a reverse of -500 passes
        // through abs and shows as 5.00元, so the refund total carries no minus sign.
        tvCount.setText(bean.getSummary().getCount() + "笔");
        Double data = MoneyUtil.div(Double.valueOf(bean.getSummary().getSum()), 100.0);
        // #0.00 keeps at least one integer digit and exactly two decimals, so 0.5 becomes 0.50.
        DecimalFormat format = new DecimalFormat("#0.00");
        String str = format.format(data);
        tvSum.setText(str + "元");
        tvReverseCount.setText(bean.getSummary().getReverseCount() + "笔");
        Double value = Math.abs(MoneyUtil.div(Double.valueOf(bean.getSummary().getReverse()).doubleValue(), 100.0));

        tvReverse.setText(format.format(value) + "元");
        // Copies the page's rows so the list bills receives is independent of the bean's own list.
        List<MerchantBillBean.ListBean> temp = new ArrayList<>();
        for (MerchantBillBean.ListBean list : bean.getList()) {
            temp.add(list);
        }
        // Load-more response: rows are appended to those already shown; an empty page adds nothing
        // and leaves the list and no-data image untouched.
        if (billAdapter.getLoadMoreModule().isLoading()) {
            if (bean.getList().size() > 0) {
                bills.addAll(temp);
            }
            billAdapter.notifyDataSetChanged();
        } else {
            // Fresh query (first page or a filter change): existing rows are dropped, and an empty
            // result swaps the list for the no-data image instead of showing an empty list.
            bills.clear();
            if (bean.getList().size() > 0) {
                bills.addAll(temp);
                recyView.setVisibility(View.VISIBLE);
                imgNoData.setVisibility(View.GONE);
            } else {
                recyView.setVisibility(View.GONE);
                imgNoData.setVisibility(View.VISIBLE);
            }
        }

        billAdapter.notifyDataSetChanged();
        // pageNum and the server's total count decide whether loadMoreEnd() or loadMoreComplete() is called.
        if (PageUtil.isLastPage(pageNum, bean.getTotalCount())) {
            billAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            billAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * Builds the three drawer grids from scratch each time it runs: status choices, stores from
     * the user info, and staff, which starts with only the all-staff entry until a store is
     * picked.
     */
    @Override
    public void showUserInfo(UserInfoBean bean) {
        List<DrawerTypeBean> list = new ArrayList<>();
        // Status entries carry the code sent to getBills: 0 all, 2 collection, 4 revoked, 10
        // failed transaction; only the first starts selected, matching the initial status of 0.
        DrawerTypeBean bean1 = new DrawerTypeBean();
        bean1.setStatus(0);
        bean1.setContent("全部");
        bean1.setSelect(true);
        list.add(bean1);
        DrawerTypeBean bean3 = new DrawerTypeBean();
        bean3.setStatus(2);
        bean3.setContent("收款");
        list.add(bean3);
        DrawerTypeBean bean5 = new DrawerTypeBean();
        bean5.setStatus(4);
        bean5.setContent("撤销");
        list.add(bean5);
        DrawerTypeBean bean11 = new DrawerTypeBean();
        bean11.setStatus(10);
        bean11.setContent("交易失败");
        list.add(bean11);
        statusAdapter = new DrawerTypeAdapter(R.layout.adapter_drawer_type, list);
        recyCollType.setLayoutManager(new GridLayoutManager(this, 2));
        recyCollType.setAdapter(statusAdapter);
        // Single-choice behaviour: every item is deselected, the tapped one selected and redrawn,
        // and status updated; the list is not reloaded until tv_ok is pressed.
        statusAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The double cast turns the adapter's wildcard data list into a typed list; it is
                // the adapter's own list, so the select flags set here are what it draws.
                List<DrawerTypeBean> temp = (List<DrawerTypeBean>) (List) adapter.getData();
                for (DrawerTypeBean bean : temp) {
                    bean.setSelect(false);
                }
                temp.get(position).setSelect(true);
                statusAdapter.notifyDataSetChanged();
                status = temp.get(position).getStatus();
            }
        });

        List<DrawerTypeBean> temps = new ArrayList<>();
        DrawerTypeBean beans = new DrawerTypeBean();
        beans.setContent("全部商户");
        beans.setSelect(true);
        beans.setId("");
        temps.add(beans);
        // Each store becomes an entry holding its id and its staff list, which the store click
        // handler later turns into staff entries.
        for (UserInfoBean.StoresBean bean13 : bean.getStores()) {
            DrawerTypeBean bean1s = new DrawerTypeBean();
            bean1s.setContent(bean13.getName());
            bean1s.setId(bean13.getId());
            bean1s.setUsersBean(bean13.getUsers());
            temps.add(bean1s);
        }
        // The store name label stays hidden while all stores is selected and is shown once a
        // specific store is chosen.
        tvMerchantName.setVisibility(View.GONE);
        merchantAdapter = new DrawerTypeAdapter(R.layout.adapter_drawer_type, temps);
        recyMerchant.setLayoutManager(new GridLayoutManager(this, 2));
        recyMerchant.setAdapter(merchantAdapter);
        // operatorList is replaced rather than cleared, and operatorAdapter is constructed over
        // this new list.
        operatorList = new ArrayList<>();
        DrawerTypeBean bean14 = new DrawerTypeBean();
        bean14.setContent("全部人员");
        bean14.setSelect(true);
        bean14.setId("");
        operatorList.add(bean14);
        operatorAdapter = new DrawerTypeAdapter(R.layout.adapter_drawer_type, operatorList);
        recyOperator.setLayoutManager(new GridLayoutManager(this,2));
        recyOperator.setAdapter(operatorAdapter);
        merchantAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<DrawerTypeBean> temp = (List<DrawerTypeBean>) (List) adapter.getData();
                for (DrawerTypeBean bean : temp) {
                    bean.setSelect(false);
                }
                temp.get(position).setSelect(true);
                merchantAdapter.notifyDataSetChanged();

                // Changing store clears operatorId and rebuilds the staff grid from that store's
                // users, starting with a selected all-staff entry; position 0 is the all-stores
                // entry, which gets no users added.
                merchantId = temp.get(position).getId();
                operatorId = "";
                operatorList = new ArrayList<>();
                DrawerTypeBean beanss = new DrawerTypeBean();
                beanss.setContent("全部人员");
                beanss.setSelect(true);
                beanss.setId("");
                operatorList.add(beanss);
                if (position == 0){
                    tvMerchantName.setVisibility(View.GONE);
                }else {
                    tvMerchantName.setVisibility(View.VISIBLE);
                    tvMerchantName.setText(temp.get(position).getContent());
                    // A store whose user list is null or empty yields a grid holding only the
                    // all-staff entry.
                    if (temp.get(position).getUsersBean() != null && temp.get(position).getUsersBean().size() > 0){
                        for (UserInfoBean.StoresBean.UsersBean bean1 : temp.get(position).getUsersBean()){
                            DrawerTypeBean beanss2 = new DrawerTypeBean();
                            beanss2.setContent(bean1.getName());
                            beanss2.setId(bean1.getId());
                            operatorList.add(beanss2);
                        }
                    }
                }
                // setList hands the new list to the adapter and redraws it; later staff taps read
                // adapter.getData(), so they see this list.
                operatorAdapter.setList(operatorList);
            }
        });
        operatorAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<DrawerTypeBean> temp = (List<DrawerTypeBean>) (List) adapter.getData();
                for (DrawerTypeBean bean : temp){
                    bean.setSelect(false);
                }
                temp.get(position).setSelect(true);
                // operatorId takes the tapped entry's id, empty for the all-staff entry; like the
                // other drawer choices it only applies on the next loadFirstPage.
                operatorId = temp.get(position).getId();
                operatorAdapter.notifyDataSetChanged();
            }
        });
    }
    List<DrawerTypeBean> operatorList = new ArrayList<>();
    @Override
    public void showRefundDetail(MerchantBillDetailBean bean, int position) {
        // Only the first reversal record is used. Each call toggles the refund panel of the row at
        // position: an open panel closes, a closed one opens and is filled, so every tap on the
        // expand icon fetches the detail before the toggle happens.
        List<MerchantBillDetailBean.ReversedBean> reversedBeans = bean.getReversed();
        MerchantBillDetailBean.ReversedBean reversed = reversedBeans.get(0);
        if (reversed != null) {
            ImageView imageView = (ImageView) billAdapter.getViewByPosition(position, R.id.img_open);
            LinearLayout ll = (LinearLayout) billAdapter.getViewByPosition(position, R.id.ll_refund);
            // Views are looked up by adapter position; if either cannot be found for that
            // position, nothing changes.
            if (imageView == null || ll == null) {
                return;
            }
            if (ll.getVisibility() == View.VISIBLE) {
                ll.setVisibility(View.GONE);
                imageView.setImageResource(R.mipmap.icon_refund_unopen);
            } else {
                ll.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.icon_refund_open);
                TextView refundAccount = (TextView) billAdapter.getViewByPosition(position, R.id.tv_refund_account);
                TextView refundPlat = (TextView) billAdapter.getViewByPosition(position, R.id.tv_refund_pc);
                TextView refullTime = (TextView) billAdapter.getViewByPosition(position, R.id.tv_refund_time);
                TextView refundMoney = (TextView) billAdapter.getViewByPosition(position, R.id.tv_refund_money);
                // Amounts are in hundredths, so 1500 becomes 15 yuan, and the amount is printed
                // without the two-decimal DecimalFormat used in the summary.
                refundAccount.setText("账户号:" + reversed.getUserCode());
                refundPlat.setText("流水号:" + reversed.getPlatformSerial());
                refullTime.setText(reversed.getFinishTime());
                refundMoney.setText(MoneyUtil.div(reversed.getAmount(), 100.0) + "");
                // Tapping the open panel opens the reversal's own record, keyed by the reversal's
                // platform serial rather than the original bill's.
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MerchantInfoActivity.start(MerchantBillActivity.this, 0, reversed.getPlatformSerial(), null);
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both calendar pickers use request code 100; the result code tells them apart, with 101
        // storing the start date and 102 the end date, each with its display form.
        if (requestCode == 100){
            if (resultCode == 101){
                if (startTimeView!= null) {
                    startCalendar = data.getStringExtra("calendar");
                    startCalendarShow = data.getStringExtra("calendar_show");
                    startTimeView.setText(startCalendar);
                }
            }else if (resultCode == 102){
                endCalendar = data.getStringExtra("calendar");
                endCalendarShow = data.getStringExtra("calendar_show");
                endTimeView.setText(endCalendar);

            }
        }
    }

    @OnClick({R.id.tv_custom_time, R.id.tv_day, R.id.tv_week, R.id.tv_month,R.id.tv_reset,R.id.tv_ok,R.id.tv_search, R.id.ll_right,R.id.title_left_btn,R.id.ll_merchant_select,R.id.ll_operator_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_custom_time:
                // Choosing a custom range opens the picker bubble and highlights this tab but does
                // not reload; the query runs only from the bubble's tv_query. Type 4 gives no
                // period prefix on the summary labels.
                showCustomTimeDialog();
                resetDateTabs();
                tvCustomTime.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCustomTime.setBackgroundResource(R.drawable.bg_custom_time_select);
                updateSummaryLabels(4);
                break;
            // Each preset tab clears every tab's highlight, marks itself, sets a range ending
            // today (today only, from the first day of the week, or from the first day of the
            // month), reloads from page 1 and relabels the summary.
            case R.id.tv_day:
                resetDateTabs();
                imgDay.setVisibility(View.VISIBLE);
                tvDay.setTextColor(getResources().getColor(R.color.colorPrimary));
                startDate = DateUtil.getToday();
                endDate = DateUtil.getToday();
                loadFirstPage();
                updateSummaryLabels(1);
                break;
            case R.id.tv_week:
                resetDateTabs();
                imgWeek.setVisibility(View.VISIBLE);
                tvWeek.setTextColor(getResources().getColor(R.color.colorPrimary));
                startDate = DateUtil.getFirstDayOfWeek();
                endDate = DateUtil.getToday();
                loadFirstPage();
                updateSummaryLabels(2);
                break;
            case R.id.tv_month:
                resetDateTabs();
                imgMonth.setVisibility(View.VISIBLE);
                tvMonth.setTextColor(getResources().getColor(R.color.colorPrimary));
                startDate = DateUtil.getFirstDayOfMonth();
                endDate = DateUtil.getToday();
                loadFirstPage();
                updateSummaryLabels(3);
                break;
            case R.id.tv_reset:

                Log.e("lb", billAdapter.getData().size() + "");
                break;
            case R.id.tv_ok:
                // Applies the drawer choices (status, store, staff) by reloading from page 1 with
                // the current date range and phone, then closes the drawer.
                loadFirstPage();
                dlView.closeDrawer(Gravity.END);
                break;
            case R.id.tv_search:
                String str  = etPhoneNum.getText().toString();
                // Accepts an empty box, which clears the phone filter, or exactly 4 characters for
                // the last four digits of a phone number; any other length shows a toast and keeps
                // the previous phone value.
                if (TextUtils.isEmpty(str) || str.length() == 4){
                    phone = etPhoneNum.getText().toString();
                    loadFirstPage();
                }else {
                    Toast.makeText(this,"请输入手机号后4位",Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_right:
                dlView.openDrawer(Gravity.END);
                break;
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.ll_merchant_select:
                // merchantOpen and operatorOpen each mirror whether their section is shown, and
                // the arrow icon is switched to match.
                if (merchantOpen){
                    merchantOpen = false;
                    llMerchant.setVisibility(View.GONE);
                    imgMerchant.setImageResource(R.mipmap.icon_merchant_unopen);
                }else {
                    merchantOpen = true;
                    llMerchant.setVisibility(View.VISIBLE);
                    imgMerchant.setImageResource(R.mipmap.icon_merchant_open);
                }
                break;
            case R.id.ll_operator_select:
                if (operatorOpen){
                    operatorOpen = false;
                    recyOperator.setVisibility(View.GONE);
                    imgOperator.setImageResource(R.mipmap.icon_merchant_unopen);
                }else {
                    operatorOpen = true;
                    recyOperator.setVisibility(View.VISIBLE);
                    imgOperator.setImageResource(R.mipmap.icon_merchant_open);
                }
                break;
        }
    }

    /**
     * Puts all four date tabs into the unselected look; callers then highlight the chosen one.
     */
    private void resetDateTabs() {
        imgDay.setVisibility(View.INVISIBLE);
        imgWeek.setVisibility(View.INVISIBLE);
        imgMonth.setVisibility(View.INVISIBLE);
        tvDay.setTextColor(getResources().getColor(R.color.colorGray3));
        tvWeek.setTextColor(getResources().getColor(R.color.colorGray3));
        tvMonth.setTextColor(getResources().getColor(R.color.colorGray3));
        tvCustomTime.setTextColor(getResources().getColor(R.color.text_hint));
        tvCustomTime.setBackgroundResource(R.drawable.bg_custom_time_unselect);
    }
    /**
     * Prefixes the four summary captions with the period: 1 today, 2 this week, 3 this month; any
     * other type, such as the custom range's 4, adds no prefix, so type 2 gives 本周退款金额 (this
     * week's refund amount).
     */
    private void updateSummaryLabels(int type) {
        StringBuilder s = new StringBuilder();
        if (type == 1){
            s.append("今天");
        }else if (type == 2){
            s.append("本周");
        }else if (type == 3){
            s.append("本月");
        }
        tvShow1.setText(s + "实际收款金额");
        tvShow2.setText(s + "退款金额");
        tvShow3.setText(s + "支付交易笔数");
        tvShow4.setText(s + "退款交易笔数");
    }
    /**
     * Every filter change goes through here: pageNum returns to 1 so a later load-more asks for
     * page 2, and since no load-more is in progress, showBills replaces the rows.
     */
    private void loadFirstPage() {
        pageNum = 1;
        presenter.getBills(pageSize, 1, startDate, endDate, status, phone,merchantId,operatorId);
    }
    /**
     * Builds a new bubble below the custom-time tab on each call and rebinds startTimeView and
     * endTimeView to its fields, prefilled with any dates picked earlier.
     */
    private void showCustomTimeDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_custom_time,null);
        startTimeView = v.findViewById(R.id.tv_start_time);
        endTimeView = v.findViewById(R.id.tv_end_time);
        TextView tvQuery = v.findViewById(R.id.tv_query);
        com.xujiaji.happybubble.BubbleDialog bubble = new com.xujiaji.happybubble.BubbleDialog(this);
        bubble.setClickedView(tvCustomTime);
        bubble.addContentView(v);
        bubble.setPosition(com.xujiaji.happybubble.BubbleDialog.Position.BOTTOM);
        bubble.show();
        if (!TextUtils.isEmpty(startCalendar)){
            startTimeView.setText(startCalendar);
        }
        if (!TextUtils.isEmpty(endCalendar)){
            endTimeView.setText(endCalendar);
        }
        // Each field opens SelectCalendarActivity with isStart plus the current value and display
        // form, so the picker can start from the previous choice.
        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MerchantBillActivity.this,SelectCalendarActivity.class);
                i.putExtra("isStart",true);
                i.putExtra("calendar",startCalendar);
                i.putExtra("calendar_show",startCalendarShow);
                startActivityForResult(i,100);
            }
        });
        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MerchantBillActivity.this,SelectCalendarActivity.class);
                i.putExtra("isStart",false);
                i.putExtra("calendar",endCalendar);
                i.putExtra("calendar_show",endCalendarShow);
                startActivityForResult(i,100);
            }
        });
        tvQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: start set, end set, end not earlier than start (compared in
                // milliseconds, so the same day passes); only then is the range copied into
                // startDate and endDate and page 1 loaded. The bubble is dismissed in every case,
                // and the picked dates are kept for next time.
                if (TextUtils.isEmpty(startCalendar)){
                    Toast.makeText(MerchantBillActivity.this,"请选择开始日期",Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(endCalendar)){
                    Toast.makeText(MerchantBillActivity.this,"请选择结束日期",Toast.LENGTH_SHORT).show();
                }else if (DateUtil.dateToMillis(endCalendar) < DateUtil.dateToMillis(startCalendar)){
                    Toast.makeText(MerchantBillActivity.this,"开始日期不能大于结束日期",Toast.LENGTH_SHORT).show();
                } else
                {
                    startDate = startCalendar;
                    endDate = endCalendar;
                    Log.e("the_time",startDate + "\n" + endDate);
                    loadFirstPage();
                }
                bubble.dismiss();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // noNetSubscription is created as a field when the activity is constructed and stays
        // subscribed to the bus until released, so it is unsubscribed here before the activity is
        // torn down.
        if (noNetSubscription != null && !noNetSubscription.isUnsubscribed()) {
            noNetSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
