/*
 * Wires UpdateSearchTellaNex. get() resolves a DataLocker and a TellaNexSearchRepository and hands
 * them to provideUpdateSearchTellaNex. That method calls AutoModule.provideUpdateSearchTellaNex
 * and rejects a null result. The controller factory takes this interactor alongside its non-search
 * counterpart, UpdateTellaNex.
 */
package app.tellanex.di;

import app.tellanex.cache.TellaNexSearchRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.interactors.UpdateSearchTellaNex;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides UpdateSearchTellaNex over the search repository. It takes the same DataLocker type
 * as InitTellaNex, UpdateTellaNex and the reducer.
 */
public final class UpdateSearchTellaNexFactory implements Factory<UpdateSearchTellaNex> {
    private final AutoModule module;

    /**
     * Source of the DataLocker, the first argument to the module method.
     */
    private final Provider<DataLocker> dataLockerProvider;

    /**
     * Yields TellaNexSearchRepository, the type TellaNexDataSourceFactory supplies.
     */
    private final Provider<TellaNexSearchRepository> dataSourceProvider;

    private UpdateSearchTellaNexFactory(AutoModule module,
                                          Provider<DataLocker> dataLockerProvider,
                                          Provider<TellaNexSearchRepository> dataSourceProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static UpdateSearchTellaNexFactory create(AutoModule module,
                                                       Provider<DataLocker> dataLockerProvider,
                                                       Provider<TellaNexSearchRepository> dataSourceProvider) {
        return new UpdateSearchTellaNexFactory(module, dataLockerProvider, dataSourceProvider);
    }

    /**
     * Static, so wiring code can pass resolved values directly; a null from the module throws
     * NullPointerException.
     */
    public static UpdateSearchTellaNex provideUpdateSearchTellaNex(AutoModule instance,
                                                                        DataLocker dataLocker,
                                                                        TellaNexSearchRepository dataSource) {
        return Preconditions.checkNotNullFromProvides(instance.provideUpdateSearchTellaNex(dataLocker, dataSource));
    }

    @Override
    public UpdateSearchTellaNex get() {
        // Both providers are read on every call, DataLocker first; nothing is cached.
        return provideUpdateSearchTellaNex(module, dataLockerProvider.get(), dataSourceProvider.get());
    }
}
