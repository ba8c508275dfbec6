/*
 * Base for the app's screens: onCreate builds the Dagger component, inflates the layout, creates
 * and attaches the presenter, binds views with ButterKnife, wires the title bar and status bar,
 * and then hands off to the subclass's initData. Subclasses supply the layout, the presenter and
 * two init hooks. The loading dialog helpers implement BaseView so presenters can drive them. Each
 * instance also subscribes to logout, go-login, server-error and login events on RxBus. It keeps
 * those subscriptions and its network requests in one CompositeDisposable that onDestroy disposes.
 * A login event triggers the welfare app fetch, whose selection dialog leads to switchToApp and a
 * local user refresh.
 */
package com.seldelin.hlga.mvp.ui.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import callback.RequestCallback2;
import app.di.ActivityComponent;
import app.di.DaggerActivityComponent;
import app.net.ApiClient;
import app.net.RequestBuilder2;
import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;
import statusbar.StatusBarHelper;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.di.module.ActivityModule;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.base.BaseView;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.WelfareApp;
import com.seldelin.hlga.mvp.bean.WelfareAppListResponse;
import com.seldelin.hlga.mvp.bean.event.GoLogin;
import com.seldelin.hlga.mvp.bean.event.LoginIn;
import com.seldelin.hlga.mvp.bean.event.LogouOut;
import com.seldelin.hlga.mvp.bean.event.RefreshUserLocal;
import com.seldelin.hlga.mvp.bean.event.SeverError;
import com.seldelin.hlga.mvp.ui.ServerErrorActivity;
import com.seldelin.hlga.mvp.ui.fragment.dialog.WaitDialogFragment;
import com.seldelin.hlga.mvp.ui.fragment.dialog.WelfareAppSelectDialog;
import com.seldelin.hlga.mvp.ui.user.LoginActivity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityTracker;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.NetErrorUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.TitleBarView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Activity基类
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter2>
        extends AppCompatActivity implements BaseView {

    /**
     * Null when createPresenter returns null; every use in this class checks for that.
     */
    protected P presenter;
    /**
     * Holds the RxBus subscriptions and in-flight request disposables; it is disposed once in
     * onDestroy, after which anything added to it is disposed at once.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Cached dialog reused across showLoading calls until hideLoading clears it.
     */
    protected WaitDialogFragment waitDialog;

    /**
     * Static, so every BaseActivity shares it: when A opens B, A's onPause sets false and then B's
     * onResume sets true, so it follows whichever screen is in front.
     */
    public static boolean isResumed = false;
    public static boolean isAppSelectorShown = false;

    protected ActivityComponent activityComponent;
    TitleBarView titleBarView;

    protected boolean welfareLoaded = false;

    /**
     * Builds the per-activity component from the App-wide one; onCreate runs it before
     * setContentView, so activityComponent is ready in initView2 and initData.
     */
    private void initInjector() {
        activityComponent = DaggerActivityComponent.newBuilder()
                .appComponent(((App) getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract P createPresenter();

    protected abstract void initView2();

    /**
     * Last step of the base setup: when it runs, views are bound, the presenter is attached and
     * the title bar is wired.
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * Runs before super.onCreate and before any view exists; the default does nothing.
     */
    protected void preCreate(Bundle savedInstanceState) {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        // Does nothing once the activity is finishing, destroyed or past saving its state.
        if (isFinishing() || isDestroyed() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        // A null or empty msg falls back to the loading string resource.
        if (TextUtils.isEmpty(msg)) {
            msg = getString(R.string.loading);
        }
        FragmentManager fm = getSupportFragmentManager();
        Fragment f = fm.findFragmentByTag(WaitDialogFragment.class.getSimpleName());
        // A visible dialog already on screen wins and msg is ignored; a leftover one with the tag
        // that is not visible is dismissed first, so only one fragment carries the tag.
        if (f instanceof WaitDialogFragment) {
            if (((WaitDialogFragment) f).isVisible()) {
                return;
            } else {
                ((WaitDialogFragment) f).dismiss();
            }
        }

        // The dialog keeps the text it was created with: showLoading("A") then showLoading("B")
        // with no hideLoading in between still shows "A".
        if (waitDialog == null) {
            waitDialog = WaitDialogFragment.newInstance(msg);
        }

        if (!waitDialog.isAdded()) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(waitDialog, WaitDialogFragment.class.getSimpleName());
            // commitNow adds the dialog synchronously, so isAdded is already true on the next call
            // and no second copy is added.
            ft.commitNowAllowingStateLoss();
        }
    }

    @Override
    public void hideLoading() {
        if (isFinishing() || isDestroyed() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        // Looks the dialog up by tag rather than through waitDialog, so it also closes one the
        // fragment manager restored.
        Fragment f = fm.findFragmentByTag(WaitDialogFragment.class.getSimpleName());
        if (f != null && f.isAdded()) {
            ((WaitDialogFragment) f).dismissAllowingStateLoss();
        }
        // Clearing the cache makes the next showLoading build a fresh dialog with its own message.
        waitDialog = null;
    }

    /**
     * Static because it only touches UserStore; it clears the stored user and does not navigate.
     */
    private static void onLogoutEvent(LogouOut logouEvent) throws Exception {
        if (logouEvent != null) {
            UserStore.clearUser();
        }
    }

    /**
     * Clears the user, then opens LoginActivity with whereFrom set to 10001; CLEAR_TOP finishes
     * the activities above an existing LoginActivity in the task instead of stacking another.
     */
    private void onGoLoginEvent(GoLogin goLogin) throws Exception {
        if (goLogin != null) {
            UserStore.clearUser();
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("whereFrom", 10001);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Opens ServerErrorActivity with the event's message under the msg extra.
     */
    private void onServerErrorEvent(SeverError severError) throws Exception {
        if (severError != null) {
            Intent intent = new Intent(this, ServerErrorActivity.class);
            intent.putExtra("msg", severError.getErrMsg());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Every login event refetches the welfare apps; loadWelfareApps decides itself whether to
     * skip.
     */
    private void onLoginEvent(LoginIn loginIn) throws Exception {
         loadWelfareApps();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // preCreate runs first so subclasses can act before super.onCreate.
        preCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        NetErrorUtils.checkNetworkAndToast();
        // Every subclass is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initInjector();
        setContentView(getLayoutId());
        initView2();
        presenter = createPresenter();
        // Binding has to come after setContentView because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        // A null presenter, as BillActivity returns, skips attachView and the presenter lifecycle
        // calls.
        if (presenter != null) {
            presenter.attachView(this);
            presenter.onCreate();
        }
        // Runs after bind, so the title bar found here is the same view a subclass may bind to its
        // own field.
        titleBarView = initTitleBar();

        StatusBarHelper.initStatusBar(this);
        // The status bar takes the title bar's background color, or the default style when the
        // layout has no TitleBarView.
        if (titleBarView != null) {
            StatusBarHelper.setStatusBarColor(this, titleBarView.getBgColor());
        } else {
            StatusBarHelper.setDefaultStatusBar(this);
        }
        initData(savedInstanceState);

        // Each instance registers its own four subscriptions after initData. They are observed on
        // the main thread because the handlers start activities, and each is added to disposables
        // so onDestroy ends it.
        Disposable logoutEvent = RxBus.getDefault().toObservable(LogouOut.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BaseActivity::onLogoutEvent);
        disposables.add(logoutEvent);

        Disposable goLoginEvent = RxBus.getDefault().toObservable(GoLogin.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGoLoginEvent);
        disposables.add(goLoginEvent);

        Disposable severErrorEvent = RxBus.getDefault().toObservable(SeverError.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onServerErrorEvent);
        disposables.add(severErrorEvent);

        Disposable loginEvent = RxBus.getDefault().toObservable(LoginIn.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginEvent);
        disposables.add(loginEvent);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        // Disposing before super.onDestroy keeps event handlers and request callbacks from
        // reaching a destroyed activity.
        disposables.dispose();

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        // onPageLeave runs after isResumed is already false.
        onPageLeave();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        // Registers this activity with ActivityTracker each time it comes to the front.
        ActivityTracker.getInstance().trackActivity(this);
    }

    /**
     * The onBackClicked hook runs before onBackPressed, so a subclass sees the click while the
     * activity is still open.
     */
    @SensorsDataInstrumented
    private void onTitleBackClick(View view) {
        onBackClicked();
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 初始化标题栏
     *
     * @return TitleBarView Nullable
     */
    final TitleBarView initTitleBar() {
        // Only a view with id title_bar that is a TitleBarView gets the back handler.
        View titleBar = findViewById(R.id.title_bar);
        if (titleBar != null && titleBar instanceof TitleBarView) {
            TitleBarView titleBarView = (TitleBarView) titleBar;
            titleBarView.setOnLeftBtnClickListener(v -> onTitleBackClick(v));
            return titleBarView;
        }
        return null;
    }

    protected void onBackClicked() {

    }

    public void onPageLeave() {

    }

    public void openWebPage(String url) {
        Intent i = new Intent(this, WebActivity.class);
        i.putExtra("url", url);
        startActivity(i);
    }

    protected void refreshLocalUser() {
        // 通知用户相关界面，用户信息有更新，通过RxBus
        RefreshUserLocal refreshUserLocal = new RefreshUserLocal();
        RxBus.getDefault().post(refreshUserLocal);
    }


    /**
     * Fetches the welfare app list with request code 192 and no data, then offers a selection
     * dialog. UserStore.loggedIn serves as a shown-once flag: the method returns early when it is
     * true, and it is set only after the dialog is shown.
     */
    public void loadWelfareApps() {
        if (UserStore.loggedIn == true) return;
        Map<String, Object> dataMap = new HashMap<>();
        String json = RequestBuilder2.buildRequestMap(192, dataMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        ApiClient.getInstance().getApi().getWelfareApps(body)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber<>(new RequestCallback2<WelfareAppListResponse>() {
            @Override
            public void onSuccess(WelfareAppListResponse response) {
                // Empty or null lists, and an activity that can no longer host a dialog, end the
                // callback with nothing changed.
                if (response == null || response.getApplications() == null ||
                        response.getApplications().isEmpty() || isFinishing() || isDestroyed() || getSupportFragmentManager().isStateSaved()) {
                    return;
                }
                // Only more than one app shows the dialog: with exactly one app nothing happens
                // and loggedIn stays false, so the next login event fetches again.
                if (ListUtils.isNotEmpty(response.getApplications())&&response.getApplications().size()>1) {
                    WelfareAppSelectDialog dialog = WelfareAppSelectDialog
                            .newInstance(response.getApplications());
                    dialog.setOnAppSelectedListener(this::onAppSelected);
                    dialog.show(getSupportFragmentManager(), "WelfareAppSelectDialog");
                    // 标记已经弹出，不再重复弹
                    UserStore.loggedIn = true;
                }

            }

            // Method of the anonymous callback; switchToApp resolves to the enclosing activity.
            private void onAppSelected(WelfareApp welfareApp) {
                switchToApp(welfareApp);
            }

            @Override
            public void beforeRequest(Disposable s) {
                // Adding the request's Disposable lets onDestroy cancel it along with the RxBus
                // subscriptions.
                disposables.add(s);
            }

            // A failure shows nothing here, unlike switchToApp, which toasts the message.
            @Override
            public void onError(String msg) {

            }
        }));
    }

    /**
     * Asks the server, with request code 193, to switch to the app's id and its default channel;
     * the returned user replaces the stored one and RxBus is told to refresh. A null app sends
     * nothing.
     */
    public void switchToApp(WelfareApp app) {
        if (app == null) {
            return;
        }
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("targetApplicationId", app.getId());
        dataMap.put("targetChannelId", app.getDefaultChannelId());
        String json = RequestBuilder2.buildRequestMap(193, dataMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        ApiClient.getInstance().getApi().switchApplication(body)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber<>(new RequestCallback2<User>() {
            @Override
            public void onSuccess(User user) {
                // A null user leaves the stored user untouched.
                if (user == null) {
                    return;
                }
                // Saving before posting the refresh lets subscribers read the new user.
                UserStore.saveUser(user);
                refreshLocalUser();
            }

            @Override
            public void beforeRequest(Disposable s) {
                disposables.add(s);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(msg);
            }
        }));
    }
}
