/*
 * Hosts a search screen that switches between an edit box and a read-only keyword label, and shows
 * search history, hot words, live suggestions, recommended products and brands, plus a city picker
 * backed by location permission. Every search path (search button, keyboard search key, history
 * label, suggestion, hot word, or an opening placeholder) sets the keyword field, calls
 * setEditMode(false) and then doSearch. doSearch saves history and asks the injected presenter for
 * result tabs, and onSearchTabs turns those tabs into one list fragment per page. History is kept
 * as a JSON string in ConfigStore and is reloaded on an IO thread into two volatile parallel
 * lists. The city label and cityId come from the shared App.locationPoint, which a successful
 * location fix or a picker choice overwrites.
 */
package com.seldelin.hlga.mvp.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import analytics.AnalyticsTracker;

import butterknife.BindView;

import app.net.ApiClient;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.tabs.TabLayout;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.CityBean;
import com.seldelin.hlga.mvp.bean.LocationPoint;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.search.HotWord;
import com.seldelin.hlga.mvp.bean.search.SearchList;
import com.seldelin.hlga.mvp.bean.search.SearchTab;
import com.seldelin.hlga.mvp.bean.search.Suggestion;
import com.seldelin.hlga.mvp.bean.shop.FilterEntity;
import com.seldelin.hlga.mvp.bean.shop.ShopBrand;
import com.seldelin.hlga.mvp.bean.shop.ShopVoList;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.presenter.SearchListPresenter;
import com.seldelin.hlga.mvp.presenter.StoreListPresenter;
import com.seldelin.hlga.mvp.ui.LynxActivity;
import com.seldelin.hlga.mvp.ui.adapter.ViewPagerAdapter;
import com.seldelin.hlga.mvp.ui.adapter.search.HotWordsAdapter;
import com.seldelin.hlga.mvp.ui.adapter.search.RecommendProductAdatper;
import com.seldelin.hlga.mvp.ui.adapter.search.SearchBrandAdapter;
import com.seldelin.hlga.mvp.ui.adapter.search.SearchSuggestionAdapter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.fragment.SearchListFragment;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.LocationHelper;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.UniMPLauncher;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.GsonUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.tencent.mmkv.MMKV;

import app.mvp.interactor.SearchListInteractor;
import app.mvp.interactor.ShopFilterApi;

import contract.FilterView;
import contract.OnFilterSelectListener;
import contract.SearchListView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import citymodel.CityItem;
import citymodel.CityLocation;

import citypicker.CityPickerBuilder;
import citylistener.CityPickerListener;

