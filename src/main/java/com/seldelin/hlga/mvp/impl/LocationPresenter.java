/*
 * Asks the shared LocationHelper for a location on behalf of the attached view, and stops the
 * helper when this presenter is destroyed.
 */
package com.seldelin.hlga.mvp.impl;

import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.view.LocationView;
import com.seldelin.hlga.util.LocationHelper;
import javax.inject.Inject;

/**
 * One location fix for the attached view.
 */
public class LocationPresenter extends BasePresenter<LocationView, Void> implements BasePresenter2 {
    @Inject
    public LocationPresenter() {
    }

    public void getLocation() {
        if (getView() != null) {
            // The view itself is handed to the helper; with no view attached, no request is made.
            LocationHelper.getInstance().requestLocation(getView());
        }
    }

    @Override
    public void onDestroy() {
        // The helper is stopped before the base teardown runs, so it is halted when this presenter
        // ends even if a request is still running.
        LocationHelper.getInstance().stop();
        super.onDestroy();
    }
}
