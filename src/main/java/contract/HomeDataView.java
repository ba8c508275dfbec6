/*
 * Home-data callbacks whose show methods forward to hooks. showAccountUnit calls onUnitLoaded,
 * then onAccountUnit. showTabDetail calls onTabDetailLoaded, the only method an implementer must
 * write.
 */
package contract;

import com.seldelin.hlga.mvp.bean.AccountUnit;
import com.seldelin.hlga.mvp.bean.TabDetail;

public interface HomeDataView extends CommonView {
    default void hideContent() {
    }

    default void showAccountUnit(AccountUnit value) {
        onUnitLoaded(value);
        onAccountUnit(value);
    }

    default void showTabDetail(TabDetail value) {
        onTabDetailLoaded(value);
    }

    void onTabDetailLoaded(TabDetail value);

    default void onUnitLoaded(AccountUnit value) {
    }

    default void onAccountUnit(AccountUnit value) {
    }
}
