/*
 * Dagger module that wraps one Fragment and supplies three PerFragment bindings: the fragment
 * itself, and its host activity both as an Activity and as a ForActivity Context. Both host
 * bindings come from getActivity, which is null while the fragment is detached, and the generated
 * factories then throw.
 */
package com.seldelin.hlga.di.module;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.seldelin.hlga.di.scope.ForActivity;
import com.seldelin.hlga.di.scope.PerFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    private Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        mFragment = fragment;
    }

    @Provides
    @PerFragment
    public Fragment provideFragment() {
        return mFragment;
    }

    @Provides
    @PerFragment
    @ForActivity
    public Context provideActivityContext() {
        return mFragment.getActivity();
    }

    @Provides
    @PerFragment
    public Activity provideActivity() {
        return mFragment.getActivity();
    }
}
