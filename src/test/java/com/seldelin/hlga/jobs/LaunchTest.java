/*
 * Robolectric tests of the launch path: the consent screen shown by the splash, agreeing or
 * refusing, and then the tab bar, the login screen and the pay-code screen. theWayInFitsAPhone
 * runs on a 360 x 740 dp xhdpi configuration with native graphics. It uses Screens.tap and
 * assertReachable instead of plain clicks, walking from consent to login, skipping login, signing
 * in the seeded user and typing the pay password. reach asserts a list of views by id name, and
 * tab finds a tab's pressable layout by its title.
 */
package com.seldelin.hlga.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.host.Backend;
import com.seldelin.hlga.host.Screens;
import com.seldelin.hlga.host.SignIn;
import com.seldelin.hlga.mvp.ui.SplashActivity;
import com.seldelin.hlga.mvp.ui.TabActivity;
import com.seldelin.hlga.mvp.ui.scan.CreateCodeAcitivity;
import com.seldelin.hlga.mvp.ui.setting.HomePrivacyToastActivity;
import com.seldelin.hlga.mvp.ui.user.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void splashAsksConsentThenShowsTheBackendsTabs() {
        Screens screens = new Screens().launch(SplashActivity.class);
        // Launching the splash lands first on the consent screen, not on the tabs.
        assertTrue(screens.top() instanceof HomePrivacyToastActivity);

        screens.click("agree_view");

        assertTrue(screens.top() instanceof TabActivity);
        RecyclerView bar = (RecyclerView) screens.find("tab_recyclerview");
        // The adapter must hold five items, though only four titles are checked by text.
        assertEquals(5, bar.getAdapter().getItemCount());
        assertTrue(screens.texts().containsAll(Arrays.asList("首页", "附近", "付款码", "我的")));
    }

    @Test
    public void refusingConsentClosesTheApp() {
        Screens screens = new Screens().launch(SplashActivity.class).click("no_agree_view");
        assertTrue(screens.top() instanceof HomePrivacyToastActivity);
        // After the refusal prompt is dismissed, no activity is left on top.
        screens.click("know_view");
        assertNull(screens.top());
    }

    /** From the start by touch on a phone of 360 x 740 dp: each control on the way is there to be touched. */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theWayInFitsAPhone() throws Exception {
        Screens screens = new Screens().launch(SplashActivity.class);
        reach(screens, "no_agree_view", "agree_view");
        // Uses tap rather than click, in line with this test's aim of reaching each control by
        // touch.
        screens.tap("agree_view");

        RecyclerView bar = (RecyclerView) screens.find("tab_recyclerview");
        // getChildCount counts laid-out tab views, not adapter items, so each tab on screen is
        // checked.
        for (int i = 0; i < bar.getChildCount(); i++) {
            Screens.assertReachable(bar.getChildAt(i).findViewById(R.id.ll_press_layout));
        }
        // Tapping the pay-code tab before sign-in opens the login screen.
        screens.tap(tab(bar, "付款码"));
        assertTrue(screens.top() instanceof LoginActivity);
        reach(screens, "radioButtonPhone", "radioButtonAccount", "et_phone_num", "et_img", "img_code", "et_code",
                "time_layout", "tv_login", "img_select", "tv_s_1", "tv_jump");
        screens.tap("radioButtonAccount");
        reach(screens, "et_account", "et_pwd", "tv_login");
        // Leaves login without signing in; the seeded sign-in below is what lets the next tap open
        // the pay-code screen.
        screens.tap("tv_jump");

        SignIn.seededUser();
        // The tab bar is looked up again once the login screen is no longer on top.
        screens.tap(tab((RecyclerView) screens.find("tab_recyclerview"), "付款码"));
        assertTrue(screens.top() instanceof CreateCodeAcitivity);
        View gate = ((DialogFragment) ((FragmentActivity) screens.top()).getSupportFragmentManager()
                .findFragmentByTag("InputPayPwdForScanFragment")).requireView();
        Screens.assertReachable(gate.findViewById(R.id.et_input));
        Screens.assertReachable(gate.findViewById(R.id.tv_cancel));
        ((EditText) gate.findViewById(R.id.et_input)).setText("123456");
        screens.settle(3000);
        reach(screens, "iv_code", "iv_yi_code", "ll_refresh");
        screens.tap("iv_code");
        reach(screens, "ll_big_code");
    }

    private static void reach(Screens screens, String... idNames) {
        for (String idName : idNames) {
            Screens.assertReachable(screens.find(idName));
        }
    }

    private static View tab(RecyclerView bar, String title) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            TextView text = bar.getChildAt(i).findViewById(R.id.tv_title);
            // contentEquals compares against the CharSequence as it is, without first turning
            // styled text into a String.
            if (title.contentEquals(text.getText())) {
                return bar.getChildAt(i).findViewById(R.id.ll_press_layout);
            }
        }
        // Fails the test when no laid-out tab has the title.
        throw new AssertionError("no tab " + title);
    }
}
