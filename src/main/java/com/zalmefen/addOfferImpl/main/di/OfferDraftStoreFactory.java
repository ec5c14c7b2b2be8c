/*
 * Binds AddOfferWelvoMexRepository for the add-offer graph with a RepositoryDelegate as its sole
 * input; create stores the module and delegate provider, and nothing is built until get() or a
 * direct provideInstance call.
 */
package com.zalmefen.addOfferImpl.main.di;

import app.data.welvomex.AddOfferWelvoMexRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;

/**
 * Yields an AddOfferWelvoMexRepository through the module's providePackageCardRepository,
 * spelled Card rather than Cart. It uses a RepositoryDelegate fetched again on each get call.
 */
public final class OfferDraftStoreFactory implements dagger.internal.Factory<AddOfferWelvoMexRepository> {
    private final AddOfferModule module;

    private final dagger.internal.Provider<RepositoryDelegate> delegateProvider;

    private OfferDraftStoreFactory(AddOfferModule addOfferModule, dagger.internal.Provider<RepositoryDelegate> delegateProvider) {
        this.module = addOfferModule;
        this.delegateProvider = delegateProvider;
    }

    public static OfferDraftStoreFactory create(AddOfferModule addOfferModule, dagger.internal.Provider<RepositoryDelegate> delegateProvider) {
        return new OfferDraftStoreFactory(addOfferModule, delegateProvider);
    }

    public static AddOfferWelvoMexRepository provideInstance(AddOfferModule addOfferModule, RepositoryDelegate repositoryDelegate) {
        // A null repository from the module raises NullPointerException here instead of being
        // injected.
        return dagger.internal.Preconditions.checkNotNullFromProvides(addOfferModule.providePackageCardRepository(repositoryDelegate));
    }

    @Override
    public AddOfferWelvoMexRepository get() {
        // Same path as a direct provideInstance call, with the delegate taken from the stored
        // provider first.
        return provideInstance(this.module, this.delegateProvider.get());
    }
}
