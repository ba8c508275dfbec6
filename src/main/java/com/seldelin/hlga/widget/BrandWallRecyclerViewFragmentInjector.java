package com.seldelin.hlga.widget;

import com.seldelin.hlga.mvp.presenter.BrandListInfoPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({})
@DaggerGenerated
public final class BrandWallRecyclerViewFragmentInjector implements MembersInjector<BrandWallRecyclerViewFragment> {
    // Writes the presenter straight into the fragment's field, so that field must stay non-private
    // for this to compile.
    @InjectedFieldSignature("com.seldelin.hlga.widget.BrandWallRecyclerViewFragment.brandListInfoPresenter")
    public static void injectBrandListInfoPresenter(
            BrandWallRecyclerViewFragment instance, BrandListInfoPresenter brandListInfoPresenter) {
        instance.brandListInfoPresenter = brandListInfoPresenter;
    }
}
