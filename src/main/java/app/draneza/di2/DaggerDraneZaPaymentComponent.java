/*
 * Builds the payment screen's dependency graph. builder() hands out a factory whose create method
 * null-checks both arguments and constructs the root component. The root wraps each DraneZaModule
 * binding in DoubleCheck so it is built once per root instance, and reads every AppComponent
 * accessor again on each get(). The root also hands out two kinds of child builders; each child
 * they create reads the root's provider fields and caches its own bindings for its own lifetime.
 * Fragments are filled through inject, which resolves the controller lazily on the first call and
 * reuses it afterwards.
 */
package app.draneza.di2;

import analytics.core.EventHandler;
import app.di2.AppComponent;
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.android.DraneZaViaVariantsPaymentFragment;
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.android.DraneZaViaVariantsPaymentFragmentInjector;
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.directly.android.PaymentDirectlyFragment;
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.directly.android.PaymentDirectlyFragmentInjector;
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.android.CaldeVoFragment;
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.android.CaldeVoFragmentInjector;
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.ChangeCaldeVo;
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.GetCurrentCard;
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.GetOffer;
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.InitCaldeVoEntity;
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.CaldeVoReducer;
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.presentation.CaldeVoController;
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.presentation.CaldeVoPresenterFactory;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.config.GetCards;
import com.zalmefen.network.interactors.tasks.GetEscrowTerms;
import com.zalmefen.network.interactors.tasks.GetTask;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.draneZa.presentation.DraneZaController;
import app.draneZa.presentation.DraneZaControllerFactory;
import app.data.results.EscrowConfigLoader;
import featuring.FeaturingManager;
import paymentrepository.PaymentRepository;
import app.resources.ResourceProvider;
import melteBex.StatusReducer;
import app.draneZa.analytics.DraneZaAnalytics;
import app.draneza.DraneZaViaVariantsPaymentComponent;
import app.draneza.DraneZaViaVariantsPaymentController;
import melderia.ChangeCaldeVoFactory;
import melderia.DataRepositoryFactory;
import melderia.GetCurrentCardFactory;
import melderia.GetOfferFactory;
import melderia.InitCaldeVoEntityFactory;
import melderia.DraneZaAnalyticsFactory;
import melderia.CaldeVoComponent;
import melderia.CaldeVoControllerFactory;
import melderia.CaldeVoModule;
import melderia.CaldeVoReducerFactory;

public final class DaggerDraneZaPaymentComponent {
  /**
   * Each call returns a fresh, stateless Builder, so callers may keep or discard it freely.
   */
  public static DraneZaComponent.Factory builder() {
    return new Builder();
  }

  /**
   * Only entry point for the root component; the constructor of DraneZaPaymentComponentImpl is
   * reachable only through this create method.
   */
  private static final class Builder implements DraneZaComponent.Factory {
    @Override
    public DraneZaComponent create(AppComponent appComponent, DraneZaModule module) {
      // Both checks run before any provider is built, so a null argument throws a
      // NullPointerException here rather than later inside a get() call.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(module);
      return new DraneZaPaymentComponentImpl(module, appComponent);
    }
  }

  /**
   * Returned by getStateFactory; each create call makes a new CaldeVoComponentImpl, so two calls
   * give two independent caches that share only the parent's providers.
   */
  private static final class WithProtectionPaymentBuilder implements CaldeVoComponent.ComponentFactory {
    private final DraneZaPaymentComponentImpl component;

    private WithProtectionPaymentBuilder(DraneZaPaymentComponentImpl component) {
      this.component = component;
    }

    @Override
    public CaldeVoComponent create(CaldeVoModule module) {
      Preconditions.checkNotNull(module);
      return new CaldeVoComponentImpl(component, module);
    }
  }

  /**
   * Child of DraneZaPaymentComponentImpl. It reuses the parent's providers (locker,
   * resources, dispatcher, event handler) and caches its own bindings per instance.
   */
  private static final class CaldeVoComponentImpl implements CaldeVoComponent {
    private final DraneZaPaymentComponentImpl component;

    private final CaldeVoComponentImpl caldeVoComponent = this;

    /**
     * One PaymentRepository per child instance, shared by the reducer, entity, offer, card and
     * change interactors built below.
     */
    Provider<PaymentRepository> repositoryProvider;

    Provider<CaldeVoReducer> reducerProvider;

    Provider<InitCaldeVoEntity> entityProvider;

    Provider<GetOffer> offerProvider;

    Provider<GetCurrentCard> cardProvider;

