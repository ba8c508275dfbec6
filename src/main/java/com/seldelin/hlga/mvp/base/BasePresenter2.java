/*
 * Raw presenter life cycle contract: attach a view, create, and destroy.
 */
package com.seldelin.hlga.mvp.base;

public interface BasePresenter2<V> {
    void attachView(V view);

    void onCreate();

    void onDestroy();
}
