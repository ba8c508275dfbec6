/*
 * Builds an ActivityComponent that sets presenter fields on a fixed set of activities. A caller
 * gets a builder from newBuilder, must supply both an ActivityModule and an AppComponent, then
 * calls build to get the implementation. Each public inject method passes the activity to a
 * private helper, which calls static injector methods that each set one presenter. Presenters, and
 * the interactors, repositories or API wrappers beneath them, are created fresh on every call from
 * the ApiService the AppComponent returns at that moment. Only the two activity providers are
 * memoized, so two activities never share a presenter obtained through this component.
 */
package app.di;

import android.app.Activity;
import android.content.Context;

import com.seldelin.hlga.di.module.ActivityModule;
import com.seldelin.hlga.di.module.ActivityModule_ProvideActivityContextFactory;
import com.seldelin.hlga.di.module.ActivityModule_ProvideActivityFactory;
import com.seldelin.hlga.mvp.d.HomePresenter;
import com.seldelin.hlga.mvp.impl.ConditionPresenter;
import com.seldelin.hlga.mvp.impl.CreateCodePresenter;
import com.seldelin.hlga.mvp.impl.LocationPresenter;
import com.seldelin.hlga.mvp.impl.ManagerNotePresenter;
import com.seldelin.hlga.mvp.impl.MerchantDetailPresenter;
import com.seldelin.hlga.mvp.impl.MerchantMsgPresenter;
import com.seldelin.hlga.mvp.impl.MsgReadPresenter;
import com.seldelin.hlga.mvp.presenter.AboutUsPresenter;
import com.seldelin.hlga.mvp.presenter.AccountPresenter;
import com.seldelin.hlga.mvp.presenter.BindCardPresenter;
import com.seldelin.hlga.mvp.presenter.IdentifyPresenter;
import com.seldelin.hlga.mvp.presenter.LoginPwdPresenter;
import com.seldelin.hlga.mvp.presenter.MerchantBillPresenter;
import com.seldelin.hlga.mvp.presenter.OrderPayPresenter;
import com.seldelin.hlga.mvp.presenter.PayPwdPresenter;
import com.seldelin.hlga.mvp.presenter.ScanPresenter;
import com.seldelin.hlga.mvp.presenter.ValidatePayPwdPresenter;
import com.seldelin.hlga.mvp.presenter.ValidatePayPwdPresenter_Factory;
import com.seldelin.hlga.mvp.presenter.VerifyCodePresenter;
import com.seldelin.hlga.mvp.presenter.AdvPresenter;
import com.seldelin.hlga.mvp.presenter.CardPresenter;
import com.seldelin.hlga.mvp.presenter.CouponPresenter;
import com.seldelin.hlga.mvp.presenter.DecorationPresenter;
import com.seldelin.hlga.mvp.presenter.EquityListPresenter;
import com.seldelin.hlga.mvp.presenter.FeedbackPresenter;
import com.seldelin.hlga.mvp.presenter.GoodGroupPresenter;
import com.seldelin.hlga.mvp.presenter.IdentifyAuthPresenter;
import com.seldelin.hlga.mvp.presenter.ImitatePresenter;
import com.seldelin.hlga.mvp.presenter.LoginPresenter;
import com.seldelin.hlga.mvp.presenter.MarketMainPresenter;
import com.seldelin.hlga.mvp.presenter.MessagePresenter;
import com.seldelin.hlga.mvp.presenter.MessageTypePresenter;
import com.seldelin.hlga.mvp.presenter.NewPayPresenter;
import com.seldelin.hlga.mvp.presenter.PayPasswordPresenter;
import com.seldelin.hlga.mvp.presenter.PayPresenter;
import com.seldelin.hlga.mvp.presenter.PaySequencePresenter;
import com.seldelin.hlga.mvp.presenter.RechargePresenter;
import com.seldelin.hlga.mvp.presenter.RecordPresenter;
import com.seldelin.hlga.mvp.presenter.RedBagPresenter;
import com.seldelin.hlga.mvp.presenter.SearchListPresenter;
import com.seldelin.hlga.mvp.presenter.SendVerifyCodePresenter;
import com.seldelin.hlga.mvp.presenter.StoreDetailPresenter;
import com.seldelin.hlga.mvp.presenter.StoreListPresenter;
import com.seldelin.hlga.mvp.presenter.TabItemsPresenter;
import com.seldelin.hlga.mvp.presenter.UserInfoPresenter;
import com.seldelin.hlga.mvp.presenter.VersionPresenter;
import com.seldelin.hlga.mvp.presenter.VipOrderListPresenter;
import com.seldelin.hlga.mvp.ui.SplashActivity;
import com.seldelin.hlga.mvp.ui.SplashActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.TabActivity;
import com.seldelin.hlga.mvp.ui.TabActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.AbutUsActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.ContainHomeActivity;
import com.seldelin.hlga.mvp.ui.activity.ContainHomeActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.IdentifyInputActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.MainActivity;
import com.seldelin.hlga.mvp.ui.activity.MainActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.MerchantDetailActivity;
import com.seldelin.hlga.mvp.ui.activity.MerchantDetailActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.merchants.MerchantBillActivity;
import com.seldelin.hlga.mvp.ui.activity.merchants.MerchantBillActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.merchants.MerchantManagerNote;
import com.seldelin.hlga.mvp.ui.activity.merchants.MerchantManagerNote_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.merchants.MerchantMsgActivity;
import com.seldelin.hlga.mvp.ui.activity.merchants.MerchantMsgActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.merchants.MerchantMsgReadActivity;
import com.seldelin.hlga.mvp.ui.activity.merchants.MerchantMsgReadActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.merchants.MerchantPayResultActivity;
import com.seldelin.hlga.mvp.ui.activity.merchants.SettingActivity;
import com.seldelin.hlga.mvp.ui.activity.payment.PayAddAccountActivity;
import com.seldelin.hlga.mvp.ui.activity.payment.PayAddAccountActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.payment.PayBillDetailActivity;
import com.seldelin.hlga.mvp.ui.activity.payment.PayBillDetailActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.scan.ScanMerchantActivity;
import com.seldelin.hlga.mvp.ui.activity.scan.ScanResultActivity;
import com.seldelin.hlga.mvp.ui.activity.scan.ScanResultActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.setting.FindLoginPwd2Activity;
import com.seldelin.hlga.mvp.ui.activity.setting.FindLoginPwd2Activity_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.setting.ModifyLoginPwdActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.setting.ModifyPayPwdActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.setting.ResetPayPwdActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.setting.SafeCenterActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.setting.SetPayPwdActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.setting.SettinigLoginPwdActivity;
import com.seldelin.hlga.mvp.ui.activity.setting.SettinigLoginPwdActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.setting.ValidatePayPwdActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.setting.ValidateVerifyCodeActivity;
import com.seldelin.hlga.mvp.ui.activity.setting.ValidateVerifyCodeActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.setting.ValidateVerifyCodePayPwdActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.user.LogoutActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.user.MessageCenterActivity;
import com.seldelin.hlga.mvp.ui.activity.user.MessageCenterActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.user.ModifyNickNameActivity;
import com.seldelin.hlga.mvp.ui.activity.user.ModifyNickNameActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.activity.user.UserInfoActivity;
import com.seldelin.hlga.mvp.ui.activity.user.UserInfoActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.card.BindCardActivity;
import com.seldelin.hlga.mvp.ui.card.BindCardActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.card.BindWelfareCardActivity;
import com.seldelin.hlga.mvp.ui.card.BindWelfareCardActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.card.ModifyCardPwd01Activity;
import com.seldelin.hlga.mvp.ui.card.ModifyCardPwd01Activity_MembersInjector;
import com.seldelin.hlga.mvp.ui.card.ModifyCardPwd02Activity;
import com.seldelin.hlga.mvp.ui.card.ModifyCardPwd02Activity_MembersInjector;
import com.seldelin.hlga.mvp.ui.card.MyCardListActivity;
import com.seldelin.hlga.mvp.ui.card.MyCardListActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.message.MsgCenterActivity;
import com.seldelin.hlga.mvp.ui.message.MsgCenterActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.message.MsgTypeActivity;
import com.seldelin.hlga.mvp.ui.message.MsgTypeActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.pay.PayResultActivity;
import com.seldelin.hlga.mvp.ui.pay.PayResultActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.pay.newpay.NewOrderPayActivity;
import com.seldelin.hlga.mvp.ui.pay.newpay.NewOrderPayActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.pay.normalpay.OrderPayActivity;
import com.seldelin.hlga.mvp.ui.pay.normalpay.OrderPayActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.pay.saaspay.OrderSaasPayActivity;
import com.seldelin.hlga.mvp.ui.pay.saaspay.OrderSaasPayActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.recharge.RechargeActivity;
import com.seldelin.hlga.mvp.ui.recharge.RechargeActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.rp.RedBagInfoActivity;
import com.seldelin.hlga.mvp.ui.rp.RedBagInfoActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.rp.RedBagRecordActivity;
import com.seldelin.hlga.mvp.ui.rp.RedBagRecordActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.scan.CreateCodeAcitivity;
import com.seldelin.hlga.mvp.ui.scan.CreateCodeAcitivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.search.SearchActivity;
import com.seldelin.hlga.mvp.ui.search.SearchActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.search.SearchContainActivity;
import com.seldelin.hlga.mvp.ui.search.SearchContainActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.setting.AbutUsActivity;
import com.seldelin.hlga.mvp.ui.setting.AbutUsActivityMembersInjector;
import com.seldelin.hlga.mvp.ui.setting.AccountManagerActivity;
import com.seldelin.hlga.mvp.ui.setting.IdentifyInputActivity;
import com.seldelin.hlga.mvp.ui.setting.IdentifyInputActivityMembersInjector;
import com.seldelin.hlga.mvp.ui.setting.LogoutActivity;
import com.seldelin.hlga.mvp.ui.setting.LogoutActivityMembersInjector;
import com.seldelin.hlga.mvp.ui.setting.ModifyLoginPwdActivity;
import com.seldelin.hlga.mvp.ui.setting.ModifyLoginPwdActivityMembersInjector;
import com.seldelin.hlga.mvp.ui.setting.ModifyPayPwdActivity;
import com.seldelin.hlga.mvp.ui.setting.ModifyPayPwdActivityMembersInjector;
import com.seldelin.hlga.mvp.ui.setting.ModifyRePayPwdActivity;
import com.seldelin.hlga.mvp.ui.setting.ModifyRePayPwdActivityMembersInjector;
import com.seldelin.hlga.mvp.ui.setting.NonPaySettingActivity;
import com.seldelin.hlga.mvp.ui.setting.NonPaySettingActivityInjector;
import com.seldelin.hlga.mvp.ui.setting.PaySequenceActivity;
import com.seldelin.hlga.mvp.ui.setting.PaySequenceActivityInjector;
import com.seldelin.hlga.mvp.ui.setting.PaySettingActivity;
import com.seldelin.hlga.mvp.ui.setting.PaySettingActivityMembersInjector;
import com.seldelin.hlga.mvp.ui.setting.ResetPayPwdActivity;
import com.seldelin.hlga.mvp.ui.setting.ResetPayPwdActivityMembersInjector;
import com.seldelin.hlga.mvp.ui.setting.ResetRePayPwdActivity;
import com.seldelin.hlga.mvp.ui.setting.ResetRePayPwdActivityMembersInjector;
import com.seldelin.hlga.mvp.ui.setting.SafeCenterActivity;
import com.seldelin.hlga.mvp.ui.setting.SafeCenterActivityMembersInjector;
import com.seldelin.hlga.mvp.ui.setting.SetPayPwdActivity;
import com.seldelin.hlga.mvp.ui.setting.SetPayPwdActivityMembersInjector;
import com.seldelin.hlga.mvp.ui.setting.SetRePayPwdActivity;
import com.seldelin.hlga.mvp.ui.setting.SetRePayPwdActivityMembersInjector;
import com.seldelin.hlga.mvp.ui.setting.ValidatePayPwdActivity;
import com.seldelin.hlga.mvp.ui.setting.ValidatePayPwdActivityInjector;
import com.seldelin.hlga.mvp.ui.setting.ValidateVerifyCodePayPwdActivity;
import com.seldelin.hlga.mvp.ui.setting.ValidateVerifyCodePayPwdActivityInjector;
import com.seldelin.hlga.mvp.ui.store.BrandStoreListActivity;
import com.seldelin.hlga.mvp.ui.store.BrandStoreListActivityInjector;
import com.seldelin.hlga.mvp.ui.store.StoreDetailActivity;
import com.seldelin.hlga.mvp.ui.store.StoreDetailActivityInjector;
import com.seldelin.hlga.mvp.ui.store.StoreFeedbackActivity;
import com.seldelin.hlga.mvp.ui.store.StoreFeedbackActivityInjector;
import com.seldelin.hlga.mvp.ui.store.StoreListActivity;
import com.seldelin.hlga.mvp.ui.store.StoreListActivityInjector;
import com.seldelin.hlga.mvp.ui.store.StoresMapActivity;
import com.seldelin.hlga.mvp.ui.store.StoresMapActivityInjector;
import com.seldelin.hlga.mvp.ui.store.StoresMapLynxActivity;
import com.seldelin.hlga.mvp.ui.universal.TestRecyclerViewActivity;
import com.seldelin.hlga.mvp.ui.universal.TestRecyclerViewActivityPresenterInjector;
import com.seldelin.hlga.mvp.ui.universal.market.MarketMainActivity;
import com.seldelin.hlga.mvp.ui.universal.market.MarketMainActivity_MembersInjector;
import com.seldelin.hlga.mvp.ui.user.AccountActivity;
import com.seldelin.hlga.mvp.ui.user.AccountActivityMembersInjector;
import com.seldelin.hlga.mvp.ui.user.BillDetailActivity;
import com.seldelin.hlga.mvp.ui.user.BillDetailActivityMembersInjector;
import com.seldelin.hlga.mvp.ui.user.EquityPagerActivity;
import com.seldelin.hlga.mvp.ui.user.EquityPagerActivityMembersInjector;
import com.seldelin.hlga.mvp.ui.user.LoginActivity;
import com.seldelin.hlga.mvp.ui.user.LoginActivityMembersInjector;
import com.seldelin.hlga.mvp.ui.user.MyCouponPagerActivity;
import com.seldelin.hlga.mvp.ui.user.MyCouponPagerActivityMembersInjector;
import com.seldelin.hlga.mvp.ui.user.RegisterActivity;
import com.seldelin.hlga.mvp.ui.user.vip.VipOrderRecordActivity;
import com.seldelin.hlga.mvp.ui.user.vip.VipOrderRecordActivityMembersInjector;

