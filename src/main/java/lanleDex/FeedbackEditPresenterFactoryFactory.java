/*
 * Wraps FeedbackEditModule.providePresentationFactory as a provider of the screen's presenter
 * factory, built from a reducer and a ResourceProvider. Each get reads both providers and calls
 * the module. Caching comes only from the DoubleCheck wrapper in FeedbackEditComponents, so there
 * one presenter factory exists per component.
 */
package lanleDex;

import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.interactors.FeedbackEditReducer;
import app.resources.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeedbackEditPresenterFactoryFactory
  implements Factory<com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.presentation.FeedbackEditPresenterFactory>{
  private FeedbackEditPresenterFactoryFactory(FeedbackEditModule module,
                                       Provider<FeedbackEditReducer> reducerProvider,
                                       Provider<ResourceProvider> sourceProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.sourceProvider = sourceProvider;
  }

  private final FeedbackEditModule module;
  private final Provider<FeedbackEditReducer> reducerProvider;
  private final Provider<ResourceProvider> sourceProvider;

  @Override
  public com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.presentation.FeedbackEditPresenterFactory get() {
    // In the component, the reducer comes from the same memoized provider the controller uses, so
    // both share one reducer.
    return providePresenter(module, reducerProvider.get(), sourceProvider.get());
  }

  public static FeedbackEditPresenterFactoryFactory create(FeedbackEditModule module,
                                                    Provider<FeedbackEditReducer> reducerProvider,
                                                    Provider<ResourceProvider> sourceProvider) {
    return new FeedbackEditPresenterFactoryFactory(module, reducerProvider, sourceProvider);
  }

  public static com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.presentation.FeedbackEditPresenterFactory providePresenter(
    FeedbackEditModule instance, FeedbackEditReducer reducer, ResourceProvider source) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePresentationFactory( reducer,  source));
  }
}
