/*
 * Hands ViewPager2 the prebuilt fragments by position, with the count taken from the same list,
 * which is held by reference. createFragment returns the stored instance at that index instead of
 * building a new one.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 pages of the record screen, one fragment each.
 */
public class RecordPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    public RecordPagerAdapter(FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
