/*
 * Declares the fragment-scoped injector, which depends on AppComponent for the API service and on
 * FragmentModule for objects tied to the activity. It lists one injectX method per fragment type,
 * and DaggerFragmentComponent implements them. Most of the inject overloads are default methods
 * that forward to an injectX method; the four that are not are implemented directly in
 * DaggerFragmentComponent. A Builder from DaggerFragmentComponent must be given both dependencies
 * before build().
 */
package app.di;

import com.seldelin.hlga.di.module.FragmentModule;
import com.seldelin.hlga.di.scope.PerFragment;
import com.seldelin.hlga.mvp.ui.fragment.BillFragment;
import com.seldelin.hlga.mvp.ui.fragment.ClassificationFragment;
import com.seldelin.hlga.mvp.ui.fragment.EquityListFragment;
import com.seldelin.hlga.mvp.ui.fragment.FragmentMyManager;
import com.seldelin.hlga.mvp.ui.fragment.HomeComplexFragment;
import com.seldelin.hlga.mvp.ui.fragment.HomeFragment;
import com.seldelin.hlga.mvp.ui.fragment.HomeFragmentScroller;
import com.seldelin.hlga.mvp.ui.fragment.HomeFragmentScrollerPager;
import com.seldelin.hlga.mvp.ui.fragment.HomeFragmentTabScroller;
import com.seldelin.hlga.mvp.ui.fragment.HomeFragmentV2;
import com.seldelin.hlga.mvp.ui.fragment.MyCouponFragment;
import com.seldelin.hlga.mvp.ui.fragment.MyFragment;
import com.seldelin.hlga.mvp.ui.fragment.MyFragmentOld;
import com.seldelin.hlga.mvp.ui.fragment.MyLynxFragment;
import com.seldelin.hlga.mvp.ui.fragment.NewsFragment;
import com.seldelin.hlga.mvp.ui.fragment.NewsItemFragment;
import com.seldelin.hlga.mvp.ui.fragment.PayMethodChildFragment;
import com.seldelin.hlga.mvp.ui.fragment.RecordFragment;
import com.seldelin.hlga.mvp.ui.fragment.RedPackageFragment;
import com.seldelin.hlga.mvp.ui.fragment.SearchListFragment;
import com.seldelin.hlga.mvp.ui.pay.newpay.NewConfirmPayFragment;
import com.seldelin.hlga.mvp.ui.pay.newpay.multi.NewConfirmPayFragmentV1;
import com.seldelin.hlga.mvp.ui.pay.newpay.multi.SelectNewConfirmPayFragmentV1;
import com.seldelin.hlga.mvp.ui.pay.normalpay.ConfirmPayFragment;
import com.seldelin.hlga.mvp.ui.pay.saaspay.ConfirmSaasPayFragment;
import com.seldelin.hlga.mvp.ui.store.StoreListFrament;
import com.seldelin.hlga.mvp.ui.universal.fragment.TestChildListFragment;
import com.seldelin.hlga.mvp.ui.user.vip.fg.BelcomeVipFragment;
import com.seldelin.hlga.mvp.ui.user.vip.fg.VipCenterFragment;
import com.seldelin.hlga.widget.BrandWallRecyclerViewFragment;

import dagger.Component;

/**
 * With this scope annotation, the FragmentModule bindings that the implementation wraps in
 * DoubleCheck are produced once for each component instance.
 */
@PerFragment
@Component(dependencies = {AppComponent.class}, modules = {FragmentModule.class})
public interface FragmentComponent {
    // Six fragment types have no inject overload: BrandWallRecyclerViewFragment,
    // ClassificationFragment, MyCouponFragment, TestChildListFragment, MyLynxFragment and
    // NewConfirmPayFragment. Callers must use their injectX method by name.
    void injectBrandWallRecyclerViewFragment(BrandWallRecyclerViewFragment brandWallRecyclerViewFragment);

    void injectRecordFragment(RecordFragment recordFragment);

    void injectConfirmPayFragment(ConfirmPayFragment confirmPayFragment);

    void injectRedPackageFragment(RedPackageFragment RedPackageFragment);

    void injectConfirmSaasPayFragment(ConfirmSaasPayFragment confirmSaasPayFragment);

    // Takes the same type as injectSelectNewConfirmPayFragmentV1. The inject overload for that
    // type goes to the V1-named method, and both give the fragment a new NewPayPresenter.
    void injectSelectNewConfirmPayFragment(SelectNewConfirmPayFragmentV1 selectNewConfirmPayFragment);

    void injectMyFragmentOld(MyFragmentOld myFragmentOld);

