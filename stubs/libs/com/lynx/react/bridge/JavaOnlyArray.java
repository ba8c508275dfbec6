// Stand-in for the Lynx SDK (not served here): an array built on the Java side, a plain list.
package com.lynx.react.bridge;

import com.lynx.tasm.TemplateData;

import java.util.ArrayList;

public class JavaOnlyArray extends ArrayList<Object> implements ReadableArray {
    @Override
    public String getString(int index) {
        return (String) get(index);
    }

    public void pushString(String value) {
        add(value);
    }

    public void pushMap(JavaOnlyMap map) {
        add(map);
    }

    public void pushTemplateData(TemplateData data) {
        add(data);
    }
}
