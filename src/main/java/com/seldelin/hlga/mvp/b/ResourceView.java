/*
 * Screen contract that receives a list of HomeItem entries and a HomeHeaderData header as separate
 * calls.
 */
package com.seldelin.hlga.mvp.b;

import com.seldelin.hlga.mvp.bean.HomeHeaderData;
import com.seldelin.hlga.mvp.bean.HomeItem;
import java.util.List;

public interface ResourceView {
    void showItems(List<HomeItem> value);

    void showHeader(HomeHeaderData value);
}
