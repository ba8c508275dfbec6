/*
 * Shows search suggestions in the given row layout, coloring the first match of the stored keyword
 * in each name. setKeyword() must run before rows are bound; rows already on screen keep their old
 * highlight until they are rebound.
 */
package com.seldelin.hlga.mvp.ui.adapter.search;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.search.Suggestion;
import com.seldelin.hlga.mvp.ui.adapter.RowHolder;

import java.util.List;

/**
 * Search suggestions with the typed keyword highlighted.
 */
public class SearchSuggestionAdapter extends BaseQuickAdapter<Suggestion, BaseViewHolder> {

    /**
     * Null or empty means no highlight.
     */
    private String keyword;

    public SearchSuggestionAdapter(int layoutResId, List<Suggestion> data) {
        super(layoutResId, data);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<Suggestion> getItems() {
        return getData();
    }

    /**
     * BaseQuickAdapter.addData appends the items after the current ones and notifies the
     * insertion.
     */
    public void addItems(List<Suggestion> items) {
        addData(items);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Suggestion item) {
        // A null name is treated as empty so that SpannableString and indexOf have a string to
        // work on.
        String name = item.getName() == null ? "" : item.getName();
        SpannableString text = new SpannableString(name);
        // An empty keyword is skipped, because indexOf("") would return 0 and produce an empty
        // span. The match is case-sensitive and only the first occurrence is used. Example: name
        // "coffee cup" with keyword "cup" gives at = 7, and characters 7 to 10 are colored.
        int at = TextUtils.isEmpty(keyword) ? -1 : name.indexOf(keyword);
        if (at >= 0) {
            // SPAN_EXCLUSIVE_EXCLUSIVE colors exactly the matched range; text inserted at its
            // edges would not take the color.
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1423")), at, at + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        RowHolder.setText(holder, R.id.tv_name, text);
    }
}
