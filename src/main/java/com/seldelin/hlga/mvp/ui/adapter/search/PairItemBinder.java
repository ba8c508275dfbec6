/*
 * Binds a row that shows up to two entries from a SearchItem's pair list side by side, each name
 * routed through HomeItemRouter when tapped. A list with one entry hides the second slot, and a
 * list that is empty or longer than two leaves the row as it was.
 */
package com.seldelin.hlga.mvp.ui.adapter.search;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.search.SearchItem;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ListUtils;

import java.util.List;

public class PairItemBinder {
    public static void bindPairItem(FragmentActivity context, BaseViewHolder holder, SearchItem item) {
        List<SearchItem.Item> pairList = item.getPairList();
        // An empty list returns before touching any view, so a recycled row keeps its old names
        // and listeners.
        if (ListUtils.isEmpty(pairList)) {
            return;
        }
        if (pairList.size() == 2) {
            SearchItem.Item subItem = pairList.get(0);
            holder.setText(R.id.tv_name1, subItem.getName());
            holder.getView(R.id.tv_name1).setOnClickListener(v -> {
                // Entries without home item data still show their name but ignore taps.
                if (subItem.getHomeItemDat() != null) {
                    HomeItemRouter.onHomeItemClick(context, subItem.getHomeItemDat());
                }
            });
            SearchItem.Item subItem2 = pairList.get(1);
            holder.setText(R.id.tv_name2, subItem2.getName());
            // Visibility is restored here because the one-entry case hides this view in a holder
            // that may be reused.
            holder.getView(R.id.tv_name2).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_name2).setOnClickListener(v -> {
                if (subItem2.getHomeItemDat() != null) {
                    HomeItemRouter.onHomeItemClick(context, subItem2.getHomeItemDat());
                }
            });
        } else if (pairList.size() == 1) {
            SearchItem.Item subItem = pairList.get(0);
            holder.setText(R.id.tv_name1, subItem.getName());
            holder.getView(R.id.tv_name1).setOnClickListener(v -> {
                if (subItem.getHomeItemDat() != null) {
                    HomeItemRouter.onHomeItemClick(context, subItem.getHomeItemDat());
                }
            });
            final TextView tvId2 = holder.findView(R.id.tv_name2);
            // INVISIBLE rather than GONE keeps the second slot's space, so the first name stays in
            // place.
            tvId2.setVisibility(View.INVISIBLE);
        }
    }
}
