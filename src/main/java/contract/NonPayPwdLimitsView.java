/*
 * showAmountList forwards the amount list to onLimitAmountList, which implementers must supply.
 */
package contract;

import java.util.List;

public interface NonPayPwdLimitsView extends CommonView {
    default void showAmountList(List<Integer> value) {
        onLimitAmountList(value);
    }

    void onLimitAmountList(List<Integer> value);
}
