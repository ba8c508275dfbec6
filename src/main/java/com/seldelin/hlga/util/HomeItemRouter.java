/*
 * Turns a clicked home-page configuration item (HomeItemDat) into navigation. onHomeItemClick
 * checks the context, the privacy-agreement flag, the item's own login requirement and its jump
 * type, then hands off to one handler per type. Native names in hrefUrl pass through
 * dispatchByHrefUrl and the static nativeRoutes set before openNamedPage picks an activity. Links
 * go through tel, mini-program, open-access and WebActivity checks in that order, and shop links
 * prefer uni paths, then H5 URLs, and otherwise fetch a URL from the server. Some branches finish
 * later in RxJava or presenter callbacks, and buildHomeItemFromLink converts decoration menu links
 * into items the same dispatcher understands.
 */
package com.seldelin.hlga.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.Equity;
import com.seldelin.hlga.mvp.bean.EquityList;
import com.seldelin.hlga.mvp.bean.HomeItemQuestParam;
import com.seldelin.hlga.mvp.bean.PayPwdStatus;
import com.seldelin.hlga.mvp.bean.decoration.DecorateVipItem;
import com.seldelin.hlga.mvp.bean.event.ClickDisAgree;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.scan.EquityCode;
import com.seldelin.hlga.mvp.bean.shop.ShopVO;
import com.seldelin.hlga.mvp.presenter.OpenAccessPresenter;
import com.seldelin.hlga.mvp.presenter.PayPasswordPresenter;
import com.seldelin.hlga.mvp.ui.LynxActivity;
import com.seldelin.hlga.mvp.ui.TabActivity;
import com.seldelin.hlga.mvp.ui.card.BindWelfareCardActivity;
import com.seldelin.hlga.mvp.ui.classify.ClassifyActivity;
import com.seldelin.hlga.mvp.ui.fragment.dialog.SelectCompanyDialog;
import com.seldelin.hlga.mvp.ui.pay.GeoPrivacyToastActivity;
import com.seldelin.hlga.mvp.ui.recharge.RechargeActivity;
import com.seldelin.hlga.mvp.ui.rp.RedBagInfoActivity;
import com.seldelin.hlga.mvp.ui.scan.CreateCodeAcitivity;
import com.seldelin.hlga.mvp.ui.setting.HomePrivacyToastActivity;
import com.seldelin.hlga.mvp.ui.setting.IdentifyInputActivity;
import com.seldelin.hlga.mvp.ui.setting.SafeCenterActivity;
import com.seldelin.hlga.mvp.ui.setting.SelectCompanyActivity;
import com.seldelin.hlga.mvp.ui.store.StoresMapLynxActivity;
import com.seldelin.hlga.mvp.ui.user.AccountActivity;
import com.seldelin.hlga.mvp.ui.user.EquityPagerActivity;
import com.seldelin.hlga.mvp.ui.user.LoginActivity;
import com.seldelin.hlga.mvp.ui.user.MyCouponPagerActivity;
import com.seldelin.hlga.mvp.ui.activity.user.MyRecordActivity;
import com.seldelin.hlga.mvp.ui.user.vip.VipCenterActivity;
import com.seldelin.hlga.mvp.ui.user.vip.VipEquityPagerActivity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import analytics.AnalyticsTracker;
import callback.RequestCallback2;
import constants.AppConstants;
import app.mvp.interactor.PayPasswordInteractor;
import app.net.ApiClient;
import app.net.RequestBuilder2;
import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;
import contract.OpenAccessView;
import contract.PayPasswordView;
import wxshare.WeChatShare;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页配置项点击路由工具
 *
 * 统一处理首页模块配置项（HomeItemDat）的点击跳转逻辑，
 * 支持 native、H5(WebView)、URL Scheme、小程序（微信 scheme / uni-app URL）、开放平台等多种跳转方式。
 */
public class HomeItemRouter {

    /**
     * Exact, case-sensitive whitelist of hrefUrl names that dispatchByHrefUrl lets through to
     * native handling; a name outside it is ignored, except values containing memberRights, which
     * are handled before this check. The set is public and mutable, so entries added elsewhere
     * also pass the gate, though openNamedPage only acts on names it has a case for.
     */
    public static Set<String> nativeRoutes;

    static {
        // Filled once when the class loads. Both casings of customerCare are listed because
        // membership is tested with contains, which is case-sensitive, and openNamedPage has a
        // case for each spelling.
        nativeRoutes = new HashSet<>();
        nativeRoutes.add("account");
        nativeRoutes.add("myAssets");
        nativeRoutes.add("bindCard");
        nativeRoutes.add("bindWelfareVoucher");
        nativeRoutes.add("accountRecord");
        nativeRoutes.add("customerCare");
        nativeRoutes.add("CustomerCare");
        nativeRoutes.add("codePay");
        nativeRoutes.add("changeCompany");
        nativeRoutes.add("switchBusinesses");
        nativeRoutes.add("myOrder");
        nativeRoutes.add("subHome");
        nativeRoutes.add("classify");
        nativeRoutes.add("merchantList");
        nativeRoutes.add("merchantMap");
        nativeRoutes.add("myEquity");
        nativeRoutes.add("rights");
        nativeRoutes.add("merchantPage");
        nativeRoutes.add("shippingAddress");
        nativeRoutes.add("physicalCardOrders");
        nativeRoutes.add("recharge");
        nativeRoutes.add("personalSetting");
        nativeRoutes.add("historicalOrders");
        nativeRoutes.add("membershipCard");
        nativeRoutes.add("redEnvelope");
        nativeRoutes.add("coupon");
        nativeRoutes.add("memberRights");
        nativeRoutes.add("memberCenter");
        nativeRoutes.add("becomeVip");
        nativeRoutes.add("codePayEfun");
        nativeRoutes.add("millionEmployeesAnnualTicket");
        nativeRoutes.add("merchantDetail");
        nativeRoutes.add("returnHome");
        nativeRoutes.add("openLynx");
        nativeRoutes.add("login");
        nativeRoutes.add("identify");
    }

