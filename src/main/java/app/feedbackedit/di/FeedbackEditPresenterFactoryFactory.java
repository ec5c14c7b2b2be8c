/*
 * Creates a FeedbackEditPresenterFactory from the module, using a reducer and a resource provider
 * resolved when get() runs. Each get() resolves both again and calls the module anew.
 */
package app.feedbackedit.di;

import com.zalmefen.finishTaskImpl.feedbackEdit.interactors.FeedbackEditReducer;
import com.zalmefen.finishTaskImpl.feedbackEdit.presentation.FeedbackEditPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;

public final class FeedbackEditPresenterFactoryFactory implements Factory<FeedbackEditPresenterFactory> {
  private final FeedbackEditModule module;

  private final Provider<FeedbackEditReducer> reducerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private FeedbackEditPresenterFactoryFactory(FeedbackEditModule moduleParam,
      Provider<FeedbackEditReducer> reducerProviderParam,
      Provider<ResourceProvider> resourceProviderParam) {

    this.module = moduleParam;
    this.reducerProvider = reducerProviderParam;
    this.resourceProvider = resourceProviderParam;
  }

  /**
   * Stores the providers without resolving or checking them.
   */
  public static FeedbackEditPresenterFactoryFactory create(FeedbackEditModule moduleParam,
      Provider<FeedbackEditReducer> reducerProviderParam,
      Provider<ResourceProvider> resourceProviderParam) {

    return new FeedbackEditPresenterFactoryFactory(moduleParam, reducerProviderParam, resourceProviderParam);
  }

  public static FeedbackEditPresenterFactory proxyProvideFeedbackEditPresenterFactory(
      FeedbackEditModule instance, FeedbackEditReducer reducer, ResourceProvider resourceManager) {

    // A null result from the module becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackEditPresenterFactory(reducer, resourceManager));
  }

  @Override
  public FeedbackEditPresenterFactory get() {
    // Resolves the reducer first, then the resource provider, and passes both to the module.
    return proxyProvideFeedbackEditPresenterFactory(module, reducerProvider.get(), resourceProvider.get());
  }
}
