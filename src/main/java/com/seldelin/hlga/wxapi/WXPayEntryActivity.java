/*
 * Each intent, both at creation and on redelivery, goes through handle. An intent with a "result"
 * extra is reported directly. Any other intent is parsed by the WeChat API, which calls onResp.
 * onPayResult reduces the outcome to 1 or -1 and routes it by the whereFrom code: a toast and a
 * balance refresh for 2112, PayResultActivity for 2111, 2113 and 2114, and a PayResultEvent for
 * any other code. The activity finishes after every outcome.
 */
package com.seldelin.hlga.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.seldelin.hlga.App;
import com.seldelin.hlga.mvp.bean.event.RefreshBalance;
import com.seldelin.hlga.mvp.ui.pay.PayResultActivity;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import constants.AppConstants;
import event.PayResultEvent;

/**
 * Receives the WeChat pay callback, or an Alipay result handed over with the "result" extra, and
 * passes it to the flow named by "whereFrom" (default App.wxPayFrom).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates the stored intent so that getIntent() returns the latest delivery.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (intent != null && intent.hasExtra("result")) {
            // Only a result of 1 counts as success; any other value, including a missing extra
            // (read as 0), becomes -1.
            onPayResult(intent.getIntExtra("whereFrom", App.wxPayFrom), intent.getIntExtra("result", 0) == 1 ? 1 : -1);
            return;
        }
        // A new API object is made for each intent. If it does not handle the intent, no callback
        // will come, so the activity closes.
        api = WXAPIFactory.createWXAPI(this, AppConstants.WX_APP_ID);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses other than pay close the activity without reporting anything.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 0 paid, -2 cancelled, anything else failed
            onPayResult(App.wxPayFrom, resp.errCode == 0 ? 1 : -1);
        } else {
            finish();
        }
    }

    private void onPayResult(int whereFrom, int result) {
        switch (whereFrom) {
            case 2112:
                // recharge: the balance screens reload
                ToastUtils.show(result == 1 ? "充值成功" : "充值未完成");
                RxBus.getInstance().post(new RefreshBalance());
                break;
            case 2111:
            case 2113:
            case 2114:
                Intent intent = new Intent(this, PayResultActivity.class);
                intent.putExtra("success", result == 1);
                // On success the error text is empty.
                intent.putExtra("error", result == 1 ? "" : "支付未完成");
                startActivity(intent);
                break;
            default:
                // Any other whereFrom value is reported to RxBus subscribers as a PayResultEvent
                // carrying 1 or -1.
                RxBus.getInstance().post(new PayResultEvent(result));
                break;
        }
        finish();
    }
}
