/*
 * Dagger field injector that fills the presenter field of BrandWallRecyclerViewFragment. The
 * constructor keeps a provider, and each injectMembers call asks it for a presenter and hands it
 * to the static setter, which writes the field directly.
 */
package com.seldelin.hlga.widget;

import com.seldelin.hlga.mvp.presenter.BrandListInfoPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({})
@DaggerGenerated
public final class BrandWallRecyclerViewFragmentInjector implements MembersInjector<BrandWallRecyclerViewFragment> {
    // Queried once per injectMembers call; whether that yields a shared or a fresh presenter
    // depends on how the provider is bound.
    private final Provider<BrandListInfoPresenter> brandListInfoPresenterProvider;

    public BrandWallRecyclerViewFragmentInjector(
            Provider<BrandListInfoPresenter> brandListInfoPresenterProvider) {
        this.brandListInfoPresenterProvider = brandListInfoPresenterProvider;
    }

    @Override
    public void injectMembers(BrandWallRecyclerViewFragment instance) {
        injectBrandListInfoPresenter(instance, brandListInfoPresenterProvider.get());
    }

    @InjectedFieldSignature("com.seldelin.hlga.widget.BrandWallRecyclerViewFragment.brandListInfoPresenter")
    public static void injectBrandListInfoPresenter(
            BrandWallRecyclerViewFragment instance, BrandListInfoPresenter brandListInfoPresenter) {
        // Direct field assignment needs the field to be visible from this package, so it cannot be
        // private.
        instance.brandListInfoPresenter = brandListInfoPresenter;
    }
}
