/*
 * Shows a home-page module's navigation list as an auto-scrolling banner. bind sizes the pager
 * from the module paddings and the first image's aspect ratio, then passes the list through an IO
 * thread back to the main thread, where showBanners sets up the pager once. Each tap is logged as
 * a "banner" click and routed through HomeItemRouter, so setActivity must be called before bind
 * delivers data.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.home.HomeItemV2;
import com.seldelin.hlga.mvp.ui.adapter.NewHomeBannerAdapter;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ListUtils;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import analytics.AnalyticsTracker;
import display.DensityUtils;

public class HomeBannerView extends FrameLayout{
    BannerViewPager bannerPager;
    FragmentActivity activity;
    /**
     * Set to true at the start of every bind, even when the module has no navigation items.
     */
    public boolean loaded;
    private int pageIndex = 0;
    public int bannerWidth;

    public HomeBannerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HomeBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.view_home_banner, this);
        bannerPager = view.findViewById(R.id.banner_viewpgae);
    }


    /**
     * Logs the tap with the item's jump type and link first, then routes with the activity given
     * to setActivity.
     */
    private void onBannerClick(HomeItemDat homeItem) {
        AnalyticsTracker.trackClick("banner",homeItem.getJumpType(),homeItem.getHrefUrl(),"");
        HomeItemRouter.onHomeItemClick(activity, homeItem);
    }

    public void bind(HomeItemV2 homeItem) {
        loaded = true;
        List<HomeItemDat> navigationList = homeItem.getNavigationList();
        if (ListUtils.isNotEmpty(homeItem.getNavigationList())) {
            ViewGroup.LayoutParams layoutParams = bannerPager.getLayoutParams();
            // Width is the screen width less half of each side padding in dp. A 1000px width and a
            // 750x250 first image give a 333px height, while a first image without a width keeps
            // the 120dp default.
            int width = ActivityNavigator.getScreenWidth() - ActivityNavigator.dpToPx(homeItem.getPaddingLeft()/2 + homeItem.getPaddingRight()/2);
            layoutParams.width = width;
            layoutParams.height = ActivityNavigator.dpToPx(120);
            if (ListUtils.isNotEmpty(navigationList) && navigationList.get(0).getImgWidth() > 0) {
                layoutParams.height = (int) (layoutParams.width * ((float)navigationList.get(0).getImgHeight() / navigationList.get(0).getImgWidth()));
            }

            // The list is read again from the module on an IO thread and returned on the main
            // thread; errors are only printed.
            Observable.fromCallable(() -> getNavigationItems(homeItem))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(newList -> showBanners(navigationList, newList), Throwable::printStackTrace);
        }
    }

    private static List getNavigationItems(HomeItemV2 homeItem) throws Exception{
        return homeItem.getNavigationList();
    }

    /**
     * Only the first call configures the pager; later calls leave its pages unchanged. The pages
     * come from the first argument, the list captured in bind.
     */
    private void showBanners(List newData, List data) throws Exception{
        //配置banner属性,只用设置一次
        if (bannerPager.getAdapter() == null) {
            NewHomeBannerAdapter adapter = new NewHomeBannerAdapter();
            adapter.moduleName = "banner";
            adapter.setOnItemClickListener(item -> onBannerClick(item));

            int indicatorSpacing = ActivityNavigator.dpToPx(10);
            int indicatorWidth = ActivityNavigator.dpToPx(4);
            // Pages advance every 3000 ms, each move taking a 400 ms smooth scroll.
            bannerPager.setScrollDuration(400)
                    .setAutoScrollSmoothly(true)
                    .setIndicatorStyle(4)
                    .setIndicatorSliderGap(DensityUtils.dpToPx(4.0F))
                    .setIndicatorHeight(ActivityNavigator.dpToPx(4))
                    .setIndicatorSliderColor(activity.getResources().getColor(R.color.colorGray), activity.getResources().getColor(R.color.colorPrimary))
                    .setIndicatorSliderWidth(indicatorWidth, indicatorSpacing)
                    .setAdapter(adapter)
                    .setInterval(3000)
                    .create(newData);
        }
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }
}
