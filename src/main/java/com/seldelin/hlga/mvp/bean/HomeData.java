/*
 * Outer class with no fields of its own. It only groups two nested read-only types: a merchant
 * area string and a merchant entry.
 */
package com.seldelin.hlga.mvp.bean;

public class HomeData {

    public static class MerchantAreaEntity {
        private String area;

        public String getArea() {
            return area;
        }
    }

    /**
     * Merchant entry whose distance and id are kept as strings; its fields and getters use
     * underscore names.
     */
    public static class MerchantsEntity {
        private String address;
        private String distance;
        private String img;
        private String merchant_id;
        private String merchant_name;

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getImg() {
            return img;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public String getMerchant_name() {
            return merchant_name;
        }
    }
}
