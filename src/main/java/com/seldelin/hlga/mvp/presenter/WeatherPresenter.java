/*
 * Sends a weather request for a city name and passes the resulting string to the caller's
 * RequestCallback2. Unlike the other presenters here, it has no view, no injection and no
 * disposable tracking.
 */
package com.seldelin.hlga.mvp.presenter;

import app.net.ApiClient;
import app.net.RequestBuilder2;

import java.util.HashMap;
import java.util.Map;

import callback.RequestCallback2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;

public class WeatherPresenter {
    public void getWeather(String cityCode, String cityName, RequestCallback2<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("areaCn", cityName);

        // RequestBuilder2 turns the map into a JSON string, which is sent as an application/json
        // body.
        String str = RequestBuilder2.buildRequestMap(418, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), str);
        // ResultFilter maps the raw response before RxSchedulers applies its schedulers.
        // CallbackSubscriber then forwards the outcome to the caller's callback.
        ApiClient.getInstance().getService().queryWeather(body)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber(callback));
    }
}
