/*
 * Robolectric tests of the message center and the customer-care route. Before each test the
 * PRIVACY_KEY_203 consent flag is set and the seeded user signed in. After each test both consent
 * flags are set back to false, so the tests that follow start without consent. The message test
 * opens a type, checks its messages, goes back and expects the unread text to be cleared. The care
 * test compares the open requests Unicorn records before and after a home item is routed.
 */
package com.seldelin.hlga.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.seldelin.hlga.host.Backend;
import com.seldelin.hlga.host.Screens;
import com.seldelin.hlga.host.SignIn;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.ui.message.MsgCenterActivity;
import com.seldelin.hlga.mvp.ui.message.MsgTypeActivity;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.widget.CustomRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    private User user;

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @After
    public void leaveConsentAsFound() {
        ConfigStore.getInstance().putBoolean("PRIVACY_KEY_203", false);
        ConfigStore.getInstance().putBoolean("isRevoke", false);
    }

    @Before
    public void signedInWithConsent() throws Exception {
        ConfigStore.getInstance().putBoolean("PRIVACY_KEY_203", true);
        user = SignIn.seededUser();
    }

    private static View row(Screens screens, String title) {
        RecyclerView list = ((CustomRecyclerView) screens.find("recycle_view")).getRecycler();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView text1 = child.findViewById(android.R.id.text1);
            // Rows without a text1 view are skipped.
            if (text1 != null && title.equals(text1.getText().toString())) {
                return child;
            }
        }
        // The message lists the screen's texts, to show what was there instead.
        throw new AssertionError("no row " + title + " in " + screens.texts());
    }

    @Test
    public void messageCenterListsTypesThenMessagesAndMarksThemRead() throws Exception {
        Screens screens = new Screens().launch(MsgTypeActivity.class);
        assertTrue(screens.texts().toString(), screens.texts().containsAll(java.util.Arrays.asList("账户通知", "活动消息")));

        row(screens, "活动消息").performClick();
        screens.settle(3000);
        assertTrue(screens.top() instanceof MsgCenterActivity);
        assertTrue(screens.texts().toString(), screens.texts().contains("双十二活动"));
        assertTrue(screens.texts().contains("合作门店满100减20"));
        // A message of another type must not appear in this list.
        assertFalse(screens.texts().contains("福利到账"));

        screens.back();
        assertTrue(screens.top() instanceof MsgTypeActivity);
        TextView unread = row(screens, "活动消息").findViewById(android.R.id.text2);
        // An empty unread label after coming back means that opening the list marked its messages
        // read.
        assertEquals("", unread.getText().toString());
    }

    @Test
    public void customerCareRouteOpensTheChatWithTheUser() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Counts the earlier requests, so the check holds whatever earlier tests opened.
        int before = Unicorn.getOpenRequests().size();
        HomeItemDat care = new HomeItemDat();
        // Jump type 0 with the href customerCare is the route expected to open the chat.
        care.setJumpType("0");
        care.setHrefUrl("customerCare");
        HomeItemRouter.onHomeItemClick(host, care);
        // The new Screens is used only to settle for 500 ms.
        new Screens().settle(500);

        assertEquals(before + 1, Unicorn.getOpenRequests().size());
        Object[] open = Unicorn.getOpenRequests().get(before);
        assertTrue(String.valueOf(open[0]).endsWith("客服"));
        assertTrue(((ConsultSource) open[1]).robotFirst);
        // Expected id is zt_, the application id, an underscore and the user id; for example,
        // application 100006 and user 42 give zt_100006_42.
        assertEquals("zt_" + user.getApplicationId() + "_" + user.getUserId(), Unicorn.getUserInfo().userId);
        assertTrue(Unicorn.getUserInfo().data.contains(String.valueOf(user.getUserId())));
    }
}
