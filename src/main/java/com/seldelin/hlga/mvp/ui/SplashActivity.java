/*
 * Runs the startup sequence: version check, privacy-protocol consent, SDK initialization and the
 * jump to the main tab screen. initData starts the version request and an RxBus subscription for
 * Update events. onVersionLoaded either opens UpdateActivity and keeps pendingVersion for
 * onUpdateEvent, or moves on to checkPrivacyProtocol. Consent is settled either by local flags or
 * by the protocol callbacks and the protocol screen's result under request 500, and initSdks runs
 * only after agreement. initSdks also requests the ad banner, whose result decides how TabActivity
 * opens, while the account unit's coordinates are checked against the stored defaults in parallel.
 */
package com.seldelin.hlga.mvp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.AccountUnit;
import com.seldelin.hlga.mvp.bean.Adv;
import com.seldelin.hlga.mvp.bean.TabDetail;
import com.seldelin.hlga.mvp.bean.UpdateProtocol;
import com.seldelin.hlga.mvp.bean.Version;
import com.seldelin.hlga.mvp.bean.event.Update;
import com.seldelin.hlga.mvp.presenter.AdvPresenter;
import com.seldelin.hlga.mvp.presenter.TabItemsPresenter;
import com.seldelin.hlga.mvp.presenter.VersionPresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.setting.HomePrivacyToastActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.DateUtils;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.LocationHelper;
import com.seldelin.hlga.util.LoginChecker;
import com.seldelin.hlga.util.LynxUrlProvider;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UniappUpdater;
import com.seldelin.hlga.util.UserStore;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import constants.AppConstants;

import contract.AboutView;
import contract.AdvView;
import contract.HomeDataView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import tracking.EventTracker;

public class SplashActivity extends BaseActivity implements AboutView, AdvView, HomeDataView {
    @Inject
    VersionPresenter versionPresenter;
    @Inject
    AdvPresenter advPresenter;
    @Inject
    TabItemsPresenter tabItemsPresenter;

    private Version pendingVersion;

    /**
     * Update events arrive from the update screen. A value of 1 closes the splash. A value of 0
     * continues to consent, unless pendingVersion.getAsmanda() is 1, in which case the splash
     * closes too. Other values are ignored.
     */
    private void onUpdateEvent(Update update) throws Exception {
        if (update.update == 1) {
            this.finish();
        } else if (update.update == 0) {
            if (pendingVersion.getAsmanda() == 1) {
                this.finish();
            } else {
                checkPrivacyProtocol();
            }
        }
    }

    /**
     * 检查隐私政策协议
     */
    private void checkPrivacyProtocol() {
        // If the user has not agreed yet, the protocol screen opens with whereFrom 3012 and its
        // result returns under request 500. If the user has agreed, the server is asked whether
        // the protocol changed, and the answer arrives in onProtocolLoaded or onProtocolEmpty.
        boolean protocolAgreeStatus = HomePrivacyToastActivity.isAgreeProtocol();
        if (!protocolAgreeStatus) {
            Intent protocolIntent = new Intent(SplashActivity.this, HomePrivacyToastActivity.class);
            protocolIntent.putExtra("whereFrom", 3012);
            startActivityForResult(protocolIntent, 500);
        } else {
            versionPresenter.getUpdateProtocol();
        }
    }

    /**
     * 初始化 SDK
     */
    private void initSdks() {
        ((App) getApplication()).initOtherSDK();

        int companyId = ConfigStore.getInstance().getInt("company_id");
        int userId = ConfigStore.getInstance().getInt("id");
        String userIdS = String.valueOf(userId);
        String companyIdS = String.valueOf(companyId);

        int vip = 0;
        String userIdV = "";
        String companyIdV = "";

        // Only a valid session sends the VIP flag and ids; ids of 0 are still sent as empty
        // strings. Without a session the tracker gets empty ids and VIP 0.
        boolean sessionValid = LoginChecker.isSessionValid();
        if (sessionValid) {
            if (UserStore.isVip()) {
                vip = 1;
            }
            if (companyId != 0) {
                companyIdV = companyIdS;
            }
            if (userId != 0) {
                userIdV = userIdS;
            }
        } else {
            companyIdV = "";
        }

        Context context = this;
        // The arguments are in order: context, endpoint, application id, app name, platform, user
        // id, company id, VIP flag and channel id.
        EventTracker.init(
                context,
                "https://track.analytics.example/analysis/events/trace",
                String.valueOf(UserStore.getApplicationId()),
                getString(R.string.app_name),
                "ANDROID",
                userIdV,
                companyIdV,
                vip,
                UserStore.getChannelId()
        );
        EventTracker.setDebugEnabled(false);

        String uniAppId = "__UNI__XXXXXXX";
        Context appContext = App.getAppContext();
        UniappUpdater.checkUpdate(appContext, uniAppId);

        // The banner result comes back in onAdvLoaded, which opens TabActivity.
        advPresenter.getAdBanner(null, 1, 1);
        LynxUrlProvider.init(appContext);
    }

    @Override
    public void onProtocolLoaded(UpdateProtocol protocol) {
        if (protocol != null) {
            // A stored agreement time equal to the server's update time means this protocol
            // revision was already accepted. Otherwise the protocol screen opens with the new
            // UpdateProtocol so the user can accept it again.
            if (HomePrivacyToastActivity.getProtocolTime() == protocol.getUpdateTime()) {
                initSdks();
            } else {
                Intent protocolIntent = new Intent(SplashActivity.this, HomePrivacyToastActivity.class);
                protocolIntent.putExtra("protocolTime", protocol);
                startActivityForResult(protocolIntent, 500);
            }
        }
    }

