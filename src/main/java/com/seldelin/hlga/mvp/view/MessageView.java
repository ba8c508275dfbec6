/*
 * Only showMessages is abstract; the six other callbacks default to no-ops, so implementers may
 * ignore badge counts, events and the empty case.
 */
package com.seldelin.hlga.mvp.view;

import com.seldelin.hlga.mvp.bean.Message;
import com.seldelin.hlga.mvp.bean.Msg;
import java.util.List;

public interface MessageView {
    void showMessages(List<Message> value);

    default void onBadgeCount(Integer value) {
    }

    default void showMsg(Msg value) {
    }

    default void navigateToLogin() {
    }

    default void onCount(Integer value) {
    }

    default void onMsgEvent(Msg value) {
    }

    default void onEmpty() {
    }
}
