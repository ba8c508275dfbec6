package com.seldelin.hlga.util;

import com.google.gson.Gson;
import com.seldelin.hlga.mvp.bean.home.HomeDataV2;

public class ResponseParser {
    /** The home page JSON as the backend stores it; null for empty or broken content. */
    public static HomeDataV2 parse(String content) {
        if (StringUtils.isEmpty(content)) return null;
        try {
            return new Gson().fromJson(content, HomeDataV2.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
