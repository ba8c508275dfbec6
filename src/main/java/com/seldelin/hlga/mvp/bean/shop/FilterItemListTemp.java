/*
 * Serializable holder for a list of item id strings, exposed through its getter only.
 */
package com.seldelin.hlga.mvp.bean.shop;

import java.io.Serializable;
import java.util.List;

public class FilterItemListTemp implements Serializable {
    private List<String> itemIds;

    public List<String> getItemIds() {
        return itemIds;
    }
}
