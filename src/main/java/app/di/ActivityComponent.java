/*
 * Declares the per-activity Dagger component. Each abstract method is a members-injection entry
 * that Dagger implements: it fills the @Inject fields of the activity passed in, using
 * ActivityModule bindings and whatever AppComponent exposes through its getters, such as
 * ApiService. Each default inject overload only forwards to one abstract inject* method, so both
 * names reach the same injection. Overloads are chosen by the argument's static type where the
 * caller is written, so two activities that share a simple name in different packages get separate
 * methods, and the second is spelled with its full package name.
 */
package app.di;

import com.seldelin.hlga.di.module.ActivityModule;
import com.seldelin.hlga.di.scope.PerActivity;
import com.seldelin.hlga.mvp.ui.SplashActivity;
import com.seldelin.hlga.mvp.ui.TabActivity;
import com.seldelin.hlga.mvp.ui.activity.ContainHomeActivity;
import com.seldelin.hlga.mvp.ui.activity.MainActivity;
import com.seldelin.hlga.mvp.ui.activity.MerchantDetailActivity;
import com.seldelin.hlga.mvp.ui.activity.merchants.MerchantBillActivity;
import com.seldelin.hlga.mvp.ui.activity.merchants.MerchantManagerNote;
import com.seldelin.hlga.mvp.ui.activity.merchants.MerchantMsgActivity;
import com.seldelin.hlga.mvp.ui.activity.merchants.MerchantMsgReadActivity;
import com.seldelin.hlga.mvp.ui.activity.merchants.MerchantPayResultActivity;
import com.seldelin.hlga.mvp.ui.activity.merchants.SettingActivity;
import com.seldelin.hlga.mvp.ui.activity.payment.PayAddAccountActivity;
import com.seldelin.hlga.mvp.ui.activity.payment.PayBillDetailActivity;
import com.seldelin.hlga.mvp.ui.activity.scan.ScanMerchantActivity;
import com.seldelin.hlga.mvp.ui.activity.scan.ScanResultActivity;
import com.seldelin.hlga.mvp.ui.activity.setting.FindLoginPwd2Activity;
import com.seldelin.hlga.mvp.ui.activity.setting.SettinigLoginPwdActivity;
import com.seldelin.hlga.mvp.ui.activity.setting.ValidateVerifyCodeActivity;
import com.seldelin.hlga.mvp.ui.activity.user.MessageCenterActivity;
import com.seldelin.hlga.mvp.ui.activity.user.ModifyNickNameActivity;
import com.seldelin.hlga.mvp.ui.activity.user.UserInfoActivity;
import com.seldelin.hlga.mvp.ui.card.BindCardActivity;
import com.seldelin.hlga.mvp.ui.card.BindWelfareCardActivity;
import com.seldelin.hlga.mvp.ui.card.ModifyCardPwd01Activity;
import com.seldelin.hlga.mvp.ui.card.ModifyCardPwd02Activity;
import com.seldelin.hlga.mvp.ui.card.MyCardListActivity;
import com.seldelin.hlga.mvp.ui.message.MsgCenterActivity;
import com.seldelin.hlga.mvp.ui.message.MsgTypeActivity;
import com.seldelin.hlga.mvp.ui.pay.PayResultActivity;
import com.seldelin.hlga.mvp.ui.pay.newpay.NewOrderPayActivity;
import com.seldelin.hlga.mvp.ui.pay.normalpay.OrderPayActivity;
import com.seldelin.hlga.mvp.ui.pay.saaspay.OrderSaasPayActivity;
import com.seldelin.hlga.mvp.ui.recharge.RechargeActivity;
import com.seldelin.hlga.mvp.ui.rp.RedBagInfoActivity;
import com.seldelin.hlga.mvp.ui.rp.RedBagRecordActivity;
import com.seldelin.hlga.mvp.ui.scan.CreateCodeAcitivity;
import com.seldelin.hlga.mvp.ui.search.SearchActivity;
import com.seldelin.hlga.mvp.ui.search.SearchContainActivity;
import com.seldelin.hlga.mvp.ui.setting.AbutUsActivity;
import com.seldelin.hlga.mvp.ui.setting.AccountManagerActivity;
import com.seldelin.hlga.mvp.ui.setting.IdentifyInputActivity;
import com.seldelin.hlga.mvp.ui.setting.LogoutActivity;
import com.seldelin.hlga.mvp.ui.setting.ModifyLoginPwdActivity;
import com.seldelin.hlga.mvp.ui.setting.ModifyPayPwdActivity;
import com.seldelin.hlga.mvp.ui.setting.ModifyRePayPwdActivity;
import com.seldelin.hlga.mvp.ui.setting.NonPaySettingActivity;
import com.seldelin.hlga.mvp.ui.setting.PaySequenceActivity;
import com.seldelin.hlga.mvp.ui.setting.PaySettingActivity;
import com.seldelin.hlga.mvp.ui.setting.ResetPayPwdActivity;
import com.seldelin.hlga.mvp.ui.setting.ResetRePayPwdActivity;
import com.seldelin.hlga.mvp.ui.setting.SafeCenterActivity;
import com.seldelin.hlga.mvp.ui.setting.SetPayPwdActivity;
import com.seldelin.hlga.mvp.ui.setting.SetRePayPwdActivity;
import com.seldelin.hlga.mvp.ui.setting.ValidatePayPwdActivity;
import com.seldelin.hlga.mvp.ui.setting.ValidateVerifyCodePayPwdActivity;
import com.seldelin.hlga.mvp.ui.store.BrandStoreListActivity;
import com.seldelin.hlga.mvp.ui.store.StoreDetailActivity;
import com.seldelin.hlga.mvp.ui.store.StoreFeedbackActivity;
import com.seldelin.hlga.mvp.ui.store.StoreListActivity;
import com.seldelin.hlga.mvp.ui.store.StoresMapActivity;
import com.seldelin.hlga.mvp.ui.store.StoresMapLynxActivity;
import com.seldelin.hlga.mvp.ui.universal.TestRecyclerViewActivity;
import com.seldelin.hlga.mvp.ui.universal.market.MarketMainActivity;
import com.seldelin.hlga.mvp.ui.user.AccountActivity;
import com.seldelin.hlga.mvp.ui.user.BillDetailActivity;
import com.seldelin.hlga.mvp.ui.user.EquityPagerActivity;
import com.seldelin.hlga.mvp.ui.user.LoginActivity;
import com.seldelin.hlga.mvp.ui.user.MyCouponPagerActivity;
import com.seldelin.hlga.mvp.ui.user.RegisterActivity;
import com.seldelin.hlga.mvp.ui.user.vip.VipOrderRecordActivity;

