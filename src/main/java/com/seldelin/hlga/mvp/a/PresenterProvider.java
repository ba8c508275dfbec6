package com.seldelin.hlga.mvp.a;

import com.seldelin.hlga.mvp.base.BasePresenter2;

/**
 * A presenter handed out by a screen (getPresenter) so its base class can drive its life cycle.
 */
public interface PresenterProvider extends BasePresenter2 {
}
