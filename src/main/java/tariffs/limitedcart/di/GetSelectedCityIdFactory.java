/*
 * Supplies GetSelectedCityId to Dagger on demand. create() only stores the module and two
 * providers. Each get() resolves both providers and hands their values, through the static
 * createSelectedCityId, to LimitedCartModule.provideGetSelectedCityId.
 */
package tariffs.limitedcart.di;

import app.tariffs.cache.LimitedPriceListRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.GetSelectedCityId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetSelectedCityIdFactory implements Factory<GetSelectedCityId> {
    private final LimitedCartModule module;
    private final Provider<DataLocker> dataLockerProvider;
    /**
     * Yields the LimitedPriceListRepository that the module receives as its cartGateway argument;
     * match by type, not field name, when rewiring.
     */
    private final Provider<LimitedPriceListRepository> cartGatewayProvider;

    private GetSelectedCityIdFactory(LimitedCartModule module, Provider<DataLocker> dataLockerProvider, Provider<LimitedPriceListRepository> cartGatewayProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.cartGatewayProvider = cartGatewayProvider;
    }

    public static GetSelectedCityIdFactory create(LimitedCartModule module,
                                                  Provider<DataLocker> dataLockerProvider,
                                                  Provider<LimitedPriceListRepository> cartGatewayProvider) {
        return new GetSelectedCityIdFactory(module, dataLockerProvider, cartGatewayProvider);
    }

    public static GetSelectedCityId createSelectedCityId(LimitedCartModule module,
                                           DataLocker dataLocker,
                                           LimitedPriceListRepository cartGateway) {
        // checkNotNullFromProvides turns a null result from the module method into a
        // NullPointerException instead of returning it, so get() never yields null.
        return Preconditions.checkNotNullFromProvides(module.provideGetSelectedCityId(dataLocker, cartGateway));
    }

    @Override
    public GetSelectedCityId get() {
        // Both providers are resolved on every call, DataLocker first, and the module method runs
        // each time; nothing here keeps an instance.
        return createSelectedCityId(module, dataLockerProvider.get(), cartGatewayProvider.get());
    }
}
