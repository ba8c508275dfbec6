/*
 * Fetches brand categories with cmd 1120. Requests.typed posts the map, and on code 0 unwraps the
 * data and reads it as List<BrandCategoryList> for the callback on the main thread.
 */
package app.mvp.interactor;

import app.net.ApiService;
import callback.RequestCallback2;
import com.google.gson.reflect.TypeToken;
import com.seldelin.hlga.mvp.bean.BrandCategoryList;
import java.util.List;
import javax.inject.Inject;

public class BrandListInfoModel {
    private final ApiService apiService;

    @Inject
    public BrandListInfoModel(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * The map point (lat, lng) and the user's own point (userLat, userLng) travel as four separate
     * keys. The doubles are boxed into the map.
     */
    public void getBrandCategoryList(List<String> selectionCodes, double lat, double lng, double userLat, double userLng, String gradeType, String extraJson, RequestCallback2<List<BrandCategoryList>> callback) {
        Requests.typed(apiService, 1120, Requests.map(
                "selectionCodes", selectionCodes,
                "lat", lat,
                "lng", lng,
                "userLat", userLat,
                "userLng", userLng,
                "gradeType", gradeType,
                "extraJson", extraJson), new TypeToken<List<BrandCategoryList>>() {
        }.getType(), callback);
    }
}