import interactor.AdvRepository;
import interactor.CardRepository;
import app.mvp.interactor.CouponModel;
import app.mvp.interactor.DecorationJsonParser;
import app.mvp.interactor.EquityListModel;
import interactor.FeedbackRepository;
import app.mvp.interactor.IdentifyRepository;
import app.mvp.interactor.LoginInteractor;
import app.mvp.interactor.MessageInteractor;
import app.mvp.interactor.NewPayInteractor;
import app.mvp.interactor.PayInteractor;
import app.mvp.interactor.PayPasswordInteractor;
import app.mvp.interactor.PaySequenceInteractor;
import app.mvp.interactor.PlatformConfigApi;
import app.mvp.interactor.RechargeInteractor;
import app.mvp.interactor.RecordInteractor;
import app.mvp.interactor.RedBagInteractor;
import app.mvp.interactor.SearchListInteractor;
import app.mvp.interactor.SendVerifyCodeInteractor;
import app.mvp.interactor.ShopFilterApi;
import app.mvp.interactor.StoreApi;
import app.mvp.interactor.TabApi;
import app.mvp.interactor.UserRepository;
import app.mvp.interactor.VersionInteractor;
import app.mvp.interactor.ValidatePayPwdInteractor;
import app.mvp.interactor.VipOrderListInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds no state of its own. The private constructor prevents instances, so the static newBuilder
 * method is the sole entry point.
 */
@DaggerGenerated
public final class DaggerActivityComponent {
  private DaggerActivityComponent() {
  }

  /**
   * Returns a new, empty builder on each call. Builders are never shared, so configuring one has
   * no effect on another.
   */
  public static ActivityComponentBuilder newBuilder() {
    return new ActivityComponentBuilder();
  }

  /**
   * Collects the two dependencies that build requires. Each setter returns this so calls can
   * chain. Calling a setter a second time replaces the earlier value.
   */
  public static final class ActivityComponentBuilder {
    /**
     * Stays null until activityModule is called. build rejects that null case before any component
     * is created.
     */
    private ActivityModule activityModule;

    /**
     * Stays null until appComponent is called. The finished component reads it lazily on every
     * injection, not once at build time.
     */
    private AppComponent appComponent;

    private ActivityComponentBuilder() {
    }

    /**
     * Rejects null at once with a NullPointerException from Preconditions.checkNotNull. A null
     * module therefore fails at this call rather than later inside build.
     */
    public ActivityComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Rejects null immediately, as activityModule does. Without this check, a null AppComponent
     * would surface only at the first injection that calls getApiService.
     */
    public ActivityComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks both fields before constructing anything, so no half-configured component can exist.
     * Each call creates a new ActivityComponentImpl from the current field values, so calling
     * build twice yields two independent components with separate activity providers.
     */
    public ActivityComponent build() {
      // The module is checked first. If neither setter was called, the IllegalStateException
      // thrown by checkBuilderRequirement names ActivityModule, not AppComponent.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ActivityComponentImpl(activityModule, appComponent);
    }
  }

  /**
   * Implements every injection method declared by ActivityComponent. Its only long-lived state is
   * the AppComponent reference and the two providers built from the module. Everything an activity
   * receives is assembled on demand by the private factory methods below.
   */
  private static final class ActivityComponentImpl implements ActivityComponent {
    private final ActivityComponentImpl activityComponentImpl = this;

    /**
     * Read by the factory methods each time they run. getApiService is therefore invoked once for
     * every service-backed object created, not once per component.
     */
    private final AppComponent appComponent;

