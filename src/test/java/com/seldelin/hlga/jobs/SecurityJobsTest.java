/*
 * Robolectric tests that drive the pay-password and payment-setting screens against a local test
 * backend, which is started once for the class. Each test but the login-password reset signs in a
 * new account by SMS with its own phone number, so no two tests share backend state. Some tests
 * seed state first by sending backend commands through call. They then launch screens with
 * Screens, click and type by view id name, and check the toast, the top activity and backend state
 * read back through status or call. The static helpers at the end build command maps, read SMS
 * codes from the backend's debug endpoint and lay out lists so their rows can be clicked.
 */
package com.seldelin.hlga.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seldelin.hlga.host.Backend;
import com.seldelin.hlga.host.Screens;
import com.seldelin.hlga.host.SignIn;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;
import com.seldelin.hlga.mvp.ui.fragment.dialog.BottomPaySettingDialogFragment;
import com.seldelin.hlga.mvp.ui.setting.ModifyPayPwdActivity;
import com.seldelin.hlga.mvp.ui.setting.NonPaySettingActivity;
import com.seldelin.hlga.mvp.ui.setting.PaySequenceActivity;
import com.seldelin.hlga.mvp.ui.setting.PaySettingActivity;
import com.seldelin.hlga.mvp.ui.setting.ResetPayPwdActivity;
import com.seldelin.hlga.mvp.ui.setting.SetPayPwdActivity;
import com.seldelin.hlga.mvp.ui.setting.ValidatePayPwdActivity;
import com.seldelin.hlga.mvp.ui.setting.ValidateVerifyCodePayPwdActivity;
import com.seldelin.hlga.util.UserStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The pay password and the payment settings. Each test signs in its own new account. */
@RunWith(RobolectricTestRunner.class)
public class SecurityJobsTest {

