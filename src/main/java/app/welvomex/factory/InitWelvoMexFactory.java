/*
 * Builds InitWelvoMex from a WelvoMexModule and three providers: a DataLocker, the cart repository
 * and an AddOfferContextRepository. create stores the providers without reading them. Each get
 * reads the three providers in that order and passes the values to the static proxy, which calls
 * provideInitWelvoMex on the module. Nothing is cached, so every get queries the providers again.
 */
package app.welvomex.factory;

import addoffer.cache.AddOfferContextRepository;
import app.data.welvomex.AddOfferWelvoMexRepository;
import com.zalmefen.addOfferImpl.pages.welvoMex.interactor.InitWelvoMex;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies InitWelvoMex from WelvoMexModule.provideInitWelvoMex, using a DataLocker, the
 * cart repository and an AddOfferContextRepository.
 */
public final class InitWelvoMexFactory implements Factory<InitWelvoMex> {
    private final WelvoMexModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<AddOfferWelvoMexRepository> cartRepositoryProvider;

    /**
     * Named cartStateStore but typed AddOfferContextRepository; it becomes the third module
     * argument.
     */
    private final Provider<AddOfferContextRepository> cartStateStoreProvider;

    private InitWelvoMexFactory(WelvoMexModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<AddOfferWelvoMexRepository> cartRepositoryProvider,
            Provider<AddOfferContextRepository> cartStateStoreProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.cartRepositoryProvider = cartRepositoryProvider;
        this.cartStateStoreProvider = cartStateStoreProvider;
    }

    /**
     * If a provider or the module throws, the exception reaches the caller unchanged, and no
     * interactor is built.
     */
    @Override public InitWelvoMex get() {
        return proxyProvideInitWelvoMex(module, dataLockerProvider.get(), cartRepositoryProvider.get(), cartStateStoreProvider.get());
    }

    public static InitWelvoMexFactory create(WelvoMexModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<AddOfferWelvoMexRepository> cartRepositoryProvider,
            Provider<AddOfferContextRepository> cartStateStoreProvider) {
        return new InitWelvoMexFactory(module, dataLockerProvider, cartRepositoryProvider, cartStateStoreProvider);
    }

    public static InitWelvoMex proxyProvideInitWelvoMex(WelvoMexModule instance,
            DataLocker dataLocker, AddOfferWelvoMexRepository cartRepository,
            AddOfferContextRepository cartStateStore) {
        // The three values are passed positionally in the same order get read them, with the
        // module as the receiver.
        return Preconditions.e(instance.provideInitWelvoMex(dataLocker, cartRepository, cartStateStore));
    }
}
