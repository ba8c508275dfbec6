// Stand-in for China Mobile one-key login (not served here): receives the loginAuth result.
package com.cmic.gen.sdk.auth;

import org.json.JSONObject;

public interface GenTokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
