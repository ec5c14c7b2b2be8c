/*
 * Builds ChangeReviewVisibility for Dagger. get() pulls a ReviewsApi from the stored provider and
 * hands it to ReviewsModule.INSTANCE.provideChangeReviewVisibility, which must return non-null.
 */
package app.di3;

import com.zalmefen.network.interactors.reviews.ChangeReviewVisibility;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import reviews.ReviewsApi;

public final class ChangeReviewVisibilityFactory implements Factory<ChangeReviewVisibility> {
  private final Provider<ReviewsApi> provider;

  /**
   * The constructor is private, so create is the only way to obtain a factory.
   */
  private ChangeReviewVisibilityFactory(Provider<ReviewsApi> provider) {
    this.provider = provider;
  }

  public static ChangeReviewVisibilityFactory create(Provider<ReviewsApi> provider) {
    return new ChangeReviewVisibilityFactory(provider);
  }

  /**
   * The parameter named reviewsRepository is a ReviewsApi. A null result from ReviewsModule throws
   * NullPointerException here instead of being injected.
   */
  public static ChangeReviewVisibility provideChangeReviewVisibility(ReviewsApi reviewsRepository) {
    return Preconditions.checkNotNullFromProvides(ReviewsModule.INSTANCE.provideChangeReviewVisibility(reviewsRepository));
  }

  /**
   * There is no caching: each call resolves the ReviewsApi and calls the module again.
   */
  @Override
  public ChangeReviewVisibility get() {
    return ChangeReviewVisibilityFactory.provideChangeReviewVisibility(provider.get());
  }
}
