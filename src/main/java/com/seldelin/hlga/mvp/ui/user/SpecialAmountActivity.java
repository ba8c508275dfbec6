/*
 * Shows one special-purpose account passed in the intent, with its name, amount, detail list,
 * background image and up to four action buttons. initData fills the screen. It shows each button
 * only when its URL is non-empty, and hides the divider when all four buttons are hidden. The
 * click handlers do one of several things: open a web page, open a LynxActivity custom page, show
 * a description bottom sheet, or call loadOfflineMerchants. That method posts the item ID and
 * opens a merchant list built from the MERCHANT selection codes returned. No presenter is used;
 * the request goes straight through ApiClient.
 */
package com.seldelin.hlga.mvp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.SelectionCodesByItem;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;
import com.seldelin.hlga.mvp.ui.LynxActivity;
import com.seldelin.hlga.mvp.ui.adapter.SpecialItemAdapter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.fragment.dialog.BottomSpecialItemDescFragment;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.AmountUnitView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.net.ApiClient;
import app.net.RequestBuilder2;
import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;

import callback.RequestCallback2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SpecialAmountActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_amount)
    AmountUnitView tvAmount; // 额度
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_special_1)
    TextView tvSpecial1; // 操作指引
    @BindView(R.id.tv_special_2)
    TextView tvSpecial2; // 兑换商家
    @BindView(R.id.tv_special_3)
    TextView tvSpecial3; // 立即使用
    @BindView(R.id.tv_special_4)
    TextView tvSpecial4; // 换卡
    @BindView(R.id.line)
    View line;
    @BindView(R.id.img_show)
    ImageView ivShow;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.iv_detail)
    ImageView ivDetail;

    /**
     * Read from the "bean" extra. The click listeners are attached only after the null check in
     * initData, so every handler runs with a non-null value.
     */
    AccountFundingTypes.UserAccount userAccount;
    /**
     * Created in initData and given the account's details list.
     */
    SpecialItemAdapter itemAdapter;

    @Override
    public BasePresenter2 createPresenter() {
        // No presenter is created. The only network call is made directly in loadOfflineMerchants.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_special;
    }

    @Override
    public void initView2() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userAccount = (AccountFundingTypes.UserAccount) getIntent().getSerializableExtra("bean");
        // A missing extra returns early. The screen keeps its layout defaults and no click
        // listeners are attached.
        if (userAccount == null) return;
        // 列表
        itemAdapter = new SpecialItemAdapter(this);
        recyclerView.setAdapter(itemAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tvName.setText(userAccount.getItemName()); // 额度名称
        // The amount is cast to float before dividing by 100, so 12345 becomes 123.45 rather than
        // 123. The formatted text and the saved account ID from UserStore both go to
        // AmountUnitView.
        tvAmount.setAmount(MoneyUtils.formatAmount((float) userAccount.getAmount() / 100), UserStore.getSavedAccountId()); // 金额

        AtomicBoolean isShow = new AtomicBoolean(false);
        List<AccountFundingTypes.UserAccount.DetailsDTO> details = userAccount.getDetails();
        // The adapter is given the details list and set on the RecyclerView again, then notified
        // so the rows are drawn.
        itemAdapter.setData(details);
        recyclerView.setAdapter(itemAdapter);
        llShow.setVisibility(View.GONE);
        itemAdapter.notifyDataSetChanged();

        // Glide loads the account's image into the background view, tied to this activity.
        Glide.with(this).load(userAccount.getImg()).into(ivBackground);

        // The detail icon and the detail text open the same description bottom sheet.
        ivDetail.setOnClickListener(this::showItemDescription);
        tvDetail.setOnClickListener(this::showDetailDescription);

        // Stays true only if all four URLs are empty, and then the divider line is hidden. For
        // example, if only shopUrl is set, tvSpecial3 shows, isGone becomes false and the line
        // stays visible.
        boolean isGone = true;
        // 操作指引
        if (StringUtils.isNotEmpty(userAccount.getGuidTextUrl())) {
            tvSpecial1.setVisibility(View.VISIBLE);
            isGone = false;
        } else {
            tvSpecial1.setVisibility(View.GONE);
        }

        // 换卡
        if (StringUtils.isNotEmpty(userAccount.getCardExchangeUrl())) {
            tvSpecial4.setVisibility(View.VISIBLE);
            isGone = false;
        } else {
            tvSpecial4.setVisibility(View.GONE);
        }

        // This URL only decides whether the merchant button shows. The click handler never uses it
        // and queries by item ID instead.
        if (StringUtils.isNotEmpty(userAccount.getOfflineMerchantUrl())) {
            tvSpecial2.setVisibility(View.VISIBLE);
            isGone = false;
        } else {
            tvSpecial2.setVisibility(View.GONE);
        }

        // 立即使用
        if (StringUtils.isNotEmpty(userAccount.getShopUrl())) {
            tvSpecial3.setVisibility(View.VISIBLE);
            isGone = false;
        } else {
            tvSpecial3.setVisibility(View.GONE);
        }

        if (isGone) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        // 操作指引
        tvSpecial1.setOnClickListener(this::openGuidText);
        tvSpecial2.setOnClickListener(this::queryWelfareMerchants);
        tvSpecial3.setOnClickListener(this::openShopUrl);
        tvSpecial4.setOnClickListener(this::openCardExchange);
    }


    /**
     * 展示描述
     */
    @SensorsDataInstrumented
    private void showItemDescription(View view) {
        // Shown with an empty tag through the support fragment manager.
        BottomSpecialItemDescFragment.newInstance().show(getSupportFragmentManager(), "");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 展示描述
     */
    @SensorsDataInstrumented
    private void showDetailDescription(View view) {
        BottomSpecialItemDescFragment.newInstance().show(getSupportFragmentManager(), "");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 操作指引
     */
    @SensorsDataInstrumented
    private void openGuidText(View view) {
        // 操作指引
        if (!TextUtils.isEmpty(userAccount.getGuidTextUrl())) {
            ActivityNavigator.startWithUrl(this, WebActivity.class, userAccount.getGuidTextUrl());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 查询可用商家列表
     */
    @SensorsDataInstrumented
    private void queryWelfareMerchants(View view) {
        // A one-element list holding the item ID as a string. For example, item ID 42 gives
        // ["42"].
        List<String> marketingCodeList = new ArrayList<>();
        marketingCodeList.add(String.valueOf(userAccount.getItemId()));
        // Uses the fixed marketing type "WELFARE". Navigation or a toast happens later, in the
        // request callback.
        loadOfflineMerchants("WELFARE", marketingCodeList);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 立即使用
     */
    @SensorsDataInstrumented
    private void openShopUrl(View view) {
        // 立即使用
        if (!TextUtils.isEmpty(userAccount.getShopUrl())) {
            ActivityNavigator.startWithUrl(this, WebActivity.class, userAccount.getShopUrl());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 换卡
     */
    @SensorsDataInstrumented
    private void openCardExchange(View view) {
        if (StringUtils.isNotEmpty(userAccount.getCardExchangeUrl())) {
            // 如果是 http 开头的，走 webView 打开
            if (userAccount.getCardExchangeUrl().startsWith("http")) {
                ActivityNavigator.startWithUrl(this, WebActivity.class, userAccount.getCardExchangeUrl());
            } else {
                String cardExchangeUrl = userAccount.getCardExchangeUrl();
                if (StringUtils.isEmpty(cardExchangeUrl)) {
                    ToastUtils.show("未识别到正确的配置id");
                    // Tracks the click before this early return, so each path reports the click
                    // once.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Opens LynxActivity at path "/custom", with the configured value passed unchanged
                // as customId.
                Intent customIntent = new Intent(this, LynxActivity.class);
                customIntent.putExtra("path", "/custom");
                customIntent.putExtra("customId", cardExchangeUrl);
                startActivity(customIntent);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //根据消费类型查询商户列表
    private void loadOfflineMerchants(String marketingType, List<String> marketingCodeList) {
        // Besides the data fields, the request path and HTTP method travel inside the body.
        // RequestBuilder2 turns the map into the JSON text that is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("marketingType", marketingType);
        params.put("path", "/platform/marketing/h5/marketing/collect/mapping/getSelectCodeListByCode");
        params.put("httpMethod", "POST");
        params.put("appCode", UserStore.getApplicationId());
        params.put("marketingCodeList", marketingCodeList);
        String requestBody = RequestBuilder2.buildRequestMap(531, params);
        // Shown before the request starts. Both onSuccess and onError hide it.
        showLoading("加载中...");
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestBody);
        // ResultFilter unwraps the response before the callback runs. RxSchedulers chooses the
        // threads for the request and the callback.
        ApiClient.getInstance().getApi().getSelectCodeListByCode(body)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber<>(new RequestCallback2<List<SelectionCodesByItem>>() {
                    @Override
                    public void onSuccess(List<SelectionCodesByItem> selectionCodesByItems) {
                        hideLoading();
                        // Collects the codes of all MERCHANT-type selections from every item,
                        // comparing without regard to case. For example, items with [MERCHANT a,
                        // STORE b] and [merchant c] give [a, c].
                        List<String> merchants = new ArrayList<>();
                        if (ListUtils.isNotEmpty(selectionCodesByItems)) {
                            for (SelectionCodesByItem item : selectionCodesByItems) {
                                if (ListUtils.isNotEmpty(item.getSelectionInfoList())) {
                                    for (SelectionCodesByItem.SelectionCodesByItemData data : item.getSelectionInfoList()) {
                                        // 仅保留商户类型
                                        if (data.getSelectionType().equalsIgnoreCase("MERCHANT")) {
                                            merchants.add(data.getSelectionCode());
                                        }
                                    }
                                }
                            }
                        }

                        // Joins with commas, so [a, c] becomes "a,c". An empty result shows the
                        // no-merchant toast instead of opening the list.
                        String join = StringUtils.joinWithDelimiter(merchants, ",");

                        if (StringUtils.isNotEmpty(join)) {
                            // The joined codes reach the merchant-list page in a ShopSet passed as
                            // an intent extra.
                            HomeItemDat.ShopSet shopSet = new HomeItemDat.ShopSet();
                            shopSet.setSelectionCodes(join);
                            Intent intent = new Intent(SpecialAmountActivity.this, LynxActivity.class);
                            intent.putExtra("path", "/merchant-list");
                            intent.putExtra("shopSet", shopSet);
                            startActivity(intent);
                        } else {
                            ToastUtils.show("没有可用的线下商户");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        // A failed request shows the same toast as an empty result. The error
                        // message itself is not shown.
                        ToastUtils.show("没有可用的线下商户");
                    }

                    @Override
                    public void beforeRequest(Disposable disposable) {

                    }
                }));
    }

}
