/*
 * Shows one tab of search results as a paged list for the SearchActivity it is attached to. The
 * arguments set by newInstance fix the query, and initView copies them into the adapter and loads
 * page 1. Pull-to-refresh resets to page 1 and load-more asks for the next page, each through the
 * injected SearchListPresenter with the app's current location. Replies reach onSearchListLoaded,
 * which pairs up leading FUNCTION items before appending or replacing adapter data, while failures
 * arrive in onError and showError. currentPage is the state every request and reply relies on.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.search.HotWord;
import com.seldelin.hlga.mvp.bean.search.SearchItem;
import com.seldelin.hlga.mvp.bean.search.SearchList;
import com.seldelin.hlga.mvp.bean.search.SearchTab;
import com.seldelin.hlga.mvp.bean.search.Suggestion;
import com.seldelin.hlga.mvp.presenter.SearchListPresenter;
import com.seldelin.hlga.mvp.ui.adapter.search.SearchListMultiAdapter;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.mvp.ui.search.SearchActivity;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import contract.SearchListView;

public class SearchListFragment extends BaseFragment implements SearchListView, CustomRecyclerView.RecyclerRefreshListener {

    @Inject
    SearchListPresenter presenter;
    String selectionCodes;
    String tab;
    String keyword;
    String whiteIds;
    int id;
    String blackIds;
    /**
     * Page last requested: 1 after initView or a refresh, raised by onLoadMore before its call,
     * and lowered by showError after a failed later page.
     */
    private int currentPage;
    private final int pageSize = 20;
    @BindView(R.id.recycle_view)
    CustomRecyclerView recyView;
    SearchListMultiAdapter searchAdapter;
    /**
     * Set in onAttach; initView reads cityName and cityId from it, so the host must be a
     * SearchActivity.
     */
    SearchActivity activity;

    /**
     * Each value goes into the arguments so that readArguments can restore it when initView runs.
     */
    public static SearchListFragment newInstance(String selectionCodes, String tab, String keyword, String whiteIds, String blackIds, int id) {
        SearchListFragment fragment = new SearchListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("selectionCodes", selectionCodes);
        bundle.putString("tab", tab);
        bundle.putString("keyword", keyword);
        bundle.putString("whiteIds", whiteIds);
        bundle.putInt("id", id);
        bundle.putString("blackIds", blackIds);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSearchTabs(List<SearchTab> data) {

    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // The page is raised before the request, for example from 1 to 2; showError lowers it
        // again if that request fails.
        presenter.getSearchList(selectionCodes, whiteIds, blackIds, id, tab, App.locationPoint.cityName, App.locationPoint.latitude, App.locationPoint.longitude, keyword, ++currentPage, pageSize);


    }

    @Override
    public void onSearchListLoaded(SearchList data) {
        recyView.stopLoading();
        List<SearchItem> searchResultItemDTOList = data.getRecords();

        // An empty first page shows the empty view; on later pages an empty result leaves the
        // shown rows as they are.
        if (currentPage == 1 && (searchResultItemDTOList == null || searchResultItemDTOList.isEmpty())) {
            recyView.showEmptyView("没有数据", getResources().getDrawable(R.mipmap.list_bill_empty));
        }
        // The server reports its page and total; a page beyond the total, such as 4 of 3, ends
        // paging with the no-more footer and adds nothing.
        if (data.getCurrentPage() > data.getTotalPage()) {
            recyView.showNoMore();
            recyView.finishLoadMore();
        } else {
            // Grouping runs on each page separately, so FUNCTION items at the head of page 2 form
            // their own pairs.
            searchResultItemDTOList = groupFunctionItems(searchResultItemDTOList);
            // Later pages are appended, while page 1 clears the old rows first, so a refresh
            // replaces the list instead of adding to it.
            if (currentPage != 1) {
                searchAdapter.addData(searchResultItemDTOList);
            } else {
                recyView.hideEmptyView();
                searchAdapter.getData().clear();
                searchAdapter.addData(searchResultItemDTOList);
            }
        }

    }

    // 将列表开头的 FUNCTION 项两两合并为一行，插回列表最前面
    private List<SearchItem> groupFunctionItems(List<SearchItem> searchResultItemDTOList) {
        List<SearchItem> pairedList = new ArrayList<>();
        List<SearchItem> functionItems = new ArrayList<>();
        if (ListUtils.isNotEmpty(searchResultItemDTOList)) {
            // Only the leading run is taken: the first item whose tab code is not FUNCTION ends
            // the loop, so FUNCTION items further down stay single rows. it.remove() takes them
            // out of the caller's list itself.
            Iterator<SearchItem> it = searchResultItemDTOList.iterator();
            while (it.hasNext()) {
                SearchItem item = it.next();
                if (item.getTabCode().equals("FUNCTION")) {
                    functionItems.add(item);
                    it.remove();
                } else {
                    break;
                }
            }

        }
        // Example: five leading FUNCTION items give rows of two, two and one; the last row holds a
        // single item when the count is odd.
        for (int i = 0; i < functionItems.size(); i += 2) {
            SearchItem searchItem = new SearchItem();
            List<SearchItem.Item> pair = new ArrayList<>();
            if (i + 1 < functionItems.size()) {
                pair.add(functionItems.get(i).getItem());
                pair.add(functionItems.get(i + 1).getItem());
            } else {
                pair.add(functionItems.get(i).getItem());
            }
            searchItem.setPairList(pair);
            searchItem.setTabCode("FUNCTION");
            searchItem.setTabName("精选服务");
            pairedList.add(searchItem);
        }
        // The paired rows go back in at index 0, keeping them ahead of the other results, and the
        // same list object is returned.
        searchResultItemDTOList.addAll(0, pairedList);
        return searchResultItemDTOList;
    }

    @Override
    public BasePresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_rv;
    }

    @Override
    public void initInjector() {
        fragmentComponent.inject(this);
    }

    @Override
    public void onHotWords(List<HotWord> data) {

    }

    @Override
    public void initView(View view) {
        // Arguments are read before the adapter is set up, because the adapter needs tab,
        // selectionCodes, keyword and id.
        readArguments();
        currentPage = 1;
        searchAdapter = new SearchListMultiAdapter(getActivity());
        searchAdapter.setTab(tab);
        searchAdapter.setSelectionCodes(selectionCodes);
        // Relies on onAttach having already set activity.
        searchAdapter.setPrimarySearchParam(activity.cityName);
        searchAdapter.setSecondarySearchParam(activity.cityId);
        searchAdapter.keyword = keyword;
        searchAdapter.setId(id);
        recyView.setAdapter(searchAdapter);
        recyView.setRefreshEable(true);
        recyView.setListener(this);
        currentPage = 1;
        // The first page is requested directly rather than through onRefresh, and currentPage is 1
        // to match.
        presenter.getSearchList(selectionCodes, whiteIds, blackIds, id, tab, App.locationPoint.cityName, App.locationPoint.latitude, App.locationPoint.longitude, keyword, 1, pageSize);

    }

    @Override
    public void onSuggestions(List<Suggestion> suggestions) {

    }

    public void readArguments() {
        selectionCodes = getArguments().getString("selectionCodes");
        tab = getArguments().getString("tab");
        keyword = getArguments().getString("keyword");
        whiteIds = getArguments().getString("whiteIds");
        id = getArguments().getInt("id");
        blackIds = getArguments().getString("blackIds");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is of another type.
        activity = (SearchActivity) context;
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        recyView.stopLoading();
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        // The presenter reports failures here. A failed load-more steps the page back, so the
        // same page is asked for again next time.
        if (currentPage > 1) {
            currentPage--;
        }
    }


    @Override
    public void onRefresh(RecyclerView recyclerView) {
        // Resetting to 1 makes the reply take the replace path in onSearchListLoaded.
        currentPage = 1;
        presenter.getSearchList(selectionCodes, whiteIds, blackIds, id, tab, App.locationPoint.cityName, App.locationPoint.latitude, App.locationPoint.longitude, keyword, 1, pageSize);

    }


}
