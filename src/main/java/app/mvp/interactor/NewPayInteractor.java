/*
 * Order and payment requests. Both order methods return NewOrderInfo through filtered. The two
 * payment methods send their param bean whole as the data object and hand back the raw envelope.
 */
package app.mvp.interactor;

import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.pay.newpay.NewOrderInfo;
import com.seldelin.hlga.mvp.bean.pay.newpay.NewPayInfo;
import com.seldelin.hlga.mvp.bean.pay.newpay.NewQuestCommonPayParam;
import com.seldelin.hlga.mvp.bean.pay.newpay.SelectQuestPayItem;
import java.util.List;
import javax.inject.Inject;

public class NewPayInteractor {
    private final ApiService apiService;

    @Inject
    public NewPayInteractor(ApiService apiService) {
        this.apiService = apiService;
    }

    public void placeAnOrder(List<String> serialNumbers, String accountFundingType, RequestCallback2<NewOrderInfo> callback) {
        Requests.filtered(apiService.getNewOrderInfo(
                Requests.body(1020, Requests.map("serialNumbers", serialNumbers, "accountFundingType", accountFundingType))), callback);
    }

    /**
     * Because item is not a Map, Requests.body picks its Object overload, and the bean becomes the
     * whole data object through buildRequestBody.
     */
    public void fetchOrderBySelect(SelectQuestPayItem item, RequestCallback2<NewOrderInfo> callback) {
        Requests.filtered(apiService.getNewOrderInfo(Requests.body(1021, item)), callback);
    }

    /**
     * Returns the bare envelope, so the callback gets only the code and message of the payment.
     */
    public void paymentOrder(NewQuestCommonPayParam param, RequestCallback2<BaseBean> callback) {
        Requests.raw(apiService.commitOrder(Requests.body(1022, param)), callback);
    }

    /**
     * Takes the same param as paymentOrder but posts cmd 1023, and its envelope carries
     * NewPayInfo.
     */
    public void paymentOrderWechat(NewQuestCommonPayParam param, RequestCallback2<BaseBean<NewPayInfo>> callback) {
        Requests.raw(apiService.getNewPayInfo(Requests.body(1023, param)), callback);
    }
}
