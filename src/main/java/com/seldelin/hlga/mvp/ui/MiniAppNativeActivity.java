/*
 * Opens as an animation-free activity that the embedded mini-program launches to perform one
 * native action, then closes itself. The action is picked in onCreate by the integer "whereFrom"
 * extra, and several actions take their parameters as a JSON string in the "jsonObject" extra.
 * User info and city info are built into a ComInfo JSON string from the process-wide location
 * point and the user store, then handed back through setResult; the URL action is routed through
 * HomeItemRouter. Navigation is the one action that stays open: parseTargetLocation stores the
 * target in fields, showMapChooser builds the map list and a bottom dialog, and any pick or
 * dismissal of that dialog ends the activity.
 */
package com.seldelin.hlga.mvp.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.js.ComInfo;
import com.seldelin.hlga.mvp.bean.shop.ThirdMap;
import com.seldelin.hlga.mvp.ui.adapter.SelectSingleDialogAdapter;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.CustomerServiceHelper;
import com.seldelin.hlga.util.GsonUtils;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MapNavUtils;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UserStore;

import java.util.ArrayList;
import java.util.List;

import constants.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小程序原生组件 Activity
 * 用于处理小程序中的原生交互（获取用户信息、城市信息、打开客服、打开链接、地图导航等）
 */
public class MiniAppNativeActivity extends AppCompatActivity {

    /**
     * 新用户标识
     */
    public static boolean newFlag = true;

    /**
     * 第三方地图列表数据
     */
    private final List<ThirdMap> mapItems = new ArrayList<>();

    /**
     * 地图导航目标纬度
     */
    private double targetLat;

    /**
     * 地图导航目标经度
     */
    private double targetLng;

    /**
     * 目标位置地址
     */
    private String targetAddress;

    /**
     * 地图导航选择弹窗
     */
    private Dialog navDialog;

    /**
     * 从 Intent 解析目标位置信息并弹出地图选择对话框
     */
    private void parseTargetLocation() {
        // The payload must carry "address", "lat" and "lng". getString and getDouble throw
        // JSONException when a key is missing, so the catch block closes the activity without
        // showing the dialog.
        String parmentJson = getIntent().getStringExtra("jsonObject");
        if (StringUtils.isNotEmpty(parmentJson)) {
            try {
                JSONObject jsonObject = new JSONObject(parmentJson);
                targetAddress = jsonObject.getString("address");
                targetLat = jsonObject.getDouble("lat");
                targetLng = jsonObject.getDouble("lng");
                // The target fields are filled before the chooser opens because onMapItemClick
                // reads them later, when the user picks an app.
                showMapChooser();
            } catch (JSONException e) {
                e.printStackTrace();
                finish();
            }
        } else {
            // Without parameters there is nothing to navigate to, so the activity closes at once.
            finish();
        }
    }

