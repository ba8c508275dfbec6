/*
 * Dagger module that hands the activity given to its constructor out as Activity and, with the
 * @ForActivity qualifier, as Context, both scoped @PerActivity.
 */
package com.seldelin.hlga.di.module;

import android.app.Activity;
import android.content.Context;

import com.seldelin.hlga.di.scope.ForActivity;
import com.seldelin.hlga.di.scope.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Bindings tied to one activity for the lifetime of its component.
 */
@Module
public class ActivityModule {

    private Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    @PerActivity
    public Activity provideActivity() {
        return mActivity;
    }

    /**
     * The qualifier keeps this Context apart from any unqualified Context binding.
     */
    @Provides
    @PerActivity
    @ForActivity
    public Context provideActivityContext() {
        return mActivity;
    }
}
