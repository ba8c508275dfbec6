/*
 * Builds a request from serial numbers, a funding type and a list of product-set codes, each
 * paired with a list of item ids. It is write-only, with setters and no getters.
 */
package com.seldelin.hlga.mvp.bean.pay.newpay;

import java.util.List;

public class SelectQuestPayItem {
    private String accountFundingType;
    private List<ProductSetCodeExcludeDTO> productSetCodeExclude;
    private List<String> serialNumber;

    public static class ProductSetCodeExcludeDTO {
        /**
         * The id list is stored as given, so an empty list and a null list stay distinct states in
         * the request.
         */
        private List<Integer> itemId;
        private String productSetCode;

        public void setItemId(List<Integer> itemId) {
            this.itemId = itemId;
        }

        public void setProductSetCode(String productSetCode) {
            this.productSetCode = productSetCode;
        }
    }

    public void setAccountFundingType(String accountFundingType) {
        this.accountFundingType = accountFundingType;
    }

    public void setProductSetCodeExclude(List<ProductSetCodeExcludeDTO> productSetCodeExclude) {
        this.productSetCodeExclude = productSetCodeExclude;
    }

    public void setSerialNumber(List<String> serialNumber) {
        this.serialNumber = serialNumber;
    }
}
