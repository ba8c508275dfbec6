/*
 * Tests for StubServer, driven over real HTTP and a WebSocket with OkHttp. Each test starts a new
 * server and stops it afterwards, so no session, lock or clock change carries over from one test
 * to the next. call() wraps the arguments in the app's request envelope and posts them to /api.
 * smsCode() reads the codes sent so far from the debug SMS page. The tests cover sign-in and
 * session rules, the pay-password lockout and its resets, payments that never complete,
 * per-company user data, and the pay-code socket.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StubServerTest {

    /**
     * One client is shared by every request and by the socket in a test.
     */
    private final OkHttpClient http = new OkHttpClient();
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = new StubServer();
        // The server is started with 0 and never at a fixed port; later calls read the real
        // address back through url() and getPort().
        server.start(0);
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    /** Posts the app's envelope: data is serialised to a string inside the JSON body. */
    private JsonObject call(String sid, int cmd, Object... kv) throws Exception {
        Map<String, Object> data = new HashMap<>();
        // Arguments come in key/value pairs: even indexes are keys cast to String, odd indexes are
        // their values. call("", 1002, "account", "a", "password", "p") gives {account=a,
        // password=p}. A repeated key keeps its last value, and an odd count throws on kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) data.put((String) kv[i], kv[i + 1]);
        Map<String, Object> env = new HashMap<>();
        env.put("sid", sid);
        env.put("cmd", cmd);
        env.put("versions", "2.0.3");
        env.put("data", new Gson().toJson(data));
        env.put("applicationId", 100006);
        env.put("channelId", 29);
        // This is the OkHttp 3 form of create, with the media type as the first argument.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(env));
        // try-with-resources closes the response, and with it the body, even when an assertion
        // fails.
        try (Response r = http.newCall(new Request.Builder().url(server.url() + "/api").post(body).build()).execute()) {
            JsonObject o = JsonParser.parseString(r.body().string()).getAsJsonObject();
            // As a result, every call in these tests also checks the envelope: a success must
            // carry data, and an error must carry an explicit JSON null.
            assertTrue("data is null exactly on errors", o.has("data") && o.get("data").isJsonNull() == (code(o) != 0));
            return o;
        }
    }

    private static int code(JsonObject o) {
        return o.get("code").getAsInt();
    }

    private String smsCode(String phone) throws Exception {
        try (Response r = http.newCall(new Request.Builder().url(server.url() + "/debug/sms?phone=" + phone).build()).execute()) {
            // Collects every six-digit code on the page.
            Matcher m = Pattern.compile("code=(\\d{6})").matcher(r.body().string());
            String last = null;
            while (m.find()) last = m.group(1);
            return last;
        }
    }

    private String loginByPassword() throws Exception {
        // Password sign-in needs no session, so the sid is empty.
        JsonObject r = call("", 1002, "account", "13800000001", "password", "abc12345");
        assertEquals(0, code(r));
        return r.getAsJsonObject("data").get("sid").getAsString();
    }

    @Test
    public void smsLoginGivesSessionAndSessionRules() throws Exception {
        assertEquals(0, code(call("", 1004, "account", "13800000001", "codeType", "appLogin")));
        String sms = smsCode("13800000001");
        // Picks a six-digit code that is sure to differ from the real one: "111111" if the real
        // code happens to be "000000".
        String wrong = sms.equals("000000") ? "111111" : "000000";
        assertNotEquals(0, code(call("", 1001, "account", "13800000001", "code", wrong)));
        JsonObject login = call("", 1001, "account", "13800000001", "code", sms);
        assertEquals(0, code(login));
        String sid = login.getAsJsonObject("data").get("sid").getAsString();
        // The code that just worked is refused a second time, so each code signs in once.
        assertNotEquals(0, code(call("", 1001, "account", "13800000001", "code", sms)));

        JsonObject user = call(sid, 105, "companyId", 12).getAsJsonObject("data");
        assertEquals(10001, user.get("userId").getAsInt());
        assertEquals(100000, user.get("amount").getAsInt());
        // An unknown sid and an empty sid are refused with different codes: 80005 for the first,
        // 82059 for the second.
        assertEquals(80005, code(call("not-a-session", 105, "companyId", 12)));
        assertEquals(82059, code(call("", 105, "companyId", 12)));
        // After command 1005 the same sid is refused with 80005, like an unknown one.
        assertEquals(0, code(call(sid, 1005, "type", 1)));
        assertEquals(80005, code(call(sid, 105, "companyId", 12)));
    }

    @Test
    public void payPasswordErrorsCountThenLock() throws Exception {
        String sid = loginByPassword();
        // Four wrong passwords each return 80049, and the message counts the tries left: 4, then
        // 3, 2 and 1.
        for (int left = 4; left >= 1; left--) {
            JsonObject r = call(sid, 1031, "payPassword", "000000");
            assertEquals(80049, code(r));
            assertTrue(r.get("msg").getAsString().contains(String.valueOf(left)));
        }
        // The fifth wrong try locks the account.
        assertEquals(82036, code(call(sid, 1031, "payPassword", "000000")));
        // While locked, even the correct password "123456" is refused, since it is the password
        // accepted after the clock moves.
        assertEquals(82036, code(call(sid, 1031, "payPassword", "123456")));
        // Moving the store's clock 31 minutes ahead of real time ends the lock without waiting.
        server.store.now = System.currentTimeMillis() + 31 * Store.MINUTE;
        assertEquals(0, code(call(sid, 1031, "payPassword", "123456")));
    }

    @Test
    public void payPasswordResetsNeedTheCheckedCodeOrTheLoginPassword() throws Exception {
        String sid = loginByPassword();
        // Setting a new pay password with command 1033 needs the correct login password: a wrong
        // one gives 1008.
        assertEquals(1008, code(call(sid, 1033, "account", "13800000001", "payPassword", "975310", "loginPassword", "wrong999")));
        assertEquals(0, code(call(sid, 1033, "account", "13800000001", "payPassword", "975310", "loginPassword", "abc12345")));

        call(sid, 1065, "phone", "13800000001", "type", "retrievePayPassword");
        String sms = smsCode("13800000001");
        // A code that was sent but not yet checked with command 1066 is refused with 1006.
        assertEquals(1006, code(call(sid, 1036, "account", "13800000001", "payPassword", "864209", "verifyToken", sms)));
        assertEquals(0, code(call(sid, 1066, "tid", "13800000001", "code", sms)));
        assertEquals(0, code(call(sid, 1036, "account", "13800000001", "payPassword", "864209", "verifyToken", sms)));
        // The same checked code cannot be used for a second reset.
        assertEquals(1006, code(call(sid, 1036, "account", "13800000001", "payPassword", "975310", "verifyToken", sms)));
        // The reset password now passes the pay-password check.
        assertEquals(0, code(call(sid, 1031, "payPassword", "864209")));
    }

    @Test
    public void paymentsStayUnpaidAndAdsAreEmpty() throws Exception {
        String sid = loginByPassword();
        call(sid, 531, "path", "/platform/cart/h5/cart/add", "skuNo", "SKU002", "skuNum", 2);
        JsonObject order = call(sid, 1028, "payMethod", 0, "serialNumbers", new String[]{"SKU002"}).getAsJsonObject("data")
                .getAsJsonObject("orderPayInfo").getAsJsonObject("payInfo");
        // Two units of SKU002 at 19800 each give an order amount of 39600.
        assertEquals(2 * 19800, order.get("amount").getAsInt());
        // A password sent at the top level of data gets PAY_UNAVAILABLE. The one inside param
        // below is actually checked, and a wrong value there costs a try: 4 are left.
        assertEquals(WalletOps.PAY_UNAVAILABLE, code(call(sid, 1025, "payType", 1, "payPassword", "123456")));
        // the cashiers send the password inside param
        JsonObject refused = call(sid, 1025, "payType", 1, "param", java.util.Collections.singletonMap("payPassword", "000000"));
        assertEquals(80049, code(refused));
        assertTrue(refused.get("msg").getAsString().contains("4"));
        assertEquals(WalletOps.PAY_UNAVAILABLE, code(call(sid, 1027, "payType", 2)));
        // Command 1046 answers 801.
        assertEquals(801, code(call(sid, 1046, "itemId", 501, "payType", 1)));
        JsonObject result = call(sid, 219, "serialNumber", new String[]{"x"});
        // The result query reports state 0, even for a serial number "x" that matches no order.
        assertEquals(0, result.getAsJsonObject("data").get("state").getAsInt());
        JsonObject ads = call(sid, 1100, "ids", "1");
        assertEquals(0, code(ads));
        // The list of ads is empty, but the call still succeeds with code 0.
        assertEquals(0, ads.getAsJsonArray("data").size());
        // The balance is still the 100000 this user starts with, so none of the payment attempts
        // above took money.
        assertEquals(100000, call(sid, 450, "queryFund", true).getAsJsonObject("data").getAsJsonObject("fund").get("availableBalance").getAsInt());
    }

    @Test
    public void userInfoFollowsTheChosenCompanyAndCountsReadAsTheAppReadsThem() throws Exception {
        JsonObject two = call("", 1002, "account", "13800000011", "password", "abc12345").getAsJsonObject("data");
        String sid = two.get("sid").getAsString();
        // This account belongs to two companies.
        assertEquals(2, two.getAsJsonArray("companyList").size());
        // The company name follows the companyId sent with command 105: 99 and 13 give different
        // names under the same sid.
        assertEquals("示例科技有限公司", call(sid, 105, "companyId", 99).getAsJsonObject("data").get("companyName").getAsString());
        assertEquals("示例物流有限公司", call(sid, 105, "companyId", 13).getAsJsonObject("data").get("companyName").getAsString());

        String own = loginByPassword();
        JsonObject income = call(own, 1050, "type", 1, "page", 1, "pageSize", 10).getAsJsonObject("data");
        assertEquals(1, income.getAsJsonArray("list").size());
        // One income entry, and a total of 50000.
        assertEquals(50000, income.get("cSumAmount").getAsInt());
        // total is the usable count, also when the used-or-expired list is asked
        assertEquals(3, call(own, 1130, "state", 2, "page", 1, "pageSize", 10).getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void payCodeSocketSendsFreshCodes() throws Exception {
        String sid = loginByPassword();
        BlockingQueue<JsonObject> frames = new LinkedBlockingQueue<>();
        // The socket is opened with the session id as a query parameter and the port the server
        // reports.
        WebSocket ws = http.newWebSocket(new Request.Builder().url("ws://127.0.0.1:" + server.getPort() + "/socket?sid=" + sid).build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        // Frames arrive on an OkHttp thread; the queue hands them to the test
                        // thread.
                        frames.add(JsonParser.parseString(text).getAsJsonObject());
                    }
                });
        // Event 102 comes on connect, before anything is sent. If no frame arrives within five
        // seconds, poll returns null and the test fails on the next call.
        assertEquals(102, frames.poll(5, TimeUnit.SECONDS).get("event").getAsInt());
        String request = "{\"type\":\"pay\",\"data\":{\"payMode\":1,\"payType\":\"1\",\"accountFundingType\":\"1\",\"payPassword\":\"\"}}";
        ws.send(request);
        JsonObject first = frames.poll(5, TimeUnit.SECONDS);
        assertEquals(201, first.get("event").getAsInt());
        String code = first.getAsJsonObject("data").get("result").getAsString();
        // The pay code is 18 digits long.
        assertTrue(code.matches("\\d{18}"));
        ws.send(request);
        // Sending the same request again yields a different code.
        assertNotEquals(code, frames.poll(5, TimeUnit.SECONDS).getAsJsonObject("data").get("result").getAsString());
        // 1000 is the WebSocket normal-closure status.
        ws.close(1000, null);
    }
}
