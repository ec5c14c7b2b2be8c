/*
 * Wires the offers-for-executor screen by building the object graph that gives
 * OffersForExecutorFragment its controller and hands out the presenter factory. A component is
 * made through builder().create(...), whose constructor runs initialize once to connect every
 * Provider. Parent objects come from TaskCardComponent and AppComponent through small adapter
 * classes, while the screen's own objects come from this package's factories wrapped in
 * DoubleCheck. Those wrapped objects are created lazily on first get() and then kept for the life
 * of that component instance, so the reducer and the OffersCache are shared by the controller and
 * the presenter factory.
 */
package app.offers;

import android.content.Context;

import app.di2.AppComponent;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.network.interactors.solutions.AcceptContacts;
import com.zalmefen.network.interactors.solutions.DeleteExecutorOffer;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.android.OffersForExecutorFragment;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.android.OffersForExecutorFragmentMembersInjector;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.data.OffersCache;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.data.OffersForExecutorGateway;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.GetCurrentOfferInfo;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.InitOffersForExecutor;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.OffersForExecutorReducer;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.TaskObserverFlow;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.UpdateOffersForExecutor;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation.OffersForExecutorController;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation.OffersForExecutorPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;
import formatting.DateFormatter;
import app.resources.ResourceProvider;
import quavero.TaskCardComponent;
import app.taskcard.state.CardStateSource;
import app.taskcard.state.RefreshTrigger;
import app.taskcard.state.SuspendRunner;

public final class OffersForExecutorComponent {
  /**
   * Returns a new builder each time; every create() call yields an independent component with its
   * own cached reducer, cache and controller.
   */
  public static OffersForExecutorComponent2.Factory builder() {
    return new ComponentBuilder();
  }

  /**
   * This is the only way to build the component, since OffersForExecutorComponentImpl is private;
   * it validates the three inputs and passes them straight to the constructor.
   */
  private static final class ComponentBuilder implements OffersForExecutorComponent2.Factory {
    @Override
    public OffersForExecutorComponent2 create(TaskCardComponent appDeps, AppComponent appComponent,
        OffersForExecutorComponent2.Dependencies state) {
      // These fail fast with NullPointerException because the adapter providers keep these
      // references, and a null parent would otherwise surface only on a later, lazy get().
      Preconditions.checkNotNull(appDeps);
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(state);
      return new OffersForExecutorComponentImpl(appDeps, appComponent, state);
    }
  }

  private static final class OffersForExecutorComponentImpl implements OffersForExecutorComponent2 {
    private final OffersForExecutorComponentImpl component = this;

    /**
     * Holds the ResourceProvider that FeatureProvider reads from
     * appComponent.getResourceManager(); it reaches both the controller and the presenter factory.
     */
    Provider<ResourceProvider> feProvider;

    Provider<OffersForExecutorComponent2.Dependencies> stateProvider;

    Provider<Context> contextProvider;

    Provider<DateFormatter> dateFormatterProvider;

    /**
     * Holds the SuspendRunner that ApiDepsProvider reads from appDeps.getTaskCardObserver(); only
     * the controller uses it.
     */
    Provider<SuspendRunner> suspendRunnerProvider;

    /**
     * Holds the RefreshTrigger from appDeps.getTaskObserver(); its only consumer is
     * TaskObserverFlow.
     */
    Provider<RefreshTrigger> featureProvider;

    Provider<AcceptContacts> networkAcceptProvider;

    Provider<BaseControllerDependencies> controllerProvider;

    Provider<DeleteExecutorOffer> networkDeleteProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() asks appComponent.getDataLocker() again, and any
     * sharing depends on what the parent returns.
     */
    Provider<DataLocker> dataLockerProvider;

    /**
     * Holds the CardStateSource from appDeps.getTaskChangeObserver(); only the gateway receives
     * it.
     */
    Provider<CardStateSource> apiProvider;

    Provider<com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.DeleteExecutorOffer> deleteProvider;

    Provider<ServerUrlResolver> resolverProvider;

    Provider<FeaturingManager> featuringManagerProvider;

    Provider<OffersForExecutorGateway> gatewayProvider;

    /**
     * Cached OffersCache given to the reducer and to the init, update, current-info and delete
     * interactors, so all of them work on one cache per component.
     */
    Provider<OffersCache> gatewayDataProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    Provider<UpdateOffersForExecutor> updateProvider;

