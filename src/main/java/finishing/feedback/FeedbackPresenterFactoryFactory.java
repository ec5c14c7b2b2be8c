/*
 * Dagger factory for FeedbackPresenterFactory: get() resolves the FeedbackReducer and
 * ResourceProvider providers and passes them to FeedbackModule.providePresenterFactory through the
 * static proxy, which throws NullPointerException on a null result. The object produced is itself
 * a factory, not a presenter.
 */
package finishing.feedback;

import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.interactors.FeedbackReducer;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.presentation.FeedbackPresenterFactory;
import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeedbackPresenterFactoryFactory
    implements Factory<FeedbackPresenterFactory> {
  private final FeedbackModule module;

  private final Provider<FeedbackReducer> reducerProvider;

  private final Provider<ResourceProvider> dependenciesProvider;

  private FeedbackPresenterFactoryFactory(
          FeedbackModule module,
          Provider<FeedbackReducer> reducerProvider,
          Provider<ResourceProvider> dependenciesProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FeedbackPresenterFactory get() {
    // Both providers are asked anew on each call, so separate get() calls can hand the module
    // different reducers unless that provider is scoped.
    return proxyProvidePresenter(module, reducerProvider.get(), dependenciesProvider.get());
  }

  public static FeedbackPresenterFactoryFactory create(FeedbackModule module,
          Provider<FeedbackReducer> reducerProvider,
          Provider<ResourceProvider> dependenciesProvider) {
    return new FeedbackPresenterFactoryFactory(module, reducerProvider, dependenciesProvider);
  }

  /**
   * The reducer goes first and the resources second, matching providePresenterFactory's order.
   */
  public static FeedbackPresenterFactory proxyProvidePresenter(FeedbackModule instance,
      FeedbackReducer reducer, ResourceProvider dependencies) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterFactory(reducer, dependencies));
  }
}
