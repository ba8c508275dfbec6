// Stand-in for Lynx XElement (not served here): the list of extra element behaviours by name.
package com.lynx.xelement;

import com.lynx.tasm.behavior.Behavior;

import java.util.ArrayList;
import java.util.List;

public class XElementBehaviors {
    private static final String[] NAMES = {"x-input", "x-textarea", "x-swiper", "x-scroll-view", "x-overlay", "x-refresh-view"};

    public List<Behavior> create() {
        List<Behavior> list = new ArrayList<>();
        for (String name : NAMES) list.add(new Behavior(name));
        return list;
    }
}
