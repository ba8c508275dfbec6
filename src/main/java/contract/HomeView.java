/*
 * Home-screen callbacks for a goods group template, a SaaS URL and an order URL, each offered
 * under several names. All are no-op defaults and none forwards to another, so a screen must
 * override the exact name that is invoked. This interface does not extend CommonView.
 */
package contract;

import com.seldelin.hlga.mvp.bean.GoodGroupTemp;
import com.seldelin.hlga.mvp.bean.OrderUrl;
import com.seldelin.hlga.mvp.bean.SaasUrl;

public interface HomeView {
    default void onGoodGroupTemp(GoodGroupTemp value) {
    }

    default void onSaasUrl(SaasUrl value) {
    }

    default void onOrderUrl(OrderUrl value) {
    }

    default void showGoodGroupTemp(GoodGroupTemp value) {
    }

    default void showOrderUrl(OrderUrl value) {
    }

    default void showSaasUrl(SaasUrl value) {
    }

    default void showGoodGroup(GoodGroupTemp value) {
    }

    default void onGoodsSelectionLoaded(GoodGroupTemp value) {
    }

    default void onSaasUrlLoaded(SaasUrl value) {
    }

    default void onOrderUrlLoaded(OrderUrl value) {
    }

    default void initView() {
    }
}
