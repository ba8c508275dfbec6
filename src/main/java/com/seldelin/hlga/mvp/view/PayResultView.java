/*
 * Two abstract callbacks: one hands over an Adv, the other takes no data.
 */
package com.seldelin.hlga.mvp.view;

import com.seldelin.hlga.mvp.bean.Adv;

public interface PayResultView {
    void showAd(Adv value);

    void dismissLoading();
}
