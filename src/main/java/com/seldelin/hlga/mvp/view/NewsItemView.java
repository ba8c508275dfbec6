/*
 * Extends CommonView with one callback that receives a list of HomeNewsItem.
 */
package com.seldelin.hlga.mvp.view;

import contract.CommonView;
import com.seldelin.hlga.mvp.bean.HomeNewsItem;
import java.util.List;

public interface NewsItemView extends CommonView {
    void showNewsItems(List<HomeNewsItem> value);
}