    Provider<TaskObserverFlow> interactorProvider;

    Provider<InitOffersForExecutor> initProvider;

    Provider<OffersForExecutorReducer> reducerProvider;

    Provider<GetCurrentOfferInfo> currentInfoProvider;

    Provider<com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.AcceptContacts> acceptProvider;

    Provider<OffersForExecutorController> controllerFactoryProvider;

    Provider<OffersForExecutorPresenterFactory> presentationProvider;

    /**
     * All wiring happens here before the component is returned, but no screen object is created
     * until some provider's get() is called.
     */
    OffersForExecutorComponentImpl(TaskCardComponent appDeps, AppComponent appComponent,
        OffersForExecutorComponent2.Dependencies stateParam) {

      initialize(appDeps, appComponent, stateParam);

    }

    /**
     * Assignment order matters because each create(...) call captures the current field values. A
     * provider must be assigned before any factory that takes it. Moving a line above its inputs
     * would hand that factory a null Provider, which breaks on the first get().
     */
    private void initialize(final TaskCardComponent appDeps, final AppComponent appComponent,
        final OffersForExecutorComponent2.Dependencies stateParam) {
      // The adapters over the parent components are plain Provider objects with no caching; they
      // only forward to the parent on each get().
      this.controllerProvider = new ControllerProvider(appComponent);
      this.dataLockerProvider = new DataLockerProvider(appComponent);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
      // Wraps the caller's Dependencies object so it can be injected; every get() returns that
      // same instance.
      this.stateProvider = InstanceFactory.create(stateParam);
      // Needs repositoryDelegateProvider and stateProvider to be set above. DoubleCheck makes the
      // cache a single, lazily built instance for this component.
      this.gatewayDataProvider = DoubleCheck.provider(OffersCacheFactory.create(repositoryDelegateProvider, stateProvider));
      // The reducer is built from the locker and the shared cache, and this one instance is later
      // handed to both the controller and the presenter factory.
      this.reducerProvider = DoubleCheck.provider(OffersForExecutorReducerFactory.create(dataLockerProvider, gatewayDataProvider));
      this.featureProvider = new ReducerDepsProvider(appDeps);
      this.interactorProvider = DoubleCheck.provider(TaskObserverFlowFactory.create(featureProvider));
      this.initProvider = DoubleCheck.provider(InitOffersForExecutorFactory.create(gatewayDataProvider, dataLockerProvider));
      this.apiProvider = new FeatureDepsProvider(appDeps);
      this.resolverProvider = new ServerUrlResolverProvider(appComponent);
      this.featuringManagerProvider = new ServiceProvider(appComponent);
      // The gateway is the only consumer of apiProvider, resolverProvider and
      // featuringManagerProvider, which are assigned just before it.
      this.gatewayProvider = DoubleCheck.provider(OffersForExecutorGatewayFactory.create(apiProvider, resolverProvider, featuringManagerProvider));
      // Update is the only interactor given the gateway; it also gets the shared cache and the
      // locker.
      this.updateProvider = DoubleCheck.provider(UpdateOffersForExecutorFactory.create(gatewayProvider, gatewayDataProvider, dataLockerProvider));
      this.feProvider = new FeatureProvider(appComponent);
      this.currentInfoProvider = DoubleCheck.provider(GetCurrentOfferInfoFactory.create(dataLockerProvider, gatewayDataProvider));
      this.networkDeleteProvider = new DeleteOfferProvider(appComponent);
      // Wraps the network-layer delete from networkDeleteProvider into the screen-level
      // interactor, reusing the shared locker and cache.
      this.deleteProvider = DoubleCheck.provider(DeleteExecutorOfferFactory.create(networkDeleteProvider, dataLockerProvider, gatewayDataProvider));
      this.networkAcceptProvider = new AcceptContactsProvider(appComponent);
      this.acceptProvider = DoubleCheck.provider(AcceptContactsFactory.create(networkAcceptProvider));
      this.suspendRunnerProvider = new ApiDepsProvider(appDeps);
      // This is the last DoubleCheck in the chain, and all eleven of its inputs must be assigned
      // above. Caching it means repeated inject calls on one component hand out the same
      // controller.
      this.controllerFactoryProvider = DoubleCheck.provider(OffersForExecutorControllerFactory.create(controllerProvider, reducerProvider, stateProvider, interactorProvider, initProvider, updateProvider, feProvider, currentInfoProvider, deleteProvider, acceptProvider, suspendRunnerProvider));
      this.contextProvider = new ContextProvider(appComponent);
      this.dateFormatterProvider = new DateFormatterProvider(appComponent);
      // Built from the same cached reducer and ResourceProvider adapter as the controller, plus
      // the Context and DateFormatter adapters assigned just before.
      this.presentationProvider = DoubleCheck.provider(OffersForExecutorPresentationFactory.create(reducerProvider, feProvider, contextProvider, dateFormatterProvider));
    }

