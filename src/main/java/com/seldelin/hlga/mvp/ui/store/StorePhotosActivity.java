/*
 * Shows an album screen with no presenter. initData reads the image list from the launching
 * intent's "imgList" extra, sets the title bar text, and places a RecyclerViewPicFragment built
 * from that list into the frame_layout container. initView2 is intentionally empty.
 */
package com.seldelin.hlga.mvp.ui.store;

import android.os.Bundle;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.widget.RecyclerViewPicFragment;
import com.seldelin.hlga.widget.TitleBarView;

import java.util.ArrayList;

public class StorePhotosActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    private ArrayList<String> imgList;

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contain_home;
    }

    @Override
    public void initView2() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        imgList = getIntent().getStringArrayListExtra("imgList");

        titleBarView.setTitleText("相册");

        // The fragment receives the activity along with the list, and the list is passed as read
        // from the intent.
        RecyclerViewPicFragment fragment = RecyclerViewPicFragment.newInstance(this, imgList);

        getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, fragment).commit();

    }

}
