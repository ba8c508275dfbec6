/*
 * Serves prebuilt fragments by index to a FragmentStatePagerAdapter, with the page count taken
 * from the fragment list. Titles form a parallel list matched by position. Both lists are held by
 * reference, not copied.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of record fragments with their tab titles.
 */
public class MyRecordViewpageAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public MyRecordViewpageAdapter(FragmentManager fm, int behavior, List<Fragment> fragments, List<String> titles) {
        super(fm, behavior);
        this.fragments = fragments;
        this.titles = titles;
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

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list, or one shorter than the fragments, gives a null title instead of
        // throwing; with 3 fragments and 2 titles the third tab is untitled.
        return titles == null || position >= titles.size() ? null : titles.get(position);
    }
}
