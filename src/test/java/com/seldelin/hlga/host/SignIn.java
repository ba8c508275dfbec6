package com.seldelin.hlga.host;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.util.UserStore;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Precondition for jobs that need a signed-in user: logs a seeded account in at the backend (cmd
 * 1002, the password login) and saves the answer through the app's own UserStore, as the login
 * screen does. The login screen itself is tested by its own job test.
 */
public final class SignIn {

    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "abc12345";
    /** The seeded secret account (isSecret 1), whose login password was never changed. */
    public static final String SECRET_PHONE = "13800000004";
    public static final String SECRET_PASSWORD = "init1234";

    private SignIn() {
    }

    public static User seededUser() throws Exception {
        return seededUser(PHONE, PASSWORD);
    }

    public static User seededUser(String phone, String password) throws Exception {
        Map<String, Object> data = new HashMap<>();
        data.put("account", phone);
        data.put("password", password);
        JsonObject answer = call("", 1002, data);
        if (answer.get("code").getAsInt() != 0) {
            throw new IllegalStateException("login refused: " + answer);
        }
        User user = new Gson().fromJson(answer.get("data"), User.class);
        UserStore.saveUser(user);
        return user;
    }

    /** Posts one request in the app's envelope and returns the answer {code, msg, data}. */
    public static JsonObject call(String sid, int cmd, Map<String, Object> data) throws Exception {
        Map<String, Object> envelope = new HashMap<>();
        envelope.put("sid", sid);
        envelope.put("cmd", cmd);
        envelope.put("versions", "2.0.3");
        envelope.put("data", new Gson().toJson(data));
        envelope.put("applicationId", 100006);
        envelope.put("channelId", 29);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(envelope));
        Request request = new Request.Builder().url(Backend.start().url() + "/api").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
