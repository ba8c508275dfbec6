/*
 * Requests brand categories through BrandListInfoModel for a set of selection codes and two
 * coordinate pairs: one for the searched point and one for the user. The result selects one of two
 * view states: an empty list calls showEmpty, and anything else calls showBrandCategories. Errors
 * pass the message to showError.
 */
package com.seldelin.hlga.mvp.presenter;

import app.mvp.interactor.BrandListInfoModel;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.BrandCategoryList;
import contract.BrandListView;
import io.reactivex.disposables.Disposable;
import java.util.List;
import javax.inject.Inject;

/**
 * Brand categories around a point for the home brand wall.
 */
public class BrandListInfoPresenter extends BasePresenter<BrandListView, Void> implements BasePresenter2 {
    private final BrandListInfoModel brandListInfoModel;

    @Inject
    public BrandListInfoPresenter(BrandListInfoModel brandListInfoModel) {
        this.brandListInfoModel = brandListInfoModel;
    }

    public void getBrandCategoryList(List<String> selectionCodes, double lat, double lng, double userLat, double userLng, String gradeType, String extraJson) {
        // Every argument, including gradeType and extraJson, is passed to the model unchanged;
        // nothing is parsed here.
        brandListInfoModel.getBrandCategoryList(selectionCodes, lat, lng, userLat, userLng, gradeType, extraJson, new RequestCallback2<List<BrandCategoryList>>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(List<BrandCategoryList> data) {
                if (getView() == null) {
                    return;
                }
                // A response with zero categories calls only showEmpty. A response with three
                // categories calls only showBrandCategories. The view never gets both in one
                // response.
                if (data.isEmpty()) getView().showEmpty(); else getView().showBrandCategories(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showError(msg);
            }
        });
    }
}
