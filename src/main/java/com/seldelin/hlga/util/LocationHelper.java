/*
 * Gets a single location fix through the AMap location SDK and passes it to a callback; it also
 * reverse-geocodes coordinates into a stored city code. locate checks the system location setting,
 * then reuses or creates one AMapLocationClient and configures it for one fresh high-accuracy fix.
 * Its listener fills a LocationPoint, copies city, province and ad code into static fields on App,
 * reports the result and stops the client. requestLocation, startLocation(Context, ...) and stop
 * are entry points over locate and stopLocation, and destroy releases the client so the next
 * locate builds a new one.
 */
package com.seldelin.hlga.util;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.apis.utils.core.api.AMapUtilCoreApi;
import com.seldelin.hlga.App;
import com.seldelin.hlga.mvp.bean.LocationPoint;

public class LocationHelper {
    /**
     * Receiver for requestLocation(LocationCallback); it is read only when the bridged result
     * arrives.
     */
    private LocationCallback locationCallback;

    private static LocationHelper instance;

    /**
     * Built on the first call, so the constructor's privacy settings run before locate can create
     * any client.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    /**
     * One client serves every locate call until destroy clears it; clientOption is rebuilt on each
     * call.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption clientOption;
    private LocationCallback2 callback;

    private LocationHelper() {
        //隐私合规设置
        AMapLocationClient.updatePrivacyShow(App.getAppContext(), true, true);
        AMapLocationClient.updatePrivacyAgree(App.getAppContext(), true);
        AMapUtilCoreApi.setCollectInfoEnable(false);
    }

    //定位服务是否关闭了
    private boolean isLocationServiceOff() {
        // If reading the setting throws, locationMode stays 0, which equals LOCATION_MODE_OFF, so
        // an unreadable setting counts as location off.
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(App.getAppContext().getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return locationMode == Settings.Secure.LOCATION_MODE_OFF;
    }

    //逆地理编码
    public String reverseGeocode(Context context, double lat, double lng) {
        // The lookup is asynchronous: this method always returns "" at once, and the result
        // appears later as "default_city_code" in ConfigStore, cut to its first four characters,
        // e.g. ad code "440305" is stored as "4403". The query covers a 200-metre radius in AMap
        // coordinates, and exceptions from creating the search are printed and ignored.
        try {
            GeocodeSearch geocodeSearch = new GeocodeSearch(context);
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(lat, lng), 200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                }

                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                    // 处理逆向地理编码的结果
                    if (rCode == 1000 && regeocodeResult != null) {
                        String cityCode = regeocodeResult.getRegeocodeAddress().getAdCode();
                        Log.e("GaoDeUtils", "城市编码：" + cityCode);
                        if(StringUtils.isNotEmpty(cityCode) && cityCode.length() > 4){
                            cityCode = cityCode.substring(0,4);
                        }
                        ConfigStore.getInstance().putString2("default_city_code", cityCode);
                    } else {
                        Log.e("GaoDeUtils", "逆地理编码失败，错误码：" + rCode);
                    }
                }
            });
        } catch (AMapException e) {
            e.printStackTrace();
        }

        return "";
    }

    //定位回调
    public interface LocationCallback2 {

        /**
         * Implementers override one of the three success methods. locate calls onLocation, whose
         * default passes to onLocationSuccess and then to onSuccess, so the first overridden
         * method in that chain gets the fix and later ones are reached only if it calls them.
         */
        void onFailed();

        // Callers name the success callback onLocation, onLocationSuccess or onSuccess.
        default void onLocation(LocationPoint locationPoint) {
            onLocationSuccess(locationPoint);
        }

        default void onLocationSuccess(LocationPoint locationPoint) {
            onSuccess(locationPoint);
        }

