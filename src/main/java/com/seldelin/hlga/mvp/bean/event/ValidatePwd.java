/*
 * Holds a public pwd string, null until assigned; there is no constructor.
 */
package com.seldelin.hlga.mvp.bean.event;

public class ValidatePwd {
    public String pwd;
}