    @Override
    public void onProtocolEmpty() {
        // When the server returns no protocol, the local agreement flag decides on its own.
        boolean protocolAgreeStatus = HomePrivacyToastActivity.isAgreeProtocol();
        if (!protocolAgreeStatus) {
            Intent protocolIntent = new Intent(SplashActivity.this, HomePrivacyToastActivity.class);
            startActivityForResult(protocolIntent, 500);
        } else {
            initSdks();
        }
    }

    @Override
    public void onTabDetailLoaded(TabDetail tabDetail) {
    }

    @Override
    public void onVersionLoaded(@Nullable Version version) {
        if (version == null) {
            checkPrivacyProtocol();
            return;
        }

        // The prompt is skipped only when the stored value equals today's formatted date plus "_"
        // plus this version string and getAsmanda() is 0. That is, an optional update is shown at
        // most once per day per version.
        if (version.getVersionCode() > MoneyUtils.getVersionCode(getApplicationContext())) {
            String lastPromptTime = ConfigStore.getInstance().getString(AppConstants.KEY_UPDATE_PROMPT_DATE);
            String currentTime = DateUtils.formatNow("yyyy年MM月dd日") + "_" + version.getVersion();
            if (lastPromptTime.equals(currentTime) && version.getAsmanda() == 0) {
                checkPrivacyProtocol();
            } else {
                // pendingVersion is kept for onUpdateEvent. UpdateActivity is started without a
                // request code, so its answer comes back as an RxBus Update event.
                pendingVersion = version;
                Intent updateIntent = new Intent(SplashActivity.this, UpdateActivity.class);
                updateIntent.putExtra("version", version);
                startActivity(updateIntent);
            }
        } else {
            checkPrivacyProtocol();
        }
    }

    @Override
    public void onNetworkError() {
    }

    @Override
    public void onVersionCheckFailed() {
        // A failed version check does not block startup; the flow goes on to consent.
        checkPrivacyProtocol();
    }

    @Override
    public void onUnitLoaded(AccountUnit unit) {
        // A missing coordinate skips the check. Otherwise the parsed values are compared with the
        // stored defaults, and any difference triggers reverse geocoding with the application
        // context.
        if (unit.getLongitude() == null || unit.getLatitude() == null) {
            return;
        }
        double latitude = StringUtils.parseDouble(unit.getLatitude());
        double newLongitude = StringUtils.parseDouble(unit.getLongitude());
        double currentLatitude = UserStore.getDoubleValue("default_latitude");
        double currentLongitude = UserStore.getDoubleValue("default_longitude");

        boolean locationChanged = (currentLatitude != latitude) || (currentLongitude != newLongitude);
        if (locationChanged) {
            Context appContext = App.getAppContext();
            LocationHelper.getInstance().reverseGeocode(appContext, latitude, newLongitude);
        }
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        // This returns the injected field, so it is null until the injection in initView2 has run.
        return versionPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * The three presenters used in initData stay null until this injection runs.
     */
    @Override
    public void initView2() {
        // 注入依赖
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Events are handled on the main thread, and the subscription is added to disposables
        // below so it is released with the activity.
        Disposable updateDisposable = RxBus.getDefault()
                .toObservable(Update.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(update -> onUpdateEvent(update));

        versionPresenter.getVersion();

        // The tab and ad presenters are attached explicitly; the getUnit result arrives in
        // onUnitLoaded.
        tabItemsPresenter.attachView(this);
        tabItemsPresenter.getUnit();
        advPresenter.attachView(this);

        disposables.add(updateDisposable);

        App application = (App) getApplication();
        application.popStack(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result 1000 means agreement and starts initSdks; 2000 and 2040 close the splash; any
        // other code leaves the screen as it is.
        final int REQ_PROTOCOL = 500;
        if (requestCode == REQ_PROTOCOL) {
            if (resultCode == 1000) {
                initSdks();
            } else if (resultCode == 2000) {
                this.finish();
            } else if (resultCode == 2040) {
                this.finish();
            }
        }

    }

    @Override
    public void navigateToTab() {
        ActivityNavigator.jumpTo(this, TabActivity.class);
    }

    @Override
    public void onAdvLoaded(List<Adv> advList) {
        // Only the first ad is passed to TabActivity as "data" and the splash finishes itself;
        // with no ads, jumpTo is used instead.
        if (ListUtils.isNotEmpty(advList)) {
            Adv adv = advList.get(0);
            Intent tabIntent = new Intent(SplashActivity.this, TabActivity.class);
            tabIntent.putExtra("data", adv);
            startActivity(tabIntent);
            this.finish();
        } else {
            ActivityNavigator.jumpTo(this, TabActivity.class);
        }
    }

    @Override
    public void onAdvPresented(Adv adv) {
    }

    /**
     * The handler only reports the click to the tracking helper.
     */
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // advPresenter is destroyed here, and the activity is removed from App's list.
        if (advPresenter != null) {
            advPresenter.onDestroy();
        }

        App application = (App) getApplication();
        application.removeActivity(this);
    }
}
