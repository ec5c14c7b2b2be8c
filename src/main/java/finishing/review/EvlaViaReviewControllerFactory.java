/*
 * Dagger factory for EvlaViaReviewController: create stores the module and ten providers without
 * resolving them, and each get() resolves all ten and hands them, with the module, to the static
 * proxy. The proxy calls the module's controller method with the arguments in a fixed order,
 * reducer first and InAppReviewManager last, and wraps the result in
 * Preconditions.checkNotNullFromProvides, so a null controller becomes a NullPointerException
 * rather than reaching callers.
 */
package finishing.review;

import com.zalmefen.pelvaLio.EvlaViaRequest;
import com.zalmefen.pelvaLioImpl.completed.main.interactors.GetEvlaVia;
import com.zalmefen.pelvaLioImpl.completed.main.interactors.UpdateEvlaVia;
import com.zalmefen.pelvaLioImpl.completed.pages.review.interactors.EvlaViaReviewReducer;
import com.zalmefen.pelvaLioImpl.completed.pages.review.presentation.EvlaViaReviewController;
import com.zalmefen.network.interactors.solutions.ApproveExecution;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import analytics.core.EventHandler;
import app.inappreview.impl.InAppReviewManager;
import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds EvlaViaReviewController through
 * EvlaViaReviewModule.provideController. Its inputs are the reducer, the dispatcher,
 * the get, update and approve interactors, the request, resources, the event handler and
 * InAppReviewManager.
 */
public final class EvlaViaReviewControllerFactory
    implements Factory<EvlaViaReviewController> {
  /**
   * The module whose controller method performs the construction; it reaches the proxy as
   * instance.
   */
  private final EvlaViaReviewModule module;

  private final Provider<EvlaViaReviewReducer> reducerProvider;

  /**
   * Supplies the CachedThreadPoolDispatcher, passed as the argument named os.
   */
  private final Provider<CachedThreadPoolDispatcher> osProvider;

  /**
   * Supplies BaseControllerDependencies, which reach the module as the argument named controller;
   * it is an input, not the controller being built.
   */
  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<UpdateEvlaVia> updateProvider;

  private final Provider<GetEvlaVia> getProvider;

  /**
   * Supplies ApproveExecution, passed as approve between get and request.
   */
  private final Provider<ApproveExecution> approveProvider;

  private final Provider<EvlaViaRequest> requestProvider;

  private final Provider<ResourceProvider> dependenciesProvider;

  /**
   * Supplies the EventHandler, passed as the argument named account.
   */
  private final Provider<EventHandler> accountProvider;

  /**
   * Supplies the InAppReviewManager, the last argument to the module.
   */
  private final Provider<InAppReviewManager> reviewManagerProvider;

  /**
   * Private, so instances come only from create.
   */
  private EvlaViaReviewControllerFactory(
      EvlaViaReviewModule module,
      Provider<EvlaViaReviewReducer> reducerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<UpdateEvlaVia> updateProvider,
      Provider<GetEvlaVia> getProvider,
      Provider<ApproveExecution> approveProvider,
      Provider<EvlaViaRequest> requestProvider,
      Provider<ResourceProvider> dependenciesProvider,
      Provider<EventHandler> accountProvider,
      Provider<InAppReviewManager> reviewManagerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.osProvider = osProvider;
    this.controllerProvider = controllerProvider;
    this.updateProvider = updateProvider;
    this.getProvider = getProvider;
    this.approveProvider = approveProvider;
    this.requestProvider = requestProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.accountProvider = accountProvider;
    this.reviewManagerProvider = reviewManagerProvider;
  }

  @Override
  public EvlaViaReviewController get() {
    // The order here matches the proxy's parameters: reducer, dispatcher, dependencies, update,
    // get, approve, request, resources, event handler, review manager; every provider is asked
    // again on each call.
    return proxyProvideReviewController(module, reducerProvider.get(), osProvider.get(), controllerProvider.get(), updateProvider.get(), getProvider.get(), approveProvider.get(), requestProvider.get(), dependenciesProvider.get(), accountProvider.get(), reviewManagerProvider.get());
  }

  public static EvlaViaReviewControllerFactory create(
      EvlaViaReviewModule module,
      Provider<EvlaViaReviewReducer> reducerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<UpdateEvlaVia> updateProvider,
      Provider<GetEvlaVia> getProvider,
      Provider<ApproveExecution> approveProvider,
      Provider<EvlaViaRequest> requestProvider,
      Provider<ResourceProvider> dependenciesProvider,
      Provider<EventHandler> accountProvider,
      Provider<InAppReviewManager> reviewManagerProvider) {
    // Only stores the providers, so none needs to produce a value until the first get().
    return new EvlaViaReviewControllerFactory(module, reducerProvider, osProvider, controllerProvider, updateProvider, getProvider, approveProvider, requestProvider, dependenciesProvider, accountProvider, reviewManagerProvider);
  }

  /**
   * The parameter named get holds the GetEvlaVia interactor and has nothing to do with
   * this factory's get(). The order must follow provideController.
   */
  public static EvlaViaReviewController proxyProvideReviewController(
      EvlaViaReviewModule instance,
      EvlaViaReviewReducer reducer, CachedThreadPoolDispatcher os,
      BaseControllerDependencies controller, UpdateEvlaVia update,
      GetEvlaVia get, ApproveExecution approve,
      EvlaViaRequest request, ResourceProvider dependencies,
      EventHandler account, InAppReviewManager reviewManager) {
    // The ten values are forwarded unchanged; the only added behaviour is the null check.
    return Preconditions.checkNotNullFromProvides(instance.controller(reducer, os, controller, update, get, approve, request, dependencies, account, reviewManager));
  }
}
