/*
 * Reports app events and user attributes to analytics. Each event method picks an event name and
 * lays its arguments out as JSON properties by position. It then calls track, which sends the same
 * object to EventTracker and to the Sensors SDK. The user methods log in or out, and set profile
 * values that also become super properties. Each SDK call sits in a try that drops
 * RuntimeException, so a failing SDK leaves the caller's flow running.
 */
package analytics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import tracking.EventTracker;

/** The app's analytics events, sent through the Sensors Analytics SDK. */
public class AnalyticsTracker {
    /** Property names of the long click/search forms, in argument order. */
    private static final String[] DETAIL_KEYS = {"element_type", "jump_type", "jump_url", "element_name", "element_config",
            "element_content", "ref_search_word", "page_name", "page_title", "page_code", "module_type", "module_name",
            "position", "component_no", "product_no", "product_type", "product_name", "sku_code", "keyword", "source",
            "category_id", "source_page", "selection_type"};

    private static SensorsDataAPI sa() {
        return SensorsDataAPI.sharedInstance();
    }

    /**
     * Pairs the i-th value with the i-th key. Values beyond the key list get "arg" plus their
     * index, and keys beyond the values are left out. A null becomes an empty string, so the
     * property still appears. Example: 25 values against the 23 DETAIL_KEYS end with properties
     * arg23 and arg24.
     */
    private static JSONObject props(String[] keys, Object... values) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < values.length; i++) {
                o.put(i < keys.length ? keys[i] : "arg" + i, values[i] == null ? "" : values[i]);
            }
        } catch (JSONException ignored) {
            // put only fails for non-finite numbers, which these values are not
        }
        return o;
    }

    /**
     * EventTracker gets the object first and outside the try, so an exception there propagates and
     * the SDK is never called.
     */
    public static void track(String event, JSONObject properties) {
        EventTracker.track(event, properties);
        try {
            sa().track(event, properties);
        } catch (RuntimeException e) {
            // analytics never breaks the flow that reports it
        }
    }

    /**
     * The four-string forms fill only the first four DETAIL_KEYS: element_type, jump_type,
     * jump_url and element_name.
     */
    private static void elementClick(String event, Object... values) {
        track(event, props(DETAIL_KEYS, values));
    }

    /** (element type, jump type, jump url, element name) */
    public static void track(String type, String jumpType, String url, String name) {
        elementClick("ElementClick", type, jumpType, url, name);
    }

    public static void trackClick(String type, String jumpType, String url, String name) {
        elementClick("ElementClick", type, jumpType, url, name);
    }

    public static void trackElementClick(String type, String jumpType, String url, String name) {
        elementClick("ElementClick", type, jumpType, url, name);
    }

    /**
     * This overload uses its own three keys. ButtonClick therefore carries button_name,
     * button_type and page_name here, but element_* keys from the four-string overload below.
     */
    public static void trackButtonClick(String name, String type, String pageName) {
        track("ButtonClick", props(new String[]{"button_name", "button_type", "page_name"}, name, type, pageName));
    }

    public static void trackButtonClick(String type, String jumpType, String url, String name) {
        elementClick("ButtonClick", type, jumpType, url, name);
    }

    /** The long element-click form (see DETAIL_KEYS for the argument order). */
    public static void trackClick(Object... values) {
        // A call with exactly four String arguments resolves to the fixed-arity trackClick above;
        // both build the same ElementClick event.
        elementClick("ElementClick", values);
    }

    public static void trackClickDetail(Object... values) {
        elementClick("ElementClick", values);
    }

    public static void trackElementClick(Object... values) {
        elementClick("ElementClick", values);
    }

    public static void trackItemClick(Object... values) {
        elementClick("ElementClick", values);
    }

    public static void trackZoneClick(Object... values) {
        elementClick("ElementClick", values);
    }

    /**
     * The search word is the 7th argument (ref_search_word) and the keyword the 19th, counting
     * from one in DETAIL_KEYS.
     */
    public static void trackSearchResultClick(Object... values) {
        elementClick("SearchResultClick", values);
    }

    public static void trackEvent(String type, String jumpType, String url, String name) {
        elementClick("ElementClick", type, jumpType, url, name);
    }

    /**
     * A call with four String arguments resolves to the trackEvent above and goes out as
     * ElementClick. Any other argument list lands here and goes out as SearchClick.
     */
    public static void trackEvent(Object... values) {
        elementClick("SearchClick", values);
    }

    public static void trackProductClick(String productNo, String productName, String productType, String url, String source) {
        track("ProductClick", props(new String[]{"product_no", "product_name", "product_type", "jump_url", "source"},
                productNo, productName, productType, url, source));
    }

    public static void trackPageView(String pageName, String referrer, String pageId) {
        track("PageView", props(new String[]{"page_name", "referrer", "page_id"}, pageName, referrer, pageId));
    }

    public static void trackPopupShow(String popupName, String url, String pageType, String pageName) {
        track("PopupShow", props(new String[]{"popup_name", "jump_url", "page_type", "page_name"}, popupName, url, pageType, pageName));
    }

    public static void trackCustomEvent(String name, String type, String pageName) {
        track("CustomEvent", props(new String[]{"event_name", "event_type", "page_name"}, name, type, pageName));
    }

    public static void trackPayResult(String result, String detail, String payType, String channel) {
        track("PayResult", props(new String[]{"pay_result", "pay_detail", "pay_type", "pay_channel"}, result, detail, payType, channel));
    }

    /**
     * The value goes to the user profile and is registered as a super property, so later events
     * carry it as well. If profileSet throws, the super property is skipped.
     */
    private static void profile(String key, Object value) {
        try {
            sa().profileSet(key, value);
            JSONObject o = new JSONObject();
            o.put(key, value);
            sa().registerSuperProperties(o);
        } catch (RuntimeException | JSONException e) {
            // see track
        }
    }

    public static void setUserId(String userId) {
        try {
            // A null or empty id ends the login instead of logging in with an empty id.
            if (userId == null || userId.isEmpty()) sa().logout();
            else sa().login(userId);
        } catch (RuntimeException e) {
            // see track
        }
    }

    public static void setLoginId(String loginId) {
        setUserId(loginId);
    }

    public static void setUserName(String name) {
        profile("user_name", name);
    }

    public static void setUserType(int type) {
        profile("user_type", type);
    }

    public static void setVipStatus(int status) {
        profile("vip_status", status);
    }

    public static void setCompanyId(String companyId) {
        profile("company_id", companyId);
    }

    /**
     * Never returns null: a null id and an SDK exception both give "".
     */
    public static String getDistinctId() {
        try {
            String id = sa().getDistinctId();
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
