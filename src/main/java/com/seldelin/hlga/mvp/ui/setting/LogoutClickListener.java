/*
 * Confirm handler for the account-closing dialog. It calls netLoginOut with 2 on the activity's
 * injected presenter, then reports the dialog click to analytics.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class LogoutClickListener implements DialogInterface.OnClickListener {
    final LogoutActivity logoutActivity;

    LogoutClickListener( LogoutActivity logoutActivity){
        this.logoutActivity=logoutActivity;
    }
    @SensorsDataInstrumented
    @Override
    public void onClick(DialogInterface dialog, int which) {
        logoutActivity.loginPresenter.netLoginOut(2);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
