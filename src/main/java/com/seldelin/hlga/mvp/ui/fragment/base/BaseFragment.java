/*
 * Gives each screen fragment a dependency component, hook points and shared teardown. onAttach
 * stores the host as Context and, when it is an Activity, in several alias fields. onCreate builds
 * the component and runs seven no-op hooks in a fixed order. onViewCreated binds views and
 * attaches the presenter from getPresenter, then runs four init hooks. onDestroyView releases the
 * view binding, while onDestroy destroys the presenter and disposes four Rx containers. One wait
 * dialog is managed in the child fragment manager under its class-name tag.
 */
package com.seldelin.hlga.mvp.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.di.DaggerFragmentComponent;
import app.di.FragmentComponent;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import rx.subscriptions.CompositeSubscription;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.di.module.FragmentModule;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.ui.fragment.dialog.WaitDialogFragment;
import com.seldelin.hlga.util.ToastUtils;

/**
 * Fragment base: builds the fragment component, runs the inject hook, inflates and binds the
 * layout, attaches the presenter and then calls the init hooks.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * These three fields end up holding the same component object; subclasses may use any of them.
     */
    protected FragmentComponent fragmentComponent;
    protected FragmentComponent component;
    protected FragmentComponent fragmentInjector;
    /**
     * All four containers are disposed in onDestroy. After that, RxJava disposes anything added to
     * them at once.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected CompositeDisposable disposables = new CompositeDisposable();
    protected CompositeDisposable rxManager = new CompositeDisposable();
    protected CompositeSubscription subscriptions = new CompositeSubscription();
    protected Context mContext;
    protected Context context;
    protected Activity activity;
    protected Activity hostActivity;
    protected Activity mActivity;
    /**
     * Survives view recreation: it is replaced only when getPresenter returns a different object.
     */
    private BasePresenter2 attachedPresenter;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.context = context;
        if (context instanceof Activity) {
            activity = hostActivity = mActivity = (Activity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the application to be App. The component is built here, so the inject hooks run
        // before any view exists.
        fragmentComponent = DaggerFragmentComponent.builder()
                .dependencies(((App) requireActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
        component = fragmentInjector = fragmentComponent;
        inject();
        initInject();
        initInjector();
        injectComponent();
        injectDependencies();
        initInjection();
        registerEventBus();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // getLayoutId defaults to 0 through getLayoutResId, so a subclass must override one of
        // them or override onCreateView itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored so onDestroyView can release exactly this binding; it stays null if no view was
        // ever created.
        unbinder = ButterKnife.bind(this, view);
        BasePresenter2 presenter = getPresenter();
        // getPresenter calls createPresenter each time a view is created. If it returns a new
        // object, the old presenter is destroyed first.
        if (attachedPresenter != null && attachedPresenter != presenter) {
            attachedPresenter.onDestroy();
        }
        attachedPresenter = presenter;
        if (attachedPresenter != null) {
            // onCreate runs before attachView, and both run before the init hooks, so those hooks
            // can already use the presenter.
            attachedPresenter.onCreate();
            attachedPresenter.attachView(this);
        }
        initView(view);
        initViews(view);
        initListener();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed with the fragment, not with its view.
        if (attachedPresenter != null) {
            attachedPresenter.onDestroy();
        }
        compositeDisposable.dispose();
        disposables.dispose();
        rxManager.dispose();
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    public BasePresenter2 createPresenter() {
        return null;
    }

    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    // Hooks: each fragment overrides the ones it needs.
    public void inject() {
    }

    public void initInject() {
    }

    public void initInjector() {
    }

    public void injectComponent() {
    }

    public void injectDependencies() {
    }

    public void initInjection() {
    }

    public void registerEventBus() {
    }

    public void initView(View view) {
    }

    public void initViews(View view) {
    }

    public void initListener() {
    }

    public void initData() {
    }

    public void showLoading(String msg) {
        // Does nothing when detached or after state is saved, so there are no transactions on a
        // saved fragment manager.
        if (!isAdded() || getChildFragmentManager().isStateSaved()) {
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        // The tag lookup keeps at most one wait dialog, so repeated calls do not stack dialogs.
        if (fm.findFragmentByTag(WaitDialogFragment.class.getSimpleName()) != null) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            // A null or empty message falls back to the loading string resource.
            msg = getString(R.string.loading);
        }
        fm.beginTransaction().add(WaitDialogFragment.newInstance(msg), WaitDialogFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    public void hideLoading() {
        if (!isAdded() || getChildFragmentManager().isStateSaved()) {
            return;
        }
        Fragment f = getChildFragmentManager().findFragmentByTag(WaitDialogFragment.class.getSimpleName());
        // The instanceof check also covers a missing dialog, where f is null.
        if (f instanceof WaitDialogFragment) {
            ((WaitDialogFragment) f).dismissAllowingStateLoss();
        }
    }

    public void hideLoadingDialog() {
        hideLoading();
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Empty messages only hide the loading dialog and show no toast.
     */
    public void showError(String msg) {
        hideLoading();
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    /**
     * onError, onError2 and onRequestError all route to showError.
     */
    public void onError(String msg) {
        showError(msg);
    }

    public void onError2(String msg) {
        showError(msg);
    }

    public void onRequestError(String msg) {
        showError(msg);
    }
}
