/*
 * Holds one bill's details as read-only values: a total amount, a list of line items, and several
 * identifying strings such as order, merchant and serial numbers, plus type, description and time
 * text. There is no constructor or setter, so every field keeps its default (0 or null) unless
 * something fills it by reflection.
 */
package com.seldelin.hlga.mvp.bean;

import java.util.List;

public class BillDetail {
    private int amount;
    /**
     * The getter hands back this same list reference, so a caller's changes to it show up here; it
     * is null when never filled.
     */
    private List<ItemsDTO> items;
    private String merchantNumber;
    private String orderNumber;
    private String otherSerialNumber;
    private String payName;
    private String serialNumber;
    private String transDesc;
    private String transType;
    private String txTime;

    public static class ItemsDTO {
        private int amount;
        private int itemId;
        private String itemName;
        private String showName;

        public int getAmount() {
            return amount;
        }

        public int getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public String getShowName() {
            return showName;
        }
    }

    public int getAmount() {
        return amount;
    }

    public List<ItemsDTO> getItems() {
        return items;
    }

    public String getMerchantNumber() {
        return merchantNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOtherSerialNumber() {
        return otherSerialNumber;
    }

    public String getPayName() {
        return payName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getTransDesc() {
        return transDesc;
    }

    public String getTransType() {
        return transType;
    }

    public String getTxTime() {
        return txTime;
    }
}
