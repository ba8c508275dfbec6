/*
 * Turns each search request into a call on the injected ApiService. Every method packs its
 * arguments into a key/value map with Requests.map and wraps that map with a fixed numeric code
 * through Requests.body. It then passes the result to the matching ApiService method and lets
 * Requests.filtered run the call and answer the given RequestCallback2. The class keeps no state
 * besides the ApiService, so its methods may be called in any order and may overlap.
 */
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

    /**
     * Only the typed keyword is sent, and the callback receives a list of Suggestion.
     */
    public void getSearchSuggestion(String keyword, RequestCallback2<List<Suggestion>> callback) {
        Requests.filtered(apiService.getSuggestions(
                Requests.body(1060, Requests.map("keyword", keyword))), callback);
    }

    /**
     * The map holds the same filter, city, coordinate and keyword fields that getSearchList sends,
     * but without tabCode and the paging pair. The int and double arguments are boxed into the
     * map.
     */
    public void getSearchTabs(String selectionCodes, String blackWhiteIds, String blackIds, int categoryId, String keyword, String cityName, double lat, double lng, RequestCallback2<List<SearchTab>> callback) {
        Requests.filtered(apiService.getSearchTabs(
                Requests.body(1061, Requests.map(
                        "selectionCodes", selectionCodes,
                        "blackWhiteIds", blackWhiteIds,
                        "blackIds", blackIds,
                        "categoryId", categoryId,
                        "keyword", keyword,
                        "cityName", cityName,
                        "lat", lat,
                        "lng", lng))), callback);
    }

    public void getHotWords(String trendingName, RequestCallback2<List<HotWord>> callback) {
        Requests.filtered(apiService.getHotWords(
                Requests.body(1062, Requests.map("trendingName", trendingName))), callback);
    }

    /**
     * Goes through apiService.getSearchList, not searchGoods. It sends no blackWhiteIds, blackIds,
     * city or coordinates. Like getSearchList, it answers with a SearchList page chosen by
     * pageIndex and pageCount.
     */
    public void getSearchRecommendProduct(String selectionCodes, int categoryId, String tabCode, String keyword, int pageIndex, int pageCount, RequestCallback2<SearchList> callback) {
        Requests.filtered(apiService.getSearchList(
                Requests.body(1063, Requests.map(
                        "selectionCodes", selectionCodes,
                        "categoryId", categoryId,
                        "tabCode", tabCode,
                        "keyword", keyword,
                        "pageIndex", pageIndex,
                        "pageCount", pageCount))), callback);
    }

    /**
     * This method calls apiService.searchGoods, despite its own name. Every filter, the city with
     * its lat and lng, the chosen tabCode and one page go into a single map.
     */
    public void getSearchList(String selectionCodes, String blackWhiteIds, String blackIds, int categoryId, String tabCode, String cityName, double lat, double lng, String keyword, int pageIndex, int pageCount, RequestCallback2<SearchList> callback) {
        Requests.filtered(apiService.searchGoods(
                Requests.body(1064, Requests.map(
                        "selectionCodes", selectionCodes,
                        "blackWhiteIds", blackWhiteIds,
                        "blackIds", blackIds,
                        "categoryId", categoryId,
                        "tabCode", tabCode,
                        "cityName", cityName,
                        "lat", lat,
                        "lng", lng,
                        "keyword", keyword,
                        "pageIndex", pageIndex,
                        "pageCount", pageCount))), callback);
    }
}
