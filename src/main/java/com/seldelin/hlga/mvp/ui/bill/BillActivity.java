/*
 * Bill screen with store, time and people filter tabs, a list and count views. It has no
 * presenter. initData hands the tab arrows to BillFilterView, which tracks the open tab, and the
 * three tab layouts route clicks to onViewClick through the ButterKnife binding. The title bar's
 * right button closes any open filter and opens a SearchOrderDialog.
 */
package com.seldelin.hlga.mvp.ui.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.SearchOrderDialog;
import com.seldelin.hlga.widget.TitleBarView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BillActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;

    @BindView(R.id.bill_store_text)
    TextView storeText;
    @BindView(R.id.bill_store_image)
    ImageView storeImage;

    @BindView(R.id.bill_time_text)
    TextView timeText;
    @BindView(R.id.bill_time_image)
    ImageView timeImage;

    @BindView(R.id.bill_people_text)
    TextView peopleText;
    @BindView(R.id.bill_people_image)
    ImageView peopleImage;

    @BindView(R.id.bill_filter_view)
    BillFilterView filterView;

    @BindView(R.id.bill_recycle_view)
    CustomRecyclerView recyclerView;

    @BindView(R.id.bill_business_count)
    TextView businessCountView;
    @BindView(R.id.bill_money_count)
    TextView moneyCountView;

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        // Null makes BaseActivity skip attachView and the presenter lifecycle calls.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    public void initView2() {


    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Wires the right button; BaseActivity's initTitleBar has already given this same title
        // bar its left back handler.
        titleBarView.setOnRightBtnClickListener(v -> onRightBtnClick(v));
        filterView.bindLabels(storeText, timeText, peopleText);
        // Must run before any tab click, since BillFilterView's show and hide methods set images
        // on these arrows.
        filterView.bindArrows(storeImage, timeImage, peopleImage);
    }

    @OnClick({R.id.bill_store_layout, R.id.bill_time_layout, R.id.bill_people_layout})
    public void onViewClick(View view) {
        // Each show call toggles: tapping the open tab again closes it, and tapping another
        // switches to it.
        switch (view.getId()) {

            case R.id.bill_store_layout:
                // 选择门店
                filterView.showStoreFilter();
                break;
            case R.id.bill_time_layout:
                // 选择时间
                filterView.showTimeFilter();
                break;
            case R.id.bill_people_layout:
                filterView.showPeopleFilter();
                break;
        }
    }

    @SensorsDataInstrumented
    private void onRightBtnClick(View view) {
        // Closes any open filter panel before the dialog appears.
        filterView.hideFilter();
        SearchOrderDialog dialog = new SearchOrderDialog(this, BillActivity::onSearchSubmit);
        dialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private static void onSearchSubmit(String str) {

    }
}
