// Stand-in for the Lynx SDK (not served here): the context a LynxView hands to its modules.
package com.lynx.tasm.behavior;

import android.content.Context;
import android.content.ContextWrapper;

public class LynxContext extends ContextWrapper {
    public LynxContext(Context base) {
        super(base);
    }

    public Context getContext() {
        return getBaseContext();
    }
}
