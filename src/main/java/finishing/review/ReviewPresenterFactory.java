/*
 * Each get() resolves both stored providers anew and forwards their values through the static
 * proxy to the module's presenterFactory method; Preconditions.checkNotNullFromProvides turns a
 * null return into NullPointerException.
 */
package finishing.review;

import com.zalmefen.pelvaLioImpl.completed.pages.review.interactors.EvlaViaReviewReducer;
import com.zalmefen.pelvaLioImpl.completed.pages.review.presentation.EvlaViaReviewPresenterFactory;
import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces EvlaViaReviewPresenterFactory, not a presenter, by passing the review
 * reducer and ResourceProvider to the module.
 */
public final class ReviewPresenterFactory
    implements Factory<EvlaViaReviewPresenterFactory> {
  private final EvlaViaReviewModule module;

  private final Provider<EvlaViaReviewReducer> reducerProvider;

  /**
   * Supplies the ResourceProvider, passed second as dependencies.
   */
  private final Provider<ResourceProvider> dependenciesProvider;

  private ReviewPresenterFactory(EvlaViaReviewModule module,
      Provider<EvlaViaReviewReducer> reducerProvider,
      Provider<ResourceProvider> dependenciesProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public EvlaViaReviewPresenterFactory get() {
    // Because both providers are asked again per call, whether two presenter factories built here
    // share a reducer depends on how reducerProvider was built.
    return proxyProvidePresenter(module, reducerProvider.get(), dependenciesProvider.get());
  }

  public static ReviewPresenterFactory create(
      EvlaViaReviewModule module,
      Provider<EvlaViaReviewReducer> reducerProvider,
      Provider<ResourceProvider> dependenciesProvider) {
    return new ReviewPresenterFactory(module, reducerProvider, dependenciesProvider);
  }

  /**
   * Callable without a factory instance when the reducer and resources are already resolved.
   */
  public static EvlaViaReviewPresenterFactory proxyProvidePresenter(
      EvlaViaReviewModule instance, EvlaViaReviewReducer reducer,
      ResourceProvider dependencies) {
    return Preconditions.checkNotNullFromProvides(instance.presenterFactory(reducer, dependencies));
  }
}
