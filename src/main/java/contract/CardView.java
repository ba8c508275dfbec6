/*
 * Callbacks for a card screen, on top of the shared CommonView feedback. Only onQueryCardType,
 * onBindCardUser and onCardNo must be implemented. Every other method defaults to doing nothing,
 * so a screen handles just the results it shows.
 */
package contract;

import com.seldelin.hlga.mvp.bean.BindCardType;
import com.seldelin.hlga.mvp.bean.BindCardUser;
import com.seldelin.hlga.mvp.bean.CardList;
import com.seldelin.hlga.mvp.bean.CardNo;
import com.seldelin.hlga.mvp.bean.QueryCardType;

public interface CardView extends CommonView {
    default void showCardList(CardList value) {
    }

    void onQueryCardType(QueryCardType value);

    default void onBindCardType(BindCardType value) {
    }

    void onBindCardUser(BindCardUser value);

    default void onTextResult(String value) {
    }

    default void hideLoading2() {
    }

    void onCardNo(CardNo value);

    default void onZeroCardStatusChanged(int value) {
    }

    /**
     * This is a separate hook from onBindCardType, and neither forwards to the other. A screen
     * must override the exact name that is invoked.
     */
    default void onBindCardSuccess(BindCardType value) {
    }

    default void onCardList(CardList value) {
    }

    default void onUnitId(String value) {
    }

    default void showBalance(int value) {
    }
}
