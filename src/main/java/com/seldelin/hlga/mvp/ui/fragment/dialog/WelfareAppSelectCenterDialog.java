package com.seldelin.hlga.mvp.ui.fragment.dialog;

import com.seldelin.hlga.mvp.bean.WelfareApp;

import java.util.List;

/**
 * The application picker the home tab offers while the current application's balance is empty.
 */
public class WelfareAppSelectCenterDialog extends WelfareAppSelectDialog {

    public static WelfareAppSelectCenterDialog newInstance(List<WelfareApp> apps) {
        WelfareAppSelectCenterDialog dialog = new WelfareAppSelectCenterDialog();
        dialog.apps = apps;
        return dialog;
    }
}
