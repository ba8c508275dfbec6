package com.seldelin.hlga.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.hlga.host.Backend;
import com.seldelin.hlga.host.Screens;
import com.seldelin.hlga.mvp.ui.SplashActivity;
import com.seldelin.hlga.mvp.ui.TabActivity;
import com.seldelin.hlga.mvp.ui.setting.HomePrivacyToastActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertTrue(screens.top() instanceof HomePrivacyToastActivity);

        screens.click("agree_view");

        assertTrue(screens.top() instanceof TabActivity);
        RecyclerView bar = (RecyclerView) screens.find("tab_recyclerview");
        assertEquals(5, bar.getAdapter().getItemCount());
        assertTrue(screens.texts().containsAll(Arrays.asList("首页", "附近", "付款码", "我的")));
    }

    @Test
    public void refusingConsentClosesTheApp() {
        Screens screens = new Screens().launch(SplashActivity.class).click("no_agree_view");
        assertTrue(screens.top() instanceof HomePrivacyToastActivity);
        screens.click("know_view");
        assertNull(screens.top());
    }
}
