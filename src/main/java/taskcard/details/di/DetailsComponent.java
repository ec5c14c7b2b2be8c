/*
 * Builds the object graph for the task card details screen. It draws on an AppComponent, a
 * TaskCardComponent, FcmDependencies and a DetailsModule. builder() hands out a factory whose
 * create validates those four inputs and constructs the component implementation. The constructor
 * calls initialize, which wires adapter providers over the parent components to per-type
 * factories. Most factories are wrapped in DoubleCheck, so each object is built once per component
 * and then shared. The DetailsReducer and the DetailsRepository are reused by several consumers.
 * Callers then use inject to populate a DetailsFragment, or getPresenter to obtain the cached
 * presenter factory.
 */
package taskcard.details.di;

import android.content.Context;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.network.interactors.reviews.ChangeReviewVisibility;
import com.zalmefen.platform.map.PlatformMapDisplayManager;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.interactors.PageActionObserver;
import com.zalmefen.taskCardImpl.pages.details.android.DetailsFragment;
import com.zalmefen.taskCardImpl.pages.details.android.DetailsFragmentInjector;
import com.zalmefen.taskCardImpl.pages.details.data.DetailsGateway;
import com.zalmefen.taskCardImpl.pages.details.data.DetailsRepository;
import com.zalmefen.taskCardImpl.pages.details.interactors.AnalyticsTracker;
import com.zalmefen.taskCardImpl.pages.details.interactors.DetailsReducer;
import com.zalmefen.taskCardImpl.pages.details.interactors.GetCancelTaskInfo;
import com.zalmefen.taskCardImpl.pages.details.interactors.GetCreateSimilarTaskInfo;
import com.zalmefen.taskCardImpl.pages.details.interactors.GetCreatorInfo;
import com.zalmefen.taskCardImpl.pages.details.interactors.GetSimilarTaskInfo;
import com.zalmefen.taskCardImpl.pages.details.interactors.GetTaskDetailsReview;
import com.zalmefen.taskCardImpl.pages.details.interactors.InitDetails;
import com.zalmefen.taskCardImpl.pages.details.interactors.TaskFlowProvider;
import com.zalmefen.taskCardImpl.pages.details.interactors.UpdateDetails;
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsController;
import app.di2.AppComponent;
import app.di2.FcmDependencies;
import app.resources.ResourceProvider;
import app.taskcard.controls.ControlItemMapper;
import app.taskcard.state.CardStateSource;
import app.taskcard.state.RefreshTrigger;
import app.taskcard.state.SuspendRunner;
import app.imageLoading.CategoryPinIconCache;
import analytics.core.EventHandler;
import formatting.DateFormatter;
import featuring.FeaturingManager;
import quavero.TaskCardComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holder for the builder entry point; every component instance is created through builder() and
 * the nested ComponentBuilder.
 */
public final class DetailsComponent {
  /**
   * Returns a new factory that creates {@link DetailsComponent2} instances.
   */
  public static DetailsComponent2.Factory builder() {
    // ComponentBuilder keeps no state, so each call returns an independent but equivalent factory.
    return new ComponentBuilder();
  }

  private static final class ComponentBuilder implements DetailsComponent2.Factory {
    private ComponentBuilder() {}

    @Override
    public DetailsComponent2 create(AppComponent component, TaskCardComponent taskCardComponent, FcmDependencies dependencies, DetailsModule module) {
      // All four inputs are checked before any wiring starts; a null argument throws a
      // NullPointerException here rather than later inside a provider.
      Preconditions.checkNotNull(component);
      Preconditions.checkNotNull(taskCardComponent);
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(module);
      // The ComponentImpl constructor takes the module first, unlike create, which takes it last.
      return new ComponentImpl(module, component, taskCardComponent, dependencies);
    }
  }

  /**
   * Holds every provider for one details screen graph. DoubleCheck-wrapped providers give one
   * instance per ComponentImpl. Two separate component instances therefore never share a
   * controller or presenter factory.
   */
  private static final class ComponentImpl implements DetailsComponent2 {
    /**
     * Held only so injectDetailsFragment can read user settings from it at injection time.
     */
    private final FcmDependencies dependencies;

    private final AppComponent appComponent;

    private final ComponentImpl self = this;

