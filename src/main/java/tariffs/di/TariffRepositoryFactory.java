/*
 * Produces a BuyUnlimitedPriceListRepository by passing a RepositoryDelegate to the module's
 * provideOffersRepository. get() resolves the delegate at request time and routes it through the
 * static provideTariffRepository.
 */
package tariffs.di;

import app.tariffs.cache.BuyUnlimitedPriceListRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TariffRepositoryFactory implements Factory<BuyUnlimitedPriceListRepository> {
    private final TariffsModule component;

    private final Provider<RepositoryDelegate> delegateProvider;

    private TariffRepositoryFactory(final TariffsModule component,
            final Provider<RepositoryDelegate> delegateProvider) {
        this.component = component;
        this.delegateProvider = delegateProvider;
    }

    public static TariffRepositoryFactory create(final TariffsModule component,
            final Provider<RepositoryDelegate> delegateProvider) {
        return new TariffRepositoryFactory(component, delegateProvider);
    }

    /**
     * The module method behind this type is provideOffersRepository. A null from it throws a
     * NullPointerException from checkNotNullFromProvides.
     */
    public static BuyUnlimitedPriceListRepository provideTariffRepository(final TariffsModule component,
            final RepositoryDelegate delegate) {
        return Preconditions.checkNotNullFromProvides(component.provideOffersRepository(delegate));
    }

    @Override
    public BuyUnlimitedPriceListRepository get() {
        // Each call resolves a fresh delegate and asks the module again; no repository is held
        // here.
        return provideTariffRepository(component, delegateProvider.get());
    }
}
