/*
 * Carries one telephone string, read through getTelephone, with no setter.
 */
package com.seldelin.hlga.mvp.bean;

public class VerifyPhone {
    private String telephone;

    public String getTelephone() {
        return telephone;
    }
}
