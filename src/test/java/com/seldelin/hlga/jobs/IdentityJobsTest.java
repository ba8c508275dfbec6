/*
 * Robolectric tests that drive the identity screen, the safe-center company switch and the
 * welfare-application pickers through Screens, then check toasts, shown texts and what UserStore
 * holds afterwards. Each test first signs a user in, either with SignIn's seeded user or by SMS
 * login through helpers imported from AssetJobsTest. Picker dialogs are reached through list,
 * which looks up a DialogFragment by tag on the top activity and searches that dialog's window for
 * its first RecyclerView; clickRow then clicks one adapter position and settles. The last test
 * switches the backend's application back in a finally block, so later tests find the same
 * starting application.
 */
package com.seldelin.hlga.jobs;

import static com.seldelin.hlga.jobs.AssetJobsTest.smsLogin;
import static com.seldelin.hlga.jobs.AssetJobsTest.tabs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldelin.hlga.host.Backend;
import com.seldelin.hlga.host.Screens;
import com.seldelin.hlga.host.SignIn;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.event.LoginIn;
import com.seldelin.hlga.mvp.ui.fragment.FragmentMyManager;
import com.seldelin.hlga.mvp.ui.setting.IdentifyInputActivity;
import com.seldelin.hlga.mvp.ui.setting.SafeCenterActivity;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.UserStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Real-name check (refused by the stand-in), company and welfare application switch. */
@RunWith(RobolectricTestRunner.class)
public class IdentityJobsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void faceVerificationRefusalIsShownAndNoCaptureStarts() throws Exception {
        SignIn.seededUser();
        // This ID number ends in X; the first btn_ok is refused for missing consent, not for this
        // number.
        Screens screens = new Screens().launch(IdentifyInputActivity.class)
                .type("et_personal_name", "张三").type("et_person_id", "11010519491231002X");
        // For the seeded user, who is not marked secret, the phone field stays hidden;
        // secretAccountIsAskedForAPhone checks the other case.
        assertFalse(screens.find("et_phone").isShown());
        screens.click("btn_ok");
        assertEquals("您还未同意《和乐关爱用户人脸识别服务授权书》", Screens.toast());

        // Ticks both consent images, so this btn_ok gets past the consent check to the
        // verification request.
        screens.click("img_select1").click("img_select2").click("btn_ok");

