/*
 * onAccountNoInfo passes the account to onAccountNoLoaded, then to showAccountNo; both do nothing
 * unless overridden.
 */
package contract;

import com.seldelin.hlga.mvp.bean.UserAccountNo;

public interface AccountNoView extends CommonView {
    default void onAccountNoInfo(UserAccountNo value) {
        onAccountNoLoaded(value);
        showAccountNo(value);
    }

    default void onAccountNoLoaded(UserAccountNo value) {
    }

    default void showAccountNo(UserAccountNo value) {
    }
}
