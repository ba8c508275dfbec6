/*
 * Serves a home tab screen with two requests through TabApi: the detail of one tab, and the
 * account unit settings. getTabItems forwards the TabDetail to the attached HomeDataView or, on
 * failure, shows the error and hides the content. getUnit also stores parts of the AccountUnit, as
 * JSON in CacheManager and as single strings in ConfigStore, before passing it to the view. Both
 * methods register their Disposable in the inherited mCompositeSubscription.
 */
package com.seldelin.hlga.mvp.presenter;

import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.AccountUnit;
import com.seldelin.hlga.mvp.bean.TabDetail;
import com.seldelin.hlga.util.CacheManager;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.GsonUtils;
import com.seldelin.hlga.util.StringUtils;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

import contract.HomeDataView;

import app.mvp.interactor.TabApi;

import constants.AppConstants;

import callback.RequestCallback2;

public class TabItemsPresenter extends BasePresenter<HomeDataView, Void> implements BasePresenter2 {
    private final TabApi interactor;

    @Inject
    public TabItemsPresenter(TabApi interactor) {
        this.interactor = interactor;
    }

    public void getTabItems(String tid) {
        interactor.loadTabDetail(tid,new RequestCallback2<TabDetail>() {
            @Override
            public void onSuccess(TabDetail t) {
                if (getView() != null) {
                    getView().showTabDetail(t);
                }
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError(String error) {
                // On failure the view gets both the error text and a hideContent call.
                if (getView() != null) {
                    getView().showError(error);
                    getView().hideContent();
                }
            }
        });
    }

    public void getUnit() {
        interactor.loadAccountUnit(new RequestCallback2<AccountUnit>() {
            @Override
            public void onSuccess(AccountUnit unit) {
                // The cache and config writes below happen only while a view is attached; a reply
                // that arrives after the view detached updates nothing.
                if (getView() != null) {
                    //先缓存数据
                    CacheManager.getInstance().put("user_fund_unit", GsonUtils.toJson(unit));

                    // A blank fund unit is stored as an empty string, which overwrites a value
                    // saved by an earlier response; for example "  " trims to empty and takes the
                    // else branch.
                    if(unit.getUserFundUnit()!=null&&StringUtils.isNotEmpty(unit.getUserFundUnit().trim())){
                        ConfigStore.getInstance().putString(AppConstants.USER_FUND_UNIT, unit.getUserFundUnit());
                    }else {
                        ConfigStore.getInstance().putString(AppConstants.USER_FUND_UNIT, "");
                    }

                    // Unlike the fund unit, blank coordinates and pay text leave any previously
                    // stored value untouched, since nothing is written for them.
                    if (unit.getLongitude() != null&&StringUtils.isNotEmpty(unit.getLongitude().trim())) {
                        //有经纬度默认用经纬度
                        ConfigStore.getInstance().putString("default_longitude", unit.getLongitude());
                    }

                    if (unit.getLatitude() != null&&StringUtils.isNotEmpty(unit.getLatitude().trim())) {
                        //有经纬度默认用经纬度
                        ConfigStore.getInstance().putString("default_latitude", unit.getLatitude());
                    }

                    if (unit.getPayText() != null&&StringUtils.isNotEmpty(unit.getPayText().trim())) {
                        //有支付的描述
                        ConfigStore.getInstance().putString("pay_text", unit.getPayText());
                    }

                    getView().showAccountUnit(unit);
                }
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                mCompositeSubscription.add(disposable);
            }

            @Override
            public void onError( String error) {
            }
        });
    }

}
