/*
 * Shows the home fragment for a fixed id together with an exit button. A ClickDisAgree bus event
 * opens the privacy screen for a result. Only result 1000 for request 500 moves on: it starts the
 * application's other SDKs and then opens TabActivity. The title comes from the first TitleName
 * event that arrives while the bar is empty. Both bus subscriptions run on the main thread and are
 * kept in the base class's disposables container.
 */
package com.seldelin.hlga.mvp.ui.contain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.event.ClickDisAgree;
import com.seldelin.hlga.mvp.bean.event.TitleName;
import com.seldelin.hlga.mvp.ui.TabActivity;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.fragment.HomeFragmentScroller;
import com.seldelin.hlga.mvp.ui.setting.HomePrivacyToastActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.widget.TitleBarView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class CustomerScanActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.btn_exist_app)
    Button btnExistApp;
    private boolean isFirstVisit = true;

    Disposable titleSubscription;
    Disposable agreeSubscription;
    HomeFragmentScroller homeFragment;

    @Override
    protected void initView2() {

    }

    @Override
    @Nullable
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_scan;
    }

    @Override
    public void initData(Bundle bundle) {

        // The id is fixed here rather than read from the intent, so this screen always loads the
        // same home content.
        homeFragment = HomeFragmentScroller.newInstance("1045");
        getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, homeFragment).commit();

        titleSubscription = RxBus.getInstance().toObservable(TitleName.class).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<TitleName>() {
                    @Override
                    public void accept(TitleName s) throws Exception {
                        updateTitleIfEmpty(s);
                    }
                });
        disposables.add(titleSubscription);

        // Each ClickDisAgree event opens the privacy screen again, through onPrivacyDisagree on
        // the main thread.
        agreeSubscription = RxBus.getInstance().toObservable(ClickDisAgree.class).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ClickDisAgree>() {
                    @Override
                    public void accept(ClickDisAgree event) throws Exception {
                        onPrivacyDisagree(event);
                    }
                });
        disposables.add(agreeSubscription);

        btnExistApp.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // finish only schedules teardown, so the tracking call after it still records the
                // click.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void enterMainApp() {
        ((App) getApplication()).initOtherSDK();
        ActivityNavigator.openActivity(this, TabActivity.class);
    }

    private void updateTitleIfEmpty(TitleName titleName) throws Exception {
        // Once the bar shows text, later TitleName events change nothing.
        if (titleBarView.getTitleText().isEmpty()) {
            titleBarView.setTitleText(titleName.name);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 500 matches the privacy screen started in onPrivacyDisagree; any other
        // result code for it leaves the user on this screen.
        if (requestCode == 500 && resultCode == 1000) {
            enterMainApp();
        }
    }

    private void onPrivacyDisagree(ClickDisAgree clickDisAgree) throws Exception {
        Intent intent = new Intent(CustomerScanActivity.this, HomePrivacyToastActivity.class);
        // The privacy screen receives whereFrom 3013 and is started with request code 500, which
        // onActivityResult checks.
        intent.putExtra("whereFrom", 3013);
        startActivityForResult(intent, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (titleSubscription != null) {
            disposables.addAll(titleSubscription);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


}
