/*
 * Posts cmd 1126 with an empty data map through Requests.raw. No ResultFilter step runs, so the
 * caller reads the envelope's code itself.
 */
package app.mvp.interactor;

import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.CityListBean;
import java.util.List;

/**
 * The city list for Lynx pages, handed over with its envelope.
 */
public class CityListPresenter2 {
    private final ApiService apiService;

    public CityListPresenter2(ApiService apiService) {
        this.apiService = apiService;
    }

    public void fetchCityList(RequestCallback2<BaseBean<List<CityListBean>>> callback) {
        Requests.raw(apiService.getCityList(Requests.body(1126, Requests.map())), callback);
    }
}
