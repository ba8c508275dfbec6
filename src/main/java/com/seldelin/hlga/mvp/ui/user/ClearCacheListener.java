/*
 * Handles the positive button of the clear-cache confirmation. It clears the app's file caches,
 * asks CommonSettingActivity to clear web cookies and storage, then reports the click to
 * analytics.
 */
package com.seldelin.hlga.mvp.ui.user;

import android.content.DialogInterface;

import com.seldelin.hlga.util.CacheUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ClearCacheListener implements DialogInterface.OnClickListener {
    final CommonSettingActivity activity;

    ClearCacheListener(CommonSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        CacheUtil.clearAllCache(activity.getApplicationContext());
        activity.clearCache();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
