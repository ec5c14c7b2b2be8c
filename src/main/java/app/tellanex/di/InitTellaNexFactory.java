/*
 * Wraps AutoModule.provideInitTellaNex as a Factory. get() pulls one DataLocker, one
 * TellaNexSearchRepository and one TellaNexRepository from the stored providers. It hands them to
 * the static provideInitTellaNex, which calls the module and rejects a null result. create() is
 * the only way to build an instance, since the constructor is private.
 */
package app.tellanex.di;

import app.tellanex.cache.TellaNexRepository;
import app.tellanex.cache.TellaNexSearchRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.interactors.InitTellaNex;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides InitTellaNex from a DataLocker, the search repository and the task repository. Both
 * repositories come from their own providers, so whether init shares instances with the update
 * interactors depends on how those providers are bound.
 */
public final class InitTellaNexFactory implements Factory<InitTellaNex> {
    /**
     * Module whose provideInitTellaNex does the actual construction; it is kept so that every
     * get() can call it again.
     */
    private final AutoModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<TellaNexSearchRepository> dataSourceProvider;

    private final Provider<TellaNexRepository> repositoryProvider;

    private InitTellaNexFactory(AutoModule module, Provider<DataLocker> dataLockerProvider, Provider<TellaNexSearchRepository> dataSourceProvider, Provider<TellaNexRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static InitTellaNexFactory create(AutoModule module, Provider<DataLocker> dataLockerProvider, Provider<TellaNexSearchRepository> dataSourceProvider, Provider<TellaNexRepository> repositoryProvider) {
        return new InitTellaNexFactory(module, dataLockerProvider, dataSourceProvider, repositoryProvider);
    }

    /**
     * Static, so callers that already hold the three values can skip the providers.
     * checkNotNullFromProvides throws NullPointerException if the module returns null.
     */
    public static InitTellaNex provideInitTellaNex(AutoModule module, DataLocker dataLocker, TellaNexSearchRepository dataSource, TellaNexRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideInitTellaNex(dataLocker, dataSource, repository));
    }

    @Override
    public InitTellaNex get() {
        // The three providers are read left to right on every call and nothing is cached, so no
        // InitTellaNex is kept between calls.
        return provideInitTellaNex(module, dataLockerProvider.get(), dataSourceProvider.get(), repositoryProvider.get());
    }
}
