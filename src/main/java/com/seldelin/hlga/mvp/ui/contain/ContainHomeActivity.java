/*
 * Hosts one of two fragments in the frame layout, chosen by the whereFrom intent extra, then
 * reacts on the main thread to three RxBus event types. TitleName fills the title only while it is
 * empty, and ShowStoreList adds a tagged store list fragment at most once. A ContainHomeBgBean
 * whose id matches classId sets the background colour, the background image and the tab row. Tabs
 * are built from the event's item list, and a tab tap hands the item at the same position to
 * HomeItemRouter. A boolean stored in ConfigStore under the intent's type decides whether a
 * privacy page opens on start.
 */
package com.seldelin.hlga.mvp.ui.contain;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.event.ContainHomeBgBean;
import com.seldelin.hlga.mvp.bean.event.ShowStoreList;
import com.seldelin.hlga.mvp.bean.event.TitleName;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.fragment.HomeFragmentScroller;
import com.seldelin.hlga.mvp.ui.fragment.dialog.BirthdayEvent;
import com.seldelin.hlga.mvp.ui.setting.WebPrivacyToastActivity;
import com.seldelin.hlga.mvp.ui.store.StoreListFrament;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.widget.TitleBarView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ContainHomeActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    String classId;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_home_bg)
    ImageView viewHomeBg;
    @BindView(R.id.frame_layout_bg)
    FrameLayout frameLayoutBg;
    /**
     * Used as the ConfigStore key and as the argument to the privacy page; when it is null or
     * empty, no check is made.
     */
    private String type;
    private boolean tabPending = false;
    Disposable titleSubscription;
    Disposable storeListSubscription;
    Disposable bgSubscription;
    HomeFragmentScroller homeFragment;
    StoreListFrament storeListFragment;
    /**
     * Set only by applyHomeBg; tab positions index straight into this list.
     */
    List<HomeItemDat> tabItems;
    String keyword;
    private int sortType;
    String category;
    private boolean isFirstLoad = true;
    int whereFrom;
    /**
     * Starts as the intent's ShopSet and is replaced by the ShopSet of a ShowStoreList event.
     */
    HomeItemDat.ShopSet shopSet;

    @Override
    protected void initView2() {

    }

    @Override
    @Nullable
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contain_home;
    }

    @Override
    public void initData(Bundle bundle) {
        whereFrom = getIntent().getIntExtra("whereFrom", 0);
        classId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        whereFrom = getIntent().getIntExtra("whereFrom", 0);
        // The cast expects a ShopSet; when the extra is missing, shopSet is null.
        shopSet = (HomeItemDat.ShopSet) getIntent().getSerializableExtra("shopSet");
        // For whereFrom 312 the tab row is hidden and the store list is shown at once. Any other
        // value, including the default 0, shows the home fragment for classId instead.
        if (whereFrom == 312) {
            tabLayout.setVisibility(View.GONE);
            // keyword, sortType and category are not assigned in this class, so the fragment
            // receives their default values.
            storeListFragment = StoreListFrament.newInstance(classId, keyword, sortType, category, false, shopSet,true);
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, storeListFragment).commit();
        } else {
            homeFragment = HomeFragmentScroller.newInstance(classId);
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, homeFragment).commit();
        }

        // The privacy page opens only when a type was passed and the boolean stored under that
        // type is false.
        if (StringUtils.isNotEmpty(type)){
            if (!ConfigStore.getInstance().getBoolean(type)){
                WebPrivacyToastActivity.goWebPrivacyToastActivity(this,type);
            }
        }

        // Selection and reselection both go through openTabItem, so tapping the current tab again
        // reopens its item.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                openTabItem(position);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                openTabItem(position);
            }
        });

        titleSubscription = RxBus.getInstance().toObservable(TitleName.class).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<TitleName>() {
                    @Override
                    public void accept(TitleName s) throws Exception {
                        updateTitleIfEmpty(s);
                    }
                });
        disposables.add(titleSubscription);

        storeListSubscription = RxBus.getInstance().toObservable(ShowStoreList.class).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ShowStoreList>() {
                    @Override
                    public void accept(ShowStoreList showStoreList) throws Exception {
                        showStoreList(showStoreList);
                    }
                });
        disposables.add(storeListSubscription);

        bgSubscription = RxBus.getInstance().toObservable(ContainHomeBgBean.class).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ContainHomeBgBean>() {
                    @Override
                    public void accept(ContainHomeBgBean bean) throws Exception {
                        applyHomeBg(bean);
                    }
                });
        disposables.add(bgSubscription);
    }

    /**
     * Tabs are added in the same order as tabItems, so the tab position maps directly to its item.
     */
    private void openTabItem(int position) {
        HomeItemDat homeItemDat = tabItems.get(position);
        HomeItemRouter.onHomeItemClick(this,homeItemDat);
    }

    private void updateTitleIfEmpty(TitleName titleName) throws Exception {
        // Only a title delivered while the bar is empty is kept; later TitleName events are
        // ignored once text is shown.
        if (titleBarView.getTitleText().isEmpty()) {
            titleBarView.setTitleText(titleName.name);
        }
    }

    private void showStoreList(ShowStoreList showStoreList) throws Exception {
        // The 10dp top padding is set before the duplicate check, so it applies even when no
        // fragment is added.
        frameLayout.setPadding(0, ActivityNavigator.dpToPx(10), 0, 0);
        // The lookup is by tag, so repeated ShowStoreList events add at most one tagged store list
        // fragment.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("STORE_LIST_FRAGMENT");
        if (fragment != null && fragment.isAdded()){
            // 门店列表已添加时不再重复添加
            return;
        }
        // The event's ShopSet replaces the intent's one before the new fragment is built from it.
        shopSet = showStoreList.shopSet;
        frameLayout.setPadding(0, ActivityNavigator.dpToPx(10), 0, 0);
        storeListFragment = StoreListFrament.newInstance(classId, keyword, sortType, category, false, shopSet,true);
        getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, storeListFragment, "STORE_LIST_FRAGMENT").commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (titleSubscription != null) {
            disposables.addAll(titleSubscription);
        }
        if (storeListSubscription != null) {
            disposables.addAll(storeListSubscription);
        }
        if (bgSubscription != null) {
            disposables.addAll(bgSubscription);
        }

        // After teardown, a whereFrom of 544 posts a BirthdayEvent for other bus listeners.
        if (whereFrom == 544) {
            RxBus.getInstance().post(new BirthdayEvent());
        }
    }

    private void applyHomeBg(ContainHomeBgBean bean) throws Exception {
        // Background events whose id differs from this screen's classId are ignored.
        if (classId.equals(bean.id)) {
            applyBgStyle(bean.isBgImg, bean.bgImg, bean.width, bean.height, bean.bgImgType, bean.bodyBgColor);
            // A non-empty tab list shows the row and rebuilds it from scratch; removeAllTabs keeps
            // repeated events from stacking duplicate tabs.
            if (ListUtils.isNotEmpty(bean.tabs)) {
                tabLayout.setVisibility(View.VISIBLE);
                tabItems = bean.tabs;
                tabLayout.removeAllTabs();
                for (HomeItemDat dat : tabItems) {
                    // Passing false adds each tab unselected, so building the row does not fire
                    // onTabSelected and open an item.
                    tabLayout.addTab(tabLayout.newTab().setText(dat.getName()), false);
                }
            } else {
                // An empty or missing list hides the row but leaves tabItems unchanged.
                tabLayout.setVisibility(View.GONE);
            }
        }
    }


    private void applyBgStyle(String isBgImg, String bgImg, int width, int height, String bgImgType, String bodyBgColor) {
        // The text "null" counts as no colour. Any other string that Color.parseColor cannot
        // parse also falls back to transparent.
        if (StringUtils.isNotEmpty(bodyBgColor) && !bodyBgColor.equals("null")) {
            try {
                frameLayoutBg.setBackgroundColor(Color.parseColor(bodyBgColor));
            } catch (IllegalArgumentException e) {
                frameLayoutBg.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        } else {
            frameLayoutBg.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        // Boolean.parseBoolean is true only for "true" in any letter case, so null, empty or other
        // text skips the image step entirely.
        if (Boolean.parseBoolean(isBgImg) && StringUtils.isNotEmpty(isBgImg)) {
            ViewGroup.LayoutParams params = viewHomeBg.getLayoutParams();
            // When both sizes are known, the image spans the screen width and keeps the source
            // aspect ratio. For example, 750 by 300 gives factor 0.4, and on a 1080-pixel-wide
            // screen the height becomes 432. A zero size leaves the view's layout size as it is.
            if (width != 0 && height != 0) {
                float factor = (float) height / width;
                params.width = ActivityNavigator.screenWidth();
                params.height = (int) (factor * params.width);
            }

            // The transparent placeholder keeps the frame colour visible while Glide loads the
            // image.
            Glide.with(this).load(bgImg).placeholder(R.color.transparent).into(viewHomeBg);
            viewHomeBg.setBackgroundColor(getResources().getColor(R.color.transparent));
            // bgImgType sets the view's gravity inside its FrameLayout parent, and the casts
            // depend on that parent. An empty type leaves gravity unchanged, and an unrecognised
            // type falls back to TOP.
            if (StringUtils.isNotEmpty(bgImgType)) {
                if ("TOP".equalsIgnoreCase(bgImgType)) {
                    ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
                } else if ("BOTTOM".equalsIgnoreCase(bgImgType)) {
                    ((FrameLayout.LayoutParams) params).gravity = Gravity.BOTTOM;
                } else if ("CENTER".equalsIgnoreCase(bgImgType)) {
                    ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER;
                } else if ("COVER".equalsIgnoreCase(bgImgType)) {
                    // COVER replaces the aspect-ratio height with the full screen height and sets
                    // the gravity to FILL.
                    params.height = ActivityNavigator.screenHeight();
                    ((FrameLayout.LayoutParams) params).gravity = Gravity.FILL;
                } else {
                    ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
