package com.seldelin.hlga.mvp.ui.fragment;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

/**
 * Makes the tab fragments. create() builds the Lynx tabs of the current tab bar; getFragment()
 * keeps one fragment per index of the old tab bar until clear().
 */
public class FragmentFactory {

    private static final SparseArray<Fragment> fragments = new SparseArray<>();

    public static Fragment create(int index) {
        switch (index) {
            case 0:
                return LynxFragment.newInstance("/home");
            case 2:
                return MyLynxFragment.newInstance("/mine");
            default:
                return null;
        }
    }

    public static Fragment getFragment(int index) {
        Fragment fragment = fragments.get(index);
        if (fragment == null) {
            switch (index) {
                case 0:
                    // HomeFragment reads its page id from the arguments; none means the main home.
                    fragment = new HomeFragment();
                    fragment.setArguments(new Bundle());
                    break;
                case 1:
                    fragment = new MyFragment();
                    break;
                case 2:
                    fragment = new TravelFragment();
                    break;
                case 3:
                    fragment = new NewsFragment();
                    break;
                default:
                    return null;
            }
            fragments.put(index, fragment);
        }
        return fragment;
    }

    public static void clear() {
        fragments.clear();
    }

    public static void clearFragments() {
        clear();
    }
}
