// Stand-in for FilterTabView (not served here): told when a tab is tapped (the tab's tag is its index).
package com.samluys.filtertab.listener;

import android.view.View;

public interface OnTabClickListener {
    void onTabClick(View tab);
}