        default void onSuccess(LocationPoint locationPoint) {
        }
    }

    //开始单次定位
    public void locate(Context context, LocationCallback2 callback) {
        this.callback = callback;
        // With location services off, onFailed runs at once on the calling thread, and no client
        // is created or started.
        if (isLocationServiceOff()) {
            callback.onFailed();
            return;
        }
        //初始化client
        try {
            if (locationClient == null) {
                locationClient = new AMapLocationClient(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Options: one fix, high accuracy, the latest fix, with address, 5000 ms network and
        // first-GPS timeouts, and the location cache turned off so an earlier stored fix is not
        // reused.
        clientOption = new AMapLocationClientOption();

        // 单次定位
        clientOption.setOnceLocation(true);
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        clientOption.setOnceLocationLatest(true);
        clientOption.setNeedAddress(true);
        //连接超时
        clientOption.setHttpTimeOut(5000);
        //GPS定位超时
        clientOption.setGpsFirstTimeout(5000);
        clientOption.setLocationCacheEnable(false);

        locationClient.setLocationOption(clientOption);

        // 启动定位
        startLocation();

        // 设置定位监听
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Error code 0 means success; a null location or a non-zero code goes to onFailed.
                // Either way the client is stopped after this one callback, since only one fix is
                // wanted.
                if (location != null && location.getErrorCode() == 0) {
                    double latitude = location.getLatitude(); // 纬度
                    double longitude = location.getLongitude(); // 经度
                    String address = location.getAddress(); // 地址
                    LocationPoint locationPoint = new LocationPoint(latitude, longitude);
                    locationPoint.address = address;
                    String city = location.getCity();

                    // An empty city reports failure and stops location.
                    if (StringUtils.isEmpty(city)) {
                        callback.onFailed();
                        stopLocation();
                        return;
                    }
                    // Cuts at the last "市", so "深圳市" becomes "深圳". Without one, App.locationCity
                    // takes the whole name.
                    int cityIndex = city.lastIndexOf("市");
                    if(cityIndex != -1){
                        App.locationCity = city.substring(0, city.lastIndexOf("市"));
                    } else {
                        App.locationCity = city;
                    }

                    // App.locationProvince and App.locationCityCode are written before
                    // callback.onLocation runs, so a callback can already read them from App.
                    App.locationProvince = location.getProvince();
                    App.locationCityCode = location.getAdCode();

                    locationPoint.cityName = city;
                    locationPoint.provinceName = location.getProvince();
                    locationPoint.cityCode = location.getAdCode();
                    Log.e("GaoDeUtils", "location Success, lat:" + latitude + ", lon:" + longitude + ", address:" + address + ", city:" + city + "cityCode" + location.getAdCode());
                    //定位成功回调信息，设置相关消息
                    callback.onLocation(locationPoint);

                    //得到定位就停止
                    stopLocation();
                } else {
                    //定位失败
                    if (location != null) {
                        Log.e("GaoDeUtils", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                    }
                    callback.onFailed();
                    //得到定位就停止
                    stopLocation();
                }
            }
        });
    }

    //销毁定位
    public void destroy() {
        // Nulling the client makes the next locate build a fresh AMapLocationClient; without
        // destroy the same client is kept across calls.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            clientOption = null;
        }
    }

    // 启动定位
    public void startLocation() {
        if (null != locationClient) {
            locationClient.startLocation();
        }

    }

    // 停止定位
    public void stopLocation() {
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    /**
     * Simpler two-method callback, used only by requestLocation(LocationCallback), which adapts it
     * to LocationCallback2.
     */
    public interface LocationCallback {
        void onSuccess(LocationPoint point);

        void onFailed();
    }

    /** Sets who receives the next fix asked for with requestLocation. */
    public void setLocationCallback(LocationCallback callback) {
        locationCallback = callback;
    }

    public void requestLocation(LocationCallback callback) {
        setLocationCallback(callback);
        // The bridge reads locationCallback when the result arrives, not when the request starts,
        // so a later setLocationCallback redirects a pending result and a null one drops it. Runs
        // with the application context.
        locate(App.getAppContext(), new LocationCallback2() {
            @Override
            public void onFailed() {
                if (locationCallback != null) {
                    locationCallback.onFailed();
                }
            }

            @Override
            public void onLocation(LocationPoint point) {
                if (locationCallback != null) {
                    locationCallback.onSuccess(point);
                }
            }
        });
    }

    /**
     * Same as locate, as is startLocation(Context, ...) below, unlike startLocation() which only
     * restarts the existing client.
     */
    public void requestLocation(Context context, LocationCallback2 callback) {
        locate(context, callback);
    }

    public void stop() {
        stopLocation();
    }

    public void startLocation(Context context, LocationCallback2 callback) {
        locate(context, callback);
    }
}
