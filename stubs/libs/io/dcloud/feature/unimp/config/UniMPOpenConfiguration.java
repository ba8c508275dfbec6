// Stand-in for the uni-app mini-program SDK (not served here): the page path and extra data of an open request.
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

public class UniMPOpenConfiguration {
    public String path;
    public JSONObject extraData = new JSONObject();
}
