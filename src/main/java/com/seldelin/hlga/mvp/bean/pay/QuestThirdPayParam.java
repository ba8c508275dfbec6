/*
 * Holds the arguments of a payment request with the same funding type, items, rp items and serial
 * numbers as QuestCommonPayParam, but a method and a payType code in place of a pay password. Its
 * rp items reuse QuestCommonPayParam.RpItemsDTO, while ItemsDTO is its own copy with the same two
 * int fields. Unlike the common variant, it is not Serializable.
 */
package com.seldelin.hlga.mvp.bean.pay;

import java.util.List;

public class QuestThirdPayParam {
    private String accountFundingType;
    private List<ItemsDTO> items;
    /**
     * method and payType are primitives and default to 0 when their setters are not called.
     */
    private int method;
    private int payType;
    private List<QuestCommonPayParam.RpItemsDTO> rpItems;
    private List<String> serialNumber;

    public static class ItemsDTO {
        private int amount;
        private int itemId;

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }
    }

    public void setAccountFundingType(String accountFundingType) {
        this.accountFundingType = accountFundingType;
    }

    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setRpItems(List<QuestCommonPayParam.RpItemsDTO> rpItems) {
        this.rpItems = rpItems;
    }

    public void setSerialNumber(List<String> serialNumber) {
        this.serialNumber = serialNumber;
    }
}
