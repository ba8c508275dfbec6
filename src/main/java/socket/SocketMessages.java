package socket;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seldelin.hlga.mvp.bean.scan.NeedPwd;
import com.seldelin.hlga.mvp.bean.scan.PayResponse;
import com.seldelin.hlga.mvp.bean.scan.Response;
import com.seldelin.hlga.mvp.bean.scan.SocketEvent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.net.ApiClient;

/**
 * Framing of the pay-code socket, one JSON text frame per message.
 * Client to server: {"type":"pay"|"heartbeat"|"refresh"|"cancel","data":{...}}.
 * Server to client: {"event":N,"msg":"...","data":{...}}; data is Response for 201, NeedPwd for 120 and
 * PayResponse for 103, 104 and 108.
 */
public class SocketMessages {
    private static final Gson GSON = new Gson();

    /** ws(s)://{hlga.server host}/socket?sid={session} */
    public static String socketUrl(String sid) {
        String base = ApiClient.baseUrl();
        String ws = base.startsWith("https://") ? "wss://" + base.substring(8) : "ws://" + base.substring(base.indexOf("://") + 3);
        try {
            return ws + "socket" + (sid == null || sid.isEmpty() ? "" : "?sid=" + URLEncoder.encode(sid, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String frame(String type, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.add("data", data == null ? new JsonObject() : data);
        return o.toString();
    }

    public static String buildHeartbeat() {
        return frame("heartbeat", null);
    }

    /** Asks for a pay code; the password is the Base64 of the pay password, or "" before it is entered. */
    public static String buildPayRequest(int payMode, String payType, String accountFundingType, String payPassword,
                                         int businessType, String equityCode) {
        JsonObject data = new JsonObject();
        data.addProperty("payMode", payMode);
        data.addProperty("payType", payType);
        data.addProperty("accountFundingType", accountFundingType);
        data.addProperty("payPassword", payPassword);
        data.addProperty("businessType", businessType);
        data.addProperty("equityCode", equityCode);
        return frame("pay", data);
    }

    /** A server frame as the bus event the screens handle; null when it is not a valid frame. */
    public static SocketEvent parse(String text) {
        try {
            JsonObject o = JsonParser.parseString(text).getAsJsonObject();
            SocketEvent event = new SocketEvent();
            event.event = o.get("event").getAsInt();
            event.msg = o.has("msg") && !o.get("msg").isJsonNull() ? o.get("msg").getAsString() : "";
            JsonElement data = o.get("data");
            if (data != null && data.isJsonObject()) event.payload = GSON.fromJson(data, payloadType(event.event));
            return event;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Class<?> payloadType(int event) {
        switch (event) {
            case 201:
                return Response.class;
            case 120:
                return NeedPwd.class;
            case 103:
            case 104:
            case 108:
                return PayResponse.class;
            default:
                return JsonObject.class;
        }
    }

    public static SocketEvent event(int code) {
        SocketEvent event = new SocketEvent();
        event.event = code;
        event.msg = "";
        return event;
    }
}
