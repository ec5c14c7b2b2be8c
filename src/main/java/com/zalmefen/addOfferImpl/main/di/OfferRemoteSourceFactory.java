/*
 * Supplies AddOfferContextRepository by handing a RepositoryDelegate to the module's
 * provideAddOfferContextRepository. get() pulls the delegate from its provider each time and
 * routes through the static provideInstance, which code holding a delegate can also call directly.
 */
package com.zalmefen.addOfferImpl.main.di;

import addoffer.cache.AddOfferContextRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;

public final class OfferRemoteSourceFactory implements dagger.internal.Factory<AddOfferContextRepository> {
    private final AddOfferModule module;

    private final dagger.internal.Provider<RepositoryDelegate> delegateProvider;

    private OfferRemoteSourceFactory(AddOfferModule addOfferModule, dagger.internal.Provider<RepositoryDelegate> delegateProvider) {
        this.module = addOfferModule;
        this.delegateProvider = delegateProvider;
    }

    public static OfferRemoteSourceFactory create(AddOfferModule addOfferModule, dagger.internal.Provider<RepositoryDelegate> delegateProvider) {
        return new OfferRemoteSourceFactory(addOfferModule, delegateProvider);
    }

    public static AddOfferContextRepository provideInstance(AddOfferModule addOfferModule, RepositoryDelegate repositoryDelegate) {
        // A null from the module is turned into a NullPointerException here, so injection never
        // receives null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(addOfferModule.provideAddOfferContextRepository(repositoryDelegate));
    }

    @Override
    public AddOfferContextRepository get() {
        return provideInstance(this.module, this.delegateProvider.get());
    }
}
