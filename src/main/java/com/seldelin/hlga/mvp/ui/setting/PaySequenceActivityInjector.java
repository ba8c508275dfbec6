/*
 * Dagger members injector for PaySequenceActivity: injectMembers takes a PaySequencePresenter from
 * the provider and passes it to the static injectPresenter, which assigns the activity's field
 * directly.
 */
package com.seldelin.hlga.mvp.ui.setting;

import com.seldelin.hlga.mvp.presenter.PaySequencePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets PaySequenceActivity.sequencePresenter. The field must stay non-private and keep that name for this
 * assignment.
 */
@DaggerGenerated
@QualifierMetadata
public final class PaySequenceActivityInjector implements MembersInjector<PaySequenceActivity> {
    /**
     * Only get() yields a presenter, and it is called inside injectMembers rather than here, so no
     * presenter is requested until an activity is actually injected.
     */
    private final Provider<PaySequencePresenter> sequencePresenterProvider;

    public PaySequenceActivityInjector(Provider<PaySequencePresenter> sequencePresenterProvider) {
        this.sequencePresenterProvider = sequencePresenterProvider;
    }

    @Override
    public void injectMembers(PaySequenceActivity instance) {
        injectPresenter(instance, sequencePresenterProvider.get());
    }

    @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.setting.PaySequenceActivity.sequencePresenter")
    public static void injectPresenter(PaySequenceActivity instance, PaySequencePresenter presenter) {
        instance.sequencePresenter = presenter;
    }
}
