/*
 * Wires the safe-deal executor screen's graph by hand. The factory checks its arguments and makes
 * the component, whose initialize turns root-graph getters into providers and layers the module's
 * provide methods on top. The repository, reducer, controller and presenter factory are memoized
 * with DoubleCheck, so one component hands out one of each. The gateway, interactors and analytics
 * are not memoized here. Their only consumers are memoized, so they are fetched once per
 * component. Fragments reach the graph only through inject, which sets the controller, and through
 * presenterFactory.
 */
package app.draneza.di3;

import analytics.core.EventHandler;
import app.data.results.EscrowConfigLoader;
import app.di2.AppComponent;
import app.di2.FcmDependencies;
import app.draneZa.analytics.DraneZaAnalytics;
import app.resources.ResourceProvider;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.draneZaImpl.chooseSbrExecutor.android.ChooseSbrExecutorFragment;
import com.zalmefen.draneZaImpl.chooseSbrExecutor.android.ChooseSbrExecutorFragmentInjector;
import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.ChangeChooseSbrExecutor;
import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.ChooseSbrExecutorReducer;
import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.GetCurrentCard;
import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.GetOffer;
import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.InitChooseSbrExecutor;
import com.zalmefen.draneZaImpl.chooseSbrExecutor.presentation.ChooseSbrExecutorController;
import com.zalmefen.network.interactors.config.GetCards;
import com.zalmefen.network.interactors.tasks.GetEscrowTerms;
import com.zalmefen.network.interactors.tasks.GetTask;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import featuring.FeaturingManager;

import sbrexecutor.ChooseSbrExecutorGateway;
import sbrexecutor.ChooseSbrExecutorRepository;

/**
 * The safe-deal executor screen's graph: one repository, reducer and controller per component, the
 * rest taken from the root graph.
 */
public final class DaggerChooseSbrExecutorComponent {
  /**
   * Never instantiated. The graph is reached only through factory().
   */
  private DaggerChooseSbrExecutorComponent() {
  }

  /**
   * Each call returns a new, stateless Factory. Components come from its create.
   */
  public static ComponentFactory.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ComponentFactory.Factory {
    @Override
    public ChooseSbrExecutorComponent create(ChooseSbrExecutorComponentParams params,
        AppComponent appComponent, FcmDependencies fcmDependencies) {
      // Every argument must be non-null. A null throws here, before any provider is wired.
      Preconditions.checkNotNull(params);
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fcmDependencies);
      // Each create makes a separate component with its own memoized repository, reducer and
      // controller. Two components made from one module still each build their own.
      return new ChooseSbrExecutorComponentImpl(params, appComponent);
    }
  }

  /**
   * The providers are assigned once in initialize and are only read afterwards.
   */
  private static final class ChooseSbrExecutorComponentImpl implements ChooseSbrExecutorComponent {
    private Provider<ChooseSbrExecutorRepository> repositoryProvider;

    private Provider<ChooseSbrExecutorReducer> reducerProvider;

    private Provider<ChooseSbrExecutorController> controllerProvider;

    private Provider<com.zalmefen.draneZaImpl.chooseSbrExecutor.presentation.ChooseSbrExecutorPresenterFactory> presenterFactoryProvider;

    ChooseSbrExecutorComponentImpl(ChooseSbrExecutorComponentParams params,
        AppComponent appComponent) {
      initialize(params, appComponent);
    }

    private void initialize(final ChooseSbrExecutorComponentParams params,
        final AppComponent appComponent) {
      // None of these root-graph providers caches anything. Each get calls the AppComponent getter
      // again and throws if the getter returns null.
      Provider<DataLocker> dataLockerProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
      Provider<RepositoryDelegate> repositoryDelegateProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
      Provider<ResourceProvider> resourceProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      Provider<BaseControllerDependencies> controllerDependenciesProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
      Provider<CachedThreadPoolDispatcher> osProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
      Provider<EscrowConfigLoader> escrowConfigLoaderProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.getPaymentService());
      Provider<GetCards> getCardsProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.getCards());
      Provider<GetTask> getTaskProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.getTask());
      Provider<FeaturingManager> featuringManagerProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlags());
      Provider<GetEscrowTerms> getEscrowTermsProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.getEscrowTerms());
      Provider<EventHandler> eventHandlerProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());

      // DoubleCheck builds the repository on the first get and returns that same instance
      // afterwards. Every later provider that reads repositoryProvider therefore shares it.
      this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(params.provideRepository(repositoryDelegateProvider.get())));
      // The lambda reads the repositoryProvider field when get runs, not when it is created. The
      // field has to be assigned first, as on the line above.
      this.reducerProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(params.provideReducer(dataLockerProvider.get(), repositoryProvider.get())));
      // Not memoized. The init interactor is its only consumer, and that interactor is itself
      // pulled once by the memoized controller.
      Provider<ChooseSbrExecutorGateway> gatewayProvider = ChooseSbrExecutorGatewayFactory.create(params, escrowConfigLoaderProvider, getCardsProvider, getTaskProvider, featuringManagerProvider, getEscrowTermsProvider);
      Provider<InitChooseSbrExecutor> initProvider = InitChooseSbrExecutorFactory.create(params, dataLockerProvider, repositoryProvider, gatewayProvider);
      Provider<GetOffer> getOfferProvider = GetOfferFactory.create(params, repositoryProvider, dataLockerProvider);
      Provider<GetCurrentCard> getCurrentCardProvider = GetCurrentCardFactory.create(params, repositoryProvider, dataLockerProvider);
      Provider<ChangeChooseSbrExecutor> changeProvider = ChangeChooseSbrExecutorFactory.create(params, dataLockerProvider, repositoryProvider);
      Provider<DraneZaAnalytics> analyticsProvider = ChooseSbrExecutorStoreFactory.create(params, eventHandlerProvider);
      // One controller and one presenter factory per graph: both share the one reducer.
      this.controllerProvider = DoubleCheck.provider(ChooseSbrExecutorControllerFactory.create(params, controllerDependenciesProvider, initProvider, getOfferProvider, resourceProvider, getCurrentCardProvider, analyticsProvider, changeProvider, osProvider, reducerProvider));
      this.presenterFactoryProvider = DoubleCheck.provider(ChooseSbrExecutorPresenterFactory.create(params, reducerProvider, resourceProvider));
    }

    @Override
    public void inject(ChooseSbrExecutorFragment fragment) {
      // The first inject builds the controller. Later injects on the same component hand every
      // fragment that same controller.
      ChooseSbrExecutorFragmentInjector.injectController(fragment, controllerProvider.get());
    }

    @Override
    public com.zalmefen.draneZaImpl.chooseSbrExecutor.presentation.ChooseSbrExecutorPresenterFactory presenterFactory() {
      // Returns the one presenter factory of this component, built on first call.
      return presenterFactoryProvider.get();
    }
  }
}