    /**
     * Provider fields are non-final because Java allows final fields to be set only in the
     * constructor, and these are assigned in initialize instead.
     */
    Provider<GetCreateSimilarTaskInfo> getCreateSimilarTaskInfoProvider;

    Provider<PageActionObserver> pageActionObserverProvider;

    Provider<GetTaskDetailsReview> getTaskDetailsReviewProvider;

    Provider<DetailsController> detailsControllerProvider;

    Provider<Context> contextProvider;

    Provider<ControlItemMapper> controlItemMapperProvider;

    Provider<DateFormatter> dateFormatterProvider;

    Provider<com.zalmefen.taskCardImpl.pages.details.presentation.DetailsPresenterFactory> detailsPresenterProvider;

    ComponentImpl(DetailsModule detailsModuleParam, AppComponent appComponentParam,
        TaskCardComponent taskCardComponentParam, FcmDependencies dependenciesParam) {
      this.dependencies = dependenciesParam;
      this.appComponent = appComponentParam;

      // The fields above must be set before this call completes; nothing here reads them, but
      // injection and getPresenter depend on initialize having run.
      initialize(detailsModuleParam, appComponentParam, taskCardComponentParam, dependenciesParam);
    }

    Provider<BaseControllerDependencies> controllerProvider;

    Provider<DataLocker> dataLockerProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    Provider<DetailsRepository> detailsGatewayProvider;

    Provider<CategoryPinIconCache> reviewsProvider;

    Provider<PlatformMapDisplayManager> mapProvider;

    Provider<DetailsReducer> detailsReducerProvider;

    Provider<InitDetails> initDetailsProvider;

    Provider<FeaturingManager> featuringManagerProvider;

    Provider<ServerUrlResolver> serverUrlResolverProvider;

    Provider<CardStateSource> detailsRepoProvider;

    Provider<DetailsGateway> detailsGatewayProvider2;

    Provider<UpdateDetails> updateDetailsProvider;

    Provider<RefreshTrigger> detailsDataProvider;

    Provider<TaskFlowProvider> detailsInteractorsProvider;

    Provider<ResourceProvider> schedulerProvider;

    Provider<GetCancelTaskInfo> cancelTaskInfoProvider;

    Provider<GetSimilarTaskInfo> similarTaskInfoProvider;

    Provider<GetCreatorInfo> creatorInfoProvider;

    Provider<EventHandler> taskInfoProvider;

    Provider<AnalyticsTracker> detailsInteractorsProvider2;

    Provider<ChangeReviewVisibility> changeReviewVisibilityProvider;

    Provider<SuspendRunner> reviewRepoProvider;

