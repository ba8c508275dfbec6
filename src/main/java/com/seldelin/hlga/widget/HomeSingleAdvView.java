/*
 * Shows one banner image for a home-page section, taken from the first entry of the section's
 * navigation list. bindHomeItem sets the margins and content width from the section paddings, then
 * calls bindItems. With a valid session and a rights code, bindItems asks an AdvPresenter and
 * waits for onAdv; otherwise it loads the image at once. Both paths size the content to the
 * image's aspect ratio and hide the whole view when there is nothing to show. setActivity must be
 * called before a click or an onAdv callback, since both use that activity.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.net.ApiClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.Adv;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.home.HomeItemV2;
import com.seldelin.hlga.mvp.presenter.AdvPresenter;
import com.seldelin.hlga.mvp.ui.store.StorePhotosActivity;
import com.seldelin.hlga.util.AppHelper;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.LoginChecker;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UserStore;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import interactor.AdvInteractor;
import analytics.AnalyticsTracker;
import contract.AdvView;
import constants.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页单广告
 */
public class HomeSingleAdvView extends FrameLayout implements AdvView {
    /**
     * Its layout params carry the computed width and height and the section margins.
     */
    LinearLayout contentLayout;
    ImageView bannerView;
    FragmentActivity activity;
    /**
     * Kept so onAttachedToWindow can run the same bind again.
     */
    List<HomeItemDat> navigationList;
    /**
     * First entry of the navigation list, and the source of the image, size, rights and jump
     * target used by binding and clicks.
     */
    HomeItemDat currentItem;

    PhotoView photoView;

    /**
     * Screen width minus half of the left and right paddings, converted by dp2px. It stays 0 until
     * bindHomeItem runs, so bindItems needs that call first.
     */
    private int contentWidth;

    /** The ad request of the last bind; released when the view leaves the window. */
    private AdvPresenter advPresenter;

    /**
     * Set by the owner and sent as the position field of the advertise click event.
     */
    public int position;


    public void setActivity(FragmentActivity activity) {
        this.activity = activity;

    }

