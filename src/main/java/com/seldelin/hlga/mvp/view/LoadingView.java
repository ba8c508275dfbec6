/*
 * Adds four abstract callbacks on top of everything CommonView declares.
 */
package com.seldelin.hlga.mvp.view;

import contract.CommonView;
public interface LoadingView extends CommonView {
    void dismissLoading();

    void onNetError();

    void onNoNetwork();

    void onFinish();
}
