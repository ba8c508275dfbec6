/*
 * Shows the outcome of a payment on a full-screen page that touches outside the window do not
 * close. initView reads the "success" and "error" extras from the launching intent. A failure is
 * shown at once. A reported success is checked with the server using the serial numbers held in
 * App.serialNoList. The poll callback sets paySuccess and resultState, may show a red-packet line
 * and dialog, then calls showResult and fills the recycler with the paid items. The OK button
 * posts resultState as a PayResultEvent and closes the page, and onDestroy disposes the pending
 * request.
 */
package com.seldelin.hlga.mvp.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;

import callback.RequestCallback2;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.bean.BillDetail;
import com.seldelin.hlga.mvp.bean.RecordInfoBean;
import com.seldelin.hlga.mvp.bean.pay.PayOrderResult;
import com.seldelin.hlga.mvp.bean.pay.PaySaasInfo;
import com.seldelin.hlga.mvp.presenter.RecordPresenter;
import com.seldelin.hlga.mvp.ui.adapter.BillDetailPayItemAdapter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.fragment.dialog.VipRpAlertFragment;
import com.seldelin.hlga.util.EventDispatcher;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.AmountUnitView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import contract.RecordView;

import event.PayResultEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.net.ApiClient;
import app.net.RequestBuilder2;

import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements RecordView, but every RecordView callback here is empty; the page queries the server
 * itself in queryPayResult rather than through recordPresenter.
 */
public class PayResultActivity extends BaseActivity implements RecordView {

    private RelativeLayout resultLayout;
    private TextView resultText;
    private TextView errorText;
    private Button okButton;
    private RecyclerView recyclerView;
    private TextView detailButton;
    private LinearLayout recyclerLayout;
    private AmountUnitView amountView;
    private RelativeLayout loadLayout;
    private TextView redBagText;

    /**
     * Starts from the intent's "success" extra and is overwritten by the polled state; showResult
     * chooses the success or failure text from it.
     */
    private boolean paySuccess;

    /**
     * Set only from the intent's "error" extra, so a failure found by polling shows whatever that
     * extra held, which may be null.
     */
    private String errorMessage;
    /**
     * Counts re-queries made while the server reports state 0; it is never reset, so the cap
     * covers the activity's whole life.
     */
    int retryCount;

    // 支付结果：1 成功，0 失败
    private int resultState;

    /**
     * Replaced in beforeRequest by each new query, so onDestroy disposes only the most recent
     * request.
     */
    private Disposable payResultDisposable;

    @Inject
    RecordPresenter recordPresenter;

    /**
     * Holds the same list reference as App.serialNoList; the rest of the class reads
     * App.serialNoList directly.
     */
    List<String> serialNumbers;

    @Override
    public BasePresenter createPresenter() {
        // recordPresenter stays null until initView2 runs the component injection.
        return recordPresenter;
    }

    @Override
    public int getLayoutId() {
        // requestWindowFeature only takes effect before the content view is set, so these window
        // settings are made here, where the layout id is requested.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setFinishOnTouchOutside(false);

        return R.layout.fragment_common_commit_pwd;
    }

