/*
 * Wires the PelneVel object graph from a PelneVelModule and three parent sources: AppComponent,
 * FcmDependencies and TaskCardComponent. factory() returns a Factory whose create checks the four
 * inputs and builds a ComponentImpl; its constructor runs initialize once to assign every provider
 * field. The small nested providers forward to a parent getter on each call. The module-backed
 * factories are wrapped in DoubleCheck, so each of those objects is built at most once per
 * ComponentImpl. Callers then use getPresenterFactory to get the presenter factory, and bind to
 * give a PelneVelFragment its controller plus two objects supplied by the parents.
 */
package app.pelnevel;

import android.content.Context;

import analytics.core.EventHandler;
import app.di2.AppComponent;
import app.di2.FcmDependencies;
import app.imageLoading.CategoryPinIconCache;
import app.resources.ResourceProvider;
import app.taskcard.state.CardStateSource;
import app.taskcard.state.RefreshTrigger;
import app.taskcard.state.SuspendRunner;
import formatting.DateFormatter;
import quavero.TaskCardComponent;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.network.interactors.reviews.ChangeReviewVisibility;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.platform.map.PlatformMapDisplayManager;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.pages.details.interactors.TaskFlowProvider;
import com.zalmefen.taskCardImpl.pages.pelneVel.android.PelneVelFragment;
import com.zalmefen.taskCardImpl.pages.pelneVel.android.PelneVelFragmentInjector;
import com.zalmefen.taskCardImpl.pages.pelneVel.data.PelneVelRepository;
import com.zalmefen.taskCardImpl.pages.pelneVel.data.GetPelneVel;
import com.zalmefen.taskCardImpl.pages.pelneVel.data.UpdatePelneVel;
import com.zalmefen.taskCardImpl.pages.pelneVel.domain.PelneVelEntityMapper;
import com.zalmefen.taskCardImpl.pages.pelneVel.interactors.PelneVelGetReview;
import com.zalmefen.taskCardImpl.pages.pelneVel.interactors.PelneVelReducer;
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelController;
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelPresenter;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

