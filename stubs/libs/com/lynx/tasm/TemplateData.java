// Stand-in for the Lynx SDK (not served here): template data kept as the JSON text it was made from.
package com.lynx.tasm;

public final class TemplateData {
    private final String json;

    private TemplateData(String json) {
        this.json = json;
    }

    public static TemplateData empty() {
        return new TemplateData("{}");
    }

    public static TemplateData fromString(String json) {
        return new TemplateData(json);
    }

    @Override
    public String toString() {
        return json;
    }
}
