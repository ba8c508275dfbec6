/*
 * Shows a two-tab pager of equity list fragments, the first built with status 1 and the second
 * with status 2, that share one package filter. The filter comes from the "packageType" intent
 * extra or falls back to a default list. initData reads the extras, sets the title, builds the
 * fragments, the adapter and the tabs, and then wires a filter popup to tvSelect. Each popup item
 * changes packageFilter and the tvSelect label, then pushes the filter into both fragments through
 * refreshFragments. updateTabTitles rewrites the tab labels with counts. Pressing back posts
 * LoginIn on RxBus only when the activity was opened with a packageType extra.
 */
package com.seldelin.hlga.mvp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.EquityList;
import com.seldelin.hlga.mvp.bean.event.LoginIn;
import com.seldelin.hlga.mvp.presenter.EquityListPresenter;
import com.seldelin.hlga.mvp.ui.adapter.MyRecordViewpageAdapter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.fragment.EquityListFragment;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.widget.TitleBarView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import contract.EquityListView;

public class EquityPagerActivity extends BaseActivity implements EquityListView {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.view_page)
    ViewPager viewPage;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.tv_select)
    TextView tvSelect;

    MyRecordViewpageAdapter pagerAdapter;



    private List<String> titles;
    /**
     * Holds the raw extra unchanged, because packageFilter is later overwritten by the popup;
     * onBackClicked checks only this field.
     */
    private String packageType;
    private String equityName;
    /**
     * Comma-separated filter passed to both fragments; it is replaced in initData and by each
     * popup item, and set to null by the "all" item.
     */
    private String packageFilter = "M_EXCHANGE_N,M_EXCHANGE_N_NEW";

    @Inject
    EquityListPresenter equityListPresenter;

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        // Returns the injected field, which is set only once initView2 has run
        // activityComponent.inject.
        return equityListPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_equity_pager;
    }

    @Override
    public void initView2() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        packageFilter = null;
        packageFilter = intent.getStringExtra("packageType");
        packageType = intent.getStringExtra("packageType");
        // A non-empty extra shows the same label the scenery popup item uses, but the filter stays
        // the extra's own value rather than "RIGHTS_SCENERY".
        if (packageFilter != null && !packageFilter.isEmpty()) {
            tvSelect.setText("文体旅权益");
        }
        // A missing or empty extra falls back to the same list that the gift-coupon popup item
        // sets.
        if(packageFilter == null || packageFilter.isEmpty()) {
            packageFilter = "M_EXCHANGE_N,M_EXCHANGE_N_NEW";
        }

        // A missing or empty equityName leaves the fixed default title.
        equityName = intent.getStringExtra("equityName");
        if(StringUtils.isNotEmpty(equityName)) {
            titleBarView.setTitleText(equityName);
        } else {
            titleBarView.setTitleText("礼品券");
        }
        titles = new ArrayList<>();
        titles.add("可用");
        titles.add("已失效");

        List<Fragment> fragmentList = new ArrayList<>();
        // Both fragments get the same filter; their order must stay index 0 then 1, because
        // refreshFragments casts adapter positions 0 and 1.
        fragmentList.add(EquityListFragment.newInstance(1,packageFilter));
        fragmentList.add(EquityListFragment.newInstance(2,packageFilter));

        // The titles list handed to the adapter is the same instance that updateTabTitles later
        // clears and refills.
        pagerAdapter = new MyRecordViewpageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT,
                fragmentList, titles);
        viewPage.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps the page not on screen alive as well.
        viewPage.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPage);

        // 初始化PopupWindow
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_select_dialog, null);
        // The popup is 90dp wide, converted to pixels, and its height wraps the inflated item
        // list.
        final PopupWindow popupWindow = new PopupWindow(dialogView,  ActivityNavigator.dp2px(90), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvItem1 = dialogView.findViewById(R.id.tv_item_01);
        TextView tvItem2 = dialogView.findViewById(R.id.tv_item_02);
        TextView tvItem3 = dialogView.findViewById(R.id.tv_item_03);

        // 设置点击事件
        tvItem1.setOnClickListener(v -> {
            onSelectAllClick(popupWindow,v);
        });

        tvItem2.setOnClickListener(v -> {
            onSelectSceneryClick(popupWindow,v);
        });

        tvItem3.setOnClickListener(v -> {
            onSelectGiftCouponClick(popupWindow,v);
        });

        // 点击其他区域关闭PopupWindow
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            dismissWindow(popupWindow);

        });

        // 点击触发PopupWindow
        tvSelect.setOnClickListener(v -> {
            showFilterPopup(popupWindow,v);
        });

    }

    @SensorsDataInstrumented
    private void onSelectAllClick(PopupWindow popupWindow , View v) {
        // Dismisses first, then sets the filter to null, so both fragments receive null instead of
        // a package list.
        popupWindow.dismiss();
        packageFilter = null;
        tvSelect.setText("全部");
        refreshFragments();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSelectSceneryClick(PopupWindow popupWindow,View view) {
        popupWindow.dismiss();
        packageFilter = "RIGHTS_SCENERY";
        tvSelect.setText("文体旅权益");
        refreshFragments();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    };

    @SensorsDataInstrumented
    private void onSelectGiftCouponClick(PopupWindow popupWindow , View view) {
        popupWindow.dismiss();
        packageFilter = "M_EXCHANGE_N,M_EXCHANGE_N_NEW";
        tvSelect.setText("礼品券权益");
        refreshFragments();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    };

    private static void dismissWindow(PopupWindow popupWindow) {
        popupWindow.dismiss();
    }

    @SensorsDataInstrumented
    private void showFilterPopup(PopupWindow popupWindow, View view) {
        // Drops below tvSelect, offset 10dp right and 5dp down and aligned to its start edge; the
        // same PopupWindow instance is reused on every click.
        popupWindow.showAsDropDown(tvSelect, ActivityNavigator.dp2px(10), ActivityNavigator.dp2px(5), Gravity.START);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    };

    @Override
    protected void onBackClicked() {
        super.onBackClicked();
        // The post happens after the base back handling and only for launches that carried a
        // non-empty packageType.
        if(packageType != null && !packageType.isEmpty()) {
            RxBus.getDefault().post(new LoginIn());
        }
    }


    /**
     * 刷新 Fragment 属性的方法
     */
    public void refreshFragments() {
        // 获取两个 Fragment 实例的引用
        EquityListFragment fragment1 = (EquityListFragment) pagerAdapter.getItem(0);
        // Gets the fragments back by position and casts them, so both pages must stay
        // EquityListFragment instances.
        EquityListFragment fragment2 = (EquityListFragment) pagerAdapter.getItem(1);

        // 更新两个 Fragment 的属性
        fragment1.setPackageType(packageFilter);
        // Only sets the new filter on each fragment; any reload from it is left to
        // EquityListFragment.
        fragment2.setPackageType(packageFilter);
    }

    public void setEquityList(EquityList equity) {
        // Forwards to updateTabTitles and adds no logic of its own.
        updateTabTitles(equity);
    }

    @Override
    public void updateTabTitles(EquityList equity) {
        titles.clear();
        if (equity != null) {
            // A count of zero adds no suffix; for example, a total of 3 and an expired total of 0
            // give the first label with "(3)" and the second label bare.
            titles.add("可用" + (equity.getTotal() != 0 ? "(" + equity.getTotal() + ")" : ""));
            titles.add("已失效" + (equity.getExpiredTotal() != 0 ? "(" + equity.getExpiredTotal() + ")" : ""));

        }else {
            titles.add("可用");
            titles.add("已失效");
        }
        // Tells the adapter its data changed so the TabLayout linked through setupWithViewPager
        // can pick up the new titles.
        pagerAdapter.notifyDataSetChanged();
    }

}
