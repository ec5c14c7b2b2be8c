/*
 * Connects the module's provideSyvaLinEditorReducer to the injection graph. The factory holds the
 * module and four providers, get() resolves them, and the static method passes the values to the
 * module and checks that the result is not null. Both the controller and presenter factories in
 * this package take a SyvaLinEditorReducer provider. Whether they end up with one reducer or two
 * is decided by the provider each is given, not here.
 */
package app.di.syvalin;

import com.zalmefen.data.repositories.DataLocker;
import app.filters.SearchFilterRepository;
import app.filters.SubscriptionRepository;
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.SyvaLinEditorReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import syvalin.SyvaLinRepository;

/**
 * Produces SyvaLinEditorReducer. Besides the data locker and the metro repository, it needs
 * both the SearchFilterRepository and the SubscriptionRepository.
 */
public final class SyvaLinEditorReducerFactory implements Factory<SyvaLinEditorReducer> {
    private final SyvaLinModule module;

    private final Provider<DataLocker> dataLockerProvider;

    /**
     * The field is named dataSource but holds the SearchFilterRepository, which reaches the module
     * as searchFilterRepository.
     */
    private final Provider<SearchFilterRepository> dataSourceProvider;

    /**
     * Holds the SubscriptionRepository that is passed to the module as cache.
     */
    private final Provider<SubscriptionRepository> cacheProvider;

    private final Provider<SyvaLinRepository> repositoryProvider;

    private SyvaLinEditorReducerFactory(SyvaLinModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<SearchFilterRepository> dataSourceProvider,
            Provider<SubscriptionRepository> cacheProvider,
            Provider<SyvaLinRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.cacheProvider = cacheProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * The lookup order is data locker, search filters, subscriptions, then metro repository, the
     * same as the module's parameters.
     */
    @Override
    public SyvaLinEditorReducer get() {
        return provideSyvaLinEditorReducer(module, dataLockerProvider.get(), dataSourceProvider.get(),
                cacheProvider.get(), repositoryProvider.get());
    }

    public static SyvaLinEditorReducerFactory create(SyvaLinModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<SearchFilterRepository> dataSourceProvider,
            Provider<SubscriptionRepository> cacheProvider,
            Provider<SyvaLinRepository> repositoryProvider) {
        return new SyvaLinEditorReducerFactory(module, dataLockerProvider, dataSourceProvider, cacheProvider,
                repositoryProvider);
    }

    public static SyvaLinEditorReducer provideSyvaLinEditorReducer(SyvaLinModule instance,
            DataLocker dataLocker,
            SearchFilterRepository searchFilterRepository,
            SubscriptionRepository cache,
                                                                           SyvaLinRepository repository) {
        // A null reducer from the module becomes a NullPointerException here rather than a failure
        // later in whatever object uses it.
        return Preconditions.checkNotNullFromProvides(instance.provideSyvaLinEditorReducer(dataLocker, searchFilterRepository, cache, repository));
    }
}
