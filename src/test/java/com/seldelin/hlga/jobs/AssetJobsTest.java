/*
 * Robolectric tests that drive the asset screens against a local backend: balances, welfare cards
 * and their passwords, recharge, red packets, coupons, equities and the annual ticket. The backend
 * is started once per class. Most tests sign in the seeded user, open the launcher with tabs(),
 * then reach a screen through route(). route() hands HomeItemRouter a home item built on the spot,
 * as a home tile would. Results are read from views through Screens and, where the server's state
 * matters, from SignIn.call or from the SMS log that smsCode parses. The helpers are static so the
 * tests can share them, and clickRow comes from BillJobsTest.
 */
package com.seldelin.hlga.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seldelin.hlga.host.Backend;
import com.seldelin.hlga.host.Screens;
import com.seldelin.hlga.host.SignIn;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;
import com.seldelin.hlga.mvp.ui.LynxActivity;
import com.seldelin.hlga.mvp.ui.SplashActivity;
import com.seldelin.hlga.mvp.ui.card.BindWelfareCardActivity;
import com.seldelin.hlga.mvp.ui.card.ModifyCardPwd01Activity;
import com.seldelin.hlga.mvp.ui.card.ModifyCardPwd02Activity;
import com.seldelin.hlga.mvp.ui.card.MyCardListActivity;
import com.seldelin.hlga.mvp.ui.fragment.dialog.IdentifyAlertFragment;
import com.seldelin.hlga.mvp.ui.recharge.RechargeActivity;
import com.seldelin.hlga.mvp.ui.recharge.SelectUserAccountActivity;
import com.seldelin.hlga.mvp.ui.rp.RedBagInfoActivity;
import com.seldelin.hlga.mvp.ui.rp.RedBagRecordActivity;
import com.seldelin.hlga.mvp.ui.setting.HomePrivacyToastActivity;
import com.seldelin.hlga.mvp.ui.user.AccountActivity;
import com.seldelin.hlga.mvp.ui.user.EquityPagerActivity;
import com.seldelin.hlga.mvp.ui.user.MyCouponPagerActivity;
import com.seldelin.hlga.mvp.ui.user.SpecialAmountActivity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.TitleBarView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Each test runs in a Robolectric sandbox, so activities, the main looper, toasts and dialogs are
 * the shadowed versions queried below.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetJobsTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs before any test so every screen's requests have a server to answer them; later
        // calls read url() from Backend.start() to build the addresses they expect.
        Backend.start();
    }

    @Test
    public void myAssetsSplitBalancesIntoNormalSpecialAndCards() throws Exception {
        SignIn.seededUser();
        // Jump type "0" with href "account" is the same route a home tile uses for the assets
        // screen.
        Screens s = route(tabs(), "0", "account");
        assertTrue(s.describe(), s.top() instanceof AccountActivity);
        // 节日福利 500 + 午餐补贴 300 are normal balances, 生日福利 200 is special
        assertEquals("800.00", text(s, "tv_normal_amount"));
        assertEquals("200.00", text(s, "tv_special_amount"));
        // containsAll only checks that both fund names appear somewhere on the screen, not their
        // order or position.
        assertTrue(s.texts().containsAll(java.util.Arrays.asList("节日福利", "生日福利")));
    }

    @Test
    public void specialBalanceLooksUpItsMerchantsInLynx() throws Exception {
        User user = SignIn.seededUser();
        AccountFundingTypes.UserAccount special = null;
        // Keeps the last account of the first funding type whose item type is not 1; with the
        // seeded user that is the one whose name is checked below.
        for (AccountFundingTypes.UserAccount a : user.getAccountFundingTypes().get(0).getUserAccounts()) {
            if (a.getAccountItemType() != 1) special = a;
        }
        assertNotNull(special);
        // The account goes to the screen as the "bean" extra, so that overload of putExtra needs
        // UserAccount to be a Serializable or Parcelable type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialAmountActivity.class).putExtra("bean", special);
        // setup() takes the activity through create, start and resume. The activity lives outside
        // a Screens object, so awaitStart watches it for the next screen it starts.
        Activity screen = Robolectric.buildActivity(SpecialAmountActivity.class, intent).setup().get();
        assertEquals("生日福利", ((TextView) screen.findViewById(com.seldelin.hlga.R.id.tv_name)).getText().toString());

        screen.findViewById(com.seldelin.hlga.R.id.tv_special_2).performClick();
        // awaitStart polls rather than reading the intent at once, since the click may wait on a
        // backend answer before it starts anything.
        Intent next = awaitStart(screen);
        assertEquals(LynxActivity.class.getName(), next.getComponent().getClassName());
        // The merchant list is a Lynx page chosen by the "path" extra, not a native screen.
        assertEquals("/merchant-list", next.getStringExtra("path"));

        screen.findViewById(com.seldelin.hlga.R.id.tv_special_3).performClick();
        assertEquals(WebActivity.class.getName(), awaitStart(screen).getComponent().getClassName());
    }

    @Test
    public void bindingAWelfareCardCreditsTheFundAndListsTheCard() throws Exception {
        User user = SignIn.seededUser();
        Screens s = route(tabs(), "0", "bindCard");
        assertTrue(s.describe(), s.top() instanceof BindWelfareCardActivity);
        // this card asks for its issuer once the number is complete
        s.type("et_card_no", "8800000000000000001").type("et_input", "示例科技有限公司").type("password_view", "111111").click("btn_commit");

        assertEquals("绑定成功", Screens.toast());
        // After a successful bind the flow goes on to the card list rather than staying on the
        // form.
        assertTrue(s.describe(), s.top() instanceof MyCardListActivity);
        assertTrue(s.describe(), String.join("|", s.texts()).contains("中秋礼品卡"));
        // Asks the backend directly with the user's sid, so the card number is checked in the
        // server's answer and not only on screen.
        JsonObject info = SignIn.call(user.getSid(), 105, Collections.singletonMap("companyId", 12));
        assertTrue(info.toString(), info.toString().contains("8800000000000000001"));
        // the card counts under 卡 and the assets keep the selector of the two funds
        route(s, "0", "account");
        // Both fund names and the shown card row must be present together; a missing ll_card view
        // would throw inside find before the assertion.
        assertTrue(s.describe(), s.texts().containsAll(java.util.Arrays.asList("福利积分", "餐补")) && s.find("ll_card").isShown());
        // Any amount other than "0.00" is accepted, so the check only proves the card counted
        // toward the total.
        assertNotEquals("0.00", text(s, "tv_card_amount"));
    }

    @Test
    public void bindRejectsShortNumbersAndWrongPasswords() throws Exception {
        SignIn.seededUser();
        Screens s = route(tabs(), "0", "bindCard");
        // "88000001" has 8 digits, short of the 19 the message asks for, so the form stops before
        // sending anything.
        s.type("et_card_no", "88000001").type("password_view", "222222").click("btn_commit");
        assertEquals("未输入券号，或输入券号不足19位", Screens.toast());

        // This number has the full 19 digits, so it passes the length check and the backend's
        // answer produces the error toast.
        s.type("et_card_no", "8800000000000000002").type("password_view", "000000").click("btn_commit");
        assertEquals("卡号或卡密错误", Screens.toast());
        // A failed bind keeps the user on the form.
        assertTrue(s.top() instanceof BindWelfareCardActivity);
    }

    @Test
    public void aCardsExtraInfoRowShowsAndKeepsItsOwnValueWhenReused() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Two beans are parsed from the same JSON so they start equal but share no state; the
        // final checks tell them apart only by the value each one ends up with.
        com.seldelin.hlga.mvp.bean.QueryCardType.EquityInfo.IssueByName first = gson.fromJson("{\"name\":\"发卡单位\"}", com.seldelin.hlga.mvp.bean.QueryCardType.EquityInfo.IssueByName.class);
        com.seldelin.hlga.mvp.bean.QueryCardType.EquityInfo.IssueByName next = gson.fromJson("{\"name\":\"发卡单位\"}", com.seldelin.hlga.mvp.bean.QueryCardType.EquityInfo.IssueByName.class);
        com.seldelin.hlga.mvp.ui.adapter.BindExtraInfoAdapter adapter = new com.seldelin.hlga.mvp.ui.adapter.BindExtraInfoAdapter(org.robolectric.RuntimeEnvironment.getApplication());
        adapter.setItems(Collections.singletonList(first));
        // View type 0 and a bare FrameLayout parent are enough for the adapter to inflate one row
        // outside any list.
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new android.widget.FrameLayout(org.robolectric.RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        TextView input = row.itemView.findViewById(com.seldelin.hlga.R.id.et_input);
        // Setting the text stands in for typing; the check on the first bean's value shows the row
        // writes its text back to that bean.
        input.setText("示例科技有限公司");
        // the row is reused for the next card's issuer
        adapter.setItems(Collections.singletonList(next));
        adapter.onBindViewHolder(row, 0);
        // The field is cleared on rebind, and the first bean keeps what was typed while the second
        // stays empty, so the old text did not follow the reused view.
        assertEquals("", input.getText().toString());
        assertEquals("示例科技有限公司", first.getValue());
        assertEquals("", next.getValue());
    }

    @Test
    public void changingACardPasswordNeedsTheSmsCodeAndTheOldPassword() throws Exception {
        User user = SignIn.seededUser();
        // A direct backend call with this card number and password 333333 gives the card list
        // below a card to change, and sets the old password used later.
        SignIn.call(user.getSid(), 1112, map("cardNo", "8800000000000000003", "cardPassword", "333333"));
        Screens s = tabs().launch(MyCardListActivity.class);
        assertTrue(s.describe(), String.join("|", s.texts()).contains("观影权益卡"));

        // findList returns the first shown list that has items, and row 0 is the card just set up.
        androidx.recyclerview.widget.RecyclerView list = findList(s.top().getWindow().getDecorView());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.seldelin.hlga.R.id.tv_special_5).performClick();
        // Waits for the card list's requests and the screen start that the click triggers.
        s.settle(3000);
        assertTrue(s.describe(), s.top() instanceof ModifyCardPwd01Activity);
        // Java evaluates s.click("tl_code") before the arguments of type, so the code request is
        // sent before smsCode reads the log for "updateCardPassword".
        s.click("tl_code").type("et_code", smsCode(SignIn.PHONE, "updateCardPassword")).click("btn_next");
        assertTrue(s.describe(), s.top() instanceof ModifyCardPwd02Activity);

        // The confirmation 654320 differs from 654321 in its last digit, which is enough to stop
        // the change.
        s.type("et_old_pwd", "333333").type("et_new_pwd", "654321").type("et_re_new_pwd", "654320").click("btn_ok");
        assertEquals("新密码前后输入不一致", Screens.toast());
        // Only the confirmation field is retyped; the other two fields keep their text from the
        // failed attempt.
        s.type("et_re_new_pwd", "654321").click("btn_ok");
        assertEquals("修改成功", Screens.toast());
        // the new password is the one the server now checks
        JsonObject again = SignIn.call(user.getSid(), 1114, map("cardNo", "8800000000000000003", "oldPassword", "654321", "confirmPassword", "333333"));
        // The backend answers code 0 only when 654321 is accepted as the old password, which
        // proves the change reached the server.
        assertEquals(again.toString(), 0, again.get("code").getAsInt());
    }

    @Test
    public void rechargeCapsTheAmountAndAsksForRealName() throws Exception {
        SignIn.seededUser();
        UserStore.saveShowRecharge(0);
        // the assets screen's user refresh also reads whether the company allows recharging (cmd 230)
        Screens s = route(tabs(), "0", "account").back();
        route(s, "0", "recharge");
        assertTrue(s.describe(), s.top() instanceof RechargeActivity);
        // the account chosen in the selector is the one recharged
        s.click("rl_select_item");
        // The selector opens in its own screen, so the row is looked up in the new top screen's
        // views and clicked through its clickable parent.
        BillJobsTest.clickRow(s.top().getWindow().getDecorView(), "午餐补贴");
        s.settle(500).click("btn_ok");
        // The title joins the account name and its fund name in full-width brackets, showing the
        // choice came back from the selector.
        assertEquals("午餐补贴（餐补）", text(s, "tv_item_title"));
        s.click("next_commit");
        assertEquals("请输入充值数量", Screens.toast());
        // An amount of "0" passes the empty check but fails the amount check, so a different toast
        // is shown.
        s.type("input_money", "0").click("next_commit");
        assertEquals("输入金额错误", Screens.toast());

        s.type("input_money", "6000.5");
        // Typing 6000.5 leaves 5000 in the field, so the field itself caps the value and drops the
        // decimal part before any submit.
        assertEquals("5000", text(s, "input_money"));
        s.click("next_commit");
        boolean asked = false;
        for (Fragment f : ((FragmentActivity) s.top()).getSupportFragmentManager().getFragments()) {
            // The OR-assignment keeps the flag true once any fragment of that type has been seen,
            // whatever fragments follow it.
            asked |= f instanceof IdentifyAlertFragment;
        }
        assertTrue("no real-name prompt", asked);
    }

    @Test
    public void aSecondDecimalPointInTheRechargeAmountIsRefused() throws Exception {
        SignIn.seededUser();
        UserStore.saveShowRecharge(0);
        Screens s = route(tabs(), "0", "account").back();
        route(s, "0", "recharge");
        assertTrue(s.describe(), s.top() instanceof RechargeActivity);
        s.type("input_money", "1.2.3");
        assertTrue(s.describe(), s.top() instanceof RechargeActivity);
        // After typing "1.2.3" the field is left empty and the recharge screen stays on top.
        assertEquals("", text(s, "input_money"));
    }

    @Test
    public void closingTheAccountSelectorWithoutAChoiceDoesNotCrash() throws Exception {
        SignIn.seededUser();
        // The screen is started from the application context, and Android requires
        // FLAG_ACTIVITY_NEW_TASK for starts from a non-activity context.
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), SelectUserAccountActivity.class)
                .putExtra("selectItemId", -1).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // A fresh Screens object, after settling, picks up the screen that was started outside it.
        Screens s = new Screens().settle(3000);
        assertTrue(s.describe(), s.top() instanceof SelectUserAccountActivity);
        // no account has id -1: OK posts an empty choice and closes, leaving no screen (a crash would show CrashActivity)
        s.click("btn_ok");
        assertNull(s.describe(), s.top());
    }

    @Test
    public void redPacketsShowUsableOnesAndTheirRecord() throws Exception {
        SignIn.seededUser();
        Screens s = route(tabs(), "0", "redEnvelope");
        assertTrue(s.describe(), s.top() instanceof RedBagInfoActivity);
        List<String> texts = s.texts();
        // The expired packet must be missing while the usable one and its amount are shown.
        assertTrue(texts.toString(), texts.contains("新人红包") && texts.contains("5.00元") && !texts.contains("过期红包"));
        s.click("tv_record");
        assertTrue(s.top() instanceof RedBagRecordActivity);
        // The record row joins the action and its time with two spaces, so the whole string must
        // match exactly.
        assertTrue(s.texts().contains("领取新人红包  2026-11-01 10:00:00"));
    }

    @Test
    public void couponsAreSplitIntoUnusedUsedAndExpired() throws Exception {
        SignIn.seededUser();
        Screens s = route(tabs(), "0", "coupon");
        assertTrue(s.describe(), s.top() instanceof MyCouponPagerActivity);
        List<String> texts = s.texts();
        // indexOf gives -1 for a missing text. With the strict ordering checks below, all three
        // coupons must be present and in unused, used, expired order; a missing used coupon, for
        // example, makes used -1 and fails used > unused.
        int unused = texts.indexOf("满50减10  10.00"), used = texts.indexOf("满100减20  20.00"), expired = texts.indexOf("9折券  9折");
        assertTrue(texts.toString(), unused >= 0 && used > unused && expired > used);
        // The unused tab's title carries the count of unused coupons.
        assertTrue(texts.toString(), texts.contains("未使用(1)"));
    }

    @Test
    public void equitiesListUsableAndExpiredApart() throws Exception {
        SignIn.seededUser();
        Screens s = route(tabs(), "0", "myEquity");
        assertTrue(s.describe(), s.top() instanceof EquityPagerActivity);
        // the default filter lists the exchange vouchers: usable ones first, the expired one on the second tab
        String shown = String.join("|", s.texts());
        // Joining the texts with "|" lets indexOf compare where the two vouchers appear in the
        // page's text order.
        assertTrue(shown, shown.contains("电影兑换券") && shown.indexOf("蛋糕兑换券") > shown.indexOf("电影兑换券"));
        // The scenery voucher is outside the default filter, and the expiry line shows the card's
        // date format.
        assertTrue(shown, !shown.contains("景区门票兑换券") && shown.contains("有效期至2027.12.28"));
        // 使用说明 opens the guide the backend serves, 去使用 the shop page
        findList(s.top().getWindow().getDecorView()).findViewHolderForAdapterPosition(0).itemView.findViewById(com.seldelin.hlga.R.id.tv_special_1).performClick();
        // The guide URL must be exactly the backend's address plus the guide path, so it is not
        // built from any other host.
        assertEquals(Backend.start().url() + "/equity/guide.html", s.settle(3000).top().getIntent().getStringExtra("url"));
        s.back();
        // The list is looked up again after returning, and row 0 is clicked once more to open the
        // shop page.
        findList(s.top().getWindow().getDecorView()).findViewHolderForAdapterPosition(0).itemView.findViewById(com.seldelin.hlga.R.id.tv_special_3).performClick();
        assertEquals("好物推荐", ((TitleBarView) s.settle(3000).find("title_bar")).getTitleText());
        s.back();
        // with every type: 3 usable, 2 expired, whichever list answers last
        s.click("tv_select");
        // The filter opens as a popup window, not in the activity's view tree, so the item is
        // found in the latest popup's content view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.seldelin.hlga.R.id.tv_item_01).performClick();
        s.settle(3000);
        // Both tab titles must show the totals after the filter change, whichever request finishes
        // last.
        assertTrue(s.describe(), s.texts().containsAll(java.util.Arrays.asList("可用(3)", "已失效(2)")));
    }

    @Test
    public void millionTicketOpensTheOnlySceneryEquityOrOffersTheTicket() throws Exception {
        SignIn.seededUser();
        Screens s = route(tabs(), "8", "millionEmployeesAnnualTicket");
        // For the seeded user, jump type "8" with this href ends on a web page.
        assertTrue(s.describe(), s.top() instanceof WebActivity);

        // Switches the app's stored user to an account that signs in by SMS, so the same route
        // runs for a different user.
        smsLogin("13800000002");
        s = route(tabs(), "8", "millionEmployeesAnnualTicket");
        // For this user the route shows a dialog, and the test checks it is still open.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The latest toast's text, whether it was made with a text or with the toast style's view. */

    static Screens tabs() {
        // Launching the splash screen reaches the launcher. On a first run the privacy prompt
        // comes first and is accepted. Unlike the HomeJobsTest version, this one does not check
        // which screen ends on top.
        Screens s = new Screens().launch(SplashActivity.class);
        if (s.top() instanceof HomePrivacyToastActivity) {
            s.click("agree_view");
        }
        return s;
    }

    /**
     * Builds the home item a tile would carry and routes it from the top screen, which must not be
     * null. It then settles for three seconds so the target screen and its first requests can
     * finish.
     */
    static Screens route(Screens s, String jumpType, String href) {
        HomeItemDat item = new HomeItemDat();
        item.setJumpType(jumpType);
        item.setHrefUrl(href);
        HomeItemRouter.onHomeItemClick(s.top(), item);
        return s.settle(3000);
    }

    static String text(Screens s, String id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) s.find(id)).getText().toString();
    }

    /**
     * Reads arguments as key, value pairs, so map("a", 1, "b", 2) gives {a=1, b=2}. An odd count
     * throws ArrayIndexOutOfBoundsException on the missing value, a non-String key throws
     * ClassCastException, and a repeated key keeps its last value.
     */
    static java.util.Map<String, Object> map(Object... kv) {
        java.util.Map<String, Object> m = new java.util.HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Lets requests answer until the screen starts another one. */
    static Intent awaitStart(Activity screen) throws InterruptedException {
        // Each round moves the main looper 50 ms forward, then sleeps 20 ms so the HTTP threads
        // can deliver answers. With 100 rounds, the sleeps alone add up to two seconds before it
        // gives up.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // getNextStartedActivity removes the intent it returns, so a later call sees only
            // starts made after this one.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("nothing started");
    }

    /**
     * Depth first, it returns the first RecyclerView that is shown and has at least one item, so
     * hidden tabs and empty lists are skipped. It returns null if none qualifies.
     */
    static androidx.recyclerview.widget.RecyclerView findList(android.view.View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView && v.isShown()
                && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() != null
                && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount() > 0) {
            return (androidx.recyclerview.widget.RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView r = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The last code the backend printed for this phone and purpose. */
    static String smsCode(String phone, String purpose) throws Exception {
        // The backend's debug endpoint lists the SMS lines it has printed for this phone.
        Request request = new Request.Builder().url(Backend.start().url() + "/debug/sms?phone=" + phone).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The body must be a JSON array of strings; any other shape makes getAsJsonArray or
            // getAsString throw.
            JsonArray log = JsonParser.parseString(response.body().string()).getAsJsonArray();
            String code = null;
            for (JsonElement line : log) {
                String l = line.getAsString();
                // The trailing space makes the purpose match exactly, so a purpose that only
                // begins with the wanted one is not picked.
                if (l.contains("purpose=" + purpose + " ")) {
                    // The regex keeps only the digits after "code=". The loop carries on, so the
                    // last matching line, the newest code, wins. A matching line without "code="
                    // would be returned whole.
                    code = l.replaceAll(".*code=(\\d+).*", "$1");
                }
            }
            assertNotNull("no sms for " + purpose, code);
            return code;
        }
    }

    /** Signs a seeded SMS-only account in at the backend and keeps it as the app's user. */
    static User smsLogin(String phone) throws Exception {
        // The first call, with an empty sid and codeType appLogin, must come first so that a login
        // code is in the SMS log when smsCode reads it.
        SignIn.call("", 1004, map("account", phone, "codeType", "appLogin"));
        JsonObject answer = SignIn.call("", 1001, map("account", phone, "code", smsCode(phone, "appLogin")));
        // The sign-in answer's "data" object is mapped straight onto User, then stored as the
        // app's user, so later screens run as this account.
        User user = new com.google.gson.Gson().fromJson(answer.get("data"), User.class);
        UserStore.saveUser(user);
        return user;
    }
}
