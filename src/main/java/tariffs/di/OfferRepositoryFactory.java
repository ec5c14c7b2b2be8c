/*
 * Produces an UnlimitedPriceListRepository by passing a RepositoryDelegate to the module's
 * providePriceListRepository. get() resolves the delegate from delegateProvider and calls the
 * static provideOfferRepository with it.
 */
package tariffs.di;

import app.tariffs.cache.UnlimitedPriceListRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OfferRepositoryFactory implements Factory<UnlimitedPriceListRepository> {
    private final TariffsModule component;

    private final Provider<RepositoryDelegate> delegateProvider;

    private OfferRepositoryFactory(final TariffsModule component,
            final Provider<RepositoryDelegate> delegateProvider) {
        this.component = component;
        this.delegateProvider = delegateProvider;
    }

    public static OfferRepositoryFactory create(final TariffsModule component,
            final Provider<RepositoryDelegate> delegateProvider) {
        return new OfferRepositoryFactory(component, delegateProvider);
    }

    /**
     * Usable without a factory instance when a delegate is already at hand. A null from the module
     * throws a NullPointerException from checkNotNullFromProvides rather than being returned.
     */
    public static UnlimitedPriceListRepository provideOfferRepository(final TariffsModule component,
            final RepositoryDelegate delegate) {
        return Preconditions.checkNotNullFromProvides(component.providePriceListRepository(delegate));
    }

    @Override
    public UnlimitedPriceListRepository get() {
        // Builds anew on each call; no instance is kept.
        return provideOfferRepository(component, delegateProvider.get());
    }
}
