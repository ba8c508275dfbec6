/*
 * A company choice: its numeric id and display name, both read-only.
 */
package com.seldelin.hlga.mvp.bean;

public class SelectCompany {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
