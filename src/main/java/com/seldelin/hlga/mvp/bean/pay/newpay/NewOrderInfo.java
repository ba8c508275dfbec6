/*
 * Describes an order to pay: its total amount, description, expiration time, items, and the
 * matching entries that can apply to it, grouped as item matches, general matches and product-set
 * codes. otherFunds lists SingleFundGroup entries that repeat the same item, matching and
 * product-set shape for other funding types, so these nested DTOs are shared by both classes. Only
 * the funding type, the two matching lists, the fund list and the product-set codes have setters,
 * so a caller can swap those after the object is filled. Everything else is read-only here.
 */
package com.seldelin.hlga.mvp.bean.pay.newpay;

import java.io.Serializable;
import java.util.List;

public class NewOrderInfo implements Serializable {
    private String accountFundingShowName;
    private String accountFundingType;
    private int amount;
    private String description;
    private long expirationTime;
    private List<ItemProductMatchingDTO> generalProductMatching;
    private List<ItemInfosDTO> itemInfos;
    private List<ItemProductMatchingDTO> itemProductMatching;
    /**
     * orderNumber and serialNumber are lists, so one order info can carry several numbers of each.
     */
    private List<String> orderNumber;
    private List<SingleFundGroup> otherFunds;
    private List<ProductSetCodeDTO> productSetCode;
    private List<String> serialNumber;

    public static class ItemInfosDTO implements Serializable {
        private int amount;
        /**
         * itemId is an Integer and is null when absent. Passing it to an int setter such as
         * QuestCommonPayParam.ItemsDTO.setItemId unboxes it, and a null throws
         * NullPointerException.
         */
        private Integer itemId;
        private String itemName;
        private int itemType;

        public int getAmount() {
            return amount;
        }

        public Integer getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public int getItemType() {
            return itemType;
        }
    }

    /**
     * select starts false and is toggled through setSelect. Every field except productSetCode has
     * a setter, so an entry can be rebuilt field by field. amount and useAmount are separate ints
     * that this class never relates.
     */
    public static class ItemProductMatchingDTO implements Serializable {
        private int amount;
        private Integer itemId;
        private String itemName;
        private int itemType;
        private String productSetCode;
        private int useAmount;
        private boolean select;

        public int getAmount() {
            return amount;
        }

        public Integer getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public int getItemType() {
            return itemType;
        }

        public String getProductSetCode() {
            return productSetCode;
        }

        public int getUseAmount() {
            return useAmount;
        }

        public boolean isSelect() {
            return select;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setItemId(Integer itemId) {
            this.itemId = itemId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setUseAmount(int useAmount) {
            this.useAmount = useAmount;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * Groups matching entries under one product-set code: itemCoupons holds ItemProductMatchingDTO
     * entries, and itemId is a list of Integer ids, the same shape as
     * SelectQuestPayItem.ProductSetCodeExcludeDTO's itemId.
     */
    public static class ProductSetCodeDTO implements Serializable {
        private int amount;
        private List<ItemProductMatchingDTO> itemCoupons;
        private List<Integer> itemId;
        private String productSetCode;

        public int getAmount() {
            return amount;
        }

        public List<ItemProductMatchingDTO> getItemCoupons() {
            return itemCoupons;
        }

        public List<Integer> getItemId() {
            return itemId;
        }

        public String getProductSetCode() {
            return productSetCode;
        }
    }

    public String getAccountFundingShowName() {
        return accountFundingShowName;
    }

    public String getAccountFundingType() {
        return accountFundingType;
    }

    public int getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public List<ItemProductMatchingDTO> getGeneralProductMatching() {
        return generalProductMatching;
    }

    public List<ItemInfosDTO> getItemInfos() {
        return itemInfos;
    }

    public List<ItemProductMatchingDTO> getItemProductMatching() {
        return itemProductMatching;
    }

    public List<String> getOrderNumber() {
        return orderNumber;
    }

    public List<SingleFundGroup> getOtherFunds() {
        return otherFunds;
    }

    public List<ProductSetCodeDTO> getProductSetCode() {
        return productSetCode;
    }

    public List<String> getSerialNumber() {
        return serialNumber;
    }

    /**
     * Setters store the reference as given, so later changes to the caller's list show through
     * this object.
     */
    public void setAccountFundingType(String accountFundingType) {
        this.accountFundingType = accountFundingType;
    }

    public void setGeneralProductMatching(List<ItemProductMatchingDTO> generalProductMatching) {
        this.generalProductMatching = generalProductMatching;
    }

    public void setItemProductMatching(List<ItemProductMatchingDTO> itemProductMatching) {
        this.itemProductMatching = itemProductMatching;
    }

    /**
     * Each SingleFundGroup in otherFunds reuses this class's nested DTOs, which keeps them
     * Serializable along with this class.
     */
    public void setOtherFunds(List<SingleFundGroup> otherFunds) {
        this.otherFunds = otherFunds;
    }

    public void setProductSetCode(List<ProductSetCodeDTO> productSetCode) {
        this.productSetCode = productSetCode;
    }
}
