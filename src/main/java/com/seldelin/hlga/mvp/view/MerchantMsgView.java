/*
 * One abstract callback that hands over a LoadByUserBean.
 */
package com.seldelin.hlga.mvp.view;

import com.seldelin.hlga.mvp.bean.LoadByUserBean;

public interface MerchantMsgView {
    void showMessages(LoadByUserBean value);
}
