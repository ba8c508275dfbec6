/*
 * One abstract callback that hands over a ReadOneBean.
 */
package com.seldelin.hlga.mvp.view;

import com.seldelin.hlga.mvp.bean.ReadOneBean;

public interface MsgReadView {
    void showContent(ReadOneBean value);
}
