/*
 * Checks app-wide events in Robolectric with a live Backend. These are the launch ad's countdown,
 * tap and skip routes, the sign-out on an expired session, the login redirect when a request needs
 * a login, the server error screen, and the crash screen with its log upload and restart. Started
 * activities are read from the application's shadow queue through startedNext, which consumes one
 * intent per call and records the outcome in startedLast. The crash test tees System.out to wait
 * for the upload line. It calls the crash handler with its chained handler nulled out and restores
 * both afterwards.
 */
package com.seldelin.hlga.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.seldelin.hlga.host.Backend;
import com.seldelin.hlga.host.Screens;
import com.seldelin.hlga.host.SignIn;
import com.seldelin.hlga.mvp.bean.Adv;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.presenter.LoginPresenter;
import com.seldelin.hlga.mvp.ui.CrashActivity;
import com.seldelin.hlga.mvp.ui.ServerErrorActivity;
import com.seldelin.hlga.mvp.ui.SplashActivity;
import com.seldelin.hlga.mvp.ui.StartAdvActivity;
import com.seldelin.hlga.mvp.ui.TabActivity;
import com.seldelin.hlga.mvp.ui.user.LoginActivity;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.CrashHandlerHelper;
import com.seldelin.hlga.util.NetErrorUtils;
import com.seldelin.hlga.util.UserStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;

import app.exception.ApiException;
import app.mvp.interactor.LoginInteractor;
import app.net.ApiClient;

