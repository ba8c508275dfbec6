/*
 * Lays two lists side by side at a 1:3 width ratio. The left list holds group numbers and the
 * right list holds every row of every group in order. Tapping a group scrolls the right list so
 * that group's first row sits at the top.
 */
package com.seldelin.hlga.mvp.ui.universal;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.hlga.mvp.ui.message.TextRowAdapter;

/**
 * Two linked lists: a group on the left scrolls the right list to that group's first row.
 */
public class TestLinkRecyclerViewActivity extends TestShellActivity {

    /**
     * Positions in the right list depend on both counts, because group g's rows start at g * ROWS.
     */
    private static final int GROUPS = 6;
    private static final int ROWS = 8;

    @Override
    protected String title() {
        return "联动列表";
    }

    @Override
    protected void fill() {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        RecyclerView left = new RecyclerView(this);
        RecyclerView right = new RecyclerView(this);
        LinearLayoutManager rightManager = new LinearLayoutManager(this);
        left.setLayoutManager(new LinearLayoutManager(this));
        right.setLayoutManager(rightManager);
        TextRowAdapter<Integer> groups = new TextRowAdapter<>(binder("分类"),
                position -> rightManager.scrollToPositionWithOffset(position * ROWS, 0));
        TextRowAdapter<Integer> rows = new TextRowAdapter<>(binder("商品"), null);
        for (int g = 0; g < GROUPS; g++) {
            groups.items.add(g + 1);
            for (int r = 0; r < ROWS; r++) {
                // Each row value encodes its group and row. For example, group 3 row 2 gives 3 *
                // 100 + 2 = 302, so six groups of eight give 48 rows from 101 to 608.
                rows.items.add((g + 1) * 100 + r + 1);
            }
        }
        left.setAdapter(groups);
        right.setAdapter(rows);
        row.addView(left, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        row.addView(right, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3));
        content.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Titles are the prefix followed by the number, such as "商品 302", and details stay empty.
     */
    private static TextRowAdapter.Binder<Integer> binder(String prefix) {
        return new TextRowAdapter.Binder<Integer>() {
            @Override
            public String title(Integer item) {
                return prefix + " " + item;
            }

            @Override
            public String detail(Integer item) {
                return "";
            }
        };
    }
}
