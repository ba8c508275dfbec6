package com.seldelin.hlga.util;

import com.bumptech.glide.Glide;

/** Frees the images the home page kept in memory when it goes away. */
public class ReleaseHelper {
    private static final ReleaseHelper INSTANCE = new ReleaseHelper();

    public static ReleaseHelper getInstance() {
        return INSTANCE;
    }

    public void release() {
        Glide.get(ActivityNavigator.getContext()).clearMemory();
    }
}
