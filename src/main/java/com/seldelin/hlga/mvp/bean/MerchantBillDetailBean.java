package com.seldelin.hlga.mvp.bean;

import java.util.List;

/**
 * Wraps a list of reversed entries, each with a long amount, a finish time, a platform serial and
 * a user code.
 */
public class MerchantBillDetailBean {
    private List<ReversedBean> reversed;

    /**
     * Read-only entry; amount is a long, while the other three fields are strings that stay null
     * when absent.
     */
    public static class ReversedBean {
        private long amount;
        private String finishTime;
        private String platformSerial;
        private String userCode;

        public long getAmount() {
            return amount;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getPlatformSerial() {
            return platformSerial;
        }

        public String getUserCode() {
            return userCode;
        }
    }

    public List<ReversedBean> getReversed() {
        return reversed;
    }
}
