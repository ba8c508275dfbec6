/*
 * Same mobile number check as MoneyUtils.isMobileNumber, under another name.
 */
package com.seldelin.hlga.util;

public class PhoneUtils {
    public static boolean isPhoneNumber(String phone) {
        return MoneyUtils.isMobileNumber(phone);
    }
}
