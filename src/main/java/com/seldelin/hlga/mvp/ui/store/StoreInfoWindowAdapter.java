/*
 * Gives AMap a custom info window for markers. Each getInfoWindow call inflates a new view from
 * location_info_window, the same for every marker. Because getInfoContents returns null and the
 * window view is never null, the map always shows that full view.
 */
package com.seldelin.hlga.mvp.ui.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.seldelin.hlga.R;

public class StoreInfoWindowAdapter implements AMap.InfoWindowAdapter{

    private Context context;

    public StoreInfoWindowAdapter(Context context) {
        this.context = context;
        createInfoView();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return createInfoView();
    }

    @NonNull
    private View createInfoView() {
        // With a null parent, the root's layout parameters from the XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.location_info_window, null);

        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
