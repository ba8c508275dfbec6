// Stand-in for FilterTabView (not served here): told what was picked in a tab's popup.
package com.samluys.filtertab.listener;

import com.samluys.filtertab.FilterResultBean;

import java.util.List;

public interface OnSelectResultListener {
    void onSelectResult(FilterResultBean result);

    void onSelectResultList(List<FilterResultBean> result);
}
