/*
 * Holds a WeChat app id as the single constant WECHAT_APP_ID.
 */
package config;

public class AppConfig {
    public static final String WECHAT_APP_ID = "WX_APP_ID_PLACEHOLDER";
}
