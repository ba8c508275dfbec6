/*
 * One abstract callback that receives a list of ManagerNoteBean.
 */
package com.seldelin.hlga.mvp.view;

import com.seldelin.hlga.mvp.bean.ManagerNoteBean;
import java.util.List;

public interface ManagerNoteView {
    void showManagerNotes(List<ManagerNoteBean> value);
}
