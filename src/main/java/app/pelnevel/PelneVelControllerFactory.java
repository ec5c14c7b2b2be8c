/*
 * Turns a set of provided dependencies and a PelneVelModule into a PelneVelController. get()
 * resolves each provider once, in declaration order, and passes the values to
 * newPelneVelController, which calls module.createPelneVelController and rejects a null result.
 * The factory keeps no result, so caching is up to the caller. DaggerPelneVelComponent wraps it in
 * DoubleCheck, so there it builds one controller per component.
 */
package app.pelnevel;

import app.resources.ResourceProvider;
import analytics.core.EventHandler;
import app.taskcard.state.SuspendRunner;

import com.zalmefen.network.interactors.reviews.ChangeReviewVisibility;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.pages.details.interactors.TaskFlowProvider;
import com.zalmefen.taskCardImpl.pages.pelneVel.data.GetPelneVel;
import com.zalmefen.taskCardImpl.pages.pelneVel.data.UpdatePelneVel;
import com.zalmefen.taskCardImpl.pages.pelneVel.interactors.PelneVelGetReview;
import com.zalmefen.taskCardImpl.pages.pelneVel.interactors.PelneVelReducer;
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Assembles a PelneVelController from the module plus eleven providers. The same
 * parameter list appears in the constructor, create and newPelneVelController. Adding a
 * dependency means changing all three, plus the create call in DaggerPelneVelComponent.
 */
public final class PelneVelControllerFactory implements Factory<PelneVelController> {
  private final PelneVelModule module;

  /**
   * DaggerPelneVelComponent wraps five of these in DoubleCheck: reducer, update, task flow,
   * get-details and get-review. The other six forward to a parent getter on each call.
   */
  private final Provider<PelneVelReducer> reducerProvider;

  private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;

  private final Provider<BaseControllerDependencies> controllerDependenciesProvider;

  private final Provider<UpdatePelneVel> updateDetailsProvider;

  /**
   * Holds a Provider whose values are themselves TaskFlowProvider objects. get() unwraps only the
   * outer provider, so the module receives a TaskFlowProvider.
   */
  private final Provider<TaskFlowProvider> taskFlowProvider;

  private final Provider<GetPelneVel> getDetailsProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<ChangeReviewVisibility> changeReviewVisibilityProvider;

  private final Provider<SuspendRunner> suspendRunnerProvider;

  private final Provider<EventHandler> eventHandlerProvider;

  private final Provider<PelneVelGetReview> getReviewProvider;

  /**
   * Private, so only create calls it. It stores each provider without calling get(), so no
   * dependency is built when the factory is made.
   */
  private PelneVelControllerFactory(PelneVelModule module,
      Provider<PelneVelReducer> reducerProvider,
      Provider<CachedThreadPoolDispatcher> dispatcherProvider,
      Provider<BaseControllerDependencies> controllerDependenciesProvider,
      Provider<UpdatePelneVel> updateDetailsProvider,
      Provider<TaskFlowProvider> taskFlowProvider,
      Provider<GetPelneVel> getDetailsProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<ChangeReviewVisibility> changeReviewVisibilityProvider,
      Provider<SuspendRunner> suspendRunnerProvider, Provider<EventHandler> eventHandlerProvider,
      Provider<PelneVelGetReview> getReviewProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.controllerDependenciesProvider = controllerDependenciesProvider;
    this.updateDetailsProvider = updateDetailsProvider;
    this.taskFlowProvider = taskFlowProvider;
    this.getDetailsProvider = getDetailsProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.changeReviewVisibilityProvider = changeReviewVisibilityProvider;
    this.suspendRunnerProvider = suspendRunnerProvider;
    this.eventHandlerProvider = eventHandlerProvider;
    this.getReviewProvider = getReviewProvider;
  }

  @Override
  public PelneVelController get() {
    // Providers are called left to right; if one throws, the ones after it and the module method
    // are not reached. Every parameter type differs, so reordering the arguments here would fail
    // to compile instead of silently swapping dependencies.
    return newPelneVelController(module, reducerProvider.get(), dispatcherProvider.get(), controllerDependenciesProvider.get(), updateDetailsProvider.get(), taskFlowProvider.get(), getDetailsProvider.get(), resourceProviderProvider.get(), changeReviewVisibilityProvider.get(), suspendRunnerProvider.get(), eventHandlerProvider.get(), getReviewProvider.get());
  }

  /**
   * Called from DaggerPelneVelComponent.initialize only after every provider it takes has been
   * assigned, because the factory keeps whatever references it receives.
   */
  public static PelneVelControllerFactory create(PelneVelModule module,
      Provider<PelneVelReducer> reducerProvider,
      Provider<CachedThreadPoolDispatcher> dispatcherProvider,
      Provider<BaseControllerDependencies> controllerDependenciesProvider,
      Provider<UpdatePelneVel> updateDetailsProvider,
      Provider<TaskFlowProvider> taskFlowProvider,
      Provider<GetPelneVel> getDetailsProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<ChangeReviewVisibility> changeReviewVisibilityProvider,
      Provider<SuspendRunner> suspendRunnerProvider, Provider<EventHandler> eventHandlerProvider,
      Provider<PelneVelGetReview> getReviewProvider) {
    return new PelneVelControllerFactory(module, reducerProvider, dispatcherProvider, controllerDependenciesProvider, updateDetailsProvider, taskFlowProvider, getDetailsProvider, resourceProviderProvider, changeReviewVisibilityProvider, suspendRunnerProvider, eventHandlerProvider, getReviewProvider);
  }

  /**
   * Static entry that takes ready instances, so code outside a component can build a controller.
   * get() funnels through it, so both paths share the null check.
   */
  public static PelneVelController newPelneVelController(
      PelneVelModule module, PelneVelReducer reducer,
      CachedThreadPoolDispatcher dispatcher, BaseControllerDependencies controllerDependencies,
      UpdatePelneVel updateDetails, TaskFlowProvider taskFlowProvider,
      GetPelneVel getDetails, ResourceProvider resourceProvider,
      ChangeReviewVisibility changeReviewVisibility, SuspendRunner suspendRunner,
      EventHandler eventHandler, PelneVelGetReview getReview) {
    // checkNotNullFromProvides throws NullPointerException if createPelneVelController returns
    // null, so no caller ever receives a null controller from this factory.
    return Preconditions.checkNotNullFromProvides(module.createPelneVelController(reducer, dispatcher, controllerDependencies, updateDetails, taskFlowProvider, getDetails, resourceProvider, changeReviewVisibility, suspendRunner, eventHandler, getReview));
  }
}
