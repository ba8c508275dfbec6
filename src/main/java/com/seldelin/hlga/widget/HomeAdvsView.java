/*
 * Shows a randomly chosen ad banner inside a home-page module. bindHomeItem sets margins from the
 * module's paddings, stores the banner width and asks an AdvPresenter for ads using tag IDs parsed
 * from the module. The list comes back through showAdvs, which sizes the pager from the first ad
 * and then hands the list to showBanners on the main thread. A tap turns the ad into a
 * HomeItemDat, logs an analytics event carrying position, and routes through HomeItemRouter.
 * setActivity must be called before ads arrive, since both the indicator colours and the routing
 * read activity.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.net.ApiClient;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.Adv;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.home.HomeItemV2;
import com.seldelin.hlga.mvp.presenter.AdvPresenter;
import com.seldelin.hlga.mvp.ui.adapter.NewHomeAdvAdapter;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.GsonUtils;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ListUtils;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import interactor.AdvInteractor;
import contract.AdvView;

import analytics.AnalyticsTracker;
import display.DensityUtils;
import location.LocationStore;

public class HomeAdvsView extends FrameLayout implements AdvView{
    BannerViewPager bannerPager;
    LinearLayout contentLayout;
    FragmentActivity activity;
    private int contentWidth;
    /**
     * Index of this module on the home page, written by the caller and sent as the position of
     * each ad click event.
     */
    public int position;

    public HomeAdvsView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HomeAdvsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeAdvsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.view_home_random_banner, this);
        bannerPager = view.findViewById(R.id.banner_viewpgae);
        contentLayout = view.findViewById(R.id.ll_content);

        // Gives the pager a full-width, 120dp starting size, which showAdvs replaces with the
        // first ad's aspect ratio once ads arrive.
        ViewGroup.LayoutParams layoutParams = bannerPager.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ActivityNavigator.dpToPx(120);
        bannerPager.setLayoutParams(layoutParams);
    }

    /**
     * 绑定首页模块数据
     */
    public void bindHomeItem(HomeItemV2 homeItem) {
        // Module paddings are halved before conversion, so a padding of 30 becomes a 15dp margin
        // on that side; contentWidth below subtracts the same halved left and right values from
        // the screen width.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
        layoutParams.setMargins(ActivityNavigator.dpToPx(homeItem.getPaddingLeft()/2), ActivityNavigator.dpToPx(homeItem.getPaddingTop()/2), ActivityNavigator.dpToPx(homeItem.getPaddingRight()/2), ActivityNavigator.dpToPx(homeItem.getPaddingBottom()/2));
        contentLayout.setLayoutParams(layoutParams);

        //轮播图宽度
        contentWidth = ActivityNavigator.getScreenWidth() - ActivityNavigator.dpToPx(homeItem.getPaddingLeft()/2 + homeItem.getPaddingRight()/2);

        //请求随机广告位的图片
        AdvPresenter advPresenter = new AdvPresenter(new AdvInteractor(ApiClient.getInstance().getService()));
        // A new presenter is built on every bind, and this view is attached to it before the
        // request is made.
        advPresenter.attachView(this);

        // The module's title image field is read as a JSON list of integer tag IDs, sent together
        // with the module's row and column counts.
        List<Integer> tagIdList = GsonUtils.parseList(homeItem.getTitleImgUrl(), Integer.class);
        advPresenter.getAdBanner(tagIdList, homeItem.getRowNum(), homeItem.getColNum());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showAdvs(List<Adv> advs) {
        // An empty list hides the whole view; otherwise the pager takes contentWidth, which
        // bindHomeItem has to set before the request.
        if (ListUtils.isNotEmpty(advs)) {
            ViewGroup.LayoutParams layoutParams = bannerPager.getLayoutParams();
            layoutParams.width = contentWidth;
            // Only the first ad's size sets the height: a 990px width and a 750x300 ad give 990 ×
            // 0.4 = 396px. A height or width of 0 keeps the current height.
            if (advs.get(0).getHeight() > 0 && advs.get(0).getWidth() > 0) {
                layoutParams.height = (int)(contentWidth * ((float)advs.get(0).getHeight() / advs.get(0).getWidth()));
            }
            bannerPager.setLayoutParams(layoutParams);
            bannerPager.requestLayout();

            // The list is passed through unchanged on an IO thread and delivered back on the main
            // thread, where showBanners builds the pager; errors are only printed.
            Observable.fromCallable(() -> passThrough(advs))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showBanners, Throwable::printStackTrace);
            setVisibility(VISIBLE);
        }else{
            setVisibility(GONE);
        }

    }


    private static List passThrough(List list) throws Exception{
        return list;
    }

    /**
     * Only the first call configures and fills the pager; once an adapter is set, later lists
     * leave the pager's pages as they were.
     */
    private void showBanners(List data) throws Exception{
        //配置banner属性,只用设置一次
        if (bannerPager.getAdapter() == null) {
            NewHomeAdvAdapter adapter = new NewHomeAdvAdapter();
            adapter.setOnItemClickListener(item -> openAdv(item));

            int indicatorSpacing = ActivityNavigator.dpToPx(10);
            int indicatorWidth = ActivityNavigator.dpToPx(4);
            bannerPager.setScrollDuration(400)
                    .setAutoScrollSmoothly(true)
                    .setIndicatorStyle(4)
                    .setIndicatorSliderGap(DensityUtils.dpToPx(4.0F))
                    .setIndicatorSlideMode(4)
                    .setIndicatorHeight(ActivityNavigator.dpToPx(4))
                    .setIndicatorSliderColor(activity.getResources().getColor(R.color.line_grey), activity.getResources().getColor(R.color.colorPrimary))
                    .setIndicatorSliderWidth(indicatorWidth, indicatorSpacing)
                    .setAdapter(adapter)
                    .create(data);
        }
    }

    @Override
    public void onAdvClick(Adv item) {

    }


    /**
     * Converts the tapped ad into the HomeItemDat that HomeItemRouter takes, copying the link, the
     * jump type as a string and the black and white ID lists.
     */
    private void openAdv(Adv adv) {
        HomeItemDat homeItem = new HomeItemDat();
        homeItem.setHrefUrl(adv.getUrl());
        homeItem.setJumpType(String.valueOf(adv.getUrlType()));
        homeItem.setBlackIds(adv.getBlackIds());
        homeItem.setWhiteIds(adv.getWhiteIds());

        if (adv.getMerchantBanner() != null) {
            homeItem.setMerchantBanner(adv.getMerchantBanner());
        }

        String selectionSupplierType = "";
        // Jump type 3 keeps shop settings as JSON in the URL itself, while jump type 0 with the
        // URL "merchantList" keeps them in the content field; either way their supplier type goes
        // into the click event, and other ads send an empty one.
        if (adv.getUrlType() == 3) {
            HomeItemDat.ShopSet shopSet = GsonUtils.fromJson(adv.getUrl(), HomeItemDat.ShopSet.class);
            homeItem.setShopSet(shopSet);
            selectionSupplierType = shopSet.getSelectionSupplierType();
        }else if(adv.getUrlType() == 0){
            if(adv.getUrl() != null && adv.getUrl().equals("merchantList")){
                HomeItemDat.ShopSet shopSet = GsonUtils.fromJson(adv.getContent(), HomeItemDat.ShopSet.class);
                homeItem.setShopSet(shopSet);
                selectionSupplierType = shopSet.getSelectionSupplierType();
            }
        }
        //埋点
        String index = String.valueOf(position);
        // The click is logged before routing, with the ad name in two fields and the location IDs
        // currently held in LocationStore.
        AnalyticsTracker.trackEvent("advertiseRandom", "", adv.getUrl(), adv.getAdName(), "", adv.getAdName(), "", LocationStore.provinceId, LocationStore.adCode, LocationStore.cityId, "advertiseRandom", "广告图(随机)", position, "", "", "", "", "", "", "","", "", selectionSupplierType);
        HomeItemRouter.onHomeItemClick(activity, homeItem);
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }
}
