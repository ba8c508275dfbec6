package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import stubserver.StubServer.Fail;

/** In-memory state: seeds, users, sessions, SMS codes, checked tokens, captchas, password counters. */
class Store {

    static final long MINUTE = 60_000L;
    static final long SESSION_TTL = 7 * 24 * 60 * MINUTE;
    static final int MAX_ERRORS = 5;

    final JsonObject config = load("config.json").getAsJsonObject();
    final JsonObject catalog = load("catalog.json").getAsJsonObject();
    final JsonArray cards = load("cards.json").getAsJsonArray();
    final List<JsonObject> users = Json.list(load("users.json").getAsJsonArray());
    final Map<String, JsonObject> orders = new HashMap<>();
    final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Map<String, long[]> sessions = new HashMap<>();
    private final Map<String, JsonObject> sms = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final List<String> smsLog = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    long now = -1;
    String base = "";

    long now() {
        return now >= 0 ? now : System.currentTimeMillis();
    }

    // seeds --------------------------------------------------------------------------------------

    static String resource(String name) {
        try (InputStream in = Store.class.getResourceAsStream(name)) {
            if (in == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    private static JsonElement load(String name) {
        String s = resource(name);
        if (s == null) throw new IllegalStateException("seed stubserver/" + name + " not on the class path");
        return JsonParser.parseString(s);
    }

    JsonObject app(int id) {
        for (JsonObject a : Json.list(Json.arr(config, "applications"))) if (Json.num(a, "id", 0) == id) return a;
        return Json.list(Json.arr(config, "applications")).get(0);
    }

    // users and sessions -------------------------------------------------------------------------

    JsonObject userByPhone(String phone) {
        for (JsonObject u : users) {
            if (Json.str(u, "telephone").equals(phone) || Json.str(u, "account").equals(phone)) return u;
        }
        return null;
    }

    JsonObject userById(int id) {
        for (JsonObject u : users) if (Json.num(u, "userId", 0) == id) return u;
        return null;
    }

    /** A phone that signs in by SMS for the first time gets an account without company or funds. */
    JsonObject register(String phone) {
        int id = 10000;
        for (JsonObject u : users) id = Math.max(id, Json.num(u, "userId", 0));
        JsonObject u = Json.of("userId", id + 1, "telephone", phone, "account", phone,
                "nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)), "password", "",
                "payPassword", "", "companyId", 0, "companyName", "", "applicationId", 100006, "channelId", 29);
        users.add(u);
        StubServer.log("new user " + phone);
        return u;
    }

    String newSession(JsonObject u) {
        String sid = hex(16);
        sessions.put(sid, new long[]{Json.num(u, "userId", 0), now()});
        return sid;
    }

    JsonObject userBySid(String sid) {
        long[] s = sessions.get(sid);
        if (s == null) return null;
        if (now() - s[1] > SESSION_TTL) {
            sessions.remove(sid);
            return null;
        }
        s[1] = now();
        return userById((int) s[0]);
    }

    void endSessions(JsonObject u) {
        int id = Json.num(u, "userId", 0);
        sessions.values().removeIf(s -> s[0] == id);
    }

    // SMS codes and checked tokens --------------------------------------------------------------

    String sendSms(String phone, String purpose) {
        if (!phone.matches("1\\d{10}")) throw new Fail(1001, "手机号格式不正确");
        String key = phone + "|" + purpose;
        JsonObject old = sms.get(key);
        if (old != null && now() - Json.lng(old, "sent", 0) < 30_000) throw new Fail(1003, "发送过于频繁，请稍后再试");
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(key, Json.of("code", code, "sent", now(), "tries", 0));
        String line = "[SMS] phone=" + phone + " purpose=" + purpose + " code=" + code;
        smsLog.add(line);
        System.out.println(line);
        return code;
    }

    /** Checks and consumes a code; five wrong tries void it. */
    void checkSms(String phone, String purpose, String code) {
        String key = phone + "|" + purpose;
        JsonObject s = sms.get(key);
        if (s == null || now() - Json.lng(s, "sent", 0) > 5 * MINUTE) throw new Fail(1004, "验证码已失效，请重新获取");
        if (!Json.str(s, "code").equals(code)) {
            int tries = Json.num(s, "tries", 0) + 1;
            s.addProperty("tries", tries);
            if (tries >= MAX_ERRORS) sms.remove(key);
            throw new Fail(1005, "验证码错误");
        }
        sms.remove(key);
    }

    List<String> smsLog(String phone) {
        List<String> l = new ArrayList<>();
        for (String s : smsLog) if (phone.isEmpty() || s.contains("phone=" + phone + " ")) l.add(s);
        return l;
    }

    String issueToken(String phone, String purpose, String code) {
        String t = hex(12);
        tokens.put(t, Json.of("phone", phone, "purpose", purpose, "code", code, "at", now()));
        return t;
    }

    /**
     * Consumes a verification of the user's phone (10 minutes): the token a check gave out, or the
     * SMS code that checkVerifyCode accepted (the app's screens hand the code on, not the token).
     */
    String takeToken(String token, JsonObject user) {
        String phone = Json.str(user, "telephone"), key = tokens.containsKey(token) ? token : null;
        for (Map.Entry<String, JsonObject> e : tokens.entrySet()) {
            if (key == null && !token.isEmpty() && Json.str(e.getValue(), "code").equals(token) && Json.str(e.getValue(), "phone").equals(phone)) key = e.getKey();
        }
        JsonObject t = key == null ? null : tokens.get(key);
        if (t == null || !Json.str(t, "phone").equals(phone) || now() - Json.lng(t, "at", 0) > 10 * MINUTE) {
            throw new Fail(1006, "验证已失效，请重新获取验证码");
        }
        tokens.remove(key);
        return phone;
    }

    /** Checks a code whatever purpose it was sent for; answers the purpose. */
    String checkSmsAny(String phone, String code) {
        String purpose = "";
        for (String k : sms.keySet()) {
            if (k.startsWith(phone + "|") && Json.str(sms.get(k), "code").equals(code)) purpose = k.substring(phone.length() + 1);
        }
        if (purpose.isEmpty()) {
            for (String k : sms.keySet()) if (k.startsWith(phone + "|")) purpose = k.substring(phone.length() + 1);
        }
        checkSms(phone, purpose, code);
        return purpose;
    }

    // captcha -------------------------------------------------------------------------------------

    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    /** A PNG of four digits drawn as seven-segment figures (no fonts needed), Base64. */
    String newCaptcha(JsonObject body, String query) {
        String id = Json.str(body, "codeid");
        if (id.isEmpty()) id = Json.str(body, "codeId");
        if (id.isEmpty()) id = param(query, "codeid");
        int w = Math.max(60, Math.min(400, Json.num(body, "width", 100)));
        int h = Math.max(24, Math.min(200, Json.num(body, "height", 40)));
        String text = String.format("%04d", random.nextInt(10000));
        captchas.put(id, text);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        int cw = w / 5, ch = h * 3 / 5, t = Math.max(2, cw / 6);
        for (int i = 0; i < 4; i++) {
            int x = cw / 2 + i * cw + 2, y = h / 5, m = SEGMENTS[text.charAt(i) - '0'];
            g.setColor(new Color(40 + random.nextInt(120), 40 + random.nextInt(120), 40 + random.nextInt(120)));
            int hw = cw - 6, hh = ch / 2;
            if ((m & 1) != 0) g.fillRect(x, y, hw, t);
            if ((m & 2) != 0) g.fillRect(x + hw - t, y, t, hh);
            if ((m & 4) != 0) g.fillRect(x + hw - t, y + hh, t, hh);
            if ((m & 8) != 0) g.fillRect(x, y + ch - t, hw, t);
            if ((m & 16) != 0) g.fillRect(x, y + hh, t, hh);
            if ((m & 32) != 0) g.fillRect(x, y, t, hh);
            if ((m & 64) != 0) g.fillRect(x, y + hh - t / 2, hw, t);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        StubServer.log("captcha " + id + " = " + text);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** A captcha answers once. */
    void checkCaptcha(String id, String text) {
        String want = captchas.remove(id);
        if (want == null || !want.equalsIgnoreCase(text)) throw new Fail(1007, "图形验证码错误");
    }

    // passwords -----------------------------------------------------------------------------------

    /** Accepts the password as typed, as its MD5, or (pay passwords on the socket) as Base64. */
    static boolean matches(String stored, String given) {
        if (stored.isEmpty() || given.isEmpty()) return false;
        if (stored.equals(given) || md5(stored).equalsIgnoreCase(given)) return true;
        try {
            return stored.equals(new String(Base64.getDecoder().decode(given), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Checks a login ("password") or pay ("payPassword") password with an error count and a lock. */
    void checkPassword(JsonObject u, String field, String given) {
        String lockKey = field + "LockedUntil", errKey = field + "Errors";
        if (Json.lng(u, lockKey, 0) > now()) {
            throw new Fail(82036, (field.equals("password") ? "账号" : "支付密码") + "已锁定，请30分钟后再试或通过短信找回");
        }
        if (matches(Json.str(u, field), given)) {
            u.addProperty(errKey, 0);
            return;
        }
        int errors = Json.num(u, errKey, 0) + 1;
        u.addProperty(errKey, errors);
        if (errors >= MAX_ERRORS) {
            u.addProperty(errKey, 0);
            u.addProperty(lockKey, now() + 30 * MINUTE);
            throw new Fail(82036, (field.equals("password") ? "账号" : "支付密码") + "已锁定，请30分钟后再试或通过短信找回");
        }
        if (field.equals("payPassword")) throw new Fail(80049, "支付密码错误，还可输入" + (MAX_ERRORS - errors) + "次");
        throw new Fail(1008, "密码错误，还可输入" + (MAX_ERRORS - errors) + "次");
    }

    void setPassword(JsonObject u, String field, String value) {
        if (field.equals("payPassword") ? !value.matches("\\d{6}") : value.length() < 6) {
            throw new Fail(1001, field.equals("payPassword") ? "支付密码须为6位数字" : "密码至少6位");
        }
        u.addProperty(field, value);
        u.addProperty(field + "Errors", 0);
        u.addProperty(field + "LockedUntil", 0);
        if (field.equals("password")) u.addProperty("updatePasswordTime", now());
    }

    // helpers -------------------------------------------------------------------------------------

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    int nextInt(int bound) {
        return random.nextInt(bound);
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String param(String query, String name) {
        int q = query.indexOf('?');
        for (String kv : query.substring(q + 1).split("&")) {
            int i = kv.indexOf('=');
            if (i > 0 && kv.substring(0, i).equals(name)) {
                try {
                    return URLDecoder.decode(kv.substring(i + 1), "UTF-8");
                } catch (Exception e) {
                    return kv.substring(i + 1);
                }
            }
        }
        return "";
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
