package com.seldelin.hlga.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.view.HomeView;
import com.seldelin.hlga.mvp.view.LoadingView;
import com.seldelin.hlga.mvp.view.LocationView;
import com.seldelin.hlga.mvp.view.MessageView;
import com.seldelin.hlga.mvp.view.PayPwdView;
import com.seldelin.hlga.mvp.bean.Adv;
import com.seldelin.hlga.mvp.bean.Condition;
import com.seldelin.hlga.mvp.bean.HomeData;
import com.seldelin.hlga.mvp.bean.HomeHeaderData;
import com.seldelin.hlga.mvp.bean.HomeItem;
import com.seldelin.hlga.mvp.bean.LocationPoint;
import com.seldelin.hlga.mvp.bean.Message;
import com.seldelin.hlga.mvp.bean.Msg;
import com.seldelin.hlga.mvp.impl.ConditionPresenter;
import com.seldelin.hlga.mvp.impl.HomePresenter;
import com.seldelin.hlga.mvp.impl.LocationPresenter;
import com.seldelin.hlga.mvp.impl.MessagePresenter;
import com.seldelin.hlga.mvp.impl.PayPwdPresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.activity.scan.CreateCodeAcitivity;
import com.seldelin.hlga.mvp.ui.activity.setting.SetPayPwdActivity;
import com.seldelin.hlga.mvp.ui.activity.setting.ValidatePayPwdActivity;
import com.seldelin.hlga.mvp.ui.activity.user.MessageCenterActivity;
import com.seldelin.hlga.mvp.ui.activity.user.UserActivity;
import com.seldelin.hlga.mvp.ui.adapter.HomeItemAdapter;
import com.seldelin.hlga.mvp.ui.adapter.HomePoPAdapter;
import com.seldelin.hlga.util.ActivityUtil;
import com.seldelin.hlga.util.BitmapUtil;
import com.seldelin.hlga.util.LocationHelper;
import com.seldelin.hlga.util.PreferenceUtil;
import com.seldelin.hlga.util.ToastUtil;
import com.seldelin.hlga.util.UserManager;
import com.seldelin.hlga.widget.BadgeView;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.banner.Banner;
import com.seldelin.hlga.widget.banner.Transformer;
import com.seldelin.hlga.widget.banner.listener.OnBannerClickListener;
import com.seldelin.hlga.widget.listener.BannerImageLoader;

import java.util.List;

import javax.inject.Inject;

/**
 * Home screen. It acts as the view for five presenters. Only mPresenter is returned from
 * getPresenter. The other four are created, attached and destroyed by this activity in initView
 * and onDestroy.
 */
