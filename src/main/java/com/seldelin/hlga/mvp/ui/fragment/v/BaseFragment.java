/*
 * Fragment base class that builds a Dagger FragmentComponent when the fragment is created.
 * onCreateView inflates getLayoutId(), binds ButterKnife fields, then calls loadData and initView
 * in that order. Subclasses inject from fragmentComponent, typically in loadData, and use the
 * bound views in initView.
 */
package com.seldelin.hlga.mvp.ui.fragment.v;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.di.DaggerFragmentComponent;
import app.di.FragmentComponent;
import butterknife.ButterKnife;

import com.seldelin.hlga.App;
import com.seldelin.hlga.di.module.FragmentModule;
import com.seldelin.hlga.mvp.a.PresenterProvider;

/**
 * Base of the v2 home fragment: builds the fragment component, inflates and binds the layout, then
 * lets the fragment load (inject) and set up its views.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Built in onCreate, so it is ready before onCreateView calls loadData.
     */
    protected FragmentComponent fragmentComponent;

    public abstract int getLayoutId();

    public abstract PresenterProvider getPresenter();

    public abstract void loadData();

    public abstract void initView(View view);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an attached activity whose Application is App; the component takes its parent from
        // the application component and a module built on this fragment.
        fragmentComponent = DaggerFragmentComponent.builder()
                .dependencies(((App) requireActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Bound first so loadData and initView can use the bound fields. loadData runs before
        // initView, so anything injected there is present when views are set up.
        ButterKnife.bind(this, view);
        loadData();
        initView(view);
        return view;
    }
}
