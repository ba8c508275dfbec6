package com.seldelin.hlga.mvp.ui.setting;

import com.seldelin.hlga.mvp.presenter.SendVerifyCodePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets sendVerifyCodePresenter, which getPresenter returns. The field must stay non-private and
 * keep its name for this assignment.
 */
@DaggerGenerated
@QualifierMetadata
public final class ValidateVerifyCodePayPwdActivityInjector implements MembersInjector<ValidateVerifyCodePayPwdActivity> {
    @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.setting.ValidateVerifyCodePayPwdActivity.sendVerifyCodePresenter")
    public static void injectSendVerifyCodePresenter(ValidateVerifyCodePayPwdActivity instance, SendVerifyCodePresenter sendVerifyCodePresenter) {
        instance.sendVerifyCodePresenter = sendVerifyCodePresenter;
    }
}
