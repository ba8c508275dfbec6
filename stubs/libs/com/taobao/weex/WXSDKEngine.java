// Stand-in for the Weex engine inside the uni-app runtime (not served here): keeps registered modules by name.
package com.taobao.weex;

import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {
    private static final Map<String, Class<?>> modules = new HashMap<>();

    public static boolean registerModule(String name, Class<?> moduleClass) {
        if (name == null || moduleClass == null) return false;
        modules.put(name, moduleClass);
        return true;
    }

    public static Class<?> getModule(String name) {
        return modules.get(name);
    }
}
