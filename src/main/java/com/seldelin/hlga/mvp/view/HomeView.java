/*
 * Six abstract callbacks with no defaults, so every implementer must provide all of them,
 * including the empty and refresh-complete cases.
 */
package com.seldelin.hlga.mvp.view;

import com.seldelin.hlga.mvp.bean.Adv;
import com.seldelin.hlga.mvp.bean.HomeHeaderData;
import com.seldelin.hlga.mvp.bean.HomeItem;
import java.util.List;

public interface HomeView {
    void showAdvert(Adv value);

    void showItems(List<HomeItem> value);

    void showEmpty();

    void onRefreshComplete();

    void onHeaderLoaded(HomeHeaderData value);

    void showBanner(List<Adv> value);
}