    Provider<ChangeCaldeVo> changeCaldeVoProvider;

    Provider<DraneZaAnalytics> analyticsProvider;

    Provider<CaldeVoController> controllerProvider;

    Provider<CaldeVoPresenterFactory> presenterProvider;

    CaldeVoComponentImpl(DraneZaPaymentComponentImpl component,
        CaldeVoModule module) {
      this.component = component;
      initialize(module);
    }

    /**
     * Order matters: each factory's create captures the Provider object passed to it, so
     * repositoryProvider and reducerProvider must be assigned before the later lines read them;
     * moving a line up would pass a null field.
     */
    private void initialize(final CaldeVoModule module) {
      this.repositoryProvider = DoubleCheck.provider(DataRepositoryFactory.create(module, component.repositoryDelegateProvider));
      this.reducerProvider = DoubleCheck.provider(CaldeVoReducerFactory.create(module, component.lockerProvider, repositoryProvider));
      // The entity interactor takes the most inputs; apart from the repository, all of them come
      // from the parent's uncached AppComponent providers, so those are fetched when the entity is
      // first built.
      this.entityProvider = DoubleCheck.provider(InitCaldeVoEntityFactory.create(module, component.lockerProvider, repositoryProvider, component.escrowConfigLoaderProvider, component.taskProvider, component.cardsProvider, component.featuringManagerProvider, component.escrowTermsProvider));
      this.offerProvider = DoubleCheck.provider(GetOfferFactory.create(module, repositoryProvider, component.lockerProvider));
      this.cardProvider = DoubleCheck.provider(GetCurrentCardFactory.create(module, repositoryProvider, component.lockerProvider));
      this.changeCaldeVoProvider = DoubleCheck.provider(ChangeCaldeVoFactory.create(module, component.lockerProvider, repositoryProvider));
      // The EventHandler comes from the parent's paymentCardProvider, which reads
      // appComponent.getDealRepository().
      this.analyticsProvider = DoubleCheck.provider(DraneZaAnalyticsFactory.create(module, component.paymentCardProvider));
      // Receives the same cached reducerProvider that presenterProvider uses, so within one child
      // the controller and the presenter factory work on one CaldeVoReducer.
      this.controllerProvider = DoubleCheck.provider(CaldeVoControllerFactory.create(module, component.dependenciesProvider, component.resourcesProvider, component.osProvider, reducerProvider, entityProvider, offerProvider, cardProvider, changeCaldeVoProvider, analyticsProvider));
      // The fully qualified name is needed because the imported CaldeVoPresenterFactory is the
      // presentation type this factory produces.
      this.presenterProvider = DoubleCheck.provider(melderia.CaldeVoPresenterFactory.create(module, reducerProvider, component.resourcesProvider));
    }

    /**
     * The first get() builds the controller and, through it, every cached interactor; later
     * injections into other fragments in the same child receive the same controller.
     */
    private CaldeVoFragment injectCaldeVoFragment(
        CaldeVoFragment instance) {
      CaldeVoFragmentInjector.injectController(instance, controllerProvider.get());
      return instance;
    }

    /**
     * Shares the child's cached reducer with the injected controller, so the presenter side sees
     * the same state.
     */
    @Override
    public CaldeVoPresenterFactory getPresenter() {
      return presenterProvider.get();
    }

    @Override
    public void inject(CaldeVoFragment fragment) {
      injectCaldeVoFragment(fragment);
    }
  }

  /**
   * Implements the DraneZaComponent from the app.draneZa.di package, not the root's interface of
   * the same name in this package, hence the fully qualified names.
   */
  private static final class DirectlyPaymentBuilder implements app.draneZa.di.DraneZaComponent.Factory {
    private final DraneZaPaymentComponentImpl component;

    private DirectlyPaymentBuilder(DraneZaPaymentComponentImpl component) {
      this.component = component;
    }

    @Override
    public app.draneZa.di.DraneZaComponent create(app.draneZa.di.DraneZaModule module) {
      Preconditions.checkNotNull(module);
      return new DirectlyPaymentComponentImpl(component, module);
    }
  }

  private static final class DirectlyPaymentComponentImpl implements app.draneZa.di.DraneZaComponent {
    private final DraneZaPaymentComponentImpl component;

    private final DirectlyPaymentComponentImpl directlyPaymentComponent = this;

    Provider<StatusReducer> reducerProvider;

    Provider<DraneZaAnalytics> analyticsProvider;

    Provider<DraneZaController> controllerProvider;

