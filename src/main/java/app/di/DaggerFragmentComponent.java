/*
 * Builds the objects that fragments need: a Builder collects a FragmentModule and an AppComponent,
 * and build() returns a FragmentComponentImpl that keeps the AppComponent for later lookups. Each
 * public inject method passes the fragment to a private helper. The helper asks a factory method
 * for a presenter and hands it to that fragment's static injector class. Most presenter factories
 * first build a model (an interactor, repository or parser) over the API service that the
 * AppComponent returns, so every injection makes new presenter and model objects. The only state
 * kept per component is the AppComponent reference and two memoized activity providers, which
 * initialize sets up once from the module.
 */
package app.di;

import android.app.Activity;
import android.content.Context;

import com.seldelin.hlga.di.module.FragmentModule;
import com.seldelin.hlga.di.module.FragmentModule_ProvideActivityContextFactory;
import com.seldelin.hlga.di.module.FragmentModule_ProvideActivityFactory;
import com.seldelin.hlga.mvp.d.AdvPresenter;
import com.seldelin.hlga.mvp.d.MsgPresenter;
import com.seldelin.hlga.mvp.d.ResourcePresenter;
import com.seldelin.hlga.mvp.impl.BillPresenter;
import com.seldelin.hlga.mvp.impl.NewsItemPresenter;
import com.seldelin.hlga.mvp.impl.NewsPresenter;
import com.seldelin.hlga.mvp.presenter.BrandListInfoPresenter;
import com.seldelin.hlga.mvp.presenter.ClassifyPresenter;
import com.seldelin.hlga.mvp.presenter.CouponPresenter;
import com.seldelin.hlga.mvp.presenter.DecorationPresenter;
import com.seldelin.hlga.mvp.presenter.DecorationVipPresenter;
import com.seldelin.hlga.mvp.presenter.EquityListPresenter;
import com.seldelin.hlga.mvp.presenter.HomePresenter;
import com.seldelin.hlga.mvp.presenter.ImitatePresenter;
import com.seldelin.hlga.mvp.presenter.NewPayPresenter;
import com.seldelin.hlga.mvp.presenter.RechargePresenter;
import com.seldelin.hlga.mvp.presenter.RecordPresenter;
import com.seldelin.hlga.mvp.presenter.RedBagPresenter;
import com.seldelin.hlga.mvp.presenter.SearchListPresenter;
import com.seldelin.hlga.mvp.presenter.StoreListPresenter;
import com.seldelin.hlga.mvp.presenter.UserInfoPresenter;
import com.seldelin.hlga.mvp.presenter.VipSectionPresenter;
import com.seldelin.hlga.mvp.ui.fragment.BillFragment;
import com.seldelin.hlga.mvp.ui.fragment.BillFragment_MembersInjector;
import com.seldelin.hlga.mvp.ui.fragment.HomeFragmentV2;
import com.seldelin.hlga.mvp.ui.fragment.HomeFragmentV2_MembersInjector;
import com.seldelin.hlga.mvp.ui.fragment.NewsFragment;
import com.seldelin.hlga.mvp.ui.fragment.NewsFragment_MembersInjector;
import com.seldelin.hlga.mvp.ui.fragment.NewsItemFragment;
import com.seldelin.hlga.mvp.ui.fragment.NewsItemFragment_MembersInjector;
import com.seldelin.hlga.mvp.ui.fragment.ClassificationFragment;
import com.seldelin.hlga.mvp.ui.fragment.EquityListFragment;
import com.seldelin.hlga.mvp.ui.fragment.FragmentMyManager;
import com.seldelin.hlga.mvp.ui.fragment.HomeComplexFragment;
import com.seldelin.hlga.mvp.ui.fragment.HomeFragment;
import com.seldelin.hlga.mvp.ui.fragment.HomeFragmentScroller;
import com.seldelin.hlga.mvp.ui.fragment.HomeFragmentScrollerPager;
import com.seldelin.hlga.mvp.ui.fragment.HomeFragmentTabScroller;
import com.seldelin.hlga.mvp.ui.fragment.MyCouponFragment;
import com.seldelin.hlga.mvp.ui.fragment.MyFragment;
import com.seldelin.hlga.mvp.ui.fragment.MyFragmentOld;
import com.seldelin.hlga.mvp.ui.fragment.MyLynxFragment;
import com.seldelin.hlga.mvp.ui.fragment.PayMethodChildFragment;
import com.seldelin.hlga.mvp.ui.fragment.RecordFragment;
import com.seldelin.hlga.mvp.ui.fragment.RedPackageFragment;
import com.seldelin.hlga.mvp.ui.fragment.SearchListFragment;
import com.seldelin.hlga.mvp.ui.fragment.RecordFragmentMembersInjector;
import com.seldelin.hlga.mvp.ui.fragment.RedPackageFragmentMembersInjector;
import com.seldelin.hlga.mvp.ui.fragment.SearchListFragmentMembersInjector;
import com.seldelin.hlga.mvp.ui.fragment.HomeFragmentTabScrollerMembersInjector;
import com.seldelin.hlga.mvp.ui.fragment.HomeFragmentMembersInjector;
import com.seldelin.hlga.mvp.ui.fragment.MyCouponFragmentMembersInjector;
import com.seldelin.hlga.mvp.ui.fragment.ClassificationFragmentMembersInjector;
import com.seldelin.hlga.mvp.ui.fragment.HomeFragmentScrollerPagerMembersInjector;
import com.seldelin.hlga.mvp.ui.fragment.HomeFragmentScrollerMembersInjector;
import com.seldelin.hlga.mvp.ui.fragment.EquityListFragmentMembersInjector;
import com.seldelin.hlga.mvp.ui.fragment.MyFragmentOldInjector;
import com.seldelin.hlga.mvp.ui.fragment.FragmentMyManagerInjector;
import com.seldelin.hlga.mvp.ui.fragment.MyFragmentInjector;
import com.seldelin.hlga.mvp.ui.fragment.PayMethodChildFragmentInjector;
import com.seldelin.hlga.mvp.ui.fragment.HomeComplexFragmentInjector;
import com.seldelin.hlga.mvp.ui.pay.newpay.NewConfirmPayFragment;
import com.seldelin.hlga.mvp.ui.pay.newpay.NewConfirmPayFragmentInjector;
import com.seldelin.hlga.mvp.ui.pay.newpay.multi.NewConfirmPayFragmentV1;
import com.seldelin.hlga.mvp.ui.pay.newpay.multi.NewConfirmPayFragmentV1Injector;
import com.seldelin.hlga.mvp.ui.pay.newpay.multi.SelectNewConfirmPayFragmentV1;
import com.seldelin.hlga.mvp.ui.pay.newpay.multi.SelectNewConfirmPayFragmentV1Injector;
import com.seldelin.hlga.mvp.ui.pay.normalpay.ConfirmPayFragment;
import com.seldelin.hlga.mvp.ui.pay.normalpay.ConfirmPayFragmentInjector;
import com.seldelin.hlga.mvp.ui.pay.saaspay.ConfirmSaasPayFragment;
import com.seldelin.hlga.mvp.ui.pay.saaspay.ConfirmSaasPayFragmentInjector;
import com.seldelin.hlga.mvp.ui.store.StoreListFrament;
import com.seldelin.hlga.mvp.ui.store.StoreListFramentInjector;
import com.seldelin.hlga.mvp.ui.universal.fragment.TestChildListFragment;
import com.seldelin.hlga.mvp.ui.universal.fragment.TestChildListFragmentInjector;
import com.seldelin.hlga.mvp.ui.user.vip.fg.BelcomeVipFragment;
import com.seldelin.hlga.mvp.ui.user.vip.fg.BelcomeVipFragment_MembersInjector;
import com.seldelin.hlga.mvp.ui.user.vip.fg.VipCenterFragment;
import com.seldelin.hlga.mvp.ui.user.vip.fg.VipCenterFragment_MembersInjector;
import com.seldelin.hlga.widget.BrandWallRecyclerViewFragment;
import com.seldelin.hlga.widget.BrandWallRecyclerViewFragmentInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.mvp.interactor.BrandListInfoModel;
import app.mvp.interactor.ClassifyModel;
import app.mvp.interactor.CouponModel;
import app.mvp.interactor.DecorationJsonParser;
import app.mvp.interactor.DecorationVipModel;
import app.mvp.interactor.EquityListModel;
import app.mvp.interactor.HomeRepository;
import app.mvp.interactor.NewPayInteractor;
import app.mvp.interactor.RechargeInteractor;
import app.mvp.interactor.RecordInteractor;
import app.mvp.interactor.RedBagInteractor;
import app.mvp.interactor.SearchListInteractor;
import app.mvp.interactor.ShopFilterApi;
import app.mvp.interactor.UserRepository;
import app.mvp.interactor.VipSectionInteractor;

