/*
 * Holds a VIP offer's price data, end time and message, with one DecorateVipItem list for each
 * center.
 */
package com.seldelin.hlga.mvp.bean.decoration;

import java.util.List;

public class DecorateVipResult {
    public int crossPrice;
    public int dateType;
    public long endTime;
    public List<DecorateVipItem> equityCenter;
    public int price;
    public String textMsg;
    public List<DecorateVipItem> vipCenter;
}
