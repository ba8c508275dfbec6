package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's backend (see README.md): POST /api with the {sid, cmd, versions, data,
 * applicationId, channelId} envelope, a few side routes, and the pay-code WebSocket on /socket.
 * State lives in memory and starts from the JSON seeds in this package's resource folder.
 */
public class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A business failure: answered as {code, msg, data:null}. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Op {
        Object run(Call c);
    }

    /** One /api request: the envelope, its double-parsed data and the session it names. */
    static class Call {
        final Store store;
        final JsonObject env;
        final JsonObject data;
        final String sid;

        Call(Store store, JsonObject env, JsonObject data) {
            this.store = store;
            this.env = env;
            this.data = data;
            this.sid = Json.str(env, "sid");
        }

        /** The signed-in user; an empty sid needs login (82059), an unknown or old one is expired (80005). */
        JsonObject user() {
            if (sid.isEmpty()) throw new Fail(82059, "请先登录");
            JsonObject u = store.userBySid(sid);
            if (u == null) throw new Fail(80005, "登录已失效，请重新登录");
            return u;
        }

        JsonObject userOrNull() {
            return sid.isEmpty() ? null : store.userBySid(sid);
        }

        String str(String k) {
            return Json.str(data, k);
        }

        int num(String k, int def) {
            return Json.num(data, k, def);
        }

        /** The first non-empty of several field names the app's builders use for one value. */
        String any(String... keys) {
            for (String k : keys) if (!str(k).isEmpty()) return str(k);
            return "";
        }

        String need(String what, String... keys) {
            String v = any(keys);
            if (v.isEmpty()) throw new Fail(1001, "请输入" + what);
            return v;
        }
    }

    final Store store;
    final Map<Integer, Op> cmds = new HashMap<>();
    final Map<String, Op> paths = new HashMap<>();
    final Map<String, Op> ops = new HashMap<>();
    private MockWebServer server;

    public StubServer() {
        store = new Store();
        new AccountOps(store).register(this);
        new CatalogOps(store).register(this);
        new WalletOps(store).register(this);
        for (Object[] row : Cmds.TABLE) {
            Op op = ops.get((String) row[1]);
            if (op == null) throw new IllegalStateException("no operation " + row[1]);
            if (cmds.put((Integer) row[0], op) != null) throw new IllegalStateException("cmd " + row[0] + " twice");
        }
    }

    void op(String name, Op op) {
        ops.put(name, op);
    }

    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());

    public synchronized void start(int port) throws IOException {
        QUIET.setLevel(Level.WARNING);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // MockWebServer keeps every request it records: drop one per request served.
                server.takeRequest(0, TimeUnit.MILLISECONDS);
                return route(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        store.base = url();
        System.out.println("[stub] listening on http://127.0.0.1:" + server.getPort()
                + " (set -Dhlga.server=http://127.0.0.1:" + server.getPort() + ")");
    }

    public synchronized void stop() throws IOException {
        if (server != null) server.shutdown();
        server = null;
    }

    public int getPort() {
        return server.getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + getPort();
    }

    MockResponse route(RecordedRequest req) {
        String path = req.getPath() == null ? "/" : req.getPath();
        int q = path.indexOf('?');
        String query = q < 0 ? "" : path.substring(q + 1);
        path = q < 0 ? path : path.substring(0, q);
        try {
            if (path.equals("/socket")) {
                return new MockResponse().withWebSocketUpgrade(new PayCodeSocket(store, query));
            }
            if (path.equals("/api")) return json(api(req.getBody().readUtf8()));
            if (path.equals("/getImageCode")) {
                JsonObject b = bodyJson(req);
                if (b.has("cmd")) return json(api(b.toString()));
                synchronized (store) {
                    return json(envelope(0, "成功", store.newCaptcha(b, query), 0));
                }
            }
            if (path.endsWith("/app/user/updateNickname")) return json(nickname(bodyJson(req)));
            if (path.equals("/user/v2/profile/company_image")) return json(companyImage(req));
            if (path.equals("/debug/sms")) {
                synchronized (store) {
                    return json(GSON.toJson(store.smsLog(Store.param(query, "phone"))));
                }
            }
            if (path.startsWith("/analysis/")) return json(envelope(0, "成功", new JsonObject(), 0));
            if (path.startsWith("/files/")) return image(store.images.get(path));
            if (req.getMethod().equals("GET") && !path.contains("..")) {
                String file = Store.resource("files" + path);
                if (file != null) return json(file).setHeader("Content-Type", path.endsWith(".html") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
            }
        } catch (Fail f) {
            return json(envelope(f.code, f.getMessage(), null, 0));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return json(envelope(-500, "服务器错误", null, 0));
        }
        return new MockResponse().setResponseCode(404).setBody("not found");
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    private static MockResponse image(byte[] png) {
        if (png == null) return new MockResponse().setResponseCode(404);
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new okio.Buffer().write(png));
    }

    private static JsonObject bodyJson(RecordedRequest req) {
        String s = req.getBody().readUtf8();
        JsonElement e = s.trim().isEmpty() ? null : JsonParser.parseString(s);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** An error answers data null, which every type the app reads data as accepts. */
    static String envelope(int code, String msg, Object data, int cmd) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", code != 0 ? JsonNull.INSTANCE : GSON.toJsonTree(data == null ? new JsonObject() : data));
        o.addProperty("cmd", cmd);
        return GSON.toJson(o);
    }

    /** Handles one /api body: parses the envelope, then its data string, and runs the op its cmd names. */
    public String api(String body) {
        int cmd = 0;
        try {
            JsonObject env = JsonParser.parseString(body).getAsJsonObject();
            cmd = Json.num(env, "cmd", 0);
            JsonElement d = env.get("data");
            JsonObject data = new JsonObject();
            if (d != null && d.isJsonPrimitive() && !d.getAsString().trim().isEmpty()) {
                JsonElement inner = JsonParser.parseString(d.getAsString());
                if (inner.isJsonObject()) data = inner.getAsJsonObject();
                else data.add("value", inner);
            } else if (d != null && d.isJsonObject()) {
                data = d.getAsJsonObject();
            }
            Call c = new Call(store, env, data);
            Op op;
            if (cmd == 531) {
                op = paths.get(c.str("path"));
                if (op == null) throw new Fail(404, "未知路径 " + c.str("path"));
            } else {
                op = cmds.get(cmd);
                if (op == null) throw new Fail(404, "未知命令 " + cmd);
            }
            Object out;
            synchronized (store) {
                out = op.run(c);
            }
            return envelope(0, "成功", out, cmd);
        } catch (Fail f) {
            log("cmd " + cmd + " -> " + f.code + " " + f.getMessage());
            return envelope(f.code, f.getMessage(), null, cmd);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope(1000, "请求格式错误", null, cmd);
        }
    }

    /** The signed nickname call: {sid, date, keycode, systemType, ..., results:{nickname}}. */
    private String nickname(JsonObject body) {
        String date = Json.str(body, "date");
        if (!Store.md5(date + "SIGNING_SALT_PLACEHOLDER").equals(Json.str(body, "keycode"))) {
            throw new Fail(1002, "签名错误");
        }
        Call c = new Call(store, body, body.has("results") ? body.getAsJsonObject("results") : new JsonObject());
        synchronized (store) {
            String name = c.need("昵称", "nickname");
            if (name.length() > 16) throw new Fail(1001, "昵称不能超过16个字");
            c.user().addProperty("nickName", name);
        }
        return envelope(0, "修改成功", new JsonObject(), 0);
    }

    /** Multipart company image: any part with a filename is kept as the user's company image. */
    private String companyImage(RecordedRequest req) {
        String ct = req.getHeader("Content-Type");
        String body = req.getBody().readString(java.nio.charset.StandardCharsets.ISO_8859_1);
        String sid = "";
        int i = ct == null ? -1 : ct.indexOf("boundary=");
        byte[] file = null;
        if (i >= 0) {
            String boundary = "--" + ct.substring(i + 9).replace("\"", "").trim();
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String value = part.substring(split + 4).replaceAll("\r\n$", "");
                if (head.contains("filename=")) file = value.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
                else if (head.contains("name=\"sid\"")) sid = value.trim();
            }
        }
        if (file == null || file.length == 0) throw new Fail(1001, "请选择图片");
        JsonObject env = new JsonObject();
        env.addProperty("sid", sid.isEmpty() ? Store.param(req.getPath(), "sid") : sid);
        Call c = new Call(store, env, new JsonObject());
        JsonObject out = new JsonObject();
        synchronized (store) {
            JsonObject u = c.userOrNull();
            String url = "/files/company/" + (u == null ? "anon" : Json.str(u, "userId")) + "-" + store.hex(4) + ".png";
            store.images.put(url, file);
            if (u != null) u.addProperty("companyImage", url);
            out.addProperty("url", url);
        }
        return envelope(0, "上传成功", out, 0);
    }

    static void log(String s) {
        System.out.println("[stub] " + s);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = new StubServer();
        s.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                s.stop();
            } catch (IOException ignored) {
            }
        }));
        Thread.currentThread().join();
    }
}
