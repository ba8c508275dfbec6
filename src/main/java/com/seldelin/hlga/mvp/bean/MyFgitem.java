package com.seldelin.hlga.mvp.bean;

/**
 * Mutable list item whose fields are all public.
 */
public class MyFgitem {
    public int icon;
    public String title;
    public String count;
    public boolean isSelect;

    /**
     * Sets icon and title only; count stays null and isSelect stays false.
     */
    public MyFgitem(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    /**
     * Sets title and selection only; icon stays 0 and count stays null.
     */
    public MyFgitem(String title, boolean isSelect) {
        this.title = title;
        this.isSelect = isSelect;
    }
}
