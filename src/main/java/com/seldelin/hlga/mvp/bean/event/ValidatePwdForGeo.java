/*
 * Holds a pwd string and a boolean that start as null and false.
 */
package com.seldelin.hlga.mvp.bean.event;

public class ValidatePwdForGeo {
    public String pwd;
    public boolean validate;
}
