package com.seldelin.hlga.mvp.ui.user;

import com.seldelin.hlga.mvp.presenter.RecordPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BillDetailActivityMembersInjector implements MembersInjector<BillDetailActivity> {

    public BillDetailActivityMembersInjector() {
    }

    /**
     * Dagger assigns the field directly. BillDetailActivity.recordPresenter must stay non-private
     * and keep the name given in the signature string.
     */
    @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.user.BillDetailActivity.recordPresenter")
    public static void injectRecordPresenter(BillDetailActivity instance, RecordPresenter recordPresenter) {
        instance.recordPresenter = recordPresenter;
    }
}
