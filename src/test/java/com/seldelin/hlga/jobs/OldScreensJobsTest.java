/*
 * Robolectric tests of older activities, each started alone with Robolectric.buildActivity instead
 * of Screens. open builds and sets up the activity, runs settle, then collects the visible
 * non-empty texts of its window by a depth-first walk. Screens that it starts are not followed,
 * but their intents can be read back from the shadow application. Consent and sign-in are set
 * before each test, and the consent flags are reset after it.
 */
package com.seldelin.hlga.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldelin.hlga.host.Backend;
import com.seldelin.hlga.host.SignIn;
import com.seldelin.hlga.mvp.ui.activity.MainActivity;
import com.seldelin.hlga.mvp.ui.activity.setting.SafeCenterActivity;
import com.seldelin.hlga.mvp.ui.activity.setting.ValidatePayPwdActivity;
import com.seldelin.hlga.mvp.ui.activity.user.UserActivity;
import com.seldelin.hlga.util.ConfigStore;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OldScreensJobsTest {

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
        SignIn.seededUser();
    }

    /** Starts the screen alone and lets its requests answer; what it starts is not followed. */
    private static List<String> open(Class<? extends Activity> type) throws InterruptedException {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist before the texts are read.
        Activity activity = Robolectric.buildActivity(type).setup().get();
        settle();
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void settle() throws InterruptedException {
        // 40 rounds of 50 ms idling plus a 20 ms real sleep: 2000 ms of looper time and about 800
        // ms of wall time, so background requests can post their results to the main thread.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private static void collect(View view, List<String> out) {
        // A view that is not visible cuts off its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with text is recorded and not walked into; an empty TextView adds nothing,
        // and any other ViewGroup is walked in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void oldHomeRoutesTheScanByTheBackendsPayCondition() throws Exception {
        // the seeded user has a pay password and the pay switch off: the old home asks for it first
        open(MainActivity.class);
        // Reads the intent the old home started; getNextStartedActivity also takes it off the
        // queue.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ValidatePayPwdActivity.class.getName(), next.getComponent().getClassName());
        // The default 0 would mean the whereFrom extra was not set; 80 is expected.
        assertEquals(80, next.getIntExtra("whereFrom", 0));
        // The validate screen is built from the recorded intent, so it sees the same extras.
        Activity validate = Robolectric.buildActivity(ValidatePayPwdActivity.class, next).setup().get();
        settle();
        // Still open after its own requests settle, so the screen did not finish itself.
        assertFalse(validate.isFinishing());
    }

    @Test
    public void oldMineShowsTheUser() throws Exception {
        List<String> texts = open(UserActivity.class);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("张三", "100000元")));
    }

    @Test
    public void oldSecurityShowsItsState() throws Exception {
        List<String> texts = open(SafeCenterActivity.class);
        // Any one of three status texts passes, since the state shown depends on the backend's
        // data.
        assertTrue(texts.toString(), texts.contains("（平台审核中）") || texts.contains("（平台拒绝）") || texts.contains("（注销后无法恢复，请谨慎操作）"));
    }
}
