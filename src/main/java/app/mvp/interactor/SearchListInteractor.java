package app.mvp.interactor;

import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.bean.search.HotWord;
import com.seldelin.hlga.mvp.bean.search.SearchList;
import com.seldelin.hlga.mvp.bean.search.SearchTab;
import com.seldelin.hlga.mvp.bean.search.Suggestion;
import java.util.List;
import javax.inject.Inject;

public class SearchListInteractor {
    private final ApiService apiService;

    @Inject
    public SearchListInteractor(ApiService apiService) {
        this.apiService = apiService;
    }

    public void getSearchSuggestion(String keyword, RequestCallback2<List<Suggestion>> callback) {
        Requests.filtered(apiService.getSuggestions(
                Requests.body(1060, Requests.map("keyword", keyword))), callback);
    }

    public void getSearchTabs(String cityCode, String longitude, String latitude, int pointRadius, String tel, String mobile, double lat, double lng, RequestCallback2<List<SearchTab>> callback) {
        Requests.filtered(apiService.getSearchTabs(
                Requests.body(1061, Requests.map(
                        "cityCode", cityCode,
                        "longitude", longitude,
                        "latitude", latitude,
                        "pointRadius", pointRadius,
                        "tel", tel,
                        "mobile", mobile,
                        "lat", lat,
                        "lng", lng))), callback);
    }

    public void getHotWords(String cityCode, RequestCallback2<List<HotWord>> callback) {
        Requests.filtered(apiService.getHotWords(
                Requests.body(1062, Requests.map("cityCode", cityCode))), callback);
    }

    public void getSearchRecommendProduct(String mobile, int cityCode, String longitude, String latitude, int followFlag, int pageCount, RequestCallback2<SearchList> callback) {
        Requests.filtered(apiService.getSearchList(
                Requests.body(1063, Requests.map(
                        "mobile", mobile,
                        "cityCode", cityCode,
                        "longitude", longitude,
                        "latitude", latitude,
                        "followFlag", followFlag,
                        "pageCount", pageCount))), callback);
    }

    public void getSearchList(String mobile, String keyword, String cityCode, int type, String longitude, String latitude, double lat, double lng, String businessContent, int pageIndex, int pageCount, RequestCallback2<SearchList> callback) {
        Requests.filtered(apiService.searchGoods(
                Requests.body(1064, Requests.map(
                        "mobile", mobile,
                        "keyword", keyword,
                        "cityCode", cityCode,
                        "type", type,
                        "longitude", longitude,
                        "latitude", latitude,
                        "lat", lat,
                        "lng", lng,
                        "businessContent", businessContent,
                        "pageIndex", pageIndex,
                        "pageCount", pageCount))), callback);
    }
}
