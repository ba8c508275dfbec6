package com.seldelin.hlga.mvp.bean;

/**
 * Read-only payment status: a limit amount, three integer pay values, and a nested GaoDer that
 * holds one geoSwitch integer.
 */
public class PayPwdStatus {
    /**
     * This object field is null when absent, whereas the int fields read 0, so callers reading
     * geoSwitch need a null check first.
     */
    private GaoDer geoDer;
    private int limitAmount;
    private int payPasswordEmpty;
    private int paySwitch;
    private int paySwitchState;

    public static class GaoDer {
        private int geoSwitch;

        public int getGeoSwitch() {
            return geoSwitch;
        }
    }

    public GaoDer getGeoDer() {
        return geoDer;
    }

    public int getLimitAmount() {
        return limitAmount;
    }

    public int getPayPasswordEmpty() {
        return payPasswordEmpty;
    }

    public int getPaySwitch() {
        return paySwitch;
    }

    public int getPaySwitchState() {
        return paySwitchState;
    }
}
