/*
 * Drives the app's hybrid screens under Robolectric against a local test backend: web pages and
 * their JavaScript bridges, home-item routing, the mini-program host and its native request
 * activity, Lynx pages, and a fake contacts provider. Each test builds an activity from an Intent
 * and reaches the WebView or LynxView inside it through a shadow. It then calls the bridge, client
 * or module methods a page would call, and checks what was loaded into the view or which Intent
 * was started. Started activities pile up in the application shadow's queue, so tests drain that
 * queue before acting and idle the main looper before reading the next Intent. A ConfigStore flag
 * is set before each test and cleared after it, and the user returned by the sign-in helper is
 * kept so its id can be compared with bridge answers.
 */
package com.seldelin.hlga.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.jsbridge.JsBridge;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lynx.tasm.LynxView;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.common.hybrid.AndroidForJs;
import com.lynx.react.bridge.JavaOnlyArray;
import com.seldelin.hlga.host.Backend;
import com.seldelin.hlga.manage.modules.LynxNativeWebSocketModule;
import com.seldelin.hlga.host.Screens;
import com.seldelin.hlga.host.SignIn;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.ui.DebugActivity;
import com.seldelin.hlga.mvp.ui.LynxActivity;
import com.seldelin.hlga.mvp.ui.MiniAppNativeActivity;
import com.seldelin.hlga.mvp.ui.pay.newpay.NewOrderPayActivity;
import com.seldelin.hlga.mvp.ui.pay.normalpay.OrderPayActivity;
import com.seldelin.hlga.mvp.ui.user.LoginActivity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.UserStore;
import com.qiyukf.unicorn.api.Unicorn;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.uniplugin.StMP;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.List;

