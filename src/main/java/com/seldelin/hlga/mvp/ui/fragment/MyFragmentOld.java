/*
 * Builds the account ("my") page from a UserCenter decoration object. The page has a header with
 * avatar and background, a row of account tiles, a four-slot order grid, a service menu grid and
 * an equity grid. initView reads the UserCenter argument, inflates the four reusable tile views,
 * creates and attaches the presenters, seeds the order items and subscribes to RxBus events.
 * decorateUserCenter, reached directly or through applyLoginDecoration, lays out each section and
 * then calls updateLoginState. When logged in, updateLoginState fires four presenter requests
 * whose view callbacks write counts into the tile text fields that showAccountInfo captured. Tap
 * handlers record analytics, then send logged-out users to LoginActivity instead of the
 * destination.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chockqiu.view.LightingAnimationView;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.CouponList;
import com.seldelin.hlga.mvp.bean.EquityList;
import com.seldelin.hlga.mvp.bean.GoodGroupTemp;
import com.seldelin.hlga.mvp.bean.HomeCouponNotify;
import com.seldelin.hlga.mvp.bean.HomeItemQuestParam;
import com.seldelin.hlga.mvp.bean.MyFgitem;
import com.seldelin.hlga.mvp.bean.OrderUrl;
import com.seldelin.hlga.mvp.bean.SaasUrl;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.UserVip;
import com.seldelin.hlga.mvp.bean.decoration.DecorateResult;
import com.seldelin.hlga.mvp.bean.decoration.UserCenter;
import com.seldelin.hlga.mvp.bean.event.LoginIn;
import com.seldelin.hlga.mvp.bean.event.LogouOut;
import com.seldelin.hlga.mvp.bean.event.RefreshBalance;
import com.seldelin.hlga.mvp.bean.event.RefreshCompanyShow;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;
import com.seldelin.hlga.mvp.bean.redbag.RedBagInfo;
import com.seldelin.hlga.mvp.bean.redbag.RedBagRecord;
import com.seldelin.hlga.mvp.presenter.CouponPresenter;
import com.seldelin.hlga.mvp.presenter.DecorationPresenter;
import com.seldelin.hlga.mvp.presenter.EquityListPresenter;
import com.seldelin.hlga.mvp.presenter.GoodGroupPresenter;
import com.seldelin.hlga.mvp.presenter.RedBagPresenter;
import com.seldelin.hlga.mvp.presenter.UpdateUserInfoPresenter;
import com.seldelin.hlga.mvp.presenter.UserInfoPresenter;
import com.seldelin.hlga.mvp.ui.adapter.MyEquityItemAdapter;
import com.seldelin.hlga.mvp.ui.adapter.MyFgItemAdapter;
import com.seldelin.hlga.mvp.ui.adapter.MyServiceItemAdapter;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.mvp.ui.rp.RedBagInfoActivity;
import com.seldelin.hlga.mvp.ui.user.AccountActivity;
import com.seldelin.hlga.mvp.ui.user.EquityPagerActivity;
import com.seldelin.hlga.mvp.ui.user.LoginActivity;
import com.seldelin.hlga.mvp.ui.user.MyCouponPagerActivity;
import com.seldelin.hlga.mvp.ui.user.vip.VipCenterActivity;
import com.seldelin.hlga.mvp.ui.user.vip.VipEquityPagerActivity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.LoginChecker;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UniMPLauncher;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.AmountUnitView;
import com.seldelin.hlga.widget.layoutmanager.GridSpacingItemDecoration;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import analytics.AnalyticsTracker;

import callback.RequestCallback2;

import constants.AppConstants;

import app.mvp.interactor.CouponModel;
import app.mvp.interactor.DecorationJsonParser;
import app.mvp.interactor.EquityListModel;
import app.mvp.interactor.PlatformConfigApi;
import app.mvp.interactor.RedBagInteractor;
import app.mvp.interactor.UserProfileRepository;

import app.net.ApiClient;
import app.net.RequestBuilder2;

import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;

import contract.RedBagView;
import contract.CouponView;
import contract.LoadingView;
import contract.EquityListView;
import contract.HomeView;
import contract.UserInfoView;
import contract.UpdateUserInfoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements seven view contracts so every presenter created in initView can deliver its results
 * to this one fragment.
 */
public class MyFragmentOld extends BaseFragment implements UserInfoView, UpdateUserInfoView, HomeView, CouponView, EquityListView, RedBagView, LoadingView {

    /**
     * The only presenter filled by injection, through initInject; the other six are built by hand
     * in initView.
     */
    @Inject
    UserInfoPresenter userInfoPresenter;

    /**
     * Left-aligned header avatar; every avatar load targets both this view and ivHeadImgMiddle, so
     * either layout chosen by the photo alignment shows the same image.
     */
    @BindView(R.id.iv_head_img_left)
    ImageView ivHeadImg;

    @BindView(R.id.iv_kf)
    ImageView ivKf;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    /**
     * Declared as a Button; updateLoginState switches its text, background and text colour between
     * the member and non-member states.
     */
    @BindView(R.id.iv_vip)
    Button ivVip;

    @BindView(R.id.iv_head_img_middle)
    ImageView ivHeadImgMiddle;


    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    /**
     * Shown for "left" photo alignment; layoutUserInfoMiddle is shown for "center", and
     * decorateUserCenter makes the two mutually exclusive for non-members.
     */
    @BindView(R.id.ll_user_info)
    LinearLayout layoutUserInfo;
    @BindView(R.id.ll_user_info_middle)
    LinearLayout layoutUserInfoMiddle;


    /**
     * For members it shows the circle ring drawable; otherwise its drawable is cleared to null.
     */
    @BindView(R.id.iv_avator_bg)
    ImageView layoutAvator;

    @BindView(R.id.view_bg_vip)
    ImageView bgViewVip;
    @BindView(R.id.view_bg)
    ImageView bgView;

    @BindView(R.id.view_bg_middle)
    ImageView bgViewMiddle;

