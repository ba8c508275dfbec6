/*
 * Draws a mixed list of search records. getDefItemViewType() turns each record's tab code, or the
 * adapter's tab when the record has none, into a view-type number. That number indexes KINDS to
 * name the layout inflated in onCreateDefViewHolder() and selects the static binder in convert().
 * The setters store page context (keyword, tab, selection codes, city filters) that is read
 * whenever a row is bound, so a change affects only rows bound after it.
 */
package com.seldelin.hlga.mvp.ui.adapter.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldelin.hlga.mvp.bean.search.SearchItem;

/**
 * Search results of one tab. Each record is drawn by the binder of its tab code (FUNCTION pairs,
 * PRODUCT goods, LOCAL_LIFE products, SHOP stores, HOTEL, MOVIE, APPLET, SALE, CARD, GOODS; anything else
 * compact) in the row layout named after it ("item_search_" + kind). A record without an item is a
 * blank row.
 */
public class SearchListMultiAdapter extends BaseQuickAdapter<SearchItem, BaseViewHolder> {

    /**
     * Indexed by view type, so its order must match the numbers from getDefItemViewType(): 0
     * blank, 1 pair, 2 goods for PRODUCT, 3 product for LOCAL_LIFE, and so on up to 10 compact and
     * 11 goods_card for GOODS. Reordering it inflates the wrong layouts.
     */
    private static final String[] KINDS = {"blank", "pair", "goods", "product", "shop", "hotel", "movie",
            "applet", "sale", "card", "compact", "goods_card"};

    /**
     * Passed to the goods, product and applet binders.
     */
    public String keyword;
    private final FragmentActivity activity;
    private int id;
    /**
     * Used as the code for records whose own tab code is null.
     */
    private String tab;
    /**
     * Passed to the goods and shop binders.
     */
    private String selectionCodes;
    /** The city name the search is limited to. */
    private String primarySearchParam;
    /** The city id the search is limited to. */
    private String secondarySearchParam;

    public SearchListMultiAdapter(FragmentActivity activity) {
        // The layout id 0 is never inflated, because onCreateDefViewHolder() chooses the layout
        // for each view type itself.
        super(0);
        this.activity = activity;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public void setSelectionCodes(String selectionCodes) {
        this.selectionCodes = selectionCodes;
    }

    public void setPrimarySearchParam(String primarySearchParam) {
        this.primarySearchParam = primarySearchParam;
    }

    public void setSecondarySearchParam(String secondarySearchParam) {
        this.secondarySearchParam = secondarySearchParam;
    }

    @Override
    protected int getDefItemViewType(int position) {
        SearchItem record = getData().get(position);
        // Example: a record with a null tab code, the adapter tab "SHOP" and a non-null item gives
        // 4, which inflates item_search_shop and is drawn by SearchShopBinder.
        String code = record.getTabCode() != null ? record.getTabCode() : tab;
        // Checked before the null-item test, because the pair binder takes the whole record, so
        // FUNCTION rows are drawn even without an item.
        if ("FUNCTION".equals(code)) {
            return 1;
        }
        if (record.getItem() == null) {
            return 0;
        }
        // A null code becomes "" because switching on a null String throws NullPointerException;
        // "" then falls to the compact type 10.
        switch (code == null ? "" : code) {
            case "PRODUCT": return 2;
            case "LOCAL_LIFE": return 3;
            case "SHOP": return 4;
            case "HOTEL": return 5;
            case "MOVIE": return 6;
            case "APPLET": return 7;
            case "SALE": return 8;
            case "CARD": return 9;
            case "GOODS": return 11;
            default: return 10;
        }
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is looked up by name at run time. getIdentifier returns 0 when no such layout
        // exists, and inflating 0 throws Resources.NotFoundException.
        int layout = parent.getResources().getIdentifier("item_search_" + KINDS[viewType], "layout",
                parent.getContext().getPackageName());
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchItem record) {
        SearchItem.Item item = record.getItem();
        // The holder's current position is passed to the goods and product binders.
        int position = holder.getAdapterPosition();
        switch (holder.getItemViewType()) {
            case 1: PairItemBinder.bindPairItem(activity, holder, record); break;
            case 2: GoodsItemBinder.bindGoodsItem(activity, holder, item, position, keyword, selectionCodes); break;
            case 3: ProductItemBinder.bindProductItem(activity, holder, item, position, keyword); break;
            case 4: SearchShopBinder.bindItem(activity, holder, item, selectionCodes, primarySearchParam, secondarySearchParam); break;
            case 5: HotelItemBinder.bindHotelItem(activity, holder, item); break;
            case 6: MovieItemBinder.bindMovieItem(activity, holder, item); break;
            case 7: SearchAppletBinder.bindItem(activity, holder, item, keyword); break;
            case 8: SearchSaleItemBinder.bindItem(activity, holder, item); break;
            case 9: SearchProductCardBinder.bindItem(activity, holder, item); break;
            case 10: SearchCompactBinder.bindItem(activity, holder, item); break;
            case 11: SearchGoodsBinder.bindItem(activity, holder, item); break;
            // Reached by type 0, which means a record with no item.
            default: EmptyItemBinder.bindBlankItem(activity, holder, item); break;
        }
    }
}
