/*
 * Shows the red packet balance and hosts two RedPackageFragment tabs. The presenter is injected in
 * initView2 and returned from createPresenter. It is asked for the balance at the end of initData
 * and again on every pull-to-refresh, and the result comes back through showRedBagInfo. The record
 * list is opened from the record link, so showRedBagRecords is empty here and load-more only stops
 * the loading indicator.
 */
package com.seldelin.hlga.mvp.ui.rp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.redbag.RedBagInfo;
import com.seldelin.hlga.mvp.bean.redbag.RedBagRecord;
import com.seldelin.hlga.mvp.presenter.RedBagPresenter;
import com.seldelin.hlga.mvp.ui.adapter.MyRecordViewpageAdapter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.contain.ContainHomeActivity;
import com.seldelin.hlga.mvp.ui.fragment.RedPackageFragment;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.widget.AmountUnitView;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import contract.RedBagView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RedBagInfoActivity extends BaseActivity implements CustomRecyclerView.RecyclerRefreshListener, RedBagView {
    @Inject
    RedBagPresenter redBagPresenter;

    @BindView(R.id.recycle_view)
    CustomRecyclerView customRecyclerView;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_lock_amount)
    TextView tvLockAmount;
    @BindView(R.id.ll_question)
    LinearLayout llQuestion;
    private int pageIndex = 1;

    private final int pageSize = 10;
    private List<String> tabTitles;

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // No paging on this screen, so a load-more request only ends the loading state.
        customRecyclerView.finishLoading();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showRedBagInfo(RedBagInfo redBagInfo) {
        // Amounts are divided by 100 as a float before formatting; a lock amount of 2550 becomes
        // 25.5 before MoneyUtils.format. The frozen line is written only when the amount is
        // positive; otherwise the layout's own text stays.
        if (redBagInfo.getLockAmount() > 0) {
            tvLockAmount.setText("（" + MoneyUtils.format((float)redBagInfo.getLockAmount() / 100) + "冻结中）");
        }
        tvAmount.setText(AmountUnitView.formatWithUnit(MoneyUtils.format((float) redBagInfo.getAmount() / 100)));
    }

    @Override
    public void showRedBagRecords(RedBagRecord redBagRecord) {
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        // Stops the refresh or load spinner so that a failed request does not leave it running.
        customRecyclerView.finishLoading();
    }

    @Override
    public BasePresenter2 createPresenter() {
        return redBagPresenter;
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        redBagPresenter.getRedBagInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_redbag_info;
    }

    @Override
    public void initView2() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Titles and fragments are added in the same order, index 0 then 1, so each tab title
        // matches its page.
        tabTitles = new ArrayList<>();
        tabTitles.add("通用");
        tabTitles.add("专用");
        List<Fragment> fragments = new ArrayList<>();

        fragments.add(RedPackageFragment.newInstance(0));
        fragments.add(RedPackageFragment.newInstance(1));
        MyRecordViewpageAdapter adapter = new MyRecordViewpageAdapter(getSupportFragmentManager(),
                0, fragments, tabTitles);
        viewPage.setAdapter(adapter);
        // A limit of 2 keeps both pages alive while switching tabs, so neither fragment is
        // rebuilt.
        viewPage.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPage);

        llQuestion.setOnClickListener(v -> onQuestionClick(v));
        tvRecord.setOnClickListener(v -> onRecordClick(v));
        redBagPresenter.getRedBagInfo();
    }

    @SensorsDataInstrumented
    private void onQuestionClick(View view) {
        Intent intent = new Intent(this, ContainHomeActivity.class);
        // The opened screen is told which content to show through the "id" extra.
        intent.putExtra("id", "572");
        startActivity(intent);
        // The tracking call runs after navigation has been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRecordClick(View view) {
        ActivityNavigator.start(this, RedBagRecordActivity.class);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
