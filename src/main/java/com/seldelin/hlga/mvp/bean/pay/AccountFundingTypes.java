/*
 * Groups one account funding type, named by a type string, a name and a display name, with a
 * sumAmount and the UserAccount entries under it. Each account carries an amount, a list of
 * DetailsDTO amount and expireTime pairs, item type codes, card numbers and URLs. Selection is the
 * only mutable state: ifSelect on the group and select on each account, both set through setters,
 * while every other field keeps its filled value.
 */
package com.seldelin.hlga.mvp.bean.pay;

import java.io.Serializable;
import java.util.List;

public class AccountFundingTypes implements Serializable {
    private String accountFundingName;
    private String accountFundingShowName;
    private String accountFundingType;
    /**
     * sumAmount is stored as delivered; nothing in this class adds up the accounts' amounts to
     * produce or check it.
     */
    private int sumAmount;
    private List<UserAccount> userAccounts;
    private boolean ifSelect;

    public static class UserAccount implements Serializable {
        private int accountItemType;
        /**
         * amount is a boxed Integer, unlike sumAmount, so it can be null when absent; assigning it
         * to an int unboxes it and throws NullPointerException in that case. The same holds for
         * DetailsDTO.amount.
         */
        private Integer amount;
        private String cardExchangeUrl;
        private List<UserAccount.DetailsDTO> details;
        private String guidTextUrl;
        private String img;
        private int itemId;
        private int itemMediumType;
        private String itemName;
        private String itemStandardType;
        private int itemType;
        private String offlineMerchantUrl;
        private List<String> physicalCardNo;
        private String shopUrl;
        private boolean select;

        public static class DetailsDTO implements Serializable {
            private Integer amount;
            /**
             * expireTime is a plain int, so an absent value reads as 0 rather than null.
             */
            private int expireTime;

            public Integer getAmount() {
                return amount;
            }

            public int getExpireTime() {
                return expireTime;
            }
        }

        public int getAccountItemType() {
            return accountItemType;
        }

        public Integer getAmount() {
            return amount;
        }

        public String getCardExchangeUrl() {
            return cardExchangeUrl;
        }

        public List<UserAccount.DetailsDTO> getDetails() {
            return details;
        }

        public String getGuidTextUrl() {
            return guidTextUrl;
        }

        public String getImg() {
            return img;
        }

        public int getItemId() {
            return itemId;
        }

        public int getItemMediumType() {
            return itemMediumType;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemStandardType() {
            return itemStandardType;
        }

        public int getItemType() {
            return itemType;
        }

        public String getOfflineMerchantUrl() {
            return offlineMerchantUrl;
        }

        public List<String> getPhysicalCardNo() {
            return physicalCardNo;
        }

        public String getShopUrl() {
            return shopUrl;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * setSelect changes only this account's flag; the group's ifSelect is a separate field,
         * and nothing here keeps the two in step.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public String getAccountFundingName() {
        return accountFundingName;
    }

    public String getAccountFundingShowName() {
        return accountFundingShowName;
    }

    public String getAccountFundingType() {
        return accountFundingType;
    }

    public int getSumAmount() {
        return sumAmount;
    }

    public List<UserAccount> getUserAccounts() {
        return userAccounts;
    }

    public void setIfSelect(boolean ifSelect) {
        this.ifSelect = ifSelect;
    }
}
