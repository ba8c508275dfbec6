/*
 * Keeps string entries in a private preferences file named "cache", reached through one lazily
 * made instance bound to the application context.
 */
package com.seldelin.hlga.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.seldelin.hlga.App;

/** A string cache that survives restarts (its own preferences file). */
public class CacheManager {
    private static CacheManager instance;
    private final SharedPreferences prefs;

    private CacheManager(Context context) {
        prefs = context.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized CacheManager getInstance() {
        if (instance == null) instance = new CacheManager(App.getAppContext());
        return instance;
    }

    public void put(String key, String value) {
        // apply writes to disk in the background, but a get right after already sees the new value
        // in memory.
        prefs.edit().putString(key, value).apply();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public String get(String key) {
        // Null when the key was never stored.
        return prefs.getString(key, null);
    }

    public String getString(String key) {
        return get(key);
    }

    public String getAsString(String key) {
        return get(key);
    }

    void clear() {
        prefs.edit().clear().apply();
    }
}
