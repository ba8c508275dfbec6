/*
 * Robolectric tests that drive the VIP screens and the "mine" pages of the app against a local
 * backend. The backend is started once for the whole class, so all tests share its state. Each
 * test signs in, either by SMS or as the seeded user, and opens a screen: by routing from the tab
 * screen through the AssetJobsTest helpers, or by attaching a page fragment itself. The tests then
 * check the top activity and the visible texts. Some also read the backend directly through
 * SignIn.call, to confirm what a tap changed there.
 */
package com.seldelin.hlga.jobs;

import static com.seldelin.hlga.jobs.AssetJobsTest.map;
import static com.seldelin.hlga.jobs.AssetJobsTest.route;
import static com.seldelin.hlga.jobs.AssetJobsTest.smsLogin;
import static com.seldelin.hlga.jobs.AssetJobsTest.tabs;
import static com.seldelin.hlga.jobs.AssetJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldelin.hlga.host.Backend;
import com.seldelin.hlga.host.Screens;
import com.seldelin.hlga.host.SignIn;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.UserVip;
import com.seldelin.hlga.mvp.bean.decoration.UserCenter;
import com.seldelin.hlga.mvp.ui.card.BindWelfareCardActivity;
import com.seldelin.hlga.mvp.ui.fragment.FragmentMyManager;
import com.seldelin.hlga.mvp.ui.fragment.MyFragmentOld;
import com.seldelin.hlga.mvp.ui.pay.normalpay.OrderPayActivity;
import com.seldelin.hlga.mvp.ui.user.vip.VipCenterActivity;
import com.seldelin.hlga.mvp.ui.user.vip.VipEquityPagerActivity;
import com.seldelin.hlga.mvp.ui.user.vip.VipOrderRecordActivity;
import com.seldelin.hlga.util.UserStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once before every test in the class, so an account or order made by one test is
        // still there for the later ones.
        Backend.start();
    }

    @Test
    public void becomingAVipOpensTheCashierWithAnUnpaidOrder() throws Exception {
        // a new account, made by its first SMS sign-in
        User user = smsLogin("13900000029");
        Screens s = route(tabs(), "0", "becomeVip");
        // Passing s.describe() as the message means a failed check reports what the screen held.
        assertTrue(s.describe(), s.top() instanceof VipCenterActivity);
        assertTrue(s.texts().contains("成为会员"));
        // the original price carries the money unit before its period
        assertTrue(s.describe(), String.join("|", s.texts()).contains("元/年"));
        // the decoration page it falls back to (745)
        assertTrue(s.describe(), s.texts().containsAll(java.util.Arrays.asList("专属折扣", "生日礼遇")));

        s.tap("fl_open");
        assertTrue(s.describe(), s.top() instanceof OrderPayActivity);
        // Asks the backend for the first ten records of this user; at least one must exist, and
        // the open tap just above is what creates it.
        JsonObject orders = SignIn.call(user.getSid(), 1075, map("pageNum", 1, "pageSize", 10));
        assertTrue(orders.toString(), orders.getAsJsonObject("data").getAsJsonArray("list").size() > 0);
        // The membership status read back is still 0 after the order exists, as the order has not
        // been paid.
        assertEquals(0, SignIn.call(user.getSid(), 105, map("companyId", 12)).getAsJsonObject("data").getAsJsonObject("userVip").get("status").getAsInt());
        // The cashier must show the amount 99.00.
        assertTrue(s.describe(), s.texts().contains("99.00"));
    }

    @Test
    public void aRefusedVipOrderShowsTheServersMessage() throws Exception {
        smsLogin("13900000030");
        // This test differs from the one above only in this saved record and the account, and here
        // the same tap ends in a refusal.
        UserStore.saveUserVip(new Gson().fromJson("{\"status\":0,\"platformVipId\":7}", UserVip.class));
        Screens s = route(tabs(), "0", "becomeVip");
        s.tap("fl_open");
        // After the refusal the app stays on the member center instead of moving to the cashier.
        assertTrue(s.describe(), s.top() instanceof VipCenterActivity);
        assertEquals("会员产品不存在", Screens.toast());
        // No fragment of the top activity may still hold a child "WaitDialogFragment", so the
        // waiting dialog must be gone after the error.
        for (Fragment f : ((FragmentActivity) s.top()).getSupportFragmentManager().getFragments()) {
            assertNull(f.toString(), f.getChildFragmentManager().findFragmentByTag("WaitDialogFragment"));
        }
    }

    @Test
    public void memberCenterShowsSavingsAndTheOrderRecord() throws Exception {
        smsLogin("13800000003");
        Screens s = route(tabs(), "0", "memberCenter");
        assertTrue(s.describe(), s.top() instanceof VipCenterActivity);
        assertTrue(s.describe(), s.texts().contains("会员中心") && s.texts().contains("累计已省"));
        // Joined for the same reason as above: "128" sits inside a longer text.
        assertTrue(s.describe(), String.join("|", s.texts()).contains("128"));
        assertTrue(s.describe(), s.texts().containsAll(java.util.Arrays.asList("2027-12-28到期", "会员专属折扣")));

        // Tapping the expiry date line opens the order record.
        s.click("tv_vip_date");
        assertTrue(s.describe(), s.top() instanceof VipOrderRecordActivity);
    }

    @Test
    public void memberRightsOpenAtTheRoutedPage() throws Exception {
        SignIn.seededUser();
        // The "#1" suffix picks page index 1, and tv_num shows it counting from one: index 1 of 3
        // pages reads "2/3".
        Screens s = route(tabs(), "0", "memberRights#1");
        assertTrue(s.describe(), s.top() instanceof VipEquityPagerActivity);
        assertEquals("2/3", text(s, "tv_num"));
        // a title shorter than four characters stays on one line
        assertTrue(s.texts().containsAll(java.util.Arrays.asList("专属折扣", "生日礼遇", "礼包")));
    }

    @Test
    public void nativeMinePageShowsTheUser() throws Exception {
        SignIn.seededUser();
        Screens s = tabs();
        ((FragmentActivity) s.top()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FragmentMyManager()).commitNow();
        s.settle(3000);
        // header, then the asset tiles the backend's user-center decoration asks for
        assertTrue(s.describe(), s.texts().containsAll(java.util.Arrays.asList("张三", "福利总额", "权益", "红包", "5.00元", "优惠卷")));
        // a service tile whose link has only a value
        BillJobsTest.clickRow(s.top().getWindow().getDecorView(), "绑卡");
        assertTrue(s.settle(3000).describe(), s.top() instanceof BindWelfareCardActivity);
    }

    @Test
    public void olderMinePageShowsTheUser() throws Exception {
        User user = SignIn.seededUser();
        // the old page is built with the user-center decoration as its argument
        JsonObject decoration = SignIn.call(user.getSid(), 413, map("module", java.util.Collections.singletonList("userCenter")));
        UserCenter userCenter = new Gson().fromJson(decoration.getAsJsonObject("data").get("userCenter"), UserCenter.class);
        android.os.Bundle args = new android.os.Bundle();
        // putSerializable accepts only a Serializable value, so UserCenter has to stay
        // Serializable for this to compile.
        args.putSerializable("userCenter", userCenter);
        MyFragmentOld page = new MyFragmentOld();
        page.setArguments(args);
        Screens s = tabs();
        ((FragmentActivity) s.top()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow();
        // as a hosting manager does once the decoration arrives
        page.decorateUserCenter(userCenter);
        s.settle(3000);
        assertTrue(s.describe(), s.texts().containsAll(java.util.Arrays.asList("张三", "示例科技有限公司")));
    }
}
