package sdk;

import android.app.Application;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.net.ApiClient;
import constants.AppConstants;

/** Starts the analytics SDK (reporting to the app's backend) and registers the app with WeChat. */
public class ThirdPartySdkInitializer {
    static final String ANALYTICS_PATH = "analysis/sa";

    public static void init(Application app) {
        try {
            SensorsDataAPI.startWithConfigOptions(app, new SAConfigOptions(ApiClient.baseUrl() + ANALYTICS_PATH));
        } catch (RuntimeException e) {
            // without analytics the app still runs; events are then dropped
            Log.e("ThirdPartySdk", "analytics not started", e);
        }
        WXAPIFactory.createWXAPI(app, AppConstants.WX_APP_ID, true).registerApp(AppConstants.WX_APP_ID);
    }
}
