package app.lynx;

import com.seldelin.hlga.App;
import com.seldelin.hlga.mvp.bean.LocationPoint;
import com.seldelin.hlga.util.LocationHelper;
import com.lynx.react.bridge.Callback;

/**
 * 回调类（通过 Lynx 模块 Callback 传递结果）
 */
class LynxPageController$LocationCallback implements LocationHelper.LocationCallback2 {
    final LynxPageController controller;
    final Callback callback;

    LynxPageController$LocationCallback(LynxPageController controller, Callback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onLocation(LocationPoint location) {
        App.locationPoint = location;
        callback.invoke(controller.getComInfoJson());
    }

    @Override
    public void onFailed() {
        callback.invoke("定位失败");
    }
}