    /**
     * Runs once before any test in the class, so the backend is up before smsUser or any screen
     * talks to it; lastSms calls Backend.start() again only to read its URL.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void paySettingsShowLimitAndCustomSequence() throws Exception {
        // The password is set first because command 1034 is sent together with that same password.
        User user = smsUser("13900000019");
        setPayPwd(user, "246801");
        call(user, 1034, map("paySwitch", "1", "limitAmount", 50000, "payPassword", "246801"));
        call(user, 1041, map("switch", 1));

        // Launched only after the backend holds the seeded state, so the screen's first load
        // reflects it; the limitAmount of 50000 is expected on screen as 500.00, a factor of 100.
        Screens screens = new Screens().launch(PaySettingActivity.class);

        assertTrue(screens.texts().contains("500.00元/笔"));
        assertTrue(screens.texts().contains("自定义"));
    }

    @Test
    public void setPayPasswordTwiceSavesIt() throws Exception {
        User user = smsUser("13900000016");
        // With no pay password saved yet, the modify entry goes straight to SetPayPwdActivity;
        // compare the test below, where a saved password leads to ValidatePayPwdActivity first.
        Screens screens = new Screens().launch(PaySettingActivity.class).click("tv_modify_pay_password");
        assertTrue(screens.top() instanceof SetPayPwdActivity);

        // Completing a six-digit entry advances by itself on this screen, so no button is clicked
        // between the first entry and the confirmation.
        screens.type("pay_password", "135790").type("pay_password", "135790");

        // Once a password is saved, payPasswordEmpty is expected to read 1, and command 1031 with
        // that password is expected to answer code 0.
        assertEquals(1, status(user).get("payPasswordEmpty").getAsInt());
        assertEquals(0, call(user, 1031, map("payPassword", "135790")).get("code").getAsInt());
    }

    @Test
    public void setPayPasswordRefusesSequencesAndMismatches() throws Exception {
        User user = smsUser("13900000026");
        // 123456 is a run of consecutive digits, so it is refused with a toast and the screen
        // stays put.
        Screens screens = new Screens().launch(SetPayPwdActivity.class).type("pay_password", "123456");
        assertEquals("不能设置连续或者相同数字", Screens.toast());
        assertTrue(screens.top() instanceof SetPayPwdActivity);

        // The five-digit 13579 is followed by 135790 and a differing 135791, so the last
        // expectation is the mismatch toast and nothing is saved, which the payPasswordEmpty value
        // of 0 confirms.
        screens.type("pay_password", "13579").type("pay_password", "135790").type("pay_password", "135791");
        assertEquals("两次输入密码不一致", Screens.toast());
        assertEquals(0, status(user).get("payPasswordEmpty").getAsInt());
    }

    @Test
    public void changePayPasswordAfterValidatingTheOldOne() throws Exception {
        User user = smsUser("13900000017");
        setPayPwd(user, "246801");
        Screens screens = new Screens().launch(PaySettingActivity.class).click("tv_modify_pay_password");
        assertTrue(screens.top() instanceof ValidatePayPwdActivity);

        // The correct old password replaces the validation screen with ModifyPayPwdActivity, where
        // each new entry needs btn_next, unlike SetPayPwdActivity.
        screens.type("pay_password", "246801");
        assertTrue(screens.top() instanceof ModifyPayPwdActivity);
        screens.type("pay_password", "975310").click("btn_next").type("pay_password", "975310").click("btn_next");

        assertEquals("修改成功", Screens.toast());
        assertEquals(0, call(user, 1031, map("payPassword", "975310")).get("code").getAsInt());
    }

    @Test
    public void wrongPayPasswordShowsTheErrorDialog() throws Exception {
        User user = smsUser("13900000018");
        setPayPwd(user, "246801");
        Screens screens = new Screens().launch(PaySettingActivity.class).click("tv_modify_pay_password");

        // 111222 differs from the saved 246801, so an error dialog appears, the validation screen
        // stays on top and the password field is cleared for another try.
        screens.type("pay_password", "111222");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertTrue(screens.top() instanceof ValidatePayPwdActivity);
        assertEquals("", ((TextView) screens.find("pay_password")).getText().toString());
    }

    @Test
    public void resetForgottenPayPasswordWithAnSmsCode() throws Exception {
        User user = smsUser("13900000020");
        setPayPwd(user, "246801");
        Screens screens = new Screens().launch(PaySettingActivity.class).click("tv_forget_pay_pwd");
        assertTrue(screens.top() instanceof ValidateVerifyCodePayPwdActivity);

        // Tapping tl_code makes the backend send a code, which lastSms then reads.
        screens.click("tl_code");
        String code = lastSms("13900000020");
        // The wrong code is chosen so it can never equal the real one: if the real code is 000000
        // the test types 000001, otherwise 000000.
        screens.type("et_code", code.equals("000000") ? "000001" : "000000").click("btn_next");
        assertEquals("验证码错误", Screens.toast());
        assertTrue(screens.top() instanceof ValidateVerifyCodePayPwdActivity);

        screens.type("et_code", code).click("btn_next");
        assertTrue(screens.top() instanceof ResetPayPwdActivity);
        screens.type("pay_password", "864209").click("btn_next").type("pay_password", "864209").click("btn_next");

        assertEquals("重置支付密码成功", Screens.toast());
        assertEquals(0, call(user, 1031, map("payPassword", "864209")).get("code").getAsInt());
    }

    @Test
    public void doubleTapOnNextOpensTheResetScreen() throws Exception {
        User user = smsUser("13900000028");
        setPayPwd(user, "246801");
        Screens screens = new Screens().launch(PaySettingActivity.class).click("tv_forget_pay_pwd").click("tl_code");
        screens.type("et_code", lastSms("13900000028"));

        // Two clicks with no settling between them, so the second lands while the first request is
        // still pending; the screen must still end on the reset page.
        screens.find("btn_next").performClick();
        screens.find("btn_next").performClick();
        // describe() is the failure message, so a failing run shows which screen is on top.
        screens.settle(3000);

        assertTrue(screens.describe(), screens.top() instanceof ResetPayPwdActivity);
    }

    @Test
    public void resetPayPasswordWithAnUncheckedCodeIsRefused() throws Exception {
        User user = smsUser("13900000027");
        setPayPwd(user, "246801");
        // The reset screen is opened directly with a code in the str extra that was never checked
        // against the backend; the application context needs FLAG_ACTIVITY_NEW_TASK to start an
        // activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPayPwdActivity.class).putExtra("str", "123456");
        RuntimeEnvironment.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // A fresh Screens settles and picks up the activity started just before.
        Screens screens = new Screens().settle(3000);
        screens.type("pay_password", "864209").click("btn_next").type("pay_password", "864209").click("btn_next");

        assertEquals("验证已失效，请重新获取验证码", Screens.toast());
        // The old password still answering code 0 shows the refused reset changed nothing.
        assertEquals(0, call(user, 1031, map("payPassword", "246801")).get("code").getAsInt());
    }

    @Test
    public void resetForgottenPayPasswordWithTheLoginPassword() throws Exception {
        // the seeded secret account resets with its login password
        User user = SignIn.seededUser(SignIn.SECRET_PHONE, SignIn.SECRET_PASSWORD);
        // The forgot-password screen for this account asks for the login password and shows the
        // account's phone number.
        Screens screens = new Screens().launch(PaySettingActivity.class).click("tv_forget_pay_pwd");
        assertTrue(screens.texts().contains(SignIn.SECRET_PHONE));
        // One wrong login password is expected to produce the attempts-remaining toast.
        screens.type("et_pwd", "wrong999").click("btn_next");
        assertEquals("密码错误，还可输入4次", Screens.toast());

        screens.type("et_pwd", SignIn.SECRET_PASSWORD).click("btn_next");
        assertTrue(screens.top() instanceof ResetPayPwdActivity);
        screens.type("pay_password", "864209").click("btn_next").type("pay_password", "864209").click("btn_next");

        assertEquals("重置支付密码成功", Screens.toast());
        assertEquals(0, call(user, 1031, map("payPassword", "864209")).get("code").getAsInt());
    }

    @Test
    public void pickPasswordFreeLimitAfterThePasswordCheck() throws Exception {
        User user = smsUser("13900000021");
        setPayPwd(user, "246801");
        Screens screens = new Screens().launch(NonPaySettingActivity.class);
        // Before anything is chosen, the password-free setting shows as off.
        assertTrue(screens.texts().contains("关闭"));

        // btn_no_pass opens a dialog fragment tagged "dialog"; choosing row 1 requires the pay
        // password before it is saved.
        screens.click("btn_no_pass");
        clickRow(screens, "dialog", 1);
        assertTrue(screens.top() instanceof ValidatePayPwdActivity);
        screens.type("pay_password", "246801");

        // After validation the user returns to NonPaySettingActivity, which shows the 500.00
        // per-payment limit, and the backend's paySwitch reads 1.
        assertTrue(screens.top() instanceof NonPaySettingActivity);
        assertTrue(screens.texts().contains("500.00元/笔"));
        assertEquals(1, status(user).get("paySwitch").getAsInt());
    }

    @Test
    public void gaodeCarSwitchOpensWithThePasswordAndClosesWithout() throws Exception {
        User user = smsUser("13900000022");
        setPayPwd(user, "246801");
        // Turning this switch on goes through ValidatePayPwdActivity; the second click below turns
        // it off with no password prompt.
        Screens screens = new Screens().launch(NonPaySettingActivity.class).click("btn_geo_pay_pass");
        assertTrue(screens.top() instanceof ValidatePayPwdActivity);

        screens.type("pay_password", "246801");
        assertTrue(((Switch) screens.find("st_open")).isChecked());
        // While the switch is on, the state sits in the nested geoDer object; after it is closed,
        // the top-level paySwitch is expected to read 0.
        assertEquals(1, status(user).getAsJsonObject("geoDer").get("geoSwitch").getAsInt());

        screens.click("btn_geo_pay_pass");
        assertFalse(((Switch) screens.find("st_open")).isChecked());
        assertEquals(0, status(user).get("paySwitch").getAsInt());
    }

    @Test
    public void paySequenceRuleAndSwitchAreSaved() throws Exception {
        User user = smsUser("13900000023");
        Screens screens = new Screens().launch(PaySequenceActivity.class);

        // Turns the sequence switch on, then picks the first option of recycle_view1, settling
        // after each step so the backend call completes.
        screens.find("st_pay").performClick();
        screens.settle(2000);
        RecyclerView options = (RecyclerView) screens.find("recycle_view1");
        // The RecyclerView has no view holders until measured and laid out, and
        // findViewHolderForAdapterPosition would return null without this.
        layout(options);
        options.findViewHolderForAdapterPosition(0).itemView.performClick();
        screens.settle(2000);

        // Command 1040 returns the saved sequence; switch, order and itemPayOrder are all expected
        // to be 1 after picking the first option.
        JsonObject saved = call(user, 1040, map()).getAsJsonObject("data");
        assertEquals(1, saved.get("switch").getAsInt());
        assertEquals(1, saved.get("order").getAsInt());
        assertEquals(1, saved.get("itemPayOrder").getAsInt());
    }

    @Test
    public void shortfallPayMethodChosenPerFundShowsInTheSettingTab() throws Exception {
        smsUser("13900000024");
        // The bottom sheet is hosted in a bare FragmentActivity so it can be tested without any
        // app screen around it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Gson's fromJson(String) reads leniently, so the unquoted keys and single-quoted values
        // parse.
        AccountFundingTypes fund = new Gson().fromJson("{accountFundingType:'1',accountFundingShowName:'福利积分'}", AccountFundingTypes.class);
        BottomPaySettingDialogFragment sheet = BottomPaySettingDialogFragment.newInstance(fund);
        sheet.show(host.getSupportFragmentManager(), "paySetting");
        // This Screens is used only to settle the main looper; it is not used to find views, which
        // are looked up on the sheet's own view.
        Screens idle = new Screens();
        idle.settle(2000);
        View root = sheet.getView();
        // Before a choice is made, the setting tab is expected to show 微信支付 as the shortfall
        // method.
        assertEquals("微信支付", ((TextView) root.findViewById(id("st_other_pay"))).getText().toString());

        // Opens the method list, picks rl_ali_pay, then returns to the setting tab, which must now
        // show 支付宝.
        root.findViewById(id("tv_pay_method")).performClick();
        idle.settle(2000);
        root.findViewById(id("rl_ali_pay")).performClick();
        idle.settle(2000);
        root.findViewById(id("tv_pay_setting")).performClick();
        idle.settle(2000);

        assertEquals("支付宝", ((TextView) root.findViewById(id("st_other_pay"))).getText().toString());
    }


    /**
     * Resolves an id name in the app's package to its resource id; getIdentifier returns 0 when no
     * such id exists, and findViewById(0) then gives null.
     */
    private static int id(String name) {
        android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
        return c.getResources().getIdentifier(name, "id", c.getPackageName());
    }

