/*
 * Read-only holder for a page configuration: a page title plus a list of setting entries, each
 * with a name, a string value, a visibility flag and a nested Data holding a phone string. No
 * setter or constructor assigns any field, so an object made with new returns null or false from
 * every getter. Only SettingValueDSO and Data implement Serializable; Config and the outer class
 * do not.
 */
package com.seldelin.hlga.mvp.bean.decoration;

import java.io.Serializable;
import java.util.List;

public class PersonSetting {
    private Config config;

    public static class Config {
        private String pageTitle;
        private List<Config.SettingValueDSO> settingValue;

        public static class SettingValueDSO implements Serializable {
            private Data data;
            private String name;
            private String value;
            private boolean visible;

            public Data getData() {
                return data;
            }

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public boolean isVisible() {
                return visible;
            }
        }

        public String getPageTitle() {
            return pageTitle;
        }

        public List<Config.SettingValueDSO> getSettingValue() {
            return settingValue;
        }
    }

    public static class Data implements Serializable {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }

    public Config getConfig() {
        return config;
    }
}
