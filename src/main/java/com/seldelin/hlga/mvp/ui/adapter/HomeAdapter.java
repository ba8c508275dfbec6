/*
 * Renders each home block as a vertical box built in code, with a bold title above a container
 * that holds one row per entry. onBindViewHolder rebuilds the container's rows on every bind. Each
 * row's click passes the entry's link and WebActivity to ActivityNavigator, using the hosting
 * fragment's activity.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.hlga.mvp.bean.HomeItemDat;
import com.seldelin.hlga.mvp.bean.HomeItemV2;
import com.seldelin.hlga.mvp.ui.fragment.HomeFragmentV2;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;

import java.util.List;

/**
 * Blocks of the v2 home page: each block's title over its entries (picture, name); a tap on an
 * entry opens its link.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.BlockHolder> {

    private final List<HomeItemV2> data;
    /**
     * Its activity is read when a row is clicked, not when the row is bound.
     */
    private final HomeFragmentV2 fragment;

    public HomeAdapter(List<HomeItemV2> data, HomeFragmentV2 fragment) {
        this.data = data;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public BlockHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BlockHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BlockHolder holder, int position) {
        HomeItemV2 block = data.get(position);
        holder.title.setText(block.getTitleName());
        // Holders are recycled, so the rows of whichever block was bound here before must go
        // first, or entries would pile up.
        holder.entries.removeAllViews();
        // A block without a list shows its title alone.
        if (block.getList() == null) {
            return;
        }
        for (HomeItemDat dat : block.getList()) {
            RowHolder row = RowHolder.create(holder.entries);
            row.bind(dat.getImgUrl(), dat.getName(), null, null);
            // The lambda captures this iteration's dat, so each row opens its own link.
            row.itemView.setOnClickListener(v -> ActivityNavigator.open(fragment.getActivity(), WebActivity.class, dat.getHrefUrl()));
            holder.entries.addView(row.itemView);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Builds its view in code instead of inflating a layout, and keeps the title and the entries
     * container for onBindViewHolder.
     */
    static class BlockHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final LinearLayout entries;

        BlockHolder(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            LinearLayout box = (LinearLayout) itemView;
            box.setOrientation(LinearLayout.VERTICAL);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            title = new TextView(parent.getContext());
            title.setTypeface(Typeface.DEFAULT_BOLD);
            // These padding values are in pixels.
            title.setPadding(24, 16, 24, 8);
            box.addView(title);
            entries = new LinearLayout(parent.getContext());
            entries.setOrientation(LinearLayout.VERTICAL);
            box.addView(entries);
        }
    }
}