    @Override
    public void initView2() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle bundle) {
        initView();
        ((App) getApplication()).popStack(this);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a late poll response from reaching views of a
        // destroyed page.
        if (payResultDisposable != null) payResultDisposable.dispose();
        super.onDestroy();
        App myApplication = (App) getApplication();
        myApplication.removeActivity(this);
    }

    public void initView() {

        Intent intent = getIntent();
        serialNumbers = App.serialNoList;

        if (intent != null) {
            errorMessage = intent.getStringExtra("error");
            paySuccess = intent.getBooleanExtra("success", false);
        }

        resultLayout = (RelativeLayout) findViewById(R.id.result_layout);
        resultText = (TextView) findViewById(R.id.result_text);
        errorText = (TextView) findViewById(R.id.error_text);
        okButton = (Button) findViewById(R.id.btn_ok);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        detailButton = (TextView) findViewById(R.id.btn_detail);
        recyclerLayout = (LinearLayout) findViewById(R.id.ll_recycler);
        amountView = (AmountUnitView) findViewById(R.id.tv_amount);
        loadLayout = (RelativeLayout) findViewById(R.id.load_layout);
        redBagText= (TextView) findViewById(R.id.tv_red_bag);


        recyclerView.setLayoutManager(new LinearLayoutManager(PayResultActivity.this));
        okButton.setOnClickListener(this::onOkClick);
        detailButton.setOnClickListener(PayResultActivity::onDetailClick);

        // Failure from the intent: paySuccess is false, so showResult shows the failure title and
        // errorMessage, and the loading layout is hidden straight away.
        if (!paySuccess) {
            showResult(0);
            loadLayout.setVisibility(View.GONE);
        } else {
            // When ListUtils.isNotEmpty rejects the list, no query is sent, showResult is never
            // called and loadLayout keeps the visibility the layout gives it.
            if (ListUtils.isNotEmpty(App.serialNoList))
                queryPayResult();
        }

    }

    private void queryPayResult() {
        // The whole serial-number list goes under the single key "serialNumber", and
        // RequestBuilder2 wraps it with request code 219 into a JSON string.
        Map<String, Object> params = new HashMap<>();
        params.put("serialNumber", App.serialNoList);
        String data = RequestBuilder2.buildRequestMap(219, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);
        // ResultFilter turns the raw response into a PayOrderResult before the callback sees it;
        // failures arrive in onError as a message.
        ApiClient.getInstance().getApiService().queryPayResult(body)
                .map(new ResultFilter<PayOrderResult>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber(new RequestCallback2<PayOrderResult>() {
                    @Override
                    public void beforeRequest(Disposable d) {
                        payResultDisposable = d;
                    }

                    @Override
                    public void onSuccess(PayOrderResult o) {
                        // 结果未确定时重新查询，最多 10 次
                        if (retryCount < 10 && o.getState() == 0) {
                            queryPayResult();
                            retryCount ++;
                            return;
                        }
                        loadLayout.setVisibility(View.GONE);
                        // Any state other than 1 counts as failure, including a state still 0
                        // after the retries run out.
                        if (o.getState() == 1) {
                            paySuccess = true;
                            resultState = 1;
                        } else {
                            paySuccess = false;
                            resultState = 0;
                        }

                        // rpAmount is in cents: 250 becomes 2.5f before MoneyUtils.format. Item
                        // type 1 and type 3 get a label, and any other type leaves the label
                        // empty.
                        if(o.getRpAmount()>0){
                            redBagText.setVisibility(View.VISIBLE);
                            String rpAmount=MoneyUtils.format(o.getRpAmount()/100f);
                            String rpItemTypeStr="";
                            if(o.getRpItemType()==1){
                                rpItemTypeStr="通用";
                            }else if(o.getRpItemType()==3){
                                rpItemTypeStr="品牌直供";
                            }

                            redBagText.setText("获得"+rpItemTypeStr+"红包 "+rpAmount);

                            // Both branches show the same dialog with the same amount; only the
                            // fragment tag differs with VIP status.
                            if(UserStore.isVip()){
                                VipRpAlertFragment.newInstance(rpAmount).show(getSupportFragmentManager(),"VipRpAlertFragment");
                            }else{
                                VipRpAlertFragment.newInstance(rpAmount).show(getSupportFragmentManager(),VipRpAlertFragment.class.getSimpleName());
                            }

                        }

                        // showResult reads paySuccess, so it must run after the assignment above.
                        showResult(0);

                        if (o.getState() == 1) {
                            // A null item list is replaced with an empty one so the red-packet
                            // deduction row can be appended to it.
                            if(o.getItems()==null)o.setItems(new ArrayList<>());
                            if(o.getUseRpAmount()>0){
                                PaySaasInfo.Items rpDecItem=new PaySaasInfo.Items();
                                rpDecItem.setItemName("红包抵扣");
                                rpDecItem.setAmount(o.getUseRpAmount());
                                o.getItems().add(rpDecItem);
                            }
                            // A new adapter is built on each successful result and replaces any
                            // adapter already set.
                            BillDetailPayItemAdapter billDetailPayItemAdapter = new BillDetailPayItemAdapter(PayResultActivity.this);
                            billDetailPayItemAdapter.setItems(o.getItems());
                            billDetailPayItemAdapter.notifyDataSetChanged();
                            recyclerView.setAdapter(billDetailPayItemAdapter);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // On a request error only the loading layout is hidden; showResult is not
                        // called, so the result layout keeps its layout visibility.
                        loadLayout.setVisibility(View.GONE);
                    }
                }));
    }

    @SensorsDataInstrumented
    private void onOkClick(View view) {
        // resultState is still 0 unless a poll returned state 1, so a failure or an unfinished
        // poll posts 0.
        AnalyticsTracker.trackButtonClick("","","","完成");
        EventDispatcher.getInstance().post(new PayResultEvent(resultState));
        this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private static void onDetailClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showResult(int resultState){
        resultLayout.setVisibility(View.VISIBLE);
        // App.payAmount is in cents: 1999 becomes 19.99 before formatting.
        amountView.setAmount(MoneyUtils.format(App.payAmount / 100f), UserStore.getSavedAccountId());
        if (paySuccess) {
            resultText.setText("付款成功：");
            errorText.setVisibility(View.GONE);

            // Joins the serial numbers with commas and then drops the trailing one: ["A","B"]
            // gives "A,B,", then "A,B". An empty list gives "".
            StringBuffer sb=new StringBuffer();
            for(int i=0;i<App.serialNoList.size();i++){
                sb.append(App.serialNoList.get(i)+",");
            }
            if(sb.toString().length()>0)
            sb.deleteCharAt(sb.toString().length()-1);
            AnalyticsTracker.trackPayResult("付款成功",sb.toString(),"2","线上");
        } else {
            resultText.setText("付款失败：");
            errorText.setVisibility(View.VISIBLE);
            // errorMessage may be null when the intent had no "error" extra or when the failure
            // came from polling.
            errorText.setText(errorMessage);

        }

    }

    /**
     * The RecordView callbacks below do nothing, because this page never uses the presenter's
     * results.
     */
    @Override
    public void onError(String msg) {

    }

    @Override
    public void showBillDetail(BillDetail billDetail) {

    }

    @Override
    public void showRecordInfo(RecordInfoBean recordInfoBean) {

    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

}
