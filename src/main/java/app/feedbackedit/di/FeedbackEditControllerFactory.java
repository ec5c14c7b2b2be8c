/*
 * Creates a FeedbackEditController by resolving five providers and passing their values to the
 * module's provideFeedbackEditController method. create only stores the providers, and nothing is
 * resolved until get() runs. Each get() resolves every provider and calls the module again, so any
 * caching must come from whoever wraps this factory.
 */
package app.feedbackedit.di;

import com.zalmefen.finishTaskImpl.feedbackEdit.interactors.FeedbackEditReducer;
import com.zalmefen.finishTaskImpl.feedbackEdit.interactors.InitFeedbackEdit;
import com.zalmefen.finishTaskImpl.feedbackEdit.interactors.UpdateFeedbackEdit;
import com.zalmefen.finishTaskImpl.feedbackEdit.presentation.FeedbackEditController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeedbackEditControllerFactory implements Factory<FeedbackEditController> {
  private final FeedbackEditModule module;

  private final Provider<FeedbackEditReducer> reducerProvider;

  private final Provider<CachedThreadPoolDispatcher> osHelperProvider;

  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<InitFeedbackEdit> initFeedbackEditProvider;

  private final Provider<UpdateFeedbackEdit> updateFeedbackEditProvider;

  private FeedbackEditControllerFactory(FeedbackEditModule moduleParam,
      Provider<FeedbackEditReducer> reducerProviderParam,
      Provider<CachedThreadPoolDispatcher> osHelperProviderParam,
      Provider<BaseControllerDependencies> controllerProviderParam,
      Provider<InitFeedbackEdit> initFeedbackEditProviderParam,
      Provider<UpdateFeedbackEdit> updateFeedbackEditProviderParam) {

    this.module = moduleParam;
    this.reducerProvider = reducerProviderParam;
    this.osHelperProvider = osHelperProviderParam;
    this.controllerProvider = controllerProviderParam;
    this.initFeedbackEditProvider = initFeedbackEditProviderParam;
    this.updateFeedbackEditProvider = updateFeedbackEditProviderParam;
  }

  /**
   * Takes providers rather than values, so the factory can be built before any dependency exists.
   * None of them is checked for null here.
   */
  public static FeedbackEditControllerFactory create(FeedbackEditModule moduleParam,
      Provider<FeedbackEditReducer> reducerProviderParam,
      Provider<CachedThreadPoolDispatcher> osHelperProviderParam,
      Provider<BaseControllerDependencies> controllerProviderParam,
      Provider<InitFeedbackEdit> initFeedbackEditProviderParam,
      Provider<UpdateFeedbackEdit> updateFeedbackEditProviderParam) {

    return new FeedbackEditControllerFactory(moduleParam, reducerProviderParam, osHelperProviderParam, controllerProviderParam, initFeedbackEditProviderParam, updateFeedbackEditProviderParam);
  }

  /**
   * Static so the module call can be made with ready values, without a factory instance.
   */
  public static FeedbackEditController proxyProvideFeedbackEditController(
      FeedbackEditModule instance, FeedbackEditReducer reducer, CachedThreadPoolDispatcher osHelper,
      BaseControllerDependencies controller, InitFeedbackEdit initFeedbackEdit,
      UpdateFeedbackEdit updateFeedbackEdit) {

    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out a null controller.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackEditController(reducer, osHelper, controller, initFeedbackEdit, updateFeedbackEdit));
  }

  @Override
  public FeedbackEditController get() {
    // Arguments are resolved left to right: reducer, dispatcher, controller dependencies, init
    // interactor, then update interactor. If one provider throws, the providers after it are not
    // resolved.
    return proxyProvideFeedbackEditController(module, reducerProvider.get(), osHelperProvider.get(), controllerProvider.get(), initFeedbackEditProvider.get(), updateFeedbackEditProvider.get());
  }
}
