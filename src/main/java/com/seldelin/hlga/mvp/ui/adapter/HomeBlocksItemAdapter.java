/*
 * Maps each block of a decorated home page to a view type and a home widget, then binds the
 * block's data into that widget. getItemViewType passes item types straight through as view types,
 * except item type 61, which it resolves by looking at the block's data and type name.
 * onCreateViewHolder builds the widget for the type, and onBindViewHolder casts the recycled view
 * back to that widget. The page id and source, the body colour and the merchant-page flag are
 * shared by all blocks, and each setter rebinds every row so a new value takes effect.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.hlga.mvp.bean.home.HomeItemV2;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.widget.HomeAdvsView;
import com.seldelin.hlga.widget.HomeBannerView;
import com.seldelin.hlga.widget.HomeBenefitView;
import com.seldelin.hlga.widget.HomeBrandListView;
import com.seldelin.hlga.widget.HomeGridButtonView;
import com.seldelin.hlga.widget.HomeMagicView;
import com.seldelin.hlga.widget.HomeNavigationView;
import com.seldelin.hlga.widget.HomeReduceBalanceView;
import com.seldelin.hlga.widget.HomeScorllGridButtonView;
import com.seldelin.hlga.widget.HomeSingleAdvView;
import com.seldelin.hlga.widget.HomeStoreView;
import com.seldelin.hlga.widget.HomeTopicView;
import com.seldelin.hlga.widget.HomeZoneView;

import java.util.List;

/**
 * The blocks of a decorated home page, each shown by its home widget: banner, navigation, single
 * advert, topic, advert slider and goods section by item type; brand wall, benefits, store list,
 * magic cube, balance and scrolling buttons by their data or type name; other blocks with
 * entries as a button grid. "classify" and "empty" blocks stay blank (the page shows them as tabs).
 */
