/*
 * User-info callbacks that reroute CommonView calls. onLoadFailed goes to onUserInfoFailed, and
 * onUserInfo passes the user to three hooks in turn.
 */
package contract;

import com.seldelin.hlga.mvp.bean.User;

public interface UserInfoView extends CommonView {
    default void onLoadFailed() {
        onUserInfoFailed();
    }

    default void onUserInfo(User value) {
        onUserLoaded(value);
        showUserInfo(value);
        onUserInfoLoaded(value);
    }

    /**
     * Calls onLoadMessage first, then CommonView's showMessage, which hides loading and shows a
     * toast. The hook therefore sees the message before the toast.
     */
    default void showMessage(String value) {
        onLoadMessage(value);
        CommonView.super.showMessage(value);
    }

    default void onUserInfoComplete() {
    }

    /**
     * An overload that takes a message. Unlike the no-argument form, it does not reach
     * onUserInfoFailed.
     */
    default void onLoadFailed(String value) {
    }

    default void onLoadMessage(String value) {
    }

    default void onUserLoaded(User value) {
    }

    default void onEmptyState() {
    }

    default void showUserInfo(User value) {
    }

    default void loadCachedBottom() {
    }

    default void onEmptyData() {
    }

    default void onUserInfoLoaded(User value) {
    }

    default void onRequestStart() {
    }

    default void onRequestFinished() {
    }

    default void onDataEmpty() {
    }

    default void onUserInfoFailed() {
    }
}
