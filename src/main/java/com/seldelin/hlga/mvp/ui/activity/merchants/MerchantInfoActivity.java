/*
 * Shows one payment's serial number and, once the detail request returns, any reversals made
 * against it. A mode, the serial and an optional password arrive in the intent from start. Mode 2
 * changes the title. Mode 1 with a non-null password shows a revoke button, which sends the serial
 * and that password and closes the screen on success.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.mvp.interactor.Requests;
import app.net.ApiClient;
import callback.RequestCallback2;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.MerchantBillDetailBean;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.widget.TitleBarView;

import io.reactivex.disposables.Disposable;

/**
 * A payment's record ("serial") with its reversals. Mode 1 also offers revoking it with the
 * supervisor password the undo list checked; modes 0 and 2 only show it.
 */
public class MerchantInfoActivity extends BaseActivity {

    /**
     * Command code for the detail request.
     */
    private static final int CMD_BILL_DETAIL = 1186;
    /**
     * Command code for revoking. Both codes go to Requests.typed together with a parameter map.
     */
    private static final int CMD_REVOKE = 1198;

    private TextView tvInfo;
    /**
     * Set in initView and read by showDetail and revoke, so the detail text and the revoke request
     * always use the serial from the intent.
     */
    private String serial;

    /**
     * The password is passed along only to make revoking possible. Callers that pass null get a
     * read-only screen even in mode 1.
     */
    public static void start(Activity activity, int mode, String platformSerial, String password) {
        Intent intent = new Intent(activity, MerchantInfoActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("serial", platformSerial);
        intent.putExtra("password", password);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing mode extra reads as 0, which gets the default title and no revoke button.
        int mode = getIntent().getIntExtra("mode", 0);
        serial = getIntent().getStringExtra("serial");
        String password = getIntent().getStringExtra("password");
        ((TitleBarView) findViewById(R.id.title_bar)).setTitleText(mode == 2 ? "已撤销交易" : "交易详情");
        tvInfo = findViewById(R.id.tv_info);
        // The serial is shown right away so the screen is not empty while the detail request is
        // running.
        tvInfo.setText("交易流水号：" + serial);
        // Both conditions are required. Mode 1 without a password shows no revoke button.
        if (mode == 1 && password != null) {
            TextView btnRevoke = findViewById(R.id.btn_revoke);
            btnRevoke.setVisibility(TextView.VISIBLE);
            btnRevoke.setOnClickListener(v -> revoke(password));
        }
        // The request is sent on every initView. On failure only a toast appears and the
        // serial-only text stays.
        Requests.typed(ApiClient.getInstance().getApi(), CMD_BILL_DETAIL, Requests.map("platformSerial", serial),
                MerchantBillDetailBean.class, new RequestCallback2<MerchantBillDetailBean>() {
                    @Override
                    public void beforeRequest(Disposable d) {
                    }

                    @Override
                    public void onSuccess(MerchantBillDetailBean detail) {
                        showDetail(detail);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * With a null detail or an empty reversal list, only the serial line is shown. Otherwise each
     * reversal adds one line: finish time, amount, then its own serial. For example, 1050 fen is
     * passed to formatAmount as 10.5, followed by the currency suffix.
     */
    private void showDetail(MerchantBillDetailBean detail) {
        StringBuilder text = new StringBuilder("交易流水号：").append(serial);
        if (detail != null && ListUtils.isNotEmpty(detail.getReversed())) {
            text.append("\n\n撤销记录：");
            for (MerchantBillDetailBean.ReversedBean reversed : detail.getReversed()) {
                text.append("\n").append(reversed.getFinishTime())
                        .append("  ").append(MoneyUtils.formatAmount(reversed.getAmount() / 100f)).append("元")
                        .append("  ").append(reversed.getPlatformSerial());
            }
        }
        tvInfo.setText(text);
    }

    private void revoke(String password) {
        // The dialog shown here is hidden in both the success and the error path.
        showLoading("正在撤销...");
        Requests.typed(ApiClient.getInstance().getApi(), CMD_REVOKE,
                Requests.map("platformSerial", serial, "password", password), Object.class,
                new RequestCallback2<Object>() {
                    @Override
                    public void beforeRequest(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        ToastUtils.show("撤销成功");
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure the screen stays open so the user can try again.
                        hideLoading();
                        ToastUtils.show(msg);
                    }
                });
    }
}
