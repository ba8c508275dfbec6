/*
 * A name and an int type, both readable and writable; type stays 0 until setType is called.
 */
package com.seldelin.hlga.mvp.bean.shop;

public class ThirdMap {
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
