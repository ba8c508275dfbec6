/*
 * Builds a new ActivityComponent from the application's component and a module for the given
 * activity, then injects one of three password screens. Each inject call builds its own component.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.app.Activity;

import app.di.ActivityComponent;
import app.di.DaggerActivityComponent;

import com.seldelin.hlga.App;
import com.seldelin.hlga.di.module.ActivityModule;

/**
 * Injects the password screens through a component built for the given activity.
 */
public final class ActivityInjector {

    private ActivityInjector() {
    }

    /**
     * Requires the activity's Application to be App; otherwise the cast throws ClassCastException.
     */
    static ActivityComponent component(Activity activity) {
        return DaggerActivityComponent.newBuilder()
                .appComponent(((App) activity.getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(activity))
                .build();
    }

    public static void inject(ModifyLoginPwdActivity activity) {
        component(activity).injectModifyLoginPwd(activity);
    }

    public static void inject(ModifyPayPwdActivity activity) {
        component(activity).injectModifyPayPwd(activity);
    }

    public static void inject(ModifyRePayPwdActivity activity) {
        component(activity).injectModifyRePayPwd(activity);
    }
}
