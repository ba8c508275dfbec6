/*
 * Shows a list of provinces that can be searched and reports the one the user taps. initView loads
 * the full list from DataManager and hands it to a ProvinceAdapter. It also adds a text watcher
 * that replaces the adapter's data with the provinces whose names start with the typed text.
 * Tapping a row posts a SelectProvince event on RxBus and closes the screen. The search prompt and
 * the input row swap visibility on each click, and no presenter or injection is used.
 */
package com.seldelin.hlga.mvp.ui.activity.payment.credit;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.Province;
import com.seldelin.hlga.mvp.bean.event.SelectProvince;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.adapter.ProvinceAdapter;
import com.seldelin.hlga.util.DataManager;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份选择页面
 */
public class PaySelectProvinceActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    /**
     * The full, unfiltered list. Each filter pass builds a new list from it rather than narrowing
     * it, so clearing the input can restore every province.
     */
    private List<Province> provinces;
    private ProvinceAdapter adapter;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Empty because this screen needs no injected members; createPresenter below returns null.
     */
    @Override
    public void inject() {
    }

    /**
     * Shows the input row and hides the prompt; hideSearch does the reverse. The view argument is
     * not read.
     */
    private void showSearch(View view) {
        llSearch.setVisibility(View.VISIBLE);
        tvSearch.setVisibility(View.GONE);
    }

    private void hideSearch(View view) {
        tvSearch.setVisibility(View.VISIBLE);
        llSearch.setVisibility(View.GONE);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvSearch.setOnClickListener(view -> showSearch(view));
        tvCancel.setOnClickListener(view -> hideSearch(view));
        titleBar.setTitleText("选择省份");
        // Must be set before the adapter or the text watcher uses it; both the watcher and the
        // final setData read this field.
        provinces = DataManager.getInstance(this).getProvinces();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ProvinceAdapter(this);
        mRecyclerView.setAdapter(adapter);

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses a case-sensitive prefix match. Example: with names "Ab", "Ac" and "Bc",
                // typing "A" keeps "Ab" and "Ac". Empty text restores the full list rather than an
                // empty one.
                String text = etInput.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    adapter.setData(provinces);
                } else {
                    List<Province> provinceList = new ArrayList<>();
                    for (int i = 0; i < provinces.size(); i++) {
                        Province province = provinces.get(i);
                        if (province.getProvinceName().startsWith(text)) {
                            provinceList.add(province);
                        }
                    }
                    adapter.setData(provinceList);
                }
            }
        });


        adapter.setmListener(new ProvinceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                SelectProvince event = new SelectProvince();
                // The position indexes adapter.getData(), which is the list currently shown. After
                // filtering, a tap therefore picks from the filtered list, not from provinces.
                event.province = adapter.getData().get(postion);
                // The choice reaches other screens only through this RxBus event; no activity
                // result is set before finish.
                RxBus.getInstance().post(event);
                finish();
            }
        });

        // First fill with the full list. The watcher fires only on later edits, so without this
        // the list would start empty.
        adapter.setData(provinces);
    }

    @Override
    @Nullable
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_recycer;
    }
}
