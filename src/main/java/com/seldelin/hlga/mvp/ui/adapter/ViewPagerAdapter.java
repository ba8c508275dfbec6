/*
 * Gives a ViewPager a fixed list of fragments and titles through FragmentPagerAdapter, resuming
 * only the current page. getItemPosition always returns POSITION_NONE, so each data change makes
 * the pager ask for every page again. destroyItem does nothing, so pages leaving the window are
 * not detached by this adapter. removeAllFragments rebuilds each page's fragment tag and removes
 * the fragments it finds in one immediate transaction. A sparse array records which positions the
 * host has marked as loaded.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * 适应于viewpage+fragment的adapter
 * @description 重点增加了销毁
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    FragmentManager fragmentManager;
    FragmentTransaction transaction;
    /**
     * Filled with false for each position in the constructor. isLoaded also returns false for any
     * position never stored.
     */
    private SparseArray<Boolean> loadedPages = new SparseArray<>();
    private List<String> titles;
    private List<Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
        //增加初始化table状态字典
        for (int i = 0; i < fragments.size(); i++) {
            loadedPages.put(i, false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * 获取fragment别名
     *
     * @param viewId refer to ViewPager#getId(). 用于fragment tag
     * @param id     refer to ViewPager#getAdapter().getItemId(). 用于fragment tag
     * @return fragmentName
     */
    private static String makeFragmentName(int viewId, long id) {
        // Example: a container id of 2131 and an item id of 0 give "android:switcher:2131:0". This
        // is the tag form FragmentPagerAdapter gives the fragments it adds, which is why
        // findFragmentByTag can locate them.
        return "android:switcher:" + viewId + ":" + id;
    }

    public void removeFragments(ViewGroup container) {
        removeAllFragments(container);
    }

    public void clear(ViewGroup container) {
        removeAllFragments(container);
    }

    /**
     * 移除容器中由本adapter添加的所有Fragment
     *
     * @param container ViewPager容器
     */
    public void removeAllFragments(ViewGroup container) {
        // The transaction is kept in the field until it is committed.
        if (null == transaction) {
            transaction = fragmentManager.beginTransaction();
        }
        for (int i = 0; i < fragments.size(); i++) {

            // getItemId is not overridden, so the default returns the position itself as the id.
            long itemId = getItemId(i);
            String tag = makeFragmentName(container.getId(), itemId);
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (null != fragment) {
                transaction.remove(fragment);
            }
        }
        // immediate
        transaction.commitNowAllowingStateLoss();
        transaction = null;
    }

    /**
     * 判断Fragment是否加载过
     *
     * @param position 位置
     * @return 是否加载过
     */
    public boolean isLoaded(int position) {

        return loadedPages.get(position, false);
    }

    /**
     * 设置Fragment已加载
     *
     * @param position 位置
     */
    public void markLoaded(int position) {

        loadedPages.put(position, true);
    }
}
