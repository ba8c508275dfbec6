// Stand-in for the Lynx SDK (not served here): a plain View that keeps the template URL and data it was
// given, asks its template provider for the template, records global events and creates registered modules.
package com.lynx.tasm;

import android.content.Context;
import android.view.View;

import com.lynx.jsbridge.LynxModule;
import com.lynx.react.bridge.JavaOnlyArray;
import com.lynx.tasm.behavior.Behavior;
import com.lynx.tasm.behavior.LynxContext;
import com.lynx.tasm.provider.AbsTemplateProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LynxView extends View {
    private final AbsTemplateProvider templateProvider;
    private final List<Behavior> behaviors;
    private final LynxContext lynxContext;
    private final Map<String, LynxModule> modules = new HashMap<>();
    private final List<Object[]> globalEvents = new ArrayList<>();
    private String templateUrl;
    private TemplateData templateData;
    private byte[] template;
    private String loadError;

    LynxView(Context context, AbsTemplateProvider templateProvider, List<Behavior> behaviors) {
        super(context);
        this.templateProvider = templateProvider;
        this.behaviors = new ArrayList<>(behaviors);
        lynxContext = new LynxContext(context);
    }

    /** Releases the modules, template and recorded events; the view is not used afterwards. */
    public void destroy() {
        modules.clear();
        globalEvents.clear();
        template = null;
    }

    public LynxContext getLynxContext() {
        return lynxContext;
    }

    public void renderTemplateUrl(String url, TemplateData data) {
        templateUrl = url;
        templateData = data;
        template = null;
        loadError = null;
        if (templateProvider == null || url == null) return;
        templateProvider.loadTemplate(url, new AbsTemplateProvider.Callback() {
            @Override
            public void onSuccess(byte[] bytes) {
                if (url.equals(templateUrl)) template = bytes;
            }

            @Override
            public void onFailed(String msg) {
                if (url.equals(templateUrl)) loadError = msg;
            }
        });
    }

    public void loadTemplate(LynxLoadMeta meta) {
        renderTemplateUrl(meta.getUrl(), meta.getInitialData());
    }

    public void sendGlobalEvent(String name, JavaOnlyArray params) {
        globalEvents.add(new Object[]{name, params});
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public TemplateData getTemplateData() {
        return templateData;
    }

    public byte[] getTemplate() {
        return template;
    }

    public String getLoadError() {
        return loadError;
    }

    public List<Behavior> getBehaviors() {
        return behaviors;
    }

    /** Each entry is {event name, params}. */
    public List<Object[]> getGlobalEvents() {
        return globalEvents;
    }

    /** The module registered with LynxEnv under this name, created once per view with its LynxContext. */
    public LynxModule getModule(String name) throws ReflectiveOperationException {
        LynxModule module = modules.get(name);
        Class<? extends LynxModule> type = LynxEnv.inst().getModule(name);
        if (module == null && type != null) {
            module = type.getConstructor(Context.class).newInstance(lynxContext);
            modules.put(name, module);
        }
        return module;
    }
}