    Provider<DraneZaControllerFactory> controllerFactoryProvider;

    DirectlyPaymentComponentImpl(DraneZaPaymentComponentImpl component,
        app.draneZa.di.DraneZaModule module) {
      this.component = component;
      initialize(module);
    }

    /**
     * Unlike the factory-based wiring elsewhere, these lambdas read reducerProvider and
     * analyticsProvider only when invoked, so they see the assigned fields as long as get() runs
     * after initialize.
     */
    private void initialize(final app.draneZa.di.DraneZaModule module) {
      // The module's bindings, called in place (the page's module has no generated factories).
      this.reducerProvider = DoubleCheck.provider((Provider<StatusReducer>) module::provideDraneZaReducer);
      // The EventHandler is fetched from the parent the first time analytics is needed and then
      // stays inside the cached DraneZaAnalytics.
      this.analyticsProvider = DoubleCheck.provider((Provider<DraneZaAnalytics>) () -> module.provideDraneZaAnalytics(component.paymentCardProvider.get()));
      // Calling reducerProvider.get() here, not the module, gives the controller the same cached
      // StatusReducer that controllerFactoryProvider uses.
      this.controllerProvider = DoubleCheck.provider((Provider<DraneZaController>) () -> module.provideDraneZaController(component.dependenciesProvider.get(), component.osProvider.get(), reducerProvider.get(), analyticsProvider.get()));
      this.controllerFactoryProvider = DoubleCheck.provider((Provider<DraneZaControllerFactory>) () -> module.provideControllerFactory(reducerProvider.get()));
    }

    /**
     * Resolves the controller on first use; later fragments injected through this child get the
     * same instance.
     */
    private PaymentDirectlyFragment injectPaymentDirectlyFragment(PaymentDirectlyFragment instance) {
      PaymentDirectlyFragmentInjector.injectDependency(instance, controllerProvider.get());
      return instance;
    }

    /**
     * Returns the cached DraneZaControllerFactory, which wraps the same reducer as the controller
     * injected into PaymentDirectlyFragment.
     */
    @Override
    public DraneZaControllerFactory getController() {
      return controllerFactoryProvider.get();
    }

    @Override
    public void inject(PaymentDirectlyFragment fragment) {
      injectPaymentDirectlyFragment(fragment);
    }
  }

  /**
   * Root component. Bindings from DraneZaModule are cached per instance through
   * DoubleCheck. Those taken from AppComponent are not cached, so each get() calls the
   * AppComponent accessor again.
   */
  private static final class DraneZaPaymentComponentImpl implements DraneZaComponent {
    /**
     * Passed to both child builders so children can read this instance's provider fields.
     */
    private final DraneZaPaymentComponentImpl component = this;

    Provider<BaseControllerDependencies> dependenciesProvider;

    Provider<CachedThreadPoolDispatcher> osProvider;

    /**
     * Despite the field name, this holds the cached StatusReducer from provideReducer.
     */
    Provider<StatusReducer> paymentProviderFactory;

    /**
     * Backed by appComponent.getDealRepository(); used by the root controller and by the analytics
     * bindings of both child kinds.
     */
    Provider<EventHandler> paymentCardProvider;

    Provider<DraneZaViaVariantsPaymentController> controllerProvider;

    /**
     * Cached output of provideControllerFactory, built with the same reducer as
     * controllerProvider.
     */
    Provider<DraneZaViaVariantsPaymentComponent> componentProvider;

    Provider<ResourceProvider> resourcesProvider;

    Provider<DataLocker> lockerProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    Provider<EscrowConfigLoader> escrowConfigLoaderProvider;

    Provider<GetTask> taskProvider;

    Provider<GetCards> cardsProvider;

    Provider<FeaturingManager> featuringManagerProvider;

    Provider<GetEscrowTerms> escrowTermsProvider;

    DraneZaPaymentComponentImpl(DraneZaModule module, AppComponent appComponent) {
      initialize(module, appComponent);
    }

