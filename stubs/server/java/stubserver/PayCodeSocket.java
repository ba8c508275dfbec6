package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The pay-code socket on /socket?sid=..: the server sends {"event": int, "data": object}: 102 on
 * connect and 101 every 30 s. A client frame {"type": "pay", "data": {payMode, payType, ...}} (or
 * {"event": 201, "data": ..}, or "refresh" after a pay) is answered by 201 {result}, a fresh code per
 * request and per minute; "heartbeat" needs no answer, "cancel" stops the refresh. A wrong pay
 * password in the request gives 104 {state 1 (failed), errorMsg}. The code is never charged: no 120/121/103.
 */
class PayCodeSocket extends WebSocketListener {

    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "paycode-heartbeat");
        t.setDaemon(true);
        return t;
    });
    private static final byte[] SECRET = new byte[16];

    static {
        new SecureRandom().nextBytes(SECRET);
    }

    private final Store store;
    private String sid;
    private JsonObject request;
    private int counter;
    private long issued;
    private ScheduledFuture<?> beat;

    PayCodeSocket(Store store, String query) {
        this.store = store;
        this.sid = Store.param(query, "sid");
    }

    @Override
    public void onOpen(WebSocket ws, Response response) {
        if (!sid.isEmpty() && user() == null) {
            ws.close(4001, "session expired");
            return;
        }
        send(ws, 102, new JsonObject());
        beat = TIMER.scheduleAtFixedRate(() -> tick(ws), 30, 30, TimeUnit.SECONDS);
    }

    private synchronized void tick(WebSocket ws) {
        send(ws, 101, new JsonObject());
        if (request != null && store.now() - issued >= 60_000) sendCode(ws);
    }

    @Override
    public synchronized void onMessage(WebSocket ws, String text) {
        JsonObject frame;
        try {
            frame = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        JsonElement d = frame.get("data");
        JsonObject data = d != null && d.isJsonObject() ? d.getAsJsonObject() : frame;
        if (!Json.str(data, "sid").isEmpty()) sid = Json.str(data, "sid");
        else if (!Json.str(frame, "sid").isEmpty()) sid = Json.str(frame, "sid");
        String type = Json.str(frame, "type");
        if (type.equals("cancel")) request = null;
        boolean payRequest = data.has("payMode") || data.has("payType") || type.equals("pay") || Json.num(frame, "event", 0) == 201;
        if (type.equals("refresh") && request != null && !payRequest) {
            data = request;
            payRequest = true;
        }
        if (!payRequest) return;
        JsonObject u = user();
        if (u == null) {
            ws.close(4001, "session expired");
            return;
        }
        String pwd = Json.str(data, "payPassword");
        if (!pwd.isEmpty() && !Json.str(u, "payPassword").isEmpty()) {
            try {
                synchronized (store) {
                    store.checkPassword(u, "payPassword", pwd);
                }
            } catch (StubServer.Fail f) {
                send(ws, 104, Json.of("state", 1, "errorMsg", f.getMessage(), "amount", 0));
                return;
            }
        }
        request = data;
        sendCode(ws);
    }

    private JsonObject user() {
        synchronized (store) {
            return sid.isEmpty() ? null : store.userBySid(sid);
        }
    }

    /** An 18-digit code from an HMAC of the user, the session and a counter; each request gets a new one. */
    private void sendCode(WebSocket ws) {
        JsonObject u = user();
        if (u == null) {
            ws.close(4001, "session expired");
            return;
        }
        issued = store.now();
        counter++;
        StringBuilder code = new StringBuilder("8");
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
            byte[] h = mac.doFinal((Json.str(u, "userId") + "|" + sid + "|" + counter + "|" + issued).getBytes(StandardCharsets.UTF_8));
            for (int i = 0; code.length() < 18; i++) code.append((h[i] & 0xff) % 10);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        send(ws, 201, Json.of("result", code.toString(), "payMode", Json.num(request, "payMode", 1),
                "accountFundingType", Json.str(request, "accountFundingType"), "expireIn", 60));
    }

    private static void send(WebSocket ws, int event, JsonObject data) {
        ws.send(StubServer.GSON.toJson(Json.of("event", event, "data", data)));
    }

    @Override
    public void onClosing(WebSocket ws, int code, String reason) {
        ws.close(1000, null);
        stop();
    }

    @Override
    public void onFailure(WebSocket ws, Throwable t, Response response) {
        stop();
    }

    private void stop() {
        if (beat != null) beat.cancel(false);
    }
}
