package com.seldelin.hlga.mvp.ui.activity.merchants;

import app.net.ApiClient;

import com.seldelin.hlga.mvp.presenter.MerchantBillPresenter;
import com.seldelin.hlga.mvp.presenter.MerchantPresenter;

/**
 * Fills the merchant screens' presenters; each presenter talks to the shared ApiService.
 */
public final class ActivityInjector {

    private ActivityInjector() {
    }

    public static void inject(MerchantMainActivity activity) {
        activity.presenter = new MerchantPresenter(ApiClient.getInstance().getApi());
    }

    public static void injectMerchantUndoList(MerchantUndoListActivity activity) {
        activity.presenter = new MerchantBillPresenter(ApiClient.getInstance().getApi());
    }

    // The calendar and date pickers hold no presenter, so there is nothing to fill.
    public static void injectSelectCalendar(SelectCalendarActivity activity) {
    }

    public static void injectSelectDate(SelectDateActivity activity) {
    }
}
