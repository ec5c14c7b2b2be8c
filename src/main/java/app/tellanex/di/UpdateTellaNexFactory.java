/*
 * Wires UpdateTellaNex from a DataLocker and a TellaNexRepository. get() resolves both and calls
 * the static provideUpdateTellaNex, which delegates to AutoModule.provideUpdateTellaNex and
 * rejects null.
 */
package app.tellanex.di;

import app.tellanex.cache.TellaNexRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.interactors.UpdateTellaNex;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides UpdateTellaNex over TellaNexRepository; the search repository is covered by
 * UpdateSearchTellaNexFactory.
 */
public final class UpdateTellaNexFactory implements Factory<UpdateTellaNex> {
    private final AutoModule module;

    private final Provider<DataLocker> dataLockerProvider;

    /**
     * Yields the non-search repository, the type TellaNexRepositoryFactory supplies.
     */
    private final Provider<TellaNexRepository> repositoryProvider;

    private UpdateTellaNexFactory(AutoModule module, Provider<DataLocker> dataLockerProvider, Provider<TellaNexRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static UpdateTellaNexFactory create(AutoModule module, Provider<DataLocker> dataLockerProvider, Provider<TellaNexRepository> repositoryProvider) {
        return new UpdateTellaNexFactory(module, dataLockerProvider, repositoryProvider);
    }

    /**
     * A null from the module throws NullPointerException rather than being returned.
     */
    public static UpdateTellaNex provideUpdateTellaNex(AutoModule module, DataLocker dataLocker, TellaNexRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideUpdateTellaNex(dataLocker, repository));
    }

    @Override
    public UpdateTellaNex get() {
        // No instance is cached; each call resolves both providers and calls the module again.
        return provideUpdateTellaNex(module, dataLockerProvider.get(), repositoryProvider.get());
    }
}
