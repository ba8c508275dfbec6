/*
 * Bottom tab bar settings: an id and a bottomDetail string, plus a nested BottomDetailEntity that
 * describes colors, tab items and a status.
 */
package com.seldelin.hlga.mvp.bean;

import java.util.List;

public class TabDetail {
    /**
     * Held as a String; the class has no BottomDetailEntity field, so the string is the only form
     * stored here.
     */
    private String bottomDetail;
    private String id;

    public static class BottomDetailEntity {
        private String activeColor;
        private String bgColor;
        private String inactiveColor;
        private List<TabItem> list;
        private int status;
        /**
         * Each color has a VIP twin, so a screen can pick one set or the other by the user's VIP
         * state.
         */
        private String vipActiveColor;
        private String vipBgColor;
        private String vipInactiveColor;

        public String getActiveColor() {
            return activeColor;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getInactiveColor() {
            return inactiveColor;
        }

        public List<TabItem> getList() {
            return list;
        }

        public int getStatus() {
            return status;
        }

        public String getVipActiveColor() {
            return vipActiveColor;
        }

        public String getVipBgColor() {
            return vipBgColor;
        }

        public String getVipInactiveColor() {
            return vipInactiveColor;
        }
    }

    public String getBottomDetail() {
        return bottomDetail;
    }

    public String getId() {
        return id;
    }
}
