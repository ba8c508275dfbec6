/*
 * Builds a Dagger FragmentComponent for a NewConfirmPayFragment and injects the fragment's fields
 * with it.
 */
package com.seldelin.hlga.mvp.ui.pay.newpay;

import app.di.DaggerFragmentComponent;

import com.seldelin.hlga.App;
import com.seldelin.hlga.di.module.FragmentModule;

/**
 * Injects NewConfirmPayFragment through a component built for it.
 */
public final class FragmentInjector {

    private FragmentInjector() {
    }

    public static void inject(NewConfirmPayFragment fragment) {
        // A new component is built on each call. It needs the fragment attached to an activity
        // whose Application is App.
        DaggerFragmentComponent.builder()
                .dependencies(((App) fragment.requireActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(fragment))
                .build()
                .injectNewConfirmPayFragment(fragment);
    }
}
