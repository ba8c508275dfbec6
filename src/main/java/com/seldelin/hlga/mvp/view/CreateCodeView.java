/*
 * Every method is a no-op default, so an implementer overrides only the callbacks it needs.
 */
package com.seldelin.hlga.mvp.view;

import com.seldelin.hlga.mvp.bean.User;

public interface CreateCodeView {
    default void onDataEmpty() {
    }

    default void onUserLoaded(User value) {
    }

    default void showUser(User value) {
    }

    default void hideProgress() {
    }

    default void onRefreshDone() {
    }
}
