/*
 * Carries a companyName string set by its one constructor.
 */
package com.seldelin.hlga.mvp.bean.event;

public class RefreshCompanyShow {
    public String companyName;

    public RefreshCompanyShow(String companyName) {
        this.companyName = companyName;
    }
}
