/*
 * Builds the recharge dependency graph. A factory checks the four inputs, then a root component
 * wires providers: most reach back into AppComponent, one reads FcmDependencies, and two return
 * fixed instances (the request and the caller's dependencies). The root injects RechargeFragment
 * and hands out two child components, one for the payment methods page and one for the web payment
 * page, which read the root's provider fields directly. Scoped objects are wrapped in DoubleCheck,
 * so a presenter, router or page controller is built once per owning component, while plain
 * providers ask their source again on every get().
 */
package app.recharge.di;

import app.data.results.PaymentConfigLoader;
import app.di2.AppComponent;
import app.di2.FcmDependencies;
import app.prefs.AppSettings;
import app.recharge.RechargeRouter;
import app.recharge.webpayment.WebPaymentController;
import app.recharge2.RechargeAccountPresenter;
import app.resources.ResourceProvider;
import analytics.core.EventHandler;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.money.CreatePaymentOrder;
import com.zalmefen.network.interactors.money.GetPaymentMethods;
import com.zalmefen.network.interactors.zendaLix.GetUserDiscounts;
import com.zalmefen.network.interactors.userReferrals.CreateReferrer;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.platform.recharge.PayWithPlatform;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.recharge.RechargeAccountRequest;
import com.zalmefen.recharge.RechargeRequestHandler;
import com.zalmefen.rechargeImpl.android.RechargeFragment;
import com.zalmefen.rechargeImpl.android.RechargeFragmentMembersInjector;
import com.zalmefen.rechargeImpl.pages.methods.android.PaymentMethodsFragment;
import com.zalmefen.rechargeImpl.pages.methods.android.PaymentMethodsFragmentMembersInjector;
import com.zalmefen.rechargeImpl.pages.methods.interactors.GetAmount;
import com.zalmefen.rechargeImpl.pages.methods.interactors.InitPaymentMethods;
import com.zalmefen.rechargeImpl.pages.methods.interactors.LoadPaymentMethods;
import com.zalmefen.rechargeImpl.pages.methods.interactors.PaymentMethodsReducer;
import com.zalmefen.rechargeImpl.pages.methods.interactors.UpdatePaymentMethods;
import com.zalmefen.rechargeImpl.pages.methods.presentation.PaymentMethodsController;
import com.zalmefen.rechargeImpl.pages.methods.presentation.AutoModule;
import com.zalmefen.rechargeImpl.pages.methods.presentation.PaymentMethodsAnalytics;
import com.zalmefen.rechargeImpl.pages.webPayment.android.WebPaymentFragment;
import com.zalmefen.rechargeImpl.pages.webPayment.android.WebPaymentFragmentMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import payment.methods.PaymentMethodsRepository;
import recharge.webpayment.factories.WebPaymentComponent;
import recharge.webpayment.factories.WebPaymentControllerFactory;
import recharge.webpayment.factories.WebPaymentModule;
import featuring.FeaturingManager;
import recharge.methods.factories.GetAmountFactory;
import recharge.methods.factories.InitPaymentMethodsFactory;
import recharge.methods.factories.LoadPaymentMethodsFactory;
import recharge.methods.factories.PaymentMethodsComponent;
import recharge.methods.factories.PaymentMethodsControllerFactory;
import recharge.methods.factories.PaymentMethodsModule;
import recharge.methods.factories.PaymentMethodsPresenterFactory;
import recharge.methods.factories.PaymentMethodsReducerFactory;
import recharge.methods.factories.PaymentMethodsViewModelFactory;
import recharge.methods.factories.RechargeRepositoryFactory;
import recharge.methods.factories.UpdatePaymentMethodsFactory;
import profile.GetCurrentProfile;

/**
 * Entry point only: it exposes no instances itself, and every component is made through the
 * factory returned by createComponentBuilder.
 */
public final class DaggerRechargeComponent {
  public static RechargeComponent.Factory createComponentBuilder() {
    // Returns a new stateless factory on each call. Each create on it yields an independent graph
    // with its own scoped objects.
    return new ComponentBuilder();
  }

