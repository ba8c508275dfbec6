// Stand-in for the Lynx SDK (not served here): a map built on the Java side, a plain hash map.
package com.lynx.react.bridge;

import java.util.HashMap;

public class JavaOnlyMap extends HashMap<String, Object> {
    public void putString(String key, String value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }
}
