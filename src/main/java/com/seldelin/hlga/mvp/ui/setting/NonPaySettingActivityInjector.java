package com.seldelin.hlga.mvp.ui.setting;

import com.seldelin.hlga.mvp.presenter.PayPasswordPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets NonPaySettingActivity.presenter. The field must stay non-private and keep that name to
 * match the signature.
 */
@DaggerGenerated
@QualifierMetadata
public final class NonPaySettingActivityInjector implements MembersInjector<NonPaySettingActivity> {
    @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.setting.NonPaySettingActivity.presenter")
    public static void injectPresenter(NonPaySettingActivity instance, PayPasswordPresenter presenter) {
        instance.presenter = presenter;
    }
}
