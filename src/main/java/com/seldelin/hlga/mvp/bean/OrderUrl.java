package com.seldelin.hlga.mvp.bean;

/**
 * Four order counts held as strings rather than numbers, so callers must parse them before doing
 * arithmetic; each is null when absent.
 */
public class OrderUrl {
    private String afterSaleOrderCount;
    private String toDeliveryOrderCount;
    private String toPayOrderCount;
    private String toSendOrderCount;

    public String getAfterSaleOrderCount() {
        return afterSaleOrderCount;
    }

    public String getToDeliveryOrderCount() {
        return toDeliveryOrderCount;
    }

    public String getToPayOrderCount() {
        return toPayOrderCount;
    }

    public String getToSendOrderCount() {
        return toSendOrderCount;
    }
}
