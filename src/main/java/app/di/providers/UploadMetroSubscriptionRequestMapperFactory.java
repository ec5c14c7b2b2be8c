/*
 * Supplies an UploadMetroSubscriptionRequestMapper from the settings module's
 * provideRequestMapper, which takes a DataLocker and a SearchFilterRepository. get() resolves the
 * DataLocker provider before the repository provider and hands both, with the stored module, to
 * the static provide. The repository input is the same type SearchFilterRepositoryFactory
 * produces, so that factory can serve as its provider.
 */
package app.di.providers;

import app.filters.SearchFilterRepository;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.zenreRiaSettingsImpl.data.UploadMetroSubscriptionRequestMapper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UploadMetroSubscriptionRequestMapperFactory implements dagger.internal.Factory<UploadMetroSubscriptionRequestMapper> {
    private final Provider<DataLocker> dataLockerProvider;
    private final ZenreRiaSettingsModule module;
    private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

    private UploadMetroSubscriptionRequestMapperFactory(ZenreRiaSettingsModule teldeRaSettingsModule, Provider<DataLocker> dataLockerProvider, Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
        this.module = teldeRaSettingsModule;
        this.dataLockerProvider = dataLockerProvider;
        this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    }

    public static UploadMetroSubscriptionRequestMapperFactory create(ZenreRiaSettingsModule teldeRaSettingsModule, Provider<DataLocker> dataLockerProvider, Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
        return new UploadMetroSubscriptionRequestMapperFactory(teldeRaSettingsModule, dataLockerProvider, searchFilterRepositoryProvider);
    }

    public static UploadMetroSubscriptionRequestMapper provide(ZenreRiaSettingsModule teldeRaSettingsModule, DataLocker dataLocker, SearchFilterRepository searchFilterRepository) {
        // Argument order follows provideRequestMapper: data locker first, then the filter
        // repository; checkNotNullFromProvides turns a null mapper into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(teldeRaSettingsModule.provideRequestMapper(dataLocker, searchFilterRepository));
    }

    @Override
    public UploadMetroSubscriptionRequestMapper get() {
        return provide(this.module, this.dataLockerProvider.get(), this.searchFilterRepositoryProvider.get());
    }
}