/**
 * Cannot be instantiated; its one use is the static builder() method, which starts the setup of a
 * FragmentComponent.
 */
@DaggerGenerated
public final class DaggerFragmentComponent {
  private DaggerFragmentComponent() {}

  /**
   * Each call returns a new, empty Builder; nothing carries over from one builder to the next.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * 使用DaggerFragmentComponent.builder()来获取FragmentComponent实例
   */
  public static final class Builder {
    /**
     * Required; it stays null until fragmentModule() is called, and build() refuses to continue
     * while it is still null.
     */
    private FragmentModule fragmentModule;

    /**
     * Required AppComponent that supplies the API service to every model and presenter built
     * later; build() refuses to continue while it is unset.
     */
    private AppComponent componentDependency;

    private Builder() {
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Preconditions.checkNotNull throws NullPointerException on a null module, so a bad argument
      // fails here and not later inside build().
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Calling this again replaces the earlier AppComponent, and a null argument throws
     * NullPointerException right away.
     */
    public Builder dependencies(AppComponent dependencies) {
      this.componentDependency = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public FragmentComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class, so both
      // setters must run before build(); the order in which they are called does not matter.
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(componentDependency, AppComponent.class);
      // The builder fields are passed as they are, so calling build() twice gives two separate
      // components that share the same module and AppComponent objects.
      return new FragmentComponentImpl(fragmentModule, componentDependency);
    }
  }

