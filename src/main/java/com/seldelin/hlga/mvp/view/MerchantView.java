/*
 * Extends CommonView with seven abstract callbacks, so implementers must supply each;
 * onHintSuccess and onPayFailed carry a String.
 */
package com.seldelin.hlga.mvp.view;

import contract.CommonView;
import com.seldelin.hlga.mvp.bean.LoadByUserBean;
import com.seldelin.hlga.mvp.bean.UserInfoBean;

public interface MerchantView extends CommonView {
    void openHome();

    void onPaySuccess();

    void onHintSuccess(String value);

    void onPayFailed(String value);

    void openUndoList();

    void onBannerLoaded(LoadByUserBean value);

    void onUserInfoLoaded(UserInfoBean value);
}
