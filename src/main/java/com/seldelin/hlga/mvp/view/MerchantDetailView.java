/*
 * One abstract callback that hands over a MerchantDetail.
 */
package com.seldelin.hlga.mvp.view;

import com.seldelin.hlga.mvp.bean.MerchantDetail;

public interface MerchantDetailView {
    void showDetail(MerchantDetail value);
}