    /**
     * 重写 finish 方法，关闭页面动画
     */
    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish, so the exit transition is suppressed just as the entry one
        // is in onCreate; every branch closes through this override.
        overridePendingTransition(0, 0);
    }

    /**
     * 由小程序调用原生获取用户信息并返回给小程序
     */
    private void returnUserInfo() {
        // The JSON string goes back under the "getUserInfo" key, and finish follows setResult so
        // the caller receives the result intent.
        Intent intent = new Intent();
        intent.putExtra("getUserInfo", buildUserInfoJson());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 构建用户信息 JSON 字符串
     *
     * @return 用户信息 JSON 字符串
     */
    public String buildUserInfoJson() {
        // Sets the fixed client type 1 and app type "ANDROID", then the token, app name, fund
        // unit, the static newFlag, the application and channel ids, and the user, company and VIP
        // fields. After that come the same area and location fields that buildCityInfoJson sets.
        ComInfo comInfo = new ComInfo();
        comInfo.setClientType(1);
        comInfo.setT(UserStore.getSaasToken());
        comInfo.setApplicationName(getString(R.string.app_name));
        String fundUnit = ConfigStore.getInstance().getString(AppConstants.KEY_FUND_UNIT);
        comInfo.setUserFundUnit(fundUnit);
        comInfo.setNew(newFlag);
        comInfo.setApplicationId(UserStore.getApplicationId());
        comInfo.setAppType("ANDROID");
        comInfo.setChannelId(UserStore.getChannelId());
        
        // These defaults cover logged-out users: VIP is 0, and a user or company id of 0 or less
        // is sent as an empty string rather than "0".
        int vip = 0;
        String userId = "";
        String companyId = "";
        
        if (UserStore.isVip()) {
            vip = 1;
        }
        
        if (UserStore.getUserId() > 0) {
            userId = String.valueOf(UserStore.getUserId());
        }
        
        if (UserStore.getCompanySId() > 0) {
            companyId = String.valueOf(UserStore.getCompanySId());
        }
        
        comInfo.setUserId(String.valueOf(userId));
        comInfo.setCompanyId(String.valueOf(companyId));
        comInfo.setIsVip(vip);
        
        // 设置装修页面ID
        if (StringUtils.isNotEmpty(App.homePageId)) {
            comInfo.setDecorationId(App.homePageId);
        }

        // 设置区域信息
        if (StringUtils.isNotEmpty(App.locationPoint.cityCode)) {
            comInfo.setAreaCode(App.locationPoint.cityCode);
        } else {
            if (StringUtils.isNotEmpty(UserStore.getDefaultCityCode())) {
                comInfo.setAreaCode(UserStore.getDefaultCityCode());
            }
        }
        
        // 设置地区名称
        String areaString = App.locationPoint.cityName;
        if (StringUtils.isNotEmpty(areaString)) {
            // Cuts the name at the last "市", so "杭州市" becomes "杭州"; names without that character
            // pass through unchanged.
            int indexOf = areaString.lastIndexOf("市");
            if (indexOf != -1) {
                areaString = areaString.substring(0, indexOf);
            }
            comInfo.setAreaName(areaString);
        }
        
        // 设置位置坐标
        if (App.locationPoint.latitude > 0) {
            comInfo.setLocation(App.locationPoint.longitude + "," + App.locationPoint.latitude);
        } else {
            double defaultLatitude = UserStore.getDoubleValue("default_latitude");
            double defaultLongitude = UserStore.getDoubleValue("default_longitude");
            comInfo.setLocation(defaultLongitude + "," + defaultLatitude);
        }

        return new Gson().toJson(comInfo);
    }

    /**
     * 由小程序调用原生获取城市信息并返回给小程序
     */
    private void returnCityInfo() {
        // Follows the same pattern as returnUserInfo, but the key is "getUserCityInfo" and the
        // payload carries only area code, area name and location.
        Intent intent = new Intent();
        intent.putExtra("getUserCityInfo", buildCityInfoJson());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 构建城市信息 JSON 字符串
     *
     * @return 城市信息 JSON 字符串
     */
    public String buildCityInfoJson() {
        // The area-code, area-name and location steps repeat those in buildUserInfoJson, so both
        // payloads describe the place the same way only while the two copies match.
        ComInfo comInfo = new ComInfo();
        if (StringUtils.isNotEmpty(App.locationPoint.cityCode)) {
            comInfo.setAreaCode(App.locationPoint.cityCode);
        } else {
            if (StringUtils.isNotEmpty(UserStore.getDefaultCityCode())) {
                comInfo.setAreaCode(UserStore.getDefaultCityCode());
            }
        }
        
        String areaString = App.locationPoint.cityName;
        if (StringUtils.isNotEmpty(areaString)) {
            int indexOf = areaString.lastIndexOf("市");
            if (indexOf != -1) {
                areaString = areaString.substring(0, indexOf);
            }
            comInfo.setAreaName(areaString);
        }
        
        if (App.locationPoint.latitude > 0) {
            comInfo.setLocation(App.locationPoint.longitude + "," + App.locationPoint.latitude);
        } else {
            double defaultLatitude = UserStore.getDoubleValue("default_latitude");
            double defaultLongitude = UserStore.getDoubleValue("default_longitude");
            comInfo.setLocation(defaultLongitude + "," + defaultLatitude);
        }

        return new Gson().toJson(comInfo);
    }

    /**
     * Any unknown or missing code (the default is 0) falls to the last branch and closes the
     * activity. The transition is overridden before super.onCreate so the activity also appears
     * without animation.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 取消 Activity 切换动画
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        
        int fromWhere = getIntent().getIntExtra("whereFrom", 0);
        
        // 200081 打开客服
        if (fromWhere == 200081) {
            // A JSON payload opens a consult card, and no payload opens a plain consult session
            // with empty arguments; in both cases this activity closes right afterwards.
            String parmentJson = getIntent().getStringExtra("jsonObject");
            if (StringUtils.isNotEmpty(parmentJson)) {
                CustomerServiceHelper.getInstance().openConsultCard(this, "", parmentJson);
            } else {
                CustomerServiceHelper.getInstance().openConsultFrom(this, "", "");
            }
            finish();
        } else if (fromWhere == 200091) {
            openUrlFromIntent();
        } else if (fromWhere == 200061) {
            // 获取用户信息并返回小程序
            returnUserInfo();
        } else if (fromWhere == 200101) {
            // 获取城市信息并返回小程序
            returnCityInfo();
        } else if (fromWhere == 200071) {
            // 关闭小程序并结束 Activity
            if (App.uniMP != null) {
                // The mini-program is closed only when App holds an instance; a null instance just
                // skips to finish.
                App.uniMP.closeUniMP();
            }
            finish();
        } else if (fromWhere == 200111) {
            // 获取第三方地图并执行导航
            parseTargetLocation();
        } else {
            finish();
        }
    }

    /**
     * 从 Intent 解析 URL 并打开页面
     */
    private void openUrlFromIntent() {
        // The payload must have "url" and "jumpType". The optional "opt" is itself a JSON string:
        // its "shopSet" member is parsed into a ShopSet bean, and the raw opt string is stored as
        // well.
        String parmentJson = getIntent().getStringExtra("jsonObject");
        if (StringUtils.isNotEmpty(parmentJson)) {
            try {
                JSONObject jsonObject = new JSONObject(parmentJson);
                String url = jsonObject.getString("url");
                String jumpType = jsonObject.getString("jumpType");
                HomeItemDat jumpData = new HomeItemDat();
                jumpData.setHrefUrl(url);
                jumpData.setJumpType(jumpType);
                if (jsonObject.has("opt")) {
                    String opt = jsonObject.getString("opt");
                    JSONObject optObj = new JSONObject(opt);
                    if (optObj.has("shopSet")) {
                        String shopSetString = optObj.getString("shopSet");
                        HomeItemDat.ShopSet shopSet = GsonUtils.fromJson(shopSetString, HomeItemDat.ShopSet.class);
                        jumpData.setShopSet(shopSet);
                    }
                    jumpData.setOpt(opt);
                }
                HomeItemRouter.onHomeItemClick(this, jumpData);
            } catch (JSONException e1) {
                // With malformed JSON nothing is routed, but the finish call below still runs.
                e1.printStackTrace();
            }
        }
        // finish runs on every path, so a routed screen is started before this activity closes.
        finish();
    }

    /**
     * Builds the bottom sheet once; showMapChooser reuses navDialog on later calls. The window is
     * pinned to the bottom at full width and content height.
     */
    private void showNavDialog() {
        navDialog = new Dialog(this, R.style.MyDialogStyle_bg);
        View actionSheetView = View.inflate(this, R.layout.dialog_show_nav, null);
        navDialog.setContentView(actionSheetView);

        Window dialogWindow = navDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView recyclerView = actionSheetView.findViewById(R.id.recy_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SelectSingleDialogAdapter adapter = new SelectSingleDialogAdapter(R.layout.adapter_select_recyer, mapItems);
        recyclerView.setAdapter(adapter);

        // Item clicks start navigation, and any dismissal ends the activity.
        adapter.setOnItemClickerListener(this::onMapItemClick);
        navDialog.setOnDismissListener(this::onNavDismiss);
    }

    private void showMapChooser() {
        // The list is cleared first so repeated calls don't duplicate entries. Types 1, 2 and 3
        // match the branches in onMapItemClick, and whether each app is installed is checked only
        // on click.
        mapItems.clear();
        addMapItem("高德地图", 1);
        addMapItem("百度地图", 2);
        addMapItem("腾讯地图", 3);
        
        if (ListUtils.isEmpty(mapItems)) {
            ToastUtils.show("尚未安装地图");
            return;
        }

        if (navDialog == null) {
            showNavDialog();
        }
        navDialog.show();
    }

    private void addMapItem(String name, int type) {
        ThirdMap item = new ThirdMap();
        item.setName(name);
        item.setType(type);
        mapItems.add(item);
    }

    private void onMapItemClick(ThirdMap item) {
        boolean installed = false;
        // The item type chooses which install check runs. Any other type leaves installed false
        // and shows the not-installed toast.
        if (item.getType() == 1) {
            installed = MapNavUtils.isGaodeInstalled(this);
        } else if (item.getType() == 2) {
            installed = MapNavUtils.isBaiduInstalled(this);
        } else if (item.getType() == 3) {
            installed = MapNavUtils.isTencentInstalled(this);
        }
        
        if (installed) {
            if (item.getType() == 1) {
                // The origin is passed as zeros and null, and the stored target is the
                // destination.
                MapNavUtils.openGaodeNavigation(this, 0, 0, null, targetLat, targetLng, targetAddress);
            } else if (item.getType() == 2) {
                MapNavUtils.openBaiduNavigation(this, 0, 0, null, targetLat, targetLng, targetAddress);
            } else {
                MapNavUtils.openTencentNavigation(this, 0, 0, null, targetLat, targetLng, targetAddress);
            }
        } else {
            ToastUtils.show("尚未安装" + item.getName());
        }
        
        // Dismissing triggers onNavDismiss, which finishes the activity, so every pick closes the
        // screen whether or not an app was launched.
        if (navDialog != null) {
            navDialog.dismiss();
        }
    }

    /**
     * This also runs for back-press or outside-tap dismissal. navDialog is already assigned here,
     * because the listener is attached only after the dialog is created.
     */
    private void onNavDismiss(DialogInterface dialog) {
        if (navDialog != null) {
            finish();
        }
    }
}
