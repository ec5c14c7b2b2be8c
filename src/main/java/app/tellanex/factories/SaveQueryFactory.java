/*
 * Supplies a SaveQuery for Dagger from a DataLocker and a LocationRepository via
 * FilterAddressModule.provideSaveQuery; the repository is the same type that
 * RepositoryGatewayFactory produces. get() resolves the locker, then the repository, and delegates
 * to the static provideSaveQuery.
 */
package app.tellanex.factories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.SaveQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import suggestions.LocationRepository;

public final class SaveQueryFactory implements Factory<SaveQuery> {
    private final FilterAddressModule module;
    private final Provider<DataLocker> lockerProvider;
    /**
     * Supplies the LocationRepository, the module's second argument; the constructor receives it
     * as repositoryProvider2.
     */
    private final Provider<LocationRepository> repositoryProvider;

    private SaveQueryFactory(FilterAddressModule module, Provider<DataLocker> lockerProvider, Provider<LocationRepository> repositoryProvider2) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.repositoryProvider = repositoryProvider2;
    }

    public static SaveQueryFactory create(FilterAddressModule module, Provider<DataLocker> lockerProvider, Provider<LocationRepository> repositoryProvider) {
        return new SaveQueryFactory(module, lockerProvider, repositoryProvider);
    }

    public static SaveQuery provideSaveQuery(FilterAddressModule module, DataLocker locker, LocationRepository repository) {
        // checkNotNullFromProvides turns a null SaveQuery from the module into a
        // NullPointerException here instead of at first use.
        return Preconditions.checkNotNullFromProvides(module.provideSaveQuery(locker, repository));
    }

    @Override
    public SaveQuery get() {
        return provideSaveQuery(this.module, lockerProvider.get(), repositoryProvider.get());
    }
}
