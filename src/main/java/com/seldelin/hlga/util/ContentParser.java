package com.seldelin.hlga.util;

import com.google.gson.Gson;
import com.seldelin.hlga.mvp.bean.home.datav3.HomeDataV3;

public class ContentParser {
    /** The home page JSON as the backend stores it; null for empty or broken content. */
    public static HomeDataV3 parse(String content) {
        if (StringUtils.isEmpty(content)) return null;
        try {
            return new Gson().fromJson(content, HomeDataV3.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