    /**
     * Measures at exactly 1080 px wide and at most 1920 px high, then lays out at the measured
     * height, so the visible rows get view holders.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** Clicks row {@code position} of the list in the dialog fragment shown under {@code tag}. */
    private static void clickRow(Screens screens, String tag, int position) {
        // The top activity must be a FragmentActivity holding a fragment under the tag, otherwise
        // the cast or the lookup fails.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) screens.top()).getSupportFragmentManager().findFragmentByTag(tag);
        // Takes the first RecyclerView found depth-first in the dialog's window.
        RecyclerView list = find(dialog.getDialog().getWindow().getDecorView(), RecyclerView.class);
        layout(list);
        // The position must be a row bound by the layout above; if it is not,
        // findViewHolderForAdapterPosition returns null and the click throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        screens.settle(3000);
    }

    /**
     * Pre-order depth-first search that returns the view itself when it matches, otherwise the
     * first match among its descendants, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Pairs alternate key and value, e.g. map("switch", 1) gives {switch=1}; an odd count throws
     * ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException, a repeated key
     * keeps its last value, and no arguments give an empty map.
     */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    static JsonObject call(User user, int cmd, Map<String, Object> data) throws Exception {
        // Sends the command with the user's session id, so the backend applies it to that account.
        return SignIn.call(user.getSid(), cmd, data);
    }