    @Override
    public void inject(OffersForExecutorFragment target) {
      // Only the controller is injected into the fragment; the presenter factory is fetched
      // separately through createPresenter().
      injectFragment(target);
    }

    /**
     * inject ignores the returned instance. The first call here triggers creation of the
     * controller and everything it depends on.
     */
    private OffersForExecutorFragment injectFragment(OffersForExecutorFragment instance) {
      OffersForExecutorFragmentMembersInjector.injectController(instance, controllerFactoryProvider.get());
      return instance;
    }

    @Override
    public OffersForExecutorPresenterFactory createPresenter() {
      // Returns the cached presenter factory, creating it and the reducer on first use if the
      // controller has not done so already.
      return presentationProvider.get();
    }

    /**
     * Each adapter class below forwards one get() to a parent component method.
     * checkNotNullFromComponent turns a null result into NullPointerException, so a missing parent
     * binding fails at the point of use.
     */
    private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      ControllerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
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

    private static final class ReducerDepsProvider implements Provider<RefreshTrigger> {
      private final TaskCardComponent appDeps;

      ReducerDepsProvider(TaskCardComponent appDeps) {
        this.appDeps = appDeps;
      }

      @Override
      public RefreshTrigger get() {
        return Preconditions.checkNotNullFromComponent(appDeps.getTaskObserver());
      }
    }

    private static final class FeatureDepsProvider implements Provider<CardStateSource> {
      private final TaskCardComponent appDeps;

      FeatureDepsProvider(TaskCardComponent appDeps) {
        this.appDeps = appDeps;
      }

      @Override
      public CardStateSource get() {
        return Preconditions.checkNotNullFromComponent(appDeps.getTaskChangeObserver());
      }
    }

    private static final class ServerUrlResolverProvider implements Provider<ServerUrlResolver> {
      private final AppComponent appComponent;

      ServerUrlResolverProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ServerUrlResolver get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getServerUrlResolver());
      }
    }

    private static final class ServiceProvider implements Provider<FeaturingManager> {
      private final AppComponent appComponent;

      ServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FeaturingManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlags());
      }
    }

    private static final class FeatureProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      FeatureProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }

    private static final class DeleteOfferProvider implements Provider<DeleteExecutorOffer> {
      private final AppComponent appComponent;

      DeleteOfferProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DeleteExecutorOffer get() {
        return Preconditions.checkNotNullFromComponent(appComponent.deleteExecutorOffer());
      }
    }

    private static final class AcceptContactsProvider implements Provider<AcceptContacts> {
      private final AppComponent appComponent;

      AcceptContactsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AcceptContacts get() {
        return Preconditions.checkNotNullFromComponent(appComponent.acceptContacts());
      }
    }

    private static final class ApiDepsProvider implements Provider<SuspendRunner> {
      private final TaskCardComponent appDeps;

      ApiDepsProvider(TaskCardComponent appDeps) {
        this.appDeps = appDeps;
      }

      @Override
      public SuspendRunner get() {
        return Preconditions.checkNotNullFromComponent(appDeps.getTaskCardObserver());
      }
    }

    private static final class ContextProvider implements Provider<Context> {
      private final AppComponent appComponent;

      ContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getContext());
      }
    }

    private static final class DateFormatterProvider implements Provider<DateFormatter> {
      private final AppComponent appComponent;

      DateFormatterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DateFormatter get() {
        // Supplies the DateFormatter through appComponent.getUrlSettings(), so that parent method
        // has to return a DateFormatter for this to type-check.
        return Preconditions.checkNotNullFromComponent(appComponent.getUrlSettings());
      }
    }
  }
}
