/*
 * Fetches the city list with an empty parameter map. The anonymous TypeToken keeps the
 * List<CityBean> element type for Requests.typed to decode into.
 */
package model;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.google.gson.reflect.TypeToken;
import com.seldelin.hlga.mvp.bean.CityBean;
import java.util.List;
import javax.inject.Inject;

public class CityListInteractor2 {
    private final ApiService apiService;

    @Inject
    public CityListInteractor2(ApiService apiService) {
        this.apiService = apiService;
    }

    public void getCityList(RequestCallback2<List<CityBean>> callback) {
        Requests.typed(apiService, 1125, Requests.map(), new TypeToken<List<CityBean>>() {
        }.getType(), callback);
    }
}
