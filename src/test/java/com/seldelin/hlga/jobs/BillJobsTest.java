/*
 * Robolectric tests of the bill screens, run against a local backend that is started once for the
 * class. Each test signs in the seeded user, launches a bill screen through Screens and checks the
 * texts it shows. Rows are opened through clickRow, which finds a text and clicks its nearest
 * clickable ancestor; AssetJobsTest reuses it. shows() checks texts against the whole description
 * of the top screen, so it proves presence, not position.
 */
package com.seldelin.hlga.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldelin.hlga.host.Backend;
import com.seldelin.hlga.host.Screens;
import com.seldelin.hlga.host.SignIn;
import com.seldelin.hlga.mvp.ui.activity.payment.PayAddAccountActivity;
import com.seldelin.hlga.mvp.ui.activity.payment.PayBillDetailActivity;
import com.seldelin.hlga.mvp.ui.activity.user.MyBillPagerActivity;
import com.seldelin.hlga.mvp.ui.activity.user.MyRecordActivity;
import com.seldelin.hlga.mvp.ui.bill.BillActivity;
import com.seldelin.hlga.mvp.ui.user.BillDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BillJobsTest {

    /** Whether the top screen shows each text (amounts may carry the backend's unit). */
    private static boolean shows(Screens screens, String... texts) {
        // Searches the description string, so a text counts if it appears anywhere in it, even
        // inside a longer value such as an amount with a unit.
        String shown = screens.describe();
        return Arrays.stream(texts).allMatch(shown::contains);
    }

    @BeforeClass
    public static void backend() throws Exception {
        // Starts the backend before any test, so the bill screens' requests are answered.
        Backend.start();
    }

    /** Clicks the clickable row that shows the text. */
    static boolean clickRow(View view, String text) {
        // Only a TextView whose whole text equals the wanted text matches; a longer text that
        // contains it does not.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // Walks up from the matched text to the first view with a click listener and clicks
            // that, since rows usually listen on a container rather than on the text itself.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v.performClick();
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth first, it stops at the first successful click. A matching text with no
                // clickable ancestor does not end the search, so later views can still match.
                if (clickRow(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void accountRecordsListTheBillsAndOpenADetail() throws Exception {
        SignIn.seededUser();
        Screens screens = new Screens().launch(MyRecordActivity.class);
        // The record list must show the bill's title, time and amount before a row is opened.
        assertTrue(screens.describe(), shows(screens, "节日福利发放", "2026-11-01 09:00:00", "500.00"));

        clickRow(screens.top().getWindow().getDecorView(), "节日福利发放");
        screens.settle(3000);
        assertTrue(screens.top() instanceof BillDetailActivity);
        assertTrue(screens.describe(), shows(screens, "SN20261101001", "福利发放-节日福利发放", "+500.00"));

        // After returning to the list, ll_put is clicked before the merchant row is searched for.
        screens.back().click("ll_put");
        clickRow(screens.top().getWindow().getDecorView(), "示例咖啡（春熙路店）");
        screens.settle(3000);
        // a purchase: minus sign, the order amount and the merchant row
        assertTrue(screens.describe(), shows(screens, "消费-示例咖啡（春熙路店）", "-32.50", "订单金额", "ON20261105002", "交易成功"));
    }

    @Test
    public void oldBillScreensOpenAndShowTheirData() throws Exception {
        SignIn.seededUser();
        Screens bills = new Screens().launch(MyBillPagerActivity.class);
        // The old bill pager must show both bill types and their signed amounts.
        assertTrue(bills.describe(), shows(bills, "消费", "充值", "示例咖啡（春熙路店）", "-32.50", "+500.00"));

        Screens lifePay = new Screens().launch(PayAddAccountActivity.class);
        assertTrue(shows(lifePay, "生活缴费"));

        Screens merchantBills = new Screens().launch(BillActivity.class);
        assertTrue(merchantBills.top() instanceof BillActivity);
    }

    @Test
    public void lifePayAccountBindsWithoutACompanyList() throws Exception {
        SignIn.seededUser();
        // PayListActivity, its only caller, passes no company list
        Screens screens = new Screens().launch(PayAddAccountActivity.class);
        // Submitting an account number opens the bill detail, which proves binding works with no
        // company list passed in.
        screens.type("et_paynum_num", "0101234567").click("btn_paynum_commit");
        assertTrue(screens.describe(), screens.top() instanceof PayBillDetailActivity);
    }

    @Test
    public void billFilterReopensAfterABackdropTap() throws Exception {
        SignIn.seededUser();
        Screens screens = new Screens().launch(BillActivity.class);
        screens.click("bill_store_layout");
        assertEquals(View.VISIBLE, screens.find("bill_filter_view").getVisibility());
        // Tapping the backdrop, the filter view itself, hides it. The third click then checks it
        // can be shown again.
        screens.click("bill_filter_view");
        assertEquals(View.GONE, screens.find("bill_filter_view").getVisibility());
        screens.click("bill_store_layout");
        assertEquals(View.VISIBLE, screens.find("bill_filter_view").getVisibility());
    }
}
