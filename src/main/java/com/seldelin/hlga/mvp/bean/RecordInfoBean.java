/*
 * A list of transaction records with two summed amounts; each ListBean is one record with an order
 * number, amount, type, description and time.
 */
package com.seldelin.hlga.mvp.bean;

import java.util.List;

public class RecordInfoBean {
    private List<ListBean> list;
    /**
     * Both sums are read as given; nothing here adds up the list, so they need not match the
     * amounts in it.
     */
    private int cSumAmount;
    private int dSumAmount;

    public static class ListBean {
        private String orderNumber;
        private int amount;
        private String transType;
        private String transDesc;
        private String txTime;

        public String getOrderNumber() {
            return orderNumber;
        }

        public int getAmount() {
            return amount;
        }

        public String getTransType() {
            return transType;
        }

        public String getTransDesc() {
            return transDesc;
        }

        public String getTxTime() {
            return txTime;
        }
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getcSumAmount() {
        return cSumAmount;
    }

    public int getdSumAmount() {
        return dSumAmount;
    }
}
