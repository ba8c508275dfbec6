/*
 * Adds one optional callback for a decoration result to CommonView.
 */
package contract;

import com.seldelin.hlga.mvp.bean.decoration.DecorateVipResult;

public interface ErrorView extends CommonView {
    default void showDecorateResult(DecorateVipResult value) {
    }
}
