/*
 * Shows a list of cards. Each row gets a name, an amount, a formatted card number, an image and up
 * to five action labels, and the visibility of four of those labels follows which fields the card
 * carries. Taps on the labels go through the handle*Click methods, which open a web page, a custom
 * page in LynxActivity or the password change screen, and each one reports the click to the
 * analytics helper. The welfare label goes through loadMerchantShops instead, which asks the
 * server for selection codes and opens the merchant list from the MERCHANT codes it returns. The
 * activity passed in serves as the image loading context, the host for loading indicators and the
 * starting point for every navigation.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.Card;
import com.seldelin.hlga.mvp.bean.SelectionCodesByItem;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.ui.LynxActivity;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.card.ModifyCardPwd01Activity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.util.ValidateUtils;
import com.seldelin.hlga.widget.AmountUnitView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.net.ApiClient;
import app.net.RequestBuilder2;
import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.RequestCallback2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

public class CardRecyAdapter extends CustomRecyclerAdapter {

    /**
     * Used both for Glide and to start activities and show or hide loading, so it must stay valid
     * while rows are on screen.
     */
    private BaseActivity activity;

    public CardRecyAdapter(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Posts the given marketing codes and collects every MERCHANT selection code from all returned
     * items into one comma-joined string, which is then passed to the merchant list page.
     */
    private void loadMerchantShops(String marketingType, List<String> actIds) {
        Map<String, Object> map = new HashMap<>();
        map.put("marketingType", marketingType);
        map.put("path", "/platform/marketing/h5/marketing/collect/mapping/getSelectCodeListByCode");
        map.put("httpMethod", "POST");
        // The path and httpMethod entries travel inside the JSON body; the actual HTTP call made
        // below is getSelectCodeList.
        map.put("appCode", UserStore.getAppCode());
        map.put("marketingCodeList", actIds);
        String bodyStr = RequestBuilder2.buildJson(531, map);
        // The loading indicator shown here is hidden in both onSuccess and onError, since
        // beforeRequest does nothing.
        activity.showLoading("加载中...");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), bodyStr);
        ApiClient.getInstance().getApi().getSelectCodeList(requestBody)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber<>(new RequestCallback2<List<SelectionCodesByItem>>() {
                    @Override
                    public void beforeRequest(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<SelectionCodesByItem> respDat) {
                        activity.hideLoading();
                        List<String> shopCodes1 = new ArrayList<>();
                        if (ListUtils.isNotEmpty(respDat)) {
                            for (SelectionCodesByItem selectionCodesByItem : respDat) {
                                if (ListUtils.isNotEmpty(selectionCodesByItem.getSelectionInfoList())) {
                                    for (SelectionCodesByItem.SelectionCodesByItemData selectionCodesByItemData : selectionCodesByItem.getSelectionInfoList()) {
                                        // Only entries whose type matches MERCHANT, ignoring case,
                                        // are kept. For example, entries MERCHANT:A, GOODS:B and
                                        // merchant:C yield A and C.
                                        if (selectionCodesByItemData.getSelectionType().equalsIgnoreCase("MERCHANT")) {
                                            shopCodes1.add(selectionCodesByItemData.getSelectionCode());
                                        }
                                    }
                                }
                            }
                        }
                        // Codes from all items are merged into one string, so A and C become
                        // "A,C".
                        String shopCodes = StringUtils.joinWithDelimiter(shopCodes1, ",");
                        // With no merchant code collected, the toast is shown instead of opening
                        // an empty list.
                        if (StringUtils.isNotEmpty(shopCodes)) {
                            HomeItemDat.ShopSet shopSet = new HomeItemDat.ShopSet();
                            shopSet.setSelectionCodes(shopCodes);
                            Intent intent = new Intent(activity, LynxActivity.class);
                            intent.putExtra("path", "/merchant-list");
                            intent.putExtra("shopSet", shopSet);
                            activity.startActivity(intent);
                        } else {
                            ToastUtils.show("没有可用的线下商户");
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        // A failed request shows the same toast as an empty result, so the user
                        // sees no difference between the two.
                        activity.hideLoading();
                        ToastUtils.show("没有可用的线下商户");
                    }
                }));
    }

    @SensorsDataInstrumented
    private void handleGuideTextClick(Card card,View view) {
        // Types 2 and 3 open a web page, type 1 opens a custom page by its id
        if (card.getGuideTextType() == 2 ||card.getGuideTextType() == 3){
            ActivityNavigator.openPage(activity, WebActivity.class, card.getGuideText());
        }else if (card.getGuideTextType() == 1){

            String guideText = card.getGuideText();
            if (StringUtils.isEmpty(guideText)) {
                ToastUtils.show("未识别到正确的配置id");
                // Tracking is called here because the return skips the tracking call at the end of
                // the method.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Intent intent = new Intent(activity, LynxActivity.class);
            intent.putExtra("path", "/custom");
            intent.putExtra("customId", guideText);
            activity.startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void handleWelfareClick(Card card,View view) {
        // The lookup accepts a list of codes, but a single card contributes only its own item id,
        // turned into a string.
        List<String> actIds = new ArrayList<>();
        actIds.add(String.valueOf(card.getItemId()));
        loadMerchantShops("WELFARE", actIds);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void handleShopUrlClick(Card card,View view) {
        // Uses the same dispatch as the guide text: types 2 and 3 open shopUrl as a web page, type
        // 1 treats it as a custom page id, and other types only record the click.
        if (card.getShopUrlType() == 2 || card.getShopUrlType() == 3){
            ActivityNavigator.openPage(activity, WebActivity.class, card.getShopUrl());
        }else if (card.getShopUrlType() == 1){
            String shopUrl = card.getShopUrl();
            if (StringUtils.isEmpty(shopUrl)) {
                ToastUtils.show("未识别到正确的配置id");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Intent intent = new Intent(activity, LynxActivity.class);
            intent.putExtra("path", "/custom");
            intent.putExtra("customId", shopUrl);
            activity.startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void handleExchangeClick(Card card,View view) {
        if (StringUtils.isNotEmpty(card.getCardExchange())) {
            // The choice here depends on the value itself rather than on a type field. A value
            // starting with "http" opens in the web page, while anything else, such as "abc", is
            // passed as a custom page id.
            if (card.getCardExchange().startsWith("http")) {
                ActivityNavigator.openPage(activity, WebActivity.class, card.getCardExchange());
            } else {
                String cardExchange = card.getCardExchange();
                if (StringUtils.isEmpty(cardExchange)) {
                    ToastUtils.show("未识别到正确的配置id");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intent intent = new Intent(activity, LynxActivity.class);
                intent.putExtra("path", "/custom");
                intent.putExtra("customId", cardExchange);
                activity.startActivity(intent);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void handleModifyPwdClick(Card card,View view) {
        Intent intent = new Intent(activity, ModifyCardPwd01Activity.class);
        // The whole Card goes into the intent as the "card" extra, so Card has to be a type that
        // putExtra accepts.
        intent.putExtra("card", card);
        activity.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Each bind sets the visibility of labels 1 to 4 in both directions and replaces all five
     * click listeners, so a recycled row keeps no state from the card it showed before. tvSpecial5
     * is never hidden here.
     */
    private void bindCard(@NotNull ItemHolder itemHolder, Card card) {
        // The amount is divided by 100 before formatting, so a stored 12345 is formatted from
        // 123.45. The saved account id is passed along to the amount view.
        itemHolder.tvAmount.setAmount(MoneyUtils.formatAmount(card.getAmount() / 100f),
                UserStore.getSavedAccountId());
        itemHolder.tvName.setText(card.getItemName());
        itemHolder.tvCardNo.setText(ValidateUtils.formatBankCard(card.getCardNo()));

        if (StringUtils.isNotEmpty(card.getGuideText())) {
            itemHolder.tvSpecial1.setVisibility(View.VISIBLE);
        } else {
            itemHolder.tvSpecial1.setVisibility(View.GONE);
        }

        // The welfare label is hidden only for item type 1 and shown for every other type.
        if (card.getItemType() == 1) {
            itemHolder.tvSpecial2.setVisibility(View.GONE);
        } else {
            itemHolder.tvSpecial2.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isNotEmpty(card.getShopUrl())) {
            itemHolder.tvSpecial3.setVisibility(View.VISIBLE);
        } else {
            itemHolder.tvSpecial3.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(card.getCardExchange())) {
            itemHolder.tvSpecial4.setVisibility(View.VISIBLE);
        } else {
            itemHolder.tvSpecial4.setVisibility(View.GONE);
        }

        // When the image fails to load, the bg_ticket mipmap is shown instead.
        Glide.with(activity)
                .load(card.getImg())
                .error(R.mipmap.bg_ticket)
                .into(itemHolder.ivImg);

        // Each lambda captures this row's card, so rebinding the holder to another position
        // installs listeners for the new card.
        itemHolder.tvSpecial1.setOnClickListener(v -> handleGuideTextClick(card,v));
        itemHolder.tvSpecial2.setOnClickListener(v -> handleWelfareClick(card,v));
        itemHolder.tvSpecial3.setOnClickListener(v -> handleShopUrlClick(card,v));
        itemHolder.tvSpecial4.setOnClickListener(v -> handleExchangeClick(card,v));
        itemHolder.tvSpecial5.setOnClickListener(v -> handleModifyPwdClick(card,v));
    }

    @Override
    protected void onBindItemViewHolder(int position, RecyclerView.ViewHolder holder) {
        // The cast runs before the instanceof check, so every entry in data must be a Card
        // whatever holder it is bound to.
        Card card = (Card) data.get(position);
        if (holder instanceof ItemHolder) {
            bindCard((ItemHolder) holder, card);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets RecyclerView add the view itself
        // while the parent's layout params still apply.
        View view = LayoutInflater.from(activity).inflate(R.layout.list_item_card, parent, false);
        return new ItemHolder(view);
    }

    class ItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_amount)
        AmountUnitView tvAmount;
        @BindView(R.id.tv_special_1)
        TextView tvSpecial1;
        @BindView(R.id.tv_special_2)
        TextView tvSpecial2;
        @BindView(R.id.tv_special_3)
        TextView tvSpecial3;
        @BindView(R.id.tv_special_4)
        TextView tvSpecial4;
        @BindView(R.id.tv_special_5)
        TextView tvSpecial5;
        @BindView(R.id.tv_card_no)
        TextView tvCardNo;
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public ItemHolder(View itemView) {
            super(itemView);
            // Binding here fills the @BindView fields, so they are set before bindCard runs for
            // this holder.
            ButterKnife.bind(this, itemView);

        }
    }
}
