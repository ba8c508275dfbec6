/*
 * Holds one rp item's id and amount, read-only here, plus a select flag that starts false and is
 * changed through setSelect.
 */
package com.seldelin.hlga.mvp.bean.pay;

import java.io.Serializable;

public class RedBagPayInfo implements Serializable {
    private int rpAmount;
    private String rpItemId;
    private boolean select;

    public int getRpAmount() {
        return rpAmount;
    }

    public String getRpItemId() {
        return rpItemId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
