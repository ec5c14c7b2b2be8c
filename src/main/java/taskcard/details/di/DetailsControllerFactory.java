/*
 * Builds a DetailsController by holding one Provider per dependency and, on each get(), drawing a
 * value from every provider and handing them all to DetailsModule.provideDetailsController. The
 * constructor is private, so create is the only way to build the factory. The static
 * provideDetailsController lets a caller that already holds the sixteen dependency values skip the
 * providers. Nothing is resolved when the factory is built; every lookup happens at get() time. A
 * null result from the module is turned into an exception rather than returned.
 */
package taskcard.details.di;

import analytics.core.EventHandler;
import app.resources.ResourceProvider;
import app.taskcard.state.SuspendRunner;
import com.zalmefen.network.interactors.reviews.ChangeReviewVisibility;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.interactors.PageActionObserver;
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
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory, so the graph can use it as a Provider<DetailsController>. Its only
 * state is the final references set in the constructor, so one instance can serve any number of
 * get() calls.
 */
public final class DetailsControllerFactory implements Factory<DetailsController> {
  /**
   * Module instance whose provideDetailsController does the actual construction; it is stored as
   * given and not obtained from a provider.
   */
  private final DetailsModule module;

  private final Provider<BaseControllerDependencies> controllerProvider;

  /**
   * Supplies the DetailsReducer; DetailsReducerFactory in this package is a factory that builds
   * one.
   */
  private final Provider<DetailsReducer> reducerProvider;

  /**
   * Supplies InitDetails, which InitDetailsFactory builds from a DetailsRepository and a
   * DataLocker.
   */
  private final Provider<InitDetails> initDetailsProvider;

  /**
   * Supplies UpdateDetails; UpdateDetailsFactory builds it and is the path by which a
   * DetailsGateway reaches the controller.
   */
  private final Provider<UpdateDetails> updateDetailsProvider;

  /**
   * Supplies the TaskFlowProvider that DetailsInteractorFactory builds from a RefreshTrigger.
   */
  private final Provider<TaskFlowProvider> interactorProvider;

  private final Provider<ResourceProvider> helperProvider;

  private final Provider<GetCancelTaskInfo> cancelTaskInfoProvider;

  private final Provider<GetSimilarTaskInfo> similarTaskInfoProvider;

  private final Provider<GetCreatorInfo> creatorInfoProvider;

  /**
   * Supplies the AnalyticsTracker; DetailsInfoFactory is one shown factory that builds such a
   * tracker from an EventHandler.
   */
  private final Provider<AnalyticsTracker> infoProvider;

  private final Provider<ChangeReviewVisibility> changeReviewVisibilityProvider;

  private final Provider<SuspendRunner> repositoryProvider;

  private final Provider<GetCreateSimilarTaskInfo> createSimilarTaskInfoProvider;

  private final Provider<PageActionObserver> pageActionObserverProvider;

  /**
   * Supplies an EventHandler, the same type DetailsInfoFactory consumes. Whether the two receive
   * one shared instance depends on how the graph scopes the handler.
   */
  private final Provider<EventHandler> taskRepositoryProvider;

  private final Provider<GetTaskDetailsReview> taskDetailsReviewProvider;

  /**
   * Only stores the references and calls no provider, so constructing the factory has no effect on
   * the dependencies.
   */
  private DetailsControllerFactory(
      DetailsModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<DetailsReducer> reducerProvider,
      Provider<InitDetails> initDetailsProvider,
      Provider<UpdateDetails> updateDetailsProvider,
      Provider<TaskFlowProvider> interactorProvider,
      Provider<ResourceProvider> helperProvider,
      Provider<GetCancelTaskInfo> cancelTaskInfoProvider,
      Provider<GetSimilarTaskInfo> similarTaskInfoProvider,
      Provider<GetCreatorInfo> creatorInfoProvider,
      Provider<AnalyticsTracker> infoProvider,
      Provider<ChangeReviewVisibility> changeReviewVisibilityProvider,
      Provider<SuspendRunner> repositoryProvider,
      Provider<GetCreateSimilarTaskInfo> createSimilarTaskInfoProvider,
      Provider<PageActionObserver> pageActionObserverProvider,
      Provider<EventHandler> taskRepositoryProvider,
      Provider<GetTaskDetailsReview> taskDetailsReviewProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.reducerProvider = reducerProvider;
    this.initDetailsProvider = initDetailsProvider;
    this.updateDetailsProvider = updateDetailsProvider;
    this.interactorProvider = interactorProvider;
    this.helperProvider = helperProvider;
    this.cancelTaskInfoProvider = cancelTaskInfoProvider;
    this.similarTaskInfoProvider = similarTaskInfoProvider;
    this.creatorInfoProvider = creatorInfoProvider;
    this.infoProvider = infoProvider;
    this.changeReviewVisibilityProvider = changeReviewVisibilityProvider;
    this.repositoryProvider = repositoryProvider;
    this.createSimilarTaskInfoProvider = createSimilarTaskInfoProvider;
    this.pageActionObserverProvider = pageActionObserverProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.taskDetailsReviewProvider = taskDetailsReviewProvider;
  }

