/*
 * Robolectric tests of paying: the cashiers reached from an H5 page's bridge, an older cashier
 * started by intent, the WeChat pay call and the socket-backed pay code. Orders come from backend
 * call 1176 through lifePayOrder and are handed to a JsBridge on a WebActivity by reflection, so
 * the bridge method is chosen by name. Password dialogs are filled by setting text on their fields
 * and the screen is then settled; the tests check the top screen, the texts shown, toasts and
 * error dialogs. One test changes the pay-method order with call 1047 and sets it back in a
 * finally block.
 */
package com.seldelin.hlga.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.host.Backend;
import com.seldelin.hlga.host.Screens;
import com.seldelin.hlga.host.SignIn;
import com.seldelin.hlga.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.hlga.mvp.ui.activity.scan.ScanResultActivity;
import com.seldelin.hlga.mvp.ui.pay.PayResultActivity;
import com.seldelin.hlga.mvp.ui.pay.newpay.NewOrderPayActivity;
import com.seldelin.hlga.mvp.ui.pay.normalpay.InputPayPwdAlertFragment;
import com.seldelin.hlga.mvp.ui.pay.normalpay.OrderPayActivity;
import com.seldelin.hlga.mvp.ui.pay.saaspay.OrderSaasPayActivity;
import com.seldelin.hlga.mvp.ui.scan.CreateCodeAcitivity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.service.socket.CoreService;
import com.seldelin.hlga.util.PayPwdErrorDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.jsbridge.JsBridge;

