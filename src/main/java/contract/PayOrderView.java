/*
 * onPayOrder forwards the created order to onOrderCreated. Implementers must supply both
 * onOrderCreated and the decoration callback.
 */
package contract;

import com.seldelin.hlga.mvp.bean.decoration.DecorateVipResult;
import com.seldelin.hlga.mvp.bean.pay.HeXinPayOrder;

public interface PayOrderView extends CommonView {
    default void onPayOrder(HeXinPayOrder value) {
        onOrderCreated(value);
    }

    void onOrderCreated(HeXinPayOrder value);

    void onDecorationLoaded(DecorateVipResult value);
}
