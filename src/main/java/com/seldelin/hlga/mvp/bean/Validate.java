/*
 * Pairs a password string with a validity flag, both as public fields.
 */
package com.seldelin.hlga.mvp.bean;

public class Validate {
    public String pwd;
    public boolean validate;
}