        assertEquals("实名认证服务不可用（测试桩）", Screens.toast());
        // The identity screen stays on top after the refusal, so no capture screen replaced it.
        assertTrue(screens.top() instanceof IdentifyInputActivity);
    }

    @Test
    public void identifyInputChecksTheIdNumber() throws Exception {
        SignIn.seededUser();
        // Consent is ticked first, so the checks reached are the name check and then the ID number
        // check, in that order.
        Screens screens = new Screens().launch(IdentifyInputActivity.class).click("img_select1").click("img_select2");
        screens.click("btn_ok");
        assertEquals("请填写姓名", Screens.toast());
        // The same digits as the number accepted in the other tests except the last character, 1
        // instead of X, so only the check character makes it invalid.
        screens.type("et_personal_name", "张三").type("et_person_id", "110105194912310021").click("btn_ok");
        assertEquals("身份证号输入不合法", Screens.toast());
    }

    @Test
    public void secretAccountIsAskedForAPhone() throws Exception {
        // Round-trips the seeded user through Gson to set isSecret to 1 on a copy, then saves that
        // copy as the current user.
        JsonObject json = new Gson().toJsonTree(SignIn.seededUser()).getAsJsonObject();
        json.addProperty("isSecret", 1);
        UserStore.saveUser(new Gson().fromJson(json, User.class));
        Screens screens = new Screens().launch(IdentifyInputActivity.class).click("img_select1").click("img_select2")
                .type("et_personal_name", "张三").type("et_person_id", "11010519491231002X").click("btn_ok");
        // With isSecret set, the same valid input reveals the phone field and stops at the
        // phone-required toast.
        assertTrue(screens.find("et_phone").isShown());
        assertEquals("请填写手机号", Screens.toast());
    }

    @Test
    public void switchCompanyFromTheSafeCenter() throws Exception {
        // a user of two companies; the Mine page shows the current one
        smsLogin("13800000011");
        Screens screens = tabs();
        ((FragmentActivity) screens.top()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FragmentMyManager()).commitNow();
        // Lets the fragment's requests answer before its texts are read; describe() is passed as
        // the message, so a failure shows what was on screen.
        screens.settle(3000);
        assertTrue(screens.describe(), screens.texts().contains("示例科技有限公司"));

        screens.launch(SafeCenterActivity.class).click("tv_change_company");
        // Position 1 is the second company in the picker, the one the next assertion expects to
        // see.
        clickRow(screens, "SelectCompanyDialog", 1);
        screens.back();

        // the Mine page's user refresh asks for the chosen company and keeps it
        assertTrue(screens.describe(), screens.texts().contains("示例物流有限公司") && !screens.texts().contains("示例科技有限公司"));
        // The company id kept in UserStore after the switch is 13.
        assertEquals(13, UserStore.getCompanySId());
    }

    @Test
    public void emptyApplicationOffersTheOtherOneAtTheStart() throws Exception {
        // nothing in 员工福利, 200.00 in 工会福利: the home tab offers the application with a balance
        smsLogin("13800000012");
        Screens screens = tabs();
        // the picker takes the screen's width less margins: each row's name and balance read in full
        RecyclerView apps = list(screens, "WelfareAppSelectCenterDialog");
        // Rows must be laid out, or the width loop below would check nothing.
        assertTrue(apps.getChildCount() > 0);
        for (int i = 0; i < apps.getChildCount(); i++) {
            for (int id : new int[]{android.R.id.text1, android.R.id.text2}) {
                TextView text = apps.getChildAt(i).findViewById(id);
                // room is the width left inside the padding; for example, a 300 px view with 16 px
                // on each side leaves 268 px, and the measured text must fit in it, so no name or
                // balance is cut.
                int room = text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight();
                assertTrue(text.getText() + " in " + room + " px", room >= text.getPaint().measureText(text.getText().toString()));
            }
        }
        // Position 0 is the application with the balance.
        clickRow(screens, "WelfareAppSelectCenterDialog", 0);

        assertEquals(100008, UserStore.getApplicationId());
        // The amount is kept in cents: 20000 is the 200.00 named in the comment above.
        assertEquals(20000, UserStore.getUser().getAmount());
    }

    @Test
    public void welfareApplicationChosenAfterLoginIsSwitchedTo() throws Exception {
        User user = SignIn.seededUser();
        // Clears loggedIn before LoginIn is posted; the picker is then expected on the safe
        // center.
        UserStore.loggedIn = false;
        Screens screens = new Screens().launch(SafeCenterActivity.class);
        // The finally block uses call 193 to switch the backend back to application 100006
        // whatever the assertions do, so other tests keep that application.
        try {
            RxBus.getInstance().post(new LoginIn());
            screens.settle(3000);
            RecyclerView apps = list(screens, "WelfareAppSelectDialog");
            // Checks that row 1 is the expected application before it is clicked.
            assertEquals("工会福利", ((TextView) apps.findViewHolderForAdapterPosition(1).itemView.findViewById(android.R.id.text1)).getText().toString());
            clickRow(screens, "WelfareAppSelectDialog", 1);

            assertEquals(100008, UserStore.getApplicationId());
            // Call 105 reads the user's info back from the backend, which shows the switch reached
            // the server and not only UserStore.
            JsonObject info = SignIn.call(user.getSid(), 105, new HashMap<>()).getAsJsonObject("data");
            assertEquals(100008, info.get("applicationId").getAsInt());
        } finally {
            Map<String, Object> back = new HashMap<>();
            back.put("targetApplicationId", 100006);
            SignIn.call(user.getSid(), 193, back);
        }
    }


    /** Clicks row {@code position} of the list in the dialog fragment shown under {@code tag}. */
    private static void clickRow(Screens screens, String tag, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so position
        // must be a visible row; the settle lets the click's requests finish.
        list(screens, tag).findViewHolderForAdapterPosition(position).itemView.performClick();
        screens.settle(3000);
    }

    /** The list of the dialog fragment shown under {@code tag}, as its window lays it out. */
    private static RecyclerView list(Screens screens, String tag) {
        // The search runs in the dialog's own window, because its views are not in the activity's
        // hierarchy; a missing tag fails the test with an exception.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) screens.top()).getSupportFragmentManager().findFragmentByTag(tag);
        return find(dialog.getDialog().getWindow().getDecorView(), RecyclerView.class);
    }

    /**
     * Depth-first search in child order that returns the first view of the given type, the root
     * included, or null when none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
