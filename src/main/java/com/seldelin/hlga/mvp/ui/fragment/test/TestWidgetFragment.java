/*
 * Presents a menu of widget demos: initView attaches one click handler per button, and each
 * handler opens one test activity through ActivityNavigator from the host activity. initView uses
 * the ButterKnife-bound buttons, so those fields must be set before it runs. There is no presenter
 * and nothing is loaded in initData.
 */
package com.seldelin.hlga.mvp.ui.fragment.test;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.mvp.ui.universal.TestBannerActivity;
import com.seldelin.hlga.mvp.ui.universal.TestComplexViscositySlideActivity;
import com.seldelin.hlga.mvp.ui.universal.TestDialogActivity;
import com.seldelin.hlga.mvp.ui.universal.TestRadioGroupActivity;
import com.seldelin.hlga.mvp.ui.universal.TestRecyclerViewActivity;
import com.seldelin.hlga.mvp.ui.universal.TestTabViewPagerActivity;
import com.seldelin.hlga.mvp.ui.universal.TestTakePhotoActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.widget.TitleBarView;

/**
 * 控件部分
 */
public class TestWidgetFragment extends BaseFragment {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.btn_tab)
    Button btnTab;
    @BindView(R.id.btn_dialog)
    Button btnDialog;
    @BindView(R.id.btn_take_photo)
    Button btnTakePhoto;
    @BindView(R.id.btn_banner)
    Button btnBanner;
    @BindView(R.id.btn_radio)
    Button btnRadio;
    @BindView(R.id.btn_complex)
    Button btnComplex;
    @BindView(R.id.btn_recycler)
    Button btnRecycler;


    public static TestWidgetFragment newInstance() {
        return new TestWidgetFragment();
    }

    /**
     * Returns null because this menu has no presenter and handles every click itself.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_widget;
    }

    @Override
    public void initView(View v) {

        // Each button gets its own method reference, so changing one target activity touches only
        // its handler.
        btnTab.setOnClickListener(this::onTabClick);
        btnDialog.setOnClickListener(this::onDialogClick);
        btnTakePhoto.setOnClickListener(this::onTakePhotoClick);
        btnBanner.setOnClickListener(this::onBannerClick);
        btnRadio.setOnClickListener(this::onRadioClick);
        btnComplex.setOnClickListener(this::onComplexClick);
        btnRecycler.setOnClickListener(this::onRecyclerClick);
    }

    @Override
    public void initData() {

    }

    /**
     * Every handler calls getActivity(), so a click after the fragment detaches would pass null to
     * the navigator.
     */
    private void onTabClick(View v) {
        ActivityNavigator.startActivity(getActivity(), TestTabViewPagerActivity.class);
    }

    private void onDialogClick(View v) {
        ActivityNavigator.startActivity(getActivity(), TestDialogActivity.class);
    }

    private void onTakePhotoClick(View v) {
        ActivityNavigator.startActivity(getActivity(), TestTakePhotoActivity.class);
    }

    private void onBannerClick(View v) {
        ActivityNavigator.startActivity(getActivity(), TestBannerActivity.class);
    }

    private void onRadioClick(View v) {
        ActivityNavigator.startActivity(getActivity(), TestRadioGroupActivity.class);
    }

    private void onComplexClick(View v) {
        ActivityNavigator.startActivity(getActivity(), TestComplexViscositySlideActivity.class);
    }

    private void onRecyclerClick(View v) {
        ActivityNavigator.startActivity(getActivity(), TestRecyclerViewActivity.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