  /**
   * Stores no presenters, only the AppComponent and two providers, so each inject call builds its
   * dependencies anew instead of reusing ones made for an earlier fragment.
   */
  private static final class FragmentComponentImpl implements FragmentComponent {
    /**
     * DoubleCheck wraps this provider in initialize, so the module's activity Context is produced
     * on the first get() and the same object is returned after that.
     */
    private Provider<Context> provideActivityContextProvider;

    /**
     * Gets the same once-only wrapping for the module's Activity; it is assigned in initialize and
     * nowhere else in this class.
     */
    private Provider<Activity> provideActivityProvider;

    /**
     * Set before initialize runs; every model and presenter factory below calls getApiService() on
     * it when the factory runs, not when the component is built.
     */
    private final AppComponent componentDependency;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    private FragmentComponentImpl(FragmentModule fragmentModuleParam,
        AppComponent componentDependencyParam) {
      // Assigned before initialize so that the field is ready for the factory methods; initialize
      // itself reads only the module parameter.
      this.componentDependency = componentDependencyParam;
      initialize(fragmentModuleParam, componentDependencyParam);
    }

    /**
     * Returns a new ShopFilterApi on every call. checkNotNullFromComponent throws
     * NullPointerException if the AppComponent returns a null API service, so a misconfigured
     * AppComponent shows up when a fragment is injected, not when build() runs.
     */
    private ShopFilterApi storeListModel() {
      return new ShopFilterApi(Preconditions.checkNotNullFromComponent(componentDependency.getApiService()));
    }

    /**
     * Follows the same pattern: a new model per call over the AppComponent's API service, used
     * only by brandListInfoPresenter for BrandWallRecyclerViewFragment.
     */
    private BrandListInfoModel brandListInfoModel() {
      return new BrandListInfoModel(Preconditions.checkNotNullFromComponent(componentDependency.getApiService()));
    }

    /**
     * Builds a fresh presenter over a fresh ShopFilterApi on each call; its only caller is the
     * helper for StoreListFrament.
     */
    private StoreListPresenter storeListPresenter() {
      return new StoreListPresenter(storeListModel());
    }

    private BrandListInfoPresenter brandListInfoPresenter() {
      return new BrandListInfoPresenter(brandListInfoModel());
    }

