/*
 * One shared instance forwards a chat request and its title to CustomerServiceHelper's
 * openConsult, holding no state of its own.
 */
package com.seldelin.hlga.util;

import android.content.Context;

/** Opens the customer-service chat through CustomerServiceHelper. */
public class CustomServiceManager {
    private static final CustomServiceManager INSTANCE = new CustomServiceManager();

    public static CustomServiceManager getInstance() {
        return INSTANCE;
    }

    public void startService(Context context, String title) {
        CustomerServiceHelper.getInstance().openConsult(context, title);
    }
}