  /**
   * Repeats all sixteen provider lookups on every call. Whether a fresh controller comes back each
   * time is therefore decided by the providers and the module method, not by this class.
   */
  @Override
  public DetailsController get() {
    // Arguments must follow the parameter order of provideDetailsController. Every parameter has a
    // distinct type, so a swap fails to compile rather than passing the wrong object.
    return provideDetailsController(
        module,
        controllerProvider.get(),
        reducerProvider.get(),
        initDetailsProvider.get(),
        updateDetailsProvider.get(),
        interactorProvider.get(),
        helperProvider.get(),
        cancelTaskInfoProvider.get(),
        similarTaskInfoProvider.get(),
        creatorInfoProvider.get(),
        infoProvider.get(),
        changeReviewVisibilityProvider.get(),
        repositoryProvider.get(),
        createSimilarTaskInfoProvider.get(),
        pageActionObserverProvider.get(),
        taskRepositoryProvider.get(),
        taskDetailsReviewProvider.get());
  }

  /**
   * Wiring entry point for the graph. It does not check the providers for null, so a null provider
   * shows up only as a NullPointerException when get() runs.
   */
  public static DetailsControllerFactory create(
      DetailsModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<DetailsReducer> reducerProvider,
      Provider<InitDetails> initDetailsProvider,
      Provider<UpdateDetails> updateDetailsProvider,
      Provider<TaskFlowProvider> interactorProvider,
      Provider<ResourceProvider> helperProvider,
      Provider<GetCancelTaskInfo> cancelTaskInfoProvider,
      Provider<GetSimilarTaskInfo> similarTaskInfoProvider,
      Provider<GetCreatorInfo> creatorInfoProvider,
      Provider<AnalyticsTracker> infoProvider,
      Provider<ChangeReviewVisibility> changeReviewVisibilityProvider,
      Provider<SuspendRunner> repositoryProvider,
      Provider<GetCreateSimilarTaskInfo> createSimilarTaskInfoProvider,
      Provider<PageActionObserver> pageActionObserverProvider,
      Provider<EventHandler> taskRepositoryProvider,
      Provider<GetTaskDetailsReview> taskDetailsReviewProvider) {
    return new DetailsControllerFactory(
        module,
        controllerProvider,
        reducerProvider,
        initDetailsProvider,
        updateDetailsProvider,
        interactorProvider,
        helperProvider,
        cancelTaskInfoProvider,
        similarTaskInfoProvider,
        creatorInfoProvider,
        infoProvider,
        changeReviewVisibilityProvider,
        repositoryProvider,
        createSimilarTaskInfoProvider,
        pageActionObserverProvider,
        taskRepositoryProvider,
        taskDetailsReviewProvider);
  }

  /** Proxies {@link DetailsModule#provideDetailsController(BaseControllerDependencies, DetailsReducer, InitDetails, UpdateDetails, TaskFlowProvider, ResourceProvider, GetCancelTaskInfo, GetSimilarTaskInfo, GetCreatorInfo, AnalyticsTracker, ChangeReviewVisibility, SuspendRunner, GetCreateSimilarTaskInfo, PageActionObserver, EventHandler, GetTaskDetailsReview)}. */
  public static DetailsController provideDetailsController(
      DetailsModule instance,
      BaseControllerDependencies controller,
      DetailsReducer reducer,
      InitDetails initDetails,
      UpdateDetails updateDetails,
      TaskFlowProvider interactor,
      ResourceProvider helper,
      GetCancelTaskInfo cancelTaskInfo,
      GetSimilarTaskInfo similarTaskInfo,
      GetCreatorInfo creatorInfo,
      AnalyticsTracker info,
      ChangeReviewVisibility changeReviewVisibility,
      SuspendRunner repository,
      GetCreateSimilarTaskInfo createSimilarTaskInfo,
      PageActionObserver pageActionObserver,
      EventHandler taskRepository,
      GetTaskDetailsReview taskDetailsReview) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. As a
    // result, neither this method nor get() ever hands back a null controller.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDetailsController(
            controller,
            reducer,
            initDetails,
            updateDetails,
            interactor,
            helper,
            cancelTaskInfo,
            similarTaskInfo,
            creatorInfo,
            info,
            changeReviewVisibility,
            repository,
            createSimilarTaskInfo,
            pageActionObserver,
            taskRepository,
            taskDetailsReview));
  }
}
