/*
 * Holds an rp balance summary: a total amount, a lockAmount and a list of rp items, each with an
 * id, name, type, amount and expireTime. All fields are read-only here, so values come from
 * whatever fills the object, and items may be null.
 */
package com.seldelin.hlga.mvp.bean.redbag;

import java.util.List;

public class RedBagInfo {
    private int amount;
    private List<ItemsDTO> items;
    /**
     * lockAmount is a separate int from amount, and this class does not relate the two.
     */
    private int lockAmount;

    public static class ItemsDTO {
        private String rpItemId;
        private String rpItemName;
        private int rpItemType;
        private int amount;
        private long expireTime;

        public String getRpItemId() {
            return rpItemId;
        }

        public String getRpItemName() {
            return rpItemName;
        }

        public int getRpItemType() {
            return rpItemType;
        }

        public int getAmount() {
            return amount;
        }

        public long getExpireTime() {
            return expireTime;
        }
    }

    public int getAmount() {
        return amount;
    }

    public List<ItemsDTO> getItems() {
        return items;
    }

    public int getLockAmount() {
        return lockAmount;
    }
}
