/*
 * Decoration-result callbacks on CommonView, all no-op defaults. The four DecorateResult methods
 * are independent, so a screen overrides the one actually called.
 */
package contract;

import com.seldelin.hlga.mvp.bean.decoration.DecorateResult;

public interface LoadingView extends CommonView {
    default void onDecorationLoaded(DecorateResult value) {
    }

    default void applyLoginDecoration(DecorateResult value) {
    }

    default void onDecorateResult(DecorateResult value) {
    }

    default void showDecoration(DecorateResult value) {
    }

    default void hideLoading10() {
    }
}
