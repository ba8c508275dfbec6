package com.seldelin.hlga.mvp.d;

import com.seldelin.hlga.mvp.b.ResourceView;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import javax.inject.Inject;

/**
 * Presenter of the resource blocks of the older home page.
 */
public class ResourcePresenter extends BasePresenter<ResourceView, Void> implements BasePresenter2 {
    @Inject
    public ResourcePresenter() {
    }
}
