/*
 * Extends CommonView with three no-op default callbacks that carry no data.
 */
package com.seldelin.hlga.mvp.view;

import contract.CommonView;
public interface UserView extends CommonView {
    default void refreshUserInfo() {
    }

    default void onSaveSuccess() {
    }

    default void onSaveFailure() {
    }
}
