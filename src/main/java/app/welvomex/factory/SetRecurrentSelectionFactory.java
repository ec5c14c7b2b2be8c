/*
 * Builds SetRecurrentSelection from a WelvoMexModule, a DataLocker provider and a cart repository
 * provider. create only stores them. Each get reads both providers and has
 * provideSetRecurrentSelection on the module build the interactor through the static proxy.
 * Nothing is kept between calls.
 */
package app.welvomex.factory;

import app.data.welvomex.AddOfferWelvoMexRepository;
import com.zalmefen.addOfferImpl.pages.welvoMex.interactor.SetRecurrentSelection;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies SetRecurrentSelection from WelvoMexModule.provideSetRecurrentSelection, using a
 * DataLocker and the cart repository.
 */
public final class SetRecurrentSelectionFactory implements Factory<SetRecurrentSelection> {
    private final WelvoMexModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<AddOfferWelvoMexRepository> cartRepositoryProvider;

    private SetRecurrentSelectionFactory(WelvoMexModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<AddOfferWelvoMexRepository> cartRepositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    @Override public SetRecurrentSelection get() {
        // DataLocker is read before the cart repository, matching the parameter order of the
        // proxy; both providers are queried again on every call.
        return proxyProvideSetRecurrentSelection(module, dataLockerProvider.get(), cartRepositoryProvider.get());
    }

    public static SetRecurrentSelectionFactory create(WelvoMexModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<AddOfferWelvoMexRepository> cartRepositoryProvider) {
        return new SetRecurrentSelectionFactory(module, dataLockerProvider, cartRepositoryProvider);
    }

    public static SetRecurrentSelection proxyProvideSetRecurrentSelection(WelvoMexModule instance,
            DataLocker dataLocker, AddOfferWelvoMexRepository cartRepository) {
        // The module is the receiver; its result passes through Preconditions.e and is returned.
        return Preconditions.e(instance.provideSetRecurrentSelection(dataLocker, cartRepository));
    }
}
