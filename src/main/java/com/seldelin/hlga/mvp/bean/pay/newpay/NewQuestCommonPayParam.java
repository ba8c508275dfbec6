/*
 * Assembles a payment request for the newpay flow: a funding type, serial numbers, a pay password,
 * items split into payItemInfos and generalItems, each tied to a product-set code, and an
 * otherAmount with an OtherPayParam that names an appId, method and payType. The class and its
 * nested types are write-only here: every field is set through a setter and none is read back.
 * Unlike QuestCommonPayParam, none of them is Serializable.
 */
package com.seldelin.hlga.mvp.bean.pay.newpay;

import java.util.List;

public class NewQuestCommonPayParam {
    private String accountFundingType;
    private List<GeneralItem> generalItems;
    /**
     * otherAmount is a primitive int and defaults to 0 when unset, while otherPayParam stays null.
     */
    private int otherAmount;
    private OtherPayParam otherPayParam;
    private List<PayItemInfos> payItemInfos;
    private String payPassword;
    private List<String> serialNumber;

    /**
     * GeneralItem and PayItemInfos have the same fields but are separate types, so a list of one
     * cannot be passed where the other is expected.
     */
    public static class GeneralItem {
        private int amount;
        /**
         * itemId is an Integer, matching NewOrderInfo's getItemId, so a null id can be copied
         * across without the unboxing failure an int setter would give.
         */
        private Integer itemId;
        private String productSetCode;

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setItemId(Integer itemId) {
            this.itemId = itemId;
        }

        public void setProductSetCode(String productSetCode) {
            this.productSetCode = productSetCode;
        }
    }

    public static class OtherPayParam {
        private String appId;
        private int method;
        /**
         * method and payType default to 0, and appId stays null, unless their setters run.
         */
        private int payType;

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setMethod(int method) {
            this.method = method;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }
    }

    public static class PayItemInfos {
        private int amount;
        private Integer itemId;
        private String productSetCode;

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setItemId(Integer itemId) {
            this.itemId = itemId;
        }

        public void setProductSetCode(String productSetCode) {
            this.productSetCode = productSetCode;
        }
    }

    public void setAccountFundingType(String accountFundingType) {
        this.accountFundingType = accountFundingType;
    }

    public void setGeneralItems(List<GeneralItem> generalItems) {
        this.generalItems = generalItems;
    }

    public void setOtherAmount(int otherAmount) {
        this.otherAmount = otherAmount;
    }

    public void setOtherPayParam(OtherPayParam otherPayParam) {
        this.otherPayParam = otherPayParam;
    }

    public void setPayItemInfos(List<PayItemInfos> payItemInfos) {
        this.payItemInfos = payItemInfos;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setSerialNumber(List<String> serialNumber) {
        this.serialNumber = serialNumber;
    }
}