    /**
     * Assignment order matters. Each factory receives the provider field values as they stand when
     * create is called. Moving a line above the fields it reads would pass null into that factory
     * and fail on first use.
     */
    private void initialize(final DetailsModule detailsModuleParam,
        final AppComponent appComponentParam, final TaskCardComponent taskCardComponentParam,
        final FcmDependencies dependenciesParam) {
      // Adapter providers are not cached; each get() calls the parent component again.
      this.controllerProvider = new BaseControllerDependenciesProvider(appComponentParam);
      this.dataLockerProvider = new DataLockerProvider(appComponentParam);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
      // DoubleCheck.provider builds the DetailsRepository on first get() and returns that same
      // instance afterwards. The reducer, InitDetails, UpdateDetails and every Get* use case below
      // therefore share one repository.
      this.detailsGatewayProvider = DoubleCheck.provider(DetailsRepositoryFactory.create(detailsModuleParam, repositoryDelegateProvider));
      this.reviewsProvider = new ReviewsProvider(appComponentParam);
      this.mapProvider = new MapProvider(appComponentParam);
      // This cached reducer is passed both to the controller factory and to the presenter factory,
      // so the controller and presenter factory of one component work on the same DetailsReducer
      // instance.
      this.detailsReducerProvider = DoubleCheck.provider(DetailsReducerFactory.create(detailsModuleParam, dataLockerProvider, detailsGatewayProvider, reviewsProvider, mapProvider));
      this.initDetailsProvider = DoubleCheck.provider(InitDetailsFactory.create(detailsModuleParam, detailsGatewayProvider, dataLockerProvider));
      this.featuringManagerProvider = new FeaturingManagerProvider(appComponentParam);
      this.serverUrlResolverProvider = new ServerUrlResolverProvider(appComponentParam);
      this.detailsRepoProvider = new DetailsRepoProvider(taskCardComponentParam);
      // This second gateway field holds a DetailsGateway, distinct from the DetailsRepository in
      // detailsGatewayProvider. It is built from feature flags, the server URL resolver and the
      // task card's change observer.
      this.detailsGatewayProvider2 = DoubleCheck.provider(DetailsGatewayFactory.create(detailsModuleParam, featuringManagerProvider, serverUrlResolverProvider, detailsRepoProvider));
      // UpdateDetails receives both the DetailsGateway and the shared DetailsRepository, in that
      // order.
      this.updateDetailsProvider = DoubleCheck.provider(UpdateDetailsFactory.create(detailsModuleParam, detailsGatewayProvider2, detailsGatewayProvider, dataLockerProvider));
      this.detailsDataProvider = new DetailsDataProvider(taskCardComponentParam);
      this.detailsInteractorsProvider = DoubleCheck.provider(DetailsInteractorFactory.create(detailsModuleParam, detailsDataProvider));
      this.schedulerProvider = new SchedulerProvider(appComponentParam);
      this.cancelTaskInfoProvider = DoubleCheck.provider(GetCancelTaskInfoFactory.create(detailsModuleParam, detailsGatewayProvider, dataLockerProvider));
      this.similarTaskInfoProvider = DoubleCheck.provider(GetSimilarTaskInfoFactory.create(detailsModuleParam, detailsGatewayProvider, dataLockerProvider));
      this.creatorInfoProvider = DoubleCheck.provider(GetCreatorInfoFactory.create(detailsModuleParam, detailsGatewayProvider, dataLockerProvider));
      this.taskInfoProvider = new TaskInfoProvider(appComponentParam);
      this.detailsInteractorsProvider2 = DoubleCheck.provider(DetailsInfoFactory.create(detailsModuleParam, taskInfoProvider));
      this.changeReviewVisibilityProvider = new ChangeReviewVisibilityProvider(appComponentParam);
      this.reviewRepoProvider = new ReviewRepoProvider(taskCardComponentParam);
      this.getCreateSimilarTaskInfoProvider = DoubleCheck.provider(GetCreateSimilarTaskInfoFactory.create(detailsModuleParam, dataLockerProvider, detailsGatewayProvider));
      this.pageActionObserverProvider = new PageActionObserverProvider(taskCardComponentParam);
      this.getTaskDetailsReviewProvider = DoubleCheck.provider(GetTaskDetailsReviewFactory.create(detailsModuleParam, detailsGatewayProvider, dataLockerProvider));
      // The controller is wired last among its inputs because it consumes sixteen providers
      // assigned above. Being cached, it is the single controller handed to every fragment this
      // component injects.
      this.detailsControllerProvider = DoubleCheck.provider(DetailsControllerFactory.create(detailsModuleParam, controllerProvider, detailsReducerProvider, initDetailsProvider, updateDetailsProvider, detailsInteractorsProvider, schedulerProvider, cancelTaskInfoProvider, similarTaskInfoProvider, creatorInfoProvider, detailsInteractorsProvider2, changeReviewVisibilityProvider, reviewRepoProvider, getCreateSimilarTaskInfoProvider, pageActionObserverProvider, taskInfoProvider, getTaskDetailsReviewProvider));
      this.contextProvider = new ContextProvider(appComponentParam);
      this.controlItemMapperProvider = DoubleCheck.provider(DetailsHelperFactory.create(detailsModuleParam, schedulerProvider));
      this.dateFormatterProvider = new DateFormatterProvider(appComponentParam);
      // The presenter factory reuses the cached reducer and resource provider also given to the
      // controller, plus its own cached ControlItemMapper.
      this.detailsPresenterProvider = DoubleCheck.provider(DetailsPresenterFactory.create(detailsModuleParam, detailsReducerProvider, contextProvider, schedulerProvider, controlItemMapperProvider, dateFormatterProvider));
    }

