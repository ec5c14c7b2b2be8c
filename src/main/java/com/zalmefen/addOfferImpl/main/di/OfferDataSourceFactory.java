/*
 * Supplies TaskPackagesPriceListRepository by passing a RepositoryDelegate to the module's
 * provideTaskPackagesPriceListRepository. get() fetches the delegate from its provider on every
 * call and goes through the static provideInstance, which fails with NullPointerException when the
 * module returns null.
 */
package com.zalmefen.addOfferImpl.main.di;

import addoffer.cache.TaskPackagesPriceListRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;

public final class OfferDataSourceFactory implements dagger.internal.Factory<TaskPackagesPriceListRepository> {
    private final AddOfferModule module;

    private final dagger.internal.Provider<RepositoryDelegate> delegateProvider;

    private OfferDataSourceFactory(AddOfferModule addOfferModule, dagger.internal.Provider<RepositoryDelegate> delegateProvider) {
        this.module = addOfferModule;
        this.delegateProvider = delegateProvider;
    }

    public static OfferDataSourceFactory create(AddOfferModule addOfferModule, dagger.internal.Provider<RepositoryDelegate> delegateProvider) {
        return new OfferDataSourceFactory(addOfferModule, delegateProvider);
    }

    public static TaskPackagesPriceListRepository provideInstance(AddOfferModule addOfferModule, RepositoryDelegate repositoryDelegate) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(addOfferModule.provideTaskPackagesPriceListRepository(repositoryDelegate));
    }

    @Override
    public TaskPackagesPriceListRepository get() {
        // The delegate is requested anew per call; whether the same delegate comes back depends on
        // how its provider is scoped.
        return provideInstance(this.module, this.delegateProvider.get());
    }
}
