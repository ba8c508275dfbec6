/*
 * Reads the serialized order and the fund index from the intent and places the fund-choosing
 * fragment into the layout's frame. The activity has no presenter or view setup of its own.
 */
package com.seldelin.hlga.mvp.ui.pay.newpay.multi;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.pay.newpay.NewOrderInfo;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;

/**
 * Hosts SelectNewConfirmPayFragmentV1 for the fund at "index" of the cashier's "orderInfo"; the
 * fragment closes it once a fund is chosen.
 */
public class SelectPayActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_lynx;
    }

    @Override
    public BasePresenter2 createPresenter() {
        // No presenter here: the hosted fragment has its own NewPayPresenter injected.
        return null;
    }

    @Override
    public void initView2() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // After re-creation the fragment manager restores the fragment it already holds, and
        // replacing it here would discard that restored instance.
        if (savedInstanceState != null) return;
        NewOrderInfo orderInfo = (NewOrderInfo) getIntent().getSerializableExtra("orderInfo");
        // A missing "index" extra selects fund 0.
        int index = getIntent().getIntExtra("index", 0);
        FrameLayout container = findViewById(R.id.fl_lynx_view);
        getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), SelectNewConfirmPayFragmentV1.newInstance(orderInfo, index))
                .commitAllowingStateLoss();
    }
}