public class HomeBlocksItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The first six constants equal the item types they stand for, so those types need no mapping;
     * BRAND through GRID and BLANK are the values the item-type-61 branch chooses from.
     */
    private static final int BANNER = 11, NAVIGATION = 21, ADVERTISE = 31, TOPIC = 41, ADV_SLIDER = 51,
            SECTION = 71, BRAND = 1, BENEFIT = 2, STORE = 3, MAGIC = 4, BALANCE = 5, SCROLL_GRID = 6,
            GRID = 7, BLANK = 0;

    private final List<HomeItemV2> data;
    private final Fragment fragment;
    /**
     * pageId and pageSource stay null until setPageInfo is called, and go to the goods sections as
     * they are.
     */
    private String pageId;
    private String pageSource;
    /**
     * Fallback colour only; a block with its own backgroundColor ignores it.
     */
    private String bodyBgColor;
    private boolean showMerchantPage;

    public HomeBlocksItemAdapter(List<HomeItemV2> data, Fragment fragment) {
        this.data = data;
        this.fragment = fragment;
    }

    public List<HomeItemV2> getData() {
        return data;
    }

    public List<HomeItemV2> getDataList() {
        return data;
    }

    /**
     * There is no bounds check, so a position outside the list throws, as List.get does.
     */
    public HomeItemV2 getItem(int position) {
        return data.get(position);
    }

    /**
     * Page id and source, passed to the goods sections for tracking.
     */
    public void setPageInfo(String pageId, String pageSource) {
        this.pageId = pageId;
        this.pageSource = pageSource;
        notifyDataSetChanged();
    }

    /**
     * Background colour ("#RRGGBB") behind blocks that have none of their own.
     */
    public void setBodyBgColor(String bodyBgColor) {
        this.bodyBgColor = bodyBgColor;
        notifyDataSetChanged();
    }

    /**
     * On a merchant page the store blocks are hidden, since the page is the store list itself.
     */
    public void setShowMerchantPage(boolean showMerchantPage) {
        this.showMerchantPage = showMerchantPage;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        HomeItemV2 item = data.get(position);
        int type = item.getItemType();
        // Item types other than 61 are used unchanged as view types; one with no case in
        // onCreateViewHolder gets a blank View.
        if (type != 61) {
            return type;
        }
        // Lower-casing makes the name checks case-insensitive. A null type becomes "", which
        // matches no name, so only the data checks (brand wall, benefits, shop set, navigation
        // list) can decide its type.
        String name = item.getType() == null ? "" : item.getType().toLowerCase();
        // Order matters, because the first matching rule wins. A type named "storeScroll" with no
        // brand wall and no benefits becomes STORE, since the store check comes before the scroll
        // check, while "scrollButton" with the same data becomes SCROLL_GRID.
        if ("classify".equals(name) || "empty".equals(name)) {
            return BLANK;
        } else if (item.getBrandWall() != null || name.contains("brand")) {
            return BRAND;
        } else if (ListUtils.isNotEmpty(item.getBenefits())) {
            return BENEFIT;
        } else if (item.getShopSet() != null || name.contains("store") || name.contains("shop")) {
            return STORE;
        } else if (name.contains("magic")) {
            return MAGIC;
        } else if (name.contains("balance")) {
            return BALANCE;
        } else if (name.contains("scroll")) {
            return SCROLL_GRID;
        }
        // A block that matches no rule is drawn as a button grid when it has navigation entries,
        // and left blank otherwise.
        return ListUtils.isNotEmpty(item.getNavigationList()) ? GRID : BLANK;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view;
        // Each case must build the class that the matching case in onBindViewHolder casts to, or
        // binding fails with a ClassCastException.
        switch (viewType) {
            case BANNER: view = new HomeBannerView(context); break;
            case NAVIGATION: view = new HomeNavigationView(context); break;
            case ADVERTISE: view = new HomeSingleAdvView(context); break;
            case TOPIC: view = new HomeTopicView(context); break;
            case ADV_SLIDER: view = new HomeAdvsView(context); break;
            case SECTION: view = new HomeZoneView(context); break;
            case BRAND: view = new HomeBrandListView(context); break;
            case BENEFIT: view = new HomeBenefitView(context); break;
            case STORE: view = new HomeStoreView(context); break;
            case MAGIC: view = new HomeMagicView(context); break;
            case BALANCE: view = new HomeReduceBalanceView(context); break;
            case SCROLL_GRID: view = new HomeScorllGridButtonView(context); break;
            case GRID: view = new HomeGridButtonView(context); break;
            // Blank and unknown types get a plain View, which binding touches only to set its
            // background.
            default: view = new View(context); break;
        }
        // Full width, with the height taken from the widget's own content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeItemV2 item = data.get(position);
        FragmentActivity activity = fragment.getActivity();
        View view = holder.itemView;
        // The type is recomputed from the data at this position, which is the type the holder was
        // created for, so the casts below match their views.
        switch (getItemViewType(position)) {
            case BANNER: ((HomeBannerView) view).setActivity(activity); ((HomeBannerView) view).bind(item); break;
            case NAVIGATION:
                ((HomeNavigationView) view).setActivity(activity);
                ((HomeNavigationView) view).setFragment(fragment);
                ((HomeNavigationView) view).setData(item);
                break;
            case ADVERTISE: ((HomeSingleAdvView) view).setActivity(activity); ((HomeSingleAdvView) view).bindHomeItem(item); break;
            case TOPIC: ((HomeTopicView) view).bindData(activity, item); break;
            case ADV_SLIDER: ((HomeAdvsView) view).setActivity(activity); ((HomeAdvsView) view).bindHomeItem(item); break;
            case SECTION:
                ((HomeZoneView) view).setActivity(activity);
                ((HomeZoneView) view).setSourceInfo(pageId, pageSource);
                ((HomeZoneView) view).bindItem(item);
                break;
            case BRAND:
                ((HomeBrandListView) view).setActivity(activity);
                ((HomeBrandListView) view).setFragment(fragment);
                ((HomeBrandListView) view).setData(item);
                break;
            case BENEFIT: ((HomeBenefitView) view).setActivity(activity); ((HomeBenefitView) view).bind(item, false); break;
            case STORE:
                // Set on every bind, so a recycled store view follows the current merchant-page
                // flag both ways, hiding and showing again.
                view.setVisibility(showMerchantPage ? View.GONE : View.VISIBLE);
                ((HomeStoreView) view).setActivity(activity);
                ((HomeStoreView) view).bindHomeItem(item);
                break;
            case MAGIC: ((HomeMagicView) view).setActivity(activity); ((HomeMagicView) view).bind(item, false); break;
            case BALANCE: ((HomeReduceBalanceView) view).bindData(activity, item); break;
            case SCROLL_GRID:
                ((HomeScorllGridButtonView) view).setActivity(activity);
                ((HomeScorllGridButtonView) view).setFragment(fragment);
                ((HomeScorllGridButtonView) view).setData(item);
                break;
            case GRID:
                ((HomeGridButtonView) view).setActivity(activity);
                ((HomeGridButtonView) view).setFragment(fragment);
                ((HomeGridButtonView) view).setData(item);
                break;
            default:
                break;
        }
        // The block's own colour wins over the body colour. Example: a block with "#FFEEDD" keeps
        // that colour even when the body colour is "#FFFFFF".
        String bg = !TextUtils.isEmpty(item.getBackgroundColor()) ? item.getBackgroundColor() : bodyBgColor;
        // Every path sets a background, so a recycled view never keeps the colour of the block
        // bound before it.
        if (!TextUtils.isEmpty(bg)) {
            try {
                // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
                // IllegalArgumentException on anything it cannot read.
                view.setBackgroundColor(Color.parseColor(bg));
            } catch (IllegalArgumentException ignored) {
                // an unreadable colour clears the background, as an empty one does
                view.setBackgroundColor(Color.TRANSPARENT);
            }
        } else {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
