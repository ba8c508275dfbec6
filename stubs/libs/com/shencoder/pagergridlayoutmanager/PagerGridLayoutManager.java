// Stand-in for PagerGridLayoutManager (not served here): a grid of the given rows laid out along the given
// orientation.
package com.shencoder.pagergridlayoutmanager;

import androidx.recyclerview.widget.GridLayoutManager;

public class PagerGridLayoutManager extends GridLayoutManager {
    private final int rows, columns;
    private boolean handlingSlidingConflicts;

    public PagerGridLayoutManager(int rows, int columns, int orientation, boolean reverseLayout) {
        super(null, orientation == HORIZONTAL ? Math.max(1, rows) : Math.max(1, columns), orientation, reverseLayout);
        this.rows = rows;
        this.columns = columns;
    }

    public void setHandlingSlidingConflictsEnabled(boolean enabled) {
        handlingSlidingConflicts = enabled;
    }

    public boolean isHandlingSlidingConflictsEnabled() {
        return handlingSlidingConflicts;
    }

    /** Items per page. */
    public int getPageSize() {
        return rows * columns;
    }
}