    static JsonObject status(User user) throws Exception {
        // Command 1030 with no data; the tests read fields such as payPasswordEmpty, paySwitch and
        // geoDer from the returned data object.
        return call(user, 1030, map()).getAsJsonObject("data");
    }

    /** A new account signed in by SMS (so its state is this test's own), saved as the app's user. */
    static User smsUser(String phone) throws Exception {
        // Command 1004 makes the backend send a code to the phone, and command 1001 signs in with
        // the latest code; saving the user in UserStore lets the screens treat the account as
        // signed in.
        SignIn.call("", 1004, map("account", phone));
        JsonObject answer = SignIn.call("", 1001, map("account", phone, "code", lastSms(phone)));
        User user = new Gson().fromJson(answer.get("data"), User.class);
        UserStore.saveUser(user);
        return user;
    }

    static String lastSms(String phone) throws Exception {
        // The debug endpoint is expected to return a JSON array of strings, one per SMS sent to
        // the phone.
        Request request = new Request.Builder().url(Backend.start().url() + "/debug/sms?phone=" + phone).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonArray lines = JsonParser.parseString(response.body().string()).getAsJsonArray();
            // Uses the last entry, so a code requested later replaces an earlier one; an empty
            // array throws here.
            String line = lines.get(lines.size() - 1).getAsString();
            // Returns all text after "code=", e.g. "... code=482913" gives "482913"; if the marker
            // is missing, indexOf gives -1 and the text from index 4 on is returned.
            return line.substring(line.indexOf("code=") + 5);
        }
    }

    static void setPayPwd(User user, String pwd) throws Exception {
        // Saves the password through command 1032 and fails the test at once unless the answer's
        // code is 0.
        assertEquals(0, call(user, 1032, map("payPassword", pwd)).get("code").getAsInt());
    }
}
