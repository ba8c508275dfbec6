/*
 * Read-only record of one equity entry: a name, a description with an integer type, an image, a
 * shop link with an integer type, a use-record string, and start and end times. All values default
 * to 0 or null when unset.
 */
package com.seldelin.hlga.mvp.bean;

public class Equity {
    private String desc;
    private int descType;
    private long endTime;
    private String img;
    private String name;
    private String shopUrl;
    private int shopUrlType;
    private int startTime;
    private String useRecord;

    public String getDesc() {
        return desc;
    }

    public int getDescType() {
        return descType;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public int getShopUrlType() {
        return shopUrlType;
    }

    public int getStartTime() {
        return startTime;
    }

    public String getUseRecord() {
        return useRecord;
    }
}