    private DetailsFragment injectDetailsFragment(DetailsFragment instance) {
      // Controller comes from a DoubleCheck provider, so repeated injections with this component
      // hand out the same instance.
      DetailsFragmentInjector.injectController(instance, detailsControllerProvider.get());
      // User settings are read from FcmDependencies on each injection and must not be null;
      // checkNotNullFromComponent throws a NullPointerException otherwise.
      DetailsFragmentInjector.injectBitmapFactory(instance, Preconditions.checkNotNullFromComponent(dependencies.getUserSettings()));
      // Map settings are likewise fetched from the AppComponent on each call and checked for null.
      DetailsFragmentInjector.injectMapFragmentFactory(instance, Preconditions.checkNotNullFromComponent(appComponent.getMapSettings()));
      return instance;
    }

    @Override
    public com.zalmefen.taskCardImpl.pages.details.presentation.DetailsPresenterFactory getPresenter(
        ) {
      // Returns the one cached presenter factory for this component, building it on first call.
      return detailsPresenterProvider.get();
    }

    @Override
    public void inject(DetailsFragment fragment) {
      // The fragment is populated in place; the returned reference from the helper is not needed.
      injectDetailsFragment(fragment);
    }

    /**
     * Each adapter below forwards get() to one getter of a parent component and rejects a null
     * result. None of them caches, so any reuse comes from the parent's getter or from the
     * DoubleCheck wrapper around the consumer.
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

    private static final class ReviewsProvider implements Provider<CategoryPinIconCache> {
      private final AppComponent appComponent;

      ReviewsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CategoryPinIconCache get() {
        // Serves CategoryPinIconCache from the AppComponent's getRoutingService.
        return Preconditions.checkNotNullFromComponent(appComponent.getRoutingService());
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

    private static final class FeaturingManagerProvider implements Provider<FeaturingManager> {
      private final AppComponent appComponent;

      FeaturingManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FeaturingManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlags());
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

    private static final class DetailsRepoProvider implements Provider<CardStateSource> {
      private final TaskCardComponent taskCardComponent;

      DetailsRepoProvider(TaskCardComponent taskCardComponent) {
        this.taskCardComponent = taskCardComponent;
      }

      @Override
      public CardStateSource get() {
        // Reads the CardStateSource from the TaskCardComponent's getTaskChangeObserver.
        return Preconditions.checkNotNullFromComponent(taskCardComponent.getTaskChangeObserver());
      }
    }

    private static final class DetailsDataProvider implements Provider<RefreshTrigger> {
      private final TaskCardComponent taskCardComponent;

      DetailsDataProvider(TaskCardComponent taskCardComponent) {
        this.taskCardComponent = taskCardComponent;
      }

      @Override
      public RefreshTrigger get() {
        // Reads the RefreshTrigger from the TaskCardComponent's getTaskObserver.
        return Preconditions.checkNotNullFromComponent(taskCardComponent.getTaskObserver());
      }
    }

    private static final class SchedulerProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      SchedulerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }

    private static final class TaskInfoProvider implements Provider<EventHandler> {
      private final AppComponent appComponent;

      TaskInfoProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventHandler get() {
        // Serves the EventHandler from getDealRepository; the same adapter feeds both the
        // analytics tracker factory and the controller.
        return Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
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

    private static final class ReviewRepoProvider implements Provider<SuspendRunner> {
      private final TaskCardComponent taskCardComponent;

      ReviewRepoProvider(TaskCardComponent taskCardComponent) {
        this.taskCardComponent = taskCardComponent;
      }

      @Override
      public SuspendRunner get() {
        // Reads the SuspendRunner from the TaskCardComponent's getTaskCardObserver.
        return Preconditions.checkNotNullFromComponent(taskCardComponent.getTaskCardObserver());
      }
    }

    private static final class PageActionObserverProvider implements Provider<PageActionObserver> {
      private final TaskCardComponent taskCardComponent;

      PageActionObserverProvider(TaskCardComponent taskCardComponent) {
        this.taskCardComponent = taskCardComponent;
      }

      @Override
      public PageActionObserver get() {
        return Preconditions.checkNotNullFromComponent(taskCardComponent.getPageActionObserver());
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
        // Serves the DateFormatter from the AppComponent's getUrlSettings.
        return Preconditions.checkNotNullFromComponent(appComponent.getUrlSettings());
      }
    }
  }
}
