/*
 * Binds LimitedWelvoMexRepository in the add-offer graph with a RepositoryDelegate as its single
 * dependency; the static provideInstance lets code that already holds a delegate build the
 * repository without a provider.
 */
package com.zalmefen.addOfferImpl.main.di;

import addOffer.data.LimitedWelvoMexRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;

/**
 * Yields a LimitedWelvoMexRepository through the module's provideOfferPackRepository, using a
 * RepositoryDelegate fetched again on each get call.
 */
public final class OfferCacheStoreFactory implements dagger.internal.Factory<LimitedWelvoMexRepository> {
    private final AddOfferModule module;

    private final dagger.internal.Provider<RepositoryDelegate> delegateProvider;

    /**
     * Nothing is fetched from the delegate provider until get() runs.
     */
    private OfferCacheStoreFactory(AddOfferModule addOfferModule, dagger.internal.Provider<RepositoryDelegate> delegateProvider) {
        this.module = addOfferModule;
        this.delegateProvider = delegateProvider;
    }

    public static OfferCacheStoreFactory create(AddOfferModule addOfferModule, dagger.internal.Provider<RepositoryDelegate> delegateProvider) {
        return new OfferCacheStoreFactory(addOfferModule, delegateProvider);
    }

    public static LimitedWelvoMexRepository provideInstance(AddOfferModule addOfferModule, RepositoryDelegate repositoryDelegate) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException at
        // this point.
        return dagger.internal.Preconditions.checkNotNullFromProvides(addOfferModule.provideOfferPackRepository(repositoryDelegate));
    }

    @Override
    public LimitedWelvoMexRepository get() {
        return provideInstance(this.module, this.delegateProvider.get());
    }
}
