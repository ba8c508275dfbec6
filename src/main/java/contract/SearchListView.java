/*
 * Search callbacks on CommonView. The hot-word, tab and suggestion show methods each call an
 * on-name hook first and a Loaded-name hook second. A screen overriding both hooks of a pair
 * receives the value twice. onCityList is a standalone hook that no show method reaches.
 */
package contract;

import com.seldelin.hlga.mvp.bean.CityBean;
import com.seldelin.hlga.mvp.bean.search.HotWord;
import com.seldelin.hlga.mvp.bean.search.SearchList;
import com.seldelin.hlga.mvp.bean.search.SearchTab;
import com.seldelin.hlga.mvp.bean.search.Suggestion;
import java.util.List;

public interface SearchListView extends CommonView {
    default void showHotWords(List<HotWord> value) {
        onHotWords(value);
        onHotWordsLoaded(value);
    }

    /**
     * The order is reversed here: onSearchListLoaded runs before onSearchList.
     */
    default void showSearchList(SearchList value) {
        onSearchListLoaded(value);
        onSearchList(value);
    }

    default void showSearchTabs(List<SearchTab> value) {
        onSearchTabs(value);
        onSearchTabsLoaded(value);
    }

    default void showSuggestions(List<Suggestion> value) {
        onSuggestions(value);
        onSuggestionsLoaded(value);
    }

    default void onSearchTabs(List<SearchTab> value) {
    }

    default void onSearchListLoaded(SearchList value) {
    }

    default void onHotWords(List<HotWord> value) {
    }

    default void onSuggestions(List<Suggestion> value) {
    }

    default void onSearchList(SearchList value) {
    }

    default void onSearchTabsLoaded(List<SearchTab> value) {
    }

    default void onSuggestionsLoaded(List<Suggestion> value) {
    }

    default void onHotWordsLoaded(List<HotWord> value) {
    }

    default void onCityList(List<CityBean> value) {
    }
}
