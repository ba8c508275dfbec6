/*
 * Settings screen with a recommendation switch and a clear-cache entry. initData loads the switch
 * from the ConfigStore key "isRecommend", and every toggle writes back to that same key. Tapping
 * the clear-cache text opens a confirmation dialog. Its positive button, through
 * ClearCacheListener, clears the file caches and then calls clearCache for the web data. No
 * presenter is used.
 */
package com.seldelin.hlga.mvp.ui.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.CacheUtil;
import com.seldelin.hlga.util.ConfigStore;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommonSettingActivity extends BaseActivity {
    @BindView(R.id.tv_clear_cache)
    TextView tvClear;
    @BindView(R.id.st_recommend)
    Switch stRecommend;
    private AlertDialog clearCacheDialog;

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_setting;
    }

    @Override
    public void initView2() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The switch is set before its listener is attached, so loading the saved value neither
        // writes it back nor sends a tracking event.
        if (ConfigStore.getInstance().getBoolean("isRecommend")) {
            stRecommend.setChecked(true);
        } else {
            stRecommend.setChecked(false);
        }
        tvClear.setOnClickListener(this::showClearCacheDialog);
        stRecommend.setOnCheckedChangeListener((buttonView, isChecked) -> onRecommendChanged(buttonView, isChecked));
        ((App) getApplication()).popStack(this);
    }

    /**
     * Static because it only touches the shared ConfigStore. The analytics call records the toggle
     * as a view click.
     */
    @SensorsDataInstrumented
    private static void onRecommendChanged(CompoundButton buttonView, boolean isChecked) {
        ConfigStore.getInstance().putBoolean2("isRecommend", isChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * 处理二次确认对话框
     */
    @SensorsDataInstrumented
    private void showClearCacheDialog(View v) {
        try {
            // The message shows the cache size measured at the moment the dialog is built, not
            // when the user confirms.
            clearCacheDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("确认清除缓存(" + CacheUtil.getTotalCacheSize(getApplicationContext()) + ")？")
                    .setPositiveButton("确定", new ClearCacheListener(this))
                    .setNegativeButton("取消", null)
                    .create();
        } catch (Exception e) {
            e.printStackTrace();
        }
        clearCacheDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Package-private so that ClearCacheListener can call it. It removes session and persistent
     * WebView cookies and flushes the removal to storage. It then deletes Web Storage data and two
     * WebView database files by name.
     */
    final void clearCache() {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookie();
        cookieManager.flush();
        WebStorage.getInstance().deleteAllData();
        App.getAppContext().deleteDatabase("webview.db");
        App.getAppContext().deleteDatabase("webviewCache.db");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((App) getApplication()).removeActivity(this);
    }
}
