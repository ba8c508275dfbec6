/*
 * Builds presenters by hand for four screens, each from ApiClient's shared API object, with no
 * provider involved. It also starts the login screen or the main tab screen on request. The static
 * inject overloads are chosen by the screen's type, while the two navigate methods need an
 * instance.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.app.Activity;
import android.content.Intent;

import app.net.ApiClient;

import com.seldelin.hlga.mvp.presenters.CreateCodePresenter;
import com.seldelin.hlga.mvp.presenters.MessagePresenter2;
import com.seldelin.hlga.mvp.presenters.OrderPresenter;

/**
 * Opens the old screens' login and main pages, and fills their presenters.
 */
public class Navigator {

    public static void inject(UserActivity activity) {
        // Creates the CreateCodePresenter from mvp.impl. The PickUpGoodsActivity overload below
        // creates a different class with the same simple name from mvp.presenters.
        activity.presenter = new com.seldelin.hlga.mvp.impl.CreateCodePresenter(ApiClient.getInstance().getApi());
    }

    /**
     * Every inject call builds a new presenter, so calling it again replaces the old one.
     */
    public static void inject(PickUpGoodsActivity activity) {
        activity.presenter = new CreateCodePresenter(ApiClient.getInstance().getApi());
    }

    public static void inject(MsgTypeActivity activity) {
        activity.presenter = new MessagePresenter2(ApiClient.getInstance().getApi());
    }

    public static void inject(OrderTypeListActivity activity) {
        activity.presenter = new OrderPresenter(ApiClient.getInstance().getApi());
    }

    /**
     * No flags are set, so the login screen is pushed on top of the caller's back stack.
     */
    public void navigateToLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public void navigateToMain(Activity activity) {
        Intent intent = new Intent(activity, TabActivity.class);
        // CLEAR_TOP closes every activity above an existing TabActivity in this task. If none is
        // present, a new one starts as usual.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
