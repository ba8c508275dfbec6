/*
 * Shows the become-VIP page: a header with a saving amount and background, a price block, an
 * embedded scrolling content fragment and an open button that creates a pay order. initView wires
 * the clicks, starts a wobble animation and two event-bus subscriptions, and asks
 * decorationPresenter for the page decoration. onDecorationLoaded then fills the price texts and,
 * depending on whether the user is a VIP, fills the header from a "config_header" item. Both the
 * open click and a BelcomeVip event ask vipSectionPresenter for a pay order, and onOrderCreated or
 * showError closes the loading shown meanwhile.
 */
package com.seldelin.hlga.mvp.ui.user.vip.fg;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.UserVip;
import com.seldelin.hlga.mvp.bean.decoration.DecorateVipItem;
import com.seldelin.hlga.mvp.bean.decoration.DecorateVipResult;
import com.seldelin.hlga.mvp.bean.event.BelcomeVip;
import com.seldelin.hlga.mvp.bean.event.OpenVIp;
import com.seldelin.hlga.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.hlga.mvp.presenter.DecorationVipPresenter;
import com.seldelin.hlga.mvp.presenter.VipSectionPresenter;
import com.seldelin.hlga.mvp.ui.fragment.HomeFragmentScroller;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.mvp.ui.fragment.dialog.BelcomeVipAmountAlertFragment;
import com.seldelin.hlga.mvp.ui.pay.normalpay.OrderPayActivity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.DateUtils2;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.AmountUnitView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import contract.ErrorView;
import contract.PayOrderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class BelcomeVipFragment extends BaseFragment implements PayOrderView, ErrorView {

    @BindView(R.id.iv_vip)
    ImageView ivVip;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.iv_select)
    ImageView ivSelect;

    @BindView(R.id.fl_content)
    FrameLayout recyView;

    @BindView(R.id.tv_flag)
    TextView tvFlag;

    @BindView(R.id.tv_amount)
    AmountUnitView amountUnitView;

    @BindView(R.id.tv_vip_date)
    TextView tvVipDate;

    @BindView(R.id.tv_no_pwd_protocol)
    TextView tvProtocol;

    @BindView(R.id.tv_price)
    AmountUnitView tvPrice;

    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;

    @BindView(R.id.tv_date_unit)
    TextView tvDateUnit;

    @BindView(R.id.fl_open)
    FrameLayout flOpen;

    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    @BindView(R.id.ll_vip_amount)
    LinearLayout llVipAmount;

    @BindView(R.id.iv_img)
    ImageView layoutViHeader;

    @BindView(R.id.tv_date7)
    TextView tvDate7;

    @BindView(R.id.view_grey)
    View viewFb;

    /**
     * Child fragment placed in fl_content by initView; it receives the page id as a string.
     */
    HomeFragmentScroller scroller;

    @Inject
    VipSectionPresenter vipSectionPresenter;

    @Inject
    DecorationVipPresenter decorationPresenter;

    /**
     * Re-read from UserStore on each open click and each BelcomeVip event, so it reflects the
     * latest stored state rather than the value seen at initView.
     */
    UserVip userVip;
    /**
     * Null until onDecorationLoaded gets a non-null result; onAmountClick does nothing while it is
     * null.
     */
    DecorateVipResult decorateResult;
    private boolean isLoaded = false;
    /**
     * Kept so onDestroyView can cancel the endless rotation; otherwise it would keep running after
     * the views are gone.
     */
    private ObjectAnimator animator;
    /**
     * Default non-VIP header, shown before the decoration arrives; onDecorationLoaded may later
     * replace the flag text, the background and the amount.
     */
    private void showBecomeVipHeader() {
        ivArrow.setVisibility(View.GONE);
        amountUnitView.setAmount("1200", UserStore.getSavedAccountId());
        tvFlag.setText("全年预计最高可省");
        llBottom.setVisibility(View.VISIBLE);
        layoutViHeader.setImageResource(R.mipmap.bg_become_vip);
    }

    @Override
    public BasePresenter2 getPresenter() {
        // Only vipSectionPresenter is returned here; decorationPresenter is attached by hand in
        // initView.
        return vipSectionPresenter;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_belcome_vip;
    }

    @Override
    public void showError(String error) {
        // hideLoading also closes the order-creation loading shown by onOpenClick or
        // onBelcomeVipEvent when the request fails.
        super.showError(error);
        hideLoading();
    }

    @Override
    public void injectDependencies() {
        fragmentComponent.inject(this);
    }

    @Override
    public void onDestroyView() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDestroyView();
    }

    @Override
    public void initView(View root) {
        // Attached before netGetDecorationModel below, so the presenter has a view to call
        // onDecorationLoaded on.
        decorationPresenter.attachView(this);
        userVip = UserStore.getUserVip();
        // Uses the page id stored with the user's VIP info when it is positive, otherwise the
        // fixed id "745"; for example, an openPageId of 0 and a null userVip both give "745".
        scroller = HomeFragmentScroller.newInstance(userVip != null && userVip.getOpenPageId() > 0 ?
                String.valueOf(userVip.getOpenPageId()) :
                "745"
        );
        getChildFragmentManager().beginTransaction().add(R.id.fl_content, scroller).commit();
        showBecomeVipHeader();
        flOpen.setOnClickListener(this::onOpenClick);
        viewFb.setOnClickListener(this::onAmountClick);
        decorationPresenter.netGetDecorationModel();
        tvProtocol.setOnClickListener(this::onProtocolClick);
        // The keyframes swing the view 10 degrees each way, then 6, then 3, before returning to 0,
        // one cycle every 1500 ms, repeated without end.
        animator = ObjectAnimator.ofFloat(viewFb, "rotation", 0, 10, -10, 6, -6, 3, -3, 0);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(1500);
        animator.start();
        // Both subscriptions are added to disposables and observe on the main thread because their
        // handlers touch views or show UI.
        Disposable disBus = RxBus.getInstance().toObservable(OpenVIp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BelcomeVipFragment::onOpenVipEvent);
        disposables.add(disBus);

        Disposable disBelVip = RxBus.getInstance().toObservable(BelcomeVip.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBelcomeVipEvent);
        disposables.add(disBelVip);
    }

    // The event is received but needs no handling here.
    private static void onOpenVipEvent(OpenVIp event) throws Exception {
    }


    /**
     * Takes the same steps as onOpenClick, triggered by an event instead of a tap, so the order
     * can be started from elsewhere in the app.
     */
    private void onBelcomeVipEvent(BelcomeVip event) throws Exception {
        userVip = UserStore.getUserVip();
        if (userVip == null) {
            ToastUtils.show("未开通");
            return;
        }
        showLoading("生成订单...");
        vipSectionPresenter.getPayOrderNo(userVip.getPlatformVipId(), userVip.getCompanyId());
    }

    @SensorsDataInstrumented
    private void onOpenClick(View view) {
        userVip = UserStore.getUserVip();
        if (userVip == null) {
            ToastUtils.show("未开通");
            // The tracking call is made on every exit path, including this early return.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        showLoading("生成订单...");
        vipSectionPresenter.getPayOrderNo(userVip.getPlatformVipId(), userVip.getCompanyId());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAmountClick(View view) {
        // Before the decoration has loaded there is nothing to show, so the tap is only tracked.
        if (decorateResult== null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        BelcomeVipAmountAlertFragment.newInstance(
                decorateResult.dateType,
                decorateResult.crossPrice,
                decorateResult.price,
                decorateResult.textMsg,
                decorateResult.endTime
        ).show(getChildFragmentManager(), "BelcomeVipAmountAlertFragment");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onProtocolClick(View view) {
        ActivityNavigator.startActivityWithUrl(getActivity(), WebActivity.class, "https://cdn.benefits.example/html/20240722/7caecde3cdeaa97dfbe3e41bb32c38f6.html");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onOrderCreated(HeXinPayOrder order) {
        hideLoading();
        Intent intent = new Intent(getActivity(), OrderPayActivity.class);
        intent.putExtra("orderToPay", order);
        intent.putExtra("whereFrom", 2001);
        // Started from the host activity, so the result for request code 10011 is delivered to the
        // activity's onActivityResult, not to this fragment's.
        getActivity().startActivityForResult(intent, 10011);
    }

    @Override
    public void onDecorationLoaded(DecorateVipResult result) {
        if (result== null) {
            return;
        }
        decorateResult = result;
        // Stays empty for date types outside 1 to 5, including type 7, so no unit suffix is set on
        // tvDateUnit below.
        String unit = "";
        switch (result.dateType) {
            case 1:
                unit = "天";
                break;
            case 2:
                unit = "月";
                break;
            case 3:
                unit = "季";
                break;
            case 4:
                unit = "半年";
                break;
            case 5:
                unit = "年";
                break;
        }
        // Prices arrive in hundredths; for example, a price of 1990 is formatted from 19.9.
        tvPrice.setAmount(MoneyUtils.format(result.price/100f), UserStore.getSavedAccountId());
        // Type 7 shows a fixed end date instead of a period unit, so its original-price text has
        // no "/unit" suffix.
        if (result.dateType == 7) {
            tvDate7.setVisibility(View.VISIBLE);
            tvDate7.setText("本次会员开通后有效期为" + DateUtils2.formatDotDate(result.endTime));
            if (result.crossPrice > 0) {
                tvOriginPrice.setText("原价" + MoneyUtils.format(result.crossPrice/100f)+ UserStore.getAmountUnit());
            }
        } else {
            if (result.crossPrice > 0) {
                tvOriginPrice.setText("原价" + MoneyUtils.format(result.crossPrice/100f)+ UserStore.getAmountUnit() + "/" + unit);
            }
        }
        // The strike-through is set even when crossPrice is 0 and the original-price text was left
        // unchanged.
        tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOriginPrice.getPaint().setAntiAlias(true);

        // Set only when the date type mapped to a unit.
        if (StringUtils.isNotEmpty(unit)) {
            tvDateUnit.setText("/"+unit);
        }

        // VIP users take the header item from vipCenter and non-VIP users from equityCenter; each
        // branch has its own default flag text and background.
        if (UserStore.isVip()) {
            List<DecorateVipItem> items = result.vipCenter;
            DecorateVipItem headerConfig = null;
            if (ListUtils.isNotEmpty(items)) {
                // There is no break, so when several items have the id "config_header" the last
                // one wins.
                for (DecorateVipItem item : items) {
                    if (item.getId().equals("config_header")) {
                        headerConfig = item;
                    }
                }
            }
            if (headerConfig != null) {
                DecorateVipItem.Config config = headerConfig.getConfig();
                if (config != null) {
                    tvFlag.setText(config.getDesc()!=null && StringUtils.isNotEmpty(config.getDesc().getData()) ?
                            config.getDesc().getData() :
                            "累计已省"
                            );

                    // A remote background takes precedence; otherwise the bundled VIP card image
                    // replaces the one set by showBecomeVipHeader.
                    if (config.getBgUrl() != null && StringUtils.isNotEmpty(config.getBgUrl().getData())) {
                        Glide.with(this).load(config.getBgUrl().getData()).into(layoutViHeader);
                    } else {
                        layoutViHeader.setImageResource(R.mipmap.bg_vip_card);
                    }

                    // One color string is applied to the flag, amount and date texts.
                    if (config.getTextColor() != null && StringUtils.isNotEmpty(config.getTextColor().getData())) {
                        tvFlag.setTextColor(Color.parseColor(config.getTextColor().getData()));
                        amountUnitView.setTextColor(Color.parseColor(config.getTextColor().getData()));
                        tvVipDate.setTextColor(Color.parseColor(config.getTextColor().getData()));
                    }
                }
            }
        } else {
            List<DecorateVipItem> items = result.equityCenter;
            DecorateVipItem headerConfig = null;
            if (ListUtils.isNotEmpty(items)) {
                for (DecorateVipItem item : items) {
                    if (item.getId().equals("config_header")) {
                        headerConfig = item;
                    }
                }
            }
            if (headerConfig != null) {
                DecorateVipItem.Config config = headerConfig.getConfig();
                if (config != null) {
                    tvFlag.setText(config.getDesc()!=null && StringUtils.isNotEmpty(config.getDesc().getData()) ?
                            config.getDesc().getData() :
                            "全年预计最高可省"
                    );

                    if (config.getBgUrl() != null && StringUtils.isNotEmpty(config.getBgUrl().getData())) {
                        Glide.with(this).load(config.getBgUrl().getData()).into(layoutViHeader);
                    } else {
                        layoutViHeader.setImageResource(R.mipmap.bg_become_vip);
                    }

                    if (config.getTextColor() != null && StringUtils.isNotEmpty(config.getTextColor().getData())) {
                        tvFlag.setTextColor(Color.parseColor(config.getTextColor().getData()));
                        amountUnitView.setTextColor(Color.parseColor(config.getTextColor().getData()));
                    }

                    // Only the non-VIP header overrides the saving amount set by
                    // showBecomeVipHeader; the VIP branch leaves it as it is.
                    if (config.getSavePrice() != null && StringUtils.isNotEmpty(config.getSavePrice().getData())) {
                        amountUnitView.setAmount(config.getSavePrice().getData(), UserStore.getSavedAccountId());
                    }
                }
            }
        }
    }
}
