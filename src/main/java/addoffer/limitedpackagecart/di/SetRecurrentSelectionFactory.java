/*
 * Supplies SetRecurrentSelection by giving LimitedWelvoMexModule a DataLocker and the
 * LimitedWelvoMexRepository. It has the same shape and the same two inputs as the offers-count
 * factory and differs only in which module method it calls.
 */
package addoffer.limitedpackagecart.di;

import addOffer.data.LimitedWelvoMexRepository;
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.SetRecurrentSelection;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetRecurrentSelectionFactory implements Factory<SetRecurrentSelection> {
    private final LimitedWelvoMexModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<LimitedWelvoMexRepository> limitedWelvoMexRepositoryProvider;

    /**
     * Stores the module and the providers without checking them. Private access leaves create() as
     * the only way in.
     */
    private SetRecurrentSelectionFactory(LimitedWelvoMexModule module, Provider<DataLocker> dataLockerProvider, Provider<LimitedWelvoMexRepository> limitedWelvoMexRepositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.limitedWelvoMexRepositoryProvider = limitedWelvoMexRepositoryProvider;
    }

    /**
     * Passes straight through to provideSetRecurrentSelection. With instances at hand, it can be
     * called without any provider.
     */
    public static SetRecurrentSelection provideSetRecurrentSelection(LimitedWelvoMexModule limitedWelvoMexModule, DataLocker dataLocker, LimitedWelvoMexRepository limitedWelvoMexRepository) {
        return Preconditions.e(limitedWelvoMexModule.provideSetRecurrentSelection(dataLocker, limitedWelvoMexRepository));
    }

    public static SetRecurrentSelectionFactory create(LimitedWelvoMexModule module, Provider<DataLocker> dataLockerProvider, Provider<LimitedWelvoMexRepository> limitedWelvoMexRepositoryProvider) {
        return new SetRecurrentSelectionFactory(module, dataLockerProvider, limitedWelvoMexRepositoryProvider);
    }

    /**
     * Resolves both providers on every call, DataLocker first, and keeps nothing between calls.
     */
    @Override
    public SetRecurrentSelection get() {
        return provideSetRecurrentSelection(this.module, this.dataLockerProvider.get(), this.limitedWelvoMexRepositoryProvider.get());
    }
}
