// Stand-in for the Lynx SDK (not served here): builds the plain LynxView stand-in with its provider and behaviours.
package com.lynx.tasm;

import android.content.Context;

import com.lynx.tasm.behavior.Behavior;
import com.lynx.tasm.provider.AbsTemplateProvider;

import java.util.ArrayList;
import java.util.List;

public class LynxViewBuilder {
    private AbsTemplateProvider templateProvider;
    private final List<Behavior> behaviors = new ArrayList<>();

    public LynxViewBuilder setTemplateProvider(AbsTemplateProvider provider) {
        templateProvider = provider;
        return this;
    }

    public LynxViewBuilder addBehaviors(List<Behavior> list) {
        behaviors.addAll(list);
        return this;
    }

    public LynxView build(Context context) {
        return new LynxView(context, templateProvider != null ? templateProvider : LynxEnv.inst().getTemplateProvider(), behaviors);
    }
}
