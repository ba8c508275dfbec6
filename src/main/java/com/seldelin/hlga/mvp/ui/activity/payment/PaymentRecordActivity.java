/*
 * Reads the payment code from the intent and titles the page with the shared type title plus a
 * records suffix. It then requests that code's history through the shared Requests helper. The
 * response is parsed as a list of LifeHistory and handed to HistoryAdapter, which is given the
 * code before any data arrives. Errors and empty results only show a toast.
 */
package com.seldelin.hlga.mvp.ui.activity.payment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.interactor.Requests;
import app.net.ApiClient;
import callback.RequestCallback2;

import com.google.gson.reflect.TypeToken;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.payment.LifeHistory;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.adapter.HistoryAdapter;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.widget.TitleBarView;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Payment history of one life-payment type ("type").
 */
public class PaymentRecordActivity extends BaseActivity {

    /**
     * Sent as the second argument of Requests.typed, alongside the map holding the type parameter.
     */
    private static final int CMD_RECORDS = 1204;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_recycer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra gives 0. The title lookup maps 0 to the general title, and 0 is still
        // sent as the request's type.
        int type = getIntent().getIntExtra("type", 0);
        ((TitleBarView) findViewById(R.id.title_bar)).setTitleText(PayListActivity.getTitleByType(this, type) + "缴费记录");
        findViewById(R.id.tv_search).setVisibility(View.GONE);
        HistoryAdapter adapter = new HistoryAdapter(this);
        adapter.setPayType(type);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // The anonymous TypeToken subclass keeps the full List<LifeHistory> type at run time,
        // which a plain class literal could not.
        Requests.typed(ApiClient.getInstance().getApi(), CMD_RECORDS, Requests.map("type", type),
                new TypeToken<List<LifeHistory>>() { }.getType(), new RequestCallback2<List<LifeHistory>>() {
                    // The Disposable is not stored here.
                    @Override
                    public void beforeRequest(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<LifeHistory> records) {
                        // Null and empty results both end here, so this callback sets no rows.
                        if (records == null || records.isEmpty()) {
                            ToastUtils.show("暂无缴费记录");
                            return;
                        }
                        // notifyDataSetChanged follows setData so the RecyclerView rebinds all
                        // rows against the new list.
                        adapter.setData(records);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
