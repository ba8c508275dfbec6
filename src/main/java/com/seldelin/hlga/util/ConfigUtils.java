package com.seldelin.hlga.util;

/** The app's settings file under another name: the same store as ConfigStore. */
public class ConfigUtils {
    public static ConfigStore getInstance() {
        return ConfigStore.getInstance();
    }
}