    /**
     * This UserRepository backs UserInfoPresenter, which MyFragmentOld, MyFragment and
     * HomeFragment each receive as a separate instance.
     */
    private UserRepository userInfoModel() {
      return new UserRepository(Preconditions.checkNotNullFromComponent(componentDependency.getApiService()));
    }

    private ClassifyModel classifyModel() {
      return new ClassifyModel(Preconditions.checkNotNullFromComponent(componentDependency.getApiService()));
    }

    /**
     * Called from three injection helpers, and each call builds its own UserRepository, so those
     * fragments never share one presenter or model object through this method.
     */
    private UserInfoPresenter userInfoPresenter() {
      return new UserInfoPresenter(userInfoModel());
    }

    private ClassifyPresenter classifyPresenter() {
      return new ClassifyPresenter(classifyModel());
    }

    /**
     * Used only by vipSectionPresenter, which both VipCenterFragment and BelcomeVipFragment
     * receive.
     */
    private VipSectionInteractor vipSectionModel() {
      return new VipSectionInteractor(Preconditions.checkNotNullFromComponent(componentDependency.getApiService()));
    }

    private CouponModel couponModel() {
      return new CouponModel(Preconditions.checkNotNullFromComponent(componentDependency.getApiService()));
    }

    /**
     * VipCenterFragment and BelcomeVipFragment each take a VipSectionPresenter and a
     * DecorationVipPresenter, and each injection gets its own new pair.
     */
    private VipSectionPresenter vipSectionPresenter() {
      return new VipSectionPresenter(vipSectionModel());
    }

    private CouponPresenter couponPresenter() {
      return new CouponPresenter(couponModel());
    }

    /**
     * decorationModel returns a DecorationJsonParser, which is the model type DecorationPresenter
     * accepts; FragmentMyManager is the only fragment that ends up with it.
     */
    private DecorationJsonParser decorationModel() {
      return new DecorationJsonParser(Preconditions.checkNotNullFromComponent(componentDependency.getApiService()));
    }

    private DecorationVipModel decorationVipModel() {
      return new DecorationVipModel(Preconditions.checkNotNullFromComponent(componentDependency.getApiService()));
    }

    private DecorationPresenter decorationPresenter() {
      return new DecorationPresenter(decorationModel());
    }

    private DecorationVipPresenter decorationVipPresenter() {
      return new DecorationVipPresenter(decorationVipModel());
    }

    private EquityListModel equityListModel() {
      return new EquityListModel(Preconditions.checkNotNullFromComponent(componentDependency.getApiService()));
    }

    private EquityListPresenter equityListPresenter() {
      return new EquityListPresenter(equityListModel());
    }

    /**
     * Builds the HomeRepository that homePresenter wraps; each of the five fragments that use
     * homePresenter triggers a new repository.
     */
    private HomeRepository homeModel() {
      return new HomeRepository(Preconditions.checkNotNullFromComponent(componentDependency.getApiService()));
    }

    /**
     * Builds the mvp.presenter HomePresenter for HomeFragment, HomeComplexFragment,
     * HomeFragmentTabScroller, HomeFragmentScrollerPager and HomeFragmentScroller, a new one for
     * each. HomeFragmentV2 instead uses the separate HomePresenter type from homePresenter2.
     */
    private HomePresenter homePresenter() {
      return new HomePresenter(homeModel());
    }

    private void initialize(final FragmentModule fragmentModuleParam,
        final AppComponent componentDependencyParam) {
      // DoubleCheck.provider makes each module factory run at most once per component, on the
      // first get(); without the wrapper every get() would call the module method again.
      this.provideActivityContextProvider = DoubleCheck.provider(FragmentModule_ProvideActivityContextFactory.create(fragmentModuleParam));
      this.provideActivityProvider = DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(fragmentModuleParam));
    }

    /**
     * The public inject methods only forward to a private helper; the instance that the helper
     * returns is dropped here.
     */
    @Override
    public void injectBrandWallRecyclerViewFragment(
        BrandWallRecyclerViewFragment brandWallRecyclerViewFragment) {
      injectBrandWallRecyclerViewFragment2(brandWallRecyclerViewFragment);
    }

