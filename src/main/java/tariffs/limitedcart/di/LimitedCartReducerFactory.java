/*
 * Supplies LimitedCartReducer to Dagger. get() resolves a DataLocker, a LimitedPriceListRepository
 * and a LimitedPacksRepository from stored providers. The static createReducer passes them to
 * LimitedCartModule.provideLimitedCartReducer, whose result must not be null.
 */
package tariffs.limitedcart.di;

import app.tariffs.cache.LimitedPacksRepository;
import app.tariffs.cache.LimitedPriceListRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.LimitedCartReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LimitedCartReducerFactory implements Factory<LimitedCartReducer> {
    private final LimitedCartModule module;
    private final Provider<DataLocker> dataLockerProvider;
    /**
     * Yields the LimitedPriceListRepository passed as cartGateway; GetSelectedCityIdFactory and
     * InitBuyLimitedPackageFactory hold the same type under the same field name.
     */
    private final Provider<LimitedPriceListRepository> cartGatewayProvider;
    /**
     * Yields the LimitedPacksRepository passed third as categoryRepository.
     */
    private final Provider<LimitedPacksRepository> categoryRepositoryProvider;

    private LimitedCartReducerFactory(
            LimitedCartModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<LimitedPriceListRepository> cartGatewayProvider,
            Provider<LimitedPacksRepository> categoryRepositoryProvider
    ) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.cartGatewayProvider = cartGatewayProvider;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
    }

    public static LimitedCartReducerFactory create(
            LimitedCartModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<LimitedPriceListRepository> cartGatewayProvider,
            Provider<LimitedPacksRepository> categoryRepositoryProvider
    ) {
        return new LimitedCartReducerFactory(module, dataLockerProvider, cartGatewayProvider, categoryRepositoryProvider);
    }

    public static LimitedCartReducer createReducer(LimitedCartModule module,
                                   DataLocker dataLocker,
                                   LimitedPriceListRepository cartGateway,
                                   LimitedPacksRepository categoryRepository) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException rather
        // than returning it.
        return Preconditions.checkNotNullFromProvides(module.provideLimitedCartReducer(dataLocker, cartGateway, categoryRepository));
    }

    @Override
    public LimitedCartReducer get() {
        // Providers are resolved in declaration order on each call. No instance is stored here, so
        // each call reaches the module method again.
        return createReducer(module, dataLockerProvider.get(), cartGatewayProvider.get(), categoryRepositoryProvider.get());
    }
}