    /**
     * 首页配置项点击入口
     *
     * 根据 HomeItemDat 的跳转类型和内容，分发到对应的处理方法
     */
    public static void onHomeItemClick(Context context, HomeItemDat homeItemDat) {
        // A null context ends the click silently; every later step needs it to start activities.
        if (context == null) {
            return;
        }

        // The privacy check comes before the null-item check, so even a null item posts
        // ClickDisAgree on the RxBus when the protocol has not been agreed, letting a subscriber
        // show the prompt instead of navigating.
        if (!HomePrivacyToastActivity.isAgreeProtocol()){
            //首页协议隐私未同意进行提示
            RxBus.getInstance().post(new ClickDisAgree());
            return;
        }

        if (homeItemDat == null) {
            return;
        }
        // Items flagged as needing login send a signed-out user to LoginActivity before any type
        // handling; items without the flag may still hit a login check further down, for example
        // in openHrefUrl or openNamedPage.
        if (homeItemDat.isLogin()) {
            if (!LoginHelper.isSessionValid()) {
                ActivityNavigator.start(context, LoginActivity.class);
                return;
            }
        }

        // Without a jump type there is nothing to dispatch, and a switch on a null String would
        // throw.
        if (homeItemDat.getJumpType() == null) {
            return;
        }

        // 根据跳转类型分发处理
        switch (homeItemDat.getJumpType()) {
            // Jump types are compared as strings. Types 0 and 9 route by native name, 1 opens a
            // custom Lynx page, 2 opens a link without the up-front login check, 3 is a shop link,
            // 4 an aggregate link, 8 the annual-ticket flow, and 7, 10, 11 and 12 open a link only
            // for a signed-in user. Any other value, such as 5 or 6, does nothing.
            case "0":
            case "9":
                dispatchByHrefUrl(context, homeItemDat);
                break;
            case "1":
                openCustomPage(context, homeItemDat);
                break;
            case "2":
                openHrefUrl(context, homeItemDat, false);
                break;
            case "3":
                openShopLink(context, homeItemDat);
                break;
            case "4":
                openAggregateLink(context, homeItemDat);
                break;
            case "8":
                openMillionTicket(context, homeItemDat);
                break;
            case "7":
            case "12":
            case "10":
            case "11":
                openHrefUrl(context, homeItemDat, true);
                break;
            default:
                break;
        }
    }

    /**
     * 聚合链接处理
     *
     * 支持 H5(WebView) / 小程序 两种方式
     */
    private static void openAggregateLink(Context context, HomeItemDat homeItemDat) {
        // The aggregate link and its content must both be present, and the content must carry app
        // settings; any missing level ends the click with no navigation.
        HomeItemDat.AggregateLink aggregateLink = homeItemDat.getAggregateLink();
        if (aggregateLink == null) return;

        HomeItemDat.AggregateLink.AggregateLinkItem item = aggregateLink.getContent();

        if (item == null || item.getApp() == null) return;
        String protocol = item.getApp().getProtocol();
        String url = item.getApp().getUrl();

        // The protocol prefix picks the channel: a value starting with http opens the URL in
        // WebActivity, one starting with mp launches a mini program through WeChatShare using the
        // app settings' id, and anything else, including null, is ignored.
        if (protocol != null && protocol.startsWith("http")) {
            ActivityNavigator.startWithUrl(context, WebActivity.class, url);
        } else if (protocol != null && protocol.startsWith("mp")) {
            WeChatShare.create(context)
                    .setAppId(AppConstants.WX_APP_ID)
                    .launchMiniProgram(url, item.getApp().getAppId());
        }
    }

