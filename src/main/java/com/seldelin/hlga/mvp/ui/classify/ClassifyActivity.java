/*
 * Shows a classification screen for the category id passed in the launching intent by hosting a
 * ClassificationFragment in the frame layout. The title bar text comes from TitleName events on
 * the RxBus. The bus subscription is kept in the base class's disposables container, and each
 * resume logs a page view.
 */
package com.seldelin.hlga.mvp.ui.classify;

import android.os.Bundle;

import analytics.AnalyticsTracker;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.event.TitleName;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.fragment.ClassificationFragment;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.widget.TitleBarView;

import constants.AppConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ClassifyActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    String classId;

    @Override
    protected void initView2() {

    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    public void initData(Bundle bundle) {

        // getStringExtra gives null when the "id" extra is absent, and that null is passed to the
        // fragment unchanged.
        classId = getIntent().getStringExtra("id");

        ClassificationFragment classificationFragment = ClassificationFragment.newInstance(classId, "");
        getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, classificationFragment).commit();

        // Each TitleName event replaces the title, so the last event posted wins; observeOn
        // delivers it on the main thread, where the title view may be changed.
        Disposable mSubscription = RxBus.getInstance().toObservable(TitleName.class).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<TitleName>() {
                    @Override
                    public void accept(TitleName s) throws Exception {
                        showTitle(s);
                    }
                });

        // The subscription is kept only in the shared disposables container, not in a field of
        // this class.
        disposables.add(mSubscription);
    }

    private void showTitle(TitleName titleName) throws Exception {
        titleBarView.setTitleText(titleName.name);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 统计商品分类页
        {
            String title = "商品分类页";
            String sourcePage = AppConstants.sourcePage;
            String type = "";
            // This runs on every resume, so each return to this screen logs another page view,
            // with the source page taken from AppConstants and an empty type.
            AnalyticsTracker.trackPageView(title, sourcePage, type);
        }
    }
}
