/*
 * Shows VIP equity pages as a tab strip linked to a ViewPager, with a counter in the form
 * "current/total". The page list is fetched from the API; each entry becomes a custom tab view and
 * a VipEquityViewFragment, and both are built in the same order. Selecting a tab moves the pager,
 * and swiping the pager selects the tab, so both listeners keep the tab styling and the counter in
 * step. The starting page comes from the intent's "index" extra, and the pending request is
 * disposed in onDestroy.
 */
package com.seldelin.hlga.mvp.ui.user.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.EquityPageBean;
import com.seldelin.hlga.mvp.ui.adapter.ViewPagerAdapter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.fragment.VipEquityViewFragment;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.widget.TitleBarView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.net.ApiClient;
import app.network.CallbackSubscriber;
import app.network.RxSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import callback.RequestCallback2;

import statusbar.StatusBarHelper;

public class VipEquityPagerActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;


    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Never assigned in this class; the fetched list is used only inside onSuccess.
     */
    List<EquityPageBean> equityPages = null;

    private List<String> titles;

    /**
     * Kept index-aligned with titles and with the tabs: entry i of each list belongs to the same
     * equity page.
     */
    List<Fragment> fragments;

    /**
     * Captured through beforeRequest so that onDestroy can cancel a request that is still running.
     */
    private Disposable equityPagesDisposable;

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_equity_pager;
    }

    @Override
    public void initView2() {

    }

    int[] iconResIds = new int[]{R.mipmap.icon_equity_item, R.mipmap.icon_equity_shop, R.mipmap.icon_equity_san, R.mipmap.icon_equity_lift, R.mipmap.icon_equity_health, R.mipmap.icon_equity_way, R.mipmap.icon_equity_customer};

    /**
     * Position to open at; it defaults to 0 when the intent has no "index" extra.
     */
    int initialIndex = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        initialIndex = getIntent().getIntExtra("index", 0);
        StatusBarHelper.setupStatusBar(this);
        titleBarView.post(() -> updateTitleBar());
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        // Tabs, fragments and the adapter exist only after this request succeeds; until then the
        // pager has no adapter and the tab strip is empty.
        ApiClient.getInstance().getApiService().getEquityPages().compose(RxSchedulers.applySchedulers()).subscribe(new CallbackSubscriber(new RequestCallback2<List<EquityPageBean>>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                equityPagesDisposable = disposable;
            }

            @Override
            public void onSuccess(List<EquityPageBean> vipEquityPageBeans) {
                // Set to "1/N" first, then overwritten below when the requested index exists; for
                // example, index 2 with 5 pages ends as "3/5".
                tvNum.setText("1/" + vipEquityPageBeans.size());
                for (int i = 0; i < vipEquityPageBeans.size(); i++) {
                    EquityPageBean vipEquityPageBean = vipEquityPageBeans.get(i);
                    TabLayout.Tab item = tabLayout.newTab();
                    View view = LayoutInflater.from(VipEquityPagerActivity.this).inflate(R.layout.tab_equity_itam_layout, null);
                    ImageView ivLogo = view.findViewById(R.id.iv_logo);
                    TextView tvDesc = view.findViewById(R.id.tv_desc);
                    Glide.with(VipEquityPagerActivity.this).load(vipEquityPageBean.getIcon()).into(ivLogo);
                    // A title of exactly four characters still gets the line break and ends with
                    // an empty second line; a null title would throw at length().
                    String title = vipEquityPageBean.getTitle();
                    // The first four characters go on one line and the rest on the next, e.g.
                    // "ABCDEFG" becomes "ABCD\nEFG"; a shorter title stays on one line.
                    tvDesc.setText(title.length() < 4 ? title : title.substring(0, 4) + "\n" + title.substring(4, title.length()));
                    // Only the tab at initialIndex starts with the larger selected style; the
                    // others start dimmed.
                    styleTabItem(view, i == initialIndex);
                    item.setCustomView(view);
                    tabLayout.addTab(item);
                    titles.add(vipEquityPageBean.getTitle());
                    fragments.add(VipEquityViewFragment.newInstance(vipEquityPageBean));
                }
                // The adapter receives fragments and titles in the same order the tabs were added,
                // so pager position i matches tab i.
                ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
                viewPager.setAdapter(viewPagerAdapter);
                // The index from the intent is applied only when it is below the number of tabs;
                // otherwise the counter keeps the "1/N" set above.
                if (tabLayout.getTabCount() > initialIndex) {
                    viewPager.setCurrentItem(initialIndex);
                    tabLayout.setScrollPosition(initialIndex, 0, true);
                    // getTabAt cannot return null here, because the guard above has confirmed that
                    // initialIndex is below the tab count.
                    tabLayout.getTabAt(initialIndex).select();
                    tvNum.setText((initialIndex + 1) + "/" + tabLayout.getTabCount());
                }


            }

            @Override
            public void onError(String msg) {

            }
        }));


        // This listener is attached after the request is started, and it handles every tab
        // selection after that, including the one triggered by swiping the pager.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                int i = tab.getPosition();
                styleTabItem(view, true);
                viewPager.setCurrentItem(i);
                // Counter positions are 1-based, so the first tab reads "1/N".
                tvNum.setText((i + 1) + "/" + tabLayout.getTabCount());
                // Reports the selection to the Sensors Data analytics helper after the UI has been
                // updated.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                // Returns the tab that lost selection to the dimmed, smaller style, so only one
                // tab looks selected at a time.
                styleTabItem(view, false);


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager only drives the tab strip while the tab layout is visible on screen;
                // otherwise neither the tab nor the counter changes.
                if (tabLayout.isShown()) {
                    TabLayout.Tab tabAt = tabLayout.getTabAt(position);
                    // Selecting the tab re-enters onTabSelected, which restyles it and sets the
                    // pager and counter again; requireNonNull throws if the position has no tab.
                    Objects.requireNonNull(tabAt).select();
                    tvNum.setText((position + 1) + "/" + tabLayout.getTabCount());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void updateTitleBar() {
        titleBarView.fitStatusBar();
    }

    @Override
    protected void onDestroy() {
        // Null until beforeRequest has run; disposing stops the callback from touching views after
        // the activity has been destroyed.
        if (equityPagesDisposable != null) {
            equityPagesDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Assumes the view was inflated from tab_equity_itam_layout and therefore contains iv_logo and
     * tv_desc.
     */
    private void styleTabItem(View view, boolean selected) {

        ImageView ivLogo = view.findViewById(R.id.iv_logo);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        ViewGroup.LayoutParams ivLogoParam = ivLogo.getLayoutParams();

        // Selected tabs get 14sp white text, a fully opaque logo and a 48dp square logo;
        // unselected tabs get 12sp text in the white_alpha_60 colour, a half-transparent logo and
        // a 42dp square logo.
        if (selected) {
            tvDesc.setTextSize(14);
            tvDesc.setTextColor(getResources().getColor(R.color.colorWhite));
            ivLogo.setAlpha(1f);
            // Edits the logo's existing LayoutParams object in place instead of setting a new one,
            // and uses ActivityNavigator.dp2px to convert dp to pixels.
            ivLogoParam.width = ActivityNavigator.dp2px(48);
            ivLogoParam.height = ActivityNavigator.dp2px(48);
        } else {
            tvDesc.setTextSize(12);
            tvDesc.setTextColor(getResources().getColor(R.color.white_alpha_60));
            ivLogo.setAlpha(0.5f);
            ivLogoParam.width = ActivityNavigator.dp2px(42);
            ivLogoParam.height = ActivityNavigator.dp2px(42);
        }
        ivLogo.invalidate();
    }

}
