/*
 * Extends CommonView with one callback that receives a HomeNewsInfo.
 */
package com.seldelin.hlga.mvp.view;

import contract.CommonView;
import com.seldelin.hlga.mvp.bean.HomeNewsInfo;

public interface NewsView extends CommonView {
    void showNews(HomeNewsInfo value);
}
