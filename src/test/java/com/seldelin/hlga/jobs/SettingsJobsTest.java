/*
 * Robolectric tests for the settings hub, privacy management, the permission list and common
 * settings, run against the local test backend. Before each test the privacy-consent flag
 * PRIVACY_KEY_203 is set and the seeded user signs in; after each test both the consent and revoke
 * flags are set to false, so a revocation cannot carry into the next test. Tests read flags
 * straight from ConfigStore to check what the screens saved, and they read intents queued by
 * Robolectric's shadows to check which screens were started. confirm presses the positive button
 * of whichever kind of AlertDialog was last shown.
 */
package com.seldelin.hlga.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Switch;

import com.seldelin.hlga.host.Backend;
import com.seldelin.hlga.host.Screens;
import com.seldelin.hlga.host.SignIn;
import com.seldelin.hlga.mvp.ui.setting.HomePrivacyToastActivity;
import com.seldelin.hlga.mvp.ui.setting.PermissionListActivity;
import com.seldelin.hlga.mvp.ui.setting.PrivacyManagerActivity;
import com.seldelin.hlga.mvp.ui.setting.SafeCenterActivity;
import com.seldelin.hlga.mvp.ui.user.CommonSettingActivity;
import com.seldelin.hlga.util.ConfigStore;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;

import com.seldelin.hlga.mvp.ui.TabActivity;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Started once for the class, before signedInWithConsent needs it.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @After
    public void leaveConsentAsFound() {
        // Set to false unconditionally, not to the value seen before the test, because the revoke
        // test clears consent and sets isRevoke.
        ConfigStore.getInstance().putBoolean("PRIVACY_KEY_203", false);
        ConfigStore.getInstance().putBoolean("isRevoke", false);
    }

    @Before
    public void signedInWithConsent() throws Exception {
        // Consent is set before sign-in so the screens open as they would after the user agreed.
        ConfigStore.getInstance().putBoolean("PRIVACY_KEY_203", true);
        SignIn.seededUser();
    }

    private static void confirm() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog is either a framework or an AndroidX AlertDialog; any other type makes
        // the cast in the else branch throw.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Runs the work the button click posted to the main looper, so the flags and intents it
        // produces exist before the caller checks them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsHubShowsTheConfiguredTitleAndOpensItsEntries() {
        Screens screens = new Screens().launch(SafeCenterActivity.class);
        // The hub is expected to show its entries and the configured contact number; the texts are
        // the failure message.
        assertTrue(screens.texts().toString(), screens.texts().containsAll(java.util.Arrays.asList("个人设置", "支付设置", "联系我们", "4000-000001")));
        screens.find("tv_tel").performClick();
        // getNextStartedActivity removes the intent it returns from the queue, so later reads see
        // only newer intents.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000-000001", dial.getDataString());

        screens.click("tv_privacy_manager");
        assertTrue(screens.top() instanceof PrivacyManagerActivity);
        // back returns to the hub before the next entry is clicked.
        screens.back();
        screens.click("tv_common_");
        assertTrue(screens.top() instanceof CommonSettingActivity);
    }

    @Test
    public void privacyManagementSwitchesRecommendationAndRevokesConsent() {
        // Starting from false gives a known unchecked switch, so one click must store true.
        ConfigStore.getInstance().putBoolean("isRecommend", false);
        Screens screens = new Screens().launch(PrivacyManagerActivity.class);
        Switch recommend = (Switch) screens.find("st_recommend");
        assertFalse(recommend.isChecked());
        recommend.performClick();
        assertTrue(ConfigStore.getInstance().getBoolean("isRecommend"));

        assertTrue(screens.describe(), screens.texts().containsAll(java.util.Arrays.asList("权限管理", "隐私政策", "隐私保护", "撤销授权")));
        screens.tap("rl_permission");
        assertTrue(screens.top() instanceof PermissionListActivity);
        // Joining the texts with | checks the order: each permission is followed by its settings
        // action.
        assertTrue(screens.describe(), String.join("|", screens.texts()).contains("摄像头|去设置|位置|去设置|麦克风|去设置|存储|去设置"));
        screens.back();

        screens.tap("rl_revoke_privacy");
        // Captured before confirm, because the screen that asked for the result is needed even
        // after other activities start.
        android.app.Activity privacy = screens.top();
        confirm();
        assertFalse(ConfigStore.getInstance().getBoolean("PRIVACY_KEY_203"));
        assertTrue(ConfigStore.getInstance().getBoolean("isRevoke"));
        // The revocation prompt is started for a result from the privacy screen with request code
        // 500.
        ShadowActivity.IntentForResult prompt = shadowOf(privacy).getNextStartedActivityForResult();
        assertEquals(HomePrivacyToastActivity.class.getName(), prompt.intent.getComponent().getClassName());
        assertEquals(500, prompt.requestCode);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The application-level queue may hold one other intent before the home screen, so that
        // one is skipped when it is not TabActivity.
        if (!home.getComponent().getClassName().equals(TabActivity.class.getName())) {
            home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(TabActivity.class.getName(), home.getComponent().getClassName());
        // The home intent must carry FLAG_ACTIVITY_CLEAR_TOP, so screens above the existing home
        // are cleared.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void commonSettingsKeepTheSwitchAndClearTheCache() throws Exception {
        // Starting from true gives a checked switch, so one click must store false.
        ConfigStore.getInstance().putBoolean("isRecommend", true);
        Screens screens = new Screens().launch(CommonSettingActivity.class);
        Switch recommend = (Switch) screens.find("st_recommend");
        assertTrue(recommend.isChecked());
        recommend.performClick();
        assertFalse(ConfigStore.getInstance().getBoolean("isRecommend"));

        java.io.File cached = new java.io.File(screens.top().getCacheDir(), "page.tmp");
        // A 2048-byte file in the activity's cache dir that clearing the cache must remove.
        java.nio.file.Files.write(cached.toPath(), new byte[2048]);
        screens.click("tv_clear_cache");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        confirm();
        // Deletion finishes after the dialog closes, so the looper is settled before checking the
        // file.
        screens.settle(1000);
        assertFalse(cached.exists());
    }
}
