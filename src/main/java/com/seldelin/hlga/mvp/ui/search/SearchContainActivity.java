/*
 * Search screen that hands the query to a web page. It shows past keywords as tappable labels, and
 * text submitted from the field, the search button or a label goes to search. search builds a URL
 * from the stored SaaS search address, the keyword and optional zone and selection codes, records
 * the keyword, and opens WebActivity with it. History lives in ConfigStore under "key_history" as
 * a JSON list, newest first; loadHistory reads it into historyKeywords and builds the parallel,
 * shortened historyLabels. When the intent carries no selection codes, the injected presenter
 * fetches them and onGoodsSelectionLoaded fills them in later.
 */
package com.seldelin.hlga.mvp.ui.search;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.donkingliang.labels.LabelsView;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.GoodGroupTemp;
import com.seldelin.hlga.mvp.bean.OrderUrl;
import com.seldelin.hlga.mvp.bean.SaasUrl;
import com.seldelin.hlga.mvp.presenter.GoodGroupPresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.GsonUtils;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UserStore;
import analytics.AnalyticsTracker;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import constants.AppConstants;

import contract.HomeView;

/**
 * 跳转web页搜索
 */
public class SearchContainActivity extends BaseActivity implements HomeView {

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.labels_view)
    LabelsView labelsView;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.rl_left)
    RelativeLayout layoutLeft;
    @BindView(R.id.rl_del)
    RelativeLayout rlDel;
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Full stored keywords, in the same order as historyLabels, so a label's position indexes its
     * keyword here; null until loadHistory first runs.
     */
    List<String> historyKeywords = null;
    List<String> historyLabels = new ArrayList<>();
    String zoneCodes;
    String goodsSelectionCodes;
    String placeholder;

    @Inject
    GoodGroupPresenter goodGroupPresenter;

    /**
     * A missing or empty stored string yields an empty list. Labels keep keywords of up to five
     * characters unchanged and cut longer ones to their first five plus "...", so "chocolate"
     * becomes "choco..."; the full text stays in historyKeywords.
     */
    private List<String> loadHistory() {
        String json = ConfigStore.getInstance().getString("key_history");
        if (StringUtils.isNotEmpty(json)) {
            historyKeywords = GsonUtils.fromJsonList(json, String.class);
        } else {
            historyKeywords = new ArrayList<>();
        }
        historyLabels = new ArrayList<>();
        for (String keyword : historyKeywords) {
            if (keyword.length() > 5) {
                historyLabels.add(keyword.substring(0, 5) + "...");
            } else {
                historyLabels.add(keyword);
            }
        }
        return historyLabels;
    }

    @Override
    public void onGoodsSelectionLoaded(GoodGroupTemp temp) {
        // Only a non-empty value replaces the codes, so an empty reply leaves the field as it was.
        // A search made before this callback arrives sends no selectionCodes.
        if (StringUtils.isNotEmpty(temp.getGoodsSelectionList())) {
            goodsSelectionCodes = temp.getGoodsSelectionList();
        }
    }

    @Override
    public void onSaasUrlLoaded(SaasUrl saasUrl) {

    }

    @Override
    public void onOrderUrlLoaded(OrderUrl orderUrl) {

    }

    @Override
    public BasePresenter2 createPresenter() {
        // Returns the injected field, which is null until initView2 has run the component's
        // inject.
        return goodGroupPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contain_search;
    }

    @Override
    public void initView2() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        zoneCodes = getIntent().getStringExtra("zoneCodes");
        goodsSelectionCodes = getIntent().getStringExtra("selectCodes");
        placeholder = getIntent().getStringExtra("placeholder");
        // The presenter fetch is made only when the caller passed no selection codes.
        if (StringUtils.isEmpty(goodsSelectionCodes)) {
            goodGroupPresenter.getGoodGroup();
        }
        if (StringUtils.isNotEmpty(placeholder)) {
            etKey.setHint(placeholder);
        }
        // The city view only reports the click to analytics and has no other action.
        tvCity.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
        tvSearch.setOnClickListener(this::onSearchClick);
        etKey.setOnEditorActionListener(this::onEditorAction);
        labelsView.setLabels(loadHistory());
        labelsView.setOnLabelClickListener(this::onLabelClick);
        ivDel.setOnClickListener(this::onClearHistoryClick);
        layoutLeft.setOnClickListener(this::onBackClick);
        // Focusing the field and showing the keyboard puts the screen straight into typing.
        etKey.requestFocus();
        ActivityNavigator.showSoftInput(this);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onClearHistoryClick(View v) {
        // loadHistory treats an empty string as no history, so the next load yields an empty list.
        ConfigStore.getInstance().putString2("key_history", "");
        historyKeywords.clear();
        labelsView.setLabels(historyKeywords);
        rlDel.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onLabelClick(TextView label, Object data, int position) {
        // The position comes from the label list, which matches historyKeywords index for index,
        // so the full keyword is searched rather than the truncated label.
        if (ListUtils.isNotEmpty(historyKeywords)) {
            search(historyKeywords.get(position));
        }
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed; returning false for other actions leaves their
        // default handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(etKey.getText().toString());
            return true;
        }
        return false;
    }

    @SensorsDataInstrumented
    private void onSearchClick(View v) {
        search(etKey.getText().toString());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void search(String keyword) {
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        // The keyboard is hidden even when the address check below then stops the search.
        ActivityNavigator.hideSoftInput(this, etKey);
        SaasUrl saasUrl = UserStore.getSaasUrl();
        // Without a stored SaaS address the search does nothing further and the keyword is not
        // saved.
        if (saasUrl == null) {
            return;
        }
        // Only the keyword is encoded, so "red tea" becomes keyword=red%20tea; the zone and
        // selection codes are appended as given.
        String url = saasUrl.getH5Search() + "?keyword=" + Uri.encode(keyword);
        if (StringUtils.isNotEmpty(zoneCodes)) {
            url = url + "&zoneCodes=" + zoneCodes;
        }
        if (StringUtils.isNotEmpty(goodsSelectionCodes)) {
            url = url + "&selectionCodes=" + goodsSelectionCodes;
        }
        // History is saved only once a URL has been built, just before the web page opens.
        saveHistory(keyword);
        ActivityNavigator.startActivity(this, WebActivity.class, url);
    }

    private void saveHistory(String keyword) {
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        // store the full keywords, not the shortened labels
        loadHistory();
        // Reloading first makes the update work on the stored list rather than a possibly stale
        // in-memory one. historyLabels is rebuilt too, but the labels view is only refreshed in
        // onResume.
        List<String> list = historyKeywords;
        if (ListUtils.isNotEmpty(list)) {
            // Removing every equal entry before inserting at the front keeps each keyword once:
            // stored ["tea","milk"] plus "milk" becomes ["milk","tea"].
            for (Iterator<String> iterator = list.iterator(); iterator.hasNext(); ) {
                String temp = iterator.next();
                if (temp.equals(keyword)) {
                    iterator.remove();
                }
            }
        }
        list.add(0, keyword);
        ConfigStore.getInstance().putString2("key_history", GsonUtils.toJson(list));
    }

    @Override
    protected void onResume() {
        // Reloading here shows keywords saved by a search once the user comes back from the web
        // page. The clear row is shown only when there is history.
        super.onResume();
        AnalyticsTracker.trackPageView("自定义搜索页", AppConstants.TRACK_PAGE_TYPE, "");
        List<String> labels = loadHistory();
        labelsView.setLabels(labels);
        if (ListUtils.isNotEmpty(historyKeywords)) {
            rlDel.setVisibility(View.VISIBLE);
        } else {
            rlDel.setVisibility(View.GONE);
        }
    }
}
