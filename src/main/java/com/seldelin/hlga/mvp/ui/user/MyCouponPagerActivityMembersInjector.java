/*
 * Fills MyCouponPagerActivity.couponPresenter. injectMembers requests a CouponPresenter from the
 * stored provider and passes it to injectCouponPresenter, which assigns it.
 */
package com.seldelin.hlga.mvp.ui.user;

import com.seldelin.hlga.mvp.presenter.CouponPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MyCouponPagerActivityMembersInjector implements MembersInjector<MyCouponPagerActivity> {
    private final Provider<CouponPresenter> couponPresenterProvider;

    public MyCouponPagerActivityMembersInjector(Provider<CouponPresenter> couponPresenterProvider) {
        this.couponPresenterProvider = couponPresenterProvider;
    }

    @Override
    public void injectMembers(MyCouponPagerActivity instance) {
        // The provider is queried here on each call, so injecting a second activity asks the
        // provider again.
        injectCouponPresenter(instance, couponPresenterProvider.get());
    }

    /**
     * Assigns the field directly, which requires MyCouponPagerActivity.couponPresenter to stay
     * non-private and keep the name given in this signature string.
     */
    @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.user.MyCouponPagerActivity.couponPresenter")
    public static void injectCouponPresenter(MyCouponPagerActivity instance, CouponPresenter couponPresenter) {
        instance.couponPresenter = couponPresenter;
    }
}
