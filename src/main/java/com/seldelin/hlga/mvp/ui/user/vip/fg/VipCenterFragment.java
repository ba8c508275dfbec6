/*
 * Shows the VIP centre screen: a membership card header and a list of decoration items for VIP
 * users. initView attaches the decoration presenter, sets up the list and fills the header from
 * locally stored VIP data. It then requests the decoration model. showDecorateResult, when given a
 * result, can override the header label, background and text colour and fills the list. Tapping
 * the saved amount posts a redirect request and opens the returned URL in WebActivity. Tapping the
 * expiry date opens the order record screen.
 */
package com.seldelin.hlga.mvp.ui.user.vip.fg;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.net.ApiClient;
import app.net.RequestBuilder2;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.HomeItemQuestParam;
import com.seldelin.hlga.mvp.bean.UserVip;
import com.seldelin.hlga.mvp.bean.decoration.DecorateVipItem;
import com.seldelin.hlga.mvp.bean.decoration.DecorateVipResult;
import com.seldelin.hlga.mvp.presenter.DecorationVipPresenter;
import com.seldelin.hlga.mvp.presenter.VipSectionPresenter;
import com.seldelin.hlga.mvp.ui.adapter.VipDecorateItemRecyAdapter;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.mvp.ui.user.vip.VipOrderRecordActivity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.DateUtils2;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.AmountUnitView;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;

import contract.ErrorView;

