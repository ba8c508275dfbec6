/*
 * Shows the market screen: a title bar with a cart badge and a pull-to-refresh list of goods.
 * initView2 injects the presenter, and initData then wires the cart view into the title bar. It
 * sets a refresh listener that asks the presenter for market data, attaches the adapter and starts
 * a refresh. The presenter hands results back through showGoodsList. initData also requests the
 * cart count and subscribes to AddCart events on RxBus, pulsing the badge on each one, with the
 * subscription kept in the disposables inherited from BaseActivity.
 */
package com.seldelin.hlga.mvp.ui.universal.market;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.event.AddCart;
import com.seldelin.hlga.mvp.bean.market.GoodsInfo;
import com.seldelin.hlga.mvp.presenter.MarketMainPresenter;
import com.seldelin.hlga.mvp.ui.adapter.MarketMainAdapter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.TitleBarView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import contract.MarketMainView;

public class MarketMainActivity extends BaseActivity implements MarketMainView {


    /**
     * Stays null until initView2 calls activityComponent.inject(this), which makes the members
     * injector write it.
     */
    @Inject
    MarketMainPresenter marketMainPresenter;

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.recycle_view)
    CustomRecyclerView customRecyclerView;
    MarketMainAdapter marketAdapter;

    /**
     * Lives in the separately inflated cart view, not the activity layout, so ButterKnife does not
     * bind it; initData looks it up by hand.
     */
    TextView tvCartCount;
    /**
     * Replaced by a freshly loaded animation on every AddCart event.
     */
    private Animation cartAnimation;

    @Override
    public BasePresenter2 createPresenter() {
        // Returns null if injection has not yet run.
        return marketMainPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void initView2() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setTitleText("商城");
        // Inflated with no parent, then passed to the title bar as its right-hand view.
        View view = View.inflate(this, R.layout.market_layout_market_main_shopping_cart, null);
        tvCartCount = view.findViewById(R.id.tv_count);
        // This handler and the title-bar handler only report the click to the Sensors Data
        // tracker; neither opens the cart.
        view.findViewById(R.id.iv_cart).setOnClickListener(MarketMainActivity::onCartIconClick);
        titleBar.setRightView(view, MarketMainActivity::onCartBarClick);
        customRecyclerView.setListener(new CustomRecyclerView.RecyclerRefreshListener() {
            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                // Load-more has no data source, so finishing at once just stops the loading
                // indicator.
                customRecyclerView.finishLoading();
            }

            @Override
            public void onRefresh(RecyclerView recyclerView) {
                // The fetched goods come back through showGoodsList.
                marketMainPresenter.getMarketData();
            }
        });
        marketAdapter = new MarketMainAdapter(this);
        customRecyclerView.setAdapter(marketAdapter);
        // Starts the first load of the list.
        customRecyclerView.startRefresh();
        marketMainPresenter.getCartCount();
        Disposable disposable = RxBus.getDefault()
                .toObservable(AddCart.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAddCart);
        // Kept with the inherited disposables so this subscription can be disposed along with the
        // others.
        disposables.add(disposable);
    }

    @Override
    public void showGoodsList(List<GoodsInfo> goodsInfos) {
        // Stops the refresh indicator, then replaces the whole list; notifyDataSetChanged redraws
        // every row.
        customRecyclerView.finishLoading();
        marketAdapter.setData(goodsInfos);
        marketAdapter.notifyDataSetChanged();
    }

    // Pulses the cart count badge whenever an item is added to the cart.
    private void onAddCart(AddCart addCart) throws Exception {
        // Loads a new animation for each event instead of restarting the previous one.
        cartAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_expand_animation);
        tvCartCount.startAnimation(cartAnimation);
    }

    @SensorsDataInstrumented
    private static void onCartIconClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private static void onCartBarClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
