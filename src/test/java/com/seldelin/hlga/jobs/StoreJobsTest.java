/*
 * Robolectric tests for the nearby-store list and its filters, the Lynx store detail, map and
 * brand pages, store feedback, the photo album and the merchant screens, run against the local
 * test backend. Before each test the seeded user signs in and App.locationPoint is fixed at one
 * point, so distances and sort order do not change between runs. Screens are started from the
 * application context by open and awaited by polling with await. Row texts are read by rowTexts,
 * which lays out a RecyclerView one position at a time and collects the visible text. Lynx tests
 * call STLynxNative methods directly, as the Lynx page would, and then check the intents, dialogs,
 * toasts or screens that follow.
 */
package com.seldelin.hlga.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lynx.tasm.LynxView;
import com.seldelin.hlga.App;
import com.seldelin.hlga.host.Backend;
import com.seldelin.hlga.host.Screens;
import com.seldelin.hlga.host.SignIn;
import com.seldelin.hlga.manage.modules.STLynxNative;
import com.seldelin.hlga.mvp.bean.LocationPoint;
import com.seldelin.hlga.mvp.bean.shop.ShopVO;
import com.seldelin.hlga.mvp.ui.user.LoginActivity;
import com.seldelin.hlga.mvp.ui.LynxActivity;
import com.seldelin.hlga.mvp.ui.activity.merchants.MerchantMainActivity;
import com.seldelin.hlga.mvp.ui.activity.merchants.MerchantMsgActivity;
import com.seldelin.hlga.mvp.ui.activity.merchants.MerchantUndoListActivity;
import com.seldelin.hlga.mvp.ui.contain.ContainHomeActivity;
import com.seldelin.hlga.mvp.ui.store.BrandStoreListActivity;
import com.seldelin.hlga.mvp.ui.store.StoreDetailActivity;
import com.seldelin.hlga.mvp.ui.store.StoreFeedbackActivity;
import com.seldelin.hlga.mvp.ui.store.StoreListActivity;
import com.seldelin.hlga.mvp.ui.store.StorePhotosActivity;
import com.seldelin.hlga.mvp.ui.store.StoresMapLynxActivity;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.util.UserStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    /**
     * Toast text that every merchant screen is expected to show; assertRefused waits for it.
     */
    private static final String REFUSED = "商户端不可用（测试桩）";

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Before
    public void signedInNearTianfuSquare() throws Exception {
        SignIn.seededUser();
        // The stores' distances, such as the 414m checked below, are measured from this point.
        App.locationPoint = new LocationPoint(30.6570, 104.0700, "成都", "四川", "510104");
    }

    private static Screens open(Intent intent) {
        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK; a new Screens then
        // settles for up to 5000 ms so the new activity is on top.
        RuntimeEnvironment.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return new Screens().settle(5000);
    }

    private static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static Screens storeList() {
        // ContainHomeActivity with these extras hosts the nearby-store list that most tests start
        // from.
        Screens screens = open(intent(ContainHomeActivity.class).putExtra("whereFrom", 312).putExtra("id", "3"));
        // the list shows skeleton rows until the first page arrives
        await(screens, () -> rowTexts((RecyclerView) screens.find("recycler_view")).contains("示例火锅（天府广场店）"));
        return screens;
    }

    private static void await(Screens screens, java.util.function.BooleanSupplier done) {
        // Settles 200 ms per round for at most 50 rounds, 10,000 ms in all; on timeout it returns
        // quietly and the caller's assertions report the failure.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            screens.settle(200);
        }
    }

    private static List<String> rowTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Every adapter position is scrolled to and laid out at 1080 by 1920 before its holder is
        // read, because only positions on screen have bound holders; the texts come out in adapter
        // order, duplicates kept.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            collect(list.findViewHolderForAdapterPosition(i).itemView, out);
        }
        return out;
    }

    private static void clickRow(RecyclerView list, int position) {
        // The same scroll and layout as rowTexts, so the position has a bound holder to click; a
        // position past the adapter's end still gives a null holder.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so hidden tags and
        // skeleton parts add no text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass with non-empty text counts, buttons included; empty texts are left
        // out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The latest toast's text, whether shown with the styled view or as a plain text toast. */

    private static <T> T first(View view, Class<T> type) {
        // Same depth-first search as in the other tests, except that the type is not bounded to
        // View, so a caller can search for any class.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static LynxView lynxView(Screens screens) {
        // The first LynxView in the top activity's window.
        return first(screens.top().getWindow().getDecorView(), LynxView.class);
    }

    private static STLynxNative lynxNative(Screens screens) throws Exception {
        // Looks the native module up by its registered name and casts it, so its methods can be
        // called as the Lynx page would.
        return (STLynxNative) lynxView(screens).getModule("STLynxNative");
    }

    @Test
    public void nearbyStoresListNearestFirstWithDistancesFromThePosition() {
        Screens screens = storeList();
        List<String> rows = rowTexts((RecyclerView) screens.find("recycler_view"));
        // The hotpot store is expected before the Chunxi Road coffee store, and the Sanlitun store
        // after both, which is the nearest-first order from the fixed point.
        int hotpot = rows.indexOf("示例火锅（天府广场店）");
        int coffee = rows.indexOf("示例咖啡（春熙路店）");
        assertTrue(rows.toString(), hotpot >= 0 && coffee > hotpot);
        assertTrue(rows.contains("414m"));
        assertTrue(rows.indexOf("示例咖啡（三里屯店）") > coffee);
        // rows show the store's values only: no words of the layout's own, no tags it lacks
        assertTrue(rows.toString(), rows.stream().noneMatch(t -> t.matches("[A-Za-z ]+") || t.equals("线下扫码")));
    }

    /** Answers the list's location request with a denial, as a user would. */
    private static void denyLocation(Screens screens) {
        // The list asked for location permission on start; the last request is answered with a
        // denial for each permission it named.
        ShadowActivity.PermissionsRequest request = shadowOf(screens.top()).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // The result is delivered straight to the activity, then the looper settles so the list
        // continues without a position.
        screens.top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        screens.settle(5000);
    }

    @Test
    public void oldStoreListActivityShowsTheNearbyStores() {
        Screens screens = open(intent(StoreListActivity.class));
        // The old screen wraps its RecyclerView in CustomRecyclerView, so the inner list is taken
        // from getRecycler.
        RecyclerView list = ((CustomRecyclerView) screens.find("recycler_view")).getRecycler();
        await(screens, () -> rowTexts(list).contains("示例火锅（天府广场店）"));
        assertTrue(rowTexts(list).contains("414m"));
    }

    @Test
    public void deniedLocationStillLoadsFiltersAndTheCategoryStripFilters() {
        Screens screens = storeList();
        denyLocation(screens);
        // the strip shows skeleton rows until the filter data arrives
        await(screens, () -> rowTexts((RecyclerView) screens.find("rv_category")).contains("休闲娱乐"));
        RecyclerView strip = (RecyclerView) screens.find("rv_category");
        List<String> categories = rowTexts(strip);
        assertTrue(categories.toString(), categories.containsAll(Arrays.asList("餐饮美食", "休闲娱乐", "超市便利")));
        // the area tab, named for the preselected child: the first city with its children (全城 and three
        // districts), then the metro lines; a district filters the list
        ViewGroup tabs = (ViewGroup) screens.find("ftb_filter");
        // Child 1 of the filter bar is the area tab; its label is the preselected child, 全城.
        assertEquals("全城", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        // The area choices open in a popup whose content is a ListView; its items are read by
        // position to check the full order.
        ListView areas = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < areas.getCount(); i++) {
            names.add(areas.getItemAtPosition(i));
        }
        assertEquals(Arrays.asList("成都", "全城", "锦江区", "青羊区", "武侯区", "地铁", "1号线", "2号线", "10号线"), names);
        // performItemClick with a null view selects the district by position; the list is then
        // expected to shrink to that district's two stores.
        areas.performItemClick(null, names.indexOf("锦江区"), 0);
        RecyclerView list = (RecyclerView) screens.find("recycler_view");
        await(screens, () -> list.getAdapter().getItemCount() == 2);
        assertTrue(rowTexts(list).containsAll(Arrays.asList("示例咖啡（春熙路店）", "示例影城（太古里店）")));

        // The category strip then narrows the district list from two stores to one.
        clickRow(strip, categories.indexOf("休闲娱乐"));
        await(screens, () -> list.getAdapter().getItemCount() == 1);
        List<String> rows = rowTexts(list);
        assertTrue(rows.contains("示例影城（太古里店）"));
        assertTrue(!rows.contains("示例火锅（天府广场店）"));
    }

    @Test
    public void tappingAStoreOpensItsLynxDetail() {
        Screens screens = storeList();
        // Row 0 is the nearest store, whose detail opens in LynxActivity with its store id and the
        // detail route in the template data.
        clickRow((RecyclerView) screens.find("recycler_view"), 0);
        screens.settle(3000);
        assertTrue(screens.top() instanceof LynxActivity);
        String data = lynxView(screens).getTemplateData().toString();
        assertTrue(data, data.contains("S002") && data.contains("/merchant-detail"));
    }

    @Test
    public void mapShowsTheMerchantsLynxSends() throws Exception {
        Screens screens = storeList().click("iv_map");
        assertTrue(screens.top() instanceof StoresMapLynxActivity);
        // Three shops are sent, and the third has empty coordinates.
        lynxNative(screens).setMerchantList("{\"merchantData\":[{\"storeId\":\"S001\",\"shopName\":\"示例咖啡（春熙路店）\","
                + "\"latitude\":\"30.6570\",\"longitude\":\"104.0800\"},{\"storeId\":\"S002\",\"shopName\":\"示例火锅（天府广场店）\","
                + "\"latitude\":\"30.6574\",\"longitude\":\"104.0657\"},{\"storeId\":\"S009\",\"shopName\":\"无坐标\","
                + "\"latitude\":\"\",\"longitude\":\"\"}]}");
        screens.settle(2000);
        List<String> events = new ArrayList<>();
        // Each global event is recorded as its name joined with its payload, so a prefix match
        // finds st:refreshLatLnt.
        for (Object[] e : lynxView(screens).getGlobalEvents()) events.add(String.valueOf(e[0]) + e[1]);
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.startsWith("st:refreshLatLnt")));
        // The markers field is private and read by reflection: the two shops with coordinates get
        // markers and the one without gets none, so the size is 2.
        java.lang.reflect.Field f = StoresMapLynxActivity.class.getDeclaredField("markers");
        f.setAccessible(true);
        // the shop without coordinates gets no marker
        assertEquals(2, ((android.util.SparseArray<?>) f.get(screens.top())).size());
    }

    @Test
    public void lynxOpensABrandsStores() throws Exception {
        Screens screens = storeList();
        clickRow((RecyclerView) screens.find("recycler_view"), 0);
        screens.settle(3000);
        // The brand codes and filter lists arrive as JSON strings nested in the JSON, hence the
        // escaped quotes; brand code B001 is expected to list only that brand's stores.
        lynxNative(screens).openBrandStoreListPage("{\"brandName\":\"示例咖啡\",\"storeCount\":2,\"brandIntroduction\":\"精品咖啡连锁\","
                + "\"selectionCodes\":\"[]\",\"brandCodeSelects\":\"[\\\"B001\\\"]\",\"cateList\":\"[]\",\"cityName\":\"\",\"cityId\":\"\"}");
        screens.settle(5000);
        assertTrue(screens.top() instanceof BrandStoreListActivity);
        await(screens, () -> rowTexts((RecyclerView) screens.find("recycler_view")).contains("示例咖啡（春熙路店）"));
        List<String> rows = rowTexts((RecyclerView) screens.find("recycler_view"));
        assertTrue(rows.contains("示例咖啡（春熙路店）"));
        assertTrue(!rows.contains("示例火锅（天府广场店）"));
    }

    @Test
    public void lynxNavigatesOrCalls() throws Exception {
        Screens screens = storeList();
        clickRow((RecyclerView) screens.find("recycler_view"), 0);
        screens.settle(3000);
        STLynxNative lynx = lynxNative(screens);
        // A phone call from Lynx opens the dialer with a tel: URI and does not place the call.
        lynx.openPhoneCallWithTel("028-00000002");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:028-00000002", dial.getDataString());

        // Navigation opens a dialog that lists the map apps instead of starting one directly.
        lynx.openMapNavigation("{\"lat\":\"30.6574\",\"lng\":\"104.0657\",\"address\":\"天府广场\"}");
        screens.settle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        RecyclerView maps = dialog.findViewById(screens.top().getResources().getIdentifier("recy_view", "id", screens.top().getPackageName()));
        List<String> names = rowTexts(maps);
        assertTrue(names.toString(), names.containsAll(Arrays.asList("高德地图", "百度地图", "腾讯地图")));
        // No map app is installed under Robolectric, so choosing the first one gives the
        // not-installed toast.
        clickRow(maps, 0);
        assertEquals("尚未安装高德地图", Screens.toast());
    }

    @Test
    public void storeFeedbackListsTypesAndSends() {
        // The store id is passed as a long.
        Screens screens = open(intent(StoreFeedbackActivity.class).putExtra("id", 1L));
        await(screens, () -> ((RecyclerView) screens.find("recycler")).getAdapter().getItemCount() > 0);
        List<String> types = rowTexts((RecyclerView) screens.find("recycler"));
        assertTrue(types.size() > 0);
        // Sending with empty content is refused with a toast before any request is made.
        screens.click("btn_bind");
        assertEquals("输入内容为空", Screens.toast());
        screens.type("et_content", "门店已搬迁");
        // The five characters typed give the counter 5/500.
        assertTrue(screens.texts().contains("5/500"));
        screens.click("btn_bind");
        await(screens, () -> "发送成功，感谢您的反馈！".equals(Screens.toast()));
        assertEquals("发送成功，感谢您的反馈！", Screens.toast());
    }

    @Test
    public void oldNativeStoreDetailShowsTheStore() {
        // Only storeId is set; the detail screen loads the name and address from the backend.
        ShopVO shop = new com.google.gson.Gson().fromJson("{\"storeId\":\"S001\"}", ShopVO.class);
        Screens screens = open(intent(StoreDetailActivity.class).putExtra("bean", shop));
        await(screens, () -> screens.texts().contains("示例咖啡（春熙路店）"));
        assertTrue(screens.texts().contains("示例咖啡（春熙路店）"));
        assertTrue(screens.texts().contains("成都市锦江区春熙路1号"));
    }

    @Test
    public void feedbackOnAStoreWhoseDetailNeverLoadedStaysOnTheStore() {
        // S999 is a store whose detail never loads, so the feedback entry has no store to open and
        // the screen stays.
        ShopVO shop = new com.google.gson.Gson().fromJson("{\"storeId\":\"S999\"}", ShopVO.class);
        Screens screens = open(intent(StoreDetailActivity.class).putExtra("bean", shop));
        screens.click("tv_feed_back");
        assertTrue(screens.describe(), screens.top() instanceof StoreDetailActivity);
    }

    @Test
    public void storeFeedbackSignedOutGoesToLogin() {
        // With no user stored, sending feedback leads to LoginActivity instead of a request.
        UserStore.clearUser();
        Screens screens = open(intent(StoreFeedbackActivity.class));
        screens.type("et_content", "门店已搬迁");
        screens.click("btn_bind");
        assertTrue(screens.top() instanceof LoginActivity);
    }

    @Test
    public void storePhotosShowsTheAlbum() {
        Screens screens = open(intent(StorePhotosActivity.class)
                .putStringArrayListExtra("imgList", new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png"))));
        assertTrue(screens.texts().contains("相册"));
        // Three image names are expected to give three album items.
        assertEquals(3, first(screens.top().getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount());
    }

    private static Screens assertRefused(Class<? extends Activity> screen) {
        // what the merchant sign-in (not in this source) would have left: a merchant operator
        ConfigStore.getInstance().putString("merchant_user", "{\"merchantName\":\"示例咖啡（春熙路店）\",\"name\":\"店员\",\"phone\":\"13800000001\",\"type\":\"Operator\"}");
        Screens screens = open(intent(screen));
        // The screen must stay open after the refusal toast; the caller gets the Screens back to
        // check its texts.
        await(screens, () -> REFUSED.equals(Screens.toast()));
        assertTrue(screen.isInstance(screens.top()));
        assertEquals(REFUSED, Screens.toast());
        return screens;
    }

    @Test
    public void merchantCollectScreenShowsTheRefusal() {
        // The stored phone is expected to be masked to its first three and last four digits, after
        // the name and two spaces.
        assertTrue(assertRefused(MerchantMainActivity.class).texts().containsAll(Arrays.asList("示例咖啡（春熙路店）", "店员  138****0001")));
    }

    @Test
    public void merchantUndoListShowsTheRefusal() {
        assertRefused(MerchantUndoListActivity.class);
    }

    @Test
    public void merchantMessagesShowTheRefusal() {
        assertRefused(MerchantMsgActivity.class);
    }
}