    /**
     * 百万体验券点击跳转
     */
    private static void openMillionTicket(Context context, HomeItemDat homeItemDat) {
        // Only acts when hrefUrl is exactly millionEmployeesAnnualTicket; a type-8 item with any
        // other hrefUrl does nothing.
        if (!"millionEmployeesAnnualTicket".equals(homeItemDat.getHrefUrl())) {
            return;
        }
        // A signed-out user gets LoginActivity with the referr extra set to RIGHTS_SCENERY, so the
        // login page receives the scene marker; the scenery flow itself is not started here.
        if (!LoginHelper.isSessionValid()) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("referr", "RIGHTS_SCENERY");
            context.startActivity(intent);
            return;
        }
        openRightsScenery(context);
    }

    /**
     * 按权益数量打开权益列表页、商户页或百万体验券弹窗
     */
    public static void openRightsScenery(Context context) {
        // Public entry to the rights-scenery flow. The branch is chosen only after
        // requestEquityList answers, so the next screen may appear well after this call returns.
        if (context == null) {
            return;
        }
        requestEquityList(new RequestCallback2<EquityList>() {
            @Override
            public void onSuccess(EquityList response) {
                // Branching uses the reported total, not the list size, which is why
                // requestEquityList asks for one item per page. For a total of 3 the equity list
                // page opens, for 1 the single returned equity's shop URL opens in WebActivity,
                // and for 0 the promotional dialog is shown.
                int total = response.getTotal();
                if (total > 1) {
                    //打开多个权益列表页面
                    Intent intent = new Intent(context, EquityPagerActivity.class);
                    intent.putExtra("packageType", "RIGHTS_SCENERY");
                    context.startActivity(intent);

                } else if (total == 1) {
                    //跳转该权益的商户页面
                    Equity equity = response.getList().get(0);
                    ActivityNavigator.startWithUrl(context, WebActivity.class, equity.getShopUrl());

                } else {
                    showMillionDialog(context);
                }
            }

            // Request errors are dropped; the user sees no page and no message.
            @Override
            public void onError(String errorMessage) {
            }

            @Override
            public void beforeRequest(Disposable d) {
            }
        });
    }

    /**
     * 请求权益列表（百万体验券相关接口）
     */
    static void requestEquityList(RequestCallback2<EquityList> callback) {
        // 请求数据
        Map<String, Object> param = new HashMap<>();
        // Page 1 with pageSize 1 is enough because openRightsScenery only needs the total and,
        // when the total is 1, the first entry; state and packageType narrow the query to the
        // RIGHTS_SCENERY package.
        param.put("page", 1);
        param.put("pageSize", 1);
        param.put("state", 1);
        param.put("packageType", "RIGHTS_SCENERY");
        // The map is serialized by RequestBuilder2 with the given code and posted as a JSON body.
        // ResultFilter unwraps the result, RxSchedulers applies the threading setup, and
        // CallbackSubscriber forwards the outcome to the caller's callback.
        String ecString = RequestBuilder2.buildRequestMap(254, param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), ecString);
        ApiClient.getInstance().getApiService().queryEquityList(body)
                .map(new ResultFilter<EquityList>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber(callback));
    }

    /**
     * 打开百万体验券弹窗
     */
    public static void showMillionDialog(Context context) {
        // A dialog needs an Activity window, so a plain Context such as the application context
        // shows nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        final Dialog dialog = new Dialog(context, R.style.DialogStyleCover);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_million_dialog);

        // Touching outside closes the dialog, the same as the close button.
        dialog.setCanceledOnTouchOutside(true);

        // Both views are looked up on the dialog after setContentView, so the layout must contain
        // both ids for the listeners below to be set.
        Button btnMillionButton = dialog.findViewById(R.id.iv_million_button);
        Button btnCloseButton = dialog.findViewById(R.id.iv_close_btn);
        // Click handling is delegated to static methods marked SensorsDataInstrumented, and each
        // of them reports the click after acting.
        btnMillionButton.setOnClickListener(view -> {
            openMillionCustomPage(context, dialog, view);
        });
        btnCloseButton.setOnClickListener(v -> {
            dismissDialogOnClick(dialog, v);

        });

        Window window = dialog.getWindow();
        if (window != null) {
            // The attributes are edited and written back with setAttributes. The background behind
            // the dialog is dimmed to 0.7, the dialog is vertically centered and wraps its content
            // width, and a transparent window background lets the layout's own shape show.
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.7f;                                                    //背景暗度
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;                  //背景变暗
            params.gravity = Gravity.CENTER_VERTICAL;                                    //垂直居中
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;


            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(params);
        }

        //Activity未结束时才显示弹窗
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Showing is the last step and happens only when the activity is neither finishing nor
        // destroyed; otherwise the built dialog is simply abandoned rather than attached to a
        // window that is going away.
        dialog.show();
    }

    /**
     * 打开百万体验券定制页
     */
    @SensorsDataInstrumented
    private static void openMillionCustomPage(Context context, Dialog dialog, View it) {
        // Opens the Lynx custom page with a fixed customId, dismisses the dialog, then reports the
        // click through SensorsDataAutoTrackHelper with the tapped view.
        Intent intent = new Intent(context, LynxActivity.class);
        intent.putExtra("path", "/custom");
        intent.putExtra("customId", "762");
        context.startActivity(intent);
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * 关闭百万体验券弹窗
     */
    @SensorsDataInstrumented
    private static void dismissDialogOnClick(Dialog dialog, View v) {
        // Only closes the dialog and reports the click; no navigation happens.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 根据装修菜单的链接配置构建 HomeItemDat
     */
    public static HomeItemDat buildHomeItemFromLink(DecorateVipItem.Config.MenusDTO.LinkType linkType) {
        // linkType must be non-null. The result is null when its link or the link's type is
        // missing; otherwise each numeric menu type maps to a jump type string that
        // onHomeItemClick understands.
        HomeItemDat homeItemDat = null;
        if (linkType.link != null && linkType.link.type != null) {
            homeItemDat = new HomeItemDat();
            DecorateVipItem.Config.MenusDTO.LinkType.LinkDTO link = linkType.link;
            switch (link.type) {
                // Types 0 and 2 carry a URL in hrefUrl. Type 1 puts the configured value, as a
                // string, in hrefUrl, which openCustomPage later sends as the customId.
                case 0:
                    homeItemDat.setHrefUrl(link.url);
                    homeItemDat.setJumpType("0");
                    break;
                case 1:
                    homeItemDat.setHrefUrl(String.valueOf(link.value));
                    homeItemDat.setJumpType("1");
                    break;
                case 2:
                    homeItemDat.setHrefUrl(link.url);
                    homeItemDat.setJumpType("2");
                    break;
                // A type-3 link becomes a ShopSet with H5 URL, title and selection type, plus a
                // uni path when one is given; openShopLink prefers that uni path over the H5 URL.
                case 3:// uniapp path 跳转
                    HomeItemDat.ShopSet shopSet = new HomeItemDat.ShopSet();
                    shopSet.setH5Url(link.url);
                    shopSet.setTitle(link.name);
                    if (!StringUtils.isEmpty(linkType.link.uniPath)) {
                        shopSet.setUniPath(linkType.link.uniPath);
                    }
                    shopSet.setSelectionType(link.collectType);
                    homeItemDat.setJumpType("3");
                    homeItemDat.setShopSet(shopSet);
                    break;
                // The aggregate link object is passed through as is for openAggregateLink.
                case 4:
                    homeItemDat.setAggregateLink(link.getAggregateLink());
                    homeItemDat.setJumpType("4");
                    break;
                // Category menus become the native classify route under jump type 0. No classify
                // id is set here, so the id passed on is whatever getClassifyId returns for a
                // fresh item.
                case 5: //分类
                    homeItemDat.setHrefUrl("classify");
                    homeItemDat.setJumpType("0");
                    break;
                // Types 6 and 7 are treated like type 2, a plain link.
                case 6:
                case 7:
                    homeItemDat.setHrefUrl(link.url);
                    homeItemDat.setJumpType("2");
                    break;
                default:
                    // Other types keep their number as the jump type, so type 8 becomes "8" for
                    // the annual-ticket flow. A non-empty uni path overrides this and forces jump
                    // type 3 with a ShopSet holding only that path. A number with no case in
                    // onHomeItemClick ends up doing nothing.
                    String hrefUrl = link.url;
                    String type = String.valueOf(link.type);
                    if (!StringUtils.isEmpty(linkType.link.uniPath)) {
                        HomeItemDat.ShopSet shopSet1 = new HomeItemDat.ShopSet();
                        shopSet1.setUniPath(linkType.link.uniPath);
                        homeItemDat.setShopSet(shopSet1);
                        type = "3";
                    }
                    homeItemDat.setHrefUrl(hrefUrl);
                    homeItemDat.setJumpType(type);
                    break;
            }
        }
        return homeItemDat;
    }

    /**
     * Pair of query values read from an open-access URL; either may be null, because
     * parseOpenAccessUrl only requires one of them to be non-empty.
     */
    private static class OpenAccessParams {
        String appKey;
        String targetUrl;

        OpenAccessParams(String key, String url) {
            this.appKey = key;
            this.targetUrl = url;
        }
    }

    /**
     * 在 URL 后追加 title 参数
     *
     * @param url 原始 URL
     * @param titleValue 标题，为空时不追加
     * @return 追加标题后的 URL
     */
    private static String appendTitleParam(String url, String titleValue) {
        if (StringUtils.isEmpty(titleValue)) {
            return url;
        }
        String newUrl;
        if (url.contains("?")) {
            newUrl = url + "&title=" + titleValue;
        } else {
            newUrl = url + "?title=" + titleValue;
        }
        return newUrl;
    }

    /**
     * 打开商户列表页
     *
     * 根据 customId 判断跳转 Lynx 定制页还是 Lynx 商户列表页
     */
    private static Intent buildMerchantListIntent(Context context, HomeItemDat homeItemDat) {
        // A bound custom id that parses to a positive number selects the Lynx custom page; zero,
        // negative or unparsable values fall through to the merchant list, and a parse failure is
        // only logged. For example "12" gives the custom page with customId "12", while "abc" or
        // "0" gives /merchant-list.
        if (StringUtils.isNotEmpty(homeItemDat.getBindCustomId())) {
            // 有定制ID，跳转到定制页
            try {
                long customId = Integer.parseInt(homeItemDat.getBindCustomId());
                if (customId > 0) {
                    Intent intent = new Intent(context, LynxActivity.class);
                    intent.putExtra("path", "/custom");
                    intent.putExtra("customId", homeItemDat.getBindCustomId());
                    return intent;
                }
            } catch (NumberFormatException e) {
                Log.e("JumpNative", "解析 customId 失败: " + e.getMessage());
            }
        }

        Intent intent = new Intent(context, LynxActivity.class);
        intent.putExtra("path", "/merchant-list");
        return intent;
    }

    /**
     * 构建 WebActivity 的跳转 Intent
     */
    private static Intent buildWebIntent(Context context, String url, HomeItemDat homeItemDat, HomeItemDat.ShopSet shopSet) {
        // Used for server-fetched URLs. The transition cover image and time are added only when
        // the item asks for a transition, and the URL is passed unchanged, unlike
        // openWebWithTitle, which appends the title.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("type", shopSet.getSelectionSupplierType());
        intent.putExtra("title", homeItemDat.getName());
        intent.putExtra("url", url);
        if (homeItemDat.isTransitionShow()) {
            intent.putExtra("coverImg", homeItemDat.getTransitionUrl());
            intent.putExtra("time", homeItemDat.getTransitionTimestamp());
        }
        return intent;
    }

    /**
     * 构建 LynxActivity 的跳转 Intent
     */
    private static Intent buildCustomIntent(Context context, HomeItemDat homeItemDat) {
        // hrefUrl is sent as the customId. The type extra comes from marker substrings in the item
        // name; the second check runs after the first, so a name containing both markers ends with
        // VIP, and a name with neither adds no type extra.
        Intent intent = new Intent(context, LynxActivity.class);
        intent.putExtra("path", "/custom");
        String customType = null;
        if (homeItemDat.getName() != null) {
            if (homeItemDat.getName().contains("天猫")) {
                customType = "TMV2";
            }
            if (homeItemDat.getName().contains("唯品会")) {
                customType = "VIP";
            }
        }

        intent.putExtra("customId", homeItemDat.getHrefUrl());
        if (customType != null) {
            intent.putExtra("type", customType);
        }
        return intent;
    }

    /**
     * 创建查询支付密码状态的 Presenter
     *
     * 根据返回的开关决定打开 WebActivity 或 GeoPrivacyToastActivity
     */
    @NonNull
    private static PayPasswordPresenter createPayPasswordPresenter(Context context, String url) {
        // Wires a PayPasswordPresenter to a view whose only active callback is onPayPwdStatus; the
        // caller must still call getPayPwdStatus, as requestDynamicUrl does, for anything to
        // happen.
        PayPasswordPresenter presenter = new PayPasswordPresenter(new PayPasswordInteractor(ApiClient.getInstance().getApiService()));
        presenter.attachView(new PayPasswordView() {
            @Override
            public void hideLoading() {
            }

            @Override
            public void onPayPwdSet() {
            }

            @Override
            public void onPayPwdReset() {
            }

            @Override
            public void onPayPwdModified() {
            }

            @Override
            public void onPayPwdStatus(PayPwdStatus payPwdStatus) {
                // A switch value of 1 opens the URL straight away. A missing GaoDer object or any
                // other value sends the URL in a bundle to GeoPrivacyToastActivity, so the privacy
                // notice is shown first.
                PayPwdStatus.GaoDer geoDer = payPwdStatus.getGeoDer();
                if (geoDer != null && geoDer.getGeoSwitch() == 1) {
                    // 开关已开启，直接打开WebActivity
                    ActivityNavigator.startWithUrl(context, WebActivity.class, url);
                } else {
                    // 否则先显示隐私提示页面
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    ActivityNavigator.startWithBundle(context, GeoPrivacyToastActivity.class, bundle);
                }
            }

            // Errors and tips are ignored, so a failed status query leaves the user on the current
            // screen.
            @Override
            public void showError(String s) {
            }

            @Override
            public void showTip(String s) {
            }

            @Override
            public void onPayPwdChecked() {
            }

            @Override
            public void onPayPwdVerified() {
            }

        });
        return presenter;
    }


    /*****************************************  分发处理方法  *****************************************/
    /**
     * 按hrefUrl 业务路由
     *
     * 根据 HomeItemDat 的 hrefUrl 字段分发到对应的处理方法
     */
    private static void dispatchByHrefUrl(Context context, HomeItemDat homeItemDat) {

        // A login item only opens LoginActivity when the session is invalid; with a valid session
        // it continues through the whitelist to openNamedPage, where login has no case and nothing
        // else opens.
        if ("login".equalsIgnoreCase(homeItemDat.getHrefUrl())) {
            if (!LoginHelper.isSessionValid()) {
                ActivityNavigator.start(context, LoginActivity.class);
                return;
            }
        }

        // Any hrefUrl containing memberRights is handled here, before the whitelist, with an
        // optional tab index after a #. memberRights#2 opens tab 2, while memberRights alone or a
        // value with more than one # uses 0. The part after a single # must be a decimal integer
        // for Integer.parseInt.
        if (StringUtils.isNotEmpty(homeItemDat.getHrefUrl()) && homeItemDat.getHrefUrl().contains("memberRights")) {
            String[] split = homeItemDat.getHrefUrl().split("#");
            int index = split.length == 2
                    ? Integer.parseInt(split[1])
                    : 0; // 默认给 0
            openNamedPage(context, "memberRights", String.valueOf(index), homeItemDat);
            return;
        }

        // Names outside nativeRoutes stop here, including null, which contains simply reports as
        // absent. After this point hrefUrl is a listed, non-null name.
        if (!nativeRoutes.contains(homeItemDat.getHrefUrl())) return;

        String hrefUrl = homeItemDat.getHrefUrl();
        // The item's classify id is converted to a string and sent as the ClassifyActivity id.
        if (hrefUrl.equalsIgnoreCase("classify")) {
            openNamedPage(context, hrefUrl, String.valueOf(homeItemDat.getClassifyId()), homeItemDat);
            return;
        }

        // 商户列表/地图页
        if (hrefUrl.equalsIgnoreCase("merchantList")
                || hrefUrl.equalsIgnoreCase("merchantPage")
                || hrefUrl.equalsIgnoreCase("merchantMap")) {
            // merchantList and merchantPage open the list or custom page and merchantMap the store
            // map; openMerchant tells them apart.
            openMerchant(context, homeItemDat);
            return;
        }

        // Detail pages need a store id inside the item's opt JSON; see openMerchantDetail.
        if (hrefUrl.equalsIgnoreCase("merchantDetail")) {
            openMerchantDetail(context, homeItemDat);
            return;
        }

        // openLynx hands the raw opt string to the Lynx common page.
        if (hrefUrl.equalsIgnoreCase("openLynx")) {
            openLynxCommon(context, homeItemDat);
            return;
        }

        // Every other listed name goes to openNamedPage with an empty extra argument, which only
        // the memberRights and classify cases read.
        openNamedPage(context, hrefUrl, "", homeItemDat);
    }

    /**
     * 打开商户列表/地图页
     */
    private static void openMerchant(Context context, HomeItemDat homeItemDat) {
        // The same ShopSet, possibly null, is attached to either page as the shopSet extra. Only
        // the exact name merchantMap opens StoresMapLynxActivity; the two list names use
        // buildMerchantListIntent and also carry the merchant banner when the item has one.
        HomeItemDat.ShopSet shopSet = homeItemDat.getShopSet();
        if (homeItemDat.getHrefUrl().equals("merchantMap")) {
            Intent intent = new Intent(context, StoresMapLynxActivity.class);
            intent.putExtra("shopSet", shopSet);
            context.startActivity(intent);
        } else {
            Intent intent = buildMerchantListIntent(context, homeItemDat);
            if (homeItemDat.getMerchantBanner() != null) {
                intent.putExtra("merchantBanner", homeItemDat.getMerchantBanner());
            }
            intent.putExtra("shopSet", shopSet);
            context.startActivity(intent);
        }
    }

    /**
     * 打开商户详情页
     */
    private static void openMerchantDetail(Context context, HomeItemDat homeItemDat) {
        // opt must be a JSON object string. Empty opt, a missing or empty storeId, or malformed
        // JSON all end without navigation, the last with a log entry.
        if (StringUtils.isEmpty(homeItemDat.getOpt())) {
            return;
        }
        try {
            JSONObject optJson = new JSONObject(homeItemDat.getOpt());
            String storeId = optJson.optString("storeId");

            if (StringUtils.isEmpty(storeId)) {
                return;
            }

            // optString returns an empty string for absent keys, so selection codes and city
            // fields reach the page as empty strings rather than null when the JSON lacks them.
            String selectionCodes = optJson.optString("selectionCodes");
            String cityName = optJson.optString("cityName");
            String cityId = optJson.optString("cityId");

            // Only the store id is set on the ShopVO bean; the detail page receives the remaining
            // values as separate extras.
            ShopVO bean = new ShopVO();
            bean.setStoreId(storeId);

            Intent intent = new Intent(context, LynxActivity.class);
            intent.putExtra("path", "/merchant-detail");
            intent.putExtra("bean", bean);
            intent.putExtra("selectionCodes", selectionCodes);
            intent.putExtra("cityName", cityName);
            intent.putExtra("cityId", cityId);
            context.startActivity(intent);

        } catch (JSONException e) {
            Log.e("JumpNative", "解析商户详情参数失败: " + e.getMessage());
        }
    }

    /**
     * 打开 Lynx 通用页面
     */
    private static void openLynxCommon(Context context, HomeItemDat homeItemDat) {
        // The opt string is forwarded unparsed as jsonData, so any checking of its content is left
        // to the Lynx page.
        Intent intent = new Intent(context, LynxActivity.class);
        intent.putExtra("path", "common");
        intent.putExtra("jsonData", homeItemDat.getOpt());
        context.startActivity(intent);
    }

    /**
     * 类型3：商城链接（含 uniapp path 跳转处理）
     */
    private static void openShopLink(Context context, HomeItemDat homeItemDat) {
        // Resolution order: the item's own uni path, then a bare hrefUrl when there is no ShopSet,
        // then the ShopSet's uni path, then its H5 URL, and finally a server request for the URL.
        // The first source present wins and the rest are skipped.
        if (StringUtils.isNotEmpty(homeItemDat.getUniPath())) {
            jumpToUrl(context, homeItemDat.getUniPath());
            return;
        }
        HomeItemDat.ShopSet shopSet = homeItemDat.getShopSet();
        // Without a ShopSet only hrefUrl can be used; an empty hrefUrl leaves the click with no
        // effect.
        if (shopSet == null) {
            String hrefUrl = homeItemDat.getHrefUrl();
            if (StringUtils.isNotEmpty(hrefUrl)) {
                ActivityNavigator.startWithUrl(context, WebActivity.class, hrefUrl);
            }
            return;
        }

        // 处理 uniPath 跳转
        if (StringUtils.isNotEmpty(shopSet.getUniPath())) {
            jumpToUrl(context, shopSet.getUniPath());
            return;
        }

        // An empty H5 URL is not an error here: it triggers requestDynamicUrl, which asks the
        // server for the address.
        String h5Url = shopSet.getH5Url();

        // 检查 H5 URL 是否为空
        if (StringUtils.isNotEmpty(h5Url)) {
            // URL 可用，在 WebView 中打开
            openWebWithTitle(context, h5Url, homeItemDat, shopSet);
        } else {
            // URL 为空，发起请求动态获取 URL
            requestDynamicUrl(context, homeItemDat, shopSet);
        }
    }

    /**
     * 类型3：打开WebView页面
     * 描述：先尝试按开放访问链接处理，否则带标题参数在 WebActivity 中打开。
     */
    private static void openWebWithTitle(Context context, String url, HomeItemDat homeItemDat, HomeItemDat.ShopSet shopSet) {
        // Open-access URLs take priority; when one matches, the title is not appended and the page
        // opens later from the presenter callback.
        if (tryOpenAccess(context, url)) {
            return;
        }
        // 添加标题参数
        String finalUrl = appendTitleParam(url, shopSet.getTitle());
        // Builds the same extras as buildWebIntent but sends the URL with the ShopSet title
        // appended by appendTitleParam.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("type", shopSet.getSelectionSupplierType());
        intent.putExtra("title", homeItemDat.getName());
        if (homeItemDat.isTransitionShow()) {
            intent.putExtra("coverImg", homeItemDat.getTransitionUrl());
            intent.putExtra("time", homeItemDat.getTransitionTimestamp());
        }
        intent.putExtra("url", finalUrl);
        context.startActivity(intent);

    }

    /**
     * 请求动态跳转 URL
     */
    private static void requestDynamicUrl(Context context, HomeItemDat homeItemDat, HomeItemDat.ShopSet shopSet) {
        // The request names the home redirect type and carries the ShopSet's selection codes and,
        // as tag, its selection type; RequestBuilder2 serializes it with the given code into the
        // JSON body.
        HomeItemQuestParam param = new HomeItemQuestParam();
        param.setRedirectType("home");

        HomeItemQuestParam.HomePageDTODTO homePageDTODTO = new HomeItemQuestParam.HomePageDTODTO();
        homePageDTODTO.setSelectionCode(shopSet.getSelectionCodes());
        homePageDTODTO.setTag(shopSet.getSelectionType());

        param.setHomePageDTO(homePageDTODTO);

        String ecString = RequestBuilder2.buildRequestBody(405, param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), ecString);

        // The reply is a single URL string unwrapped by ResultFilter; the page opens
        // asynchronously after it arrives.
        ApiClient.getInstance().getApiService().queryHomeItemUrl(body)
                .map(new ResultFilter<String>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber(new RequestCallback2<String>() {
                    @Override
                    public void onSuccess(String url) {
                        // An empty URL or a null captured context leaves the user where they are.
                        // Supplier type GD goes through the pay-password status query, whose
                        // switch decides between WebActivity and the privacy notice; other types
                        // open WebActivity directly.
                        if (StringUtils.isNotEmpty(url) && context != null) {
                            if ("GD".equals(shopSet.getSelectionSupplierType())) {
                                createPayPasswordPresenter(context, url).getPayPwdStatus();
                            } else {
                                Intent intent = buildWebIntent(context, url, homeItemDat, shopSet);
                                context.startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // Failures are only logged; the click has no visible result.
                        Log.e("JumpNative", "获取动态URL失败: " + errorMessage);
                    }

                    @Override
                    public void beforeRequest(Disposable d) {
                    }
                }));
    }

    /**
     * 类型2及扩展类型：打开链接（电话、小程序、开放访问或 WebView）
     * 描述：isNeedLogin 为 true 时先校验登录；打开网页前同样需要登录
     */
    private static void openHrefUrl(Context context, HomeItemDat homeItemDat, boolean isNeedLogin) {
        // With isNeedLogin the login check runs before anything else, so for types 7, 10, 11 and
        // 12 even tel and mini-program links need a session.
        if (isNeedLogin && !LoginHelper.isSessionValid()) {
            ActivityNavigator.start(context, LoginActivity.class);
            return;
        }
        String hrefUrl = homeItemDat.getHrefUrl();
        // Steps run in a fixed order and stop at the first that handles the link. For type 2,
        // phone and mini-program links work without a session, but every web link, open-access or
        // plain, requires login regardless of isNeedLogin.
        if (StringUtils.isEmpty(hrefUrl)) return;

        if (openTelLink(context, hrefUrl)) return;

        if (openMiniProgram(context, hrefUrl)) return;

        // Second login gate, reached only for links that are neither tel: nor a launched mini
        // program.
        if (!LoginHelper.isSessionValid()) {
            ActivityNavigator.start(context, LoginActivity.class);
            return;
        }

        // Open-access links get their parameters fetched first; any other link opens in
        // WebActivity unchanged.
        if (tryOpenAccess(context, hrefUrl)) return;

        ActivityNavigator.startWithUrl(context, WebActivity.class, hrefUrl);
    }

    /**
     * 类型1：打开定制页
     */
    private static void openCustomPage(Context context, HomeItemDat homeItemDat) {

        // hrefUrl holds the custom page id; when it is empty a toast reports that no valid config
        // id was found and nothing opens.
        if (StringUtils.isEmpty(homeItemDat.getHrefUrl())) {
            ToastUtils.show("未识别到正确的配置id");
            return;
        }
        Intent intent = buildCustomIntent(context, homeItemDat);
        context.startActivity(intent);
    }

    /*****************************************  工具方法  *****************************************/

    /**
     * 根据业务命名打开对应的原生页面
     */
    private static void openNamedPage(Context context, String page, String url, HomeItemDat homeItemDat) {
        // The outer switch opens pages that need no session; every other name falls to the default
        // branch, which requires login before the inner switch picks a page. A name with no case
        // in either switch does nothing beyond that login check.
        if (context == null) return;
        switch (page) {
            // Both card-binding names open the same BindWelfareCardActivity.
            case "bindWelfareVoucher":
            case "bindCard":
                context.startActivity(new Intent(context, BindWelfareCardActivity.class));
                return;
            // url carries the tab index as text and is parsed back to an int; dispatchByHrefUrl
            // supplies it from String.valueOf of an int.
            case "memberRights": {
                Intent intent = new Intent(context, VipEquityPagerActivity.class);
                intent.putExtra("index", Integer.parseInt(url));
                context.startActivity(intent);
                return;
            }
            // url here is the classify id as text, sent as the id extra.
            case "classify": {
                Intent intent = new Intent(context, ClassifyActivity.class);
                intent.putExtra("id", url);
                context.startActivity(intent);
                return;
            }
            // An analytics event with the page name is recorded before the consult page opens,
            // titled with the app name resource.
            case "customerCare":
            case "CustomerCare": {
                // 打开客服页，跟踪打开客服事件
                AnalyticsTracker.track("other",
                        "0",
                        page,
                        "客服");
                CustomerServiceHelper.getInstance()
                        .openConsult(context, context.getString(R.string.app_name));
                return;
            }
            case "returnHome": {
                Intent intent = new Intent(context, TabActivity.class);
                context.startActivity(intent);
                return;
            }
            default:
                // 以下页面需要登录
                if (!LoginHelper.isSessionValid()) {
                    ActivityNavigator.start(context, LoginActivity.class);
                    return;
                }
                // Reached only with a valid session; names without a case here, such as login, end
                // with no navigation.
                switch (page) {
                    case "codePayEfun":
                    case "codePay": {
                        // 业务码通过 EquityCode 实体类传递
                        EquityCode equityCode = null;
                        // An EquityCode is built only when the item has a ShopSet with a positive
                        // business type, and the equity code value is copied even if empty.
                        // Without it the code page gets only the key extra; with it, also the
                        // serialized JSON and whereFrom 11.
                        if(homeItemDat.getShopSet() != null){
                            int businessType = homeItemDat.getShopSet().getBusinessType();
                            String equityCodeValue = homeItemDat.getShopSet().getEquityCode();
                            if(businessType > 0){
                                equityCode = new EquityCode();
                                equityCode.setBusinessType(businessType);
                                equityCode.setEquityCode(equityCodeValue);
                            }
                        }

                        Intent intent = new Intent(context, CreateCodeAcitivity.class);
                        intent.putExtra("key", page);
                        if (equityCode != null) {
                            intent.putExtra("json", GsonUtils.toJson(equityCode));
                            intent.putExtra("whereFrom", 11);
                        }
                        context.startActivity(intent);
                        break;
                    }
                    case "coupon": {
                        if (!LoginHelper.isSessionValid()) {
                            ActivityNavigator.start(context, LoginActivity.class);
                            break;
                        }
                        ActivityNavigator.start(context, MyCouponPagerActivity.class);
                        break;
                    }
                    // Both asset names open AccountActivity.
                    case "myAssets":
                    case "account":
                        context.startActivity(new Intent(context, AccountActivity.class));
                        break;
                    case "myEquity":
                    case "rights":
                        ActivityNavigator.start(context, EquityPagerActivity.class);
                        break;
                    // The record page is opened with itemId set to -1.
                    case "accountRecord": {
                        Intent intent = new Intent(context, MyRecordActivity.class);
                        intent.putExtra("itemId", "-1");
                        context.startActivity(intent);
                        break;
                    }
                    case "memberCenter":
                    case "becomeVip":
                        context.startActivity(new Intent(context, VipCenterActivity.class));
                        break;
                    case "recharge": {
                        // Recharge opens only when the stored showRecharge flag equals 1; any
                        // other value ignores the click.
                        if(UserStore.getShowRecharge() != 1) //不为1时不显示充值
                            return;
                        ActivityNavigator.start(context, RechargeActivity.class);
                        break;
                    }
                    // The card-order list URL comes from the stored SaaS URL set; when that set is
                    // null nothing opens.
                    case "physicalCardOrders": {
                        if(UserStore.getSaasUrl() != null) {
                            String cardOrderListUrl = UserStore.getSaasUrl().getCardOrderList();
                            ActivityNavigator.startWithUrl(context, WebActivity.class, cardOrderListUrl);
                        }
                        break;
                    }
                    case "identify":
                        ActivityNavigator.start(context, IdentifyInputActivity.class);
                        break;
                    case "changeCompany":
                    case "switchBusinesses": {
                        // Inside a FragmentActivity the company picker is a dialog fed with the
                        // stored company list and current company id; any other context gets the
                        // full SelectCompanyActivity.
                        if (context instanceof FragmentActivity) {
                            SelectCompanyDialog.newInstance(UserStore.getCompanyList(), UserStore.getCompanySId())
                                    .show(((FragmentActivity) context).getSupportFragmentManager(), "SelectCompanyDialog");
                            break;
                        }
                        ActivityNavigator.start(context, SelectCompanyActivity.class);
                        break;
                    }
                    case "redEnvelope": {
                        if (!LoginHelper.isSessionValid()) {
                            ActivityNavigator.start(context, LoginActivity.class);
                            break;
                        }
                        // The red-bag amount is read from ConfigStore under redBagRpAmount and
                        // passed as the rpAmount extra.
                        int rpAmount = ConfigStore.getInstance().getInt("redBagRpAmount");
                        Intent intent = new Intent(context, RedBagInfoActivity.class);
                        intent.putExtra("rpAmount", rpAmount);
                        context.startActivity(intent);
                        break;
                    }
                    case "shippingAddress":
                    {
                        // Same pattern as card orders: the address URL is used only when the
                        // stored SaaS URL set is present.
                        if(UserStore.getSaasUrl() != null) {
                            String h5PersonalAddressUrl = UserStore.getSaasUrl().getH5PersonalAddress();
                            ActivityNavigator.startWithUrl(context, WebActivity.class, h5PersonalAddressUrl);
                        }
                        break;
                    }
                    case "historicalOrders":
                    {
                        // The history order URL comes from config key ygflhAuthUrl; an empty value
                        // opens nothing.
                        String yugangHistoryOrder = ConfigStore.getInstance().getString("ygflhAuthUrl");
                        if(StringUtils.isNotEmpty(yugangHistoryOrder)){
                            ActivityNavigator.startWithUrl(context, WebActivity.class, yugangHistoryOrder);
                        }
                        break;
                    }
                    case "personalSetting": {
                        ActivityNavigator.start(context, SafeCenterActivity.class);
                        break;
                    }
                    default:
                        break;
                }
                return;
        }
    }

    /**
     * 打开小程序链接（mp: 格式）
     * @return true 表示已处理，false 表示非小程序链接或打开失败
     */
    private static boolean openMiniProgram(Context context, String url) {
        if (url.indexOf("mp:") != 0) return false;
        try {
            int startPos = url.indexOf("//");
            String temp = url.substring(startPos).replace("//", "");
            int urlIndex = temp.indexOf("/");
            String miniProgramId = temp.substring(0, urlIndex);
            String miniProgramUrl = temp.substring(urlIndex);
            WeChatShare.create(context)
                    .setAppId(AppConstants.WX_APP_ID)
                    .launchMiniProgram(miniProgramUrl, miniProgramId);
            return true;
        } catch (Exception e) {
            Log.e("JumpNative", "打开小程序失败: " + e.getMessage());
            return false;
        }
    }

    /**
     * 打开电话链接
     * @return true 表示已处理，false 表示非电话链接
     */
    private static boolean openTelLink(Context context, String url) {
        if (url.indexOf("tel:") != 0) return false;
        Uri uri = Uri.parse(url.replace("/", ""));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        context.startActivity(intent);
        return true;
    }

    // ==================== 私有工具方法 ====================

    /**
     * 按开放访问链接处理
     * @return true 表示已按开放访问链接处理
     */
    private static boolean tryOpenAccess(Context context, String url) {
        // Returns true as soon as the URL parses as an open-access link, before the access
        // parameters are fetched; the page itself opens later in the presenter callback, or not at
        // all if no web URL comes back.
        if (StringUtils.isEmpty(url)) return false;

        OpenAccessParams openAccessParams = parseOpenAccessUrl(url);
        if (openAccessParams != null) {
            openAccessWebPage(context, url, openAccessParams.appKey, openAccessParams.targetUrl);
            return true;
        }
        return false;
    }

    /**
     * 获取开放访问参数后拼接到 URL 并打开
     */
    private static void openAccessWebPage(Context context, String url, String appKey, String targetUrl) {
        if (context == null) return;

        // The presenter receives the app key and target URL read from the link; the attached view
        // reacts only in onOpenAccessResult.
        OpenAccessPresenter openAccessPresenter = new OpenAccessPresenter();
        openAccessPresenter.getOpenAccess(appKey, targetUrl);
        openAccessPresenter.attachView(new OpenAccessView() {
            @Override
            public void showTip(String s) {
            }

            @Override
            public void onOpenAccessResult(String webUrl) {
                if (webUrl != null && context != null) {
                    if (url.contains("?")) {
                        String raw = url.substring(0, url.indexOf("?"));
                        ActivityNavigator.startWithUrl(context, WebActivity.class, raw + "?" + webUrl);
                    } else {
                        ActivityNavigator.startWithUrl(context, WebActivity.class, url + "?" + webUrl);
                    }
                }
            }

            // Loading, tips and errors are ignored, so a failed request leaves the user in place.
            @Override
            public void hideLoading() {
            }

            @Override
            public void showError(String s) {
            }
        });
    }

    /**
     * 解析开放访问 URL（支持 /pages/openAccess 路径）
     * @return OpenAccessParams 或 null（非目标 URL）
     */
    private static OpenAccessParams parseOpenAccessUrl(String url) {
        // A URL counts as open access only when it contains /pages/openAccess and has a non-empty
        // appKey or targetUrl query value; either may still be null in the result. Any parsing
        // exception is logged and treated as no match.
        if (StringUtils.isEmpty(url)) return null;
        if (!url.contains("/pages/openAccess")) return null;

        try {
            Uri uri = Uri.parse(url);
            String appKey = uri.getQueryParameter("appKey");
            String targetUrl = uri.getQueryParameter("targetUrl");

            if (StringUtils.isNotEmpty(appKey) || StringUtils.isNotEmpty(targetUrl)) {
                return new OpenAccessParams(appKey, targetUrl);
            }
        } catch (Exception e) {
            Log.e("JumpNative", "解析开放访问URL失败: " + e.getMessage());
        }
        return null;
    }

    /**
     * 打开 uni 小程序路径，话费充值页需先登录
     */
    public static void jumpToUrl(Context context, String url) {
        // A null context or empty path does nothing. Paths containing the phone-recharge page
        // require a valid session first; every other uni path opens through UniMPLauncher without
        // a login check.
        if (context == null) return;
        if (StringUtils.isEmpty(url)) return;

        if (url.contains("/pages-scene/phone-recharge/index")) {
            if (!LoginHelper.isSessionValid()) {
                ActivityNavigator.start(context, LoginActivity.class);
                return;
            }
        }

        UniMPLauncher.openUniMP2(context, url);
    }

    /**
     * jump, navigate, openItem and route each just call onHomeItemClick, so they share every check
     * and branch above.
     */
    public static void jump(Context context, HomeItemDat item) {
        onHomeItemClick(context, item);
    }

    public static void navigate(Context context, HomeItemDat item) {
        onHomeItemClick(context, item);
    }

    public static void openItem(Context context, HomeItemDat item) {
        onHomeItemClick(context, item);
    }

    public static void route(Context context, HomeItemDat item) {
        onHomeItemClick(context, item);
    }
}
