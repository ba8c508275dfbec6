/*
 * Checks whether each of three map apps is installed, and starts a driving route in one by
 * building that app's URI scheme and sending a VIEW intent restricted to its package. Callers pass
 * start and destination coordinates and names; a start of exactly 0,0 is left out of the URI. The
 * is... checks come in pairs of names per app, and each open... method forwards to the
 * navigateBy... method for its app.
 */
package com.seldelin.hlga.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/** Hands a route to an installed map app (AMap, Baidu, Tencent); coordinates are GCJ-02. */
public class MapNavUtils {
    static final String AMAP = "com.autonavi.minimap";
    static final String BAIDU = "com.baidu.BaiduMap";
    static final String TENCENT = "com.tencent.map";

    /**
     * Finding the package info means installed; NameNotFoundException reads as not installed.
     */
    private static boolean installed(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAmapInstalled(Context context) {
        return installed(context, AMAP);
    }

    public static boolean isGaodeInstalled(Context context) {
        return installed(context, AMAP);
    }

    public static boolean isBaiduInstalled(Context context) {
        return installed(context, BAIDU);
    }

    public static boolean isBaiduMapInstalled(Context context) {
        return installed(context, BAIDU);
    }

    public static boolean isTencentInstalled(Context context) {
        return installed(context, TENCENT);
    }

    public static boolean isTencentMapInstalled(Context context) {
        return installed(context, TENCENT);
    }

    /**
     * setPackage sends the intent only to that map app, so startActivity throws
     * ActivityNotFoundException when it is missing, which is why callers check installation first;
     * NEW_TASK lets a non-activity context start it.
     */
    private static void open(Context context, String pkg, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(pkg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Example: from(39.9, 116.4, "Home", "&origin=latlng:") gives
     * "&origin=latlng:39.9,116.4|name:Home"; a null name drops the name part, and a 0,0 start
     * gives "".
     */
    private static String from(double lat, double lng, String name, String sep) {
        return lat == 0 && lng == 0 ? "" : sep + lat + "," + lng + (name == null ? "" : "|name:" + name);
    }

    public static void navigateByGaode(Context context, double sLat, double sLng, String sName, double dLat, double dLng, String dName) {
        // Start parameters appear only when the start isn't 0,0; names are URI-encoded, and null
        // names are sent as empty.
        String uri = "amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + (sLat == 0 && sLng == 0 ? "" : "&slat=" + sLat + "&slon=" + sLng + "&sname=" + Uri.encode(sName == null ? "" : sName))
                + "&dlat=" + dLat + "&dlon=" + dLng + "&dname=" + Uri.encode(dName == null ? "" : dName) + "&dev=0&t=0";
        open(context, AMAP, uri);
    }

    public static void navigateByBaidu(Context context, double sLat, double sLng, String sName, double dLat, double dLng, String dName) {
        String origin = from(sLat, sLng, sName, "&origin=latlng:");
        // coord_type=gcj02 declares the coordinates as GCJ-02, and the origin part follows the
        // destination name.
        String uri = "baidumap://map/direction?destination=latlng:" + dLat + "," + dLng + "|name:" + Uri.encode(dName == null ? "" : dName)
                + origin + "&coord_type=gcj02&mode=driving&src=" + context.getPackageName();
        open(context, BAIDU, uri);
    }

    public static void navigateByTencent(Context context, double sLat, double sLng, String sName, double dLat, double dLng, String dName) {
        // fromcoord and from appear only for a non-zero start; referer carries this app's package
        // name.
        String uri = "qqmap://map/routeplan?type=drive"
                + (sLat == 0 && sLng == 0 ? "" : "&fromcoord=" + sLat + "," + sLng + "&from=" + Uri.encode(sName == null ? "" : sName))
                + "&tocoord=" + dLat + "," + dLng + "&to=" + Uri.encode(dName == null ? "" : dName) + "&referer=" + context.getPackageName();
        open(context, TENCENT, uri);
    }

    public static void openGaodeNavigation(Context c, double sLat, double sLng, String sName, double dLat, double dLng, String dName) {
        navigateByGaode(c, sLat, sLng, sName, dLat, dLng, dName);
    }

    public static void openAmapNavigation(Context c, double sLat, double sLng, String sName, double dLat, double dLng, String dName) {
        navigateByGaode(c, sLat, sLng, sName, dLat, dLng, dName);
    }

    public static void openBaiduNavigation(Context c, double sLat, double sLng, String sName, double dLat, double dLng, String dName) {
        navigateByBaidu(c, sLat, sLng, sName, dLat, dLng, dName);
    }

    public static void openTencentNavigation(Context c, double sLat, double sLng, String sName, double dLat, double dLng, String dName) {
        navigateByTencent(c, sLat, sLng, sName, dLat, dLng, dName);
    }
}
