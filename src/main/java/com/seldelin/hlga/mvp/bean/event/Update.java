/*
 * Has one public int, zero until assigned, and no constructor.
 */
package com.seldelin.hlga.mvp.bean.event;

public class Update {
    public int update;
}
