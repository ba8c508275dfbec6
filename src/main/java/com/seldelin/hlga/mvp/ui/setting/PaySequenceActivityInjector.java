package com.seldelin.hlga.mvp.ui.setting;

import com.seldelin.hlga.mvp.presenter.PaySequencePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets PaySequenceActivity.presenter. The field must stay non-private and keep that name for this
 * assignment.
 */
@DaggerGenerated
@QualifierMetadata
public final class PaySequenceActivityInjector implements MembersInjector<PaySequenceActivity> {
    @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.setting.PaySequenceActivity.presenter")
    public static void injectPresenter(PaySequenceActivity instance, PaySequencePresenter presenter) {
        instance.presenter = presenter;
    }
}