  private static final class ComponentBuilder implements RechargeComponent.Factory {
    @Override
    public RechargeComponent create(AppComponent appComponent, FcmDependencies fcmDependencies,
        RechargeAccountRequest requestParam, RechargeComponent.Dependencies dependenciesParam) {
      // All four inputs are checked up front, so a null fails here with a NullPointerException
      // instead of later inside some get() call.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fcmDependencies);
      Preconditions.checkNotNull(requestParam);
      Preconditions.checkNotNull(dependenciesParam);
      // Construction only wires providers and resolves none of them, so no AppComponent getter
      // runs until the first get() or injection.
      return new RechargeComponentImpl(appComponent, fcmDependencies, requestParam, dependenciesParam);
    }
  }

  private static final class RechargeComponentImpl implements RechargeComponent {
    private final AppComponent appComponent;

    /**
     * Handed to each child component so it can read this component's provider fields.
     */
    private final RechargeComponentImpl componentImpl = this;

    /**
     * These fields are not final because initialize assigns them, not the constructor. They are
     * package-visible because the child components read them directly.
     */
    Provider<RechargeAccountPresenter> presenterProvider;

    Provider<RechargeAccountRequest> requestProvider;

    Provider<EventHandler> accountProvider;

    Provider<DataLocker> dataLockerProvider;

    Provider<RepositoryDelegate> repositoryProvider;

    Provider<GetPaymentMethods> paymentMethodsProvider;

    Provider<PaymentConfigLoader> userProvider;

    Provider<FeaturingManager> priceProvider;

    Provider<GetUserDiscounts> userDiscountsProvider;

    Provider<RechargeRouter> rechargeRouterProvider;

    Provider<RechargeComponent.Dependencies> dependenciesProvider;

    Provider<BaseControllerDependencies> controllerProvider;

    Provider<CachedThreadPoolDispatcher> osProvider;

    Provider<ResourceProvider> shopProvider;

    Provider<AppSettings> appSettingsProvider;

    Provider<PayWithPlatform> payWithPlatformProvider;

    Provider<RechargeRequestHandler> requestHandlerProvider;

    Provider<CreatePaymentOrder> createPaymentOrderProvider;

    Provider<CreateReferrer> createReferrerProvider;

    Provider<GetCurrentProfile> rechargeDataProvider;

    RechargeComponentImpl(AppComponent appComponentParam,
        FcmDependencies fcmDependenciesParam, RechargeAccountRequest requestParam,
        RechargeComponent.Dependencies dependenciesParam) {
      // Stored before initialize runs. The providers keep their own reference, but the static
      // accessor, and through it the payment methods child, read this field.
      this.appComponent = appComponentParam;

      initialize(appComponentParam, fcmDependenciesParam, requestParam, dependenciesParam);
    }

    /**
     * PaymentMethodsSubcomponent uses this to call getPlatformButton, which has no provider
     * field here.
     */
    static AppComponent appComponent(RechargeComponentImpl impl) {
      return impl.appComponent;
    }

