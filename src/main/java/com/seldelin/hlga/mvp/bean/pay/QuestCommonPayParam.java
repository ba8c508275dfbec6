/*
 * Collects the arguments of one payment request: a funding type, items with amounts, rp items, a
 * pay password and serial numbers. Callers fill it only through setters, since the class has no
 * getters. The nested ItemsDTO and RpItemsDTO are Serializable too, so the whole object can be
 * serialized as long as the lists passed in are serializable lists.
 */
package com.seldelin.hlga.mvp.bean.pay;

import java.io.Serializable;
import java.util.List;

public class QuestCommonPayParam implements Serializable {
    private String accountFundingType;
    private List<ItemsDTO> items;
    private String payPassword;
    private List<RpItemsDTO> rpItems;
    private List<String> serialNumber;

    public static class ItemsDTO implements Serializable {
        /**
         * Both ints default to 0, so an item whose amount or id is never set goes out as 0.
         */
        private int amount;
        private int itemId;

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }
    }

    public static class RpItemsDTO implements Serializable {
        private int rpItemAmount;
        /**
         * The rp item id is a String, while ItemsDTO's itemId is an int, so the two kinds of id
         * cannot be swapped for each other.
         */
        private String rpItemId;

        public void setRpItemAmount(int rpItemAmount) {
            this.rpItemAmount = rpItemAmount;
        }

        public void setRpItemId(String rpItemId) {
            this.rpItemId = rpItemId;
        }
    }

    public void setAccountFundingType(String accountFundingType) {
        this.accountFundingType = accountFundingType;
    }

    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setRpItems(List<RpItemsDTO> rpItems) {
        this.rpItems = rpItems;
    }

    public void setSerialNumber(List<String> serialNumber) {
        this.serialNumber = serialNumber;
    }
}
