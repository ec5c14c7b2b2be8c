/*
 * Supplies a RangesRepository: get() resolves a RepositoryDelegate from delegateProvider and
 * passes it to provideRepository, which returns PriceRangeModule.createRepository's result. If
 * that result is null, checkNotNullFromProvides throws rather than let the null be injected. Each
 * get() resolves the delegate again.
 */
package priceRange.factories;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ranges.RangesRepository;

public final class PriceRangeRepositoryFactory implements Factory<RangesRepository> {
    private final Provider<RepositoryDelegate> delegateProvider;

    private PriceRangeRepositoryFactory(Provider<RepositoryDelegate> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    public static PriceRangeRepositoryFactory create(Provider<RepositoryDelegate> delegateProvider) {
        return new PriceRangeRepositoryFactory(delegateProvider);
    }

    public static RangesRepository provideRepository(RepositoryDelegate delegate) {
        return Preconditions.checkNotNullFromProvides(PriceRangeModule.createRepository(delegate));
    }

    @Override
    public RangesRepository get() {
        return provideRepository(delegateProvider.get());
    }
}
