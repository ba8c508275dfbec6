package app.mvp.interactor;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import app.net.ApiService;
import app.net.RequestBuilder2;
import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;
import callback.RequestCallback2;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The request steps every interactor repeats: the cmd envelope of RequestBuilder2 as a JSON body,
 * and the answer through ResultFilter (or untouched) onto the main thread into the callback.
 */
public final class Requests {

    private Requests() {
    }

    /** Builds a data map from name/value pairs. */
    public static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    public static RequestBody body(int cmd, Map<String, Object> data) {
        return RequestBody.create(MediaType.parse("application/json"), RequestBuilder2.buildRequestMap(cmd, data));
    }

    /** For a bean sent as the whole data object. */
    public static RequestBody body(int cmd, Object data) {
        return RequestBody.create(MediaType.parse("application/json"), RequestBuilder2.buildRequestBody(cmd, data));
    }

    /** Unwraps data (code 0) or reports the error message. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void filtered(Observable source, RequestCallback2 callback) {
        source.map(new ResultFilter())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber(callback));
    }

    /** Hands the whole envelope to callers that read the code themselves. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void raw(Observable source, RequestCallback2 callback) {
        source.compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber(callback));
    }

    /** Posts cmd with data and hands the unwrapped data, read as the given type, to the callback. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void typed(ApiService apiService, int cmd, Map<String, Object> data, Type type,
                             RequestCallback2 callback) {
        apiService.request(body(cmd, data))
                .map(new ResultFilter())
                .map(json -> new Gson().fromJson((JsonElement) json, type))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber(callback));
    }
}
