/*
 * Lets the feedback page's Dagger graph obtain its controller, which
 * FeedbackModule.provideFeedbackController builds from seven collaborators. These are the base
 * controller dependencies, the EditSelroLio interactor, a FinishingActionListener, a cached thread
 * pool dispatcher, the page reducer, the GetFeedbackInfo interactor and a resource provider.
 * create stores the module and the seven providers without resolving any; get() resolves them in
 * that order and passes the values to the static provideFeedbackController. The controller's
 * reducer comes from reducerProvider, so whether it is the one the presenter factory receives
 * depends on how the graph scopes that provider.
 */
package feedback;

import app.resources.ResourceProvider;
import com.zalmefen.finishTaskImpl.selroLio.interactor.EditSelroLio;
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.interactors.FeedbackReducer;
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.interactors.GetFeedbackInfo;
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.presentation.FeedbackController;
import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingActionListener;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the feedback page's controller on every get(); the component memoizes it where one instance is shared.
 */
public final class FeedbackControllerFactory implements Factory<FeedbackController> {
  private final FeedbackModule module;

  private final Provider<BaseControllerDependencies> dependenciesProvider;

  private final Provider<EditSelroLio> editSelroLioProvider;

  /**
   * Supplies the FinishingActionListener that the module receives under the parameter name
   * selroLioRouter.
   */
  private final Provider<FinishingActionListener> selroLioRouterProvider;

  private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;

  private final Provider<FeedbackReducer> reducerProvider;

  private final Provider<GetFeedbackInfo> getFeedbackInfoProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private FeedbackControllerFactory(FeedbackModule module, Provider<BaseControllerDependencies> dependenciesProvider, Provider<EditSelroLio> editSelroLioProvider, Provider<FinishingActionListener> selroLioRouterProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider, Provider<FeedbackReducer> reducerProvider, Provider<GetFeedbackInfo> getFeedbackInfoProvider, Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.editSelroLioProvider = editSelroLioProvider;
    this.selroLioRouterProvider = selroLioRouterProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.reducerProvider = reducerProvider;
    this.getFeedbackInfoProvider = getFeedbackInfoProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public FeedbackController get() {
    // Each provider is queried once per call, in the constructor's parameter order, and a provider
    // that throws stops the controller from being built.
    return provideFeedbackController(module, dependenciesProvider.get(), editSelroLioProvider.get(), selroLioRouterProvider.get(), dispatcherProvider.get(), reducerProvider.get(), getFeedbackInfoProvider.get(), resourceProviderProvider.get());
  }

  /**
   * Only captures the providers; nothing is resolved until get() is called.
   */
  public static FeedbackControllerFactory create(FeedbackModule module, Provider<BaseControllerDependencies> dependenciesProvider, Provider<EditSelroLio> editSelroLioProvider, Provider<FinishingActionListener> selroLioRouterProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider, Provider<FeedbackReducer> reducerProvider, Provider<GetFeedbackInfo> getFeedbackInfoProvider, Provider<ResourceProvider> resourceProviderProvider) {
    return new FeedbackControllerFactory(module, dependenciesProvider, editSelroLioProvider, selroLioRouterProvider, dispatcherProvider, reducerProvider, getFeedbackInfoProvider, resourceProviderProvider);
  }

  public static FeedbackController provideFeedbackController(FeedbackModule instance, BaseControllerDependencies dependencies, EditSelroLio editSelroLio, FinishingActionListener selroLioRouter, CachedThreadPoolDispatcher dispatcher, FeedbackReducer reducer, GetFeedbackInfo getFeedbackInfo, ResourceProvider resourceProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() never receive a null controller.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackController(dependencies, editSelroLio, selroLioRouter, dispatcher, reducer, getFeedbackInfo, resourceProvider));
  }
}
