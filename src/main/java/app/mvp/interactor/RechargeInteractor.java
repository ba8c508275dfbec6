/*
 * Recharge requests. getRechargeSwitch goes through filtered and yields the unwrapped
 * PayTypeSwitch. recharge (cmd 1046) and setOtherPayMethod (cmd 1047) hand back the whole envelope
 * for the caller to read.
 */
package app.mvp.interactor;

import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.Recharge;
import com.seldelin.hlga.mvp.bean.pay.PayTypeSwitch;
import javax.inject.Inject;

public class RechargeInteractor {
    private final ApiService apiService;

    @Inject
    public RechargeInteractor(ApiService apiService) {
        this.apiService = apiService;
    }

    public void getRechargeSwitch(String accountFundingType, RequestCallback2<PayTypeSwitch> callback) {
        Requests.filtered(apiService.getPayTypeSwitch(
                Requests.body(1045, Requests.map("accountFundingType", accountFundingType))), callback);
    }

    /**
     * itemId, feeType and payType are sent as three int keys. The envelope carries the Recharge
     * data, which the caller unwraps after checking the code.
     */
    public void recharge(int itemId, int feeType, int payType, RequestCallback2<BaseBean<Recharge>> callback) {
        Requests.raw(apiService.getRecharge(
                Requests.body(1046, Requests.map("itemId", itemId, "feeType", feeType, "payType", payType))), callback);
    }

    /**
     * The envelope has no data type, so only its code and message matter to the caller.
     */
    public void setOtherPayMethod(int type, RequestCallback2<BaseBean> callback) {
        Requests.raw(apiService.runTask(Requests.body(1047, Requests.map("type", type))), callback);
    }
}