@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    /** Whether the top screen shows each text (amounts may carry the backend's unit). */
    private static boolean shows(Screens screens, String... texts) {
        String shown = screens.describe();
        // Matches against describe() as a whole, so a text may sit inside a longer one, such as
        // 12.34 inside 12.34元.
        return Arrays.stream(texts).allMatch(shown::contains);
    }

    /** Whether the top screen shows no English word (the layouts' stand-ins were words made from view ids). */
    private static boolean noIdWords(Screens screens) {
        // (?s) lets the dot cross line breaks; a run of three or more ASCII letters in any text
        // fails the check, while runs of one or two pass.
        return screens.texts().stream().noneMatch(t -> t.matches("(?s).*[A-Za-z]{3,}.*"));
    }

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** Opens the pay-code screen, runs the service it started as the system would and types the pay password. */
    private static Screens payCode(String payPassword) throws Exception {
        SignIn.seededUser();
        Screens screens = new Screens().launch(CreateCodeAcitivity.class);
        // Takes the service intent that the pay-code screen started; Robolectric does not run
        // services by itself, so the service is built and started here.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("no service started", started);
        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(CoreService.class, started).create().startCommand(0, 1);
        DialogFragment gate = (DialogFragment) ((FragmentActivity) screens.top()).getSupportFragmentManager()
                .findFragmentByTag("InputPayPwdForScanFragment");
        ((EditText) gate.requireView().findViewById(R.id.et_input)).setText(payPassword);
        return screens.settle(3000);
    }

    private static String decodeQr(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Copies the pixels row by row, with a stride equal to the width, into one ARGB array; a
        // 300 x 300 bitmap gives 90000 ints.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns the luminance into black and white for the QR reader; decode
        // throws when no code is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** An unpaid order from the backend, as the H5 page hands it to the bridge. */
    private static String lifePayOrder(int cents) throws Exception {
        Map<String, Object> data = new HashMap<>();
        data.put("accountType", 1);
        // payNum is E followed by the cents, so 1234 gives E1234 and each amount gets its own
        // order number.
        data.put("payNum", "E" + cents);
        data.put("amount", cents);
        JsonObject answer = SignIn.call(SignIn.seededUser().getSid(), 1176, data);
        // A non-zero code fails the test, with the whole answer as the message.
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        // Returns the data object as JSON text, the form the bridge's pay methods take.
        return answer.get("data").toString();
    }

    /** Hands an order to the H5 bridge's pay call (startPay or startSaasPay) on a web page. */
    private static Screens fromH5(String call, String order) throws Exception {
        Screens screens = new Screens().launch(WebActivity.class);
        JsBridge bridge = new JsBridge((AppCompatActivity) screens.top(), null);
        // Reflection lets one helper call startPay or startSaasPay by name; both take a single
        // String.
        JsBridge.class.getMethod(call, String.class).invoke(bridge, order);
        return screens.settle(3000);
    }

    /** The text of the latest toast, plain or drawn in the app's toast style. */

    private static FragmentManager fragments(Screens screens) {
        return ((FragmentActivity) screens.top()).getSupportFragmentManager();
    }

    @Test
    public void cashierPaysWithFundsAndShowsTheBackendsFailure() throws Exception {
        Screens screens = fromH5("startPay", lifePayOrder(1234));
        assertTrue(screens.top() instanceof OrderPayActivity);
        // 1234 cents must be shown as 12.34.
        assertTrue(screens.describe(), shows(screens, "12.34", "福利积分（应付 12.34"));
        assertTrue(screens.describe(), noIdWords(screens));

        screens.click("commit");
        // The password dialog on this cashier is tagged with its class name.
        DialogFragment pwd = (DialogFragment) fragments(screens).findFragmentByTag(InputPayPwdAlertFragment.class.getName());
        // a wrong password (sent inside param) is refused and the order stays on the cashier
        ((EditText) pwd.getDialog().findViewById(R.id.password_view)).setText("654321");
        screens.settle(3000);
        assertTrue(screens.top() instanceof OrderPayActivity);
        // The wrong-password message is read from PayPwdErrorDialog's static errorDialog field.
        assertEquals("您输入的支付密码有误，请重新输入。", ((TextView) PayPwdErrorDialog.errorDialog.findViewById(android.R.id.message)).getText().toString());
        ((EditText) pwd.getDialog().findViewById(R.id.password_view)).setText("123456");
        screens.settle(3000);

        assertTrue(screens.describe(), screens.top() instanceof PayResultActivity);
        assertTrue(screens.describe(), shows(screens, "付款失败：", "支付服务不可用（测试桩），订单未支付"));
        assertTrue(screens.describe(), noIdWords(screens));
    }

    @Test
    public void olderCashierListsTheOrdersPayItemsAndLeavesItUnpaid() throws Exception {
        // The older cashier takes the order as an intent extra, so the JSON is parsed into
        // HeXinPayOrder first.
        HeXinPayOrder order = new Gson().fromJson(lifePayOrder(1234), HeXinPayOrder.class);
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(),
                com.seldelin.hlga.mvp.ui.activity.pay.OrderPayActivity.class).putExtra("orderToPay", order).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // The activity is started from the application context, hence FLAG_ACTIVITY_NEW_TASK; this
        // Screens only settles and reads it.
        Screens screens = new Screens().settle(3000);
        assertTrue(screens.describe(), shows(screens, "12.34元", "节日福利", "-12.34"));

        // the funds cover it: the channel list, then WeChat, which the backend refuses
        screens.click("commit");
        // BillJobsTest.clickRow finds the channel row by its text in the window.
        BillJobsTest.clickRow(screens.top().getWindow().getDecorView(), "微信支付");
        screens.settle(3000);
        // payResult -1 is the value expected once the WeChat channel is refused.
        assertEquals(-1, ((com.seldelin.hlga.mvp.ui.activity.pay.OrderPayActivity) screens.top()).payResult);
    }

    /** Confirms on the cashier and types the pay password into whichever password dialog it opens. */
    private static Screens confirmWithPassword(Screens screens) {
        return typePassword(screens.click("commit"), "123456");
    }

    private static Screens typePassword(Screens screens, String password) {
        // Every fragment is tried: a dialog fragment whose dialog has password_view or et_input
        // gets the password, and others are skipped, so one helper serves every cashier's dialog.
        for (Fragment f : fragments(screens).getFragments()) {
            android.app.Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            for (int id : new int[]{R.id.password_view, R.id.et_input}) {
                if (dialog != null && dialog.findViewById(id) != null) ((EditText) dialog.findViewById(id)).setText(password);
            }
        }
        return screens.settle(3000);
    }

    @Test
    public void saasCashiersSplitTheOrderOverFundsAndPayFails() throws Exception {
        // One order of 2345 cents serves both saas cashiers; the newer one gets a copy with isNew
        // flipped.
        String order = lifePayOrder(2345);
        Screens older = fromH5("startSaasPay", order);
        assertTrue(older.top() instanceof OrderSaasPayActivity);
        assertTrue(older.describe(), shows(older, "23.45", "福利积分", "-23.45") && noIdWords(older));
        // a wrong password: the error dialog, the spinner gone; then the right one
        typePassword(older.click("commit"), "654321");
        // Searches all the dialogs shown so far for one still showing with the wrong-password
        // message.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(android.R.id.message) != null && ((TextView) d.findViewById(android.R.id.message)).getText().toString().equals("您输入的支付密码有误，请重新输入。")));
        // No wait dialog fragment is left after the error.
        assertNull(fragments(older).findFragmentByTag("WaitDialogFragment"));
        typePassword(older, "123456");
        // After the right password the older saas cashier stays on top and reports the failure by
        // toast, while the newer one below moves on to the result screen.
        assertTrue(older.top() instanceof OrderSaasPayActivity);
        assertEquals("支付服务不可用（测试桩），订单未支付", Screens.toast());

        // The order is Gson's compact JSON text, with no spaces, so the literal replace flips
        // isNew.
        Screens newer = fromH5("startSaasPay", order.replace("\"isNew\":false", "\"isNew\":true"));
        assertTrue(newer.top() instanceof NewOrderPayActivity);
        assertTrue(newer.describe(), shows(newer, "收银台", "23.45", "福利积分", "可抵扣 23.45") && noIdWords(newer));
        confirmWithPassword(newer);
        assertTrue(newer.describe(), newer.top() instanceof PayResultActivity);
        assertTrue(newer.describe(), shows(newer, "付款失败：", "支付服务不可用（测试桩），订单未支付"));
    }

    @Test
    public void alipayChosenFirstPaysTheSaasShortfallWithAlipay() throws Exception {
        String sid = SignIn.seededUser().getSid();
        // Call 1047 with type 2 puts Alipay first; the finally block sets type 1 back.
        SignIn.call(sid, 1047, java.util.Collections.singletonMap("type", 2));
        try {
            // far above the balance, so the cashier offers the pay methods, Alipay first
            Screens screens = fromH5("startSaasPay", lifePayOrder(99999999));
            assertTrue(screens.describe(), screens.find("rl_ali_pay").isShown());
            screens.click("commit");
            assertEquals("支付服务不可用（测试桩），订单未支付", Screens.toast());
        } finally {
            SignIn.call(sid, 1047, java.util.Collections.singletonMap("type", 1));
        }
    }

    @Test
    public void wechatPayFromH5WithoutWechatStaysOnThePage() throws Exception {
        Screens screens = new Screens().launch(WebActivity.class);
        // A minimal WeChat pay JSON; without WeChat installed the web page must stay on top.
        new JsBridge((AppCompatActivity) screens.top(), null).startWechatPay(
                "{\"partnerId\":\"p\",\"prepayId\":\"wx1\",\"package\":\"Sign=WXPay\",\"nonceStr\":\"n\",\"timeStamp\":\"1\",\"sign\":\"s\"}");
        screens.settle(1000);
        assertTrue(screens.top() instanceof WebActivity);
        // The bridge call still leaves 2113 in App.wxPayFrom.
        assertEquals(2113, App.wxPayFrom);
    }

    @Test
    public void payCodeShowsTheSocketsCodeAfterThePayPassword() throws Exception {
        Screens screens = payCode("123456");
        String code = decodeQr((ImageView) screens.find("iv_code"));
        // The code read back from the image must be exactly 18 digits.
        assertTrue(code, code.matches("\\d{18}"));

        screens.click("ll_refresh").settle(1500);
        String refreshed = decodeQr((ImageView) screens.find("iv_code"));
        // A refresh must give another 18-digit code, not the same one.
        assertTrue(refreshed.matches("\\d{18}") && !refreshed.equals(code));
        screens.back();
    }

    @Test
    public void wrongPayPasswordOnTheSocketShowsTheFailedResult() throws Exception {
        Screens screens = payCode("654321");
        // A wrong password sent through the socket leads to the scan result screen with the
        // failure text.
        assertTrue(screens.describe(), screens.top() instanceof ScanResultActivity);
        assertTrue(screens.describe(), shows(screens, "支付密码错误"));
    }
}
