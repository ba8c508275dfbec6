// Stand-in for China Mobile one-key login (not served here): an auth page listener.
package com.cmic.gen.sdk.view;

import android.content.Context;

import org.json.JSONObject;

public interface GenCheckBoxListener {
    void onLoginClick(Context context, JSONObject result);
}
