/*
 * Serializable read-only record of one card: its amount, card number, image, item id and name, and
 * an exchange string. The item name, the guide text and the shop link are each paired with an
 * integer type code. All fields are private and have only getters, so values arrive only by
 * reflection; unset ints read as 0 and strings as null.
 */
package com.seldelin.hlga.mvp.bean;

import java.io.Serializable;

public class Card implements Serializable {
    private int amount;
    private String cardExchange;
    private String cardNo;
    private String guideText;
    private int guideTextType;
    private String img;
    private int itemId;
    private String itemName;
    private int itemType;
    private String shopUrl;
    private int shopUrlType;

    public int getAmount() {
        return amount;
    }

    public String getCardExchange() {
        return cardExchange;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getGuideText() {
        return guideText;
    }

    public int getGuideTextType() {
        return guideTextType;
    }

    public String getImg() {
        return img;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public int getShopUrlType() {
        return shopUrlType;
    }
}
