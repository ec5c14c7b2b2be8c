/*
 * Builds SetSelectedPeriod from a WelvoMexModule, a DataLocker provider and a cart repository
 * provider. It takes the same two dependency types as SetRecurrentSelectionFactory but calls
 * provideSetSelectedPeriod on the module. create stores the providers, and each get reads both and
 * builds through the static proxy.
 */
package app.welvomex.factory;

import app.data.welvomex.AddOfferWelvoMexRepository;
import com.zalmefen.addOfferImpl.pages.welvoMex.interactor.SetSelectedPeriod;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies SetSelectedPeriod from WelvoMexModule.provideSetSelectedPeriod, using a DataLocker
 * and the cart repository.
 */
public final class SetSelectedPeriodFactory implements Factory<SetSelectedPeriod> {
    private final WelvoMexModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<AddOfferWelvoMexRepository> cartRepositoryProvider;

    private SetSelectedPeriodFactory(WelvoMexModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<AddOfferWelvoMexRepository> cartRepositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    @Override public SetSelectedPeriod get() {
        // No result is cached, so every call queries both providers again and asks the module for
        // a new result.
        return proxyProvideSetSelectedPeriod(module, dataLockerProvider.get(), cartRepositoryProvider.get());
    }

    public static SetSelectedPeriodFactory create(WelvoMexModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<AddOfferWelvoMexRepository> cartRepositoryProvider) {
        return new SetSelectedPeriodFactory(module, dataLockerProvider, cartRepositoryProvider);
    }

    public static SetSelectedPeriod proxyProvideSetSelectedPeriod(WelvoMexModule instance,
            DataLocker dataLocker, AddOfferWelvoMexRepository cartRepository) {
        // The arguments are positional, DataLocker first, so their order must match
        // provideSetSelectedPeriod.
        return Preconditions.e(instance.provideSetSelectedPeriod(dataLocker, cartRepository));
    }
}
