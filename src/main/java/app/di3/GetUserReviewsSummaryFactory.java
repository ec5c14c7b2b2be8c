/*
 * Creates GetUserReviewsSummary for Dagger. A ReviewsApi from the held provider is passed to
 * ReviewsModule.INSTANCE.provideGetUserReviewsSummary, and the result is null-checked before it is
 * returned.
 */
package app.di3;

import com.zalmefen.network.interactors.reviews.GetUserReviewsSummary;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import reviews.ReviewsApi;

public final class GetUserReviewsSummaryFactory implements Factory<GetUserReviewsSummary> {
    /**
     * Held for the factory's lifetime and read only in get().
     */
    private final Provider<ReviewsApi> provider;

    private GetUserReviewsSummaryFactory(Provider<ReviewsApi> provider) {
        this.provider = provider;
    }

    /**
     * The constructor is private, so factories are made only here.
     */
    public static GetUserReviewsSummaryFactory create(Provider<ReviewsApi> provider) {
        return new GetUserReviewsSummaryFactory(provider);
    }

    /**
     * The parameter named reviewsRepository is a ReviewsApi. A null from ReviewsModule throws
     * NullPointerException.
     */
    public static GetUserReviewsSummary provideGetUserReviewsSummary(ReviewsApi reviewsRepository) {
        return Preconditions.checkNotNullFromProvides(ReviewsModule.INSTANCE.provideGetUserReviewsSummary(reviewsRepository));
    }

    /**
     * No caching: the ReviewsApi is resolved and the module called on each call.
     */
    @Override
    public GetUserReviewsSummary get() {
        return GetUserReviewsSummaryFactory.provideGetUserReviewsSummary(provider.get());
    }
}
