/*
 * Holds an injected ClassifyModel in a package-visible field for a view typed only as Object. It
 * sends no requests of its own.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.ClassifyModel;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import javax.inject.Inject;

/**
 * Presenter of the classification page.
 */
public class ClassifyPresenter extends BasePresenter<Object, Void> implements BasePresenter2 {
    final ClassifyModel model;

    @Inject
    public ClassifyPresenter(ClassifyModel model) {
        this.model = model;
    }
}
