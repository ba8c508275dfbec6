/*
 * Fills the two presenter fields of a BelcomeVipFragment from Dagger providers. The constructor
 * keeps one provider per field, and injectMembers asks each provider for a value and hands it to
 * the matching static setter: the section presenter first, then the decoration presenter. Each
 * static setter can also be called alone to set just one field, for example in a test.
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
 * Each injectMembers call takes a new get() from both providers. Whether two fragments end up
 * sharing a presenter instance therefore depends on how those providers are scoped.
 */
@QualifierMetadata
@DaggerGenerated
public final class BelcomeVipFragment_MembersInjector implements MembersInjector<BelcomeVipFragment> {
    private final Provider<VipSectionPresenter> vipSectionPresenterProvider;
    private final Provider<DecorationVipPresenter> decorationVipPresenterProvider;

    public BelcomeVipFragment_MembersInjector(Provider<VipSectionPresenter> vipSectionPresenterProvider,
                                              Provider<DecorationVipPresenter> decorationVipPresenterProvider) {
        this.vipSectionPresenterProvider = vipSectionPresenterProvider;
        this.decorationVipPresenterProvider = decorationVipPresenterProvider;
    }

    @Override
    public void injectMembers(BelcomeVipFragment instance) {
        injectVipSectionPresenter(instance, vipSectionPresenterProvider.get());
        injectDecorationVipPresenter(instance, decorationVipPresenterProvider.get());
    }

    /**
     * Writes the fragment's decorationPresenter field, the name recorded in the annotation. That
     * field must stay reachable from this package, because the assignment is made directly.
     */
    @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.user.vip.fg.BelcomeVipFragment.decorationPresenter")
    public static void injectDecorationVipPresenter(BelcomeVipFragment instance, DecorationVipPresenter decorationVipPresenter) {
        instance.decorationPresenter = decorationVipPresenter;
    }

    /**
     * Writes vipSectionPresenter directly. Renaming that field in the fragment also means changing
     * this assignment and the signature string above it.
     */
    @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.user.vip.fg.BelcomeVipFragment.vipSectionPresenter")
    public static void injectVipSectionPresenter(BelcomeVipFragment instance, VipSectionPresenter vipSectionPresenter) {
        instance.vipSectionPresenter = vipSectionPresenter;
    }
}
