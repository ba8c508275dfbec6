// Stand-in for ShareSDK OnekeyShare (not served here): keeps what it is given; show opens nothing and only
// records that it was asked.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class OnekeyShare {
    private final Map<String, String> params = new HashMap<>();
    private boolean ssoDisabled;
    private int shown;

    public void disableSSOWhenAuthorize() { ssoDisabled = true; }
    public void setTitle(String title) { params.put("title", title); }
    public void setTitleUrl(String url) { params.put("titleUrl", url); }
    public void setText(String text) { params.put("text", text); }
    public void setImageUrl(String url) { params.put("imageUrl", url); }
    public void setUrl(String url) { params.put("url", url); }
    public void setComment(String comment) { params.put("comment", comment); }
    public void setSite(String site) { params.put("site", site); }
    public void setSiteUrl(String url) { params.put("siteUrl", url); }

    /**
     * The context is not used; ShareSDK's OnekeyShare uses it to open its share menu.
     */
    public void show(Context context) {
        shown++;
    }

    public Map<String, String> getParams() { return params; }
    public boolean isSsoDisabled() { return ssoDisabled; }
    public int getShownCount() { return shown; }
}
