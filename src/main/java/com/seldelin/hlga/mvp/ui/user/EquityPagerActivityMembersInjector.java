package com.seldelin.hlga.mvp.ui.user;

import com.seldelin.hlga.mvp.presenter.EquityListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EquityPagerActivityMembersInjector implements MembersInjector<EquityPagerActivity> {

    public EquityPagerActivityMembersInjector() {
    }

    /**
     * Dagger assigns the field directly. EquityPagerActivity.couponPresenter must stay non-private
     * and keep the name recorded in the signature string above.
     */
    @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.user.EquityPagerActivity.couponPresenter")
    public static void injectCouponPresenter(EquityPagerActivity instance, EquityListPresenter couponPresenter) {
        instance.couponPresenter = couponPresenter;
    }
}
