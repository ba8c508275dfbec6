package com.seldelin.hlga.util;

/** ToastUtils under the older screens' names. */
public class ToastUtil extends ToastUtils {
    public static void showShort(String msg) {
        show(msg);
    }

    public static void showToast(String msg) {
        show(msg);
    }
}
