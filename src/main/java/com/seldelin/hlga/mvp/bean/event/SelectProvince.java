/*
 * Holder type that carries a single Province in a public, mutable field.
 */
package com.seldelin.hlga.mvp.bean.event;

import com.seldelin.hlga.mvp.bean.Province;

public class SelectProvince {
    public Province  province;
}
