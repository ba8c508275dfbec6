/*
 * Holds a list of rp transactions, each with an item name, an int amount, a description and a
 * time. txTime is kept as a String, so any ordering or parsing of times is left to the caller.
 */
package com.seldelin.hlga.mvp.bean.redbag;

import java.util.List;

public class RedBagRecord {
    private List<TransactionsDTO> transactions;

    public static class TransactionsDTO {
        private String rpItemName;
        private int amount;
        private String transDesc;
        private String txTime;

        public String getRpItemName() {
            return rpItemName;
        }

        public int getAmount() {
            return amount;
        }

        public String getTransDesc() {
            return transDesc;
        }

        public String getTxTime() {
            return txTime;
        }
    }

    public List<TransactionsDTO> getTransactions() {
        return transactions;
    }
}