import dagger.Component;

/**
 * 通过此接口建立要注入的类与Component的关联
 * 再基于 Component 查找当前  ActivityModule
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    void injectSplash(SplashActivity activity);

    /**
     * The parameter is the normalpay OrderPayActivity; the activity.pay class with the same simple
     * name goes to its own fully qualified inject overload further down.
     */
    void injectOrderPay(OrderPayActivity activity);

    /**
     * OrderSaasPayActivity has no inject(...) overload, so callers must use this name.
     */
    void injectOrderSaasPay(OrderSaasPayActivity activity);

    /**
     * inject(TabActivity) forwards here, so both calls run the same injection.
     */
    void injectTab(TabActivity activity);

    void injectNewOrderPay(NewOrderPayActivity activity);

    /**
     * The parameter is the setting-package class; inject(...) with the activity.setting
     * ModifyLoginPwdActivity resolves to the separate abstract overload below, not to this method.
     */
    void injectModifyLoginPwd(ModifyLoginPwdActivity activity);

    /**
     * As with the login password screen, the activity.setting ModifyPayPwdActivity has its own
     * abstract inject overload below, and this method accepts only the setting-package type.
     */
    void injectModifyPayPwd(ModifyPayPwdActivity activity);

    /**
     * The default injectSetPayPwdActivity forwards here. The activity.setting SetPayPwdActivity is
     * injected through injectPayPwd instead, because its type does not match this parameter.
     */
    void injectSetPayPwd(SetPayPwdActivity activity);

    /**
     * The default inject(SafeCenterActivity) forwards here, while the activity.setting
     * SafeCenterActivity resolves to its own abstract overload.
     */
    void injectSafeCenter(SafeCenterActivity activity);

    void injectPaySetting(PaySettingActivity activity);

    void injectPaySequence(PaySequenceActivity activity);

    void injectNonPaySetting(NonPaySettingActivity activity);

    void injectVipOrderRecord(VipOrderRecordActivity activity);

    void injectBillDetail(BillDetailActivity activity);

    void injectMsgCenter(MsgCenterActivity activity);

    void injectMsgType(MsgTypeActivity activity);

    void injectRedBagRecord(RedBagRecordActivity activity);

    void injectRedBagInfo(RedBagInfoActivity activity);

    void injectStoreList(StoreListActivity activity);

    void injectStoreDetail(StoreDetailActivity activity);

    void injectStoreFeedback(StoreFeedbackActivity activity);

    /**
     * StoresMapActivity and StoresMapLynxActivity are distinct types, so each needs its own entry,
     * and each has a forwarding inject overload.
     */
    void injectStoresMap(StoresMapActivity activity);

    void injectStoresMapLynx(StoresMapLynxActivity activity);

    void injectBrandStoreList(BrandStoreListActivity activity);

    /**
     * Both search activities also have inject(...) defaults that forward to these two methods.
     */
    void injectSearchContain(SearchContainActivity activity);

    void injectSearch(SearchActivity activity);

    void injectEquityPager(EquityPagerActivity activity);

    /**
     * ModifyRePayPwdActivity has no inject(...) alias, unlike SetRePayPwdActivity, which can also
     * be reached through injectSetRePayPwdActivity.
     */
    void injectModifyRePayPwd(ModifyRePayPwdActivity activity);

    void injectSetRePayPwd(SetRePayPwdActivity activity);

    void injectMyCardList(MyCardListActivity activity);

    /**
     * injectValidatePayPwd is overloaded: this version takes the setting-package class, and a
     * second abstract version further down takes the activity.setting class. The argument's type
     * decides which one runs.
     */
    void injectValidatePayPwd(ValidatePayPwdActivity activity);

    /**
     * The default inject overload for this type forwards here. The activity.setting class with the
     * same name has its own abstract inject method.
     */
    void injectValidateVerifyCodePayPwd(ValidateVerifyCodePayPwdActivity activity);

    void injectResetPayPwd(ResetPayPwdActivity activity);

    void injectResetRePayPwd(ResetRePayPwdActivity activity);

    /**
     * The parameter is the card-package BindCardActivity. The activity.user BindCardActivity is
     * handled by a fully qualified abstract overload.
     */
    void injectBindCard(BindCardActivity activity);

    void injectBindWelfareCard(BindWelfareCardActivity activity);

    void injectPayResult(PayResultActivity activity);

    void injectModifyCardPwd01(ModifyCardPwd01Activity activity);

    void injectModifyCardPwd02(ModifyCardPwd02Activity activity);

    void injectLogin(LoginActivity activity);

    void injectRegister(RegisterActivity activity);

    void injectAccount(AccountActivity activity);

    /**
     * The parameter is mvp.ui.scan.CreateCodeAcitivity. The activity.scan class with the same name
     * has its own inject overload.
     */
    void injectCreateCode(CreateCodeAcitivity activity);

    void injectRecharge(RechargeActivity activity);

    /**
     * TestRecyclerViewActivity is reachable only through this name, because no inject(...) alias
     * exists for it.
     */
    void injectTestRecyclerView(TestRecyclerViewActivity activity);

    void injectMyCouponPager(MyCouponPagerActivity activity);

    /**
     * The parameter is the setting-package IdentifyInputActivity. The activity-package class with
     * the same name resolves to its own abstract inject method.
     */
    void injectIdentifyInput(IdentifyInputActivity activity);

    void injectMarketMain(MarketMainActivity activity);

    /**
     * No default inject overload exists for this setting-package AbutUsActivity, so inject(...)
     * accepts only the activity-package AbutUsActivity declared below.
     */
    void injectAbutUs(AbutUsActivity activity);

    void injectAccountManager(AccountManagerActivity activity);

    /**
     * The default inject(LogoutActivity) forwards here for the setting-package class. The
     * activity.user LogoutActivity has a separate abstract overload.
     */
    void injectLogoutActivity(LogoutActivity logoutActivity);

    // The screens call inject(this) and a few other names; each hands on to the method above.
    default void inject(MarketMainActivity activity) { injectMarketMain(activity); }
    /**
     * Each default below has its body in this interface, so Dagger implements nothing for it. It
     * works only as long as the abstract method it calls still exists with the same parameter
     * type.
     */
    default void inject(VipOrderRecordActivity activity) { injectVipOrderRecord(activity); }
    default void inject(LoginActivity activity) { injectLogin(activity); }
    default void inject(AccountActivity activity) { injectAccount(activity); }
    default void inject(EquityPagerActivity activity) { injectEquityPager(activity); }
    default void inject(SplashActivity activity) { injectSplash(activity); }
    default void inject(SafeCenterActivity activity) { injectSafeCenter(activity); }
    /**
     * This alias covers the setting-package type only. An activity.setting argument picks the
     * abstract inject overload with that type instead.
     */
    default void inject(ValidateVerifyCodePayPwdActivity activity) { injectValidateVerifyCodePayPwd(activity); }
    default void inject(PaySettingActivity activity) { injectPaySetting(activity); }
    default void inject(ResetRePayPwdActivity activity) { injectResetRePayPwd(activity); }
    default void inject(IdentifyInputActivity activity) { injectIdentifyInput(activity); }
    default void inject(ResetPayPwdActivity activity) { injectResetPayPwd(activity); }
    default void inject(NonPaySettingActivity activity) { injectNonPaySetting(activity); }
    default void inject(PaySequenceActivity activity) { injectPaySequence(activity); }
    /**
     * LogoutActivity here means the imported setting-package class, so an activity.user
     * LogoutActivity does not reach this default.
     */
    default void inject(LogoutActivity activity) { injectLogoutActivity(activity); }
    default void inject(RedBagInfoActivity activity) { injectRedBagInfo(activity); }
    default void inject(RedBagRecordActivity activity) { injectRedBagRecord(activity); }
    default void inject(PayResultActivity activity) { injectPayResult(activity); }
    default void inject(NewOrderPayActivity activity) { injectNewOrderPay(activity); }
    /**
     * This default covers the normalpay OrderPayActivity, and OrderSaasPayActivity gets no alias
     * at all.
     */
    default void inject(OrderPayActivity activity) { injectOrderPay(activity); }
    default void inject(SearchActivity activity) { injectSearch(activity); }
    default void inject(SearchContainActivity activity) { injectSearchContain(activity); }
    default void inject(MyCardListActivity activity) { injectMyCardList(activity); }
    default void inject(BindWelfareCardActivity activity) { injectBindWelfareCard(activity); }
    default void inject(ModifyCardPwd01Activity activity) { injectModifyCardPwd01(activity); }
    default void inject(ModifyCardPwd02Activity activity) { injectModifyCardPwd02(activity); }
    /**
     * Because of the import, this is the card-package BindCardActivity. The user-package class
     * binds to its fully qualified abstract overload instead.
     */
    default void inject(BindCardActivity activity) { injectBindCard(activity); }
    default void inject(RechargeActivity activity) { injectRecharge(activity); }
    default void inject(StoresMapActivity activity) { injectStoresMap(activity); }
    default void inject(StoreListActivity activity) { injectStoreList(activity); }
    default void inject(StoreFeedbackActivity activity) { injectStoreFeedback(activity); }
    default void inject(StoresMapLynxActivity activity) { injectStoresMapLynx(activity); }
    default void inject(StoreDetailActivity activity) { injectStoreDetail(activity); }
    default void inject(BrandStoreListActivity activity) { injectBrandStoreList(activity); }
    /**
     * The import makes this the mvp.ui.scan class, so the activity.scan CreateCodeAcitivity
     * resolves elsewhere.
     */
    default void inject(CreateCodeAcitivity activity) { injectCreateCode(activity); }
    default void inject(TabActivity activity) { injectTab(activity); }
    /**
     * These three give longer aliases ending in Activity for the same three injections. With a
     * setting-package argument, injectValidatePayPwdActivity reaches the setting-package
     * injectValidatePayPwd overload.
     */
    default void injectSetPayPwdActivity(SetPayPwdActivity activity) { injectSetPayPwd(activity); }
    default void injectSetRePayPwdActivity(SetRePayPwdActivity activity) { injectSetRePayPwd(activity); }
    default void injectValidatePayPwdActivity(ValidatePayPwdActivity activity) { injectValidatePayPwd(activity); }

    // The older screens (mvp.ui.activity.**).
    void inject(ContainHomeActivity activity);

    /**
     * From here on every method is abstract, so Dagger implements each one directly rather than
     * forwarding.
     */
    void inject(UserInfoActivity activity);

    void inject(MessageCenterActivity activity);

    void inject(ModifyNickNameActivity activity);

    /**
     * This overload needs the full package name because the simple name BindCardActivity already
     * refers to the imported card class.
     */
    void inject(com.seldelin.hlga.mvp.ui.activity.user.BindCardActivity activity);

    /**
     * An argument typed as the setting-package LogoutActivity never lands here; it goes to the
     * default alias.
     */
    void inject(com.seldelin.hlga.mvp.ui.activity.user.LogoutActivity activity);

    void inject(MainActivity activity);

    void inject(com.seldelin.hlga.mvp.ui.activity.AbutUsActivity activity);

    /**
     * This method lives alongside the default inject(SafeCenterActivity) because the parameter
     * types differ.
     */
    void inject(com.seldelin.hlga.mvp.ui.activity.setting.SafeCenterActivity activity);

    void inject(com.seldelin.hlga.mvp.ui.activity.setting.ValidateVerifyCodePayPwdActivity activity);

    void inject(FindLoginPwd2Activity activity);

    void inject(com.seldelin.hlga.mvp.ui.activity.setting.ResetPayPwdActivity activity);

    void inject(com.seldelin.hlga.mvp.ui.activity.setting.ModifyLoginPwdActivity activity);

    /**
     * This method uses a different name from injectSetPayPwd, so each entry accepts only its own
     * package's SetPayPwdActivity.
     */
    void injectPayPwd(com.seldelin.hlga.mvp.ui.activity.setting.SetPayPwdActivity activity);

    void injectVerifyCode(ValidateVerifyCodeActivity activity);

    void injectLoginPwd(SettinigLoginPwdActivity activity);

    void inject(com.seldelin.hlga.mvp.ui.activity.setting.ModifyPayPwdActivity activity);

    /**
     * This second injectValidatePayPwd accepts only the activity.setting class.
     */
    void injectValidatePayPwd(com.seldelin.hlga.mvp.ui.activity.setting.ValidatePayPwdActivity activity);

    /**
     * The activity.pay OrderPayActivity; the normalpay class with the same name uses the
     * forwarding default above.
     */
    void inject(com.seldelin.hlga.mvp.ui.activity.pay.OrderPayActivity activity);

    void inject(com.seldelin.hlga.mvp.ui.activity.IdentifyInputActivity activity);

    void inject(MerchantDetailActivity activity);

    void inject(PayBillDetailActivity activity);

    void inject(PayAddAccountActivity activity);

    void inject(ScanMerchantActivity activity);

    /**
     * The activity.scan class, kept apart from the mvp.ui.scan one handled by injectCreateCode.
     */
    void inject(com.seldelin.hlga.mvp.ui.activity.scan.CreateCodeAcitivity activity);

    void inject(ScanResultActivity activity);

    void inject(MerchantMsgActivity activity);

    void inject(SettingActivity activity);

    void inject(MerchantBillActivity activity);

    void inject(MerchantPayResultActivity activity);

    void inject(MerchantManagerNote activity);

    void inject(MerchantMsgReadActivity activity);
}
