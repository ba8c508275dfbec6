/*
 * Store-list callbacks without CommonView. All seven methods are abstract, so an implementer
 * writes each one. Five of them share signatures with OnFilterSelectListener's hooks, so one
 * method in a class implementing both interfaces serves both.
 */
package contract;

import com.samluys.filtertab.FilterResultBean;
import com.seldelin.hlga.mvp.bean.home.HomeDataTabV2;
import com.seldelin.hlga.mvp.bean.shop.FilterEntity;
import com.seldelin.hlga.mvp.bean.shop.ShopBrand;
import com.seldelin.hlga.mvp.bean.shop.ShopVoList;
import java.util.List;

public interface StoreListView {
    void onStoreListLoaded(ShopVoList value);

    void onBrandsLoaded(List<ShopBrand> value);

    void onHomeTabsLoaded(HomeDataTabV2 value);

    void onError2(String value);

    void onFilterSelected(FilterResultBean value);

    void onFilterLoaded(FilterEntity value);

    void onFilterTabsLoaded(List<FilterResultBean> value);
}
