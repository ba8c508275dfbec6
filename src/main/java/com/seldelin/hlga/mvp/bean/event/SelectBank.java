/*
 * Holder type that carries a single Bank in a public, mutable field.
 */
package com.seldelin.hlga.mvp.bean.event;

import com.seldelin.hlga.mvp.bean.Bank;

public class SelectBank {
    public Bank bank;
}
