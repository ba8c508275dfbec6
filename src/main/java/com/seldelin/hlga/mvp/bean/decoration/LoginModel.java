/*
 * Describes the login screen's decoration: a visibility flag and a ConfigDTO with tip texts, a
 * background, a button colour and a welcome text.
 */
package com.seldelin.hlga.mvp.bean.decoration;

public class LoginModel {
    private ConfigDTO config;
    private boolean visible;

    /**
     * The two tip texts are plain strings, while background, button colour and welcome text are
     * DecorateValue wrappers, so only those need getData().
     */
    public static class ConfigDTO {
        private String accountTips;
        private DecorateValue bgSrc;
        private DecorateValue buttonColor;
        private String phoneTips;
        private DecorateValue welcomeText;

        public String getAccountTips() {
            return accountTips;
        }

        public DecorateValue getBgSrc() {
            return bgSrc;
        }

        public DecorateValue getButtonColor() {
            return buttonColor;
        }

        public String getPhoneTips() {
            return phoneTips;
        }

        public DecorateValue getWelcomeText() {
            return welcomeText;
        }
    }

    public ConfigDTO getConfig() {
        return config;
    }

    /**
     * A boolean field, so it reads false unless the data sets it.
     */
    public boolean getVisible() {
        return visible;
    }
}
