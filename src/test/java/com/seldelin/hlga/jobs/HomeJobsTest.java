/*
 * Robolectric tests of the launcher and the home pages, run against a local backend that is
 * started once for the class. The tab screen is reached through the splash screen. Its fragments
 * and Lynx views are located with the private helpers fragment, lynxView and tabCell. Tests call
 * the STLynxNative bridge directly to act as the Lynx page would, and check the results in views,
 * dialogs, the clipboard or backend state. Screens built outside Screens are moved along with the
 * static settle, which advances the main looper in real time.
 */
package com.seldelin.hlga.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lynx.tasm.LynxView;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.manage.modules.STLynxNative;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.ui.LynxActivity;
import com.seldelin.hlga.mvp.ui.classify.ClassifyActivity;
import com.seldelin.hlga.mvp.ui.contain.ContainHomeActivity;
import com.seldelin.hlga.mvp.ui.contain.CustomerScanActivity;
import com.seldelin.hlga.mvp.ui.user.LoginActivity;
import com.seldelin.hlga.mvp.ui.user.MyCouponPagerActivity;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.BrandWallRecyclerViewFragment;
import com.seldelin.hlga.widget.TitleBarView;
import com.seldelin.hlga.host.Backend;
import com.seldelin.hlga.host.Screens;
import com.seldelin.hlga.host.SignIn;
import com.seldelin.hlga.mvp.ui.SplashActivity;
import com.seldelin.hlga.mvp.ui.TabActivity;
import com.seldelin.hlga.mvp.ui.fragment.LynxFragment;
import com.seldelin.hlga.mvp.ui.fragment.MyLynxFragment;
import com.seldelin.hlga.mvp.ui.scan.CreateCodeAcitivity;
import com.seldelin.hlga.mvp.ui.setting.HomePrivacyToastActivity;
import com.seldelin.hlga.mvp.ui.store.StoresMapLynxActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Every test reads results from Robolectric's shadows, so dialogs, toasts, the clipboard and
 * started intents can be queried without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Starts the backend before any test, so the home pages' requests are answered.
        Backend.start();
    }

    @Test
    public void bottomBarSwitchesLynxTabsAndRoutesCodePayAndMap() throws Exception {
        SignIn.seededUser();
        Screens screens = tabs();
        // The home page is found by its exact fragment class in the tab screen's fragment manager.
        LynxFragment home = fragment(screens, LynxFragment.class);
        assertTrue(home.isVisible());
        // The template data passed to the Lynx view carries the page path, so "/home" shows which
        // Lynx page this tab loaded.
        assertTrue(lynxData(home).contains("\"path\":\"/home\""));

        clickTab(screens, "我的");
        MyLynxFragment mine = fragment(screens, MyLynxFragment.class);
        assertTrue(mine.isVisible());
        // Switching to Mine must hide the home fragment rather than leave both visible.
        assertFalse(home.isVisible());
        assertTrue(lynxData(mine).contains("\"path\":\"/mine\""));

        clickTab(screens, "付款码");
        // The pay code tab opens a separate screen instead of switching fragments, so back()
        // returns to the tab screen.
        assertTrue(screens.top() instanceof CreateCodeAcitivity);
        screens.back();
        assertTrue(screens.describe(), screens.top() instanceof TabActivity);

        clickTab(screens, "首页");
        ((STLynxNative) lynxView(home).getModule("STLynxNative")).openLynxPage("{\"page\":\"x\"}");
        screens.settle(3000);
        assertTrue("covered, then Home -> Mine -> Home: the page's calls still open screens", screens.top() instanceof LynxActivity);
        screens.back();

        clickTab(screens, "附近");
        // The nearby tab also opens its own screen, a Lynx map page.
        assertTrue(screens.describe(), screens.top() instanceof StoresMapLynxActivity);
    }

    @Test
    public void loggedOutBarHidesTheBadgeAndSendsCodePayToLogin() {
        // With no stored user, the launcher runs logged out for this test.
        UserStore.clearUser();
        Screens screens = tabs();
        // The cart badge sits inside the cart tab's cell and must not be shown without a user.
        assertFalse(tabCell(screens, "购物车").findViewById(R.id.tv_cart_number).isShown());

        clickTab(screens, "付款码");
        assertTrue(screens.describe(), screens.top() instanceof LoginActivity);
    }

    @Test
    public void recreatedTabScreenKeepsOneHomePage() {
        // Builds the tab screen directly, without the splash screen. Its controller can then
        // recreate it, which rebuilds the activity and restores its fragments from saved state.
        ActivityController<TabActivity> controller = Robolectric.buildActivity(TabActivity.class).setup();
        settle(2000);
        controller.recreate();
        settle(2000);
        int homes = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // Comparing with == on getClass() counts only LynxFragment itself and not any
            // subclass, so one restored page plus a second one created on recreate would give 2.
            if (f.getClass() == LynxFragment.class) homes++;
        }
        assertEquals(1, homes);
    }

    @Test
    public void cartRefreshFromLynxShowsTheBackendsCountOnTheCartTab() throws Exception {
        User user = SignIn.seededUser();
        Screens screens = tabs();
        Map<String, Object> add = new HashMap<>();
        add.put("path", "/platform/cart/h5/cart/add");
        add.put("skuNo", "SKU002");
        add.put("skuNum", 2);
        // Adds two units of SKU002 through the backend's cart path; an answer code of 0 is the
        // success value these tests expect.
        assertEquals(0, SignIn.call(user.getSid(), 531, add).get("code").getAsInt());
        Map<String, Object> count = new HashMap<>();
        count.put("path", "/platform/cart/h5/cart/count");
        // The expected badge text is the backend's own cart count, read as a string after the add.
        String expected = SignIn.call(user.getSid(), 531, count).get("data").getAsString();

        ((STLynxNative) lynxView(fragment(screens, LynxFragment.class)).getModule("STLynxNative")).refreshCartNumber();
        screens.settle(3000);

        TextView badge = tabCell(screens, "购物车").findViewById(R.id.tv_cart_number);
        assertTrue(badge.isShown());
        assertEquals(expected, badge.getText().toString());
    }

    @Test
    public void lynxBridgeSharesWithoutWeChatAndPicksACity() throws Exception {
        SignIn.seededUser();
        Screens screens = tabs();
        LynxFragment home = fragment(screens, LynxFragment.class);
        STLynxNative nativeModule = (STLynxNative) lynxView(home).getModule("STLynxNative");

        // The share arguments carry id 7, which later appears in the copied link.
        nativeModule.openShare("{\"floatType\":1,\"id\":7}");
        screens.settle(1000);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.tv_share_wx).performClick();
        screens.settle(500);
        // No messaging app is installed under Robolectric, so the share button answers with the
        // not-installed toast.
        assertEquals("您未安装微信，请先下载微信", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.tv_copy_link).performClick();
        screens.settle(500);
        ClipboardManager clipboard = (ClipboardManager) screens.top().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link contains id=7 from the share arguments, with the page type and channel
        // added.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("custom?id=7&channelId=3"));

        // A one-element array lets the callback lambda store its argument, since a captured local
        // variable must be effectively final.
        String[] picked = new String[1];
        nativeModule.openCitySelectPage(args -> picked[0] = String.valueOf(args[0]));
        screens.settle(3000);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The city list is found by a depth-first search of the picker dialog's window for the
        // first ListView.
        ListView cities = findList(picker.getWindow().getDecorView());
        assertTrue(cities.getAdapter().getCount() > 0);
        String name = String.valueOf(cities.getAdapter().getItem(0));
        // Clicking position 0 picks the first city, whose name was read from the adapter first.
        cities.performItemClick(null, 0, 0);
        screens.settle(500);
        assertEquals(name, App.locationPoint.cityName);
        // The callback's argument must carry the current sid, so the page gets back both the city
        // and the signed-in user.
        assertTrue(picked[0], picked[0].contains("\"sid\":\"" + UserStore.getSid() + "\""));
    }

    @Test
    public void customPageShowsItsDecorationAndSearchOpensLynx() {
        // Custom page id "2" is the decorated page that the three tests below open.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainHomeActivity.class).putExtra("id", "2");
        ContainHomeActivity page = Robolectric.buildActivity(ContainHomeActivity.class, intent).setup().get();
        settle(3000);
        assertEquals("节日专区", ((TitleBarView) page.findViewById(R.id.title_bar)).getTitleText());

        // Uses whichever search view is shown, since the page decoration decides which one
        // appears.
        View search = page.findViewById(R.id.tv_search_hint1).isShown() ? page.findViewById(R.id.tv_search_hint1) : page.findViewById(R.id.tv_search);
        search.performClick();
        // The next started intent is read right after the click, so the search must start its
        // screen within the click itself.
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(LynxActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/search-extra", started.getStringExtra("path"));
    }

    @Test
    public void brandWallPagesKeepTheirCategoryWhenTheScreenIsRecreated() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainHomeActivity.class).putExtra("id", "2");
        ActivityController<ContainHomeActivity> controller = Robolectric.buildActivity(ContainHomeActivity.class, intent).setup();
        settle(3000);
        // Before recreating, the brand wall shows the two category pages in order.
        assertEquals("[餐饮美食, 休闲娱乐]", brandPageTitles(controller.get().getSupportFragmentManager()).toString());
        controller.recreate();
        settle(3000);
        List<String> titles = brandPageTitles(controller.get().getSupportFragmentManager());
        assertFalse(titles.isEmpty());
        // After recreating, every restored brand page must still show a title; an empty string
        // means a page came back without its category.
        assertFalse(titles.toString(), titles.contains(""));
    }

    @Test
    public void visitorModeShowsItsDecorationPage() {
        Screens screens = new Screens().launch(SplashActivity.class);
        assertTrue(screens.describe(), screens.top() instanceof HomePrivacyToastActivity);
        // Visitor mode is entered from the privacy prompt itself, without accepting it.
        screens.click("scan_mode");
        assertTrue(screens.describe(), screens.top() instanceof CustomerScanActivity);
        assertEquals("访客模式", ((TitleBarView) screens.find("title_bar")).getTitleText());
    }

    @Test
    public void homeCouponNoticeShowsNewCouponsUntilClosedOrUsed() throws Exception {
        User user = SignIn.seededUser();
        // The backend's notice gives the number of fresh coupons and an expiry time in seconds.
        com.google.gson.JsonObject notice = SignIn.call(user.getSid(), 1107, new HashMap<>()).getAsJsonObject("data");
        int fresh = notice.get("count").getAsInt();
        assertTrue(fresh > 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainHomeActivity.class).putExtra("id", "2");
        ContainHomeActivity page = Robolectric.buildActivity(ContainHomeActivity.class, intent).setup().get();
        // a second page, opened before the notice is read, shows it too
        ContainHomeActivity other = Robolectric.buildActivity(ContainHomeActivity.class, intent).setup().get();
        // One settle runs the requests of both pages, since they share the main looper.
        settle(3000);
        assertTrue(page.findViewById(R.id.rl_bottom_coupon).isShown());
        assertEquals(fresh + "张", ((TextView) page.findViewById(R.id.tv_count)).getText().toString());
        // the counter shows the hours left until the earliest expiry (seconds)
        long hours = (notice.get("time").getAsLong() - System.currentTimeMillis() / 1000) / 3600;
        // The two digit views are joined and parsed, so "0" and "7" read as 7. The tolerance of
        // one hour covers an hour boundary passed between the backend's answer and this reading.
        String shown = ((TextView) page.findViewById(R.id.tv_hour_decade)).getText() + "" + ((TextView) page.findViewById(R.id.tv_hour_unit)).getText();
        assertTrue(shown + " for " + hours, Math.abs(Long.parseLong(shown) - hours) <= 1);
        // hh:mm:ss reads on one row
        View hourDecade = page.findViewById(R.id.tv_hour_decade);
        View secondUnit = page.findViewById(R.id.tv_second_unit);
        assertEquals(hourDecade.getTop(), secondUnit.getTop());
        assertTrue(secondUnit.getLeft() >= hourDecade.getRight());

        page.findViewById(R.id.iv_close).performClick();
        settle(1000);
        assertFalse(page.findViewById(R.id.rl_bottom_coupon).isShown());
        // Closing the notice also clears it at the backend, whose count goes to 0.
        assertEquals(0, SignIn.call(user.getSid(), 1107, new HashMap<>()).getAsJsonObject("data").get("count").getAsInt());

        // 去使用 is in view as the page opens: a finger's tap opens My coupons and hides the notice
        assertTrue(other.findViewById(R.id.rl_bottom_coupon).isShown());
        // tap sends a touch to the view, so the click goes through the same touch handling as a
        // finger.
        Screens screens = new Screens().tap(other.findViewById(R.id.tv_use));
        assertTrue(screens.describe(), screens.top() instanceof MyCouponPagerActivity);
        // Going to My coupons hides the notice on the page that was used.
        assertFalse(other.findViewById(R.id.rl_bottom_coupon).isShown());
    }

    @Test
    public void goodsFeedAddsToTheBackendsCart() throws Exception {
        User user = SignIn.seededUser();
        Map<String, Object> count = new HashMap<>();
        count.put("path", "/platform/cart/h5/cart/count");
        // Reads the cart count before the page opens, so the check can expect exactly one more.
        int before = SignIn.call(user.getSid(), 531, count).get("data").getAsInt();
        // Page id "4" is a goods feed, and it is given four seconds to load its items.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainHomeActivity.class).putExtra("id", "4");
        ContainHomeActivity page = Robolectric.buildActivity(ContainHomeActivity.class, intent).setup().get();
        settle(4000);
        View addCart = page.findViewById(R.id.iv_add_cart);
        assertTrue(addCart.isShown());

        addCart.performClick();
        settle(2000);
        // One click adds one item, so the backend's count rises by exactly 1.
        assertEquals(before + 1, SignIn.call(user.getSid(), 531, count).get("data").getAsInt());
        assertEquals("已成功加入购物车", Screens.toast());
    }

    @Test
    public void categoryRouteShowsCategoriesAndSearchesASubcategory() throws Exception {
        // No sign-in here, so the category screen runs with whatever user is stored.
        Screens screens = tabs();
        HomeItemDat classify = new HomeItemDat();
        classify.setJumpType("0");
        classify.setHrefUrl("classify");
        HomeItemRouter.onHomeItemClick(screens.top(), classify);
        screens.settle(3000);
        assertTrue(screens.top() instanceof ClassifyActivity);
        RecyclerView primary = (RecyclerView) screens.find("rv_primary");
        RecyclerView select = (RecyclerView) screens.find("rv_select");
        // waitFor polls until the primary list has items; the assertions that follow report a
        // failure if it times out.
        waitFor(screens, () -> primary.getAdapter().getItemCount() > 0);
        assertTrue(primary.getAdapter().getItemCount() > 0);
        assertTrue(select.getAdapter().getItemCount() > 0);
        String title = ((TitleBarView) screens.find("title_bar")).getTitleText();
        assertTrue(screens.texts().contains(title));
        // Tapping the second primary row, index 1, switches the title to that category's name.
        screens.tap(primary.getChildAt(1).findViewById(R.id.relativelayout_bg_item));
        assertEquals("休闲娱乐", ((TitleBarView) screens.find("title_bar")).getTitleText());

        select.getChildAt(0).performClick();
        screens.settle(3000);
        assertTrue(screens.top() instanceof LynxActivity);
        // The search page's LynxView is the first child of the Lynx container, and its data
        // carries the path of the search page.
        assertTrue(lynxData((LynxView) ((ViewGroup) screens.find("fl_lynx_view")).getChildAt(0)).contains("\"path\":\"/search-extra\""));
    }


    @Test
    public void customSearchOpenedWithoutCodesSearchesTheGoodsSelection() {
        Screens screens = tabs().launch(com.seldelin.hlga.mvp.ui.search.SearchContainActivity.class);
        // Typing 茶 then searching must open a web page, since this screen was opened without
        // selection codes.
        screens.type("et_key", "茶").click("tv_search").settle(3000);
        assertTrue(screens.describe(), screens.top() instanceof com.seldelin.hlga.mvp.ui.web.WebActivity);
        String url = screens.top().getIntent().getStringExtra("url");
        // %E8%8C%B6 is the UTF-8 percent-encoding of the typed 茶. The URL must end with the
        // selection codes of the goods selection.
        assertTrue(url, url.contains("keyword=%E8%8C%B6") && url.endsWith("&selectionCodes=SEL01,SEL02"));
    }

    private static void waitFor(Screens screens, BooleanSupplier condition) {
        // Checks the condition before each of at most 50 settles of 200 ms. It returns silently
        // either way, so the caller asserts afterwards.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            screens.settle(200);
        }
    }

    private static void settle(long millis) {
        // Runs for the given real time. Each round moves the main looper 50 ms forward and sleeps
        // 20 ms so HTTP threads can answer, so looper time runs ahead of wall time. An interrupt
        // ends it early.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The category title of each brand wall page with a view, in every screen's fragment tree. */
    private static List<String> brandPageTitles(FragmentManager manager) {
        List<String> titles = new ArrayList<>();
        for (Fragment f : manager.getFragments()) {
            // Pages without a view are skipped. A page's title is its root's first child, which
            // must be a TextView.
            if (f instanceof BrandWallRecyclerViewFragment && f.getView() != null) {
                titles.add(((TextView) ((ViewGroup) f.getView()).getChildAt(0)).getText().toString());
            }
            // Recurses into each fragment's child manager, since brand pages sit inside other
            // fragments.
            titles.addAll(brandPageTitles(f.getChildFragmentManager()));
        }
        return titles;
    }

    private static ListView findList(View view) {
        // Depth first, it returns the first ListView found, shown or not, or null if there is
        // none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    private static Screens tabs() {
        Screens screens = new Screens().launch(SplashActivity.class);
        if (screens.top() instanceof HomePrivacyToastActivity) {
            screens.click("agree_view");
        }
        // Unlike the AssetJobsTest version, this one fails at once if the launch does not end on
        // the tab screen.
        assertTrue(screens.top() instanceof TabActivity);
        return screens;
    }

    private static <T extends Fragment> T fragment(Screens screens, Class<T> type) {
        // Matches the exact class only and throws AssertionError if the top screen holds no such
        // fragment.
        for (Fragment f : ((FragmentActivity) screens.top()).getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static LynxView lynxView(Fragment fragment) {
        // getView() must be non-null, so the fragment's view has to exist before this is called.
        ViewGroup container = fragment.getView().findViewById(R.id.fl_lynx_view);
        return (LynxView) container.getChildAt(0);
    }

    private static String lynxData(Fragment fragment) {
        return lynxData(lynxView(fragment));
    }

    private static String lynxData(LynxView view) {
        // Requires a template URL before reading data, so a view that never loaded a template
        // fails here.
        assertNotNull(view.getTemplateUrl());
        return view.getTemplateData().toString();
    }

    private static void clickTab(Screens screens, String title) {
        // The click goes to the cell's press layout, which holds the tab's click handling, then
        // settles for three seconds.
        tabCell(screens, title).findViewById(R.id.ll_press_layout).performClick();
        screens.settle(3000);
    }

    private static View tabCell(Screens screens, String title) {
        RecyclerView bar = (RecyclerView) screens.find("tab_recyclerview");
        // Only the cells the bar has laid out as children are searched, so a tab that has not been
        // laid out is reported as missing.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (findText(bar.getChildAt(i), title)) {
                return bar.getChildAt(i);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private static boolean findText(View view, String text) {
        // A TextView counts only when its whole text equals the wanted text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