    @BindView(R.id.tv_name_middle)
    TextView tvNameMiddle;
    @BindView(R.id.tv_phone_middle)
    TextView tvPhoneMiddle;


    /**
     * Member-only block; it is visible only in the logged-in VIP branch of updateLoginState.
     */
    @BindView(R.id.vip_section)
    ConstraintLayout layoutVip;

    /**
     * Tapping it goes through onViewClicked to requestMemberBill, which fetches a web URL for the
     * savings detail.
     */
    @BindView(R.id.rl_vip_amount)
    RelativeLayout rlVipAmount;

    @BindView(R.id.tv_vip_center)
    TextView tvVipCenter;
    @BindView(R.id.ll_service)
    LinearLayout layoutService;

    /**
     * Shows the member's total saved amount, divided by 100 before formatting.
     */
    @BindView(R.id.tv_vip_amount)
    AmountUnitView vipAmountView;

    //会员标识
    @BindView(R.id.iv_vip_flag)
    ImageView ivVipFlag;

    @BindView(R.id.iv_vip_flag2)
    ImageView ivVipFlag2;

    // 闪电背景
    @BindView(R.id.lighting_animation_view)
    LightingAnimationView lightingAnimationView;


    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * A plain LinearLayout, despite its name; showAccountInfo adds the enabled tiles to it side by
     * side.
     */
    @BindView(R.id.layout_info)
    LinearLayout recyclerViewInfo;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.ll_equity)
    LinearLayout llEquity;
    /**
     * The two equity pages open VipEquityPagerActivity with "index" 0 and 1 respectively.
     */
    @BindView(R.id.ll_equity_page_01)  View llEquityPage01;
    @BindView(R.id.ll_equity_page_02)  View llEquityPage02;


    //订单
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;

    @BindView(R.id.ll_order)
    LinearLayout layoutOrder;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.rv_service)
    RecyclerView rvService;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;


    @BindView(R.id.tv_equity_name)
    TextView tvEquityName;
    @BindView(R.id.rv_equity)
    RecyclerView rvEquity;
    /**
     * The four tile views are inflated once in initView and re-attached to recyclerViewInfo each
     * time showAccountInfo rebuilds the row.
     */
    View equityView;
    View redBagView;
    View couponView;

    View accountView;

    //福利权益对应的变量
    AmountUnitView balanceView;      // tv_balance - 福利总额
    /**
     * These text fields live inside the tile views and stay null until showAccountInfo adds that
     * tile, which is why every writer null-checks them.
     */
    TextView equityCountView;  // tv_common_balance - 权益数量
    TextView couponCountView;  // 卡券数量
    TextView redBagAmountView; // 红包余额

    /**
     * Red packet balance in hundredths, divided by 100 for display; it is 0 until showRedBagInfo
     * runs and is passed on to RedBagInfoActivity.
     */
    int rpAmount;
    private Bitmap headBitmap;
    MyFgItemAdapter myFgItemAdapter;
    MyServiceItemAdapter myServiceItemAdapter;
    OrderUrl orderUrl;

    /**
     * Holds the decoration set by initView's arguments, applyLoginDecoration or
     * decorateUserCenter; onResume and refreshServiceMenus read it.
     */
    UserCenter userCenter;


    UpdateUserInfoPresenter updateUserInfoPresenter;
    GoodGroupPresenter goodGroupPresenter;
    CouponPresenter couponPresenter;
    EquityListPresenter equityListPresenter;
    RedBagPresenter redBagPresenter;
    DecorationPresenter decorationPresenter;

    /**
     * After initOrderItems it holds exactly four items; index 0..3 is the order status used both
     * by onOrderItemClick and by the count updates.
     */
    List<MyFgitem> fgItems = new ArrayList<>();
    /**
     * The account-info list last rendered, compared against new data so an identical list skips
     * the rebuild.
     */
    List<UserCenter.Data> accountItems = new ArrayList<>();

    /**
     * Rebuilds the tile row from the header's account-info entries, following the order of the
     * data. Each enabled entry whose link URL matches one of the known keys adds its tile,
     * relabels it with the entry name and wires its click handler.
     */
    private void showAccountInfo(List<UserCenter.Data> data) {
        // When ListUtils.isSame reports the incoming list matches the last rendered one, the row
        // and its captured text fields are left as they are.
        if (ListUtils.isSame(accountItems, data)) {
            return;
        }
        accountItems = data;
        recyclerViewInfo.setVisibility(View.VISIBLE);
        // Required before re-adding: the same tile views are reused, and addView throws
        // IllegalStateException for a view that still has a parent.
        recyclerViewInfo.removeAllViews();
        // Each tile is a quarter of the screen width less 20dp, and 80dp tall. Example: a 1080px
        // screen where dp2px(20) is 60 gives (1080 - 60) / 4 = 255px. The single params object is
        // shared by every tile added below.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((ActivityNavigator.getScreenWidth() - ActivityNavigator.dp2px(20)) / 4, ActivityNavigator.dp2px(80));
        LayoutInflater.from(getActivity()).inflate(R.layout.my_ll_line, null);
        for (int i = 0; i < data.size(); i++) {
            UserCenter.Data datum = data.get(i);
            UserCenter.Link link = datum.getLink();
            // Either the "myAssets" or the "totalBenefits" key selects the total-benefits tile;
            // disabled entries and entries without a link are skipped.
            if (datum.isEnabled() && link != null && (link.getUrl().equals("myAssets") || link.getUrl().equals("totalBenefits"))) {
                // Captured here so updateLoginState can later write the summed balance into it.
                balanceView = accountView.findViewById(R.id.tv_balance);//总福利
                TextView tvFlag = accountView.findViewById(R.id.tv_flag0);
                tvFlag.setText(datum.getName());
                lp.weight = 1;
                recyclerViewInfo.addView(accountView, lp);
                accountView.setOnClickListener(view -> onAmountClick(view));
            }
            // The "rights" key adds the equity-count tile; updateTabTitles fills its number.
            if (datum.isEnabled() && link != null && link.getUrl().equals("rights")) {
                equityCountView = equityView.findViewById(R.id.tv_common_balance);
                TextView tvFlag = equityView.findViewById(R.id.tv_flag3);
                tvFlag.setText(datum.getName());
                lp.weight = 1;
                recyclerViewInfo.addView(equityView, lp);
                equityView.setOnClickListener(view -> onEquityClick(view));
            }

            // The "redEnvelope" key adds the red-packet tile, whose text showRedBagInfo fills.
            if (datum.isEnabled() && link != null && link.getUrl().equals("redEnvelope")) {
                redBagAmountView = redBagView.findViewById(R.id.tv_red_bag);
                TextView tvFlag = redBagView.findViewById(R.id.tv_flag5);
                tvFlag.setText(datum.getName());
                lp.weight = 1;
                recyclerViewInfo.addView(redBagView, lp);
                redBagView.setOnClickListener(view -> onRedBagClick(view));
            }
            // The "coupon" key adds the coupon-count tile, whose number showCouponList fills.
            if (datum.isEnabled() && link != null && link.getUrl().equals("coupon")) {
                couponCountView = couponView.findViewById(R.id.tv_items_balance);//卡券数量
                TextView tvFlag = couponView.findViewById(R.id.tv_flag1);
                tvFlag.setText(datum.getName());
                lp.weight = 1;
                recyclerViewInfo.addView(couponView, lp);
                couponView.setOnClickListener(view -> onCouponClick(view));
            }
        }
    }




    @Override
    public BasePresenter2 getPresenter() {
        return userInfoPresenter;
    }

    /**
     * Sums every user-account amount from UserStore's funding types, in the same hundredths unit
     * that the callers divide by 100. Medium type 1 splits into epay (account item type 1) and
     * other accounts, medium type 2 counts as card, and any other medium type is left out.
     * Example: medium 1/type 1 of 500, medium 1/type 3 of 200, medium 2 of 1000 and medium 3 of 50
     * give 500 + 200 + 1000 = 1700. It returns 0 when there are no funding types.
     */
    private static int getTotalAmount() {
        int accAmount = 0;
        int epayAmount = 0;
        int cardAmount = 0;

        List<AccountFundingTypes> all = UserStore.getAccountFundingTypes();
        if (ListUtils.isNotEmpty(all)) {
            for (AccountFundingTypes account : all) {
                List<AccountFundingTypes.UserAccount> amountGroups = account.getUserAccounts();
                if (ListUtils.isNotEmpty(amountGroups)) {
                    for (AccountFundingTypes.UserAccount amountGroup : amountGroups) {
                        if (amountGroup.getItemMediumType() == 1) {
                            if (amountGroup.getAccountItemType()==1) {
                                epayAmount += amountGroup.getAmount();
                            } else {
                                accAmount += amountGroup.getAmount();
                            }
                        } else if (amountGroup.getItemMediumType() == 2) {
                            if (ListUtils.isNotEmpty(amountGroup.getPhysicalCardNo())) {
                                amountGroup.getPhysicalCardNo().size();
                            }
                            cardAmount += amountGroup.getAmount();
                        }
                    }
                }
            }
        }
        return accAmount + epayAmount + cardAmount;
    }




    /**
     * 会员省钱明细
     */
    private void requestMemberBill() {
        // Asks the server for the savings-detail page URL, passing the avatar URL that
        // decorateUserCenter saved under "photoUrl".
        HomeItemQuestParam  questParam = new HomeItemQuestParam();
        questParam.setRedirectType("memberRights");
        HomeItemQuestParam.MemberRightsPageDTO memberRightsPageDTO=new HomeItemQuestParam.MemberRightsPageDTO();
        memberRightsPageDTO.setTag("memberBill");
        questParam.setMemberRightsPageDTO(memberRightsPageDTO);

        questParam.setParams("avatar="+ConfigStore.getInstance().getString("photoUrl"));

        // The parameter object is serialised by RequestBuilder2 and sent as a JSON body.
        String param = RequestBuilder2.buildRequestBody(405, questParam);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param);
        // ResultFilter unwraps the response and RxSchedulers applies the thread switching; the
        // subscription goes into compositeDisposable through beforeRequest, so it is disposed
        // along with the fragment's other subscriptions.
        ApiClient.getInstance().getApi().getMemberRightsUrl(body)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber<>(new RequestCallback2<String>() {
                    @Override
                    public void beforeRequest(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(String data) {
                        // A web page opens only for a non-empty URL; an empty result, like an
                        // error, leaves the user on this page without feedback.
                        if (StringUtils.isNotEmpty(data)) {
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("url", data);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(String message) {

                    }
                }));


    }







    @Override
    public int getLayoutId() {
        // The ButterKnife bindings above refer to ids inside this layout.
        return R.layout.fragment_user_old;
    }





    /**
     * Turns the customer-service icon's link into a HomeItemDat, carrying the URL and the link
     * type as a string, and lets HomeItemRouter decide where to go. The icon, its data and its
     * link must all be non-null.
     */
    @SensorsDataInstrumented
    private void onCustomerIconClick(UserCenter.Header.CustomerIcon iconClick, View view) {
        HomeItemDat item = new HomeItemDat();
        item.setHrefUrl(iconClick.getData().getLink().getUrl());
        item.setJumpType(String.valueOf(iconClick.getData().getLink().getType()));
        HomeItemRouter.onHomeItemClick(getActivity(), item);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSetIconClick(UserCenter.Header.SetIcon iconClick, View view) {
        HomeItemDat item = new HomeItemDat();
        item.setHrefUrl(iconClick.getData().getLink().getUrl());
        item.setJumpType(String.valueOf(iconClick.getData().getLink().getType()));
        AnalyticsTracker.trackClick("other", "", "", "设置");
        AnalyticsTracker.trackButtonClick("设置", "custom", AppConstants.pageName);
        HomeItemRouter.onHomeItemClick(getActivity(), item);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @SensorsDataInstrumented
    private void onAmountClick(View view) {
        AnalyticsTracker.trackClick("other", "", "", "福利总额");
        AnalyticsTracker.trackButtonClick("福利总额", "custom", AppConstants.pageName);
        if (!LoginChecker.isSessionValid()) {
            ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
        } else {
            ActivityNavigator.startActivity(getActivity(), AccountActivity.class);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }



    @SensorsDataInstrumented
    private void onEquityClick(View view) {
        AnalyticsTracker.trackClick("other", "", "", "权益");
        AnalyticsTracker.trackButtonClick("权益", "custom", AppConstants.pageName);
        if (!LoginChecker.isSessionValid()) {
            ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
        } else {
            ActivityNavigator.startActivity(getActivity(), EquityPagerActivity.class);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRedBagClick(View view) {
        AnalyticsTracker.trackClick("other", "", "", "红包");
        AnalyticsTracker.trackButtonClick("红包", "custom", AppConstants.pageName);
        if (!LoginChecker.isSessionValid()) {
            ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
        } else {
            Intent intent= new Intent(getActivity(), RedBagInfoActivity.class);
            intent.putExtra("rpAmount",rpAmount);
            startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCouponClick(View view) {
        AnalyticsTracker.trackClick("other", "", "", "优惠卷");
        AnalyticsTracker.trackButtonClick("优惠卷", "custom", AppConstants.pageName);
        if (!LoginChecker.isSessionValid()) {
            ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
        } else {
            ActivityNavigator.startActivity(getActivity(), MyCouponPagerActivity.class);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Logged-out taps return before any analytics are sent. Positions 0..3 open the order list
     * filtered by status (create, paid, delivered) or the after-sale page; any other position does
     * nothing.
     */
    private void onOrderItemClick(int position, MyFgitem myFgitem) {
        if (!LoginChecker.isSessionValid()) {
            ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
            return;
        }
        switch (position) {

            case 0:
                AnalyticsTracker.trackClick("other", "", "", "待付款");
                AnalyticsTracker.trackButtonClick("待付款", "custom", AppConstants.pageName);
                /*待付款*/
                UniMPLauncher.openUniMP2(getActivity(),"/pages-scene/order-list/order-list?status=create");
                break;
            case 1:
                AnalyticsTracker.trackClick("other", "", "", "待发货");
                AnalyticsTracker.trackButtonClick("待发货", "custom", AppConstants.pageName);
                /*待发货*/
                UniMPLauncher.openUniMP2(getActivity(),"/pages-scene/order-list/order-list?status=paid");
                break;
            case 2:
                /*待收货*/
                AnalyticsTracker.trackClick("other", "", "", "待收货");
                AnalyticsTracker.trackButtonClick("待收货", "custom", AppConstants.pageName);
                UniMPLauncher.openUniMP2(getActivity(),"/pages-scene/order-list/order-list?status=delivered");
                break;
            case 3:
                AnalyticsTracker.trackClick("other", "", "", "退款/售后");
                AnalyticsTracker.trackButtonClick("退款/售后", "custom", AppConstants.pageName);
                /*退款/售后*/
                UniMPLauncher.openUniMP2(getActivity(),"/pages-scene/after-sale/index");
                break;
        }

    }


    @SensorsDataInstrumented
    private void onAllOrderClick(View view) {
        AnalyticsTracker.trackClick("other", "", "", "我的订单");
        AnalyticsTracker.trackButtonClick("我的订单", "custom", AppConstants.pageName);
        if (!LoginChecker.isSessionValid()) {
            ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
        } else {
            UniMPLauncher.openUniMP2(getActivity(),"/pages-scene/order-list/order-list");
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private static void onLogout(LogouOut event) throws Exception {
    }

    private static void onLogin(LoginIn event) throws Exception {
    }

    /**
     * Refetches user info only while the session is valid; when logged out, nothing is requested.
     */
    private void onRefreshBalance(RefreshBalance event) throws Exception {
        if (LoginChecker.isSessionValid()) {
            userInfoPresenter.netUserInfo();
        }
    }

    /**
     * The company name is written to both text views even when logged out, but their visibility is
     * left unchanged, so a view hidden earlier stays hidden.
     */
    private void onRefreshCompany(RefreshCompanyShow event) throws Exception {
        if (LoginChecker.isSessionValid()) {
            userInfoPresenter.netUserInfo();
        }
        tvPhone.setText(event.companyName);
        tvPhoneMiddle.setText(event.companyName);
    }

    @Override
    public void initInject() {
        fragmentComponent.inject(this);
    }

    @SuppressLint({"NotifyDataSetChanged", "InflateParams"})
    @Override
    public void initView(View view) {
        // The fragment must be created with an arguments bundle; getArguments() returning null
        // would throw here.
        userCenter = (UserCenter) getArguments().getSerializable("userCenter");

        // The tile views are inflated with a null parent, which is why InflateParams is
        // suppressed, and kept for reuse by showAccountInfo.
        accountView = LayoutInflater.from(getActivity()).inflate(R.layout.my_ll_amount, null);
        equityView = LayoutInflater.from(getActivity()).inflate(R.layout.my_ll_equity, null);
        redBagView = LayoutInflater.from(getActivity()).inflate(R.layout.my_ll_redbag, null);
        couponView = LayoutInflater.from(getActivity()).inflate(R.layout.my_ll_coupon, null);

        // Each presenter wraps its own model around the shared API service, and attachView(this)
        // routes its results to this fragment's view callbacks.
        updateUserInfoPresenter = new UpdateUserInfoPresenter(new UserProfileRepository(ApiClient.getInstance().getApi()));
        updateUserInfoPresenter.attachView(this);
        goodGroupPresenter = new GoodGroupPresenter(new PlatformConfigApi(ApiClient.getInstance().getApi()));
        goodGroupPresenter.attachView(this);
        couponPresenter = new CouponPresenter(new CouponModel(ApiClient.getInstance().getApi()));
        couponPresenter.attachView(this);
        equityListPresenter = new EquityListPresenter(new EquityListModel(ApiClient.getInstance().getApi()));
        equityListPresenter.attachView(this);
        redBagPresenter = new RedBagPresenter(new RedBagInteractor(ApiClient.getInstance().getApi()));
        redBagPresenter.attachView(this);
        decorationPresenter = new DecorationPresenter(new DecorationJsonParser(ApiClient.getInstance().getApi()));
        decorationPresenter.attachView(this);
//        recycleView订单适配
        rvOrder.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        myFgItemAdapter = new MyFgItemAdapter(getActivity());
        // fgItems is still empty when handed over; initOrderItems fills it just after, and the
        // notifyDataSetChanged call below shows the four items.
        myFgItemAdapter.setData(fgItems);
        rvOrder.setAdapter(myFgItemAdapter);
        rvService.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        myServiceItemAdapter = new MyServiceItemAdapter(getActivity());
        rvService.setAdapter(myServiceItemAdapter);
        initOrderItems();
        myFgItemAdapter.notifyDataSetChanged();
        myFgItemAdapter.setOnItemClickListener((position, myFgitem) -> {
            onOrderItemClick(position, myFgitem);
        });
        tvAllOrder.setOnClickListener(v -> onAllOrderClick(v));
        // Each bus stream switches to the main thread because the handlers touch views, and all
        // four subscriptions join compositeDisposable.
        Disposable logou = RxBus.getDefault().toObservable(LogouOut.class).observeOn(AndroidSchedulers.mainThread()).subscribe(event -> onLogout(event));
        Disposable login = RxBus.getDefault().toObservable(LoginIn.class).observeOn(AndroidSchedulers.mainThread()).subscribe(event -> onLogin(event));

        Disposable refreshBalance = RxBus.getDefault().toObservable(RefreshBalance.class).observeOn(AndroidSchedulers.mainThread()).subscribe(event -> onRefreshBalance(event));
        Disposable refreshCompany = RxBus.getDefault().toObservable(RefreshCompanyShow.class).observeOn(AndroidSchedulers.mainThread()).subscribe(event -> onRefreshCompany(event));
        compositeDisposable.add(refreshCompany);
        compositeDisposable.add(logou);
        compositeDisposable.add(login);
        compositeDisposable.add(refreshBalance);

    }

    /**
     * Switches the header, tiles and order counts between logged-in (member or not) and logged-out
     * looks. When logged in, it also fires the four requests that refresh the counts.
     */
    @SuppressLint("SetTextI18n")
    private void updateLoginState(boolean isLogined) {
        if (isLogined) {
            User user = UserStore.getUser();
            if (UserStore.isVip()) {
                rootLayout.setBackgroundResource(R.drawable.bg_vip_my_fg);
                ivVip.setBackgroundResource(R.drawable.btn_bg_vip_small);
                // In the member branch the button is hidden even though its text and background
                // are set; members reach the member centre through tv_vip_center instead.
                ivVip.setVisibility(View.GONE);
                ivVip.setText("会员中心");
                layoutVip.setVisibility(View.VISIBLE);
                bgView.setVisibility(View.GONE);
                bgViewMiddle.setVisibility(View.GONE);
                bgViewVip.setVisibility(View.VISIBLE);
                layoutAvator.setImageResource(R.drawable.shape_avator_circle);
                ivVipFlag.setVisibility(View.VISIBLE);
                ivVipFlag2.setVisibility(View.VISIBLE);
                lightingAnimationView.setVisibility(View.VISIBLE);
                lightingAnimationView.startAnimation();
                ivVip.setTextColor(getResources().getColor(R.color.text_title));
                UserVip userVip = UserStore.getUserVip();
                vipAmountView.setFontChange(true);
                // The saved total is divided by 100 before formatting, matching the hundredths
                // unit used elsewhere.
                vipAmountView.setAmount(MoneyUtils.formatMoney(userVip.getTotalAmountSaved() / 100), UserStore.getSavedAccountId());
            } else {
                //非会员状态下背景图
                bgView.setVisibility(View.VISIBLE);
                bgViewVip.setVisibility(View.GONE);
                UserVip userVip = UserStore.getUserVip();
                // "成为会员" appears only when a UserVip record exists, its status is not 1, and both
                // its platform VIP id and company id are positive.
                if (userVip != null && userVip.getStatus() != 1 &&
                        userVip.getPlatformVipId() > 0 && userVip.getCompanyId() > 0) {
                    ivVip.setBackgroundResource(R.drawable.shape_bg_white_r18);
                    ivVip.setVisibility(View.VISIBLE);
                    ivVip.setText("成为会员");
                } else {
                    ivVip.setVisibility(View.GONE);
                }
                ivVip.setTextColor(getResources().getColor(R.color.theme_color));
                layoutAvator.setImageDrawable(null);
                rootLayout.setBackgroundColor(requireActivity().getResources().getColor(R.color.bg_color));
                lightingAnimationView.setVisibility(View.GONE);
                layoutVip.setVisibility(View.GONE);
                ivVipFlag.setVisibility(View.GONE);
                ivVipFlag2.setVisibility(View.GONE);
            }
            // With no head image on the user, the avatar keeps whatever decorateUserCenter loaded
            // from the decoration photo.
            if (!TextUtils.isEmpty(user.getHeadImg())) {
                Glide.with(getActivity()).load(user.getHeadImg()).error(R.mipmap.img_default_company).into(ivHeadImg);
                Glide.with(getActivity()).load(user.getHeadImg()).error(R.mipmap.img_default_company).into(ivHeadImgMiddle);
            }

            // Example: getTotalAmount returning 1700 is shown as formatMoney(17.0f); the float
            // cast keeps the fraction, so 1750 becomes 17.5.
            int money = getTotalAmount();

            if (balanceView != null) {
                balanceView.setFontChange(true);
                balanceView.setAmount(MoneyUtils.formatMoney((float) money / 100), UserStore.getSavedAccountId());
            }


            // The company short name from UserStore takes priority, then the user's own company
            // name; with neither, both company lines are hidden.
            if (StringUtils.isNotEmpty(UserStore.getCompanySName())) {
                tvPhone.setVisibility(View.VISIBLE);
                tvPhone.setText(UserStore.getCompanySName());
                tvPhoneMiddle.setVisibility(View.VISIBLE);
                tvPhoneMiddle.setText(UserStore.getCompanySName());
            } else {
                if (StringUtils.isNotEmpty(user.getCompanyName())) {
                    tvPhone.setText(user.getCompanyName());
                    tvPhone.setVisibility(View.VISIBLE);
                    tvPhoneMiddle.setVisibility(View.VISIBLE);
                    tvPhoneMiddle.setText(user.getCompanyName());
                } else {
                    tvPhone.setVisibility(View.GONE);
                    tvPhoneMiddle.setVisibility(View.GONE);
                }

            }
            // Without a nickname, a secret account shows its decrypted account, and anyone else
            // sees a masked phone: the first 3 and last 4 characters. Example: "12345678901"
            // becomes "用户_123****8901". The telephone must be non-null and at least 4 characters
            // long.
            if (TextUtils.isEmpty(user.getNickName())) {
                if (user.getIsSecret() == 1) {
                    tvName.setText("用户_" + user.getDecryptionAccount());
                    tvNameMiddle.setText("用户_" + user.getDecryptionAccount());
                } else {
                    tvName.setText("用户_" + user.getTelephone().substring(0, 3) + "****" + user.getTelephone().substring(user.getTelephone().length() - 4));
                    tvNameMiddle.setText("用户_" + user.getTelephone().substring(0, 3) + "****" + user.getTelephone().substring(user.getTelephone().length() - 4));

                }
            } else {
                tvName.setText(user.getNickName());
                tvNameMiddle.setText(user.getNickName());
            }
            // Results come back through showOrderUrl, showCouponList, updateTabTitles and
            // showRedBagInfo, which fill the counts.
            goodGroupPresenter.getOrderUrl();
            couponPresenter.getMyCouponList(1,1,0);

            equityListPresenter.getEquityList( 1, 1,1,null);
            redBagPresenter.getRedBagInfo();
        } else {
            bgView.setVisibility(View.VISIBLE);
            bgViewVip.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
            layoutAvator.setImageDrawable(null);
            rootLayout.setBackgroundColor(requireActivity().getResources().getColor(R.color.bg_color));
            lightingAnimationView.setVisibility(View.GONE);
            layoutVip.setVisibility(View.GONE);
            ivVipFlag.setVisibility(View.GONE);
            ivVipFlag2.setVisibility(View.GONE);
            llEquity.setVisibility(View.VISIBLE);
            Glide.with(App.getAppContext()).load(R.mipmap.icon_head_pic).into(ivHeadImg);
            Glide.with(App.getAppContext()).load(R.mipmap.icon_head_pic).into(ivHeadImgMiddle);
            // Logged-out tiles show "**" instead of values; each is guarded because a tile that
            // was never added has a null field.
            if (balanceView != null) {
                balanceView.setAmount("**", "");
            }
            if (equityCountView != null) {
                equityCountView.setText("**");
            }
            if (couponCountView != null) {
                couponCountView.setText("**");
            }
            if (redBagAmountView != null) {
                redBagAmountView.setText("**");
            }

            tvName.setText("请登录");
            tvPhone.setVisibility(View.GONE);
            tvNameMiddle.setText("请登录");
            tvPhoneMiddle.setVisibility(View.GONE);
            // Writes indexes 0..3 directly, which relies on initOrderItems having added exactly
            // four items.
            if (ListUtils.isNotEmpty(fgItems) && myFgItemAdapter != null) {
                fgItems.get(0).count = "0";
                fgItems.get(1).count = "0";
                fgItems.get(2).count = "0";
                fgItems.get(3).count = "0";
                myFgItemAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Filters and shows the service menu. Recharge entries are removed unless the session is valid
     * and recharge is enabled (flag 1), and the history entry is dropped when the auth URL config
     * is empty. With no service section, the grid is left untouched.
     */
    private void refreshServiceMenus() {
        UserCenter.Service service = userCenter.getService();
        if (service != null) {
            List<UserCenter.Data> datas = service.getMenus().getData();
            // iterator.remove is used because removing through the list while iterating it with
            // for-each would throw ConcurrentModificationException.
            Iterator<UserCenter.Data> iterator = datas.iterator();
            while (iterator.hasNext()) {
                UserCenter.Data data = iterator.next();
                if (data.getLink() != null && data.getLink().getUrl() != null && data.getLink().getUrl().equals("recharge")) {
                    if (!LoginChecker.isSessionValid() || UserStore.getShowRecharge() != 1) {
                        iterator.remove();
                    }
                }
            }
            tvServiceName.setText(service.getTitle().getData().getName());
            if (service.isVisible()) {
                layoutService.setVisibility(View.VISIBLE);
            } else {
                layoutService.setVisibility(View.GONE);
            }

            // Example: with an empty "ygflhAuthUrl", menus [A, historicalOrders, B] record
            // removeIndex 1 and leave [A, B].
            String ygflhAuthUrl = ConfigStore.getInstance().getString("ygflhAuthUrl");
            boolean hasDealRecord = false;
            int removeIndex = 0;
            // Menus without a link are skipped here. If "historicalOrders" appears more than once,
            // only the last index is removed.
            for (int i = 0; i < datas.size(); i++) {
                String data = datas.get(i).getLink() == null ? null : datas.get(i).getLink().getUrl();
                if (data != null && data.equals("historicalOrders")) {
                    if (TextUtils.isEmpty(ygflhAuthUrl)) {
                        hasDealRecord = true;
                        removeIndex = i;
                    }
                }
            }
            if (hasDealRecord) {
                service.getMenus().getData().remove(removeIndex);
            }

            // The adapter receives the filtered list; notifyDataSetChanged redraws the whole grid.
            myServiceItemAdapter.setData(datas);
            myServiceItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The titles and icons are parallel arrays, so index i pairs title i with image i. A second
     * call would append four more items, so this runs only once, from initView.
     */
    private void initOrderItems() {
        String[] itemTitle = new String[]{"待付款", "待发货", "待收货", "退款/售后"};
        int[] itemImg = new int[]{R.mipmap.ic_personal_dfk, R.mipmap.ic_person_dfh, R.mipmap.ic_personal_dsh,
                R.mipmap.ic_personal_sh};
        for (int i = 0; i < 4; i++) {
            fgItems.add(new MyFgitem(itemImg[i], itemTitle[i]));
        }

    }

    @Override
    public void onHeadImgUploaded() {
        hideLoadingDialog();
        // Shows the bitmap held in headBitmap and closes the loading dialog.
        ivHeadImg.setImageBitmap(headBitmap);
    }

    @Override
    public void showUserInfo(User user) {
        // The user argument is not read; updateLoginState takes everything from UserStore.
        updateLoginState(true);
    }

    @Override
    public void hideLoading11() {
        hideLoadingDialog();
    }

    @Override
    public void onEmptyData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a decoration, the page-view event and the AppConstants page fields are skipped.
        // The click handlers pass AppConstants.pageName to trackButtonClick, so they would report
        // whatever page set it last.
        if (userCenter == null) {
            return;
        }
        AnalyticsTracker.trackPageView("个人中心", "", "");

        AppConstants.pageName = "个人中心";
        AppConstants.pageId = "userCenter";
        AppConstants.pageSource = "";
    }

    @Override
    public void showOrderUrl(OrderUrl o) {
        // The counts are written by position: to-pay, to-send, to-deliver and after-sale match
        // order items 0..3.
        orderUrl = o;
        if (ListUtils.isNotEmpty(fgItems)) {
            fgItems.get(0).count = o.getToPayOrderCount();
            fgItems.get(1).count = o.getToSendOrderCount();
            fgItems.get(2).count = o.getToDeliveryOrderCount();
            fgItems.get(3).count = o.getAfterSaleOrderCount();
            myFgItemAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showGoodGroup(GoodGroupTemp goodGroupTemp) {

    }

    @Override
    public void showSaasUrl(SaasUrl o) {

    }

    @Override
    public void showCouponNotify(HomeCouponNotify homeCouponNotify) {

    }

    @Override
    public void updateTabTitles(EquityList equityList) {
        // The list's total is shown as the equity count; getEquityList was called with page
        // arguments (1, 1, 1, null), so the total, not the page content, is what matters.
        int total = equityList.getTotal();
        if (equityCountView != null) {
            equityCountView.setText(String.valueOf(total));
        }
    }

    @Override
    public void showCouponList(CouponList couponList) {
        // The coupon count comes from the "all" state number; a response without stateNum leaves
        // the previous text.
        CouponList.StateNumDTO stateNum = couponList.getStateNum();
        if (stateNum != null) {
            if (couponCountView != null) {
                couponCountView.setText(String.valueOf(stateNum.getAll()));
            }
        }
    }

    @Override
    public void showRedBagInfo(RedBagInfo redBagInfo) {
        // Example: an amount of 1250 is formatted as formatMoney(12.5f), then formatAmount; the
        // raw value is also persisted under "redBagRpAmount".
        rpAmount = redBagInfo.getAmount();
        if (redBagAmountView != null) {//更新红包金额
            redBagAmountView.setText(AmountUnitView.formatAmount(MoneyUtils.formatMoney((float) rpAmount / 100)));
        }
        ConfigStore.getInstance().putInt2("redBagRpAmount",rpAmount);
    }
    @Override
    public void showRedBagRecords(RedBagRecord redBagRecord) {

    }

    /**
     * Processes the user center decoration.
     */
    @Override
    public void applyLoginDecoration(DecorateResult decorateResult) {
        // Stores the decoration from the result and redraws the whole page from it.
        userCenter = decorateResult.getUserCenter();
        decorateUserCenter(userCenter);
    }

    /**
     * Decorate user center. 用户中心装修.
     */
    public void decorateUserCenter(UserCenter userCenter) {
        // Stored before the null check, so a null decoration clears the field and makes onResume
        // skip tracking.
        this.userCenter = userCenter;
        if (userCenter == null) {
            return;
        }
        Log.i("MyFragmentOld", "decorateUserCenter: ");
        // 头部
        UserCenter.Header header = userCenter.getHeader();
        // Header, background, photo and account info must be non-null once a header exists; a
        // missing part would throw on its getData() call.
        if (header != null) {
            UserCenter.Header.CustomerIcon customerIcon = header.getCustomerIcon();
            // 客服图标
            Glide.with(App.getAppContext()).load(R.mipmap.ic_kefu).into(ivKf);
            // The icons are captured when the listener is created; redecorating replaces the
            // listeners with new captures.
            ivKf.setOnClickListener(v -> onCustomerIconClick(customerIcon, v));
            UserCenter.Header.SetIcon setIcon = header.getSetIcon();
            ivSetting.setOnClickListener(v -> onSetIconClick(setIcon, v));

            UserCenter.Header.BG bgCenter = header.getBg();
            Log.i("MyFragmentOld", "加载背景: " + bgCenter.getData().getIcon());
            Glide.with(getActivity()).load(bgCenter.getData().getIcon()).into(bgView);
            Glide.with(getActivity()).load(bgCenter.getData().getIcon()).into(bgViewMiddle);
            UserCenter.Header.UserName userName = header.getUserName();
            UserCenter.Header.CompanyName companyName = header.getCompanyName();

            UserCenter.Header.Photo photo = header.getPhoto();
            String photoUrl = photo.getData().getIcon();
            // Persisted so requestMemberBill can send it as the avatar parameter.
            ConfigStore.getInstance().putString2("photoUrl", photoUrl);
            Glide.with(getActivity()).load(photoUrl).error(R.mipmap.img_default_company).into(ivHeadImg);
            Glide.with(getActivity()).load(photoUrl).error(R.mipmap.img_default_company).into(ivHeadImgMiddle);

            // Members skip the alignment switch, so their left/middle layouts keep whatever
            // visibility they had; an alignment other than "left" or "center" also changes
            // nothing.
            boolean vip = UserStore.isVip();
            if (!vip) {
                bgViewVip.setVisibility(View.GONE);
                if (StringUtils.isNotEmpty(photo.getData().getAlign())) {
                    if (photo.getData().getAlign().equals("left")) {
                        bgViewMiddle.setVisibility(View.GONE);
                        bgView.setVisibility(View.VISIBLE);
                        layoutUserInfo.setVisibility(View.VISIBLE);
                        layoutUserInfoMiddle.setVisibility(View.GONE);
                    } else if (photo.getData().getAlign().equals("center")) {
                        bgViewMiddle.setVisibility(View.VISIBLE);
                        bgView.setVisibility(View.GONE);
                        layoutUserInfo.setVisibility(View.GONE);
                        layoutUserInfoMiddle.setVisibility(View.VISIBLE);
                    }
                }

            }

            // 福利权益等模块显示
            showAccountInfo(header.getAccountInfo().getData());
        }

        // The order section's title and visibility come from the decoration; without one, the
        // section keeps its current state.
        UserCenter.Order order = userCenter.getOrder();
        if (order != null) {
            tvOrderName.setText(order.getName());
            if (order.isVisible()) {
                layoutOrder.setVisibility(View.VISIBLE);
            } else {
                layoutOrder.setVisibility(View.GONE);
            }

        }

        // Runs before updateLoginState, so the recharge filter uses the session state at this
        // moment.
        refreshServiceMenus();
        /*权益*/
        UserCenter.Service equity = userCenter.getEquity();
        if (userCenter.getEquity() != null && userCenter.getEquity().isVisible()) {
            if (equity.getMenus() != null && ListUtils.isNotEmpty(equity.getMenus().getData())) {
                llEquity.setVisibility(View.VISIBLE);
                List<UserCenter.Data> equityMenus = equity.getMenus().getData();
                // 每行最多 5 个
                int spanCount;
                if (equityMenus.size() >= 5) {
                    spanCount = 5;
                } else {
                    spanCount = equityMenus.size();
                }
                rvEquity.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
                if (spanCount == 1) {
                    spanCount = 2;
                }
                if (rvEquity.getLayoutManager() != null) {
                    // Earlier decorations are cleared, starting from the end so the remaining
                    // indexes stay valid; otherwise each redecorate would add spacing on top of
                    // spacing.
                    for (int i = rvEquity.getItemDecorationCount() - 1; i >= 0; i--) {
                        rvEquity.removeItemDecorationAt(i);
                    }
                }
                if (spanCount >= 4) {
                    rvEquity.addItemDecoration(new GridSpacingItemDecoration(5, ActivityNavigator.dp2px(5), false));
                } else if (spanCount == 2) {
                    rvEquity.addItemDecoration(new GridSpacingItemDecoration(spanCount, ActivityNavigator.dp2px(15), false));
                } else {
                    rvEquity.addItemDecoration(new GridSpacingItemDecoration(spanCount, ActivityNavigator.dp2px(10), false));
                }
                // A fresh adapter is created on every decoration, so the grid always shows the
                // current menu list.
                MyEquityItemAdapter equityItemAdapter = new MyEquityItemAdapter(getActivity());
                equityItemAdapter.setData(equityMenus);
                rvEquity.setAdapter(equityItemAdapter);
            } else {
                llEquity.setVisibility(View.GONE);
            }
        } else {
            llEquity.setVisibility(View.GONE);
        }


        // 对登出登入做处理
        updateLoginState(LoginChecker.isSessionValid());
    }

    /**
     * ButterKnife routes taps on the listed views here; ids with no matching case fall to default
     * and do nothing.
     */
    @OnClick({R.id.iv_head_img_left, R.id.iv_head_img_middle, R.id.tv_vip_center, R.id.tv_name_middle, R.id.tv_name,
            R.id.ll_equity_page_01, R.id.ll_equity_page_02, R.id.iv_vip, R.id.rl_vip_amount, 2131298323})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_head_img_middle:
            case R.id.iv_head_img_left:
                // Avatar taps act only when logged out, opening the login screen; for a logged-in
                // user they do nothing.
                if (!LoginChecker.isSessionValid()) {
                    AnalyticsTracker.trackClick("other", "", "", "登录");
                    ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            // Both the member text and the member button open the member centre, with no login
            // check.
            case R.id.tv_vip_center: // 已经是会员  点击权益
            case R.id.iv_vip: // 不是会员 点击解锁
                AnalyticsTracker.trackClick("other", "", "", "会员中心");
                AnalyticsTracker.trackButtonClick("会员中心", "custom", AppConstants.pageName);
                ActivityNavigator.startActivity(getActivity(), VipCenterActivity.class);
                break;
            case R.id.ll_equity_page_02:
                AnalyticsTracker.trackClick("other", "", "", "会员权益页面");
                AnalyticsTracker.trackButtonClick("会员权益", "custom", AppConstants.pageName);
                Intent intent2 = new Intent(getActivity(), VipEquityPagerActivity.class);
                intent2.putExtra("index", 1);
                startActivity(intent2);
                break;
            case R.id.ll_equity_page_01:
                AnalyticsTracker.trackClick("other", "", "", "会员权益页面");
                AnalyticsTracker.trackButtonClick("会员权益", "custom", AppConstants.pageName);
                Intent intent1 = new Intent(getActivity(), VipEquityPagerActivity.class);
                intent1.putExtra("index", 0);
                startActivity(intent1);
                break;
            case R.id.rl_vip_amount:
                AnalyticsTracker.trackButtonClick("省钱明细", "custom", AppConstants.pageName);
                requestMemberBill();
                break;
            // The login analytics fire on every name tap, but navigation happens only when logged
            // out.
            case R.id.tv_name:
            case R.id.tv_name_middle:
                AnalyticsTracker.trackClick("other", "", "", "登录");
                AnalyticsTracker.trackButtonClick("登录", "custom", AppConstants.pageName);
                if (!LoginChecker.isSessionValid()) {
                    ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }


}
