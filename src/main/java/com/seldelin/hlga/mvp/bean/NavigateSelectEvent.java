package com.seldelin.hlga.mvp.bean;

/**
 * Public fields for an address, with latitude and longitude kept as strings.
 */
public class NavigateSelectEvent {
    public String address;
    public String lat;
    public String lng;
}
