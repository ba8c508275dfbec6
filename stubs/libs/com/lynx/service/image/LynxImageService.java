// Stand-in for the Lynx image service (not served here): a registrable service with no pipeline behind it.
package com.lynx.service.image;

import com.lynx.tasm.service.IServiceProvider;

public class LynxImageService implements IServiceProvider {
    private static final LynxImageService INSTANCE = new LynxImageService();

    public static LynxImageService getInstance() {
        return INSTANCE;
    }
}
