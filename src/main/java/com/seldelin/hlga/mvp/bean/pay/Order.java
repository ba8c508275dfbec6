/*
 * One order with its ids (orderId, otherOrderId, serialNumber), merchant name, description, amount
 * and otherAmount, expirationTime and timeOut values, aliPay and weChatPay ints, and a list of
 * PayItem entries, each holding an item id, name and amount. OrderPayInfo and OrderSaasPayInfo
 * each hold a list of these orders.
 */
package com.seldelin.hlga.mvp.bean.pay;

import java.io.Serializable;
import java.util.List;

/**
 * No field has a setter, so values arrive only by reflection or Java deserialization; absent ints
 * read as 0 and absent strings and lists as null.
 */
public class Order implements Serializable {
    private int aliPay;
    private int amount;
    private String description;
    private int expirationTime;
    private String merchantName;
    private String orderId;
    private int otherAmount;
    private String otherOrderId;
    private List<PayItem> payItems;
    private String serialNumber;
    private int timeOut;
    private int weChatPay;

    public static class PayItem implements Serializable {
        private int itemId;
        private String itemName;
        private int amount;

        public int getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public int getAmount() {
            return amount;
        }
    }

    public int getAliPay() {
        return aliPay;
    }

    public int getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public int getExpirationTime() {
        return expirationTime;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOtherAmount() {
        return otherAmount;
    }

    public String getOtherOrderId() {
        return otherOrderId;
    }

    public List<PayItem> getPayItems() {
        return payItems;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public int getWeChatPay() {
        return weChatPay;
    }
}
