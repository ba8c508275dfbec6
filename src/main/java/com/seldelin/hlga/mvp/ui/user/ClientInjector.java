/*
 * Injects a BillDetailActivity by building a new activity component on each call, from the
 * application's component and an ActivityModule for that activity.
 */
package com.seldelin.hlga.mvp.ui.user;

import app.di.DaggerActivityComponent;

import com.seldelin.hlga.App;
import com.seldelin.hlga.di.module.ActivityModule;

/**
 * Injects BillDetailActivity through a component built for it.
 */
public final class ClientInjector {

    private ClientInjector() {
    }

    public static void inject(BillDetailActivity activity) {
        // The cast expects the application object to be App, and any other class throws
        // ClassCastException.
        DaggerActivityComponent.newBuilder()
                .appComponent(((App) activity.getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(activity))
                .build()
                .injectBillDetail(activity);
    }
}
