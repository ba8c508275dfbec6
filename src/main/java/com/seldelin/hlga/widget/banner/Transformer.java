package com.seldelin.hlga.widget.banner;

import androidx.viewpager.widget.ViewPager;

/**
 * Page animations of the Banner.
 */
public class Transformer {

    /**
     * Plain sliding: every page is shown fully, at its own place.
     */
    public static final ViewPager.PageTransformer DEFAULT = (page, position) -> {
        page.setAlpha(1f);
        page.setTranslationX(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
    };
}
