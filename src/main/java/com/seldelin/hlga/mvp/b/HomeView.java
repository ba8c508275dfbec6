/*
 * Home screen contract with hooks for load start and finish, plus delivery of message types and
 * HomeDataV2.
 */
package com.seldelin.hlga.mvp.b;

import com.seldelin.hlga.mvp.bean.HomeDataV2;
import com.seldelin.hlga.mvp.bean.MessageType;
import java.util.List;

public interface HomeView {
    void onLoadStart();

    void showMessageTypes(List<MessageType> value);

    void onLoadFinish();

    void showHomeData(HomeDataV2 value);
}
