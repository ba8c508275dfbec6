/*
 * Each show method forwards to one required hook. Note the pairing: showStoreCards goes to
 * onCardBuyLoaded, and showStoreRights goes to onGroupBuyLoaded, both with a HomeGood list.
 */
package contract;

import com.seldelin.hlga.mvp.bean.home.HomeGood;
import com.seldelin.hlga.mvp.bean.shop.ShopDetail;
import java.util.List;

public interface StoreDetailView extends CommonView {
    default void showStoreCards(List<HomeGood> value) {
        onCardBuyLoaded(value);
    }

    default void showStoreDetail(ShopDetail value) {
        onShopDetailLoaded(value);
    }

    default void showStoreRights(List<HomeGood> value) {
        onGroupBuyLoaded(value);
    }

    void onShopDetailLoaded(ShopDetail value);

    void onGroupBuyLoaded(List<HomeGood> value);

    void onCardBuyLoaded(List<HomeGood> value);
}