    /**
     * Wraps the module's context factory in DoubleCheck. The first get call computes the Context,
     * and every later call returns that same object for the life of this component.
     */
    private Provider<Context> provideActivityContextProvider;

    /**
     * Memoized like the context provider, so repeated get calls on one component yield one
     * Activity instance.
     */
    private Provider<Activity> provideActivityProvider;

    /**
     * Stores the AppComponent first and then builds the two providers from the module. The module
     * reference is not kept in a field. It survives only through the factories created in
     * initialize.
     */
    private ActivityComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
      initialize(activityModuleParam, appComponentParam);

    }

    /**
     * Most service-backed factories follow this shape: fetch the ApiService from the AppComponent,
     * pass it through checkNotNullFromComponent, and hand it to a constructor. A null ApiService
     * throws a NullPointerException during injection, not during build, because nothing is fetched
     * until an inject method runs.
     */
    private CardRepository cardRepository() {
      return new CardRepository(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Builds a new CardPresenter over a new CardRepository on each call. The four card screens
     * that use it, BindWelfareCard, MyCardList, the card-package BindCard and ModifyCardPwd02,
     * each get their own pair.
     */
    private CardPresenter cardPresenter() {
      return new CardPresenter(cardRepository());
    }

    /**
     * Called only from loginPresenter. Each call yields a separate interactor with its own
     * ApiService reference.
     */
    private LoginInteractor loginInteractor() {
      return new LoginInteractor(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Called from five injection helpers: LoginActivity, the ui.setting ModifyLoginPwdActivity,
     * SafeCenterActivity and LogoutActivity, and the activity.user LogoutActivity. Every one of
     * them gets its own instance.
     */
    private LoginPresenter loginPresenter() {
      return new LoginPresenter(loginInteractor());
    }

    /**
     * Constructed from the ApiService like the other data-access objects. It is consumed only by
     * decorationPresenter.
     */
    private DecorationJsonParser decorationJsonParser() {
      return new DecorationJsonParser(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Used only for the ui.setting SafeCenterActivity, where it is set after a LoginPresenter.
     */
    private DecorationPresenter decorationPresenter() {
      return new DecorationPresenter(decorationJsonParser());
    }

    /**
     * Source for two presenters. messagePresenter and messageTypePresenter each call this factory,
     * so each gets a distinct interactor rather than a shared one.
     */
    private MessageInteractor messageInteractor() {
      return new MessageInteractor(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Builds the mvp.presenter MessagePresenter, which feeds MsgCenterActivity and
     * MessageCenterActivity. It is a different type from the mvp.impl MessagePresenter returned by
     * messagePresenter2.
     */
    private MessagePresenter messagePresenter() {
      return new MessagePresenter(messageInteractor());
    }

    /**
     * Feeds MsgTypeActivity only. It wraps a fresh MessageInteractor that is separate from the one
     * messagePresenter creates.
     */
    private MessageTypePresenter messageTypePresenter() {
      return new MessageTypePresenter(messageInteractor());
    }

    /**
     * Called only from payPresenter, one interactor per presenter.
     */
    private PayInteractor payInteractor() {
      return new PayInteractor(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Feeds both OrderPayActivity and OrderSaasPayActivity. Each of those activities gets a new
     * instance.
     */
    private PayPresenter payPresenter() {
      return new PayPresenter(payInteractor());
    }

    /**
     * Wrapped only by payPasswordPresenter. Because that presenter is the most widely injected one
     * here, this constructor runs on many screens.
     */
    private PayPasswordInteractor payPasswordInteractor() {
      return new PayPasswordInteractor(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Twelve injection helpers call this, more than any other factory in the component. These
     * include the payment screens and the ui.setting pay-password screens. Each call returns an
     * independent presenter and interactor.
     */
    private PayPasswordPresenter payPasswordPresenter() {
      return new PayPasswordPresenter(payPasswordInteractor());
    }

    /**
     * Backs userInfoPresenter only. A new repository is created for every presenter built.
     */
    private UserRepository userRepository() {
      return new UserRepository(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Feeds AccountActivity, the ui.scan CreateCodeAcitivity, UserInfoActivity and
     * ModifyNickNameActivity. Those four injections produce four unrelated presenters.
     */
    private UserInfoPresenter userInfoPresenter() {
      return new UserInfoPresenter(userRepository());
    }

    private RechargeInteractor rechargeInteractor() {
      return new RechargeInteractor(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Used only by RechargeActivity.
     */
    private RechargePresenter rechargePresenter() {
      return new RechargePresenter(rechargeInteractor());
    }

    /**
     * Backs recordPresenter only.
     */
    private RecordInteractor recordInteractor() {
      return new RecordInteractor(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Shared by PayResultActivity and BillDetailActivity, each receiving its own instance.
     */
    private RecordPresenter recordPresenter() {
      return new RecordPresenter(recordInteractor());
    }

    /**
     * Backs equityListPresenter only.
     */
    private EquityListModel equityListModel() {
      return new EquityListModel(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Handed to EquityPagerActivity through that activity's injectCouponPresenter method. That
     * field therefore receives an EquityListPresenter, while MyCouponPagerActivity's field of the
     * same injector name receives a CouponPresenter.
     */
    private EquityListPresenter equityListPresenter() {
      return new EquityListPresenter(equityListModel());
    }

    /**
     * Backs goodGroupPresenter only.
     */
    private PlatformConfigApi platformConfigApi() {
      return new PlatformConfigApi(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Used only for SearchContainActivity.
     */
    private GoodGroupPresenter goodGroupPresenter() {
      return new GoodGroupPresenter(platformConfigApi());
    }

    /**
     * Called by both identifyAuthPresenter and identifyPresenter. The two presenters never share a
     * repository, because each call constructs a new one.
     */
    private IdentifyRepository identifyRepository() {
      return new IdentifyRepository(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Feeds the ui.setting IdentifyInputActivity. The activity.IdentifyInputActivity receives an
     * IdentifyPresenter instead.
     */
    private IdentifyAuthPresenter identifyAuthPresenter() {
      return new IdentifyAuthPresenter(identifyRepository());
    }

    private CouponModel couponModel() {
      return new CouponModel(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Used only by MyCouponPagerActivity.
     */
    private CouponPresenter couponPresenter() {
      return new CouponPresenter(couponModel());
    }

    private RedBagInteractor redBagInteractor() {
      return new RedBagInteractor(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Injected into both RedBagInfoActivity and RedBagRecordActivity. Opening both screens yields
     * two separate presenters with two interactors.
     */
    private RedBagPresenter redBagPresenter() {
      return new RedBagPresenter(redBagInteractor());
    }

    private SearchListInteractor searchListInteractor() {
      return new SearchListInteractor(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Used only by SearchActivity.
     */
    private SearchListPresenter searchListPresenter() {
      return new SearchListPresenter(searchListInteractor());
    }

    /**
     * Backs tabItemsPresenter, which is requested by both SplashActivity and TabActivity.
     */
    private TabApi tabApi() {
      return new TabApi(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Each of the two screens that use it gets a new presenter. State held by the splash screen's
     * copy is not visible to TabActivity's copy.
     */
    private TabItemsPresenter tabItemsPresenter() {
      return new TabItemsPresenter(tabApi());
    }

    private StoreApi storeApi() {
      return new StoreApi(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Used only by StoreDetailActivity.
     */
    private StoreDetailPresenter storeDetailPresenter() {
      return new StoreDetailPresenter(storeApi());
    }

    /**
     * Backs storeListPresenter only.
     */
    private ShopFilterApi shopFilterApi() {
      return new ShopFilterApi(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Requested by StoreListActivity, StoresMapActivity and BrandStoreListActivity, so three
     * separate presenters can exist at once.
     */
    private StoreListPresenter storeListPresenter() {
      return new StoreListPresenter(shopFilterApi());
    }

    private NewPayInteractor newPayInteractor() {
      return new NewPayInteractor(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Used only by NewOrderPayActivity, alongside a PayPasswordPresenter.
     */
    private NewPayPresenter newPayPresenter() {
      return new NewPayPresenter(newPayInteractor());
    }

    private AdvRepository advRepository() {
      return new AdvRepository(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Used only by SplashActivity, where it is the second of three presenters set.
     */
    private AdvPresenter advPresenter() {
      return new AdvPresenter(advRepository());
    }

    private VersionInteractor versionInteractor() {
      return new VersionInteractor(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Feeds SplashActivity and the ui.setting AbutUsActivity. The activity-package AbutUsActivity
     * receives an AboutUsPresenter instead.
     */
    private VersionPresenter versionPresenter() {
      return new VersionPresenter(versionInteractor());
    }

    private VipOrderListInteractor vipOrderListInteractor() {
      return new VipOrderListInteractor(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Used only by VipOrderRecordActivity.
     */
    private VipOrderListPresenter vipOrderListPresenter() {
      return new VipOrderListPresenter(vipOrderListInteractor());
    }

    private PaySequenceInteractor paySequenceInteractor() {
      return new PaySequenceInteractor(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Used only by PaySequenceActivity.
     */
    private PaySequencePresenter paySequencePresenter() {
      return new PaySequencePresenter(paySequenceInteractor());
    }

    private SendVerifyCodeInteractor sendVerifyCodeInteractor() {
      return new SendVerifyCodeInteractor(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Requested by ModifyCardPwd01Activity and the ui.setting ValidateVerifyCodePayPwdActivity.
     * The activity.setting variant of that screen gets a VerifyCodePresenter instead.
     */
    private SendVerifyCodePresenter sendVerifyCodePresenter() {
      return new SendVerifyCodePresenter(sendVerifyCodeInteractor());
    }

    private FeedbackRepository feedbackRepository() {
      return new FeedbackRepository(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Used only by StoreFeedbackActivity.
     */
    private FeedbackPresenter feedbackPresenter() {
      return new FeedbackPresenter(feedbackRepository());
    }

    /**
     * From here on, most presenters take the ApiService directly, with no interactor between them.
     * This mvp.d HomePresenter feeds ContainHomeActivity. MainActivity instead gets an mvp.impl
     * HomePresenter built with its no-argument constructor.
     */
    private HomePresenter homePresenter() {
      return new HomePresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Used only by MainActivity, where it is the second presenter set.
     */
    private ConditionPresenter conditionPresenter() {
      return new ConditionPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Fully qualified because the imported name MessagePresenter already refers to the
     * mvp.presenter type. Only MainActivity uses it, through injectUserPresenter.
     */
    private com.seldelin.hlga.mvp.impl.MessagePresenter messagePresenter2() {
      return new com.seldelin.hlga.mvp.impl.MessagePresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * The mvp.presenter PayPwdPresenter. It is set into the activity.setting SetPayPwdActivity and
     * ValidatePayPwdActivity, and into the activity.pay OrderPayActivity through
     * injectPagePresenter.
     */
    private PayPwdPresenter payPwdPresenter() {
      return new PayPwdPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * The mvp.impl PayPwdPresenter, qualified to avoid clashing with the imported type. It feeds
     * MainActivity and the activity.setting SafeCenter, ResetPayPwd and ModifyPayPwd screens.
     */
    private com.seldelin.hlga.mvp.impl.PayPwdPresenter payPwdPresenter2() {
      return new com.seldelin.hlga.mvp.impl.PayPwdPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Used only by the activity-package AbutUsActivity.
     */
    private AboutUsPresenter aboutUsPresenter() {
      return new AboutUsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * The mvp.impl LoginPresenter, qualified for the same reason as messagePresenter2. Only the
     * activity.setting SafeCenterActivity uses it, through injectSafePresenter.
     */
    private com.seldelin.hlga.mvp.impl.LoginPresenter loginPresenter2() {
      return new com.seldelin.hlga.mvp.impl.LoginPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Requested by three screens: the activity.setting ValidateVerifyCodePayPwdActivity,
     * ValidateVerifyCodeActivity and SettinigLoginPwdActivity.
     */
    private VerifyCodePresenter verifyCodePresenter() {
      return new VerifyCodePresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Requested by FindLoginPwd2Activity, the activity.setting ModifyLoginPwdActivity and
     * SettinigLoginPwdActivity.
     */
    private LoginPwdPresenter loginPwdPresenter() {
      return new LoginPwdPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Backs validatePayPwdPresenter only.
     */
    private ValidatePayPwdInteractor validatePayPwdInteractor() {
      return new ValidatePayPwdInteractor(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Obtained through the static newInstance method of ValidatePayPwdPresenter_Factory rather
     * than a direct constructor call. It still yields a fresh presenter on each call.
     */
    private ValidatePayPwdPresenter validatePayPwdPresenter() {
      return ValidatePayPwdPresenter_Factory.newInstance(validatePayPwdInteractor());
    }

    /**
     * Used only by the activity.pay OrderPayActivity, whose second field gets an mvp.presenter
     * PayPwdPresenter.
     */
    private OrderPayPresenter orderPayPresenter() {
      return new OrderPayPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Reuses identifyRepository, so this and identifyAuthPresenter build the same repository type
     * from separate calls.
     */
    private IdentifyPresenter identifyPresenter() {
      return new IdentifyPresenter(identifyRepository());
    }

    private MerchantDetailPresenter merchantDetailPresenter() {
      return new MerchantDetailPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Shared by PayBillDetailActivity and PayAddAccountActivity. Each receives its own instance.
     */
    private AccountPresenter accountPresenter() {
      return new AccountPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Used only by the activity.scan CreateCodeAcitivity. The ui.scan class of the same name gets
     * a UserInfoPresenter instead.
     */
    private CreateCodePresenter createCodePresenter() {
      return new CreateCodePresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    private MerchantMsgPresenter merchantMsgPresenter() {
      return new MerchantMsgPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    private MerchantBillPresenter merchantBillPresenter() {
      return new MerchantBillPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    private ManagerNotePresenter managerNotePresenter() {
      return new ManagerNotePresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    private MsgReadPresenter msgReadPresenter() {
      return new MsgReadPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    /**
     * Used only by the activity.user BindCardActivity. The ui.card BindCardActivity gets a
     * CardPresenter instead.
     */
    private BindCardPresenter bindCardPresenter() {
      return new BindCardPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }
    /**
     * Runs once from the constructor, so the memoized values last as long as this component.
     * DoubleCheck guards the first get with locking, so concurrent first calls still produce a
     * single value.
     */
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      this.provideActivityContextProvider = DoubleCheck.provider(ActivityModule_ProvideActivityContextFactory.create(activityModuleParam));
      this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
    }

    /**
     * Sets nothing on a RegisterActivity. The call returns without touching the activity.
     */
    @Override
    public void injectRegister(RegisterActivity activity) {
    }

    /**
     * Each public inject method of this form delegates to a private helper that returns the same
     * instance it was given. That return value is ignored here.
     */
    @Override
    public void injectLogin(LoginActivity activity) {
      injectLoginActivityMembers(activity);
    }

    /**
     * Each call builds a new LoginPresenter and LoginInteractor. Injecting the same activity
     * again, for example after it is recreated, replaces its presenter with a different object
     * instead of reusing the old one.
     */
    private LoginActivity injectLoginActivityMembers(LoginActivity instance) {
      LoginActivityMembersInjector.injectLoginPresenter(instance, loginPresenter());
      return instance;
    }

    @Override
    public void injectIdentifyInput(IdentifyInputActivity activity) {
      injectIdentifyInputActivityMembers(activity);
    }

    /**
     * Sets the authentication presenter on the ui.setting screen. The activity-package
     * IdentifyInputActivity is handled by a separate helper further down.
     */
    private IdentifyInputActivity injectIdentifyInputActivityMembers(IdentifyInputActivity instance) {
      IdentifyInputActivityMembersInjector.injectIdentifyAuthPresenter(instance, identifyAuthPresenter());
      return instance;
    }

    @Override
    public void injectVipOrderRecord(VipOrderRecordActivity activity) {
      injectVipOrderRecordActivityMembers(activity);
    }

    private VipOrderRecordActivity injectVipOrderRecordActivityMembers(
        VipOrderRecordActivity instance) {
      // The activity's presenter field receives a VipOrderListPresenter over its own interactor.
      VipOrderRecordActivityMembersInjector.injectPresenter(instance, vipOrderListPresenter());
      return instance;
    }

    @Override
    public void injectEquityPager(EquityPagerActivity activity) {
      injectEquityPagerActivityMembers(activity);
    }

    private EquityPagerActivity injectEquityPagerActivityMembers(EquityPagerActivity instance) {
      EquityPagerActivityMembersInjector.injectCouponPresenter(instance, equityListPresenter());
      return instance;
    }

    @Override
    public void injectMyCouponPager(MyCouponPagerActivity activity) {
      injectMyCouponPagerActivityMembers(activity);
    }

    private MyCouponPagerActivity injectMyCouponPagerActivityMembers(MyCouponPagerActivity instance) {
      MyCouponPagerActivityMembersInjector.injectCouponPresenter(instance, couponPresenter());
      return instance;
    }

    @Override
    public void injectStoreDetail(StoreDetailActivity activity) {
      injectStoreDetailActivityMembers(activity);
    }

    private StoreDetailActivity injectStoreDetailActivityMembers(StoreDetailActivity instance) {
      // Goes through StoreDetailActivityInjector, whose name lacks the _MembersInjector suffix
      // that most injector classes in this file use.
      StoreDetailActivityInjector.injectDetailPresenter(instance, storeDetailPresenter());
      return instance;
    }

    @Override
    public void injectStoreList(StoreListActivity activity) {
      injectStoreListActivityMembers(activity);
    }

    private StoreListActivity injectStoreListActivityMembers(StoreListActivity instance) {
      // Also used, through another injector class, for StoresMapActivity and
      // BrandStoreListActivity, with a separate presenter each time.
      StoreListActivityInjector.injectListPresenter(instance, storeListPresenter());
      return instance;
    }

    @Override
    public void injectNewOrderPay(NewOrderPayActivity activity) {
      injectNewOrderPayActivityMembers(activity);
    }

    /**
     * Sets two presenters in order: the new-pay one first, then the pay-password one. Each is
     * built independently, so this single injection reads the ApiService twice.
     */
    private NewOrderPayActivity injectNewOrderPayActivityMembers(NewOrderPayActivity instance) {
      NewOrderPayActivity_MembersInjector.injectNewPayPresenter(instance, newPayPresenter());
      NewOrderPayActivity_MembersInjector.injectPayPasswordPresenter(instance, payPasswordPresenter());
      return instance;
    }

    /**
     * Sets nothing on a StoresMapLynxActivity. The call returns with the activity unchanged.
     */
    @Override
    public void injectStoresMapLynx(StoresMapLynxActivity activity) {
    }

    @Override
    public void injectPayResult(PayResultActivity activity) {
      injectPayResultActivityMembers(activity);
    }

    /**
     * The result screen gets a RecordPresenter, the same type BillDetailActivity receives, but
     * never the same instance.
     */
    private PayResultActivity injectPayResultActivityMembers(PayResultActivity instance) {
      PayResultActivity_MembersInjector.injectRecordPresenter(instance, recordPresenter());
      return instance;
    }

    @Override
    public void injectSearch(SearchActivity activity) {
      injectSearchActivityMembers(activity);
    }

    private SearchActivity injectSearchActivityMembers(SearchActivity instance) {
      SearchActivity_MembersInjector.injectPresenter(instance, searchListPresenter());
      return instance;
    }

    @Override
    public void injectOrderPay(OrderPayActivity activity) {
      injectOrderPayActivityMembers(activity);
    }

    /**
     * Gets the same pair of presenter types as OrderSaasPayActivity below, each built anew. The
     * two activities never share presenter objects.
     */
    private OrderPayActivity injectOrderPayActivityMembers(OrderPayActivity instance) {
      OrderPayActivity_MembersInjector.injectPayPresenter(instance, payPresenter());
      OrderPayActivity_MembersInjector.injectPayPasswordPresenter(instance, payPasswordPresenter());
      return instance;
    }

    @Override
    public void injectOrderSaasPay(OrderSaasPayActivity activity) {
      injectOrderSaasPayActivityMembers(activity);
    }

    /**
     * Identical wiring to OrderPayActivity: one PayPresenter, then one PayPasswordPresenter.
     */
    private OrderSaasPayActivity injectOrderSaasPayActivityMembers(OrderSaasPayActivity instance) {
      OrderSaasPayActivity_MembersInjector.injectPayPresenter(instance, payPresenter());
      OrderSaasPayActivity_MembersInjector.injectPayPasswordPresenter(instance, payPasswordPresenter());
      return instance;
    }

    @Override
    public void injectAccount(AccountActivity activity) {
      injectAccountActivityMembers(activity);
    }

    /**
     * The presenter field receives a UserInfoPresenter built over a new UserRepository.
     */
    private AccountActivity injectAccountActivityMembers(AccountActivity instance) {
      AccountActivityMembersInjector.injectPresenter(instance, userInfoPresenter());
      return instance;
    }

    /**
     * Sets nothing on an AccountManagerActivity. The call returns with the activity unchanged.
     */
    @Override
    public void injectAccountManager(AccountManagerActivity activity) {
    }

    @Override
    public void injectRedBagInfo(RedBagInfoActivity activity) {
      injectRedBagInfoActivityMembers(activity);
    }

    private RedBagInfoActivity injectRedBagInfoActivityMembers(RedBagInfoActivity instance) {
      RedBagInfoActivity_MembersInjector.injectPresenter(instance, redBagPresenter());
      return instance;
    }

    @Override
    public void injectRedBagRecord(RedBagRecordActivity activity) {
      injectRedBagRecordActivityMembers(activity);
    }

    private RedBagRecordActivity injectRedBagRecordActivityMembers(RedBagRecordActivity instance) {
      RedBagRecordActivity_MembersInjector.injectPresenter(instance, redBagPresenter());
      return instance;
    }

    @Override
    public void injectSplash(SplashActivity activity) {
      injectSplashActivityMembers(activity);
    }

    /**
     * Sets three presenters in turn: version, advertising, then tab items. Each factory call
     * triggers its own getApiService read, so one splash injection reads the ApiService three
     * times and fails with a NullPointerException on the first read if it is null.
     */
    private SplashActivity injectSplashActivityMembers(SplashActivity instance) {
      SplashActivity_MembersInjector.injectVersionPresenter(instance, versionPresenter());
      SplashActivity_MembersInjector.injectAdvPresenter(instance, advPresenter());
      SplashActivity_MembersInjector.injectTabItemsPresenter(instance, tabItemsPresenter());
      return instance;
    }

    @Override
    public void injectBindWelfareCard(BindWelfareCardActivity activity) {
      injectBindWelfareCardActivityMembers(activity);
    }

    private BindWelfareCardActivity injectBindWelfareCardActivityMembers(
        BindWelfareCardActivity instance) {
      // The ui.card BindWelfareCardActivity, MyCardListActivity and BindCardActivity helpers all
      // set a CardPresenter through their own injector classes.
      BindWelfareCardActivity_MembersInjector.injectCardPresenter(instance, cardPresenter());
      return instance;
    }

    @Override
    public void injectMyCardList(MyCardListActivity activity) {
      injectMyCardListActivityMembers(activity);
    }

    private MyCardListActivity injectMyCardListActivityMembers(MyCardListActivity instance) {
      MyCardListActivity_MembersInjector.injectCardPresenter(instance, cardPresenter());
      return instance;
    }

    @Override
    public void injectBindCard(BindCardActivity activity) {
      injectBindCardActivityMembers(activity);
    }

    private BindCardActivity injectBindCardActivityMembers(BindCardActivity instance) {
      BindCardActivity_MembersInjector.injectCardPresenter(instance, cardPresenter());
      return instance;
    }

    @Override
    public void injectTestRecyclerView(TestRecyclerViewActivity activity) {
      injectTestRecyclerViewActivityMembers(activity);
    }

    private TestRecyclerViewActivity injectTestRecyclerViewActivityMembers(
        TestRecyclerViewActivity instance) {
      // ImitatePresenter is built with its no-argument constructor, so this injection never
      // consults the AppComponent. It succeeds even when getApiService would return null.
      TestRecyclerViewActivityPresenterInjector.injectPresenter(instance, new ImitatePresenter());
      return instance;
    }

    @Override
    public void injectTab(TabActivity activity) {
      injectTabActivityMembers(activity);
    }

    private TabActivity injectTabActivityMembers(TabActivity instance) {
      // Same presenter type that SplashActivity receives as its third field. The two screens get
      // separate instances.
      TabActivity_MembersInjector.injectTabItemsPresenter(instance, tabItemsPresenter());
      return instance;
    }

    @Override
    public void injectMarketMain(MarketMainActivity activity) {
      injectMarketMainActivityMembers(activity);
    }

    private MarketMainActivity injectMarketMainActivityMembers(MarketMainActivity instance) {
      // Like TestRecyclerViewActivity, this uses a no-argument constructor and never reads the
      // ApiService.
      MarketMainActivity_MembersInjector.injectMarketMainPresenter(instance, new MarketMainPresenter());
      return instance;
    }

    @Override
    public void injectModifyCardPwd01(ModifyCardPwd01Activity activity) {
      injectModifyCardPwd01ActivityMembers(activity);
    }

    private ModifyCardPwd01Activity injectModifyCardPwd01ActivityMembers(
        ModifyCardPwd01Activity instance) {
      // The first card-password screen gets a verification-code presenter. The second screen,
      // ModifyCardPwd02Activity, gets a CardPresenter instead.
      ModifyCardPwd01Activity_MembersInjector.injectSendVerifyCodePresenter(instance, sendVerifyCodePresenter());
      return instance;
    }

    @Override
    public void injectCreateCode(CreateCodeAcitivity acitivity) {
      injectCreateCodeActivityMembers(acitivity);
    }

    private CreateCodeAcitivity injectCreateCodeActivityMembers(CreateCodeAcitivity instance) {
      // Gives the ui.scan CreateCodeAcitivity a UserInfoPresenter, not a CreateCodePresenter.
      CreateCodeAcitivity_MembersInjector.injectUserInfoPresenter(instance, userInfoPresenter());
      return instance;
    }

    @Override
    public void injectSetRePayPwd(SetRePayPwdActivity activity) {
      injectSetRePayPwdActivityMembers(activity);
    }

    private SetRePayPwdActivity injectSetRePayPwdActivityMembers(SetRePayPwdActivity instance) {
      // The ui.setting pay-password screens from here through ResetPayPwdActivity each receive a
      // PayPasswordPresenter, except SafeCenterActivity, BillDetailActivity, AbutUsActivity and
      // LogoutActivity.
      SetRePayPwdActivityMembersInjector.injectPayPasswordPresenter(instance, payPasswordPresenter());
      return instance;
    }

    @Override
    public void injectModifyLoginPwd(ModifyLoginPwdActivity activity) {
      injectModifyLoginPwdActivityMembers(activity);
    }

    private ModifyLoginPwdActivity injectModifyLoginPwdActivityMembers(
        ModifyLoginPwdActivity instance) {
      // The ui.setting ModifyLoginPwdActivity receives a LoginPresenter. The activity.setting
      // class of the same name receives a LoginPwdPresenter.
      ModifyLoginPwdActivityMembersInjector.injectLoginPresenter(instance, loginPresenter());
      return instance;
    }

    @Override
    public void injectModifyPayPwd(ModifyPayPwdActivity activity) {
      injectModifyPayPwdActivityMembers(activity);
    }

    private ModifyPayPwdActivity injectModifyPayPwdActivityMembers(
        ModifyPayPwdActivity instance) {
      ModifyPayPwdActivityMembersInjector.injectPayPasswordPresenter(instance, payPasswordPresenter());
      return instance;
    }

    @Override
    public void injectModifyRePayPwd(ModifyRePayPwdActivity activity) {
      injectModifyRePayPwdActivityMembers(activity);
    }

    private ModifyRePayPwdActivity injectModifyRePayPwdActivityMembers(
        ModifyRePayPwdActivity instance) {
      ModifyRePayPwdActivityMembersInjector.injectPayPasswordPresenter(instance, payPasswordPresenter());
      return instance;
    }

    @Override
    public void injectStoresMap(StoresMapActivity activity) {
      injectStoresMapActivityMembers(activity);
    }

    private StoresMapActivity injectStoresMapActivityMembers(StoresMapActivity instance) {
      // Receives the same type as StoreListActivity through StoresMapActivityInjector, as a
      // separate instance.
      StoresMapActivityInjector.injectListPresenter(instance, storeListPresenter());
      return instance;
    }

    @Override
    public void injectNonPaySetting(NonPaySettingActivity activity) {
      injectNonPaySettingActivityMembers(activity);
    }

    private NonPaySettingActivity injectNonPaySettingActivityMembers(NonPaySettingActivity instance) {
      // Sets the activity's presenter field to a PayPasswordPresenter through
      // NonPaySettingActivityInjector.
      NonPaySettingActivityInjector.injectPresenter(instance, payPasswordPresenter());
      return instance;
    }

    @Override
    public void injectResetRePayPwd(ResetRePayPwdActivity activity) {
      injectResetRePayPwdActivityMembers(activity);
    }

    private ResetRePayPwdActivity injectResetRePayPwdActivityMembers(
        ResetRePayPwdActivity instance) {
      ResetRePayPwdActivityMembersInjector.injectPayPasswordPresenter(instance, payPasswordPresenter());
      return instance;
    }

    @Override
    public void injectSafeCenter(SafeCenterActivity activity) {
      injectSafeCenterActivityMembers(activity);
    }

    private SafeCenterActivity injectSafeCenterActivityMembers(SafeCenterActivity instance) {
      // Sets the login presenter before the decoration presenter. Both are new, and each reads the
      // ApiService once, for two reads in total.
      SafeCenterActivityMembersInjector.injectLoginPresenter(instance, loginPresenter());
      SafeCenterActivityMembersInjector.injectDecorationPresenter(instance, decorationPresenter());
      return instance;
    }

    @Override
    public void injectSetPayPwd(SetPayPwdActivity activity) {
      injectSetPayPwdActivityMembers(activity);
    }

    private SetPayPwdActivity injectSetPayPwdActivityMembers(SetPayPwdActivity instance) {
      SetPayPwdActivityMembersInjector.injectPayPasswordPresenter(instance, payPasswordPresenter());
      return instance;
    }

    @Override
    public void injectBillDetail(BillDetailActivity activity) {
      injectBillDetailActivityMembers(activity);
    }

    private BillDetailActivity injectBillDetailActivityMembers(BillDetailActivity instance) {
      BillDetailActivityMembersInjector.injectRecordPresenter(instance, recordPresenter());
      return instance;
    }

    @Override
    public void injectAbutUs(AbutUsActivity activity) {
      injectAbutUsActivityMembers(activity);
    }

    private AbutUsActivity injectAbutUsActivityMembers(AbutUsActivity instance) {
      // The ui.setting AbutUsActivity gets a VersionPresenter, the same type the splash screen
      // receives first.
      AbutUsActivityMembersInjector.injectVersionPresenter(instance, versionPresenter());
      return instance;
    }

    @Override
    public void injectPaySetting(PaySettingActivity activity) {
      injectPaySettingActivityMembers(activity);
    }

    private PaySettingActivity injectPaySettingActivityMembers(PaySettingActivity instance) {
      PaySettingActivityMembersInjector.injectPayPasswordPresenter(instance, payPasswordPresenter());
      return instance;
    }

    @Override
    public void injectLogoutActivity(LogoutActivity activity) {
      injectLogoutActivityMembers(activity);
    }

    private LogoutActivity injectLogoutActivityMembers(LogoutActivity instance) {
      // The ui.setting LogoutActivity gets a LoginPresenter through LogoutActivityMembersInjector.
      // The activity.user LogoutActivity goes through a different injector class.
      LogoutActivityMembersInjector.injectLoginPresenter(instance, loginPresenter());
      return instance;
    }

    @Override
    public void injectRecharge(RechargeActivity activity) {
      injectRechargeActivityMembers(activity);
    }

    private RechargeActivity injectRechargeActivityMembers(RechargeActivity instance) {
      RechargeActivity_MembersInjector.injectPresenter(instance, rechargePresenter());
      return instance;
    }

    @Override
    public void injectStoreFeedback(StoreFeedbackActivity activity) {
      injectStoreFeedbackActivityMembers(activity);
    }

    private StoreFeedbackActivity injectStoreFeedbackActivityMembers(
        StoreFeedbackActivity instance) {
      StoreFeedbackActivityInjector.injectFeedbackPresenter(instance, feedbackPresenter());
      return instance;
    }

    @Override
    public void injectMsgType(MsgTypeActivity activity) {
      injectMsgTypeActivityMembers(activity);
    }

    private MsgTypeActivity injectMsgTypeActivityMembers(MsgTypeActivity instance) {
      // Gets a MessageTypePresenter whose MessageInteractor is not shared with MsgCenterActivity's
      // presenter.
      MsgTypeActivity_MembersInjector.injectPresenter(instance, messageTypePresenter());
      return instance;
    }

    @Override
    public void injectBrandStoreList(BrandStoreListActivity activity) {
      injectBrandStoreListActivityMembers(activity);
    }

    private BrandStoreListActivity injectBrandStoreListActivityMembers(
        BrandStoreListActivity instance) {
      // The third screen fed by storeListPresenter.
      BrandStoreListActivityInjector.injectListPresenter(instance, storeListPresenter());
      return instance;
    }

    @Override
    public void injectPaySequence(PaySequenceActivity activity) {
      injectPaySequenceActivityMembers(activity);
    }

    private PaySequenceActivity injectPaySequenceActivityMembers(PaySequenceActivity instance) {
      PaySequenceActivityInjector.injectPresenter(instance, paySequencePresenter());
      return instance;
    }

    @Override
    public void injectValidateVerifyCodePayPwd(ValidateVerifyCodePayPwdActivity activity) {
      injectValidateVerifyCodePayPwdActivityMembers(activity);
    }

    private ValidateVerifyCodePayPwdActivity injectValidateVerifyCodePayPwdActivityMembers(
        ValidateVerifyCodePayPwdActivity instance) {
      // The ui.setting ValidateVerifyCodePayPwdActivity gets a SendVerifyCodePresenter. The
      // activity.setting variant gets a VerifyCodePresenter.
      ValidateVerifyCodePayPwdActivityInjector.injectSendVerifyCodePresenter(instance, sendVerifyCodePresenter());
      return instance;
    }

    @Override
    public void injectValidatePayPwd(ValidatePayPwdActivity activity) {
      injectValidatePayPwdActivityMembers(activity);
    }

    private ValidatePayPwdActivity injectValidatePayPwdActivityMembers(
        ValidatePayPwdActivity instance) {
      // The ui.setting ValidatePayPwdActivity gets one PayPasswordPresenter. The activity.setting
      // variant handled further down gets two presenters of other types.
      ValidatePayPwdActivityInjector.injectPresenter(instance, payPasswordPresenter());
      return instance;
    }

    @Override
    public void injectModifyCardPwd02(ModifyCardPwd02Activity activity) {
      injectModifyCardPwd02ActivityMembers(activity);
    }

    private ModifyCardPwd02Activity injectModifyCardPwd02ActivityMembers(
        ModifyCardPwd02Activity instance) {
      // The second card-password screen gets a CardPresenter, unlike the first, which gets a
      // verification-code presenter.
      ModifyCardPwd02Activity_MembersInjector.injectCardPresenter(instance, cardPresenter());
      return instance;
    }

    @Override
    public void injectMsgCenter(MsgCenterActivity activity) {
      injectMsgCenterActivityMembers(activity);
    }

    private MsgCenterActivity injectMsgCenterActivityMembers(MsgCenterActivity instance) {
      // MessageCenterActivity, further down, receives the same presenter type through its own
      // injector class.
      MsgCenterActivity_MembersInjector.injectPresenter(instance, messagePresenter());
      return instance;
    }

    @Override
    public void injectResetPayPwd(ResetPayPwdActivity activity) {
      injectResetPayPwdActivityMembers(activity);
    }

    private ResetPayPwdActivity injectResetPayPwdActivityMembers(ResetPayPwdActivity instance) {
      ResetPayPwdActivityMembersInjector.injectPayPasswordPresenter(instance, payPasswordPresenter());
      return instance;
    }

    @Override
    public void injectSearchContain(SearchContainActivity activity) {
      injectSearchContainActivityMembers(activity);
    }

    private SearchContainActivity injectSearchContainActivityMembers(
        SearchContainActivity instance) {
      // Sets a GoodGroupPresenter built on a PlatformConfigApi.
      SearchContainActivity_MembersInjector.injectGoodGroupPresenter(instance, goodGroupPresenter());
      return instance;
    }

    /**
     * The overloaded inject methods from here on are chosen at compile time by the declared type
     * of the argument. Classes with the same simple name in different packages, such as the two
     * BindCardActivity types, therefore reach different helpers and receive different presenters.
     */
    @Override
    public void inject(ContainHomeActivity activity) {
      injectContainHomeActivityMembers(activity);
    }

    @Override
    public void inject(UserInfoActivity activity) {
      injectUserInfoActivityMembers(activity);
    }

    @Override
    public void inject(MessageCenterActivity activity) {
      injectMessageCenterActivityMembers(activity);
    }

    @Override
    public void inject(ModifyNickNameActivity activity) {
      injectModifyNickNameActivityMembers(activity);
    }

    /**
     * Resolves to the activity.user BindCardActivity and installs a BindCardPresenter, not the
     * CardPresenter the ui.card class gets.
     */
    @Override
    public void inject(com.seldelin.hlga.mvp.ui.activity.user.BindCardActivity activity) {
      injectBindCardActivityMembers2(activity);
    }

    /**
     * Resolves to the activity.user LogoutActivity. It still receives the mvp.presenter
     * LoginPresenter that the ui.setting class gets.
     */
    @Override
    public void inject(com.seldelin.hlga.mvp.ui.activity.user.LogoutActivity activity) {
      injectLogoutActivityMembers2(activity);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivityMembers(activity);
    }

    @Override
    public void inject(com.seldelin.hlga.mvp.ui.activity.AbutUsActivity activity) {
      injectAbutUsActivityMembers2(activity);
    }

    @Override
    public void inject(com.seldelin.hlga.mvp.ui.activity.setting.SafeCenterActivity activity) {
      injectSafeCenterActivityMembers2(activity);
    }

    @Override
    public void inject(com.seldelin.hlga.mvp.ui.activity.setting.ValidateVerifyCodePayPwdActivity activity) {
      injectValidateVerifyCodePayPwdActivityMembers2(activity);
    }

    @Override
    public void inject(FindLoginPwd2Activity activity) {
      injectFindLoginPwd2ActivityMembers(activity);
    }

    @Override
    public void inject(com.seldelin.hlga.mvp.ui.activity.setting.ResetPayPwdActivity activity) {
      injectResetPayPwdActivityMembers2(activity);
    }

    @Override
    public void inject(com.seldelin.hlga.mvp.ui.activity.setting.ModifyLoginPwdActivity activity) {
      injectModifyLoginPwdActivityMembers2(activity);
    }

    /**
     * Named injectPayPwd, yet it targets the activity.setting SetPayPwdActivity, while
     * injectSetPayPwd handles the ui.setting class.
     */
    @Override
    public void injectPayPwd(com.seldelin.hlga.mvp.ui.activity.setting.SetPayPwdActivity activity) {
      injectSetPayPwdActivityMembers2(activity);
    }

    @Override
    public void injectVerifyCode(ValidateVerifyCodeActivity activity) {
      injectValidateVerifyCodeActivityMembers(activity);
    }

    @Override
    public void injectLoginPwd(SettinigLoginPwdActivity activity) {
      injectSettinigLoginPwdActivityMembers(activity);
    }

    @Override
    public void inject(com.seldelin.hlga.mvp.ui.activity.setting.ModifyPayPwdActivity activity) {
      injectModifyPayPwdActivityMembers2(activity);
    }

    /**
     * Shares its name with the ui.setting overload above. The argument's declared package decides
     * which method runs, and this one installs two presenters instead of one.
     */
    @Override
    public void injectValidatePayPwd(com.seldelin.hlga.mvp.ui.activity.setting.ValidatePayPwdActivity activity) {
      injectValidatePayPwdActivityMembers2(activity);
    }

    @Override
    public void inject(com.seldelin.hlga.mvp.ui.activity.pay.OrderPayActivity activity) {
      injectOrderPayActivityMembers2(activity);
    }

    @Override
    public void inject(com.seldelin.hlga.mvp.ui.activity.IdentifyInputActivity activity) {
      injectIdentifyInputActivityMembers2(activity);
    }

    @Override
    public void inject(MerchantDetailActivity activity) {
      injectMerchantDetailActivityMembers(activity);
    }

    @Override
    public void inject(PayBillDetailActivity activity) {
      injectPayBillDetailActivityMembers(activity);
    }

    @Override
    public void inject(PayAddAccountActivity activity) {
      injectPayAddAccountActivityMembers(activity);
    }

    /**
     * Sets nothing on a ScanMerchantActivity. The call returns with the activity unchanged.
     */
    @Override
    public void inject(ScanMerchantActivity activity) {
    }

    @Override
    public void inject(com.seldelin.hlga.mvp.ui.activity.scan.CreateCodeAcitivity activity) {
      injectCreateCodeAcitivityMembers2(activity);
    }

    @Override
    public void inject(ScanResultActivity activity) {
      injectScanResultActivityMembers(activity);
    }

    @Override
    public void inject(MerchantMsgActivity activity) {
      injectMerchantMsgActivityMembers(activity);
    }

    /**
     * Sets nothing on a SettingActivity. The call returns with the activity unchanged.
     */
    @Override
    public void inject(SettingActivity activity) {
    }

    @Override
    public void inject(MerchantBillActivity activity) {
      injectMerchantBillActivityMembers(activity);
    }

    /**
     * Sets nothing on a MerchantPayResultActivity. The call returns with the activity unchanged.
     */
    @Override
    public void inject(MerchantPayResultActivity activity) {
    }

    @Override
    public void inject(MerchantManagerNote activity) {
      injectMerchantManagerNoteMembers(activity);
    }

    @Override
    public void inject(MerchantMsgReadActivity activity) {
      injectMerchantMsgReadActivityMembers(activity);
    }

    private ContainHomeActivity injectContainHomeActivityMembers(ContainHomeActivity instance) {
      // Gets the mvp.d HomePresenter, which is built directly on the ApiService.
      ContainHomeActivity_MembersInjector.injectPresenter(instance, homePresenter());
      return instance;
    }

    private UserInfoActivity injectUserInfoActivityMembers(UserInfoActivity instance) {
      // The same presenter type as AccountActivity and ModifyNickNameActivity receive, as a
      // separate instance.
      UserInfoActivity_MembersInjector.injectPresenter(instance, userInfoPresenter());
      return instance;
    }

    private MessageCenterActivity injectMessageCenterActivityMembers(
        MessageCenterActivity instance) {
      MessageCenterActivity_MembersInjector.injectMessagePresenter(instance, messagePresenter());
      return instance;
    }

    private ModifyNickNameActivity injectModifyNickNameActivityMembers(
        ModifyNickNameActivity instance) {
      ModifyNickNameActivity_MembersInjector.injectPresenter(instance, userInfoPresenter());
      return instance;
    }

    private com.seldelin.hlga.mvp.ui.activity.user.BindCardActivity injectBindCardActivityMembers2(
        com.seldelin.hlga.mvp.ui.activity.user.BindCardActivity instance) {
      // Uses the activity.user injector class, addressed by its full name because the imported
      // simple name belongs to the ui.card package.
      com.seldelin.hlga.mvp.ui.activity.user.BindCardActivity_MembersInjector.injectPresenter(instance, bindCardPresenter());
      return instance;
    }

    private com.seldelin.hlga.mvp.ui.activity.user.LogoutActivity injectLogoutActivityMembers2(
        com.seldelin.hlga.mvp.ui.activity.user.LogoutActivity instance) {
      // Reached only for the activity.user LogoutActivity. The injector class named here is the
      // imported activity.user one, not LogoutActivityMembersInjector.
      LogoutActivity_MembersInjector.injectPresenter(instance, loginPresenter());
      return instance;
    }

    /**
     * Sets five presenters in order. The mvp.impl HomePresenter and the LocationPresenter come
     * from no-argument constructors. The other three each read the ApiService, so one injection
     * performs three getApiService calls. The userPresenter field receives the mvp.impl
     * MessagePresenter, and the messagePresenter field receives the mvp.impl PayPwdPresenter.
     */
    private MainActivity injectMainActivityMembers(MainActivity instance) {
      MainActivity_MembersInjector.injectMPresenter(instance, new com.seldelin.hlga.mvp.impl.HomePresenter());
      MainActivity_MembersInjector.injectCondPresenter(instance, conditionPresenter());
      MainActivity_MembersInjector.injectUserPresenter(instance, messagePresenter2());
      MainActivity_MembersInjector.injectMessagePresenter(instance, payPwdPresenter2());
      MainActivity_MembersInjector.injectLocationPresenter(instance, new LocationPresenter());
      return instance;
    }

    private com.seldelin.hlga.mvp.ui.activity.AbutUsActivity injectAbutUsActivityMembers2(
        com.seldelin.hlga.mvp.ui.activity.AbutUsActivity instance) {
      // Receives an AboutUsPresenter, unlike the ui.setting AbutUsActivity, which receives a
      // VersionPresenter.
      AbutUsActivity_MembersInjector.injectAboutUsPresenter(instance, aboutUsPresenter());
      return instance;
    }

    private com.seldelin.hlga.mvp.ui.activity.setting.SafeCenterActivity injectSafeCenterActivityMembers2(
        com.seldelin.hlga.mvp.ui.activity.setting.SafeCenterActivity instance) {
      // Both fields get mvp.impl presenters: the pay presenter first, then the login presenter
      // used as the safe presenter.
      SafeCenterActivity_MembersInjector.injectPayPresenter(instance, payPwdPresenter2());
      SafeCenterActivity_MembersInjector.injectSafePresenter(instance, loginPresenter2());
      return instance;
    }

    private com.seldelin.hlga.mvp.ui.activity.setting.ValidateVerifyCodePayPwdActivity injectValidateVerifyCodePayPwdActivityMembers2(
        com.seldelin.hlga.mvp.ui.activity.setting.ValidateVerifyCodePayPwdActivity instance) {
      ValidateVerifyCodePayPwdActivity_MembersInjector.injectPresenter(instance, verifyCodePresenter());
      return instance;
    }

    private FindLoginPwd2Activity injectFindLoginPwd2ActivityMembers(
        FindLoginPwd2Activity instance) {
      // Gets a LoginPwdPresenter, the same type the activity.setting ModifyLoginPwdActivity and
      // SettinigLoginPwdActivity receive.
      FindLoginPwd2Activity_MembersInjector.injectPresenter(instance, loginPwdPresenter());
      return instance;
    }

    private com.seldelin.hlga.mvp.ui.activity.setting.ResetPayPwdActivity injectResetPayPwdActivityMembers2(
        com.seldelin.hlga.mvp.ui.activity.setting.ResetPayPwdActivity instance) {
      // Gets the mvp.impl PayPwdPresenter, while the ui.setting ResetPayPwdActivity gets a
      // PayPasswordPresenter.
      ResetPayPwdActivity_MembersInjector.injectPresenter(instance, payPwdPresenter2());
      return instance;
    }

    private com.seldelin.hlga.mvp.ui.activity.setting.ModifyLoginPwdActivity injectModifyLoginPwdActivityMembers2(
        com.seldelin.hlga.mvp.ui.activity.setting.ModifyLoginPwdActivity instance) {
      ModifyLoginPwdActivity_MembersInjector.injectPresenter(instance, loginPwdPresenter());
      return instance;
    }

    private com.seldelin.hlga.mvp.ui.activity.setting.SetPayPwdActivity injectSetPayPwdActivityMembers2(
        com.seldelin.hlga.mvp.ui.activity.setting.SetPayPwdActivity instance) {
      // Gets the mvp.presenter PayPwdPresenter, not the mvp.impl one used by the other
      // activity.setting pay screens.
      SetPayPwdActivity_MembersInjector.injectPayPresenter(instance, payPwdPresenter());
      return instance;
    }

    private ValidateVerifyCodeActivity injectValidateVerifyCodeActivityMembers(
        ValidateVerifyCodeActivity instance) {
      // Receives a VerifyCodePresenter, which is also set as the second presenter on
      // SettinigLoginPwdActivity.
      ValidateVerifyCodeActivity_MembersInjector.injectCodePresenter(instance, verifyCodePresenter());
      return instance;
    }

    private SettinigLoginPwdActivity injectSettinigLoginPwdActivityMembers(
        SettinigLoginPwdActivity instance) {
      // Sets the password presenter before the code presenter. Each comes from a separate
      // ApiService read.
      SettinigLoginPwdActivity_MembersInjector.injectPasswordPresenter(instance, loginPwdPresenter());
      SettinigLoginPwdActivity_MembersInjector.injectCodePresenter(instance, verifyCodePresenter());
      return instance;
    }

    private com.seldelin.hlga.mvp.ui.activity.setting.ModifyPayPwdActivity injectModifyPayPwdActivityMembers2(
        com.seldelin.hlga.mvp.ui.activity.setting.ModifyPayPwdActivity instance) {
      // Gets the mvp.impl PayPwdPresenter, matching ResetPayPwdActivity and SafeCenterActivity in
      // the same package.
      ModifyPayPwdActivity_MembersInjector.injectPresenter(instance, payPwdPresenter2());
      return instance;
    }

    private com.seldelin.hlga.mvp.ui.activity.setting.ValidatePayPwdActivity injectValidatePayPwdActivityMembers2(
        com.seldelin.hlga.mvp.ui.activity.setting.ValidatePayPwdActivity instance) {
      // The pay presenter is the mvp.presenter PayPwdPresenter. The validate presenter comes from
      // ValidatePayPwdPresenter_Factory, making this the only helper that draws on that factory.
      ValidatePayPwdActivity_MembersInjector.injectPayPresenter(instance, payPwdPresenter());
      ValidatePayPwdActivity_MembersInjector.injectValidatePresenter(instance, validatePayPwdPresenter());
      return instance;
    }

    private com.seldelin.hlga.mvp.ui.activity.pay.OrderPayActivity injectOrderPayActivityMembers2(
        com.seldelin.hlga.mvp.ui.activity.pay.OrderPayActivity instance) {
      // The main presenter is an OrderPayPresenter, and the page presenter is the mvp.presenter
      // PayPwdPresenter. Each reads the ApiService once.
      com.seldelin.hlga.mvp.ui.activity.pay.OrderPayActivity_MembersInjector.injectPresenter(instance, orderPayPresenter());
      com.seldelin.hlga.mvp.ui.activity.pay.OrderPayActivity_MembersInjector.injectPagePresenter(instance, payPwdPresenter());
      return instance;
    }

    private com.seldelin.hlga.mvp.ui.activity.IdentifyInputActivity injectIdentifyInputActivityMembers2(
        com.seldelin.hlga.mvp.ui.activity.IdentifyInputActivity instance) {
      // The activity-package IdentifyInputActivity receives an IdentifyPresenter over its own
      // IdentifyRepository.
      IdentifyInputActivity_MembersInjector.injectIdentifyPresenter(instance, identifyPresenter());
      return instance;
    }

    private MerchantDetailActivity injectMerchantDetailActivityMembers(
        MerchantDetailActivity instance) {
      MerchantDetailActivity_MembersInjector.injectDetailPresenter(instance, merchantDetailPresenter());
      return instance;
    }

    private PayBillDetailActivity injectPayBillDetailActivityMembers(
        PayBillDetailActivity instance) {
      // The bill-detail and add-account screens both call accountPresenter and get separate
      // instances.
      PayBillDetailActivity_MembersInjector.injectPresenter(instance, accountPresenter());
      return instance;
    }

    private PayAddAccountActivity injectPayAddAccountActivityMembers(
        PayAddAccountActivity instance) {
      PayAddAccountActivity_MembersInjector.injectPresenter(instance, accountPresenter());
      return instance;
    }

    private com.seldelin.hlga.mvp.ui.activity.scan.CreateCodeAcitivity injectCreateCodeAcitivityMembers2(
        com.seldelin.hlga.mvp.ui.activity.scan.CreateCodeAcitivity instance) {
      // The activity.scan CreateCodeAcitivity gets a CreateCodePresenter built directly on the
      // ApiService.
      com.seldelin.hlga.mvp.ui.activity.scan.CreateCodeAcitivity_MembersInjector.injectPresenter(instance, createCodePresenter());
      return instance;
    }

    private ScanResultActivity injectScanResultActivityMembers(ScanResultActivity instance) {
      // ScanPresenter is built with its no-argument constructor, so this injection never reads the
      // ApiService.
      ScanResultActivity_MembersInjector.injectPresenter(instance, new ScanPresenter());
      return instance;
    }

    private MerchantMsgActivity injectMerchantMsgActivityMembers(MerchantMsgActivity instance) {
      // Each merchant screen from here to the end gets its own presenter built directly on the
      // ApiService.
      MerchantMsgActivity_MembersInjector.injectPresenter(instance, merchantMsgPresenter());
      return instance;
    }

    private MerchantBillActivity injectMerchantBillActivityMembers(MerchantBillActivity instance) {
      MerchantBillActivity_MembersInjector.injectPresenter(instance, merchantBillPresenter());
      return instance;
    }

    private MerchantManagerNote injectMerchantManagerNoteMembers(MerchantManagerNote instance) {
      // MerchantManagerNote gets a ManagerNotePresenter through its own injector class.
      MerchantManagerNote_MembersInjector.injectPresenter(instance, managerNotePresenter());
      return instance;
    }

    private MerchantMsgReadActivity injectMerchantMsgReadActivityMembers(
        MerchantMsgReadActivity instance) {
      // MerchantMsgReadActivity gets a MsgReadPresenter, a different type from the
      // MerchantMsgPresenter that MerchantMsgActivity receives.
      MerchantMsgReadActivity_MembersInjector.injectPresenter(instance, msgReadPresenter());
      return instance;
    }
  }
}
