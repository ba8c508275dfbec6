/*
 * Fills the two presenter fields of a VipCenterFragment from Dagger providers. The constructor
 * keeps one provider per field, and injectMembers pulls a value from each and passes it to a
 * static setter: the section presenter first, then the decoration presenter. The setters assign
 * the fields directly.
 */
package com.seldelin.hlga.mvp.ui.user.vip.fg;

import com.seldelin.hlga.mvp.presenter.DecorationVipPresenter;
import com.seldelin.hlga.mvp.presenter.VipSectionPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Both providers are called with get() on every injectMembers call. Scoping of the presenters is
 * decided by the providers, not here.
 */
@QualifierMetadata
@DaggerGenerated
public final class VipCenterFragment_MembersInjector implements MembersInjector<VipCenterFragment> {
    private final Provider<VipSectionPresenter> vipSectionPresenterProvider;
    private final Provider<DecorationVipPresenter> decorationVipPresenterProvider;

    public VipCenterFragment_MembersInjector(Provider<VipSectionPresenter> vipSectionPresenterProvider,
                                             Provider<DecorationVipPresenter> decorationVipPresenterProvider) {
        this.vipSectionPresenterProvider = vipSectionPresenterProvider;
        this.decorationVipPresenterProvider = decorationVipPresenterProvider;
    }

    @Override
    public void injectMembers(VipCenterFragment instance) {
        injectVipSectionPresenter(instance, vipSectionPresenterProvider.get());
        injectDecorationVipPresenter(instance, decorationVipPresenterProvider.get());
    }

    /**
     * Sets decorationVipPresenter, the field that initView later attaches to the fragment before
     * requesting data.
     */
    @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.user.vip.fg.VipCenterFragment.decorationVipPresenter")
    public static void injectDecorationVipPresenter(VipCenterFragment instance, DecorationVipPresenter decorationVipPresenter) {
        instance.decorationVipPresenter = decorationVipPresenter;
    }

    /**
     * The VipSectionPresenter goes into mPresenter, the field that createPresenter returns.
     */
    @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.user.vip.fg.VipCenterFragment.mPresenter")
    public static void injectVipSectionPresenter(VipCenterFragment instance, VipSectionPresenter vipSectionPresenter) {
        instance.mPresenter = vipSectionPresenter;
    }
}