    @Override
    public void injectRecordFragment(RecordFragment recordFragment) {
      injectRecordFragment2(recordFragment);
    }

    @Override
    public void injectConfirmPayFragment(ConfirmPayFragment confirmPayFragment) {
      injectConfirmPayFragment2(confirmPayFragment);
    }

    @Override
    public void injectRedPackageFragment(RedPackageFragment RedPackageFragment) {
      injectRedPackageFragment2(RedPackageFragment);
    }

    @Override
    public void injectConfirmSaasPayFragment(ConfirmSaasPayFragment confirmSaasPayFragment) {
      injectConfirmSaasPayFragment2(confirmSaasPayFragment);
    }

    @Override
    public void injectSelectNewConfirmPayFragment(
        SelectNewConfirmPayFragmentV1 selectNewConfirmPayFragment) {
      injectSelectNewConfirmPayFragment2(selectNewConfirmPayFragment);
    }

    @Override
    public void injectMyFragmentOld(MyFragmentOld myFragmentOld) {
      injectMyFragmentOld2(myFragmentOld);
    }

    @Override
    public void injectClassificationFragment(ClassificationFragment classificationFragment) {
      injectClassificationFragment2(classificationFragment);
    }

    @Override
    public void injectVipCenterFragment(VipCenterFragment vipCenterFragment) {
      injectVipCenterFragment2(vipCenterFragment);
    }

    @Override
    public void injectMyCouponFragment(MyCouponFragment myCouponFragment) {
      injectMyCouponFragment2(myCouponFragment);
    }

    @Override
    public void injectTestChildListFragment(TestChildListFragment testChildListFragment) {
      injectTestChildListFragment2(testChildListFragment);
    }