    /**
     * Order matters here: a provider must be assigned before any provider built from it, because
     * the factories capture the field's current value. presenterProvider needs the six providers
     * above it, and rechargeRouterProvider needs presenterProvider. In the other order a factory
     * would hold null and throw on its first get().
     */
    private void initialize(final AppComponent appComponentParam,
        final FcmDependencies fcmDependenciesParam, RechargeAccountRequest requestParam,
        final RechargeComponent.Dependencies dependenciesParam) {
      this.controllerProvider = new ControllerProvider(appComponentParam);
      // These two are fixed instances: every get() returns exactly the object passed to create.
      this.dependenciesProvider = InstanceFactory.create(dependenciesParam);
      this.osProvider = new OsProvider(appComponentParam);
      this.shopProvider = new ShopProvider(appComponentParam);
      this.accountProvider = new AccountProvider(appComponentParam);
      this.requestProvider = InstanceFactory.create(requestParam);
      // DoubleCheck makes the presenter a single, lazily built instance for this component. The
      // first get() runs RechargeServiceFactory, and every later call, including those from the
      // router and the fragment, returns that same object.
      this.presenterProvider = DoubleCheck.provider(RechargeServiceFactory.create(controllerProvider, dependenciesProvider, osProvider, shopProvider, accountProvider, requestProvider));
      this.dataLockerProvider = new DataLockerProvider(appComponentParam);
      this.repositoryProvider = new RepositoryProvider(appComponentParam);
      this.paymentMethodsProvider = new PaymentMethodsProvider(appComponentParam);
      this.userProvider = new UserProvider(appComponentParam);
      this.priceProvider = new PriceProvider(appComponentParam);
      this.userDiscountsProvider = new UserDiscountsProvider(appComponentParam);
      // The router is derived from the memoized presenter and is itself memoized, so both child
      // components see one router per RechargeComponentImpl.
      this.rechargeRouterProvider = DoubleCheck.provider(PresentationModuleProvider.create(presenterProvider));
      this.appSettingsProvider = new ReferralProvider(appComponentParam);
      this.payWithPlatformProvider = new RechargeRepositoryProvider(appComponentParam);
      // The only provider fed by FcmDependencies rather than AppComponent.
      this.requestHandlerProvider = new RequestHandlerProvider(fcmDependenciesParam);
      this.createPaymentOrderProvider = new CreatePaymentOrderProvider(appComponentParam);
      this.createReferrerProvider = new CreateReferrerProvider(appComponentParam);
      this.rechargeDataProvider = new RechargeDataProvider(appComponentParam);
    }

    /**
     * Injection goes through presenterProvider, so two RechargeFragment instances injected by the
     * same component receive one shared presenter.
     */
    private RechargeFragment injectRechargeFragment(RechargeFragment instance) {
      RechargeFragmentMembersInjector.injectRouter(instance, presenterProvider.get());
      // inject ignores this return value; only the field set on the fragment matters.
      return instance;
    }

    @Override
    public PaymentMethodsComponent createRechargeModule(PaymentMethodsModule module) {
      Preconditions.checkNotNull(module);
      return new PaymentMethodsSubcomponent(componentImpl, module);
    }

    @Override
    public void inject(RechargeFragment rechargeFragment) {
      injectRechargeFragment(rechargeFragment);
    }

    @Override
    public WebPaymentComponent createRechargeDetailsModule(WebPaymentModule module) {
      // Follows the same pattern as createRechargeModule: a null module throws, and each call
      // builds a new child with its own web payment controller.
      Preconditions.checkNotNull(module);
      return new WebPaymentSubcomponent(componentImpl, module);
    }

