// Stand-in for China Mobile one-key login (not served here): the auth page settings, kept by name.
package com.cmic.gen.sdk.view;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Only stores settings; nothing here lays out or styles an auth page, as the SDK's config does for
 * the page it shows.
 */
public class GenAuthThemeConfig {
    private final Map<String, Object> settings;

    GenAuthThemeConfig(Map<String, Object> settings) {
        this.settings = settings;
    }

    /** A setting by its setter's name without "set" (one value, or an Object[] for several). */
    public Object get(String name) {
        return settings.get(name);
    }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();

        private Builder set(String name, Object... values) {
            settings.put(name, values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setAuthContentView(View view) { return set("AuthContentView", view); }
        public Builder setAuthLayoutResID(int id) { return set("AuthLayoutResID", id); }
        public Builder setClauseLayoutResID(int id, String returnId) { return set("ClauseLayoutResID", id, returnId); }
        public Builder setStatusBar(int color, boolean lightColor) { return set("StatusBar", color, lightColor); }
        public Builder setNavTextSize(int size) { return set("NavTextSize", size); }
        public Builder setNavColor(int color) { return set("NavColor", color); }
        public Builder setNumberSize(int size, boolean bold) { return set("NumberSize", size, bold); }
        public Builder setNumberColor(int color) { return set("NumberColor", color); }
        public Builder setNumFieldOffsetY(int offset) { return set("NumFieldOffsetY", offset); }
        public Builder setLogBtnText(String text) { return set("LogBtnText", text); }
        public Builder setLogBtnTextColor(int color) { return set("LogBtnTextColor", color); }
        public Builder setLogBtnImgPath(String path) { return set("LogBtnImgPath", path); }
        public Builder setLogBtnOffsetY(int offset) { return set("LogBtnOffsetY", offset); }
        public Builder setLogBtnClickListener(GenLoginClickListener l) { return set("LogBtnClickListener", l); }
        public Builder setCheckTipText(String text) { return set("CheckTipText", text); }
        public Builder setCheckBoxImgPath(String checked, String unchecked, int width, int height) { return set("CheckBoxImgPath", checked, unchecked, width, height); }
        public Builder setGenCheckBoxListener(GenCheckBoxListener l) { return set("GenCheckBoxListener", l); }
        public Builder setGenAuthLoginListener(GenAuthLoginListener l) { return set("GenAuthLoginListener", l); }
        public Builder setGenBackPressedListener(GenBackPressedListener l) { return set("GenBackPressedListener", l); }
        public Builder setGenCheckedChangeListener(GenCheckedChangeListener l) { return set("GenCheckedChangeListener", l); }
        public Builder setPrivacyState(boolean checked) { return set("PrivacyState", checked); }
        public Builder setPrivacyAlignment(String text, String name1, String url1, String name2, String url2,
                                           String name3, String url3, String name4, String url4) {
            return set("PrivacyAlignment", text, name1, url1, name2, url2, name3, url3, name4, url4);
        }
        public Builder setPrivacyText(int size, int textColor, int linkColor, boolean gravityCenter, boolean bold) { return set("PrivacyText", size, textColor, linkColor, gravityCenter, bold); }
        public Builder setPrivacyOffsetY_B(float offset) { return set("PrivacyOffsetY_B", offset); }
        public Builder setPrivacyAnimation(String anim) { return set("PrivacyAnimation", anim); }
        public Builder setPrivacyBookSymbol(boolean symbol) { return set("PrivacyBookSymbol", symbol); }
        public Builder setBackButton(boolean show) { return set("BackButton", show); }
        public Builder setWebDomStorage(boolean enable) { return set("WebDomStorage", enable); }
        public Builder setAuthPageWindowMode(int width, int height) { return set("AuthPageWindowMode", width, height); }

        public GenAuthThemeConfig build() {
            return new GenAuthThemeConfig(new HashMap<>(settings));
        }
    }
}
