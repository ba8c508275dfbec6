/*
 * Gives the older screens one fixed start-up and tear-down path, plus shared helpers for the
 * loading dialog, opening web pages and the status bar. The activity component, the presenter and
 * the three subscription containers live as long as the activity. onDestroy undoes onCreate: it
 * hides the dialog, destroys the same presenter instance that onCreate attached, and unsubscribes
 * every container. The many show/hide methods are aliases that all act on one WaitDialogFragment,
 * which is found by its class-name tag.
 */
package com.seldelin.hlga.mvp.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.di.ActivityComponent;
import app.di.DaggerActivityComponent;
import butterknife.ButterKnife;
import rx.subscriptions.CompositeSubscription;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.di.module.ActivityModule;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.ui.activity.WebActivity;
import com.seldelin.hlga.mvp.ui.activity.user.Navigator;
import com.seldelin.hlga.mvp.ui.fragment.dialog.WaitDialogFragment;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.widget.TimerLayout;
import com.seldelin.hlga.widget.TitleBarView;

/**
 * Base of the older screens: builds the activity component, runs the inject hook, binds the views,
 * attaches the presenter and then calls the init hooks in order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Read once, when the class loads, from the system property "hlga.server", with a local
     * fallback. "/h5/" is appended, so openWebPage("pay.html") opens the server value followed by
     * "/h5/pay.html".
     */
    private static final String H5_BASE = System.getProperty("hlga.server", "http://localhost") + "/h5/";

    /**
     * Built at the start of onCreate, before any inject hook runs, so subclasses can use it inside
     * those hooks.
     */
    protected ActivityComponent activityComponent;
    /**
     * The three containers behave the same way and are all unsubscribed in onDestroy. After that,
     * RxJava 1 unsubscribes at once anything that is added to them.
     */
    protected CompositeSubscription compositeSubscription = new CompositeSubscription();
    protected CompositeSubscription subscriptions = new CompositeSubscription();
    protected CompositeSubscription rxSubscriptions = new CompositeSubscription();
    protected Navigator navigator = new Navigator();
    /**
     * Holds the presenter returned by the single getPresenter call in onCreate. getPresenter goes
     * through createPresenter and could return a new object on each call, so onDestroy must use
     * this stored reference.
     */
    private BasePresenter2 attachedPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast means the application object must be App, because App supplies the parent
        // component.
        activityComponent = DaggerActivityComponent.newBuilder()
                .appComponent(((App) getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
        // All four inject hooks run before setContentView and before the presenter is fetched, so
        // an injected presenter is already present when getPresenter reads it.
        inject();
        initInject();
        initInjector();
        injectDependencies();
        // openHome runs before any layout is set, so an override cannot touch views yet.
        openHome();
        // A result of 0 skips setContentView. By default getLayoutId falls through to
        // getLayoutResId, which returns 0, so a screen must override one of the two to get a
        // layout.
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // Binding must follow setContentView, otherwise the bound views do not exist yet.
        ButterKnife.bind(this);
        setListener();
        // The back handler is only attached when the view with id title_bar really is a
        // TitleBarView. Any other view type, or no view at all, is left alone.
        View titleBar = findViewById(R.id.title_bar);
        if (titleBar instanceof TitleBarView) {
            ((TitleBarView) titleBar).setOnLeftBtnClickListener(v -> onBackPressed());
        }
        // The presenter's onCreate runs before attachView. When getPresenter returns null, the
        // screen simply has no presenter and nothing is attached or destroyed.
        attachedPresenter = getPresenter();
        if (attachedPresenter != null) {
            attachedPresenter.onCreate();
            attachedPresenter.attachView(this);
        }
        // The init hooks run after the presenter is attached, so they can start requests through
        // it. Both initData overloads run, the one taking a Bundle first.
        initView(savedInstanceState);
        initViews(savedInstanceState);
        init(savedInstanceState);
        initEvent(savedInstanceState);
        initData(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        // This runs before super.onDestroy, while isDestroyed is still false, so hideLoading does
        // not return early and the dialog is actually dismissed.
        hideProgress();
        if (attachedPresenter != null) {
            attachedPresenter.onDestroy();
        }
        compositeSubscription.unsubscribe();
        subscriptions.unsubscribe();
        rxSubscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Screens override either this method or getLayoutResId. Overriding this one makes
     * getLayoutResId irrelevant.
     */
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    public BasePresenter2 createPresenter() {
        return null;
    }

    /**
     * Called once per onCreate. Override createPresenter to supply a new presenter, or override
     * this method to return an injected field.
     */
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    // Hooks: each screen overrides the ones it needs.
    public void inject() {
    }

    public void initInject() {
    }

    public void initInjector() {
    }

    public void injectDependencies() {
    }

    public void openHome() {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void init(Bundle savedInstanceState) {
    }

    protected void initEvent(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void setListener() {
    }

    public void showLoading() {
        // A null message makes the one-argument overload fall back to the default loading text.
        showLoading(null);
    }

    public void showLoading(String msg) {
        // No dialog is shown when the activity is finishing, destroyed or has already saved its
        // state. The call returns silently in that case.
        if (isFinishing() || isDestroyed() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        // The tag is the class's simple name. While a dialog with that tag is added, further calls
        // return early and leave the existing message in place.
        Fragment f = fm.findFragmentByTag(WaitDialogFragment.class.getSimpleName());
        if (f instanceof WaitDialogFragment && f.isAdded()) {
            return;
        }
        // Both null and "" fall back to the R.string.loading text.
        if (TextUtils.isEmpty(msg)) {
            msg = getString(R.string.loading);
        }
        // commitAllowingStateLoss schedules the add for later and does not throw if state is saved
        // while the add is pending.
        fm.beginTransaction().add(WaitDialogFragment.newInstance(msg), WaitDialogFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    public void hideLoading() {
        // No lookup is done once the activity is destroyed. If no dialog was ever added, the call
        // does nothing.
        if (isDestroyed()) {
            return;
        }
        Fragment f = getSupportFragmentManager().findFragmentByTag(WaitDialogFragment.class.getSimpleName());
        if (f instanceof WaitDialogFragment && f.isAdded()) {
            ((WaitDialogFragment) f).dismissAllowingStateLoss();
        }
    }

    /**
     * dismissLoading, hideProgress and dismissProgressDialog all end in hideLoading. showProgress
     * and showProgressDialog all end in showLoading.
     */
    public void dismissLoading() {
        hideLoading();
    }

    public void showProgress(String msg) {
        showLoading(msg);
    }

    public void hideProgress() {
        hideLoading();
    }

    public void showProgressDialog(String msg) {
        showLoading(msg);
    }

    public void dismissProgressDialog() {
        hideLoading();
    }

    /**
     * Opens an H5 page: a full URL as it is, a relative path under the H5 base of the backend.
     */
    public void openWebPage(String page) {
        // The "http" prefix check also matches "https" URLs. page must not be null.
        openUrl(page.startsWith("http") ? page : H5_BASE + page);
    }

    public void openUrl(String url) {
        // WebActivity reads the address from the "url" extra.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Tells the listeners on the bus that the given H5 page is closed.
     */
    public void notifyPageClosed(String page) {
        // The page string itself is the event object, so subscribers must filter the bus by type
        // and value.
        RxBus.getDefault().post(page);
    }

    protected void setTitleBarEnable(boolean enable) {
        // When the layout has no title_bar view, the call does nothing.
        View titleBar = findViewById(R.id.title_bar);
        if (titleBar != null) {
            titleBar.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Dark status-bar text on a light background when darkText is true, light text otherwise.
     */
    protected void setStatusBar(boolean darkText) {
        // The other system-UI flags are kept. With flags 0x0 and darkText true, only the
        // light-status-bar bit is set. With darkText false, only that bit is cleared.
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    protected void initStatusBar(boolean darkStatusBar) {
        // A dark status bar gets a white background, which suits dark text. Otherwise the
        // background is transparent and the text is light.
        getWindow().setStatusBarColor(getResources().getColor(darkStatusBar ? R.color.white : R.color.transparent));
        setStatusBar(darkStatusBar);
    }

    protected void setStatusBarColorMode(boolean darkText) {
        setStatusBar(darkText);
    }

    public void setupStatusBar() {
        initStatusBar(true);
    }

    /**
     * Gives every TimerLayout of the screen its initial, clickable state.
     */
    public void setupTimer() {
        // The search starts at the decor view, so every TimerLayout in the window is reached,
        // including the title area.
        setupTimer(getWindow().getDecorView());
    }

    /**
     * Depth-first walk. A TimerLayout is reset and its own children are not visited. A ViewGroup
     * that is not a TimerLayout is searched child by child, and any other view is skipped.
     */
    private void setupTimer(View view) {
        if (view instanceof TimerLayout) {
            ((TimerLayout) view).reset();
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setupTimer(group.getChildAt(i));
            }
        }
    }
}
