/*
 * Describes the result of a payment: amount, state, order id and type, pay type with payOrderInfo,
 * an error message, an rp message, coupons and items. The top-level fields are read-only here. The
 * nested Item is the only part with a setter, letting a caller mark entries through setPay. All
 * nested types are Serializable too, so the response serializes as long as its lists are
 * serializable.
 */
package com.seldelin.hlga.mvp.bean.scan;

import java.io.Serializable;
import java.util.List;

public class PayResponse implements Serializable {
    private int amount;
    private List<GetCoupon> couponList;
    private String errorMsg;
    private List<Item> items;
    private String orderId;
    private int orderType;
    private String payOrderInfo;
    private int payType;
    private String rpMsg;
    /**
     * state is a plain int that defaults to 0; this class gives its values no meaning.
     */
    private int state;

    public static class GetCoupon implements Serializable {
        private int amount;
        private String couponType;
        /**
         * discount is a String while amount and threshold are ints, so comparing them requires
         * converting discount first.
         */
        private String discount;
        private long endTime;
        private String name;
        private int threshold;

        public int getAmount() {
            return amount;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getDiscount() {
            return discount;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getName() {
            return name;
        }

        public int getThreshold() {
            return threshold;
        }
    }

    public static class Item implements Serializable {
        private boolean pay;

        public void setPay(boolean pay) {
            this.pay = pay;
        }
    }

    public int getAmount() {
        return amount;
    }

    public List<GetCoupon> getCouponList() {
        return couponList;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<Item> getItems() {
        return items;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getPayOrderInfo() {
        return payOrderInfo;
    }

    public int getPayType() {
        return payType;
    }

    public String getRpMsg() {
        return rpMsg;
    }

    public int getState() {
        return state;
    }
}