/** The launch ad, session expiry and server error, and the crash report. */
@RunWith(RobolectricTestRunner.class)
public class AppEventJobsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Before
    public void signedOut() {
        // Each test starts with no stored user. The expired-session test relies on this to see its
        // own user cleared.
        UserStore.clearUser();
    }

    @Test
    public void launchAdCountsDownThenOpensTabs() throws Exception {
        ActivityController<StartAdvActivity> ad = startAd("{\"img\":\"\",\"url\":\"\",\"urlType\":-1}");
        // The skip label starts at 5.
        assertEquals("跳过 5", ((android.widget.TextView) ad.get().findViewById(com.seldelin.hlga.R.id.text_jump)).getText().toString());

        ad.get().findViewById(com.seldelin.hlga.R.id.image_main).performClick();
        // With urlType -1 and an empty URL, tapping the image starts nothing.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Each round lets 100 ms pass both in real time and on the main looper, for up to 60
        // rounds, about 6 seconds. The loop ends early once the tabs start, and startedLast holds
        // the last check.
        for (int i = 0; i < 60 && !startedNext(TabActivity.class); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(startedLast);
    }

    @Test
    public void tappingTheAdRoutesItsLinkAndSkipOpensTabs() throws Exception {
        ConfigStore.getInstance().putBoolean("PRIVACY_KEY_203", true);
        // A urlType 2 ad with a tel: link opens a VIEW intent for that link, and the ad screen
        // finishes.
        ActivityController<StartAdvActivity> ad = startAd("{\"img\":\"\",\"url\":\"tel:4000000000\",\"urlType\":2}");
        ad.get().findViewById(com.seldelin.hlga.R.id.image_main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        assertTrue(ad.get().isFinishing());

        // A second ad, whose skip label is tapped at once, opens the tabs without waiting for the
        // countdown.
        startAd("{\"img\":\"\",\"url\":\"\",\"urlType\":-1}").get().findViewById(com.seldelin.hlga.R.id.text_jump).performClick();
        assertTrue(startedNext(TabActivity.class));
    }

    @Test
    public void expiredSessionSignsTheUserOut() throws Exception {
        User user = SignIn.seededUser();
        // Replaces the real sid from the login. Launching the tabs with it must end with the
        // stored user's sid cleared.
        user.setSid("0123456789abcdef0123456789abcdef");
        UserStore.saveUser(user);

        new Screens().launch(TabActivity.class).settle(2000);

        assertTrue(UserStore.getUser().getSid().isEmpty());
    }

    @Test
    public void requestNeedingLoginOpensTheLoginScreen() {
        Screens screens = new Screens().launch(TabActivity.class);
        LoginPresenter presenter = new LoginPresenter(new LoginInteractor(ApiClient.getInstance().getApi()));
        // netLoginOut(1) leads to the login screen, which is opened with whereFrom set to 10001.
        presenter.netLoginOut(1);
        screens.settle(3000);

        assertTrue(screens.describe(), screens.top() instanceof LoginActivity);
        assertEquals(10001, screens.top().getIntent().getIntExtra("whereFrom", 0));
    }

    @Test
    public void serverFaultShowsTheServerErrorScreen() {
        Screens screens = new Screens().launch(TabActivity.class);
        // An ApiException with code -500 brings up the server error screen, which shows the
        // exception's message.
        NetErrorUtils.analyzeNetworkError(new ApiException(-500, "服务器错误"));
        screens.settle(2000);

        assertTrue(screens.describe(), screens.top() instanceof ServerErrorActivity);
        assertTrue(screens.texts().contains("服务器错误"));
    }

    @Test
    public void crashOpensCrashScreenWhichUploadsTheLogThenRestarts() throws Exception {
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Output still reaches the console while a copy collects in seen. The finally block puts
        // the original stream back, even on failure.
        System.setOut(new PrintStream(new Tee(out, seen), true));
        ActivityController<CrashActivity> crash;
        try {
            crashWithoutKillingTheTestProcess(new IllegalStateException("boom-42"));
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(CrashActivity.class.getName(), intent.getComponent().getClassName());
            crash = Robolectric.buildActivity(CrashActivity.class, intent).setup();
            // Waits up to 40 rounds of 100 ms for the crash screen's upload line to show in the
            // output.
            for (int i = 0; i < 40 && !seen.toString("UTF-8").contains("crash report: thread: worker"); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            System.setOut(out);
        }
        assertTrue(seen.toString("UTF-8").contains("crash report: thread: worker"));
        assertTrue(((android.widget.TextView) crash.get().findViewById(com.seldelin.hlga.R.id.tv_content)).getText().toString()
                .startsWith("thread: worker\njava.lang.IllegalStateException: boom-42"));

        crash.get().findViewById(com.seldelin.hlga.R.id.btn_restart).performClick();
        assertTrue(startedNext(SplashActivity.class));
        assertTrue(crash.get().isFinishing());
    }

    // helpers ------------------------------------------------------------------------------------

    private boolean startedLast;

    private ActivityController<StartAdvActivity> startAd(String json) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartAdvActivity.class);
        // The JSON is parsed into an Adv and passed as the "data" extra. setup() then takes the
        // activity through create, start and resume.
        intent.putExtra("data", new Gson().fromJson(json, Adv.class));
        return Robolectric.buildActivity(StartAdvActivity.class, intent).setup();
    }

    private boolean startedNext(Class<?> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // False when no activity was started or the intent names no component. Otherwise the class
        // names are compared.
        startedLast = next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName());
        return startedLast;
    }

    /** The handler passes the crash on to the platform's handler, which would end this JVM: that one is held back here. */
    private static void crashWithoutKillingTheTestProcess(Throwable e) throws Exception {
        // Reads the handler's private "previous" field by reflection, so its value can be cleared
        // and later put back.
        java.lang.reflect.Field previous = CrashHandlerHelper.class.getDeclaredField("previous");
        previous.setAccessible(true);
        Object platform = previous.get(CrashHandlerHelper.getInstance());
        previous.set(CrashHandlerHelper.getInstance(), null);
        try {
            CrashHandlerHelper.getInstance().uncaughtException(new Thread("worker"), e);
        } finally {
            // Restored in finally, so later tests see the handler chain as it was.
            previous.set(CrashHandlerHelper.getInstance(), platform);
        }
    }

    /**
     * Forwards every byte, whether written singly or as a range, to both streams, in order a then
     * b.
     */
    private static class Tee extends OutputStream {
        private final OutputStream a;
        private final OutputStream b;

        Tee(OutputStream a, OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }

        @Override
        public void write(byte[] buf, int off, int len) throws java.io.IOException {
            a.write(buf, off, len);
            b.write(buf, off, len);
        }
    }
}