    /**
     * This provider and the similar ones below keep no result. Every get() calls the matching
     * AppComponent getter again, and checkNotNullFromComponent throws a NullPointerException if
     * that getter returns null.
     */
    private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      ControllerProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public BaseControllerDependencies get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
      }
    }

    private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent appComponent;

      OsProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
      }
    }

    private static final class ShopProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      ShopProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }

    private static final class AccountProvider implements Provider<EventHandler> {
      private final AppComponent appComponent;

      AccountProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public EventHandler get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
      }
    }

    private static final class DataLockerProvider implements Provider<DataLocker> {
      private final AppComponent appComponent;

      DataLockerProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public DataLocker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
      }
    }

    private static final class RepositoryProvider implements Provider<RepositoryDelegate> {
      private final AppComponent appComponent;

      RepositoryProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public RepositoryDelegate get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
      }
    }

    private static final class PaymentMethodsProvider implements Provider<GetPaymentMethods> {
      private final AppComponent appComponent;

      PaymentMethodsProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public GetPaymentMethods get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPaymentMethods());
      }
    }

    /**
     * Supplies the PaymentConfigLoader from getAnalyticsService. Class names across these
     * providers do not follow the getter they call, so match a binding by return type and getter
     * when changing it.
     */
    private static final class UserProvider implements Provider<PaymentConfigLoader> {
      private final AppComponent appComponent;

      UserProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public PaymentConfigLoader get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsService());
      }
    }

    private static final class PriceProvider implements Provider<FeaturingManager> {
      private final AppComponent appComponent;

      PriceProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public FeaturingManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlags());
      }
    }

    private static final class UserDiscountsProvider implements Provider<GetUserDiscounts> {
      private final AppComponent appComponent;

      UserDiscountsProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public GetUserDiscounts get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getUserDiscounts());
      }
    }

    /**
     * Supplies AppSettings from getAppSettings into appSettingsProvider, which only the payment
     * methods controller uses.
     */
    private static final class ReferralProvider implements Provider<AppSettings> {
      private final AppComponent appComponent;

      ReferralProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public AppSettings get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAppSettings());
      }
    }

    /**
     * Fills payWithPlatformProvider with the object from getRechargeHandler, typed as
     * PayWithPlatform.
     */
    private static final class RechargeRepositoryProvider implements Provider<PayWithPlatform> {
      private final AppComponent appComponent;

      RechargeRepositoryProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public PayWithPlatform get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRechargeHandler());
      }
    }

    /**
     * Reads from FcmDependencies, so each get() returns whatever that object gives at the time,
     * not a value from AppComponent.
     */
    private static final class RequestHandlerProvider implements Provider<RechargeRequestHandler> {
      private final FcmDependencies fcmDependencies;

      RequestHandlerProvider(FcmDependencies fcmDependenciesParam) {
        this.fcmDependencies = fcmDependenciesParam;
      }

      @Override
      public RechargeRequestHandler get() {
        return Preconditions.checkNotNullFromComponent(fcmDependencies.getRechargeRequestHandler());
      }
    }

    private static final class CreatePaymentOrderProvider implements Provider<CreatePaymentOrder> {
      private final AppComponent appComponent;

      CreatePaymentOrderProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public CreatePaymentOrder get() {
        return Preconditions.checkNotNullFromComponent(appComponent.createPaymentOrder());
      }
    }

    private static final class CreateReferrerProvider implements Provider<CreateReferrer> {
      private final AppComponent appComponent;

      CreateReferrerProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public CreateReferrer get() {
        return Preconditions.checkNotNullFromComponent(appComponent.createReferrer());
      }
    }

    /**
     * Feeds GetCurrentProfile from getRatingsCache. Only the payment methods controller uses it.
     */
    private static final class RechargeDataProvider implements Provider<GetCurrentProfile> {
      private final AppComponent appComponent;

      RechargeDataProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public GetCurrentProfile get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRatingsCache());
      }
    }
  }

  /**
   * Child graph for the payment methods page. It owns nine memoized objects built from its module
   * and the parent's provider fields, and they live as long as this subcomponent.
   */
  private static final class PaymentMethodsSubcomponent implements PaymentMethodsComponent {
    private final RechargeComponentImpl componentImpl;

    private final PaymentMethodsSubcomponent subcomponent = this;

    Provider<PaymentMethodsRepository> paymentMethodsRepository;

    Provider<PaymentMethodsReducer> reducer;

    Provider<LoadPaymentMethods> loadPaymentMethods;

    Provider<GetAmount> getAmount;

    Provider<InitPaymentMethods> initPaymentMethods;

    Provider<UpdatePaymentMethods> updatePaymentMethods;

    Provider<PaymentMethodsAnalytics> viewModel;

    Provider<PaymentMethodsController> controller;

    Provider<AutoModule> presenter;

    PaymentMethodsSubcomponent(RechargeComponentImpl componentImpl,
        PaymentMethodsModule module) {
      // Keeps the parent so later code can reach its package-visible provider fields and its
      // AppComponent.
      this.componentImpl = componentImpl;

      initialize(module);
    }

    /**
     * paymentMethodsRepository is wired first because reducer, loadPaymentMethods, getAmount,
     * initPaymentMethods and updatePaymentMethods all take it, and reducer must come before
     * controller and presenter. Every provider here is wrapped in DoubleCheck, so all those users
     * share one repository, and the controller and presenter share one reducer.
     */
    private void initialize(final PaymentMethodsModule module) {
      this.paymentMethodsRepository = DoubleCheck.provider(RechargeRepositoryFactory.create(module, componentImpl.requestProvider, componentImpl.repositoryProvider));
      this.reducer = DoubleCheck.provider(PaymentMethodsReducerFactory.create(module, componentImpl.dataLockerProvider, paymentMethodsRepository));
      this.loadPaymentMethods = DoubleCheck.provider(LoadPaymentMethodsFactory.create(module, componentImpl.paymentMethodsProvider, componentImpl.dataLockerProvider, paymentMethodsRepository, componentImpl.userProvider, componentImpl.requestProvider, componentImpl.priceProvider, componentImpl.userDiscountsProvider));
      this.getAmount = DoubleCheck.provider(GetAmountFactory.create(module, componentImpl.dataLockerProvider, paymentMethodsRepository));
      this.initPaymentMethods = DoubleCheck.provider(InitPaymentMethodsFactory.create(module, componentImpl.dataLockerProvider, paymentMethodsRepository));
      this.updatePaymentMethods = DoubleCheck.provider(UpdatePaymentMethodsFactory.create(module, componentImpl.dataLockerProvider, paymentMethodsRepository));
      this.viewModel = DoubleCheck.provider(PaymentMethodsPresenterFactory.create(module, componentImpl.accountProvider, componentImpl.requestProvider));
      // The controller's factory receives the module and seventeen providers from this child and
      // the parent. Those not wrapped in DoubleCheck, such as createPaymentOrderProvider, do a
      // fresh AppComponent lookup on each get().
      this.controller = DoubleCheck.provider(PaymentMethodsControllerFactory.create(module, componentImpl.osProvider, reducer, componentImpl.controllerProvider, loadPaymentMethods, componentImpl.rechargeRouterProvider, getAmount, initPaymentMethods, updatePaymentMethods, viewModel, componentImpl.appSettingsProvider, componentImpl.shopProvider, componentImpl.requestProvider, componentImpl.payWithPlatformProvider, componentImpl.requestHandlerProvider, componentImpl.createPaymentOrderProvider, componentImpl.createReferrerProvider, componentImpl.rechargeDataProvider));
      this.presenter = DoubleCheck.provider(PaymentMethodsViewModelFactory.create(module, reducer, componentImpl.shopProvider));
    }

    /**
     * The controller is the memoized one. The value passed to injectRechargeRepository is instead
     * fetched anew from getPlatformButton on every injection and null-checked the same way as the
     * parent's providers.
     */
    private PaymentMethodsFragment injectPaymentMethodsFragment(PaymentMethodsFragment instance) {
      PaymentMethodsFragmentMembersInjector.injectController(instance, controller.get());
      PaymentMethodsFragmentMembersInjector.injectRechargeRepository(instance, Preconditions.checkNotNullFromComponent(RechargeComponentImpl.appComponent(componentImpl).getPlatformButton()));
      return instance;
    }

    @Override
    public AutoModule getPresenter() {
      return presenter.get();
    }

    @Override
    public void inject(PaymentMethodsFragment fragment) {
      injectPaymentMethodsFragment(fragment);
    }
  }

  /**
   * Child graph for the web payment page, with a single memoized controller. It is given the
   * parent's memoized router provider, the same one the payment methods controller receives.
   */
  private static final class WebPaymentSubcomponent implements WebPaymentComponent {
    private final RechargeComponentImpl componentImpl;

    private final WebPaymentSubcomponent subcomponent = this;

    Provider<WebPaymentController> webPaymentController;

    WebPaymentSubcomponent(RechargeComponentImpl componentImpl, WebPaymentModule module) {
      this.componentImpl = componentImpl;

      initialize(module);
    }

    private void initialize(final WebPaymentModule module) {
      // Besides the module, the factory gets the parent's controller, os, request handler, request
      // and router providers. Of these, the request is a fixed instance and only the router is
      // memoized at the parent.
      this.webPaymentController = DoubleCheck.provider(WebPaymentControllerFactory.create(module, componentImpl.controllerProvider, componentImpl.osProvider, componentImpl.requestHandlerProvider, componentImpl.requestProvider, componentImpl.rechargeRouterProvider));
    }

    private WebPaymentFragment injectWebPaymentFragment(WebPaymentFragment instance) {
      // Every WebPaymentFragment injected by this subcomponent gets the same controller.
      WebPaymentFragmentMembersInjector.injectPresenter(instance, webPaymentController.get());
      return instance;
    }

    @Override
    public void inject(WebPaymentFragment fragment) {
      injectWebPaymentFragment(fragment);
    }
  }
}
