/*
 * Binds HomeFragment's six view fields from its inflated layout and clears them on unbind; a
 * second unbind throws because target is already null.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.HomeWelfareView;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Every lookup is required, so the layout must contain each ID with the stated type; for
        // example, mSwipe must be a SmartRefreshLayout and view_cell_welfare a HomeWelfareView.
        target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipe'", SmartRefreshLayout.class);
        // llTitle is a LinearLayout here, unlike the RelativeLayout bound under the same name in
        // HomeFragmentTabScroller_ViewBinding.
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.mHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler, "field 'mHomeRecyclerView'", RecyclerView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.viewHomeBg = Utils.findRequiredViewAsType(source, R.id.view_home_bg, "field 'viewHomeBg'", ImageView.class);
        target.homeWelfareView = Utils.findRequiredViewAsType(source, R.id.view_cell_welfare, "field 'homeWelfareView'", HomeWelfareView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all six fields so the fragment drops its view references once its view is gone.
        target.mSwipe = null;
        target.llTitle = null;
        target.mHomeRecyclerView = null;
        target.rlSearch = null;
        target.viewHomeBg = null;
        target.homeWelfareView = null;
    }
}
