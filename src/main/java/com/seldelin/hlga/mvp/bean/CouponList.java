/*
 * Serializable coupon page made of a list of coupons and a count summary. Both nested types also
 * implement Serializable, which Java serialization requires for every object it writes out as part
 * of this graph.
 */
package com.seldelin.hlga.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class CouponList implements Serializable {
    private List<Coupon> data;
    private StateNumDTO stateNum;

    /**
     * One coupon: a name, an integer amount and threshold, an end time as a long, and a coupon
     * type and discount kept as strings.
     */
    public static class Coupon implements Serializable {
        private String name;
        private int amount;
        private int threshold;
        private long endTime;
        private String couponType;
        private String discount;

        public String getName() {
            return name;
        }

        public int getAmount() {
            return amount;
        }

        public int getThreshold() {
            return threshold;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getDiscount() {
            return discount;
        }
    }

    /**
     * Counts of all coupons and of unused ones, both 0 when unset.
     */
    public static class StateNumDTO implements Serializable {
        private int all;
        private int unused;

        public int getAll() {
            return all;
        }

        public int getUnused() {
            return unused;
        }
    }

    public List<Coupon> getData() {
        return data;
    }

    public StateNumDTO getStateNum() {
        return stateNum;
    }
}
