/*
 * Wires InitLimitedWelvoMex. get() resolves a DataLocker, the LimitedWelvoMexRepository and the
 * AddOfferContextRepository in that order, and the static provide method passes them to
 * LimitedWelvoMexModule. The factory holds only references, is built through create(), and keeps
 * no result between calls.
 */
package addoffer.limitedpackagecart.di;

import addOffer.data.LimitedWelvoMexRepository;
import addoffer.cache.AddOfferContextRepository;
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.InitLimitedWelvoMex;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies InitLimitedWelvoMex from DataLocker, the cart repository and
 * AddOfferContextRepository. Unlike the other cart interactors it takes the add-offer context, not
 * the price list.
 */
public final class InitLimitedWelvoMexFactory implements Factory<InitLimitedWelvoMex> {
    private final LimitedWelvoMexModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<LimitedWelvoMexRepository> limitedWelvoMexRepositoryProvider;
    private final Provider<AddOfferContextRepository> addOfferContextRepositoryProvider;

    /**
     * Stores the three providers unchecked. Private access leaves create() as the only way to
     * build one.
     */
    private InitLimitedWelvoMexFactory(LimitedWelvoMexModule module, Provider<DataLocker> dataLockerProvider, Provider<LimitedWelvoMexRepository> limitedWelvoMexRepositoryProvider, Provider<AddOfferContextRepository> addOfferContextRepositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.limitedWelvoMexRepositoryProvider = limitedWelvoMexRepositoryProvider;
        this.addOfferContextRepositoryProvider = addOfferContextRepositoryProvider;
    }

    /**
     * Can be called directly with instances already in hand, which skips every provider. The
     * module's return passes through Preconditions.e.
     */
    public static InitLimitedWelvoMex provideInitLimitedWelvoMex(LimitedWelvoMexModule limitedWelvoMexModule, DataLocker dataLocker, LimitedWelvoMexRepository limitedWelvoMexRepository, AddOfferContextRepository addOfferContextRepository) {
        return Preconditions.e(limitedWelvoMexModule.provideInitLimitedWelvoMex(dataLocker, limitedWelvoMexRepository, addOfferContextRepository));
    }

    public static InitLimitedWelvoMexFactory create(LimitedWelvoMexModule module, Provider<DataLocker> dataLockerProvider, Provider<LimitedWelvoMexRepository> limitedWelvoMexRepositoryProvider, Provider<AddOfferContextRepository> addOfferContextRepositoryProvider) {
        return new InitLimitedWelvoMexFactory(module, dataLockerProvider, limitedWelvoMexRepositoryProvider, addOfferContextRepositoryProvider);
    }

    /**
     * Each call asks all three providers again. If a provider hands out fresh objects, each
     * interactor gets its own DataLocker, repository or context.
     */
    @Override
    public InitLimitedWelvoMex get() {
        return provideInitLimitedWelvoMex(this.module, this.dataLockerProvider.get(), this.limitedWelvoMexRepositoryProvider.get(), this.addOfferContextRepositoryProvider.get());
    }
}
