/*
 * Builds GetRandomReview for Dagger. get() resolves a ReviewsApi and hands it to
 * ReviewsModule.INSTANCE.provideGetRandomReview, and a null result throws NullPointerException.
 */
package app.di3;

import com.zalmefen.network.interactors.reviews.GetRandomReview;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import reviews.ReviewsApi;

public final class GetRandomReviewFactory implements Factory<GetRandomReview> {
    /**
     * Resolved on each get() call, never at construction.
     */
    private final Provider<ReviewsApi> provider;

    private GetRandomReviewFactory(Provider<ReviewsApi> provider) {
        this.provider = provider;
    }

    public static GetRandomReviewFactory create(Provider<ReviewsApi> provider) {
        return new GetRandomReviewFactory(provider);
    }

    /**
     * The parameter named reviewsRepository is a ReviewsApi. The static form lets callers skip the
     * provider entirely.
     */
    public static GetRandomReview provideGetRandomReview(ReviewsApi reviewsRepository) {
        return Preconditions.checkNotNullFromProvides(ReviewsModule.INSTANCE.provideGetRandomReview(reviewsRepository));
    }

    /**
     * No result is cached; each call asks the module again.
     */
    @Override
    public GetRandomReview get() {
        return GetRandomReviewFactory.provideGetRandomReview(provider.get());
    }
}
