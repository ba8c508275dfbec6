/*
 * Bill page bean: a list of ListBean entries, each with an amount, creation time, merchant name,
 * trade type and url.
 */
package com.seldelin.hlga.mvp.bean;

import java.util.List;

public class Bill {
    private List<ListBean> list;

    public static class ListBean {
        /**
         * An int, so an unset amount reads as 0 and a fractional value cannot be held.
         */
        private int amount;
        private String createTime;
        private String merchantName;
        private int tradeType;
        private String url;

        public int getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public int getTradeType() {
            return tradeType;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Returns the held list itself, which is null when never set.
     */
    public List<ListBean> getList() {
        return list;
    }
}
