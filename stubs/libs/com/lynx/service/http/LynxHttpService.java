// Stand-in for the Lynx HTTP service (not served here): a registrable service singleton.
package com.lynx.service.http;

import com.lynx.tasm.service.IServiceProvider;

public class LynxHttpService implements IServiceProvider {
    public static final LynxHttpService INSTANCE = new LynxHttpService();
}
