/*
 * Exposes four Lynx-callable methods that read and write string entries in one private
 * SharedPreferences file, looked up again on each call through LynxModule's mContext.
 */
package com.seldelin.hlga.manage.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.lynx.jsbridge.LynxMethod;
import com.lynx.jsbridge.LynxModule;

/** Local storage for Lynx pages: string values kept in the app's own preferences file. */
public class NativeLocalStorageModule extends LynxModule {
    private static final String PREF_NAME = "lynx_local_storage";

    public NativeLocalStorageModule(Context context) {
        super(context);
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    @LynxMethod
    public void setStorageItem(String key, String value) {
        // apply updates the in-memory values at once and writes to disk later, so an immediate
        // getStorageItem sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    @LynxMethod
    public String getStorageItem(String key) {
        // Returns null for a key that was never set or was removed.
        return prefs().getString(key, null);
    }

    @LynxMethod
    public void removeStorageItem(String key) {
        prefs().edit().remove(key).apply();
    }

    @LynxMethod
    public void clearStorage() {
        prefs().edit().clear().apply();
    }
}