import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity implements SearchListView, FilterView, OnFilterSelectListener {

    /**
     * Injected in initView2 and returned by createPresenter; it serves search tabs, suggestions
     * and hot words for a trade name, and its results come back through the view callbacks below.
     */
    @Inject
    SearchListPresenter presenter;

    private ViewPagerAdapter viewPagerAdapter;
    private List<String> tabTitles;

    String tradeName;
    String selectCodes;
    /**
     * Created and attached by hand in initData, separately from the injected presenter; it
     * requests recommended products and, when no city list is cached, hot words.
     */
    SearchListPresenter listPresenter;
    StoreListPresenter storePresenter;

    String keyword;

    int categoryId;
    String placeholder;

    String pageName;
    public String cityName;
    /**
     * Holds only the first four characters of a location city code; it is filled from an intent
     * extra, a location fix or the cached App.locationPoint.
     */
    public String cityId;
    /**
     * True while the edit box shows the opening placeholder as a hint and tvKey holds that same
     * text, so pressing search without typing uses the placeholder.
     */
    boolean showingHint;

    private List<Suggestion> suggestions = new ArrayList<>();

    private String[] locationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    /**
     * Full history keywords, newest first; historyLabels at the same index holds the shortened
     * display text, which is why a label click can index this list directly.
     */
    volatile List<String> historyList = new ArrayList<>();

    volatile List<String> historyLabels = new ArrayList<>();
    private String[] locationPermissionList = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * Synchronized with saveHistory so a reload cannot interleave with a save. An empty stored
     * string, as written by onClearHistory, gives an empty list. Each label is cut to its first
     * five characters plus "...": "abcdefgh" becomes "abcde...", while "abcde" stays as it is.
     * Both fields are replaced only at the end, so a reader on another thread sees either the old
     * pair or the new pair.
     */
    private synchronized void loadHistory() {
        final String history = ConfigStore.getInstance().getString("key_history");

        List<String> list;
        if (StringUtils.isNotEmpty(history)) {
            list = GsonUtils.jsonToList(history, String.class);
        } else {
            list = new ArrayList<>();
        }

        List<String> labels = new ArrayList<>();
        for (String s : list) {
            if (s.length() > 5) {
                labels.add(s.substring(0, 5) + "...");
            } else {
                labels.add(s);
            }
        }
        historyList = list;
        historyLabels = labels;
    }

    /**
     * 请求定位
     */
    private void requestLocation() {
        // On success this writes the fix into the app-wide App.locationPoint and hands the picker
        // a located city; on failure the picker gets a placeholder location instead.
        LocationHelper.getInstance().startLocation(this, new LocationHelper.LocationCallback2() {
            @Override
            public void onSuccess(LocationPoint locationInfo) {
                App.locationPoint = locationInfo;
                String city = locationInfo.cityName;

                cityName = city;
                if (StringUtils.isNotEmpty(locationInfo.cityCode)) {
                    // Only the first four characters of the code are kept for cityId.
                    cityId = locationInfo.cityCode.substring(0, 4);
                }
                // Everything from the last 市 onward is cut for display, so a name that ends in 市
                // is shown without it, while cityName keeps the full name.
                int i = city.lastIndexOf("市");
                if (i != -1) {
                    city = city.substring(0, i);
                }
                tvCity.setText(city);
                cityLocation = new CityLocation(city, locationInfo.provinceName, locationInfo.cityCode);
                CityPickerBuilder.from(SearchActivity.this).locateComplete(cityLocation, CityPickerBuilder.LOCATED);
            }

            @Override
            public void onFailed() {
                CityPickerBuilder.from(SearchActivity.this).locateComplete(new CityLocation("重新定位", "未知", "0"), 321);
            }
        });
    }

    /**
     * 热词按钮点击
     */
    private void onHotWordClick(List<HotWord> hotWords, BaseQuickAdapter adapter, View view, int position) {
        // When jump data is present and its jump type is "-1", the word is searched and the method
        // returns before tracking. Any other jump type routes through HomeItemRouter and is then
        // tracked. Without jump data the word is searched and then tracked.
        HotWord word = hotWords.get(position);
        String jumpData = hotWords.get(position).getJumpData();

        if (StringUtils.isNotEmpty(jumpData)) {
            HomeItemDat temp = GsonUtils.fromJson(jumpData, HomeItemDat.class);
            String jumpType = temp.getJumpType();
            if (jumpType.equals("-1")) {
                keyword = word.getTrendingWordName();
                setEditMode(false);
                doSearch();
                return;
            } else {
                HomeItemRouter.route(this, temp);
            }
        } else {
            keyword = word.getTrendingWordName();
            setEditMode(false);
            doSearch();
        }

        // Records the tap as a hot-search event; the category id is sent only when it is positive,
        // and an empty string is sent otherwise.
        AnalyticsTracker.trackEvent("search", "", "", keyword, "", word.getTrendingWordName(), "", "", "search",
                pageName + "搜索页面", "", "", 0, "", "", "PRODUCT", "", "", "", "热门搜索", categoryId > 0 ? String.valueOf(categoryId) : "", pageName, "");
    }

    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.tv_search)
    Button tvSearch;

    CityLocation cityLocation;
    List<CityItem> cityItems;

    private PopNotification permissionPopup;

    /**
     * 城市点击
     */
    private void onCityClick(View view) {
        showCityPicker();
    }

    /**
     * 搜索按钮点击
     */
    private void onSearchClick(View view) {
        // Picks the keyword source. In edit mode with the placeholder still shown as a hint, it
        // takes the placeholder from tvKey and clears the hint so it is not reused. In edit mode
        // otherwise, it takes the typed text. In label mode it takes the label text.
        if (editing) {
            if (showingHint) {
                keyword = tvKey.getText().toString().trim();
                showingHint = false;
                etKey.setHint("");
            } else {
                keyword = etKey.getText().toString().trim();
            }
        } else {
            keyword = tvKey.getText().toString().trim();
        }

        setEditMode(false);
        doSearch();
    }

    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.labels_view)
    LabelsView labelsView;

    @BindView(R.id.iv_del)
    ImageView ivDel;

    @BindView(R.id.rl_left)
    RelativeLayout layoutLeft;

    @BindView(R.id.tv_key)
    TextView tvKey;

    @BindView(R.id.rl_del)
    RelativeLayout rlDel;

    @BindView(R.id.et_key)
    EditText etKey;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    boolean editing;

    @BindView(R.id.rv_hot_words)
    RecyclerView rvHotWords;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.rv_recommend_product)
    RecyclerView rvRecommendProduct;

    @BindView(R.id.rv_recommend_store)
    RecyclerView rvRecommendStore;

    @BindView(R.id.tv_recommend_title)
    TextView tvRecommendTitle;

    @BindView(R.id.rv_search_suggestion)
    RecyclerView rvSuggestion;

    @BindView(R.id.ll_hot_words)
    LinearLayout layoutHotWords;

    @BindView(R.id.ll_recommend_produt)
    LinearLayout layoutRecommendProdut;

    @BindView(R.id.ll_recommend_store)
    LinearLayout layoutRecommendStore;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    @BindView(R.id.fl_content)
    LinearLayout flContent;

    @BindView(R.id.view_page)
    ViewPager viewPage;

    SearchSuggestionAdapter suggestionAdapter;
    List<HotWord> hotWords;

    /**
     * 搜索建议点击
     */
    private void onSuggestionClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the suggestions field, which onSuggestions replaces with each
        // non-empty response.
        keyword = suggestions.get(position).getName();
        setEditMode(false);
        doSearch();

        rvSuggestion.setVisibility(View.GONE);
    }

    private void hideContent() {
        flContent.setVisibility(View.GONE);
    }

    private void hideSuggestions() {
        rvSuggestion.setVisibility(View.GONE);
    }

    private void hideEmpty() {
        tvEmpty.setVisibility(View.GONE);
    }

    /**
     * 搜索框内容变化
     */
    private void onKeyChanged(CharSequence charSequence) throws Exception {
        // Runs for every text change emitted by RxTextView, including the current text emitted on
        // subscribe; changes made while the label is shown are ignored.
        if (editing) {
            keyword = charSequence.toString().trim();

            if (StringUtils.isNotEmpty(keyword)) {
                // A non-empty query drops the placeholder flag, because the user has now typed
                // their own text.
                presenter.getSearchSuggestion(keyword);
                showingHint = false;
            } else {
                // Clearing the box hides the results, the suggestions and the empty notice; each
                // hide is posted to its view's queue rather than run inline.
                flContent.post(new Runnable() {
                    @Override
                    public void run() {
                        hideContent();
                    }
                });

                rvSuggestion.post(new Runnable() {
                    @Override
                    public void run() {
                        hideSuggestions();
                    }
                });

                tvEmpty.post(new Runnable() {
                    @Override
                    public void run() {
                        hideEmpty();
                    }
                });
            }
        }
    }

    /**
     * 处理编辑框ACTION
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is consumed; returning false for any other action leaves
        // it to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = etKey.getText().toString().trim();
            setEditMode(false);
            doSearch();
            return true;
        }
        return false;
    }

    /**
     * 历史标签点击
     */
    private void onHistoryClick(TextView textView, Object o, int position) {
        // Labels and history share order because loadHistory builds them in one loop, so the label
        // position selects the full keyword.
        if (ListUtils.isNotEmpty(historyList)) {
            keyword = historyList.get(position);
            setEditMode(false);
            doSearch();
        }
    }

    /**
     * 清除历史
     */
    private void onClearHistory(View view) {
        // Storing an empty string makes the next loadHistory produce an empty list; the lists are
        // also cleared in memory right away.
        ConfigStore.getInstance().putString("key_history", "");
        historyList.clear();
        historyLabels.clear();

        refreshHistoryLabels();
    }

    /**
     * 品牌点击
     */
    private void onBrandClick(List<ShopBrand> list, int index) {
        // Opens the merchant list page in LynxActivity, filtered by the brand index of the tapped
        // item.
        Intent intent = new Intent(this, LynxActivity.class);
        intent.putExtra("path", "/merchant-list");
        intent.putExtra("brand", list.get(index).getBrandIndex());
        startActivity(intent);

        AnalyticsTracker.trackEvent("search", "", "", keyword, "", list.get(index).getBrandName(), "", "", "search",
                pageName + "搜索页面", "", "", 0, "", "", "", "", "", "", "线下直扫", categoryId > 0 ? String.valueOf(categoryId) : "", pageName, "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends any location request started by requestLocation once the screen is gone.
        LocationHelper.getInstance().stopLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsTracker.trackPageView("首页搜索页面", "首页", "");
        // Reloads history on every return to the screen, so keywords saved elsewhere appear in the
        // labels.
        refreshHistoryLabels();
    }

    /**
     * Runs on the IO thread that refreshHistoryLabels subscribes on, and emits the label list that
     * loadHistory has just rebuilt.
     */
    private void loadHistoryAsync(ObservableEmitter<List<String>> emitter) throws Exception {
        loadHistory();
        emitter.onNext(historyLabels);
        emitter.onComplete();
    }


    /**
     * The load runs on an IO scheduler and the result is delivered on the main thread, where the
     * label views are updated. onError does nothing, so a failed load leaves the views as they
     * were.
     */
    private void refreshHistoryLabels() {
        Observable
                .create(this::loadHistoryAsync)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<String> value) {
                        // Reads the historyLabels field rather than the emitted value; both refer
                        // to the list that the last load assigned.
                        if (ListUtils.isNotEmpty(historyLabels)) {
                            // When the labels already wrap onto two or more lines, the scroll area
                            // is fixed at 86dp high so that long history scrolls instead of
                            // pushing the content down.
                            if (labelsView.getLines() >= 2) {
                                LinearLayout.LayoutParams nestLayoutParams = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ActivityNavigator.dp2px(86));
                                scrollView.setLayoutParams(nestLayoutParams);
                                scrollView.invalidate();
                            }
                            labelsView.setLabels(historyLabels);
                            labelsView.setVisibility(View.VISIBLE);
                            rlDel.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.VISIBLE);
                        } else {
                            labelsView.setVisibility(View.GONE);
                            rlDel.setVisibility(View.GONE);
                            scrollView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * With all set and the "not_allow_location" flag stored, the cached App.locationPoint is shown
     * and no permission is requested. Otherwise fine location is requested, and a granted result
     * leads to requestLocation.
     */
    private void requestLocationPermission(boolean all) {

        boolean accessFineLocationPermission = XXPermissions.isGrantedPermission(this, PermissionLists.getAccessFineLocationPermission());

        if (all && ConfigStore.getInstance().getBoolean("not_allow_location")) {
            LocationPoint locationPoint = App.locationPoint;
            String cityString = locationPoint.cityName;
            if (StringUtils.isNotEmpty(locationPoint.cityCode)) {
                // The code must have at least four characters before it is cut to form cityId.
                if (App.locationPoint.cityCode.length() >= 4) {
                    cityId = App.locationPoint.cityCode.substring(0, 4);
                }
            }

            int i = cityString.lastIndexOf("市");
            if (i != -1) {
                cityString = cityString.substring(0, i);
            }
            tvCity.setText(cityString);
            return;
        }

        // The explanatory popup is shown only when the permission is not yet held, and it stays up
        // until the permission result dismisses it.
        if (!accessFineLocationPermission) {
            permissionPopup = PopNotification
                    .show("位置权限使用说明",
                            "根据您的位置信息，为您查询周边商户或在售商品信息。")
                    .noAutoDismiss();
        }

        XXPermissions
                .with(this)
                .permission(PermissionLists.getAccessFineLocationPermission())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onResult(@NonNull List<IPermission> grantedList, @NonNull List<IPermission> deniedList) {
                        if (permissionPopup != null) {
                            permissionPopup.dismiss();
                        }
                        // If any permission is denied, the label falls back to the cached city
                        // name, with the trailing 市 removed, and no location is started.
                        if (!deniedList.isEmpty()) {
                            //拒绝
                            XXPermissions.isDoNotAskAgainPermissions(SearchActivity.this, deniedList);

                            String cityString = App.locationPoint.cityName;

                            int i = cityString.lastIndexOf("市");
                            if (i != -1) {
                                cityString = cityString.substring(0, i);
                            }
                            tvCity.setText(cityString);
                            return;
                        }
                        requestLocation();
                    }
                });
    }

    /**
     * 设置搜索框模式
     */
    private void setEditMode(boolean edit) {
        // Either the TextView label or the EditText is visible, never both. Entering edit mode
        // copies the keyword into the box and moves the caret to its end; leaving edit mode copies
        // the keyword into the label.
        editing = edit;
        if (edit) {
            etKey.setText(keyword);
            if (StringUtils.isNotEmpty(keyword)) {
                etKey.setSelection(keyword.length());
            }
            tvKey.setVisibility(View.GONE);
            etKey.setVisibility(View.VISIBLE);
            etKey.requestFocus();
        } else {
            tvKey.setText(keyword);
            tvKey.setVisibility(View.VISIBLE);
            etKey.setVisibility(View.GONE);
        }
    }

    /**
     * 添加搜索历史
     */
    private synchronized void saveHistory(String keyword) {
        // Each save reloads the stored list first, so concurrent changes are not lost. It then
        // removes equal entries and puts the keyword at the front: saving "b" into ["a","b"]
        // stores ["b","a"].
        if (StringUtils.isEmpty(keyword)) {
            return;
        }

        loadHistory();
        if (ListUtils.isNotEmpty(historyList)) {
            historyList.removeIf(k -> isSameText(keyword, k));
        }
        historyList.add(0, keyword);

        ConfigStore.getInstance().putString("key_history", GsonUtils.toJson(historyList));
    }

    private static boolean isSameText(String t1, String t2) {
        return t2.equals(t1);
    }

    private void showCityPicker() {
        // The picker shows the located city and the city list from initData or onCityList, with no
        // hot cities.
        CityPickerBuilder.from(this)
                .enableAnimation(true)
                .setLocatedCity(cityLocation)
                .setHotCities(null)
                .setAllCities(cityItems)
                .setOnPickListener(new CityPickerListener() {
                    @Override
                    public void onLocate() {
                        // A locate tap always goes through the permission request, ignoring the
                        // stored "not_allow_location" flag.
                        requestLocationPermission(false);
                    }

                    @Override
                    public void onRequestLocation() {
                        // The picker's own location request starts the flow only when no city code
                        // is cached yet.
                        if (StringUtils.isEmpty(App.locationPoint.cityCode)) {
                            requestLocationPermission(true);
                        }
                    }

                    @Override
                    public void onPick(int id, CityItem location) {
                        tvCity.setText(location.getName());

                        // Picking a different city overwrites the name and code on the shared
                        // App.locationPoint; the cityName and cityId fields are left unchanged.
                        if (!location.getName().equals(App.locationPoint.cityName)) {
                            App.locationPoint.cityName = location.getName();
                            App.locationPoint.cityCode = location.getCode();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }

    private void doSearch() {
        // An empty keyword does nothing. Otherwise the suggestions are hidden, the keyboard is
        // closed, and the keyword is saved to history before any hot-word routing or network call.
        if (StringUtils.isNotEmpty(keyword)) {
            if (rvSuggestion.getVisibility() == View.VISIBLE) {
                rvSuggestion.setVisibility(View.GONE);
            }

            ActivityNavigator.hideSoftInput(this, etKey);
            saveHistory(keyword);
            refreshHistoryLabels();

            // A keyword that exactly equals a hot word carrying jump data whose jump type is not
            // "-1" is routed like a tapped hot word instead of being searched. History has already
            // been saved by this point. If
            // several hot words match, the last one wins.
            if (ListUtils.isNotEmpty(hotWords)) {
                int position = -1;
                for (int i = 0; i < hotWords.size(); i++) {
                    if (hotWords.get(i).getTrendingWordName().equals(keyword)) {
                        position = i;
                    }
                }

                if (position != -1) {
                    String jumpData = hotWords.get(position).getJumpData();

                    if (StringUtils.isNotEmpty(jumpData)) {
                        HomeItemDat temp = GsonUtils.fromJson(jumpData, HomeItemDat.class);
                        if (!"-1".equals(temp.getJumpType())) {
                            HomeItemRouter.route(this, temp);
                            return;
                        }
                    }
                }
            }

            // The loading dialog opened here is closed by onSearchTabs or onError. The request
            // carries the current city name and coordinates from App.locationPoint.
            showLoading("查询中...");
            presenter.getSearchTabs(selectCodes, "", "", categoryId, keyword, App.locationPoint.cityName, App.locationPoint.latitude, App.locationPoint.longitude);
        }
    }

    /**
     * A static helper that opens the given URL through UniMPLauncher using the application
     * context.
     */
    public static void openUniMPPage(String url) {
        UniMPLauncher.open(App.getAppContext(), url);
    }

    @Override
    public void onCityList(List<CityBean> list) {
        // An empty or null response leaves any cached city list in place; each city is converted
        // with an empty second constructor argument.
        if (ListUtils.isNotEmpty(list)) {
            cityItems = new ArrayList<>();
            for (CityBean it : list) {
                CityItem item = new CityItem(it.getName(), "", it.getPinyinName(), it.getAreaCode());
                cityItems.add(item);
            }
        }
    }

    @Override
    public void onSearchTabs(List<SearchTab> list) {
        hideLoading();
        // No tabs means no results: the empty notice is shown and the results and suggestions are
        // hidden.
        if (ListUtils.isEmpty(list)) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvSuggestion.setVisibility(View.GONE);
            flContent.setVisibility(View.GONE);
            return;
        }

        // A synthetic first tab named 全部 with an empty tab code is added to the received list, so
        // two server tabs become three pages. The list must therefore accept additions.
        SearchTab temp = new SearchTab();
        temp.setTabCode("");
        temp.setTabName("全部");
        list.add(0, temp);

        flContent.setVisibility(View.VISIBLE);

        tvEmpty.setVisibility(View.GONE);
        rvSuggestion.setVisibility(View.GONE);

        if (ListUtils.isNotEmpty(list)) {
            tabTitles = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                tabTitles.add(list.get(i).getTabName());
            }
        }

        List<Fragment> fragments = new ArrayList<>();

        // Builds one SearchListFragment per title, each with its tab code and the current keyword,
        // selectCodes and categoryId.
        for (int i = 0; i < tabTitles.size(); i++) {
            fragments.add(SearchListFragment.newInstance(selectCodes, list.get(i).getTabCode(), keyword, "", "", categoryId));
        }

        // The previous adapter's fragments are removed and the pager is detached before the new
        // adapter is set, so that repeated searches do not leave old pages in the fragment
        // manager.
        if (viewPagerAdapter != null) {
            viewPagerAdapter.removeFragments(viewPage);
        }

        viewPage.setAdapter(null);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPage.setAdapter(viewPagerAdapter);

        tabLayout.setupWithViewPager(viewPage);
    }

    @Override
    public void onShopList(ShopVoList list) {
    }

    @Override
    public void onBrands(List<ShopBrand> list) {
        // The brand row appears only with at least four brands; three or fewer hide it.
        if (ListUtils.isNotEmpty(list) && list.size() >= 4) {
            layoutRecommendStore.setVisibility(View.VISIBLE);

            SearchBrandAdapter brandAdapter = new SearchBrandAdapter(this);
            brandAdapter.setData(list);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            rvRecommendStore.setLayoutManager(layoutManager);
            rvRecommendStore.setAdapter(brandAdapter);

            // The click handler captures this response's list, so the index refers to the brands
            // it was built from.
            brandAdapter.setOnItemClickListener(index -> {
                onBrandClick(list, index);
            });
        } else {
            layoutRecommendStore.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSearchListLoaded(SearchList list) {
        // Recommended products are shown only with at least four records. An empty title keeps
        // whatever text the layout already holds.
        if (ListUtils.isNotEmpty(list.getRecords()) && list.getRecords().size() >= 4) {
            layoutRecommendProdut.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(list.getTitle())) {
                tvRecommendTitle.setText(list.getTitle());
            }

            RecommendProductAdatper adatper = new RecommendProductAdatper(this);
            adatper.setTrackInfo(categoryId, pageName);
            adatper.setData(list.getRecords());

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            rvRecommendProduct.setLayoutManager(layoutManager);
            rvRecommendProduct.setAdapter(adatper);
        } else {
            layoutRecommendProdut.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String str) {
        super.onError(str);
        // Closes the loading dialog that doSearch opened, after the base class handles the
        // message.
        hideLoading();
    }

    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void onHotWords(List<HotWord> hotWords) {
        if (ListUtils.isNotEmpty(hotWords)) {
            // Kept so that doSearch can route a typed keyword that matches a hot word; an empty
            // response keeps the previous list and only hides the section.
            this.hotWords = hotWords;
            layoutHotWords.setVisibility(View.VISIBLE);
            HotWordsAdapter hotWordsAdapter = new HotWordsAdapter(R.layout.item_hot_words, hotWords);
            rvHotWords.setLayoutManager(new LinearLayoutManager(this));
            rvHotWords.setAdapter(hotWordsAdapter);
            hotWordsAdapter.setOnItemClickListener((adapter, view, position) -> {
                onHotWordClick(hotWords, adapter, view, position);
            });
        } else {
            layoutHotWords.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFilterEntity(FilterEntity filterEntity) {
    }

    @Override
    public void initView2() {
        // Fills the injected presenter field through the activity component.
        activityComponent.inject(this);
    }

    @Override
    public void onSuggestions(List<Suggestion> suggestionList) {
        // If the box was cleared before this response arrived, the result is discarded and the
        // suggestion list is emptied and hidden.
        if (StringUtils.isEmpty(etKey.getText().toString().trim())) {
            suggestions.clear();
            suggestionAdapter.getItems().clear();

            if (rvSuggestion.getVisibility() == View.VISIBLE) {
                rvSuggestion.setVisibility(View.GONE);
            }
        } else {
            if (ListUtils.isNotEmpty(suggestionList)) {
                if (rvSuggestion.getVisibility() == View.GONE) {
                    rvSuggestion.setVisibility(View.VISIBLE);
                }
                suggestions.clear();
                // The field now refers to the response list, which is the list that
                // onSuggestionClick indexes into.
                suggestions = suggestionList;

                suggestionAdapter.getItems().clear();
                suggestionAdapter.addItems(suggestionList);
                // Passes the current keyword to the adapter along with the new items before the
                // list is redrawn.
                suggestionAdapter.setKeyword(keyword);
                suggestionAdapter.notifyDataSetChanged();
            } else {
                suggestionAdapter.getItems().clear();
                suggestionAdapter.notifyDataSetChanged();
                if (rvSuggestion.getVisibility() == View.VISIBLE) {
                    rvSuggestion.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // Both presenters are built with the shared API service and attached to this activity,
        // because they report through the same view callbacks.
        listPresenter = new SearchListPresenter(new SearchListInteractor(ApiClient.getInstance().getApiService()));
        listPresenter.attachView(this);

        storePresenter = new StoreListPresenter(new ShopFilterApi(ApiClient.getInstance().getApiService()));
        storePresenter.attachView(this);

        final Intent intent = getIntent();
        if (intent != null) {
            selectCodes = intent.getStringExtra("selectCodes");
            // An intent without an "id" extra gives categoryId 0, and tracking sends an empty
            // category for that value.
            categoryId = intent.getIntExtra("id", 0);
            tradeName = intent.getStringExtra("tradeName");
            placeholder = intent.getStringExtra("placeholder");

            openedFromSearch = intent.getBooleanExtra("search", false);

            pageName = intent.getStringExtra("pageName");
            cityName = intent.getStringExtra("cityName");
            cityId = intent.getStringExtra("cityId");
        }

        listPresenter.getSearchRecommendProduct(selectCodes, categoryId, "INDEX", "", 1, 10);

        // A city list cached under "cityList" is used directly; hot words are requested through
        // listPresenter only when that cache is empty.
        final String cityList = MMKV.defaultMMKV().decodeString("cityList");
        if (StringUtils.isNotEmpty(cityList)) {
            cityItems = GsonUtils.jsonToBeanList(cityList, CityItem.class);
        }

        if (ListUtils.isEmpty(cityItems)) {
            listPresenter.getHotWords(tradeName);
        }

        if (StringUtils.isNotEmpty(placeholder)) {
            keyword = placeholder;

            // When opened from a search, the placeholder is searched right away. Otherwise it is
            // shown as the edit box hint with showingHint set, and the keyboard is opened.
            if (openedFromSearch) {
                doSearch();
                setEditMode(false);
            } else {
                showingHint = true;
                editing = true;
                tvKey.setText(keyword);
                tvKey.setVisibility(View.GONE);
                etKey.setVisibility(View.VISIBLE);
                etKey.setHint(keyword);
                etKey.requestFocus();

                ActivityNavigator.showSoftInput(this);
            }
        } else {
            // With no placeholder, the screen opens in edit mode with the keyboard shown.
            setEditMode(true);
            ActivityNavigator.showSoftInput(this);
        }
        // Hot words are also requested through the injected presenter whenever a trade name was
        // passed in.
        if (StringUtils.isNotEmpty(tradeName)) {
            presenter.getHotWords(tradeName);
        }

        tvCity.setOnClickListener(view -> {
            onCityClick(view);
        });
        tvSearch.setOnClickListener(view -> {
            onSearchClick(view);
        });

        suggestionAdapter = new SearchSuggestionAdapter(R.layout.adapter_search_item_suggestion, suggestions);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvSuggestion.setLayoutManager(layoutManager);
        rvSuggestion.setAdapter(suggestionAdapter);

        suggestionAdapter.setOnItemClickListener((adapter, view, position) -> {
            onSuggestionClick(adapter, view, position);
        });

        // Feeds every change in the edit box to onKeyChanged, which requests suggestions.
        RxTextView.textChanges(etKey).subscribe(charSequence -> {
            onKeyChanged(charSequence);
        });

        etKey.setOnEditorActionListener((v, actionId, event) -> {
            return onEditorAction(v, actionId, event);
        });

        labelsView.setOnLabelClickListener((textView, o, position) -> {
            onHistoryClick(textView, o, position);
        });

        ivDel.setOnClickListener(view -> {
            onClearHistory(view);
        });
        layoutLeft.setOnClickListener(view -> {
            onBackClick(view);
        });

        tvKey.setOnClickListener(view -> {
            onKeyClick(view);
        });

        // City setup follows three cases. With a cached city code, the cached city is used. If no
        // code is cached and the label still reads 去定位, a permission request starts. Otherwise the
        // cached name is shown anyway, and cityId is set only when a code of at least four
        // characters exists.
        if (StringUtils.isNotEmpty(App.locationPoint.cityCode)) {
            cityName = App.locationPoint.cityName;

            if (StringUtils.isNotEmpty(App.locationPoint.cityCode)) {
                if (App.locationPoint.cityCode.length() >= 4) {
                    cityId = App.locationPoint.cityCode.substring(0, 4);
                }
            }

            String cityString = App.locationPoint.cityName;
            int i = cityString.lastIndexOf("市");
            if (i != -1) {
                cityString = cityString.substring(0, i);
            }
            tvCity.setText(cityString);
            cityLocation = new CityLocation(cityString, App.locationPoint.provinceName, App.locationPoint.cityCode);
        } else if (tvCity.getText().toString().equals("去定位")) {

            requestLocationPermission(true);
        } else {
            cityName = App.locationPoint.cityName;

            if (StringUtils.isNotEmpty(App.locationPoint.cityCode)) {
                if (App.locationPoint.cityCode.length() >= 4) {
                    cityId = App.locationPoint.cityCode.substring(0, 4);
                }
            }

            String cityString = App.locationPoint.cityName;
            int i = cityString.lastIndexOf("市");
            if (i != -1) {
                cityString = cityString.substring(0, i);
            }
            cityLocation = new CityLocation(cityString, App.locationPoint.provinceName, App.locationPoint.cityCode);
            tvCity.setText(cityString);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Tapping the label switches back to the edit box with the keyword in it and opens the
     * keyboard.
     */
    private void onKeyClick(View view) {
        setEditMode(true);
        ActivityNavigator.showSoftInput(this);
    }

    /**
     * Set from the intent's "search" extra; when true, an opening placeholder is searched
     * immediately instead of being shown as a hint.
     */
    boolean openedFromSearch;
}
