package com.seldelin.hlga.mvp.ui.adapter;

import com.seldelin.hlga.mvp.bean.Adv;

/**
 * Advert banner pages: each advert's picture.
 */
public class NewHomeAdvAdapter extends ImagePageAdapter<Adv> {

    @Override
    protected String imageOf(Adv item) {
        return item.getImg();
    }
}
