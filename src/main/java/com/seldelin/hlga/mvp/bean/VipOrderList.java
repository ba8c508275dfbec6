/*
 * Wraps a list of VIP orders, each giving amount, company, product name, source, state and three
 * int time values.
 */
package com.seldelin.hlga.mvp.bean;

import java.util.List;

public class VipOrderList {
    private List<VipOrder> list;

    /**
     * One order row; it has getters only, so its values stay as they were filled.
     */
    public static class VipOrder {
        private int amount;
        private String companyName;
        /**
         * The time fields are int, so they hold at most Integer.MAX_VALUE, while UserVip keeps its
         * expiry bounds as long.
         */
        private int endTime;
        private int source;
        private int startTime;
        private int state;
        private int time;
        private String vipProductName;

        public int getAmount() {
            return amount;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getSource() {
            return source;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getState() {
            return state;
        }

        public int getTime() {
            return time;
        }

        public String getVipProductName() {
            return vipProductName;
        }
    }

    /**
     * Returns the stored list itself, which is null if it was never assigned.
     */
    public List<VipOrder> getList() {
        return list;
    }
}
