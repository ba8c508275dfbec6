/*
 * Card-binding screen contract extending CardView. All ten methods are abstract, so every
 * implementer must supply each one, from code sending and timer reset through the card lookups to
 * hideLoading2.
 */
package contract;

import com.seldelin.hlga.mvp.bean.BindCardType;
import com.seldelin.hlga.mvp.bean.BindCardUser;
import com.seldelin.hlga.mvp.bean.CardList;
import com.seldelin.hlga.mvp.bean.CardNo;
import com.seldelin.hlga.mvp.bean.QueryCardType;

public interface BindCardView extends CardView {
    void onCodeSent();

    void resetCodeTimer();

    void onZeroCardStatusChanged(int value);

    void onQueryCardType(QueryCardType value);

    void onTextResult(String value);

    void onBindCardUser(BindCardUser value);

    void showCardList(CardList value);

    void onCardNo(CardNo value);

    void onBindCardType(BindCardType value);

    void hideLoading2();
}
