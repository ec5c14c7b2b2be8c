/*
 * Builds the BraleBexUiStateReducer from four inputs: the data locker, the shared cache
 * repository, the resource provider and the date formatter. get pulls each input from its provider
 * at call time, in the same order as the module method's parameters, and passes them to
 * provideUiStateReducer. The component wraps this factory in DoubleCheck, so that pull happens
 * once, on the first injection into a BraleBexViewModel.
 */
package bralebex.di;

import app.bralebex.BraleBexCacheRepository;
import app.resources.ResourceProvider;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.braleBexImpl.main.presentation.BraleBexUiStateReducer;
import formatting.DateFormatter;

public final class BraleBexUiStateReducerFactory implements dagger.internal.Factory<BraleBexUiStateReducer> {
    private final BraleBexModule module;

    private final dagger.internal.Provider<DataLocker> dataLockerProvider;

    private final dagger.internal.Provider<BraleBexCacheRepository> repositoryProvider;

    private final dagger.internal.Provider<ResourceProvider> resourcesProvider;

    private final dagger.internal.Provider<DateFormatter> dateFormatterProvider;

    private BraleBexUiStateReducerFactory(BraleBexModule module,
            dagger.internal.Provider<DataLocker> dataLockerProvider,
            dagger.internal.Provider<BraleBexCacheRepository> repositoryProvider,
            dagger.internal.Provider<ResourceProvider> resourcesProvider,
            dagger.internal.Provider<DateFormatter> dateFormatterProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    @Override
    public BraleBexUiStateReducer get() {
        // Providers are read only here and not in the constructor, so creating the factory builds
        // nothing. The repository provider hands back the component's cached instance, not a new
        // one.
        return provideUiStateReducer(module, dataLockerProvider.get(), repositoryProvider.get(),
                resourcesProvider.get(), dateFormatterProvider.get());
    }

    public static BraleBexUiStateReducerFactory create(BraleBexModule module,
            dagger.internal.Provider<DataLocker> dataLockerProvider,
            dagger.internal.Provider<BraleBexCacheRepository> repositoryProvider,
            dagger.internal.Provider<ResourceProvider> resourcesProvider,
            dagger.internal.Provider<DateFormatter> dateFormatterProvider) {
        return new BraleBexUiStateReducerFactory(module, dataLockerProvider, repositoryProvider, resourcesProvider, dateFormatterProvider);
    }

    public static BraleBexUiStateReducer provideUiStateReducer(BraleBexModule instance,
            DataLocker dataLocker, BraleBexCacheRepository repository, ResourceProvider resources, DateFormatter dateFormatter
    ) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException at
        // build time.
        return dagger.internal.Preconditions
                .checkNotNullFromProvides(instance.provideUiStateReducer(dataLocker, repository, resources, dateFormatter));
    }
}
