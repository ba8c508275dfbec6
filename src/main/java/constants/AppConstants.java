/*
 * Holds only constants and static fields and runs no code of its own. Many names are aliases of
 * one value: the WeChat id, the two AUTH values and the fund-unit key each have several names. The
 * page-tracking fields are plain mutable statics shared across the process, empty until a screen
 * assigns them.
 */
package constants;

/**
 * App-wide keys and ids, plus the page-tracking state the screens set as they show.
 */
public class AppConstants {
    // WeChat open-platform app id under its several names
    public static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    /**
     * These aliases are compile-time constants, so callers get the value inlined when compiled.
     * Changing WX_APP_ID changes every alias, but only after the callers are recompiled.
     */
    public static final String WECHAT_APP_ID = WX_APP_ID;
    public static final String WXAPPID = WX_APP_ID;
    public static final String APP_ID = WX_APP_ID;
    public static final String wxAppId = WX_APP_ID;

    public static final String AUTH_APPID = "AUTH_APPID_PLACEHOLDER";
    public static final String AUTH_APPKEY = "AUTH_APPKEY_PLACEHOLDER";
    /**
     * Aliases of AUTH_APPID and AUTH_APPKEY, holding the same strings.
     */
    public static final String ONE_KEY_APP_ID = AUTH_APPID;
    public static final String ONE_KEY_APP_KEY = AUTH_APPKEY;
    public static final String UNICORN_APP_KEY = "UNICORN_APP_KEY_PLACEHOLDER";

    public static final String LOCATION_URL = "LOCATION_URL_PLACEHOLDER";
    public static final String MERCHANT_HELP_URL = "MERCHANT_HELP_URL_PLACEHOLDER";

    // ConfigStore keys. The fund unit is stored once (TabItemsPresenter) and read under every unit name.
    public static final String USER_FUND_UNIT = "userFundUnit";
    /**
     * All seven unit names hold the same key string, so reading under any of them reaches the one
     * stored entry.
     */
    public static final String KEY_USER_FUND_UNIT = USER_FUND_UNIT;
    public static final String KEY_FUND_UNIT = USER_FUND_UNIT;
    public static final String KEY_MONEY_UNIT = USER_FUND_UNIT;
    public static final String MONEY_UNIT = USER_FUND_UNIT;
    public static final String MONEY_UNIT_KEY = USER_FUND_UNIT;
    public static final String KEY_CURRENCY_UNIT = USER_FUND_UNIT;
    public static final String KEY_TOKEN = "token";
    public static final String KEY_SAAS_TOKEN = "saasToken";
    public static final String KEY_SAAS_URL = "saasUrl";
    public static final String KEY_SAVED_ACCOUNT_ID = "savedAccountId";
    public static final String KEY_UPDATE_PROMPT_DATE = "updatePromptDate";

    // analytics property values
    public static final String TRACK_PAGE_TYPE = "custom";
    public static final String SCREEN_ID = "screen_id";
    public static final String SCREEN_NAME = "screen_name";
    public static final String SCREEN_CLASS = "screen_class";
    public static final String PRODUCTS_POSITION = "products_position";
    public static final String COMMODITY_CATEGORY_POSITION = "commodity_category_position";
    public static final String PRODUCT_POSITION = "product_position";

    // page-tracking state, set by the screens at run time
    public static String currentPageName = "";
    /**
     * These start as empty strings, not null, until a screen sets them.
     */
    public static String currentPageId = "";
    public static String currentPageCode = "";
    public static String currentPageType = "";
    public static String currentPageParams = "";
    /**
     * These are separate fields, not aliases of the currentPage ones, so assigning one leaves the
     * other unchanged.
     */
    public static String pageName = "";
    public static String pageId = "";
    public static String pageCode = "";
    public static String pageTitle = "";
    public static String pageType = "";
    public static String pageSource = "";
    public static String sourcePage = "";
    /**
     * Also empty until set at run time.
     */
    public static String appVersion = "";
    public static String versionNumber = "";
    public static String ip = "";
}
