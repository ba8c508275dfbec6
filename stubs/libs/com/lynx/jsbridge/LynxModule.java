// Stand-in for the Lynx SDK (not served here): base of native modules, created with the view's LynxContext.
package com.lynx.jsbridge;

import android.content.Context;

public abstract class LynxModule {
    protected Context mContext;

    public LynxModule(Context context) {
        mContext = context;
    }
}
