/*
 * Dagger factory that builds a FeedbackController by resolving twelve providers and handing their
 * values, together with the FeedbackModule, to the module's provideFeedbackController. create
 * stores the providers without resolving any, so nothing is built until get() runs. get() then
 * pulls one value from each provider and routes them through the static proxy, which rejects a
 * null result.
 */
package finishing.feedback;

import com.zalmefen.finishTask.TaskFinishingForCreatorRequest;
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.EditFinishingByCreator;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.interactors.FeedbackReducer;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.interactors.GetFeedbackInfo;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.interactors.UploadPhoto;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.presentation.FeedbackController;
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorActions;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import analytics.core.EventHandler;
import featuring.FeaturingManager;
import app.prefs.AppSettings;
import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeedbackControllerFactory implements Factory<FeedbackController> {
  /**
   * The module instance whose provideFeedbackController does the real construction; this class
   * only gathers its arguments.
   */
  private final FeedbackModule module;

  /**
   * Dependencies are kept as Providers, one per module argument, and resolved only in get().
   */
  private final Provider<BaseControllerDependencies> presentationControllerProvider;

  /**
   * Supplies the CachedThreadPoolDispatcher, passed to the module as the argument named os.
   */
  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<EditFinishingByCreator> editProvider;

  private final Provider<FinishingByCreatorActions> presenterProvider;

  private final Provider<FeedbackReducer> reducerProvider;

  private final Provider<GetFeedbackInfo> infoProvider;

  private final Provider<ResourceProvider> dependenciesProvider;

  private final Provider<AppSettings> settingsProvider;

  /**
   * Holds the FeaturingManager provider; the proxy passes its value as the argument named
   * uiStateProvider.
   */
  private final Provider<FeaturingManager> uiStateProvider;

  private final Provider<UploadPhoto> photoProvider;

  private final Provider<TaskFinishingForCreatorRequest> requestProvider;

  /**
   * Supplies the EventHandler, passed last to the module as the argument named account.
   */
  private final Provider<EventHandler> accountProvider;

  /**
   * Private, so instances come only from create.
   */
  private FeedbackControllerFactory(
      FeedbackModule module,
      Provider<BaseControllerDependencies> presentationControllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<EditFinishingByCreator> editProvider,
      Provider<FinishingByCreatorActions> presenterProvider,
      Provider<FeedbackReducer> reducerProvider,
      Provider<GetFeedbackInfo> infoProvider,
      Provider<ResourceProvider> dependenciesProvider,
      Provider<AppSettings> settingsProvider,
      Provider<FeaturingManager> uiStateProvider,
      Provider<UploadPhoto> photoProvider,
      Provider<TaskFinishingForCreatorRequest> requestProvider,
      Provider<EventHandler> accountProvider) {
    this.module = module;
    this.presentationControllerProvider = presentationControllerProvider;
    this.osProvider = osProvider;
    this.editProvider = editProvider;
    this.presenterProvider = presenterProvider;
    this.reducerProvider = reducerProvider;
    this.infoProvider = infoProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.settingsProvider = settingsProvider;
    this.uiStateProvider = uiStateProvider;
    this.photoProvider = photoProvider;
    this.requestProvider = requestProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public FeedbackController get() {
    // Every call asks each provider again, so whether two FeedbackControllers share a reducer or
    // dispatcher depends on how those providers are scoped; the values go in the same order as the
    // proxy's parameters.
    return proxyProvideFeedbackController(module, presentationControllerProvider.get(), osProvider.get(), editProvider.get(), presenterProvider.get(), reducerProvider.get(), infoProvider.get(), dependenciesProvider.get(), settingsProvider.get(), uiStateProvider.get(), photoProvider.get(), requestProvider.get(), accountProvider.get());
  }

  /**
   * Only wraps the providers; none is called here, so a provider need not be able to produce a
   * value until the first get().
   */
  public static FeedbackControllerFactory create(FeedbackModule module,
      Provider<BaseControllerDependencies> presentationControllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider, Provider<EditFinishingByCreator> editProvider,
      Provider<FinishingByCreatorActions> presenterProvider, Provider<FeedbackReducer> reducerProvider,
      Provider<GetFeedbackInfo> infoProvider, Provider<ResourceProvider> dependenciesProvider,
      Provider<AppSettings> settingsProvider, Provider<FeaturingManager> uiStateProvider,
      Provider<UploadPhoto> photoProvider, Provider<TaskFinishingForCreatorRequest> requestProvider,
      Provider<EventHandler> accountProvider) {
    return new FeedbackControllerFactory(module, presentationControllerProvider, osProvider, editProvider, presenterProvider, reducerProvider, infoProvider, dependenciesProvider, settingsProvider, uiStateProvider, photoProvider, requestProvider, accountProvider);
  }

  /**
   * Usable without a factory instance, from already resolved values; checkNotNullFromProvides
   * throws NullPointerException when provideFeedbackController returns null, so get() never yields
   * null.
   */
  public static FeedbackController proxyProvideFeedbackController(FeedbackModule instance,
      BaseControllerDependencies presentationController, CachedThreadPoolDispatcher os,
      EditFinishingByCreator edit, FinishingByCreatorActions presenter, FeedbackReducer reducer,
      GetFeedbackInfo info, ResourceProvider dependencies, AppSettings settings,
      FeaturingManager uiStateProvider, UploadPhoto photo,
      TaskFinishingForCreatorRequest request, EventHandler account) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackController(presentationController, os, edit, presenter, reducer, info, dependencies, settings, uiStateProvider, photo, request, account));
  }
}
