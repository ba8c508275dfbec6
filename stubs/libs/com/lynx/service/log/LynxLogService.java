// Stand-in for the Lynx log service (not served here): a registrable service singleton.
package com.lynx.service.log;

import com.lynx.tasm.service.IServiceProvider;

public class LynxLogService implements IServiceProvider {
    public static final LynxLogService INSTANCE = new LynxLogService();
}