public final class DaggerPelneVelComponent {
  /**
   * Each call returns a new, stateless Factory; all state lives in the ComponentImpl that it
   * creates.
   */
  public static PelneVelComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PelneVelComponent.Factory {
    @Override
    public PelneVelComponent create(PelneVelModule pelneVelModule,
        AppComponent appComponent, FcmDependencies fcmDependencies,
        TaskCardComponent taskCardComponent) {
      // All four inputs are checked before anything is built. A null argument therefore fails here
      // with NullPointerException, not later inside some provider's get().
      Preconditions.checkNotNull(pelneVelModule);
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fcmDependencies);
      Preconditions.checkNotNull(taskCardComponent);
      return new ComponentImpl(pelneVelModule, appComponent, fcmDependencies, taskCardComponent);
    }
  }

  /**
   * Holds the provider graph for one component. Providers wrapped by DoubleCheck keep one instance
   * per ComponentImpl, so two components built by create share none of those cached objects.
   */
  private static final class ComponentImpl implements PelneVelComponent {
    private final ComponentImpl componentImpl = this;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    Provider<PelneVelRepository> pelneVelRepositoryProvider;

    Provider<ServerUrlResolver> serverUrlResolverProvider;

    Provider<PlatformMapDisplayManager> platformMapDisplayManagerProvider;

    Provider<PelneVelReducer> reducerProvider;

    Provider<CachedThreadPoolDispatcher> dispatcherProvider;

    Provider<BaseControllerDependencies> controllerDependenciesProvider;

    Provider<CardStateSource> cardStateSourceProvider;

    Provider<PelneVelEntityMapper> entityMapperProvider;

    Provider<UpdatePelneVel> updateDetailsProvider;

    Provider<RefreshTrigger> refreshTriggerProvider;

    Provider<TaskFlowProvider> taskFlowProvider;

    Provider<GetPelneVel> getDetailsProvider;

    Provider<ResourceProvider> resourceProviderProvider;

    Provider<ChangeReviewVisibility> changeReviewVisibilityProvider;

    Provider<SuspendRunner> suspendRunnerProvider;

    Provider<EventHandler> eventHandlerProvider;

    Provider<PelneVelGetReview> getReviewProvider;

    Provider<PelneVelController> controllerProvider;

    Provider<Context> contextProvider;

    Provider<DateFormatter> dateFormatterProvider;

    /**
     * Not cached: every get() calls appComponent.getDataLocker() again. It is handed to the
     * reducer, update, get-details and get-review factories.
     */
    Provider<DataLocker> dataLockerProvider;

    Provider<CategoryPinIconCache> categoryPinIconCacheProvider;

    Provider<com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelPresenterFactory> presenterFactoryProvider;

    /**
     * Kept as fields because injectPelneVelFragment reads getMapSettings and getUserSettings from
     * them at bind time. taskCardComponent and the module are only captured inside providers
     * during initialize.
     */
    private final AppComponent appComponent;

    private final FcmDependencies fcmDependencies;

    ComponentImpl(PelneVelModule pelneVelModule,
        AppComponent appComponent, FcmDependencies fcmDependencies,
        TaskCardComponent taskCardComponent) {
      this.appComponent = appComponent;
      this.fcmDependencies = fcmDependencies;

      // Runs once. All provider fields are null until it returns, so nothing may call get() on
      // them from the constructor before this line.
      initialize(pelneVelModule, appComponent, fcmDependencies, taskCardComponent);

    }

    /**
     * Assignment order matters. Each create call captures the current value of the provider fields
     * it is given, so a field must be assigned before any factory that takes it. Moving a line
     * above its dependency would store null and fail only when get() first runs.
     */
    private void initialize(final PelneVelModule pelneVelModule,
        final AppComponent appComponent, final FcmDependencies fcmDependencies,
        final TaskCardComponent taskCardComponent) {
      // These three parent-backed providers come first because the repository factory and the
      // reducer factory below take them.
      this.dataLockerProvider = new DataLockerProvider(appComponent);
      // Stored under the CategoryPinIconCache type and filled from
      // appComponent.getRoutingService(); see UserRepositoryProvider.
      this.categoryPinIconCacheProvider = new UserRepositoryProvider(appComponent);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
      // The result of DoubleCheck.provider, not the raw factory, is stored. That one object is later passed to
      // the reducer, update, get-details and get-review factories.
      this.pelneVelRepositoryProvider = DoubleCheck.provider(PelneVelRepositoryFactory.create(pelneVelModule, repositoryDelegateProvider));
      this.serverUrlResolverProvider = new ServerUrlResolverProvider(appComponent);
      this.platformMapDisplayManagerProvider = new MapProvider(appComponent);
      // Wrapped so the reducer is built once. The controller factory and the presenter factory
      // below both receive this same provider, so both get the same reducer instance.
      this.reducerProvider = DoubleCheck.provider(PelneVelReducerFactory.create(pelneVelModule, dataLockerProvider, categoryPinIconCacheProvider, pelneVelRepositoryProvider, serverUrlResolverProvider, platformMapDisplayManagerProvider));
      this.dispatcherProvider = new OsProvider(appComponent);
      this.controllerDependenciesProvider = new ControllerProvider(appComponent);
      // MapperProvider reads taskCardComponent.getTaskChangeObserver() on each get(); only the
      // update factory uses it.
      this.cardStateSourceProvider = new MapperProvider(taskCardComponent);
      // The mapper depends on nothing but the module, and it is cached before the update factory
      // that needs it.
      this.entityMapperProvider = DoubleCheck.provider(PelneVelEntityMapperFactory.create(pelneVelModule));
      // UpdatePelneVel draws on the card state source, the shared repository, the data locker and
      // the entity mapper, all of which are assigned above.
      this.updateDetailsProvider = DoubleCheck.provider(UpdatePelneVelFactory.create(pelneVelModule, cardStateSourceProvider, pelneVelRepositoryProvider, dataLockerProvider, entityMapperProvider));
      this.refreshTriggerProvider = new DetailsMapperProvider(taskCardComponent);
      // PelneVelInteractorFactory yields the TaskFlowProvider built from the refresh trigger; the
      // controller receives it through taskFlowProvider.
      this.taskFlowProvider = DoubleCheck.provider(PelneVelInteractorFactory.create(pelneVelModule, refreshTriggerProvider));
      this.getDetailsProvider = DoubleCheck.provider(GetPelneVelFactory.create(pelneVelModule, pelneVelRepositoryProvider, dataLockerProvider));
      this.resourceProviderProvider = new CategoriesProvider(appComponent);
      this.changeReviewVisibilityProvider = new ChangeReviewVisibilityProvider(appComponent);
      this.suspendRunnerProvider = new ReviewProvider2(taskCardComponent);
      this.eventHandlerProvider = new ReviewInteractorProvider(appComponent);
      // Takes the same inputs as getDetailsProvider but is a separate cached object, built by the
      // get-review factory.
      this.getReviewProvider = DoubleCheck.provider(PelneVelGetReviewFactory.create(pelneVelModule, pelneVelRepositoryProvider, dataLockerProvider));
      // Assigned after every provider it takes. Because it is cached, each fragment passed to bind
      // on this component receives the same controller instance.
      this.controllerProvider = DoubleCheck.provider(PelneVelControllerFactory.create(pelneVelModule, reducerProvider, dispatcherProvider, controllerDependenciesProvider, updateDetailsProvider, taskFlowProvider, getDetailsProvider, resourceProviderProvider, changeReviewVisibilityProvider, suspendRunnerProvider, eventHandlerProvider, getReviewProvider));
      // These two providers serve only the presenter factory, so they are assigned just before it.
      this.contextProvider = new ContextProvider(appComponent);
      this.dateFormatterProvider = new DetailsRepositoryProvider(appComponent);
      // Shares reducerProvider, resourceProviderProvider and serverUrlResolverProvider with other
      // factories. It is cached, so getPresenterFactory returns one object per component.
      this.presenterFactoryProvider = DoubleCheck.provider(PelneVelPresenterFactory.create(pelneVelModule, reducerProvider, contextProvider, resourceProviderProvider, dateFormatterProvider, serverUrlResolverProvider));
    }

    /**
     * Sets three members on the given fragment and returns that same instance. The map and marker
     * objects are fetched from the parents on every call, not through cached providers.
     */
    private PelneVelFragment injectPelneVelFragment(
        PelneVelFragment instance) {
      // controllerProvider.get() triggers the first build of the controller if none exists yet,
      // and through it the reducer, the repository and the other cached dependencies.
      PelneVelFragmentInjector.injectController(instance, controllerProvider.get());
      // A null from getMapSettings() throws NullPointerException before the marker renderer is
      // set, so the fragment keeps its controller but gets neither of the other two members.
      PelneVelFragmentInjector.injectMapFactory(instance, Preconditions.checkNotNullFromComponent(appComponent.getMapSettings()));
      PelneVelFragmentInjector.injectMarkerRenderer(instance, Preconditions.checkNotNullFromComponent(fcmDependencies.getUserSettings()));
      return instance;
    }

    /**
     * The first call builds the presenter factory and, if needed, the reducer; later calls return
     * the cached object.
     */
    @Override
    public com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelPresenterFactory getPresenterFactory() {
      return presenterFactoryProvider.get();
    }

    /**
     * Returns nothing; the fragment is changed in place by injectPelneVelFragment.
     */
    @Override
    public void bind(PelneVelFragment fragment) {
      injectPelneVelFragment(fragment);
    }

    /**
     * Each nested provider below holds one parent component and forwards get() to one getter,
     * checking the result. None of them caches, so the parent decides whether repeated calls
     * return the same object.
     */
    private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
      private final AppComponent appComponent;

      RepositoryDelegateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RepositoryDelegate get() {
        // checkNotNullFromComponent throws NullPointerException if the component returns null.
        return Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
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

    private static final class MapProvider implements Provider<PlatformMapDisplayManager> {
      private final AppComponent appComponent;

      MapProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PlatformMapDisplayManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getMapProvider());
      }
    }

    /**
     * Serves the CachedThreadPoolDispatcher type from appComponent.getOsInfo().
     */
    private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent appComponent;

      OsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
      }
    }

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

    /**
     * Reads from taskCardComponent rather than appComponent, as DetailsMapperProvider and
     * ReviewProvider2 also do.
     */
    private static final class MapperProvider implements Provider<CardStateSource> {
      private final TaskCardComponent taskCardComponent;

      MapperProvider(TaskCardComponent taskCardComponent) {
        this.taskCardComponent = taskCardComponent;
      }

      @Override
      public CardStateSource get() {
        return Preconditions.checkNotNullFromComponent(taskCardComponent.getTaskChangeObserver());
      }
    }

    private static final class DetailsMapperProvider implements Provider<RefreshTrigger> {
      private final TaskCardComponent taskCardComponent;

      DetailsMapperProvider(TaskCardComponent taskCardComponent) {
        this.taskCardComponent = taskCardComponent;
      }

      @Override
      public RefreshTrigger get() {
        return Preconditions.checkNotNullFromComponent(taskCardComponent.getTaskObserver());
      }
    }

    private static final class CategoriesProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      CategoriesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }

    /**
     * Supplies the SuspendRunner type from getTaskCardObserver(); the controller gets it through
     * suspendRunnerProvider.
     */
    private static final class ReviewProvider2 implements Provider<SuspendRunner> {
      private final TaskCardComponent taskCardComponent;

      ReviewProvider2(TaskCardComponent taskCardComponent) {
        this.taskCardComponent = taskCardComponent;
      }

      @Override
      public SuspendRunner get() {
        return Preconditions.checkNotNullFromComponent(taskCardComponent.getTaskCardObserver());
      }
    }

    private static final class ChangeReviewVisibilityProvider implements Provider<ChangeReviewVisibility> {
      private final AppComponent appComponent;

      ChangeReviewVisibilityProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ChangeReviewVisibility get() {
        return Preconditions.checkNotNullFromComponent(appComponent.changeReviewVisibility());
      }
    }

    /**
     * Supplies the EventHandler type from appComponent.getDealRepository().
     */
    private static final class ReviewInteractorProvider implements Provider<EventHandler> {
      private final AppComponent appComponent;

      ReviewInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventHandler get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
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

    /**
     * Supplies the DateFormatter type from appComponent.getUrlSettings(); only the presenter
     * factory uses it.
     */
    private static final class DetailsRepositoryProvider implements Provider<DateFormatter> {
      private final AppComponent appComponent;

      DetailsRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DateFormatter get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getUrlSettings());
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

    /**
     * Supplies the CategoryPinIconCache type from appComponent.getRoutingService(); only the
     * reducer factory uses it.
     */
    private static final class UserRepositoryProvider implements Provider<CategoryPinIconCache> {
      private final AppComponent appComponent;

      UserRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CategoryPinIconCache get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRoutingService());
      }
    }
  }
}
