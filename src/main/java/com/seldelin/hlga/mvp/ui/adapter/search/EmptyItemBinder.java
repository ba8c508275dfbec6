/*
 * Provides the binder for blank search rows; it takes the activity, holder and item but leaves
 * every view of the row untouched.
 */
package com.seldelin.hlga.mvp.ui.adapter.search;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldelin.hlga.mvp.bean.search.SearchItem;

public class EmptyItemBinder {
    public static void bindBlankItem(FragmentActivity context, BaseViewHolder holder, SearchItem.Item item) {
    }
}
