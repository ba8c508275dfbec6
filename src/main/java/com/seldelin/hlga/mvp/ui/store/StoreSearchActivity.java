/*
 * Provides a search screen for stores that keeps a history of past keywords as a JSON list under a
 * ConfigStore key and shows it as tappable labels. Typing and tapping search, pressing the
 * keyboard's search action, or tapping a label all go through search. That method saves the
 * keyword to the front of the history, posts a StoreSearch event on RxBus for other screens to
 * receive, and closes this screen. The historyList field is shared state that loadHistory replaces
 * on every call, and onResume uses it to refresh the labels and show or hide the clear row.
 */
package com.seldelin.hlga.mvp.ui.store;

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
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.event.StoreSearch;
import com.seldelin.hlga.mvp.presenter.GoodGroupPresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.GsonUtils;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class StoreSearchActivity extends BaseActivity {

    @Inject
    GoodGroupPresenter goodGroupPresenter;

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.labels_view)
    LabelsView labelsView;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_left)
    RelativeLayout layoutLeft;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rl_del)
    RelativeLayout rlDel;

    /**
     * Null until initData or onResume calls loadHistory; onClearHistory depends on one of them
     * having run first.
     */
    List<String> historyList = null;

    /**
     * Reassigns historyList on every call as a side effect, so callers and the field hold the same
     * list instance.
     */
    private List<String> loadHistory() {
        String data = ConfigStore.getInstance().getString("key_store_history");
        if (StringUtils.isNotEmpty(data)) {
            historyList = GsonUtils.fromJsonList(data, String.class);
        } else {
            historyList = new ArrayList<>();
        }

        return historyList;
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contain_search;
    }

    @Override
    public void initView2() {
    }

    @SensorsDataInstrumented
    private void onSearchClick(View view) {
        search(etKey.getText().toString());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Returns true only for the search action, so the keyboard treats that key as handled while
     * other actions pass through.
     */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(etKey.getText().toString());
            return true;
        }

        return false;
    }

    /**
     * Searching a history label moves that label to the front of the history.
     */
    private void onLabelClick(TextView label, Object data, int position) {
        search(label.getText().toString());
    }

    @SensorsDataInstrumented
    private void onClearHistory(View view) {
        // Blanks the stored value and the in-memory list together, so the labels and the saved
        // history stay in step.
        ConfigStore.getInstance().putString("key_store_history", "");
        historyList.clear();
        labelsView.setLabels(historyList);
        rlDel.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        etKey.setHint("搜索商户");
        tvSearch.setOnClickListener(this::onSearchClick);
        etKey.setOnEditorActionListener(this::onEditorAction);

        labelsView.setLabels(loadHistory());
        labelsView.setOnLabelClickListener(this::onLabelClick);
        ivDel.setOnClickListener(this::onClearHistory);

        // The city label reads App.locationPoint.cityName directly, so it shows whatever location
        // the app last stored.
        tvCity.setText(App.locationPoint.cityName);
        layoutLeft.setOnClickListener(this::onBackClick);

        // The keyboard opens with focus already in the key box, so typing can start at once.
        etKey.requestFocus();
        ActivityNavigator.showKeyboard(this);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // Moves the keyword to the front of the stored history, dropping earlier duplicates.
    private void saveHistory(String key) {
        if (StringUtils.isEmpty(key)) return;

        // Reloads from storage rather than using historyList, so the saved copy is the base for
        // the update.
        List<String> histories = loadHistory();
        if (ListUtils.isNotEmpty(histories)) {
            Iterator<String> iterator = histories.iterator();
            // Removes every matching entry, not just the first; for example, ["a","b","a"] with
            // key "a" becomes ["b"] and then ["a","b"] after the insert below.
            while (iterator.hasNext()) {
                String item = iterator.next();
                if (item.equals(key)) {
                    iterator.remove();
                }
            }
        }

        histories.add(0, key);
        // The whole list is written back as JSON each time, with no limit on its length.
        ConfigStore.getInstance().putString("key_store_history", GsonUtils.toJson(histories));
    }

    private void search(String key) {
        ActivityNavigator.hideKeyboard(this, etKey);

        // saveHistory ignores an empty key, but the event below is still posted with it.
        saveHistory(key);

        // Posted before finish, so a listener receives the keyword while this screen is closing.
        RxBus.getInstance().post(new StoreSearch(key));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here keeps the labels and the clear row in line with storage whenever the
        // screen comes back to the front.
        historyList = loadHistory();
        labelsView.setLabels(historyList);
        if (ListUtils.isNotEmpty(historyList)) {
            rlDel.setVisibility(View.VISIBLE);
        } else {
            rlDel.setVisibility(View.GONE);
        }
    }
}
