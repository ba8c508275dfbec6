/*
 * Lets the user pick a payment method for one account funding type, showing a WeChat row for code
 * 1 and an Alipay row for code 2. On view setup it reads the funding type from its arguments and
 * asks the injected RechargePresenter for the recharge switch. The onRechargeSwitch callback takes
 * a list of method codes, shows a row for each known code, and marks the first code as the
 * selection. A tap on a row changes the selection, passes the code to the presenter, and posts it
 * in a ShowPaySetting event on RxBus.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.Recharge;
import com.seldelin.hlga.mvp.bean.event.ShowPaySetting;
import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;
import com.seldelin.hlga.mvp.presenter.RechargePresenter;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.RxBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import javax.inject.Inject;

import contract.RechargeView;

public class PayMethodChildFragment extends BaseFragment implements RechargeView, View.OnClickListener {

    @BindView(R.id.rl_ali_pay)
    RelativeLayout layoutALi;
    @BindView(R.id.rl_wechat_pay)
    RelativeLayout layoutWeChat;
    @BindView(R.id.rb_ali)
    ImageView rbALi;
    @BindView(R.id.rb_wechat)
    ImageView rbWeChat;

    @Inject
    RechargePresenter rechargePresenter;

    /**
     * Funding type read from the arguments in initView; it is null until then.
     */
    AccountFundingTypes fundTypes;
    /**
     * Selected method code, where 1 is the WeChat row and 2 the Alipay row; it stays 0 until a
     * switch list or a tap sets it.
     */
    int payMethod;

    /**
     * Stores the funding type under the "fundType" key that initView reads back, so it stays with
     * the fragment's arguments when the fragment is re-created.
     */
    public static PayMethodChildFragment newInstance(AccountFundingTypes fundType) {
        PayMethodChildFragment payMethodChildFragment = new PayMethodChildFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("fundType", fundType);
        payMethodChildFragment.setArguments(bundle);
        return payMethodChildFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_method_child;
    }

    @Override
    public void initInject() {
        fragmentInjector.inject(this);
    }

    @Override
    public void initView(View rootView) {
        // The arguments must hold a "fundType" entry, as newInstance puts there; without it
        // fundTypes is null and the next line throws.
        fundTypes = (AccountFundingTypes) getArguments().getSerializable("fundType");
        rechargePresenter.getRechargeSwitch(fundTypes.getAccountFundingType());
        layoutALi.setOnClickListener(this);
        layoutWeChat.setOnClickListener(this);
    }

    @Override
    public BasePresenter2 getPresenter() {
        return rechargePresenter;
    }

    @Override
    public void onOtherPayMethodSet() {

    }

    @Override
    public void onRecharge(Recharge obj) {

    }

    @Override
    public void onRechargeSwitch(List<Integer> otherPayMethods) {
        // A null or empty list hides both rows; otherwise codes other than 1 and 2 change no row's
        // visibility.
        if (ListUtils.isNotEmpty(otherPayMethods)) {
            for (int i = 0; i < otherPayMethods.size(); i++) {
                int type = otherPayMethods.get(i);
                // The first code in the list becomes the default selection; for example, [2, 1]
                // shows both rows and selects Alipay.
                if (i == 0) {
                    payMethod = type;
                }
                if (type == 1) {
                    layoutWeChat.setVisibility(View.VISIBLE);
                }
                if (type == 2) {
                    layoutALi.setVisibility(View.VISIBLE);
                }
            }
            // If the first code is neither 1 nor 2, both icons are left as they were.
            if (payMethod == 1) {
                rbWeChat.setImageResource(R.mipmap.icon_selected);
                rbALi.setImageResource(R.mipmap.icon_unselect);
            } else if (payMethod == 2) {
                rbWeChat.setImageResource(R.mipmap.icon_unselect);
                rbALi.setImageResource(R.mipmap.icon_selected);
            }
        } else {
            layoutWeChat.setVisibility(View.GONE);
            layoutALi.setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both cases follow the same order: set the field, swap the two icons, hand the code to
        // the presenter, then broadcast it.
        switch (v.getId()) {
            case R.id.rl_ali_pay:
                payMethod = 2;
                rbWeChat.setImageResource(R.mipmap.icon_unselect);
                rbALi.setImageResource(R.mipmap.icon_selected);
                rechargePresenter.setOtherPayMethod(payMethod);
                RxBus.getInstance().post(new ShowPaySetting(payMethod));
                break;
            case R.id.rl_wechat_pay:
                payMethod = 1;
                rbWeChat.setImageResource(R.mipmap.icon_selected);
                rbALi.setImageResource(R.mipmap.icon_unselect);
                rechargePresenter.setOtherPayMethod(payMethod);
                RxBus.getInstance().post(new ShowPaySetting(payMethod));
                break;
        }
        // Records the click for SensorsData analytics after the selection is handled, whichever
        // view was tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
