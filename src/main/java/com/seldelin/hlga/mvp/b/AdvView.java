/*
 * Screen side of the ad contract: it receives one Adv to display.
 */
package com.seldelin.hlga.mvp.b;

import com.seldelin.hlga.mvp.bean.Adv;

public interface AdvView {
    void showAdv(Adv value);
}