    @Override
    public void injectSearchListFragment(SearchListFragment searchListFragment) {
      injectSearchListFragment2(searchListFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectHomeComplexFragment(HomeComplexFragment homeComplexFragment) {
      injectHomeComplexFragment2(homeComplexFragment);
    }

    @Override
    public void injectPayMethodChildFragment(PayMethodChildFragment payMethodChildFragment) {
      injectPayMethodChildFragment2(payMethodChildFragment);
    }

    @Override
    public void injectMyLynxFragment(MyLynxFragment myLynxFragment) {
    }

    @Override
    public void injectBelcomeVipFragment(BelcomeVipFragment belcomeVipFragment) {
      injectBelcomeVipFragment2(belcomeVipFragment);
    }

    @Override
    public void injectStoreListFragment(StoreListFrament storeListFragment) {
      injectStoreListFragment2(storeListFragment);
    }

    @Override
    public void injectEquityListFragment(EquityListFragment equityListFragment) {
      injectEquityListFragment2(equityListFragment);
    }

    @Override
    public void injectNewConfirmPayFragment(NewConfirmPayFragment newConfirmPayFragment) {
      injectNewConfirmPayFragment2(newConfirmPayFragment);
    }

    @Override
    public void injectFragmentMyManager(FragmentMyManager fragmentMyManager) {
      injectFragmentMyManager2(fragmentMyManager);
    }

    @Override
    public void injectHomeFragmentTabScroller(HomeFragmentTabScroller homeFragmentTabScroller) {
      injectHomeFragmentTabScroller2(homeFragmentTabScroller);
    }

    @Override
    public void injectHomeFragmentScrollerPager(HomeFragmentScrollerPager homeFragmentScroller) {
      injectHomeFragmentScrollerPager2(homeFragmentScroller);
    }

    /**
     * The helper's name is the type name NewConfirmPayFragmentV1 plus the trailing 2 that every
     * helper here carries.
     */
    @Override
    public void injectNewConfirmPayFragmentV1(NewConfirmPayFragmentV1 newConfirmPayFragment) {
      injectNewConfirmPayFragmentV12(newConfirmPayFragment);
    }

    /**
     * This method and injectSelectNewConfirmPayFragment both accept SelectNewConfirmPayFragmentV1
     * and end in the same injector call, so either entry point gives the fragment a new
     * NewPayPresenter.
     */
    @Override
    public void injectSelectNewConfirmPayFragmentV1(
        SelectNewConfirmPayFragmentV1 selectNewConfirmPayFragmentV1) {
      injectSelectNewConfirmPayFragmentV12(selectNewConfirmPayFragmentV1);
    }

    @Override
    public void injectMyFragment(MyFragment myFragment) {
      injectMyFragment2(myFragment);
    }

    @Override
    public void injectHomeFragmentScroller(HomeFragmentScroller homeFragmentScroller) {
      injectHomeFragmentScroller2(homeFragmentScroller);
    }

    /**
     * Each helper hands the presenter to that fragment's injector class and then returns the same
     * instance it was given.
     */
    private BrandWallRecyclerViewFragment injectBrandWallRecyclerViewFragment2(
        BrandWallRecyclerViewFragment instance) {
      BrandWallRecyclerViewFragmentInjector.injectBrandListInfoPresenter(instance, brandListInfoPresenter());
      return instance;
    }

    private RecordFragment injectRecordFragment2(RecordFragment instance) {
      RecordFragmentMembersInjector.injectPresenter(instance, recordPresenter());
      return instance;
    }

    private ConfirmPayFragment injectConfirmPayFragment2(ConfirmPayFragment instance) {
      // ConfirmPayFragment, ConfirmSaasPayFragment, PayMethodChildFragment, NewConfirmPayFragment
      // and NewConfirmPayFragmentV1 all receive a RechargePresenter; each call builds a new one
      // with its own RechargeInteractor.
      ConfirmPayFragmentInjector.injectRechargePresenter(instance, rechargePresenter());
      return instance;
    }

    private RedPackageFragment injectRedPackageFragment2(RedPackageFragment instance) {
      RedPackageFragmentMembersInjector.injectPresenter(instance, redBagPresenter());
      return instance;
    }

    private ConfirmSaasPayFragment injectConfirmSaasPayFragment2(ConfirmSaasPayFragment instance) {
      ConfirmSaasPayFragmentInjector.injectRechargePresenter(instance, rechargePresenter());
      return instance;
    }

    private SelectNewConfirmPayFragmentV1 injectSelectNewConfirmPayFragment2(
        SelectNewConfirmPayFragmentV1 instance) {
      SelectNewConfirmPayFragmentV1Injector.injectNewPayPresenter(instance, newPayPresenter());
      return instance;
    }

    private MyFragmentOld injectMyFragmentOld2(MyFragmentOld instance) {
      MyFragmentOldInjector.injectUserInfoPresenter(instance, userInfoPresenter());
      return instance;
    }

    private ClassificationFragment injectClassificationFragment2(ClassificationFragment instance) {
      ClassificationFragmentMembersInjector.injectClassifyPresenter(instance, classifyPresenter());
      return instance;
    }

    private VipCenterFragment injectVipCenterFragment2(VipCenterFragment instance) {
      // Two presenters go into one fragment. They are built independently, each over its own
      // model, and share only the AppComponent they look up the API service from.
      VipCenterFragment_MembersInjector.injectVipSectionPresenter(instance, vipSectionPresenter());
      VipCenterFragment_MembersInjector.injectDecorationVipPresenter(instance, decorationVipPresenter());
      return instance;
    }

    private MyCouponFragment injectMyCouponFragment2(MyCouponFragment instance) {
      MyCouponFragmentMembersInjector.injectPresenter(instance, couponPresenter());
      return instance;
    }

    private TestChildListFragment injectTestChildListFragment2(TestChildListFragment instance) {
      // ImitatePresenter needs neither a model nor the API service, so it is constructed directly
      // instead of through a factory method.
      TestChildListFragmentInjector.injectImitatePresenter(instance, new ImitatePresenter());
      return instance;
    }

    private SearchListFragment injectSearchListFragment2(SearchListFragment instance) {
      SearchListFragmentMembersInjector.injectPresenter(instance, searchListPresenter());
      return instance;
    }

    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      // HomeFragment receives both a HomePresenter and a UserInfoPresenter; each is built over its
      // own model in a separate factory call.
      HomeFragmentMembersInjector.injectHomePresenter(instance, homePresenter());
      HomeFragmentMembersInjector.injectUserInfoPresenter(instance, userInfoPresenter());
      return instance;
    }

    private HomeComplexFragment injectHomeComplexFragment2(HomeComplexFragment instance) {
      HomeComplexFragmentInjector.injectHomePresenter(instance, homePresenter());
      return instance;
    }

    private PayMethodChildFragment injectPayMethodChildFragment2(PayMethodChildFragment instance) {
      PayMethodChildFragmentInjector.injectRechargePresenter(instance, rechargePresenter());
      return instance;
    }

    private BelcomeVipFragment injectBelcomeVipFragment2(BelcomeVipFragment instance) {
      BelcomeVipFragment_MembersInjector.injectVipSectionPresenter(instance, vipSectionPresenter());
      BelcomeVipFragment_MembersInjector.injectDecorationVipPresenter(instance, decorationVipPresenter());
      return instance;
    }

    private StoreListFrament injectStoreListFragment2(StoreListFrament instance) {
      // The injector method here is named injectListPresenter, unlike the injectPresenter name
      // that several of the other fragments use.
      StoreListFramentInjector.injectListPresenter(instance, storeListPresenter());
      return instance;
    }

    private EquityListFragment injectEquityListFragment2(EquityListFragment instance) {
      EquityListFragmentMembersInjector.injectPresenter(instance, equityListPresenter());
      return instance;
    }

    private NewConfirmPayFragment injectNewConfirmPayFragment2(NewConfirmPayFragment instance) {
      NewConfirmPayFragmentInjector.injectRechargePresenter(instance, rechargePresenter());
      return instance;
    }

    private FragmentMyManager injectFragmentMyManager2(FragmentMyManager instance) {
      // FragmentMyManager is the only fragment that gets a DecorationPresenter.
      FragmentMyManagerInjector.injectDecorationPresenter(instance, decorationPresenter());
      return instance;
    }

    private HomeFragmentTabScroller injectHomeFragmentTabScroller2(
        HomeFragmentTabScroller instance) {
      HomeFragmentTabScrollerMembersInjector.injectHomePresenter(instance, homePresenter());
      return instance;
    }

    private HomeFragmentScrollerPager injectHomeFragmentScrollerPager2(
        HomeFragmentScrollerPager instance) {
      HomeFragmentScrollerPagerMembersInjector.injectHomePresenter(instance, homePresenter());
      return instance;
    }

    private NewConfirmPayFragmentV1 injectNewConfirmPayFragmentV12(
        NewConfirmPayFragmentV1 instance) {
      NewConfirmPayFragmentV1Injector.injectRechargePresenter(instance, rechargePresenter());
      return instance;
    }

    private SelectNewConfirmPayFragmentV1 injectSelectNewConfirmPayFragmentV12(
        SelectNewConfirmPayFragmentV1 instance) {
      // The V1 select fragment gets a fresh NewPayPresenter, separate from the one given to
      // SelectNewConfirmPayFragmentV1.
      SelectNewConfirmPayFragmentV1Injector.injectNewPayPresenter(instance, newPayPresenter());
      return instance;
    }

    private MyFragment injectMyFragment2(MyFragment instance) {
      MyFragmentInjector.injectUserInfoPresenter(instance, userInfoPresenter());
      return instance;
    }

    private HomeFragmentScroller injectHomeFragmentScroller2(HomeFragmentScroller instance) {
      HomeFragmentScrollerMembersInjector.injectHomePresenter(instance, homePresenter());
      return instance;
    }

    /**
     * RecordInteractor over the API service; used only by recordPresenter, and only RecordFragment
     * receives that presenter.
     */
    private RecordInteractor recordModel() {
      return new RecordInteractor(Preconditions.checkNotNullFromComponent(componentDependency.getApiService()));
    }

    private RecordPresenter recordPresenter() {
      return new RecordPresenter(recordModel());
    }

    /**
     * A new NewPayInteractor for each NewPayPresenter; both select-fragment helpers reach this
     * method through newPayPresenter.
     */
    private NewPayInteractor newPayModel() {
      return new NewPayInteractor(Preconditions.checkNotNullFromComponent(componentDependency.getApiService()));
    }

    private NewPayPresenter newPayPresenter() {
      return new NewPayPresenter(newPayModel());
    }

    /**
     * A new RechargeInteractor on every call, so two payment fragments injected one after the
     * other get separate interactors.
     */
    private RechargeInteractor rechargeModel() {
      return new RechargeInteractor(Preconditions.checkNotNullFromComponent(componentDependency.getApiService()));
    }

    private RechargePresenter rechargePresenter() {
      return new RechargePresenter(rechargeModel());
    }

    /**
     * Only RedPackageFragment ends up with this interactor, through redBagPresenter.
     */
    private RedBagInteractor redBagModel() {
      return new RedBagInteractor(Preconditions.checkNotNullFromComponent(componentDependency.getApiService()));
    }

    private RedBagPresenter redBagPresenter() {
      return new RedBagPresenter(redBagModel());
    }

    /**
     * Only SearchListFragment ends up with this interactor, through searchListPresenter.
     */
    private SearchListInteractor searchListModel() {
      return new SearchListInteractor(Preconditions.checkNotNullFromComponent(componentDependency.getApiService()));
    }

    private SearchListPresenter searchListPresenter() {
      return new SearchListPresenter(searchListModel());
    }

    /**
     * These four overloads implement the abstract inject methods of FragmentComponent; the other
     * inject overloads are default methods there and are not overridden here.
     */
    @Override
    public void inject(NewsItemFragment fragment) {
      injectNewsItemFragment2(fragment);
    }

    @Override
    public void inject(NewsFragment fragment) {
      injectNewsFragment2(fragment);
    }

    @Override
    public void inject(HomeFragmentV2 fragment) {
      injectHomeFragmentV22(fragment);
    }

    @Override
    public void inject(BillFragment fragment) {
      injectBillFragment2(fragment);
    }

    private NewsItemFragment injectNewsItemFragment2(NewsItemFragment instance) {
      NewsItemFragment_MembersInjector.injectPresenter(instance, newsItemPresenter());
      return instance;
    }

    private NewsFragment injectNewsFragment2(NewsFragment instance) {
      NewsFragment_MembersInjector.injectPresenter(instance, newsPresenter());
      return instance;
    }

    private HomeFragmentV2 injectHomeFragmentV22(HomeFragmentV2 instance) {
      // HomeFragmentV2 receives four presenters in this order. homePresenter2 is the HomePresenter
      // type from mvp.d, which takes the API service directly and has no repository in between.
      HomeFragmentV2_MembersInjector.injectHomePresenter(instance, homePresenter2());
      HomeFragmentV2_MembersInjector.injectAdvPresenter(instance, advPresenter());
      HomeFragmentV2_MembersInjector.injectMsgPresenter(instance, msgPresenter());
      // ResourcePresenter takes no arguments, so it is constructed in place like ImitatePresenter.
      HomeFragmentV2_MembersInjector.injectResourcePresenter(instance, new ResourcePresenter());
      return instance;
    }

    private BillFragment injectBillFragment2(BillFragment instance) {
      BillFragment_MembersInjector.injectPresenter(instance, billPresenter());
      return instance;
    }

    /**
     * The presenters from mvp.impl and mvp.d built from here down take the API service directly,
     * with no model object between them.
     */
    private NewsItemPresenter newsItemPresenter() {
      return new NewsItemPresenter(Preconditions.checkNotNullFromComponent(componentDependency.getApiService()));
    }

    private NewsPresenter newsPresenter() {
      return new NewsPresenter(Preconditions.checkNotNullFromComponent(componentDependency.getApiService()));
    }

    /**
     * Fully qualified because the imported HomePresenter is the mvp.presenter type; the two are
     * different classes with different constructor arguments.
     */
    private com.seldelin.hlga.mvp.d.HomePresenter homePresenter2() {
      return new com.seldelin.hlga.mvp.d.HomePresenter(Preconditions.checkNotNullFromComponent(componentDependency.getApiService()));
    }

    private AdvPresenter advPresenter() {
      return new AdvPresenter(Preconditions.checkNotNullFromComponent(componentDependency.getApiService()));
    }

    private MsgPresenter msgPresenter() {
      return new MsgPresenter(Preconditions.checkNotNullFromComponent(componentDependency.getApiService()));
    }

    /**
     * Only BillFragment receives this presenter.
     */
    private BillPresenter billPresenter() {
      return new BillPresenter(Preconditions.checkNotNullFromComponent(componentDependency.getApiService()));
    }
  }
}
