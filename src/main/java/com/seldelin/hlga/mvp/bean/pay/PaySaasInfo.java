/*
 * Holds a total amount, an otherAmount and a list of Items; each item names an account funding
 * type and an item name with an int amount. PayOrderResult reuses Items for its own list.
 */
package com.seldelin.hlga.mvp.bean.pay;

import java.io.Serializable;
import java.util.List;

public class PaySaasInfo implements Serializable {
    private int amount;
    private List<Items> items;
    private int otherAmount;

    public static class Items implements Serializable {
        private String accountFundingType;
        private int amount;
        private String itemName;

        public String getAccountFundingType() {
            return accountFundingType;
        }

        public int getAmount() {
            return amount;
        }

        public String getItemName() {
            return itemName;
        }

        /**
         * Items is the only mutable part: its amount and item name have setters, while
         * accountFundingType keeps its filled value.
         */
        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }

    public int getAmount() {
        return amount;
    }

    public List<Items> getItems() {
        return items;
    }

    public int getOtherAmount() {
        return otherAmount;
    }
}
