package app.lynx;

import androidx.fragment.app.FragmentActivity;

import com.seldelin.hlga.App;
import com.seldelin.hlga.mvp.bean.LocationPoint;
import com.seldelin.hlga.util.LocationHelper;

import citymodel.CityLocation;

import citypicker.CityPickerBuilder;

/**
 * Stores the new fix globally and pushes it into whichever city picker is open. Failures are
 * ignored, so the picker keeps its earlier location.
 */
class LynxPageController$CityLocationCallback implements LocationHelper.LocationCallback2 {
    final LynxPageController controller;

    LynxPageController$CityLocationCallback(LynxPageController controller) {
        this.controller = controller;
    }

    @Override
    public void onLocation(LocationPoint location) {
        App.locationPoint = location;
        CityLocation cityLocation = new CityLocation(location.cityName, location.provinceName, location.cityCode);
        // 将定位结果回传给城市选择器
        if (controller.host.getFragment() != null) {
            CityPickerBuilder.forFragment(controller.host.getFragment())
                .updateLocation(cityLocation, 132);
        } else if (controller.host.getActivity() instanceof FragmentActivity) {
            CityPickerBuilder.forActivity((FragmentActivity) controller.host.getActivity())
                .updateLocation(cityLocation, 132);
        }
    }

    @Override
    public void onFailed() {}
}