import callback.RequestCallback2;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VipCenterFragment extends BaseFragment implements ErrorView {

    @BindView(R.id.recycle_view)
    CustomRecyclerView recyView;
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.tv_amount)
    AmountUnitView amountUnitView;
    @BindView(R.id.tv_vip_date)
    TextView tvVipDate;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_vip_amount)
    LinearLayout llVipAmount;
    @BindView(R.id.iv_img)
    ImageView layoutViHeader;
    /**
     * Injected presenter that createPresenter hands to the base class. decorationVipPresenter is
     * injected beside it but is attached by hand in initView.
     */
    @Inject
    VipSectionPresenter mPresenter;
    @Inject
    DecorationVipPresenter  decorationVipPresenter;
    private VipDecorateItemRecyAdapter adapter;

    private boolean loaded = false;

    @Override
    public BasePresenter2 createPresenter() {
        return mPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_center;
    }

    /**
     * The base class shows the error first. The loading indicator is then hidden, so a failed
     * request does not leave it spinning.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        hideLoading();
    }

    @Override
    public void injectDependencies() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView(View mRootView) {
        // Attaching comes before the fetch below, so the presenter already holds this fragment as
        // its view when the request starts.
        decorationVipPresenter.attachView(this);
        recyView.setLoadMoreEnable(false);
        recyView.setRefreshEable(false);
        // Nested scrolling is turned off, and refresh and load-more are disabled, so the list is
        // laid out in full and scrolls with its parent instead of by itself.
        recyView.getmRecycler().setNestedScrollingEnabled(false);
        adapter = new VipDecorateItemRecyAdapter(getActivity());
        recyView.setAdapter(adapter);
        // The header is filled from stored data before the network result arrives.
        // showDecorateResult may later replace the label, background and colours set here.
        initVipHeader();
        decorationVipPresenter.netGetDecorationModel();
    }

    @Override
    public void showDecorateResult(DecorateVipResult data) {
        if(data == null){
            return;
        }
        recyView.finishLoad();
        List<DecorateVipItem> list = null;
        // Only VIP users get a list. For anyone else, list stays null and the empty state below is
        // shown, even if data.vipCenter has items.
        if(UserStore.isVip()){
            list = data.vipCenter;
            DecorateVipItem headerTabData = null;
            if(ListUtils.isNotEmpty(list)){
                // There is no break, so when several items have the id config_header, the last one
                // wins. The header item also stays in the list handed to the adapter.
                for(DecorateVipItem decorateVipItem:list){
                    if(decorateVipItem.getId().equals("config_header")){
                        headerTabData = decorateVipItem;
                    }
                }
            }
            if(headerTabData != null){
                DecorateVipItem.Config config = headerTabData.getConfig();
                if(config != null){
                    // Each config value is checked for null and then for empty text. A missing
                    // label falls back to the fixed default text, and a missing background falls
                    // back to bg_vip_card.
                    if(config.getDesc() != null && StringUtils.isNotEmpty(config.getDesc().getData())){
                        tvFlag.setText(config.getDesc().getData());
                    } else {
                        tvFlag.setText("累计已省");
                    }
                    if(config.getBgUrl() != null && StringUtils.isNotEmpty(config.getBgUrl().getData())){
                        Glide.with(getActivity()).load(config.getBgUrl().getData()).into(layoutViHeader);
                    } else {
                        layoutViHeader.setImageResource(R.mipmap.bg_vip_card);
                    }
                    // The text colour string goes to Color.parseColor, so it must be in a form
                    // that method accepts, such as #RRGGBB. When it is absent, the colours already
                    // in place are kept.
                    if(config.getTextColor() != null && StringUtils.isNotEmpty(config.getTextColor().getData())){
                        tvFlag.setTextColor(Color.parseColor(config.getTextColor().getData()));
                        amountUnitView.setTextColor(Color.parseColor(config.getTextColor().getData()));

                    }
                }


            }
        }
        // ListUtils.isEmpty covers both a null list (non-VIP, or vipCenter null) and a list with
        // no items. In either case the placeholder text and drawable are shown.
        if (ListUtils.isEmpty(list)) {
            recyView.showEmpty("暂无数据", getResources().getDrawable(R.mipmap.list_bill_empty));
        } else {
            // The adapter gets the same list reference, and notifyDataSetChanged then redraws
            // every row.
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }

    private void openMemberRights(){
        // Builds a memberRights redirect request tagged memberBill, with the user's stored
        // photoUrl passed as an avatar= parameter. It is wrapped by RequestBuilder2 under code 405
        // and posted as a JSON body.
        HomeItemQuestParam questParam = new HomeItemQuestParam();
        questParam.setRedirectType("memberRights");
        HomeItemQuestParam.MemberRightsPageDTO memberRightsPageDTO = new HomeItemQuestParam.MemberRightsPageDTO();
        memberRightsPageDTO.setTag("memberBill");
        questParam.setParams("avatar="+ ConfigStore.getInstance().getString("photoUrl"));
        questParam.setMemberRightsPageDTO(memberRightsPageDTO);
        String param = RequestBuilder2.buildRequestBody(405, questParam);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param);

        ApiClient.getInstance().getApiService()
                .getRedirectUrl(body)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber(new RequestCallback2<String>() {
                    @Override
                    public void beforeRequest(Disposable disposable) {
                        // The subscription is added to disposables as soon as it starts, so the
                        // fragment keeps hold of it while the request is running.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(String data) {
                        // The result is the URL to open; an empty or null string opens nothing.
                        // Errors are ignored, so a failed request leaves the screen unchanged.
                        if(StringUtils.isNotEmpty(data)){
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("url",data);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                }));
    }



    /**
     * Does nothing for non-VIP users, who keep the layout's default header with no click handlers.
     */
    private void initVipHeader(){
        if(UserStore.isVip()){
            tvFlag.setText("累计已省");
            UserVip userVip = UserStore.getUserVip();
            // The saved total is divided by 100 before formatting. For example, a stored 12345
            // becomes 123.45f, which is then passed to MoneyUtils.format.
            amountUnitView.setAmount(MoneyUtils.format(userVip.getTotalAmountSaved()/100f),UserStore.getSavedAccountId());
            // The expiry text is set only when both the start and end timestamps are non-zero.
            // Otherwise tvVipDate keeps its layout text.
            if(userVip.getExpiryStart() != 0 && userVip.getExpiryEnd() != 0){
                tvVipDate.setText(DateUtils2.formatDate(userVip.getExpiryEnd())+"到期");
            }
            ivArrow.setVisibility(View.VISIBLE);
            layoutViHeader.setImageResource(R.mipmap.bg_vip_card);
            // Tapping the amount row starts the redirect request, and the click is reported to
            // SensorsData after the action.
            llVipAmount.setOnClickListener(view -> {
                openMemberRights();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            tvVipDate.setOnClickListener(view -> {
                ActivityNavigator.start(getActivity(),VipOrderRecordActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }


}
