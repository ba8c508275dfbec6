/*
 * Handles payment-password work for PayPasswordView through PayPasswordInteractor: reading status,
 * validating, setting, resetting by two routes, changing, and updating a switch. Every method adds
 * its request's Disposable to mCompositeSubscription and skips view updates when no view is
 * attached. Methods typed with BaseBean check errorCode in the completed reply, while those typed
 * with Object treat any success callback as success. Only setPayPassword drives a loading
 * indicator.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.PayPasswordInteractor;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.PayPwdStatus;
import contract.PayPasswordView;
import io.reactivex.disposables.Disposable;
import callback.RequestCallback2;

import javax.inject.Inject;

public class PayPasswordPresenter extends BasePresenter<PayPasswordView,Void> implements BasePresenter2 {
    private final PayPasswordInteractor interactor;

    @Inject
    public PayPasswordPresenter(PayPasswordInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * The PayPwdStatus is passed unchanged to showPayPwdStatus.
     */
    public void getPayPwdStatus(){
        interactor.getPayPwdStatus(new RequestCallback2<PayPwdStatus>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError(String msg) {
                if(getView() == null) {
                    return;
                }
                getView().showError(msg);
            }

            @Override
            public void onSuccess(PayPwdStatus data) {
                if(getView() == null) {
                    return;
                }
                getView().showPayPwdStatus(data);
            }
        });
    }

    /**
     * verificationId is forwarded with the password. Success calls onValidateSuccess without
     * reading anything from the reply.
     */
    public void validatePayPwd(String pwd,String verificationId){
        interactor.validatePayPwd(pwd, verificationId, new RequestCallback2<Object>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
                getView();
            }

            @Override
            public void onError(String msg) {
                if(getView() == null) {
                    return;
                }
                getView().showError(msg);
            }

            @Override
            public void onSuccess(Object data) {
                if(getView() == null) {
                    return;
                }
                getView().onValidateSuccess();
            }
        });
    }

    /**
     * showLoading is raised in beforeRequest, and hideLoading runs on every later path that has a
     * view: transport error, errorCode 0 and non-zero errorCode. If no view exists when
     * beforeRequest runs, loading is never shown, yet a later callback may still call hideLoading.
     */
    public void setPayPassword(String payPassword,String verificationToken,String source){
        interactor.setPayPassword(payPassword, verificationToken, source, new RequestCallback2<BaseBean>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
                // The check comes after the disposable is added, so the request is tracked even
                // when no view is attached.
                if(getView() == null) {
                    return;
                }
                // The loading message is an empty string.
                getView().showLoading("");
            }

            @Override
            public void onError(String msg) {
                if(getView() == null) {
                    return;
                }
                getView().showError(msg);
                getView().hideLoading();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if(getView() == null) {
                    return;
                }
                int errorCode = bean.errorCode;
                // The order differs by branch: on success loading is hidden before
                // onPasswordSetSuccess, while on failure the error is shown first and loading is
                // hidden after.
                if(errorCode == 0){
                    getView().hideLoading();
                    getView().onPasswordSetSuccess();
                }else{
                    getView().showError(bean.error);
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * Reports through onResetSuccess, the same callback as resetPayPwd, so the view cannot tell
     * which reset route finished.
     */
    public void resetPayPwdByLoginP(String payPwd,String confirmPwd,String source){
        interactor.resetPayPwdByLoginP(payPwd, confirmPwd, source, new RequestCallback2<BaseBean>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError(String msg) {
                if(getView() == null){
                    return;
                }
                getView().showError(msg);
            }

            @Override
            public void onSuccess(BaseBean data) {
                if(getView() == null){
                    return;
                }
                int errorCode = data.errorCode;
                // A completed request with a non-zero errorCode counts as failure and shows the
                // server's error text instead of onResetSuccess.
                if(errorCode != 0){
                    getView().showError(data.error);
                    return;
                }
                getView().onResetSuccess();
            }
        });
    }

    /**
     * All four values are forwarded as given, and onSwitchUpdated fires on any success without
     * inspecting the reply.
     */
    public void updateSwitch(int nopwdPay,String pwd,String newPwdEnd,String confirmPwd){
        interactor.updateSwitch(nopwdPay, pwd, newPwdEnd, confirmPwd, new RequestCallback2<Object>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError(String msg) {
                if(getView() == null){
                    return;
                }
                getView().showError(msg);
            }

            @Override
            public void onSuccess(Object data) {
                if(getView() == null){
                    return;
                }
                getView().onSwitchUpdated();
            }
        });
    }

    /**
     * The old password is represented by oldPwdToken rather than the password itself. Success
     * calls onModifySuccess.
     */
    public void modifyPayPwd(String oldPwdToken,String newPwd){
        interactor.modifyPayPwd(oldPwdToken, newPwd, new RequestCallback2<Object>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError(String msg) {
                if(getView() == null){
                    return;
                }
                getView().showError(msg);
            }

            @Override
            public void onSuccess(Object data) {
                if(getView() == null){
                    return;
                }
                getView().onModifySuccess();
            }
        });
    }

    /**
     * Arguments are passed to the interactor in the same order as received: token, then
     * confirmPwd, then newPwd. Swapping them here would send the confirmation in the new-password
     * slot.
     */
    public void resetPayPwd(String otherVerifyToken,String confirmPwd,String newPwd){
        interactor.resetPayPwd(otherVerifyToken, confirmPwd, newPwd, new RequestCallback2<Object>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError(String msg) {
                if(getView() == null){
                    return;
                }
                getView().showError(msg);
            }

            @Override
            public void onSuccess(Object data) {
                if(getView() == null){
                    return;
                }
                getView().onResetSuccess();
            }
        });
    }
}
