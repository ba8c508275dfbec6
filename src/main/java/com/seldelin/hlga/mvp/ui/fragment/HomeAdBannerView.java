/*
 * Fills the home page's header banner from advert data, acting as the AdvView callback of a
 * HomeFragmentTabScroller whose view fields it reads and writes directly. With adverts, each one
 * is rebuilt as a HomeItemDat through a Gson JsonObject. The banner is then shown and auto-scrolls
 * every 3000 ms, clicks go to HomeItemRouter, and the first advert's background image becomes the
 * page's top background. With no adverts the banner area is hidden and the top background comes
 * from the page's own home data.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldelin.hlga.mvp.bean.Adv;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.ui.adapter.NewTabBannerAdapter;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import contract.AdvView;

/**
 * Shows the home tab's advert-pool banner: each advert becomes a banner item linking to its URL;
 * without adverts the page's own top background is shown instead.
 */
class HomeAdBannerView implements AdvView {

    private final HomeFragmentTabScroller fragment;

    HomeAdBannerView(HomeFragmentTabScroller fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showAdvList(List<Adv> advs) {
        // Drops the callback when the fragment is detached or its views are unbound, so a late
        // result never touches cleared views.
        if (!fragment.isAdded() || fragment.bannerHeader == null) return;
        if (ListUtils.isEmpty(advs)) {
            fragment.bannerHeader.setVisibility(View.GONE);
            fragment.flBanner.setVisibility(View.GONE);
            if (fragment.homeData != null) {
                fragment.loadTopBg(fragment.homeData.getTopBgImg(), fragment.homeData.getTopBgImgWidth(),
                        fragment.homeData.getTopBgImgHeight());
            }
            return;
        }
        Gson gson = new Gson();
        List<HomeItemDat> items = new ArrayList<>();
        for (Adv adv : advs) {
            JsonObject item = new JsonObject();
            item.addProperty("name", adv.getAdName());
            item.addProperty("imgUrl", adv.getImg());
            // A missing width or height is sent as 0 rather than null.
            item.addProperty("imgWidth", adv.getWidth() == null ? 0 : adv.getWidth());
            item.addProperty("imgHeight", adv.getHeight() == null ? 0 : adv.getHeight());
            item.addProperty("bgImgUrl", adv.getBgImg());
            item.addProperty("jumpType", "2");
            item.addProperty("hrefUrl", adv.getUrl());
            // These keys must match HomeItemDat's JSON field names, because Gson fills the bean
            // only through them.
            items.add(gson.fromJson(item, HomeItemDat.class));
        }
        NewTabBannerAdapter adapter = new NewTabBannerAdapter();
        adapter.trackType = "banner";
        adapter.setOnItemClickListener(item -> HomeItemRouter.onHomeItemClick(fragment.getActivity(), item));
        fragment.flBanner.setVisibility(View.VISIBLE);
        fragment.bannerHeader.setVisibility(View.VISIBLE);
        fragment.bannerHeader.setAdapter(adapter).setInterval(3000).create(items);
        // Index 0 is safe here because the empty case returned above.
        fragment.loadTopBg(items.get(0).getBgImgUrl(), items.get(0).getBgImgUrlWidth(), items.get(0).getBgImgUrlHeight());
    }
}
