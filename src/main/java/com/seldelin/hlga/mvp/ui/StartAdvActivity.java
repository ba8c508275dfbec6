/*
 * Shows the launch advertisement passed as the "data" extra, counts down a skip label, then opens
 * TabActivity through goToMain. Tapping the label ends the countdown and leaves at once. Tapping
 * the image builds a HomeItemDat from the ad and routes it through HomeItemRouter. jumpItem is
 * kept in a field so that a later LoginIn event on RxBus can replay the same route and then go to
 * the main screen. Without the extra the screen goes straight to the main screen.
 */
package com.seldelin.hlga.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.Adv;
import com.seldelin.hlga.mvp.bean.event.LoginIn;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.GsonUtils;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.RxBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.network.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public class StartAdvActivity extends BaseActivity{
    @BindView(R.id.image_main)
    ImageView imageView;
    @BindView(R.id.text_jump)
    TextView jumpView;
    private Adv adv;
    HomeItemDat jumpItem;
    private Disposable countdownDisposable;
    private final int requestCode = 101;
    /**
     * This sets only the initial label; the countdown itself is counted in onCountdownTick.
     */
    private final int skipSeconds = 5;

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_adv;
    }

    @Override
    public void initView2() {}

    @Override
    public void initData(Bundle savedInstanceState) {
        Serializable data = getIntent().getSerializableExtra("data");
        // A missing extra skips the ad and the rest of setup.
        if (data == null) {
            goToMain();
            return;
        }
        adv = (Adv) data;

        jumpView.setText("跳过 " + skipSeconds);

        jumpView.setOnClickListener(this::onSkipClick);
        imageView.setOnClickListener(this::onAdvClick);

        Glide.with(this).load(adv.getImg()).into(imageView);

        Disposable loginDisposable = RxBus.getDefault()
                .toObservable(LoginIn.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginSuccess);
        disposables.add(loginDisposable);

        // interval emits 0, 1, 2 and so on, one per second, with the first value after one second.
        // The disposable is kept in a field as well as in disposables so that a skip can stop it
        // early.
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onCountdownTick);
        disposables.add(countdownDisposable);
    }

    @SensorsDataInstrumented
    private void onSkipClick(View view) {
        // The timer is stopped so it cannot call goToMain a second time after the skip.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        goToMain();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAdvClick(View view) {
        int urlType = adv.getUrlType();
        // An ad with urlType -1 is not routed; the click is only reported to tracking.
        if (urlType == -1) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        jumpItem = new HomeItemDat();
        jumpItem.setHrefUrl(adv.getUrl());
        jumpItem.setJumpType(String.valueOf(adv.getUrlType()));
        jumpItem.setWhiteIds(adv.getWhiteIds());
        jumpItem.setBlackIds(adv.getBlackIds());
        if (adv.getMerchantBanner() != null) {
            jumpItem.setMerchantBanner(adv.getMerchantBanner());
        }

        // For type 3 the ad's url holds JSON that is parsed into the ShopSet bean.
        if (adv.getUrlType() == 3) {
            HomeItemDat.ShopSet shopSet = GsonUtils.fromJson(adv.getUrl(), HomeItemDat.ShopSet.class);
            jumpItem.setShopSet(shopSet);
        }

        HomeItemRouter.onHomeItemClick(this, jumpItem);

        // After routing, the activity just closes instead of opening the main screen.
        this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Replays the route that was built on the last image tap, then opens the main screen; without
     * a prior tap the event is ignored.
     */
    private void onLoginSuccess(LoginIn event) throws Exception {
        if (this.jumpItem != null) {
            HomeItemRouter.onHomeItemClick(this, jumpItem);
            goToMain();
        }
    }

    private void onCountdownTick(Long tick) throws Exception {
        // The label starts at "跳过 5". Ticks 0 to 3 show 4, 3, 2 and 1, and tick 4, about five
        // seconds in, stops the timer and opens the main screen.
        if (tick == 4) {
            countdownDisposable.dispose();
            goToMain();
        } else {
            long remainingSeconds = 4 - tick;
            jumpView.setText("跳过 " + remainingSeconds);
        }
    }

    private void goToMain() {
        ActivityNavigator.jumpTo(this, TabActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            goToMain();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // In RxJava, disposing an already disposed subscription has no effect, so this also holds
        // after a skip or a timeout.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }
}
