package com.seldelin.hlga.mvp.bean;

import java.util.Map;

/**
 * Write-only pair of a User and a string-keyed map with Object values; both setters store the
 * given references as they are.
 */
public class LynxUserInfo {
    private User user;
    private Map<String, Object> baseInfo;

    public void setUser(User user) {
        this.user = user;
    }

    public void setBaseInfo(Map<String, Object> baseInfo) {
        this.baseInfo = baseInfo;
    }
}
