/*
 * Outer class with no fields; it only groups ListBean, a read-only product entry.
 */
package com.seldelin.hlga.mvp.bean;

public class HomeItem {

    /**
     * Same field set as HomeHeaderData.TodayRecommendBean.ListBeanX: a float dash price and price,
     * integer sales, and name, image and link strings.
     */
    public static class ListBean {
        private float dashPrice;
        private String img;
        private String name;
        private float price;
        private int sales;
        private String url;

        public float getDashPrice() {
            return dashPrice;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public float getPrice() {
            return price;
        }

        public int getSales() {
            return sales;
        }

        public String getUrl() {
            return url;
        }
    }
}
