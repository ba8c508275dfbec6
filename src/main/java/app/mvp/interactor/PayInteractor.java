/*
 * Payment requests that nest their param bean under a "param" key beside "payType", instead of
 * sending the bean as the whole data object. payOrderAlipay and placeOrder go through filtered and
 * get unwrapped data. payOrder and payOrderWechat hand back the raw envelope.
 */
package app.mvp.interactor;

import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.pay.AliOrder;
import com.seldelin.hlga.mvp.bean.pay.OrderInfoTemp;
import com.seldelin.hlga.mvp.bean.pay.QuestCommonPayParam;
import com.seldelin.hlga.mvp.bean.pay.QuestThirdPayParam;
import java.util.List;
import javax.inject.Inject;

public class PayInteractor {
    private final ApiService apiService;

    @Inject
    public PayInteractor(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * param travels as the value of the "param" key in the map, not as the data object itself.
     */
    public void payOrder(int type, QuestCommonPayParam param, RequestCallback2<BaseBean> callback) {
        Requests.raw(apiService.postRequest(
                Requests.body(1025, Requests.map("payType", type, "param", param))), callback);
    }

    /**
     * Every argument is a flat key. payAmounts is sent as a String, and version as an int.
     */
    public void payOrderAlipay(int type, String payPollId, String payAmounts, int version, String subject, RequestCallback2<AliOrder> callback) {
        Requests.filtered(apiService.createAliOrder(
                Requests.body(1026, Requests.map(
                        "payType", type,
                        "payPollId", payPollId,
                        "payAmounts", payAmounts,
                        "version", version,
                        "subject", subject))), callback);
    }

    /**
     * Posts cmd 1027 with a QuestThirdPayParam through getAliOrder; the callback receives the
     * envelope typed as BaseBean<AliOrder>.
     */
    public void payOrderWechat(int type, QuestThirdPayParam param, RequestCallback2<BaseBean<AliOrder>> callback) {
        Requests.raw(apiService.getAliOrder(
                Requests.body(1027, Requests.map("payType", type, "param", param))), callback);
    }

    /**
     * serialNumbers goes as one list value, and the unwrapped data is read as OrderInfoTemp.
     */
    public void placeOrder(int payMethod, List<String> serialNumbers, RequestCallback2<OrderInfoTemp> callback) {
        Requests.filtered(apiService.getOrderInfoTemp(
                Requests.body(1028, Requests.map("payMethod", payMethod, "serialNumbers", serialNumbers))), callback);
    }
}
