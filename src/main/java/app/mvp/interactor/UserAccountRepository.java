/*
 * Requests the user's account details with a single call under code 450. Which parts are requested
 * comes from the boolean flags on a QueryUserAccount, and the UserAccountNo result goes to the
 * callback through ResultFilter and the shared schedulers.
 */
package app.mvp.interactor;

import app.net.ApiService;
import app.net.RequestBuilder2;
import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;
import com.seldelin.hlga.mvp.bean.QueryUserAccount;
import com.seldelin.hlga.mvp.bean.UserAccountNo;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import callback.RequestCallback2;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserAccountRepository {

    private final ApiService service;

    @Inject
    public UserAccountRepository(ApiService service) {
        this.service = service;
    }

    // query data ```````````````````````````````````````````````````````````

    /**
     * 查询用户账户（450）
     */
    public void queryUserAccount(QueryUserAccount param,
                                 RequestCallback2<UserAccountNo> callback) {
        Map<String, Object> body = new HashMap<>();
        // Each flag adds its key only when it is true, so false flags are absent rather than sent
        // as false. Example: setting only coupon and fund gives {queryCoupon: true, queryFund:
        // true}, and all flags false sends an empty body.
        if (param.isQueryRedEnvelope()) {
            body.put("queryRedEnvelope", true);
        }
        if (param.isQueryCoupon()) {
            body.put("queryCoupon", true);
        }
        if (param.isQueryDeduction()) {
            body.put("queryDeduction", true);
        }
        if (param.isQueryFund()) {
            body.put("queryFund", true);
        }
        if (param.isQueryGiftVoucher()) {
            body.put("queryGiftVoucher", true);
        }
        if (param.isQueryEquity()) {
            body.put("queryEquity", true);
        }
        String json = RequestBuilder2.buildRequestMap(450, body);
        RequestBody requestBody = RequestBody.create(
            MediaType.parse("application/json"), json);
        service.getUserAccountNo(requestBody)
               .map(new ResultFilter<>())
               .compose(RxSchedulers.applySchedulers())
               .subscribe(new CallbackSubscriber(callback));
    }

}
