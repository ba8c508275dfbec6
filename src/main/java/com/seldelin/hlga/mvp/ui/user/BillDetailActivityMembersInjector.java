/*
 * Fills BillDetailActivity.presenter. injectMembers pulls a RecordPresenter from the stored
 * provider and passes it to injectRecordPresenter, which does the assignment.
 */
package com.seldelin.hlga.mvp.ui.user;

import com.seldelin.hlga.mvp.presenter.RecordPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BillDetailActivityMembersInjector implements MembersInjector<BillDetailActivity> {
    /**
     * Only kept by the constructor; get() is not called until injectMembers runs, once per call.
     */
    private final Provider<RecordPresenter> presenterProvider;

    public BillDetailActivityMembersInjector(Provider<RecordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BillDetailActivity instance) {
        // The helper is public and static, so a caller holding its own RecordPresenter can perform
        // the same assignment without a provider.
        injectRecordPresenter(instance, presenterProvider.get());
    }

    /**
     * Dagger assigns the field directly. BillDetailActivity.presenter must stay non-private
     * and keep the name given in the signature string.
     */
    @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.user.BillDetailActivity.presenter")
    public static void injectRecordPresenter(BillDetailActivity instance, RecordPresenter recordPresenter) {
        instance.presenter = recordPresenter;
    }
}
