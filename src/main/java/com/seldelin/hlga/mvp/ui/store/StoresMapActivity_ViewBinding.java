/*
 * Connects a StoresMapActivity to its views. The constructor looks up nine views by id in the
 * given root and stores them in the activity's fields, and unbind later clears those fields. Each
 * binding takes exactly one unbind.
 */
package com.seldelin.hlga.mvp.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.samluys.filtertab.FilterTabView;
import com.seldelin.hlga.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class StoresMapActivity_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind; a null value marks the binding as already cleared.
     */
    private StoresMapActivity target;

    @UiThread
    public StoresMapActivity_ViewBinding(final StoresMapActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type, and the
        // quoted field name is what the error message reports.
        target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.discover_map, "field 'mMapView'", MapView.class);
        target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
        target.selectTabView = Utils.findRequiredViewAsType(source, R.id.ftb_filter, "field 'selectTabView'", FilterTabView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'layoutSearch'", RelativeLayout.class);
        target.tvKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'tvKey'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoresMapActivity target = this.target;
        // A second unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding itself no longer holds the activity.
        this.target = null;

        // Nulling each view field means the activity holds none of these views after unbinding.
        target.ivDel = null;
        target.mMapView = null;
        target.slidingUpPanelLayout = null;
        target.selectTabView = null;
        target.recyclerView = null;
        target.tvAllNum = null;
        target.tvEmpty = null;
        target.layoutSearch = null;
        target.tvKey = null;
    }
}
