/*
 * Payment sequence read from data: two lists of wallet accounts, each with a funding type and a
 * display name, plus three integer settings.
 */
package com.seldelin.hlga.mvp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaySequence {
    public List<WalletListDTO> accountOrder;
    public int itemPayOrder;
    public int order;
    /**
     * "switch" is a Java keyword, so Gson maps that JSON key onto switchX.
     */
    @SerializedName("switch")
    public int switchX;
    public List<WalletListDTO> walletList;

    public static class WalletListDTO {
        private String accountFundingType;
        private String accountFundingShowName;

        public String getAccountFundingType() {
            return accountFundingType;
        }

        public String getAccountFundingShowName() {
            return accountFundingShowName;
        }
    }
}
