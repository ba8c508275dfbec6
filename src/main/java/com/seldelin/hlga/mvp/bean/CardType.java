/*
 * Mutable entry with an item id, an item name and a selected flag. Unlike most holders here it has
 * setters, so callers can build or toggle entries directly; selected starts false.
 */
package com.seldelin.hlga.mvp.bean;

public class CardType {
    private int itemId;
    private String itemName;
    private boolean selected;

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
