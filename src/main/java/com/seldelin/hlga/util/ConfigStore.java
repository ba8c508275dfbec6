/*
 * Keeps app settings in the private SharedPreferences file "config" behind one lazily created
 * shared instance. It offers typed getters with fixed defaults and setters that write
 * synchronously. Company and funding-type lists are stored as Gson JSON strings and read back
 * through a TypeToken, so their elements return as bean objects. Setters are synchronized on the
 * instance, and each one commits its own single-key edit.
 */
package com.seldelin.hlga.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldelin.hlga.mvp.bean.SelectCompany;
import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;

import java.lang.reflect.Type;
import java.util.List;

public class ConfigStore {

    private SharedPreferences prefs;

    private ConfigStore() {
        this(ActivityNavigator.getContext().getSharedPreferences("config", Context.MODE_PRIVATE));
    }

    private volatile static ConfigStore instance = null;

    /**
     * Double-checked locking: the volatile field lets callers that already see an instance skip
     * the lock, and the second null check inside the lock stops two racing first callers from
     * building two stores.
     */
    public static ConfigStore getInstance() {
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    instance = new ConfigStore();
                }
            }
        }

        return instance;
    }

    private ConfigStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * An absent key reads as false here; the int, long and String getters likewise fall back to 0,
     * 0L and "", so a stored default can't be told apart from a missing key.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * Returns null when the key was never written; otherwise the stored JSON array is parsed into
     * SelectCompany objects, and malformed JSON makes Gson throw rather than return null.
     */
    public List<SelectCompany> getCompanyList(String key) {
        String value = prefs.getString(key, null);
        if (value == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<SelectCompany>>() {
        }.getType();

        List<SelectCompany> list = gson.fromJson(value, type);
        return list;
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public List<AccountFundingTypes> getFundingTypes(String key) {
        String value = prefs.getString(key, null);
        if (value == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<AccountFundingTypes>>() {
        }.getType();

        List<AccountFundingTypes> list = gson.fromJson(value, type);
        return list;
    }

    /**
     * A null or empty list is ignored, so any list stored earlier stays in place; only remove2
     * clears the key.
     */
    public synchronized void putCompanyList(String key, List<SelectCompany> value) {
        if (value == null || value.size() <= 0) {
            return;
        }

        Gson gson = new Gson();
        String json = gson.toJson(value);

        // commit() writes to disk before returning, on the calling thread; its success flag is
        // dropped.
        prefs.edit().putString(key, json).commit();
    }


    public synchronized void putFundingTypes(String key, List<AccountFundingTypes> value) {
        if (value == null || value.size() <= 0) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(value);

        prefs.edit().putString(key, json).commit();
    }

    /**
     * Each *2 setter commits one key; the unsuffixed putInt, putLong, putString and putBoolean
     * below only forward here.
     */
    public synchronized void putInt2(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    public synchronized void putLong2(String key, long value) {
        prefs.edit().putLong(key, value).commit();
    }

    public synchronized void putString2(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public synchronized void putBoolean2(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    public synchronized void remove2(String key) {
        prefs.edit().remove(key).commit();
    }

    public void putInt(String key, int value) {
        putInt2(key, value);
    }

    public void putLong(String key, long value) {
        putLong2(key, value);
    }

    public void putString(String key, String value) {
        putString2(key, value);
    }

    public void putBoolean(String key, boolean value) {
        putBoolean2(key, value);
    }
}