/**
 * Runs on the Robolectric runner, so activities, views, loopers, dialogs and content providers are
 * simulated on the JVM without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class HybridJobsTest {

    /**
     * The user signed in by SignIn.seededUser() before each test; tests compare the ids in bridge
     * and module answers against it.
     */
    private User user;

    @BeforeClass
    public static void backend() throws Exception {
        // Called once before any test runs; the tests call Backend.start() again only to build
        // page and socket URLs from its url().
        Backend.start();
    }

    @After
    public void leaveConsentAsFound() {
        // Runs after every test, whether it passed or failed, so flags turned on through the
        // shared ConfigStore singleton do not leak into the next test.
        ConfigStore.getInstance().putBoolean("PRIVACY_KEY_203", false);
        ConfigStore.getInstance().putBoolean("isRevoke", false);
    }

    @Before
    public void signedInWithConsent() throws Exception {
        // Turned on before each test and turned off again in the @After method, so every test
        // starts from the same flag state.
        ConfigStore.getInstance().putBoolean("PRIVACY_KEY_203", true);
        user = SignIn.seededUser();
    }

    /**
     * Passes url and title as extras and runs setup(), which takes the activity through create,
     * start and resume, so the WebView exists and has been told to load its URL before the test
     * reads it.
     */
    private static WebActivity web(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /**
     * Looks up the view with id webview in the activity's layout and returns its Robolectric
     * shadow, which records loaded URLs, the clients set on the view and its JavaScript
     * interfaces.
     */
    private static ShadowWebView webOf(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview));
    }

    /**
     * Idles the main looper first so posted start requests run, then pops the oldest started
     * Intent from the application's queue, or null when nothing was started.
     */
    private static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void drainStarted() {
        // The loop body is empty because each condition check pops one entry; the loop ends once
        // the queue is empty, so a later nextStarted() reads only what the step under test
        // started.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /**
     * Walks the view tree depth-first in child order and collects the text of every TextView,
     * Button subclasses included, while other leaf views add nothing. Example: a title TextView
     * followed by a layout holding two TextViews gives three strings, with the title first.
     */
    private static List<String> texts(android.view.View view) {
        List<String> out = new java.util.ArrayList<>();
        if (view instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Builds a home item that has only a jump type and a link; the tests pass "2" with a web link
     * and "3" with a shop set that holds a mini-program path.
     */
    private static HomeItemDat item(String jumpType, String href) {
        HomeItemDat dat = new HomeItemDat();
        dat.setJumpType(jumpType);
        dat.setHrefUrl(href);
        return dat;
    }

    @Test
    public void h5PageLoadsItsUrlTakesThePageTitleAndHandsSchemesToTheSystem() throws Exception {
        String url = Backend.start().url() + "/h5/index.html";
        WebActivity activity = web(url, "活动");
        ShadowWebView web = webOf(activity);
        // The page loads the exact URL passed in the extra, with nothing added to it.
        assertEquals(url, web.getLastLoadedUrl());
        // Mixed content is never allowed, so an https page in this WebView cannot load http
        // resources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) activity.findViewById(R.id.webview)).getSettings().getMixedContentMode());
        // The bridge is exposed to page scripts under the name app.
        assertTrue(web.getJavascriptInterface("app") instanceof JsBridge);

        // Simulates the page reporting its title; afterwards some TextView in the window must show
        // that text.
        web.getWebChromeClient().onReceivedTitle(null, "商城首页");
        assertTrue(texts(activity.getWindow().getDecorView()).contains("商城首页"));

        // The queue is cleared here so the dial Intent is the first one read.
        drainStarted();
        WebView view = activity.findViewById(R.id.webview);
        // A true result means the client handled the link itself; for a tel: link it starts an
        // ACTION_VIEW Intent carrying the same URI instead of letting the WebView load it.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "tel:10086"));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        // An https link returns false, so the WebView keeps loading it in place.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(view, "https://example.org/next"));
    }

    @Test
    public void jsBridgeAnswersThePageAndRoutesItsPayments() throws Exception {
        WebActivity activity = web(Backend.start().url() + "/h5/pay.html", "");
        JsBridge app = (JsBridge) webOf(activity).getJavascriptInterface("app");

        // Every answer comes from the signed-in state. The token JSON must hold the seeded phone
        // and the session id from UserStore, and this bridge reports channel "10".
        assertTrue(app.isLogin());
        JsonObject token = JsonParser.parseString(app.getUserToken()).getAsJsonObject();
        assertEquals(SignIn.PHONE, token.get("phone").getAsString());
        assertEquals(UserStore.getSid(), token.get("token").getAsString());
        assertEquals(user.getUserId(), app.getUserId());
        assertEquals("10", app.getChannel());
        JsonObject info = JsonParser.parseString(app.getCommonInfo()).getAsJsonObject();
        assertEquals(String.valueOf(user.getUserId()), info.get("userId").getAsString());

        drainStarted();
        // startPay opens the older cashier for a result; the test expects request code 10011 and a
        // whereFrom extra of 2001 on that Intent.
        app.startPay("{\"orderNo\":\"H5-1\",\"totalAmount\":100}");
        ShadowActivity.IntentForResult pay = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(OrderPayActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals(10011, pay.requestCode);
        assertEquals(2001, pay.intent.getIntExtra("whereFrom", 0));

        // With isNew set to true, startSaasPay opens the newer cashier instead and keeps backUrl
        // on the bridge for the later callback.
        app.startSaasPay("{\"isNew\":true,\"backUrl\":\"https://shop/back\"}");
        pay = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NewOrderPayActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals("https://shop/back", app.backUrl);

        // the cashier answers unpaid: the page hears the result with its back URL
        shadowOf(activity).receiveResult(pay.intent, Activity.RESULT_OK, new Intent().putExtra("payResult", 0));
        // The pay result reaches the page as a javascript: URL loaded into the WebView, so the
        // last loaded URL is the callback; the assertion message prints it if the check fails.
        String callback = webOf(activity).getLastLoadedUrl();
        assertTrue(callback, callback.startsWith("javascript:getPayResult(") && callback.contains("https://shop/back"));

        drainStarted();
        // login() opens the login screen; the page gets no answer from the bridge.
        app.login();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The JSON names page x, yet the started LynxActivity gets the path extra "common".
        app.openLynxPage("{\"page\":\"x\"}");
        Intent lynx = nextStarted();
        assertEquals(LynxActivity.class.getName(), lynx.getComponent().getClassName());
        assertEquals("common", lynx.getStringExtra("path"));
    }

    @Test
    public void oldBridgeAnswersTheOldPage() throws Exception {
        // This is the older WebActivity from the activity package, which shares its simple name
        // with the imported one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.seldelin.hlga.mvp.ui.activity.WebActivity.class);
        intent.putExtra("url", Backend.start().url() + "/h5/old.html");
        Activity activity = Robolectric.buildActivity(com.seldelin.hlga.mvp.ui.activity.WebActivity.class, intent).setup().get();
        // The old page's bridge is an AndroidForJs, also registered under the name app.
        AndroidForJs app = (AndroidForJs) webOf(activity).getJavascriptInterface("app");
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) activity.findViewById(R.id.webview)).getSettings().getMixedContentMode());
        // location goes to the site of the page the app opened, not to a page it links to
        boolean[] granted = new boolean[2];
        // Each callback records whether its origin was allowed. The page's own origin, built from
        // the backend URL, must be granted and the other site refused.
        webOf(activity).getWebChromeClient().onGeolocationPermissionsShowPrompt(Backend.start().url() + "/", (origin, allow, retain) -> granted[0] = allow);
        webOf(activity).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://elsewhere.example/", (origin, allow, retain) -> granted[1] = allow);
        assertTrue(granted[0]);
        assertFalse(granted[1]);

        // The old bridge reports channel "8", where the newer bridge reports "10".
        assertEquals("8", app.getChannel());
        assertTrue(app.isLogin());
        assertEquals(SignIn.PHONE, app.getPhone());
        JsonObject token = JsonParser.parseString(app.getUserToken()).getAsJsonObject();
        assertEquals(SignIn.PHONE, token.get("phone").getAsString());
        drainStarted();
        // the user's accounts total 1000.00, within what may be paid without real name
        app.startPay("{\"orderNo\":\"H5-2\",\"totalAmount\":100}");
        // The started Intent is read through AssetJobsTest.awaitStart on this activity rather than
        // through nextStarted().
        Intent pay = AssetJobsTest.awaitStart(activity);
        assertEquals(com.seldelin.hlga.mvp.ui.activity.pay.OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // an order that comes without pay items still shows its confirmation
        AppCompatActivity cashier = (AppCompatActivity) Robolectric.buildActivity(com.seldelin.hlga.mvp.ui.activity.pay.OrderPayActivity.class, pay).setup().get();
        cashier.getSupportFragmentManager().beginTransaction().add(android.R.id.content, com.seldelin.hlga.mvp.ui.activity.pay.ConfirmPayFragment
                .newInstance(new com.google.gson.Gson().fromJson("{\"amount\":100}", com.seldelin.hlga.mvp.bean.pay.Order.class))).commitNow();
        // An amount of 100 is shown as 1.00元, so the amount is read in hundredths: 100 / 100 =
        // 1.00.
        assertTrue(texts(cashier.getWindow().getDecorView()).contains("1.00元"));
        drainStarted();
        // The old bridge's login() opens the older LoginActivity from the activity package.
        app.login();
        assertEquals(com.seldelin.hlga.mvp.ui.activity.user.LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void openAccessLinkRefusedByTheBackendOpensNothing() throws Exception {
        // A bare AppCompatActivity is enough to serve as the context the router starts from.
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        drainStarted();
        // The link has an openAccess path with appKey and targetUrl in its query. Because the
        // answer comes from the backend, the test waits with Screens.settle before checking that
        // nothing was started.
        HomeItemRouter.onHomeItemClick(host, item("2", "https://h5.example/pages/openAccess?appKey=k1&targetUrl=https%3A%2F%2Fshop"));
        new Screens().settle(1500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A plain link with the same jump type opens WebActivity at once, and the link is passed
        // unchanged as its url extra.
        HomeItemRouter.onHomeItemClick(host, item("2", "https://h5.example/plain"));
        Intent plain = nextStarted();
        assertEquals(WebActivity.class.getName(), plain.getComponent().getClassName());
        assertEquals("https://h5.example/plain", plain.getStringExtra("url"));
    }

    @Test
    public void uniAppPathsOpenInTheMiniProgramHost() throws Exception {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The same list reference is read again after each click, so the size checks rely on the
        // SDK updating this list in place.
        List<DCUniMPSDK.OpenedUniMP> opened = DCUniMPSDK.getInstance().getOpenedUniMPs();
        int before = opened.size();
        // Jump type "3" with no link: the mini-program path comes from the shop set instead.
        HomeItemDat cart = item("3", null);
        HomeItemDat.ShopSet shopSet = new HomeItemDat.ShopSet();
        shopSet.setUniPath("/pages/cart/index?x=1");
        cart.setShopSet(shopSet);
        HomeItemRouter.onHomeItemClick(host, cart);
        // Exactly one mini program was opened. Its path is kept whole, query included, and
        // App.uniMP refers to that same instance, compared by identity and not by equals.
        assertEquals(before + 1, opened.size());
        assertEquals("/pages/cart/index?x=1", opened.get(before).configuration.path);
        assertTrue(App.uniMP == opened.get(before));

        // phone recharge needs login first
        UserStore.clearUser();
        drainStarted();
        shopSet.setUniPath("/pages-scene/phone-recharge/index");
        HomeItemRouter.onHomeItemClick(host, cart);
        // The count is still before + 1, so the phone-recharge path opened no mini program and
        // sent the user to login instead.
        assertEquals(before + 1, opened.size());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void miniProgramNativeRequestsAreServed() throws Exception {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The module gets a UniSDKInstance built on the host activity, and its requests start
        // activities from that host.
        StMP module = new StMP();
        module.mUniSDKInstance = new UniSDKInstance(host);
        String[] answer = new String[1];
        // The callback stores whatever the module answers with. invokeAndKeepAlive forwards to
        // invoke, so either call path fills answer[0].
        module.getUserInfo(new UniJSCallback() {
            @Override
            public void invoke(Object data) {
                answer[0] = String.valueOf(data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                invoke(data);
            }
        });
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        // getUserInfo starts MiniAppNativeActivity for a result and tags the Intent with whereFrom
        // 200061.
        assertEquals(200061, request.intent.getIntExtra("whereFrom", 0));

        // Running that activity with the same Intent serves the request and finishes it at once.
        // Its result code and Intent are then handed back to the module by hand, under the same
        // request code.
        MiniAppNativeActivity served = Robolectric.buildActivity(MiniAppNativeActivity.class, request.intent).setup().get();
        assertTrue(served.isFinishing());
        ShadowActivity result = shadowOf(served);
        module.onActivityResult(200061, result.getResultCode(), result.getResultIntent());
        // The answer is JSON text whose userId matches the seeded user's id.
        JsonObject info = JsonParser.parseString(answer[0]).getAsJsonObject();
        assertEquals(String.valueOf(user.getUserId()), info.get("userId").getAsString());

        // 200081 hands the card to the customer service chat
        int chats = Unicorn.getOpenRequests().size();
        // The card is a JSON string nested inside JSON, so its inner quotes are escaped twice.
        module.openCustomerService("{\"cardJson\":\"{\\\"title\\\":\\\"订单\\\"}\"}");
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(200081, chat.getIntExtra("whereFrom", 0));
        // Running the 200081 Intent must add exactly one chat open request.
        Robolectric.buildActivity(MiniAppNativeActivity.class, chat).setup();
        assertEquals(chats + 1, Unicorn.getOpenRequests().size());

        // 200091 routes the link as a home item
        module.openUrl("{\"url\":\"https://h5.example/from-mp\",\"jumpType\":\"2\"}");
        // The module's Intent is taken from the host's shadow and the application queue is
        // drained. Running the activity must then start WebActivity for the link, since the jump
        // type is "2".
        Intent route = shadowOf(host).getNextStartedActivity();
        drainStarted();
        Robolectric.buildActivity(MiniAppNativeActivity.class, route).setup();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/from-mp", web.getStringExtra("url"));

        // 200071 closes the running mini program
        DCUniMPSDK.OpenedUniMP running = (DCUniMPSDK.OpenedUniMP) DCUniMPSDK.getInstance().openUniMP(host, "__UNI__", new io.dcloud.feature.unimp.config.UniMPOpenConfiguration());
        App.uniMP = running;
        module.closeMiniProgram();
        Robolectric.buildActivity(MiniAppNativeActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // Once the 200071 Intent has run, that instance must no longer report itself as running.
        assertFalse(running.isRuning());
    }

    @Test
    public void lynxPageGetsItsPathAndServesModuleEvents() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LynxActivity.class);
        intent.putExtra("path", "/custom");
        intent.putExtra("customId", "77");
        // Calling pause() and resume() after setup runs the pause and resume callbacks once more
        // before the page is checked.
        LynxActivity activity = Robolectric.buildActivity(LynxActivity.class, intent).setup().pause().resume().get();
        FrameLayout container = activity.findViewById(R.id.fl_lynx_view);
        // The LynxView is expected as the first child of the fl_lynx_view container.
        LynxView view = (LynxView) container.getChildAt(0);
        assertNotNull(view);
        // The template data, as text, must hold both the path extra and the customId extra.
        String data = String.valueOf(view.getTemplateData());
        assertTrue(data, data.contains("/custom") && data.contains("77"));

        drainStarted();
        // A native module built on this activity opens another Lynx page. The looper is advanced
        // 100 ms so any delayed start runs before the queue is read.
        new com.seldelin.hlga.manage.modules.STLynxNative(activity).openLynxPage("{\"page\":\"detail\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = nextStarted();
        assertEquals(LynxActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("common", next.getStringExtra("path"));
        // The JSON given to the call arrives unchanged as the jsonData extra.
        assertEquals("{\"page\":\"detail\"}", next.getStringExtra("jsonData"));
    }

    @Test
    public void debugLynxScreenRendersTheGivenTemplateUrl() throws Exception {
        String url = Backend.start().url() + "/lynx/debug.bundle";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugActivity.class).putExtra("url", url);
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
        // DebugActivity puts its LynxView straight into the content frame, and the template URL
        // comes from the url extra.
        LynxView view = (LynxView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, view.getTemplateUrl());
    }

    @Test
    public void debugLynxPageForwardsItsSocketEventsToThePage() throws Exception {
        // The debug flag is on only for this test; the finally block turns it off even when an
        // assertion fails.
        ConfigStore.getInstance().putBoolean("sp_key_uniapp_debug_mode", true);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LynxActivity.class).putExtra("path", "/home");
            LynxActivity activity = Robolectric.buildActivity(LynxActivity.class, intent).setup().get();
            LynxView view = (LynxView) ((FrameLayout) activity.findViewById(R.id.fl_lynx_view)).getChildAt(0);
            // Connects socket id 7 to the backend's socket path; replacing http with ws turns the
            // server URL into a WebSocket URL.
            new LynxNativeWebSocketModule(activity).connect(7, Backend.start().url().replace("http", "ws") + "/socket", new JavaOnlyArray());
            // The open event arrives from another thread, so the test polls every 50 ms for up to
            // 5000 ms until the view holds a global event.
            long end = System.currentTimeMillis() + 5000;
            while (view.getGlobalEvents().isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            // Closes socket 7 before the assertions, so the connection is ended whether or not
            // they pass.
            LynxNativeWebSocketModule.cancel(7);
            // Each event is an array of name, then payload. If nothing arrived within the limit,
            // get(0) throws and the test fails.
            Object[] event = view.getGlobalEvents().get(0);
            assertEquals(LynxNativeWebSocketModule.EVENT_NAME, event[0]);
            assertTrue(String.valueOf(event[1]), String.valueOf(event[1]).contains("open"));
        } finally {
            ConfigStore.getInstance().putBoolean("sp_key_uniapp_debug_mode", false);
        }
    }

    @Test
    public void jsBridgeFetchesTheChannelUserAndClosesThePage() throws Exception {
        WebActivity activity = web(Backend.start().url() + "/h5/channel.html", "");
        JsBridge app = (JsBridge) webOf(activity).getJavascriptInterface("app");
        // The channel user is fetched in the background. String.valueOf turns a null last URL into
        // text, so startsWith can run before anything loads, and each round idles the looper 50 ms
        // and sleeps 20 ms, for up to 3000 ms.
        app.getUserByChannelId("29");
        long end = System.currentTimeMillis() + 3000;
        while (!String.valueOf(webOf(activity).getLastLoadedUrl()).startsWith("javascript:getUserCallBack(") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        String callback = webOf(activity).getLastLoadedUrl();
        // The callback must carry code 0 and the seeded phone number.
        assertTrue(callback, callback.startsWith("javascript:getUserCallBack(") && callback.contains("\"code\":0") && callback.contains(SignIn.PHONE));

        // goBack takes effect once the main looper runs, and after that the page must be
        // finishing.
        app.goBack();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void miniProgramMapNavigationOffersTheMapsAndUnknownCodesClose() {
        // whereFrom 200111 with an address and coordinates keeps the activity open and shows a
        // dialog that lists three map choices.
        Intent nav = new Intent(RuntimeEnvironment.getApplication(), MiniAppNativeActivity.class)
                .putExtra("whereFrom", 200111)
                .putExtra("jsonObject", "{\"address\":\"示例咖啡\",\"lat\":30.2,\"lng\":120.1}");
        MiniAppNativeActivity chooser = Robolectric.buildActivity(MiniAppNativeActivity.class, nav).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(chooser.isFinishing());
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(texts(sheet.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("高德地图", "百度地图", "腾讯地图")));

        // A whereFrom value of 1 is not served, so the activity finishes during setup.
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), MiniAppNativeActivity.class).putExtra("whereFrom", 1);
        assertTrue(Robolectric.buildActivity(MiniAppNativeActivity.class, unknown).setup().get().isFinishing());
    }

    @Test
    public void vendorPageAsksForItsNoticeFirstThenShowsItsCover() throws Exception {
        // Both flags for type MT start off, so the first launch must go to the notice screen
        // before anything else.
        ConfigStore.getInstance().putBoolean("MT", false);
        ConfigStore.getInstance().putBoolean("MT_cover", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", Backend.start().url() + "/h5/vendor.html").putExtra("type", "MT").putExtra("coverImg", "cover.png");
        drainStarted();
        Robolectric.buildActivity(WebActivity.class, intent).setup();
        assertEquals(com.seldelin.hlga.mvp.ui.setting.WebPrivacyToastActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With MT on, the next launch skips the notice and opens the cover screen with coverImg
        // passed through, while MT_cover stays off.
        ConfigStore.getInstance().putBoolean("MT", true);
        drainStarted();
        Robolectric.buildActivity(WebActivity.class, intent).setup();
        Intent cover = nextStarted();
        assertEquals(com.seldelin.hlga.mvp.ui.web.MiddleCoverActivity.class.getName(), cover.getComponent().getClassName());
        assertEquals("cover.png", cover.getStringExtra("coverImg"));
        // Reset here only, because the @After method clears other flags and leaves MT and MT_cover
        // untouched.
        ConfigStore.getInstance().putBoolean("MT", false);
    }

    /** The system's contacts: one person, whose numbers are set by the test. */
    public static class Contacts extends ContentProvider {
        /**
         * The numbers answered for any data query, set by a test before the provider is read. The
         * field is static, so its value carries over to later tests in the same JVM.
         */
        static String[] numbers = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has two columns, _id and data1. A path starting with /contacts gets a
            // single row with a null number; any other path gets one row per number, with ids from
            // 1. For example, {"a", "b"} gives rows (1, a) and (2, b).
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "data1"});
            if (uri.getPath().startsWith("/contacts")) {
                cursor.addRow(new Object[]{1, null});
            } else {
                for (int i = 0; i < numbers.length; i++) {
                    cursor.addRow(new Object[]{i + 1, numbers[i]});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPickedContactReachesThePageAsTheNumberItReads() throws Exception {
        // Registers the fake provider under the contacts authority, so contact lookups made by the
        // pages reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // The picked URI's path is /contacts/1, so querying it returns the single contact row.
        Intent picked = new Intent().setData(Uri.parse("content://com.android.contacts/contacts/1"));
        Contacts.numbers = new String[]{"010-1234 5678"};
        Activity old = Robolectric.buildActivity(com.seldelin.hlga.mvp.ui.activity.WebActivity.class,
                new Intent().putExtra("url", Backend.start().url() + "/h5/old.html")).setup().get();
        // Delivers the pick as the result for request code 156. The number reaches the page with
        // dashes and spaces removed, so 010-1234 5678 becomes 01012345678.
        shadowOf(old).callOnActivityResult(156, Activity.RESULT_OK, picked);
        assertEquals("javascript:mhx.mobilePhoneNoBack(\"01012345678\")", webOf(old).getLastLoadedUrl());

        WebActivity activity = web(Backend.start().url() + "/h5/index.html", "");
        shadowOf(activity).callOnActivityResult(156, Activity.RESULT_OK, picked);
        // The newer page receives the same number through contactsTelBack instead of
        // mhx.mobilePhoneNoBack.
        assertEquals("javascript:contactsTelBack(\"01012345678\")", webOf(activity).getLastLoadedUrl());
        // with several numbers the user picks one
        Contacts.numbers = new String[]{"13800000001", "0755 876 5432"};
        shadowOf(activity).callOnActivityResult(156, Activity.RESULT_OK, picked);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 2);
        assertEquals("javascript:contactsTelBack(\"07558765432\")", webOf(activity).getLastLoadedUrl());
    }

    @Test
    public void thePhotoChoiceShownForAnImageInputSurvivesARotation() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", Backend.start().url() + "/h5/index.html");
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        // Asks for a single image with capture turned off, as an image input would. The value
        // callback ignores whatever is chosen.
        webOf(controller.get()).getWebChromeClient().onShowFileChooser(null, value -> { }, new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                return null;
            }
        });
        // Idled so the chooser's dialog fragment is committed before the activity is torn down.
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() rebuilds the activity as a rotation would. The dialog must then come back
        // from the fragment manager under the BaseDialog class name tag, still holding its
        // weixin_tv view.
        controller.recreate();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) controller.get()
                .getSupportFragmentManager().findFragmentByTag(com.seldelin.hlga.widget.Dialog.BaseDialog.class.getName());
        assertNotNull(dialog.getView().findViewById(R.id.weixin_tv));
    }
}
