/*
 * Lists China's 34 provincial-level regions as Province objects for a picker, building them once
 * from a fixed name list and caching them in a lazily made shared instance.
 */
package com.seldelin.hlga.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.seldelin.hlga.mvp.bean.Province;

import java.util.List;

/** The provincial-level regions for the credit-card repayment province picker. */
public class DataManager {
    private static final String[] NAMES = {"北京市", "天津市", "河北省", "山西省", "内蒙古自治区", "辽宁省", "吉林省",
            "黑龙江省", "上海市", "江苏省", "浙江省", "安徽省", "福建省", "江西省", "山东省", "河南省", "湖北省", "湖南省",
            "广东省", "广西壮族自治区", "海南省", "重庆市", "四川省", "贵州省", "云南省", "西藏自治区", "陕西省", "甘肃省",
            "青海省", "宁夏回族自治区", "新疆维吾尔自治区", "台湾省", "香港特别行政区", "澳门特别行政区"};
    private static DataManager instance;
    private List<Province> provinces;

    /**
     * The context is not used; only the first call creates the instance.
     */
    public static synchronized DataManager getInstance(Context context) {
        if (instance == null) instance = new DataManager();
        return instance;
    }

    public List<Province> getProvinces() {
        // Each name becomes {"provinceName": name}, and Gson maps the array onto Province, so only
        // that field is filled. Every later call returns the same list, so a change one caller
        // makes is seen by all callers.
        if (provinces == null) {
            JsonArray array = new JsonArray();
            for (String name : NAMES) {
                JsonObject o = new JsonObject();
                o.addProperty("provinceName", name);
                array.add(o);
            }
            provinces = new Gson().fromJson(array, new TypeToken<List<Province>>() {
            }.getType());
        }
        return provinces;
    }
}
