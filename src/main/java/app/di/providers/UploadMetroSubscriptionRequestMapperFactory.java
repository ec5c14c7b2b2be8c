package app.di.providers;

import app.filters.SearchFilterRepository;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.zenreRiaSettingsImpl.data.UploadMetroSubscriptionRequestMapper;

import dagger.internal.i_2;
import dagger.internal.j_2;

/**
 * Builds the UploadMetroSubscriptionRequestMapper from a DataLocker and a SearchFilterRepository;
 * the two provider fields are set once and never replaced.
 */
public final class UploadMetroSubscriptionRequestMapperFactory implements dagger.internal.d_2<UploadMetroSubscriptionRequestMapper> {
    private final j_2<DataLocker> dataLockerProvider;
    private final TeldeRaSettingsModule module;
    private final j_2<SearchFilterRepository> searchFilterRepositoryProvider;

    private UploadMetroSubscriptionRequestMapperFactory(TeldeRaSettingsModule teldeRaSettingsModule, j_2<DataLocker> dataLockerProvider, j_2<SearchFilterRepository> searchFilterRepositoryProvider) {
        this.module = teldeRaSettingsModule;
        this.dataLockerProvider = dataLockerProvider;
        this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    }

    public static UploadMetroSubscriptionRequestMapperFactory create(TeldeRaSettingsModule teldeRaSettingsModule, j_2<DataLocker> dataLockerProvider, j_2<SearchFilterRepository> searchFilterRepositoryProvider) {
        return new UploadMetroSubscriptionRequestMapperFactory(teldeRaSettingsModule, dataLockerProvider, searchFilterRepositoryProvider);
    }

    /**
     * The DataLocker comes before the SearchFilterRepository, matching provideRequestMapper; the
     * two have different types, so swapping them will not compile.
     */
    public static UploadMetroSubscriptionRequestMapper provide(TeldeRaSettingsModule teldeRaSettingsModule, DataLocker dataLocker, SearchFilterRepository searchFilterRepository) {
        return i_2.e(teldeRaSettingsModule.provideRequestMapper(dataLocker, searchFilterRepository));
    }

    @Override
    public UploadMetroSubscriptionRequestMapper get() {
        // The DataLocker provider is asked first, then the SearchFilterRepository provider,
        // because Java evaluates arguments left to right. Both are asked again on every call.
        return provide(this.module, this.dataLockerProvider.get(), this.searchFilterRepositoryProvider.get());
    }
}
