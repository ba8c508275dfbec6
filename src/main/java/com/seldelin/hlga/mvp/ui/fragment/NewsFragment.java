/*
 * Builds the news screen, with a banner carousel on top and one tab page per news type below.
 * initViews asks NewsPresenter to load, and showNews takes the result. It hides or starts the
 * banner and rebuilds the pager with a new NewsItemFragment for each type. NewsPagerAdapter keeps
 * the fragment and type lists at matching indexes, and the tab row shows only when there is more
 * than one page. Tapping a banner opens WebActivity with that item's jump URL.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.HomeNewsInfo;
import com.seldelin.hlga.mvp.bean.HomeNewsItem;
import com.seldelin.hlga.mvp.bean.HomeNewsType;
import com.seldelin.hlga.mvp.impl.NewsPresenter;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.ui.activity.WebActivity;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.mvp.view.NewsView;
import com.seldelin.hlga.widget.NewsBannerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewsFragment extends BaseFragment implements NewsView, NewsBannerView.BannerClickListener<HomeNewsItem> {
    @BindView(R.id.banner_view)
    NewsBannerView bannerView;

    @BindView(R.id.tab_parent_layout)
    View tabParentLayout;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;

    @BindView(R.id.vew_pager)
    ViewPager viewPager;

    @Inject
    NewsPresenter presenter;

    /**
     * Created on the first showNews and reused afterwards, so the ViewPager keeps one adapter
     * across reloads.
     */
    private NewsPagerAdapter pagerAdapter;

    @Override
    public void inject() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initViews(View parent) {
        presenter.loadNews();
    }

    @Override
    public void onBannerClick(HomeNewsItem data) {
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("url", data.getJumpUrl());
        startActivity(intent);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showNews(HomeNewsInfo homeNewsInfo) {
        // Banners are set before tabs, and both come from the same response.
        setBanners(homeNewsInfo.getBannerList());
        setupTabs(homeNewsInfo.getNewType());

    }

    @Override
    public void showError() {

    }


    private void setBanners(List<HomeNewsItem> bannerList){
        // Both a null and an empty list hide the banner, and no carousel is started.
        if (bannerList == null || bannerList.size() == 0){
            bannerView.setVisibility(View.GONE);
        }else {
            bannerView.setVisibility(View.VISIBLE);
            bannerView.setImageUrls(bannerList);
            bannerView.setListener(this);
            // The listener and loader are set on every non-empty response, before start().
            bannerView.setImageLoader(new BannerGlideLoader());
            bannerView.start();
        }
    }

    private void setupTabs(List<HomeNewsType> types){

        // Expands the app bar and moves to the first page, so a reload starts at the top.
        appBarLayout.setExpanded(true);

        viewPager.setCurrentItem(0);
        if (pagerAdapter == null){
            pagerAdapter = new NewsPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
        }

        // Fresh fragment instances are built on each call. Because getItemPosition answers
        // POSITION_NONE, the pager drops the old pages.
        List<Fragment> fragments = new ArrayList<>();
        // types must be non-null. An empty list gives zero pages and hides the tab row.
        for (HomeNewsType newsType : types){
            fragments.add(NewsItemFragment.newInstance(newsType));
        }
        pagerAdapter.setData(fragments, types);


        // Example: one type gives a count of 1, so the tab row stays hidden and the single page
        // shows alone. Two or more types show tabs.
        if (pagerAdapter.getCount() > 1){
            tabParentLayout.setVisibility(View.VISIBLE);
            // Runs after setData, so the TabLayout reads the new count and titles.
            tabLayout.setupWithViewPager(viewPager);
        }else {
            tabParentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Holds two parallel lists: fragments.get(i) is the page titled by types.get(i), so setData
     * must get lists of equal length.
     */
    static class NewsPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        private List<HomeNewsType> types;
        private List<Fragment> fragments;
        NewsPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        public void setData(List<Fragment> fragments, List<HomeNewsType> types){
            this.fragments = fragments;
            this.types = types;
            // Makes the pager call getItemPosition for every live page, and here that always
            // answers POSITION_NONE.
            notifyDataSetChanged();
        }

        // Fragments that are still part of the current list are kept alive
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Example: after setData with a new list, an old page fragment is no longer contained,
            // so it is destroyed. With a count of 0, every page is destroyed.
            if (getCount() == 0 || object instanceof Fragment && !fragments.contains(object)){
                super.destroyItem(container, position, object);
            }
        }

        @Override
        public int getCount() {
            // Zero until setData first runs, so the pager shows nothing before data arrives.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return types.get(position).getTypName();
        }

        @Override
        public int getItemPosition(Object object) {
            // Treats every page as gone on each notifyDataSetChanged, so the pager asks getItem
            // again.
            return POSITION_NONE;
        }
    }


    /**
     * Supplies the banner with center-cropped ImageViews and loads each item's banner image
     * through Glide.
     */
    static class BannerGlideLoader implements NewsBannerView.BannerImageLoader<HomeNewsItem>{

        @Override
        public ImageView createImageView(Context context) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void displayImage(Context context, HomeNewsItem data, ImageView imageView) {
            // Caches both the source and the transformed image on disk, and shows ic_img_load
            // while loading and on failure.
            Glide.with(context)
                    .load(data.getBannerImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.ic_img_load)
                    .error(R.mipmap.ic_img_load)
                    .into(imageView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_news;
    }

}
