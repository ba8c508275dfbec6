/*
 * Bill records. getMyRecord pages through the record list with cmd 1050, and getDetailRecord
 * fetches one bill by order number with cmd 1051. Both go through filtered and receive unwrapped
 * data.
 */
package app.mvp.interactor;

import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.bean.BillDetail;
import com.seldelin.hlga.mvp.bean.RecordInfoBean;
import javax.inject.Inject;

public class RecordInteractor {
    private final ApiService apiService;

    @Inject
    public RecordInteractor(ApiService apiService) {
        this.apiService = apiService;
    }

    /** In the order RecordFragment passes them through RecordPresenter: page, size, fee filter (0 all), year, bill type. */
    public void getMyRecord(int page, int pageSize, int feeType, int year, int type, RequestCallback2<RecordInfoBean> callback) {
        // Requests.map fills a HashMap, so the order of the pairs has no effect. Keys match by
        // name: type is listed first here though it is the last parameter.
        Requests.filtered(apiService.getRecordInfo(
                Requests.body(1050, Requests.map(
                        "type", type,
                        "page", page,
                        "pageSize", pageSize,
                        "feeType", feeType,
                        "year", year))), callback);
    }

    public void getDetailRecord(String orderNumber, RequestCallback2<BillDetail> callback) {
        Requests.filtered(apiService.getBillDetail(
                Requests.body(1051, Requests.map("orderNumber", orderNumber))), callback);
    }
}
