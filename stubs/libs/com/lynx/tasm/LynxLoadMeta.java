// Stand-in for the Lynx SDK (not served here): the URL and initial data of a template load.
package com.lynx.tasm;

public class LynxLoadMeta {
    private final String url;
    private final TemplateData initialData;

    LynxLoadMeta(String url, TemplateData initialData) {
        this.url = url;
        this.initialData = initialData;
    }

    public String getUrl() {
        return url;
    }

    public TemplateData getInitialData() {
        return initialData;
    }

    public static class Builder {
        private String url;
        private TemplateData initialData;

        public void setUrl(String url) {
            this.url = url;
        }

        public void setInitialData(TemplateData data) {
            initialData = data;
        }

        public LynxLoadMeta build() {
            return new LynxLoadMeta(url, initialData);
        }
    }
}
