/*
 * Holder type that carries a single Province.CitysBean in a public field.
 */
package com.seldelin.hlga.mvp.bean.event;

import com.seldelin.hlga.mvp.bean.Province;

public class SelectCity {
    public Province.CitysBean city;
}
