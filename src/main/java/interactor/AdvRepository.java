/*
 * Fetches adverts from the backend: each method packs its arguments into a map by name and passes
 * them to Requests.typed with the request code shown and the type to decode, and the callback gets
 * the answer.
 */
package interactor;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.google.gson.reflect.TypeToken;
import com.seldelin.hlga.mvp.bean.Adv;
import java.util.List;
import javax.inject.Inject;

public class AdvRepository {
    private final ApiService apiService;

    @Inject
    public AdvRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    public void getAdBanner(List<Integer> ids, int rowNum, int colNum, RequestCallback2<List<Adv>> callback) {
        // An anonymous TypeToken keeps the generic List<Adv> type, which a class literal could not
        // carry.
        Requests.typed(apiService, 1100, Requests.map("ids", ids, "rowNum", rowNum, "colNum", colNum), new TypeToken<List<Adv>>() {
        }.getType(), callback);
    }

    public void getAd(int position, String rights, RequestCallback2<Adv> callback) {
        Requests.typed(apiService, 1101, Requests.map("position", position, "rights", rights), Adv.class, callback);
    }
}
