/*
 * Callbacks for home data, tab data and the goods template, layered on CommonView. Every method is
 * a no-op default, and the aliases do not forward to each other. For example, showHomeData,
 * onHomeData and onHomeDataLoaded are separate, so overriding one name leaves the others doing
 * nothing.
 */
package contract;

import com.seldelin.hlga.mvp.bean.home.HomeDataTabV2;
import com.seldelin.hlga.mvp.bean.home.HomeDataV2;
import com.seldelin.hlga.mvp.bean.home.HomeGoodTemp;

public interface HomeView2 extends CommonView {
    default void onHomeDataLoaded(HomeDataV2 value) {
    }

    default void onGoodTempLoaded(HomeGoodTemp value) {
    }

    default void onTabDataLoaded(HomeDataTabV2 value) {
    }

    default void showTabData(HomeDataTabV2 value) {
    }

    default void showHomeData(HomeDataV2 value) {
    }

    default void showGoodTemp(HomeGoodTemp value) {
    }

    default void onEmpty() {
    }

    default void onGoodTemp(HomeGoodTemp value) {
    }

    default void onHomeTabData(HomeDataTabV2 value) {
    }

    default void onHomeData(HomeDataV2 value) {
    }

    default void onHomeDataTabLoaded(HomeDataTabV2 value) {
    }

    default void onRefreshStart() {
    }

    default void onTabData(HomeDataTabV2 value) {
    }

    default void onGoodsLoaded(HomeGoodTemp value) {
    }

    /**
     * Takes the failure text. It is a separate hook from CommonView's onError and onRequestError,
     * so overriding those does not catch it.
     */
    default void onLoadError(String value) {
    }

    default void onMessage(String value) {
    }
}
