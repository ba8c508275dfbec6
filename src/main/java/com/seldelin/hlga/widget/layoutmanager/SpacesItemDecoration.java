/*
 * Gives every item the same offset on all four sides.
 */
package com.seldelin.hlga.widget.layoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even space (in px) around every item of a list.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Half the space on each side makes two neighbours add up to the full space, while the
        // outer edges get only half. An odd space such as 5 gives 2 per side, or 4 between items.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