    void injectClassificationFragment(ClassificationFragment classificationFragment);

    void injectVipCenterFragment(VipCenterFragment vipCenterFragment);

    void injectMyCouponFragment(MyCouponFragment myCouponFragment);

    void injectTestChildListFragment(TestChildListFragment testChildListFragment);

    void injectSearchListFragment(SearchListFragment searchListFragment);

    void injectHomeFragment(HomeFragment homeFragment);

    void injectHomeComplexFragment(HomeComplexFragment homeComplexFragment);

    void injectPayMethodChildFragment(PayMethodChildFragment payMethodChildFragment);

    void injectMyLynxFragment(MyLynxFragment myLynxFragment);

    void injectBelcomeVipFragment(BelcomeVipFragment belcomeVipFragment);

    void injectStoreListFragment(StoreListFrament storeListFragment);

    void injectEquityListFragment(EquityListFragment equityListFragment);

    void injectNewConfirmPayFragment(NewConfirmPayFragment newConfirmPayFragment);

    void injectFragmentMyManager(FragmentMyManager fragmentMyManager);

    void injectHomeFragmentTabScroller(HomeFragmentTabScroller homeFragmentTabScroller);

    void injectHomeFragmentScrollerPager(HomeFragmentScrollerPager homeFragmentScroller);

    void injectNewConfirmPayFragmentV1(NewConfirmPayFragmentV1 newConfirmPayFragment);

    void injectSelectNewConfirmPayFragmentV1(SelectNewConfirmPayFragmentV1 selectNewConfirmPayFragmentV1);

    void injectMyFragment(MyFragment myFragment);

    void injectHomeFragmentScroller(HomeFragmentScroller homeFragmentScroller);

    // The fragments call inject(this); each overload hands on to the method above.
    default void inject(BelcomeVipFragment fragment) { injectBelcomeVipFragment(fragment); }
    // Java picks among these overloads at compile time from the argument's declared type, not from
    // its runtime class.
    default void inject(VipCenterFragment fragment) { injectVipCenterFragment(fragment); }
    default void inject(HomeComplexFragment fragment) { injectHomeComplexFragment(fragment); }
    default void inject(RedPackageFragment fragment) { injectRedPackageFragment(fragment); }
    default void inject(FragmentMyManager fragment) { injectFragmentMyManager(fragment); }
    default void inject(SearchListFragment fragment) { injectSearchListFragment(fragment); }
    default void inject(EquityListFragment fragment) { injectEquityListFragment(fragment); }
    default void inject(MyFragment fragment) { injectMyFragment(fragment); }
    default void inject(HomeFragmentScroller fragment) { injectHomeFragmentScroller(fragment); }
    default void inject(HomeFragmentTabScroller fragment) { injectHomeFragmentTabScroller(fragment); }
    default void inject(HomeFragmentScrollerPager fragment) { injectHomeFragmentScrollerPager(fragment); }
    default void inject(MyFragmentOld fragment) { injectMyFragmentOld(fragment); }
    default void inject(ConfirmSaasPayFragment fragment) { injectConfirmSaasPayFragment(fragment); }
    // NewConfirmPayFragmentV1 has an overload but NewConfirmPayFragment does not, so the latter
    // can only be injected through injectNewConfirmPayFragment.
    default void inject(NewConfirmPayFragmentV1 fragment) { injectNewConfirmPayFragmentV1(fragment); }
    default void inject(SelectNewConfirmPayFragmentV1 fragment) { injectSelectNewConfirmPayFragmentV1(fragment); }
    default void inject(ConfirmPayFragment fragment) { injectConfirmPayFragment(fragment); }
    // The type keeps the spelling StoreListFrament, while its injectX method is spelled
    // injectStoreListFragment.
    default void inject(StoreListFrament fragment) { injectStoreListFragment(fragment); }
    default void inject(RecordFragment fragment) { injectRecordFragment(fragment); }
    default void inject(HomeFragment fragment) { injectHomeFragment(fragment); }
    default void inject(PayMethodChildFragment fragment) { injectPayMethodChildFragment(fragment); }

    // The older fragments.
    void inject(NewsItemFragment fragment);

    // Unlike the default overloads above, this and the other three abstract overloads are
    // implemented directly in DaggerFragmentComponent, where their presenters take the API service
    // with no model object.
    void inject(NewsFragment fragment);

    // HomeFragmentV2 receives four presenters, including a HomePresenter from a different package
    // than the one HomeFragment gets.
    void inject(HomeFragmentV2 fragment);

    // BillFragment receives a single BillPresenter, which is built over the AppComponent's API
    // service.
    void inject(BillFragment fragment);
}
