/*
 * Drives the login, password and account screens through Screens, with a live Backend behind them,
 * and checks both what the UI shows and what the backend then accepts. Each test starts signed
 * out. Helpers do backend-side work directly with SignIn.call: an SMS sign-in reads the code from
 * the backend's debug SMS page, then a password is set or the user is stored as the login screen
 * would. Fresh phones come from a shared counter, so tests that change passwords or close accounts
 * do not touch the seeded accounts. The one exception is changingLoginPasswordNeedsTheOldOne,
 * which puts the seeded password back when it ends.
 */
package com.seldelin.hlga.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldelin.hlga.host.Backend;
import com.seldelin.hlga.host.Screens;
import com.seldelin.hlga.host.SignIn;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.event.LoginIn;
import com.seldelin.hlga.mvp.ui.TabActivity;
import com.seldelin.hlga.mvp.ui.setting.SafeCenterActivity;
import com.seldelin.hlga.mvp.ui.setting.LogoutResultActivity;
import com.seldelin.hlga.mvp.ui.setting.ModifyLoginPwdActivity;
import com.seldelin.hlga.mvp.ui.user.LoginActivity;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.UserStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Logging in (SMS, password, one-key), finishing login, login password, log out, close account. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Counter behind freshPhone. It is seeded from the clock, so each run starts its phone numbers
     * at a different point in the eight-digit range.
     */
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 9_000_000));

    @BeforeClass
    public static void backend() throws Exception {
        // Starts the backend before any test. SignIn.call and smsCode also reach it through
        // Backend.start().url().
        Backend.start();
    }

    @Before
    public void signedOut() {
        // Every test begins without a stored user. The later checks treat an empty sid as signed
        // out.
        UserStore.clearUser();
    }

    @Test
    public void smsLoginSavesUserPostsLoginInAndOpensTabs() throws Exception {
        List<LoginIn> events = new ArrayList<>();
        // Collects every LoginIn posted during the test, so the count check below can tell whether
        // the event was posted once or more often.
        RxBus.getDefault().toObservable(LoginIn.class).subscribe(events::add);
        Screens screens = new Screens().launch(LoginActivity.class);

        smsLogin(screens, "13800000002");

        assertEquals("13800000002", UserStore.getUser().getTelephone());
        assertFalse(UserStore.getUser().getSid().isEmpty());
        assertEquals(1, events.size());
        assertTrue(screens.describe(), screens.top() instanceof TabActivity);
    }

    @Test
    public void passwordLoginOpensTabs() {
        // img_select is the agreement toggle: loginFormChecksBeforeSending shows that requesting a
        // code without it only brings up the agreement toast.
        Screens screens = new Screens().launch(LoginActivity.class).click("img_select");
        passwordLogin(screens, SignIn.PHONE, SignIn.PASSWORD);

        assertEquals(SignIn.PHONE, UserStore.getUser().getTelephone());
        assertTrue(screens.describe(), screens.top() instanceof TabActivity);
    }

    @Test
    public void fifthWrongPasswordShowsLockedDialog() throws Exception {
        // A fresh phone has no password yet, so the old password passed to setPassword is empty,
        // as it is for a first password set from the account manager.
        String phone = freshPhone();
        setPassword(smsSid(phone), "", "pass1234");
        Screens screens = new Screens().launch(LoginActivity.class).click("img_select");
        // Four wrong tries leave one attempt, which the toast below states before the fifth try.
        for (int i = 0; i < 4; i++) {
            passwordLogin(screens, phone, "wrong999");
        }
        assertEquals("密码错误，还可输入1次", Screens.toast());
        passwordLogin(screens, phone, "wrong999");

        assertTrue(dialogText().contains("已锁定"));
        assertTrue(screens.top() instanceof LoginActivity);
        // the 登录... spinner is gone: the form stays usable
        assertNull(((LoginActivity) screens.top()).getSupportFragmentManager().findFragmentByTag("WaitDialogFragment"));
        assertTrue(UserStore.getUser().getSid().isEmpty());
        // Even the correct password is now refused by the backend with 82036, so the lock holds at
        // the backend and not only in the dialog.
        assertEquals(82036, SignIn.call("", 1002, map("account", phone, "password", "pass1234")).get("code").getAsInt());
    }

    @Test
    public void secretAccountChangesItsPasswordBeforeTheTabs() throws Exception {
        // While signed out, tapping ll_qrcode in the tabs brings up the login form that
        // passwordLogin then fills.
        Screens screens = new Screens().launch(TabActivity.class).click("ll_qrcode");
        passwordLogin(screens.click("img_select"), SignIn.SECRET_PHONE, SignIn.SECRET_PASSWORD);
        assertTrue(screens.describe(), screens.top() instanceof ModifyLoginPwdActivity);
        // Back does not leave the screen, so the secret account cannot reach the tabs without
        // first changing its password.
        screens.back();
        assertTrue(screens.top() instanceof ModifyLoginPwdActivity);

        screens.type("et_new_pwd", "secret88").type("et_confirm_new_pwd", "secret88").click("btn_submit");
        assertTrue(dialogText().contains("登录密码修改成功"));
        // Confirming the success dialog, then settling, lets the screen move on to the tabs.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        screens.settle(2000);

        assertTrue(screens.describe(), screens.top() instanceof TabActivity);
        // The backend now accepts the new password for the secret account.
        assertEquals(0, SignIn.call("", 1002, map("account", SignIn.SECRET_PHONE, "password", "secret88")).get("code").getAsInt());
    }

    @Test
    public void oneKeyLoginRefusedLeavesTheLoginForm() {
        // Launching the screen is the whole action: with one-key login refused, the screen must
        // fall back to the phone form.
        Screens screens = new Screens().launch(LoginActivity.class);

        assertTrue(screens.top() instanceof LoginActivity);
        assertTrue(screens.find("tv_login").isShown());
        assertTrue(screens.find("et_phone_num").isShown());
        assertTrue(UserStore.getUser().getSid().isEmpty());
    }

    @Test
    public void loginFormChecksBeforeSending() throws Exception {
        Screens screens = new Screens().launch(LoginActivity.class);
        // The number is valid, but the agreement is not yet accepted, so requesting a code only
        // shows the agreement toast.
        screens.type("et_phone_num", "13800000002").click("time_layout");
        assertEquals("您还未阅读并同意《平台服务协议》和《隐私协议》", Screens.toast());

        // After the agreement is accepted, a 7-digit number is rejected before any request is
        // sent.
        screens.click("img_select").type("et_phone_num", "1380000").click("time_layout");
        assertEquals("请输入11位有效手机号码", Screens.toast());

        // Pressing login with a typed code but no code requested is stopped by a toast.
        screens.type("et_phone_num", "13800000002").type("et_code", "123456").click("tv_login");
        assertEquals("请先获取验证码", Screens.toast());

        // The forgotten-password link in account mode answers with a dialog instead of a reset
        // flow. The sid check below confirms that none of these steps signed anyone in.
        screens.click("radioButtonAccount").click("tv_forget_login_pwd");
        assertTrue(dialogText().contains("请联系企业经办人重置密码"));
        assertTrue(UserStore.getUser().getSid().isEmpty());
    }

    @Test
    public void singleApplicationLoginHandsResultBack() throws Exception {
        String phone = freshPhone();
        Screens screens = new Screens().launch(LoginActivity.class);
        // Kept before smsLogin, because afterwards the login screen has finished and top() is
        // null.
        LoginActivity login = (LoginActivity) screens.top();

        smsLogin(screens, phone);

        assertEquals(phone, UserStore.getUser().getTelephone());
        // With a fresh phone, the login screen ends by setting result code 200041 and finishing
        // itself, instead of opening the tabs.
        assertEquals(200041, shadowOf(login).getResultCode());
        assertNull(screens.top());
    }

    @Test
    public void firstLoginPasswordIsSetFromAccountManager() throws Exception {
        String phone = freshPhone();
        signedIn(phone);
        // The first rl_logout tap opens the account manager, where rl_modify_pwd leads to the
        // password screen. The old password field is hidden because this account has none yet.
        Screens screens = new Screens().launch(SafeCenterActivity.class).click("rl_logout").click("rl_modify_pwd");
        assertTrue(screens.top() instanceof ModifyLoginPwdActivity);
        assertFalse(screens.find("ll_old_pwd").isShown());

        // Two failures follow: mismatched confirmation, then eight letters with no digit. Both are
        // rejected by a toast, and back keeps the user on the screen.
        screens.type("et_new_pwd", "newpass12").type("et_confirm_new_pwd", "newpass13").click("btn_submit");
        assertEquals("新密码和确认新密码不匹配", Screens.toast());
        screens.type("et_new_pwd", "abcdefgh").type("et_confirm_new_pwd", "abcdefgh").click("btn_submit");
        assertEquals("新密码必须是8到20位的英文字母和数字组合", Screens.toast());
        screens.back();
        assertTrue(screens.top() instanceof ModifyLoginPwdActivity);

        screens.type("et_new_pwd", "newpass12").type("et_confirm_new_pwd", "newpass12").click("btn_submit");

        assertTrue(dialogText().contains("登录密码修改成功"));
        assertEquals(0, SignIn.call("", 1002, map("account", phone, "password", "newpass12")).get("code").getAsInt());
    }

    @Test
    public void changingLoginPasswordNeedsTheOldOne() throws Exception {
        // the seeded account changed its password once before
        User user = SignIn.seededUser();
        Screens screens = new Screens().launch(ModifyLoginPwdActivity.class);
        assertTrue(screens.find("ll_old_pwd").isShown());

        // A wrong current password costs a try, and the toast reports four left.
        screens.type("et_current_pwd", "badpass12").type("et_new_pwd", "newpass34").type("et_confirm_new_pwd", "newpass34").click("btn_submit");
        assertEquals("密码错误，还可输入4次", Screens.toast());
        assertTrue(screens.top() instanceof ModifyLoginPwdActivity);

        // Only the current password is retyped; the new password fields keep their values from the
        // failed attempt.
        screens.type("et_current_pwd", SignIn.PASSWORD).click("btn_submit");
        assertTrue(dialogText().contains("登录密码修改成功"));
        // the new password is the current one; the other tests sign in with the seeded one again
        setPassword(user.getSid(), "newpass34", SignIn.PASSWORD);
    }

    @Test
    public void logoutEndsTheSessionAndClearsTheUser() throws Exception {
        User user = signedIn(freshPhone());
        Screens screens = new Screens().launch(SafeCenterActivity.class).click("tv_logout_user");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        screens.settle(2000);

        assertTrue(UserStore.getUser().getSid().isEmpty());
        assertNull(screens.top());
        // After logout the backend answers the old sid with 80005 on cmd 105, so the session ended
        // there too.
        assertEquals(80005, SignIn.call(user.getSid(), 105, map()).get("code").getAsInt());
    }

    @Test
    public void closingTheAccountRemovesItAtTheBackend() throws Exception {
        String phone = freshPhone();
        signedIn(phone);
        // The second rl_logout tap is on the account manager screen, which leads on to closing the
        // account.
        Screens screens = new Screens().launch(SafeCenterActivity.class).click("rl_logout").click("rl_logout");
        // The phone is masked as its first 3 and last 4 digits. For example, 13901234568 is shown
        // as 139****4568.
        assertTrue(screens.texts().contains("将" + phone.substring(0, 3) + "****" + phone.substring(7) + "账号注销"));
        screens.click("btn_next");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        screens.settle(3000);

        assertTrue(screens.describe(), screens.top() instanceof LogoutResultActivity);
        // A login for the closed phone gets code 1013.
        assertEquals(1013, SignIn.call("", 1002, map("account", phone, "password", "x12345678")).get("code").getAsInt());
    }

    // helpers ------------------------------------------------------------------------------------

    private static String freshPhone() {
        // Example: if the counter goes to 1234568, the phone is "13901234568". The modulo keeps
        // the number to eight digits after the 139 prefix.
        return "139" + String.format("%08d", NEXT.incrementAndGet() % 100_000_000);
    }

    private static void smsLogin(Screens screens, String phone) throws Exception {
        // time_layout asks for the code. It must come before smsCode, which fails the test if no
        // SMS is listed for the phone.
        screens.click("radioButtonPhone").click("img_select").type("et_phone_num", phone).click("time_layout");
        screens.type("et_code", smsCode(phone)).click("tv_login");
        screens.settle(3000);
    }

    private static void passwordLogin(Screens screens, String account, String password) {
        screens.click("radioButtonAccount").type("et_account", account).type("et_pwd", password).click("tv_login");
        screens.settle(2000);
    }

    /**
     * Reads the backend's debug SMS page for the phone. If several codes are listed, the loop
     * keeps the last match, so the most recent code wins.
     */
    private static String smsCode(String phone) throws Exception {
        Request request = new Request.Builder().url(Backend.start().url() + "/debug/sms?phone=" + phone).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            Matcher m = Pattern.compile("code=(\\d{6})").matcher(response.body().string());
            String code = null;
            while (m.find()) {
                code = m.group(1);
            }
            assertNotNull("no SMS for " + phone, code);
            return code;
        }
    }

    /** Signs a phone in by SMS at the backend and returns its sid. */
    private static String smsSid(String phone) throws Exception {
        // cmd 1004 is sent before smsCode reads the debug SMS page for the phone. The 1001 answer
        // must have code 0, or the assertion fails with the whole answer as its message.
        SignIn.call("", 1004, map("account", phone, "codeType", "appLogin"));
        JsonObject answer = SignIn.call("", 1001, map("account", phone, "code", smsCode(phone)));
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        return answer.getAsJsonObject("data").get("sid").getAsString();
    }

    /**
     * Fails the test unless cmd 1008 answers 0. Pass an empty old password for an account that has
     * none yet.
     */
    private static void setPassword(String sid, String old, String password) throws Exception {
        JsonObject answer = SignIn.call(sid, 1008, map("oldPassword", old, "newPassword", password));
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
    }

    /** Signs a phone in by SMS at the backend and saves the user as the login screen does. */
    private static User signedIn(String phone) throws Exception {
        String sid = smsSid(phone);
        // The sid alone is enough for cmd 105 to return the user data, which is stored so that
        // screens launched next find a signed-in user.
        User user = new Gson().fromJson(SignIn.call(sid, 105, map()).get("data"), User.class);
        UserStore.saveUser(user);
        return user;
    }


    /**
     * Reads the message view of the most recent dialog. Fails if no dialog was shown.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView message = dialog.findViewById(android.R.id.message);
        return message.getText().toString();
    }

    private static void clickDialogButton(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dialogs may come from either the AndroidX or the platform AlertDialog, so both are
        // handled.
        View button = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        button.performClick();
    }

    /**
     * Builds a map from alternating key and value arguments, so the argument count must be even.
     * For example, map("a", 1) gives {a=1}, and map() gives an empty map.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
