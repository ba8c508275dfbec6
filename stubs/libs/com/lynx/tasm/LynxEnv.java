// Stand-in for the Lynx SDK (not served here): keeps the init settings and the modules registered by name.
package com.lynx.tasm;

import android.app.Application;

import com.lynx.jsbridge.LynxModule;
import com.lynx.tasm.provider.AbsTemplateProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide singleton that keeps the application and template provider passed to init, a
 * name-to-class module registry and three debug flags; isInitialized only checks that an
 * application was stored.
 */
public class LynxEnv {
    private static final LynxEnv INSTANCE = new LynxEnv();
    private final Map<String, Class<? extends LynxModule>> modules = new HashMap<>();
    private Application application;
    private AbsTemplateProvider templateProvider;
    private boolean debug, devtool, logBox;

    public static LynxEnv inst() {
        return INSTANCE;
    }

    public synchronized void init(Application app, Object libraryLoader, AbsTemplateProvider provider, Object behaviorBundle) {
        application = app;
        templateProvider = provider;
    }

    public boolean isInitialized() {
        return application != null;
    }

    AbsTemplateProvider getTemplateProvider() {
        return templateProvider;
    }

    public void registerModule(String name, Class<? extends LynxModule> module) {
        modules.put(name, module);
    }

    public Class<? extends LynxModule> getModule(String name) {
        return modules.get(name);
    }

    public void enableLynxDebug(boolean enable) {
        debug = enable;
    }

    public void enableDevtool(boolean enable) {
        devtool = enable;
    }

    public void enableLogBox(boolean enable) {
        logBox = enable;
    }

    public boolean isLynxDebugEnabled() {
        return debug || devtool || logBox;
    }
}
