// Stand-in for China Mobile one-key login (not served here): an auth page listener.
package com.cmic.gen.sdk.view;

import android.content.Context;

public interface GenAuthLoginListener {
    void onAuthLoginListener(Context context, AuthLoginCallBack callBack);
}
