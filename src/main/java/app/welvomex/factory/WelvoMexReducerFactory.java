/*
 * Builds WelvoMexReducer from a WelvoMexModule and four providers: the cart repository,
 * DataLocker, TaskPackagesPriceListRepository and AddOfferContextRepository. create stores them,
 * and each get reads all four and calls provideReducer through the static proxy. The result is
 * checked with Preconditions.checkNotNull and an explicit message, not with Preconditions.e.
 * Because WelvoMexControllerFactory and the presenter factory both take WelvoMexReducer, each
 * request for those may cause one call here.
 */
package app.welvomex.factory;

import addoffer.cache.AddOfferContextRepository;
import addoffer.cache.TaskPackagesPriceListRepository;
import app.data.welvomex.AddOfferWelvoMexRepository;
import com.zalmefen.addOfferImpl.pages.welvoMex.interactor.WelvoMexReducer;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies WelvoMexReducer through WelvoMexModule.provideReducer. Note that the module
 * method name has no "WelvoMex" in it.
 */
public final class WelvoMexReducerFactory implements Factory<WelvoMexReducer> {
    private final WelvoMexModule module;

    /**
     * Read first in get, unlike GarneNoPackageAndUploadOfferFactory, where the cart repository is
     * the fourth argument.
     */
    private final Provider<AddOfferWelvoMexRepository> cartRepositoryProvider;

    private final Provider<DataLocker> dataLockerProvider;

    /**
     * Named offerDraftStore but typed TaskPackagesPriceListRepository; it is the third module
     * argument here.
     */
    private final Provider<TaskPackagesPriceListRepository> offerDraftStoreProvider;

    private final Provider<AddOfferContextRepository> cartStateStoreProvider;

    private WelvoMexReducerFactory(WelvoMexModule module,
            Provider<AddOfferWelvoMexRepository> cartRepositoryProvider,
            Provider<DataLocker> dataLockerProvider,
            Provider<TaskPackagesPriceListRepository> offerDraftStoreProvider,
            Provider<AddOfferContextRepository> cartStateStoreProvider) {
        this.module = module;
        this.cartRepositoryProvider = cartRepositoryProvider;
        this.dataLockerProvider = dataLockerProvider;
        this.offerDraftStoreProvider = offerDraftStoreProvider;
        this.cartStateStoreProvider = cartStateStoreProvider;
    }

    @Override public WelvoMexReducer get() {
        // The order is cart repository, DataLocker, TaskPackagesPriceListRepository,
        // AddOfferContextRepository. This differs from the argument order in the other factories,
        // so an argument list copied from them would not line up.
        return proxyProvideWelvoMexReducer(module, cartRepositoryProvider.get(), dataLockerProvider.get(), offerDraftStoreProvider.get(), cartStateStoreProvider.get());
    }

    public static WelvoMexReducerFactory create(WelvoMexModule module,
            Provider<AddOfferWelvoMexRepository> cartRepositoryProvider,
            Provider<DataLocker> dataLockerProvider,
            Provider<TaskPackagesPriceListRepository> offerDraftStoreProvider,
            Provider<AddOfferContextRepository> cartStateStoreProvider) {
        return new WelvoMexReducerFactory(module, cartRepositoryProvider, dataLockerProvider, offerDraftStoreProvider, cartStateStoreProvider);
    }

    public static WelvoMexReducer proxyProvideWelvoMexReducer(WelvoMexModule instance,
            AddOfferWelvoMexRepository cartRepository, DataLocker dataLocker,
            TaskPackagesPriceListRepository offerDraftStore,
            AddOfferContextRepository cartStateStore) {
        // checkNotNull throws NullPointerException with this message if provideReducer returns
        // null; otherwise the reducer is returned unchanged.
        return Preconditions.checkNotNull(instance.provideReducer(cartRepository, dataLocker, offerDraftStore, cartStateStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
