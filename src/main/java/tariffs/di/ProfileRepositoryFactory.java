/*
 * Produces a BuyLimitedPriceListRepository by giving a RepositoryDelegate to the module's
 * provideCardRepository. get() resolves a delegate and goes through the static
 * provideProfileRepository.
 */
package tariffs.di;

import app.tariffs.cache.BuyLimitedPriceListRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileRepositoryFactory implements Factory<BuyLimitedPriceListRepository> {
    private final TariffsModule component;

    private final Provider<RepositoryDelegate> delegateProvider;

    private ProfileRepositoryFactory(final TariffsModule component,
            final Provider<RepositoryDelegate> delegateProvider) {
        this.component = component;
        this.delegateProvider = delegateProvider;
    }

    public static ProfileRepositoryFactory create(final TariffsModule component,
            final Provider<RepositoryDelegate> delegateProvider) {
        return new ProfileRepositoryFactory(component, delegateProvider);
    }

    /**
     * The module method behind this type is provideCardRepository. A null result throws a
     * NullPointerException from checkNotNullFromProvides.
     */
    public static BuyLimitedPriceListRepository provideProfileRepository(
            final TariffsModule component, final RepositoryDelegate delegate) {
        return Preconditions.checkNotNullFromProvides(component.provideCardRepository(delegate));
    }

    @Override
    public BuyLimitedPriceListRepository get() {
        // Each request triggers a new delegate lookup and a new module call.
        return provideProfileRepository(component, delegateProvider.get());
    }

}
