/*
 * Finds every province among DataManager's provinces whose name equals the "provinceName" extra.
 * It converts each one to a Gson tree and collects its "citys" entries as JSON objects. Those
 * objects feed a TextRowAdapter, whose visible items filter rebuilds on every edit of the search
 * box, keeping only names that start with the typed text. A tap converts the chosen object back
 * into Province.CitysBean, posts it on RxBus and finishes.
 */
package com.seldelin.hlga.mvp.ui.activity.payment.credit;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.Province;
import com.seldelin.hlga.mvp.bean.event.SelectCity;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.message.TextRowAdapter;
import com.seldelin.hlga.util.DataManager;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择页面: the cities ("citys"/"cityName") of the province named by "provinceName", filtered
 * by the typed prefix; the pick is posted as SelectCity.
 */
public class PaySelectCitysActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * One Gson instance turns provinces into trees and turns a chosen city back into a bean, so
     * both directions use the same default field naming.
     */
    private final Gson gson = new Gson();
    /**
     * Holds the province's full city list, filled once in initView and never filtered.
     * adapter.items is the filtered view of it.
     */
    private final List<JsonObject> cities = new ArrayList<>();
    /**
     * Kept as a field so that filter and the click handler can both reach the current items.
     */
    private TextRowAdapter<JsonObject> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_select_citys;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitleText("选择城市");
        // The search header and the search input are toggled as a pair: tapping the header shows
        // the input, and cancel hides it again.
        tvSearch.setOnClickListener(v -> {
            llSearch.setVisibility(View.VISIBLE);
            tvSearch.setVisibility(View.GONE);
        });
        // Cancel only swaps the visibility back. The typed text and the current filter stay as
        // they are.
        tvCancel.setOnClickListener(v -> {
            tvSearch.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.GONE);
        });
        String provinceName = getIntent().getStringExtra("provinceName");
        // Every province with a matching name contributes cities, so two equal names would merge
        // their lists. A null extra matches none, because equals(null) is false.
        for (Province province : DataManager.getInstance(this).getProvinces()) {
            if (province.getProvinceName() != null && province.getProvinceName().equals(provinceName)) {
                // Going through toJsonTree reads "citys" by its serialized name, so this lookup
                // depends on how Gson names Province's fields.
                JsonElement citys = gson.toJsonTree(province).getAsJsonObject().get("citys");
                // A missing or non-array field is skipped. Each element must be a JSON object,
                // since getAsJsonObject throws otherwise.
                if (citys != null && citys.isJsonArray()) {
                    for (JsonElement city : citys.getAsJsonArray()) {
                        cities.add(city.getAsJsonObject());
                    }
                }
            }
        }
        adapter = new TextRowAdapter<>(new TextRowAdapter.Binder<JsonObject>() {
            @Override
            public String title(JsonObject item) {
                return cityName(item);
            }

            @Override
            public String detail(JsonObject item) {
                return "";
            }
        }, position -> {
            SelectCity event = new SelectCity();
            // Reads from adapter.items, the filtered list, so the position matches the row the
            // user saw. For example, if a typed prefix leaves two rows, position 1 is the second
            // of those two, not the second city overall.
            event.city = gson.fromJson(adapter.items.get(position), Province.CitysBean.class);
            RxBus.getInstance().post(event);
            finish();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Only afterTextChanged does work. The other two callbacks are required by TextWatcher and
        // are left empty.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        // Shows the full list on open, because every name starts with the empty string. The
        // adapter must already exist here, since filter uses it.
        filter("");
    }

    /**
     * Null and JSON-null names become empty. Such cities still appear under an empty filter but
     * drop out once any text is typed.
     */
    private static String cityName(JsonObject city) {
        JsonElement name = city.get("cityName");
        return name == null || name.isJsonNull() ? "" : name.getAsString();
    }

    /**
     * Rebuilds the visible list from cities on each call instead of narrowing the previous result,
     * so deleting characters brings rows back. The match is case-sensitive and anchored at the
     * start: prefix "ab" keeps "abc" but not "cab".
     */
    private void filter(String prefix) {
        adapter.items.clear();
        for (JsonObject city : cities) {
            if (cityName(city).startsWith(prefix)) adapter.items.add(city);
        }
        adapter.notifyDataSetChanged();
    }
}
