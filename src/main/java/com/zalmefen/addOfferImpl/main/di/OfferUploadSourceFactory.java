/*
 * Supplies UploadMessageRepository from the module's provideOfferUploadMessageRepository, given a
 * RepositoryDelegate. get() fetches the delegate on each call and goes through provideInstance,
 * which null-checks the module's result.
 */
package com.zalmefen.addOfferImpl.main.di;

import addoffer.cache.UploadMessageRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;

public final class OfferUploadSourceFactory implements dagger.internal.Factory<UploadMessageRepository> {
    private final AddOfferModule module;

    /**
     * Held as a provider rather than a delegate, so each get() asks for the delegate at call time.
     */
    private final dagger.internal.Provider<RepositoryDelegate> delegateProvider;

    private OfferUploadSourceFactory(AddOfferModule addOfferModule, dagger.internal.Provider<RepositoryDelegate> delegateProvider) {
        this.module = addOfferModule;
        this.delegateProvider = delegateProvider;
    }

    public static OfferUploadSourceFactory create(AddOfferModule addOfferModule, dagger.internal.Provider<RepositoryDelegate> delegateProvider) {
        return new OfferUploadSourceFactory(addOfferModule, delegateProvider);
    }

    public static UploadMessageRepository provideInstance(AddOfferModule addOfferModule, RepositoryDelegate repositoryDelegate) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(addOfferModule.provideOfferUploadMessageRepository(repositoryDelegate));
    }

    @Override
    public UploadMessageRepository get() {
        // Calling provideInstance directly with a delegate gives the same result without a
        // provider.
        return provideInstance(this.module, this.delegateProvider.get());
    }
}