public class MainActivity extends BaseActivity implements CustomRecyclerView.CustomRecyclerViewListener,
        HomeView,
        LocationHelper.LocationCallback,
        PayPwdView,
        MessageView,
        LoadingView,
        LocationView {

    @BindView(R.id.tv_give_points)
    TextView tvPoints;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_first)
    LinearLayout layoutFirst;
    @BindView(R.id.ll_main)
    LinearLayout layoutMain;
    @BindView(R.id.ll_my)
    LinearLayout layoutMy;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_get)
    Button btnGet;
    @BindView(R.id.btn_has_get)
    Button btnHasGet;
    @BindView(R.id.btn_go)
    Button btnGo;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.ll_has_get)
    LinearLayout llHasGet;

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_all)
    TextView tvAll;

    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.title_right_txt)
    TextView tvRightBtn;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @BindView(R.id.recycler)
    CustomRecyclerView recyclerview;

    @Inject
    HomePresenter mPresenter;

    @Inject
    ConditionPresenter condPresenter;
    @Inject
    MessagePresenter userPresenter;
    /**
     * The field names do not match the types. messagePresenter is the PayPwdPresenter and
     * userPresenter is the MessagePresenter.
     */
    @Inject
    PayPwdPresenter messagePresenter;
    @Inject
    LocationPresenter locationPresenter;

    HomeItemAdapter homeAdapter;
    private CustomRecyclerView popRecycler;
    private BadgeView badgeView;

    /**
     * Taken from the "whereFrom" intent extra, and 0 when the extra is absent. Only the value 31
     * changes behaviour in initView.
     */
    private int whereFrom;
    /**
     * Page counter for the home list. It is reset to 1 on refresh, area change, location success
     * and failure, and is incremented on load-more.
     */
    private int pageNo = 1;
    private com.zyyoona7.lib.EasyPopup popup;

    private boolean exitPressed;//是否点了返回键
    private long lastBackTime;//上一次点击返回键的时间

    /**
     * An empty string means no area filter. The "全部" entry is turned into "" in onAreaSelected.
     */
    private String currentArea = "";

    private HomePoPAdapter popAdapter;
    /**
     * Does nothing while no token is stored, so a logged-out user never sees a badge. The badge is
     * created on first use and anchored to tvRightBtn. Counts above 99 show as "99+", so 150
     * displays "99+". Zero or a negative count hides it.
     */
    private void showBadge(int count) {
        if (TextUtils.isEmpty(UserManager.getToken()))
            return;
        if (badgeView == null) {
            badgeView = new BadgeView(this, tvRightBtn);
        }
        if (count > 0) {
            String c = String.valueOf(count);
            if (count > 99) {
                c = "99+";
            }
            badgeView.setText(c);
            badgeView.show();
        } else {
            badgeView.hide();
        }
    }

    private void onMessageClick(View view) {
        ActivityUtil.startActivity(this, MessageCenterActivity.class);
    }

    private void onUserClick(View view) {
        ActivityUtil.startActivity(this, UserActivity.class);
    }

    // 显示区域下拉框
    private void showAreaPopup(View view) {
        popup.showAtAnchorView(view, 2, 0, -50, 0);
    }

    private void onScanClick(View view) {
        // The progress shown here is hidden again in onConditionLoaded.
        showProgress("");
        messagePresenter.getPayCondition();
    }

    private void hideFirstLayout(View view) {
        layoutFirst.setVisibility(View.GONE);
    }

    private void onUncertifiedClick(View view) {
        openWebPage("wenchuang/Uncertified.html");
    }

    private void onCertifiedClick(View view) {
        openWebPage("wenchuang/Certified.html");
    }

    private void onGoClick(View view) {
        openWebPage("wenchuang/Certified.html");
        layoutFirst.setVisibility(View.GONE);
    }

    /**
     * tvAll gets the raw area name before "全部" is mapped to "". The label therefore still reads
     * "全部" while the filter is empty. Paging restarts at 1 and the list is reset before the
     * refresh.
     */
    private void onAreaSelected(HomeData.MerchantAreaEntity area) {
        popup.dismiss();
        popAdapter.notifyDataSetChanged();
        pageNo = 1;
        recyclerview.reset();
        currentArea = area.getArea();
        tvAll.setText(currentArea);
        if (currentArea.equals("全部")) {
            currentArea = "";
        }
        popAdapter.setSelectedArea(currentArea);
        refreshList();
    }

    private void refreshList() {
        recyclerview.startRefresh();
    }

    private void initPopup() {
        popRecycler = (CustomRecyclerView) popup.getView(R.id.recycler);

        popAdapter = new HomePoPAdapter(this);
        popRecycler.setAdapter(popAdapter);
        popRecycler.setSwipeEable(false);

        popAdapter.setOnItemClickListener(entity -> onAreaSelected(entity));
    }

    /**
     * Two presses within 2000 ms finish the activity. A later press restarts the window and shows
     * the hint again. Presses at 0 and 1500 ms exit, while presses at 0 and 2500 ms only restart
     * the window. exitPressed is only ever set to true, so after the first press the timing alone
     * decides.
     */
    private void handleBackPress() {
        if (exitPressed) {
            if (System.currentTimeMillis() - lastBackTime < 2000) {
                finish();
            } else {
                lastBackTime = System.currentTimeMillis();
                ToastUtil.show(getString(R.string.twice_click_exit));
            }
        } else {
            exitPressed = true;
            lastBackTime = System.currentTimeMillis();
            ToastUtil.show(getString(R.string.twice_click_exit));
        }
    }

    @Override
    public void showAdvert(Adv adv) {
        // An advert without an image is ignored. HomePicActivity opens at most once per value of
        // BitmapUtil.getCurrentDate. The date is stored under "current_time" only after the
        // activity has been started.
        if (adv != null && !TextUtils.isEmpty(adv.getImg())) {
            String current = BitmapUtil.getCurrentDate();
            String saveTime = PreferenceUtil.getInstance().getString("current_time");
            if (!saveTime.equals(current)) {
                Intent intent = new Intent(this, HomePicActivity.class);
                intent.putExtra("adv", adv);
                startActivity(intent);
                PreferenceUtil.getInstance().putString("current_time", current);
            }
        }
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void initInject() {
        activityComponent.inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Each extra presenter is created and attached before its first use: getPayCondition on
        // scan, getUnreadCount in onResume, load and getLocation below.
        messagePresenter.onCreate();
        messagePresenter.attachView(this);

        userPresenter.onCreate();
        userPresenter.attachView(this);

        condPresenter.onCreate();
        condPresenter.attachView(this);

        locationPresenter.onCreate();
        locationPresenter.attachView(this);

        whereFrom = getIntent().getIntExtra("whereFrom", 0);
        LocationHelper.getInstance().setLocationCallback(this);

        popup = new com.zyyoona7.lib.EasyPopup(this);
        popup.setContentView(R.layout.layout_home_pop);
        popup.setDimValue(0.3f);
        popup.setFocusAndOutsideEnable(true);
        popup.setBackgroundDimEnable(true);
        popup.createPopup();
        initPopup();

        tvRightBtn.setOnClickListener(v -> onMessageClick(v));
        layoutMain.setOnClickListener((v) -> {

        });
        layoutMy.setOnClickListener(v -> onUserClick(v));
        tvAll.setOnClickListener(v -> showAreaPopup(v));

        llScan.setOnClickListener((v) -> onScanClick(v));
        btnCancel.setOnClickListener(v -> hideFirstLayout(v));

        btnGet.setOnClickListener(v -> onUncertifiedClick(v));
        llHasGet.setOnClickListener(v -> onCertifiedClick(v));

        btnGo.setOnClickListener(v -> onGoClick(v));

        recyclerview.setListener(this);
        homeAdapter = new HomeItemAdapter(this);
        recyclerview.setAdapter(homeAdapter);

        // 列表滚动回顶部时展开头部
        recyclerview.getRecycler().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItemPosition = recyclerview.getmLayoutManager().findFirstVisibleItemPosition();
                    if (firstVisibleItemPosition == 0) {
                        appBarLayout.setExpanded(true,true);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        pageNo = 1;
        refreshList();

        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setBannerAnimation(Transformer.DEFAULT);

        condPresenter.load();

        // With whereFrom 31 the user info is refreshed and no location is requested. Any other
        // value, including the default 0, requests the location.
        if (whereFrom == 31) {
            UserManager.refreshUserInfo();
        } else {
            //获取地理位置
            locationPresenter.getLocation();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_new;
    }

    @Override
    public void showMessages(List<Message> messages) {
    }

    @Override
    public void showItems(List<HomeItem> items) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onRefreshComplete() {
        recyclerview.stopRefresh();
    }

    @Override
    public void onBadgeCount(Integer unreadCount) {
        showBadge(unreadCount);
    }

    @Override
    public void onHeaderLoaded(HomeHeaderData data) {
        recyclerview.stopRefresh();
    }

    @Override
    public void showBanner(List<Adv> advs) {
        // The image loader and click listener are replaced on every call. start() runs only after
        // the images and listener are set.
        banner.setImages(advs);
        banner.setImageLoader(new BannerImageLoader());
        banner.setOnBannerListener(new OnBannerClickListener() {
            @Override
            public void onItemClick(int position) {
                Adv adv = advs.get(position);
                // A banner opens a page only when go_type is 1 and the url is neither empty nor
                // "#". WebActivity then receives whereFrom 323 and the advert id.
                if (adv != null &&
                        adv.getGo_type() == 1 &&
                        !TextUtils.isEmpty(adv.getUrl()) &&
                        !"#".equals(adv.getUrl())) {
                    Intent intent = new Intent(MainActivity.this, WebActivity.class);
                    intent.putExtra("url", adv.getUrl());
                    intent.putExtra("whereFrom", 323);
                    intent.putExtra("id", adv.getId());
                    startActivity(intent);
                }
            }
        });
        banner.start();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }


    @Override
    protected void onDestroy() {
        // Only the four presenters attached in initView are destroyed here. mPresenter is not.
        super.onDestroy();
        messagePresenter.onDestroy();
        userPresenter.onDestroy();
        condPresenter.onDestroy();
        locationPresenter.onDestroy();
    }

    @Override
    public void onFailed() {
        // A failure restarts paging at 1 and triggers a new refresh.
        pageNo = 1;
        refreshList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badge follows unread changes made on other screens.
        userPresenter.getUnreadCount(UserManager.getUserId());
    }

    @Override
    public void onSuccess(LocationPoint point) {
        double latitude = point.latitude;
        double longitude = point.longitude;
        // A received location restarts the list at page 1.
        pageNo = 1;
        refreshList();
    }

    @Override
    public void onConditionLoaded(Condition condition) {
        hideProgress();
        // The checks run in order. getPayPasswordEmpty of 0 opens SetPayPwdActivity (whereFrom
        // 341) whatever the switch is. Otherwise paySwitch 1 opens CreateCodeAcitivity, and 0
        // opens ValidatePayPwdActivity (whereFrom 80). Any other switch value does nothing beyond
        // hiding the progress.
        if (condition.getPayPasswordEmpty() == 0) {
            Intent intent = new Intent(this, SetPayPwdActivity.class);
            intent.putExtra("whereFrom", 341);
            startActivity(intent);
        } else if (condition.getPaySwitch() == 1) {
            ActivityUtil.startActivity(this, CreateCodeAcitivity.class);
        } else if (condition.getPaySwitch() == 0) {
            Intent intent = new Intent(this, ValidatePayPwdActivity.class);
            intent.putExtra("whereFrom", 80);
            startActivity(intent);
        }

    }

    @Override
    public void onLoadMore(RecyclerView view) {
        pageNo++;
        refreshList();
    }

    @Override
    public void onRefresh(RecyclerView view) {
        pageNo = 1;
        refreshList();
    }

    @Override
    public void showMsg(Msg msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onNoNetwork() {

    }
}
