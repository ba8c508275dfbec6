package com.seldelin.hlga.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chockqiu.view.LightingAnimationView;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.CouponList;
import com.seldelin.hlga.mvp.bean.GoodGroupTemp;
import com.seldelin.hlga.mvp.bean.HomeCouponNotify;
import com.seldelin.hlga.mvp.bean.HomeItemQuestParam;
import com.seldelin.hlga.mvp.bean.MarketRemainAmount;
import com.seldelin.hlga.mvp.bean.MyFgitem;
import com.seldelin.hlga.mvp.bean.OrderUrl;
import com.seldelin.hlga.mvp.bean.QueryUserAccount;
import com.seldelin.hlga.mvp.bean.SaasUrl;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.UserAccountNo;
import com.seldelin.hlga.mvp.bean.UserVip;
import com.seldelin.hlga.mvp.bean.decoration.BGGradient;
import com.seldelin.hlga.mvp.bean.decoration.DecorateResult;
import com.seldelin.hlga.mvp.bean.decoration.UserCenter;
import com.seldelin.hlga.mvp.bean.event.LoginIn;
import com.seldelin.hlga.mvp.bean.event.LogouOut;
import com.seldelin.hlga.mvp.bean.event.RefreshBalance;
import com.seldelin.hlga.mvp.bean.event.RefreshCompanyShow;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;
import com.seldelin.hlga.mvp.bean.search.SearchItem;
import com.seldelin.hlga.mvp.bean.search.SearchList;
import com.seldelin.hlga.mvp.presenter.CouponPresenter;
import com.seldelin.hlga.mvp.presenter.DecorationPresenter;
import com.seldelin.hlga.mvp.presenter.GoodGroupPresenter;
import com.seldelin.hlga.mvp.presenter.UpdateUserInfoPresenter;
import com.seldelin.hlga.mvp.presenter.UserAccountNoPresenter;
import com.seldelin.hlga.mvp.presenter.UserInfoPresenter;
import com.seldelin.hlga.mvp.ui.adapter.MyEquityItemAdapter;
import com.seldelin.hlga.mvp.ui.adapter.MyEquityItemAdapterV1;
import com.seldelin.hlga.mvp.ui.adapter.MyFgItemAdapter;
import com.seldelin.hlga.mvp.ui.adapter.MyServiceItemAdapter;
import com.seldelin.hlga.mvp.ui.adapter.ProductItemAdapter;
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
import com.seldelin.hlga.util.LoginHelper;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UniMPLauncher;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.AmountUnitView;
import com.seldelin.hlga.widget.CircleImageView;
import com.seldelin.hlga.widget.layoutmanager.GridSpacingItemDecoration;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import analytics.AnalyticsTracker;
import app.net.ApiClient;
import app.net.RequestBuilder2;
import callback.RequestCallback2;
import constants.AppConstants;
import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;

import www.linwg.org.lib.LCardView;

import contract.AccountNoView;
import contract.CouponView;
import contract.LoadingView;
import contract.UserInfoView;
import contract.UpdateUserInfoView;
import contract.HomeView;

import app.mvp.interactor.CouponModel;
import app.mvp.interactor.DecorationJsonParser;
import app.mvp.interactor.PlatformConfigApi;
import app.mvp.interactor.UserAccountRepository;
import app.mvp.interactor.UserProfileRepository;

/**
 * Implements six view contracts so the presenters can call back into it. userInfoPresenter arrives
 * by injection and is the one getPresenter returns, while the coupon, decoration, order, account
 * and profile-update presenters are built and attached in initView.
 */
public class MyFragment extends BaseFragment implements UserInfoView , UpdateUserInfoView, HomeView, CouponView, LoadingView, AccountNoView {

    /**
     * The left-aligned and centered header blocks. decorateUserCenter shows one and hides the
     * other when the configured photo alignment is "left" or "center", and leaves both untouched
     * for any other value.
     */
    @BindView(R.id.ll_user_info)
    LinearLayout layoutUserInfo;
    @BindView(R.id.ll_user_info_middle)
    LinearLayout layoutUserInfoMiddle;
    /**
     * Three avatar views (left header, centered header, collapsed title bar) that every image load
     * in this class fills with the same source, so whichever header is on screen matches.
     */
    @BindView(R.id.iv_head_img_left)
    ImageView ivHeadImg;
    @BindView(R.id.iv_head_img_middle)
    ImageView ivHeadImgMiddle;
    @BindView(R.id.iv_head_top_avatar)
    CircleImageView ivHeadImgTop;

