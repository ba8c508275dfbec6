/*
 * Store-filter callbacks. Each show method passes one result to five hooks under different names,
 * for brands, the filter entity and the shop list. All hooks are no-op defaults, so a screen can
 * override any one name and the fan-out still reaches it.
 */
package contract;

import android.content.Intent;
import com.samluys.filtertab.FilterResultBean;
import com.seldelin.hlga.mvp.bean.shop.FilterEntity;
import com.seldelin.hlga.mvp.bean.shop.ShopBrand;
import com.seldelin.hlga.mvp.bean.shop.ShopVoList;
import java.util.List;

public interface OnFilterSelectListener extends CommonView {
    /**
     * The hooks run in this order: onBrands, onBrandListLoaded, showBrands, onBrandsLoaded,
     * onBrandList. A screen that overrides two of them handles the same list twice.
     */
    default void showBrandList(List<ShopBrand> value) {
        onBrands(value);
        onBrandListLoaded(value);
        showBrands(value);
        onBrandsLoaded(value);
        onBrandList(value);
    }

    default void showFilterEntity(FilterEntity value) {
        onFilterLoaded(value);
        showFilter(value);
        onFilterDataLoaded(value);
        onFilterEntity(value);
    }

    default void showShopList(ShopVoList value) {
        onShopList(value);
        onStoreListLoaded(value);
        showShops(value);
        onNearbyStoresLoaded(value);
        onStoreList(value);
    }

    default void onShopList(ShopVoList value) {
    }

    /**
     * Routes the text to showError, which stays a no-op unless the screen overrides it.
     */
    default void onError2(String msg) {
        showError(msg);
    }

    default void onBrands(List<ShopBrand> value) {
    }

    default void onFilterLoaded(FilterEntity value) {
    }

    default void onStoreListLoaded(ShopVoList value) {
    }

    default void onBrandListLoaded(List<ShopBrand> value) {
    }

    default void showShops(ShopVoList value) {
    }

    default void showFilter(FilterEntity value) {
    }

    default void showBrands(List<ShopBrand> value) {
    }

    /**
     * Takes a target class and an intent, and does nothing unless a screen overrides it.
     */
    default void startTargetActivity(Class<?> target, Intent intent) {
    }

    default void onBrandsLoaded(List<ShopBrand> value) {
    }

    default void onNearbyStoresLoaded(ShopVoList value) {
    }

    default void onFilterDataLoaded(FilterEntity value) {
    }

    /**
     * Filter items and the selected filter arrive through separate hooks; neither calls the other.
     */
    default void onFilterItemsLoaded(List<FilterResultBean> value) {
    }

    default void onFilterSelected(FilterResultBean value) {
    }

    default void onStoreList(ShopVoList value) {
    }

    default void onFilterEntity(FilterEntity value) {
    }

    default void onBrandList(List<ShopBrand> value) {
    }

    default void showProgress(String value) {
    }

    default void hideProgress() {
    }
}