    public HomeSingleAdvView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HomeSingleAdvView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeSingleAdvView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.view_home_single_pic, this);
        contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
        bannerView = (ImageView) view.findViewById(R.id.iv_banner);
    }

    /**
     * Only the first item is read, so the list must be non-empty; bindHomeItem checks this before
     * calling.
     */
    public void bindItems(List<HomeItemDat> items) {
        currentItem = items.get(0);

        // In this branch, visibility and image wait for onAdv. The previous presenter is destroyed
        // before a new one is attached, so each bind leaves a single presenter on this view.
        if (LoginChecker.isSessionValid() && StringUtils.isNotEmpty(currentItem.getRights())) {
            if (advPresenter != null) {
                advPresenter.onDestroy();
            }
            advPresenter = new AdvPresenter(new AdvInteractor(ApiClient.getInstance().getApiService()));
            advPresenter.attachView(this);
            advPresenter.getAd(551, currentItem.getRights());
        } else {
            // Without rights gating, the image is shown directly when the item has a URL;
            // otherwise the view collapses.
            if (currentItem !=null && StringUtils.isNotEmpty(currentItem.getImgUrl())) {
                setVisibility(VISIBLE);

                ViewGroup.LayoutParams linearLayoutParams = contentLayout.getLayoutParams();
                linearLayoutParams.width = contentWidth;
                // Height follows the image ratio: a 750x300 image at width 1008 px gives 1008 *
                // 0.4 = 403 px after truncation. A zero width skips the division and keeps the
                // earlier height.
                if (currentItem.getImgWidth() > 0) {
                    linearLayoutParams.height = (int)((contentWidth) * ((float)currentItem.getImgHeight() / (float)currentItem.getImgWidth()));
                }

                // A shimmer placeholder covers the banner until Glide delivers the drawable, which
                // then replaces it.
                com.faltenreich.skeletonlayout.Skeleton skeleton = SkeletonLayoutUtils.createSkeleton(bannerView);
                skeleton.showSkeleton();
                Glide.with(App.getAppContext()).load(currentItem.getImgUrl()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        bannerView.setImageDrawable(resource);
                        skeleton.showOriginal();
                    }
                });
            } else {
                setVisibility(GONE);
            }
        }
    }

    /**
     * Each margin is half the configured padding, converted by dp2px, and contentWidth subtracts
     * the same halves. For example, paddings of 24 and 24 with dp2px(24) = 72 px on a 1080 px
     * screen give 1008 px.
     */
    public void bindHomeItem(HomeItemV2 homeItemV2) {
        //设置边距
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)contentLayout.getLayoutParams();
        layoutParams.setMargins(AppHelper.dp2px(homeItemV2.getPaddingLeft() / 2),AppHelper.dp2px(homeItemV2.getPaddingTop() / 2),AppHelper.dp2px(homeItemV2.getPaddingRight() /2),AppHelper.dp2px(homeItemV2.getPaddingBottom() /2));
        contentLayout.setLayoutParams(layoutParams);
        contentWidth = AppHelper.getScreenWidth() - AppHelper.dp2px(homeItemV2.getPaddingLeft()/2 + homeItemV2.getPaddingRight()/2);

        navigationList = homeItemV2.getNavigationList();
        // An empty list leaves the view as it is and sets no click listener.
        if (ListUtils.isEmpty(navigationList)) {
            return;
        }

        if (ListUtils.isNotEmpty(navigationList)) {
            bindItems(navigationList);
            // The listener is set only after a non-empty bind, so onBannerClick always has a
            // currentItem.
            bannerView.setOnClickListener(v->onBannerClick(v));
        }
    }


    /** A request released while the view was off the window is asked again when it comes back. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check needs a presenter from an earlier bind, so a view that never bound does
        // nothing here.
        if (advPresenter != null && advPresenter.getView() == null) {
            bindItems(navigationList);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The reference is kept after release, which is what lets onAttachedToWindow see that a
        // request must be made again.
        if (advPresenter != null) {
            advPresenter.onDestroy();
        }
    }

    @Override
    public void onAdvList(List<Adv> adv) {

    }

    @SensorsDataInstrumented
    private void onBannerClick(View view) {
        // A missing, empty or "-1" jump type opens the photo viewer on just this image. Any other
        // value is tracked as an advertise click and routed by HomeItemRouter.
        String jumpType = currentItem.getJumpType();
        if (jumpType==null||jumpType.isEmpty()||"-1".equals(jumpType)) {
            ArrayList<String> imgList = new ArrayList<>();
            imgList.add(currentItem.getImgUrl());
            if (ListUtils.isNotEmpty(imgList)) {
                Intent intent = new Intent(activity, StorePhotosActivity.class);
                intent.putStringArrayListExtra("imgList", imgList);
                activity.startActivity(intent);
            }
        } else {
            String selectStyle = "";
            if (currentItem.getShopSet()!=null){
                selectStyle = currentItem.getShopSet().getSelectionSupplierType();
            }
            AnalyticsTracker.trackElementClick(
                    "advertise",
                    currentItem.getJumpType(),
                    currentItem.getHrefUrl(),
                    currentItem.getName(),
                    "",
                    currentItem.getName(),
                    "",
                    AppConstants.pageName,
                    AppConstants.pageTitle,
                    AppConstants.pageCode,
                    "advertiseRandom",
                    "广告图",
                    position,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    selectStyle
            );
            HomeItemRouter.jump(activity, currentItem);
        }
        // Runs after both branches, so every banner tap is reported once to the auto-track helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void onAdv(Adv adv) {
        // Without rights the whole view is hidden. With rights the height starts at 70 dp and is
        // replaced by the aspect-ratio height when the image width is known.
        if (adv.isHaveRights()) {
            setVisibility(VISIBLE);
            // The image comes from the bound item, not from the Adv answer, which only decides
            // visibility.
            String advUrl = currentItem.getImgUrl();

            ViewGroup.LayoutParams linearLayoutParams = contentLayout.getLayoutParams();
            linearLayoutParams.width = contentWidth;
            linearLayoutParams.height = AppHelper.dp2px(70);


            if (currentItem.getImgWidth() > 0) {
                linearLayoutParams.height = (int)((contentWidth) * ((float)currentItem.getImgHeight() / (float)currentItem.getImgWidth()));
            }

            //加载图片
            int resId = R.drawable.shape_bg_grey_loading_logo_r5;
            // VIP users get their own grey drawable, used both while loading and when the load
            // fails.
            if (UserStore.isVip()){
                resId = R.drawable.shape_vip_bg_grey_loading_logo_r5;
            }

            Glide.with(activity).load(advUrl).error(resId).placeholder(resId).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    bannerView.setImageDrawable(resource);
                }
            });
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onAdvEmpty() {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress(String errorMsg) {

    }

    @SensorsDataInstrumented
    private void onPhotoClick(View view){
        // A tap resets any zoom to scale 1, with animation.
        photoView.setScale(1.0f,true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Swaps the banner for a zoomable PhotoView. The PhotoView is created once and inserted first
     * in contentLayout, then reused with the new drawable on later calls.
     */
    private void setupPhotoView(Drawable res){
        bannerView.setVisibility(View.GONE);
        if (photoView == null){
            photoView = new PhotoView(activity);
            photoView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

            contentLayout.addView(photoView,0);

            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Lets a parent take the drag when the image is already at its edge, so scrolling of
            // the surrounding list still works.
            photoView.setAllowParentInterceptOnEdge(true);
            photoView.setOnClickListener(v->onPhotoClick(v));
        }
        photoView.setImageDrawable(res);
        photoView.setVisibility(View.VISIBLE);
    }
}