    /**
     * Name and company lines also exist in three copies; updateUserUi and onRefreshCompanyShow
     * write each value to all of them.
     */
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_middle)
    TextView tvNameMiddle;
    @BindView(R.id.tv_phone_middle)
    TextView tvPhoneMiddle;
    @BindView(R.id.tv_top_phone)
    TextView tvTopPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Both this view and ivVip lead to VipCenterActivity through onViewClicked. ivVip is a
     * TextView that updateUserUi turns into a join button for eligible non-members and hides in
     * every other case.
     */
    @BindView(R.id.tv_vip_center)
    TextView tvVipCenter;//会员中心
    @BindView(R.id.iv_vip)
    TextView ivVip;//会员中心
    /**
     * Member section, made visible in updateUserUi only while UserStore reports a VIP.
     */
    @BindView(R.id.vip_section)
    ConstraintLayout layoutVip;//会员区域
    @BindView(R.id.ll_balance2)
    LinearLayout llBalance2;
    /**
     * Shows the total a member has saved, taken from UserStore.getUserVip() in cents and divided
     * by 100 before formatting.
     */
    @BindView(R.id.tv_vip_amount)
    AmountUnitView vipAmountView;
    /**
     * Tapping this row opens the member bill page through openBalanceDetail.
     */
    @BindView(R.id.rl_vip_amount)//会员省钱明细
    RelativeLayout rlVipAmount;
    @BindView(R.id.ll_my_equity)//我的权益
    LinearLayout llMyEquity;
    /**
     * Standalone card filled by bindEquityGradient; bindEquityList shows it only for the "layout5"
     * equity style when the user is not a VIP.
     */
    @BindView(R.id.rl_e_equity)//电子消费金
    RelativeLayout rlEEquity;
    @BindView(R.id.iv_e_icon)//电子消费金
    ImageView ivEIcon;
    @BindView(R.id.tv_e_name)//电子消费金
    TextView tvEName;
    @BindView(R.id.tv_e_sub_name)//电子消费金
    TextView tvESubName;
    @BindView(R.id.tv_e_amount)//电子消费金
    TextView tvEAmount;
    @BindView(R.id.tv_e_date)//电子消费金
    TextView tvEDate;
    //会员权益
    @BindView(R.id.ll_equity_page_01)
    View llEquityPage01;
    /**
     * The two member-equity entries open VipEquityPagerActivity with index 0 and 1 respectively.
     */
    @BindView(R.id.ll_equity_page_02)
    View llEquityPage02;
    //顶部会员标识
    @BindView(R.id.iv_vip_flag)
    ImageView ivVipFlag;
    /**
     * Both flags are shown for VIP users and hidden otherwise in updateUserUi.
     */
    @BindView(R.id.iv_vip_flag2)
    ImageView ivVipFlag2;
    /**
     * The background switches between the VIP drawable, a flat grey and, for gradient headers, the
     * gradient end color set in decorateUserCenter; whichever of those runs last wins.
     */
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;

    /**
     * Order and service sections are shown or hidden from the decoration's visible flags.
     */
    @BindView(R.id.ll_order)
    LinearLayout layoutOrder;
    @BindView(R.id.ll_service)
    LinearLayout layoutService;


    /**
     * These three containers host the account tiles. bindInfoLayout makes at most one of
     * recyclerViewInfo and recyclerViewInfoV1 visible, while recyclerViewInfoV2 is shown by
     * showSpecialStarLayout.
     */
    @BindView(R.id.layout_info)
    LinearLayout recyclerViewInfo;

    @BindView(R.id.layout_info_v1)
    LinearLayout recyclerViewInfoV1;

    @BindView(R.id.layout_info_v2)
    LinearLayout recyclerViewInfoV2;

    /**
     * Image for the special-star link. showSpecialStarLayout resizes it to a 46dp height, keeping
     * the bitmap's aspect ratio, and routes taps to onStarLinkClick.
     */
    @BindView(R.id.iv_equity_des)
    ImageView ivEquityDes;
    /**
     * Shown and started only for VIP users.
     */
    @BindView(R.id.lighting_animation_view)
    LightingAnimationView lightingAnimationView;
    @BindView(R.id.ll_top_name)
    LinearLayout llTopName;
    /**
     * Balance card. Its text color is gold (#C58C40) for VIP users and #333333 otherwise, and its
     * background drawable follows the same split.
     */
    @BindView(R.id.rl_balance_v2_bg)
    RelativeLayout rlBalanceV2Bg;
    @BindView(R.id.tv_balance_v2)
    AmountUnitView tvBalanceV2;
    @BindView(R.id.tv_look_title)
    TextView tvProductTitle;

    /**
     * Three sets of tile views, one per visual style, inflated once in initView with no parent so
     * bindMenuEntries can move the same instances between containers. The plain set serves image
     * backgrounds, VIPs and special-star rows of four or more tiles; V1 serves gradient headers;
     * V2 serves special-star rows with fewer than four tiles.
     */
    View amountView;
    View amountViewV1;
    View amountViewV2;
    View equityView;
    View equityViewV2;
    View redBagView;
    View redBagViewV2;
    View couponView;
    View couponViewV2;
    View reduceView;
    View reduceViewV2;
    View giftCardView;
    View giftCardViewV2;
    View equityViewV1;
    View redBagViewV1;
    View couponViewV1;
    View reduceViewV1;
    View giftCardViewV1;

    //当前展示的信息
    LinearLayout currentInfoLayout;
    /**
     * Holds one view per tile kind for the style chosen by the caller. A null amountLayout, as
     * showSpecialStarLayout passes, leaves out the total-balance tiles, because bindMenuEntries
     * registers them only when this view exists.
     */
    private static final class MenuSlots {
        final View amountLayout;
        final View equityLayout;
        final View redBagLayout;
        final View couponLayout;
        final View reduceLayout;
        final View giftCardLayout;

        MenuSlots(View amountLayout, View equityLayout, View redBagLayout,
                  View couponLayout, View reduceLayout, View giftCardLayout) {
            this.amountLayout = amountLayout;
            this.equityLayout = equityLayout;
            this.redBagLayout = redBagLayout;
            this.couponLayout = couponLayout;
            this.reduceLayout = reduceLayout;
            this.giftCardLayout = giftCardLayout;
        }
    }
    /**
     * Ties a tile view to the id of its title TextView, a fixed label and the action run when a
     * logged-in user taps it. The label is also the analytics name and the key bindMenuEntries
     * switches on to capture count views.
     */
    private static final class MenuEntry {
        final View view;
        final int titleId;
        final String title;
        final Consumer<View> clickAction;

        MenuEntry(View view, int titleId, String title, Consumer<View> clickAction) {
            this.view = view;
            this.titleId = titleId;
            this.title = title;
            this.clickAction = clickAction;
        }
    }
    /**
     * Slots last bound by bindInfoLayout for the plain or V1 style.
     */
    MenuSlots currentMenuSlots;
    /**
     * Count and amount views captured from whatever tiles bindMenuEntries bound last. Each stays
     * null until its tile has been bound, which is why every writer checks for null, and after a
     * rebind into another style they point at that style's views.
     */
    AmountUnitView balanceAmountView;
    TextView equityCountText;
    TextView couponCountText;
    TextView redBagText;
    TextView reduceText;
    TextView giftCountText;

    /**
     * Last account summary from showAccountNo. bindInfoLayout reuses it for the special-star
     * layout while a session is valid, so counts reappear without a new request.
     */
    UserAccountNo accountNo;
    /**
     * Menu items captured by bindMenuEntries for the deduction and equity tiles. jumpToReduceLink
     * and jumpToEquityLink route with their links and do nothing while these are null.
     */
    UserCenter.Data reduceData;
    UserCenter.Data equityData;
    OrderUrl orderUrl;
    /**
     * Created in initView; results of netAccountNoInfo arrive in showAccountNo.
     */
    UserAccountNoPresenter accountNoPresenter;
    ProductItemAdapter productAdapter;

    /**
     * Title of the equity section; for non-members, bindEquityList replaces it with ivTitleBg when
     * a title image is configured.
     */
    @BindView(R.id.tv_equity_name)
    TextView tvEquityName;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;

    @BindView(R.id.tv_service_name)
    TextView tvServiceName;

    /**
     * Filled by initInjector through fragmentComponent. It is the only presenter here that
     * initView does not build by hand, and its netUserInfo results come back through showUserInfo.
     */
    @Inject
    UserInfoPresenter userInfoPresenter;
    UpdateUserInfoPresenter updateUserInfoPresenter;

    /**
     * Its getOrderUrl result arrives in showOrderUrl with the four order counts.
     */
    GoodGroupPresenter goodGroupPresenter;

    /**
     * Title-bar icons; their click handlers ignore taps while the bar's alpha is under 0.2.
     */
    @BindView(R.id.iv_kf)
    ImageView ivKf;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;

    /**
     * Header copies of the customer-service and settings icons. Their handlers skip the alpha
     * check because the header is visible before any scrolling.
     */
    @BindView(R.id.iv_kf_v1)
    ImageView ivKfV1;
    @BindView(R.id.iv_setting_v1)
    ImageView ivSettingV1;
    @BindView(R.id.tv_kf_v1)
    TextView tvKfV1;
    @BindView(R.id.tv_setting_v1)
    TextView tvSettingV1;

    @BindView(R.id.ll_kf_v1)
    LinearLayout llKfV1;
    @BindView(R.id.ll_setting_v1)
    LinearLayout llSettingV1;
    @BindView(R.id.iv_title_bg)
    ImageView ivTitleBg;

    /**
     * An ImageView despite the name; it shows a ring drawable only for VIP users and is cleared
     * otherwise.
     */
    @BindView(R.id.iv_avator_bg)
    ImageView layoutAvator;

    @BindView(R.id.layout_equity_title)
    RelativeLayout layoutEquityTitle;

    /**
     * Hidden in both branches of bindEquityList.
     */
    @BindView(R.id.tv_all_equity)
    TextView tvAllEquity;
    /**
     * Opens the full order list through onAllOrderClick.
     */
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    /**
     * Status line under the product grid; it shows loading, end-of-list or retry text depending on
     * the last product request.
     */
    @BindView((R.id.tv_loading))
    TextView tvLoading;


    /**
     * Tile container that showSpecialStarLayout fills.
     */
    @BindView(R.id.layout_info_v3)
    LinearLayout recyclerViewInfoV3;


    /**
     * Holds exactly four items after initOrderItems, in the order to-pay, to-ship, to-receive,
     * after-sale. showOrderUrl, updateUserUi and onOrderStatusClick all address positions 0 to 3
     * directly.
     */
    List<MyFgitem> orderItems = new ArrayList<>();

    /**
     * Set in each product request's beforeRequest and cleared in onSuccess and onError.
     * refreshProducts, loadMoreProducts and onScrollChanged all check it so product requests do
     * not overlap.
     */
    private boolean isLoadingProducts = false;
    /**
     * Turns false once a page comes back with fewer than productPageSize records, which stops
     * scroll-triggered paging. refreshProducts sets it again from a non-empty first page.
     */
    private boolean hasMoreProducts = true;

    MyFgItemAdapter orderAdapter;

    /**
     * Its data is set in refreshServiceMenus after the filtered menu list is built.
     */
    MyServiceItemAdapter serviceAdapter;

    private Bitmap avatarBitmap;

    //会员权益
    @BindView(R.id.l_card_equity_card)
    LCardView lCardEquityCard;

    //权益栏
    @BindView(R.id.rv_equity)
    RecyclerView rvEquity;

    //订单区域
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;

    //商品区域
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;

    /**
     * Four-column grid of service menu items.
     */
    @BindView(R.id.rv_service)
    RecyclerView rvService;

    /**
     * Derived in bindInfoLayout from the header's special-star link. When true, the equity section
     * stays hidden and the account tiles move to the special-star layout.
     */
    boolean hasSpecialStar;

    /**
     * Last coupon counts, kept so showAccountNo can write the total again after the special-star
     * layout rebinds the coupon tile.
     */
    CouponList.StateNumDTO stateNum;

    /**
     * Red-envelope balance in cents from showAccountNo, passed unchanged to RedBagInfoActivity.
     */
    int redPacketAmount;

    /**
     * Its alpha follows the scroll position in onScrollChanged, and it is enabled only above 0.2.
     * The logged-out branch of updateUserUi resets the alpha to 0.
     */
    @BindView(R.id.cl_title_bar_right)
    ConstraintLayout clTitleBarRight;

    /**
     * getMyCouponList is called from updateUserUi for logged-in users and answers in
     * showCouponList.
     */
    CouponPresenter couponPresenter;

    //装修的数据
    DecorationPresenter decorationPresenter;
    /**
     * Null until the first decoration is applied; onResume and onHiddenChanged skip their
     * refreshes while it is null.
     */
    UserCenter userCenter;
    /**
     * Set true for the "IMG" background type or for an icon with no type, false for "GRADIENT",
     * and kept from the previous decoration for any other type. Together with VIP state it picks
     * the plain tile style over V1.
     */
    boolean imageBackground;
    UserCenter.Header.AccountInfo accountInfo;
    @BindView(R.id.scroller_view)
    NestedScrollView scrollerView;

    /**
     * First configured equity menu item, cleared on each decoration. It is kept even when
     * bindEquityList's list no longer contains it, so the standalone card can show it.
     */
    UserCenter.Data equityMenuData;
    /**
     * Layout name such as "layout1" to "layout5" taken from the equity menu background, and empty
     * when the menu carries no background; it drives the column count in bindEquityList.
     */
    String equityLayoutType;
    /**
     * Records whether onResume has run, so the first resume can skip the decoration request
     * initView already made.
     */
    private boolean hasResumed;

    /**
     * Enabled account-info items from the header, in configured order. showAccountNo may narrow it
     * for the special-star layout until bindInfoLayout rebuilds it.
     */
    List<UserCenter.Data> menuDataList = new ArrayList<>();

    /**
     * Three header backgrounds (left-aligned, centered and VIP) that decorateUserCenter and
     * updateUserUi toggle.
     */
    @BindView(R.id.view_bg)
    ImageView bgView;
    @BindView(R.id.view_bg_middle)
    ImageView bgViewMiddle;

    @BindView(R.id.view_bg_vip)
    ImageView bgViewVip;

    /**
     * Routes taps on the header, name, VIP and equity-page views. The switch has no default
     * branch, so a bound id without a matching case does nothing.
     */
    @OnClick({R.id.iv_head_img_left, R.id.iv_head_img_middle, R.id.iv_vip, R.id.ll_balance2, R.id.tv_vip_center,
            R.id.tv_name, R.id.iv_head_top_avatar, R.id.tv_name_middle, R.id.tv_top_name, R.id.ll_equity_page_01,
            R.id.ll_equity_page_02, R.id.rl_vip_amount, 2131298323})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Avatar taps lead to login only while logged out; with a valid session they do
            // nothing.
            case R.id.iv_head_img_left:
            case R.id.iv_head_img_middle:
                //未登录的时候点击进入登录页
                if (!LoginHelper.isSessionValid()) {
                    //上报埋点
                    AnalyticsTracker.trackElementClick("other", "", "", "登录");

                    ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
                }


                break;
            // Opens the VIP center regardless of login state.
            case R.id.tv_vip_center:
            case R.id.iv_vip:
                //上报埋点
                AnalyticsTracker.trackElementClick("other", "", "", "会员中心");
                //上报事件
                AnalyticsTracker.trackCustomEvent("会员中心", "custom", AppConstants.currentPageName);
                ActivityNavigator.startActivity(getActivity(), VipCenterActivity.class);
                break;
            case R.id.ll_balance2:
                // The break inside this branch ends the case early, so a logged-out user reaches
                // login and never AccountActivity.
                if (!LoginHelper.isSessionValid()) {
                    //上报埋点
                    AnalyticsTracker.trackElementClick("other", "", "", "登录");
                    ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
                    break;
                }
                ActivityNavigator.startActivity(getActivity(), AccountActivity.class);

                break;

            // Taps on the name and top-bar avatar are always tracked as login clicks, but
            // navigation happens only without a valid session.
            case R.id.tv_name:
            case R.id.tv_name_middle:
            case R.id.tv_top_name:
            case R.id.iv_head_top_avatar:
                //上报埋点
                AnalyticsTracker.trackElementClick("other", "", "", "登录");
                //上报事件
                AnalyticsTracker.trackCustomEvent("登录", "custom", AppConstants.currentPageName);
                if (!LoginHelper.isSessionValid()) {
                    ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
                }

                break;
            case R.id.ll_equity_page_01:
                //上报埋点
                AnalyticsTracker.trackElementClick("other", "", "", "会员权益页面");
                //上报事件
                AnalyticsTracker.trackCustomEvent("会员权益", "custom", AppConstants.currentPageName);
                // Index 0 selects the first page of VipEquityPagerActivity; the second entry
                // passes 1.
                Intent intent = new Intent(getActivity(), VipEquityPagerActivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
            case R.id.ll_equity_page_02:
                //上报埋点
                AnalyticsTracker.trackElementClick("other", "", "", "会员权益页面");
                //上报事件
                AnalyticsTracker.trackCustomEvent("会员权益", "custom", AppConstants.currentPageName);
                Intent intent1 = new Intent(getActivity(), VipEquityPagerActivity.class);
                intent1.putExtra("index", 1);
                startActivity(intent1);
                break;

            case R.id.rl_vip_amount:
                //上报事件
                AnalyticsTracker.trackCustomEvent("省钱明细", "custom", AppConstants.currentPageName);
                openBalanceDetail();
                break;
        }
    }

    /**
     * Asks the server for the member-rights redirect URL tagged "memberBill", passing the avatar
     * URL that decorateUserCenter last stored under "photoUrl". A non-empty URL opens in
     * WebActivity, while an empty result or an error leaves the screen as it is.
     */
    private void openBalanceDetail() {
        HomeItemQuestParam param = new HomeItemQuestParam();
        param.setRedirectType("memberRights");
        HomeItemQuestParam.MemberRightsPageDTO memberRightsPageDTO = new HomeItemQuestParam.MemberRightsPageDTO();
        memberRightsPageDTO.setTag("memberBill");
        param.setMemberRightsPageDTO(memberRightsPageDTO);
        param.setParams("avatar=" + ConfigStore.getInstance().getString("photoUrl") );
        String requestJson = RequestBuilder2.buildRequestBody(405, param);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestJson);

        // ResultFilter unwraps the response, and RxSchedulers supplies the schedulers it is moved
        // onto before the callback runs.
        ApiClient.getInstance().getApi().getMemberRightsRedirectUrl(requestBody)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber<>(new RequestCallback2<String>() {
                    @Override
                    public void beforeRequest(Disposable disposable) {
                        // Every request and bus subscription in this class is added to the same
                        // disposables collection.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(String item) {
                        if (StringUtils.isNotEmpty(item)) {
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("url", item);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(String msg) {


                    }
                })) ;
    }

    //点击客服
    @SensorsDataInstrumented
    private void onKfIconClick(UserCenter.Header.CustomerIcon customerIcon, View view) {


        // The title-bar icons stay laid out while faded. Taps below 0.2 alpha, the same threshold
        // onScrollChanged uses to enable the bar, are only tracked and not routed.
        if (clTitleBarRight.getAlpha() < 0.2) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }


        // The configured link's URL and numeric type become a HomeItemDat for HomeItemRouter, with
        // the type turned into a string.
        HomeItemDat homeItemDat = new HomeItemDat();
        homeItemDat.setHrefUrl(customerIcon.getData().getLink().getUrl());
        homeItemDat.setJumpType(String.valueOf(customerIcon.getData().getLink().getType()));
        HomeItemRouter.onHomeItemClick(getActivity(), homeItemDat);

        // trackViewOnClick runs on every exit path of these click handlers.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    //点击客服
    @SensorsDataInstrumented
    private void onKfV1Click(UserCenter.Header.CustomerIcon customerIcon, View view) {

        // The header copy routes without an alpha check.
        HomeItemDat homeItemDat = new HomeItemDat();
        homeItemDat.setHrefUrl(customerIcon.getData().getLink().getUrl());
        homeItemDat.setJumpType(String.valueOf(customerIcon.getData().getLink().getType()));
        HomeItemRouter.onHomeItemClick(getActivity(), homeItemDat);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //点击设置
    @SensorsDataInstrumented
    private void onSetIconClick(UserCenter.Header.SetIcon setIcon, View view) {

        if (clTitleBarRight.getAlpha() < 0.2) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        HomeItemDat homeItemDat = new HomeItemDat();

        homeItemDat.setHrefUrl(setIcon.getData().getLink().getUrl());
        homeItemDat.setJumpType(String.valueOf(setIcon.getData().getLink().getType()));


        // Settings taps are tracked as an element click and as a custom event before routing.
        AnalyticsTracker.trackElementClick("other", "", "", "设置");
        //上报事件
        AnalyticsTracker.trackCustomEvent("设置", "custom", AppConstants.currentPageName);

        HomeItemRouter.onHomeItemClick(getActivity(), homeItemDat);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //点击设置
    @SensorsDataInstrumented
    private void onSettingV1Click(UserCenter.Header.SetIcon setIcon, View view) {

        HomeItemDat homeItemDat = new HomeItemDat();

        homeItemDat.setHrefUrl(setIcon.getData().getLink().getUrl());
        homeItemDat.setJumpType(String.valueOf(setIcon.getData().getLink().getType()));

        AnalyticsTracker.trackElementClick("other", "", "", "设置");
        //上报事件
        AnalyticsTracker.trackCustomEvent("设置", "custom", AppConstants.currentPageName);

        HomeItemRouter.onHomeItemClick(getActivity(), homeItemDat);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    //根据登录状态刷新用户信息
    @SuppressLint("SetTextI18n")
    private void updateUserUi(boolean isLoggedIn) {
        // The logged-in branch applies the VIP or non-VIP look, fills avatar, balance, company and
        // name, then starts the order, coupon and account requests. The logged-out branch restores
        // the non-VIP look and masks every figure.
        if (isLoggedIn) {
            User user = UserStore.getUser();
            // 处理VIP状态的UI更新
            if (UserStore.isVip()) {
                // VIP look: gold card and text colors, ring avatar frame, flags and lighting
                // animation on, and the join button hidden.
                rootLayout.setBackgroundResource(R.drawable.bg_vip_my_fg);
                ivVip.setBackgroundResource(R.drawable.btn_bg_vip_small);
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
                // 设置省钱明细
                UserVip userVip = UserStore.getUserVip();
                vipAmountView.setFontChange(true);
                // totalAmountSaved is in cents, so 12345 becomes 123.45 before MoneyUtils formats
                // it.
                vipAmountView.setAmount(MoneyUtils.formatAmount(userVip.getTotalAmountSaved() / 100f), UserStore.getSavedAccountId());
                rlBalanceV2Bg.setBackgroundResource(R.drawable.shape_bg_red_r8_vip);
                tvBalanceV2.setTextColor(Color.parseColor("#C58C40"));
                llMyEquity.setBackgroundResource(R.drawable.shape_bg_white);
            } else {
                tvBalanceV2.setTextColor(Color.parseColor("#333333"));
                rlBalanceV2Bg.setBackgroundResource(R.drawable.shape_bg_red_r8);
                bgView.setVisibility(View.VISIBLE);
                bgViewVip.setVisibility(View.GONE);
                llMyEquity.setBackground(null);
                UserVip userVip = UserStore.getUserVip();
                if (userVip != null) {
                    // The join button appears only for a non-member (status not 1) with a positive
                    // platform VIP id and a positive company id. For example, status 0 with
                    // platform id 7 and company id 3 shows it, while company id 0 hides it.
                    if (userVip.getStatus() != 1 && userVip.getPlatformVipId() > 0 && userVip.getCompanyId() > 0) {
                        ivVip.setBackgroundResource(R.drawable.shape_bg_white_r18);
                        ivVip.setVisibility(View.VISIBLE);
                        ivVip.setText("成为会员");
                    } else {
                        ivVip.setVisibility(View.GONE);
                    }
                } else {
                    ivVip.setVisibility(View.GONE);
                }

                ivVip.setTextColor(getResources().getColor(R.color.theme_color));
                layoutAvator.setImageDrawable(null);
                rootLayout.setBackgroundColor(requireActivity().getResources().getColor(R.color.bg_color_f4f4f4));
                lightingAnimationView.setVisibility(View.GONE);
                layoutVip.setVisibility(View.GONE);
                ivVipFlag.setVisibility(View.GONE);
                ivVipFlag2.setVisibility(View.GONE);
            }
            ivKf.setVisibility(View.VISIBLE);
            ivKfV1.setVisibility(View.VISIBLE);
            tvKfV1.setVisibility(View.VISIBLE);
            ivSetting.setVisibility(View.VISIBLE);
            ivSettingV1.setVisibility(View.VISIBLE);
            tvSettingV1.setVisibility(View.VISIBLE);
            llTopName.setVisibility(View.VISIBLE);
            clTitleBarRight.setBackgroundColor(getResources().getColor(R.color.white));

            // With an empty head-image URL, the avatars keep whatever decorateUserCenter loaded.
            if (!TextUtils.isEmpty(user.getHeadImg())) {
                Glide.with(App.getAppContext()).load(user.getHeadImg())
                        .error(R.mipmap.img_default_company)
                        .into(ivHeadImg);

                Glide.with(App.getAppContext()).load(user.getHeadImg())
                        .error(R.mipmap.img_default_company)
                        .into(ivHeadImgMiddle);

                Glide.with(App.getAppContext()).load(user.getHeadImg())
                        .error(R.mipmap.img_default_company)
                        .into(ivHeadImgTop);
            }

            // sumBalance returns cents, so a total of 2000 reaches MoneyUtils as 20.0.
            int balance = sumBalance();
            if (this.balanceAmountView != null) {
                this.balanceAmountView.setFontChange(true);
                this.balanceAmountView.setAmount(MoneyUtils.formatAmount(balance / 100f), "");
            }
            if (this.tvBalanceV2 != null) {
                if (UserStore.isVip()) {
                    this.tvBalanceV2.setTextColor(Color.parseColor("#C58C40"));
                }else{
                    this.tvBalanceV2.setTextColor(Color.parseColor("#333333"));
                }
                this.tvBalanceV2.setFontChange(true);
                // tvBalanceV2 receives the saved account id as its second argument, while
                // balanceAmountView gets an empty string.
                this.tvBalanceV2.setAmount(MoneyUtils.formatAmount(balance / 100f), UserStore.getSavedAccountId());
            }

            // Company line priority is the short company name in UserStore, then the user's
            // company name; with neither, all three lines are hidden.
            if (StringUtils.isNotEmpty(UserStore.getCompanySName())) {
                this.tvPhone.setVisibility(View.VISIBLE);
                this.tvPhone.setText(UserStore.getCompanySName());

                this.tvTopPhone.setVisibility(View.VISIBLE);
                this.tvTopPhone.setText(UserStore.getCompanySName());

                this.tvPhoneMiddle.setVisibility(View.VISIBLE);
                this.tvPhoneMiddle.setText(UserStore.getCompanySName());

            } else if (StringUtils.isNotEmpty(user.getCompanyName())) {
                this.tvPhone.setText(user.getCompanyName());
                this.tvPhone.setVisibility(View.VISIBLE);

                this.tvTopPhone.setVisibility(View.VISIBLE);
                this.tvTopPhone.setText(user.getCompanyName());

                this.tvPhoneMiddle.setVisibility(View.VISIBLE);
                this.tvPhoneMiddle.setText(user.getCompanyName());
            } else {
                this.tvTopPhone.setVisibility(View.GONE);
                this.tvPhone.setVisibility(View.GONE);
                this.tvPhoneMiddle.setVisibility(View.GONE);
            }


            if (TextUtils.isEmpty(user.getNickName())) {
                // Without a nickname, a secret account shows the decrypted account after the fixed
                // prefix. Otherwise the telephone is masked to its first three and last four
                // digits, so 13800001234 becomes 138****1234.
                if (user.getIsSecret() == 1) {
                    this.tvName.setText("用户_" + user.getDecryptionAccount());
                    this.tvNameMiddle.setText("用户_" + user.getDecryptionAccount());
                    this.tvTopName.setText("用户_" + user.getDecryptionAccount());

                } else {
                    this.tvName.setText("用户_" + user.getTelephone().substring(0, 3) + "****" + user.getTelephone().substring(user.getTelephone().length() - 4));
                    this.tvNameMiddle.setText("用户_" + user.getTelephone().substring(0, 3) + "****" + user.getTelephone().substring(user.getTelephone().length() - 4));

                    this.tvTopName.setText("用户_" + user.getTelephone().substring(0, 3) + "****" + user.getTelephone().substring(user.getTelephone().length() - 4));

                }
            } else {
                this.tvName.setText(user.getNickName());
                this.tvNameMiddle.setText(user.getNickName());

                this.tvTopName.setText(user.getNickName());

            }

            // These three requests go out only with a session. Their results land in showOrderUrl,
            // showCouponList and showAccountNo, which write into the tiles bound earlier in
            // decorateUserCenter.
            goodGroupPresenter.getOrderUrl();
            couponPresenter.getMyCouponList(1, 1, 0);

            QueryUserAccount param = new QueryUserAccount();
            // All four account categories are requested so one response can fill the equity, gift,
            // deduction and red-envelope tiles.
            param.setQueryEquity(true);
            param.setQueryGiftVoucher(true);
            param.setQueryDeduction(true);
            param.setQueryRedEnvelope(true);

            accountNoPresenter.netAccountNoInfo(param);

        } else {

            // When logged out, the non-VIP look is restored regardless of the stored membership.
            rlBalanceV2Bg.setBackgroundResource(R.drawable.shape_bg_red_r8);
            this.tvBalanceV2.setTextColor(Color.parseColor("#333333"));
            bgView.setVisibility(View.VISIBLE);
            bgViewVip.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
            layoutAvator.setImageDrawable(null);
            rootLayout.setBackgroundColor(requireActivity().getResources().getColor(R.color.bg_color_f4f4f4));
            lightingAnimationView.setVisibility(View.GONE);
            layoutVip.setVisibility(View.GONE);
            ivVipFlag.setVisibility(View.GONE);
            ivVipFlag2.setVisibility(View.GONE);
            // A special-star header keeps the equity section hidden even when logged out.
            if (hasSpecialStar) {
                llMyEquity.setVisibility(View.GONE);
            } else {
                llMyEquity.setVisibility(View.VISIBLE);
                llMyEquity.setBackground(null);
            }

            ivKf.setVisibility(View.VISIBLE);
            ivKfV1.setVisibility(View.VISIBLE);
            tvKfV1.setVisibility(View.VISIBLE);
            ivSetting.setVisibility(View.VISIBLE);
            ivSettingV1.setVisibility(View.VISIBLE);
            tvSettingV1.setVisibility(View.VISIBLE);


            Glide.with(App.getAppContext()).load(R.mipmap.icon_head_pic).into(this.ivHeadImg);
            Glide.with(App.getAppContext()).load(R.mipmap.icon_head_pic).into(this.ivHeadImgMiddle);
            Glide.with(App.getAppContext()).load(R.mipmap.icon_head_pic).into(this.ivHeadImgTop);

            this.tvName.setText("请登录");
            this.tvPhone.setVisibility(View.GONE);

            this.tvNameMiddle.setText("请登录");
            this.tvTopName.setText("请登录");
            this.tvTopPhone.setVisibility(View.GONE);

            this.tvPhoneMiddle.setVisibility(View.GONE);

            // Figures are masked with "**" rather than zero, so no earlier amount stays visible.
            if (balanceAmountView != null)
                balanceAmountView.setAmount("**", "");
            if (tvBalanceV2 != null)
                tvBalanceV2.setAmount("**", "");
            if (equityCountText != null)
                equityCountText.setText("**");
            if (couponCountText != null)
                couponCountText.setText("**");
            if (redBagText != null)
                redBagText.setText("**");
            if (giftCountText != null)
                giftCountText.setText("**");
            if (reduceText != null)
                reduceText.setText("**");

            // Order counts reset to "0" at positions 0 to 3, matching the four items
            // initOrderItems creates.
            if (ListUtils.isNotEmpty(this.orderItems)&&orderAdapter!=null) {
                this.orderItems.get(0).count = "0";
                this.orderItems.get(1).count = "0";
                this.orderItems.get(2).count = "0";
                this.orderItems.get(3).count = "0";
                this.orderAdapter.notifyDataSetChanged();

            }

            clTitleBarRight.setBackgroundColor(requireActivity().getResources().getColor(R.color.white));
            // Alpha 0 hides the title bar until the next scroll event recomputes it in
            // onScrollChanged.
            clTitleBarRight.setAlpha(0);
        }
    }


    @Override
    public void onUserInfoUpdated() {

    }

    /**
     * Presenter callback for the "userCenter" decoration request; it hands the parsed user-center
     * config to decorateUserCenter.
     */
    @Override
    public void showDecoration(DecorateResult result) {
        // The product page counter is left alone: refreshProducts starts again at page 1 itself
        // when the selection codes change.
        this.userCenter = result.getUserCenter();

        decorateUserCenter(this.userCenter);
    }

    /**
     * Public so a caller can apply a config directly. userCenter is stored before the null check,
     * so passing null clears it and makes onResume and onHiddenChanged skip their refreshes.
     */
    public void decorateUserCenter(UserCenter userCenter) {
        this.userCenter = userCenter;
        Log.i("MyFragment", "decorateUserCenter: ");

        if (userCenter == null) {
            return;
        }
        // The header and its customer, settings and photo entries, with their data, are required
        // here, while bg, name colors, order, service and equity are checked before use.
        UserCenter.Header header = userCenter.getHeader();
        //判断背景类型
        UserCenter.Header.BG bg = header.getBg();
        if (bg != null && bg.getData() != null) {
            String bgType = bg.getData().getBgType();
            if (StringUtils.isNotEmpty(bgType)) {
                // A bgType other than "IMG" or "GRADIENT" leaves imageBackground as the previous
                // decoration set it. With no type at all, a non-empty icon counts as an image
                // background.
                if (bgType.equals("IMG"))
                    imageBackground = true;
                else if (bgType.equals("GRADIENT"))
                    imageBackground = false;
            } else {
                if (StringUtils.isNotEmpty(bg.getData().getIcon())) {
                    imageBackground = true;
                }
            }
        }
        UserCenter.Header.CustomerIcon customerIcon = header.getCustomerIcon();
        //会员使用固定图标
        if (UserStore.isVip()) {
            Glide.with(App.getAppContext()).load(R.mipmap.ic_kf_black).into(ivKf);
            Glide.with(App.getAppContext()).load(R.mipmap.ic_kefu).into(ivKfV1);
        } else {
            Glide.with(App.getAppContext()).load(customerIcon.getData().getIcon())
                    .error(R.mipmap.ic_kefu).into(ivKf);
            Glide.with(App.getAppContext()).load(customerIcon.getData().getIcon())
                    .error(R.mipmap.ic_kefu).into(ivKfV1);
        }
        // Listeners are set again on each decoration and capture this decoration's icons, so taps
        // follow the latest config.
        ivKf.setOnClickListener((v) -> {
            onKfIconClick(customerIcon, v);
        });
        llKfV1.setOnClickListener((v) -> {
            onKfV1Click(customerIcon, v);
        });
        UserCenter.Header.SetIcon setIcon = header.getSetIcon();
        if (UserStore.isVip()) {
            Glide.with(App.getAppContext()).load(R.mipmap.ic_setting_black).into(ivSetting);
            Glide.with(App.getAppContext()).load(R.mipmap.ic_setting).into(ivSettingV1);
        } else {
            Glide.with(App.getAppContext()).load(setIcon.getData().getIcon()).error(R.mipmap.ic_setting).into(ivSetting);
            Glide.with(App.getAppContext()).load(setIcon.getData().getIcon()).error(R.mipmap.ic_setting).into(ivSettingV1);
        }
        ivSetting.setOnClickListener((v) -> {
            onSetIconClick(setIcon, v);
        });
        llSettingV1.setOnClickListener((v) -> {
            onSettingV1Click(setIcon, v);
        });
        if (bg != null && bg.getData() != null) {
            bgView.setVisibility(View.VISIBLE);
            bgViewMiddle.setVisibility(View.GONE);
            // Only a "GRADIENT" type with non-empty middle and end colors gets the three-stop
            // drawable; anything else falls to the fixed-height image branch.
            if (bg.getData().getBgType() != null && bg.getData().getBgType().equals("GRADIENT") && StringUtils.isNotEmpty(bg.getData().getGradientMiddle()) && StringUtils.isNotEmpty(bg.getData().getGradientEnd())) {
                String gradientMiddle = bg.getData().getGradientMiddle();
                bgView.setImageDrawable(null);
                bgView.setBackground(ActivityNavigator.createGradientDrawable(getActivity(), Color.parseColor(bg.getData().getGradientStart()),
                        Color.parseColor(gradientMiddle), Color.parseColor(bg.getData().getGradientEnd()), 0f, 0));

                // The gradient header takes 37% of the screen height; on a 2400px screen that is
                // (int)(2400 × 0.37) = 888px.
                bgView.getLayoutParams().height = (int) (ActivityNavigator.getScreenHeight() * 0.37);
                if (StringUtils.isNotEmpty(bg.getData().getGradientEnd())) {
                    // The page background continues the gradient's end color below the header.
                    rootLayout.setBackgroundColor(Color.parseColor(bg.getData().getGradientEnd()));
                }
            } else {
                // Image headers use a fixed 175dp height and load the configured icon.
                bgView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ActivityNavigator.dp2px(175)));
                Glide.with(App.getAppContext()).load(bg.getData().getIcon()).into(bgView);
            }
        }


        UserCenter.Header.UserName userName = header.getUserName();
        UserCenter.Header.CompanyName companyName = header.getCompanyName();
        // VIP users get white name, company and header-label text. Others take the configured name
        // color and the company color, which also colors the header's service and settings labels.
        if (UserStore.isVip()) {
            this.tvName.setTextColor(requireActivity().getResources().getColor(R.color.white));
            this.tvNameMiddle.setTextColor(requireActivity().getResources().getColor(R.color.white));
            this.tvPhone.setTextColor(requireActivity().getResources().getColor(R.color.white));
            this.tvPhoneMiddle.setTextColor(requireActivity().getResources().getColor(R.color.white));
            this.tvKfV1.setTextColor(requireActivity().getResources().getColor(R.color.white));
            this.tvSettingV1.setTextColor(requireActivity().getResources().getColor(R.color.white));
        } else {
            if (userName != null && userName.getData() != null && StringUtils.isNotEmpty(userName.getData().getColor())) {
                this.tvName.setTextColor(Color.parseColor(userName.getData().getColor()));
                this.tvNameMiddle.setTextColor(Color.parseColor(userName.getData().getColor()));
            }
            if (companyName != null && companyName.getData() != null && StringUtils.isNotEmpty(companyName.getData().getColor())) {
                this.tvPhone.setTextColor(Color.parseColor(companyName.getData().getColor()));
                this.tvPhoneMiddle.setTextColor(Color.parseColor(companyName.getData().getColor()));
                this.tvKfV1.setTextColor(Color.parseColor(companyName.getData().getColor()));
                this.tvSettingV1.setTextColor(Color.parseColor(companyName.getData().getColor()));
            }
        }


        UserCenter.Header.Photo photo = header.getPhoto();
        String avatarUrl = photo.getData().getIcon();

        // Stored so openBalanceDetail can send the avatar URL along.
        ConfigStore.getInstance().putString2("photoUrl", avatarUrl);

        Glide.with(getActivity())
                .load(avatarUrl)
                .error(R.mipmap.img_default_company)
                .into(ivHeadImg);
        Glide.with(getActivity())
                .load(avatarUrl)
                .error(R.mipmap.img_default_company)
                .into(ivHeadImgMiddle);
        Glide.with(getActivity())
                .load(avatarUrl)
                .error(R.mipmap.img_default_company)
                .into(ivHeadImgTop);
        // isCompactLayout returns false, so this alignment block runs on every decoration.
        if (!isCompactLayout()) {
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
        // accountInfo must be assigned before bindInfoLayout reads it. Tiles are bound here,
        // before updateUserUi starts the account requests, so the count views exist when the
        // answers arrive.
        accountInfo = header.getAccountInfo();
        bindInfoLayout();

        // The order section takes its title and visibility from the config and keeps its last
        // state when no order block is sent.
        UserCenter.Order order = userCenter.getOrder();
        if (order != null) {
            tvOrderName.setText(order.getName());
            if (order.isVisible()) {
                layoutOrder.setVisibility(View.VISIBLE);
            } else {
                layoutOrder.setVisibility(View.GONE);
            }
        }

        refreshServiceMenus();



        // equityMenuData is reset first, so a decoration without equity menus leaves the
        // standalone card without data.
        UserCenter.Service equity = userCenter.getEquity();
        equityMenuData = null;
        if (hasSpecialStar) {
            llMyEquity.setVisibility(View.GONE);
        } else {
            if (userCenter.getEquity() != null && userCenter.getEquity().isVisible()) {
                if (equity.getMenus() != null && ListUtils.isNotEmpty(equity.getMenus().getData())) {
                    List<UserCenter.Data> equityList = equity.getMenus().getData();
                    equityMenuData = equityList.get(0);
                    equityLayoutType = equity.getMenus().getBg() == null ? "" : equity.getMenus().getBg().getLayoutType();
                    // For "layout5" non-members, the first item moves out of the grid list into
                    // the standalone card, which bindEquityGradient fills from equityMenuData.
                    if (StringUtils.isNotEmpty(equityLayoutType) && equityLayoutType.equals("layout5") && !UserStore.isVip()) {
                        //第一个权益数据移除，用来展示电子消费金样式
                        equityList.remove(0);
                    }
                    bindEquityList(equityList, equity);

                } else {
                    llMyEquity.setVisibility(View.GONE);
                }
            } else {
                llMyEquity.setVisibility(View.GONE);
            }
        }

        // Login and VIP styling runs last, so it overrides the decoration's colors and backgrounds
        // where they overlap, such as the root background.
        updateUserUi(LoginHelper.isSessionValid());
    }

    /**
     * Returns false; decorateUserCenter and bindEquityList branch on it, so the alignment block
     * runs and the compact column rule does not.
     */
    private boolean isCompactLayout() {
        return false;
    }


    /**
     * Filters the configured service menu in place and hands it to serviceAdapter; a missing
     * service block leaves the section as it was. Once a service block exists, its menus, their
     * data and its title data are required.
     */
    private void refreshServiceMenus() {
        UserCenter.Service service = userCenter.getService();
        if (service != null) {

            List<UserCenter.Data> menus = service.getMenus().getData();
            //未登录或不显示充值时移除充值入口
            for (Iterator<UserCenter.Data> iterator3 = menus.iterator(); iterator3.hasNext(); ) {
                UserCenter.Data item = iterator3.next();
                // A "recharge" item is removed when there is no session or when
                // UserStore.getShowRecharge() is not 1. Removing through the iterator keeps the
                // loop valid while deleting.
                if (item.getLink() != null && item.getLink().getUrl() != null && item.getLink().getUrl().equals("recharge")) {
                    if (!LoginHelper.isSessionValid() || UserStore.getShowRecharge() != 1) {
                        iterator3.remove();
                    }
                }
            }

            tvServiceName.setText(service.getTitle().getData().getName());
            if (service.isVisible()) {
                layoutService.setVisibility(View.VISIBLE);
            } else {
                layoutService.setVisibility(View.GONE);
            }
            // When no "ygflhAuthUrl" is configured, the "historicalOrders" item is dropped. Only
            // the last matching index is remembered, so for [a, historicalOrders, b] index 1 is
            // removed and [a, b] remains.
            String ygflhAuthUrl = ConfigStore.getInstance().getString("ygflhAuthUrl");

            boolean commodityHide = false;
            int commodityHidePos = 0;
            for (int i = 0; i < menus.size(); i++) {
                UserCenter.Data item = menus.get(i);
                String url = item.getLink().getUrl();
                if (url != null && url.equals("historicalOrders")) {
                    if (TextUtils.isEmpty(ygflhAuthUrl)) {
                        commodityHide = true;
                        commodityHidePos = i;
                    }
                }
            }
            if (commodityHide)
                service.getMenus().getData().remove(commodityHidePos);


            // menus is the same list the removals above worked on.
            this.serviceAdapter.setData(menus);
            this.serviceAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Rebuilds menuDataList from the header's enabled account items, decides the special-star
     * flag, then picks the tile container. Special-star headers go through showAccountNo or
     * showSpecialStarLayout; other headers use the plain container for image backgrounds or VIPs
     * and V1 for the rest.
     */
    private void bindInfoLayout() {

        // An empty account-info list keeps the previous menuDataList.
        if (ListUtils.isNotEmpty(accountInfo.getData())) {
            List<UserCenter.Data> serviceMenus = new ArrayList<>();
            for (UserCenter.Data data : accountInfo.getData()) {
                if (data.isEnabled()) {
                    serviceMenus.add(data);
                }
            }
            this.menuDataList = serviceMenus;
        }

        UserCenter.Header.SpecialStarLink link = this.userCenter.getHeader().getSpecialStarLink();

        //有特殊星级无法使用账户表示
        this.hasSpecialStar = link != null && link.getData() != null && link.getImage() != null && StringUtils.isNotEmpty(link.getImage().getUrl());
        // With a session and a known account summary, showAccountNo filters the tiles before
        // drawing the special-star layout; otherwise the layout is drawn with every enabled tile.
        if (hasSpecialStar) {
            if (this.accountNo != null && LoginHelper.isSessionValid()) {
                showAccountNo(accountNo);
            } else {
                showSpecialStarLayout();
            }
        } else {
            if (this.imageBackground || UserStore.isVip()) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.recyclerViewInfo.getLayoutParams();

                // VIP users get no top margin on the tile row; image backgrounds keep a 10dp top
                // margin.
                if(UserStore.isVip())
                    params.setMargins(ActivityNavigator.dp2px(10), 0, ActivityNavigator.dp2px(10), 0);
                else
                    params.setMargins(ActivityNavigator.dp2px(10), ActivityNavigator.dp2px(10), ActivityNavigator.dp2px(10), 0);
                this.recyclerViewInfo.setVisibility(View.VISIBLE);
                this.recyclerViewInfoV1.setVisibility(View.GONE);
                this.recyclerViewInfoV2.setVisibility(View.GONE);
            } else {
                this.recyclerViewInfo.setVisibility(View.GONE);
                this.recyclerViewInfoV1.setVisibility(View.VISIBLE);
                this.recyclerViewInfoV2.setVisibility(View.GONE);
            }
        }
        // Skips the plain or V1 binding while the special-star container is showing, because
        // bindMenuEntries would detach the shared tile views from it.
        if (this.recyclerViewInfoV2.getVisibility() != View.VISIBLE) {
            if (this.imageBackground || UserStore.isVip()) {
                this.currentInfoLayout = this.recyclerViewInfo;

                this.currentMenuSlots = new MenuSlots(
                        this.amountView, this.equityView, this.redBagView,
                        this.couponView, this.reduceView, this.giftCardView);
                bindMenuEntries(this.currentInfoLayout, this.currentMenuSlots, this.menuDataList, 70);
            } else {
                this.currentInfoLayout = this.recyclerViewInfoV1;

                this.currentMenuSlots = new MenuSlots(
                        this.amountViewV1, this.equityViewV1, this.redBagViewV1,
                        this.couponViewV1, this.reduceViewV1, this.giftCardViewV1);
                bindMenuEntries(this.currentInfoLayout, this.currentMenuSlots, this.menuDataList, 70);
            }
        }
    }

    /**
     * Shows the special-star container, loads its link image and binds the tiles into
     * recyclerViewInfoV3, choosing the style by how many tiles remain.
     */
    private void showSpecialStarLayout() {
        this.recyclerViewInfoV2.setVisibility(View.VISIBLE);
        this.recyclerViewInfo.setVisibility(View.GONE);
        this.recyclerViewInfoV1.setVisibility(View.GONE);

        UserCenter.Header.SpecialStarLink link = this.userCenter.getHeader().getSpecialStarLink();
        if (link != null && link.getData() != null && link.getImage() != null && StringUtils.isNotEmpty(link.getImage().getUrl())) {
            Glide.with(this)
                    .load(link.getImage().getUrl())
                    .into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                            MyFragment.this.ivEquityDes.setImageDrawable(resource);
                            // The image is scaled to a 46dp height that keeps its ratio. A 300×100
                            // bitmap at density 3 gets height 138px and width 300 × 138 / 100 =
                            // 414px, while non-bitmap drawables keep their current size.
                            int targetHeight = ActivityNavigator.dp2px(46);
                            if (resource instanceof BitmapDrawable) {
                                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();

                                if (width > 0 && height > 0) {
                                    int aspectRatioWidth = width * targetHeight / height;

                                    ViewGroup.LayoutParams params = MyFragment.this.ivEquityDes.getLayoutParams();
                                    params.width = aspectRatioWidth;
                                    params.height = targetHeight;
                                    MyFragment.this.ivEquityDes.setLayoutParams(params);
                                }
                            }
                        }
                    });
            this.ivEquityDes.setOnClickListener((v) -> onStarLinkClick(link, v));
        }

        LinearLayout targetLayoutInfo = this.recyclerViewInfoV3;
        int size = this.menuDataList.size();
        int itemSize = 0;
        // The total-balance ids are not counted, because the slots below leave out the amount
        // view, so those tiles are never bound here.
        for (UserCenter.Data item : this.menuDataList) {
            String id = item.getId();
            if (!"myAssets".equals(id) && !"totalBenefits".equals(id)) {
                itemSize++;
            }
        }

        MenuSlots slots;
        int height;
        // Four or more tiles reuse the plain set at 70dp; fewer use the V2 set at 40dp.
        if (itemSize >= 4) {
            slots = new MenuSlots(null, this.equityView, this.redBagView,
                    this.couponView, this.reduceView, this.giftCardView);
            height = 70;
        } else {
            slots = new MenuSlots(null, this.equityViewV2, this.redBagViewV2,
                    this.couponViewV2, this.reduceViewV2, this.giftCardViewV2);
            height = 40;
        }
        bindMenuEntries(targetLayoutInfo, slots, this.menuDataList, height);
    }

    /**
     * Adds every account's amount in cents. Medium type 1 counts as points when its item type is 1
     * and as money otherwise, medium type 2 counts as deposit, and other medium types are ignored.
     * For accounts (1,1,500), (1,2,1200), (2,–,300) and (3,–,999) the result is 2000; null or
     * empty lists add nothing.
     */
    private static int sumBalance() {
        List<AccountFundingTypes> fundings = UserStore.getAccountFundingTypes();
        int moneyBalance = 0, depositBalance = 0, pointBalance = 0;

        if (ListUtils.isNotEmpty(fundings)) {
            for (AccountFundingTypes funding : fundings) {
                List<AccountFundingTypes.UserAccount> accounts = funding.getUserAccounts();
                if (ListUtils.isNotEmpty(accounts)) {
                    for (AccountFundingTypes.UserAccount account : accounts) {
                        if (account.getItemMediumType() == 1) {
                            if (account.getAccountItemType() == 1) {
                                pointBalance += account.getAmount();
                            } else {
                                moneyBalance += account.getAmount();
                            }
                        } else if (account.getItemMediumType() == 2) {
                            if (ListUtils.isNotEmpty(account.getPhysicalCardNo())) {
                                account.getPhysicalCardNo().size();
                            }
                            depositBalance += account.getAmount();
                        }
                    }
                }
            }
        }
        return moneyBalance + pointBalance + depositBalance;
    }

    /**
     * 权益跳转链接
     */
    private void jumpToEquityLink() {
        // Does nothing until bindMenuEntries has captured an equity tile with a link. A non-empty
        // uniPath forces jump type "3" and carries the path in a ShopSet.
        if (equityData != null && equityData.getLink() != null) {
            HomeItemDat homeItemDat = new HomeItemDat();
            homeItemDat.setHrefUrl(equityData.getLink().getUrl());
            homeItemDat.setJumpType(String.valueOf(equityData.getLink().getType()));
            if (StringUtils.isNotEmpty(equityData.getLink().getUniPath())) {
                homeItemDat.setJumpType("3");
                HomeItemDat.ShopSet shopSet = new HomeItemDat.ShopSet();
                shopSet.setUniPath(equityData.getLink().getUniPath());
                homeItemDat.setShopSet(shopSet);
            }

            HomeItemRouter.onHomeItemClick(getActivity(), homeItemDat);
        }
    }

    /**
     * 抵扣金跳转链接
     */
    private void jumpToReduceLink() {
        // Same routing as jumpToEquityLink, for the deduction tile captured in reduceData.
        if (reduceData != null && reduceData.getLink() != null) {
            HomeItemDat homeItemDat = new HomeItemDat();
            homeItemDat.setHrefUrl(reduceData.getLink().getUrl());
            homeItemDat.setJumpType(String.valueOf(reduceData.getLink().getType()));
            if (StringUtils.isNotEmpty(reduceData.getLink().getUniPath())) {
                homeItemDat.setJumpType("3");
                HomeItemDat.ShopSet shopSet = new HomeItemDat.ShopSet();
                shopSet.setUniPath(reduceData.getLink().getUniPath());
                homeItemDat.setShopSet(shopSet);
            }

            HomeItemRouter.onHomeItemClick(getActivity(), homeItemDat);
        }
    }

    //点击特殊星级链接
    @SensorsDataInstrumented
    private void onStarLinkClick(UserCenter.Header.SpecialStarLink link, View view) {
        // The link data's type string becomes the jump type directly, and its value, as text,
        // becomes the URL.
        UserCenter.Data data = link.getData();
        HomeItemDat homeItemDat = new HomeItemDat();
        homeItemDat.setJumpType(data.getType());
        homeItemDat.setHrefUrl(String.valueOf(data.getValue()));
        HomeItemRouter.onHomeItemClick(getActivity(), homeItemDat);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Logged-out taps go to login. Otherwise the position, 0 to 3 in initOrderItems order, picks a
     * fixed order-list path opened with UniMPLauncher; positions outside 0 to 3 do nothing.
     */
    private void onOrderStatusClick(int pos, MyFgitem myFgitem) {

        if (!LoginHelper.isSessionValid()) {
            ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
            return;
        }
        switch (pos) {
            case 0:
                //上报埋点
                AnalyticsTracker.trackElementClick("other", "", "", "待付款");
                //上报事件
                AnalyticsTracker.trackCustomEvent("待付款", "custom", AppConstants.currentPageName);
                UniMPLauncher.openUniMP2(getActivity(), "/pages-scene/order-list/order-list?status=create");
                break;
            case 1:
                //上报埋点
                AnalyticsTracker.trackElementClick("other", "", "", "待发货");
                //上报事件
                AnalyticsTracker.trackCustomEvent("待发货", "custom", AppConstants.currentPageName);
                UniMPLauncher.openUniMP2(getActivity(), "/pages-scene/order-list/order-list?status=paid");
                break;
            case 2:
                //上报埋点
                AnalyticsTracker.trackElementClick("other", "", "", "待收货");
                //上报事件
                AnalyticsTracker.trackCustomEvent("待收货", "custom", AppConstants.currentPageName);
                UniMPLauncher.openUniMP2(getActivity(), "/pages-scene/order-list/order-list?status=delivered");
                break;
            case 3:
                //上报埋点
                AnalyticsTracker.trackElementClick("other", "", "", "退款/售后");
                //上报事件
                AnalyticsTracker.trackCustomEvent("退款/售后", "custom", AppConstants.currentPageName);
                UniMPLauncher.openUniMP2(getActivity(), "/pages-scene/after-sale/index");
                break;
        }

    }

    /**
     * Tracked before the login check, so logged-out taps are counted too.
     */
    @SensorsDataInstrumented
    private void onAllOrderClick(View view) {
        //上报埋点
        AnalyticsTracker.trackElementClick("other", "", "", "我的订单");
        //上报事件
        AnalyticsTracker.trackCustomEvent("我的订单", "custom", AppConstants.currentPageName);

        if (!LoginHelper.isSessionValid()) {
            ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        UniMPLauncher.openUniMP2(getActivity(), "/pages-scene/order-list/order-list");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private static void onLoginEvent(LoginIn loginIn) throws Exception {

    }

    private static void onLogoutEvent(LogouOut logoutEvent) throws Exception {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_user;
    }

    /**
     * Order matters here: tile views are inflated and presenters attached before
     * netGetDecorationModel, because its answer binds tiles and calls presenters. The four order
     * items are created after the order adapter is set up and refreshed with notifyDataSetChanged,
     * and the first product page is requested last.
     */
    @SuppressLint({"NotifyDataSetChanged", "InflateParams"})
    @Override
    public void initView(View view) {

        // Inflated with a null parent so bindMenuEntries can attach them to any container with its
        // own layout params.
        amountView = LayoutInflater.from(getActivity()).inflate(R.layout.my_ll_amount, null);
        equityView = LayoutInflater.from(getActivity()).inflate(R.layout.my_ll_equity, null);
        redBagView = LayoutInflater.from(getActivity()).inflate(R.layout.my_ll_redbag, null);
        couponView = LayoutInflater.from(getActivity()).inflate(R.layout.my_ll_coupon, null);
        reduceView = LayoutInflater.from(getActivity()).inflate(R.layout.my_ll_reduce, null);
        giftCardView = LayoutInflater.from(getActivity()).inflate(R.layout.my_ll_gift_card, null);

        amountViewV1 = LayoutInflater.from(getActivity()).inflate(R.layout.my_ll_amount_v1, null);
        equityViewV1 = LayoutInflater.from(getActivity()).inflate(R.layout.my_ll_equity_v1, null);
        redBagViewV1 = LayoutInflater.from(getActivity()).inflate(R.layout.my_ll_redbag_v1, null);
        couponViewV1 = LayoutInflater.from(getActivity()).inflate(R.layout.my_ll_coupon_v1, null);
        reduceViewV1 = LayoutInflater.from(getActivity()).inflate(R.layout.my_ll_reduce_v1, null);
        giftCardViewV1 = LayoutInflater.from(getActivity()).inflate(R.layout.my_ll_gift_card_v1, null);

        amountViewV2 = LayoutInflater.from(getActivity()).inflate(R.layout.my_ll_amount_v2, null);
        equityViewV2 = LayoutInflater.from(getActivity()).inflate(R.layout.my_ll_equity_v2, null);
        redBagViewV2 = LayoutInflater.from(getActivity()).inflate(R.layout.my_ll_redbag_v2, null);
        couponViewV2 = LayoutInflater.from(getActivity()).inflate(R.layout.my_ll_coupon_v2, null);
        reduceViewV2 = LayoutInflater.from(getActivity()).inflate(R.layout.my_ll_reduce_v2, null);
        giftCardViewV2 = LayoutInflater.from(getActivity()).inflate(R.layout.my_ll_gift_card_v2, null);

        updateUserInfoPresenter = new UpdateUserInfoPresenter(new UserProfileRepository(ApiClient.getInstance().getApi()));
        updateUserInfoPresenter.attachView(this);

        goodGroupPresenter = new GoodGroupPresenter(new PlatformConfigApi( ApiClient.getInstance().getApi()));
        goodGroupPresenter.attachView(this);


        couponPresenter = new CouponPresenter(new CouponModel( ApiClient.getInstance().getApi()));
        couponPresenter.attachView(this);


        decorationPresenter = new DecorationPresenter( new DecorationJsonParser( ApiClient.getInstance().getApi()));
        decorationPresenter.attachView(this);


        accountNoPresenter = new UserAccountNoPresenter( new UserAccountRepository( ApiClient.getInstance().getApi()));
        accountNoPresenter.attachView(this);


        // Four columns, so the four order statuses sit in one row.
        rvOrder.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        orderAdapter = new MyFgItemAdapter(getActivity());
        orderAdapter.setData(orderItems);
        rvOrder.setAdapter(orderAdapter);


        rvService.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        serviceAdapter = new MyServiceItemAdapter(getActivity());
        rvService.setAdapter(serviceAdapter);

        initOrderItems();
        orderAdapter.notifyDataSetChanged();
        orderAdapter.setOnItemClickListener((pos, myFgitem) -> {
            onOrderStatusClick(pos, myFgitem);
        });

        tvAllOrder.setOnClickListener((v) -> {
            onAllOrderClick(v);
        });

        // The cast picks NestedScrollView's own scroll-listener type for the method reference.
        scrollerView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);
        // 注册登录状态变化监听
        Disposable loginOutBus = RxBus.getInstance().toObservable(LogouOut.class).observeOn(AndroidSchedulers.mainThread()).subscribe(MyFragment::onLogoutEvent);

        Disposable loginInOutBus = RxBus.getInstance().toObservable(LoginIn.class).observeOn(AndroidSchedulers.mainThread()).subscribe(MyFragment::onLoginEvent);

        // Balance and company refresh events re-fetch user info when a session exists, and the
        // answer redraws the header through showUserInfo.
        Disposable refreshBalanceBus = RxBus.getInstance().toObservable(RefreshBalance.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onRefreshBalance);

        Disposable refreshComapyBus = RxBus.getInstance().toObservable(RefreshCompanyShow.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onRefreshCompanyShow);
        // All four bus subscriptions join disposables along with the request subscriptions.
        disposables.add(refreshComapyBus);
        // 管理事件订阅的生命周期
        disposables.add(loginOutBus);
        disposables.add(loginInOutBus);
        disposables.add(refreshBalanceBus);

        // The only decoration request at start-up; onResume skips its first request because of
        // this one.
        decorationPresenter.netGetDecorationModel("userCenter");

        //商品


// 设置瀑布流布局管理器，2列布局
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Lets StaggeredGridLayoutManager move items between the two columns to close gaps as item
        // heights change.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        rvProduct.setLayoutManager(staggeredGridLayoutManager);
        rvProduct.setHasFixedSize(false); // 瀑布流不固定大小
        // Nested scrolling is off, so the outer NestedScrollView scrolls the grid and its listener
        // sees the bottom for paging.
        rvProduct.setNestedScrollingEnabled(false);
// 设置adapter
        productAdapter = new ProductItemAdapter(getActivity());
        rvProduct.setAdapter(productAdapter);

// 刷新商品数据
        refreshProducts();

    }

    /**
     * Fills the standalone equity card with icon, name, optional subtitle and, when four colors
     * are configured, a bordered gradient. For a logged-in "DISCOUNT" item it fetches the
     * remaining amount; every other case hides the amount and date.
     */
    private void bindEquityGradient(UserCenter.Data equityData, BGGradient bgGradient) {
        Glide.with(App.getAppContext()).load(equityData.getIcon()).error(R.mipmap.ic_img_load).into(ivEIcon);
        this.tvEName.setText(equityData.getName());
        // Start, middle, end and border colors must all be non-empty for the gradient; otherwise
        // the card keeps its earlier background.
        if (bgGradient != null && StringUtils.isNotEmpty(bgGradient.getGradientStart()) && StringUtils.isNotEmpty(bgGradient.getGradientMiddle()) && StringUtils.isNotEmpty(bgGradient.getGradientEnd()) && StringUtils.isNotEmpty(bgGradient.getElementBorderColor())) {

            rlEEquity.setBackground(ActivityNavigator.createBorderGradientDrawable(getActivity(), Color.parseColor(bgGradient.getGradientStart()),
                    Color.parseColor(bgGradient.getGradientMiddle()),
                    Color.parseColor(bgGradient.getGradientEnd()), bgGradient.getGradientAngle(), 10, true,
                    Color.parseColor(bgGradient.getElementBorderColor())));
        }
        // An empty sub name leaves the previous subtitle text in place.
        if (StringUtils.isNotEmpty(equityData.getSubName()))
            this.tvESubName.setText(equityData.getSubName());


        rlEEquity.setOnClickListener((v) -> {
            onEquityItemClick(equityData, v);
        });

        if (LoginHelper.isSessionValid()) {
            // getType must be non-null for logged-in users.
            if (equityData.getType().equals("DISCOUNT")) {
                Map<String, Object> map = new HashMap<>();
                map.put("path", "/platform/marketing/h5/marketing/rights/money");//请求的path
                map.put("httpMethod", "POST");//请求方式
                String param = RequestBuilder2.buildRequestMap(531, map);

                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), param);

                ApiClient.getInstance().getApi().getRightsMoney(requestBody)
                        .map(new ResultFilter<>())
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new CallbackSubscriber<>(new RequestCallback2<MarketRemainAmount>() {
                            @Override
                            public void beforeRequest(Disposable disposable) {
                                disposables.add(disposable);
                            }

                            @Override
                            public void onSuccess(MarketRemainAmount item) {
                                // The remaining amount is in cents, so 2550 shows as the formatted
                                // 25.50 with the expiry date suffixed; zero or a null item hides
                                // both lines.
                                if (item != null && item.getRemainingAmount() > 0) {
                                    tvEAmount.setText(MoneyUtils.formatAmount(item.getRemainingAmount() / 100f));
                                    tvEAmount.setVisibility(View.VISIBLE);
                                    //过期时间
                                    if (StringUtils.isNotEmpty(item.getExpireTime()) && item.getRemainingAmount() > 0) {
                                        tvEDate.setVisibility(View.VISIBLE);
                                        tvEDate.setText(item.getExpireTime() + "到期");
                                    } else {
                                        tvEDate.setVisibility(View.GONE);
                                    }
                                } else {
                                    tvEAmount.setText("");
                                    tvEAmount.setVisibility(View.GONE);
                                    tvEDate.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                // A failed request hides the amount the same way an empty one
                                // does.
                                tvEAmount.setText("");
                                tvEAmount.setVisibility(View.GONE);
                                tvEDate.setVisibility(View.GONE);
                            }
                        }));
            } else {
                tvEAmount.setText("");
                tvEAmount.setVisibility(View.GONE);
                tvEDate.setVisibility(View.GONE);
            }

        } else {
            tvEAmount.setText("");
            tvEAmount.setVisibility(View.GONE);
            tvEDate.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    private void onEquityItemClick(UserCenter.Data equityData, View view) {



        // Logged-out taps go to login and are still tracked.
        if (!LoginHelper.isSessionValid()) {
            ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        HomeItemDat homeItemDat = new HomeItemDat();

        String url = equityData.getLink().getUrl();
        String type = String.valueOf(equityData.getLink().getType());

        // When the link names an app, it is wrapped in an aggregate link item for the router.
        if (equityData.getLink() != null) {
            if (equityData.getLink().getApp() != null) {
                equityData.getLink().getApp();
                HomeItemDat.AggregateLink aggregateLink = new HomeItemDat.AggregateLink();
                HomeItemDat.AggregateLink.AggregateLinkItem aggregateLinkItem = new HomeItemDat.AggregateLink.AggregateLinkItem();
                aggregateLinkItem.setApp(equityData.getLink().getApp());
                aggregateLink.setContent(aggregateLinkItem);
                homeItemDat.setAggregateLink(aggregateLink);
            }
        }
        //上报埋点
        AnalyticsTracker.trackElementClick("other", String.valueOf(equityData.getLink().getType()), equityData.getLink().getUrl(), equityData.getName());
        AnalyticsTracker.trackCustomEvent(equityData.getName(), "custom", AppConstants.currentPageName);


        // The link URL comes first. An empty URL falls back to the link's value as text, and a
        // non-empty uniPath switches the jump type to "3".
        homeItemDat.setHrefUrl(url);

        if (StringUtils.isEmpty(url)) {
            homeItemDat.setHrefUrl(String.valueOf(equityData.getLink().getValue()));
        }
        homeItemDat.setJumpType(type);
        if (StringUtils.isNotEmpty(equityData.getLink().getUniPath())) {
            homeItemDat.setJumpType("3");
            HomeItemDat.ShopSet shopSet = new HomeItemDat.ShopSet();
            shopSet.setUniPath(equityData.getLink().getUniPath());
            homeItemDat.setShopSet(shopSet);
        }

        HomeItemRouter.onHomeItemClick(getActivity(), homeItemDat);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Requests the next page with the current selection codes and appends it. The page counter
     * moves only after a non-empty page, so a failed request leaves productPageNum and
     * hasMoreProducts unchanged and the next scroll retries the same page.
     */
    private void loadMoreProducts() {
        Log.d("loadProducts", "加载更多，当前页码：" + productPageNum);
        if (isLoadingProducts) return;

        tvLoading.setVisibility(View.VISIBLE);
        tvLoading.setText("加载中...");

        Map<String, Object> map = new HashMap<>();


        // The codes are read again from MMKV on each call, with "" when none are stored.
        String order = MMKV.defaultMMKV().getString("homeSelectionCodes", "");
        map.put("selectionCodes", order);
        map.put("path", "/platform/search/h5/v1/search/recommend");//请求的path
        map.put("channelId", UserStore.getChannelId());
        map.put("pageNum", this.productPageNum);
        map.put("pageSize", this.productPageSize);
        map.put("appType", "ANDROID");
        map.put("appCode", UserStore.getApplicationId());
        map.put("httpMethod", "POST");


        String param = RequestBuilder2.buildRequestMap(531, map);


        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), param.toString());
        ApiClient.getInstance().getApi().searchRecommend(requestBody)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber<>(new RequestCallback2<SearchList>() {
                    @Override
                    public void beforeRequest(Disposable disposable) {
                        disposables.add(disposable);
                        isLoadingProducts = true;
                    }

                    @Override
                    public void onSuccess(SearchList item) {
                        isLoadingProducts = false;
                        List<SearchItem> productList = item.getRecords();

                        if (ListUtils.isNotEmpty(productList) && productList.size() > 0) {
                            Log.d("loadProducts", "加载更多成功，条数：" + productList.size());
                            // Appended to the adapter's list in place, after the items already
                            // shown.
                            MyFragment.this.productAdapter.data.addAll(productList);
                            MyFragment.this.productAdapter.notifyDataSetChanged();
                            // A full page of 20 keeps paging on; 13 records mark the end and show
                            // the end-of-list text.
                            hasMoreProducts = productList.size() >= productPageSize;

                            //如果不够一页，表示没有更多数据
                            if (!hasMoreProducts) {
                                tvLoading.setVisibility(View.VISIBLE);
                                tvLoading.setText("没有更多数据了");

                            } else {
                                tvLoading.setVisibility(View.GONE);
                            }

                            productPageNum++;
                        } else {
                            // An empty page also ends paging.
                            tvLoading.setVisibility(View.VISIBLE);
                            tvLoading.setText("没有更多数据了");
                            Log.d("loadProducts", "没有更多数据了");
                            hasMoreProducts = false;
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        isLoadingProducts = false;
                        tvLoading.setVisibility(View.GONE);
                        Log.d("loadProducts", "加载更多失败：" + msg);
                    }
                }));
    }

    /**
     * Codes the product list was last requested with. Starting at null means the first call always
     * proceeds, since MMKV's default "" does not equal null.
     */
    String selectionCodes = null;
    /**
     * Next page to request; 1 means the next response replaces the list instead of appending to
     * it.
     */
    private int productPageNum = 1;


    /**
     * Page size; a shorter page marks the end of the list.
     */
    private int productPageSize = 20;

    public int currentIndex = 0;

    /**
     * 刷新商品数据
     */
    private void refreshProducts() {


        //比较是否需要更新数据
        String selectionCodes = MMKV.defaultMMKV().getString("homeSelectionCodes", "");

        //选择的请求码
        if (selectionCodes.equals(this.selectionCodes)) {
            // Unchanged codes mean no request, so showing the fragment again reloads products only
            // after the home selection changes.
            return;
        }
        this.selectionCodes = selectionCodes;

        // A product request already in flight makes this call return without sending one.
        if (isLoadingProducts)
            return;
        productPageNum = 1;

        Map<String, Object> map = new HashMap<>();
        map.put("selectionCodes", selectionCodes);
        map.put("path", "/platform/search/h5/v1/search/recommend");//请求的path
        map.put("channelId", UserStore.getChannelId());
        // New codes start again at page 1, which makes this call replace the list rather than
        // append to it.
        map.put("pageNum", this.productPageNum);
        map.put("pageSize", this.productPageSize);
        map.put("appType", "ANDROID");
        map.put("appCode", UserStore.getApplicationId());
        map.put("httpMethod", "POST");


        String param = RequestBuilder2.buildRequestMap(531, map);


        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), param.toString());
        ApiClient.getInstance().getApi().searchRecommend(requestBody)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber<>(new RequestCallback2<SearchList>() {
                    @Override
                    public void beforeRequest(Disposable disposable) {
                        disposables.add(disposable);
                        isLoadingProducts = true;
                        // 显示加载状态
                        tvLoading.setVisibility(View.VISIBLE);
                        tvLoading.setText("加载中...");
                    }

                    @Override
                    public void onSuccess(SearchList item) {
                        isLoadingProducts = false;

                        // An empty first page clears the list, hides the loading line and returns
                        // before the page counter moves, so the next request asks for page 1 again.
                        if (MyFragment.this.productPageNum == 1 && ListUtils.isEmpty(item.getRecords())) {
                            //第一次数据
                            MyFragment.this.productAdapter.data.clear();
                            productAdapter.notifyDataSetChanged();
                            tvLoading.setVisibility(View.GONE);


                            tvLoading.setText("");
                            return;
                        }

                        // 第一页清空旧数据，后续页追加数据
                        List<SearchItem> newData = item.getRecords();
                        // Page 1 replaces the adapter's list reference with the new records; later
                        // pages append.
                        if (MyFragment.this.productPageNum == 1) {
                            MyFragment.this.productAdapter.data.clear();
                            MyFragment.this.productAdapter.data = newData;
                        } else {
                            newData.size();
                            MyFragment.this.productAdapter.data.addAll(newData);
                        }

                        //刷新数据
                        productAdapter.notifyDataSetChanged();
                        // 更新加载状态
                        hasMoreProducts = newData.size() >= productPageSize;

                        // 如果不够一页，表示没有更多数据
                        if (!hasMoreProducts) {
                            tvLoading.setVisibility(View.VISIBLE);
                            tvLoading.setText("没有更多数据了");
                        } else {
                            tvLoading.setVisibility(View.GONE);
                        }

                        // After a page-1 success the counter is 2, so the next loadMoreProducts
                        // asks for page 2. hasMoreProducts was set just above by the same
                        // short-page rule loadMoreProducts uses.
                        productPageNum++;
                    }

                    @Override
                    public void onError(String msg) {
                        // After a failure, the page counter and hasMoreProducts stay as they were.
                        isLoadingProducts = false;
                        // 显示错误状态
                        tvLoading.setVisibility(View.VISIBLE);
                        tvLoading.setText("加载失败，点击重试");
                        Log.d("loadProducts", "请求错误：" + msg);
                    }
                }));
    }

    /**
     * 监听滚动到底部 this::onScrollChanged
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Alpha stays 0 for the first 10dp of scroll, rises linearly over the next 100dp, and is 1
        // beyond that.
        int fadeStart = ActivityNavigator.dp2px(10);
        int x_height = ActivityNavigator.dp2px(100);

        float alfa = 0f;

        //y轴移动
        if (scrollY >= fadeStart) {

            if (scrollY <= fadeStart + x_height) {
                // The title bar fades in over 100dp of scrolling, starting after 10dp. At density
                // 3 that is fadeStart = 30px and x_height = 300px, so scrollY 180 gives (180 - 30) / 300 =
                // 0.5.
                float p = ((float) (scrollY - fadeStart)) / x_height;
                alfa = p;
            } else {
                alfa = 1f;
            }
        }


        clTitleBarRight.setAlpha(alfa);

        boolean visible = false;
        // The bar is enabled only above 0.2 alpha. At density 3 that needs scrollY over 30 + 0.2 ×
        // 300 = 90px, the same threshold the title-bar icon handlers check.
        if (alfa > 0.2) {
            visible = true;
        }
        clTitleBarRight.setFocusable(visible);
        clTitleBarRight.setEnabled(visible);
        clTitleBarRight.setClickable(visible);


        // 监听滚动到底部

        View view = (View) v.getChildAt(v.getChildCount() - 1);
        // diff is the distance from the viewport's bottom to the content's bottom. A child ending
        // at 5000px in a 2000px view scrolled to 2920 leaves 80, under the 100px threshold, so the
        // next page is requested.
        if (view != null) {
            int diff = (view.getBottom() - (v.getHeight() + v.getScrollY()));
            if (!isLoadingProducts && hasMoreProducts && diff < 100) {
                loadMoreProducts();
            }
        }
    }


    /**
     * Only the injected presenter is returned; the others are attached in initView.
     */
    @Override
    public BasePresenter2 getPresenter() {
        return userInfoPresenter;
    }

    /**
     * Fills the injected fields, which here means userInfoPresenter.
     */
    @Override
    public void initInjector() {
        fragmentComponent.inject(this);
    }

    /**
     * The User argument is ignored; updateUserUi reads the stored user instead.
     */
    @Override
    public void showUserInfo(User user) {
        //更新用户信息框
        updateUserUi(true);
    }

    /**
     * Hides the loading indicator and sets avatarBitmap on the left avatar only.
     */
    @Override
    public void onHeadImgUploaded() {
        hideLoading();
        ivHeadImg.setImageBitmap(this.avatarBitmap);
    }

    @Override
    public void onHeadImgUploadFailed() {
        hideLoading();

    }

    /**
     * Titles and icons are parallel arrays. Each call appends four more items, and initView is
     * where it is called.
     */
    private void initOrderItems() {
        String[] titles = new String[]{"待付款", "待发货", "待收货", "退款/售后"};
        int[] icons = new int[]{R.mipmap.ic_personal_dfk, R.mipmap.ic_person_dfh, R.mipmap.ic_personal_dsh, R.mipmap.ic_personal_sh};

        for (int i = 0; i < 4; i++) {
            MyFgitem item = new MyFgitem(icons[i], titles[i]);
            orderItems.add(item);

        }

    }

    /**
     * Re-fetches user info only with a session; showUserInfo then redraws the whole header.
     */
    private void onRefreshBalance(RefreshBalance event) throws Exception {
        if (LoginHelper.isSessionValid()) {
            userInfoPresenter.netUserInfo();
        }
    }


    /**
     * The company text is written straight from the event to all three lines, with or without a
     * session, and their visibility is left unchanged.
     */
    private void onRefreshCompanyShow(RefreshCompanyShow event) throws Exception {
        if (LoginHelper.isSessionValid()) {
            userInfoPresenter.netUserInfo();
        }

        this.tvPhone.setText(event.companyName);
        this.tvPhoneMiddle.setText(event.companyName);

        this.tvTopPhone.setText(event.companyName);

    }

    /**
     * Shows the total from stateNum.getAll(), or "0" when the response carries no counts. stateNum
     * is kept so showAccountNo can write it again after rebinding tiles.
     */
    @Override
    public void showCouponList(CouponList item) {
        stateNum = item.getStateNum();
        if (stateNum != null && couponCountText != null) {
            couponCountText.setText(String.valueOf(stateNum.getAll()));
        } else {
            if (couponCountText != null) {
                couponCountText.setText(String.valueOf("0"));
            }
        }
    }

    @Override
    public void showGoodGroupTemp(GoodGroupTemp item) {

    }

    /**
     * The four counts are copied into the order items by position and the grid is refreshed;
     * nothing happens while the list is empty.
     */
    @Override
    public void showOrderUrl(OrderUrl y) {
        orderUrl = y;
        if (ListUtils.isNotEmpty(this.orderItems)) {
            this.orderItems.get(0).count = y.getToPayOrderCount();
            this.orderItems.get(1).count = y.getToSendOrderCount();
            this.orderItems.get(2).count = y.getToDeliveryOrderCount();
            this.orderItems.get(3).count = y.getAfterSaleOrderCount();
            this.orderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showHomeCouponNotify(HomeCouponNotify item) {

    }

    @Override
    public void showSaasUrl(SaasUrl item) {

    }

    /**
     * redPacketAmount is still in cents when passed.
     */
    private void onRedBagClick(View view) {
        Intent intent = new Intent(getActivity(), RedBagInfoActivity.class);
        intent.putExtra("rpAmount", redPacketAmount);
        startActivity(intent);
    }

    private void onCouponClick(View view) {
        ActivityNavigator.startActivity(getActivity(), MyCouponPagerActivity.class);
    }

    private void onDeductionClick(View view) {
        this.jumpToReduceLink();
    }



    /**
     * Fixed name passed to EquityPagerActivity; it does not follow the configured tile name.
     */
    private String giftCardTitle = "礼品券";

    private void onRightsClick(View view) {
        Intent i = new Intent(getActivity(), EquityPagerActivity.class);
        i.putExtra("equityName", giftCardTitle);
        startActivity(i);
    }

    /**
     * Clears the container and adds each enabled tile whose id is known, in dataList order, sized
     * a quarter of the screen width minus 20dp by heightDp. On a 1080px screen at density 3, tiles
     * are (1080 − 60) / 4 = 255px wide and, for 70dp, 210px tall, with weight 1 sharing any
     * leftover width.
     */
    private void bindMenuEntries(LinearLayout layout, MenuSlots slots, List<UserCenter.Data> dataList, int heightDp) {
        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                (ActivityNavigator.getScreenWidth() - ActivityNavigator.dp2px(20)) / 4, ActivityNavigator.dp2px(heightDp));
        lp.weight = 1f;

        // Tiles are looked up by item id. The two total-balance ids share the amount view and are
        // registered only when the slots include one.
        Map<String, MenuEntry> entries = new HashMap<>();
        View amt = slots.amountLayout;
        if (amt != null) {
            entries.put("myAssets", new MenuEntry(amt, R.id.tv_flag0, "福利总额", this::onAssetsClick));
            entries.put("totalBenefits", new MenuEntry(slots.amountLayout, R.id.tv_flag0, "福利总额", this::onBenefitsClick));
        }
        entries.put("equity", new MenuEntry(slots.equityLayout, R.id.tv_flag3, "权益", this::onEquityClick));
        entries.put("redEnvelope", new MenuEntry(slots.redBagLayout, R.id.tv_flag5, "红包", this::onRedBagClick));
        entries.put("coupon", new MenuEntry(slots.couponLayout, R.id.tv_flag1, "优惠卷", this::onCouponClick));
        entries.put("deduction", new MenuEntry(slots.reduceLayout, R.id.tv_flag6, "抵扣金", this::onDeductionClick));
        entries.put("rights", new MenuEntry(slots.giftCardLayout, R.id.tv_flag7, "礼品券", this::onRightsClick));

        for (UserCenter.Data item : dataList) {
            // Disabled items and ids with no entry are skipped; a repeated id moves the same view
            // to the later position.
            if (!item.isEnabled() || !entries.containsKey(item.getId())) continue;
            MenuEntry entry = entries.get(item.getId());

            // The same view instances serve several containers, and Android's addView refuses a
            // view that still has a parent, so the view is detached first.
            if (entry.view.getParent() != null) {
                ((ViewGroup) entry.view.getParent()).removeView(entry.view);
            }
            ((TextView) entry.view.findViewById(entry.titleId)).setText(item.getName());

            // The label selects which count view and menu item to capture for later updates.
            // Capture happens on each bind, so the fields track the most recently bound tiles.
            switch (entry.title) {
                case "福利总额": this.balanceAmountView = entry.view.findViewById(R.id.tv_balance); break;
                case "权益": this.equityData = item; this.equityCountText = entry.view.findViewById(R.id.tv_common_balance); break;
                case "优惠卷": this.couponCountText = entry.view.findViewById(R.id.tv_items_balance); break;
                case "红包": this.redBagText = entry.view.findViewById(R.id.tv_red_bag); break;
                case "礼品券": this.giftCountText = entry.view.findViewById(R.id.tv_gift_card); break;
                case "抵扣金": this.reduceData = item; this.reduceText = entry.view.findViewById(R.id.tv_reduce_balance); break;
            }

            // One LayoutParams object is shared by every tile in this call.
            layout.addView(entry.view, lp);
            // Taps go through onMenuEntryClick for tracking and the login check.
            entry.view.setOnClickListener(v -> onMenuEntryClick(entry, v));
        }
    }

    /**
     * Tracks the tap under the tile's fixed label, then runs the tile's action only with a session
     * and sends logged-out users to login.
     */
    @SensorsDataInstrumented
    private void onMenuEntryClick(MenuEntry entry, View v) {
        AnalyticsTracker.trackElementClick("other", "", "", entry.title);
        AnalyticsTracker.trackCustomEvent(entry.title, "custom", AppConstants.currentPageName);
        if (!LoginHelper.isSessionValid()) {
            ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
        } else {
            entry.clickAction.accept(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Both total-balance ids open AccountActivity.
     */
    private void onAssetsClick(View view) {
        ActivityNavigator.startActivity(getActivity(), AccountActivity.class);
    }

    private void onBenefitsClick(View view) {
        ActivityNavigator.startActivity(getActivity(), AccountActivity.class);
    }

    private void onEquityClick(View view) {
        jumpToEquityLink();
    }


    /**
     * With a special-star header and tiles configured, it drops tiles whose balance is empty,
     * redraws the special-star layout and fills the counts into the fresh views. Otherwise it only
     * fills the counts into the tiles already bound.
     */
    @Override
    public void showAccountNo(UserAccountNo item) {
        this.accountNo = item;


        if (this.userCenter != null && this.hasSpecialStar && !menuDataList.isEmpty()) {
            List<UserCenter.Data> list = new ArrayList<>();
            for (UserCenter.Data data : this.menuDataList) {
                String id = data.getId();
                boolean isValid = true;
                // deduction needs a positive balance, equity a positive sum of both counts, and
                // rights a positive gift count; other ids stay. With equity counts 0 and 0 and a
                // deduction balance of 500, the equity tile goes and deduction stays.
                if ("deduction".equals(id)) {
                    isValid = item.deduction != null && item.deduction.availableBalance > 0;
                } else if ("equity".equals(id)) {
                    isValid = item.equity != null && item.equity.healthAvailableCount + item.equity.culturalTourismAvailableCount > 0;
                } else if ("rights".equals(id)) {
                    isValid = item.giftVoucher != null && item.giftVoucher.availableCount > 0;
                }
                if (isValid) {
                    list.add(data);
                }
            }
            // The filtered list replaces menuDataList until bindInfoLayout rebuilds it from the
            // config.
            this.menuDataList = list;
            // Counts are written after the rebind because the rebind repoints the count fields at
            // new views.
            showSpecialStarLayout();

            //计算权益总额
            if (item.equity != null) {
                // The equity count is cultural-tourism plus health, so 2 and 3 show as 5.
                int equityCount = item.equity.culturalTourismAvailableCount + item.equity.healthAvailableCount;
                if (equityCountText != null)
                    equityCountText.setText(String.valueOf(equityCount));
            } else {
                if (equityCountText != null)
                    equityCountText.setText("0");
            }

            if (item.deduction != null) {
                if (reduceText != null) {
                    // The balance is in cents and is divided by 100 before formatting.
                    reduceText.setText(MoneyUtils.formatAmount(item.deduction.availableBalance / 100f));
                }
            } else {
                if (reduceText != null)
                    reduceText.setText("0.00");
            }

            if (item.redEnvelope != null) {
                redPacketAmount = item.redEnvelope.availableBalance;
                if (redBagText != null) {
                    redBagText.setText(AmountUnitView.formatWithUnit(MoneyUtils.formatAmount(redPacketAmount / 100f)));
                }
                // The red-envelope balance is also stored in cents under "redBagRpAmount" in
                // ConfigStore.
                ConfigStore.getInstance().putInt2("redBagRpAmount", redPacketAmount);

            } else {
                if (redBagText != null)
                    redBagText.setText("0.00");
            }

            if (item.giftVoucher != null) {
                int giftCount = item.giftVoucher.availableCount;

                if (giftCountText != null) {
                    giftCountText.setText(String.valueOf(giftCount));

                }
            } else {
                if (giftCountText != null)
                    giftCountText.setText("0");

            }

            // The coupon count comes from a separate request, so the stored value is written into
            // the new coupon view.
            if (this.stateNum != null && this.couponCountText != null) {
                couponCountText.setText(String.valueOf(stateNum.getAll()));
            }

            return;
        }


        //计算权益总额
        if (item.equity != null) {
            // Same count filling as above, into the tiles bindInfoLayout bound.
            int equityCount = item.equity.culturalTourismAvailableCount + item.equity.healthAvailableCount;
            if (equityCountText != null)
                equityCountText.setText(String.valueOf(equityCount));
        } else {
            if (equityCountText != null)
                equityCountText.setText("0");
        }

        if (item.deduction != null) {
            if (reduceText != null) {
                reduceText.setText(MoneyUtils.formatAmount(item.deduction.availableBalance / 100f));
            }
        } else {
            if (reduceText != null)
                reduceText.setText("0.00");
        }

        if (item.redEnvelope != null) {
            redPacketAmount = item.redEnvelope.availableBalance;
            if (redBagText != null) {
                redBagText.setText(AmountUnitView.formatWithUnit(MoneyUtils.formatAmount(redPacketAmount / 100f)));
            }
            ConfigStore.getInstance().putInt2("redBagRpAmount", redPacketAmount);
        } else {
            if (redBagText != null)
                redBagText.setText("0.00");
        }

        if (item.giftVoucher != null) {
            int giftCount = item.giftVoucher.availableCount;

            if (giftCountText != null) {
                giftCountText.setText(String.valueOf(giftCount));

            }
        } else {
            if (giftCountText != null)
                giftCountText.setText("0");

        }
    }

    /**
     * Builds the equity section: title text or image, a column count from equityLayoutType, fresh
     * spacing decoration, and an adapter chosen by VIP state and layout type.
     */
    private void bindEquityList(List<UserCenter.Data> data, UserCenter.Service service) {
        //标题

        if (UserStore.isVip()) {
            this.tvEquityName.setText("我的权益");
            this.ivTitleBg.setVisibility(View.GONE);
            this.tvEquityName.setVisibility(View.VISIBLE);
            this.tvEquityName.setPadding(ActivityNavigator.dp2px(5), ActivityNavigator.dp2px(10), 0, 0);
            this.tvAllEquity.setVisibility(View.GONE);

        } else {
            this.tvAllEquity.setVisibility(View.GONE);
            // For non-members, a configured title image replaces the title text, with its height
            // set to the configured dp value or to 36dp when that value is not positive. Without
            // an image, the title block and its data must be present.
            if (service.getTitle() != null && StringUtils.isNotEmpty(service.getTitle().getData().getTitleBg())) {
                Glide.with(App.getAppContext()).load(service.getTitle().getData().getTitleBg())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                MyFragment.this.ivTitleBg.setImageDrawable(resource);
                            }
                        });
                this.tvEquityName.setVisibility(View.GONE);
                this.ivTitleBg.setVisibility(View.VISIBLE);
                if (service.getTitle().getData().getTitleBgHeight() > 0) {
                    this.ivTitleBg.getLayoutParams().height = ActivityNavigator.dp2px(service.getTitle().getData().getTitleBgHeight());
                } else {
                    this.ivTitleBg.getLayoutParams().height = ActivityNavigator.dp2px(36);
                }

            } else {
                this.tvEquityName.setPadding(ActivityNavigator.dp2px(5), ActivityNavigator.dp2px(5), 0, 0);
                this.tvEquityName.setText(service.getTitle().getData().getName());
                this.ivTitleBg.setVisibility(View.GONE);
                this.tvEquityName.setVisibility(View.VISIBLE);
            }
        }
        //根据布局类型确定列数
        llMyEquity.setVisibility(View.VISIBLE);
        rlEEquity.setVisibility(View.GONE);
        // Column rules: layout1 to layout4 give 1 to 4 columns, and layout5 gives up to 3 for VIPs
        // and 2 beside the standalone card for others. Any other or missing type gives up to 3, so
        // 2 items in "layout9" give 2 columns.
        int columnCount = 3;

        if (isCompactLayout()) {
            columnCount = data.size() >= 5 ? 5 : data.size();
        } else if (StringUtils.isNotEmpty(equityLayoutType)) {
            if (equityLayoutType.equals("layout1")) {
                columnCount = 1;
            } else if (equityLayoutType.equals("layout2")) {
                columnCount = 2;

            } else if (equityLayoutType.equals("layout3")) {
                columnCount = 3;

            } else if (equityLayoutType.equals("layout4")) {
                columnCount = 4;

            } else if (equityLayoutType.equals("layout5")) {
                if (UserStore.isVip()) {
                    columnCount = data.size() >= 3 ? 3 : data.size();
                } else {
                    //电子消费金
                    rlEEquity.setVisibility(View.VISIBLE);
                    columnCount = 2;
                }


            } else {
                columnCount = data.size() >= 3 ? 3 : data.size();
            }
        } else {
            columnCount = data.size() < 3 ? data.size() : 3;
        }
        rvEquity.setLayoutManager(new GridLayoutManager(getActivity(), columnCount));
        GridLayoutManager gridLayoutManager = (GridLayoutManager) rvEquity.getLayoutManager();
        if(gridLayoutManager!=null)
        {
            // Old decorations are removed, starting from the end, so spacing does not stack when
            // the section is rebuilt.
            for (int i = rvEquity.getItemDecorationCount() - 1; i >= 0; i--) {
                rvEquity.removeItemDecorationAt(i);
            }
        }

        // Four or more columns use 5dp gaps; fewer use 10dp.
        if (columnCount >= 4) {
            rvEquity.addItemDecoration(new GridSpacingItemDecoration(columnCount, ActivityNavigator.dp2px(5), false));
        } else {
            rvEquity.addItemDecoration(new GridSpacingItemDecoration(columnCount, ActivityNavigator.dp2px(10), false));
        }

        //会员
        if (UserStore.isVip()) {
            llMyEquity.setPadding(ActivityNavigator.dp2px(3), 0, ActivityNavigator.dp2px(3), ActivityNavigator.dp2px(6));
            rvEquity.setPadding(ActivityNavigator.dp2px(8), 0, ActivityNavigator.dp2px(8), 0);
            lCardEquityCard.setVisibility(View.VISIBLE);
            // VIP users get the plain equity adapter inside the card.
            MyEquityItemAdapter userEquityAdapter = new MyEquityItemAdapter(getActivity());
            userEquityAdapter.setData(data);
            rvEquity.setAdapter(userEquityAdapter);

        } else {
            llMyEquity.setBackground(null);
            // Non-member layout5 keeps the card and a white grid background, and fills the
            // standalone item from equityMenuData with the menu background's gradient.
            if (this.equityMenuData != null && StringUtils.isNotEmpty(equityLayoutType) && equityLayoutType.equals("layout5")) {
                rvEquity.setBackgroundResource(R.drawable.shape_bg_white);
                bindEquityGradient(this.equityMenuData, service.getMenus().getBg());
                llMyEquity.setPadding(ActivityNavigator.dp2px(3), 0, ActivityNavigator.dp2px(3), 0);
                rvEquity.setPadding(ActivityNavigator.dp2px(8), 0, ActivityNavigator.dp2px(8), ActivityNavigator.dp2px(8));
                lCardEquityCard.setVisibility(View.VISIBLE);
                MyEquityItemAdapter userEquityAdapter = new MyEquityItemAdapter(getActivity());
                userEquityAdapter.setData(data);
                rvEquity.setAdapter(userEquityAdapter);
            } else {
                rvEquity.setBackground(null);

                llMyEquity.setPadding(ActivityNavigator.dp2px(3), 0, ActivityNavigator.dp2px(3), 0);
                rvEquity.setPadding(ActivityNavigator.dp2px(0), 0, ActivityNavigator.dp2px(0), 0);
                lCardEquityCard.setVisibility(View.GONE);
                // Other non-member layouts drop the card and let the V1 adapter style items from
                // the layout type and menu background.
                MyEquityItemAdapterV1 userEquityAdapter = new MyEquityItemAdapterV1(getActivity());
                userEquityAdapter.setLayoutType(equityLayoutType);
                userEquityAdapter.setData(data);
                userEquityAdapter.setMenuBg(service.getMenus().getBg());
                rvEquity.setAdapter(userEquityAdapter);
            }
        }

    }

    /**
     * Once a decoration exists, becoming visible requests it again and re-checks whether the
     * product selection changed.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (this.userCenter == null) {
            return;
        }
        if (!hidden) {
            decorationPresenter.netGetDecorationModel("userCenter");
            this.refreshProducts();
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        // Before any decoration exists, the resume is only recorded, so the first resume after a
        // decoration arrives requests it again. Page-view tracking and the page globals are
        // skipped for such a resume.
        if (this.userCenter == null) {
            this.hasResumed = true;
            return;

        }
        // Only the first resume skips the request because initView already made it.
        // Later resumes fetch the decoration again.
        if (!this.hasResumed) {
            this.hasResumed = true;
        } else {
            decorationPresenter.netGetDecorationModel("userCenter");
        }

        // The page name set here is what the tracking calls in this class report as the current
        // page.
        AnalyticsTracker.trackPageView("个人中心", "", "");
        AppConstants.currentPageName = "个人中心";
        AppConstants.currentPageCode = "userCenter";
        AppConstants.currentPageParams = "";
    }

    /**
     * Packs the config as a Serializable argument under "userCenter".
     */
    public static MyFragment newInstance(UserCenter item) {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        args.putSerializable("userCenter", item);
        fragment.setArguments(args);
        return fragment;
    }

}
