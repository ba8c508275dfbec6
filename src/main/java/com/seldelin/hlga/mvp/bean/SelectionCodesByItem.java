/*
 * Selection codes of one item: a list of entries, each pairing a code with its type, both as
 * strings.
 */
package com.seldelin.hlga.mvp.bean;

import java.util.List;

public class SelectionCodesByItem {
    /**
     * This is null, not empty, when no list was read, so check it before looping.
     */
    private List<SelectionCodesByItemData> selectionInfoList;

    public static class SelectionCodesByItemData {
        private String selectionCode;
        private String selectionType;

        public String getSelectionCode() {
            return selectionCode;
        }

        public String getSelectionType() {
            return selectionType;
        }
    }

    public List<SelectionCodesByItemData> getSelectionInfoList() {
        return selectionInfoList;
    }
}
