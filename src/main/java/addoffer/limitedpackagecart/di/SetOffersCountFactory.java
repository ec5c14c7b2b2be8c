/*
 * Supplies SetOffersCount from a DataLocker and the LimitedWelvoMexRepository via
 * LimitedWelvoMexModule. get() resolves both providers and calls the static provide method.
 */
package addoffer.limitedpackagecart.di;

import addOffer.data.LimitedWelvoMexRepository;
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.SetOffersCount;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetOffersCountFactory implements Factory<SetOffersCount> {
    private final LimitedWelvoMexModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<LimitedWelvoMexRepository> limitedWelvoMexRepositoryProvider;

    /**
     * Private; create() is the only way to build one, and it checks nothing.
     */
    private SetOffersCountFactory(LimitedWelvoMexModule module, Provider<DataLocker> dataLockerProvider, Provider<LimitedWelvoMexRepository> limitedWelvoMexRepositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.limitedWelvoMexRepositoryProvider = limitedWelvoMexRepositoryProvider;
    }

    /**
     * DataLocker comes before the repository, the same order as the module method. The result
     * passes through Preconditions.e.
     */
    public static SetOffersCount provideSetOffersCount(LimitedWelvoMexModule limitedWelvoMexModule, DataLocker dataLocker, LimitedWelvoMexRepository limitedWelvoMexRepository) {
        return Preconditions.e(limitedWelvoMexModule.provideSetOffersCount(dataLocker, limitedWelvoMexRepository));
    }

    public static SetOffersCountFactory create(LimitedWelvoMexModule module, Provider<DataLocker> dataLockerProvider, Provider<LimitedWelvoMexRepository> limitedWelvoMexRepositoryProvider) {
        return new SetOffersCountFactory(module, dataLockerProvider, limitedWelvoMexRepositoryProvider);
    }

    /**
     * The DataLocker provider is asked first. If it throws, the repository provider is not called
     * and no SetOffersCount is made.
     */
    @Override
    public SetOffersCount get() {
        return provideSetOffersCount(this.module, this.dataLockerProvider.get(), this.limitedWelvoMexRepositoryProvider.get());
    }
}
