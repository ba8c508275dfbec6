/*
 * Describes one tab with a name, subtitle, layout string, zone id, selection code, H5 URL, row and
 * col values and the HomeItemDat entries it lists.
 */
package com.seldelin.hlga.mvp.bean.home;

import java.io.Serializable;
import java.util.List;

public class HomeItemTab implements Serializable {
    private int col;
    private String h5Url;
    private String layout;
    private List<HomeItemDat> list;
    private String name;
    private int row;
    private String selectionCode;
    private String subTitle;
    private String zoneId;

    public int getCol() {
        return col;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getLayout() {
        return layout;
    }

    public List<HomeItemDat> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public int getRow() {
        return row;
    }

    public String getSelectionCode() {
        return selectionCode;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getZoneId() {
        return zoneId;
    }

    /**
     * col is the only field with a setter, so it is the one value that can change after the tab is
     * filled; the rest are read-only here.
     */
    public void setCol(int col) {
        this.col = col;
    }
}
