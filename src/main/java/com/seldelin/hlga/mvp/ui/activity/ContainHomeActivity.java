/*
 * Screen that hosts a HomeFragmentV2 for the home page id given in the "id" intent extra. It keeps
 * the title bar in step with TitleName events. initView reads the id, adds the fragment to
 * frame_layout, then subscribes to TitleName on the RxBus and applies each name on the main
 * thread. The subscription is stored in the base class's compositeSubscription.
 */
package com.seldelin.hlga.mvp.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.bean.event.TitleName;
import com.seldelin.hlga.mvp.d.HomePresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.fragment.HomeFragmentV2;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.widget.TitleBarView;

import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class ContainHomeActivity extends BaseActivity {
    @Inject
    HomePresenter presenter;
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    HomeFragmentV2 homeFragment;
    String homeId;

    /**
     * Copies the event's name into the title bar; it is called only from the RxBus subscriber set
     * up in initView.
     */
    private void updateTitle(TitleName titleName) {
        titleBarView.setTitleText(titleName.name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contain_home;
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    private boolean initDone = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        // This is null when the extra is absent; it is passed to the fragment unchanged.
        homeId = getIntent().getStringExtra("id");
        homeFragment = HomeFragmentV2.newInstance(homeId);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.frame_layout, homeFragment)
                .commit();
        // The subscriber observes on the main thread because updateTitle changes a view, and
        // TitleName events may be posted from any thread.
        Subscription subscription = RxBus.getDefault()
                .toObservable(TitleName.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((titleName) -> updateTitle(titleName));
        // The subscription is handed to the base class's compositeSubscription rather than kept in
        // a field here.
        compositeSubscription.add(subscription);
    }
}
