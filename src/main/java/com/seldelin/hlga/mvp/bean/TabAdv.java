/*
 * One tab's index with its list of Adv entries for a waterfall feed.
 */
package com.seldelin.hlga.mvp.bean;

import java.util.List;

public class TabAdv {
    private int index;
    private List<Adv> waterfallFlowList;

    public int getIndex() {
        return index;
    }

    public List<Adv> getWaterfallFlowList() {
        return waterfallFlowList;
    }
}
