// Stand-in for the Lynx service API (not served here): keeps the registered services by class.
package com.lynx.tasm.service;

import java.util.LinkedHashMap;
import java.util.Map;

public class LynxServiceCenter {
    private static final LynxServiceCenter INSTANCE = new LynxServiceCenter();
    private final Map<Class<?>, IServiceProvider> services = new LinkedHashMap<>();

    public static LynxServiceCenter inst() {
        return INSTANCE;
    }

    public void registerService(IServiceProvider service) {
        services.put(service.getClass(), service);
    }

    public <T extends IServiceProvider> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }
}
