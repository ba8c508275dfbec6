package contract;

import com.seldelin.hlga.mvp.base.BaseView;

/**
 * Feedback calls that many view contracts share. A screen overrides the ones it shows; the
 * others are optional, so a screen implementing several contracts inherits each only once.
 */
public interface CommonView extends BaseView {
    default void showToast(String msg) {
    }

    default void showLoading(String msg) {
    }

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void hideLoading11() {
    }

    default void showError(String msg) {
    }

    default void showError() {
    }

    default void showMessage(String msg) {
        hideLoading();
        showToast(msg);
    }

    default void onRequestError(String msg) {
    }

    default void onLoadFailed() {
    }

    default void onLoadStart() {
    }

    default void onError(String msg) {
    }

    default void onComplete() {
    }

    default void onRefresh() {
    }
}