    private void initialize(final DraneZaModule module, final AppComponent appComponent) {
      // Not wrapped in DoubleCheck: each get() calls the AppComponent accessor again, and any
      // caching depends on AppComponent.
      this.dependenciesProvider = new BaseControllerDependenciesProvider(appComponent);
      this.osProvider = new CachedThreadPoolDispatcherProvider(appComponent);
      // Cached, so controllerProvider and componentProvider both receive one reducer.
      this.paymentProviderFactory = DoubleCheck.provider(PaymentProviderFactory.create(module));
      this.paymentCardProvider = new EventHandlerProvider(appComponent);
      this.controllerProvider = DoubleCheck.provider(PaymentControllerFactory.create(module, dependenciesProvider, osProvider, paymentProviderFactory, paymentCardProvider));
      // Takes the same paymentProviderFactory, so the router-side object and the controller share
      // one reducer.
      this.componentProvider = DoubleCheck.provider(PaymentRouterFactory.create(module, paymentProviderFactory));
      this.resourcesProvider = new ResourceProviderProvider(appComponent);
      this.lockerProvider = new DataLockerProvider(appComponent);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
      this.escrowConfigLoaderProvider = new EscrowConfigLoaderProvider(appComponent);
      this.taskProvider = new GetTaskProvider(appComponent);
      this.cardsProvider = new GetCardsProvider(appComponent);
      this.featuringManagerProvider = new FeaturingManagerProvider(appComponent);
      this.escrowTermsProvider = new GetEscrowTermsProvider(appComponent);
    }

    /**
     * The first call builds the controller with its reducer and AppComponent dependencies; later
     * calls reuse it.
     */
    private DraneZaViaVariantsPaymentFragment injectDraneZaViaVariantsPaymentFragment(
        DraneZaViaVariantsPaymentFragment instance) {
      DraneZaViaVariantsPaymentFragmentInjector.injectDependency(instance, controllerProvider.get());
      return instance;
    }

    /**
     * A new builder each call; each create on it yields a separate DirectlyPaymentComponentImpl
     * with its own reducer and controller.
     */
    @Override
    public app.draneZa.di.DraneZaComponent.Factory getReducerFactory() {
      return new DirectlyPaymentBuilder(component);
    }

    @Override
    public DraneZaViaVariantsPaymentComponent getControllerFactory() {
      return componentProvider.get();
    }

    /**
     * As with getReducerFactory, each returned builder is new, while its children read this root's
     * providers.
     */
    @Override
    public CaldeVoComponent.ComponentFactory getStateFactory() {
      return new WithProtectionPaymentBuilder(component);
    }

    @Override
    public void inject(DraneZaViaVariantsPaymentFragment fragment) {
      injectDraneZaViaVariantsPaymentFragment(fragment);
    }

    /**
     * Every nested provider below follows one pattern: hold AppComponent, call one accessor on
     * each get(), and throw a NullPointerException through checkNotNullFromComponent if that
     * accessor returns null.
     */
    private static final class BaseControllerDependenciesProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      BaseControllerDependenciesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
      }
    }

    private static final class CachedThreadPoolDispatcherProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent appComponent;

      CachedThreadPoolDispatcherProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        // The dispatcher binding is read from getOsInfo.
        return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
      }
    }

    private static final class EventHandlerProvider implements Provider<EventHandler> {
      private final AppComponent appComponent;

      EventHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventHandler get() {
        // The EventHandler binding is read from getDealRepository.
        return Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
      }
    }

    private static final class ResourceProviderProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      ResourceProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        // ResourceProvider is read from getResourceManager.
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }

    private static final class DataLockerProvider implements Provider<DataLocker> {
      private final AppComponent appComponent;

      DataLockerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DataLocker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
      }
    }

    private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
      private final AppComponent appComponent;

      RepositoryDelegateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RepositoryDelegate get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
      }
    }

    private static final class EscrowConfigLoaderProvider implements Provider<EscrowConfigLoader> {
      private final AppComponent appComponent;

      EscrowConfigLoaderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EscrowConfigLoader get() {
        // EscrowConfigLoader is read from getPaymentService.
        return Preconditions.checkNotNullFromComponent(appComponent.getPaymentService());
      }
    }

    private static final class GetTaskProvider implements Provider<GetTask> {
      private final AppComponent appComponent;

      GetTaskProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetTask get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getTask());
      }
    }

    private static final class GetCardsProvider implements Provider<GetCards> {
      private final AppComponent appComponent;

      GetCardsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetCards get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCards());
      }
    }

    private static final class FeaturingManagerProvider implements Provider<FeaturingManager> {
      private final AppComponent appComponent;

      FeaturingManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FeaturingManager get() {
        // FeaturingManager is read from getFeatureFlags.
        return Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlags());
      }
    }

    private static final class GetEscrowTermsProvider implements Provider<GetEscrowTerms> {
      private final AppComponent appComponent;

      GetEscrowTermsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetEscrowTerms get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getEscrowTerms());
      }
    }
  }
}
