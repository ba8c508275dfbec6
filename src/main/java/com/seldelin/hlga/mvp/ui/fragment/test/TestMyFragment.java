/*
 * Shows a profile page whose collapsing app bar drives the title bar. As the bar scrolls,
 * onOffsetChanged turns the offset into a percentage of the total scroll range. At 60% it switches
 * between an expanded look (transparent bar, white settings icon, full-size profile image) and a
 * collapsed look (title text, dark icon, hidden image). initView finds the app bar, image and
 * toolbar by id and registers the fragment as the offset listener; only the title bar is bound
 * through ButterKnife.
 */
package com.seldelin.hlga.mvp.ui.fragment.test;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.widget.TitleBarView;

import statusbar.StatusBarHelper;

/**
 * 我的
 */
public class TestMyFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {


    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    /**
     * True while the profile image is at full scale, so each crossing of the 60% threshold starts
     * one animation.
     */
    private boolean profileShown = true;
    private ImageView profileImage;

    public static TestMyFragment newInstance() {
        return new TestMyFragment();
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView(View v) {
        AppBarLayout appbar = (AppBarLayout) v.findViewById(R.id.materialup_appbar);
        profileImage = (ImageView) v.findViewById(R.id.materialup_profile_image);
        Toolbar toolbar = (Toolbar) v.findViewById(R.id.materialup_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        appbar.addOnOffsetChangedListener(this);
        // The range can read 0 before the app bar is laid out, so onOffsetChanged reads it again
        // while it is still 0.
        totalScrollRange = appbar.getTotalScrollRange();
    }

    @Override
    public void initData() {

    }

    private int totalScrollRange;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (totalScrollRange == 0) {
            totalScrollRange = appBarLayout.getTotalScrollRange();
        }
        // verticalOffset is 0 when fully expanded and negative while collapsing, so its absolute
        // value is the distance scrolled. With a range of 400, an offset of -260 gives 260*100/400
        // = 65 percent and an alpha of 0.65.
        int percentage = (Math.abs(verticalOffset)) * 100 / totalScrollRange;
        float alpha = percentage / 100f;
        // From 60% up the collapsed look applies, and the white background alpha rises from 0.6
        // toward 1; the status bar turns white only from 70%.
        if (percentage >= 60) {
            titleBarView.setTitleText("我的");
            titleBarView.getTitleRightBtn().setImageResource(R.drawable.ic_baseline_settings_24);
            titleBarView.setBackgroundColorAlpha(getResources().getColor(R.color.colorWhite), alpha);
            if (percentage >= 70) {
                StatusBarHelper.setStatusBarColor(getActivity(), getResources().getColor(R.color.colorWhite));
            }
        } else {
            titleBarView.setTitleText("");
            titleBarView.getTitleRightBtn().setImageResource(R.drawable.ic_white_settings_24);
            // Below 60% the background uses 1 - alpha; for example, at 20% scrolled it gets 0.8.
            titleBarView.setBackgroundColorAlpha(getResources().getColor(R.color.transparent), 1 - alpha);
            StatusBarHelper.setStatusBarColor(getActivity(), getResources().getColor(R.color.transparent));
        }

        // profileShown keeps the 200 ms shrink, and the grow back below 60%, from restarting
        // on every offset change.
        if (percentage >= 60 && profileShown) {
            profileShown = !profileShown;
            profileImage.animate().scaleY(0).scaleX(0).setDuration(200).start();
        }

        if (percentage < 60 && !profileShown) {
            profileShown = !profileShown;
            profileImage.animate().scaleY(1).scaleX(1).start();
        }

    }

}
