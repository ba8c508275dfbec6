/*
 * Has no constructor; its public ShopSet field stays null until assigned.
 */
package com.seldelin.hlga.mvp.bean.event;

import com.seldelin.hlga.mvp.bean.home.HomeItemDat;

public class ShowStoreList {
    public HomeItemDat.ShopSet shopSet;
}
