/*
 * Shows two pages of records in a ViewPager2. Both pages are RecordFragments for the same itemId
 * from the intent: type 1 on page 0 and type 2 on page 1. Tapping ll_pick_up or ll_put jumps to a
 * page. The page-change callback shows the indicator under the selected tab and hides the other,
 * so taps and swipes keep the indicators in step. The title bar is always switched on.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.adapter.RecordPagerAdapter;
import com.seldelin.hlga.mvp.ui.fragment.RecordFragment;

import java.util.ArrayList;
import java.util.List;

public class MyRecordActivity extends BaseActivity {

    @BindView(R.id.view_pick_up)
    View viewPickUp;
    @BindView(R.id.view_put)
    View viewPut;
    @BindView(R.id.view_page)
    ViewPager2 viewPage;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_record;
    }

    @Override
    public void inject() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent. PickUpGoodsActivity passes "-1".
        String itemId = getIntent().getStringExtra("itemId");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(RecordFragment.newInstance(itemId,1));
        fragmentList.add(RecordFragment.newInstance(itemId,2));
        RecordPagerAdapter recordPagerAdapter = new RecordPagerAdapter(this, fragmentList);
        viewPage.setAdapter(recordPagerAdapter);
        viewPage.setCurrentItem(0);
        viewPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // There are only two pages, so any position other than 0 is treated as the put
                // page.
                if (position == 0) {
                    viewPickUp.setVisibility(View.VISIBLE);
                    viewPut.setVisibility(View.GONE);
                } else {
                    viewPickUp.setVisibility(View.GONE);
                    viewPut.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void setTitleBarEnable(boolean enable) {
        // The argument is ignored and true is always passed, so subclasses or callers cannot hide
        // the title bar.
        super.setTitleBarEnable(true);
    }

    @OnClick({R.id.ll_pick_up, R.id.ll_put})
    public void onViewClicked(View view) {
        // Only the two tab ids are handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.ll_pick_up:
                viewPage.setCurrentItem(0);
                break;
            case R.id.ll_put:
                viewPage.setCurrentItem(1);
                break;
        }
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
