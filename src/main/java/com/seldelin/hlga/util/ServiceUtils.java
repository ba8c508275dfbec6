/*
 * A single shared instance that passes the context and chat title straight to
 * CustomerServiceHelper.openConsult. It holds no state of its own.
 */
package com.seldelin.hlga.util;

import android.content.Context;

/** Opens the customer-service chat through CustomerServiceHelper. */
public class ServiceUtils {
    private static final ServiceUtils INSTANCE = new ServiceUtils();

    public static ServiceUtils getInstance() {
        return INSTANCE;
    }

    public void openCustomerService(Context context, String title) {
        CustomerServiceHelper.getInstance().openConsult(context, title);
    }
}
