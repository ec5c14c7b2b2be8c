/*
 * Produces a CardsRepository from a RepositoryDelegate through the module's
 * provideFeatureRepository. get() fetches the delegate and hands it to the static
 * provideOrderRepository.
 */
package tariffs.di;

import app.tariffs.cache.CardsRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OrderRepositoryFactory implements Factory<CardsRepository> {
    private final TariffsModule component;

    private final Provider<RepositoryDelegate> delegateProvider;

    private OrderRepositoryFactory(final TariffsModule component,
            final Provider<RepositoryDelegate> delegateProvider) {
        this.component = component;
        this.delegateProvider = delegateProvider;
    }

    public static OrderRepositoryFactory create(final TariffsModule component,
            final Provider<RepositoryDelegate> delegateProvider) {
        return new OrderRepositoryFactory(component, delegateProvider);
    }

    /**
     * checkNotNullFromProvides rejects a null from provideFeatureRepository with a
     * NullPointerException, so callers of this method never receive null.
     */
    public static CardsRepository provideOrderRepository(final TariffsModule component,
            final RepositoryDelegate delegate) {
        return Preconditions.checkNotNullFromProvides(component.provideFeatureRepository(delegate));
    }

    @Override
    public CardsRepository get() {
        // Each call queries delegateProvider and the module once; nothing here reuses a prior
        // result.
        return provideOrderRepository(component, delegateProvider.get());
    }
}
