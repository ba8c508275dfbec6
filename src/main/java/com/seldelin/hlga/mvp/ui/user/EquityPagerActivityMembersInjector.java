/*
 * Fills EquityPagerActivity.equityListPresenter. injectMembers fetches one EquityListPresenter
 * from the provider and passes it to injectCouponPresenter, which writes the field.
 */
package com.seldelin.hlga.mvp.ui.user;

import com.seldelin.hlga.mvp.presenter.EquityListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EquityPagerActivityMembersInjector implements MembersInjector<EquityPagerActivity> {
    /**
     * The constructor only stores this provider; a presenter is requested from it each time
     * injectMembers runs.
     */
    private final Provider<EquityListPresenter> equityListPresenterProvider;

    public EquityPagerActivityMembersInjector(
            Provider<EquityListPresenter> equityListPresenterProvider) {
        this.equityListPresenterProvider = equityListPresenterProvider;
    }

    @Override
    public void injectMembers(EquityPagerActivity instance) {
        // The helper's name and parameter say coupon, but the value passed and the field written
        // are the EquityListPresenter taken from this provider.
        injectCouponPresenter(instance, equityListPresenterProvider.get());
    }

    /**
     * Dagger assigns the field directly. EquityPagerActivity.equityListPresenter must stay non-private
     * and keep the name recorded in the signature string above.
     */
    @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.user.EquityPagerActivity.equityListPresenter")
    public static void injectCouponPresenter(EquityPagerActivity instance, EquityListPresenter couponPresenter) {
        // Plain field assignment with no null check, so whatever the provider returned, null
        // included, ends up in the activity.
        instance.equityListPresenter = couponPresenter;
    }
}
