/*
 * Supplies SbrAvailabilityRepositoryImpl through the module's provideOfferEditorStorage, fed with
 * a RepositoryDelegate. The binding's value is whatever that module method returns; get() fetches
 * the delegate anew and delegates to the static provideInstance.
 */
package com.zalmefen.addOfferImpl.main.di;

import app.addoffer.pricing.SbrAvailabilityRepositoryImpl;
import com.zalmefen.data.repositories.RepositoryDelegate;

public final class OfferRepositoryFactory implements dagger.internal.Factory<SbrAvailabilityRepositoryImpl> {
    private final AddOfferModule module;

    private final dagger.internal.Provider<RepositoryDelegate> delegateProvider;

    /**
     * Only stores its inputs; the delegate provider is not called until get().
     */
    private OfferRepositoryFactory(AddOfferModule addOfferModule, dagger.internal.Provider<RepositoryDelegate> delegateProvider) {
        this.module = addOfferModule;
        this.delegateProvider = delegateProvider;
    }

    public static OfferRepositoryFactory create(AddOfferModule addOfferModule, dagger.internal.Provider<RepositoryDelegate> delegateProvider) {
        return new OfferRepositoryFactory(addOfferModule, delegateProvider);
    }

    public static SbrAvailabilityRepositoryImpl provideInstance(AddOfferModule addOfferModule, RepositoryDelegate repositoryDelegate) {
        // checkNotNullFromProvides rejects a null from the module with a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(addOfferModule.provideOfferEditorStorage(repositoryDelegate));
    }

    @Override
    public SbrAvailabilityRepositoryImpl get() {
        return provideInstance(this.module, this.delegateProvider.get());
    }
}
